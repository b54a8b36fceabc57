/*
 * Drives the auto pay enroll, change and cancel screens by combining loan data, the loaded auto
 * draft, funding accounts and user choices into one AutoDraftUpdate that is sent to the config
 * repository. The constructor wires every source into MediatorLiveData objects: when the loan,
 * loan details, auto draft, draft type, principal input or account map emits, buildAutoDraftUpdate
 * rebuilds the update, and the display LiveData derive their text from it. No update exists until
 * setDraftType has been called, because the rebuild waits for a type. The select and set methods
 * edit the current update in place and set it again so observers refire. submitEnroll and
 * changeAutoPay validate the update; they and cancelAutoPay call the repository and route its
 * result to one-shot success or error events.
 */
package com.valdatro.lsd.bklibrary.pay.autopay;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.valdatro.lsd.bklibrary.util.AppLogger;
import com.valdatro.lsd.bklibrary.util.BklibDate;
import com.valdatro.lsd.bklibrary.util.LoanFormatUtils;
import com.valdatro.lsd.bklibrary.StringResources;
import com.valdatro.lsd.bklibrary.main.LoanViewModel;
import com.valdatro.lsd.bklibrary.main.ResourceAccessor;
import com.valdatro.lsd.bklibrary.model.closed.autodraft.AutoDraft;
import com.valdatro.lsd.bklibrary.model.closed.autodraft.AutoDraftUpdate;
import com.valdatro.lsd.bklibrary.model.closed.autodraft.Draft;
import com.valdatro.lsd.bklibrary.model.closed.autodraft.DraftDelayDay;
import com.valdatro.lsd.bklibrary.model.closed.autodraft.DraftEffectiveDate;
import com.valdatro.lsd.bklibrary.model.closed.event.UserActivityEvent;
import com.valdatro.lsd.bklibrary.model.closed.loan.Loan;
import com.valdatro.lsd.bklibrary.model.closed.loan.LoanDetails;
import com.valdatro.lsd.bklibrary.model.closed.payment.Account;
import com.valdatro.lsd.bklibrary.model.closed.payment.FundingSources;
import com.valdatro.lsd.bklibrary.model.open.loan.LoanInfo;
import com.valdatro.lsd.bklibrary.repository.open.ApiErrorInfo;
import com.valdatro.lsd.bklibrary.repository.open.Resource;
import com.valdatro.lsd.bklibrary.analytics.AnalyticsTracker;
import com.valdatro.lsd.bklibrary.livedata.event.Event;
import com.valdatro.lsd.bklibrary.livedata.event.SingleLiveEvent;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AutoPayViewModel extends LoanViewModel {

    private static final String LOG_TAG = "q3";

    final LiveData<String> autoDraftFeature;
    final LiveData<String> contactPhoneNumber;

    /**
     * Follows the account whose id the current update names, looked up in accountsById; it becomes
     * null when that id is not in the map.
     */
    final MediatorLiveData<Account> selectedAccount = new MediatorLiveData<>();
    /**
     * Currency text of the loan's total payment plus any additional principal, recomputed when
     * either the loan details or the update changes.
     */
    final MediatorLiveData<String> formattedTotalPayment = new MediatorLiveData<>();

    /**
     * Whether the loaded auto draft allows changing the draft of the selected type; false for any
     * type other than CURRENT or PENDING.
     */
    final MediatorLiveData<Boolean> changeIndicator = new MediatorLiveData<>();
    /**
     * In this class it is only set back to false, and only on failed enroll, change or cancel
     * results.
     */
    final MutableLiveData<Boolean> inProgress = new MutableLiveData<>();

    final MediatorLiveData<Event<String>> textEvent = new MediatorLiveData<>();

    /**
     * Wrapped in Event so each offered set of choices is handled once; positions match draftDates
     * and draftDelayDays, which the select methods index into.
     */
    final MutableLiveData<Event<List<String>>> draftDateOptions = new MutableLiveData<>();
    final MutableLiveData<Event<List<String>>> delayDayOptions = new MutableLiveData<>();

    final MediatorLiveData<Event<Void>> enrollSuccess = new MediatorLiveData<>();
    final MediatorLiveData<Event<Void>> changeSuccess = new MediatorLiveData<>();
    final MediatorLiveData<Event<Void>> cancelSuccess = new MediatorLiveData<>();

    final SingleLiveEvent<ApiErrorInfo> enrollError = new SingleLiveEvent<>();
    final SingleLiveEvent<ApiErrorInfo> changeError = new SingleLiveEvent<>();
    final SingleLiveEvent<ApiErrorInfo> cancelError = new SingleLiveEvent<>();
    /**
     * Carries one of the keys draft_date, funding_source or max_payment_exceeded, from the first
     * submit check that fails.
     */
    final SingleLiveEvent<String> validationError = new SingleLiveEvent<>();

    /**
     * Raw text of the extra principal; when non-null it overrides the amount copied from an
     * existing draft on every rebuild.
     */
    private final MutableLiveData<String> additionalPrincipalInput = new MutableLiveData<>();
    /**
     * Refilled by each buildAutoDraftUpdate from the chosen draft's effective dates or from the
     * eligible dates.
     */
    private final List<DraftDate> draftDates = new ArrayList<>();
    private final List<DraftDelayDay> draftDelayDays = new ArrayList<>();
    /**
     * Selects NEW, PENDING or CURRENT handling; nothing is built until it is set.
     */
    private final MutableLiveData<AutoPayDraftType> draftType = new MutableLiveData<>();
    /**
     * The request body being edited; each rebuild replaces it, and the select methods mutate it
     * and then set it again so dependent LiveData recompute.
     */
    private final MediatorLiveData<AutoDraftUpdate> autoDraftUpdate = new MediatorLiveData<>();

    /**
     * Filled with loan and portfolio ids by buildAutoDraftUpdate and passed to every repository
     * call.
     */
    private LoanInfo loanInfo = new LoanInfo();


    final LiveData<String> totalPaymentText;
    final LiveData<Double> totalPaymentAmount;
    final LiveData<String> additionalPrincipalText;
    final LiveData<String> draftEffectiveDateText;
    final LiveData<String> nextDraftDateText;
    final LiveData<String> draftDelayText;
    final LiveData<Boolean> consentEnabled;
    final LiveData<Boolean> createAutoDraft;
    final LiveData<Boolean> cancelAutoDraft;
    final LiveData<Boolean> consentChecked;

    private final LiveData<Map<String, Account>> accountsById;

    final LiveData<String> selectedAccountName;
    final LiveData<Double> maxDailyPaymentAmount;

    public AutoPayViewModel() {
        // Loan data and user selections feed the auto draft update model sent to the API

        LiveData<AutoDraft> autoDraft = getLoanData().getAutoDraft();

        totalPaymentText = Transformations.map(
                getLoanData().getLoanDetails(),
                data -> data == null ? null: LoanFormatUtils.formatCurrency(data.getTotalPaymentAmount()));

        totalPaymentAmount = Transformations.map(
                getLoanData().getLoanDetails(),
                data -> data == null ? null: data.getTotalPaymentAmount()
        );

        // Shows "0" until an update exists, then the update's raw amount string, which can itself
        // be null.
        additionalPrincipalText = Transformations.map(
                autoDraftUpdate,
                update -> (update == null) ? "0" : update.getAdditionalPrincipalAmount()
        );

        formattedTotalPayment.addSource(
                getLoanData().getLoanDetails(),
                this::updateTotalFromDetails
        );

        formattedTotalPayment.addSource(
                autoDraftUpdate,
                this::updateFormattedTotalFromUpdate
        );

        draftEffectiveDateText = Transformations.map(
                autoDraftUpdate,
                update -> (update == null || update.getDraftEffectiveDate() == null) ? null: LoanFormatUtils.formatDateShortMonth(update.getDraftEffectiveDate())
        );

        nextDraftDateText = Transformations.map(
                autoDraft,
                data -> data == null ? null : LoanFormatUtils.formatDateShortMonth(data.getNextDraftDate())
        );

        // With no update, or no delay day chosen, it falls back to the enroll-on-due-date text.
        draftDelayText = Transformations.map(
                autoDraftUpdate,
                update -> (update == null || update.getDraftDelayDay() == null) ?
                        ResourceAccessor.getString(StringResources.bklib_autopay_enroll_on_due_date) :
                        update.getDraftDelayDay().getDelayDayDescription()
        );



        // This and consentChecked map the same consent flag of the update, so they always emit the
        // same value.
        consentEnabled = Transformations.map(
                autoDraftUpdate,
                input -> input ==  null ? null: input.isAutomaticPaymentConsentIndicator()
        );

        // A missing auto draft maps to false, so both create and cancel read as unavailable.
        createAutoDraft = Transformations.map(
                autoDraft,
                input -> input ==  null ? Boolean.FALSE: input.isCreateAutoDraftIndicator()
        );

        cancelAutoDraft = Transformations.map(
                autoDraft,
                input -> input ==  null ? Boolean.FALSE: input.isCancelAutoDraftIndicator()
        );

        consentChecked = Transformations.map(
                autoDraftUpdate,
                input -> input ==  null ? null: input.isAutomaticPaymentConsentIndicator()
        );

        // Rebuilt on each funding source emission; only accounts of valid sources go into the map,
        // keyed by id.
        accountsById = Transformations.map(
                getLoanSubmitter().getFundingSources(),
                this::buildAccountMap
        );

        selectedAccount.addSource(
                accountsById,
                this::onAccountsMapChanged
        );

        selectedAccount.addSource(
                autoDraftUpdate,
                this::onUpdateAccountChanged
        );

        selectedAccountName = Transformations.map(
                selectedAccount,
                val -> val != null ? val.getDisplayFormattedName() : ""
        );

        // This instance reads the contact number and max daily amount from loan details, while
        // autoDraftFeature comes from a separate instance built without details.
        AutoPayConfigViewModel viewModel = new AutoPayConfigViewModel(getLoanData().getLoanDetails());

        autoDraftFeature = new AutoPayConfigViewModel(null).getAutoDraftFeature();
        contactPhoneNumber = viewModel.contactPhoneNumber3();

        // submitEnroll and changeAutoPay do nothing until this has a value.
        maxDailyPaymentAmount = viewModel.getMaxDailyPaymentAmount(getLoanData().getPaymentEligibility());

        changeIndicator.addSource(
                autoDraft,
                this::onDraftForChange
        );

        changeIndicator.addSource(
                draftType,
                this::onTypeForChange
        );

        // Any of these six sources emitting triggers a full rebuild, so choices made through
        // selectDraftDate, selectDelayDay or setAutomaticConsent are replaced by rebuilt values.
        // Only the NEW-mode account, the principal input and account ids written into the loaded
        // draft by selectAccount carry over.
        autoDraftUpdate.addSource(
                getLoanData().getLoan(),
                this::onLoanForUpdate
        );

        autoDraftUpdate.addSource(
                getLoanData().getLoanDetails(),
                this::onDetailsForUpdate
        );

        autoDraftUpdate.addSource(
                autoDraft,
                this::onDraftForUpdate
        );

        autoDraftUpdate.addSource(
                draftType,
                this::onTypeForUpdate
        );

        autoDraftUpdate.addSource(
                additionalPrincipalInput,
                this::onPrincipalChanged
        );

        autoDraftUpdate.addSource(
                accountsById,
                this::onAccountsForUpdate
        );


    }

    /**
     * A null source list yields an empty map rather than null, so updateSelectedAccount still runs
     * its lookup.
     */
    private Map buildAccountMap(List<FundingSources> sourcesList) {
        Map<String, Account> map = new HashMap<>();
        if (sourcesList != null) {
            addAccountsToMap(sourcesList, map);
        }

        return map;
    }

    /**
     * Acts only when both the update and the map exist; an id missing from the map sets the
     * selection to null, which selectedAccountName shows as an empty string.
     */
    private void updateSelectedAccount() {
        AutoDraftUpdate update = autoDraftUpdate.getValue();

        Map<String, Account> accountsByIdValue = accountsById.getValue();
        if (update != null && accountsByIdValue != null) {
            String id = update.getAccountIdentifier();

            selectedAccount.setValue(accountsByIdValue.get(id));
        }
    }

    /**
     * Example: a total payment of 1200.50 and additional "100" give 1300.50. A null or empty
     * amount counts as 0, and non-numeric text makes Double.parseDouble throw
     * NumberFormatException.
     */
    private void updateFormattedTotal() {
        AutoDraftUpdate update = autoDraftUpdate.getValue();
        LoanDetails details = getLoanData().getLoanDetails().getValue();

        if (update != null && details != null) {
            double additional = (!TextUtils.isEmpty(update.getAdditionalPrincipalAmount())) ?
                    Double.parseDouble(update.getAdditionalPrincipalAmount()) : 0;
            double total = details.getTotalPaymentAmount() + additional;

            formattedTotalPayment.setValue(LoanFormatUtils.formatCurrency(total));
        }


    }

    private void onAccountsMapChanged(Map<String, Account> map) {
        updateSelectedAccount();
    }

    private void onUpdateAccountChanged(AutoDraftUpdate update) {
        updateSelectedAccount();
    }

    /**
     * Does nothing until both the loaded auto draft and the draft type hold values.
     */
    private void updateChangeIndicator() {
        AutoDraft autoDraftValue = getLoanData().getAutoDraft().getValue();
        AutoPayDraftType draftTypeValue = draftType.getValue();

        if (autoDraftValue != null && draftTypeValue != null) {
            switch(draftTypeValue) {
                case CURRENT:
                    changeIndicator.setValue(autoDraftValue.isChangeCurrentAutoDraftIndicator());
                    break;
                case PENDING:
                    changeIndicator.setValue(autoDraftValue.isChangePendingAutoDraftIndicator());
                    break;
                default:
                    changeIndicator.setValue(false);
                    break;
            }
        }
    }

    private void onDraftForChange(AutoDraft autoDraft) {
        updateChangeIndicator();
    }

    private void onTypeForChange(AutoPayDraftType type) {
        updateChangeIndicator();
    }

    private void onLoanForUpdate(Loan loan) {
        buildAutoDraftUpdate();
    }

    private void onDetailsForUpdate(LoanDetails details) {
        buildAutoDraftUpdate();
    }

    private void onDraftForUpdate(AutoDraft draft) {
        buildAutoDraftUpdate();
    }

    private void onTypeForUpdate(AutoPayDraftType type) {
        buildAutoDraftUpdate();
    }

    private void onPrincipalChanged(String principal) {
        buildAutoDraftUpdate();
    }

    private void onAccountsForUpdate(Map<String, Account> accounts) {
        buildAutoDraftUpdate();
    }

    private void updateTotalFromDetails(LoanDetails details) {
        updateFormattedTotal();
    }

    private void updateFormattedTotalFromUpdate(AutoDraftUpdate update) {
        updateFormattedTotal();
    }

    /**
     * Any status other than SUCCESS counts as failure. On success, cancelSuccess fires, and the
     * unenroll activity is recorded only if the loan is loaded.
     */
    private void handleCancelResult(Resource<Void> result) {
        if (result != null) {
            if (result.getStatus() == Resource.SUCCESS) {
                AnalyticsTracker.track(AnalyticsTracker.AnalyticsAction.ACTION_PAYMENT_AUTOPAY_CANCEL_SUCCESS);
                cancelSuccess.setValue(new Event<>(null));

                Loan loanValue = getLoanData().getLoan().getValue();

                if (loanValue != null) {
                    UserActivityEvent unenrollSuccessEvent = new UserActivityEvent(
                            loanValue.getPortfolioId(),
                            loanValue.getLoanId(),
                            "enrollment_unenroll_confirm_success",
                            "Payments",
                            null);

                    configRepo.recordUserActivity(unenrollSuccessEvent);
                }
            }
            else {
                inProgress.setValue(false);

                AnalyticsTracker.track(AnalyticsTracker.AnalyticsAction.ACTION_PAYMENT_AUTOPAY_CANCEL_FAILURE);
                cancelError.setValue(result.getErrorInfo());
            }
        }
    }

    /**
     * Success also records a user activity through trackEnrollActivity, whose event name depends
     * on whether the update targets the current draft.
     */
    private void handleChangeResult(Resource<Void> result) {
        if (result != null) {
            if (result.getStatus() == Resource.SUCCESS) {
                AnalyticsTracker.track(AnalyticsTracker.AnalyticsAction.ACTION_PAYMENT_AUTOPAY_CHANGE_SUCCESS);
                trackEnrollActivity();
                changeSuccess.setValue(new Event<>(null));
            }
            else {
                inProgress.setValue(false);

                AnalyticsTracker.track(AnalyticsTracker.AnalyticsAction.ACTION_PAYMENT_AUTOPAY_CHANGE_FAILURE);
                changeError.setValue(result.getErrorInfo());
            }
        }
    }


    /**
     * Accounts that share an id across sources collapse to one entry, the last one put.
     */
    private void addAccountsToMap(List<FundingSources> sourcesList, Map<String, Account> accounts) {

        for (FundingSources sources: sourcesList) {
            // Only accounts of valid funding sources are offered
            if (sources.isFundingSourceValid()) {
                for (Account account: sources.getAccounts()) {
                    accounts.put(account.getId(), account);
                }
            }
        }
    }

    private void trackEnrollActivity() {
        Loan loanValue = getLoanData().getLoan().getValue();
        // Only CURRENT rebuilds set the update-current flag, so NEW and PENDING results both
        // record the enroll event name.
        String userActivityEvent = (autoDraftUpdate.getValue() != null && autoDraftUpdate.getValue().isUpdateCurrentDraftIndicator()) ?
            "edit_enrollment_update_success" :
            "enroll_in_autopay_enroll_success";
        if (loanValue != null) {
            UserActivityEvent updateEvent = new UserActivityEvent(
                    loanValue.getPortfolioId(),
                    loanValue.getLoanId(),
                    userActivityEvent,
                    "Payments",
                    null);

            configRepo.recordUserActivity(updateEvent);
        }
    }

    /**
     * Entries keep the order of shortDates, so an option index from draftDateOptions maps straight
     * to draftDates.
     */
    private void setDraftDates(List<String> shortDates) {
        draftDates.clear();

        for (String shortDate: shortDates) {
            Date d = BklibDate.parse2(shortDate).getDate();

            draftDates.add(new DraftDate(d));
        }
    }

    /**
     * Success records the user activity before enrollSuccess fires; failure clears inProgress,
     * tracks the failure and passes the error info on.
     */
    private void handleEnrollResult(Resource<Void> enrollResult) {
        if (enrollResult != null) {
            if (enrollResult.getStatus() == Resource.SUCCESS) {
                trackEnrollActivity();
                enrollSuccess.setValue(new Event<>(null));
            }
            else {
                inProgress.setValue(false);

                AnalyticsTracker.track(AnalyticsTracker.AnalyticsAction.ACTION_PAYMENT_AUTOPAY_ENROLL_FAILURE);
                enrollError.setValue(enrollResult.getErrorInfo());
            }
        }
    }

    void loadDelayDayOptions() {
        List<String> optionList= new ArrayList<>();
        for (DraftDelayDay delayDay: draftDelayDays) {
            optionList.add(delayDay.getDelayDayDescription());
        }
        // Posted even when empty, unlike the draft date options, which are posted only when at
        // least one date exists.
        delayDayOptions.setValue(new Event<>(optionList));
    }

    void loadDraftDateOptions() {
        List<String> optionList= new ArrayList<>();
        for (DraftDate date: draftDates) {
            optionList.add(date.getShortDate());
        }
        if (optionList.size() > 0) {
            draftDateOptions.setValue(new Event<>(optionList));
        }
    }

    void setAdditionalPrincipal(String principal) {
        // Each change triggers a rebuild that copies this text into the update.
        additionalPrincipalInput.setValue(principal);
    }

    /*
        Creates mapping between API Loan Detail and model representation of auto pay configuration
     */
    private void buildAutoDraftUpdate() {
        // Nothing happens until the loan, details, auto draft and draft type all hold values; the
        // first full rebuild is also what fills loanInfo for the repository calls.
        Loan loan = getLoanData().getLoan().getValue();
        LoanDetails details = getLoanData().getLoanDetails().getValue();
        AutoDraft autoDraft = getLoanData().getAutoDraft().getValue();
        AutoPayDraftType type = draftType.getValue();

        if (loan != null && details != null && autoDraft != null && type != null) {

            AppLogger.logMessage(LOG_TAG, "Loan:\n" + loan.toString());
            AppLogger.logMessage(LOG_TAG, "AutoDraft: \n" + autoDraft.toString());

            loanInfo.setLoanId(loan.getLoanId());
            loanInfo.setPortfolioId(loan.getPortfolioId());

            AutoDraftUpdate update = new AutoDraftUpdate();

            // Refilled on every rebuild, so selectDelayDay indexes the same list that
            // loadDelayDayOptions offered.
            draftDelayDays.clear();

            if (autoDraft.getDraftDelayDays() != null) {
                draftDelayDays.addAll(autoDraft.getDraftDelayDays());
            }

            List<String> draftDateStrings = new ArrayList<>();
            if (autoDraft.getEligibleDraftDates() != null) {
                draftDateStrings.addAll(autoDraft.getEligibleDraftDates());
            }

            if (!draftDateStrings.isEmpty()) {
                // Select the first eligible draft date by default
                update.setDraftEffectiveDate(draftDateStrings.get(0));
            }

            switch (type) {
                case NEW:
                    update.setUpdateCurrentDraftIndicator(false);
                    update.setAutomaticPaymentConsentIndicator(false);

                    // Keep the chosen account, otherwise fall back to the default one
                    if (autoDraftUpdate.getValue() == null || autoDraftUpdate.getValue().getAccountIdentifier() == null ) {
                        Map<String, Account> currentAccounts = accountsById.getValue();
                        // If several accounts are flagged default, the last one in HashMap
                        // iteration order wins. With none, the id stays null and a submit reports
                        // funding_source.
                        Map.Entry<String, Account> defaultAccount = null;
                        if (currentAccounts != null) {
                            for (Map.Entry<String,Account> account: currentAccounts.entrySet()) {
                                if(account.getValue().isDefaultIndicator()) {
                                    defaultAccount = account;
                                }
                            }
                            if (defaultAccount != null) {
                                update.setAccountIdentifier(defaultAccount.getKey());
                            }
                        }
                    }
                    else {
                        update.setAccountIdentifier(autoDraftUpdate.getValue().getAccountIdentifier());
                    }
                    break;
                case PENDING:
                    // Pending mode offers the pending draft's own effective dates instead of the
                    // eligible ones and copies its settings; with no pending draft, only the
                    // default first eligible date is set.
                    Draft pending = autoDraft.getPendingDraft();

                    if (pending != null) {
                        draftDateStrings.clear();
                        for (DraftEffectiveDate effectiveDate: pending.getEffectiveDates()) {
                            draftDateStrings.add(effectiveDate.getEffectiveDate());
                        }

                        update.setAutomaticPaymentConsentIndicator(autoDraft.isAutomaticPaymentConsentIndicator());
                        update.setAccountIdentifier(pending.getAccountIdentifier());
                        update.setAdditionalPrincipalAmount(pending.getAdditionalPrincipalAmount());
                        update.setDraftEffectiveDate(pending.getDraftEffectiveDate());
                        if (pending.getDraftDelayDay() != null) {
                            update.setDraftDelayDay(pending.getDraftDelayDay());
                        }
                    }
                    update.setUpdateCurrentDraftIndicator(false);
                    break;
                case CURRENT:
                    Draft current = autoDraft.getCurrentDraft();

                    if (current != null) {
                        update.setAutomaticPaymentConsentIndicator(autoDraft.isAutomaticPaymentConsentIndicator());
                        update.setAccountIdentifier(current.getAccountIdentifier());
                        update.setAdditionalPrincipalAmount(current.getAdditionalPrincipalAmount());

                        // Example: effective dates [A, B] with current date B give B, and with
                        // current date C give A. With no effective dates, a non-empty current date
                        // is kept, else the first eligible date, else the literal N/A.
                        String effectiveDate;
                        if (current.getEffectiveDates().size() > 0) {
                            draftDateStrings.clear();
                            for (DraftEffectiveDate effectiveDate2: current.getEffectiveDates()) {
                                draftDateStrings.add(effectiveDate2.getEffectiveDate());
                            }

                            if (draftDateStrings.contains(current.getDraftEffectiveDate())) {
                                effectiveDate = current.getDraftEffectiveDate();
                            } else {
                                effectiveDate = draftDateStrings.get(0);
                            }
                        } else if (!current.getDraftEffectiveDate().isEmpty()) {
                            effectiveDate = current.getDraftEffectiveDate();
                        } else {
                            effectiveDate = (draftDateStrings.size() > 0 ) ? draftDateStrings.get(0): "N/A";
                        }

                        update.setDraftEffectiveDate(effectiveDate);

                        if (current.getDraftDelayDay() != null) {
                            update.setDraftDelayDay(current.getDraftDelayDay());
                        }
                    }

                    // trackEnrollActivity reads this flag to choose the edit event name.
                    update.setUpdateCurrentDraftIndicator(true);

                    break;
            }

            // Done after the switch so the offered dates come from whichever list the mode chose.
            setDraftDates(draftDateStrings);

            // User-entered principal takes precedence over the amount copied from a pending or
            // current draft.
            if (additionalPrincipalInput.getValue() != null) {
                update.setAdditionalPrincipalAmount(additionalPrincipalInput.getValue());
            }

            autoDraftUpdate.setValue(update);
        }
    }

    void setDraftType(AutoPayDraftType type) {
        draftType.setValue(type);
    }

    void setAdditionalPrincipalValue(double value) {
        // String.valueOf keeps a decimal point, for example 50 becomes "50.0", which the totals
        // code parses back.
        additionalPrincipalInput.setValue(String.valueOf(value));
    }

    /*
        Submits new auto drafting request
     */
    void submitEnroll() {
        // Returns silently unless the update, total payment and max daily amount all have values.
        // Checks run in the order date, account, amount, and stop at the first failure.
        if (autoDraftUpdate.getValue() != null && totalPaymentAmount.getValue() != null && maxDailyPaymentAmount.getValue() != null) {

            AutoDraftUpdate update = autoDraftUpdate.getValue();
            Double totalPayment = totalPaymentAmount.getValue();

            if (update.getDraftEffectiveDate() == null) {
                validationError.setValue("draft_date");
                return;
            }

            if (update.getAccountIdentifier() == null) {
                validationError.setValue("funding_source");
                return;
            }

            if (update.getAdditionalPrincipalAmount() != null) {
                Double additionalPrincipal = (!update.getAdditionalPrincipalAmount().isEmpty()) ? Double.parseDouble(update.getAdditionalPrincipalAmount()): 0.0;
                Double maxPaymentAmount = maxDailyPaymentAmount.getValue();

                // Example: a total of 1200 with additional "300" and a max of 1400 gives 1500 >
                // 1400 and fails; a sum equal to the max passes.
                if (additionalPrincipal + totalPayment > maxPaymentAmount) {
                    validationError.setValue("max_payment_exceeded");
                    return;
                }
            }

            LiveData<Resource<Void>> enrollResult = configRepo.updateAutoDraftSettings(
                    loanInfo,
                    autoDraftUpdate.getValue()
            );

            // Removing first lets the same result LiveData be attached again without addSource
            // rejecting a second observer for it.
            enrollSuccess.removeSource(enrollResult);
            enrollSuccess.addSource(
                    enrollResult,
                    this::handleEnrollResult
            );
        }
    }

    void selectDelayDay(int index) {
        AutoDraftUpdate update = autoDraftUpdate.getValue();
        if (update != null) {
            // index is a position in the list posted by loadDelayDayOptions; a value outside it
            // throws IndexOutOfBoundsException.
            DraftDelayDay delayDay = draftDelayDays.get(index);

            update.setDraftDelayDay(delayDay);

            // Stores both the delay day object, which draftDelayText reads, and its numeric day.
            update.setDraftDelayDays(delayDay.getDelayDay());
            autoDraftUpdate.setValue(update);
        }
    }

    void selectDraftDate(int index) {
        AutoDraftUpdate update = autoDraftUpdate.getValue();
        if (update != null) {
            // Stores the long form of the chosen date, not the short text shown as the option.
            update.setDraftEffectiveDate(draftDates.get(index).getLongDate());
            autoDraftUpdate.setValue(update);
        }
    }

    void selectAccount(Account account) {
        AutoDraftUpdate update = autoDraftUpdate.getValue();
        if (update != null) {
            update.setAccountIdentifier(account.getId());
            autoDraftUpdate.setValue(update);
        }

        // Writing the id into the loaded pending or current draft keeps the choice when a later
        // rebuild copies from that draft; NEW matches no case and keeps its choice through the
        // previous update instead.
        AutoDraft autoDraft = getLoanData().getAutoDraft().getValue();

        if (autoDraft != null) {
            Draft foundDraft = null;
            switch(draftType.getValue()) {
                case PENDING:
                    foundDraft = autoDraft.getPendingDraft();
                    break;
                case CURRENT:
                    foundDraft = autoDraft.getCurrentDraft();
                    break;
            }

            if (foundDraft != null) {
                foundDraft.setAccountIdentifier(account.getId());
            }
        }
    }

    void setAutomaticConsent(boolean value) {
        AutoDraftUpdate update = autoDraftUpdate.getValue();
        if (update != null) {
           update.setAutomaticPaymentConsentIndicator(value);
           autoDraftUpdate.setValue(update);
        }
    }

    void cancelAutoPay() {
        // loanInfo carries ids only after buildAutoDraftUpdate has run with all inputs present.
        LiveData<Resource<Void>> result = configRepo.deleteScheduledCallbacks(loanInfo);

        cancelSuccess.removeSource(result);
        cancelSuccess.addSource(
                result,
                this::handleCancelResult
        );
    }

    void changeAutoPay() {
        // Uses the same gate and checks as submitEnroll, but sends the update as a schedule change
        // and reports through the change events.
        if (autoDraftUpdate.getValue() != null && totalPaymentAmount.getValue() != null && maxDailyPaymentAmount.getValue() != null) {

            AutoDraftUpdate update = autoDraftUpdate.getValue();
            Double totalPayment = totalPaymentAmount.getValue();

            if (autoDraftUpdate.getValue().getDraftEffectiveDate() == null) {
                validationError.setValue("draft_date");
                return;
            }

            if (autoDraftUpdate.getValue().getAccountIdentifier() == null) {
                validationError.setValue("funding_source");
                return;
            }

            if (update.getAdditionalPrincipalAmount() != null) {
                Double additionalPrincipal = (!update.getAdditionalPrincipalAmount().isEmpty()) ? Double.parseDouble(update.getAdditionalPrincipalAmount()): 0.0;
                Double maxPaymentAmount = maxDailyPaymentAmount.getValue();

                if (additionalPrincipal + totalPayment > maxPaymentAmount) {
                    validationError.setValue("max_payment_exceeded");
                    return;
                }
            }

            LiveData<Resource<Void>> result = configRepo.updateAutoDraftSchedule(
                    loanInfo,
                    autoDraftUpdate.getValue()
            );

            changeSuccess.removeSource(result);
            changeSuccess.addSource(
                    result,
                    this::handleChangeResult
            );
        }
    }

}
