/*
 * Data binding base type for the bklib_cardview_lossmit layout, giving direct access to seven
 * views: the card layout, an image, a LinearLayout info container, the title, a warning image and
 * message, and a contact info text. The static inflate and bind overloads all resolve to
 * ViewDataBinding's inflateInternal or bind with that layout id, using the default binding
 * component when none is given; a subclass supplies the views through the protected constructor.
 */
package com.valdatro.lsd.bklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class BklibCardviewLossmitBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bklibCardLayout;

  @NonNull
  public final ImageView bklibImageview;

  @NonNull
  public final LinearLayout bklibLosmitInfoContainer;

  @NonNull
  public final TextView bklibTitle;

  @NonNull
  public final ImageView bklibWarningImage;

  @NonNull
  public final TextView bklibWarningMessage;

  @NonNull
  public final TextView contactInfo;

  /**
   * Views are passed in the same order as the fields are declared and stored once each.
   */
  protected BklibCardviewLossmitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bklibCardLayout, ImageView bklibImageview,
      LinearLayout bklibLosmitInfoContainer, TextView bklibTitle, ImageView bklibWarningImage,
      TextView bklibWarningMessage, TextView contactInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bklibCardLayout = bklibCardLayout;
    this.bklibImageview = bklibImageview;
    this.bklibLosmitInfoContainer = bklibLosmitInfoContainer;
    this.bklibTitle = bklibTitle;
    this.bklibWarningImage = bklibWarningImage;
    this.bklibWarningMessage = bklibWarningMessage;
    this.contactInfo = contactInfo;
  }

  @NonNull
  public static BklibCardviewLossmitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BklibCardviewLossmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to the given parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BklibCardviewLossmitBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<BklibCardviewLossmitBinding>inflateInternal(inflater, com.valdatro.lsd.bklibrary.LayoutIds.bklib_cardview_lossmit, null, false, component);
  }

  @Deprecated
  @NonNull
  public static BklibCardviewLossmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object component) {
    // All inflate overloads end in this layout id.
    return ViewDataBinding.<BklibCardviewLossmitBinding>inflateInternal(inflater, com.valdatro.lsd.bklibrary.LayoutIds.bklib_cardview_lossmit, root, attachToRoot, component);
  }

  @NonNull
  public static BklibCardviewLossmitBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BklibCardviewLossmitBinding bind(@NonNull View view, Object component) {
    // The result is cast to this type, so the view must come from this layout.
    return (BklibCardviewLossmitBinding)bind(component, view, com.valdatro.lsd.bklibrary.LayoutIds.bklib_cardview_lossmit);
  }
}
