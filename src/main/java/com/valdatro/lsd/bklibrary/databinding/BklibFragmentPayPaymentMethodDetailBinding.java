/*
 * Holds direct references to the views of the payment method detail layout: a toolbar, labelled
 * text and masked inputs, a radio group with two buttons, a switch, save and delete buttons, and a
 * loading overlay. Static inflate and bind overloads all end in a ViewDataBinding call keyed by
 * LayoutIds.bklib_fragment_pay_payment_method_detail, which builds the concrete subclass. That
 * subclass walks the view tree and passes the 21 views to the protected constructor, which stores
 * each in a final field. Overloads without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.valdatro.lsd.bklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdatro.lsd.bklibrary.LayoutIds;
import com.valdatro.lsd.bklibrary.pay.paymentmethod.MaskedEditText;
import com.valdatro.lsd.bklibrary.views.BklibLoadingOverlay;
import com.valdatro.lsd.bklibrary.views.CenteredToolbar;

/**
 * Abstract, so only the subclass built for this layout can fill the fields; callers keep this type
 * and read the public view fields directly.
 */
public abstract class BklibFragmentPayPaymentMethodDetailBinding extends ViewDataBinding {
  /**
   * Every view field is final and non-null: set once in the constructor and read by callers
   * without null checks.
   */
  @NonNull
  public final TextView bklibAllFieldsRequired;

  @NonNull
  public final TextView bklibDefaultLabel;

  @NonNull
  public final LinearLayout bklibDefaultPaymentLayout;

  @NonNull
  public final SwitchCompat bklibIsDefaultMethod;

  /**
   * Typed as the project's BklibLoadingOverlay view, so the layout must declare that exact class
   * for the subclass's cast to succeed.
   */
  @NonNull
  public final BklibLoadingOverlay bklibLoading;

  @NonNull
  public final EditText bklibPaymentDetailsAccountName;

  @NonNull
  public final TextView bklibPaymentDetailsAccountNameLabel;

  /**
   * Both account number inputs are MaskedEditText, not plain EditText, so callers can use that
   * class's own methods on them.
   */
  @NonNull
  public final MaskedEditText bklibPaymentDetailsAccountNumber;

  @NonNull
  public final MaskedEditText bklibPaymentDetailsAccountNumberConfirm;

  @NonNull
  public final TextView bklibPaymentDetailsAccountNumberConfirmLabel;

  @NonNull
  public final TextView bklibPaymentDetailsAccountNumberLabel;

  @NonNull
  public final RadioButton bklibPaymentDetailsCheckingButton;

  @NonNull
  public final Button bklibPaymentDetailsDelete;

  @NonNull
  public final EditText bklibPaymentDetailsNickname;

  @NonNull
  public final TextView bklibPaymentDetailsNicknameLabel;

  /**
   * The two RadioButton fields sit alongside this group; callers can read the selection through
   * the group or through either button.
   */
  @NonNull
  public final RadioGroup bklibPaymentDetailsRadioGroup;

  @NonNull
  public final EditText bklibPaymentDetailsRoutingNumber;

  @NonNull
  public final TextView bklibPaymentDetailsRoutingNumberLabel;

  @NonNull
  public final Button bklibPaymentDetailsSave;

  @NonNull
  public final RadioButton bklibPaymentDetailsSavingsButton;

  @NonNull
  public final CenteredToolbar bklibToolbar;

  /**
   * The 21 view arguments must come in this order, because each is stored in the field of the same
   * name; the subclass reads them from slots in a different order and reorders them in its call.
   */
  protected BklibFragmentPayPaymentMethodDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView bklibAllFieldsRequired, TextView bklibDefaultLabel,
      LinearLayout bklibDefaultPaymentLayout, SwitchCompat bklibIsDefaultMethod,
      BklibLoadingOverlay bklibLoading, EditText bklibPaymentDetailsAccountName,
      TextView bklibPaymentDetailsAccountNameLabel,
      MaskedEditText bklibPaymentDetailsAccountNumber,
      MaskedEditText bklibPaymentDetailsAccountNumberConfirm,
      TextView bklibPaymentDetailsAccountNumberConfirmLabel,
      TextView bklibPaymentDetailsAccountNumberLabel,
      RadioButton bklibPaymentDetailsCheckingButton, Button bklibPaymentDetailsDelete,
      EditText bklibPaymentDetailsNickname, TextView bklibPaymentDetailsNicknameLabel,
      RadioGroup bklibPaymentDetailsRadioGroup, EditText bklibPaymentDetailsRoutingNumber,
      TextView bklibPaymentDetailsRoutingNumberLabel, Button bklibPaymentDetailsSave,
      RadioButton bklibPaymentDetailsSavingsButton, CenteredToolbar bklibToolbar) {
    // _localFieldCount sets how many observable fields ViewDataBinding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.bklibAllFieldsRequired = bklibAllFieldsRequired;
    this.bklibDefaultLabel = bklibDefaultLabel;
    this.bklibDefaultPaymentLayout = bklibDefaultPaymentLayout;
    this.bklibIsDefaultMethod = bklibIsDefaultMethod;
    this.bklibLoading = bklibLoading;
    this.bklibPaymentDetailsAccountName = bklibPaymentDetailsAccountName;
    this.bklibPaymentDetailsAccountNameLabel = bklibPaymentDetailsAccountNameLabel;
    this.bklibPaymentDetailsAccountNumber = bklibPaymentDetailsAccountNumber;
    this.bklibPaymentDetailsAccountNumberConfirm = bklibPaymentDetailsAccountNumberConfirm;
    this.bklibPaymentDetailsAccountNumberConfirmLabel = bklibPaymentDetailsAccountNumberConfirmLabel;
    this.bklibPaymentDetailsAccountNumberLabel = bklibPaymentDetailsAccountNumberLabel;
    this.bklibPaymentDetailsCheckingButton = bklibPaymentDetailsCheckingButton;
    this.bklibPaymentDetailsDelete = bklibPaymentDetailsDelete;
    this.bklibPaymentDetailsNickname = bklibPaymentDetailsNickname;
    this.bklibPaymentDetailsNicknameLabel = bklibPaymentDetailsNicknameLabel;
    this.bklibPaymentDetailsRadioGroup = bklibPaymentDetailsRadioGroup;
    this.bklibPaymentDetailsRoutingNumber = bklibPaymentDetailsRoutingNumber;
    this.bklibPaymentDetailsRoutingNumberLabel = bklibPaymentDetailsRoutingNumberLabel;
    this.bklibPaymentDetailsSave = bklibPaymentDetailsSave;
    this.bklibPaymentDetailsSavingsButton = bklibPaymentDetailsSavingsButton;
    this.bklibToolbar = bklibToolbar;
  }

  /**
   * Inflates with no parent and without attaching, through the two-argument overload with the
   * default component.
   */
  @NonNull
  public static BklibFragmentPayPaymentMethodDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A non-null root provides layout parameters; attachToRoot decides whether the inflated view is
   * also added to it.
   */
  @NonNull
  public static BklibFragmentPayPaymentMethodDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BklibFragmentPayPaymentMethodDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the layout resource and returns its binding, typed by the explicit
    // type argument.
    return ViewDataBinding.<BklibFragmentPayPaymentMethodDetailBinding>inflateInternal(inflater, LayoutIds.bklib_fragment_pay_payment_method_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BklibFragmentPayPaymentMethodDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with attachToRoot false returns the root view detached from any parent.
    return ViewDataBinding.<BklibFragmentPayPaymentMethodDetailBinding>inflateInternal(inflater, LayoutIds.bklib_fragment_pay_payment_method_detail, null, false, component);
  }

  /**
   * Use this for a view already inflated from this layout.
   */
  public static BklibFragmentPayPaymentMethodDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BklibFragmentPayPaymentMethodDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind returns a general binding, so the cast narrows it; the layout id
    // chooses which binding class is built.
    return (BklibFragmentPayPaymentMethodDetailBinding)bind(component, view, LayoutIds.bklib_fragment_pay_payment_method_detail);
  }
}
