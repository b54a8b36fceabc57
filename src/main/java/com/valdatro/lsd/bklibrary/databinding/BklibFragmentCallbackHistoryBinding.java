/*
 * Exposes the views of the callback history layout (LayoutIds.bklib_fragment_callback_history) as
 * final fields, including a CenteredToolbar, edit and schedule buttons, and a progress bar. A
 * subclass chosen by the data binding library for that layout id fills the fields through the
 * protected constructor. Instances come from the inflate overloads, which create the views, or
 * from bind, which wraps an existing root. The overloads without a component forward the default
 * component.
 */
package com.valdatro.lsd.bklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdatro.lsd.bklibrary.LayoutIds;
import com.valdatro.lsd.bklibrary.views.CenteredToolbar;

public abstract class BklibFragmentCallbackHistoryBinding extends ViewDataBinding {
  @NonNull
  public final Button bklibEditButton;

  @NonNull
  public final ProgressBar bklibLoading;

  @NonNull
  public final TextView bklibMessage;

  @NonNull
  public final Button bklibScheduleButton;

  @NonNull
  public final ConstraintLayout bklibScheduleButtonContainer;

  @NonNull
  public final TextView bklibTitle;

  @NonNull
  public final CenteredToolbar bklibToolbar;

  /**
   * Field assignment follows parameter order. The two Buttons, edit and schedule, and the two
   * TextViews, message and title, share a type, so swapping two of them would compile and cast
   * without error.
   */
  protected BklibFragmentCallbackHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button bklibEditButton, ProgressBar bklibLoading, TextView bklibMessage,
      Button bklibScheduleButton, ConstraintLayout bklibScheduleButtonContainer,
      TextView bklibTitle, CenteredToolbar bklibToolbar) {
    // The history subclass passes 0 here, so the parent tracks no observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.bklibEditButton = bklibEditButton;
    this.bklibLoading = bklibLoading;
    this.bklibMessage = bklibMessage;
    this.bklibScheduleButton = bklibScheduleButton;
    this.bklibScheduleButtonContainer = bklibScheduleButtonContainer;
    this.bklibTitle = bklibTitle;
    this.bklibToolbar = bklibToolbar;
  }

  @NonNull
  public static BklibFragmentCallbackHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BklibFragmentCallbackHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated root to the given parent, and false only borrows that
    // parent's layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BklibFragmentCallbackHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // Casting the result of inflateInternal fails if the layout id resolves to any other binding
    // class.
    return (BklibFragmentCallbackHistoryBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.bklib_fragment_callback_history, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  @Deprecated
  public static BklibFragmentCallbackHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // A null parent means the root's layout_ attributes are dropped, and the caller must add the
    // returned view itself.
    return (BklibFragmentCallbackHistoryBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.bklib_fragment_callback_history, null, false, _bindingComponent);
  }

  public static BklibFragmentCallbackHistoryBinding bind(@NonNull View view) {
    // The view passed in must be the root of the callback history layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BklibFragmentCallbackHistoryBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // Looks up the binding by layout id through ViewDataBinding's protected static bind, then
    // casts the result.
    return (BklibFragmentCallbackHistoryBinding)bind(_bindingComponent, view, LayoutIds.bklib_fragment_callback_history);
  }
}
