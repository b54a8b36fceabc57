/*
 * Gives typed, non-null references to the views in the contact info fragment layout named by
 * LayoutIds.bklib_fragment_contact_info, so fragment code can reach its switches, buttons, labels,
 * guidelines, spacers and list without looking views up by id. The static bind and inflate methods
 * are the entry points. The short forms fill in the data binding default component and delegate to
 * the deprecated forms, which pass the layout id to ViewDataBinding and cast the binding it
 * returns to this type. The constructor only stores views that a subclass has already found, and
 * the class declares no variables or binding logic of its own.
 */
package com.valdatro.lsd.bklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valdatro.lsd.bklibrary.LayoutIds;
import com.valdatro.lsd.bklibrary.views.CenteredToolbar;

/**
 * Abstract with a protected constructor, so instances come from bind or inflate, which return the
 * concrete subclass built for this layout.
 */
public abstract class BklibFragmentContactInfoBinding extends ViewDataBinding {
  @NonNull
  public final SwitchCompat SMSToggle;

  @NonNull
  public final TextView alertsAndNotificationsHeader;

  /**
   * A ConstraintLayout Group, so setting its visibility applies to every view it references at
   * once, not only to the group view.
   */
  @NonNull
  public final Group alertsNotificationsGroup;

  @NonNull
  public final View bklibDivider;

  @NonNull
  public final ProgressBar bklibUpdateProgress;

  @NonNull
  public final Space bottomPadding;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final TextView categoryTitle;

  @NonNull
  public final TextView contactInfoItemHeader;

  @NonNull
  public final Button contactPhoneBtn;

  @NonNull
  public final View contactPhoneDivider;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final Button emailAddressBtn;

  @NonNull
  public final TextView emailLabel;

  @NonNull
  public final TextView emailTitle;

  @NonNull
  public final SwitchCompat emailToggle;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineEnds;

  @NonNull
  public final Guideline guidelineRefEnds;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineStarts;

  @NonNull
  public final Guideline guidelineStartss;

  @NonNull
  public final Guideline middleGuideline;

  @NonNull
  public final Guideline middleGuideline2;

  @NonNull
  public final TextView notificationTypeTitle;

  /**
   * This class sets no adapter or layout manager on the list, so the caller must supply both
   * before the list shows any rows.
   */
  @NonNull
  public final RecyclerView parentRecyclerview;

  @NonNull
  public final TextView phoneLabel;

  @NonNull
  public final TextView pushTitle;

  @NonNull
  public final SwitchCompat pushToggle;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final ConstraintLayout selectAllNotifications;

  @NonNull
  public final ConstraintLayout selectAllNotificationsContent;

  @NonNull
  public final TextView settingsTextDefault;

  @NonNull
  public final TextView smsTitle;

  /**
   * subtitlBottomPadding and subtitleBottomPadding are separate Space views with separate ids, so
   * resizing or hiding one leaves the other unchanged.
   */
  @NonNull
  public final Space subtitlBottomPadding;

  @NonNull
  public final Space subtitleBottomPadding;

  @NonNull
  public final CenteredToolbar toolbar;

  @NonNull
  public final Space topPadding;

  /**
   * Stores each view in its matching final field in the order given. Many arguments share a type,
   * such as the ten Guidelines and eleven TextViews, so a swapped argument would still compile but
   * leave a field pointing at the wrong view. _localFieldCount tells ViewDataBinding how many
   * observable fields it must track for this binding.
   */
  protected BklibFragmentContactInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SwitchCompat SMSToggle, TextView alertsAndNotificationsHeader,
      Group alertsNotificationsGroup, View bklibDivider, ProgressBar bklibUpdateProgress,
      Space bottomPadding, Button cancelButton, TextView categoryTitle,
      TextView contactInfoItemHeader, Button contactPhoneBtn, View contactPhoneDivider,
      ConstraintLayout containerLayout, View divider, View divider2, Button emailAddressBtn,
      TextView emailLabel, TextView emailTitle, SwitchCompat emailToggle, Guideline guideline1,
      Guideline guideline2, Guideline guidelineEnd, Guideline guidelineEnds,
      Guideline guidelineRefEnds, Guideline guidelineStart, Guideline guidelineStarts,
      Guideline guidelineStartss, Guideline middleGuideline, Guideline middleGuideline2,
      TextView notificationTypeTitle, RecyclerView parentRecyclerview, TextView phoneLabel,
      TextView pushTitle, SwitchCompat pushToggle, Button saveButton,
      ConstraintLayout selectAllNotifications, ConstraintLayout selectAllNotificationsContent,
      TextView settingsTextDefault, TextView smsTitle, Space subtitlBottomPadding,
      Space subtitleBottomPadding, CenteredToolbar toolbar, Space topPadding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.SMSToggle = SMSToggle;
    this.alertsAndNotificationsHeader = alertsAndNotificationsHeader;
    this.alertsNotificationsGroup = alertsNotificationsGroup;
    this.bklibDivider = bklibDivider;
    this.bklibUpdateProgress = bklibUpdateProgress;
    this.bottomPadding = bottomPadding;
    this.cancelButton = cancelButton;
    this.categoryTitle = categoryTitle;
    this.contactInfoItemHeader = contactInfoItemHeader;
    this.contactPhoneBtn = contactPhoneBtn;
    this.contactPhoneDivider = contactPhoneDivider;
    this.containerLayout = containerLayout;
    this.divider = divider;
    this.divider2 = divider2;
    this.emailAddressBtn = emailAddressBtn;
    this.emailLabel = emailLabel;
    this.emailTitle = emailTitle;
    this.emailToggle = emailToggle;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guidelineEnd = guidelineEnd;
    this.guidelineEnds = guidelineEnds;
    this.guidelineRefEnds = guidelineRefEnds;
    this.guidelineStart = guidelineStart;
    this.guidelineStarts = guidelineStarts;
    this.guidelineStartss = guidelineStartss;
    this.middleGuideline = middleGuideline;
    this.middleGuideline2 = middleGuideline2;
    this.notificationTypeTitle = notificationTypeTitle;
    this.parentRecyclerview = parentRecyclerview;
    this.phoneLabel = phoneLabel;
    this.pushTitle = pushTitle;
    this.pushToggle = pushToggle;
    this.saveButton = saveButton;
    this.selectAllNotifications = selectAllNotifications;
    this.selectAllNotificationsContent = selectAllNotificationsContent;
    this.settingsTextDefault = settingsTextDefault;
    this.smsTitle = smsTitle;
    this.subtitlBottomPadding = subtitlBottomPadding;
    this.subtitleBottomPadding = subtitleBottomPadding;
    this.toolbar = toolbar;
    this.topPadding = topPadding;
  }

  /**
   * Binds a view tree that was already inflated from this layout, using the default component kept
   * by DataBindingUtil.
   */
  @NonNull
  public static BklibFragmentContactInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attach, because it delegates to the two-argument form below,
   * which passes null and false.
   */
  @NonNull
  public static BklibFragmentContactInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * In a fragment, pass the container with attachToRoot false so the root's layout params resolve
   * against it while the fragment manager adds the view itself; true would add the view to root at
   * once.
   */
  @NonNull
  public static BklibFragmentContactInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id lets ViewDataBinding choose the concrete binding for this layout, and the result
   * is then cast down to this type.
   */
  @Deprecated
  public static BklibFragmentContactInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (BklibFragmentContactInfoBinding)ViewDataBinding.bind(component, view, LayoutIds.bklib_fragment_contact_info);
  }

  /**
   * Inflates the layout by its id and returns the binding built over it; component may be null,
   * and the binding keeps whatever is passed.
   */
  @Deprecated
  public static BklibFragmentContactInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (BklibFragmentContactInfoBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.bklib_fragment_contact_info, root, attachToRoot, component);
  }

  /**
   * Same as the four-argument form with root fixed to null and attachToRoot to false, so the
   * returned root view has no parent.
   */
  @Deprecated
  public static BklibFragmentContactInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (BklibFragmentContactInfoBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.bklib_fragment_contact_info, null, false, component);
  }
}
