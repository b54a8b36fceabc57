/*
 * Embeds the comparable sales summary in a layout: five text views for the median and average
 * figures, a horizontal card list, and a button that opens the full comparables screen. It relies
 * on the hooks of LifecycleConstraintLayout. inflateLayout finds the views and attaches the
 * adapter, onLifecycleOwnerSet fetches the ComparablesSummaryViewModel from the given provider,
 * and bindLifecycleOwner observes its LiveData. The observers and the button listener need both
 * the views and the view model already in place.
 */
package com.valdatro.lsd.bklibrary.market.comparables;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valdatro.lsd.bklibrary.BklibResourceIds;
import com.valdatro.lsd.bklibrary.LayoutIds;
import com.valdatro.lsd.bklibrary.StringResources;
import com.valdatro.lsd.bklibrary.market.MarketFragmentDirections;
import com.valdatro.lsd.bklibrary.model.closed.property.comparablesales.ComparableSale;
import com.valdatro.lsd.bklibrary.views.LifecycleConstraintLayout;

import java.util.List;

public class ComparablesView extends LifecycleConstraintLayout {
    private ComparablesSummaryViewModel viewModel;
    private ComparablesAdapter adapter;

    private TextView sqftView;
    private TextView yearView;
    private TextView bedsView;
    private TextView acreView;
    private TextView bathsView;
    private Button marketButton;

    public ComparablesView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void bindLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Uses the view model set in onLifecycleOwnerSet, so that hook has to run first or these
        // calls fail on a null field.
        viewModel.medianLivingArea.observe(lifecycleOwner, this::setSqftText);
        viewModel.medianBedrooms.observe(lifecycleOwner, this::setBedsText);
        viewModel.medianYearBuilt.observe(lifecycleOwner, this::setYearText);
        viewModel.medianBathrooms.observe(lifecycleOwner, this::setBathsText);
        viewModel.averageLotSize.observe(lifecycleOwner, this::setAcreText);
        viewModel.comparableSales.observe(lifecycleOwner, this::onSalesChanged);
        marketButton.setOnClickListener(this::onMarketButtonClicked);
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, AttributeSet attrs) {
        View v = inflater.inflate(LayoutIds.bklib_layout_market_comps, this, true);
        marketButton = v.findViewById(BklibResourceIds.bklib_market_comps_button);
        sqftView = v.findViewById(BklibResourceIds.bklib_sqft_value);
        yearView = v.findViewById(BklibResourceIds.bklib_year_value);
        acreView = v.findViewById(BklibResourceIds.bklib_acre_value);
        bedsView = v.findViewById(BklibResourceIds.bklib_beds_value);
        bathsView = v.findViewById(BklibResourceIds.bklib_baths_value);
        // Passing false picks the plain card background, unlike the full comparables screen, which
        // passes true.
        adapter = new ComparablesAdapter(getContext(), false);
        RecyclerView recyclerView = v.findViewById(BklibResourceIds.bklib_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onLifecycleOwnerSet(ViewModelProvider provider, LifecycleOwner lifecycleOwner) {
        // The view model comes from the owner's provider, so the same instance is returned to
        // anything else asking that provider for this class.
        viewModel = provider.get(ComparablesSummaryViewModel.class);
    }

    private void setSqftText(String sqft) {
        // The content description is the value with the unit string appended directly; no
        // separator is added here.
        sqftView.setText(sqft);
        sqftView.setContentDescription(
                sqft + getResources().getString(StringResources.bklib_market_home_characteristics_sq_ft)
        );
    }

    private void setYearText(String year) {
        yearView.setText(year);
        yearView.setContentDescription(year
                + getResources().getString(StringResources.bklib_market_home_characteristics_year_label));
    }

    private void setBedsText(String beds) {
        bedsView.setText(beds);
        bedsView.setContentDescription(beds + getResources().getString(StringResources.bklib_market_comps_beds));
    }

    private void setBathsText(String baths) {
        bathsView.setText(baths);
        bathsView.setContentDescription(baths + getResources().getString(StringResources.bklib_market_comps_baths));
    }

    private void setAcreText(String acre) {
        acreView.setText(acre);
        acreView.setContentDescription(acre
                + getResources().getString(StringResources.bklib_market_home_characteristics_acre_label));
    }

    private void onSalesChanged(List<ComparableSale> sales) {
        // A null list is ignored, so the cards keep showing the last sales received.
        if (sales != null) {
            adapter.setSales(sales);
        }
    }

    private void onMarketButtonClicked(View v) {
        openComparables();
    }

    private void openComparables() {
        // Navigates first and then records the click; the view model skips recording when the loan
        // is not loaded.
        Navigation.findNavController(this).navigate(MarketFragmentDirections.toComparablesFragment());
        viewModel.trackDetailsClick();
    }
}
