package com.ralravia.lsd.register.accountsetup;

import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.valdatro.lsd.bklibrary.BkLibrary;
import com.valdatro.lsd.bklibrary.cache.LoanRepository;
import com.valdatro.lsd.bklibrary.viewmodel.LoginFlowViewModel;
import com.valdatro.lsd.bklibrary.livedata.event.SingleLiveEvent;
import com.valdatro.lsd.bklibrary.model.closed.loan.LoanDetails;
import com.valdatro.lsd.bklibrary.model.open.config.InstitutionConfig;
import com.valdatro.lsd.bklibrary.model.open.loan.LoanInfo;
import com.valdatro.lsd.bklibrary.model.open.login.UserLogin;
import com.valdatro.lsd.bklibrary.model.open.registration.RegistrationEligibilityRequest;
import com.valdatro.lsd.bklibrary.repository.open.ApiErrorInfo;
import com.valdatro.lsd.bklibrary.repository.open.Resource;
import com.valdatro.lsd.bklibrary.util.Validators;
import com.ralravia.lsd.main.BaseViewModel;
import com.ralravia.lsd.util.AppPreferences;
import com.servicemac.servicing.movement.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Holds form state and validation for account setup, the registration request, and the login flow
 * that follows it.
 */
public class AccountSetupViewModel extends BaseViewModel {
    private final LoanRepository loanRepository;
    private LiveData<Resource<InstitutionConfig>> institutionConfig;
    private List<LoanDetails> loanDetails = new ArrayList<>();
    private List<LoanInfo> loanInfos;
    /**
     * Current input for username validation request.
     */
    public final ObservableField<String> username = new ObservableField<>();
    /**
     * Username previously saved
     */
    final ObservableField<String> savedUsername = new ObservableField<>();
    /**
     * Current input for password validation request.
     */
    public final ObservableField<String> password = new ObservableField<>();
    /**
     * Current input for password confirmation validation request.
     */
    public final ObservableField<String> confirmPassword = new ObservableField<>();
    /**
     * Set to true when the username availability check succeeds.
     */
    final MediatorLiveData<Boolean> isLoading = new MediatorLiveData<>();
    /**
     * Denotes if terms and conditions have been agreed upon.
     */
    final ObservableField<Boolean> termsAccepted = new ObservableField<>();
    /**
     * Display terms and condition error message.
     */
    private final SingleLiveEvent<Integer> termsErrorMessage = new SingleLiveEvent<>();
    /**
     * Whether {@code password} entered has a valid length.
     */
    final MutableLiveData<Boolean> minLengthValid = new MutableLiveData<>();
    /**
     * Whether {@code password} entered has uppercase characters.
     */
    final MutableLiveData<Boolean> upperCaseValid = new MutableLiveData<>();
    /**
     * Whether {@code password} entered has lowercase characters.
     */
    final MutableLiveData<Boolean> lowerCaseValid = new MutableLiveData<>();
    /**
     * Whether {@code password} entered has numeric characters.
     */
    final MutableLiveData<Boolean> digitValid = new MutableLiveData<>();
    /**
     * Whether {@code password} entered has special characters.
     */
    final MutableLiveData<Boolean> specialCharValid = new MutableLiveData<>();
    /**
     * Whether {@code username} entered is not in {@code password}
     * (i.e., if valid, {@code username} does not match substring in {@code password}).
     */
    final MutableLiveData<Boolean> usernameNotInPassword = new MutableLiveData<>();
    /**
     * Whether a {@code password} and {@code confPassword} match.
     */
    final MediatorLiveData<Boolean> passwordsMatch = new MediatorLiveData<>();
    /**
     * Errors reported by the login flow.
     */
    private final MutableLiveData<ApiErrorInfo> registrationError = new SingleLiveEvent<>();
    /**
     * Denotes if the registration progress indicator should be displayed.
     */
    final MutableLiveData<Boolean> isRegistering = new MutableLiveData<>();
    /**
     * Username and password used for login, set once registration has succeeded.
     */
    private final MutableLiveData<UserLogin> loginResult = new MutableLiveData<>();
    /**
     * Display username validation error message.
     */
    private final SingleLiveEvent<Integer> usernameErrorMessage = new SingleLiveEvent<>();
    /**
     * Display password validation error message.
     */
    private final SingleLiveEvent<Integer> passwordErrorMessage = new SingleLiveEvent<>();
    /**
     * Display password mismatch validation error message.
     */
    private final SingleLiveEvent<Integer> passwordMismatchMessage = new SingleLiveEvent<>();
    /**
     * Display username taken error message.
     */
    private final SingleLiveEvent<Integer> usernameTakenMessage = new SingleLiveEvent<>();
    /**
     * Display a generic error message.
     */
    private final SingleLiveEvent<Void> genericErrorEvent = new SingleLiveEvent<>();
    /**
     * Display no loans registered for registrant error message.
     */
    private final SingleLiveEvent<Void> noLoansEvent = new SingleLiveEvent<>();
    /**
     * Fired when the registration request returns a non-zero status.
     */
    private final SingleLiveEvent<Void> registrationFailedEvent = new SingleLiveEvent<>();
    /**
     * Login flow for the newly registered user.
     */
    private LoginFlowViewModel loginRepository = new LoginFlowViewModel(registrationError);
    /**
     * Set to true once the institution config, loans and login flow result are all loaded.
     */
    final MediatorLiveData<Boolean> readyState = new MediatorLiveData<>();
    /**
     * {@code UserLogin} of the pending registration request.
     */
    private UserLogin pendingLogin;

    /**
     * Every rule flag starts false, so each hint starts unmet and passwordsMatch always holds a
     * value for the submit button check.
     */
    public AccountSetupViewModel() {
        loanRepository = BkLibrary.getLoanRepository();
        minLengthValid.setValue(false);
        upperCaseValid.setValue(false);
        lowerCaseValid.setValue(false);
        digitValid.setValue(false);
        specialCharValid.setValue(false);
        usernameNotInPassword.setValue(false);
        passwordsMatch.setValue(false);
        termsAccepted.set(false);

        /* Load institution config */
        institutionConfig = loanRepository.getInstitutionPolicy();
        // Any change in one of these three sources makes readyState re-evaluate. evaluateLoadState
        // acts only once all three hold a value.
        readyState.addSource(institutionConfig, this::onConfigLoaded);
        readyState.addSource(loginRepository.getLoanDetailsList(), this::onLoanListChanged);
        readyState.addSource(loginRepository.getActivityResult(), this::onEligibilityLoaded);
    }

    /**
     * Check to see if all required loading is done, if so notify listeners of ready state.
     */
    private void evaluateLoadState() {
        List<LoanDetails> loanDetailsList = loginRepository.getLoanDetailsList().getValue();
        Resource<Void> activityResult = loginRepository.getActivityResult().getValue();
        Resource<InstitutionConfig> institutionPolicy = institutionConfig.getValue();

        // Nothing happens until the config, the loan details and the login flow result are all
        // non-null.
        if (loanDetailsList != null && activityResult != null && institutionPolicy != null) {
            // An empty loan list ends in the no-loans event, and readyState is never set.
            if (loanDetailsList.isEmpty()) {
                noLoansEvent.sendNull();
            } else {
                // The temporary email is copied before it is cleared. The stored username and
                // terms acceptance are reset and the user is marked logged in, all before
                // readyState triggers navigation.
                AppPreferences.setUserEmail(AppPreferences.getTmpUserEmail());
                AppPreferences.setTmpUserEmail("");
                AppPreferences.setUsername("");
                AppPreferences.setLoggedIn(true);
                AppPreferences.setTermsAccepted(false);
                readyState.setValue(true);
            }
        }
    }

    /**
     * Loading handler for institution config.
     *
     * @param info Response from configuration call.
     */
    private void onConfigLoaded(Resource<InstitutionConfig> info) {
        evaluateLoadState();
    }

    /**
     * Loading handler for loans for logged in user.
     *
     * @param loans Response from loan details call.
     */
    private void onLoanListChanged(List<LoanDetails> loans) {
        evaluateLoadState();
    }

    /**
     * Loading handler for the login flow result.
     *
     * @param resource Result from the login flow.
     */
    private void onEligibilityLoaded(Resource<Void> resource) {
        evaluateLoadState();
    }

    /**
     * When a response for username validity is received, set the appropriate error states/messages.
     *
     * @param source           Source {@code LiveData} for observer from check username request.
     * @param usernameResource Response from username validity check request.
     */
    private void onUsernameCheckResult(LiveData<Resource<String>> source,
                                       Resource<String> usernameResource) {
        // Each request's source is removed on its first response, so one check yields one result.
        // Pressing Next again adds a new source.
        isLoading.removeSource(source);  // stop listening to the check request
        if (usernameResource != null) {
            // Status 0 is handled as success, both here and in onRegisterResult.
            if (usernameResource.getStatus() == Resource.SUCCESS) {
                isLoading.setValue(true);
            } else {
                ApiErrorInfo errorInfo = usernameResource.getErrorInfo();
                // A failure without error info shows no message.
                if (errorInfo != null) {
                    // Error code "204" means the username is unavailable. Any other code gets the
                    // general username error.
                    if ("204".equals(errorInfo.getErrorCode())) {
                        usernameTakenMessage.setValue(R.string.registration_username_unavailable);
                    } else {
                        usernameTakenMessage.setValue(R.string.registration_username_misc_error);
                    }
                }
            }
        }
        // Reset after every response, so each check starts from false and the fragment acts only
        // on the true set above.
        isLoading.setValue(false);
    }

    /**
     * Register with backend service, returning the registration result {@code Resource}
     *
     * @param eligibilityData  Eligibility payload
     * @param loginCredentials Login details
     * @return Resource containing registration result
     */
    LiveData<Resource<Void>> registerUser(RegistrationEligibilityRequest eligibilityData,
                                          UserLogin loginCredentials, String accounts) {
        // The progress indicator stays visible after a successful request; this class turns it off
        // only on failure.
        isRegistering.setValue(true);
        // Kept so the same credentials can be published as loginResult once registration succeeds.
        pendingLogin = loginCredentials;
        return repository.registerUser(eligibilityData, loginCredentials, accounts);
    }

    /**
     * Respond to the result of the registration request.
     *
     * @param registrationResult Registration result resource
     */
    void onRegisterResult(Resource<Void> registrationResult) {
        if (registrationResult == null) {
            return;
        }
        if (registrationResult.getStatus() == Resource.SUCCESS) {
            // The fragment hands this login to the login flow, whose LiveData feed readyState.
            loginResult.setValue(pendingLogin);
        } else {
            isRegistering.setValue(false);
            registrationFailedEvent.sendNull();
        }
    }

    /**
     * Check the validity of the username and password forms, and if validation
     * criteria is met, the username is checked for availability.
     */
    void validateAndCheckUsername() {
        // Checks run in order and stop at the first failure. For example, a bad username with
        // mismatched passwords reports only the username error.
        String usernameText = username.get();
        if (!Validators.isValidUsername(usernameText)) {
            usernameErrorMessage.setValue(R.string.registration_username_error);
            return;
        }
        if (!Validators.isValidPassword(password.get(), usernameText)) {
            passwordErrorMessage.setValue(R.string.registration_password_error);
            return;
        }
        if (!Objects.requireNonNull(password.get()).equals(confirmPassword.get())) {
            passwordMismatchMessage.setValue(R.string.registration_password_mismatch_error);
            return;
        }
        // A null acceptance counts as not accepted.
        if (termsAccepted.get() == null || !termsAccepted.get()) {
            termsErrorMessage.setValue(R.string.login_error_terms);
            return;
        }
        // The server is asked only after every local check passes, with both the saved and the new
        // username.
        LiveData<Resource<String>> result = repository.checkUserName(savedUsername.get(), usernameText);
        // The request LiveData is captured so onUsernameCheckResult can detach it.
        isLoading.addSource(result, usernameResource -> onUsernameCheckResult(result,
                usernameResource));
    }

    /**
     * Determine which types of errors to display based on the given {@code apiError}.
     */
    public void onApiError(ApiErrorInfo apiError) {
        // "IA-00001" takes the same no-loans path as an empty loan list. Every other code,
        // including a null code, is treated as a generic error.
        if ("IA-00001".equals(apiError.getErrorCode())) {
            noLoansEvent.sendNull();
            return;
        }
        genericErrorEvent.sendNull();
    }

    /**
     * Store given loan info list in {@link #loanInfos}
     */
    void setLoanInfos(List<LoanInfo> loans) {
        // A null list is ignored and the previous list is kept.
        if (loans != null) {
            this.loanInfos = loans;
        }
    }

    /**
     * Add given login instance to the view model
     */
    void setLogin(UserLogin login) {
        loginRepository.setLogin(login);
    }

    /**
     * Returns the {@code LiveData} of {@code ApiErrorInfo} errors
     */
    MutableLiveData<ApiErrorInfo> getRegistrationError() {
        return registrationError;
    }

    /**
     * Returns an instance of {@code SingleLiveEvent<Void>} for if registration has failed
     */
    SingleLiveEvent<Void> getRegistrationFailedEvent() {
        return registrationFailedEvent;
    }

    /**
     * Returns an instance of {@code SingleLiveEvent<Void>} when receiving a generic error
     */
    SingleLiveEvent<Void> getGenericErrorEvent() {
        return genericErrorEvent;
    }

    /**
     * Returns {@code SingleLiveEvent<Void>} of no loan event
     */
    SingleLiveEvent<Void> getNoLoansEvent() {
        return noLoansEvent;
    }

    /**
     * Returns {@code LiveData} object of successful login
     */
    MutableLiveData<UserLogin> getLoginResult() {
        return loginResult;
    }

    /**
     * Returns {@link SingleLiveEvent} object which contains resource id of password mismatch error
     * message {@code (@R.string.registration_password_mismatch_error)}.
     */
    SingleLiveEvent<Integer> getPasswordMismatchMessage() {
        return passwordMismatchMessage;
    }

    /**
     * Returns {@link SingleLiveEvent} object which contains resource id of password error message
     * {@code (@R.string.registration_password_error)}.
     */
    SingleLiveEvent<Integer> getPasswordErrorMessage() {
        return passwordErrorMessage;
    }

    /**
     * Returns {@link SingleLiveEvent} object which contains resource id of the username availability error message.
     */
    SingleLiveEvent<Integer> getUsernameTakenMessage() {
        return usernameTakenMessage;
    }

    /**
     * Returns {@link SingleLiveEvent} object which contains resource id of terms error message
     * {@code (@R.string.login_error_terms)}.
     */
    SingleLiveEvent<Integer> getTermsErrorMessage() {
        return termsErrorMessage;
    }

    /**
     * Returns {@link SingleLiveEvent} object which contains resource id of username error message
     * {@code (@R.string.registration_username_error)}.
     */
    SingleLiveEvent<Integer> getUsernameErrorMessage() {
        return usernameErrorMessage;
    }
}
