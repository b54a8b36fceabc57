/*
 * Exposes the six text views of a list row that shows one optional-coverage policy, and offers
 * three ways to get the binding for LayoutIds.bklib_list_item_home_equity_optional_coverage. The
 * two inflate methods create the views from that layout, while bind wraps a view tree that already
 * exists. All three pass the default binding component and cast what ViewDataBinding returns to
 * this type. The concrete subclass finds the views and passes them to the constructor, after which
 * callers set the row's text directly through the public fields.
 */
package com.valdatro.lsd.bklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdatro.lsd.bklibrary.LayoutIds;

/**
 * Views of one home-equity optional-coverage policy row.
 */
public abstract class BklibListItemHomeEquityOptionalCoverageBinding extends ViewDataBinding {
  @NonNull
  public final TextView bklibListItemOptionalCoverageDueDateValue;

  @NonNull
  public final TextView bklibListItemOptionalCoverageExpirationDateValue;

  @NonNull
  public final TextView bklibListItemOptionalCoveragePayeeValue;

  @NonNull
  public final TextView bklibListItemOptionalCoveragePolicyDescValue;

  @NonNull
  public final TextView bklibListItemOptionalCoveragePolicyNumValue;

  @NonNull
  public final TextView bklibListItemOptionalCoveragePremiumAmountValue;

  /**
   * Receives views the subclass has already found. Because the fields are final, a binding always
   * points at the same six views.
   */
  protected BklibListItemHomeEquityOptionalCoverageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bklibListItemOptionalCoverageDueDateValue, TextView bklibListItemOptionalCoverageExpirationDateValue, TextView bklibListItemOptionalCoveragePayeeValue, TextView bklibListItemOptionalCoveragePolicyDescValue, TextView bklibListItemOptionalCoveragePolicyNumValue, TextView bklibListItemOptionalCoveragePremiumAmountValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bklibListItemOptionalCoverageDueDateValue = bklibListItemOptionalCoverageDueDateValue;
    this.bklibListItemOptionalCoverageExpirationDateValue = bklibListItemOptionalCoverageExpirationDateValue;
    this.bklibListItemOptionalCoveragePayeeValue = bklibListItemOptionalCoveragePayeeValue;
    this.bklibListItemOptionalCoveragePolicyDescValue = bklibListItemOptionalCoveragePolicyDescValue;
    this.bklibListItemOptionalCoveragePolicyNumValue = bklibListItemOptionalCoveragePolicyNumValue;
    this.bklibListItemOptionalCoveragePremiumAmountValue = bklibListItemOptionalCoveragePremiumAmountValue;
  }

  @NonNull
  public static BklibListItemHomeEquityOptionalCoverageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns the row detached, so the caller places it, for
    // example in a list.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BklibListItemHomeEquityOptionalCoverageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated row is added to root before the binding is returned.
    return (BklibListItemHomeEquityOptionalCoverageBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.bklib_list_item_home_equity_optional_coverage, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BklibListItemHomeEquityOptionalCoverageBinding bind(@NonNull View view) {
    return (BklibListItemHomeEquityOptionalCoverageBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, LayoutIds.bklib_list_item_home_equity_optional_coverage);
  }
}
