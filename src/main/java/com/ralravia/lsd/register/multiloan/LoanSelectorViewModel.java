package com.ralravia.lsd.register.multiloan;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.valdatro.lsd.bklibrary.model.open.loan.LoanInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;

public class LoanSelectorViewModel extends ViewModel {

    /**
     * Holds header rows (address only) interleaved with loans, sorted by address.
     */
    public ObservableList<LoanInfo> loans = new ObservableArrayList<>();
    private final MutableLiveData<LoanInfo> selectedLoan = new MutableLiveData<>();

    LiveData<LoanInfo> getSelectedLoan() {
        return selectedLoan;
    }

    /**
     * Groups a list by address and inserts empty LoanInfos that contain the address
     * to be used as headers, then setting the viewmodel's loans list to the new list.
     *
     * @param loans The list of LoanInfos to group, which may be empty or null.
     */
    void groupLoansByAddress(List<LoanInfo> loans) {
        // Null or empty input leaves the current list untouched rather than clearing it.
        if (loans == null || loans.size() < 1) {
            return;
        }

        // Sort list to group them by address to reduce the number of string comparisons
        // required.
        List<LoanInfo> sortedLoans = new ArrayList<>(loans);
        // Sorting a copy leaves the caller's list unchanged. Every address must be non-null.
        Collections.sort(sortedLoans, LoanAddressComparator.INSTANCE);

        // Iterate through the list once and insert a header LoanInfo before the first
        // loan of each address.
        String lastAddress = null;
        for (ListIterator<LoanInfo> iterator = sortedLoans.listIterator(); iterator.hasNext();) {
            LoanInfo loan = iterator.next();
            // Example: [B1, A1, A2] sorts to [A1, A2, B1] and becomes [hA, A1, A2, hB, B1].
            if (!loan.getAddress().equals(lastAddress)) {
                lastAddress = loan.getAddress();
                LoanInfo newLoan = new LoanInfo();
                newLoan.setAddress(lastAddress);
                // move the cursor back one space, then add an object so it occurs before
                // the first loan of this address.
                iterator.previous();
                // After add, the cursor sits after the header, so next() returns this loan again;
                // its address now equals lastAddress, so no second header is added.
                iterator.add(newLoan);
            }
        }

        // Update the viewmodel
        this.loans.clear();
        this.loans.addAll(sortedLoans);
    }

    /**
     * Notify a user's loan has been selected
     *
     * @param selectedLoan a user's selected loan
     */
    void selectLoan(LoanInfo selectedLoan) {
        this.selectedLoan.setValue(selectedLoan);
    }
}
