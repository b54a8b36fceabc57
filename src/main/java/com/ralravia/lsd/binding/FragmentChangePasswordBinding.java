/*
 * Holds the change password view for its layout and inflates that layout through the data binding
 * runtime, which picks the concrete subclass from the root's layout tag. The three-argument
 * inflate supplies the default component and defers to the four-argument form.
 */
package com.ralravia.lsd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valdatro.lsd.bklibrary.settings.changepassword.ChangePasswordView;
import com.servicemac.servicing.movement.R;

/**
 * Typed access to the password change view of R.layout.fragment_change_password.
 */
public abstract class FragmentChangePasswordBinding extends ViewDataBinding {
  @NonNull
  public final ChangePasswordView changePasswordView;

  protected FragmentChangePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ChangePasswordView changePasswordView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changePasswordView = changePasswordView;
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // getDefaultComponent returns null unless the app has set a default component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot behave as they do in LayoutInflater.inflate.
    return ViewDataBinding.<FragmentChangePasswordBinding>inflateInternal(inflater, R.layout.fragment_change_password, root, attachToRoot, component);
  }
}
