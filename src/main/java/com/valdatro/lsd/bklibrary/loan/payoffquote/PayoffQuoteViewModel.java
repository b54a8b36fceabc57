/*
 * Backs the payoff quote screen for the current loan. The constructor derives read-only summary
 * values from the loan id store's loan details, property and loan info, such as prepaid principal,
 * interest rate, remaining term, dates and progress. It pulls contact and feature content through
 * a LoanFeatureViewModel and wires canSubmit to six of these sources. It then calls createPage,
 * which builds two streams driven by loan info, one that sends a new payoff quote request and one
 * that loads the existing quote. createPage hands both streams, with the contact data, to a
 * SubmitViewModel published through pageModel.
 */
package com.valdatro.lsd.bklibrary.loan.payoffquote;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.valdatro.lsd.bklibrary.loan.LoanFeatureViewModel;
import com.valdatro.lsd.bklibrary.main.LoanViewModel;
import com.valdatro.lsd.bklibrary.main.ResourceAccessor;
import com.valdatro.lsd.bklibrary.StringResources;
import com.valdatro.lsd.bklibrary.model.closed.loan.LoanDetails;
import com.valdatro.lsd.bklibrary.model.closed.loan.PayoffQuote;
import com.valdatro.lsd.bklibrary.model.closed.loan.RequestPayoffQuote;
import com.valdatro.lsd.bklibrary.model.open.config.FeatureId;
import com.valdatro.lsd.bklibrary.model.open.loan.LoanInfo;
import com.valdatro.lsd.bklibrary.repository.open.Resource;
import com.valdatro.lsd.bklibrary.util.BklibDate;
import com.valdatro.lsd.bklibrary.util.LoanFormatUtils;
import com.valdatro.lsd.bklibrary.util.ModalContent;
import com.valdatro.lsd.bklibrary.util.SubmitViewModel;

import java.util.TimeZone;

import java.util.Date;

public class PayoffQuoteViewModel extends LoanViewModel {

    /**
     * Stays null until updateCanSubmit finds every checked source filled, and then turns true;
     * nothing in this class sets it back to false.
     */
    final MediatorLiveData<Boolean> canSubmit = new MediatorLiveData<>();
    /**
     * Filled as a side effect of handleStatusResult when the existing quote loads successfully
     * with data.
     */
    final MutableLiveData<PayoffQuote> payoffQuoteData = new MutableLiveData<>();

    // Main display objects
    final LiveData<String> businessDaysPhone;
    final LiveData<String> phoneNumber;
    final LiveData<Boolean> isContactAvailable;

    // Summary data
    final LiveData<Double> prePaidPrincipal;
    final LiveData<Boolean> hasPrePaidPrincipal;
    private final LiveData<LoanInfo> loanInfo;
    final LiveData<Double> combinedUpb;
    final LiveData<Integer> remainingMaturityMonths;
    final LiveData<Double> interestRate;
    final LiveData<String> maturityLabel;
    final LiveData<Date> noteDate;
    final LiveData<Date> maturityDate;
    final LiveData<Integer> paymentProgress;
    final LiveData<Date> projectedPayoffDate;
    final LiveData<Integer> paymentReduction;
    final MediatorLiveData<SubmitViewModel> pageModel = new MediatorLiveData<>();

    /**
     * Assigned in createPage. Because it comes from switchMap, the request is sent only while the
     * LiveData has an active observer and loan info emits, and it is sent again on each later loan
     * info emission.
     */
    public LiveData<Resource<Void>> requestStatus;

    final LiveData<String> disclaimer;

    final LiveData<ModalContent> quoteFeature;
    final LiveData<ModalContent> quoteTaskFeature;
    final LiveData<Boolean> quoteFeatureEnabled;

    /**
     * Helper built over the loan details. It supplies the contact values, feature flag and modal
     * contents used in the constructor and in createPage.
     */
    private final LoanFeatureViewModel loanDetailsHelper;

    public PayoffQuoteViewModel() {
        LiveData<LoanDetails> loanDetails = getLoanIdStore().getLoanDetails();

        // Main display objects
        loanDetailsHelper = new LoanFeatureViewModel(loanDetails);
        businessDaysPhone = loanDetailsHelper.getPayoffQuoteAction();
        phoneNumber = loanDetailsHelper.getPayoffQuoteProperty();
        isContactAvailable = loanDetailsHelper.getPayoffQuoteEnabled();

        // Summary data
        prePaidPrincipal = Transformations.map(
                loanDetails,
                loan -> {
                    if (loan == null) {
                        // Returning 0.0 rather than null for a missing loan makes
                        // hasPrePaidPrincipal read false until details arrive.
                        return 0.0;
                    }
                    return loan.getPrePaidPrincipalAmount();
                });
        hasPrePaidPrincipal = Transformations.map(prePaidPrincipal,
                principal -> {
                    if (principal != null) {
                        // Only a strictly positive amount counts, so 0.0 and null both give false.
                        return principal > 0;
                    }
                    return false;
                });
        loanInfo = getLoanIdStore().getLoanInfo();
        Transformations.map(
                getLoanIdStore().getLoanDetails(),
                details -> {
                    if (details == null) {
                        return null;
                    }
                    return details.getUpbAmount();
                });
        combinedUpb = Transformations.map(
                getLoanIdStore().getProperty(),
                details -> {
                    if (details == null) {
                        return null;
                    }
                    return details.getLoanInformation().getCombinedUPBAmount();
                });
        remainingMaturityMonths = Transformations.map(
                getLoanIdStore().getLoanDetails(),
                details -> {
                    if (details == null) {
                        return null;
                    }
                    return details.getLoanRemainingMaturityTermMonths();
                });
        interestRate = Transformations.map(
                getLoanIdStore().getLoanDetails(),
                details -> {
                    if (details == null) {
                        return null;
                    }
                    return details.getCurrentInterestRate();
                });
        maturityLabel = Transformations.map(
                getLoanIdStore().getLoanDetails(),
                loan -> {
                    if (loan == null) {
                        return null;
                    }
                    // The period count is divided by 12 with integer division, so both 360 and 366
                    // become "30". That year text is formatted first and then inserted after the
                    // mortgage type into the maturity label.
                    return ResourceAccessor.getFormattedString(
                            StringResources.bklib_payoff_quote_type_maturity,
                            loan.getMortgageType(),
                            ResourceAccessor.getFormattedString(StringResources.bklib_payoff_quote_year, Integer.toString(loan.getLoanMaturityPeriodCount() / 12)));
                });

        noteDate = Transformations.map(
                getLoanIdStore().getLoanDetails(),
                loan -> {
                    // A missing loan or a missing note date gives null instead of a parse attempt.
                    // The maturity date and projected payoff date below use the same guard.
                    if (loan == null || loan.getNoteDate() == null) {
                        return null;
                    }

                    return LoanFormatUtils.parseJavaDate(loan.getNoteDate());
                });
        maturityDate = Transformations.map(
                getLoanIdStore().getLoanDetails(),
                loan -> {
                    if (loan == null || loan.getLoanMaturityDate() == null) {
                        return null;
                    }

                    return LoanFormatUtils.parseJavaDate(loan.getLoanMaturityDate());
                });
        paymentProgress = Transformations.map(
                getLoanIdStore().getLoanDetails(),
                loan -> {
                    if (loan == null) {
                        return null;
                    }

                    // The cast yields the int that the Integer LiveData needs, dropping any
                    // fractional part.
                    return (int)loan.getPaymentAmountProgress();
                });
        projectedPayoffDate = Transformations.map(
                getLoanIdStore().getLoanDetails(),
                loan -> {
                    if (loan == null || loan.getProjectedPrepaidPrincipalPayoffDate() == null) {
                        return null;
                    }

                    return LoanFormatUtils.parseJavaDate(loan.getProjectedPrepaidPrincipalPayoffDate());
                });
        paymentReduction = Transformations.map(
                getLoanIdStore().getLoanDetails(),
                loan -> {
                    if (loan == null) {
                        return null;
                    }

                    return loan.getProjectedPaymentPeriodReductionAmount();
                });

        disclaimer = getContactPhoneNumber();

        quoteFeature = loanDetailsHelper.modalContent(FeatureId.PYOFFQBMP);

        quoteTaskFeature = loanDetailsHelper.featureModalContent(FeatureId.PYOFFQUOTE, "PYOFFQUOTE_TASK");

        quoteFeatureEnabled = loanDetailsHelper.getPayoffQuoteBmpEnabled();


        // Every source routes to updateCanSubmit, so canSubmit is re-evaluated whenever any of
        // these six values changes. The handlers ignore the value passed to them.
        canSubmit.addSource(loanInfo, this::onLoanInfoChanged);
        canSubmit.addSource(businessDaysPhone, this::onPhoneChanged);
        canSubmit.addSource(phoneNumber, this::onPhoneNumberChanged);
        canSubmit.addSource(quoteFeatureEnabled, this::onContactAvailableChanged);
        canSubmit.addSource(quoteFeature, this::onQuoteFeatureChanged);
        canSubmit.addSource(quoteTaskFeature, this::onQuoteTaskChanged);

        // Runs last because it reads businessDaysPhone, phoneNumber and loanDetailsHelper, which
        // must already be assigned.
        createPage();
    }

    private void onLoanInfoChanged(LoanInfo loanInfo) {
        updateCanSubmit();
    }

    private void onPhoneChanged(String phone) {
        updateCanSubmit();
    }

    private void onPhoneNumberChanged(String phone) {
        updateCanSubmit();
    }

    private void onContactAvailableChanged(Boolean enabled) {
        updateCanSubmit();
    }

    private void onQuoteFeatureChanged(ModalContent value) {
        updateCanSubmit();
    }

    private void onQuoteTaskChanged(ModalContent value) {
        updateCanSubmit();
    }

    private LiveData requestPayoffQuote(LoanInfo loanInfo) {
        if (loanInfo == null) {
            // A null loan info gives a LiveData that never emits, so no request is sent until loan
            // info is present.
            return new MutableLiveData<>();
        }

        // The request time is the current instant formatted in UTC as year-month-day, a literal T,
        // 24-hour hours, minutes and seconds, and a literal Z.
        String requestDateTime = BklibDate.now().toPatternInZone("yyyy-MM-dd'T'HH:mm:ss'Z'", TimeZone.getTimeZone("UTC"));

        RequestPayoffQuote request = new RequestPayoffQuote();
        request.setRequestPayoffDateTime(requestDateTime);
        return configRepo.requestPayoffQuote(loanInfo, request);
    }


    private void updateCanSubmit() {
        // Returns early, leaving canSubmit unchanged, while the loan info, the business-days
        // phone, the enabled flag or either modal content still has no value.
        if (loanInfo.getValue() == null || businessDaysPhone.getValue() == null || phoneNumber == null || quoteFeatureEnabled.getValue() == null || quoteFeature.getValue() == null || quoteTaskFeature.getValue() == null) {
            return;
        }

        canSubmit.setValue(true);
    }

    private LiveData<Boolean> loadQuoteStatus() {
        LiveData<Resource<PayoffQuote>> status = Transformations.switchMap(
            getLoanIdStore().getLoanInfo(),
            loan -> fetchQuoteStatus(loan));
        // The map runs handleStatusResult on every emitted resource, so payoffQuoteData is updated
        // only while the returned status LiveData is observed.
        return Transformations.map(status, (resource) -> handleStatusResult(resource));
    }

    private LiveData fetchQuoteStatus(LoanInfo info) {
        if (info == null) {
            return new MutableLiveData<>();
        }

        return configRepo.getPayoffQuote(info);
    }

    private Boolean handleStatusResult(Resource<PayoffQuote> resource) {
        // Anything other than a non-null resource with status SUCCESS and non-null data yields
        // false. Only the success-with-data path stores the quote.
        if (resource == null || resource.getStatus() != Resource.SUCCESS) {
            return false;
        }

        if (resource.getData() != null)  {
            payoffQuoteData.setValue(resource.getData());
            return true;
        } else {
            return false;
        }
    }

    void createPage() {
        // Each loan info emission triggers a fresh requestPayoffQuote with a new timestamp, and
        // switchMap drops the previous request's LiveData.
        requestStatus = Transformations.switchMap(getLoanIdStore().getLoanInfo(), loan -> requestPayoffQuote(loan));

        LiveData<Boolean> status = loadQuoteStatus();

        // The two string keys are passed as given to SubmitViewModel, together with the request
        // status, the PYOFFQUOTE modal content and the loaded-quote status.
        SubmitViewModel model = new SubmitViewModel(
                businessDaysPhone,
                phoneNumber,
                getContactNumbers(),
                "contactNumberBusinessDays1", "phoneNumber1",
                requestStatus,
                loanDetailsHelper.modalContent(FeatureId.PYOFFQUOTE),
                status);

        // Calling createPage again replaces requestStatus and publishes a new SubmitViewModel
        // here.
        pageModel.setValue(model);
    }
}
