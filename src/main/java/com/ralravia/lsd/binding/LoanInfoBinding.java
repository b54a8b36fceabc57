/*
 * Gives typed references to the loan info form: two labels and a title, a text input, a secure
 * text input, a submit button and a loading overlay. Callers create it through inflate, which uses
 * the default binding component unless one is supplied. The base class then builds the binding for
 * R.layout.fragment_loaninfo. The constructor only stores the views in field order and sets no
 * text, listeners or state on them.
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

import com.google.android.material.textfield.TextInputEditText;
import com.valdatro.lsd.bklibrary.views.BklibLoadingOverlay;
import com.valdatro.lsd.bklibrary.views.SecureTextInputEditText;
import com.servicemac.servicing.movement.R;

/**
 * Typed access to R.layout.fragment_loaninfo: amountInput takes the loan number and termInput the
 * tax id.
 */
public abstract class LoanInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final TextView amountLabel;

  @NonNull
  public final TextInputEditText amountInput;

  @NonNull
  public final TextView termLabel;

  @NonNull
  public final SecureTextInputEditText termInput;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final BklibLoadingOverlay loadingOverlay;

  /**
   * Parameter order must match the order in which the concrete binding passes its looked-up views,
   * since each one is stored as given.
   */
  protected LoanInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleLabel,
      TextView amountLabel,
      TextInputEditText amountInput,
      TextView termLabel,
      SecureTextInputEditText termInput,
      Button submitButton,
      BklibLoadingOverlay loadingOverlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleLabel = titleLabel;
    this.amountLabel = amountLabel;
    this.amountInput = amountInput;
    this.termLabel = termLabel;
    this.termInput = termInput;
    this.submitButton = submitButton;
    this.loadingOverlay = loadingOverlay;
  }

  @NonNull
  public static LoanInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passing the default component means callers that set a component through DataBindingUtil get
    // it without naming it here.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoanInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id here decides what is inflated; the result is cast to LoanInfoBinding, so that
    // layout must yield a binding of this type.
    return ViewDataBinding.<LoanInfoBinding>inflateInternal(inflater, R.layout.fragment_loaninfo, root, attachToRoot, component);
  }
}
