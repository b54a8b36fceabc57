/*
 * Abstract binding for the contact-verification step of registration: seven views, the phone and
 * email inputs with their labels, the help and next buttons and the loading overlay, are kept as
 * public final fields, and static inflate methods build the concrete binding from
 * fragment_register_verify_contact_info.
 */
package com.ralravia.lsd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdatro.lsd.bklibrary.views.BklibLoadingOverlay;
import com.valdatro.lsd.bklibrary.views.SecureTextInputEditText;
import com.servicemac.servicing.movement.R;

public abstract class RegisterVerifyContactInfoBinding extends ViewDataBinding {
  @NonNull
  public final SecureTextInputEditText emailAddressInput;

  @NonNull
  public final TextView emailAddressLabel;

  @NonNull
  public final EditText phoneNumberInput;

  @NonNull
  public final TextView phoneNumberLabel;

  @NonNull
  public final TextView helpButton;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final BklibLoadingOverlay registerProgress;

  /**
   * formLayout, snackLayout, verifySubtitle and verifyTitle are accepted but not stored; the email
   * field is typed as SecureTextInputEditText while the phone field is a plain EditText.
   */
  protected RegisterVerifyContactInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SecureTextInputEditText emailAddressInput, TextView emailAddressLabel,
      EditText phoneNumberInput, TextView phoneNumberLabel, LinearLayout formLayout,
      TextView helpButton, Button nextButton, BklibLoadingOverlay registerProgress,
      ScrollView snackLayout, TextView verifySubtitle, TextView verifyTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emailAddressInput = emailAddressInput;
    this.emailAddressLabel = emailAddressLabel;
    this.phoneNumberInput = phoneNumberInput;
    this.phoneNumberLabel = phoneNumberLabel;
    this.helpButton = helpButton;
    this.nextButton = nextButton;
    this.registerProgress = registerProgress;
  }

  @NonNull
  public static RegisterVerifyContactInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes no parent, so the returned root is unattached and the caller must add it to a view
    // hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RegisterVerifyContactInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the root view gets no layout parameters from a
    // parent at inflation.
    return ViewDataBinding.<RegisterVerifyContactInfoBinding>inflateInternal(inflater, R.layout.fragment_register_verify_contact_info, null, false, component);
  }
}
