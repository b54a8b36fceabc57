/*
 * Declares a binding that exposes each view of the payoff-quote success dialog layout as a
 * non-null final field. Static bind and inflate factories are keyed by
 * LayoutIds.bklib_dialog_payoff_quote_success. The short overloads take DataBindingUtil's default
 * component and forward to the component-taking ones, which call ViewDataBinding. The protected
 * constructor receives the views, in order of field name, from a subclass that locates them.
 */
package com.valdatro.lsd.bklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdatro.lsd.bklibrary.LayoutIds;

public abstract class BklibDialogPayoffQuoteSuccessBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bklibContent;

  @NonNull
  public final TextView bklibHeading;

  @NonNull
  public final ImageView bklibIcon;

  @NonNull
  public final TextView bklibInterestToTargetDate;

  @NonNull
  public final TextView bklibLabelInterestToTargetDate;

  @NonNull
  public final TextView bklibLabelLoanBalance;

  @NonNull
  public final TextView bklibLabelPayoffFees;

  @NonNull
  public final TextView bklibLabelPayoffReason;

  @NonNull
  public final TextView bklibLabelTargetDate;

  @NonNull
  public final TextView bklibLabelTotalPayoffAmount;

  @NonNull
  public final TextView bklibLoanBalance;

  @NonNull
  public final TextView bklibPayoffFees;

  @NonNull
  public final TextView bklibPayoffReason;

  @NonNull
  public final TextView bklibSubheading;

  @NonNull
  public final TextView bklibTargetDate;

  @NonNull
  public final TextView bklibTotalPayoffAmount;

  /**
   * A ConstraintLayout Barrier, which places itself at the outer edge of the views it references
   * so that other views can align to it.
   */
  @NonNull
  public final Barrier labelBarrier;

  /**
   * Each view must arrive in this position: two TextViews swapped still compile but fill the wrong
   * fields. _localFieldCount is the number of observable fields ViewDataBinding tracks.
   */
  protected BklibDialogPayoffQuoteSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout bklibContent, TextView bklibHeading, ImageView bklibIcon,
      TextView bklibInterestToTargetDate, TextView bklibLabelInterestToTargetDate,
      TextView bklibLabelLoanBalance, TextView bklibLabelPayoffFees,
      TextView bklibLabelPayoffReason, TextView bklibLabelTargetDate,
      TextView bklibLabelTotalPayoffAmount, TextView bklibLoanBalance, TextView bklibPayoffFees,
      TextView bklibPayoffReason, TextView bklibSubheading, TextView bklibTargetDate,
      TextView bklibTotalPayoffAmount, Barrier labelBarrier) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bklibContent = bklibContent;
    this.bklibHeading = bklibHeading;
    this.bklibIcon = bklibIcon;
    this.bklibInterestToTargetDate = bklibInterestToTargetDate;
    this.bklibLabelInterestToTargetDate = bklibLabelInterestToTargetDate;
    this.bklibLabelLoanBalance = bklibLabelLoanBalance;
    this.bklibLabelPayoffFees = bklibLabelPayoffFees;
    this.bklibLabelPayoffReason = bklibLabelPayoffReason;
    this.bklibLabelTargetDate = bklibLabelTargetDate;
    this.bklibLabelTotalPayoffAmount = bklibLabelTotalPayoffAmount;
    this.bklibLoanBalance = bklibLoanBalance;
    this.bklibPayoffFees = bklibPayoffFees;
    this.bklibPayoffReason = bklibPayoffReason;
    this.bklibSubheading = bklibSubheading;
    this.bklibTargetDate = bklibTargetDate;
    this.bklibTotalPayoffAmount = bklibTotalPayoffAmount;
    this.labelBarrier = labelBarrier;
  }

  @NonNull
  public static BklibDialogPayoffQuoteSuccessBinding bind(@NonNull View view) {
    // The default component may be null, and the forwarded overload accepts null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @SuppressWarnings("Range")
  public static BklibDialogPayoffQuoteSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root. With false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BklibDialogPayoffQuoteSuccessBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the library returns a binding of this type for this layout id.
    return (BklibDialogPayoffQuoteSuccessBinding) ViewDataBinding.bind(component, view, LayoutIds.bklib_dialog_payoff_quote_success);
  }

  @Deprecated
  @NonNull
  @CheckResult
  @SuppressWarnings("Range")
  public static BklibDialogPayoffQuoteSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both component-taking inflate overloads end in inflateInternal, and only this one may attach
    // to a parent.
    return ViewDataBinding.<BklibDialogPayoffQuoteSuccessBinding>inflateInternal(inflater, LayoutIds.bklib_dialog_payoff_quote_success, root, attachToRoot, component);
  }

  @NonNull
  @CheckResult
  public static BklibDialogPayoffQuoteSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent, so LayoutInflater ignores the root's layout_* attributes, and the caller
    // must provide params when adding the view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @CheckResult
  public static BklibDialogPayoffQuoteSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, the same as the one-argument inflate.
    return ViewDataBinding.<BklibDialogPayoffQuoteSuccessBinding>inflateInternal(inflater, LayoutIds.bklib_dialog_payoff_quote_success, null, false, component);
  }
}
