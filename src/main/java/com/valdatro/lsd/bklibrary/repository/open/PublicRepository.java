/*
 * Exposes the pre-login and account operations (registration checks, username and password
 * recovery, one-time PINs, login, and configuration) to callers. Each method forwards its
 * arguments one-to-one to the LoanRepository given at construction and returns that repository's
 * LiveData unchanged, adding no state, caching or checks of its own. Callers observe the returned
 * Resource for loading, success and failure.
 */
package com.valdatro.lsd.bklibrary.repository.open;

import androidx.lifecycle.LiveData;

import com.valdatro.lsd.bklibrary.cache.LoanRepository;
import com.valdatro.lsd.bklibrary.model.closed.registration.OneTimePinRequest;
import com.valdatro.lsd.bklibrary.model.closed.registration.OneTimePinResponse;
import com.valdatro.lsd.bklibrary.model.closed.registration.OneTimePinUpdateContactRequest;
import com.valdatro.lsd.bklibrary.model.closed.registration.OneTimePinVerifyRequest;
import com.valdatro.lsd.bklibrary.model.open.config.InstitutionConfig;
import com.valdatro.lsd.bklibrary.model.open.login.UserLogin;
import com.valdatro.lsd.bklibrary.model.open.recover.PasswordChange;
import com.valdatro.lsd.bklibrary.model.open.recover.PasswordReset;
import com.valdatro.lsd.bklibrary.model.open.recover.UsernameRecovery;
import com.valdatro.lsd.bklibrary.model.open.registration.BorrowerInfo;
import com.valdatro.lsd.bklibrary.model.open.registration.BorrowerLoans;
import com.valdatro.lsd.bklibrary.model.open.registration.EligibilityInfo;
import com.valdatro.lsd.bklibrary.model.open.registration.RegistrationEligibilityRequest;
import com.valdatro.lsd.bklibrary.model.open.registration.RegistrationEligibilityResponse;

public final class PublicRepository
{
    /**
     * Set only by the constructor; every method delegates to it, so a null argument fails on first
     * use.
     */
    private LoanRepository privateRepository;

    public PublicRepository(LoanRepository privateRepository)
    {
        this.privateRepository = privateRepository;
    }

    public LiveData<Resource<RegistrationEligibilityResponse>> checkRegistrationEligibility(RegistrationEligibilityRequest request)
    {
        return privateRepository.checkRegistrationEligibility(request);
    }

    /**
     * Forwards to lookupRegistrationValue together with the recaptcha token; the result carries a
     * String.
     */
    public LiveData<Resource<String>> checkUserName(String userName, String recaptchaToken)
    {
        return privateRepository.lookupRegistrationValue(userName, recaptchaToken);
    }

    /**
     * Forwards to recoverUsername; success carries no data, only the status.
     */
    public LiveData<Resource<Void>> recoverUserUsername(UsernameRecovery usernameRecovery)
    {
        return privateRepository.recoverUsername(usernameRecovery);
    }

    /**
     * Forwards to the registration-flow password change for the given user id, without a signed-in
     * session.
     */
    public LiveData<Resource<Void>> changePasswordPreAuth(String userId, PasswordChange passwordChange)
    {
        return privateRepository.changePasswordViaRegistration(userId, passwordChange);
    }

    /**
     * Forwards to checkEligibility; the result has the same type as the request.
     */
    public LiveData<Resource<EligibilityInfo>> getEligibleLoans(EligibilityInfo eligibilityInfo)
    {
        return privateRepository.checkEligibility(eligibilityInfo);
    }

    public LiveData<Resource<BorrowerLoans>> loanSearch(BorrowerInfo searchRequest)
    {
        return privateRepository.searchLoans(searchRequest);
    }

    /**
     * Success carries no data, so callers learn only whether login succeeded.
     */
    public LiveData<Resource<Void>> login(UserLogin userLogin)
    {
        return privateRepository.logIn(userLogin);
    }

    /**
     * Returns nothing, so callers have no Resource to observe for the logout outcome.
     */
    public void logout()
    {
        privateRepository.logOut();
    }

    public LiveData<Resource<OneTimePinResponse>> getOneTimePin(OneTimePinRequest verificationRequest)
    {
        return privateRepository.sendOneTimePin(verificationRequest);
    }

    public LiveData<Resource<Void>> updateOneTimePinContact(String userId, OneTimePinUpdateContactRequest updateRequest)
    {
        return privateRepository.updateOneTimePinContact(userId, updateRequest);
    }

    public LiveData<Resource<Void>> verifyOneTimePin(String userId, OneTimePinVerifyRequest challenge)
    {
        // Forwards to the registration-flow verification for the given user id.
        return privateRepository.verifyOneTimePinViaRegistration(userId, challenge);
    }

    /**
     * Passes eligibility data, credentials and the recaptcha token together to submitRegistration.
     */
    public LiveData<Resource<Void>> registerUser(RegistrationEligibilityRequest eligibilityInfo, UserLogin userLogin, String recaptchaToken)
    {
        return privateRepository.submitRegistration(eligibilityInfo, userLogin, recaptchaToken);
    }

    public LiveData<Resource<Void>> resetUserPassword(PasswordReset passwordReset)
    {
        return privateRepository.resetPassword(passwordReset);
    }

    public LiveData<Resource<InstitutionConfig>> getInstitutionConfigs()
    {
        // The plain institution config, unlike getPortalInstitutionConfigs which merges in the
        // user's features.
        return privateRepository.getInstitutionConfig();
    }

    /**
     * The signed-in user's config: the institution config with the user's features merged in.
     */
    public LiveData<Resource<InstitutionConfig>> getPortalInstitutionConfigs()
    {
        return privateRepository.getInstitutionPolicy();
    }
}
