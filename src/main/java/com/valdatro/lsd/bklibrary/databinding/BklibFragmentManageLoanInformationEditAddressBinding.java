/*
 * Declares the typed view fields of the edit-address screen and the static factories that produce
 * them. The inflate overloads build views from the layout
 * bklib_fragment_manage_loan_information_edit_address, and the bind overloads attach to a view
 * tree that already exists. Each shorter overload fills in DataBindingUtil.getDefaultComponent()
 * and forwards to a full form. The full forms call ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with that layout id, and the concrete subclass the data binding runtime
 * builds fills the fields through the protected constructor.
 */
package com.valdatro.lsd.bklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdatro.lsd.bklibrary.views.CenteredToolbar;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

/**
 * Exposes each view with an id in the layout as a public final field, so callers use fields such
 * as bklibSaveAddressButton directly instead of looking views up by id.
 */
public abstract class BklibFragmentManageLoanInformationEditAddressBinding extends ViewDataBinding {
    @NonNull
    public final Button bklibDeleteAddress;
    /**
     * Each EditText input is followed by a TextView field of the same name plus Error; the two are
     * separate views filled from separate slots.
     */
    @NonNull
    public final EditText bklibEditAddressCity;
    @NonNull
    public final TextView bklibEditAddressCityError;
    @NonNull
    public final Spinner bklibEditAddressCountry;
    @NonNull
    public final EditText bklibEditAddressLine1;
    @NonNull
    public final TextView bklibEditAddressLine1Error;
    @NonNull
    public final EditText bklibEditAddressLine2;
    @NonNull
    public final TextView bklibEditAddressLine2Error;
    @NonNull
    public final EditText bklibEditAddressLine3;
    @NonNull
    public final TextView bklibEditAddressLine3Error;
    @NonNull
    public final EditText bklibEditAddressPostalCode;
    @NonNull
    public final TextView bklibEditAddressPostalCodeError;
    /**
     * The seasonal start and end dates are TextView fields, not EditText inputs like the address
     * lines, city and postal code.
     */
    @NonNull
    public final TextView bklibEditAddressSeasonalEndDate;
    @NonNull
    public final TextView bklibEditAddressSeasonalEndDateError;
    /**
     * Typed as the androidx.appcompat SwitchCompat, so the layout must declare that class for the
     * subclass cast to succeed.
     */
    @NonNull
    public final SwitchCompat bklibEditAddressSeasonalInternationalAddress;
    @NonNull
    public final LinearLayout bklibEditAddressSeasonalInternationalAddressLayout;
    @NonNull
    public final TextView bklibEditAddressSeasonalStartDate;
    @NonNull
    public final TextView bklibEditAddressSeasonalStartDateError;
    /**
     * The state or province and the country are Spinner fields, unlike the free-text address
     * inputs.
     */
    @NonNull
    public final Spinner bklibEditAddressStateProvince;
    @NonNull
    public final ProgressBar bklibManageLoanInfoEditAddressProgress;
    @NonNull
    public final Button bklibSaveAddressButton;
    @NonNull
    public final LinearLayout bklibSeasonalAddressFieldsLayout;
    @NonNull
    public final CenteredToolbar bklibToolbar;

    /**
     * Assigns each argument to its field with no null check or cast. The subclass supplies the
     * views already cast, so the parameter order here fixes which inflated view each field holds.
     * _localFieldCount goes to ViewDataBinding as the number of observable local fields; the
     * subclass passes 0.
     */
    protected BklibFragmentManageLoanInformationEditAddressBinding(Object _bindingComponent, View _root,
            int _localFieldCount, Button bklibDeleteAddress, EditText bklibEditAddressCity,
            TextView bklibEditAddressCityError, Spinner bklibEditAddressCountry, EditText bklibEditAddressLine1,
            TextView bklibEditAddressLine1Error, EditText bklibEditAddressLine2, TextView bklibEditAddressLine2Error,
            EditText bklibEditAddressLine3, TextView bklibEditAddressLine3Error,
            EditText bklibEditAddressPostalCode, TextView bklibEditAddressPostalCodeError,
            TextView bklibEditAddressSeasonalEndDate, TextView bklibEditAddressSeasonalEndDateError,
            SwitchCompat bklibEditAddressSeasonalInternationalAddress,
            LinearLayout bklibEditAddressSeasonalInternationalAddressLayout,
            TextView bklibEditAddressSeasonalStartDate, TextView bklibEditAddressSeasonalStartDateError,
            Spinner bklibEditAddressStateProvince, ProgressBar bklibManageLoanInfoEditAddressProgress,
            Button bklibSaveAddressButton, LinearLayout bklibSeasonalAddressFieldsLayout,
            CenteredToolbar bklibToolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bklibDeleteAddress = bklibDeleteAddress;
        this.bklibEditAddressCity = bklibEditAddressCity;
        this.bklibEditAddressCityError = bklibEditAddressCityError;
        this.bklibEditAddressCountry = bklibEditAddressCountry;
        this.bklibEditAddressLine1 = bklibEditAddressLine1;
        this.bklibEditAddressLine1Error = bklibEditAddressLine1Error;
        this.bklibEditAddressLine2 = bklibEditAddressLine2;
        this.bklibEditAddressLine2Error = bklibEditAddressLine2Error;
        this.bklibEditAddressLine3 = bklibEditAddressLine3;
        this.bklibEditAddressLine3Error = bklibEditAddressLine3Error;
        this.bklibEditAddressPostalCode = bklibEditAddressPostalCode;
        this.bklibEditAddressPostalCodeError = bklibEditAddressPostalCodeError;
        this.bklibEditAddressSeasonalEndDate = bklibEditAddressSeasonalEndDate;
        this.bklibEditAddressSeasonalEndDateError = bklibEditAddressSeasonalEndDateError;
        this.bklibEditAddressSeasonalInternationalAddress = bklibEditAddressSeasonalInternationalAddress;
        this.bklibEditAddressSeasonalInternationalAddressLayout = bklibEditAddressSeasonalInternationalAddressLayout;
        this.bklibEditAddressSeasonalStartDate = bklibEditAddressSeasonalStartDate;
        this.bklibEditAddressSeasonalStartDateError = bklibEditAddressSeasonalStartDateError;
        this.bklibEditAddressStateProvince = bklibEditAddressStateProvince;
        this.bklibManageLoanInfoEditAddressProgress = bklibManageLoanInfoEditAddressProgress;
        this.bklibSaveAddressButton = bklibSaveAddressButton;
        this.bklibSeasonalAddressFieldsLayout = bklibSeasonalAddressFieldsLayout;
        this.bklibToolbar = bklibToolbar;
    }
    /**
     * Uses the default component. With attachToRoot true the inflated tree is added to root; with
     * false, root only supplies layout parameters.
     */
    @NonNull
    public static BklibFragmentManageLoanInformationEditAddressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and no attachment, so no container supplies layout parameters until
     * the caller adds the view somewhere.
     */
    @NonNull
    public static BklibFragmentManageLoanInformationEditAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    @CanIgnoreReturnValue
    public static BklibFragmentManageLoanInformationEditAddressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The explicit type argument makes inflateInternal return the binding already typed as
        // this class.
        return ViewDataBinding.<BklibFragmentManageLoanInformationEditAddressBinding>inflateInternal(inflater, com.valdatro.lsd.bklibrary.LayoutIds.bklib_fragment_manage_loan_information_edit_address, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    @CanIgnoreReturnValue
    public static BklibFragmentManageLoanInformationEditAddressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Same as the four-argument form with a null parent and attachToRoot false.
        return ViewDataBinding.<BklibFragmentManageLoanInformationEditAddressBinding>inflateInternal(inflater, com.valdatro.lsd.bklibrary.LayoutIds.bklib_fragment_manage_loan_information_edit_address, null, false, component);
    }
    /**
     * Binds a view tree that is already inflated from this layout, using the default component.
     */
    public static BklibFragmentManageLoanInformationEditAddressBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @CanIgnoreReturnValue
    public static BklibFragmentManageLoanInformationEditAddressBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The runtime resolves the binding from the layout id, and the cast narrows the
        // ViewDataBinding it returns to this type.
        return (BklibFragmentManageLoanInformationEditAddressBinding)bind(component, view, com.valdatro.lsd.bklibrary.LayoutIds.bklib_fragment_manage_loan_information_edit_address);
    }
}
