/*
 * Holds typed, final references to the views of the layout
 * LayoutIds.bklib_fragment_payoff_generate_quote and offers static factories that either inflate
 * that layout or attach to a view tree already inflated from it. The non-deprecated factories look
 * up DataBindingUtil's default component and forward to the deprecated overloads. Every path
 * therefore ends in ViewDataBinding.bind or ViewDataBinding.inflateInternal with the same layout
 * id. The class is abstract: a subclass locates each view in the tree and hands them to the
 * protected constructor, which stores them once.
 */
package com.valdatro.lsd.bklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdatro.lsd.bklibrary.LayoutIds;
import com.valdatro.lsd.bklibrary.views.BklibLoadingOverlay;
import com.valdatro.lsd.bklibrary.views.CenteredToolbar;
import com.valdatro.lsd.bklibrary.views.scalingpicker.ScalingPickerView;

public abstract class BklibFragmentPayoffGenerateQuoteBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bklibCard1;

  @NonNull
  public final ConstraintLayout bklibCard2;

  @NonNull
  public final ConstraintLayout bklibCardPayoffReason;

  @NonNull
  public final ConstraintLayout bklibCardTargetDate;

  @NonNull
  public final Button bklibDownloadQuoteButton;

  @NonNull
  public final View bklibInsDivider;

  @NonNull
  public final View bklibInsDivider2;

  @NonNull
  public final TextView bklibLabelLoanBalance;

  @NonNull
  public final TextView bklibLabelNewRequestTitle;

  @NonNull
  public final TextView bklibLabelPayoffReason;

  @NonNull
  public final TextView bklibLabelPayoffReasonSubtitle;

  @NonNull
  public final TextView bklibLabelPreviousQuote;

  @NonNull
  public final TextView bklibLabelTargetDate;

  @NonNull
  public final TextView bklibLabelTargetDateSubtitle;

  @NonNull
  public final BklibLoadingOverlay bklibLoadingOverlay;

  @NonNull
  public final TextView bklibLoanBalance;

  @NonNull
  public final ScalingPickerView bklibPickerPayoffReason;

  @NonNull
  public final ScalingPickerView bklibPickerTargetDate;

  @NonNull
  public final Button bklibRequestButton;

  @NonNull
  public final TextView bklibSubtitle2;

  @NonNull
  public final CenteredToolbar bklibToolbar;

  /**
   * Stores each view exactly as passed, with no lookup or null check, so the arguments must
   * already be the views of this layout in this parameter order. _localFieldCount is forwarded to
   * ViewDataBinding, which uses it to size its tracking of observable fields.
   */
  protected BklibFragmentPayoffGenerateQuoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bklibCard1, ConstraintLayout bklibCard2, ConstraintLayout bklibCardPayoffReason,
      ConstraintLayout bklibCardTargetDate, Button bklibDownloadQuoteButton, View bklibInsDivider,
      View bklibInsDivider2, TextView bklibLabelLoanBalance, TextView bklibLabelNewRequestTitle,
      TextView bklibLabelPayoffReason, TextView bklibLabelPayoffReasonSubtitle,
      TextView bklibLabelPreviousQuote, TextView bklibLabelTargetDate,
      TextView bklibLabelTargetDateSubtitle, BklibLoadingOverlay bklibLoadingOverlay,
      TextView bklibLoanBalance, ScalingPickerView bklibPickerPayoffReason,
      ScalingPickerView bklibPickerTargetDate, Button bklibRequestButton, TextView bklibSubtitle2,
      CenteredToolbar bklibToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bklibCard1 = bklibCard1;
    this.bklibCard2 = bklibCard2;
    this.bklibCardPayoffReason = bklibCardPayoffReason;
    this.bklibCardTargetDate = bklibCardTargetDate;
    this.bklibDownloadQuoteButton = bklibDownloadQuoteButton;
    this.bklibInsDivider = bklibInsDivider;
    this.bklibInsDivider2 = bklibInsDivider2;
    this.bklibLabelLoanBalance = bklibLabelLoanBalance;
    this.bklibLabelNewRequestTitle = bklibLabelNewRequestTitle;
    this.bklibLabelPayoffReason = bklibLabelPayoffReason;
    this.bklibLabelPayoffReasonSubtitle = bklibLabelPayoffReasonSubtitle;
    this.bklibLabelPreviousQuote = bklibLabelPreviousQuote;
    this.bklibLabelTargetDate = bklibLabelTargetDate;
    this.bklibLabelTargetDateSubtitle = bklibLabelTargetDateSubtitle;
    this.bklibLoadingOverlay = bklibLoadingOverlay;
    this.bklibLoanBalance = bklibLoanBalance;
    this.bklibPickerPayoffReason = bklibPickerPayoffReason;
    this.bklibPickerTargetDate = bklibPickerTargetDate;
    this.bklibRequestButton = bklibRequestButton;
    this.bklibSubtitle2 = bklibSubtitle2;
    this.bklibToolbar = bklibToolbar;
  }

  /**
   * Uses the default DataBindingComponent, which is null unless the app installed one through
   * DataBindingUtil.setDefaultComponent.
   */
  @NonNull
  public static BklibFragmentPayoffGenerateQuoteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BklibFragmentPayoffGenerateQuoteBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Follows LayoutInflater rules: with a non-null root and attachToRoot false, the root only
   * supplies layout parameters, and with a null root the returned tree is left detached.
   */
  @NonNull
  public static BklibFragmentPayoffGenerateQuoteBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BklibFragmentPayoffGenerateQuoteBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only when the binding found for the view is of this class, so the view
    // must come from this layout; a view from another layout gives a ClassCastException here.
    return (BklibFragmentPayoffGenerateQuoteBinding)bind(component, view, LayoutIds.bklib_fragment_payoff_generate_quote);
  }

  @Deprecated
  public static BklibFragmentPayoffGenerateQuoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds its binding through the data binding
    // machinery, passing the component on to that binding.
    return (BklibFragmentPayoffGenerateQuoteBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.bklib_fragment_payoff_generate_quote, root, attachToRoot, component);
  }

  @Deprecated
  public static BklibFragmentPayoffGenerateQuoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot false, so the result is
    // never attached to a parent.
    return (BklibFragmentPayoffGenerateQuoteBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.bklib_fragment_payoff_generate_quote, null, false, component);
  }
}
