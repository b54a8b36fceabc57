/*
 * Exposes the views of the statement delivery screen, a CenteredToolbar, the per-loan RecyclerView
 * and a loading progress bar, and creates the binding for
 * LayoutIds.document_delivery_list_fragment. Every inflate and bind overload funnels into a
 * four-argument form taking a binding component; the shorter ones supply
 * DataBindingUtil.getDefaultComponent(). The concrete subclass passes the mapped views to the
 * constructor, which stores them in final fields.
 */
package com.valdatro.lsd.bklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import com.valdatro.lsd.bklibrary.views.CenteredToolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdatro.lsd.bklibrary.LayoutIds;

/**
 * Holds the views of the statement delivery list, one row per loan (LayoutIds.document_delivery_list_fragment).
 */
public abstract class DocumentDeliveryListFragmentBinding extends ViewDataBinding {
  /**
   * Typed as the library's CenteredToolbar, so the layout must declare that class for the
   * subclass's cast to succeed.
   */
  @NonNull
  public final CenteredToolbar bklibDocumentCenterToolbar;

  @NonNull
  public final RecyclerView deliveryprefPerLoanList;

  @NonNull
  public final ProgressBar loadingProgress;

  /**
   * Parameters come in alphabetical field order, which here matches the subclass's slot order 1 to
   * 3.
   */
  protected DocumentDeliveryListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CenteredToolbar bklibDocumentCenterToolbar,
      RecyclerView deliveryprefPerLoanList,
      ProgressBar loadingProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bklibDocumentCenterToolbar = bklibDocumentCenterToolbar;
    this.deliveryprefPerLoanList = deliveryprefPerLoanList;
    this.loadingProgress = loadingProgress;
  }

  @NonNull
  public static DocumentDeliveryListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so all inflation shares
    // one path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DocumentDeliveryListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A caller-supplied component goes to inflateInternal in place of the default.
    return (DocumentDeliveryListFragmentBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.document_delivery_list_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static DocumentDeliveryListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: null parent and attachToRoot false.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static DocumentDeliveryListFragmentBinding bind(@NonNull View view) {
    // Uses the default component; the view must come from document_delivery_list_fragment.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DocumentDeliveryListFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (DocumentDeliveryListFragmentBinding) ViewDataBinding.bind(component, view, LayoutIds.document_delivery_list_fragment);
  }
}
