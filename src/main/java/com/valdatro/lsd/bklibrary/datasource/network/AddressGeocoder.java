/*
 * Geocodes a free-text address on a background thread and delivers the chosen Address through
 * LiveData. geocodeAddress returns an empty MutableLiveData at once and queues lookupAddress on a
 * shared thread pool. lookupAddress first checks a per-instance cache keyed by the exact address
 * string. On a miss it asks the platform Geocoder for up to three matches and lets pickAddress
 * choose one by postal code. Results are posted with postValue because they arrive off the main
 * thread. When no geocoder is present, nothing matches or the lookup throws IOException, only a
 * warning is logged and the LiveData never gets a value.
 */
package com.valdatro.lsd.bklibrary.datasource.network;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.valdatro.lsd.bklibrary.api.GeocoderService;
import com.valdatro.lsd.bklibrary.util.AppLogger;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Implements an address geocoder, network-based.
 *
 */

public class AddressGeocoder implements GeocoderService
{
	/**
	 * The pool is static, so every instance shares the same four worker threads and at most four
	 * lookups from it run at once.
	 */
	private static final ExecutorService executor = Executors.newFixedThreadPool(4);
	/**
	 * Maps the exact address text given to geocodeAddress to the Address picked for it. Entries
	 * are never removed, so a repeated string is answered without a new geocoder call for the life
	 * of this instance.
	 */
	private final HashMap<String, Address> addressCache;

	///////////////////////////////////////////////////////////////////////////
	// Constructor
	///////////////////////////////////////////////////////////////////////////
	public AddressGeocoder()
	{
		addressCache = new HashMap<>();
	}

	///////////////////////////////////////////////////////////////////////////////////////////////
	// Private methods
	///////////////////////////////////////////////////////////////////////////////////////////////
	private Address pickAddress(List<Address> addressList, String propertyPostalCode)
	{
		// Precondition: addressList is non-empty, which lookupAddress checks before calling. With
		// postal codes ["111","222","333"] and propertyPostalCode "222", the loop returns the
		// second entry. With "999", or a null postal code, the first entry is kept.
		Address address;

		if (addressList.size() == 1 || propertyPostalCode == null)
		{
			address = addressList.get(0);
		}
		else
		{
			address = addressList.get(0);

			for (Address temp : addressList)
			{
				// If a match wasn't found, use the first item in "addressList"
				if (propertyPostalCode.equals(temp.getPostalCode()))
				{
					address = temp;
					break;
				}
			}
		}

		return address;
	}

	private void lookupAddress(String addressToGeocode, MutableLiveData result, Context context, String propertyPostalCode)
	{
		if (!Geocoder.isPresent())
		{
			AppLogger.logWarning("Geocoder not present");
		}
		else
		{
			Address address = addressCache.get(addressToGeocode);

			if (address != null)
			{
				AppLogger.logWarning("Geocode getFromLocationName retrieved from cache for " + addressToGeocode);
				result.postValue(address);
			}
			else
			{
				// Geocoder.getFromLocationName blocks while it resolves the name, which is why
				// this runs on the executor and not on the caller's thread.
				Geocoder geocoder = new Geocoder(context, Locale.getDefault());

				try
				{
					List<Address> addressList = geocoder.getFromLocationName(addressToGeocode, 3);

					if (addressList == null || addressList.isEmpty())
					{
						AppLogger.logWarning("Geocode Address not found");
					}
					else
					{
						address = pickAddress(addressList, propertyPostalCode);
						// Only successful picks are cached, so a miss or an IOException is retried
						// on the next call with the same text.
						addressCache.put(addressToGeocode, address);
						// Update UI
						result.postValue(address);
					}
				}
				catch (IOException e)
				{
					AppLogger.logWarning("Dead");
				}
			}
		}
	}

	///////////////////////////////////////////////////////////////////////////
	// Overridden methods
	///////////////////////////////////////////////////////////////////////////
	@Override
	public LiveData<Address> geocodeAddress(Context context, String bestAddress, String propertyPostalCode)
	{
		final MutableLiveData<Address> result = new MutableLiveData<>();

		// The lambda captures result, so the LiveData handed back here receives the value once the
		// queued lookup finishes.
		executor.execute(() -> lookupAddress(bestAddress, result, context, propertyPostalCode));

		return result;
	}
}
