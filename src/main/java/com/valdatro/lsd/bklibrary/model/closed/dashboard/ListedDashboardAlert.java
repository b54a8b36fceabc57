/*
 * Dashboard card that shows a fixed title, subtitle and icon for a listed home. It sets no loan
 * id, navigation target or alertType. As a result, it parcels a null loan id, an action id of 0
 * and a type of -1, and it restores with no navigation.
 */
package com.valdatro.lsd.bklibrary.model.closed.dashboard;

import android.os.Parcel;
import android.os.Parcelable;

import com.valdatro.lsd.bklibrary.DrawableResourceIds;
import com.valdatro.lsd.bklibrary.StringResources;
import com.valdatro.lsd.bklibrary.main.ResourceAccessor;

public class ListedDashboardAlert extends DashboardAlert implements Parcelable {

    public ListedDashboardAlert() {
        title = ResourceAccessor.getString(StringResources.bklib_alert_listed_title);
        subTitle = ResourceAccessor.getString(StringResources.bklib_alert_listed_subtitle);
        logoDrawableResourceId = DrawableResourceIds.bklib_ico_alert_home_listed;
    }

    @Override
    public boolean isListedDashboardAlert() {
        return true;
    }

    //Parcelling part
    private ListedDashboardAlert(Parcel in) {
        // The read order must match DashboardAlert.writeToParcel, because this class writes
        // nothing extra. The constructor is private, so only CREATOR can call it.
        this.title = in.readString();
        this.subTitle = in.readString();
        this.logoDrawableResourceId = in.readInt();
        this.sortOrder = in.readInt();
        this.totalItems = in.readInt();
        readTypeLoanAndNavigation(in);
    }

    /**
     * Android uses this static field to rebuild the card from a parcel.
     */
    public static final Parcelable.Creator<ListedDashboardAlert> CREATOR = new Creator<ListedDashboardAlert>() {
        @Override
        public ListedDashboardAlert createFromParcel(Parcel source) {
            return new ListedDashboardAlert(source);
        }

        @Override
        public ListedDashboardAlert[] newArray(int size) {
            return new ListedDashboardAlert[size];
        }
    };
}
