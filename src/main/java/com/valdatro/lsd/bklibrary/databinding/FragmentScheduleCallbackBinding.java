/*
 * Exposes the views of the schedule callback form layout as typed fields. These are a toolbar, a
 * scrolling content area, labels, a name value, phone and message inputs, a date and time field, a
 * contact reason spinner, save and cancel buttons and a loading indicator. Callers create the
 * binding either by inflating the layout or by binding to a tree already inflated from it. Every
 * factory that lacks a component argument fetches DataBindingUtil's default component and forwards
 * to the overload that takes one, which passes the layout id to ViewDataBinding and casts the
 * result. The fields are final and are set once by the protected constructor.
 */
package com.valdatro.lsd.bklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdatro.lsd.bklibrary.LayoutIds;
import com.valdatro.lsd.bklibrary.views.CenteredToolbar;

public abstract class FragmentScheduleCallbackBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar bklibLoading;

  @NonNull
  public final Button bklibScheduleCallbackCancelButton;

  @NonNull
  public final TextView bklibScheduleCallbackContactLabel;

  /**
   * The binding assigns no adapter, so the choices shown depend entirely on what the caller sets.
   */
  @NonNull
  public final Spinner bklibScheduleCallbackContactReason;

  /**
   * Typed as a TextView, unlike the EditText phone and message fields, so EditText methods such as
   * getText returning Editable need a cast here.
   */
  @NonNull
  public final TextView bklibScheduleCallbackDateTimeField;

  @NonNull
  public final TextView bklibScheduleCallbackHeader;

  @NonNull
  public final EditText bklibScheduleCallbackMessageField;

  @NonNull
  public final TextView bklibScheduleCallbackNameLabel;

  @NonNull
  public final TextView bklibScheduleCallbackNameValue;

  @NonNull
  public final EditText bklibScheduleCallbackPhoneNumber;

  @NonNull
  public final Button bklibScheduleCallbackSaveButton;

  @NonNull
  public final CenteredToolbar bklibToolbar;

  @NonNull
  public final ScrollView content;

  /**
   * Receives every view already resolved by a subclass and stores each once. The parent
   * constructor records the component, the root and the number of observable fields first.
   */
  protected FragmentScheduleCallbackBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar bklibLoading, Button bklibScheduleCallbackCancelButton,
      TextView bklibScheduleCallbackContactLabel, Spinner bklibScheduleCallbackContactReason,
      TextView bklibScheduleCallbackDateTimeField, TextView bklibScheduleCallbackHeader,
      EditText bklibScheduleCallbackMessageField, TextView bklibScheduleCallbackNameLabel,
      TextView bklibScheduleCallbackNameValue, EditText bklibScheduleCallbackPhoneNumber,
      Button bklibScheduleCallbackSaveButton, CenteredToolbar bklibToolbar, ScrollView content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bklibLoading = bklibLoading;
    this.bklibScheduleCallbackCancelButton = bklibScheduleCallbackCancelButton;
    this.bklibScheduleCallbackContactLabel = bklibScheduleCallbackContactLabel;
    this.bklibScheduleCallbackContactReason = bklibScheduleCallbackContactReason;
    this.bklibScheduleCallbackDateTimeField = bklibScheduleCallbackDateTimeField;
    this.bklibScheduleCallbackHeader = bklibScheduleCallbackHeader;
    this.bklibScheduleCallbackMessageField = bklibScheduleCallbackMessageField;
    this.bklibScheduleCallbackNameLabel = bklibScheduleCallbackNameLabel;
    this.bklibScheduleCallbackNameValue = bklibScheduleCallbackNameValue;
    this.bklibScheduleCallbackPhoneNumber = bklibScheduleCallbackPhoneNumber;
    this.bklibScheduleCallbackSaveButton = bklibScheduleCallbackSaveButton;
    this.bklibToolbar = bklibToolbar;
    this.content = content;
  }

  /**
   * Attaches to a tree already inflated from this layout, with the default component.
   */
  @NonNull
  public static FragmentScheduleCallbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates a fresh form. attachToRoot decides whether the tree is added to root or root only
   * lends layout parameters.
   */
  @NonNull
  public static FragmentScheduleCallbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Still called by bind(View). The layout id tells the library which binding class to build.
   */
  @Deprecated
  public static FragmentScheduleCallbackBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentScheduleCallbackBinding)bind(component, view, LayoutIds.fragment_schedule_callback);
  }

  /**
   * inflateInternal does both the inflation and the construction of the binding for the given
   * component.
   */
  @Deprecated
  public static FragmentScheduleCallbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentScheduleCallbackBinding)inflateInternal(inflater, LayoutIds.fragment_schedule_callback, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentScheduleCallbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null parent and attachToRoot false return a detached tree whose root layout parameters are
   * not resolved until the caller adds it to a parent.
   */
  @Deprecated
  @NonNull
  public static FragmentScheduleCallbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentScheduleCallbackBinding)inflateInternal(inflater, LayoutIds.fragment_schedule_callback, null, false, component);
  }
}
