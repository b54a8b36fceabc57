/*
 * Declares the calls for submitting eligibility info, searching a borrower's loans, checking
 * registration eligibility, registering a user, confirming registration, handling one-time pins,
 * resetting and changing passwords and recovering usernames. Every call returns a Resource inside
 * LiveData, so callers observe the result rather than receive it directly. getRegistrationToken
 * yields a String of the same type as the registrationToken argument that confirmRegistration and
 * resendVerificationEmail take.
 */
package com.valdatro.lsd.bklibrary.api;

import androidx.lifecycle.LiveData;

import com.valdatro.lsd.bklibrary.model.closed.registration.OneTimePinRequest;
import com.valdatro.lsd.bklibrary.model.closed.registration.OneTimePinResponse;
import com.valdatro.lsd.bklibrary.model.closed.registration.OneTimePinUpdateContactRequest;
import com.valdatro.lsd.bklibrary.model.closed.registration.OneTimePinVerifyRequest;
import com.valdatro.lsd.bklibrary.model.open.login.UserLogin;
import com.valdatro.lsd.bklibrary.model.open.recover.PasswordChange;
import com.valdatro.lsd.bklibrary.model.open.recover.PasswordReset;
import com.valdatro.lsd.bklibrary.model.open.recover.UsernameRecovery;
import com.valdatro.lsd.bklibrary.model.open.registration.BorrowerInfo;
import com.valdatro.lsd.bklibrary.model.open.registration.BorrowerLoans;
import com.valdatro.lsd.bklibrary.model.open.registration.EligibilityInfo;
import com.valdatro.lsd.bklibrary.model.open.registration.RegistrationEligibilityRequest;
import com.valdatro.lsd.bklibrary.model.open.registration.RegistrationEligibilityResponse;
import com.valdatro.lsd.bklibrary.repository.open.Resource;

public interface RegistrationService {

    /**
     * Returns an EligibilityInfo, the same type it takes as input.
     */
    public LiveData<Resource<EligibilityInfo>> submitEligibilityInfo(EligibilityInfo info);

    LiveData<Resource<BorrowerLoans>> loanSearch(BorrowerInfo borrowerInfo);

    LiveData<Resource<RegistrationEligibilityResponse>> checkRegistrationEligibility(RegistrationEligibilityRequest registrationEligibilityRequest);

    /**
     * Takes the same RegistrationEligibilityRequest type that checkRegistrationEligibility
     * accepts, plus login details and an account identifier string.
     */
    LiveData<Resource<Void>> registerUser(final RegistrationEligibilityRequest registrationEligibilityRequest, final UserLogin userLogin, String accountIdentifier);

    /**
     * Takes username and password as plain Strings rather than as a UserLogin.
     */
    LiveData<Resource<String>> getRegistrationToken(String username, String password);

    LiveData<Resource<OneTimePinResponse>> getOneTimePin(OneTimePinRequest oneTimePinRequest);

    LiveData<Resource<Void>> confirmRegistration(String registrationToken);

    LiveData<Resource<Void>> resendVerificationEmail(String registrationToken);

    LiveData<Resource<Void>> verifyOneTimePin(final String pkPinId, final OneTimePinVerifyRequest verifyRequest);

    LiveData<Resource<Void>> updateOneTimePinContact(String pkPinId, OneTimePinUpdateContactRequest oneTimePinUpdateContactRequest);

    LiveData<Resource<Void>> resetPassword(PasswordReset passwordReset);


    /**
     * Unlike BorrowerService.changeUserPassword, this needs a token alongside the PasswordChange.
     */
    LiveData<Resource<Void>> changePasswordWithToken(String token, PasswordChange passwordChange);

    LiveData<Resource<Void>> recoverUserUsername(UsernameRecovery usernameRecovery);

}
