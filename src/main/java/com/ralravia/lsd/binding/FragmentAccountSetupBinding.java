/*
 * Binding base for the account setup screen. It exposes the username and two password inputs, the
 * agreement switch, the privacy, terms and contact texts, a next button, a loading overlay and the
 * binding of an included password hint layout. The concrete subclass finds all of these in the
 * inflated tree and passes them to the constructor. Static helpers inflate the layout with either
 * the default or a given binding component.
 */
package com.ralravia.lsd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import com.valdatro.lsd.bklibrary.views.BklibLoadingOverlay;
import com.valdatro.lsd.bklibrary.views.SecureTextInputEditText;
import com.ralravia.lsd.views.TermsView;
import com.servicemac.servicing.movement.R;

public abstract class FragmentAccountSetupBinding extends ViewDataBinding {
  public final SwitchCompat iAgreeCheckbox;

  public final TextView privacyText;

  public final TextView contactInfo;

  public final LinearLayout formLayout;

  public final Button nextButton;

  public final SecureTextInputEditText registerPassword;

  public final SecureTextInputEditText registerPasswordConf;

  /**
   * Overlay from the companion library shown over the form; its behaviour lives in that view
   * class.
   */
  public final BklibLoadingOverlay registerProgress;

  public final SecureTextInputEditText registerUsername;

  /**
   * This is a nested binding, not a view. The subclass ties its pending state, rebinds and
   * lifecycle owner to this binding.
   */
  public final LayoutPasswordHintBinding passwordHintLayout;

  public final TermsView termsText;

  /**
   * Receives every identified view of the layout in a fixed order and keeps eleven of them as
   * fields. The argument order must match the casts in the concrete constructor, or a view would
   * be cast to the wrong type.
   */
  protected FragmentAccountSetupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchCompat iAgreeCheckbox, TextView privacyText, TextView contactInfo,
      LinearLayout formLayout, TextView iAgreeLabel, TextView loanfoundTitleText,
      ScrollView myCoordinatorLayout, Button nextButton, SecureTextInputEditText registerPassword,
      SecureTextInputEditText registerPasswordConf, TextView registerPasswordConfLabel,
      TextView registerPasswordLabel, BklibLoadingOverlay registerProgress,
      SecureTextInputEditText registerUsername, TextView registerUsernameLabel,
      LayoutPasswordHintBinding passwordHintLayout, TermsView termsText,
      TextView usernamePrompt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iAgreeCheckbox = iAgreeCheckbox;
    this.privacyText = privacyText;
    this.contactInfo = contactInfo;
    this.formLayout = formLayout;
    this.nextButton = nextButton;
    this.registerPassword = registerPassword;
    this.registerPasswordConf = registerPasswordConf;
    this.registerProgress = registerProgress;
    this.registerUsername = registerUsername;
    this.passwordHintLayout = passwordHintLayout;
    this.termsText = termsText;
  }

  public static FragmentAccountSetupBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAccountSetupBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates the account setup layout and returns its binding, attaching it to root only when
    // attachToRoot is true.
    return ViewDataBinding.<FragmentAccountSetupBinding>inflateInternal(inflater, R.layout.fragment_accountsetup, root, attachToRoot, component);
  }
}
