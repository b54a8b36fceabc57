/*
 * Turns a bill list and the loan's payment eligibility into LiveData for BillView: which bill rows
 * exist and their amounts, which rows are enabled, which bill is selected, and the
 * number-of-payments options. Eligibility feeds amtChangeScheduled, which together with
 * eligibility feeds skipAllowed, which gates the enabled flags of the current, prior and total
 * rows. For each bill type the last picked payment count and its spinner index are stored
 * separately. selectedPaymentCount and selectedPaymentIndex re-read them whenever the selection or
 * a stored value changes, so returning to a type restores its earlier pick. The skip-payment flow
 * is packaged once as a SubmitViewModel on uiState.
 */
package com.valdatro.lsd.bklibrary.pay.cards.bill;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.valdatro.lsd.bklibrary.StringResources;
import com.valdatro.lsd.bklibrary.main.LoanViewModel;
import com.valdatro.lsd.bklibrary.main.ResourceAccessor;
import com.valdatro.lsd.bklibrary.model.closed.loan.Loan;
import com.valdatro.lsd.bklibrary.model.closed.payment.PaymentBill;
import com.valdatro.lsd.bklibrary.model.closed.payment.PaymentEligibility;
import com.valdatro.lsd.bklibrary.model.open.config.FeatureId;
import com.valdatro.lsd.bklibrary.pay.PaymentViewModel;
import com.valdatro.lsd.bklibrary.pay.model.SelectableBill;
import com.valdatro.lsd.bklibrary.util.BklibDate;
import com.valdatro.lsd.bklibrary.util.LoanFormatUtils;
import com.valdatro.lsd.bklibrary.util.SubmitViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BillViewModel extends LoanViewModel {

    final LiveData<Boolean> paymentAllowed;
    final LiveData<Boolean> hasBills;
    final LiveData<Boolean> autoPayAllowed;
    final LiveData<Boolean> principalOnlyAllowed;
    /**
     * These three flags are recomputed from their sources but only once the bill they describe is
     * non-null, so they stay unset until bills arrive.
     */
    final MediatorLiveData<Boolean> currentEnabled = new MediatorLiveData<>();
    final MediatorLiveData<Boolean> priorEnabled = new MediatorLiveData<>();
    final MediatorLiveData<Boolean> totalEnabled = new MediatorLiveData<>();
    final MutableLiveData<PaymentBill> currentBill = new MutableLiveData<>();
    final MutableLiveData<PaymentBill> priorBill = new MutableLiveData<>();
    final MutableLiveData<PaymentBill> totalBill = new MutableLiveData<>();
    /**
     * Set instead of currentBill and currentAmount when the current bill's payment amount is zero.
     */
    final MutableLiveData<Double> currentZeroAmount = new MutableLiveData<>();
    final MutableLiveData<Double> currentAmount = new MutableLiveData<>();
    final MutableLiveData<Double> priorAmount = new MutableLiveData<>();
    final MutableLiveData<Double> totalAmount = new MutableLiveData<>();
    final MutableLiveData<String> currentBillInfo = new MutableLiveData<>();
    final MutableLiveData<String> nextBillInfo = new MutableLiveData<>();
    final MutableLiveData<PaymentBill> selectedBill = new MutableLiveData<>();
    final MediatorLiveData<Integer> selectedPaymentCount;
    final MediatorLiveData<List<Integer>> paymentCounts;
    final MediatorLiveData<Integer> selectedPaymentIndex;
    MediatorLiveData<SubmitViewModel> uiState = new MediatorLiveData<>();
    /**
     * True only when eligibility exists, its max apply payment count is 0 and its
     * amount-change-scheduled indicator is true.
     */
    private final MediatorLiveData<Boolean> amtChangeScheduled = new MediatorLiveData<>();
    private final MediatorLiveData<Boolean> skipAllowed = new MediatorLiveData<>();
    /**
     * Per-type memory of the chosen count and its spinner index. These values are written only by
     * selectPaymentCount.
     */
    private final MutableLiveData<Integer> currentSelectedCount = new MutableLiveData<>();
    private final MutableLiveData<Integer> priorSelectedCount = new MutableLiveData<>();
    private final MutableLiveData<Integer> totalSelectedCount = new MutableLiveData<>();
    private final MutableLiveData<List<SelectableBill>> bills = new MutableLiveData<>();
    private final MutableLiveData<Integer> currentIndex = new MutableLiveData<>();
    private final MutableLiveData<Integer> priorIndex = new MutableLiveData<>();
    private final MutableLiveData<Integer> totalIndex = new MutableLiveData<>();
    /**
     * Both default to 0 until a bill's bounds are applied. Each setter republishes paymentCounts.
     */
    private int minPaymentsCount;
    private int maxPaymentsCount;


    public BillViewModel() {

        // Transformations.map runs applyBills only while hasBills has an active observer, so the
        // bill, amount and selection values below are published only while BillView observes
        // hasBills.
        hasBills = Transformations.map(bills, lst -> applyBills(lst));

        PaymentViewModel paymentViewModel = new PaymentViewModel(getLoanIdStore().getLoanDetails());
        paymentAllowed = paymentViewModel.isSkipPaymentEnabled();
        LiveData<String> contentTitle = paymentViewModel.getSkipPaymentContent();
        LiveData<Map<String, String>> contactNumbers = getContactNumbers();
        LiveData<String> contentMsg = paymentViewModel.getSkipPaymentMessage();
        autoPayAllowed = paymentViewModel.isTotalNPaymentsDueRequired();
        LiveData<Loan> loan = getLoanIdStore().getLoan();
        // Each non-null loan is swapped for a data source from configRepo. A null loan yields an
        // empty MutableLiveData.
        LiveData paymentDataSource = Transformations.switchMap(loan, v -> toPaymentDataSource(v));

        // currentEnabled also watches totalBill because its rule compares the current total with
        // the total bill's total.
        currentEnabled.addSource(skipAllowed, this::onSkipChangedForCurrent);
        currentEnabled.addSource(currentBill, this::onCurrentBillChanged);
        currentEnabled.addSource(totalBill, this::onTotalBillChanged);

        priorEnabled.addSource(skipAllowed, this::onSkipChangedForPrior);
        priorEnabled.addSource(priorBill, this::onPriorBillChanged);

        totalEnabled.addSource(skipAllowed, this::onSkipChangedForTotal);
        totalEnabled.addSource(totalBill, this::onTotalBillForTotal);

        amtChangeScheduled.addSource(getLoanIdStore().getPaymentEligibility(), this::onEligibilityChangedForAmt);
        // skipAllowed listens to eligibility directly and also to amtChangeScheduled, because it
        // reads both. Whichever of the two updates first, the later recompute sees both new
        // values.
        skipAllowed.addSource(getLoanIdStore().getPaymentEligibility(), this::onEligibilityChangedForSkip);

        skipAllowed.addSource(amtChangeScheduled, this::onAmtChangeChanged);
        principalOnlyAllowed = Transformations.map(getLoanIdStore().getPaymentEligibility(),
                eligibility -> eligibility == null ? null : eligibility.getPrincipalOnlyPaymentAllowedIndicator());

        // Built once, so the SubmitViewModel and its LiveData inputs live as long as this view
        // model.
        uiState.setValue(new SubmitViewModel(
                contentTitle,
                contentMsg,
                contactNumbers,
                "contactNumberBusinessDays1",
                "phoneNumber3",
                paymentDataSource,
                paymentViewModel.modalContent(FeatureId.SKIPPMT)
        ));

        selectedPaymentIndex = new MediatorLiveData<>();
        selectedPaymentIndex.addSource(currentBill, this::onBillForIndexChanged);
        selectedPaymentIndex.addSource(totalIndex, this::onTotalIndexChanged);
        selectedPaymentIndex.addSource(currentIndex, this::onCurrentIndexChanged);
        selectedPaymentIndex.addSource(priorIndex, this::onPriorIndexChanged);

        paymentCounts = new MediatorLiveData<>();

        selectedPaymentCount = new MediatorLiveData<>();
        selectedPaymentCount.addSource(currentBill, this::onBillForCountChanged);
        selectedPaymentCount.addSource(currentSelectedCount, this::onCurrentCountChanged);
        selectedPaymentCount.addSource(priorSelectedCount, this::onPriorCountChanged);
        selectedPaymentCount.addSource(totalSelectedCount, this::onTotalCountChanged);

        // Every type's index starts at 0, the first spinner entry, until selectPaymentCount
        // records a pick.
        totalIndex.setValue(0);
        currentIndex.setValue(0);
        priorIndex.setValue(0);
    }

    private void onSkipChangedForCurrent(Boolean skip) {
        updateCurrentEnabled();
    }

    private LiveData toPaymentDataSource(Loan loan) {
        if (loan == null) return new MutableLiveData<Object>();
        return configRepo.cancelLoanRequest(loan);
    }

    private void onBillForIndexChanged(PaymentBill paymentBill) {
        updateSelectedIndex();
    }

    private void onTotalIndexChanged(Integer integer) {
        updateSelectedIndex();
    }

    private void onCurrentIndexChanged(Integer integer) {
        updateSelectedIndex();
    }

    private void onPriorIndexChanged(Integer integer) {
        updateSelectedIndex();
    }

    private void onBillForCountChanged(PaymentBill paymentBill) {
        updateSelectedCount();
    }

    private void onCurrentCountChanged(Integer integer) {
        updateSelectedCount();
    }

    private void onPriorCountChanged(Integer integer) {
        updateSelectedCount();
    }

    private void onCurrentBillChanged(PaymentBill paymentBill) {
        updateCurrentEnabled();
    }

    private void onTotalCountChanged(Integer integer) {
        updateSelectedCount();
    }

    private void onTotalBillChanged(PaymentBill paymentBill) {
        updateCurrentEnabled();
    }

    private void onSkipChangedForPrior(Boolean skip) {
        updatePriorEnabled();
    }

    private void onPriorBillChanged(PaymentBill paymentBill) {
        updatePriorEnabled();
    }

    private void onSkipChangedForTotal(Boolean skip) {
        updateTotalEnabled();
    }

    private void onTotalBillForTotal(PaymentBill paymentBill) {
        updateTotalEnabled();
    }

    private void onEligibilityChangedForAmt(PaymentEligibility eligibility) {
        updateAmtChangeAllowed();
    }

    private void onEligibilityChangedForSkip(PaymentEligibility eligibility) {
        updateSkipAllowed();
    }

    /**
     * Enabled only when skip is known to be disallowed, an amount change is scheduled, the current
     * payment is positive, and its total differs from the total bill's. For example, skipAllowed
     * false, amtChangeScheduled true, a payment of 120 and totals of 120 versus 480 give true. A
     * null skipAllowed gives false.
     */
    private void updateCurrentEnabled() {
        PaymentBill current = currentBill.getValue();
        PaymentBill total = totalBill.getValue();
        if (current == null || total == null) return;

        currentEnabled.setValue(
                Boolean.FALSE.equals(skipAllowed.getValue())
                        && Boolean.TRUE.equals(amtChangeScheduled.getValue())
                        && current.getBillPaymentAmount() > 0 &&
                        current.getBillTotalPaymentAmount() != total.getBillTotalPaymentAmount());
    }

    /**
     * The list runs from min to max inclusive, so min 2 and max 4 give [2, 3, 4]. Because
     * setMaxPayments runs before setMinPayments, the first emission uses the previous min. From
     * the initial state, max 3 first publishes [0, 1, 2, 3], then min 1 publishes [1, 2, 3].
     */
    private void updatePaymentOptions() {
        ArrayList<Integer> options = new ArrayList<>();
        if (minPaymentsCount > maxPaymentsCount) {
            // min > max defaults to 1
            options.add(new Integer(1));
        } else {
            for (int i = minPaymentsCount; i <= maxPaymentsCount; i++) {
                options.add(i);
            }
        }

        paymentCounts.setValue(options);
    }

    /**
     * Skip is allowed only with eligibility present, an amount change scheduled, and a minimum
     * payments-per-transaction count of 0.
     */
    private void updateSkipAllowed() {
        PaymentEligibility eligibility = getLoanIdStore().getPaymentEligibility().getValue();
        Boolean amtChange = amtChangeScheduled.getValue();
        skipAllowed.setValue(eligibility != null &&
                Boolean.TRUE.equals(amtChange) &&
                eligibility.getMinimumPaymentsPerTransactionCount() == 0);
    }

    /**
     * With no selection the index is left unchanged. This runs when currentBill or any per-type
     * index changes and when a bill is selected, and reads the index stored for the selected bill's
     * type.
     */
    private void updateSelectedIndex() {
        PaymentBill bill = selectedBill.getValue();
        if (bill == null) return;
        switch (bill.getBillTypeDescription()) {
            case PriorBill:
                selectedPaymentIndex.setValue(priorIndex.getValue());
                break;
            case CurrentBill:
                selectedPaymentIndex.setValue(currentIndex.getValue());
                break;
            case TotalPaymentBill:
                selectedPaymentIndex.setValue(totalIndex.getValue());
                break;
        }
    }

    private void updateAmtChangeAllowed() {
        PaymentEligibility eligibility = getLoanIdStore().getPaymentEligibility().getValue();
        amtChangeScheduled.setValue(
                eligibility != null &&
                        eligibility.getMaxApplyPaymentCount() == 0 &&
                        Boolean.TRUE.equals(eligibility.getPaymentAmtChangeScheduledIndicator()));
    }

    /**
     * Mirrors updateSelectedIndex for counts. A type never picked yields null, which BillView's
     * notifyPaymentsChanged ignores.
     */
    private void updateSelectedCount() {
        PaymentBill bill = selectedBill.getValue();
        if (bill == null) return;
        switch (bill.getBillTypeDescription()) {
            case PriorBill:
                selectedPaymentCount.setValue(priorSelectedCount.getValue());
                break;
            case CurrentBill:
                selectedPaymentCount.setValue(currentSelectedCount.getValue());
                break;
            case TotalPaymentBill:
                selectedPaymentCount.setValue(totalSelectedCount.getValue());
                break;
        }
    }

    /**
     * Null skipAllowed counts as not false, so the row stays disabled until skip eligibility is
     * computed. A zero or negative amount also disables it.
     */
    private void updatePriorEnabled() {
        PaymentBill prior = priorBill.getValue();
        if (prior == null) return;
        priorEnabled.setValue(Boolean.FALSE.equals(skipAllowed.getValue()) && prior.getBillPaymentAmount() > 0);
    }

    private void updateTotalEnabled() {
        PaymentBill total = totalBill.getValue();
        if (total == null) return;
        totalEnabled.setValue(Boolean.FALSE.equals(skipAllowed.getValue()) && total.getBillPaymentAmount() > 0);
    }

    /**
     * Returns null for a null list, which leaves the rows untouched. Otherwise each bill is
     * published under its type, and a type missing from the list keeps its earlier value.
     */
    private Boolean applyBills(List<SelectableBill> lst) {
        if (lst == null) return null;
        PaymentBill selectedBill = null;
        for (SelectableBill bill : lst) {
            switch (bill.getBill().getBillTypeDescription()) {
                case PriorBill:
                    priorBill.setValue(bill.getBill());
                    priorAmount.setValue(bill.getBill().getBillPaymentAmount());
                    break;
                case CurrentBill:
                    // A zero current amount is published on its own, without the current bill
                    if (((double) bill.getBill().getBillPaymentAmount()) == 0) {
                        currentZeroAmount.setValue(bill.getBill().getBillPaymentAmount());
                    } else {
                        currentBill.setValue(bill.getBill());
                        currentAmount.setValue(bill.getBill().getBillPaymentAmount());
                    }
                    break;
                case TotalPaymentBill:
                    totalBill.setValue(bill.getBill());
                    totalAmount.setValue(bill.getBill().getBillPaymentAmount());
                    break;
            }
            // If several bills are flagged selected, the last one wins and its bounds are applied.
            if (bill.isSelected()) {
                selectedBill = bill.getBill();
                setMaxPayments(selectedBill.getMaximumPaymentsPerTransactionCount());
                setMinPayments(selectedBill.getMinimumPaymentsPerTransactionCount());
            }
        }

        // Compared by reference and set only on change, so republishing the same selection does
        // not rerun BillView's updateBillSelection, which would reset the spinner. If no bill is
        // flagged, the selection becomes null.
        if (this.selectedBill.getValue() != selectedBill) {
            this.selectedBill.setValue(selectedBill);
        }

        // An empty list yields false, so BillView's setViewEnabled receives false.
        return !lst.isEmpty();
    }

    private void onAmtChangeChanged(Boolean amtChange) {
        updateSkipAllowed();
    }

    /**
     * Null bounds are ignored, keeping the previous value and the current options.
     */
    void setMaxPayments(Integer max) {
        if (max != null) {
            maxPaymentsCount = max;
            updatePaymentOptions();
        }
    }

    void setMinPayments(Integer min) {
        if (min != null) {
            // The minimum is raised to at least 1, so min 0 becomes 1.
            minPaymentsCount = Math.max(1, min);
            updatePaymentOptions();
        }
    }

    /**
     * The count is searched for in the current options, and its first match sets both count and
     * index for the selected bill's type. With counts [2, 3, 4], choosing 3 stores index 1. A
     * count not in the list, or no selection, changes nothing.
     */
    void selectPaymentCount(Integer numSelected) {
        List<Integer> counts = paymentCounts.getValue();
        PaymentBill selected = selectedBill.getValue();
        if (selected == null || counts == null) return;

        for (int i = 0; i < counts.size(); i++) {
            if (counts.get(i).equals(numSelected)) {
                switch (selected.getBillTypeDescription()) {
                    case PriorBill:
                        priorSelectedCount.setValue(numSelected);
                        priorIndex.setValue(i);
                        break;
                    case CurrentBill:
                        currentSelectedCount.setValue(numSelected);
                        currentIndex.setValue(i);
                        break;
                    case TotalPaymentBill:
                        totalSelectedCount.setValue(numSelected);
                        totalIndex.setValue(i);
                        break;
                }
                break;
            }
        }
    }

    void setBills(List<SelectableBill> bills) {
        this.bills.setValue(bills);
    }

    void setPaymentDueDate(String dueDate) {
        if (dueDate != null) {
            BklibDate localDueDate = BklibDate.parse(dueDate);
            BklibDate now = BklibDate.now();
            // A negative day difference picks the past-due wording for the current bill; otherwise
            // the regular wording is used. The next-bill text always gets the formatted date.
            if (now.difference(localDueDate).getDays() < 0) {
                currentBillInfo.setValue(
                        ResourceAccessor.getFormattedString(StringResources.bklib_payment_current_bill_info_past
                                , LoanFormatUtils.formatDateShortMonth(dueDate)));
            } else {
                currentBillInfo.setValue(
                        ResourceAccessor.getFormattedString(StringResources.bklib_payment_current_bill_info,
                                LoanFormatUtils.formatDateShortMonth(dueDate)));
            }
            nextBillInfo.setValue(
                    ResourceAccessor.getFormattedString(StringResources.bklib_payment_next_bill_info,
                            LoanFormatUtils.formatDateShortMonth(dueDate)));
        } else {
            // Without a due date only the current-bill text is set, to the overdue message, and
            // nextBillInfo keeps its previous value.
            currentBillInfo.setValue(
                    ResourceAccessor.getString(StringResources.bklib_payment_current_bill_info_overdue));
        }
    }

    /**
     * Null selects the other-amount option. The min/max bounds and the count options stay as the
     * previous bill left them. A bill hands on its type's own index and count once its options are
     * listed, so switching back to a type restores its earlier pick.
     */
    void setSelectedBill(PaymentBill bill) {
        // setValue notifies observers synchronously, so BillView redraws the checkboxes and resets
        // its spinner before the new bounds republish paymentCounts.
        selectedBill.setValue(bill);

        if (bill != null) {
            setMaxPayments(bill.getMaximumPaymentsPerTransactionCount());
            setMinPayments(bill.getMinimumPaymentsPerTransactionCount());
            updateSelectedIndex();
            updateSelectedCount();
        }
    }
}
