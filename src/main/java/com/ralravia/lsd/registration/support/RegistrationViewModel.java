package com.ralravia.lsd.registration.support;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.s;

import com.valdatro.lsd.bklibrary.model.open.loan.LoanInfo;
import com.valdatro.lsd.bklibrary.model.open.registration.RegistrationEligibilityRequest;
import com.ralravia.lsd.main.BaseViewModel;

import java.util.List;

/**
 * Holds the user's registration input across the step fragments.
 */
public class RegistrationViewModel extends BaseViewModel {

    /**
     * Set to null by navigateToAccountInUse in RegistrationStepFragment.
     */
    private final s<RegistrationEligibilityRequest> eligibilityRequest = new s<>();

    private final s<String> taxIdentifier = new s<>();
    private final s<String> lastName = new s<>();
    private final s<String> email = new s<>();
    private final s<String> birthDate = new s<>();

    private final s<List<LoanInfo>> loans = new s<>();
    private final s<LoanInfo> selectedLoan = new s<>();

    public final LiveData<Boolean> mfaEnabled;


    /**
     * A private MfaOptionsViewModel is built only to reuse its mfaEnabled mapping; only that
     * LiveData is kept.
     */
    public RegistrationViewModel() {
        MfaOptionsViewModel mfaOptionsViewModel = new MfaOptionsViewModel();
        mfaEnabled = mfaOptionsViewModel.mfaEnabled;
    }

    public LiveData<List<LoanInfo>> getLoans() {
        return loans;
    }

    public String getLastName() {
        return lastName.getValue();
    }

    public LiveData<RegistrationEligibilityRequest> getEligibilityRequest() {
        return eligibilityRequest;
    }

    /**
     * Unlike the other getters, this returns the holder itself rather than its current value.
     */
    public s<String> getEmail() {
        return email;
    }

    public String getTaxIdentifier() {
        return taxIdentifier.getValue();
    }

    public void selectLoan(final LoanInfo loanInfo) {
        selectedLoan.n(loanInfo);
    }

    public void setBirthDate(final String birthDate) {
        this.birthDate.n(birthDate);
    }

    public void setLastName(final String lastName) {
        this.lastName.n(lastName);
    }

    public void setEligibilityRequest(final RegistrationEligibilityRequest eligibilityRequest) {
        this.eligibilityRequest.n(eligibilityRequest);
    }

    public void setEmail(final String email) {
        this.email.n(email);
    }

    public void setTaxIdentifier(final String taxIdentifier) {
        this.taxIdentifier.n(taxIdentifier);
    }
}
