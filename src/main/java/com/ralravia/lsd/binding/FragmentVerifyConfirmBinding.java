/*
 * Binding base for the verification code screen. It exposes the code input, an invalid-code
 * message, a resend-code text, a submit button and a progress view. Unlike the other helpers, its
 * inflate methods take no parent, so the caller must attach the returned root view.
 */
package com.ralravia.lsd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.servicemac.servicing.movement.R;

public abstract class FragmentVerifyConfirmBinding extends ViewDataBinding {
  public final TextView confirmInvalidCode;

  public final EditText confirmPin;

  public final TextView confirmResendCode;

  /**
   * Declared only as View, so callers get no type-specific methods on it without a cast.
   */
  public final View registerProgress;

  public final Button submitButton;

  protected FragmentVerifyConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView confirmInvalidCode, EditText confirmPin, TextView confirmResendCode,
      LinearLayout formLayout, TextView helpButton, View registerProgress, TextView registerTitle,
      Button submitButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmInvalidCode = confirmInvalidCode;
    this.confirmPin = confirmPin;
    this.confirmResendCode = confirmResendCode;
    this.registerProgress = registerProgress;
    this.submitButton = submitButton;
  }

  /**
   * Delegates with the default binding component, which is null when none has been set.
   */
  public static FragmentVerifyConfirmBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVerifyConfirmBinding inflate(LayoutInflater inflater,
      Object component) {
    // Passes a null parent and attachToRoot false, so the root's layout parameters are not
    // generated from a parent and the view stays detached.
    return ViewDataBinding.<FragmentVerifyConfirmBinding>inflateInternal(inflater, R.layout.fragment_verify_confirm, null, false, component);
  }
}
