/*
 * Turns either known coordinates or an address string with a postal code into an Android Address
 * delivered through LiveData. Each static getAddress call builds a throwaway instance holding its
 * arguments and asks it for the result, so calls share no state.
 */
package com.valdatro.lsd.bklibrary.model.closed.property;

import android.content.Context;
import android.location.Address;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.valdatro.lsd.bklibrary.BkLibrary;

import java.util.Locale;

public class GeocodeAddress
{
	private Context context;
	private Double latitude;
	private Double longitude;
	private String geocodeString;
	private String postalCode;

	private GeocodeAddress(Context context, Double latitude, Double longitude, String geocodeString, String postalCode)
	{
		this.context = context;
		this.latitude = latitude;
		this.longitude = longitude;
		this.geocodeString = geocodeString;
		this.postalCode = postalCode;
	}

	public static LiveData<Address> getAddress(Context context, Double latitude, Double longitude, String geocodeString, String postalCode)
	{
		return new GeocodeAddress(context, latitude, longitude, geocodeString, postalCode).getAddress();
	}

	public static LiveData<Address> getAddress(Context context, String geocodeString, String postalCode)
	{
		return new GeocodeAddress(context, null, null, geocodeString, postalCode).getAddress();
	}

	private LiveData<Address> getAddress()
	{
		// When both coordinates are given, no lookup happens: a LiveData already holding an
		// Address with only those coordinates set is returned.
		if(latitude != null && longitude != null)
		{
			MutableLiveData<Address> address = new MutableLiveData<>();
			Address addressValue = new Address(Locale.US);
			addressValue.setLatitude(latitude);
			addressValue.setLongitude(longitude);

			// setValue is the main-thread LiveData setter, so this path expects to run on the main
			// thread.
			address.setValue(addressValue);
			return address;
		}

		// Otherwise the BkLibrary singleton does the lookup from the text and postal code, and
		// having only one of the two coordinates also lands here.
		return BkLibrary.getInstance().geocodeAddress(context, geocodeString, postalCode);
	}
}
