/*
 * Dashboard card asking the user to verify a phone number, an email address or both. It is the
 * only card here that sets its alertType. The two flags choose one VERIFY_TYPE, its subtitle and
 * its navigation target. The chosen type is parceled by ordinal after the base fields.
 */
package com.valdatro.lsd.bklibrary.model.closed.dashboard;

import android.os.Parcel;
import android.os.Parcelable;

import com.valdatro.lsd.bklibrary.DrawableResourceIds;
import com.valdatro.lsd.bklibrary.StringResources;
import com.valdatro.lsd.bklibrary.home.HomeNavDirections;
import com.valdatro.lsd.bklibrary.main.ResourceAccessor;

public class VerifyIdentityDashboardAlert extends DashboardAlert implements Parcelable {

    public enum VERIFY_TYPE { PHONE, EMAIL, BOTH }
    private VERIFY_TYPE verifyType;

    /**
     * With neither verified, BOTH is chosen. With only the phone unverified, PHONE is chosen.
     * Whenever the phone is verified, the else branch chooses EMAIL, whatever emailVerified is.
     */
    public VerifyIdentityDashboardAlert(boolean phoneVerified, boolean emailVerified) {
        // This sets a non-null alertType, so the parcel carries this type's ordinal instead of -1.
        setAlertType(AlertType.VERIFY_IDENTITY);
        this.title = ResourceAccessor.getString(StringResources.bklib_alert_verify_title);
        this.logoDrawableResourceId = DrawableResourceIds.bklib_ico_modal_warn;
        if (!phoneVerified && !emailVerified) {
            this.verifyType = VERIFY_TYPE.BOTH;
            this.subTitle = ResourceAccessor.getString(StringResources.bklib_alert_verify_both);
            this.navDirections = HomeNavDirections.toVerifyType();
        } else if (!phoneVerified) {
            this.verifyType = VERIFY_TYPE.PHONE;
            this.subTitle = ResourceAccessor.getString(StringResources.bklib_alert_verify_phone);
            this.navDirections = HomeNavDirections.toVerifyPhone();
        } else {
            this.verifyType = VERIFY_TYPE.EMAIL;
            this.subTitle = ResourceAccessor.getString(StringResources.bklib_alert_verify_email);
            this.navDirections = HomeNavDirections.toVerifyEmail();
        }
    }

    @Override
    public boolean isVerifyIdentityDashboardAlert() {
        return true;
    }

    //Parcelling part
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // verifyType is set on every constructor path, so ordinal() always has a value to read.
        // Its position after the base data matches the order in which the parcel constructor
        // reads.
        dest.writeInt(verifyType.ordinal());
    }

    public VerifyIdentityDashboardAlert(Parcel in){
        super(in);
        // The ordinal is only valid while the order of PHONE, EMAIL, BOTH stays the same as when
        // it was written.
        verifyType = VERIFY_TYPE.values()[in.readInt()];
    }

    /**
     * Android uses this static field to rebuild the card from a parcel.
     */
    public static final Parcelable.Creator<VerifyIdentityDashboardAlert> CREATOR = new Parcelable.Creator<VerifyIdentityDashboardAlert>() {
        @Override
        public VerifyIdentityDashboardAlert createFromParcel(Parcel source) {
            return new VerifyIdentityDashboardAlert(source);
        }

        @Override
        public VerifyIdentityDashboardAlert[] newArray(int size) {
            return new VerifyIdentityDashboardAlert[size];
        }
    };
}
