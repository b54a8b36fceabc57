/*
 * Holds the loan selector's list, contact text and continue button, assigned once by the subclass
 * constructor in slot order 1 to 3. The static inflate pair inflates
 * R.layout.fragment_loanselector through the binding runtime and returns whichever subclass its
 * mapper registers for that layout.
 */
package com.ralravia.lsd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.servicemac.servicing.movement.R;

/**
 * Typed access to the loan list, contact text and continue button of R.layout.fragment_loanselector.
 */
public abstract class FragmentLoanSelectorBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView contactInfo;

  @NonNull
  public final Button nextButton;

  protected FragmentLoanSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView,
      TextView contactInfo,
      Button nextButton) {
    // The base constructor takes the component, the root and the observed-field count, which is
    // zero in the subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.contactInfo = contactInfo;
    this.nextButton = nextButton;
  }

  @NonNull
  public static FragmentLoanSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, which is null unless one has been set on
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoanSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLoanSelectorBinding>inflateInternal(inflater, R.layout.fragment_loanselector, root, attachToRoot, component);
  }
}
