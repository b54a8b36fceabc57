/*
 * Holds typed references to the views of the home equity loan layout and offers static factories
 * that either inflate that layout or bind a view already inflated from it. The factories without a
 * component fetch DataBindingUtil's default component and forward to the deprecated overloads that
 * take one. Those overloads call ViewDataBinding's bind or inflateInternal with
 * LayoutIds.bklib_layout_loan_home_equity and cast the result to this type. The constructor is
 * protected and abstract-class only, so a subclass decides which inflated view lands in which
 * final field.
 */
package com.valdatro.lsd.bklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdatro.lsd.bklibrary.LayoutIds;

public abstract class BklibLayoutLoanHomeEquityBinding extends ViewDataBinding {
  public final ConstraintLayout bklibDrawingPeriodEndDate;

  public final ConstraintLayout bklibDueDate;

  public final TextView bklibDueDateHeader;

  public final TextView bklibDueDateValue;

  public final TextView bklibHeader;

  public final TextView bklibLoanDrawingPeriodEndsHeader;

  public final TextView bklibLoanDrawingPeriodEndsValue;

  public final ConstraintLayout bklibLoanEndDate;

  public final TextView bklibLoanEndDateHeader;

  public final TextView bklibLoanEndDateValue;

  public final TextView bklibLoanHomeEquityBalanceAmount;

  /**
   * Typed as plain View rather than TextView, so only View members such as visibility or
   * background are reachable without a cast; the same holds for the divider and remaining
   * indicator fields.
   */
  public final View bklibLoanHomeEquityBalanceIndicator;

  public final TextView bklibLoanHomeEquityBalanceLabel;

  public final View bklibLoanHomeEquityBalanceRemainingDivider;

  public final TextView bklibLoanHomeEquityCreditAmount;

  public final TextView bklibLoanHomeEquityCreditLabel;

  public final TextView bklibLoanHomeEquityLocStatus;

  public final TextView bklibLoanHomeEquityLocStatusLabel;

  public final Button bklibLoanHomeEquityOptionalCoverageButton;

  /**
   * Nothing in this class sets the bar's progress or maximum; callers must drive it through this
   * reference.
   */
  public final ProgressBar bklibLoanHomeEquityProgressbar;

  public final TextView bklibLoanHomeEquityRemainingAmount;

  public final View bklibLoanHomeEquityRemainingIndicator;

  public final TextView bklibLoanHomeEquityRemainingLabel;

  public final Button bklibLoanHomeSegmentButton;

  public final ConstraintLayout bklibLoanStartDate;

  public final TextView bklibLoanStartDateHeader;

  public final TextView bklibLoanStartDateValue;

  public final ConstraintLayout bklibLocStatus;

  public final ConstraintLayout bklibMaturityDate;

  public final TextView bklibMaturityDateHeader;

  public final TextView bklibMaturityDateValue;

  public final ConstraintLayout bklibRate;

  public final TextView bklibRateHeader;

  public final TextView bklibRateValue;

  public final Space spacer;

  /**
   * Arguments are stored one to one into the fields of the same name; the list is positional and
   * many neighbours share a type, so swapping two TextView or ConstraintLayout arguments still
   * compiles but wires the wrong view to a field.
   */
  protected BklibLayoutLoanHomeEquityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout bklibDrawingPeriodEndDate,
      ConstraintLayout bklibDueDate, TextView bklibDueDateHeader, TextView bklibDueDateValue,
      TextView bklibHeader, TextView bklibLoanDrawingPeriodEndsHeader,
      TextView bklibLoanDrawingPeriodEndsValue, ConstraintLayout bklibLoanEndDate,
      TextView bklibLoanEndDateHeader, TextView bklibLoanEndDateValue,
      TextView bklibLoanHomeEquityBalanceAmount, View bklibLoanHomeEquityBalanceIndicator,
      TextView bklibLoanHomeEquityBalanceLabel, View bklibLoanHomeEquityBalanceRemainingDivider,
      TextView bklibLoanHomeEquityCreditAmount, TextView bklibLoanHomeEquityCreditLabel,
      TextView bklibLoanHomeEquityLocStatus, TextView bklibLoanHomeEquityLocStatusLabel,
      Button bklibLoanHomeEquityOptionalCoverageButton, ProgressBar bklibLoanHomeEquityProgressbar,
      TextView bklibLoanHomeEquityRemainingAmount, View bklibLoanHomeEquityRemainingIndicator,
      TextView bklibLoanHomeEquityRemainingLabel, Button bklibLoanHomeSegmentButton,
      ConstraintLayout bklibLoanStartDate, TextView bklibLoanStartDateHeader,
      TextView bklibLoanStartDateValue, ConstraintLayout bklibLocStatus,
      ConstraintLayout bklibMaturityDate, TextView bklibMaturityDateHeader,
      TextView bklibMaturityDateValue, ConstraintLayout bklibRate, TextView bklibRateHeader,
      TextView bklibRateValue, Space spacer) {
    // _localFieldCount tells the base class how many observable fields it tracks; the subclass
    // shown passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.bklibDrawingPeriodEndDate = bklibDrawingPeriodEndDate;
    this.bklibDueDate = bklibDueDate;
    this.bklibDueDateHeader = bklibDueDateHeader;
    this.bklibDueDateValue = bklibDueDateValue;
    this.bklibHeader = bklibHeader;
    this.bklibLoanDrawingPeriodEndsHeader = bklibLoanDrawingPeriodEndsHeader;
    this.bklibLoanDrawingPeriodEndsValue = bklibLoanDrawingPeriodEndsValue;
    this.bklibLoanEndDate = bklibLoanEndDate;
    this.bklibLoanEndDateHeader = bklibLoanEndDateHeader;
    this.bklibLoanEndDateValue = bklibLoanEndDateValue;
    this.bklibLoanHomeEquityBalanceAmount = bklibLoanHomeEquityBalanceAmount;
    this.bklibLoanHomeEquityBalanceIndicator = bklibLoanHomeEquityBalanceIndicator;
    this.bklibLoanHomeEquityBalanceLabel = bklibLoanHomeEquityBalanceLabel;
    this.bklibLoanHomeEquityBalanceRemainingDivider = bklibLoanHomeEquityBalanceRemainingDivider;
    this.bklibLoanHomeEquityCreditAmount = bklibLoanHomeEquityCreditAmount;
    this.bklibLoanHomeEquityCreditLabel = bklibLoanHomeEquityCreditLabel;
    this.bklibLoanHomeEquityLocStatus = bklibLoanHomeEquityLocStatus;
    this.bklibLoanHomeEquityLocStatusLabel = bklibLoanHomeEquityLocStatusLabel;
    this.bklibLoanHomeEquityOptionalCoverageButton = bklibLoanHomeEquityOptionalCoverageButton;
    this.bklibLoanHomeEquityProgressbar = bklibLoanHomeEquityProgressbar;
    this.bklibLoanHomeEquityRemainingAmount = bklibLoanHomeEquityRemainingAmount;
    this.bklibLoanHomeEquityRemainingIndicator = bklibLoanHomeEquityRemainingIndicator;
    this.bklibLoanHomeEquityRemainingLabel = bklibLoanHomeEquityRemainingLabel;
    this.bklibLoanHomeSegmentButton = bklibLoanHomeSegmentButton;
    this.bklibLoanStartDate = bklibLoanStartDate;
    this.bklibLoanStartDateHeader = bklibLoanStartDateHeader;
    this.bklibLoanStartDateValue = bklibLoanStartDateValue;
    this.bklibLocStatus = bklibLocStatus;
    this.bklibMaturityDate = bklibMaturityDate;
    this.bklibMaturityDateHeader = bklibMaturityDateHeader;
    this.bklibMaturityDateValue = bklibMaturityDateValue;
    this.bklibRate = bklibRate;
    this.bklibRateHeader = bklibRateHeader;
    this.bklibRateValue = bklibRateValue;
    this.spacer = spacer;
  }

  /**
   * Binds a view already inflated from this layout, going through the deprecated overload below
   * with the default component.
   */
  public static BklibLayoutLoanHomeEquityBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Follows LayoutInflater rules: with attachToRoot false, root only supplies layout parameters
   * and the returned binding's root is not added to it.
   */
  public static BklibLayoutLoanHomeEquityBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view came from LayoutIds.bklib_layout_loan_home_equity; bind is keyed by
   * that layout id.
   */
  @Deprecated
  public static BklibLayoutLoanHomeEquityBinding bind(View view,
      Object component) {
    return (BklibLayoutLoanHomeEquityBinding)bind(component, view, LayoutIds.bklib_layout_loan_home_equity);
  }

  /**
   * All inflate paths that take a parent end here, so the layout id passed to inflateInternal must
   * stay in step with the bind overload above.
   */
  @Deprecated
  public static BklibLayoutLoanHomeEquityBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (BklibLayoutLoanHomeEquityBinding)inflateInternal(inflater, LayoutIds.bklib_layout_loan_home_equity, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters until the caller adds it
   * to a container.
   */
  public static BklibLayoutLoanHomeEquityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BklibLayoutLoanHomeEquityBinding inflate(LayoutInflater inflater,
      Object component) {
    // Null root with attachToRoot false: the result is detached, same as the one-argument inflate.
    return (BklibLayoutLoanHomeEquityBinding)inflateInternal(inflater, LayoutIds.bklib_layout_loan_home_equity, null, false, component);
  }
}
