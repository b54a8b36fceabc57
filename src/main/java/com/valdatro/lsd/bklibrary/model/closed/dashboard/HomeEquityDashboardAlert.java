/*
 * Dashboard card that tells the user a loan is eligible for home equity. It stores the loan id and
 * points navigation at the home equity screen with the start-on-HELOC flag set. This class does
 * not set alertType, so it parcels as -1 and restores as null. It does not override writeToParcel,
 * so the base class writes all of its state.
 */
package com.valdatro.lsd.bklibrary.model.closed.dashboard;

import android.os.Parcel;
import android.os.Parcelable;

import com.valdatro.lsd.bklibrary.DrawableResourceIds;
import com.valdatro.lsd.bklibrary.NavigationDirections;
import com.valdatro.lsd.bklibrary.StringResources;
import com.valdatro.lsd.bklibrary.home.HomeNavDirections;
import com.valdatro.lsd.bklibrary.main.ResourceAccessor;

public class HomeEquityDashboardAlert extends DashboardAlert implements Parcelable {
    public HomeEquityDashboardAlert(String loanId) {
        // The loan id is kept in the inherited field so it is written into the parcel with the
        // other base values.
        this.loanId = loanId;
        this.title = ResourceAccessor.getString(StringResources.bklib_alert_home_equity_eligible_title);
        this.subTitle = ResourceAccessor.getString(StringResources.bklib_alert_home_equity_eligible_subtitle);
        this.logoDrawableResourceId = DrawableResourceIds.bklib_ico_equity_estimated;
        NavigationDirections.ActionGlobalHomeEquityFragment actionGlobalHomeEquityFragment = HomeNavDirections.toPaymentOptions();
        // The flag is set on the action object before it is stored. After parceling, the flag
        // survives only as part of what getArguments returned.
        actionGlobalHomeEquityFragment.setStartOnHeloc(true);
        this.navDirections = actionGlobalHomeEquityFragment;
    }

    @Override
    public boolean isHomeEquityDashboardAlert() {
        return true;
    }

    //Parcelling part
    public HomeEquityDashboardAlert(Parcel in){
        // The reads below match the first five writes of DashboardAlert.writeToParcel, in the same
        // order, followed by readTypeLoanAndNavigation. Adding a field to the base class means
        // changing this too.
        this.title = in.readString();
        this.subTitle = in.readString();
        this.logoDrawableResourceId = in.readInt();
        this.sortOrder = in.readInt();
        this.totalItems = in.readInt();
        readTypeLoanAndNavigation(in);
    }

    /**
     * Android rebuilds this card from a parcel by finding this static CREATOR field and calling
     * it.
     */
    public static final Creator<HomeEquityDashboardAlert> CREATOR = new Creator<HomeEquityDashboardAlert>() {
        @Override
        public HomeEquityDashboardAlert createFromParcel(Parcel source) {
            return new HomeEquityDashboardAlert(source);
        }

        @Override
        public HomeEquityDashboardAlert[] newArray(int size) {
            return new HomeEquityDashboardAlert[size];
        }
    };
}
