package com.ralravia.lsd.registration.support;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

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
    private final MutableLiveData<RegistrationEligibilityRequest> eligibilityRequest = new MutableLiveData<>();

    private final MutableLiveData<String> taxIdentifier = new MutableLiveData<>();
    private final MutableLiveData<String> lastName = new MutableLiveData<>();
    private final MutableLiveData<String> email = new MutableLiveData<>();
    private final MutableLiveData<String> birthDate = new MutableLiveData<>();

    private final MutableLiveData<List<LoanInfo>> loans = new MutableLiveData<>();
    private final MutableLiveData<LoanInfo> selectedLoan = new MutableLiveData<>();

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
    public MutableLiveData<String> getEmail() {
        return email;
    }

    public String getTaxIdentifier() {
        return taxIdentifier.getValue();
    }

    public void selectLoan(final LoanInfo loanInfo) {
        selectedLoan.setValue(loanInfo);
    }

    public void setBirthDate(final String birthDate) {
        this.birthDate.setValue(birthDate);
    }

    public void setLastName(final String lastName) {
        this.lastName.setValue(lastName);
    }

    public void setEligibilityRequest(final RegistrationEligibilityRequest eligibilityRequest) {
        this.eligibilityRequest.setValue(eligibilityRequest);
    }

    public void setEmail(final String email) {
        this.email.setValue(email);
    }

    public void setTaxIdentifier(final String taxIdentifier) {
        this.taxIdentifier.setValue(taxIdentifier);
    }
}
