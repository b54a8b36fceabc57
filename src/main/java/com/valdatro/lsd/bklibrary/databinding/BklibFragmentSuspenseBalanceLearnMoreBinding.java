/*
 * Declares read-only handles to four views of one layout (two TextViews, a ProgressBar and a
 * CenteredToolbar), plus static methods that inflate the layout or bind an existing root view.
 * Every method ends in a ViewDataBinding call that carries this layout's id, and that call builds
 * the concrete subclass and hands the found views to the protected constructor. Overloads without
 * a component argument pass DataBindingUtil's default component.
 */
package com.valdatro.lsd.bklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdatro.lsd.bklibrary.views.CenteredToolbar;

public abstract class BklibFragmentSuspenseBalanceLearnMoreBinding extends ViewDataBinding {
  public final TextView bklibBody;

  public final ProgressBar bklibLoading;

  public final TextView bklibTitle;

  public final CenteredToolbar bklibToolbar;

  /**
   * Receives views that the subclass has already looked up and cast. _localFieldCount is forwarded
   * to ViewDataBinding, where it sizes the table of observed fields.
   */
  protected BklibFragmentSuspenseBalanceLearnMoreBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView bklibBody, ProgressBar bklibLoading, TextView bklibTitle,
      CenteredToolbar bklibToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bklibBody = bklibBody;
    this.bklibLoading = bklibLoading;
    this.bklibTitle = bklibTitle;
    this.bklibToolbar = bklibToolbar;
  }

  @NonNull
  public static BklibFragmentSuspenseBalanceLearnMoreBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view is
    // not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BklibFragmentSuspenseBalanceLearnMoreBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<BklibFragmentSuspenseBalanceLearnMoreBinding>inflateInternal(inflater, com.valdatro.lsd.bklibrary.LayoutIds.bklib_fragment_suspense_balance_learn_more, root, attachToRoot, component);
  }

  @NonNull
  public static BklibFragmentSuspenseBalanceLearnMoreBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Works like inflating with a null parent and attachToRoot false, so the returned view has no
    // parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BklibFragmentSuspenseBalanceLearnMoreBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing null and false here means the caller must attach the returned root itself.
    return ViewDataBinding.<BklibFragmentSuspenseBalanceLearnMoreBinding>inflateInternal(inflater, com.valdatro.lsd.bklibrary.LayoutIds.bklib_fragment_suspense_balance_learn_more, null, false, component);
  }

  public static BklibFragmentSuspenseBalanceLearnMoreBinding bind(@NonNull View view) {
    // view is expected to be the root of this layout, and the result is cast to this binding type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BklibFragmentSuspenseBalanceLearnMoreBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (BklibFragmentSuspenseBalanceLearnMoreBinding)bind(component, view, com.valdatro.lsd.bklibrary.LayoutIds.bklib_fragment_suspense_balance_learn_more);
  }
}
