/*
 * Shows the trade-up page on a shared investment-page layout, hiding its loan picker and divider
 * and showing a marquee line. The fragment-scoped TradeUpViewModel supplies the title, content,
 * marquee, loading state, button state and a SubmitViewModel as LiveData. onCreateView finds the
 * views first and only then registers observers bound to the view lifecycle, so every callback
 * writes to views that already exist. A submit click records a user-activity event through the
 * view model and then asks the current SubmitViewModel to submit.
 */
package com.valdatro.lsd.bklibrary.homevalue.homeequity.tradeup;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.valdatro.lsd.bklibrary.BklibResourceIds;
import com.valdatro.lsd.bklibrary.LayoutIds;
import com.valdatro.lsd.bklibrary.StringResources;
import com.valdatro.lsd.bklibrary.analytics.AnalyticsTracker;
import com.valdatro.lsd.bklibrary.homevalue.calculators.LoanPickerView;
import com.valdatro.lsd.bklibrary.main.BaseNavFragment;
import com.valdatro.lsd.bklibrary.util.ConfigActionFragmentHelper;
import com.valdatro.lsd.bklibrary.util.SubmitViewModel;

public class TradeUpFragment extends BaseNavFragment {

    private TradeUpViewModel viewModel;

    private ProgressBar loadingView;
    private Button submitButton;
    private TextView titleView;
    private TextView marqueeView;
    private TextView contentView;

    public static TradeUpFragment newInstance() {
        return new TradeUpFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Scoped to this fragment through ViewModelProvider, so the same instance and its LiveData
        // survive view recreation and configuration changes.
        viewModel = new ViewModelProvider(this).get(TradeUpViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(LayoutIds.bklib_view_invest_page, container, false);

        LoanPickerView loanPickerView = root.findViewById(BklibResourceIds.bklib_loan_picker);
        View dividerView = root.findViewById(BklibResourceIds.bklib_divider);
        titleView = root.findViewById(BklibResourceIds.bklib_title);
        marqueeView = root.findViewById(BklibResourceIds.bklib_marquee);
        contentView = root.findViewById(BklibResourceIds.bklib_content);
        submitButton = root.findViewById(BklibResourceIds.bklib_submit_button);
        loadingView = root.findViewById(BklibResourceIds.bklib_loading);
        loanPickerView.setLifecycleOwner(this);

        loanPickerView.setVisibility(View.GONE);
        dividerView.setVisibility(View.GONE);
        marqueeView.setVisibility(View.VISIBLE);

        submitButton.setText(StringResources.bklib_homeequity_trade_up_button);

        // Must run after all the view fields above are assigned, since each observer callback
        // writes to one of them.
        observeViewModel();

        // Tracked each time the view is created, not once per fragment instance.
        AnalyticsTracker.trackAction(AnalyticsTracker.AnalyticsAction.ACTION_MYHOME_EQUITY_TRADEUP);

        return root;
    }

    private void observeViewModel() {
        // Observers use the view lifecycle owner, so they are removed when the view is destroyed
        // and are not stacked again when it is recreated.
        viewModel.titleText.observe(getViewLifecycleOwner(), this::showTitle);
        viewModel.contentText.observe(getViewLifecycleOwner(), this::showContent);
        viewModel.marqueeText.observe(getViewLifecycleOwner(), this::showMarquee);
        viewModel.loading.observe(getViewLifecycleOwner(), this::setLoading);
        viewModel.pageState.observe(getViewLifecycleOwner(), this::bindPageState);
        viewModel.buttonEnabled.observe(getViewLifecycleOwner(), this::setSubmitEnabled);
    }

    private void setLoading(Boolean isLoading) {
        setVisibleOrGone(loadingView, isLoading);
    }

    private void setSubmitEnabled(Boolean isButtonEnabled) {
        // Drives visibility, not the enabled state: true shows the button and false removes it
        // from the layout through the inherited setVisibleOrGone.
        setVisibleOrGone(submitButton, isButtonEnabled);
    }

    private void bindPageState(SubmitViewModel vm) {
        // Each emitted SubmitViewModel is handed to the helper for observing and also replaces the
        // click listener, so a click always submits the latest instance.
        ConfigActionFragmentHelper.observe(requireContext(), getViewLifecycleOwner(), vm);
        submitButton.setOnClickListener(view -> onSubmitClicked(vm, view));
    }

    private void onSubmitClicked(SubmitViewModel vm, View view) {
        // The activity event is recorded before the submit flow starts; logReadyToTradeUp records
        // nothing while no loan is loaded.
        viewModel.logReadyToTradeUp();

        vm.submit();
    }

    private void showTitle(String title) {
        // A null title leaves the previous text in place; otherwise the string is parsed as HTML,
        // so tags in it are rendered rather than shown literally.
        if (title != null) {
            titleView.setText(Html.fromHtml(title));
        }
    }

    private void showContent(String content) {
        if (content != null) {
            // setLinkifiedText is inherited from the base fragment; null content is skipped, as
            // with the title.
            setLinkifiedText(contentView, content);
        }
    }

    private void showMarquee(String marquee) {
        // There is no null check here: the null marquee the view model emits before opportunities
        // load clears the text.
        marqueeView.setText(marquee);
    }

}
