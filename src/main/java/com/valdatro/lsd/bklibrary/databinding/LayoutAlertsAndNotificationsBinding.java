/*
 * Gives typed access to the arrow, title and type list of one notification category, either by
 * inflating layout_alerts_and_notifications or by attaching to a view that is already inflated.
 * Every factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout
 * id. The non-deprecated overloads supply the default binding component. The concrete subclass
 * fills the three final fields through the protected constructor.
 */
package com.valdatro.lsd.bklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdatro.lsd.bklibrary.LayoutIds;

/**
 * Holds the views of one notification category with its expandable type list (LayoutIds.layout_alerts_and_notifications).
 */
public abstract class LayoutAlertsAndNotificationsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView categoryTitle;

  @NonNull
  public final RecyclerView notificationTypeRecyclerview;

  /**
   * Receives views already found by id. The local field count tells ViewDataBinding how many
   * observed fields the subclass tracks.
   */
  protected LayoutAlertsAndNotificationsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrow,
      TextView categoryTitle,
      RecyclerView notificationTypeRecyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.categoryTitle = categoryTitle;
    this.notificationTypeRecyclerview = notificationTypeRecyclerview;
  }

  @NonNull
  public static LayoutAlertsAndNotificationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so every inflation goes
    // through one place.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAlertsAndNotificationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflating through ViewDataBinding rather than LayoutInflater alone means the result is the
    // binding registered for this layout id, which the cast relies on.
    return (LayoutAlertsAndNotificationsBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.layout_alerts_and_notifications, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAlertsAndNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false for attachToRoot, so the caller attaches the root
    // itself.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutAlertsAndNotificationsBinding bind(@NonNull View view) {
    // Uses the default component; the view must have been inflated from
    // layout_alerts_and_notifications for the cast to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAlertsAndNotificationsBinding bind(@NonNull View view, @Nullable Object component) {
    // The component is passed untyped, and the library decides what it accepts.
    return (LayoutAlertsAndNotificationsBinding) ViewDataBinding.bind(component, view, LayoutIds.layout_alerts_and_notifications);
  }
}
