/*
 * Exposes the five text views of one optional-coverage list row and creates the binding for layout
 * LayoutIds.bklib_list_item_optional_coverage, either by inflating it or by wrapping a view
 * already inflated from it. Both paths go through ViewDataBinding with the default binding
 * component, which builds the concrete subclass and hands it the views. The fields are set once in
 * the constructor and never reassigned. The layout declares no variables, so callers set the row's
 * text on these views themselves.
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
 * Views of one mortgage optional-coverage policy row.
 */
public abstract class BklibListItemOptionalCoverageBinding extends ViewDataBinding {
  @NonNull
  public final TextView bklibListItemOptionalCoverageDueDateValue;

  @NonNull
  public final TextView bklibListItemOptionalCoveragePolicyDescValue;

  @NonNull
  public final TextView bklibListItemOptionalCoveragePolicyPayeeValue;

  @NonNull
  public final TextView bklibListItemOptionalCoveragePolicyTypeValue;

  @NonNull
  public final TextView bklibListItemOptionalCoveragePremiumAmountValue;

  /**
   * The TextView parameters follow the alphabetical order of the field names, not the layout
   * order, so the subclass must pass its mapped views in exactly this order. All five share one
   * type, so swapping two, for example payee and due date, would compile and silently put each
   * text in the other's view.
   */
  protected BklibListItemOptionalCoverageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bklibListItemOptionalCoverageDueDateValue, TextView bklibListItemOptionalCoveragePolicyDescValue, TextView bklibListItemOptionalCoveragePolicyPayeeValue, TextView bklibListItemOptionalCoveragePolicyTypeValue, TextView bklibListItemOptionalCoveragePremiumAmountValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bklibListItemOptionalCoverageDueDateValue = bklibListItemOptionalCoverageDueDateValue;
    this.bklibListItemOptionalCoveragePolicyDescValue = bklibListItemOptionalCoveragePolicyDescValue;
    this.bklibListItemOptionalCoveragePolicyPayeeValue = bklibListItemOptionalCoveragePolicyPayeeValue;
    this.bklibListItemOptionalCoveragePolicyTypeValue = bklibListItemOptionalCoveragePolicyTypeValue;
    this.bklibListItemOptionalCoveragePremiumAmountValue = bklibListItemOptionalCoveragePremiumAmountValue;
  }

  @NonNull
  public static BklibListItemOptionalCoverageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns the row detached, and root-level layout params
    // in the XML are not applied; a list adapter should use the three-argument form with its
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BklibListItemOptionalCoverageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The cast succeeds only when the binding built for this layout id is this class, so the
    // layout and this type must stay paired.
    return (BklibListItemOptionalCoverageBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.bklib_list_item_optional_coverage, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BklibListItemOptionalCoverageBinding bind(@NonNull View view) {
    // Uses the same layout id as inflate, so the view must come from this layout for the five ids
    // to be found in it.
    return (BklibListItemOptionalCoverageBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, LayoutIds.bklib_list_item_optional_coverage);
  }
}
