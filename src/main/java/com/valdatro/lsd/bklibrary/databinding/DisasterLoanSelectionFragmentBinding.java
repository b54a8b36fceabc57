/*
 * Exposes the toolbar, loan RecyclerView and loading progress bar of
 * disaster_loan_selection_fragment, and creates the binding for that layout by inflating it or by
 * wrapping an inflated view. Both paths use ViewDataBinding with the default component; the
 * concrete subclass supplies the views, which the constructor stores in final fields. The toolbar
 * here is the androidx Toolbar, not the library's CenteredToolbar.
 */
package com.valdatro.lsd.bklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdatro.lsd.bklibrary.LayoutIds;

/**
 * Views of disaster_loan_selection_fragment: toolbar, the list of loans to choose from and a progress bar.
 */
public abstract class DisasterLoanSelectionFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final RecyclerView loanList;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Parameter order is alphabetical: progress bar, list, toolbar. The subclass numbers its slots
   * the other way round, so its casts must keep this order.
   */
  protected DisasterLoanSelectionFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar loadingProgress, RecyclerView loanList, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingProgress = loadingProgress;
    this.loanList = loanList;
    this.toolbar = toolbar;
  }

  @NonNull
  public static DisasterLoanSelectionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with a null parent and attachToRoot false; use the three-argument form to
    // attach to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DisasterLoanSelectionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The cast holds only while this layout id stays paired with this binding class.
    return (DisasterLoanSelectionFragmentBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.disaster_loan_selection_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DisasterLoanSelectionFragmentBinding bind(@NonNull View view) {
    // The view must come from disaster_loan_selection_fragment for its three ids to be found.
    return (DisasterLoanSelectionFragmentBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, LayoutIds.disaster_loan_selection_fragment);
  }
}
