/*
 * Holds one TextView per password rule hint so callers reach each hint through a final field, all
 * set once by the constructor that a subclass calls after it has located the views.
 */
package com.ralravia.lsd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.servicemac.servicing.movement.R;

/**
 * Typed access to the password rule hints of R.layout.layout_password_hint.
 */
public abstract class LayoutPasswordHintBinding extends ViewDataBinding {
  @NonNull
  public final TextView minLengthHint;

  @NonNull
  public final TextView uppercaseHint;

  @NonNull
  public final TextView lowercaseHint;

  @NonNull
  public final TextView digitHint;

  @NonNull
  public final TextView specialCharHint;

  @NonNull
  public final TextView usernameHint;

  @NonNull
  public final TextView matchHint;

  /**
   * The seven hint views arrive in the same order as the fields and each is stored exactly as
   * passed, so a subclass that swaps two arguments swaps the hints callers see.
   */
  protected LayoutPasswordHintBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView minLengthHint,
      TextView uppercaseHint,
      TextView lowercaseHint,
      TextView digitHint,
      TextView specialCharHint,
      TextView usernameHint,
      TextView matchHint) {
    // The base class receives the root and the observed-field count, which the concrete hint
    // binding passes as 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.minLengthHint = minLengthHint;
    this.uppercaseHint = uppercaseHint;
    this.lowercaseHint = lowercaseHint;
    this.digitHint = digitHint;
    this.specialCharHint = specialCharHint;
    this.usernameHint = usernameHint;
    this.matchHint = matchHint;
  }
}
