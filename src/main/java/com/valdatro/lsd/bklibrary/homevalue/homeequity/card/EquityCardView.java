/*
 * Shows a home-equity card with an equity or balance figure and its label, the estimated home
 * value, an optional pair of HTML "use equity" texts, and an optional button that opens the
 * home-equity screen. The base layout calls inflateLayout to find the child views,
 * onLifecycleOwnerSet to fetch the shared EquityCardViewModel, and bindLifecycleOwner to attach
 * observers. Each observer copies one LiveData value into one view. The view model must be set
 * before bindLifecycleOwner runs, and the views must exist before any observer fires.
 */
package com.valdatro.lsd.bklibrary.homevalue.homeequity.card;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.valdatro.lsd.bklibrary.BklibResourceIds;
import com.valdatro.lsd.bklibrary.LayoutIds;
import com.valdatro.lsd.bklibrary.homevalue.HomeValueFragmentDirections;
import com.valdatro.lsd.bklibrary.views.LifecycleFrameLayout;

public class EquityCardView extends LifecycleFrameLayout {

    private TextView amountView;
    private TextView labelView;
    private TextView estimatedValueView;
    private Button investButton;
    private TextView useEquityTitleView;
    private TextView useEquityBodyView;

    /**
     * Taken from the ViewModelProvider passed to onLifecycleOwnerSet, so cards using the same
     * store share one instance; it stays null until that call.
     */
    private EquityCardViewModel viewModel;

    public EquityCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void setAmount(String amount)
    {
        amountView.setText(amount);
    }

    private void setLabel(String label)
    {
        labelView.setText(label);
    }

    private void setEstimatedValue(String value)
    {
        estimatedValueView.setText(value);
    }

    /**
     * A null value returns early and leaves the text and visibility unchanged, so the section
     * becomes visible only once a non-null HTML string arrives.
     */
    private void setUseEquityTitle(String html)
    {
        if(null == html)
        {
            return;
        }

        useEquityTitleView.setText(Html.fromHtml(html));
        useEquityTitleView.setVisibility(VISIBLE);
    }

    private void setUseEquityBody(String html)
    {
        if(null == html)
        {
            return;
        }

        useEquityBodyView.setText(Html.fromHtml(html));
        useEquityBodyView.setVisibility(VISIBLE);
    }

    /**
     * Boolean.TRUE.equals treats a null flag like false, so an unknown state hides both use-equity
     * views; only true subscribes to the title and body texts.
     */
    private void bindUseEquity(LifecycleOwner lifecycleOwner, Boolean show)
    {
        if(Boolean.TRUE.equals(show))
        {
            viewModel.useEquityTitle.observe(lifecycleOwner, (msg) -> setUseEquityTitle(msg));
            viewModel.useEquityBody.observe(lifecycleOwner, (msg) -> setUseEquityBody(msg));
        }
        else
        {
            useEquityTitleView.setVisibility(GONE);
            useEquityBodyView.setVisibility(GONE);
        }
    }

    private void onInvestClick(View v)
    {
        navigateToInvest();
    }

    /**
     * The click listener is attached only when show is true; with false or null the button is
     * passed to setVisibleIf with that same value.
     */
    private void bindInvestButton(Boolean show) {
        setVisibleIf(investButton,show);
        if(Boolean.TRUE.equals(show)) {
            investButton.setOnClickListener(this::onInvestClick);
        }
    }

    private void navigateToInvest() {

        // findNavController searches this view and its ancestors for a NavController and throws
        // IllegalStateException if none is found, so the card must sit inside a navigation host.
        NavController cnt = Navigation.findNavController(this);
        cnt.navigate(HomeValueFragmentDirections.actionToHomeEquity());
    }

    @Override
    protected void bindLifecycleOwner(LifecycleOwner lifecycleOwner) {

        // Dereferences viewModel, so onLifecycleOwnerSet must already have run or this throws a
        // NullPointerException.
        viewModel.equityAmountText.observe(lifecycleOwner, (amount) -> setAmount(amount));
        viewModel.equityLabel.observe(lifecycleOwner, (label) -> setLabel(label));
        viewModel.amountText.observe(lifecycleOwner, (value) -> setEstimatedValue(value));
        viewModel.showUseEquity.observe(lifecycleOwner, (show) -> bindUseEquity(lifecycleOwner, show));
        viewModel.showLineOfCredit.observe(lifecycleOwner, (show) -> bindInvestButton(show));
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, AttributeSet attrs) {

        // With attachToRoot true, the inflated views become children of this layout and the
        // returned v is this view itself.
        View v = inflater.inflate(LayoutIds.bklib_layout_homevalue_equity, this, true);

        amountView = (TextView) v.findViewById(BklibResourceIds.bklib_home_equity_amount);
        labelView = (TextView) v.findViewById(BklibResourceIds.bklib_home_equity_label);
        estimatedValueView = (TextView) v.findViewById(BklibResourceIds.bklib_estimated_home_value);
        investButton = (Button) v.findViewById(BklibResourceIds.bklib_invest_button);
        useEquityTitleView = (TextView) v.findViewById(BklibResourceIds.use_equity_title);
        useEquityBodyView = (TextView) v.findViewById(BklibResourceIds.use_equity_body);
    }

    @Override
    protected void onLifecycleOwnerSet(ViewModelProvider viewModelStore, LifecycleOwner lifecycleOwner) {

        viewModel = viewModelStore.get(EquityCardViewModel.class);
    }
}
