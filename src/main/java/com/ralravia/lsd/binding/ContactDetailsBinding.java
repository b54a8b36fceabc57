/*
 * Holds final references to the contact text and the retry button, assigned once by the subclass
 * constructor from mapped slots 1 and 2.
 */
package com.ralravia.lsd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.servicemac.servicing.movement.R;

/**
 * Typed access to the contact text and try-again button of R.layout.fragment_loannotfound.
 */
public abstract class ContactDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView contactInfo;

  @NonNull
  public final Button tryAgainButton;

  protected ContactDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contactInfo,
      Button tryAgainButton) {
    // Passes the observed-field count up to the base class before storing the two views.
    super(_bindingComponent, _root, _localFieldCount);
    this.contactInfo = contactInfo;
    this.tryAgainButton = tryAgainButton;
  }
}
