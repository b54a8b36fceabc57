/*
 * Gives typed access to the five views of the one-time-PIN dialog layout, either by inflating
 * mfa_verification_dialog_fragment or by attaching to a view already inflated from it. Both
 * factories use ViewDataBinding with the default binding component. The concrete subclass looks
 * the views up by id and fills the final fields through the protected constructor.
 */
package com.valdatro.lsd.bklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdatro.lsd.bklibrary.LayoutIds;

/**
 * Views of mfa_verification_dialog_fragment: title, one-time PIN field and the verify, resend and
 * back buttons.
 */
public abstract class MfaVerificationDialogFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button backBtn;

  @NonNull
  public final EditText otpField;

  @NonNull
  public final Button resendBtn;

  @NonNull
  public final TextView title;

  @NonNull
  public final Button verifyBtn;

  /**
   * Views arrive already looked up, in the order of the field declarations; a subclass that
   * reorders them would put the wrong view behind a field.
   */
  protected MfaVerificationDialogFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button backBtn, EditText otpField, Button resendBtn, TextView title, Button verifyBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.otpField = otpField;
    this.resendBtn = resendBtn;
    this.title = title;
    this.verifyBtn = verifyBtn;
  }

  @NonNull
  public static MfaVerificationDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, the usual form when the dialog supplies its
    // own window.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MfaVerificationDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The cast holds only because the layout id selects this binding class inside ViewDataBinding.
    return (MfaVerificationDialogFragmentBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.mfa_verification_dialog_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MfaVerificationDialogFragmentBinding bind(@NonNull View view) {
    // The view must come from mfa_verification_dialog_fragment for the cast to succeed.
    return (MfaVerificationDialogFragmentBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, LayoutIds.mfa_verification_dialog_fragment);
  }
}
