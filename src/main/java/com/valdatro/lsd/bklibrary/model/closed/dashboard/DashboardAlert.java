/*
 * Base class for dashboard alert cards. Each card has a title, subtitle, logo, its position among
 * the cards, an optional loan id and a navigation target. Subclass constructors fill the protected
 * and package fields directly, then the caller sets sortOrder and totalItems. The type is
 * Parcelable: writeToParcel writes the fields in a fixed order, and every subclass's parcel
 * constructor must read them back in that same order before reading any extra fields of its own.
 */
package com.valdatro.lsd.bklibrary.model.closed.dashboard;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.valdatro.lsd.bklibrary.main.ResourceAccessor;

import java.util.Locale;

/**
 * Each subclass overrides exactly one of the is*DashboardAlert methods to return true, so callers
 * can tell the kind of card from those methods. alertType is set only where a constructor calls
 * setAlertType.
 */
public abstract class DashboardAlert implements Parcelable {

    public enum AlertType {
        PAYMENT_CHANGE, PASSWORD_EXPIRATION, LISTED, HOME_EQUITY_ELIGIBLE, VERIFY_IDENTITY
    }

    private AlertType alertType;
    protected String title;
    String subTitle;
    /**
     * A value of zero or less means the card has no logo. Fields are 0 by default, so a subclass
     * that does not set this gets none.
     */
    int logoDrawableResourceId;
    int sortOrder;
    int totalItems;
    protected String loanId;
    NavDirections navDirections;

    public AlertType getAlertType() {
        return alertType;
    }

    public Drawable getLogoDrawableResource() {
        // Returns null rather than asking ResourceAccessor for an id that is not positive.
        if (logoDrawableResourceId > 0) {
            return ResourceAccessor.getDrawable(logoDrawableResourceId);
        } else {
            return null;
        }
    }

    public int getLogoDrawableResourceId() {
        return logoDrawableResourceId;
    }

    public NavDirections getNavDirections() {
        return navDirections;
    }

    public String getOrderDescription() {
        // For example, sortOrder 2 with totalItems 3 gives "2 of 3". The default locale decides
        // how the digits are written.
        return String.format(Locale.getDefault(), "%d of %d", sortOrder, totalItems);
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public int getTotalItems() {
        return totalItems;
    }

    public boolean isOrderDescriptionVisible() {
        // The position text is shown only when there are two or more cards. A single card, or a
        // count that was never set (0), hides it.
        return totalItems > 1;
    }

    public boolean isHomeEquityDashboardAlert() {
        return false;
    }

    public boolean isListedDashboardAlert() {
        return false;
    }

    public boolean isPasswordExpirationDashboardAlert() {
        return false;
    }

    public boolean isPaymentChangeDashboardAlert() {
        return false;
    }

    public boolean isVerifyIdentityDashboardAlert() {
        return false;
    }

    public void setAlertType(AlertType alertType) {
        this.alertType = alertType;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalItems(int totalItems) {
        this.totalItems = totalItems;
    }

    /**
     * Leaves every field at its default so subclass constructors can fill them. Sorting fields are
     * set afterwards through the setters.
     */
    public DashboardAlert() {}

    //Parcelling part
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Subclass parcel constructors read these values back in this exact order. Changing
        // the order here means changing every reader.
        dest.writeString(this.title);
        dest.writeString(this.subTitle);
        dest.writeInt(this.logoDrawableResourceId);
        dest.writeInt(this.sortOrder);
        dest.writeInt(this.totalItems);
        // The type by ordinal (-1 for none), then the loan id, then the navigation's action id (0
        // for none) and arguments.
        dest.writeInt(this.alertType == null ? -1 : this.alertType.ordinal());
        dest.writeString(this.loanId);
        dest.writeInt(this.navDirections == null ? 0 : this.navDirections.getActionId());
        dest.writeBundle(this.navDirections == null ? null : this.navDirections.getArguments());
    }

    public DashboardAlert(Parcel in){
        this.title = in.readString();
        this.subTitle = in.readString();
        this.logoDrawableResourceId = in.readInt();
        this.sortOrder = in.readInt();
        this.totalItems = in.readInt();
        readTypeLoanAndNavigation(in);
    }

    /**
     * Reads what writeToParcel writes after the five values above; every parcel constructor calls
     * it after reading those.
     */
    void readTypeLoanAndNavigation(Parcel in) {
        int type = in.readInt();
        // The ordinal is only valid while the order of the AlertType constants stays the same as
        // when the value was written. Reordering the constants would restore a different type.
        this.alertType = type < 0 ? null : AlertType.values()[type];
        this.loanId = in.readString();
        final int actionId = in.readInt();
        // The bundle is read with this class's class loader so that any Parcelable values in the
        // arguments can be rebuilt.
        final Bundle arguments = in.readBundle(getClass().getClassLoader());
        // The restored target is an anonymous NavDirections, not the class the constructor
        // created. Only what getActionId and getArguments returned carries over. An action id of 0
        // is read as "no navigation", so it restores as null.
        this.navDirections = actionId == 0 ? null : new NavDirections() {
            @Override
            public int getActionId() {
                return actionId;
            }

            @Override
            public Bundle getArguments() {
                return arguments;
            }
        };
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds no file descriptors.
        return 0;
    }

}
