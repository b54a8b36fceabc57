/*
 * Holds one row of the property list: an address text and a small map with no gestures that
 * centers on the property and draws a marker. bind shows the formatted address at once and starts
 * loading the map asynchronously. onMapReady then configures the map and asks GeocodeAddress for
 * the property's location through observeForever. onChanged takes the first value, stops
 * observing, and places camera and marker. Taps on the item view or the map go to the
 * View.OnClickListener from setItemClickListener, while marker taps go to the adapter's
 * ClickListener given at construction.
 */
package com.valdatro.lsd.bklibrary.properties;

import android.content.Context;
import android.graphics.drawable.LayerDrawable;
import android.location.Address;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.valdatro.lsd.bklibrary.BklibResourceIds;
import com.valdatro.lsd.bklibrary.DrawableResourceIds;
import com.valdatro.lsd.bklibrary.LayoutIds;
import com.valdatro.lsd.bklibrary.map.MarkerUtils;
import com.valdatro.lsd.bklibrary.model.closed.property.GeocodeAddress;
import com.valdatro.lsd.bklibrary.model.closed.property.Property;
import com.valdatro.lsd.bklibrary.model.closed.property.PropertyComposite;
import com.valdatro.lsd.bklibrary.model.closed.property.propertycharacteristics.PropertyProfile;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

/* package */ class PropertyViewHolder extends RecyclerView.ViewHolder
        implements OnMapReadyCallback, Observer<Address> {

    private final MapView mapView;
    private final TextView addressView;
    /**
     * Package-visible so the adapter can clear it on recycle; null until onMapReady first runs.
     */
    GoogleMap googleMap;
    private View.OnClickListener clickListener;
    private PropertyListAdapter.ClickListener adapterClickListener;
    private PropertyComposite propertyComposite;
    /**
     * The pending geocode request, kept so its forever-observer can be removed on the next bind or
     * on first delivery.
     */
    private LiveData<Address> addressLiveData;


    PropertyViewHolder(View itemView, PropertyListAdapter.ClickListener clickListener) {
        super(itemView);
        this.adapterClickListener = clickListener;
        mapView = itemView.findViewById(BklibResourceIds.bklib_map);
        addressView = itemView.findViewById(BklibResourceIds.bklib_address);
    }

    private String getFormattedAddress2(Property property) {
        return property.getNormalizedPropertyAddress().getFormattedAddress();
    }

    private String getLocationName2(Property property) {
        return property.getNormalizedPropertyAddress().getLocationName();
    }

    private Context getMapContext() {
        return mapView.getContext();
    }

    private BitmapDescriptor createMarkerIcon() {
        // The cast requires the marker drawable resource to be a LayerDrawable; any other drawable
        // type throws ClassCastException.
        LayerDrawable layerDrawable = (LayerDrawable)
                ContextCompat.getDrawable(getMapContext(), DrawableResourceIds.bklib_mapmarker_myhome);

        return MarkerUtils.toBitmapDescriptor(layerDrawable);
    }

    static View inflateItemView(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        return inflater.inflate(LayoutIds.bklib_list_item_property, parent, false);
    }

    private void onMapClicked(LatLng latLng) {
        // Forwards a map tap as a click on the whole row; onMapReady installs this only when
        // clickListener is already set.
        clickListener.onClick(itemView);
    }

    private boolean onMarkerClicked(Marker marker) {
        adapterClickListener.onItemClick(propertyComposite);
        // Returning false lets the map also run its default marker handling after the adapter has
        // been told.
        return false;
    }

    private void onMapClickedWithListener(View.OnClickListener listener, LatLng latLng) {
        listener.onClick(itemView);
    }

    private void showAddressOnMap(Address address) {
        if (googleMap != null && address != null) {
            LatLng propertyLatLng = new LatLng(address.getLatitude(), address.getLongitude());

            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(propertyLatLng, 13));
            // Anchor 0.5, 0.5 centers the icon on the point instead of the default bottom-center.
            googleMap.addMarker(new MarkerOptions()
                    .position(propertyLatLng)
                    .icon(createMarkerIcon())
                    .anchor(0.5f, 0.5f));
            googleMap.setOnMarkerClickListener(this::onMarkerClicked);
            // NORMAL is set here because onViewRecycled switches a reused map to NONE, so tiles
            // reappear only once a location is known.
            googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        }
    }

    void bind(PropertyComposite propertyComposite) {
        this.propertyComposite = propertyComposite;
        // Without this, a holder reused before its previous geocode delivered would receive that
        // old address and draw the wrong marker.
        if (addressLiveData != null) {
            addressLiveData.removeObserver(this);
        }
        addressView.setText(getFormattedAddress2(propertyComposite.getProperty()));
        if (mapView != null) {
            // A null saved state is passed; getMapAsync then calls onMapReady again, which starts
            // the lookup for the new item.
            mapView.onCreate(null);
            mapView.getMapAsync(this);
        }
    }

    @Override
    public void onChanged(Address address) {
        // Only the first value is used; removing here stops the forever-observer from keeping this
        // holder after delivery.
        addressLiveData.removeObserver(this);
        showAddressOnMap(address);
    }

    public void setItemClickListener(View.OnClickListener listener) {
        clickListener = listener;
        itemView.setOnClickListener(listener);
        // If the map is already ready, its tap handler is replaced to follow the new listener;
        // otherwise onMapReady installs one later.
        if (googleMap != null) {
            googleMap.setOnMapClickListener(latLng -> onMapClickedWithListener(listener, latLng));
        }
    }

    @Override
    public void onMapReady(GoogleMap map) {
        // Initializes the maps library with the application context before any marker icon is
        // built for this map.
        MapsInitializer.initialize(addressView.getContext().getApplicationContext());
        googleMap = map;
        // Gestures and the map toolbar are turned off so the map acts as a static preview inside
        // the scrolling list.
        googleMap.getUiSettings().setAllGesturesEnabled(false);
        googleMap.getUiSettings().setMapToolbarEnabled(false);

        if (clickListener != null) {
            googleMap.setOnMapClickListener(this::onMapClicked);
        }
        PropertyProfile property = propertyComposite.getPropertyProfile();
        // The coordinates stay null when the composite has no profile and are passed that way,
        // next to the location name and postal code.
        Double latitude = null;
        Double longitude = null;
        if (property != null) {
            latitude = property.getLatitudeId();
            longitude = property.getLongitudeId();
        }
        addressLiveData =
                GeocodeAddress.getAddress(
                        getMapContext(),
                        latitude,
                        longitude,
                        getLocationName2(propertyComposite.getProperty()),
                        propertyComposite.getProperty().getNormalizedPropertyAddress().getPostalCode());
        // observeForever is used because the holder has no lifecycle owner; onChanged and bind
        // remove the observer.
        addressLiveData.observeForever(this);
    }
}
