/*
 * Binding base for a layout whose root is a CoordinatorLayout. It exposes that root to callers,
 * and a concrete subclass finds the views in the inflated tree and passes them in here.
 */
package com.ralravia.lsd.binding;

import android.view.View;
import android.widget.Button;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CoordinatorTryAgainBinding extends ViewDataBinding {
  public final CoordinatorLayout coordinatorLayout;

  protected CoordinatorTryAgainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout coordinatorLayout, Button tryAgain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinatorLayout = coordinatorLayout;
  }
}
