/*
 * Holds the two TextViews of the message thread header layout, along with static entry points that
 * inflate that layout or bind to an existing view from it. Each overload ends in a ViewDataBinding
 * call keyed by LayoutIds.bklib_fragment_message_thread_header, which builds the concrete
 * subclass. That subclass passes the located views to the protected constructor. Overloads without
 * a component argument use DataBindingUtil.getDefaultComponent().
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

public abstract class BklibFragmentMessageThreadHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView bklibThreadCategoryName;

  @NonNull
  public final TextView bklibThreadCategorySubject;

  /**
   * Each TextView is assigned once to a final non-null field, so callers read it without checks.
   */
  protected BklibFragmentMessageThreadHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView bklibThreadCategoryName, TextView bklibThreadCategorySubject) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bklibThreadCategoryName = bklibThreadCategoryName;
    this.bklibThreadCategorySubject = bklibThreadCategorySubject;
  }

  /**
   * Inflates with no parent and without attaching, through the two-argument overload with the
   * default component.
   */
  @NonNull
  public static BklibFragmentMessageThreadHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A non-null root supplies layout parameters; attachToRoot decides whether the view is also
   * added to it.
   */
  @NonNull
  public static BklibFragmentMessageThreadHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BklibFragmentMessageThreadHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BklibFragmentMessageThreadHeaderBinding>inflateInternal(inflater, LayoutIds.bklib_fragment_message_thread_header, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BklibFragmentMessageThreadHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns the inflated view detached.
    return ViewDataBinding.<BklibFragmentMessageThreadHeaderBinding>inflateInternal(inflater, LayoutIds.bklib_fragment_message_thread_header, null, false, component);
  }

  /**
   * Use this for a view already inflated from the header layout.
   */
  public static BklibFragmentMessageThreadHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BklibFragmentMessageThreadHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Narrows the general ViewDataBinding result; the layout id selects which binding class is
    // built.
    return (BklibFragmentMessageThreadHeaderBinding)bind(component, view, LayoutIds.bklib_fragment_message_thread_header);
  }
}
