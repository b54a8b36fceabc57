/*
 * Declares one call that turns an address string into an Android Address, delivered through
 * LiveData.
 */
package com.valdatro.lsd.bklibrary.api;

import android.content.Context;
import android.location.Address;

import androidx.lifecycle.LiveData;

public interface GeocoderService {

    LiveData<Address> geocodeAddress(Context context, String address, String thisServiceCalledFrom);

}
