/*
 * Abstract binding for the username-recovery layout: it stores seven of its eleven views as public
 * final fields and offers static inflate methods that build the concrete binding from
 * fragment_recover_username. The three-argument inflate fills in the default binding component and
 * defers to the deprecated four-argument form, which calls ViewDataBinding.inflateInternal.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdatro.lsd.bklibrary.views.BklibLoadingOverlay;
import com.google.android.material.textfield.TextInputEditText;
import com.servicemac.servicing.movement.R;

public abstract class RecoverUsernameBinding extends ViewDataBinding {
  @NonNull
  public final TextView emailAddressLabel;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextView helpButton;

  @NonNull
  public final BklibLoadingOverlay recoverUsernameProgress;

  @NonNull
  public final TextInputEditText ssnInput;

  @NonNull
  public final TextView ssnLabel;

  @NonNull
  public final Button usernameRecoveryButton;

  /**
   * bklibSubtitle, formLayout, headerTitle and recoverLayout are accepted but not kept in fields;
   * parameters follow alphabetical order, which the subclass must match.
   */
  protected RecoverUsernameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bklibSubtitle, TextView emailAddressLabel, TextInputEditText emailInput,
      LinearLayout formLayout, TextView headerTitle, TextView helpButton,
      LinearLayout recoverLayout, BklibLoadingOverlay recoverUsernameProgress,
      TextInputEditText ssnInput, TextView ssnLabel, Button usernameRecoveryButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emailAddressLabel = emailAddressLabel;
    this.emailInput = emailInput;
    this.helpButton = helpButton;
    this.recoverUsernameProgress = recoverUsernameProgress;
    this.ssnInput = ssnInput;
    this.ssnLabel = ssnLabel;
    this.usernameRecoveryButton = usernameRecoveryButton;
  }

  @NonNull
  public static RecoverUsernameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent supplies the component, null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecoverUsernameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<RecoverUsernameBinding>inflateInternal(inflater, R.layout.fragment_recover_username, root, attachToRoot, component);
  }
}
