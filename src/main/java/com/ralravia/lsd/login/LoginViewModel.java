/*
 * Drives the login screen. The username, password and terms fields and a click event feed one
 * MediatorLiveData, and only an unhandled click whose input passes validation becomes a login
 * attempt, which switchMap turns into a repository login call. A successful result stores
 * preferences and then loads loans, loan details and institution config, plus a brand policy when
 * the config allows it. These feed dataReady, which turns true only when loan details arrive
 * successfully. Failures are routed by error code to one-shot events the screen observes. Nothing
 * reaches the repository unless dataReady is observed, since loginResult is only one of its
 * sources.
 */
package com.ralravia.lsd.login;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.valdatro.lsd.bklibrary.BkLibrary;
import com.valdatro.lsd.bklibrary.cache.LoanRepository;
import com.valdatro.lsd.bklibrary.livedata.event.Event;
import com.valdatro.lsd.bklibrary.livedata.event.SingleLiveEvent;
import com.valdatro.lsd.bklibrary.livedata.helpers.ResourceTransforms;
import com.valdatro.lsd.bklibrary.model.closed.error.ErrorDetailMap;
import com.valdatro.lsd.bklibrary.model.closed.error.MFADetail;
import com.valdatro.lsd.bklibrary.model.closed.loan.Loan;
import com.valdatro.lsd.bklibrary.model.closed.loan.LoanDetails;
import com.valdatro.lsd.bklibrary.model.open.config.Feature;
import com.valdatro.lsd.bklibrary.model.open.config.FeatureId;
import com.valdatro.lsd.bklibrary.model.open.config.InstitutionConfig;
import com.valdatro.lsd.bklibrary.model.open.login.UserLogin;
import com.valdatro.lsd.bklibrary.repository.open.ApiErrorInfo;
import com.valdatro.lsd.bklibrary.repository.open.Resource;
import com.valdatro.lsd.bklibrary.util.LoginPreferences;
import com.ralravia.lsd.main.BaseViewModel;
import com.ralravia.lsd.registration.support.MfaOptionsViewModel;
import com.ralravia.lsd.onboarding.OnboardingViewModel;
import com.ralravia.lsd.util.AppPreferences;
import com.servicemac.servicing.movement.R;

import java.util.ArrayList;
import java.util.List;

public class LoginViewModel extends BaseViewModel {
    /**
     * Compared against the invalid-attempt count held in AppPreferences rather than in this
     * object. With a stored count of 2, one more retry error raises it to 3, which signals
     * maxAttemptsReached instead of serverErrorMessage.
     */
    private static final Integer MAX_ATTEMPTS = 3;

    /**
     * Public so they can be bound two-way. Every change reaches attemptLogin through loginAttempt,
     * but it only acts while a click event is unhandled.
     */
    public final MutableLiveData<String> username = new MutableLiveData<>();
    public final MutableLiveData<String> password = new MutableLiveData<>();
    public final MutableLiveData<Boolean> termsAccepted = new MutableLiveData<>();

    public LiveData<Boolean> hlnAssistEnabled;
    private LiveData<Boolean> systemMaintenance;

    final MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    final MediatorLiveData<Boolean> dataReady = new MediatorLiveData<>();

    /**
     * One-shot channels the fragment observes for validation and login failures. Each is set at
     * most once per handled click or login result.
     */
    final SingleLiveEvent<Integer> usernameErrorRes = new SingleLiveEvent<>();
    final SingleLiveEvent<Integer> passwordErrorRes = new SingleLiveEvent<>();
    final SingleLiveEvent<Integer> termsErrorRes = new SingleLiveEvent<>();
    final SingleLiveEvent<String> inactiveAccountError = new SingleLiveEvent<>();
    final SingleLiveEvent<String> passwordExpiredError = new SingleLiveEvent<>();
    final SingleLiveEvent<String> serverErrorMessage = new SingleLiveEvent<>();
    final SingleLiveEvent<String> genericErrorMessage = new SingleLiveEvent<>();
    final SingleLiveEvent<String> sessionExpiredEvent = new SingleLiveEvent<>();
    final SingleLiveEvent<String> accessDeniedError = new SingleLiveEvent<>();
    final SingleLiveEvent<ApiErrorInfo> apiError = new SingleLiveEvent<>();
    final SingleLiveEvent<String> unauthorizedError = new SingleLiveEvent<>();
    final SingleLiveEvent<MFADetail> mfaDetail = new SingleLiveEvent<>();

    final SingleLiveEvent<Boolean> maxAttemptsReached = new SingleLiveEvent<>();

    /**
     * A new Event is posted for each click. Its handled flag lets attemptLogin turn that click
     * into at most one attempt even though four sources call it.
     */
    private final MutableLiveData<Event<Void>> loginClicked = new MutableLiveData<>();
    private final MediatorLiveData<Event<UserLogin>> loginAttempt = new MediatorLiveData<>();
    private final LiveData<Resource<Void>> loginResult;

    private final MutableLiveData<Boolean> rememberUsername = new MutableLiveData<>();
    private final MutableLiveData<Boolean> rememberUsernameEnabled = new MutableLiveData<>();

    private final MutableLiveData<Boolean> loginEnabled = new MutableLiveData<>();


    private final LoanRepository libraryRepository = BkLibrary.getLoanRepository();

    /**
     * These stay null until loadLoginData assigns them, so updateLoadState and the callbacks that
     * reach it are only registered after a successful login.
     */
    private LiveData<List<Loan>> loans;
    private LiveData<Resource<List<LoanDetails>>> loanDetails;
    private LiveData<Resource<InstitutionConfig>> institutionConfig;

    private MutableLiveData<ApiErrorInfo> apiErrorInfo = new SingleLiveEvent<>();
    LiveData<OnboardingViewModel.UpgradeDialogInfo> appUpdateInfo;
    private LiveData<Resource<InstitutionConfig>> dynamicBrandConfig;
    /**
     * Set once the optional brand policy request has started. updateLoadState then also waits for
     * dynamicBrandConfig, and loadLoginData resets the flag.
     */
    private Boolean brandLoginStarted = Boolean.FALSE;


    public LoginViewModel() {
        rememberUsernameEnabled.setValue(LoginPreferences.isUseFingerprint());

        // Terms count as accepted only when both stored flags are true.
        termsAccepted.setValue(AppPreferences.isTermsAccepted() && AppPreferences.isDataUseAccepted());

        // Every source runs the same check, so changing a field after a click that failed
        // validation does not resubmit, because the click is already marked handled.
        loginAttempt.addSource(loginClicked, this::onLoginClicked);
        loginAttempt.addSource(username, this::onUsernameChanged);
        loginAttempt.addSource(password, this::onPasswordChanged);
        loginAttempt.addSource(termsAccepted, this::onTermsChanged);

        // Each new attempt event swaps in a fresh repository call. Only onLoginResult reads its
        // value, via loginResult.getValue.
        loginResult = Transformations.switchMap(loginAttempt, this::performLogin);
        dataReady.addSource(loginResult, this::onLoginResult);

        // Both calls leave rememberUsername, loginEnabled and rememberUsernameEnabled false,
        // replacing the value read from LoginPreferences above. loadSavedUsername can set
        // rememberUsername again later.
        setRememberUsername(false);
        updateRememberUsernameEnabled(false);

        appUpdateInfo = Transformations.map(getMobileMgmtFeature(), this::mapAppVersionFeature);

    }

    /**
     * Clears the loading flag set by loadSystemMaintenance. A null config, as unwrap may deliver,
     * yields null rather than false.
     */
    private Boolean mapSystemMaintenance(InstitutionConfig config) {
        isLoading.setValue(false);
        if (config ==null) return null;
        return (config.isFeatureEnabled(FeatureId.SYSMAINT));
    }

    private void onBrandConfigLoaded(Resource<InstitutionConfig> resource){
        updateLoadState();
    }
    private void onLoginClicked(Event<Void> flag) {
        attemptLogin();
    }

    private void onUsernameChanged(String value) {
        attemptLogin();
    }

    private void onPasswordChanged(String value) {
        attemptLogin();
    }

    private void onTermsChanged(Boolean value) {
        attemptLogin();
    }

    /**
     * getContentIfNotHandled consumes the event, so a re-delivered attempt returns an empty
     * LiveData and starts no second login. peekContent then reads the same UserLogin without the
     * handled check.
     */
    private LiveData<Resource<Void>> performLogin(Event<UserLogin> attempt) {
        if(attempt != null && attempt.getContentIfNotHandled() != null) {
            return repository.login(attempt.peekContent());
        } else {
            return new MutableLiveData<>();
        }
    }

    private void onLoginResult(Resource<Void> resource) {
        onLoginCompleted();
    }

    private void onLoanDetailsLoaded(Resource<List<LoanDetails>> loanDetails) {
        updateLoadState();
    }

    private void onInstitutionConfigLoaded(Resource<InstitutionConfig> institutionConfig) {
        updateLoadState();
    }


    /**
     * A null resource means loans are not loaded yet. In that case, and in both failure paths,
     * returning null keeps this.loans without a list, so updateLoadState keeps waiting.
     */
    private List<Loan> extractAccessibleLoans(Resource<List<Loan>> loansResource) {
        if (loansResource == null) {
            return null;
        }
        if (!loansResource.isSuccessful()) {
            isLoading.setValue(Boolean.FALSE);
            apiError.setValue(loansResource.getErrorInfo());
            return null;
        }

        List<Loan> foundLoans = loansResource.getData();
        if (foundLoans != null) {
            for (Loan loan : foundLoans) {
                if (loan.isLoanAccessIndicator()) {
                    return foundLoans; //does at least 1 loan exist that's accessible, if so its "ok"
                }
            }
        }
        // Reached when the list is null, empty, or has no accessible loan. The user is denied
        // before any loan details are requested.
        isLoading.setValue(Boolean.FALSE);
        accessDeniedError.sendNull();
        return null;
    }

    /**
     * A null list maps to a LiveData that never emits, so loanDetails gets no value and
     * updateLoadState returns early.
     */
    private LiveData<Resource<List<LoanDetails>>> fetchLoanDetails(List<Loan> loans) {
        return loans == null ? new MutableLiveData<>() : libraryRepository.getLoanDetailsList(loans);
    }


    private void onLoansLoaded(List<Loan> loans) {
        updateLoadState();
    }

    /**
     * Runs whenever any tracked source emits, and proceeds only once every one has a value. Any
     * brand config value lets the flow continue, whether it succeeded or not.
     */
    private void updateLoadState() {
        List<Loan> loans = this.loans.getValue();
        Resource<List<LoanDetails>> loanDetailsResource = this.loanDetails.getValue();
        Resource<InstitutionConfig> institutionConfigResource = this.institutionConfig.getValue();
        Resource<InstitutionConfig> dynamicBrandConfigResource = this.brandLoginStarted ? this.dynamicBrandConfig.getValue(): null;
        if(loans == null || loanDetailsResource == null || institutionConfigResource == null || (brandLoginStarted && dynamicBrandConfigResource == null)) {
            return;
        }

        //start the dynamic brand login process
        if (institutionConfigResource.isSuccessful() && institutionConfigResource.getData() != null && institutionConfigResource.getData().isFeatureEnabled(FeatureId.PLSCLIENT)) {
            String allowDynamicBrandLoginFlag =  institutionConfigResource.getData().getFeatureProperty(FeatureId.PLSCLIENT, "allowDynamicBrandLogin") ;
            // The property must equal "Y" exactly. The brandLoginStarted guard makes sure the
            // policy is requested once per loadLoginData.
            if (allowDynamicBrandLoginFlag != null && allowDynamicBrandLoginFlag.equals("Y") && !brandLoginStarted) {

                brandLoginStarted = Boolean.TRUE;
                this.dynamicBrandConfig = libraryRepository.getInstitutionPolicy();
                dataReady.addSource(this.dynamicBrandConfig, this::onBrandConfigLoaded);
                // Waits for the policy. Its arrival calls onBrandConfigLoaded, which re-enters
                // this method with brandLoginStarted true and so skips this block.
                return;
            }
        }


        // Detaching these sources stops later emissions from setting dataReady again.
        dataReady.removeSource(loanDetails);
        dataReady.removeSource(institutionConfig);
        if(brandLoginStarted) {
            dataReady.removeSource(dynamicBrandConfig);
        }
        isLoading.setValue(Boolean.FALSE);

        //without successful loan details the user is denied access
        List<LoanDetails> foundLoanDetails = loanDetailsResource.getData();
        // Only loan details decide access. A failed institution config or brand policy still lets
        // dataReady turn true.
        if (loanDetailsResource.isSuccessful() && foundLoanDetails != null) {
            dataReady.setValue(Boolean.TRUE);
        } else {
            accessDeniedError.setValue("IA-00001");
            dataReady.setValue(Boolean.FALSE);
        }
    }

    /**
     * A disabled or missing feature gives a dialog info of false with no message or link.
     * Otherwise the first argument follows isAppVersionSupported, and the store URL is passed only
     * when it is true.
     */
    private OnboardingViewModel.UpgradeDialogInfo mapAppVersionFeature(Feature feature) {
        OnboardingViewModel.UpgradeDialogInfo upgradeDialogInfo;
        String upgradeMessage;
        if(feature != null && feature.isEnabled) {
            String minAppVersion = feature.properties.get("minAppVersionAndroid");
            // A non-numeric build number makes parseInt throw NumberFormatException here.
            Integer minAppBuildNo = feature.properties.get("minAppBuildNoAndroid") != null ? Integer.parseInt(feature.properties.get("minAppBuildNoAndroid")) : null;
            String appStoreUrl = feature.properties.get("appStoreUrlAndroid");
            // Both map lookups are chained, so a missing content entry throws
            // NullPointerException.
            upgradeMessage = feature.content.get("MOBILEMGMT_ANDROID").get("SECTION");
            upgradeDialogInfo = isAppVersionSupported(minAppVersion, minAppBuildNo) ? new OnboardingViewModel.UpgradeDialogInfo(true, upgradeMessage, appStoreUrl) : new OnboardingViewModel.UpgradeDialogInfo(false, upgradeMessage, null);
        } else {
            upgradeDialogInfo = new OnboardingViewModel.UpgradeDialogInfo(false, null, null);
        }
        return upgradeDialogInfo;
    }

    private void handleRetryError(String code) {

        //increment login attempt count
        AppPreferences.setLoginInvalidAttemptCount(AppPreferences.getLoginInvalidAttemptCount() + 1);

        //if still under limit, report the error code, else checkAttemptLimit signals maxAttemptsReached
        if (!checkAttemptLimit()) {
            serverErrorMessage.setValue(code);
        }
    }


    /**
     * An unchecked or unset remember flag stores an empty username, which loadSavedUsername treats
     * as none saved.
     */
    private void saveRememberedUsername() {
        if(rememberUsername.getValue() != null && rememberUsername.getValue()) {
            AppPreferences.setUsername(username.getValue());
        } else {
            AppPreferences.setUsername("");
        }
    }


    /**
     * Validation runs in the order username, password, terms. The first failure posts its error
     * and stops, and the click stays handled, so the user must click again.
     */
    private void attemptLogin() {
        Event<Void> didClickLogin = loginClicked.getValue();

        String email = username.getValue();
        String pass = password.getValue();
        Boolean accepted = termsAccepted.getValue();

        if(didClickLogin != null && !didClickLogin.isHandled()) {
            didClickLogin.markHandled();

            UserLogin login = new UserLogin(email, pass);
            if(!login.isValidUsername()) {
                usernameErrorRes.setValue(R.string.login_error_username);
                return;
            }

            if(!login.isValidPassword()) {
                passwordErrorRes.setValue(R.string.login_error_password);
                return;
            }

            if(accepted == null || !accepted) {
                termsErrorRes.setValue(R.string.login_error_terms);
                return;
            }

            // isLoading stays true until a later step clears it: an error handler,
            // extractAccessibleLoans or updateLoadState.
            isLoading.setValue(Boolean.TRUE);
            loginAttempt.setValue(new Event<>(login));
        }
    }

    private void loadLoginData() {
        // The inner map turns the resource into an accessible list or null. The outer map drops
        // purged loans unless the borrower marked them as favourites: of three loans where one is
        // purged and not a favourite, two are kept.
        this.loans = Transformations.map(Transformations.map(libraryRepository.getLoans(), this::extractAccessibleLoans), loans -> {
            //skip purged loans unless loan was favorited by user
            if (loans == null)
                return null;
            List<Loan> newloans = new ArrayList<>();
            for (Loan loan: loans) {
                if (!loan.getPurgeLoanIndicator()) {
                    newloans.add(loan);
                } else if (loan.isBorrowerFavoriteIndicator()) {
                    newloans.add(loan);
                }
            }
            return newloans;
        });

        // A new loan list triggers a details request for just those loans.
        this.loanDetails = Transformations.switchMap(this.loans, this::fetchLoanDetails);
        this.brandLoginStarted = Boolean.FALSE;
        this.institutionConfig = libraryRepository.getInstitutionConfig();

        dataReady.addSource(this.loans, this::onLoansLoaded);
        dataReady.addSource(this.loanDetails, this::onLoanDetailsLoaded);
        dataReady.addSource(this.institutionConfig, this::onInstitutionConfigLoaded);
    }

    /**
     * Dots are removed and short results scaled to three digits: "5" gives 500, "5.1" gives 510
     * and "5.0.5" gives 505. Anything after the leading digits and dots is ignored, and text with
     * no number gives 0.
     */
    private int parseVersion(String version) {
        // Cuts everything from the first character that is neither digit nor dot, then removes the
        // dots. "10.2.3" becomes 1023, and too many digits make parseInt throw.
        String digits = version.trim().replaceFirst("[^0-9.].*", "").replace(".", "");
        int appVersionNumeric = digits.isEmpty() ? 0 : Integer.parseInt(digits);
        // Short results are padded so that two-part versions compare with three-part ones: "5.1"
        // gives 51 times 10, which is 510, and this is greater than 505.
        if (appVersionNumeric < 10) {
            return appVersionNumeric * 100;
        } else if (appVersionNumeric < 100 ){
            return appVersionNumeric * 10;
        }
        return appVersionNumeric;
    }

    /**
     * The loading flag is cleared before any branch, so every failure ends the spinner.
     */
    private void handleLoginError( Resource<Void> resource ) {
        isLoading.setValue(Boolean.FALSE);

        //no error code returned
        if (resource.getErrorInfo() == null || resource.getErrorInfo().getErrorCode() == null) {
            handleError(resource.getErrorInfo());
            return;
        }

        String code = resource.getErrorInfo().getErrorCode();
        // The MFA detail stored in MfaOptionsViewModel is reset on every coded error. Only the
        // branch that finds an MFADetail stores a new one.
        MfaOptionsViewModel.setMfaDetail(null);
        switch (code) {
            case "20000":
                handleRetryError(code);
                break;
            case "10005":
                handleRetryError(code);
                break;
            case "10006":
                sessionExpiredEvent.sendNull();
                break;
            case "20001":
                // In these branches the username preference is saved even though the login did not
                // succeed.
                saveRememberedUsername();
                unauthorizedError.setValue(code);
                break;
            case "20002":
                passwordExpiredError.setValue(code);
                break;
            case "20003":
                inactiveAccountError.setValue(code);
                break;
            case "20015":
                saveRememberedUsername();
                unauthorizedError.setValue(code);
                break;
            case "20051":
                // The error detail map may lack an MFADetail. In that case the error falls back to
                // apiError.
                boolean handled = false;
                saveRememberedUsername();
                ErrorDetailMap map = resource.getErrorInfo().getErrorDetailMap();
                if (map != null) {
                    MFADetail receivedMfaDetail = map.get("MFADetail", MFADetail.class);
                    if (receivedMfaDetail != null) {
                        MfaOptionsViewModel.setMfaDetail(receivedMfaDetail);
                        mfaDetail.setValue(receivedMfaDetail);
                        handled = true;
                    }
                }
                if (!handled) {
                    apiError.setValue(resource.getErrorInfo());
                }
                break;
            case "99999":
            case "LED-F0001":
            case "LED-F0002":
                apiError.setValue(resource.getErrorInfo());
                break;
            case "IA-00001":
                accessDeniedError.setValue(code);
                break;
            default:
                genericErrorMessage.setValue(code);
        }
    }

    /**
     * Ignores the empty emission before a result arrives. Success and failure are decided by
     * status alone.
     */
    private void onLoginCompleted() {
        Resource<Void> resource = loginResult.getValue();
        if(resource == null) {
            return;
        }

        if(resource.getStatus() == Resource.SUCCESS) {
            saveRememberedUsername();
            AppPreferences.setLoggedIn(true);
            AppPreferences.setTermsAccepted(true);
            // After this, isLoading stays true until the loan chain finishes or fails.
            loadLoginData();

        } else {
            handleLoginError(resource);
        }
    }

    private Boolean checkAttemptLimit() {
        //reached max number of attempts
        if (AppPreferences.getLoginInvalidAttemptCount() >= MAX_ATTEMPTS) {
            maxAttemptsReached.setValue(true);
            return true; //reached
        }
        return false; //not reached
    }

    private boolean isAppVersionSupported(String minAppVersion, Integer minAppBuildNo) {
        boolean isVersionSupported = false;

        //true when the configured minimum is above version 5.0.5 / build 5025
        if (!TextUtils.isEmpty(minAppVersion) && parseVersion(minAppVersion) > parseVersion("5.0.5")) {
            // For example, a minimum of "5.1" parses to 510, which is greater than 505. A minimum
            // of "5.0" gives 500, so only a build number such as 5026 can still make this true.
            isVersionSupported = true;
        } else if ( minAppBuildNo != null && minAppBuildNo > 5025 ) {
            isVersionSupported = true;
        }

        return isVersionSupported;
    }


    /**
     * Same pattern as mapSystemMaintenance: it ends the loading started by loadHlnAssistFeature,
     * and a null config gives null.
     */
    private Boolean mapHlnAssist(InstitutionConfig config) {
        isLoading.setValue(Boolean.FALSE);

        if (config ==null) {
            return null;
        }
        return config.isFeatureEnabled(FeatureId.HLNASSIST);
    }

    /**
     * Each click posts a fresh unhandled Event, so repeated clicks each get one attempt.
     */
    void requestLogin() {
        loginClicked.setValue(new Event<>(null));
    }

    /**
     * Setting termsAccepted also notifies loginAttempt, so a click that is still unhandled is
     * re-checked.
     */
    void setTermsAccepted(boolean isTermsAccepted) {
        AppPreferences.setTermsAccepted(isTermsAccepted);
        AppPreferences.setDataUseAccepted(isTermsAccepted);
        termsAccepted.setValue(isTermsAccepted);
    }

    /**
     * The requested state applies only when rememberUsername is already TRUE; otherwise this
     * feature is forced off.
     */
    void updateRememberUsernameEnabled(boolean isRememberUsernameEnabled) {
        if (Boolean.valueOf(true).equals(rememberUsername.getValue())) {
            rememberUsernameEnabled.setValue(isRememberUsernameEnabled);
        } else {
            rememberUsernameEnabled.setValue(Boolean.FALSE);
        }
    }

    /**
     * loginEnabled mirrors this flag. Turning remembering off also disables the feature tracked by
     * rememberUsernameEnabled.
     */
    void setRememberUsername(boolean shouldRememberUser) {
        rememberUsername.setValue(shouldRememberUser);
        loginEnabled.setValue(shouldRememberUser);

        if (!shouldRememberUser) {
            rememberUsernameEnabled.setValue(Boolean.FALSE);
        }
    }

    /**
     * This replaces hlnAssistEnabled with a new LiveData, so the getter returns null until this
     * has run and observers must subscribe after calling it.
     */
    void loadHlnAssistFeature() {
        isLoading.setValue(Boolean.TRUE);
        hlnAssistEnabled = Transformations.map( (ResourceTransforms.unwrap(libraryRepository.getInstitutionConfig())), this::mapHlnAssist);
    }

    /**
     * Same ordering rule: getSystemMaintenance returns null until this runs. It uses
     * refreshInstitutionConfig rather than the cached getInstitutionConfig.
     */
    void loadSystemMaintenance() {
        isLoading.setValue(Boolean.TRUE);
        systemMaintenance = Transformations.map( (ResourceTransforms.unwrap(libraryRepository.refreshInstitutionConfig())), this::mapSystemMaintenance);
    }

    MutableLiveData<ApiErrorInfo> getApiErrorInfo() {
        return apiErrorInfo;
    }

    public LiveData<Boolean> getHlnAssistEnabled() {
        return hlnAssistEnabled;
    }

    /**
     * Exposes rememberUsernameEnabled, whose starting value came from the fingerprint preference.
     */
    public LiveData<Boolean> getFingerprintEnabled() {
        return rememberUsernameEnabled;
    }

    public LiveData<Boolean> getLoginEnabled() {
        return loginEnabled;
    }

    /**
     * Builds a new mapping chain on each call. The constructor keeps its own in appUpdateInfo.
     */
    public LiveData<Feature> getMobileMgmtFeature() {
        return Transformations.map(ResourceTransforms.unwrap(libraryRepository.getInstitutionConfig()), l -> l == null ? null : l.getFeature(FeatureId.MOBILEMGMT));
    }

    public LiveData<Boolean> getRememberUsername() {
        return rememberUsername;
    }

    public LiveData<Boolean> getSystemMaintenance() {
        return systemMaintenance;
    }

    /**
     * Expects AppPreferences.getUsername to return a string, not null. Setting these fields
     * notifies loginAttempt, but no login starts without an unhandled click.
     */
    void loadSavedUsername() {
        String loggedInUsername = AppPreferences.getUsername();
        if(!loggedInUsername.isEmpty()) {
            username.setValue(loggedInUsername);
            rememberUsername.setValue(Boolean.TRUE);
        } else {
            username.setValue("");
            rememberUsername.setValue(Boolean.FALSE);
        }
        password.setValue("");
    }

}
