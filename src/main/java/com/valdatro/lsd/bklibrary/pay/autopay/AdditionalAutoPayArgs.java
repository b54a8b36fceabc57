/*
 * Carries one extra-principal amount as a Parcelable, so it can be passed as a navigation
 * argument. writeToParcel writes the single double and the private Parcel constructor reads it
 * back. Both must keep the same field order if more fields are added, or values will be read into
 * the wrong fields.
 */
package com.valdatro.lsd.bklibrary.pay.autopay;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class AdditionalAutoPayArgs implements Parcelable {
    public static final Creator CREATOR = new Creator() {
        @Override
        public AdditionalAutoPayArgs createFromParcel(Parcel in) {
            return new AdditionalAutoPayArgs(in);
        }

        @Override
        public AdditionalAutoPayArgs[] newArray(int size) {
            return new AdditionalAutoPayArgs[size];
        }
    };

    private double extraPrincipal;

    public AdditionalAutoPayArgs(double extraPrincipal) {
        this.extraPrincipal = extraPrincipal;
    }

    private AdditionalAutoPayArgs(Parcel in) {
        extraPrincipal = in.readDouble();
    }

    public double getExtraPrincipal() {
        return extraPrincipal;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(extraPrincipal);
    }
}
