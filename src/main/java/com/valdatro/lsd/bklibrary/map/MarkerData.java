/*
 * Public-field holder for one marker's position, tag and icon.
 */
package com.valdatro.lsd.bklibrary.map;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;

public class MarkerData {

    public LatLng position;
    public Object tag;
    public BitmapDescriptor icon;
}
