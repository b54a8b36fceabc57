/*
 * Shows the investment-property page: title, content, a marquee with the available amount, a
 * loading bar and a submit button, with the loan picker and divider hidden. The fragment obtains
 * InvestViewModel in onCreate, finds its views in onCreateView and then observes the view model's
 * LiveData. The submit button is wired when viewData delivers a SubmitViewModel:
 * ConfigActionFragmentHelper observes it, and a click first records a view event and then calls
 * submit.
 */
package com.valdatro.lsd.bklibrary.homevalue.homeequity.invest;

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

public class InvestFragment extends BaseNavFragment {
    private InvestViewModel investViewModel;
    private LoanPickerView loanPicker;
    private View divider;
    private TextView title;
    private TextView marquee;
    private TextView content;
    private Button submitButton;
    private ProgressBar loadingBar;

    /**
     * Tracking runs first, so the view event is recorded before the submission starts.
     */
    private void onSubmitClicked(SubmitViewModel viewData, View clicked) {
        investViewModel.trackViewEvent();
        viewData.submit();
    }

    /**
     * Unlike content, the title is parsed as HTML rather than linkified.
     */
    private void showTitle(String stringId) {
        if (stringId != null) {
            title.setText(Html.fromHtml(stringId));
        }
    }

    private void showContent(String stringContent) {
        if (stringContent != null) {
            setLinkifiedText(content, stringContent);
        }
    }

    /**
     * A null value clears the text.
     */
    private void showMarquee(String stringContent) {
        marquee.setText(stringContent);
    }

    /**
     * The Boolean is passed as is to setVisibleOrGone, which shows or hides the bar.
     */
    private void showLoading(Boolean isLoading) {
        setVisibleOrGone(loadingBar, isLoading);
    }

    public static InvestFragment newInstance() {
        return new InvestFragment();
    }

    /**
     * Runs on each viewData emission, including the value replayed after the view is re-created,
     * so the helper and the click listener bind to the current view and its lifecycle.
     */
    private void setupSubmitButton(SubmitViewModel viewData) {
        ConfigActionFragmentHelper.observe(requireContext(), getViewLifecycleOwner(), viewData);
        submitButton.setOnClickListener(v -> onSubmitClicked(viewData, v));
    }

    private void observeViewModel() {
        investViewModel.title.observe(getViewLifecycleOwner(), this::showTitle);
        investViewModel.content.observe(getViewLifecycleOwner(), this::showContent);
        investViewModel.marquee.observe(getViewLifecycleOwner(), this::showMarquee);
        investViewModel.loading.observe(getViewLifecycleOwner(), this::showLoading);

        investViewModel.viewData.observe(getViewLifecycleOwner(), this::setupSubmitButton);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        investViewModel = new ViewModelProvider(this).get(InvestViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(LayoutIds.bklib_view_invest_page, container, false);
        loanPicker = rootView.findViewById(BklibResourceIds.bklib_loan_picker);
        divider = rootView.findViewById(BklibResourceIds.bklib_divider);
        title = rootView.findViewById(BklibResourceIds.bklib_title);
        marquee = rootView.findViewById(BklibResourceIds.bklib_marquee);
        content = rootView.findViewById(BklibResourceIds.bklib_content);
        submitButton = rootView.findViewById(BklibResourceIds.bklib_submit_button);
        loadingBar = rootView.findViewById(BklibResourceIds.bklib_loading);

        loanPicker.setLifecycleOwner(this);
        // The layout is shared with the cash-out page, so the picker and divider this page does
        // not use are hidden here.
        loanPicker.setVisibility(View.GONE);
        divider.setVisibility(View.GONE);
        marquee.setVisibility(View.VISIBLE);
        submitButton.setText(StringResources.bklib_homeequity_invest_button);

        // Must follow the view lookups, because the observer callbacks use these fields.
        observeViewModel();
        AnalyticsTracker.trackAction(AnalyticsTracker.AnalyticsAction.ACTION_MYHOME_EQUITY_INVESTMENTPROPERTY);
        return rootView;
    }
}
