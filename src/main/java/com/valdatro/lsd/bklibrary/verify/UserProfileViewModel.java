/*
 * Exposes the user profile from ApiRepository.getUserProfile() as plain LiveData, unwrapping the
 * resource and routing any failure to the inherited error signal.
 */
package com.valdatro.lsd.bklibrary.verify;

import androidx.lifecycle.LiveData;

import com.valdatro.lsd.bklibrary.livedata.helpers.ResourceTransforms;
import com.valdatro.lsd.bklibrary.main.LoanViewModel;
import com.valdatro.lsd.bklibrary.model.closed.user.UserProfile;

public class UserProfileViewModel extends LoanViewModel {

  final LiveData<UserProfile> userProfile;

  public UserProfileViewModel() {
    userProfile = ResourceTransforms.unwrapWithErrorHandler(ApiRepository.getUserProfile(),
        getErrorSignal());
  }

}
