/*
 * Dashboard card about password expiry. It reads the days remaining from the user profile once,
 * chooses an "expires soon" or "expired" text from that number, and always points navigation at
 * the change-password screen. The day count is the one extra value it parcels after the base
 * fields.
 */
package com.valdatro.lsd.bklibrary.model.closed.dashboard;

import android.os.Parcel;
import android.os.Parcelable;

import com.valdatro.lsd.bklibrary.DrawableResourceIds;
import com.valdatro.lsd.bklibrary.StringResources;
import com.valdatro.lsd.bklibrary.home.HomeNavDirections;
import com.valdatro.lsd.bklibrary.main.ResourceAccessor;
import com.valdatro.lsd.bklibrary.model.closed.user.UserProfile;

public class PasswordExpirationDashboardAlert extends DashboardAlert implements Parcelable {
    /**
     * Copied from the profile when the card is built and carried through parceling. Later changes
     * to the profile do not update it.
     */
    private int daysUntilPasswordExpiration;

    public PasswordExpirationDashboardAlert(UserProfile userProfile) {
        this.daysUntilPasswordExpiration = userProfile.getNumDaysToPasswordExpiration();
        // A positive count chooses the "expires soon" wording with the count filled in, so 5 puts
        // 5 into the subtitle template. A count of 0 or less chooses the "expired" wording, which
        // has no number.
        if (daysUntilPasswordExpiration > 0) {
            title = ResourceAccessor.getString(StringResources.bklib_alert_password_expires_soon_title);
            // String.format without a locale uses the default locale to format the number.
            subTitle = String.format(ResourceAccessor.getString(StringResources.bklib_alert_password_expires_soon_subtitle), daysUntilPasswordExpiration);
        } else {
            title = ResourceAccessor.getString(StringResources.bklib_alert_password_expired_title);
            subTitle = ResourceAccessor.getString(StringResources.bklib_alert_password_expired_subtitle);
        }
        logoDrawableResourceId = DrawableResourceIds.bklib_ico_alert_password_expiring;
        navDirections = HomeNavDirections.toChangePassword();
    }

    @Override
    public boolean isPasswordExpirationDashboardAlert() {
        return true;
    }

    //Parcelling part
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base values must be written first, because the parcel constructor calls super(in)
        // before it reads the extra int.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.daysUntilPasswordExpiration);
    }

    public PasswordExpirationDashboardAlert(Parcel in){
        super(in);
        // Reads the value that writeToParcel appends after the base class's data.
        this.daysUntilPasswordExpiration = in.readInt();
    }

    /**
     * Android uses this static field to rebuild the card from a parcel.
     */
    public static final Parcelable.Creator<PasswordExpirationDashboardAlert> CREATOR = new Parcelable.Creator<PasswordExpirationDashboardAlert>() {
        @Override
        public PasswordExpirationDashboardAlert createFromParcel(Parcel source) {
            return new PasswordExpirationDashboardAlert(source);
        }

        @Override
        public PasswordExpirationDashboardAlert[] newArray(int size) {
            return new PasswordExpirationDashboardAlert[size];
        }
    };
}
