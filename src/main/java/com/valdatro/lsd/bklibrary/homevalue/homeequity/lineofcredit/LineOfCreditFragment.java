/*
 * Shows the line-of-credit request page on a shared invest-page layout. It hides the loan picker,
 * divider and marquee, then fills the title and linkified content from LineOfCreditViewModel. The
 * submit action arrives through LiveData and is bound with call, success and failure analytics,
 * and each tap also records a tracking action. The learn button opens a detail screen using the
 * footnote and disclaimer strings kept in primaryText and secondaryText. The view model is created
 * in onCreate, and observers are attached in onCreateView only after every view field has been
 * looked up.
 */
package com.valdatro.lsd.bklibrary.homevalue.homeequity.lineofcredit;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;

import com.valdatro.lsd.bklibrary.BklibResourceIds;
import com.valdatro.lsd.bklibrary.LayoutIds;
import com.valdatro.lsd.bklibrary.StringResources;
import com.valdatro.lsd.bklibrary.analytics.AnalyticsTracker;
import com.valdatro.lsd.bklibrary.analytics.AnalyticsTracker.AnalyticsAction;
import com.valdatro.lsd.bklibrary.homevalue.calculators.LoanPickerView;
import com.valdatro.lsd.bklibrary.homevalue.homeequity.HomeEquityFragmentDirections;
import com.valdatro.lsd.bklibrary.main.BaseNavFragment;
import com.valdatro.lsd.bklibrary.util.ConfigActionFragmentHelper;
import com.valdatro.lsd.bklibrary.util.SubmitViewModel;
import com.valdatro.lsd.bklibrary.util.navigation.NavigationSafe;

public class LineOfCreditFragment extends BaseNavFragment {

    private TextView titleView;
    private TextView contentView;
    private Button submitButton;
    private ProgressBar loadingBar;
    private Button learnButton;

    /**
     * Holds the last non-null footnote received; it is null until one arrives, and the setter
     * never resets it to null.
     */
    private String primaryText;
    private String secondaryText;

    public LineOfCreditFragment() {
        // Required empty public constructor
    }

    private LineOfCreditViewModel viewModel;

    /**
     * Creates a new instance of this fragment.
     *
     * @return A new instance of LineOfCreditFragment.
     */
    public static LineOfCreditFragment newInstance() {

        return new LineOfCreditFragment();
    }

    /**
     * Null texts become empty strings because LineOfCreditLearnFragmentArgs.fromBundle rejects a
     * null title or section with IllegalArgumentException.
     */
    private void onLearnClick(View v)
    {
        NavController cnt = this.navController;
        String primary = null == primaryText ? "" : primaryText;
        String secondary = null == secondaryText ? "" : secondaryText;
        NavigationSafe.navigateToDirectionsSafely(cnt, HomeEquityFragmentDirections.actionToLineOfCreditLearn(primary, secondary));
    }

    private void setLoadingVisible(Boolean show)
    {
        setVisibleOrGone(loadingBar, show);
    }

    private void setSubmitEnabled(Boolean en)
    {
        // A null flag disables the button, so submitting stays blocked until the view model
        // reports true.
        submitButton.setEnabled(null != en && en.booleanValue());
    }

    private void setTitle(String str)
    {
        if(null != str) {
            titleView.setText(Html.fromHtml(str));
        }
    }

    private void setContent(String str)
    {
        if(null != str) {
            setLinkifiedText(contentView, str);
        }
    }

    private void setPrimaryText(String str)
    {
        if(null != str) {
            primaryText = str;
        }
    }

    private void setSecondaryText(String str)
    {
        if(null != str) {
            secondaryText = str;
        }
    }

    /**
     * Runs on every emission of action. It registers the analytics callbacks on the view lifecycle
     * and replaces the click listener, so a tap always submits the latest SubmitViewModel.
     */
    private void bindSubmitAction(SubmitViewModel action)
    {
        ConfigActionFragmentHelper.observeWithCallbacks(requireContext(),getViewLifecycleOwner(), action, AnalyticsAction.ACTION_EQUITY_REQUEST_LINE_OF_CREDIT_CALL, AnalyticsAction.ACTION_EQUITY_REQUEST_LINE_OF_CREDIT_TASK_SUC, AnalyticsAction.ACTION_EQUITY_REQUEST_LINE_OF_CREDIT_TASK_FAIL);
        submitButton.setOnClickListener((c) ->
        {
            action.submit();
            AnalyticsTracker.trackAction(AnalyticsAction.ACTION_EQUITY_REQUEST_LINE_OF_CREDIT);
        });
    }

    /**
     * All observers use the view lifecycle, so they are removed when the view is destroyed and
     * added again on the next onCreateView, while the fragment-scoped view model keeps its state.
     */
    private void observeViewModel()
    {
        viewModel.isSubmitting.observe(getViewLifecycleOwner(), this::setLoadingVisible);
        viewModel.submitEnabled.observe(getViewLifecycleOwner(), this::setSubmitEnabled);
        viewModel.title.observe(getViewLifecycleOwner(), this::setTitle);
        viewModel.subtitle.observe(getViewLifecycleOwner(), this::setContent);
        viewModel.footnote.observe(getViewLifecycleOwner(), this::setPrimaryText);
        viewModel.disclaimer.observe(getViewLifecycleOwner(), this::setSecondaryText);
        viewModel.action.observe(getViewLifecycleOwner(),this::bindSubmitAction);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Scoped to this fragment, so the same instance is returned after the view is recreated.
        viewModel = new ViewModelProvider(this).get(LineOfCreditViewModel.class);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(LayoutIds.bklib_view_invest_page, container, false);

        LoanPickerView loanView = (LoanPickerView) v.findViewById(BklibResourceIds.bklib_loan_picker);
        View divider = v.findViewById(BklibResourceIds.bklib_divider);
        titleView = (TextView) v.findViewById(BklibResourceIds.bklib_title);
        TextView marqueeView = (TextView) v.findViewById(BklibResourceIds.bklib_marquee);
        contentView = (TextView) v.findViewById(BklibResourceIds.bklib_content);
        submitButton = (Button) v.findViewById(BklibResourceIds.bklib_submit_button);
        loadingBar = (ProgressBar) v.findViewById(BklibResourceIds.bklib_loading);
        learnButton = (Button) v.findViewById(BklibResourceIds.home_value_learn_button);

        loanView.setLifecycleOwner(this);

        //Hide the loan picker
        loanView.setVisibility(View.GONE);

        //Hide the divider
        divider.setVisibility(View.GONE);

        //Hide the marquee
        marqueeView.setVisibility(View.GONE);

        //Show the submit button
        submitButton.setVisibility(View.VISIBLE);

        //Set the learn button text
        learnButton.setText(StringResources.bklib_homeequity_line_of_credit_home_value_learn_button);

        submitButton.setText(StringResources.bklib_homeequity_line_of_credit_button);

        // Must run after every field above is assigned, because LiveData delivers current values
        // as soon as the view lifecycle starts and the setters write straight into those views.
        observeViewModel();
        learnButton.setOnClickListener(this::onLearnClick);
        // Recorded each time the view is created, not once per fragment instance.
        AnalyticsTracker.trackAction(AnalyticsAction.ACTION_MYHOME_EQUITY_LINE_OF_CREDIT);

        return v;
    }
}
