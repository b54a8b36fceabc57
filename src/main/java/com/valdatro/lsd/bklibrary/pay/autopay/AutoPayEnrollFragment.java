/*
 * Drives the autopay enroll, change and cancel screen. onCreate copies the navigation arguments
 * into a fragment-scoped AutoPayViewModel; onCreateView finds the views and only then calls
 * bindViewModel to link them. User input goes to view-model methods: principal text, picker
 * choices, the terms switch and the three action buttons. LiveData values flow back as display
 * text, as one-shot Event objects that open pickers or dialogs, and as success or error results.
 * Each success logs analytics and navigates to AutoPayConfirmedFragment with a confirmation type
 * and the stored enrollmentId as its pop-up target; each failure opens an error dialog.
 */
package com.valdatro.lsd.bklibrary.pay.autopay;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.valdatro.lsd.bklibrary.BklibResourceIds;
import com.valdatro.lsd.bklibrary.ColorResources;
import com.valdatro.lsd.bklibrary.LayoutIds;
import com.valdatro.lsd.bklibrary.StringResources;
import com.valdatro.lsd.bklibrary.analytics.AnalyticsTracker;
import com.valdatro.lsd.bklibrary.dialog.AlertDialogFragment;
import com.valdatro.lsd.bklibrary.dialog.DialogFactory;
import com.valdatro.lsd.bklibrary.livedata.event.Event;
import com.valdatro.lsd.bklibrary.main.BaseNavFragment;
import com.valdatro.lsd.bklibrary.main.ResourceAccessor;
import com.valdatro.lsd.bklibrary.model.closed.payment.Account;
import com.valdatro.lsd.bklibrary.repository.open.ApiErrorInfo;
import com.valdatro.lsd.bklibrary.util.AppLogger;
import com.valdatro.lsd.bklibrary.util.CurrencyTextWatcher;
import com.valdatro.lsd.bklibrary.util.GeneralUtils;
import com.valdatro.lsd.bklibrary.util.LoanFormatUtils;
import com.valdatro.lsd.bklibrary.util.navigation.UriUtils;
import com.valdatro.lsd.bklibrary.views.CenteredToolbar;
import com.valdatro.lsd.bklibrary.views.PickerDialogFragment;

import java.util.List;

public class AutoPayEnrollFragment extends BaseNavFragment {
    /**
     * Created per fragment in onCreate; every handler below reads from it or calls into it.
     */
    private AutoPayViewModel viewModel;
    /**
     * Taken from the inclusivePopUpTo argument and handed back on every navigation to the
     * confirmation screen.
     */
    private int enrollmentId;
    /**
     * Latest maxDailyPaymentAmount, or 0 when that value is null; only read to fill the
     * over-maximum error message.
     */
    private double principal;

    private CenteredToolbar toolbar;
    private ProgressBar progressBar;
    private EditText principalInput;
    private Button enrollButton;
    private Button updateButton;
    private TextView removeButton;
    private TextView amountValue;
    private TextView paymentMethodValue;
    private TextView draftDateValue;
    private TextView totalValue;
    private TextView enrollDateValue;
    private TextView nextDraftDateLabel;
    private TextView nextDraftDateValue;
    private TextView dateMessage;
    private SwitchCompat termsSwitch;
    private ConstraintLayout paymentMethodContainer;
    private ConstraintLayout draftDateContainer;
    private ConstraintLayout dateContainer;
    private TextView termsText;
    private TextView questionsText;

    @Override
    public void onNavHostReady(Bundle savedInstanceState) {
        // Restores an Account saved under "resultAccount" into the view model. A missing key or a
        // null account leaves the current selection unchanged.
        if (savedInstanceState.containsKey("resultAccount")) {
            final Account result = savedInstanceState.getParcelable("resultAccount");
            if (result != null) {
                viewModel.selectAccount(result);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewModel = new ViewModelProvider(this).get(AutoPayViewModel.class);
        final AutoPayAccountViewModel accountViewModel = new ViewModelProvider(requireActivity()).get(AutoPayAccountViewModel.class);

        // Without arguments the view model keeps its own defaults and enrollmentId stays 0.
        if (getArguments() != null) {
            final AutoPayEnrollFragmentArgs args = AutoPayEnrollFragmentArgs.fromBundle(getArguments());
            String loanId = args.getLoanId();
            AutoPayDraftType draftType = args.getDraftType();
            AdditionalAutoPayArgs additionalAutoPayArgs = args.getAdditionalAutoPayInfo();
            enrollmentId = args.getInclusivePopUpTo();

            viewModel.setLoanId(loanId);
            viewModel.setDraftType(draftType);

            // The extra principal is optional and is pushed to the view model only when present.
            if (additionalAutoPayArgs != null) {
                viewModel.setAdditionalPrincipalValue(additionalAutoPayArgs.getExtraPrincipal());
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(LayoutIds.bklib_fragment_autopay_enroll, container, false);

        toolbar = rootView.findViewById(BklibResourceIds.bklib_toolbar);
        progressBar = rootView.findViewById(BklibResourceIds.bklib_loading);
        principalInput = rootView.findViewById(BklibResourceIds.bklib_autopay_enroll_principal_value);
        enrollButton = rootView.findViewById(BklibResourceIds.bklib_autopay_enroll_enroll_button);
        updateButton = rootView.findViewById(BklibResourceIds.bklib_autopay_enroll_update_button);
        removeButton = rootView.findViewById(BklibResourceIds.bklib_autopay_enroll_remove_button);
        amountValue = rootView.findViewById(BklibResourceIds.bklib_autopay_enroll_amount_value);
        paymentMethodValue = rootView.findViewById(BklibResourceIds.bklib_autopay_enroll_payment_method_value);
        draftDateValue = rootView.findViewById(BklibResourceIds.bklib_autopay_enroll_draft_date_value);
        totalValue = rootView.findViewById(BklibResourceIds.bklib_autopay_total_value);
        enrollDateValue = rootView.findViewById(BklibResourceIds.bklib_autopay_enroll_date_value);
        nextDraftDateLabel = rootView.findViewById(BklibResourceIds.bklib_autopay_enroll_next_draft_date_label);
        nextDraftDateValue = rootView.findViewById(BklibResourceIds.bklib_autopay_enroll_next_draft_date_value);
        dateMessage = rootView.findViewById(BklibResourceIds.bklib_autopay_enroll_date_message);
        termsSwitch = rootView.findViewById(BklibResourceIds.bklib_autopay_enroll_terms_switch);
        paymentMethodContainer = rootView.findViewById(BklibResourceIds.bklib_autopay_enroll_payment_method_container);
        draftDateContainer = rootView.findViewById(BklibResourceIds.bklib_autopay_enroll_draft_date_container);
        dateContainer = rootView.findViewById(BklibResourceIds.bklib_autopay_enroll_date_container);
        termsText = rootView.findViewById(BklibResourceIds.bklib_autopay_enroll_terms);
        questionsText = rootView.findViewById(BklibResourceIds.bklib_autopay_enroll_questions);

        toolbar.setNavigationOnClickListener(this::onBackClick);

        // Called last because it touches every view found above.
        bindViewModel();

        return rootView;
    }

    private void bindViewModel() {

        // The watcher sends each edited amount to onPrincipalChanged. The observer below uses
        // displayAmount to show amounts coming from the view model in the same field.
        CurrencyTextWatcher principalInputWatcher = new CurrencyTextWatcher(true, principalInput, this::onPrincipalChanged);
        principalInput.addTextChangedListener(principalInputWatcher);
        // Clears any observers this view lifecycle already registered on the LiveData before
        // adding one, so the handler is not attached twice.
        viewModel.additionalPrincipalText.removeObservers(getViewLifecycleOwner());
        viewModel.additionalPrincipalText.observe(getViewLifecycleOwner(), value -> {
            if (value == null) {return;}

            principalInputWatcher.displayAmount(value);
        });
        viewModel.formattedTotalPayment.observe(getViewLifecycleOwner(), this::showTotal);
        viewModel.changeIndicator.observe(getViewLifecycleOwner(), this::setTitleForMode);
        viewModel.contactPhoneNumber.observe(getViewLifecycleOwner(), this::showQuestions);
        viewModel.createAutoDraft.observe(getViewLifecycleOwner(), this::onEnrollLoading);
        // changeIndicator has two observers: one sets the toolbar title, and this one toggles the
        // update button through onUpdateLoading.
        viewModel.changeIndicator.observe(getViewLifecycleOwner(), this::onUpdateLoading);
        viewModel.cancelAutoDraft.observe(getViewLifecycleOwner(), this::onRemoveLoading);
        viewModel.inProgress.observe(getViewLifecycleOwner(), this::showLoading);
        viewModel.enrollSuccess.observe(getViewLifecycleOwner(), this::onEnrollSuccess);
        viewModel.enrollError.observe(getViewLifecycleOwner(), this::onEnrollFailure);
        viewModel.changeSuccess.observe(getViewLifecycleOwner(), this::onUpdateSuccess);
        viewModel.changeError.observe(getViewLifecycleOwner(), this::onUpdateFailure);
        viewModel.cancelSuccess.observe(getViewLifecycleOwner(), this::onCancelSuccess);
        viewModel.cancelError.observe(getViewLifecycleOwner(), this::onCancelFailure);
        viewModel.maxDailyPaymentAmount.observe(getViewLifecycleOwner(), this::setPrincipal);
        viewModel.validationError.observe(getViewLifecycleOwner(), this::onInvalidSelection);
        viewModel.delayDayOptions.observe(getViewLifecycleOwner(), this::onPaymentMethodsLoaded);
        viewModel.draftDateOptions.observe(getViewLifecycleOwner(), this::onDraftDatesLoaded);
        viewModel.getWrappedErrors().observe(getViewLifecycleOwner(), this::onPaymentMethodLoaded);
        viewModel.totalPaymentText.removeObservers(getViewLifecycleOwner());
        viewModel.totalPaymentText.observe(getViewLifecycleOwner(), this::showAmount);
        viewModel.totalPaymentAmount.observe(getViewLifecycleOwner(), (value) -> {});
        viewModel.selectedAccountName.removeObservers(getViewLifecycleOwner());
        viewModel.selectedAccountName.observe(getViewLifecycleOwner(), this::showPaymentMethod);
        viewModel.draftEffectiveDateText.removeObservers(getViewLifecycleOwner());
        viewModel.draftEffectiveDateText.observe(getViewLifecycleOwner(), this::showDraftDate);
        viewModel.draftDelayText.removeObservers(getViewLifecycleOwner());
        viewModel.draftDelayText.observe(getViewLifecycleOwner(), this::showEnrollDate);
        viewModel.nextDraftDateText.observe(getViewLifecycleOwner(), this::showNextDraftDate);
        viewModel.consentChecked.observe(getViewLifecycleOwner(), this::setTermsChecked);
        viewModel.consentEnabled.observe(getViewLifecycleOwner(), this::setButtonsEnabled);
        enrollButton.setOnClickListener(this::onEnrollClick);
        updateButton.setOnClickListener(this::onUpdateClick);
        removeButton.setOnClickListener(this::onRemoveClick);
        draftDateContainer.setOnClickListener(this::onDraftDateClick);
        dateContainer.setOnClickListener(this::onEnrollDateClick);
        paymentMethodContainer.setOnClickListener(this::onPaymentMethodClick);
        termsSwitch.setOnCheckedChangeListener(this::onTermsToggled);
        viewModel.textEvent.observe(getViewLifecycleOwner(), this::onNoticeReceived);
        viewModel.autoDraftFeature.observe(getViewLifecycleOwner(), this::onTermsLoaded);
    }

    private void onBackClick(View view) {
        navController.navigateUp();
    }

    private void onPrincipalChanged(String principal) {
        viewModel.setAdditionalPrincipal(principal);
    }

    private void onPaymentMethodClick(View v) {
        navigateToPaymentMethods();
    }

    private void navigateToPaymentMethods() {
        NavController navHost = NavHostFragment.findNavController(this);
        // getLoanId's value is read without a type here, so it is cast to String. The selected
        // account and true are passed as the remaining action arguments.
        String accountIdKey = (String) viewModel.getLoanId().getValue();
        navHost.navigate(AutoPayFragmentDirections.actionToPaymentMethod(accountIdKey, viewModel.selectedAccount.getValue(), true));
    }

    private void onPaymentMethodsLoaded(Event<List<String>> event) {
        // Returns early for a null event or one whose content was already taken; otherwise
        // peekContent supplies the same list to the picker.
        if (event == null || event.getContentIfNotHandled() == null) {return;}

        showPaymentMethodDialog(event.peekContent());
    }

    /**
     * Reached after tapping the date container: onEnrollDateClick calls loadDelayDayOptions, the
     * view model posts delayDayOptions, and the chosen index is sent to selectDelayDay.
     */
    private void showPaymentMethodDialog(List<String> options) {
        PickerDialogFragment paymentMethodDialog = PickerDialogFragment.newInstance(options);
        paymentMethodDialog.setSelectionListener(this::onPaymentMethodSelected);

        // The dialog's own toString is used as its fragment tag.
        paymentMethodDialog.show(getChildFragmentManager(), paymentMethodDialog.toString());
    }

    private void onPaymentMethodSelected(int selectedIndex, String selectedOption) {
        viewModel.selectDelayDay(selectedIndex);
    }

    private void onPaymentMethodLoaded(Event<ApiErrorInfo> event) {
        // Fed by getWrappedErrors. Each new error event opens the generic server error dialog
        // once, whatever the error details.
        if (event == null || event.getContentIfNotHandled() == null) {return;}

        DialogFactory.createServerErrorDialog(getContext()).show();
    }

    private void onDraftDateClick(View v) {
        // Only requests the options; the picker opens later, when draftDateOptions emits an event.
        viewModel.loadDraftDateOptions();
    }

    private void onDraftDatesLoaded(Event<List<String>> event) {
        if (event == null || event.getContentIfNotHandled() == null) {return;}

        showDraftDateDialog(event.peekContent());
    }

    private void showDraftDateDialog(List<String> options) {
        PickerDialogFragment draftDateDialog = PickerDialogFragment.newInstance(options);
        draftDateDialog.setSelectionListener(this::onDraftDateSelected);

        draftDateDialog.show(getChildFragmentManager(), draftDateDialog.toString());
    }

    private void onDraftDateSelected(int selectedIndex, String selectedOption) {
        // The index is the position in the list shown by showDraftDateDialog; the option text is
        // not used.
        viewModel.selectDraftDate(selectedIndex);
    }

    private void onCancelSuccess(Event<Void> event) {
        // markHandled runs before navigating, so a redelivered event stops at the isHandled check
        // and the confirmation screen is not pushed twice.
        if (event == null || event.isHandled()) {
            return;
        }

        event.markHandled();
        AnalyticsTracker.logAction(AnalyticsTracker.AnalyticsAction.ACTION_PAYMENT_AUTOPAY_CANCEL_SUCCESS);

        NavController navController = NavHostFragment.findNavController(this);
        AutoPayFragmentDirections.ActionAutoPayEnrollFragmentToAutoPayConfirmedFragment action
                = AutoPayFragmentDirections.actionToAutoPayConfirmed(AutopayConfirmationType.CANCELED);
        // The enrollmentId received as an argument becomes the pop-up target for the confirmation
        // screen.
        action.setInclusivePopUpTo(enrollmentId);
        navController.navigate(action);
    }

    private void onCancelFailure(ApiErrorInfo error) {
        AnalyticsTracker.logAction(AnalyticsTracker.AnalyticsAction.ACTION_PAYMENT_AUTOPAY_CANCEL_FAILURE);
        // The failure is logged even when error is null; showApiError then returns without a
        // dialog.
        showApiError(error);
    }

    private void onRemoveClick(View v) {
        showUnenrollDialog();
    }

    private void showUnenrollDialog() {
        AlertDialogFragment.Builder builder = new AlertDialogFragment.Builder(requireContext());
        builder.setType(AlertDialogFragment.DialogType.CONFIRM);
        builder.setHeading(StringResources.bklib_autopay_unenroll_dialog_title);
        builder.setMessage(StringResources.bklib_autopay_unenroll_dialog_subtitle);
        // Only the primary button acts, calling cancelAutoPay through onUnenrollConfirmed; the
        // secondary button has no listener.
        builder.addPrimaryButton(StringResources.bklib_autopay_unenroll_dialog_positive, this::onUnenrollConfirmed);
        builder.addSecondaryButton(StringResources.bklib_cancel, null);
        builder.build().show();
    }

    private void onUnenrollConfirmed(View v) {
        viewModel.cancelAutoPay();
    }

    private void onQuestionsClick(String questionsNumber, View view) {
        // Receives the number bound in showQuestions when the questions text is tapped.
        GeneralUtils.callNumber(requireContext(), questionsNumber);
    }

    private void onTermsToggled(CompoundButton buttonView, boolean isChecked) {
        viewModel.setAutomaticConsent(isChecked);
    }

    private void onUpdateClick(View v) {
        viewModel.changeAutoPay();
    }

    private void onUpdateSuccess(Event<Void> event) {
        if (event == null || event.isHandled()) {
            return;
        }

        event.markHandled();
        AnalyticsTracker.logAction(AnalyticsTracker.AnalyticsAction.ACTION_PAYMENT_AUTOPAY_CHANGE_SUCCESS);

        NavController navHost = NavHostFragment.findNavController(this);
        AutoPayFragmentDirections.ActionAutoPayEnrollFragmentToAutoPayConfirmedFragment action =
                AutoPayFragmentDirections.actionToAutoPayConfirmed(AutopayConfirmationType.UPDATED);
        action.setInclusivePopUpTo(enrollmentId);
        navHost.navigate(action);
    }

    private void onUpdateLoading(Boolean isLoading) {
        // Logs the change action every time changeIndicator delivers a value, whether that value
        // is true or false.
        AnalyticsTracker.logAction(AnalyticsTracker.AnalyticsAction.ACTION_PAYMENT_AUTOPAY_CHANGE);
        setVisibleOrGone(updateButton, isLoading);
    }

    private void onUpdateFailure(ApiErrorInfo error) {
        AnalyticsTracker.logAction(AnalyticsTracker.AnalyticsAction.ACTION_PAYMENT_AUTOPAY_CHANGE_FAILURE);
        showApiError(error);
    }

    private void onEnrollClick(View v) {
        viewModel.submitEnroll();
    }

    private void onEnrollSuccess(Event<Void> event) {
        if (event == null || event.isHandled()) {
            return;
        }

        event.markHandled();
        AnalyticsTracker.logAction(AnalyticsTracker.AnalyticsAction.ACTION_PAYMENT_AUTOPAY_ENROLL_SUCCESS);
        NavController navHost = NavHostFragment.findNavController(this);
        AutoPayFragmentDirections.ActionAutoPayEnrollFragmentToAutoPayConfirmedFragment action =
                AutoPayFragmentDirections.actionToAutoPayConfirmed(AutopayConfirmationType.CREATED);
        action.setInclusivePopUpTo(enrollmentId);
        navHost.navigate(action);
    }

    private void onEnrollFailure(ApiErrorInfo error) {
        AnalyticsTracker.logAction(AnalyticsTracker.AnalyticsAction.ACTION_PAYMENT_AUTOPAY_ENROLL_FAILURE);
        showApiError(error);
    }

    private void showApiError(ApiErrorInfo error) {
        if (error == null) {
            return;
        }

        int msgId;

        // Codes 10103 and 10402 pick the date error body, and every other code picks the general
        // body. Both cases use the same heading and a single OK button that only dismisses the
        // dialog.
        switch (error.getErrorCode()) {
            case "10103":
            case "10402":
                msgId = StringResources.bklib_autopay_date_error_body;
                break;
            default:
                msgId = StringResources.bklib_autopay_general_error_body;
        }

        AlertDialogFragment.Builder builder = new AlertDialogFragment.Builder(requireContext());
        builder.setType(AlertDialogFragment.DialogType.USER_ERROR);
        builder.setHeading(StringResources.bklib_error);
        builder.setMessage(msgId);
        builder.addPrimaryButton(StringResources.bklib_ok, null);
        builder.build().show();
    }

    private void onEnrollDateClick(View v) {
        viewModel.loadDelayDayOptions();
    }

    private void onNoticeReceived(Event<String> event) {
        if (event == null || event.isHandled()) {
            return;
        }
        // Null or already-handled events do nothing; the event is marked only after its content
        // has been passed on.
        showNoticeMessage(event.peekContent());
        event.markHandled();
    }

    private void showNoticeMessage(String message) {
        // The notice string is passed unchanged to GeneralUtils.callNumber with the fragment's
        // current context.
        GeneralUtils.callNumber(getContext(), message);
    }

    private void setButtonsEnabled(Boolean enabled) {
        // A null value disables both buttons, the same as false.
        enrollButton.setEnabled(enabled != null && enabled);
        updateButton.setEnabled(enabled != null && enabled);
    }

    private void setTermsChecked(Boolean checked) {
        // Null leaves the switch as it is. A change made by setChecked also fires onTermsToggled,
        // which sends the value back through setAutomaticConsent.
        if (checked != null) {
            termsSwitch.setChecked(checked);
        }
    }

    private void showQuestions(String phoneNumber) {
        if (phoneNumber == null) {
            return;
        }

        // Inserts the number into a template, then colors and bolds its first occurrence. For the
        // text "Call 123 now" and the number "123", startIndex is 5 and endIndex is 8, covering
        // just the digits.
        String formattedQuestions = getString(StringResources.bklib_payment_confirm_autopay_questions_no_break, phoneNumber);
        int startIndex = formattedQuestions.indexOf(phoneNumber);
        int endIndex = startIndex + phoneNumber.length();
        final ForegroundColorSpan clr = new ForegroundColorSpan(ContextCompat.getColor(requireContext(), ColorResources.bklibButtonPrimary));
        final StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        SpannableStringBuilder spannedQuestions = new SpannableStringBuilder(formattedQuestions);
        spannedQuestions.setSpan(clr, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannedQuestions.setSpan(boldSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        questionsText.setText(spannedQuestions);
        // The listener is replaced for each new number, so a tap always passes the latest value to
        // onQuestionsClick.
        questionsText.setOnClickListener(v -> onQuestionsClick(phoneNumber, v));
    }

    private void showNextDraftDate(String draftDate) {
        // Only a null date changes visibility, hiding both the label and the value; a non-null
        // date just sets the text.
        if (draftDate != null) {
            nextDraftDateValue.setText(draftDate);
        } else {
            nextDraftDateLabel.setVisibility(View.GONE);
            nextDraftDateValue.setVisibility(View.GONE);
        }
    }

    private void showTermsLink(String terms) {
        String text = ResourceAccessor.getString(StringResources.bklib_autopay_enroll_terms);
        String linkText = getString(StringResources.bklib_autopay_enroll_terms_link);

        SpannableString clickableText = GeneralUtils.highlightText(text, linkText);

        // On tap, opens the terms address in a browser after UriUtils.ensureHttpsScheme has
        // processed the parsed Uri.
        final ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                Intent launchBrowser = new Intent(Intent.ACTION_VIEW);
                launchBrowser.setData(UriUtils.ensureHttpsScheme(Uri.parse(terms)));
                startActivity(launchBrowser);
            }
        };

        final ForegroundColorSpan clr = new ForegroundColorSpan(ContextCompat.getColor(requireContext(), ColorResources.bklibButtonPrimary));
        int startIndex = text.indexOf(linkText);
        int endIndex = startIndex + linkText.length();
        clickableText.setSpan(clickableSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        clickableText.setSpan(clr, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        termsText.setText(clickableText);
        // LinkMovementMethod is needed for the ClickableSpan to receive taps inside the TextView.
        termsText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void onInvalidSelection(String reason) {
        // Each of the three known reasons picks its own heading and body; any other reason only
        // logs a warning.
        if (reason.equals("draft_date")) {
            GeneralUtils.showErrorDialog(getContext(), getString(StringResources.bklib_autopay_enroll_draft_date_header), getString(StringResources.bklib_autopay_enroll_draft_date_body));
        } else if (reason.equals("funding_source")) {
            GeneralUtils.showErrorDialog(getContext(), getString(StringResources.bklib_autopay_enroll_funding_source_header), getString(StringResources.bklib_autopay_enroll_funding_source_body));
        } else if (reason.equals("max_payment_exceeded")) {
            // Inserts principal, the last maxDailyPaymentAmount, formatted as currency; it is 0
            // when that value was null.
            GeneralUtils.showErrorDialog(getContext(), getString(StringResources.bklib_error), ResourceAccessor.getFormattedString(StringResources.bklib_payment_error_overmax_total, LoanFormatUtils.formatCurrency(principal)));
        } else {
            AppLogger.logWarning("[AutoPayEnrollFragment] [viewModel.validationError] unknown event type: " + reason);
        }
    }

    private void showLoading(Boolean isLoading) {
        setVisibleOrGone(progressBar, isLoading);
    }

    private void showTotal(String total) {
        if (total != null) {
            totalValue.setText(total);
        }
    }

    private void showEnrollDate(String draftDate) {
        if (draftDate == null) {
            return;
        }

        String messageDate;

        // A draftDate equal to the due-date string is shown unchanged, and its first three
        // characters are cut for the message, so it must be at least three characters long. Any
        // other date is wrapped in the date_on template for display and used as is in the message.
        if (draftDate.equals(getString(StringResources.bklib_autopay_enroll_on_due_date))) {
            // the message repeats the due-date text without its leading word
            messageDate = draftDate.substring(3);
            enrollDateValue.setText(draftDate);
        } else {
            messageDate = draftDate;
            enrollDateValue.setText(getString(StringResources.bklib_autopay_enroll_date_on, draftDate));
        }

        // Both branches feed messageDate into the same message template.
        dateMessage.setText(getString(StringResources.bklib_autopay_enroll_date_message, messageDate));
    }

    private void setTitleForMode(Boolean isUpdate) {
        // Null keeps the current title; true shows the update header and false the enroll header.
        if (isUpdate == null) {
            return;
        }

        if (isUpdate) {
            toolbar.setTitle(StringResources.bklib_autopay_enroll_header_update);
        } else {
            toolbar.setTitle(StringResources.bklib_autopay_enroll_header_enroll);
        }
    }

    private void showDraftDate(String draftDate) {
        draftDateValue.setText(draftDate);
    }

    private void showPaymentMethod(String paymentMethod) {
        paymentMethodValue.setText(paymentMethod);

        // The hint appears only because the text set above is empty, so empty or null names show
        // the add-account hint.
        if (TextUtils.isEmpty(paymentMethod)) {
            paymentMethodValue.setHint(StringResources.bklib_payment_add_account_hint);
        }
    }

    private void showAmount(String currency) {
        amountValue.setText(currency);
    }

    private void setPrincipal(Double principal) {
        // A null maximum is stored as 0, so the over-maximum message still has a number to format.
        if (principal == null) {
            this.principal = 0;
        } else {
            this.principal = principal;
        }
    }

    private void onEnrollLoading(Boolean isLoading) {
        // Logs the enroll action each time createAutoDraft delivers a value, before toggling the
        // enroll button.
        AnalyticsTracker.logAction(AnalyticsTracker.AnalyticsAction.ACTION_PAYMENT_AUTOPAY_ENROLL);
        setVisibleOrGone(enrollButton, isLoading);
    }

    private void onRemoveLoading(Boolean isLoading) {
        setVisibleOrGone(removeButton, isLoading);
    }

    private void onTermsLoaded(final String terms) {
        // The autoDraftFeature string is used as the terms address; null skips building the link.
        if (terms == null) {return;}

        showTermsLink(terms);
    }
}
