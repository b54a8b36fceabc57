/*
 * Gives typed access to a loan selector row, a radio button paired with a text view, and inflates
 * that row. Both inflate overloads end in the base class's inflateInternal with the row's layout
 * id, and the shorter one supplies the default binding component.
 */
package com.ralravia.lsd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.servicemac.servicing.movement.R;

/**
 * Typed access to the loan row of R.layout.list_item_loanselector.
 */
public abstract class LoanSelectorItemBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton loanSelectorRadioButton;

  @NonNull
  public final TextView loanInfo;

  /**
   * The radio button and text view are stored as given, in the order the concrete binding passes
   * them.
   */
  protected LoanSelectorItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton loanSelectorRadioButton,
      TextView loanInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loanSelectorRadioButton = loanSelectorRadioButton;
    this.loanInfo = loanInfo;
  }

  @NonNull
  public static LoanSelectorItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoanSelectorItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LoanSelectorItemBinding>inflateInternal(inflater, R.layout.list_item_loanselector, root, attachToRoot, component);
  }
}
