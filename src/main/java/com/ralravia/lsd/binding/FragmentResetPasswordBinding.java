/*
 * Binding base for the password reset screen. It exposes labelled inputs for username, SSN or tax
 * id, and email, a reset button, a help text and a loading overlay. The concrete subclass supplies
 * these from the inflated tree, and static helpers inflate the layout with the default or a given
 * component.
 */
package com.ralravia.lsd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.valdatro.lsd.bklibrary.views.BklibLoadingOverlay;
import com.valdatro.lsd.bklibrary.views.SecureTextInputEditText;
import com.servicemac.servicing.movement.R;

public abstract class FragmentResetPasswordBinding extends ViewDataBinding {
  public final TextView emailAddressLabel;

  /**
   * The three inputs use the companion library's SecureTextInputEditText type; how they handle
   * text is decided in that class.
   */
  public final SecureTextInputEditText emailInput;

  public final TextView helpButton;

  /**
   * A plain Button, unlike help, which is exposed as a TextView.
   */
  public final Button passwordResetButton;

  public final BklibLoadingOverlay resetPasswordProgress;

  public final SecureTextInputEditText ssnInput;

  public final TextView ssnOrTaxIdLabel;

  public final SecureTextInputEditText usernameInput;

  public final TextView usernameLabel;

  /**
   * Receives thirteen views in the order the concrete constructor casts them and keeps nine as
   * fields. Reordering the parameters without changing those casts would assign views to the wrong
   * fields.
   */
  protected FragmentResetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emailAddressLabel, SecureTextInputEditText emailInput, LinearLayout formLayout,
      TextView headerTitle, TextView helpButton, Button passwordResetButton,
      LinearLayout recoverLayout, BklibLoadingOverlay resetPasswordProgress,
      SecureTextInputEditText ssnInput, TextView ssnOrTaxIdLabel, TextView subtitle,
      SecureTextInputEditText usernameInput, TextView usernameLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emailAddressLabel = emailAddressLabel;
    this.emailInput = emailInput;
    this.helpButton = helpButton;
    this.passwordResetButton = passwordResetButton;
    this.resetPasswordProgress = resetPasswordProgress;
    this.ssnInput = ssnInput;
    this.ssnOrTaxIdLabel = ssnOrTaxIdLabel;
    this.usernameInput = usernameInput;
    this.usernameLabel = usernameLabel;
  }

  public static FragmentResetPasswordBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentResetPasswordBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates the reset password layout and returns its binding. With attachToRoot false, the
    // caller adds the view.
    return ViewDataBinding.<FragmentResetPasswordBinding>inflateInternal(inflater, R.layout.fragment_reset_password, root, attachToRoot, component);
  }
}
