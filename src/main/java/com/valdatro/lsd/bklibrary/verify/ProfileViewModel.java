/*
 * Exposes the user profile as plain LiveData by unwrapping the repository's Resource and sending
 * its failures to the inherited error signal.
 */
package com.valdatro.lsd.bklibrary.verify;

import androidx.lifecycle.LiveData;

import com.valdatro.lsd.bklibrary.livedata.helpers.ResourceTransforms;
import com.valdatro.lsd.bklibrary.main.LoanViewModel;
import com.valdatro.lsd.bklibrary.model.closed.user.UserProfile;

public class ProfileViewModel extends LoanViewModel {
    final LiveData<UserProfile> userProfile = ResourceTransforms.unwrapWithErrorHandler(ApiRepository.getUserProfile(), getErrorSignal());
}
