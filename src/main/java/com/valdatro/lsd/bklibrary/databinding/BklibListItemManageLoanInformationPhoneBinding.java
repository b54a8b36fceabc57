/*
 * Holds the type, number and extension text views of one phone row for
 * LayoutIds.bklib_list_item_manage_loan_information_phone. Both inflate overloads build that
 * layout, and bind wraps an existing view. Each uses the default binding component and casts the
 * result to this type, whose concrete subclass fills the three final fields through the
 * constructor.
 */
package com.valdatro.lsd.bklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdatro.lsd.bklibrary.LayoutIds;

/**
 * Views of one other-phone row on the loan contact info screen.
 */
public abstract class BklibListItemManageLoanInformationPhoneBinding extends ViewDataBinding {
  @NonNull
  public final TextView phoneExtention;

  @NonNull
  public final TextView phoneNumber;

  @NonNull
  public final TextView phoneType;

  /**
   * The parameter order is extension, number, type, and the subclass passes the found views in
   * exactly that order.
   */
  protected BklibListItemManageLoanInformationPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView phoneExtention, TextView phoneNumber, TextView phoneType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.phoneExtention = phoneExtention;
    this.phoneNumber = phoneNumber;
    this.phoneType = phoneType;
  }

  @NonNull
  public static BklibListItemManageLoanInformationPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the returned row is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BklibListItemManageLoanInformationPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return (BklibListItemManageLoanInformationPhoneBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.bklib_list_item_manage_loan_information_phone, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BklibListItemManageLoanInformationPhoneBinding bind(@NonNull View view) {
    return (BklibListItemManageLoanInformationPhoneBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, LayoutIds.bklib_list_item_manage_loan_information_phone);
  }
}
