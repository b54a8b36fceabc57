/*
 * Gives typed access to the views of the alert layout identified by
 * LayoutIds.bklib_fragment_alert, with one final field per view. The fields are set once, through
 * the protected constructor, by whichever subclass the data binding library creates for that
 * layout id. Callers get an instance by inflating the layout with one of the inflate overloads or
 * by attaching to an already inflated view with bind. Each overload without a binding component
 * forwards DataBindingUtil.getDefaultComponent() to the overload that takes one.
 */
package com.valdatro.lsd.bklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdatro.lsd.bklibrary.LayoutIds;

public abstract class BklibFragmentAlertBinding extends ViewDataBinding {
  @NonNull
  public final View bklibAlertBackClick;

  @NonNull
  public final View bklibAlertCenterClick;

  @NonNull
  public final ImageView bklibAlertChevronLeft;

  @NonNull
  public final ImageView bklibAlertChevronRight;

  @NonNull
  public final TextView bklibAlertHeader;

  @NonNull
  public final ImageView bklibAlertIcon;

  @NonNull
  public final FrameLayout bklibAlertIconFrame;

  @NonNull
  public final ConstraintLayout bklibAlertLayout;

  @NonNull
  public final TextView bklibAlertMessageCounter;

  @NonNull
  public final View bklibAlertNextClick;

  @NonNull
  public final TextView bklibAlertText;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  /**
   * Copies each view into its field unchanged. A subclass must pass the views in exactly this
   * parameter order, because a View or ImageView placed in the wrong position still compiles and
   * casts, but then sits in the wrong field.
   */
  protected BklibFragmentAlertBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bklibAlertBackClick, View bklibAlertCenterClick, ImageView bklibAlertChevronLeft,
      ImageView bklibAlertChevronRight, TextView bklibAlertHeader, ImageView bklibAlertIcon,
      FrameLayout bklibAlertIconFrame, ConstraintLayout bklibAlertLayout,
      TextView bklibAlertMessageCounter, View bklibAlertNextClick, TextView bklibAlertText,
      Guideline guidelineEnd, Guideline guidelineStart) {
    // _localFieldCount sizes the parent's table of observed fields, and the alert subclass passes
    // 0, so no field is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.bklibAlertBackClick = bklibAlertBackClick;
    this.bklibAlertCenterClick = bklibAlertCenterClick;
    this.bklibAlertChevronLeft = bklibAlertChevronLeft;
    this.bklibAlertChevronRight = bklibAlertChevronRight;
    this.bklibAlertHeader = bklibAlertHeader;
    this.bklibAlertIcon = bklibAlertIcon;
    this.bklibAlertIconFrame = bklibAlertIconFrame;
    this.bklibAlertLayout = bklibAlertLayout;
    this.bklibAlertMessageCounter = bklibAlertMessageCounter;
    this.bklibAlertNextClick = bklibAlertNextClick;
    this.bklibAlertText = bklibAlertText;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
  }

  @NonNull
  public static BklibFragmentAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, so the layout is inflated with no parent and is not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BklibFragmentAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent with attachToRoot false lets its layout params apply to the root while the
    // caller still adds the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BklibFragmentAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // The cast assumes the layout id resolves to a subclass of this type; any other binding type
    // fails here with a ClassCastException.
    return (BklibFragmentAlertBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.bklib_fragment_alert, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  @Deprecated
  public static BklibFragmentAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // With a null parent, LayoutInflater ignores the root's layout_ parameters, and the returned
    // root is not attached anywhere.
    return (BklibFragmentAlertBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.bklib_fragment_alert, null, false, _bindingComponent);
  }

  public static BklibFragmentAlertBinding bind(@NonNull View view) {
    // Use this for a view that is already inflated; it must be the root of the alert layout for
    // the lookup by layout id to match.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BklibFragmentAlertBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    // Calls ViewDataBinding's protected bind(Object, View, int) and casts its result to this type,
    // which holds only while the layout id resolves to a subclass of it.
    return (BklibFragmentAlertBinding)bind(_bindingComponent, view, LayoutIds.bklib_fragment_alert);
  }
}
