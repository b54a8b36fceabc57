/*
 * Holds typed references to the nine widgets of the phone-number editing screen, and offers static
 * factories that either inflate that layout or wrap a view already inflated from it. Each inflate
 * overload ends in the library's inflateInternal call with this layout's id, and each bind
 * overload ends in the library's bind lookup with the same id. The overloads without a component
 * argument fill in DataBindingUtil.getDefaultComponent(). A concrete subclass finds the widgets
 * and passes them to the protected constructor, so every field is set once, during construction.
 */
package com.valdatro.lsd.bklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdatro.lsd.bklibrary.views.CenteredToolbar;

/**
 * Abstract with a protected constructor, so instances come from the static factories, which let
 * the library choose the concrete subclass.
 */
public abstract class BklibFragmentManageLoanInformationEditPhoneBinding extends ViewDataBinding {
  @NonNull
  public final SwitchCompat bklibEditPhoneContactAgree;

  @NonNull
  public final EditText bklibEditPhoneExtensionNumber;

  @NonNull
  public final EditText bklibEditPhoneNumber;

  @NonNull
  public final TextView bklibEditPhoneNumberErrorText;

  @NonNull
  public final Spinner bklibEditPhoneType;

  @NonNull
  public final Spinner bklibEditPhoneUsageType;

  @NonNull
  public final ProgressBar bklibManageLoanInfoEditPhoneProgress;

  @NonNull
  public final Button bklibSavePhoneNumber;

  @NonNull
  public final CenteredToolbar bklibToolbar;

  /**
   * Parameters follow the alphabetical order of the field names, not the order of views in the
   * layout, so a subclass must match each argument by meaning. Swapping the two EditText or the
   * two Spinner arguments still compiles but wires the wrong widgets. _localFieldCount tells the
   * base class how many observable fields it will watch.
   */
  protected BklibFragmentManageLoanInformationEditPhoneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SwitchCompat bklibEditPhoneContactAgree,
      EditText bklibEditPhoneExtensionNumber, EditText bklibEditPhoneNumber,
      TextView bklibEditPhoneNumberErrorText, Spinner bklibEditPhoneType,
      Spinner bklibEditPhoneUsageType, ProgressBar bklibManageLoanInfoEditPhoneProgress,
      Button bklibSavePhoneNumber, CenteredToolbar bklibToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bklibEditPhoneContactAgree = bklibEditPhoneContactAgree;
    this.bklibEditPhoneExtensionNumber = bklibEditPhoneExtensionNumber;
    this.bklibEditPhoneNumber = bklibEditPhoneNumber;
    this.bklibEditPhoneNumberErrorText = bklibEditPhoneNumberErrorText;
    this.bklibEditPhoneType = bklibEditPhoneType;
    this.bklibEditPhoneUsageType = bklibEditPhoneUsageType;
    this.bklibManageLoanInfoEditPhoneProgress = bklibManageLoanInfoEditPhoneProgress;
    this.bklibSavePhoneNumber = bklibSavePhoneNumber;
    this.bklibToolbar = bklibToolbar;
  }

  @NonNull
  public static BklibFragmentManageLoanInformationEditPhoneBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not resolved against any
    // container; the overloads taking a ViewGroup accept one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BklibFragmentManageLoanInformationEditPhoneBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<BklibFragmentManageLoanInformationEditPhoneBinding>inflateInternal(inflater, com.valdatro.lsd.bklibrary.LayoutIds.bklib_fragment_manage_loan_information_edit_phone, null, false, component);
  }

  @NonNull
  public static BklibFragmentManageLoanInformationEditPhoneBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new view is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BklibFragmentManageLoanInformationEditPhoneBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<BklibFragmentManageLoanInformationEditPhoneBinding>inflateInternal(inflater, com.valdatro.lsd.bklibrary.LayoutIds.bklib_fragment_manage_loan_information_edit_phone, root, attachToRoot, component);
  }

  /**
   * Wraps an existing view tree of this layout instead of inflating a new one.
   */
  public static BklibFragmentManageLoanInformationEditPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BklibFragmentManageLoanInformationEditPhoneBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the library maps this layout id to a subclass of this type.
    return (BklibFragmentManageLoanInformationEditPhoneBinding)bind(component, view, com.valdatro.lsd.bklibrary.LayoutIds.bklib_fragment_manage_loan_information_edit_phone);
  }
}
