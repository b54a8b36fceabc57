/*
 * Binding base for the no-eligible-loans screen. It exposes one button, and its static inflate
 * helpers build the concrete binding for that layout.
 */
package com.ralravia.lsd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.servicemac.servicing.movement.R;

public abstract class FragmentAccountNoEligibleLoansBinding extends ViewDataBinding {
  public final Button tryLoggingInButton;

  protected FragmentAccountNoEligibleLoansBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button tryLoggingInButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tryLoggingInButton = tryLoggingInButton;
  }

  public static FragmentAccountNoEligibleLoansBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default binding component, which is null when
    // none has been set.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAccountNoEligibleLoansBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates this layout through the data binding library. When attachToRoot is true the result
    // is also added to root; otherwise root only supplies layout parameters.
    return ViewDataBinding.<FragmentAccountNoEligibleLoansBinding>inflateInternal(inflater, R.layout.fragment_account_no_eligible_loans, root, attachToRoot, component);
  }
}
