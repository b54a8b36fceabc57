/*
 * Declares the three views of the learning center screen as final fields and offers static
 * factories that inflate or bind that layout through the data binding library. Every factory names
 * LayoutIds.bklib_fragment_learning_center and casts the library's result to this type. All
 * factories except the deprecated inflate use the default binding component.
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
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for bklib_fragment_learning_center: the views the screen looks up by id. It holds no variables.
 */
public abstract class BklibFragmentLearningCenterBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar bklibToolbar;

  @NonNull
  public final TextView bklibTitle;

  @NonNull
  public final RecyclerView bklibRecycler;

  protected BklibFragmentLearningCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar bklibToolbar, TextView bklibTitle, RecyclerView bklibRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bklibToolbar = bklibToolbar;
    this.bklibTitle = bklibTitle;
    this.bklibRecycler = bklibRecycler;
  }

  @NonNull
  public static BklibFragmentLearningCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves to the deprecated two-argument overload below because the component is passed as an
    // Object, so the view is inflated with no parent and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BklibFragmentLearningCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Root supplies layout parameters and, when attachToRoot is true, also becomes the parent of
    // the inflated view.
    return ((BklibFragmentLearningCenterBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.bklib_fragment_learning_center, root,
        attachToRoot, DataBindingUtil.getDefaultComponent()));
  }

  @NonNull
  public static BklibFragmentLearningCenterBinding bind(@NonNull View view) {
    // The view has to be the root of an already inflated bklib_fragment_learning_center layout for
    // the lookup by layout id to match.
    return (BklibFragmentLearningCenterBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        LayoutIds.bklib_fragment_learning_center);
  }

  @Deprecated
  public static BklibFragmentLearningCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (BklibFragmentLearningCenterBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.bklib_fragment_learning_center, null, false,
        component);
  }
}
