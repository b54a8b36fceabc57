/*
 * Binding base for the account-in-use screen. It exposes a contact text view and a login retry
 * button, and its static inflate helpers create the concrete binding through the data binding
 * library.
 */
package com.ralravia.lsd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.servicemac.servicing.movement.R;

public abstract class FragmentAccountInUseBinding extends ViewDataBinding {
  public final TextView contactInfo;

  public final Button tryLoggingInButton;

  protected FragmentAccountInUseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contactInfo, Button tryLoggingInButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contactInfo = contactInfo;
    this.tryLoggingInButton = tryLoggingInButton;
  }

  public static FragmentAccountInUseBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component set through DataBindingUtil, which is null when none has
    // been set.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAccountInUseBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates this layout and returns its binding. With attachToRoot false, the
    // view gets root's layout parameters but is not added to root.
    return ViewDataBinding.<FragmentAccountInUseBinding>inflateInternal(inflater, R.layout.fragment_account_in_use, root, attachToRoot, component);
  }
}
