/*
 * Holds typed, final references to the views of the layout
 * LayoutIds.bklib_fragment_settings_my_loans, which include a RecyclerView, a ProgressBar, an
 * EditText and two buttons. It offers static factories that inflate that layout or bind an
 * existing tree. The non-deprecated factories add DataBindingUtil's default component and forward
 * to the deprecated overloads, which pass the layout id to ViewDataBinding. A subclass gathers the
 * views and passes them to the protected constructor, which stores them once.
 */
package com.valdatro.lsd.bklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valdatro.lsd.bklibrary.LayoutIds;
import com.valdatro.lsd.bklibrary.views.CenteredToolbar;

public abstract class BklibFragmentSettingsMyLoansBinding extends ViewDataBinding {
  @NonNull
  public final View bklibDivider;

  @NonNull
  public final View bklibDividerBottom;

  @NonNull
  public final ConstraintLayout bklibNewLoanLayout;

  @NonNull
  public final ProgressBar bklibProgress;

  @NonNull
  public final RecyclerView bklibRecyclerView;

  @NonNull
  public final TextView bklibSubheading;

  @NonNull
  public final CenteredToolbar bklibToolbar;

  @NonNull
  public final Button closeBtn;

  @NonNull
  public final Button findMyLoan;

  /**
   * A Guideline draws nothing and only positions the constrained views around it; it is exposed
   * here like any other view.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final EditText loanNoEdittext;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView subHeaderText;

  /**
   * Assigns each argument to the same-named field without checks, so the subclass must pass the
   * fourteen views in this order.
   */
  protected BklibFragmentSettingsMyLoansBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View bklibDivider, View bklibDividerBottom,
      ConstraintLayout bklibNewLoanLayout, ProgressBar bklibProgress,
      RecyclerView bklibRecyclerView, TextView bklibSubheading, CenteredToolbar bklibToolbar,
      Button closeBtn, Button findMyLoan, Guideline guideline, TextView headerText,
      EditText loanNoEdittext, TextView messageText, TextView subHeaderText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bklibDivider = bklibDivider;
    this.bklibDividerBottom = bklibDividerBottom;
    this.bklibNewLoanLayout = bklibNewLoanLayout;
    this.bklibProgress = bklibProgress;
    this.bklibRecyclerView = bklibRecyclerView;
    this.bklibSubheading = bklibSubheading;
    this.bklibToolbar = bklibToolbar;
    this.closeBtn = closeBtn;
    this.findMyLoan = findMyLoan;
    this.guideline = guideline;
    this.headerText = headerText;
    this.loanNoEdittext = loanNoEdittext;
    this.messageText = messageText;
    this.subHeaderText = subHeaderText;
  }

  /**
   * Uses the default component, which is null unless one was set through
   * DataBindingUtil.setDefaultComponent.
   */
  @NonNull
  public static BklibFragmentSettingsMyLoansBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BklibFragmentSettingsMyLoansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root and attachToRoot keep LayoutInflater's meaning: a non-null root supplies layout
   * parameters, and attachToRoot true also adds the tree to that root.
   */
  @NonNull
  public static BklibFragmentSettingsMyLoansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BklibFragmentSettingsMyLoansBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Only a view inflated from this layout yields a binding of this class; any other binding type
    // fails the cast with ClassCastException.
    return (BklibFragmentSettingsMyLoansBinding)bind(component, view, LayoutIds.bklib_fragment_settings_my_loans);
  }

  @Deprecated
  public static BklibFragmentSettingsMyLoansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (BklibFragmentSettingsMyLoansBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.bklib_fragment_settings_my_loans, root, attachToRoot, component);
  }

  @Deprecated
  public static BklibFragmentSettingsMyLoansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view itself.
    return (BklibFragmentSettingsMyLoansBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.bklib_fragment_settings_my_loans, null, false, component);
  }
}
