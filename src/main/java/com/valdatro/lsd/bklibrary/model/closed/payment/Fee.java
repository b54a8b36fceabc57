/*
 * Describes one fee with a code, a description and an amount. It is filled either by Gson from
 * "FeeCode", "FeeDescription" and "FeeAmount" or by the three-argument constructor, and it moves
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor must keep
 * the same order: code, then description, then amount.
 */
package com.valdatro.lsd.bklibrary.model.closed.payment;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Fee implements Parcelable {

	@Expose
	@SerializedName("FeeCode")
	String feeCode;

	@Expose
	@SerializedName("FeeDescription")
	String feeDescription;

	@Expose
	@SerializedName("FeeAmount")
	double feeAmount;

	public Fee() {
		super();
	}

	public double getFeeAmount() {
		return feeAmount;
	}
	public String getFeeCode() {
		return feeCode;
	}
	public String getFeeDescription() {
		return feeDescription;
	}
	public int describeContents() {
		return 0;
	}
	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(feeCode);
		out.writeString(feeDescription);
		// The amount is written as a double and read back with readDouble, so it keeps its full
		// precision.
		out.writeDouble(feeAmount);
	}
	   public static final Parcelable.Creator<Fee> CREATOR
		= new Parcelable.Creator<Fee>() {
	public Fee createFromParcel(Parcel in) {
	    return new Fee(in);
	}
	
	public Fee[] newArray(int size) {
	    return new Fee[size];
	}
	};
	public Fee(String feeCode, String feeDescription, double feeAmount) {
		super();
		this.feeCode = feeCode;
		this.feeDescription = feeDescription;
		this.feeAmount = feeAmount;
	}
	protected Fee(Parcel in) {
		this.feeCode = in.readString();
		this.feeDescription = in.readString();
		this.feeAmount = in.readDouble();
	}
}
