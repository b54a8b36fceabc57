/*
 * Computes the state of a payment screen's custom-amount card from loan, property,
 * payment-eligibility and auto-draft data in the shared loan store. The payment model and two
 * allowed flags decide whether principal and escrow are selectable. Those two flags in turn feed
 * the card's visibility, its info text and its divider flag. Property value, loan balance and
 * calculator readiness produce an EquityInfo, which the calculator turns into current equity;
 * adding the typed extra principal gives equity after payment. Mediator values recompute only when
 * one of their sources emits, so a value read inside an update method but not registered as a
 * source takes effect only on the next emission.
 */
package com.valdatro.lsd.bklibrary.pay.cards.customamount;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.valdatro.lsd.bklibrary.StringResources;
import com.valdatro.lsd.bklibrary.livedata.event.Event;
import com.valdatro.lsd.bklibrary.livedata.helpers.ResourceTransforms;
import com.valdatro.lsd.bklibrary.main.LoanViewModel;
import com.valdatro.lsd.bklibrary.main.ResourceAccessor;
import com.valdatro.lsd.bklibrary.model.closed.calculator.equity.EquityInfo;
import com.valdatro.lsd.bklibrary.model.closed.event.UserActivityEvent;
import com.valdatro.lsd.bklibrary.model.closed.loan.Loan;
import com.valdatro.lsd.bklibrary.model.closed.loan.LoanDetails;
import com.valdatro.lsd.bklibrary.model.closed.property.PropertyDetails;
import com.valdatro.lsd.bklibrary.pay.PaymentViewModel;
import com.valdatro.lsd.bklibrary.pay.model.NewPaymentModel;
import com.valdatro.lsd.bklibrary.util.CalculatorUtils;
import com.valdatro.lsd.bklibrary.util.LoanFormatUtils;

/**
 * Each private on... handler ignores its argument and calls an update method that re-reads every
 * input it needs from getValue(), so handlers registered on several sources all compute the same
 * result.
 */
public class CustomAmountViewModel extends LoanViewModel {

    final MutableLiveData<String> additionalEscrow = new MutableLiveData<>();
    /**
     * Held as raw text; it is parsed as a double for equity after payment and handed as text to
     * the calculator screen.
     */
    final MutableLiveData<String> extraPrincipal = new MutableLiveData<>();
    final MutableLiveData<NewPaymentModel> payment = new MutableLiveData<>();
    /**
     * Written from the view's switch; the view observes it to expand or collapse the inputs.
     */
    final MutableLiveData<Boolean> customPaymentChecked = new MutableLiveData<>();
    final MutableLiveData<Event<Void>> addToEveryPaymentEvent = new MutableLiveData<>();
    final MediatorLiveData<String> customAmountInfo = new MediatorLiveData<>();
    final MediatorLiveData<Boolean> additionalAmountChecked = new MediatorLiveData<>();
    final MediatorLiveData<Boolean> customAmountAllowed = new MediatorLiveData<>();
    final MediatorLiveData<Boolean> customAmountVisible = new MediatorLiveData<>();
    final MediatorLiveData<Boolean> principalSelectable = new MediatorLiveData<>();
    final MediatorLiveData<Boolean> escrowSelectable = new MediatorLiveData<>();
    /**
     * Has no sources and changes only through setCustomAmountAvailable; while it stays null, the
     * selectable and visible rules fall back to their payment-based forms.
     */
    final MediatorLiveData<Boolean> customAmountAvailable = new MediatorLiveData<>();
    private final MediatorLiveData<EquityInfo> equityInfo = new MediatorLiveData<>();
    private final MediatorLiveData<Double> equityAfterPayment = new MediatorLiveData<>();

    final LiveData<String> currentEquityText;
    final LiveData<String> afterPaymentText;
    final LiveData<Boolean> hasCurrentEquity;
    final LiveData<String> escrowBalanceText;
    final LiveData<Boolean> hasEscrowBalance;
    private final LiveData<Boolean> principalPaymentAllowed;
    private final LiveData<Boolean> escrowPaymentAllowed;
    private final LiveData<Double> currentEquity;
    private final LiveData<Boolean> principalEnabled;
    private final LiveData<Boolean> extraPrincipalEnabled;
    private final LiveData<Boolean> escrowEnabled;

    public CustomAmountViewModel() {
        // Each derived LiveData below is built from the loan store, so this has to happen before
        // any addSource call uses those results.
        final PaymentViewModel paymentViewModel = new PaymentViewModel(getLoanIdStore().getLoanDetails());
        principalPaymentAllowed = paymentViewModel.isPrincipalPaymentAllowed(getLoanIdStore().getPaymentEligibility());
        escrowPaymentAllowed = paymentViewModel.isAdditionalEscrowAllowed(getLoanIdStore().getLoanDetails(), getLoanIdStore().getPaymentEligibility());

        // Each mediator registers a given source once; MediatorLiveData rejects the same source
        // added again with a different observer.
        customAmountAllowed.addSource(principalSelectable, value -> onEnabledSelectionChanged(value));
        customAmountAllowed.addSource(escrowSelectable, value -> onEscrowCheckedChanged(value));

        customAmountInfo.addSource(principalSelectable, value -> onPrincipalSelectedChanged(value));
        customAmountInfo.addSource(escrowSelectable, value -> onEscrowSelectedForText(value));

        // switchMap subscribes to a fresh calculator result each time equityInfo changes and drops
        // the previous one; the result goes through ResourceTransforms with the error signal and
        // 0d.
        currentEquity = ResourceTransforms.unwrapWithErrorHandlerAndDefault(
                Transformations.switchMap(equityInfo, info -> CalculatorUtils.getInstance().equity(info)),
                getErrorSignal(), 0d);

        currentEquityText = Transformations.map(currentEquity, d -> d == null ? null : ResourceAccessor.getFormattedString(StringResources.bklib_payment_confirm_current_equity, LoanFormatUtils.formatCurrencyRounded(d)));
        afterPaymentText = Transformations.map(equityAfterPayment, d -> d == null ? null : ResourceAccessor.getFormattedString(StringResources.bklib_payment_confirm_equity_after_payment, LoanFormatUtils.formatCurrencyRounded(d)));
        // Null equity stays null, leaving the view's equity lines untouched; zero or negative
        // equity gives false and hides both lines.
        hasCurrentEquity = Transformations.map(currentEquity, d -> d == null ? null : d > 0);

        // A missing detail or a balance of exactly 0 gives an empty string instead of null.
        escrowBalanceText = Transformations.map(getLoanIdStore().getLoanDetails(), loanDetails -> loanDetails == null || loanDetails.getEscrowBalanceAmount() == 0 ? "" : ResourceAccessor.getFormattedString(StringResources.bklib_payment_confirm_escrow_balance, LoanFormatUtils.formatCurrency(loanDetails.getEscrowBalanceAmount())));
        // A negative balance still produces formatted text here but gives false, so the view keeps
        // that text hidden.
        hasEscrowBalance = Transformations.map(getLoanIdStore().getLoanDetails(), loanDetails -> loanDetails == null ? null : loanDetails.getEscrowBalanceAmount() > 0);

        // These three auto-draft flags feed additionalAmountChecked.
        principalEnabled = paymentViewModel.autoDraftEligibleLiveData(getLoanIdStore().getAutoDraft());
        extraPrincipalEnabled = paymentViewModel.autoDraftEnrolledLiveData(getLoanIdStore().getAutoDraft());
        escrowEnabled = paymentViewModel.autoDraftIndicatorLiveData(getLoanIdStore().getAutoDraft());

        // Any of the three flags retriggers updateAdditionalToggle, but only principalEnabled and
        // escrowEnabled are read there.
        additionalAmountChecked.addSource(principalEnabled, value -> onAdditionalToggleChanged(value));
        additionalAmountChecked.addSource(extraPrincipalEnabled, value -> onExtraPrincipalToggled(value));
        additionalAmountChecked.addSource(escrowEnabled, value -> onLoanFlagChanged(value));

        // Three sources feed one EquityInfo; updateEquityInfo emits only when all three are
        // present and the calculator is ready.
        equityInfo.addSource(getLoanIdStore().getPropertyDetails(), propertyDetails -> onPropertyDetailsChanged(propertyDetails));

        equityInfo.addSource(getLoanIdStore().getLoanDetails(), loanDetails -> onLoanDetailsChanged(loanDetails));
        equityInfo.addSource(getCalculatorReady(), value -> onCustomEnabledChanged(value));

        // currentEquity is assigned above, so it already exists when it is registered here.
        equityAfterPayment.addSource(currentEquity, value -> onEquityChanged(value));
        equityAfterPayment.addSource(extraPrincipal, text -> onExtraPrincipalChanged(text));

        // Both payment and the allowed flag trigger the same recompute, so whichever arrives last
        // produces the first value.
        principalSelectable.addSource(payment, model -> onPrincipalPaymentModelChanged(model));
        principalSelectable.addSource(principalPaymentAllowed, value -> onPrincipalAllowedChanged(value));
        escrowSelectable.addSource(payment, model -> onEscrowPaymentModelChanged(model));
        escrowSelectable.addSource(escrowPaymentAllowed, value -> onEscrowAllowedChanged(value));

        customAmountVisible.addSource(principalSelectable, value -> onSelectionChanged(value));
        customAmountVisible.addSource(escrowSelectable, value -> onEscrowSelectedChanged(value));
        // Availability is a source only of visibility; the selectable flags do not re-run when it
        // changes.
        customAmountVisible.addSource(customAmountAvailable, value -> onCustomAmountStateChanged(value));
    }

    private void onLoanFlagChanged(Boolean cashIsEnabled) {
        updateAdditionalToggle();
    }

    private void onPropertyDetailsChanged(final PropertyDetails propertyDetails) {
        updateEquityInfo();
    }

    private void onLoanDetailsChanged(LoanDetails loanDetails) {
        updateEquityInfo();
    }

    private void onCustomEnabledChanged(Boolean enabled) {
        updateEquityInfo();
    }

    private void onEquityChanged(Double equity) {
        updateEquityAfterPayment();
    }

    private void onExtraPrincipalChanged(String principal) {
        updateEquityAfterPayment();
    }

    private void onPrincipalPaymentModelChanged(NewPaymentModel model) {
        updatePrincipalAllowed();
    }

    private void onPrincipalAllowedChanged(Boolean isAllowed) {
        updatePrincipalAllowed();
    }

    private void onPrincipalSelectedChanged(Boolean isAllowed) {
        updateCustomAmountText();
    }

    private void onEscrowPaymentModelChanged(NewPaymentModel model) {
        updateEscrowAllowed();
    }

    private void onEscrowAllowedChanged(Boolean isAllowed) {
        updateEscrowAllowed();
    }

    private void onSelectionChanged(Boolean selected) {
        updateCustomAmountVisible();
    }

    private void onEscrowSelectedChanged(Boolean selected) {
        updateCustomAmountVisible();
    }

     private void onCustomAmountStateChanged(Boolean state) {
        updateCustomAmountVisible();
     }

    private void onEscrowSelectedForText(Boolean selected) {
        updateCustomAmountText();
    }

    void sendAddToEveryPaymentEvent() {
        // The activity name joins the session's messages with a fixed suffix for this button.
        final String additionName = session.joinMessages() + "_calcextraprincipal_addeverymonth";
        final Loan loan = getLoanIdStore().getLoan().getValue();

        // Activity is recorded only once the loan is loaded, but the event below fires either way.
        if (loan != null) {
            configRepo.recordUserActivity(new UserActivityEvent(loan.getPortfolioId(), loan.getLoanId(), additionName, "Payments", null));
        }

        addToEveryPaymentEvent.setValue(new Event<>(null));
    }

    void setAdditionalEscrow(final String value) {
        additionalEscrow.setValue(value);
    }

    void setExtraPrincipal(final String value) {
        extraPrincipal.setValue(value);
    }

    void setCustomPaymentChecked(final boolean value) {
        customPaymentChecked.setValue(value);
    }

    void setPayment(final NewPaymentModel value) {
        payment.setValue(value);
    }

    private void updateCustomAmountVisible() {
        // Once availability is known, the principal option only counts when custom amounts are available.
        if (customAmountAvailable == null || customAmountAvailable.getValue() == null) {
            // Example: principal true, escrow null gives true; both null or false gives false, so
            // the value is never null.
            customAmountVisible.setValue((principalSelectable.getValue() != null && principalSelectable.getValue()) || (escrowSelectable.getValue() != null && escrowSelectable.getValue()));
        } else {
            // Example: available false, principal true, escrow false gives false; available false
            // with escrow true still gives true.
            customAmountVisible.setValue((customAmountAvailable.getValue() && principalSelectable.getValue() != null && principalSelectable.getValue()) || (escrowSelectable.getValue() != null && escrowSelectable.getValue()));
        }
    }

    private void updateAdditionalToggle() {
        // True only when both principalEnabled and escrowEnabled are true; a null or false in
        // either gives false.
        if (principalEnabled.getValue() != null && principalEnabled.getValue() && escrowEnabled.getValue() != null && escrowEnabled.getValue()) {
            additionalAmountChecked.setValue(true);
        } else {
            additionalAmountChecked.setValue(false);
        }
    }

    private void onEnabledSelectionChanged(Boolean allowed) {
        updateCustomAmountAllowed();
    }

    private void updateCustomAmountAllowed() {
        // Null in either flag counts as false, so the divider stays hidden until both are known
        // and true.
        customAmountAllowed.setValue(principalSelectable.getValue() != null && escrowSelectable.getValue() != null && principalSelectable.getValue() && escrowSelectable.getValue());
    }

    private void updateEquityAfterPayment() {
        // Before the first equity value arrives, equityAfterPayment stays unset.
        if (currentEquity.getValue() == null) {
            return;
        }

        // An empty or null extra principal leaves the previous after-payment figure in place
        // instead of clearing it.
        if (!TextUtils.isEmpty(extraPrincipal.getValue())) {
            // Double.parseDouble throws NumberFormatException on text that is not a number, such
            // as "1,200".
            double parsedPrincipal = extraPrincipal.getValue() == null ? 0d : Double.parseDouble(extraPrincipal.getValue());
            // Example: current equity 50000 and extra principal "1200" give 51200.
            equityAfterPayment.setValue(currentEquity.getValue() + parsedPrincipal);
        }
    }

    private void onEscrowCheckedChanged(Boolean selected) {
        updateCustomAmountAllowed();
    }

    private void updateEquityInfo() {
        PropertyDetails propertyDetails = getLoanIdStore().getPropertyDetails().getValue();
        LoanDetails loanDetails = getLoanIdStore().getLoanDetails().getValue();
        Boolean customEnabled = getCalculatorReady().getValue();

        // If any input is missing or the calculator is not ready, the last EquityInfo is kept and
        // no recompute is triggered.
        if (propertyDetails != null && loanDetails != null && customEnabled != null && customEnabled) {
            // Equity is computed from the loan's unpaid balance and the property's automated
            // valuation amount.
            equityInfo.setValue(new EquityInfo(loanDetails.getUpbAmount(), propertyDetails.getAvm().getAvmValueAmount()));
        }
    }

    private void updateEscrowAllowed() {
        final Boolean escrowAllowed = escrowPaymentAllowed.getValue();
        final NewPaymentModel payment = this.payment.getValue();

        // Once availability has been set, the payment's additional-payment flag is not consulted.
        if (customAmountAvailable.getValue() != null && escrowAllowed != null && payment != null) {
            escrowSelectable.setValue(escrowAllowed);
        } else if (escrowAllowed != null && payment != null) {
            // Example: escrow allowed true but payment.isAdditionalPaymentAllowed() false gives
            // false; with either input null nothing is emitted.
            escrowSelectable.setValue(escrowAllowed && payment.isAdditionalPaymentAllowed());
        }
    }

    private void onAdditionalToggleChanged(Boolean needToUnderstand) {
        updateAdditionalToggle();
    }

    private void updatePrincipalAllowed() {
        final Boolean principalAllowed = principalPaymentAllowed.getValue();
        final NewPaymentModel payment = this.payment.getValue();

        // Once availability has been set, only principalAllowed decides, so a payment that forbids
        // additional amounts no longer hides principal.
        if (customAmountAvailable.getValue() != null && principalAllowed != null && payment != null) {
            principalSelectable.setValue(principalAllowed);
        } else if (principalAllowed != null && payment != null) {
            // Example: principalAllowed true and additional payment allowed true give true; false
            // in either gives false.
            principalSelectable.setValue(principalAllowed && payment.isAdditionalPaymentAllowed());
        }
    }

    private void updateCustomAmountText() {
        final Boolean principalSelected = this.principalSelectable.getValue();
        final Boolean escrowSelected = this.escrowSelectable.getValue();

        // Waits until both flags are known, so the text never reflects a half-computed state.
        if (principalSelected == null || escrowSelected == null) {
            return;
        }

        String principalText = ResourceAccessor.getString2(StringResources.bklib_principal);
        String escrowText = ResourceAccessor.getString2(StringResources.bklib_payment_confirm_custom_amount_escrow);

        // Both selectable: the two labels are joined through the "or" format before the prefix is
        // added.
        if (principalSelected && escrowSelected) {
            principalText = ResourceAccessor.getFormattedString(StringResources.bklib_payment_confirm_custom_amount_or, principalText, escrowText);
        } else if (!principalSelected) {
            // Neither selectable: returns without emitting, so the previous info text stays.
            if (!escrowSelected) {
                return;
            }

            principalText = escrowText;
        }

        // Principal alone keeps the principal label, escrow alone uses the escrow label, and
        // either result is wrapped in the prefix format.
        customAmountInfo.setValue(ResourceAccessor.getFormattedString(StringResources.bklib_payment_confirm_custom_amount_prefix, principalText));
    }

    private void onExtraPrincipalToggled(Boolean toggledOn) {
        updateAdditionalToggle();
    }

    /**
     * Availability only takes effect in updateEscrowAllowed and updatePrincipalAllowed on the next
     * payment or allowed-flag change, though visibility recomputes at once.
     */
    public void setCustomAmountAvailable(final Boolean value) {
        customAmountAvailable.setValue(value);
    }
}
