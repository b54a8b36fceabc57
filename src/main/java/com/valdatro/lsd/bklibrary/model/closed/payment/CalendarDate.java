/*
 * Pairs a date string with a CalendarDateType. Gson maps it under the field names "date" and
 * "dateType", since neither field has a SerializedName. In parcels the date string is written
 * first and the type's ordinal second, and the Parcel constructor reverses that by indexing
 * CalendarDateType.values().
 */
package com.valdatro.lsd.bklibrary.model.closed.payment;

import android.os.Parcel;
import android.os.Parcelable;

import com.valdatro.lsd.bklibrary.model.closed.loan.CalendarDateType;
import com.google.gson.annotations.Expose;

public class CalendarDate implements Parcelable {

	@Expose
	String date;

	@Expose
	CalendarDateType dateType;
	
	public CalendarDate() {
		super();
	}

	public String getDate() {
		return date;
	}

	public CalendarDateType getDateType() {
		return dateType;
	}

	@Override
	public int describeContents() {
		return 0;
	}
	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(date);
		// The value written is the enum's position, not its name, so a null type throws
		// NullPointerException here.
		out.writeInt(dateType.ordinal());
	}
	   public static final Parcelable.Creator<CalendarDate> CREATOR
		= new Parcelable.Creator<CalendarDate>() {
	public CalendarDate createFromParcel(Parcel in) {
	    return new CalendarDate(in);
	}
	
	public CalendarDate[] newArray(int size) {
	    return new CalendarDate[size];
	}
	};
	public CalendarDate(String date, CalendarDateType dateType) {
		super();
		this.date = date;
		this.dateType = dateType;
	}

	protected CalendarDate(Parcel in) {
		this.date = in.readString();
		// An ordinal outside values() throws ArrayIndexOutOfBoundsException.
		this.dateType = CalendarDateType.values()[in.readInt()];
	}

}
