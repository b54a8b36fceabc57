/*
 * Keeps the list of bills a user can choose from and which one is selected, and publishes that
 * list through LiveData after each change. loadBills rebuilds the list from a PaymentEligibility
 * and picks a default; selectBill and updateSelectedMinPaymentsCount then modify entries in place.
 * Each publish hands observers the same mutable list instance rather than a copy, and
 * LiveData.setValue must run on the main thread.
 */
package com.valdatro.lsd.bklibrary.pay.model;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.valdatro.lsd.bklibrary.model.closed.payment.PaymentBill;
import com.valdatro.lsd.bklibrary.model.closed.payment.PaymentEligibility;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Maintains the state of the available PaymentBills and the currently selected bill, provides
 * updates via LiveData.
 */
public class PaymentBillSelector {
    private final MutableLiveData<List<SelectableBill>> liveBills = new MutableLiveData<>();
    private final List<SelectableBill> bills = new ArrayList<>();

    private void publish() {
        // Publishes the internal list itself, so observers see later in-place changes even before
        // the next publish.
        liveBills.setValue(bills);
    }

    public LiveData<List<SelectableBill>> getLiveBills() {
        return liveBills;
    }

    public SelectableBill getSelectedBill() {
        SelectableBill selectedBill = null;
        for (SelectableBill bill : this.bills) {
            if (bill.isSelected()) {
                selectedBill = bill;
                break;
            }
        }
        return selectedBill;
    }

    public void loadBills(PaymentEligibility paymentEligibility) {
        // A null bill list leaves the selector empty, and the empty list is still published.
        bills.clear();

        List<PaymentBill> paymentBills = paymentEligibility.getPaymentBills();
        if (paymentBills != null) {
            SelectableBill currentBill = null;
            SelectableBill totalPaymentBill = null;
            SelectableBill priorBill = null;
            for (PaymentBill bill : paymentBills) {
                SelectableBill selectableBill = new SelectableBill(bill);
                switch (bill.getBillTypeDescription()) {
                    case CurrentBill:
                        // If several bills share a type, only the last one of that type is
                        // remembered here.
                        currentBill = selectableBill;
                        break;
                    case TotalPaymentBill:
                        totalPaymentBill = selectableBill;
                        break;
                    case PriorBill:
                        priorBill = selectableBill;
                        break;
                }
                bills.add(selectableBill);
            }
            // When exactly a current bill and a total payment bill arrive, the current bill is
            // dropped and only the total remains.
            if (bills.size() == 2 && currentBill != null && totalPaymentBill != null) {
                bills.remove(currentBill);
            }
            // A prior bill is selected whenever present, and the list is then left unsorted;
            // otherwise the list is sorted by bill type and its first entry is selected.
            if (priorBill != null) {
                selectBill(priorBill.getBill());
            } else {
                Collections.sort(bills, BillTypeComparator.INSTANCE);
                if (!bills.isEmpty()) {
                    selectBill(bills.get(0).getBill());
                }
            }
        }
        publish();
    }

    /* Sets the given bill as the selected bill. Deselects the previously selected bill (if any). Publishes
     * changes via LiveData. No-ops if the same bill was already selected. */
    public void selectBill(PaymentBill selectedBill) {
        for (SelectableBill bill : this.bills) {
            // Matches by reference, so passing a different but equal PaymentBill deselects every
            // entry.
            if (bill.getBill() == selectedBill) {
                if (bill.isSelected()) {
                    return;
                }
                bill.setSelected(true);
            } else {
                bill.setSelected(false);
            }
        }
        publish();
    }

    /* Updates the selected bill's minimum payments count. Publishes LiveData update if the count changed. */
    public void updateSelectedMinPaymentsCount(int count) {
        // Only the first selected entry is updated; nothing is published when no bill is selected
        // or the count is unchanged.
        for (SelectableBill bill : bills) {
            if (bill.isSelected()) {
                if (bill.getMinPaymentsCount() != count) {
                    bill.setMinPaymentsCount(count);
                    publish();
                }
                break;
            }
        }
    }
}
