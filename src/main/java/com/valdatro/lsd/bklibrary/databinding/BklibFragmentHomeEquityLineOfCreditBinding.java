/*
 * Declares the 21 typed views of the home equity line of credit layout and the static factories
 * that create a binding for LayoutIds.bklib_fragment_home_equity_line_of_credit. The bind
 * overloads wrap an already inflated view, and the inflate overloads build the tree themselves.
 * Overloads without a component delegate to the deprecated ones with
 * DataBindingUtil.getDefaultComponent(). A subclass locates the views and calls the protected
 * constructor, which copies each one into a final public field that callers read directly.
 */
package com.valdatro.lsd.bklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdatro.lsd.bklibrary.LayoutIds;
import com.valdatro.lsd.bklibrary.views.CenteredToolbar;

public abstract class BklibFragmentHomeEquityLineOfCreditBinding extends ViewDataBinding {
  @NonNull
  public final TextView bklibAvailableCreditAmount;

  @NonNull
  public final TextView bklibCombinedPrincipleBalance;

  @NonNull
  public final TextView bklibCombinedPrincipleValue;

  /**
   * Due date, maturity date and rate each appear as a ConstraintLayout field, with a matching
   * header TextView and value TextView field alongside it.
   */
  @NonNull
  public final ConstraintLayout bklibDueDate;

  @NonNull
  public final TextView bklibDueDateHeader;

  @NonNull
  public final TextView bklibDueDateValue;

  @NonNull
  public final ConstraintLayout bklibHelocDetailsLayout;

  /**
   * One of two ProgressBar fields, with bklibLoanProgress as the other, so the two can only be
   * told apart by field name.
   */
  @NonNull
  public final ProgressBar bklibHelocProgressbar;

  @NonNull
  public final LinearLayout bklibHelocSegmentsLayout;

  @NonNull
  public final ProgressBar bklibLoanProgress;

  @NonNull
  public final ConstraintLayout bklibMaturityDate;

  @NonNull
  public final TextView bklibMaturityDateHeader;

  @NonNull
  public final TextView bklibMaturityDateValue;

  @NonNull
  public final ConstraintLayout bklibRate;

  @NonNull
  public final TextView bklibRateHeader;

  @NonNull
  public final TextView bklibRateValue;

  @NonNull
  public final TableLayout bklibTableLayout;

  @NonNull
  public final CenteredToolbar bklibToolbar;

  @NonNull
  public final TextView bklibUseYourHomeTitle;

  @NonNull
  public final TextView bklibYourCreditAmountTitle;

  @NonNull
  public final RelativeLayout containerLayout;

  /**
   * Takes the binding component, the root and the observed field count, then the 21 views in
   * alphabetical order of field name. Several parameters share a type (TextView 11 times,
   * ConstraintLayout 4 times, ProgressBar twice), so a caller that swaps two of them still
   * compiles but fills the wrong fields.
   */
  protected BklibFragmentHomeEquityLineOfCreditBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView bklibAvailableCreditAmount, TextView bklibCombinedPrincipleBalance,
      TextView bklibCombinedPrincipleValue, ConstraintLayout bklibDueDate,
      TextView bklibDueDateHeader, TextView bklibDueDateValue,
      ConstraintLayout bklibHelocDetailsLayout, ProgressBar bklibHelocProgressbar,
      LinearLayout bklibHelocSegmentsLayout, ProgressBar bklibLoanProgress,
      ConstraintLayout bklibMaturityDate, TextView bklibMaturityDateHeader,
      TextView bklibMaturityDateValue, ConstraintLayout bklibRate, TextView bklibRateHeader,
      TextView bklibRateValue, TableLayout bklibTableLayout, CenteredToolbar bklibToolbar,
      TextView bklibUseYourHomeTitle, TextView bklibYourCreditAmountTitle,
      RelativeLayout containerLayout) {
    // The base constructor runs before any field here is assigned, so the views are not yet
    // available to it.
    super(_bindingComponent, _root, _localFieldCount);
    this.bklibAvailableCreditAmount = bklibAvailableCreditAmount;
    this.bklibCombinedPrincipleBalance = bklibCombinedPrincipleBalance;
    this.bklibCombinedPrincipleValue = bklibCombinedPrincipleValue;
    this.bklibDueDate = bklibDueDate;
    this.bklibDueDateHeader = bklibDueDateHeader;
    this.bklibDueDateValue = bklibDueDateValue;
    this.bklibHelocDetailsLayout = bklibHelocDetailsLayout;
    this.bklibHelocProgressbar = bklibHelocProgressbar;
    this.bklibHelocSegmentsLayout = bklibHelocSegmentsLayout;
    this.bklibLoanProgress = bklibLoanProgress;
    this.bklibMaturityDate = bklibMaturityDate;
    this.bklibMaturityDateHeader = bklibMaturityDateHeader;
    this.bklibMaturityDateValue = bklibMaturityDateValue;
    this.bklibRate = bklibRate;
    this.bklibRateHeader = bklibRateHeader;
    this.bklibRateValue = bklibRateValue;
    this.bklibTableLayout = bklibTableLayout;
    this.bklibToolbar = bklibToolbar;
    this.bklibUseYourHomeTitle = bklibUseYourHomeTitle;
    this.bklibYourCreditAmountTitle = bklibYourCreditAmountTitle;
    this.containerLayout = containerLayout;
  }

  @NonNull
  public static BklibFragmentHomeEquityLineOfCreditBinding bind(@NonNull View view) {
    // Used when the view tree already exists, and no views are created.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BklibFragmentHomeEquityLineOfCreditBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BklibFragmentHomeEquityLineOfCreditBinding bind(@NonNull View view,
      Object component) {
    // Asks ViewDataBinding for the binding registered under this layout id for the view, and casts
    // the result to this type.
    return (BklibFragmentHomeEquityLineOfCreditBinding)ViewDataBinding.bind(component, view, LayoutIds.bklib_fragment_home_equity_line_of_credit);
  }

  @NonNull
  @Deprecated
  public static BklibFragmentHomeEquityLineOfCreditBinding inflate(
      @NonNull LayoutInflater inflater, Object component) {
    // With no parent and false, the root gets no layout params from a parent and stays unattached
    // until the caller adds it.
    return (BklibFragmentHomeEquityLineOfCreditBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.bklib_fragment_home_equity_line_of_credit, null, false, component);
  }

  @NonNull
  public static BklibFragmentHomeEquityLineOfCreditBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
    // With a parent, layout params come from it, and attachToParent decides whether the root is
    // added to it now.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BklibFragmentHomeEquityLineOfCreditBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent,
      Object component) {
    return (BklibFragmentHomeEquityLineOfCreditBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.bklib_fragment_home_equity_line_of_credit, parent, attachToParent, component);
  }
}
