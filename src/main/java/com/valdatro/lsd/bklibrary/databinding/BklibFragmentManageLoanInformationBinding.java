/*
 * Holds typed references to the views of the bklib_fragment_manage_loan_information layout. These
 * include a toolbar, a scrolling body, a progress bar, three fixed phone rows, a phone
 * RecyclerView, an email block and two mailing address blocks, each with its add or edit entries.
 * The inflate overloads without a component forward with DataBindingUtil.getDefaultComponent().
 * The overloads that take a component inflate this layout's id through
 * ViewDataBinding.inflateInternal, and bind wraps a hierarchy inflated elsewhere. A subclass
 * passes the found views to the protected constructor, which stores them in public final fields
 * that are not reassigned afterwards.
 */
package com.valdatro.lsd.bklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valdatro.lsd.bklibrary.views.CenteredToolbar;

public abstract class BklibFragmentManageLoanInformationBinding extends ViewDataBinding {
  /**
   * The add and edit entries in this class are typed as TextView, so only TextView and View
   * methods, such as setOnClickListener, are reachable on them without a cast.
   */
  @NonNull
  public final TextView bklibAddEmailAddress;

  @NonNull
  public final TextView bklibAddPhoneNumberButton;

  @NonNull
  public final TextView bklibAddSeasonalAddressButton;

  @NonNull
  public final TextView bklibAddressTitle;

  @NonNull
  public final TextView bklibEditEmail;

  @NonNull
  public final TextView bklibEditMailingAddressButton;

  @NonNull
  public final TextView bklibEditSeasonalMailingAddressButton;

  @NonNull
  public final TextView bklibEmailAddress;

  @NonNull
  public final TextView bklibEmailType;

  /**
   * The extended, primary and secondary phone rows each have the same five views: a
   * ConstraintLayout row plus number, type, extension and edit views. Code that fills one row can
   * be mirrored for the others by swapping the prefix.
   */
  @NonNull
  public final TextView bklibExtendedEditPhone;

  @NonNull
  public final TextView bklibExtendedPhoneExtention;

  @NonNull
  public final ConstraintLayout bklibExtendedPhoneLayout;

  @NonNull
  public final TextView bklibExtendedPhoneNumber;

  @NonNull
  public final TextView bklibExtendedPhoneType;

  @NonNull
  public final TextView bklibMailingAddressCityStateZip;

  @NonNull
  public final TextView bklibMailingAddressCountry;

  @NonNull
  public final ConstraintLayout bklibMailingAddressLayout;

  @NonNull
  public final TextView bklibMailingAddressLine1;

  @NonNull
  public final TextView bklibMailingAddressLine2;

  @NonNull
  public final TextView bklibMailingAddressTitle;

  @NonNull
  public final ProgressBar bklibManageLoanInfoProgress;

  /**
   * A RecyclerView shows nothing until an adapter and a layout manager are set on it; neither is
   * set in this class.
   */
  @NonNull
  public final RecyclerView bklibPhoneList;

  @NonNull
  public final TextView bklibPrimaryEditPhone;

  @NonNull
  public final TextView bklibPrimaryPhoneExtention;

  @NonNull
  public final ConstraintLayout bklibPrimaryPhoneLayout;

  @NonNull
  public final TextView bklibPrimaryPhoneNumber;

  @NonNull
  public final TextView bklibPrimaryPhoneType;

  @NonNull
  public final TextView bklibSeasonalMailingAddressCityStateZip;

  @NonNull
  public final ConstraintLayout bklibSeasonalMailingAddressLayout;

  @NonNull
  public final TextView bklibSeasonalMailingAddressLine1;

  @NonNull
  public final TextView bklibSeasonalMailingAddressLine2;

  @NonNull
  public final TextView bklibSeasonalMailingAddressTitle;

  @NonNull
  public final TextView bklibSecondaryEditPhone;

  @NonNull
  public final TextView bklibSecondaryPhoneExtention;

  @NonNull
  public final ConstraintLayout bklibSecondaryPhoneLayout;

  @NonNull
  public final TextView bklibSecondaryPhoneNumber;

  @NonNull
  public final TextView bklibSecondaryPhoneType;

  @NonNull
  public final CenteredToolbar bklibToolbar;

  /**
   * NestedScrollView accepts a single direct child, so all the scrolling content sits inside that
   * one child.
   */
  @NonNull
  public final NestedScrollView bklibUserLoanInfoLayout;

  /**
   * Parameters follow the alphabetical order of the field names, not the on-screen order. With so
   * many adjacent TextView parameters, a subclass that passes views out of order still compiles
   * but puts data in the wrong widget.
   */
  protected BklibFragmentManageLoanInformationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView bklibAddEmailAddress, TextView bklibAddPhoneNumberButton,
      TextView bklibAddSeasonalAddressButton, TextView bklibAddressTitle,
      TextView bklibEditEmail, TextView bklibEditMailingAddressButton,
      TextView bklibEditSeasonalMailingAddressButton, TextView bklibEmailAddress,
      TextView bklibEmailType, TextView bklibExtendedEditPhone,
      TextView bklibExtendedPhoneExtention, ConstraintLayout bklibExtendedPhoneLayout,
      TextView bklibExtendedPhoneNumber, TextView bklibExtendedPhoneType,
      TextView bklibMailingAddressCityStateZip, TextView bklibMailingAddressCountry,
      ConstraintLayout bklibMailingAddressLayout, TextView bklibMailingAddressLine1,
      TextView bklibMailingAddressLine2, TextView bklibMailingAddressTitle,
      ProgressBar bklibManageLoanInfoProgress, RecyclerView bklibPhoneList,
      TextView bklibPrimaryEditPhone, TextView bklibPrimaryPhoneExtention,
      ConstraintLayout bklibPrimaryPhoneLayout, TextView bklibPrimaryPhoneNumber,
      TextView bklibPrimaryPhoneType, TextView bklibSeasonalMailingAddressCityStateZip,
      ConstraintLayout bklibSeasonalMailingAddressLayout, TextView bklibSeasonalMailingAddressLine1,
      TextView bklibSeasonalMailingAddressLine2, TextView bklibSeasonalMailingAddressTitle,
      TextView bklibSecondaryEditPhone, TextView bklibSecondaryPhoneExtention,
      ConstraintLayout bklibSecondaryPhoneLayout, TextView bklibSecondaryPhoneNumber,
      TextView bklibSecondaryPhoneType, CenteredToolbar bklibToolbar,
      NestedScrollView bklibUserLoanInfoLayout) {
    // _localFieldCount tells the base class how many observable fields to track for change
    // callbacks.
    super(_bindingComponent, _root, _localFieldCount);
    this.bklibAddEmailAddress = bklibAddEmailAddress;
    this.bklibAddPhoneNumberButton = bklibAddPhoneNumberButton;
    this.bklibAddSeasonalAddressButton = bklibAddSeasonalAddressButton;
    this.bklibAddressTitle = bklibAddressTitle;
    this.bklibEditEmail = bklibEditEmail;
    this.bklibEditMailingAddressButton = bklibEditMailingAddressButton;
    this.bklibEditSeasonalMailingAddressButton = bklibEditSeasonalMailingAddressButton;
    this.bklibEmailAddress = bklibEmailAddress;
    this.bklibEmailType = bklibEmailType;
    this.bklibExtendedEditPhone = bklibExtendedEditPhone;
    this.bklibExtendedPhoneExtention = bklibExtendedPhoneExtention;
    this.bklibExtendedPhoneLayout = bklibExtendedPhoneLayout;
    this.bklibExtendedPhoneNumber = bklibExtendedPhoneNumber;
    this.bklibExtendedPhoneType = bklibExtendedPhoneType;
    this.bklibMailingAddressCityStateZip = bklibMailingAddressCityStateZip;
    this.bklibMailingAddressCountry = bklibMailingAddressCountry;
    this.bklibMailingAddressLayout = bklibMailingAddressLayout;
    this.bklibMailingAddressLine1 = bklibMailingAddressLine1;
    this.bklibMailingAddressLine2 = bklibMailingAddressLine2;
    this.bklibMailingAddressTitle = bklibMailingAddressTitle;
    this.bklibManageLoanInfoProgress = bklibManageLoanInfoProgress;
    this.bklibPhoneList = bklibPhoneList;
    this.bklibPrimaryEditPhone = bklibPrimaryEditPhone;
    this.bklibPrimaryPhoneExtention = bklibPrimaryPhoneExtention;
    this.bklibPrimaryPhoneLayout = bklibPrimaryPhoneLayout;
    this.bklibPrimaryPhoneNumber = bklibPrimaryPhoneNumber;
    this.bklibPrimaryPhoneType = bklibPrimaryPhoneType;
    this.bklibSeasonalMailingAddressCityStateZip = bklibSeasonalMailingAddressCityStateZip;
    this.bklibSeasonalMailingAddressLayout = bklibSeasonalMailingAddressLayout;
    this.bklibSeasonalMailingAddressLine1 = bklibSeasonalMailingAddressLine1;
    this.bklibSeasonalMailingAddressLine2 = bklibSeasonalMailingAddressLine2;
    this.bklibSeasonalMailingAddressTitle = bklibSeasonalMailingAddressTitle;
    this.bklibSecondaryEditPhone = bklibSecondaryEditPhone;
    this.bklibSecondaryPhoneExtention = bklibSecondaryPhoneExtention;
    this.bklibSecondaryPhoneLayout = bklibSecondaryPhoneLayout;
    this.bklibSecondaryPhoneNumber = bklibSecondaryPhoneNumber;
    this.bklibSecondaryPhoneType = bklibSecondaryPhoneType;
    this.bklibToolbar = bklibToolbar;
    this.bklibUserLoanInfoLayout = bklibUserLoanInfoLayout;
  }

  @NonNull
  public static BklibFragmentManageLoanInformationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses the default binding component and inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BklibFragmentManageLoanInformationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null root and attachToRoot false, the returned root is detached, and its XML layout
    // params are ignored until the caller adds it to a parent.
    return (BklibFragmentManageLoanInformationBinding) ViewDataBinding.inflateInternal(inflater, com.valdatro.lsd.bklibrary.LayoutIds.bklib_fragment_manage_loan_information, null, false, component);
  }

  @NonNull
  public static BklibFragmentManageLoanInformationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards root and attachToRoot unchanged, adding only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BklibFragmentManageLoanInformationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflating against root lets the root's layout params resolve from that parent; with
    // attachToRoot true the inflated view is also added to root.
    return (BklibFragmentManageLoanInformationBinding) ViewDataBinding.inflateInternal(inflater, com.valdatro.lsd.bklibrary.LayoutIds.bklib_fragment_manage_loan_information, root, attachToRoot, component);
  }

  public static BklibFragmentManageLoanInformationBinding bind(@NonNull View view) {
    // Wraps a hierarchy already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BklibFragmentManageLoanInformationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks the binding up by this layout id, so the view must come from
    // bklib_fragment_manage_loan_information for the cast to hold.
    return (BklibFragmentManageLoanInformationBinding)bind(component, view, com.valdatro.lsd.bklibrary.LayoutIds.bklib_fragment_manage_loan_information);
  }
}
