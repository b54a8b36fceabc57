/*
 * Runs the login-to-loan-details flow as one chain of switchMaps started by setLogin. The login
 * request goes to the public repository, and only its success matters. On success the loan
 * repository's loan list is fetched, and that one stream feeds two branches: recording a
 * registration event per loan, and loading loan details when some loan is accessible. Both outputs
 * are lazy LiveData, so nothing runs until they are observed.
 */
package com.valdatro.lsd.bklibrary.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.valdatro.lsd.bklibrary.BkLibrary;
import com.valdatro.lsd.bklibrary.cache.LoanRepository;
import com.valdatro.lsd.bklibrary.model.closed.event.UserActivityEvent;
import com.valdatro.lsd.bklibrary.model.closed.loan.Loan;
import com.valdatro.lsd.bklibrary.model.closed.loan.LoanDetails;
import com.valdatro.lsd.bklibrary.model.open.login.UserLogin;
import com.valdatro.lsd.bklibrary.repository.open.ApiErrorInfo;
import com.valdatro.lsd.bklibrary.repository.open.PublicRepository;
import com.valdatro.lsd.bklibrary.repository.open.Resource;
import com.valdatro.lsd.bklibrary.livedata.helpers.ResourceTransforms;

import java.util.ArrayList;
import java.util.List;

/**
 * {@link LoginFlowViewModel} is the ViewModel that supports initial registration and authentication.
 */
public class LoginFlowViewModel {
    /**
     * Setting a login here starts the chain; a null login maps to a placeholder that never emits.
     */
    private final MediatorLiveData<UserLogin> loginQuery = new MediatorLiveData<>();
    private final LiveData<List<LoanDetails>> loanDetailsList;

    private LoanRepository bkRepository;
    private PublicRepository publicRepository;
    private LiveData<Resource<Void>> activityResult;

    /**
     * Creates an instance of {@link LoginFlowViewModel}
     */
    public LoginFlowViewModel(MutableLiveData<ApiErrorInfo> errorSource) {
        publicRepository = BkLibrary.getPublicRepository();
        bkRepository = BkLibrary.getLoanRepository();

        LiveData<Resource<List<Loan>>> loans = Transformations.switchMap(loginQuery, this::loginRequest);

        // The login response's own loan list is not used: success only gates fetching loans from
        // the loan repository.
        LiveData<Resource<List<Loan>>> resourceLiveData = Transformations.switchMap(loans, this::onLoginResult);
        activityResult = Transformations.switchMap(resourceLiveData, this::recordRegistrationEvents);

        LiveData<List<Loan>> value = ResourceTransforms.unwrapWithErrorHandlerAndDefault(resourceLiveData, errorSource, new ArrayList<>());
        LiveData data = Transformations.switchMap(value, s -> this.checkLoanAccess(errorSource, s));
        loanDetailsList = ResourceTransforms.unwrapWithErrorHandlerAndDefault(data, errorSource, new ArrayList<>());
    }

    /**
     * If any loan has the access flag, details are requested for the whole list, accessible or
     * not; for example, [A without access, B with access] requests details for both. If no loan
     * has it, including an empty list, an IA-00001 error goes to errorSource and a never-emitting
     * placeholder is returned.
     */
    private LiveData checkLoanAccess(MutableLiveData<ApiErrorInfo> errorSource, List<Loan> value) {
        if (value == null) {
            return new MutableLiveData<>();
        }

        for (Loan loan : value) {
            if (loan.isLoanAccessIndicator()) {
                return bkRepository.getLoanDetailsList(value);
            }
        }

        if (errorSource != null) {
            errorSource.setValue(new ApiErrorInfo("IA-00001", "No accessible loans found"));
        }

        return new MutableLiveData<>();
    }

    private LiveData loginRequest(UserLogin userLogin) {
        return userLogin == null ? new MutableLiveData<>() : publicRepository.login(this.loginQuery.getValue());
    }

    /**
     * A null or failed login result yields a never-emitting placeholder, so no loans are fetched.
     */
    private LiveData onLoginResult(Resource<List<Loan>> loansResource) {
        return loansResource == null || !loansResource.isSuccessful() ? new MutableLiveData<>() : bkRepository.getLoans();
    }

    public LiveData<List<LoanDetails>> getLoanDetailsList() {
        return loanDetailsList;
    }

    public LiveData<Resource<Void>> getActivityResult() {
        return activityResult;
    }

    public void setLogin(UserLogin userLogin) {
        loginQuery.setValue(userLogin);
    }

    /**
     * Builds one registration_success event per fetched loan, using its portfolio and loan ids,
     * and records them all in a single repository call. A null or failed resource records nothing.
     */
    private LiveData recordRegistrationEvents(Resource<List<Loan>> resource) {
        if (resource == null || !resource.isSuccessful()) {
            return new MutableLiveData<>();
        }

        List<UserActivityEvent> activities = new ArrayList<>();
        for (Loan loan : resource.getData()) {
            activities.add(
                    new UserActivityEvent(
                            loan.getPortfolioId(),
                            loan.getLoanId(),
                            "registration_success",
                            "registration", null
                    )
            );
        }

        return bkRepository.recordUserActivities(activities);
    }
}
