/*
 * Declares the loan number text of the header row shown above a loan's documents, and offers
 * static inflate and bind factories for LayoutIds.bklib_list_item_document_loan_header_list. The
 * non-deprecated factories supply DataBindingUtil's default component and forward to the
 * deprecated ones, which cast the library's result to this type.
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
 * Holds the views of the loan header above a loan's documents (LayoutIds.bklib_list_item_document_loan_header_list).
 */
public abstract class BklibListItemDocumentLoanHeaderListBinding extends ViewDataBinding {
  @NonNull
  public final TextView bklibLoanNumberText;

  protected BklibListItemDocumentLoanHeaderListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bklibLoanNumberText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bklibLoanNumberText = bklibLoanNumberText;
  }

  @NonNull
  public static BklibListItemDocumentLoanHeaderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BklibListItemDocumentLoanHeaderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the header joins root; otherwise root only lends layout parameters.
    return (BklibListItemDocumentLoanHeaderListBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.bklib_list_item_document_loan_header_list, root, attachToRoot, component);
  }

  @NonNull
  public static BklibListItemDocumentLoanHeaderListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates the header with no parent and without attaching it.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static BklibListItemDocumentLoanHeaderListBinding bind(@NonNull View view) {
    // Uses the default component; the view must be the root of an inflated loan header layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BklibListItemDocumentLoanHeaderListBinding bind(@NonNull View view, @Nullable Object component) {
    return (BklibListItemDocumentLoanHeaderListBinding) ViewDataBinding.bind(component, view, LayoutIds.bklib_list_item_document_loan_header_list);
  }
}
