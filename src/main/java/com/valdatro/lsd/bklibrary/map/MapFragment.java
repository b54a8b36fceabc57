/*
 * Shows a Google Map inside a child SupportMapFragment and draws a stored list of MarkerData on
 * it. onCreateView requests the map asynchronously. onMapReady keeps the GoogleMap, applies
 * gesture settings from the MapState read in setArguments, and registers this fragment for clicks.
 * onMapLoaded then focuses and fits the markers and sets mapReady. Changes to the marker data
 * reach the map only when fitMarkersBounds clears it and redraws the whole list, which later
 * callers trigger through fitBoundsIfReady. Marker clicks go to the MarkerClickListener when one
 * is set, otherwise to the map click listener as a click at the marker's position.
 */
package com.valdatro.lsd.bklibrary.map;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valdatro.lsd.bklibrary.BklibResourceIds;
import com.valdatro.lsd.bklibrary.LayoutIds;
import com.valdatro.lsd.bklibrary.main.BaseNavFragment;
import com.valdatro.lsd.bklibrary.util.IntentKeys;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class MapFragment extends BaseNavFragment implements
        OnMapReadyCallback,
        GoogleMap.OnMarkerClickListener,
        GoogleMap.OnMapClickListener,
        GoogleMap.OnMapLoadedCallback {

    /**
     * Holds every position addMarker has placed. It is replaced only in setArguments, so points
     * from earlier redraws stay in the bounds until then.
     */
    private LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();

    /**
     * The source for every redraw, since the map itself is cleared and rebuilt from this list.
     */
    private List<MarkerData> markers = new ArrayList<MarkerData>();
    private GoogleMap map;
    /**
     * Becomes true only at the end of onMapLoaded, and gates fitBoundsIfReady.
     */
    private boolean mapReady = false;
    private MapState mapState;
    private MarkerClickListener markerClickListener;
    private GoogleMap.OnMapClickListener mapClickListener;
    private MarkerData selectedMarker;

    /**
     * Returns null and leaves the map untouched for null data. Otherwise it needs map to be set,
     * which holds because its only caller, fitMarkersBounds, is reached from onMapLoaded or once
     * mapReady is true.
     */
    private Marker addMarker(MarkerData markerData) {

        Marker marker = null;
        if (markerData != null) {

            GoogleMap map = this.map;

            MarkerOptions options = new MarkerOptions();
            // Anchor 0.5, 0.5 puts the icon's center, not its bottom edge, on the position.
            options.anchor(0.5f, 0.5f);
            options.position(markerData.position);
            options.icon(markerData.icon);

            marker = map.addMarker(options);
            // The tag lets a MarkerClickListener tie the clicked Marker back to its data.
            marker.setTag(markerData.tag);
            boundsBuilder.include(marker.getPosition());
        }
        return marker;
    }

    private void focusSelectedMarker() {
        if (selectedMarker != null) {
            CameraUpdate cu = CameraUpdateFactory.newLatLngZoom(selectedMarker.position, 13.5f);
            map.moveCamera(cu);
        }
    }

    /**
     * Each call clears the map, adds every stored marker again, then frames them all with 100 px padding.
     * With an empty list nothing is drawn and the camera stays where it is.
     */
    private void fitMarkersBounds() {
        if (markers.size() > 0) {
            map.clear();
            for (MarkerData markerData : markers) {
                addMarker(markerData);
            }
            // LatLngBounds.Builder.build() throws when no point has been included, which is why
            // this runs behind the non-empty check.
            LatLngBounds bounds = boundsBuilder.build();
            // 100 is the padding in pixels around the bounds. This form of camera update needs a
            // laid-out map, so it is only reached from onMapLoaded or once mapReady is set.
            CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds, 100);
            map.animateCamera(cu);
        }
    }

    /**
     * Starts a fresh bounds builder and reads MapState from the bundle under IntentKeys.MAP_STATE.
     * With no bundle or no entry, a default MapState is used, whose enabled flag is false.
     */
    @Override
    public void setArguments(Bundle savedInstanceState) {
        super.setArguments(savedInstanceState);
        boundsBuilder = new LatLngBounds.Builder();

        if (savedInstanceState != null) {
            mapState = savedInstanceState.getParcelable(IntentKeys.MAP_STATE);
        }

        if (mapState == null) {
            mapState = new MapState();
        }
    }

    /**
     * Only stores the data. The marker reaches the map on the next fitMarkersBounds, run from onMapLoaded()
     * or fitBoundsIfReady.
     */
    public void addMarkerData(MarkerData markerData) {
        markers.add(markerData);
    }

    /**
     * Drops the stored markers whose tag is of the given type. The map shows the change on the next
     * fitMarkersBounds.
     */
    public void removeMarkerData(Class<?> tagType) {
        // isInstance also matches subclasses of tagType, and a null tag never matches.
        markers.removeIf(markerData -> tagType.isInstance(markerData.tag));
    }

    /**
     * Returning true consumes the click, so the map's default marker handling does not run. The
     * marker listener takes priority; otherwise the click is reported as a map click at the
     * marker's position.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        if (markerClickListener != null) {
            markerClickListener.onMarkerSelected(marker);
        } else if (mapClickListener != null) {
            mapClickListener.onMapClick(marker.getPosition());
        }
        return true;
    }

    /**
     * Matches tags by reference, not equals, stops at the first match, and pans without changing
     * the zoom. Before onMapReady it does nothing.
     */
    public void focusMarkerByTag(Object tag) {
        if (map == null) {
            return;
        }

        for (MarkerData markerData : markers) {
            if (markerData.tag == tag) {
                CameraUpdate cu = CameraUpdateFactory.newLatLng(markerData.position);
                map.animateCamera(cu);
                break;
            }
        }
    }

    public void setMarkerClickListener(MarkerClickListener listener) {
        this.markerClickListener = listener;
    }

    /**
     * Does nothing until onMapLoaded() has run; onMapLoaded() fits the bounds itself at that point.
     */
    public void fitBoundsIfReady() {
        if (mapReady) {
            fitMarkersBounds();
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.map = googleMap;

        // Same default as setArguments, so the settings below never read a null state.
        if (mapState == null) {
            mapState = new MapState();
        }

        map.setOnMapLoadedCallback(this);
        // Scroll and zoom follow MapState.isEnabled, so with the default state the map cannot be
        // panned or zoomed by touch. Tilt and rotate are always off.
        map.getUiSettings().setScrollGesturesEnabled(mapState.isEnabled());
        map.getUiSettings().setZoomGesturesEnabled(mapState.isEnabled());
        map.getUiSettings().setTiltGesturesEnabled(false);
        map.getUiSettings().setRotateGesturesEnabled(false);

        map.setOnMapClickListener(this);

        map.setOnMarkerClickListener(this);

        // getInfoWindow returns null, so the map falls back to getInfoContents, which supplies an
        // empty view inside the default window frame.
        map.setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {
            @Override
            public View getInfoContents(Marker marker) {
                return new View(MapFragment.this.getContext());
            }

            @Override
            public View getInfoWindow(Marker marker) {
                return null;
            }
        });
    }

    /**
     * focusSelectedMarker moves the camera instantly, then fitMarkersBounds animates to all
     * markers when there are any, so the bounds win. mapReady is set last, so fitBoundsIfReady
     * calls before this point do nothing.
     */
    @Override
    public void onMapLoaded() {
        focusSelectedMarker();
        fitMarkersBounds();
        mapReady = true;
    }

    @Override
    public void onMapClick(LatLng latLng) {
        if (mapClickListener != null) {
            mapClickListener.onMapClick(latLng);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(LayoutIds.bklib_fragment_map, container, false);

        // The inflated layout must hold the SupportMapFragment under this id in the child fragment
        // manager. getMapAsync then calls onMapReady on this fragment.
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(BklibResourceIds.bklib_map);
        mapFragment.getMapAsync(this);

        return view;
    }

    /**
     * Receives the clicked Marker, whose tag is the tag of its MarkerData.
     */
    public interface MarkerClickListener {
        void onMarkerSelected(Marker marker);
    }
}
