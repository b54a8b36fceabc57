package com.ralravia.lsd.register.verify;

import androidx.lifecycle.s;
import androidx.lifecycle.z;

import com.valdatro.lsd.bklibrary.model.closed.error.MFADetail;
import com.ralravia.lsd.login.LoginData;

/**
 * Holds MFA detail and login data; both holders are final, only their values change.
 */
public class VerifySharedViewModel extends z {
  public final s<MFADetail> mfaDetail = new s<>();
  public final s<LoginData> loginData = new s<>();
}
