package com.valdatro.lsd.bklibrary.market.schools;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valdatro.lsd.bklibrary.BklibResourceIds;
import com.valdatro.lsd.bklibrary.BklibStyle;
import com.valdatro.lsd.bklibrary.ColorResources;
import com.valdatro.lsd.bklibrary.DrawableResourceIds;
import com.valdatro.lsd.bklibrary.LayoutIds;
import com.valdatro.lsd.bklibrary.main.BaseNavFragment;
import com.valdatro.lsd.bklibrary.map.MapFragment;
import com.valdatro.lsd.bklibrary.map.MapState;
import com.valdatro.lsd.bklibrary.map.MarkerData;
import com.valdatro.lsd.bklibrary.map.MarkerUtils;
import com.valdatro.lsd.bklibrary.model.closed.property.GeocodeAddress;
import com.valdatro.lsd.bklibrary.model.closed.property.Property;
import com.valdatro.lsd.bklibrary.model.closed.property.PropertyComposite;
import com.valdatro.lsd.bklibrary.model.closed.property.propertycharacteristics.PropertyProfile;
import com.valdatro.lsd.bklibrary.model.closed.property.schools.School;
import com.valdatro.lsd.bklibrary.util.IntentKeys;
import com.google.android.gms.maps.model.LatLng;

import java.util.List;

/*
    Shows the schools near the property on a map (MapFragment),
    together with a horizontally scrolling list of school cards.
 */
public class SchoolsFragment extends BaseNavFragment
{
    private int accentColor;
    private RecyclerView recyclerView;
    private SchoolsAdapter adapter;
    private Toolbar toolbar;
    private MapFragment mapFragment;
    private SchoolsFragmentViewModel viewModel;
    private NavController navController;

    /**
     * The accent color is passed to the map inside each MapState.
     */
    public SchoolsFragment()
    {
        accentColor = ColorResources.gunmetal;
    }

    /**
     * Subscribes to the view model's LiveData for the lifetime of the view
     */
    private void observeViewModel()
    {
        // Called last in onActivityCreated, after the adapter, the list and mapFragment are set up,
        // because these callbacks use them.
        viewModel.getLoanId().observe(getViewLifecycleOwner(), this::showAddressOnMap);
        viewModel.schoolIndex.observe(getViewLifecycleOwner(), this::scrollToPosition);
        viewModel.schools.observe(getViewLifecycleOwner(), this::showSchools);
        viewModel.propertyComposite.observe(getViewLifecycleOwner(), this::showProperty);
    }

    /**
     * Passes the given value and the map state to the map fragment in a bundle
     * @param address value handed to the map fragment
     */
    private void showAddressOnMap(String address)
    {
        // Skipped when the map fragment was not found or no value has arrived yet.
        if (mapFragment != null && address != null)
        {
            Bundle bundle = new Bundle();
            // The value goes in under the loan ID key, together with a fresh MapState.
            bundle.putString(IntentKeys.KEY_LOAN_ID, address);
            bundle.putParcelable(IntentKeys.KEY_MAP_STATE, new MapState(true, accentColor));
            mapFragment.setArguments(bundle);
        }
    }

    /* Scrolls the list to the card of the selected school */
    private void scrollToPosition(Integer pos)
    {
        // indexOf gives -1 for a school that is not in the list. Null and negative positions are
        // ignored.
        if (pos != null && pos >= 0)
        {
            recyclerView.smoothScrollToPosition(pos);
        }
    }

    /**
     * Adds a marker for the given school at the given address
     * @param school       school the marker belongs to
     * @param descriptor   label shown on the marker
     * @param icon         marker icon
     * @param address      location of the school, may be null
     */
    private void addSchoolMarker(School school, String descriptor, Drawable icon, Address address)
    {
        // A null address means that school gets no marker, but it still appears in the list.
        if (address != null)
        {
            MarkerData markerData = MarkerUtils.createMarker(school, descriptor,
                    new LatLng(address.getLatitude(), address.getLongitude()), icon);
            mapFragment.addMarkerData(markerData);
        }
    }

    /**
     * Shows the schools in the list and adds a marker for each of them to the MapFragment
     */
    private void showSchools(List<School> schools)
    {
        if (schools != null)
        {
            adapter.setSchools(schools);
            // Loaded once and shared by every school's marker icon.
            Drawable pinsBadgeBlue = getResources().getDrawable(DrawableResourceIds.bklib_ico_pinsbadge_blue);
            // Each pass starts its own geocode lookup. The lambda captures that pass's school,
            // descriptor and icon, so results arriving in any order land on the right marker.
            for (School school : schools)
            {
                // The same padded descriptor is used for both the icon text and the marker label.
                String descriptor = "  " + School.getSchoolDescriptor(school, false) + "  ";
                /*
                combine the descriptor label with the pin badge into a single marker icon
                 */
                Drawable icon = MarkerUtils.combineDrawables(MarkerUtils
                        .createMarkerIcon(getContext(), descriptor,
                                BklibStyle.bklibSubheadingAlt, null, new ColorDrawable(Color.TRANSPARENT)), pinsBadgeBlue);
                /*
                geocode the school's address, then place its marker
                 */
                GeocodeAddress.getAddress(requireContext(), school.getGeocodeAddress(), school.getPostalCode())
                        .observe(getViewLifecycleOwner(), address -> addSchoolMarker(school, descriptor, icon, address));
            }
            // This runs as soon as the lookups are started, before their addresses arrive.
            mapFragment.fitBoundsIfReady();
        }
    }

    /**
     * Adds the home marker for the property at the given address
     * @param propertyProfile  property the marker belongs to
     * @param icon             marker icon
     * @param address          location of the property, may be null
     */
    private void addHomeMarker(PropertyProfile propertyProfile, Drawable icon, Address address)
    {
        // Unlike the school markers, the home marker refits the bounds as soon as it is placed.
        if (address != null)
        {
            MarkerData markerData = MarkerUtils.createMarker(propertyProfile, "home",
                    new LatLng(address.getLatitude(), address.getLongitude()), icon);
            mapFragment.addMarkerData(markerData);
            mapFragment.fitBoundsIfReady();
        }
    }

    /**
     * Geocodes the property's address and shows it on the map, if the property has details and a profile
     */
    private void showProperty(PropertyComposite propertyComposite)
    {
        // Details and profile must both be present. The profile supplies the coordinates and owns
        // the marker.
        if (propertyComposite != null && propertyComposite.getPropertyDetails() != null
                && propertyComposite.getPropertyProfile() != null)
        {
            Drawable icon = getResources().getDrawable(DrawableResourceIds.bklib_mapmarker_myhome);
            Property property = propertyComposite.getProperty();
            PropertyProfile propertyProfile = propertyComposite.getPropertyProfile();
            GeocodeAddress.getAddress(requireContext(), propertyProfile.getLatitudeId(),
                    propertyProfile.getLongitudeId(),
                    property.getNormalizedPropertyAddress().getFormattedAddress(),
                    property.getNormalizedPropertyAddress().getPostalCode())
                    .observe(getViewLifecycleOwner(), address -> addHomeMarker(propertyProfile, icon, address));
        }
    }

    /**
     * Listener for the navigation button on the toolbar
     * @param view    the navigation button view
     */
    private void navigateUp(View view)
    {
        navController.navigateUp();
    }

    /**
     * Listener for when a school card is clicked in the list
     * @param school    the school that was clicked
     */
    private void onSchoolSelected(School school)
    {
        // This is only registered when the map fragment was found, so mapFragment is not null
        // here.
        mapFragment.focusMarkerByTag(school);
    }

    /**
     * Selects the school belonging to a clicked marker
     * @param marker   marker that may carry a school
     */
    private void onMarkerClicked(com.google.android.gms.maps.model.Marker marker)
    {
        // Only markers tagged with a School react. The selection goes through the view model to
        // schoolIndex, which scrolls the list to that card.
        if (marker.getTag() instanceof School)
        {
            viewModel.selectSchool((School) marker.getTag());
        }
    }

    /**
     * Sets up the view model, the toolbar, the school list and the map
     * @param savedInstanceState    the saved state bundle
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(SchoolsFragmentViewModel.class);
        navController = NavHostFragment.findNavController(this);

        // toolbar and recyclerView are assigned in onCreateView, which must have run before this.
        toolbar.setNavigationOnClickListener(this::navigateUp);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        // true selects the detail card background.
        adapter = new SchoolsAdapter(getContext(), true);
        recyclerView.setAdapter(adapter);
        mapFragment = (MapFragment) getChildFragmentManager()
                .findFragmentById(BklibResourceIds.bklib_map_schools_fragment);
        // Without the map fragment no click listeners are set, so taps on cards and markers do
        // nothing.
        if (mapFragment != null)
        {
            adapter.setOnSchoolClickListener(this::onSchoolSelected);
            mapFragment.setMarkerClickListener(this::onMarkerClicked);
        }
        observeViewModel();
    }

    /**
     * Inflates the layout and looks up the list and the toolbar
     * @param inflater               inflater for the layout
     * @param container              parent of the view
     * @param savedInstanceState     the saved state bundle
     * @return the inflated view
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(LayoutIds.bklib_fragment_market_schools, container, false);
        recyclerView = view.findViewById(BklibResourceIds.bklib_recycler_view);
        toolbar = view.findViewById(BklibResourceIds.bklib_toolbar);
        return view;
    }
}
