/*
 * Declares a binding that exposes every view of the payment-confirmed dialog layout as a non-null
 * final field. It also provides static factories that either bind a view that is already inflated
 * or inflate LayoutIds.bklib_dialog_payment_confirmed. The short overloads fetch DataBindingUtil's
 * default component and forward to the component-taking overloads, which call ViewDataBinding. The
 * constructor is protected, so instances come from a subclass that locates each view and passes it
 * in.
 */
package com.valdatro.lsd.bklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdatro.lsd.bklibrary.LayoutIds;
import com.valdatro.lsd.bklibrary.views.BklibLoadingOverlay;

public abstract class BklibDialogPaymentConfirmedBinding extends ViewDataBinding {
  @NonNull
  public final Group autpayEnrollmentGroup;

  @NonNull
  public final TextView bklibBreakDownLabel;

  @NonNull
  public final ConstraintLayout bklibBreakdownContainer;

  @NonNull
  public final TextView bklibConfimationValue;

  @NonNull
  public final TextView bklibConfirmationLabel;

  @NonNull
  public final ConstraintLayout bklibContent;

  @NonNull
  public final View bklibDivider1;

  @NonNull
  public final View bklibDivider2;

  @NonNull
  public final View bklibDivider3;

  @NonNull
  public final View bklibDivider4;

  @NonNull
  public final TextView bklibHeading;

  @NonNull
  public final ImageView bklibIcon;

  @NonNull
  public final TextView bklibInterestField;

  @NonNull
  public final TextView bklibInterestLabel;

  @NonNull
  public final TextView bklibNextPaymentDueLabel;

  @NonNull
  public final TextView bklibNextPaymentDueValue;

  @NonNull
  public final TextView bklibOtherField;

  @NonNull
  public final TextView bklibOtherLabel;

  @NonNull
  public final TextView bklibPrincipalField;

  @NonNull
  public final TextView bklibPrincipalLabel;

  @NonNull
  public final TextView bklibSubheading;

  @NonNull
  public final TextView bklibTaxesAndInsuranceField;

  @NonNull
  public final TextView bklibTaxesAndInsuranceLabel;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final Button downloadPdfButton;

  @NonNull
  public final Button enrollButton;

  @NonNull
  public final TextView notEnrolledBodyText;

  @NonNull
  public final TextView notEnrolledHeaderText;

  @NonNull
  public final BklibLoadingOverlay progress;

  /**
   * The parameters follow the fields sorted by name, not the views' places in the layout. A
   * subclass must pass each view in exactly this position: swapping two TextViews still compiles
   * but binds the wrong views. _localFieldCount is the number of observable fields ViewDataBinding
   * tracks, and the subclass shown passes 0.
   */
  protected BklibDialogPaymentConfirmedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Group autpayEnrollmentGroup, TextView bklibBreakDownLabel,
      ConstraintLayout bklibBreakdownContainer, TextView bklibConfimationValue,
      TextView bklibConfirmationLabel, ConstraintLayout bklibContent, View bklibDivider1,
      View bklibDivider2, View bklibDivider3, View bklibDivider4, TextView bklibHeading,
      ImageView bklibIcon, TextView bklibInterestField, TextView bklibInterestLabel,
      TextView bklibNextPaymentDueLabel, TextView bklibNextPaymentDueValue,
      TextView bklibOtherField, TextView bklibOtherLabel, TextView bklibPrincipalField,
      TextView bklibPrincipalLabel, TextView bklibSubheading, TextView bklibTaxesAndInsuranceField,
      TextView bklibTaxesAndInsuranceLabel, Button closeButton, Button doneButton,
      Button downloadPdfButton, Button enrollButton, TextView notEnrolledBodyText,
      TextView notEnrolledHeaderText, BklibLoadingOverlay progress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autpayEnrollmentGroup = autpayEnrollmentGroup;
    this.bklibBreakDownLabel = bklibBreakDownLabel;
    this.bklibBreakdownContainer = bklibBreakdownContainer;
    this.bklibConfimationValue = bklibConfimationValue;
    this.bklibConfirmationLabel = bklibConfirmationLabel;
    this.bklibContent = bklibContent;
    this.bklibDivider1 = bklibDivider1;
    this.bklibDivider2 = bklibDivider2;
    this.bklibDivider3 = bklibDivider3;
    this.bklibDivider4 = bklibDivider4;
    this.bklibHeading = bklibHeading;
    this.bklibIcon = bklibIcon;
    this.bklibInterestField = bklibInterestField;
    this.bklibInterestLabel = bklibInterestLabel;
    this.bklibNextPaymentDueLabel = bklibNextPaymentDueLabel;
    this.bklibNextPaymentDueValue = bklibNextPaymentDueValue;
    this.bklibOtherField = bklibOtherField;
    this.bklibOtherLabel = bklibOtherLabel;
    this.bklibPrincipalField = bklibPrincipalField;
    this.bklibPrincipalLabel = bklibPrincipalLabel;
    this.bklibSubheading = bklibSubheading;
    this.bklibTaxesAndInsuranceField = bklibTaxesAndInsuranceField;
    this.bklibTaxesAndInsuranceLabel = bklibTaxesAndInsuranceLabel;
    this.closeButton = closeButton;
    this.doneButton = doneButton;
    this.downloadPdfButton = downloadPdfButton;
    this.enrollButton = enrollButton;
    this.notEnrolledBodyText = notEnrolledBodyText;
    this.notEnrolledHeaderText = notEnrolledHeaderText;
    this.progress = progress;
  }

  @NonNull
  public static BklibDialogPaymentConfirmedBinding bind(@NonNull View view) {
    // The default component may be null, and the forwarded overload accepts null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @SuppressWarnings("Range")
  public static BklibDialogPaymentConfirmedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root. With false, root, if given, only
    // supplies layout parameters for the new root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BklibDialogPaymentConfirmedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the library returns a binding of this type for this layout id. The
    // view is expected to be the root of that layout.
    return (BklibDialogPaymentConfirmedBinding) ViewDataBinding.bind(component, view, LayoutIds.bklib_dialog_payment_confirmed);
  }

  @Deprecated
  @NonNull
  @CheckResult
  @SuppressWarnings("Range")
  public static BklibDialogPaymentConfirmedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both component-taking inflate overloads end in inflateInternal, and only this one can attach
    // the result to a parent.
    return ViewDataBinding.<BklibDialogPaymentConfirmedBinding>inflateInternal(inflater, LayoutIds.bklib_dialog_payment_confirmed, root, attachToRoot, component);
  }

  @NonNull
  @CheckResult
  public static BklibDialogPaymentConfirmedBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent here, so LayoutInflater ignores the root's layout_* attributes, and the
    // caller must supply params when adding the view to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @CheckResult
  public static BklibDialogPaymentConfirmedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, the same as the one-argument inflate.
    return ViewDataBinding.<BklibDialogPaymentConfirmedBinding>inflateInternal(inflater, LayoutIds.bklib_dialog_payment_confirmed, null, false, component);
  }
}
