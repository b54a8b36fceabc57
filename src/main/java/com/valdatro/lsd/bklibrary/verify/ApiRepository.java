/*
 * Static pass-throughs from the verify screens to the repository returned by
 * BkLibrary.getLoanRepository(). Each call looks that repository up again and returns its LiveData
 * of Resource as is, so the screens observe whatever state the repository reports.
 */
package com.valdatro.lsd.bklibrary.verify;

import androidx.lifecycle.LiveData;

import com.valdatro.lsd.bklibrary.BkLibrary;
import com.valdatro.lsd.bklibrary.model.closed.registration.OneTimePinRequest;
import com.valdatro.lsd.bklibrary.model.closed.registration.OneTimePinResponse;
import com.valdatro.lsd.bklibrary.model.closed.registration.OneTimePinVerifyRequest;
import com.valdatro.lsd.bklibrary.model.closed.user.EmailChange;
import com.valdatro.lsd.bklibrary.model.closed.user.PhoneChange;
import com.valdatro.lsd.bklibrary.model.closed.user.ProfileChangeResponse;
import com.valdatro.lsd.bklibrary.model.closed.user.UserProfile;
import com.valdatro.lsd.bklibrary.repository.open.Resource;

/**
 * The profile and one-time-PIN calls of the verify screens, made through the library's
 * {@link com.valdatro.lsd.bklibrary.cache.LoanRepository}.
 */
final class ApiRepository {

    /**
     * Private constructor: the class has only static methods and is not instantiated.
     */
    private ApiRepository() {
    }

    static LiveData<Resource<UserProfile>> getUserProfile() {
        return BkLibrary.getLoanRepository().getUserProfile();
    }

    /**
     * The phone and e-mail changes share the ProfileChangeResponse result type.
     */
    static LiveData<Resource<ProfileChangeResponse>> changeUserPhone(PhoneChange phoneChange) {
        return BkLibrary.getLoanRepository().changeUserPhone(phoneChange);
    }

    static LiveData<Resource<ProfileChangeResponse>> changeUserEmail(EmailChange emailChange) {
        return BkLibrary.getLoanRepository().changeUserEmail(emailChange);
    }

    /**
     * Requests a PIN; requestOneTimePin below makes the same repository call.
     */
    static LiveData<Resource<OneTimePinResponse>> getOneTimePin(OneTimePinRequest request) {
        return BkLibrary.getLoanRepository().getOneTimePin(request);
    }

    /** Sends a PIN for a changed phone number; the repository's call is getOneTimePin. */
    static LiveData<Resource<OneTimePinResponse>> requestOneTimePin(OneTimePinRequest request) {
        return BkLibrary.getLoanRepository().getOneTimePin(request);
    }

    /**
     * The requestUuid travels next to the request body. The Void payload means the caller learns
     * only the Resource's outcome, with no data.
     */
    static LiveData<Resource<Void>> verifyOneTimePin(String requestUuid, OneTimePinVerifyRequest request) {
        return BkLibrary.getLoanRepository().verifyOneTimePin(requestUuid, request);
    }
}
