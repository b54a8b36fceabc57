/*
 * Shows recent property sales in a vertical list with dividers, plus a button that opens the
 * transaction history screen. inflateLayout builds the views and the adapter, onLifecycleOwnerSet
 * fetches SalesHistoryViewModel from the given provider, and bindLifecycleOwner then wires the
 * button and observes recentSales, pushing each emitted list into the adapter. bindLifecycleOwner
 * dereferences viewModel and historicalActivityButton, so both earlier steps must have run before
 * it.
 */
package com.valdatro.lsd.bklibrary.market.saleshistory;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valdatro.lsd.bklibrary.BklibResourceIds;
import com.valdatro.lsd.bklibrary.LayoutIds;
import com.valdatro.lsd.bklibrary.analytics.AnalyticsTracker;
import com.valdatro.lsd.bklibrary.market.MarketFragmentDirections;
import com.valdatro.lsd.bklibrary.model.closed.property.saleshistories.SalesHistory;
import com.valdatro.lsd.bklibrary.views.DividerItemDecoration;
import com.valdatro.lsd.bklibrary.views.LifecycleFrameLayout;

import java.util.List;

@SuppressWarnings("unused")
public class SalesHistoryView extends LifecycleFrameLayout
{
    private RecyclerView salesList;
    private Button historicalActivityButton;
    private SalesHistoryAdapter adapter;
    private SalesHistoryViewModel viewModel;

    public SalesHistoryView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    private void setSales(List<SalesHistory> sales)
    {
        // Receives up to three sold transactions from recentSales, or null when there are no
        // histories; the adapter treats null as an empty list.
        adapter.setSales(sales);
    }

    private void onHistoricalActivityClick(View view)
    {
        openHistoricalActivity();
    }

    private void openHistoricalActivity()
    {
        // Records the analytics action first, then finds the NavController from this view's
        // hierarchy and moves to the transaction history destination.
        AnalyticsTracker.trackAction(AnalyticsTracker.AnalyticsAction.ACTION_MYNEIGHBORHOOD_HISTORICALACTIVITY);
        Navigation.findNavController(this).navigate(MarketFragmentDirections.toTransactionHistoryFragment());
    }

    @Override
    protected void bindLifecycleOwner(LifecycleOwner lifecycleOwner)
    {
        viewModel.recentSales.observe(lifecycleOwner, this::setSales);
        historicalActivityButton.setOnClickListener(this::onHistoricalActivityClick);
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, AttributeSet attrs)
    {
        // Attaching to this layout makes inflate return this view itself, so the lookups below
        // search the freshly inflated children.
        View view = inflater.inflate(LayoutIds.bklib_layout_sales_history, this, true);
        salesList = view.findViewById(BklibResourceIds.bklib_sales_list);
        historicalActivityButton = view.findViewById(BklibResourceIds.bklib_historical_activity_button);

        adapter = new SalesHistoryAdapter();
        salesList.setLayoutManager(new LinearLayoutManager(getContext()));
        salesList.setAdapter(adapter);
        salesList.addItemDecoration(new DividerItemDecoration(getContext()));
    }

    @Override
    protected void onLifecycleOwnerSet(ViewModelProvider viewModelStoreOwner, LifecycleOwner lifecycleOwner)
    {
        viewModel = viewModelStoreOwner.get(SalesHistoryViewModel.class);
    }
}
