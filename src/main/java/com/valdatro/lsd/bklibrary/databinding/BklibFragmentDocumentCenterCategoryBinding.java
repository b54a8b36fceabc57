/*
 * Declares the typed view fields of the document center category layout and the static factories
 * that create or attach a binding for it. Each factory ends in ViewDataBinding.bind or
 * inflateInternal with LayoutIds.bklib_fragment_document_center_category. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent() to the deprecated ones. The protected
 * constructor receives the eight views a subclass has already found and stores each one in a final
 * field, so the fields stay fixed for the binding's life.
 */
package com.valdatro.lsd.bklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valdatro.lsd.bklibrary.LayoutIds;
import com.valdatro.lsd.bklibrary.views.BklibLoadingOverlay;
import com.valdatro.lsd.bklibrary.views.CenteredToolbar;

public abstract class BklibFragmentDocumentCenterCategoryBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout alertLayout;

  @NonNull
  public final CenteredToolbar bklibDocumentCenterToolbar;

  @NonNull
  public final ImageView bklibImageview;

  @NonNull
  public final TextView bklibTextview;

  @NonNull
  public final RecyclerView listDocumentsRc;

  @NonNull
  public final BklibLoadingOverlay loadingProgress;

  @NonNull
  public final Button updateDeliveryPrefBtn;

  @NonNull
  public final ConstraintLayout updateDeliveryPrefContainer;

  /**
   * Parameters run in alphabetical order of field name, not in the order of slots in a subclass's
   * id table, so a subclass must pass each cast view in exactly this order.
   */
  protected BklibFragmentDocumentCenterCategoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout alertLayout, CenteredToolbar bklibDocumentCenterToolbar,
      ImageView bklibImageview, TextView bklibTextview, RecyclerView listDocumentsRc,
      BklibLoadingOverlay loadingProgress, Button updateDeliveryPrefBtn,
      ConstraintLayout updateDeliveryPrefContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alertLayout = alertLayout;
    this.bklibDocumentCenterToolbar = bklibDocumentCenterToolbar;
    this.bklibImageview = bklibImageview;
    this.bklibTextview = bklibTextview;
    this.listDocumentsRc = listDocumentsRc;
    this.loadingProgress = loadingProgress;
    this.updateDeliveryPrefBtn = updateDeliveryPrefBtn;
    this.updateDeliveryPrefContainer = updateDeliveryPrefContainer;
  }

  @NonNull
  public static BklibFragmentDocumentCenterCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BklibFragmentDocumentCenterCategoryBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BklibFragmentDocumentCenterCategoryBinding bind(@NonNull View view,
      Object component) {
    // Asks ViewDataBinding for the binding registered under this layout id for the given view,
    // then casts the result to this type.
    return (BklibFragmentDocumentCenterCategoryBinding)ViewDataBinding.bind(component, view, LayoutIds.bklib_fragment_document_center_category);
  }

  @NonNull
  @Deprecated
  public static BklibFragmentDocumentCenterCategoryBinding inflate(
      @NonNull LayoutInflater inflater, Object component) {
    // With a null parent and attachToParent false, the new root gets no layout params from a
    // parent and is added nowhere, so the caller must add getRoot() itself.
    return (BklibFragmentDocumentCenterCategoryBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.bklib_fragment_document_center_category, null, false, component);
  }

  @NonNull
  public static BklibFragmentDocumentCenterCategoryBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing false still lets parent supply layout params but leaves adding the root to the
    // caller, while true adds the root to parent right away.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BklibFragmentDocumentCenterCategoryBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent,
      Object component) {
    return (BklibFragmentDocumentCenterCategoryBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.bklib_fragment_document_center_category, parent, attachToParent, component);
  }
}
