/*
 * Declares the four views of the document list screen (empty text, toolbar, loading overlay and
 * recycler) as final fields, and offers static inflate and bind factories for
 * LayoutIds.bklib_fragment_list_documents. The non-deprecated factories forward to the deprecated
 * ones, supplying DataBindingUtil's default component. Each factory casts the library's result to
 * this type, so the layout has to map to a subclass of it.
 */
package com.valdatro.lsd.bklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.valdatro.lsd.bklibrary.views.BklibLoadingOverlay;
import com.valdatro.lsd.bklibrary.views.CenteredToolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdatro.lsd.bklibrary.LayoutIds;

/**
 * Holds the views of the document list of one category (LayoutIds.bklib_fragment_list_documents).
 */
public abstract class BklibFragmentListDocumentsBinding extends ViewDataBinding {
  @NonNull
  public final TextView bklibDocumentCenterEmptyView;

  @NonNull
  public final CenteredToolbar bklibDocumentCenterToolbar;

  @NonNull
  public final BklibLoadingOverlay bklibLoadingOverlay;

  @NonNull
  public final RecyclerView listDocumentsRc;

  protected BklibFragmentListDocumentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bklibDocumentCenterEmptyView,
      CenteredToolbar bklibDocumentCenterToolbar,
      BklibLoadingOverlay bklibLoadingOverlay,
      RecyclerView listDocumentsRc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bklibDocumentCenterEmptyView = bklibDocumentCenterEmptyView;
    this.bklibDocumentCenterToolbar = bklibDocumentCenterToolbar;
    this.bklibLoadingOverlay = bklibLoadingOverlay;
    this.listDocumentsRc = listDocumentsRc;
  }

  @NonNull
  public static BklibFragmentListDocumentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards to the four-argument overload below with the default component, so both entry
    // points inflate the same way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BklibFragmentListDocumentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Root gives layout parameters and, if attachToRoot is true, becomes the inflated view's
    // parent.
    return (BklibFragmentListDocumentsBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.bklib_fragment_list_documents, root, attachToRoot, component);
  }

  @NonNull
  public static BklibFragmentListDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving the caller to add the view to a
    // hierarchy.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static BklibFragmentListDocumentsBinding bind(@NonNull View view) {
    // Forwards with the default component; the view has to be the root of an inflated
    // bklib_fragment_list_documents layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BklibFragmentListDocumentsBinding bind(@NonNull View view, @Nullable Object component) {
    return (BklibFragmentListDocumentsBinding) ViewDataBinding.bind(component, view, LayoutIds.bklib_fragment_list_documents);
  }
}
