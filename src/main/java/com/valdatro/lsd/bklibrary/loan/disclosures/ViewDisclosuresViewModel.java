/*
 * Works out whether a fee disclosure and a state disclosure exist for the current loan, and
 * exposes each as a Boolean LiveData. Both flags are recomputed whenever the loan or its details
 * change, and each recomputation needs both values. A recomputation also refreshes the state-code
 * suffix and the disclosure titles. The text getters then use that suffix to look up the
 * disclosure on demand.
 */
package com.valdatro.lsd.bklibrary.loan.disclosures;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.valdatro.lsd.bklibrary.loan.LoanFeatureViewModel;
import com.valdatro.lsd.bklibrary.main.LoanViewModel;
import com.valdatro.lsd.bklibrary.model.closed.loan.Loan;
import com.valdatro.lsd.bklibrary.model.closed.loan.LoanDetails;

public class ViewDisclosuresViewModel extends LoanViewModel {

    /**
     * Disclosure titles, written by the update methods and passed as the detail screen's title;
     * null until the first update where both sources have values.
     */
    public String feeUrl;
    public String stateUrl;

    /**
     * Each flag is fed by both the loan and loan-details sources, so it changes whenever either of
     * them does.
     */
    final MediatorLiveData<Boolean> stateAvailable = new MediatorLiveData<>();
    final MediatorLiveData<Boolean> feeAvailable = new MediatorLiveData<>();
    /**
     * Field initializers run before the constructor body, so these sources already exist when
     * addSource is called.
     */
    final LoanFeatureViewModel disclosureRepository = new LoanFeatureViewModel(getLoanIdStore().getLoanDetails());
    final LiveData<LoanDetails> loanDetails = getLoanIdStore().getLoanDetails();
    final LiveData<Loan> loan = getLoanIdStore().getLoan();

    /**
     * Shared by both update methods and both getters; it stays null until an update has run with a
     * loan present.
     */
    private String stateSuffix;
    public ViewDisclosuresViewModel() {
        // A MediatorLiveData only listens to its sources while it has an active observer, so the
        // flags are only computed while the fragment's view is observing them.
        stateAvailable.addSource(loanDetails, this::onStateDetailsUpdated);
        stateAvailable.addSource(loan, this::onStateLoanUpdated);
        feeAvailable.addSource(loanDetails, this::onFeeDetailsUpdated);
        feeAvailable.addSource(loan, this::onFeeLoanUpdated);
    }

    private void onFeeLoanUpdated(Loan loanData) {
        updateFeeDisclosure();
    }

    private void updateFeeDisclosure() {
        // Does nothing until both values are present; the flag keeps its last value, or stays
        // unset if none was ever computed.
        if (loanDetails != null && loanDetails.getValue() != null && loan != null && loan.getValue() != null) {
            // A state code of "TX" gives the suffix "_TX".
            stateSuffix = "_" + loan.getValue().getPropertyAddress().getStateCode();
            feeUrl = disclosureRepository.getFeeDisclosureTitle(loanDetails.getValue());
            // Available simply means the lookup with this suffix returned a non-null value.
            boolean feeUrlAvailable = disclosureRepository.getFeeDisclosure(loanDetails.getValue(),stateSuffix) != null;
            feeAvailable.setValue(feeUrlAvailable);
        }
    }

    private void updateStateDisclosure() {
        if (loanDetails != null && loanDetails.getValue() != null && loan != null && loan.getValue() != null) {
            stateSuffix = "_" + loan.getValue().getPropertyAddress().getStateCode();
            stateUrl = disclosureRepository.getStatementDisclosureTitle(loanDetails.getValue());
            // Same rule as the fee flag, using the statement disclosure lookups.
            boolean stateUrlAvailable = disclosureRepository.getStatementDisclosure(loanDetails.getValue(),stateSuffix) != null;
            stateAvailable.setValue(stateUrlAvailable);
        }
    }

    private void onStateDetailsUpdated(LoanDetails loanDetails) {
        updateStateDisclosure();
    }

    private void onStateLoanUpdated(Loan loan) {
        updateStateDisclosure();
    }

    private void onFeeDetailsUpdated(LoanDetails loanDetails) {
        updateFeeDisclosure();
    }

    /**
     * Looks up the disclosure again using the current details and the last stored suffix; it is
     * not cached.
     */
    public String getFeeDisclosure() {
        return disclosureRepository.getFeeDisclosure(loanDetails.getValue(), stateSuffix);
    }

    public String getStateDisclosure() {
        return disclosureRepository.getStatementDisclosure(loanDetails.getValue(), stateSuffix);
    }

}
