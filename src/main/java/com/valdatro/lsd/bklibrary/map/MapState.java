/*
 * Parcelable settings for the map: an enabled flag that MapFragment uses to allow scroll and zoom
 * gestures, and a text hint color value.
 */
package com.valdatro.lsd.bklibrary.map;

import android.os.Parcel;
import android.os.Parcelable;

import com.valdatro.lsd.bklibrary.ColorResources;

public class MapState implements Parcelable {

    private boolean enabled;
    private int textHint = ColorResources.bklibTextHint;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setTextHint(int textHint) {
        this.textHint = textHint;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boolean travels as one byte, 1 or 0. MapState(Parcel) must read the same fields in
        // this order.
        dest.writeByte(enabled ? (byte) 1 : (byte) 0);
        dest.writeInt(textHint);
    }

    public MapState() {
    }

    public MapState(boolean enabled, int textHint) {
        setEnabled(enabled);
        setTextHint(textHint);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected MapState(Parcel in) {
        // Any nonzero byte reads back as true.
        enabled = in.readByte() != 0;
        textHint = in.readInt();
    }

    /**
     * Lets Parcel and Bundle.getParcelable rebuild instances through MapState(Parcel).
     */
    public static final Creator<MapState> CREATOR = new Creator<MapState>() {
        @Override
        public MapState createFromParcel(Parcel in) {
            return new MapState(in);
        }

        @Override
        public MapState[] newArray(int size) {
            return new MapState[size];
        }
    };
}
