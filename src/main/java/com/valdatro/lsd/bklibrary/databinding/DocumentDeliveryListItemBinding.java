/*
 * Exposes the three text views of one loan row in the statement delivery list (current delivery
 * preference, last four digits of the loan and the property address label) and creates the binding
 * for LayoutIds.document_delivery_list_item. inflate and bind overloads funnel into four-argument
 * forms with an explicit component, the shorter ones using DataBindingUtil.getDefaultComponent().
 * The concrete subclass passes the mapped views to the constructor, which stores them in final
 * fields; the adapter sets their text.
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
 * Holds the views of one loan row of the statement delivery list (LayoutIds.document_delivery_list_item).
 */
public abstract class DocumentDeliveryListItemBinding extends ViewDataBinding {
  /**
   * All three fields are TextViews, so misordered constructor arguments would compile and put each
   * text in the wrong view.
   */
  @NonNull
  public final TextView currentDeliveryPref;

  @NonNull
  public final TextView loanLast4;

  @NonNull
  public final TextView propertyAddressLabel;

  /**
   * Parameter order is alphabetical by field name and matches the subclass's slots 1 to 3.
   */
  protected DocumentDeliveryListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView currentDeliveryPref,
      TextView loanLast4,
      TextView propertyAddressLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.currentDeliveryPref = currentDeliveryPref;
    this.loanLast4 = loanLast4;
    this.propertyAddressLabel = propertyAddressLabel;
  }

  @NonNull
  public static DocumentDeliveryListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component through the four-argument overload; a list adapter passes its
    // parent and false here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DocumentDeliveryListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A component passed here goes to inflateInternal in place of the default.
    return (DocumentDeliveryListItemBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.document_delivery_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static DocumentDeliveryListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: a null parent and attachToRoot false, so the row gets no layout params
    // from a parent.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static DocumentDeliveryListItemBinding bind(@NonNull View view) {
    // The view must have been inflated from document_delivery_list_item for its ids to be found.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DocumentDeliveryListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (DocumentDeliveryListItemBinding) ViewDataBinding.bind(component, view, LayoutIds.document_delivery_list_item);
  }
}
