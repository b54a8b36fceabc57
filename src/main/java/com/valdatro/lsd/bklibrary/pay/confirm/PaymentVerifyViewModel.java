/*
 * Drives the payment verification screen: it turns the NewPaymentModel given to setPaymentModel
 * into label/value rows, builds a map of submission details that fills a message template once
 * terms are accepted, and sends the payment when a trigger is pending. Inputs arrive as LiveData
 * from a local PaymentViewModel, the loan store and the contact-number sources, and
 * MediatorLiveData sources recompute whenever any of them changes. Every input of the request
 * reruns submitPayment, so a payment goes out as soon as a pending trigger and all required values
 * meet. Results are published as one-shot Event values, and loading is set while the request is in
 * flight.
 */
package com.valdatro.lsd.bklibrary.pay.confirm;

import android.text.SpannableString;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.valdatro.lsd.bklibrary.StringResources;
import com.valdatro.lsd.bklibrary.analytics.AnalyticsTracker;
import com.valdatro.lsd.bklibrary.livedata.event.Event;
import com.valdatro.lsd.bklibrary.main.LoanViewModel;
import com.valdatro.lsd.bklibrary.main.ResourceAccessor;
import com.valdatro.lsd.bklibrary.model.closed.event.UserActivityEvent;
import com.valdatro.lsd.bklibrary.model.closed.loan.Loan;
import com.valdatro.lsd.bklibrary.model.closed.payment.Payment;
import com.valdatro.lsd.bklibrary.model.closed.payment.PaymentConfirmation;
import com.valdatro.lsd.bklibrary.model.closed.payment.PaymentUpdate;
import com.valdatro.lsd.bklibrary.model.closed.user.UserProfile;
import com.valdatro.lsd.bklibrary.model.open.loan.LoanInfo;
import com.valdatro.lsd.bklibrary.pay.PaymentViewModel;
import com.valdatro.lsd.bklibrary.pay.cards.fees.FeeType;
import com.valdatro.lsd.bklibrary.pay.model.NewPaymentModel;
import com.valdatro.lsd.bklibrary.pay.model.PaymentFee;
import com.valdatro.lsd.bklibrary.repository.open.ApiErrorInfo;
import com.valdatro.lsd.bklibrary.repository.open.Resource;
import com.valdatro.lsd.bklibrary.util.BklibDate;
import com.valdatro.lsd.bklibrary.util.GeneralUtils;
import com.valdatro.lsd.bklibrary.util.LoanFormatUtils;
import com.valdatro.lsd.bklibrary.util.PaymentUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PaymentVerifyViewModel extends LoanViewModel {

  /**
   * Taken from the model in setPaymentModel; it is tracked after a success and after a generic
   * failure, but not when it equals ACTION_PAY_DEFAULT.
   */
  private AnalyticsTracker.AnalyticsAction analyticsAction;

  private final MutableLiveData<Boolean> loading = new MutableLiveData<>();

  private final MutableLiveData<NewPaymentModel> paymentModel = new MutableLiveData<>();

  private final MediatorLiveData<List<VerifyItem>> verifyItems = new MediatorLiveData<>();

  /**
   * Wrapped in an Event so one trigger yields at most one request: submitPayment marks it handled
   * right after issuing the call, and later input changes then find it handled and return.
   */
  private final MutableLiveData<Event<Void>> paymentTrigger = new MutableLiveData<>();

  // payment results
  private final MediatorLiveData<Event<PaymentConfirmation>> paymentConfirmationResult = new MediatorLiveData<>();
  /**
   * Each error channel is a one-shot Event: apiError gets the server error info, paymentErrorEvent
   * the amount alert for one error code, otherPaymentErrorEvent the ineligibility alert for
   * another.
   */
  private final MutableLiveData<Event<ApiErrorInfo>> apiError = new MutableLiveData<>();
  private final MutableLiveData<Event<PaymentAlert>> paymentErrorEvent = new MutableLiveData<>();
  private final MutableLiveData<Event<PaymentAlert>> otherPaymentErrorEvent = new MutableLiveData<>();

  // pdf data
  final MediatorLiveData<UserProfile> userProfile = new MediatorLiveData<>();
  /**
   * Holds the template placeholders firstName, lastName, loanNumberLast4, submittedDate,
   * scheduledDate and lenderName, plus submittedTotalPaymentAmount and confirmationNumber once a
   * confirmation exists; it is only set while terms are accepted.
   */
  final MediatorLiveData<Map<String, String>> submissionDetails = new MediatorLiveData<>();
  /**
   * The message template with submissionDetails substituted, refreshed each time the map is set
   * and is not empty.
   */
  final MediatorLiveData<String> renderedMessage = new MediatorLiveData<>();

  private final LiveData<Boolean> autoPayEnabled;

  private final LiveData<SpannableString> formattedAmount;

  private final LiveData<String> totalAmountText;

  final LiveData<Boolean> termsAccepted;

  final LiveData<Boolean> canSubmit;

  final LiveData<String> paymentAccountLabel;

  final LiveData<String> messageTemplate;

  final LiveData<String> paymentMethodText;

  public PaymentVerifyViewModel() {
    // The PaymentViewModel is not kept; it only supplies the LiveData stored in the final fields
    // below.
    PaymentViewModel paymentViewModel = new PaymentViewModel(getLoanIdStore().getLoanDetails());
    this.autoPayEnabled = paymentViewModel.autoDraftEnrolledLiveData(getLoanIdStore().getAutoDraft());
    this.formattedAmount = paymentViewModel.getPaymentConfirmSpannable();
    this.termsAccepted = paymentViewModel.isPaymentConfirmPdfEnabled();
    this.paymentAccountLabel = paymentViewModel.getPaymentConfirmPdfTitle();
    this.messageTemplate = paymentViewModel.getPaymentConfirmPdf();

    // The profile request starts only from the terms source, so no profile is fetched until terms
    // are accepted.
    userProfile.addSource(termsAccepted, this::onTermsChanged);
    renderedMessage.addSource(submissionDetails, this::updateMessage);
    // Any of these seven sources reruns updateSubmissionDetails, which rebuilds the whole map from
    // current values.
    submissionDetails.addSource(getLoanIdStore().getLoanInfo(), this::onLoanInfoForDetails);
    submissionDetails.addSource(getContactNumbers(), this::onDetailsChanged);
    submissionDetails.addSource(termsAccepted, this::onTermsAccepted);
    submissionDetails.addSource(messageTemplate, this::onAmountLabelChanged);
    submissionDetails.addSource(paymentAccountLabel, this::onLenderChanged);
    submissionDetails.addSource(userProfile, this::onProfileChanged);
    submissionDetails.addSource(paymentModel, this::onModelUpdated);
    // The rows depend on both the model and the auto-pay flag, so either one changing rebuilds the
    // list.
    verifyItems.addSource(paymentModel, this::onModelRebuild);
    verifyItems.addSource(autoPayEnabled, this::onAutoPayChanged);
    // A null model maps to null text instead of being formatted.
    totalAmountText = Transformations.map(paymentModel, model -> model == null ? null : LoanFormatUtils.formatCurrency(model.getTotalPaymentAmount()));
    // Every source here just reruns submitPayment. Its guard lets only a pending trigger start a
    // request, while the other sources let a trigger that came too early go through once data
    // arrives: a trigger sent before the loan loads returns early, then the loan arriving calls
    // onLoanChanged and the request is sent.
    paymentConfirmationResult.addSource(paymentTrigger, this::onPaymentTriggered);
    paymentConfirmationResult.addSource(paymentModel, this::onModelChanged);
    paymentConfirmationResult.addSource(getLoanIdStore().getLoan(), this::onLoanChanged);
    paymentConfirmationResult.addSource(getLoanIdStore().getLoanInfo(), this::onLoanInfoChanged);
    paymentConfirmationResult.addSource(getContactPhoneNumber(), this::onMessageChanged);
    // onPaymentResult sets submissionDetails after a success, which reruns submitPayment, but the
    // trigger is already handled by then, so nothing is sent again.
    paymentConfirmationResult.addSource(submissionDetails, this::onSubmissionMapChanged);
    canSubmit = paymentViewModel.isPaymentRequestConstraintEnabled();
    this.paymentMethodText = paymentViewModel.getPaymentRequestUrl();
  }

  // Sends the payment once a trigger is pending and all inputs are available.
  private void submitPayment() {
    // Current values are read here rather than taken from a callback argument, so every source
    // path works from the same snapshot.
    Event<Void> paymentSubmitEvent = paymentTrigger.getValue();
    Loan loan = getLoanIdStore().getLoan().getValue();
    LoanInfo loanInfo = getLoanIdStore().getLoanInfo().getValue();
    NewPaymentModel model = paymentModel.getValue();
    Map<String, String> pdfDetailsMap = submissionDetails.getValue();
    // The details map is not required; when it is null the request still goes out and
    // onPaymentResult skips the message update.
    if (paymentSubmitEvent == null || paymentSubmitEvent.isHandled() || loanInfo == null || loan == null || model == null || getContactPhoneNumber().getValue() == null) return;
    loading.setValue(true);
    final LiveData<Resource<PaymentConfirmation>> paymentRequestLiveData;
    // An update to an existing payment goes through updatePayment with the loan; a new payment
    // goes through makePayment with the portfolio and loan ids from loanInfo.
    if (model.isPaymentUpdate()) {
      PaymentUpdate paymentUpdate = model.toPaymentUpdate();
      paymentRequestLiveData = configRepo.updatePayment(loan, paymentUpdate);
    } else {
      Payment payment = model.toPayment();
      paymentRequestLiveData = configRepo.makePayment(loanInfo.getPortfolioId(), loanInfo.getLoanId(), payment);
    }

    // MediatorLiveData.addSource throws when a source that is already registered is added with a
    // different observer, so a LiveData the repository hands back again is removed first.
    paymentConfirmationResult.removeSource(paymentRequestLiveData);
    // The model, loan and map are the values captured at submit time, so the result is handled
    // against the request that was sent even if the inputs change meanwhile.
    paymentConfirmationResult.addSource(paymentRequestLiveData, payment -> onPaymentResult(model, loan, pdfDetailsMap, payment));
    // Marked only after the request is wired, so the reruns caused by other sources return at the
    // guard.
    paymentSubmitEvent.markHandled();
  }

  /**
   * A null resource is ignored and leaves loading as it is; every status other than
   * Resource.SUCCESS takes the failure branch.
   */
  private void onPaymentResult(NewPaymentModel model, Loan loan, Map<String, String> pdfDetailsMap, Resource<PaymentConfirmation> payment) {
    if (payment != null) {
      if (payment.getStatus() == Resource.SUCCESS) {
        if ( payment.getData() != null )
          AnalyticsTracker.logPaymentSuccess(payment.getData().isProjectedSplitIndicator());
        if (!AnalyticsTracker.AnalyticsAction.ACTION_PAY_DEFAULT.equals(analyticsAction)) {
          AnalyticsTracker.trackAction(analyticsAction);
        }
        // The Boolean picks the activity name: FALSE gives "payment_success", TRUE gives
        // "payment_change_success", and null gives an empty name.
        String eventName = Boolean.FALSE.equals(model.isPaymentUpdate()) ? "payment_success" :
                Boolean.TRUE.equals(model.isPaymentUpdate()) ? "payment_change_success" : "";
        configRepo.recordUserActivity(new UserActivityEvent(loan.getPortfolioId(), loan.getLoanId(), eventName, "Payments", null));
        final PaymentConfirmation data = payment.getData();
        // Adds the confirmed total and number to the map captured at submit, then sets it again so
        // renderedMessage is refilled with them.
        if (termsAccepted != null && Boolean.TRUE.equals(termsAccepted.getValue()) && pdfDetailsMap != null && data != null) {
          pdfDetailsMap.put("submittedTotalPaymentAmount", LoanFormatUtils.formatCurrency(data.getTotalPaymentAmount()));
          pdfDetailsMap.put("confirmationNumber", data.getConfirmationNumber());
          submissionDetails.setValue(pdfDetailsMap);
        }
        // Set after the map update, so the filled message is already in renderedMessage when
        // observers of the confirmation react.
        paymentConfirmationResult.setValue(new Event<>(data));
      } else {
        // Every failure is tracked as a payment failure; only the generic case below also tracks
        // analyticsAction.
        AnalyticsTracker.trackAction(AnalyticsTracker.AnalyticsAction.ACTION_PAYMENT_FAILURE);
        // show based on error code
        if (payment.getErrorInfo() != null && payment.getErrorInfo().getErrorCode().equals("10457")) {
          paymentErrorEvent.setValue(new Event<>(PaymentAlert.amountErrorAlert()));
        } else if (payment.getErrorInfo() != null && payment.getErrorInfo().getErrorCode().equals("20102")) {
          otherPaymentErrorEvent.setValue(new Event<>(PaymentAlert.ineligibleAlert()));
        } else {
          if (!AnalyticsTracker.AnalyticsAction.ACTION_PAY_DEFAULT.equals(analyticsAction)) {
            AnalyticsTracker.trackAction(analyticsAction);
          }
          apiError.setValue(new Event<>(payment.getErrorInfo()));
        }
      }
      // Cleared for success and failure alike, after the outcome events are set.
      loading.setValue(false);
    }
  }

  /**
   * A resource without data leaves the previous profile in place.
   */
  private void onProfileLoaded(Resource<UserProfile> userProfileResource) {
    if (userProfileResource != null && userProfileResource.getData() != null) {
      userProfile.setValue(userProfileResource.getData());
    }
  }

  /**
   * Only TRUE starts a fetch; FALSE or null leaves the profile as it is.
   */
  private void onTermsChanged(Boolean terms) {
    if (Boolean.TRUE.equals(terms)) {
      loadUserProfile();
    }
  }

  /**
   * A null or empty map leaves the previous message unchanged.
   */
  private void updateMessage(Map<String, String> submissionDetails) {
    if (submissionDetails != null && submissionDetails.size() > 0) {
      final String messageTemplate = this.messageTemplate.getValue();
      String message = GeneralUtils.fillPlaceholders(messageTemplate, submissionDetails);
      renderedMessage.setValue(message);
    }
  }

  private void onAutoPayChanged(Boolean autoPayEnabled) {
    buildVerifyItems();
  }

  /**
   * These handlers ignore their argument because submitPayment reads every input itself.
   */
  private void onPaymentTriggered(Event paymentTrigger) {
    submitPayment();
  }

  private void onModelChanged(NewPaymentModel newPaymentModel) {
    submitPayment();
  }

  private void onLoanChanged(Loan loan) {
    submitPayment();
  }

  private void onLoanInfoChanged(LoanInfo loanInfo) {
    submitPayment();
  }

  private void onMessageChanged(String s) {
    submitPayment();
  }

  private void onSubmissionMapChanged(Map<String, String> submissionDetails) {
    submitPayment();
  }

  /**
   * These handlers ignore their argument; updateSubmissionDetails reads all seven inputs itself.
   */
  private void onLoanInfoForDetails(LoanInfo loanInfo) {
    updateSubmissionDetails();
  }

  private void onDetailsChanged(Map<String, String> lenders) {
    updateSubmissionDetails();
  }

  private void onTermsAccepted(Boolean accepted) {
    updateSubmissionDetails();
  }

  private void onAmountLabelChanged(String s) {
    updateSubmissionDetails();
  }

  private void onLenderChanged(String lender) {
    updateSubmissionDetails();
  }

  private void onProfileChanged(UserProfile userProfile) {
    updateSubmissionDetails();
  }

  private void onModelUpdated(NewPaymentModel newPaymentModel) {
    updateSubmissionDetails();
  }

  private void onModelRebuild(NewPaymentModel newPaymentModel) {
    buildVerifyItems();
  }

  /**
   * Each call adds a new repository request as a source, removing that same LiveData first so
   * re-adding it cannot throw.
   */
  private void loadUserProfile() {
    LiveData<Resource<UserProfile>> data = configRepo.getUserProfile();
    userProfile.removeSource(data);
    userProfile.addSource(data, this::onProfileLoaded);
  }

  /**
   * Builds the rows in a fixed order: amount and count when the amount is shown, custom principal
   * and escrow when above zero, one total per fee type when above zero, then date, method and
   * auto-pay, which always appear. With the amount hidden, no custom payment, no fees and auto-pay
   * off, the list has three rows: date, method and "off".
   */
  private void buildVerifyItems() {
    final NewPaymentModel paymentModel = this.paymentModel.getValue();
    final Boolean autoPayEnabled = this.autoPayEnabled.getValue();

    // Waits until both inputs have values; each source fires again later and retries the build.
    if (paymentModel == null || autoPayEnabled == null) return;

    List<VerifyItem> items = new ArrayList<>();
    List<PaymentFee> fees = paymentModel.getFees();
    paymentModel.getBill();

    if (paymentModel.shouldPaymentAmountVisible()) {
      items.add(new VerifyItem(StringResources.bklib_payment_verify_payment_label, LoanFormatUtils.formatCurrency(paymentModel.getTotalCurrentPaymentAmount())));
      items.add(new VerifyItem(StringResources.bklib_payment_verify_count_label, String.valueOf(paymentModel.getPaymentCount())));
    }
    // Principal and escrow rows appear only for a custom payment, and each one only when its
    // amount is positive.
    if (paymentModel.isApplyCustomPayment()) {
      if (paymentModel.getPrincipal() > 0) {
        final double principal = paymentModel.getPrincipal();
        items.add(new VerifyItem(StringResources.bklib_additional_principal, LoanFormatUtils.formatCurrency(principal)));
      }
      if (paymentModel.getEscrow() > 0) {
        final double escrow = paymentModel.getEscrow();
        items.add(new VerifyItem(StringResources.bklib_additional_escrow, LoanFormatUtils.formatCurrency(escrow)));
      }
    }
    // The fees are summed separately by type, and a type with a zero total gets no row.
    double draftFeeTotal = PaymentUtils.sumAmountForFee(fees, FeeType.DRAFT);
    if (draftFeeTotal > 0) {
      items.add(new VerifyItem(StringResources.bklib_payment_verify_draft_fee_label, LoanFormatUtils.formatCurrency(draftFeeTotal)));
    }

    double delinquentFeeTotal = PaymentUtils.sumAmountForFee(fees, FeeType.DELINQUENT);
    if (delinquentFeeTotal > 0) {
      items.add(new VerifyItem(StringResources.bklib_payment_verify_delinquent_fee_label, LoanFormatUtils.formatCurrency(delinquentFeeTotal)));
    }
    double lateFeeTotal = PaymentUtils.sumAmountForFee(fees, FeeType.LATE);
    if (lateFeeTotal > 0) {
      items.add(new VerifyItem(StringResources.bklib_payment_verify_late_fee_label, LoanFormatUtils.formatCurrency(lateFeeTotal)));
    }

    double checkFeeTotal = PaymentUtils.sumAmountForFee(fees, FeeType.CHECK);
    if (checkFeeTotal > 0) {
      items.add(new VerifyItem(StringResources.bklib_payment_verify_check_fee_label, LoanFormatUtils.formatCurrency(checkFeeTotal)));
    }

    double otherFeeTotal = PaymentUtils.sumAmountForFee(fees, FeeType.OTHER);
    if (otherFeeTotal > 0) {
      items.add(new VerifyItem(StringResources.bklib_payment_verify_other_fee_label, LoanFormatUtils.formatCurrency(otherFeeTotal)));
    }

    // The payment date string is parsed and shown in the "MMM d, yyyy" form.
    items.add(new VerifyItem(StringResources.bklib_payment_verify_date_label, BklibDate.parse2(paymentModel.getPaymentDate()).toDefaultStringOr("MMM d, yyyy")));
    items.add(new VerifyItem(StringResources.bklib_payment_verify_method_label, paymentModel.getPaymentAccount().getDisplayFormattedName()));
    // The flag selects between the on and off strings.
    items.add(new VerifyItem(StringResources.bklib_payment_verify_auto_label, autoPayEnabled ? ResourceAccessor.getString2(StringResources.bklib_payment_verify_on) : ResourceAccessor.getString2(StringResources.bklib_payment_verify_off)));

    verifyItems.setValue(items);
  }

  /**
   * The first guard rules out missing holders and null values; the second, below, repeats the
   * value checks and requires terms to be TRUE.
   */
  private void updateSubmissionDetails() {
    if (termsAccepted == null || paymentAccountLabel == null || messageTemplate == null || userProfile.getValue() == null || paymentModel.getValue() == null || getLoanIdStore().getLoanInfo().getValue() == null
        || getContactNumbers().getValue() == null) {
      return;
    }

    final Boolean termsAccepted = this.termsAccepted.getValue();
    final String amountInput = this.paymentAccountLabel.getValue();
    final String messageTemplate = this.messageTemplate.getValue();
    final UserProfile userProfile = this.userProfile.getValue();
    final NewPaymentModel paymentModel = this.paymentModel.getValue();
    final LoanInfo loanInfo = getLoanIdStore().getLoanInfo().getValue();
    final Map<String, String> contactNumbers = getContactNumbers().getValue();

    // When terms are not TRUE the previous map stays in place and nothing is rendered again.
    if (termsAccepted != null && amountInput != null && messageTemplate != null && userProfile != null && paymentModel != null && loanInfo != null && contactNumbers != null
        && Boolean.TRUE.equals(termsAccepted)) {
      Map<String, String> stringMap = new HashMap<>();
      stringMap.put("firstName", userProfile.getFirstName());
      stringMap.put("lastName", userProfile.getLastName());
      stringMap.put("loanNumberLast4", loanInfo.getLoanLastFour());
      // The submitted date is the current time whenever the map is rebuilt, not the time the
      // payment was sent.
      stringMap.put("submittedDate", LoanFormatUtils.formatDateSlashFromDate(new Date()));
      stringMap.put("scheduledDate", LoanFormatUtils.formatDateSlash(paymentModel.getPaymentDate()));
      stringMap.put("lenderName", contactNumbers.get("lenderName"));
      // When a confirmation has already arrived, its values are carried over, so a rebuild after
      // success keeps the total and confirmation number.
      if (getPaymentConfirmation() != null && getPaymentConfirmation().getValue() != null) {
        PaymentConfirmation confirmation = getPaymentConfirmation().getValue().peekContent();
        stringMap.put("submittedTotalPaymentAmount", LoanFormatUtils.formatCurrency(confirmation.getTotalPaymentAmount()));
        stringMap.put("confirmationNumber", confirmation.getConfirmationNumber());
      }
      submissionDetails.setValue(stringMap);
    }
  }

  /**
   * A fresh Event per call, so a new trigger can be sent after an earlier one was handled.
   */
  void triggerPayment() {
    paymentTrigger.setValue(new Event<>(null));
  }

  /**
   * The model is set before analyticsAction, and its setValue reruns every source that depends on
   * the model; the model must not be null because getAnalyticsMessageId is called on it.
   */
  void setPaymentModel(NewPaymentModel model) {
    paymentModel.setValue(model);
    analyticsAction = model.getAnalyticsMessageId();
  }

  LiveData<Boolean> getLoading() {
    return loading;
  }

  LiveData<List<VerifyItem>> getVerifyItems() {
    return verifyItems;
  }

  LiveData<Event<PaymentAlert>> getPaymentError() {
    return paymentErrorEvent;
  }

  LiveData<Event<ApiErrorInfo>> getApiError() {
    return apiError;
  }

  LiveData<Event<PaymentAlert>> getOtherPaymentError() {
    return otherPaymentErrorEvent;
  }

  LiveData<Event<PaymentConfirmation>> getPaymentConfirmation() {
    return paymentConfirmationResult;
  }

  public LiveData<SpannableString> getFormattedAmount() {
    return formattedAmount;
  }

  LiveData<String> getTotalAmountText() {
    return totalAmountText;
  }

  /**
   * One verification row: a string resource id for the label and an already formatted value.
   */
  static final class VerifyItem {
    private int labelResId;
    private String value;

    VerifyItem(int labelResId, String value) {
      this.labelResId = labelResId;
      this.value = value;
    }

    int getLabelResId() {
      return labelResId;
    }

    public String getValue() {
      return value;
    }
  }
}
