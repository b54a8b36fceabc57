/*
 * Gives typed access to the four views of the schedule-callback completion layout, either by
 * inflating that layout or by attaching to a view that is already inflated. Both paths go through
 * ViewDataBinding with the default binding component. The concrete subclass built for the layout
 * looks the views up by id and fills the final fields through the protected constructor.
 */
package com.valdatro.lsd.bklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdatro.lsd.bklibrary.LayoutIds;

/**
 * Views of fragment_schedule_callback_complete: toolbar, the confirmation text and the edit and done buttons.
 */
public abstract class FragmentScheduleCallbackCompleteBinding extends ViewDataBinding {
  @NonNull
  public final Button bklibScheduleCallbackCompleteDoneButton;

  @NonNull
  public final Button bklibScheduleCallbackCompleteEditButton;

  @NonNull
  public final TextView bklibScheduleCallbackNameLabel;

  @NonNull
  public final Toolbar bklibToolbar;

  /**
   * Subclasses pass views they have already found by id, in the same order as the fields are
   * declared. The local field count is the number of observed fields, and the subclass passes 0.
   */
  protected FragmentScheduleCallbackCompleteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button bklibScheduleCallbackCompleteDoneButton, Button bklibScheduleCallbackCompleteEditButton, TextView bklibScheduleCallbackNameLabel, Toolbar bklibToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bklibScheduleCallbackCompleteDoneButton = bklibScheduleCallbackCompleteDoneButton;
    this.bklibScheduleCallbackCompleteEditButton = bklibScheduleCallbackCompleteEditButton;
    this.bklibScheduleCallbackNameLabel = bklibScheduleCallbackNameLabel;
    this.bklibToolbar = bklibToolbar;
  }

  @NonNull
  public static FragmentScheduleCallbackCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScheduleCallbackCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The layout id tells ViewDataBinding which binding class to create, so the cast holds only
    // for this layout.
    return (FragmentScheduleCallbackCompleteBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_schedule_callback_complete, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentScheduleCallbackCompleteBinding bind(@NonNull View view) {
    // The view must come from fragment_schedule_callback_complete, because the same layout id
    // selects the binding class here as well.
    return (FragmentScheduleCallbackCompleteBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, LayoutIds.fragment_schedule_callback_complete);
  }
}
