/*
 * Holds typed references to the seven widgets of the message list screen and supplies static
 * factories that inflate that layout or wrap an existing view of it. The inflate overloads lead to
 * the library's inflateInternal call with this layout's id, and the bind overloads lead to its
 * bind lookup with the same id. The overloads without a component use
 * DataBindingUtil.getDefaultComponent(). The fields are final and are filled once by a subclass
 * through the protected constructor.
 */
package com.valdatro.lsd.bklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valdatro.lsd.bklibrary.views.CenteredToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class BklibFragmentMessageCenterBinding extends ViewDataBinding {
  @NonNull
  public final Button bklibDeleteButton;

  /**
   * A ConstraintLayout nested inside the layout, distinct from the root ConstraintLayout that the
   * subclass keeps privately in slot 0.
   */
  @NonNull
  public final ConstraintLayout bklibDeleteContainer;

  @NonNull
  public final LinearLayout bklibMessageCenterEmptyView;

  @NonNull
  public final RecyclerView bklibMessageCenterRecyclerview;

  @NonNull
  public final SwipeRefreshLayout bklibMessageCenterSwipeRefreshLayout;

  @NonNull
  public final CenteredToolbar bklibMessageCenterToolbar;

  @NonNull
  public final FloatingActionButton bklibNewMessageButton;

  /**
   * Parameters run in the alphabetical order of the field names, so a subclass must pass each view
   * to the matching parameter rather than in layout order. The types differ, so a wrong cast fails
   * at run time instead of silently swapping views.
   */
  protected BklibFragmentMessageCenterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button bklibDeleteButton, ConstraintLayout bklibDeleteContainer,
      LinearLayout bklibMessageCenterEmptyView, RecyclerView bklibMessageCenterRecyclerview,
      SwipeRefreshLayout bklibMessageCenterSwipeRefreshLayout, CenteredToolbar bklibMessageCenterToolbar,
      FloatingActionButton bklibNewMessageButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bklibDeleteButton = bklibDeleteButton;
    this.bklibDeleteContainer = bklibDeleteContainer;
    this.bklibMessageCenterEmptyView = bklibMessageCenterEmptyView;
    this.bklibMessageCenterRecyclerview = bklibMessageCenterRecyclerview;
    this.bklibMessageCenterSwipeRefreshLayout = bklibMessageCenterSwipeRefreshLayout;
    this.bklibMessageCenterToolbar = bklibMessageCenterToolbar;
    this.bklibNewMessageButton = bklibNewMessageButton;
  }

  @NonNull
  public static BklibFragmentMessageCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; layout parameters on the root are not
    // resolved against a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BklibFragmentMessageCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BklibFragmentMessageCenterBinding>inflateInternal(inflater, com.valdatro.lsd.bklibrary.LayoutIds.bklib_fragment_message_center, null, false, component);
  }

  @NonNull
  public static BklibFragmentMessageCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the view joins root; when false, root, if given, only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BklibFragmentMessageCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BklibFragmentMessageCenterBinding>inflateInternal(inflater, com.valdatro.lsd.bklibrary.LayoutIds.bklib_fragment_message_center, root, attachToRoot, component);
  }

  /**
   * Builds the binding over a view already inflated from this layout rather than creating new
   * views.
   */
  public static BklibFragmentMessageCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BklibFragmentMessageCenterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the library mapping this layout id to a subclass of this type.
    return (BklibFragmentMessageCenterBinding)bind(component, view, com.valdatro.lsd.bklibrary.LayoutIds.bklib_fragment_message_center);
  }
}
