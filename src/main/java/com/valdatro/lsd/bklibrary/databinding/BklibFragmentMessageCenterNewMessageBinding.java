/*
 * Holds typed references to the eighteen widgets of the new-message form, covering the category,
 * subject and message inputs with their error views, an attachment area, a toolbar and a loading
 * overlay. Static factories either inflate the form's layout through the library's inflateInternal
 * call or wrap an existing view of it through the library's bind lookup, both keyed by this
 * layout's id. Overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 * A subclass finds every widget and passes it to the protected constructor, after which the final
 * fields do not change.
 */
package com.valdatro.lsd.bklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class BklibFragmentMessageCenterNewMessageBinding extends ViewDataBinding {
  /**
   * A LinearLayout inside the attachment area, distinct from the ConstraintLayout attachmentLayout
   * below it in this class.
   */
  @NonNull
  public final LinearLayout addAttachmentLayout;

  @NonNull
  public final ConstraintLayout attachmentLayout;

  /**
   * A FrameLayout rather than a ProgressBar, so showing or hiding it affects the whole container
   * and its children.
   */
  @NonNull
  public final FrameLayout bklibLoadingView;

  @NonNull
  public final FrameLayout bklibMessageCenterNewMessageCategoryError;

  @NonNull
  public final TextView bklibMessageCenterNewMessageCategoryLabel;

  @NonNull
  public final TextView bklibMessageCenterNewMessageCategoryLink;

  /**
   * Typed as plain View, so only View members such as visibility and layout parameters are
   * reachable without a cast; the subject-message divider is typed the same way.
   */
  @NonNull
  public final View bklibMessageCenterNewMessageCategorySubjectDivider;

  @NonNull
  public final EditText bklibMessageCenterNewMessageMessageEdittext;

  @NonNull
  public final FrameLayout bklibMessageCenterNewMessageMessageError;

  @NonNull
  public final EditText bklibMessageCenterNewMessageSubjectEdittext;

  @NonNull
  public final FrameLayout bklibMessageCenterNewMessageSubjectError;

  @NonNull
  public final TextView bklibMessageCenterNewMessageSubjectLabel;

  @NonNull
  public final View bklibMessageCenterNewMessageSubjectMessageDivider;

  /**
   * An androidx Toolbar, unlike the CenteredToolbar type used for bklibToolbar in the
   * phone-editing binding, so that class's members are not available here.
   */
  @NonNull
  public final Toolbar bklibToolbar;

  /**
   * A Guideline places nothing on screen by itself; it only positions other views through
   * constraints.
   */
  @NonNull
  public final Guideline guidelineError;

  @NonNull
  public final ImageButton removeFileBtn;

  @NonNull
  public final LinearLayout selectedFileLayout;

  @NonNull
  public final TextView selectedFileName;

  /**
   * The eighteen parameters run in the alphabetical order of the field names. Several share a
   * type: four FrameLayout, three TextView plus selectedFileName, two EditText, two plain View and
   * two LinearLayout. A subclass that swaps same-typed arguments still compiles but points fields
   * at the wrong widgets. _localFieldCount is the number of observable fields the base class
   * watches.
   */
  protected BklibFragmentMessageCenterNewMessageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout addAttachmentLayout,
      ConstraintLayout attachmentLayout, FrameLayout bklibLoadingView,
      FrameLayout bklibMessageCenterNewMessageCategoryError,
      TextView bklibMessageCenterNewMessageCategoryLabel,
      TextView bklibMessageCenterNewMessageCategoryLink,
      View bklibMessageCenterNewMessageCategorySubjectDivider,
      EditText bklibMessageCenterNewMessageMessageEdittext,
      FrameLayout bklibMessageCenterNewMessageMessageError,
      EditText bklibMessageCenterNewMessageSubjectEdittext,
      FrameLayout bklibMessageCenterNewMessageSubjectError,
      TextView bklibMessageCenterNewMessageSubjectLabel,
      View bklibMessageCenterNewMessageSubjectMessageDivider, Toolbar bklibToolbar,
      Guideline guidelineError, ImageButton removeFileBtn, LinearLayout selectedFileLayout,
      TextView selectedFileName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addAttachmentLayout = addAttachmentLayout;
    this.attachmentLayout = attachmentLayout;
    this.bklibLoadingView = bklibLoadingView;
    this.bklibMessageCenterNewMessageCategoryError = bklibMessageCenterNewMessageCategoryError;
    this.bklibMessageCenterNewMessageCategoryLabel = bklibMessageCenterNewMessageCategoryLabel;
    this.bklibMessageCenterNewMessageCategoryLink = bklibMessageCenterNewMessageCategoryLink;
    this.bklibMessageCenterNewMessageCategorySubjectDivider = bklibMessageCenterNewMessageCategorySubjectDivider;
    this.bklibMessageCenterNewMessageMessageEdittext = bklibMessageCenterNewMessageMessageEdittext;
    this.bklibMessageCenterNewMessageMessageError = bklibMessageCenterNewMessageMessageError;
    this.bklibMessageCenterNewMessageSubjectEdittext = bklibMessageCenterNewMessageSubjectEdittext;
    this.bklibMessageCenterNewMessageSubjectError = bklibMessageCenterNewMessageSubjectError;
    this.bklibMessageCenterNewMessageSubjectLabel = bklibMessageCenterNewMessageSubjectLabel;
    this.bklibMessageCenterNewMessageSubjectMessageDivider = bklibMessageCenterNewMessageSubjectMessageDivider;
    this.bklibToolbar = bklibToolbar;
    this.guidelineError = guidelineError;
    this.removeFileBtn = removeFileBtn;
    this.selectedFileLayout = selectedFileLayout;
    this.selectedFileName = selectedFileName;
  }

  @NonNull
  public static BklibFragmentMessageCenterNewMessageBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root's layout parameters are not
    // resolved.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BklibFragmentMessageCenterNewMessageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<BklibFragmentMessageCenterNewMessageBinding>inflateInternal(inflater, com.valdatro.lsd.bklibrary.LayoutIds.bklib_fragment_message_center_new_message, null, false, component);
  }

  @NonNull
  public static BklibFragmentMessageCenterNewMessageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the view is added to root; with false, root only provides layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BklibFragmentMessageCenterNewMessageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<BklibFragmentMessageCenterNewMessageBinding>inflateInternal(inflater, com.valdatro.lsd.bklibrary.LayoutIds.bklib_fragment_message_center_new_message, root, attachToRoot, component);
  }

  /**
   * Wraps a view tree already inflated from this layout instead of building a new one.
   */
  public static BklibFragmentMessageCenterNewMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BklibFragmentMessageCenterNewMessageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid only when the library maps this layout id to a subclass of this type.
    return (BklibFragmentMessageCenterNewMessageBinding)bind(component, view, com.valdatro.lsd.bklibrary.LayoutIds.bklib_fragment_message_center_new_message);
  }
}
