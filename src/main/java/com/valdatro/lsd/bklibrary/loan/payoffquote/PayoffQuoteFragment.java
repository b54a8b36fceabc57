/*
 * Shows a loan's payoff summary and drives the request for a payoff quote. onCreateView passes the
 * loan id from the arguments to the view model and binds its summary LiveData fields to the views.
 * It also observes the page model, which configures a SubmitViewModel and the request button. When
 * the action string is "task" (any case) and a pre-request dialog exists, the request only
 * observes the view model's requestStatus and answers with a templated success dialog or an error
 * dialog. Otherwise sViewModel.submit() is called. When payoffQuoteData emits, an eligible quote
 * navigates to the generate-quote screen, and an ineligible one shows a generation-error dialog
 * with a call button. The value is then reset to null.
 */
package com.valdatro.lsd.bklibrary.loan.payoffquote;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;

import com.valdatro.lsd.bklibrary.BklibResourceIds;
import com.valdatro.lsd.bklibrary.LayoutIds;
import com.valdatro.lsd.bklibrary.StringResources;
import com.valdatro.lsd.bklibrary.analytics.AnalyticsTracker;
import com.valdatro.lsd.bklibrary.charts.loanpayments.LoanPaymentsChart;
import com.valdatro.lsd.bklibrary.dialog.AlertDialogFragment;
import com.valdatro.lsd.bklibrary.dialog.AlertDialogFragment.DialogType;
import com.valdatro.lsd.bklibrary.main.BaseNavFragment;
import com.valdatro.lsd.bklibrary.model.closed.loan.PayoffQuote;
import com.valdatro.lsd.bklibrary.repository.open.Resource;
import com.valdatro.lsd.bklibrary.util.AppLogger;
import com.valdatro.lsd.bklibrary.util.BklibDate;
import com.valdatro.lsd.bklibrary.util.ConfigActionFragmentHelper;
import com.valdatro.lsd.bklibrary.util.GeneralUtils;
import com.valdatro.lsd.bklibrary.util.LoanFormatUtils;
import com.valdatro.lsd.bklibrary.util.ModalContent;
import com.valdatro.lsd.bklibrary.util.SubmitViewModel;
import com.valdatro.lsd.bklibrary.util.TemplateParser;
import com.valdatro.lsd.bklibrary.util.navigation.NavigationSafe;
import com.valdatro.lsd.bklibrary.views.BklibLoadingOverlay;

import java.util.HashMap;
import java.util.Map;

public class PayoffQuoteFragment extends BaseNavFragment {

    private static final String TAG = PayoffQuoteFragment.class.getSimpleName();
    private PayoffQuoteViewModel viewModel;
    private Button requestButton;
    /**
     * Holds the latest value from viewModel.phoneNumber. The call button and the generation-error
     * dialog read it.
     */
    private String phoneNumber;
    private BklibLoadingOverlay loadingOverlay;

    private void setLoadingVisible(Boolean visible) {
        setVisibleOrGone(loadingOverlay, visible);
    }

    /**
     * A confirmation dialog appears only when quoteFeatureEnabled is TRUE, quoteFeature is present
     * and the action is "task". Continue then runs onRequestQuote. In the other case the analytics
     * event and the request happen at once. The event is therefore tracked on confirm, never on
     * cancel.
     */
    private void onRequestButtonClicked(String requestAction, ModalContent preRequestDialog, SubmitViewModel sViewModel, View v) {

        Boolean isPreDialogEnabled = viewModel.quoteFeatureEnabled.getValue();
        ModalContent dialog = viewModel.quoteFeature.getValue();

        if(isPreDialogEnabled == Boolean.TRUE && dialog != null && requestAction != null && requestAction.toLowerCase().equals("task")) {
            AlertDialogFragment.Builder b = new AlertDialogFragment.Builder(getContext());
            b.setHeading(dialog.getTitle());
            b.setSubheading(dialog.getMessage());
            b.setType(DialogType.CONFIRM);
            b.setCancelable(true);
            b.addPrimaryButton(StringResources.bklib_continue, (View confirmView) -> onRequestQuote(requestAction, preRequestDialog, sViewModel, confirmView));
            b.addSecondaryButton(StringResources.bklib_cancel, null);
            AlertDialogFragment confirmDialog = b.build();
            confirmDialog.show(requireActivity().getSupportFragmentManager(), confirmDialog.toString());
        } else {
            AnalyticsTracker.trackAction(AnalyticsTracker.AnalyticsAction.ACTION_MYHOME_PAYOFF_REQUEST_QUOTE);
            requestQuote(requestAction, preRequestDialog, sViewModel);
        }
    }

    private void onRequestQuote(String requestAction, ModalContent preRequestDialog, SubmitViewModel sViewModel, View v) {
        AnalyticsTracker.trackAction(AnalyticsTracker.AnalyticsAction.ACTION_MYHOME_PAYOFF_REQUEST_QUOTE);
        requestQuote(requestAction, preRequestDialog, sViewModel);
    }

    private void onCallClicked(View v) {
        GeneralUtils.callNumber(requireContext(), phoneNumber);
    }

    /**
     * Runs each time the page model emits. The action comes from businessDaysPhone and the
     * pre-request dialog from quoteTaskFeature, both read at that moment and captured in the click
     * listener. Later changes to either value reach the button only when the page model emits
     * again. The task path sets task texts on sViewModel, and every other case sets the call
     * success texts.
     */
    private void bindQuoteAction(SubmitViewModel sViewModel) {
        ConfigActionFragmentHelper.observe(requireContext(), getViewLifecycleOwner(), sViewModel);
        sViewModel.loading.observe(getViewLifecycleOwner(), this::setLoadingVisible);

        String action = viewModel.businessDaysPhone.getValue();
        ModalContent preRequestDialog = viewModel.quoteTaskFeature.getValue();

        if(action != null && action.toLowerCase().equals("task") && preRequestDialog != null) {
            sViewModel.setTaskTitle(preRequestDialog.getTitle());
            sViewModel.setTaskMessage(preRequestDialog.getMessage());
        } else {
            sViewModel.setCallTitle(requireContext().getString(StringResources.bklib_payoff_quote_call_action_success_title));
            sViewModel.setCallSubtitle(requireContext().getString(StringResources.bklib_default_dialog_call_subtitle_text));
        }

        // Enables the button once the page model is bound, whether or not canSubmit has emitted
        // true.
        requestButton.setEnabled(true);
        requestButton.setOnClickListener(v -> onRequestButtonClicked(action, preRequestDialog, sViewModel, v));
    }

    private void showGenerationError() {
        AlertDialogFragment.Builder b = new AlertDialogFragment.Builder(requireContext());
        b.setType(DialogType.CALL);
        b.setHeading(StringResources.bklib_payoff_quote_error_dialog_generation_error_title);
        b.setSubheading(StringResources.bklib_payoff_quote_error_dialog_generation_error_subtitle);
        // The primary button's label includes the stored phone number, and tapping it calls that
        // number.
        b.addPrimaryButton(getString(StringResources.bklib_call_number, phoneNumber), (View v1) -> onCallClicked(v1));
        b.addSecondaryButton(getString(StringResources.bklib_close), null);
        AlertDialogFragment dialog = b.build();
        dialog.show();
    }

    private void showSuccessDialog(String title, String message) {
        AlertDialogFragment.Builder b = new AlertDialogFragment.Builder(requireContext());
        b.setType(DialogType.SUCCESS);
        b.setHeading(title);
        b.setSubheading(message);
        b.addPrimaryButton(StringResources.bklib_ok, null);
        AlertDialogFragment dialog = b.build();
        dialog.show();
    }

    /**
     * Clears this fragment's observers on requestStatus before adding a new one, so repeated taps
     * do not stack observers that would each show a result dialog.
     */
    private void observeQuoteResult(String requestAction, ModalContent preRequestDialog, SubmitViewModel sViewModel) {
        viewModel.requestStatus.removeObservers(getViewLifecycleOwner());
        viewModel.requestStatus.observe(getViewLifecycleOwner(), resource -> onQuoteResult(preRequestDialog, sViewModel, resource));
    }

    /**
     * The task path only starts observing requestStatus and calls no submit here. Other actions,
     * including null, go through sViewModel.submit().
     */
    private void requestQuote(String requestAction, ModalContent preRequestDialog, SubmitViewModel sViewModel) {
        if( requestAction != null && requestAction.toLowerCase().equals("task") && preRequestDialog != null) {
            observeQuoteResult(requestAction, preRequestDialog, sViewModel);
        } else {
            sViewModel.submit();
        }
    }

    /**
     * Requires the eligibility flag, plus either an active quote or at least one target date. For
     * example, an eligible quote with no active quote and an empty date list returns false and
     * leads to the generation error.
     */
    private boolean isEligible(PayoffQuote quote) {
        return quote.getPayoffEligibilityIndicator()
                && (quote.getActiveQuoteExistsIndicator() || quote.getPayoffTargetDate().size() > 0);
    }

    /**
     * On success, the pre-request dialog's message is expanded as a template with the contact
     * numbers as its context. A template error, or a failed status, falls back to sViewModel's
     * error title and message.
     */
    private void onQuoteResult(ModalContent preRequestDialog, SubmitViewModel sViewModel, Resource resource) {
        if(resource.getStatus() == Resource.SUCCESS) {

            Map map = (Map) viewModel.getContactNumbers().getValue();
            HashMap mapContext = null;

            // expandTemplate is given a HashMap, so any other Map is copied into one first.
            if(map instanceof HashMap) {
                mapContext = (HashMap) map;
            } else {
                mapContext = new HashMap<>(map);
            }

            TemplateParser.ParseResult parseResult = TemplateParser.INSTANCE.expandTemplate(preRequestDialog.getMessage(), mapContext);

            if(!parseResult.getHadError()) {
                showSuccessDialog(preRequestDialog.getTitle(), parseResult.getOutputString());
            } else {
                showErrorDialog(sViewModel.getErrorTitle(), sViewModel.getErrorMessage());
            }
        } else {
            showErrorDialog(sViewModel.getErrorTitle(), sViewModel.getErrorMessage());
        }
    }

    private void onBackClicked(View view) {
        navController.navigateUp();
    }

    private void setPhoneNumber(String number) {
        phoneNumber = number;
    }

    /**
     * A null value is ignored. Zero hides both the title view and the early-payoff wrapper. Any
     * other value registers observers that fill in the projected payoff date, as abbreviated month
     * and year, and the payment reduction count.
     */
    private void bindEarlyPayoff(TextView earlyPayoffTitleView,
                                 ViewGroup earlyPayoffView,
                                 TextView earlyPayoffDateView,
                                 TextView earlyPayoffCountView,
                                 Integer earlyPayoffFreeTimes) {
        if(earlyPayoffFreeTimes == null) return;

        if(earlyPayoffFreeTimes == 0) {
            setVisibleOrGone(earlyPayoffTitleView, false);
            setVisibleOrGone(earlyPayoffView, false);
        } else {
            viewModel.projectedPayoffDate.observe(getViewLifecycleOwner(), date -> {
                if (date != null) {
                    earlyPayoffDateView.setText(BklibDate.fromDate(date).toPattern("MMM yyyy"));
                } else {
                    AppLogger.logInfoFormatted(TAG, "[PayoffQuoteFragment] Date is null");
                }
            });

            viewModel.paymentReduction.observe(getViewLifecycleOwner(), integer -> {
                if (integer != null) {
                    earlyPayoffCountView.setText(Integer.toString(integer));
                }
            });
        }
    }

    private void showRate(TextView rateView, Double rate) {
        if(rate != null) {
            // The rate is formatted as a percentage with 3 decimal places, then inserted into the
            // rate string resource.
            rateView.setText(getString(StringResources.bklib_payoff_quote_rate, LoanFormatUtils.formatPercentWithDecimals(rate, 3)));
        }
    }

    /**
     * The subtitle is shown only for a positive prepaid principal. Zero, a negative value or null
     * hide it, and nothing here shows it again.
     */
    private void showSubtitle(TextView subtitleView2, Double balance) {
        if(balance != null && balance > 0) {
            subtitleView2.setText(getString(StringResources.bklib_payoff_quote_subtitle2, LoanFormatUtils.formatCurrency(balance)));
        } else {
            setVisibleOrGone(subtitleView2, false);
        }
    }

    private void onQuoteLoaded(PayoffQuote quote) {
        if(quote != null) {

            if(isEligible(quote)) {
                NavigationSafe.navigateToDirectionsSafely(navController,
                        PayoffQuoteFragmentDirections.actionPayoffQuoteFragmentToPayoffGenerateQuoteFragment(quote));
            } else {
                // Show generation Error
                showGenerationError();
            }

            // Clearing the value keeps a re-delivered quote, such as one after returning from the
            // generate screen, from navigating or showing the error twice. The null this emits is
            // skipped by the check above.
            viewModel.payoffQuoteData.setValue(null);
        }
    }

    private void setRequestButtonVisible(Boolean isVisible) {
        setVisibleOrGone(requestButton, isVisible);
    }

    /**
     * Only ever enables the button. False or null leave it as it is, and it starts disabled in
     * onCreateView.
     */
    private void enableRequestButton(Boolean enabled) {
        // Only ever enables the button. False or null leave it as it is, and it starts disabled in
        // onCreateView.
        if(enabled != null && enabled)
            requestButton.setEnabled(true);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(LayoutIds.bklib_fragment_payoff_quote, container, false);

        // The view model is obtained here rather than in onCreate and is scoped to this fragment.
        // The loan id is set on it before any observer is attached.
        viewModel = new ViewModelProvider(this).get(PayoffQuoteViewModel.class);

        if(getArguments() != null) {
            viewModel.setLoanId(PayoffQuoteFragmentArgs.fromBundle(getArguments()).getLoanId());
        }

        Toolbar toolbar = view.findViewById(BklibResourceIds.bklib_toolbar);
        toolbar.setNavigationOnClickListener(v -> onBackClicked(v));

        // subtitle with the payoff balance
        TextView subtitleView2 = view.findViewById(BklibResourceIds.bklib_subtitle2);
        TextView earlyPayoffDateView = view.findViewById(BklibResourceIds.early_payoff_date);
        TextView earlyPayoffCountView = view.findViewById(BklibResourceIds.early_payoff_count);
        TextView currentBalanceView = view.findViewById(BklibResourceIds.bklib_balance);
        TextView payoffTotalPaymentsView = view.findViewById(BklibResourceIds.bklib_payments);
        TextView currentInterestRateView = view.findViewById(BklibResourceIds.bklib_rate);
        TextView loanTypeMaturityView = view.findViewById(BklibResourceIds.bklib_loan_type_maturity);
        TextView loanStartDateView = view.findViewById(BklibResourceIds.bklib_note_start);
        TextView loanMaturityDateView = view.findViewById(BklibResourceIds.bklib_maturity_date);
        LoanPaymentsChart loanPaymentsChart = view.findViewById(BklibResourceIds.bklib_progress);
        ViewGroup earlyPayoffView = view.findViewById(BklibResourceIds.bklib_prepaid_wrapper);
        LinearLayout loanStartLayout = view.findViewById(BklibResourceIds.loan_starts_layout);
        loadingOverlay = view.findViewById(BklibResourceIds.bklib_loading_overlay);

        // Hidden until hasPrePaidPrincipal emits true. That observer never hides it again, but
        // bindEarlyPayoff hides it when its count is zero.
        earlyPayoffView.setVisibility(View.GONE);

        requestButton = view.findViewById(BklibResourceIds.bklib_request_button);
        // Starts disabled. It is enabled by canSubmit emitting true or by the page model being
        // bound.
        requestButton.setEnabled(false);

        viewModel.phoneNumber.observe(getViewLifecycleOwner(), this::setPhoneNumber);

        viewModel.canSubmit.observe(getViewLifecycleOwner(), this::enableRequestButton);

        viewModel.hasPrePaidPrincipal.observe(getViewLifecycleOwner(), (visible) -> {
            if(visible != null && visible) {
                earlyPayoffView.setVisibility(View.VISIBLE);
            }
        });

        // Total balance
        viewModel.combinedUpb.observe(getViewLifecycleOwner(), (balance) -> {
            if (balance != null) {
                currentBalanceView.setText(LoanFormatUtils.formatCurrency(balance));
            }
        });

        // Payoff total payments
        viewModel.remainingMaturityMonths.observe(getViewLifecycleOwner(), (payments) -> {
            if (payments != null) {
                payoffTotalPaymentsView.setText(Integer.toString(payments));
            }
        });

        viewModel.interestRate.observe(getViewLifecycleOwner(), rate -> showRate(currentInterestRateView, rate));

        // Loan type
        viewModel.maturityLabel.observe(getViewLifecycleOwner(), (loanType) -> {
            if (loanType != null) {
                loanTypeMaturityView.setText(loanType);
            }
        });

        // Loan start date
        viewModel.noteDate.observe(getViewLifecycleOwner(), (date) -> {
            if (date != null) {
                loanStartDateView.setText(BklibDate.fromDate(date).toPattern("MMM yyyy"));
                loanStartLayout.setVisibility(View.VISIBLE);
            } else {
                loanStartLayout.setVisibility(View.GONE);
                AppLogger.logInfoFormatted(TAG, "[PayoffQuoteFragment] Date is null");
            }
        });

        // Maturity date
        viewModel.maturityDate.observe(getViewLifecycleOwner(), (date) -> {
            if (date != null) {
                loanMaturityDateView.setText(BklibDate.fromDate(date).toPattern("MMM yyyy"));
            } else {
                AppLogger.logInfoFormatted(TAG, "[PayoffQuoteFragment] Date is null");
            }
        });

        // loan payments chart (aka Progress)
        viewModel.paymentProgress.observe(getViewLifecycleOwner(), (progress) -> {
            if (progress != null) {
                loanPaymentsChart.setProgress(progress);
            }
        });

        // remainingMaturityMonths is observed a second time and passed on as earlyPayoffFreeTimes.
        // subtitleView2 serves as the title view that is hidden when the count is zero.
        viewModel.remainingMaturityMonths.observe(getViewLifecycleOwner(), earlyPayoffFreeTimes -> bindEarlyPayoff(subtitleView2,
                earlyPayoffView,
                earlyPayoffDateView,
                earlyPayoffCountView,
                earlyPayoffFreeTimes));

        viewModel.prePaidPrincipal.observe(getViewLifecycleOwner(), (balance) -> showSubtitle(subtitleView2, balance));

        viewModel.pageModel.observe(getViewLifecycleOwner(), this::bindQuoteAction);

        // Cleared before observing, so a quote left from an earlier view does not trigger
        // navigation as soon as this view starts.
        viewModel.payoffQuoteData.setValue(null);
        viewModel.payoffQuoteData.observe(getViewLifecycleOwner(), this::onQuoteLoaded);

        // The request button is shown or hidden to follow isContactAvailable.
        viewModel.isContactAvailable.observe(getViewLifecycleOwner(), this::setRequestButtonVisible);

        return view;
    }

    /**
     * Shows an app-error dialog with the given heading and subheading and a single OK button. The
     * request-result handling uses it for failures.
     */
    public void showErrorDialog(String title, String message) {
        AlertDialogFragment.Builder b = new AlertDialogFragment.Builder(requireContext());
        b.setType(DialogType.APP_ERROR);
        b.setHeading(title);
        b.setSubheading(message);
        b.addPrimaryButton(StringResources.bklib_ok, null);
        AlertDialogFragment dialog = b.build();
        dialog.show();
    }

}
