/*
 * Holds the data entered across registration steps in one activity-scoped view model, mostly as
 * LiveData so step screens can observe it. The setters record values one step at a time, and
 * setRegistrationData restarts from a new eligibility request. MFA availability and the support
 * contact text are derived rather than stored.
 */
package com.ralravia.lsd.registration.support;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.valdatro.lsd.bklibrary.main.ResourceAccessor;
import com.valdatro.lsd.bklibrary.model.open.loan.LoanInfo;
import com.valdatro.lsd.bklibrary.model.open.registration.RegistrationEligibilityRequest;
import com.ralravia.lsd.main.BaseViewModel;
import com.servicemac.servicing.movement.R;

import java.util.List;

public class RegistrationViewModel extends BaseViewModel {

    /**
     * Backs both getEligibilityRequest and getRegistrationStatus, which return the same LiveData.
     */
    private final MutableLiveData<RegistrationEligibilityRequest> eligibilityRequest = new MutableLiveData<>();

    private final MutableLiveData<String> taxIdentifier = new MutableLiveData<>();
    private final MutableLiveData<String> lastName = new MutableLiveData<>();
    private final MutableLiveData<String> requestUuid = new MutableLiveData<>();
    private final MutableLiveData<String> loanNumber = new MutableLiveData<>();
    private final MutableLiveData<String> birthDate = new MutableLiveData<>();

    private final MutableLiveData<List<LoanInfo>> loans = new MutableLiveData<>();
    private final MutableLiveData<LoanInfo> selectedLoan = new MutableLiveData<>();

    /**
     * Plain fields, not LiveData, so setting them notifies no observer.
     */
    private String username;
    private String password;

    public final LiveData<Boolean> mfaEnabled;


    /**
     * Builds its own MfaOptionsViewModel with new and keeps only its mfaEnabled LiveData, which
     * follows that instance's configLiveData.
     */
    public RegistrationViewModel() {
        MfaOptionsViewModel mfaOptionsViewModel = new MfaOptionsViewModel();
        mfaEnabled = mfaOptionsViewModel.mfaEnabled;
    }

    public LiveData<List<LoanInfo>> getLoans() {
        return loans;
    }

    /**
     * Returns the current value, or null if setLastName was never called.
     */
    public String getLastName() {
        return lastName.getValue();
    }

    public LiveData<RegistrationEligibilityRequest> getEligibilityRequest() {
        return eligibilityRequest;
    }

    /**
     * Returned as MutableLiveData, so callers can set it directly as well as through
     * setRequestUuid.
     */
    public MutableLiveData<String> getRequestUuid() {
        return requestUuid;
    }

    /**
     * Kept as the registration's current state; the borrower step stops observing it before it
     * submits again.
     */
    public LiveData<RegistrationEligibilityRequest> getRegistrationStatus() {
        return eligibilityRequest;
    }

    /**
     * Delegates to the inherited getSupportPhone; getContactInfo likewise just returns
     * getContactText.
     */
    public LiveData<String> getContactNumber() {
        return getSupportPhone();
    }

    /** The help text with the support phone number, once the number is known. */
    public LiveData<String> getContactText() {
        // Each call wraps getSupportPhone in a new mapped LiveData; a null phone maps to null
        // instead of to a message without a number.
        return Transformations.map(getSupportPhone(), phone -> phone == null ? null
                : ResourceAccessor.getFormattedString(R.string.registration_help_message, phone));
    }

    public LiveData<String> getContactInfo() {
        return getContactText();
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public String getTaxIdentifier() {
        return taxIdentifier.getValue();
    }

    public void selectLoan(final LoanInfo loanInfo) {
        selectedLoan.setValue(loanInfo);
    }

    /**
     * MutableLiveData.setValue must run on the main thread, and so must every setter here that
     * writes LiveData.
     */
    public void setBirthDate(final String birthDate) {
        this.birthDate.setValue(birthDate);
    }

    public void setLastName(final String lastName) {
        this.lastName.setValue(lastName);
    }

    public void setEligibilityRequest(final RegistrationEligibilityRequest eligibilityRequest) {
        this.eligibilityRequest.setValue(eligibilityRequest);
    }

    public void setRequestUuid(final String requestUuid) {
        this.requestUuid.setValue(requestUuid);
    }

    public void setLoanNumber(final String loanNumber) {
        this.loanNumber.setValue(loanNumber);
    }

    public void setUsername(final String username) {
        this.username = username;
    }

    public void setPassword(final String password) {
        this.password = password;
    }

    /**
     * Starts the registration over from the given request; null drops everything entered so far.
     */
    public void setRegistrationData(final RegistrationEligibilityRequest eligibilityRequest) {
        // Only requestUuid, loanNumber, selectedLoan and the credentials are cleared;
        // taxIdentifier, lastName, birthDate and loans keep their values.
        this.eligibilityRequest.setValue(eligibilityRequest);
        requestUuid.setValue(null);
        loanNumber.setValue(null);
        selectedLoan.setValue(null);
        username = null;
        password = null;
    }

    public void setTaxIdentifier(final String taxIdentifier) {
        this.taxIdentifier.setValue(taxIdentifier);
    }
}
