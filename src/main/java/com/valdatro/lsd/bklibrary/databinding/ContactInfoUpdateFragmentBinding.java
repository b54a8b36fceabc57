/*
 * Exposes the eight views of the contact-information update screen, among them an EditText with
 * its label, a RadioGroup holding callBtn and smsBtn, a confirm button, a progress bar and a
 * CenteredToolbar, and creates the binding for LayoutIds.contact_info_update_fragment. Every
 * inflate and bind overload funnels into a four-argument form that takes an explicit binding
 * component; the shorter ones supply DataBindingUtil.getDefaultComponent(). The concrete subclass
 * built by ViewDataBinding passes the views to the constructor, which stores them in final fields.
 */
package com.valdatro.lsd.bklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import com.valdatro.lsd.bklibrary.views.CenteredToolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdatro.lsd.bklibrary.LayoutIds;

/**
 * Holds the views of the email or phone change screen (LayoutIds.contact_info_update_fragment).
 */
public abstract class ContactInfoUpdateFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton callBtn;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final EditText contactField;

  @NonNull
  public final TextView contactLabel;

  /**
   * phoneGroup is held separately from callBtn and smsBtn; this binding sets no checked state, so
   * callers read and change the selection through these views.
   */
  @NonNull
  public final RadioGroup phoneGroup;

  @NonNull
  public final RadioButton smsBtn;

  @NonNull
  public final CenteredToolbar toolbar;

  @NonNull
  public final ProgressBar updateProgress;

  /**
   * Parameter order is alphabetical by field name and must match the casts in the subclass.
   * callBtn and smsBtn share a type, so exchanging them would compile and mis-wire the two options
   * without any error.
   */
  protected ContactInfoUpdateFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton callBtn,
      Button confirmButton,
      EditText contactField,
      TextView contactLabel,
      RadioGroup phoneGroup,
      RadioButton smsBtn,
      CenteredToolbar toolbar,
      ProgressBar updateProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.callBtn = callBtn;
    this.confirmButton = confirmButton;
    this.contactField = contactField;
    this.contactLabel = contactLabel;
    this.phoneGroup = phoneGroup;
    this.smsBtn = smsBtn;
    this.toolbar = toolbar;
    this.updateProgress = updateProgress;
  }

  @NonNull
  public static ContactInfoUpdateFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so all inflation shares
    // one path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContactInfoUpdateFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The component given here goes to inflateInternal in place of the default; the shorter
    // overloads all pass DataBindingUtil.getDefaultComponent().
    return (ContactInfoUpdateFragmentBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.contact_info_update_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ContactInfoUpdateFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: a null parent and attachToRoot false, so root-level layout params in the
    // XML are not applied.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ContactInfoUpdateFragmentBinding bind(@NonNull View view) {
    // Same funnel as inflate: the default component goes to the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContactInfoUpdateFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from contact_info_update_fragment, since bind uses that layout id to
    // build the binding.
    return (ContactInfoUpdateFragmentBinding) ViewDataBinding.bind(component, view, LayoutIds.contact_info_update_fragment);
  }
}
