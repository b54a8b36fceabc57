/*
 * Holds typed, final references to the login screen's inputs, switches, buttons, texts and loading
 * overlay, filled once by the subclass constructor from its mapped slots. The static inflate pair
 * inflates R.layout.fragment_login through the data binding runtime, which chooses the subclass
 * from the layout's root tag. The three-argument form adds the default component and calls the
 * four-argument form.
 */
package com.ralravia.lsd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.appcompat.widget.SwitchCompat;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ralravia.lsd.views.TermsView;
import com.valdatro.lsd.bklibrary.views.BklibLoadingOverlay;
import com.servicemac.servicing.movement.R;

/**
 * Typed access to the inputs, switches, links and messages of R.layout.fragment_login.
 */
public abstract class FragmentLoginBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout sysMaintAlertContainer;

  @NonNull
  public final TextView usernameLabel;

  @NonNull
  public final TextInputEditText usernameInput;

  @NonNull
  public final TextView loginPasswordLabel;

  /**
   * Kept as the TextInputLayout that wraps the password input, separate from the input itself in
   * passwordInput.
   */
  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final TextInputEditText passwordInput;

  @NonNull
  public final TextView errorText;

  /**
   * The first of three SwitchCompat fields. The subclass casts slots 9, 11 and 13 to this type.
   */
  @NonNull
  public final SwitchCompat rememberUsernameSwitch;

  @NonNull
  public final LinearLayout fingerprintGroup;

  @NonNull
  public final SwitchCompat fingerprintSwitch;

  @NonNull
  public final TextView fingerprintLabel;

  @NonNull
  public final SwitchCompat iAgreeSwitch;

  /**
   * TermsView is a view class from the app's own views package, cast from slot 14.
   */
  @NonNull
  public final TermsView termsView;

  @NonNull
  public final TextView privacyText;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final Button forgotUsernameButton;

  @NonNull
  public final Button forgotPasswordButton;

  @NonNull
  public final Button helpButton;

  @NonNull
  public final TextView homeLoanAssistance;

  @NonNull
  public final TextView loginSupportButton;

  /**
   * The loading overlay from slot 22, the last slot in the map.
   */
  @NonNull
  public final BklibLoadingOverlay loadingIndicator;

  /**
   * Parameters follow slot order 1 to 22. A new view therefore needs a parameter at its slot's
   * position here and a matching cast in the subclass.
   */
  protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout sysMaintAlertContainer,
      LinearLayout parentLayout,
      TextView usernameLabel,
      TextInputEditText usernameInput,
      TextView loginPasswordLabel,
      TextInputLayout passwordLayout,
      TextInputEditText passwordInput,
      TextView errorText,
      SwitchCompat rememberUsernameSwitch,
      LinearLayout fingerprintGroup,
      SwitchCompat fingerprintSwitch,
      TextView fingerprintLabel,
      SwitchCompat iAgreeSwitch,
      TermsView termsView,
      TextView privacyText,
      Button loginButton,
      Button forgotUsernameButton,
      Button forgotPasswordButton,
      Button helpButton,
      TextView homeLoanAssistance,
      TextView loginSupportButton,
      BklibLoadingOverlay loadingIndicator) {
    // The base constructor runs first with the component, the root and the observed-field count,
    // and the fields are then set in declaration order.
    super(_bindingComponent, _root, _localFieldCount);
    this.sysMaintAlertContainer = sysMaintAlertContainer;
    this.usernameLabel = usernameLabel;
    this.usernameInput = usernameInput;
    this.loginPasswordLabel = loginPasswordLabel;
    this.passwordLayout = passwordLayout;
    this.passwordInput = passwordInput;
    this.errorText = errorText;
    this.rememberUsernameSwitch = rememberUsernameSwitch;
    this.fingerprintGroup = fingerprintGroup;
    this.fingerprintSwitch = fingerprintSwitch;
    this.fingerprintLabel = fingerprintLabel;
    this.iAgreeSwitch = iAgreeSwitch;
    this.termsView = termsView;
    this.privacyText = privacyText;
    this.loginButton = loginButton;
    this.forgotUsernameButton = forgotUsernameButton;
    this.forgotPasswordButton = forgotPasswordButton;
    this.helpButton = helpButton;
    this.homeLoanAssistance = homeLoanAssistance;
    this.loginSupportButton = loginSupportButton;
    this.loadingIndicator = loadingIndicator;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is null unless the app has installed one.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Returns the subclass the runtime mapper registers for fragment_login, typed as this abstract
    // class.
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, component);
  }
}
