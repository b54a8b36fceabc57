/*
 * Carries a UserLogin together with the user's remember-username and terms-agreed choices between
 * Android components as a Parcelable, plus a confirmation flag that starts false and is set only
 * by confirm(). The public constructor takes the login and choices directly, while writeToParcel
 * and the protected Parcel constructor move the three boolean flags as single bytes, with CREATOR
 * rebuilding instances through that constructor.
 */
package com.ralravia.lsd.login;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.valdatro.lsd.bklibrary.model.open.login.UserLogin;

@Keep
public class LoginData implements Parcelable {
    UserLogin userLogin;
    boolean rememberUsername;
    boolean termsAndConditionsAgreed;
    /**
     * The public constructor never sets this, so only confirm() or restoring from a parcel can
     * make it true.
     */
    boolean isConfirmed = false;

    public LoginData(final UserLogin userLogin, final Boolean rememberUsername, final Boolean termsAndConditionsAgreed) {
        this.userLogin = userLogin;
        // Unboxing a null Boolean would throw NullPointerException, so a null choice is stored as
        // false.
        this.rememberUsername = rememberUsername != null ? rememberUsername : false;
        this.termsAndConditionsAgreed = termsAndConditionsAgreed != null ? termsAndConditionsAgreed : false;
    }

    public void confirm() { this.isConfirmed = true; }

    public static final Creator<LoginData> CREATOR = new Creator<LoginData>() {
        @Override
        public LoginData createFromParcel(Parcel in) {
            return new LoginData(in);
        }

        @Override
        public LoginData[] newArray(int size) {
            return new LoginData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each flag becomes one byte, 1 for true and 0 for false; the Parcel constructor reads
        // them in this same order, so reordering either side would swap the flags.
        dest.writeByte((byte) (rememberUsername ? 1 : 0));
        dest.writeByte((byte) (termsAndConditionsAgreed ? 1 : 0));
        dest.writeByte((byte) (isConfirmed ? 1 : 0));
    }

    protected LoginData(Parcel in) {
        // Any non-zero byte reads back as true.
        rememberUsername = in.readByte() != 0;
        termsAndConditionsAgreed = in.readByte() != 0;
        isConfirmed = in.readByte() != 0;
    }
}
