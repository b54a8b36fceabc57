/*
 * Declares typed, final references to the borrower form's views, filled once by a subclass
 * constructor from the mapped view array. The static inflate pair inflates
 * R.layout.fragment_borrowerinfo through the data binding runtime, which picks the concrete
 * binding from the layout's root tag. The three-argument form only supplies the default binding
 * component.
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

import com.google.android.material.textfield.TextInputEditText;
import com.valdatro.lsd.bklibrary.views.BklibLoadingOverlay;
import com.valdatro.lsd.bklibrary.views.SecureTextInputEditText;
import com.servicemac.servicing.movement.R;

/**
 * Typed access to the borrower fields of R.layout.fragment_borrowerinfo. The field names do not
 * follow the inputs they hold: emailInput takes the tax id, dobInput the email, taxIdInput the date
 * of birth, registerLayout wraps the zip code and zipCodeLabel is the help link.
 */
public abstract class BorrowerInfoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout constraintLayout;

  @NonNull
  public final TextView subtitleLabel;

  @NonNull
  public final LinearLayout lastNameLayout;

  @NonNull
  public final TextView lastNameLabel;

  @NonNull
  public final TextInputEditText lastNameInput;

  @NonNull
  public final LinearLayout emailLayout;

  @NonNull
  public final TextView emailLabel;

  /**
   * Declared as the library's secure text input rather than a plain TextInputEditText, so its cast
   * in the subclass must match the view class used in the layout.
   */
  @NonNull
  public final SecureTextInputEditText emailInput;

  @NonNull
  public final LinearLayout registerLayout;

  @NonNull
  public final TextInputEditText zipCodeInput;

  @NonNull
  public final LinearLayout taxIdLayout;

  @NonNull
  public final TextView taxIdLabel;

  @NonNull
  public final TextInputEditText taxIdInput;

  @NonNull
  public final LinearLayout dobLayout;

  @NonNull
  public final TextView dobLabel;

  @NonNull
  public final TextInputEditText dobInput;

  @NonNull
  public final TextView zipCodeLabel;

  @NonNull
  public final Button submitButton;

  /**
   * The library's loading overlay, taken from the last slot of the layout's id map.
   */
  @NonNull
  public final BklibLoadingOverlay loadingOverlay;

  /**
   * Parameters arrive in the subclass's slot order and are stored one for one. _localFieldCount is
   * the number of observed fields the base class tracks, which is zero for this layout's subclass.
   */
  protected BorrowerInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout constraintLayout,
      TextView subtitleLabel,
      LinearLayout lastNameLayout,
      TextView lastNameLabel,
      TextInputEditText lastNameInput,
      LinearLayout emailLayout,
      TextView emailLabel,
      SecureTextInputEditText emailInput,
      LinearLayout registerLayout,
      TextInputEditText zipCodeInput,
      LinearLayout taxIdLayout,
      TextView taxIdLabel,
      TextInputEditText taxIdInput,
      LinearLayout dobLayout,
      TextView dobLabel,
      TextInputEditText dobInput,
      TextView zipCodeLabel,
      Button submitButton,
      BklibLoadingOverlay loadingOverlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.subtitleLabel = subtitleLabel;
    this.lastNameLayout = lastNameLayout;
    this.lastNameLabel = lastNameLabel;
    this.lastNameInput = lastNameInput;
    this.emailLayout = emailLayout;
    this.emailLabel = emailLabel;
    this.emailInput = emailInput;
    this.registerLayout = registerLayout;
    this.zipCodeInput = zipCodeInput;
    this.taxIdLayout = taxIdLayout;
    this.taxIdLabel = taxIdLabel;
    this.taxIdInput = taxIdInput;
    this.dobLayout = dobLayout;
    this.dobLabel = dobLabel;
    this.dobInput = dobInput;
    this.zipCodeLabel = zipCodeLabel;
    this.submitButton = submitButton;
    this.loadingOverlay = loadingOverlay;
  }

  @NonNull
  public static BorrowerInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls back to the process-wide default component, which stays null unless the app sets one
    // on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BorrowerInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Binds through the runtime mapper, so the returned instance is whichever subclass the mapper
    // registers for fragment_borrowerinfo, typed as this abstract class.
    return ViewDataBinding.<BorrowerInfoBinding>inflateInternal(inflater, R.layout.fragment_borrowerinfo, root, attachToRoot, component);
  }
}
