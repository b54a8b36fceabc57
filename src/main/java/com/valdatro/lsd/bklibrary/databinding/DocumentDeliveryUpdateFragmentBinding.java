/*
 * Holds typed references to the views of the document delivery update layout, and offers static
 * factories that either inflate that layout or bind to a view tree already inflated from it. Each
 * factory without a component argument fetches DataBindingUtil's default component and forwards to
 * the overload that takes one. That overload hands the layout id to ViewDataBinding's bind or
 * inflateInternal and casts the result to this type. The view fields are final and are set once by
 * the protected constructor, so a subclass must resolve every view before calling it.
 */
package com.valdatro.lsd.bklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdatro.lsd.bklibrary.LayoutIds;
import com.valdatro.lsd.bklibrary.views.CenteredToolbar;

/**
 * Callers hold this abstract type. The object that bind and inflate return is a subclass that the
 * data binding library picks by layout id, and that subclass fills these fields.
 */
public abstract class DocumentDeliveryUpdateFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView agreementLabel;

  /**
   * Typed as a plain View, so only View methods such as setVisibility are available without a
   * cast.
   */
  @NonNull
  public final View bklibDividerHoriz;

  @NonNull
  public final CenteredToolbar bklibDocumentCenterToolbar;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final TextView copy;

  @NonNull
  public final TextView emailAddress;

  @NonNull
  public final RadioButton emailButton;

  @NonNull
  public final ImageView emailButtonCheckMark;

  @NonNull
  public final ConstraintLayout emailContainer;

  @NonNull
  public final TextView emailLabel;

  @NonNull
  public final Button enrollButton;

  /**
   * A ConstraintLayout Guideline draws nothing and serves only as an anchor that other views in
   * the layout can be constrained to, so moving it shifts those views.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final TextView mailAddress;

  @NonNull
  public final RadioButton mailButton;

  @NonNull
  public final ImageView mailButtonCheckMark;

  @NonNull
  public final ConstraintLayout mailContainer;

  @NonNull
  public final TextView mailLabel;

  @NonNull
  public final TextView termsAndConditionsLink;

  /**
   * A ConstraintLayout Group applies visibility changes to every view it references, so toggling
   * this one view shows or hides that whole set at once. Which views it references is set in the
   * layout resource.
   */
  @NonNull
  public final Group termsGroup;

  @NonNull
  public final SwitchCompat termsSwitch;

  @NonNull
  public final TextView title;

  @NonNull
  public final ProgressBar updateProgress;

  /**
   * _root becomes the binding's root view, and _localFieldCount tells ViewDataBinding how many
   * observable fields to track. The parent constructor runs before the final fields are assigned,
   * so none of them can be read during super().
   */
  protected DocumentDeliveryUpdateFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView agreementLabel, View bklibDividerHoriz,
      CenteredToolbar bklibDocumentCenterToolbar, Button cancelButton, TextView copy,
      TextView emailAddress, RadioButton emailButton, ImageView emailButtonCheckMark,
      ConstraintLayout emailContainer, TextView emailLabel, Button enrollButton, Guideline guideline1,
      Guideline guideline2, TextView mailAddress, RadioButton mailButton, ImageView mailButtonCheckMark,
      ConstraintLayout mailContainer, TextView mailLabel, TextView termsAndConditionsLink,
      Group termsGroup, SwitchCompat termsSwitch, TextView title, ProgressBar updateProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreementLabel = agreementLabel;
    this.bklibDividerHoriz = bklibDividerHoriz;
    this.bklibDocumentCenterToolbar = bklibDocumentCenterToolbar;
    this.cancelButton = cancelButton;
    this.copy = copy;
    this.emailAddress = emailAddress;
    this.emailButton = emailButton;
    this.emailButtonCheckMark = emailButtonCheckMark;
    this.emailContainer = emailContainer;
    this.emailLabel = emailLabel;
    this.enrollButton = enrollButton;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.mailAddress = mailAddress;
    this.mailButton = mailButton;
    this.mailButtonCheckMark = mailButtonCheckMark;
    this.mailContainer = mailContainer;
    this.mailLabel = mailLabel;
    this.termsAndConditionsLink = termsAndConditionsLink;
    this.termsGroup = termsGroup;
    this.termsSwitch = termsSwitch;
    this.title = title;
    this.updateProgress = updateProgress;
  }

  /**
   * Binds to a view that was already inflated from this layout instead of inflating a new one,
   * using the default component.
   */
  @NonNull
  public static DocumentDeliveryUpdateFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates a fresh copy of the layout. When attachToRoot is true the tree is added to root; when
   * it is false, a non-null root only supplies layout parameters, following LayoutInflater's
   * rules.
   */
  @NonNull
  public static DocumentDeliveryUpdateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Still called by bind(View) above. The layout id lets the library choose the binding class that
   * matches this layout.
   */
  @Deprecated
  public static DocumentDeliveryUpdateFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DocumentDeliveryUpdateFragmentBinding)bind(component, view, LayoutIds.document_delivery_update_fragment);
  }

  /**
   * Same as the three-argument inflate but with an explicit component. inflateInternal both
   * inflates the layout and builds the binding.
   */
  @Deprecated
  public static DocumentDeliveryUpdateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DocumentDeliveryUpdateFragmentBinding)inflateInternal(inflater, LayoutIds.document_delivery_update_fragment, root, attachToRoot, component);
  }

  /**
   * Shortcut for inflating with no parent, using the default component.
   */
  @NonNull
  public static DocumentDeliveryUpdateFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent with attachToRoot false, so the returned tree is detached and its root's
   * layout parameters are not resolved against any parent until a caller adds it somewhere.
   */
  @Deprecated
  @NonNull
  public static DocumentDeliveryUpdateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DocumentDeliveryUpdateFragmentBinding)inflateInternal(inflater, LayoutIds.document_delivery_update_fragment, null, false, component);
  }
}
