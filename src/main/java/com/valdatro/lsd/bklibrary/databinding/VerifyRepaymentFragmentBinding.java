/*
 * Declares the typed view holder for the verify_repayment_fragment layout. It holds 23 final,
 * non-null view fields covering a heading, payment and fee amounts, a note block, a total, a terms
 * switch, confirm and back buttons, a loading overlay and two guidelines. A subclass locates the
 * views and hands them to the protected constructor, and the static factories create instances.
 * The factories without a component fetch DataBindingUtil's default component and forward to the
 * overloads that take one. Those pass LayoutIds.verify_repayment_fragment to ViewDataBinding and
 * cast the returned binding to this type.
 */
package com.valdatro.lsd.bklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdatro.lsd.bklibrary.LayoutIds;
import com.valdatro.lsd.bklibrary.views.BklibLoadingOverlay;

public abstract class VerifyRepaymentFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button bklibBack;

  @NonNull
  public final Button bklibConfirm;

  @NonNull
  public final TextView bklibHeading;

  @NonNull
  public final BklibLoadingOverlay bklibLoading;

  @NonNull
  public final ConstraintLayout bklibNoteContainer;

  @NonNull
  public final TextView bklibNoteContent;

  @NonNull
  public final ImageView bklibNoteIcon;

  @NonNull
  public final TextView bklibNoteTitle;

  @NonNull
  public final TextView bklibTerms;

  @NonNull
  public final ConstraintLayout bklibTermsLayout;

  @NonNull
  public final SwitchCompat bklibTermsSwitch;

  @NonNull
  public final TextView bklibTotal;

  @NonNull
  public final TextView bklibTotalLabel;

  @NonNull
  public final TextView delinquencyFeeAmount;

  @NonNull
  public final LinearLayout delinquentFeeContainer;

  @NonNull
  public final View divider7;

  @NonNull
  public final TextView draftFeeAmount;

  /**
   * A ConstraintLayout Guideline only positions sibling constraints and is never drawn; start
   * below works the same way.
   */
  @NonNull
  public final Guideline end;

  @NonNull
  public final LinearLayout itemList;

  @NonNull
  public final TextView paymentAmount;

  @NonNull
  public final TextView paymentDate;

  @NonNull
  public final TextView paymentMethod;

  @NonNull
  public final Guideline start;

  /**
   * Arguments must arrive in exactly this order. Many share a type, so two swapped TextViews would
   * compile and cast without error yet point each field at the wrong view. _localFieldCount is the
   * number of observable fields the subclass tracks.
   */
  protected VerifyRepaymentFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button bklibBack, Button bklibConfirm, TextView bklibHeading,
      BklibLoadingOverlay bklibLoading, ConstraintLayout bklibNoteContainer,
      TextView bklibNoteContent, ImageView bklibNoteIcon, TextView bklibNoteTitle,
      TextView bklibTerms, ConstraintLayout bklibTermsLayout, SwitchCompat bklibTermsSwitch,
      TextView bklibTotal, TextView bklibTotalLabel, TextView delinquencyFeeAmount,
      LinearLayout delinquentFeeContainer, View divider7, TextView draftFeeAmount, Guideline end,
      LinearLayout itemList, TextView paymentAmount, TextView paymentDate, TextView paymentMethod,
      Guideline start) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bklibBack = bklibBack;
    this.bklibConfirm = bklibConfirm;
    this.bklibHeading = bklibHeading;
    this.bklibLoading = bklibLoading;
    this.bklibNoteContainer = bklibNoteContainer;
    this.bklibNoteContent = bklibNoteContent;
    this.bklibNoteIcon = bklibNoteIcon;
    this.bklibNoteTitle = bklibNoteTitle;
    this.bklibTerms = bklibTerms;
    this.bklibTermsLayout = bklibTermsLayout;
    this.bklibTermsSwitch = bklibTermsSwitch;
    this.bklibTotal = bklibTotal;
    this.bklibTotalLabel = bklibTotalLabel;
    this.delinquencyFeeAmount = delinquencyFeeAmount;
    this.delinquentFeeContainer = delinquentFeeContainer;
    this.divider7 = divider7;
    this.draftFeeAmount = draftFeeAmount;
    this.end = end;
    this.itemList = itemList;
    this.paymentAmount = paymentAmount;
    this.paymentDate = paymentDate;
    this.paymentMethod = paymentMethod;
    this.start = start;
  }

  @NonNull
  public static VerifyRepaymentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is forwarded as attachToParent: when true the inflated view is added to root,
    // and when false root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VerifyRepaymentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VerifyRepaymentFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Relies on the binding mapped to this layout id being a subclass of this type; otherwise the
    // cast throws ClassCastException.
    return (VerifyRepaymentFragmentBinding)ViewDataBinding.bind(component, view, LayoutIds.verify_repayment_fragment);
  }

  @NonNull
  @Deprecated
  public static VerifyRepaymentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    return (VerifyRepaymentFragmentBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.verify_repayment_fragment, root, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static VerifyRepaymentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the view comes back detached for the caller to place.
    return (VerifyRepaymentFragmentBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.verify_repayment_fragment, null, false, component);
  }

  @NonNull
  public static VerifyRepaymentFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
