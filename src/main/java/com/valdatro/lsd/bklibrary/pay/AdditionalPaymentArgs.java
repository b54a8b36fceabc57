/*
 * Carries the extra principal and extra escrow amounts of a payment, plus an optional analytics
 * action, as a Parcelable so they can travel inside a Bundle. writeToParcel and the private Parcel
 * constructor must handle the fields in the same order, or the values come back swapped or
 * misread.
 */
package com.valdatro.lsd.bklibrary.pay;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.valdatro.lsd.bklibrary.analytics.AnalyticsTracker;

@Keep
public class AdditionalPaymentArgs implements Parcelable {
    private double extraPrincipal;
    private double additionalEscrow;
    private AnalyticsTracker.AnalyticsAction analyticsMessageId;

    /**
     * Reads back in exactly the order writeToParcel writes: principal, escrow, then the action
     * name or null.
     */
    private AdditionalPaymentArgs(Parcel in) {
        extraPrincipal = in.readDouble();
        additionalEscrow = in.readDouble();
        String messageId = in.readString();
        // A null name restores a null action, while a name that matches no constant makes valueOf
        // throw IllegalArgumentException.
        analyticsMessageId = messageId != null ? AnalyticsTracker.AnalyticsAction.valueOf(messageId) : null;
    }

    public double getAdditionalEscrow() {
        return additionalEscrow;
    }

    public AnalyticsTracker.AnalyticsAction getAnalyticsMessageId() {
        return analyticsMessageId;
    }

    public double getExtraPrincipal() {
        return extraPrincipal;
    }

    public static final Creator CREATOR = new Creator() {
        @Override
        public AdditionalPaymentArgs createFromParcel(Parcel in) {
            return new AdditionalPaymentArgs(in);
        }

        @Override
        public AdditionalPaymentArgs[] newArray(int size) {
            return new AdditionalPaymentArgs[size];
        }
    };

    public AdditionalPaymentArgs(double extraPrincipal, double additionalEscrow, AnalyticsTracker.AnalyticsAction messageId) {
        this(extraPrincipal, additionalEscrow);
        analyticsMessageId = messageId;
    }

    /**
     * Leaves analyticsMessageId null; the three-argument constructor chains here and then sets it.
     */
    public AdditionalPaymentArgs(double extraPrincipal, double additionalEscrow) {
        this.extraPrincipal = extraPrincipal;
        this.additionalEscrow = additionalEscrow;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(extraPrincipal);
        dest.writeDouble(additionalEscrow);
        // Stores the constant's name, or null when no action was given, which the Parcel
        // constructor turns back into the enum.
        dest.writeString(analyticsMessageId != null ? analyticsMessageId.name() : null);
    }
}
