/*
 * Holds direct references to the views of the message thread fragment layout. It also offers
 * static entry points that either inflate that layout or bind to a view already inflated from it.
 * Every inflate and bind overload ends in a ViewDataBinding call keyed by
 * LayoutIds.bklib_fragment_message_thread, which builds the concrete subclass for that layout.
 * That subclass's constructor finds the views and hands them to the protected constructor here.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent() on to the
 * deprecated ones.
 */
package com.valdatro.lsd.bklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valdatro.lsd.bklibrary.LayoutIds;
import com.valdatro.lsd.bklibrary.views.CenteredToolbar;

/**
 * Abstract, so only the subclass built for this layout can supply the views; callers hold this
 * type and read its public fields.
 */
public abstract class BklibFragmentMessageThreadBinding extends ViewDataBinding {
  /**
   * Each view field is final and marked non-null: it is assigned once in the constructor, so
   * callers use it without null checks.
   */
  @NonNull
  public final RecyclerView bklibMessageThreadRecyclerview;

  @NonNull
  public final SwipeRefreshLayout bklibMessageThreadRefreshLayout;

  @NonNull
  public final Button bklibMessageThreadReplyButton;

  @NonNull
  public final ProgressBar bklibMessageThreadReplyButtonProgressBar;

  @NonNull
  public final EditText bklibMessageThreadReplyEdittext;

  @NonNull
  public final ConstraintLayout bklibMessageThreadReplyLayout;

  @NonNull
  public final CenteredToolbar bklibToolbar;

  @NonNull
  public final ImageButton btnAttach;

  @NonNull
  public final ImageButton removeFileBtn;

  @NonNull
  public final LinearLayout selectedFileLayout;

  @NonNull
  public final TextView selectedFileName;

  /**
   * The view arguments must arrive in this order, because each is stored in the field of the same
   * name; the subclass supplies them from its slot array.
   */
  protected BklibFragmentMessageThreadBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView bklibMessageThreadRecyclerview,
      SwipeRefreshLayout bklibMessageThreadRefreshLayout, Button bklibMessageThreadReplyButton,
      ProgressBar bklibMessageThreadReplyButtonProgressBar,
      EditText bklibMessageThreadReplyEdittext, ConstraintLayout bklibMessageThreadReplyLayout,
      CenteredToolbar bklibToolbar, ImageButton btnAttach, ImageButton removeFileBtn,
      LinearLayout selectedFileLayout, TextView selectedFileName) {
    // _localFieldCount tells ViewDataBinding how many observable fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.bklibMessageThreadRecyclerview = bklibMessageThreadRecyclerview;
    this.bklibMessageThreadRefreshLayout = bklibMessageThreadRefreshLayout;
    this.bklibMessageThreadReplyButton = bklibMessageThreadReplyButton;
    this.bklibMessageThreadReplyButtonProgressBar = bklibMessageThreadReplyButtonProgressBar;
    this.bklibMessageThreadReplyEdittext = bklibMessageThreadReplyEdittext;
    this.bklibMessageThreadReplyLayout = bklibMessageThreadReplyLayout;
    this.bklibToolbar = bklibToolbar;
    this.btnAttach = btnAttach;
    this.removeFileBtn = removeFileBtn;
    this.selectedFileLayout = selectedFileLayout;
    this.selectedFileName = selectedFileName;
  }

  /**
   * Inflates with no parent and without attaching, through the two-argument overload with the
   * default component.
   */
  @NonNull
  public static BklibFragmentMessageThreadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A non-null root lets the inflater apply that parent's layout parameters; attachToRoot decides
   * whether the inflated view is also added to it.
   */
  @NonNull
  public static BklibFragmentMessageThreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BklibFragmentMessageThreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource and returns its binding, typed by the explicit
    // type argument.
    return ViewDataBinding.<BklibFragmentMessageThreadBinding>inflateInternal(inflater, LayoutIds.bklib_fragment_message_thread, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BklibFragmentMessageThreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns the root view detached from any parent.
    return ViewDataBinding.<BklibFragmentMessageThreadBinding>inflateInternal(inflater, LayoutIds.bklib_fragment_message_thread, null, false, component);
  }

  /**
   * Use this for a view already inflated from this layout.
   */
  public static BklibFragmentMessageThreadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BklibFragmentMessageThreadBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind returns a general ViewDataBinding, so the cast narrows it; the layout
    // id tells it which binding class to build.
    return (BklibFragmentMessageThreadBinding)bind(component, view, LayoutIds.bklib_fragment_message_thread);
  }
}
