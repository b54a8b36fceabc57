/*
 * Derives what the payment-info card shows from loan data in the loan ID store plus values the
 * view pushes in. The constructor builds a PaymentViewModel over the loan details and takes its
 * live data for contact phone, autopay eligibility, enrolment and indicator, and late-fee
 * eligibility. Maps turn these into strings and icon ids, and mediators combine pairs of flags
 * into visibility. The view pushes payment date, method and the autopay and waiver switches
 * through the package-private setters, and placeholderIndex is shared with the view: buildCallText
 * sets it and the view reads it to style the call text.
 */
package com.valdatro.lsd.bklibrary.pay.cards.info;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.valdatro.lsd.bklibrary.DrawableResourceIds;
import com.valdatro.lsd.bklibrary.StringResources;
import com.valdatro.lsd.bklibrary.livedata.event.Event;
import com.valdatro.lsd.bklibrary.main.LoanViewModel;
import com.valdatro.lsd.bklibrary.main.ResourceAccessor;
import com.valdatro.lsd.bklibrary.model.closed.autodraft.AutoDraft;
import com.valdatro.lsd.bklibrary.model.closed.loan.Loan;
import com.valdatro.lsd.bklibrary.model.closed.payment.Account;
import com.valdatro.lsd.bklibrary.model.open.config.FeatureId;
import com.valdatro.lsd.bklibrary.pay.PaymentViewModel;
import com.valdatro.lsd.bklibrary.util.BklibDate;
import com.valdatro.lsd.bklibrary.util.SubmitViewModel;

public class PaymentInfoViewModel extends LoanViewModel {
    private final LiveData<Boolean> autoPayAvailable;
    private final LiveData<Boolean> waiveAvailable;

    final MutableLiveData<String> paymentDate = new MutableLiveData<>();
    final MutableLiveData<Account> paymentMethod = new MutableLiveData<>();
    private final MutableLiveData<Boolean> autoPayEnabled = new MutableLiveData<>();
    private final MutableLiveData<Boolean> waiveFeeEnabled = new MutableLiveData<>();

    /**
     * Each is true only when both of its sources hold Boolean.TRUE; a null in either counts as
     * false.
     */
    final MediatorLiveData<Boolean> autoPayVisible = new MediatorLiveData<>();
    final MediatorLiveData<Boolean> waiveVisible = new MediatorLiveData<>();

    /**
     * True only when the auto-draft LiveData has no value and there is no wrapped error; it is
     * recomputed only when auto-draft data changes, since errors are read but not observed.
     */
    final MediatorLiveData<Boolean> isLoading = new MediatorLiveData<>();

    final LiveData<String> paymentMethodName;
    final LiveData<String> paymentDateText;

    final LiveData<Integer> autoPayIconRes;
    final LiveData<String> autoPayLabel;
    final LiveData<String> autoPayButtonText;
    final LiveData<Boolean> autoPayOn;

    final LiveData<String> phoneNumber;
    final LiveData<String> callText;

    /**
     * Index of %s in the call-text format, or -1 when the format lacks it; written by
     * buildCallText on each phone update and read by the view.
     */
    int placeholderIndex;

    final MutableLiveData<Event<Void>> autoPayClicked = new MutableLiveData<>();
    final MediatorLiveData<SubmitViewModel> actionModel = new MediatorLiveData<>();

    public PaymentInfoViewModel() {
        PaymentViewModel viewModel = new PaymentViewModel(getLoanIdStore().getLoanDetails());
        this.phoneNumber = viewModel.contactPhoneNumber3();
        this.callText = Transformations.map(phoneNumber, this::buildCallText);

        this.autoPayAvailable = viewModel.autoDraftEligibleLiveData(getLoanIdStore().getAutoDraft());
        this.autoPayOn = viewModel.autoDraftIndicatorLiveData(getLoanIdStore().getAutoDraft());
        this.waiveAvailable = viewModel.isLateFeeAllowed(getLoanIdStore().getPaymentEligibility());

        // Both sources feed the same recalculation, so a change to either re-evaluates the AND of
        // the two.
        autoPayVisible.addSource(autoPayAvailable, this::onAutoPayAvailableChanged);
        autoPayVisible.addSource(autoPayEnabled, this::onAutoPayEnabledChanged);

        waiveVisible.addSource(waiveFeeEnabled, this::onWaiveFeeEnabledChanged);
        waiveVisible.addSource(waiveAvailable, this::onWaiveAvailableChanged);

        //region Payment Method
        paymentMethodName = Transformations.map(paymentMethod, account -> {
            // A null or invalid account yields null, which the view sets as empty text.
            if(account == null || !account.isValid()) {
                return null;
            }

            return account.getDisplayFormattedName();
        });
        //endregion

        //region Payment Date
        paymentDateText = Transformations.map(paymentDate, dateText -> {
            // No date gives a default resource string; otherwise the text is parsed and formatted
            // with pattern MMM d, yyyy, passing n/a to toPatternOr as the alternative.
            if(dateText == null)
                return ResourceAccessor.getString2(StringResources.bklib_payment_confirm_format_default);

            return BklibDate.parse2(dateText).toPatternOr("MMM d, yyyy", "n/a");
        });
        //endregion

        //region AutoPay
        LiveData<Boolean> autoPayEnrolled = viewModel.autoDraftEnrolledLiveData(getLoanIdStore().getAutoDraft());
        // Unknown enrolment uses the off icon, so this map never yields null; the label and button
        // text below yield null instead.
        autoPayIconRes = Transformations.map(autoPayEnrolled, enabled -> {
           if(enabled == null)
               return DrawableResourceIds.bklib_ico_autopayoff;
           return enabled ? DrawableResourceIds.bklib_ico_autopayon : DrawableResourceIds.bklib_ico_autopayoff;
        });
        autoPayLabel = Transformations.map(autoPayEnrolled, enabled -> {
            if(enabled == null)
                return null;
            return enabled
                    ? ResourceAccessor.getString2(StringResources.bklib_payment_confirm_autopay_enabled)
                    : ResourceAccessor.getString2(StringResources.bklib_payment_confirm_autopay_disabled);
        });
        autoPayButtonText = Transformations.map(autoPayEnrolled, enabled -> {
            if(enabled == null)
                return null;
            return enabled
                    ? ResourceAccessor.getString2(StringResources.bklib_payment_confirm_autopay_edit)
                    : ResourceAccessor.getString2(StringResources.bklib_payment_confirm_autopay_enroll);
        });
        //endregion

        final LiveData sourceLoanChanged = Transformations.switchMap(getLoanIdStore().getLoan(), this::lateFeeSource);

        // Set once here, so the view's setupActionEvents runs for this single value; the two
        // quoted strings are passed to SubmitViewModel as given.
        actionModel.setValue(new SubmitViewModel(
                viewModel.getLateFeeWaiverContent(),
                viewModel.getLateFeeWaiverMessage(),
                getContactNumbers(),
                "contactNumberBusinessDays1",
                "phoneNumber3",
                sourceLoanChanged,
                viewModel.modalContent(FeatureId.LATEFEEWVR)
        ));

        isLoading.addSource(getLoanIdStore().getAutoDraft(), this::onAutoDraftChanged);
    }
    private void onAutoPayAvailableChanged(Boolean available) {
        updateAutoPayVisible();
    }
    private void onAutoPayEnabledChanged(Boolean enabled) {
        updateAutoPayVisible();
    }
    private void onWaiveFeeEnabledChanged(Boolean enabled) {
        updateWaiveVisible();
    }
    private void onWaiveAvailableChanged(Boolean available) {
        updateWaiveVisible();
    }
    private void updateWaiveVisible() {
        waiveVisible.setValue(
                waiveFeeEnabled.getValue() != null && waiveFeeEnabled.getValue() &&
                        waiveAvailable.getValue() != null && waiveAvailable.getValue()
        );
    }
    private void onAutoDraftChanged(AutoDraft autoDraft) {
        updateLoading();
    }
    private void updateLoading() {
        boolean isSubmitting = getLoanIdStore().getAutoDraft().getValue() != null;
        boolean isError = getWrappedErrors().getValue() != null;

        isLoading.setValue(!isSubmitting && !isError);
    }
    private void updateAutoPayVisible() {
        autoPayVisible.setValue(
                autoPayAvailable.getValue() != null && autoPayAvailable.getValue() &&
                autoPayEnabled.getValue() != null && autoPayEnabled.getValue()
        );
    }

    /**
     * Called by switchMap for each loan value, which resubscribes the result whenever the loan
     * changes. A null loan gives a LiveData that never has a value; otherwise the result of
     * configRepo.cancelScheduledPayoff for the store's current loan.
     */
    private LiveData lateFeeSource(Loan loan) {
        // If no loan, then early exit
        if(loan == null)
            return new MutableLiveData<>();

        return configRepo.cancelScheduledPayoff(getLoanIdStore().getLoan().getValue());
    }

    //region Handle Call
    private String buildCallText(String phone) {
        // A null phone yields null text, which the view ignores.
        if(phone ==  null)
            return null;

        String format = ResourceAccessor.getString2(StringResources.bklib_payment_confirm_autopay_questions_no_break);
        // The assignment inside the test stores the index even when it is -1, and that case
        // returns null, so the view never builds spans from -1.
        if((placeholderIndex = format.indexOf("%s")) < 0) {
            return null;
        }

        return String.format(format, phone);
    }
    //endregion

    void onAutoPayClicked() {
        // Each click wraps null in a new Event, so repeated clicks emit distinct values.
        autoPayClicked.setValue(new Event<>(null));
    }

    void setAutoPayEnabled(Boolean enabled) {
        autoPayEnabled.setValue(enabled);
    }

    void setWaiveFeeEnabled(Boolean enabled) {
        waiveFeeEnabled.setValue(enabled);
    }

    void setPaymentDate(String date) {
        paymentDate.setValue(date);
    }

    void setPaymentMethod(Account account) {
        paymentMethod.setValue(account);
    }
}
