/*
 * Declares the toolbar, title and body views of the learning center detail screen as final fields
 * and adds static factories that inflate or bind that layout. Each factory passes
 * LayoutIds.bklib_fragment_learning_center_detail to ViewDataBinding and casts the result to this
 * type. Only the deprecated inflate takes a caller-supplied component; the rest use the default
 * one.
 */
package com.valdatro.lsd.bklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdatro.lsd.bklibrary.LayoutIds;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;

/**
 * Binding for bklib_fragment_learning_center_detail: the views the screen looks up by id. It holds no variables.
 */
public abstract class BklibFragmentLearningCenterDetailBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar bklibToolbar;

  @NonNull
  public final TextView bklibTitle;

  @NonNull
  public final TextView bklibBody;

  protected BklibFragmentLearningCenterDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar bklibToolbar, TextView bklibTitle, TextView bklibBody) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bklibToolbar = bklibToolbar;
    this.bklibTitle = bklibTitle;
    this.bklibBody = bklibBody;
  }

  @NonNull
  public static BklibFragmentLearningCenterDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // The two-argument call picks the deprecated overload taking an Object component, so the
    // layout is inflated without a parent and left unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BklibFragmentLearningCenterDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true, the inflated view is added to root; otherwise root only lends
    // layout parameters.
    return ((BklibFragmentLearningCenterDetailBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.bklib_fragment_learning_center_detail, root,
        attachToRoot, DataBindingUtil.getDefaultComponent()));
  }

  @NonNull
  public static BklibFragmentLearningCenterDetailBinding bind(@NonNull View view) {
    // Expects the root view of an inflated detail layout, since the binding is looked up by that
    // layout id.
    return (BklibFragmentLearningCenterDetailBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        LayoutIds.bklib_fragment_learning_center_detail);
  }

  @Deprecated
  public static BklibFragmentLearningCenterDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (BklibFragmentLearningCenterDetailBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.bklib_fragment_learning_center_detail, null, false,
        component);
  }
}
