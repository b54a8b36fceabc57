/*
 * Declares read-only handles to 25 views of one layout. These are thirteen TextViews, three
 * SecureTextInputEditText fields, three BklibPasswordLayouts, two ConstraintLayouts, a Button, a
 * ProgressBar, an ImageView and a Guideline. Static inflate and bind methods all pass this
 * layout's id to ViewDataBinding, which builds the concrete subclass and hands the found views to
 * the protected constructor. Overloads without a component argument use DataBindingUtil's default
 * component. Each field is final and set once in the constructor, so a caller can keep a reference
 * for as long as it holds the binding.
 */
package com.valdatro.lsd.bklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdatro.lsd.bklibrary.views.BklibPasswordLayout;
import com.valdatro.lsd.bklibrary.views.SecureTextInputEditText;

public abstract class BklibLayoutChangePasswordBinding extends ViewDataBinding {
  public final TextView bklibCurrentPasswordLabel;

  /**
   * The subclass fills this from slot 0 of its bindings array, a slot with no id entry, so it
   * comes from a view tag.
   */
  public final ConstraintLayout bklibErrorContainer;

  public final ImageView bklibIcon;

  public final TextView bklibNewPasswordConfirmLabel;

  public final TextView bklibNewPasswordLabel;

  public final TextView bklibPasswordRequirements;

  /**
   * The seven TextViews from here through bklibTextviewUsername sit in slots 14 to 20 of the
   * subclass's id table, in the order numchars, upper, lower, numeric, special, match, username.
   * That order is not their declaration order here.
   */
  public final TextView bklibTextviewLower;

  public final TextView bklibTextviewMatch;

  public final TextView bklibTextviewNumchars;

  public final TextView bklibTextviewNumeric;

  public final TextView bklibTextviewSpecial;

  public final TextView bklibTextviewUpper;

  public final TextView bklibTextviewUsername;

  /**
   * Filled from slot 2, the last of the three slots that mapBindings fills from tags rather than
   * ids.
   */
  public final ProgressBar changePasswordProgress;

  /**
   * currentPassword, newPassword and newPasswordConfirm come from slots 8, 11 and 23.
   */
  public final SecureTextInputEditText currentPassword;

  public final TextView headerText;

  public final SecureTextInputEditText newPassword;

  public final SecureTextInputEditText newPasswordConfirm;

  public final Button passwordChangeButton;

  public final TextView subHeaderText;

  /**
   * Filled from slot 1, which has no id entry and so is found by tag.
   */
  public final ConstraintLayout textInputLayout;

  public final BklibPasswordLayout textInputLayoutConfirmPassword;

  public final BklibPasswordLayout textInputLayoutNewPassword;

  public final BklibPasswordLayout textInputLayoutOldPassword;

  public final Guideline validationGuideline;

  /**
   * The parameters follow field declaration order, and the subclass must pass its slots in exactly
   * this order. Swapping two of the many same-typed TextViews would still compile but would wire
   * the wrong views.
   */
  protected BklibLayoutChangePasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView bklibCurrentPasswordLabel,
      ConstraintLayout bklibErrorContainer, ImageView bklibIcon,
      TextView bklibNewPasswordConfirmLabel, TextView bklibNewPasswordLabel,
      TextView bklibPasswordRequirements, TextView bklibTextviewLower, TextView bklibTextviewMatch,
      TextView bklibTextviewNumchars, TextView bklibTextviewNumeric, TextView bklibTextviewSpecial,
      TextView bklibTextviewUpper, TextView bklibTextviewUsername, ProgressBar changePasswordProgress,
      SecureTextInputEditText currentPassword, TextView headerText,
      SecureTextInputEditText newPassword, SecureTextInputEditText newPasswordConfirm,
      Button passwordChangeButton, TextView subHeaderText, ConstraintLayout textInputLayout,
      BklibPasswordLayout textInputLayoutConfirmPassword,
      BklibPasswordLayout textInputLayoutNewPassword,
      BklibPasswordLayout textInputLayoutOldPassword, Guideline validationGuideline) {
    // Forwards _localFieldCount so ViewDataBinding can size its observed-field table before the
    // views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.bklibCurrentPasswordLabel = bklibCurrentPasswordLabel;
    this.bklibErrorContainer = bklibErrorContainer;
    this.bklibIcon = bklibIcon;
    this.bklibNewPasswordConfirmLabel = bklibNewPasswordConfirmLabel;
    this.bklibNewPasswordLabel = bklibNewPasswordLabel;
    this.bklibPasswordRequirements = bklibPasswordRequirements;
    this.bklibTextviewLower = bklibTextviewLower;
    this.bklibTextviewMatch = bklibTextviewMatch;
    this.bklibTextviewNumchars = bklibTextviewNumchars;
    this.bklibTextviewNumeric = bklibTextviewNumeric;
    this.bklibTextviewSpecial = bklibTextviewSpecial;
    this.bklibTextviewUpper = bklibTextviewUpper;
    this.bklibTextviewUsername = bklibTextviewUsername;
    this.changePasswordProgress = changePasswordProgress;
    this.currentPassword = currentPassword;
    this.headerText = headerText;
    this.newPassword = newPassword;
    this.newPasswordConfirm = newPasswordConfirm;
    this.passwordChangeButton = passwordChangeButton;
    this.subHeaderText = subHeaderText;
    this.textInputLayout = textInputLayout;
    this.textInputLayoutConfirmPassword = textInputLayoutConfirmPassword;
    this.textInputLayoutNewPassword = textInputLayoutNewPassword;
    this.textInputLayoutOldPassword = textInputLayoutOldPassword;
    this.validationGuideline = validationGuideline;
  }

  @NonNull
  public static BklibLayoutChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the view is not added.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BklibLayoutChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here selects which binding class ViewDataBinding builds.
    return ViewDataBinding.<BklibLayoutChangePasswordBinding>inflateInternal(inflater, com.valdatro.lsd.bklibrary.LayoutIds.bklib_layout_change_password, root, attachToRoot, component);
  }

  @NonNull
  public static BklibLayoutChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BklibLayoutChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached root with no parent layout parameters.
    return ViewDataBinding.<BklibLayoutChangePasswordBinding>inflateInternal(inflater, com.valdatro.lsd.bklibrary.LayoutIds.bklib_layout_change_password, null, false, component);
  }

  public static BklibLayoutChangePasswordBinding bind(@NonNull View view) {
    // view is expected to be a root of this layout, and the result is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BklibLayoutChangePasswordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast fails if the binding found for the view is of another class.
    return (BklibLayoutChangePasswordBinding)bind(component, view, com.valdatro.lsd.bklibrary.LayoutIds.bklib_layout_change_password);
  }
}
