/*
 * Holds typed references to the views of the bklib_fragment_loss_mit_contact layout and offers
 * static factories that return a binding for it. The inflate overloads without a component add
 * DataBindingUtil.getDefaultComponent() and forward to the overloads that take one. Those
 * overloads call ViewDataBinding.inflateInternal with this layout's id. The bind methods do the
 * same for a view hierarchy that already exists. A subclass such as
 * BklibFragmentLossMitContactBindingImpl passes the found views to the protected constructor,
 * which stores them in public final fields that are not reassigned afterwards.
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
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdatro.lsd.bklibrary.views.CenteredToolbar;

public abstract class BklibFragmentLossMitContactBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bklibContainer;

  @NonNull
  public final TextView bklibDefaultHeader;

  @NonNull
  public final ConstraintLayout bklibDefaultInfoLayout;

  @NonNull
  public final TextView bklibDefaultPhone;

  @NonNull
  public final TextView bklibDefaultSubheader;

  @NonNull
  public final View bklibDivider0;

  @NonNull
  public final TextView bklibEmail;

  @NonNull
  public final TextView bklibExtension;

  @NonNull
  public final TextView bklibName;

  @NonNull
  public final TextView bklibPhone;

  @NonNull
  public final ProgressBar bklibProgress;

  @NonNull
  public final Button bklibScheduleCallbackButton;

  @NonNull
  public final ConstraintLayout bklibScheduleCallbackContainer;

  @NonNull
  public final TextView bklibScheduleCallbackDate;

  @NonNull
  public final Button bklibScheduleCallbackEditButton;

  /**
   * A ConstraintLayout Group holds no views of its own; its visibility is applied to every view it
   * references, so the callback info rows can be shown or hidden together through this one field.
   */
  @NonNull
  public final Group bklibScheduleCallbackInfoGroup;

  @NonNull
  public final TextView bklibScheduleCallbackInfoHeader;

  @NonNull
  public final TextView bklibScheduleCallbackReason;

  @NonNull
  public final ConstraintLayout bklibSpoxInfo;

  @NonNull
  public final TextView bklibTitle0;

  @NonNull
  public final TextView bklibTitle1;

  @NonNull
  public final TextView bklibTitle2;

  @NonNull
  public final CenteredToolbar bklibToolbar;

  /**
   * Assigns each view to the field of the same name. Many parameters share the type TextView, so
   * passing two of them in the wrong order still compiles but wires the wrong widget; the
   * subclass's casts must follow this exact order.
   */
  protected BklibFragmentLossMitContactBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout bklibContainer, TextView bklibDefaultHeader,
      ConstraintLayout bklibDefaultInfoLayout, TextView bklibDefaultPhone,
      TextView bklibDefaultSubheader, View bklibDivider0, TextView bklibEmail,
      TextView bklibExtension, TextView bklibName, TextView bklibPhone, ProgressBar bklibProgress,
      Button bklibScheduleCallbackButton, ConstraintLayout bklibScheduleCallbackContainer,
      TextView bklibScheduleCallbackDate, Button bklibScheduleCallbackEditButton,
      Group bklibScheduleCallbackInfoGroup, TextView bklibScheduleCallbackInfoHeader,
      TextView bklibScheduleCallbackReason, ConstraintLayout bklibSpoxInfo,
      TextView bklibTitle0, TextView bklibTitle1, TextView bklibTitle2,
      CenteredToolbar bklibToolbar) {
    // _localFieldCount is the number of observable fields the base class tracks for change
    // callbacks; the subclass in this document passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.bklibContainer = bklibContainer;
    this.bklibDefaultHeader = bklibDefaultHeader;
    this.bklibDefaultInfoLayout = bklibDefaultInfoLayout;
    this.bklibDefaultPhone = bklibDefaultPhone;
    this.bklibDefaultSubheader = bklibDefaultSubheader;
    this.bklibDivider0 = bklibDivider0;
    this.bklibEmail = bklibEmail;
    this.bklibExtension = bklibExtension;
    this.bklibName = bklibName;
    this.bklibPhone = bklibPhone;
    this.bklibProgress = bklibProgress;
    this.bklibScheduleCallbackButton = bklibScheduleCallbackButton;
    this.bklibScheduleCallbackContainer = bklibScheduleCallbackContainer;
    this.bklibScheduleCallbackDate = bklibScheduleCallbackDate;
    this.bklibScheduleCallbackEditButton = bklibScheduleCallbackEditButton;
    this.bklibScheduleCallbackInfoGroup = bklibScheduleCallbackInfoGroup;
    this.bklibScheduleCallbackInfoHeader = bklibScheduleCallbackInfoHeader;
    this.bklibScheduleCallbackReason = bklibScheduleCallbackReason;
    this.bklibSpoxInfo = bklibSpoxInfo;
    this.bklibTitle0 = bklibTitle0;
    this.bklibTitle1 = bklibTitle1;
    this.bklibTitle2 = bklibTitle2;
    this.bklibToolbar = bklibToolbar;
  }

  @NonNull
  public static BklibFragmentLossMitContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params are not applied until the caller
    // adds the view to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BklibFragmentLossMitContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (BklibFragmentLossMitContactBinding) ViewDataBinding.inflateInternal(inflater, com.valdatro.lsd.bklibrary.LayoutIds.bklib_fragment_loss_mit_contact, null, false, component);
  }

  @NonNull
  public static BklibFragmentLossMitContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Like the no-parent form, but the caller supplies the parent that the root is measured
    // against and, when attachToRoot is true, added to.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BklibFragmentLossMitContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only if inflateInternal resolves this layout id to a subclass of this type.
    return (BklibFragmentLossMitContactBinding) ViewDataBinding.inflateInternal(inflater, com.valdatro.lsd.bklibrary.LayoutIds.bklib_fragment_loss_mit_contact, root, attachToRoot, component);
  }

  public static BklibFragmentLossMitContactBinding bind(@NonNull View view) {
    // Used for a view that was already inflated from this layout; the default component is used,
    // as in inflate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BklibFragmentLossMitContactBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (BklibFragmentLossMitContactBinding)bind(component, view, com.valdatro.lsd.bklibrary.LayoutIds.bklib_fragment_loss_mit_contact);
  }
}
