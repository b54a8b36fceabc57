/*
 * Holds MFA details and login data in two public LiveData fields, so screens that use the same
 * instance can pass these values to each other.
 */
package com.ralravia.lsd.register.verify;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.valdatro.lsd.bklibrary.model.closed.error.MFADetail;
import com.ralravia.lsd.login.LoginData;

public class VerifySharedViewModel extends ViewModel {
  public final MutableLiveData<MFADetail> mfaDetail = new MutableLiveData<>();
  public final MutableLiveData<LoginData> loginData = new MutableLiveData<>();
}
