/*
 * Declares the five view fields of the edit-email screen and the factories that inflate or bind
 * the layout bklib_fragment_manage_loan_information_edit_email_address. Each short overload fills
 * in the default component and forwards to a full form. The full forms call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id, and the resulting
 * subclass supplies the views through the protected constructor.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdatro.lsd.bklibrary.views.CenteredToolbar;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

public abstract class BklibFragmentManageLoanInformationEditEmailAddressBinding extends ViewDataBinding {
    @NonNull
    public final EditText bklibEditEmail;
    @NonNull
    public final TextView bklibEditEmailErrorText;
    @NonNull
    public final Button bklibEditEmailSaveButton;
    /**
     * Named after the view id bklib_manage_loan_info_edit_address_progress, the same id the
     * edit-address screen maps; the subclass fills this field from slot 5.
     */
    @NonNull
    public final ProgressBar bklibManageLoanInfoEditAddressProgress;
    @NonNull
    public final CenteredToolbar bklibToolbar;

    /**
     * Stores the already-cast views in the order given, so the subclass argument order must match
     * this parameter list.
     */
    protected BklibFragmentManageLoanInformationEditEmailAddressBinding(Object _bindingComponent, View _root,
            int _localFieldCount, EditText bklibEditEmail, TextView bklibEditEmailErrorText,
            Button bklibEditEmailSaveButton, ProgressBar bklibManageLoanInfoEditAddressProgress,
            CenteredToolbar bklibToolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bklibEditEmail = bklibEditEmail;
        this.bklibEditEmailErrorText = bklibEditEmailErrorText;
        this.bklibEditEmailSaveButton = bklibEditEmailSaveButton;
        this.bklibManageLoanInfoEditAddressProgress = bklibManageLoanInfoEditAddressProgress;
        this.bklibToolbar = bklibToolbar;
    }
    /**
     * With attachToRoot false, root only supplies layout parameters.
     */
    @NonNull
    public static BklibFragmentManageLoanInformationEditEmailAddressBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and does not attach.
     */
    @NonNull
    public static BklibFragmentManageLoanInformationEditEmailAddressBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Deprecated full form taking the component as a plain Object; the result may be ignored when
     * attaching to root.
     */
    @Deprecated
    @NonNull
    @CanIgnoreReturnValue
    public static BklibFragmentManageLoanInformationEditEmailAddressBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<BklibFragmentManageLoanInformationEditEmailAddressBinding>inflateInternal(inflater, com.valdatro.lsd.bklibrary.LayoutIds.bklib_fragment_manage_loan_information_edit_email_address, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    @CanIgnoreReturnValue
    public static BklibFragmentManageLoanInformationEditEmailAddressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Same as the full form with a null parent and attachToRoot false.
        return ViewDataBinding.<BklibFragmentManageLoanInformationEditEmailAddressBinding>inflateInternal(inflater, com.valdatro.lsd.bklibrary.LayoutIds.bklib_fragment_manage_loan_information_edit_email_address, null, false, component);
    }
    /**
     * Binds a tree already inflated from this layout, using the default component.
     */
    public static BklibFragmentManageLoanInformationEditEmailAddressBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @CanIgnoreReturnValue
    public static BklibFragmentManageLoanInformationEditEmailAddressBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The runtime finds the binding from the layout id, and the cast narrows it to this type.
        return (BklibFragmentManageLoanInformationEditEmailAddressBinding)bind(component, view, com.valdatro.lsd.bklibrary.LayoutIds.bklib_fragment_manage_loan_information_edit_email_address);
    }
}
