/*
 * Shows the loan's comparable sales as a horizontal card list paired with a map of markers, and
 * keeps the two in step. The ComparablesViewModel supplies the city title, the sales list, the
 * visibility flag and the property. The fragment geocodes the home and each sale asynchronously
 * and adds a marker when an address arrives. Tapping a card focuses its marker on the map, and
 * tapping a sale marker selects that sale in the view model, which scrolls the list to its card.
 * onCreateView provides the views; the view model, map fragment and observers are set up
 * afterwards in onActivityCreated.
 */
package com.valdatro.lsd.bklibrary.market.comparables;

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
import com.valdatro.lsd.bklibrary.StringResources;
import com.valdatro.lsd.bklibrary.main.BaseNavFragment;
import com.valdatro.lsd.bklibrary.map.MapFragment;
import com.valdatro.lsd.bklibrary.map.MapState;
import com.valdatro.lsd.bklibrary.map.MarkerData;
import com.valdatro.lsd.bklibrary.map.MarkerUtils;
import com.valdatro.lsd.bklibrary.model.closed.property.GeocodeAddress;
import com.valdatro.lsd.bklibrary.model.closed.property.Property;
import com.valdatro.lsd.bklibrary.model.closed.property.PropertyComposite;
import com.valdatro.lsd.bklibrary.model.closed.property.comparablesales.ComparableSale;
import com.valdatro.lsd.bklibrary.model.closed.property.propertycharacteristics.PropertyProfile;
import com.valdatro.lsd.bklibrary.util.IntentKeys;
import com.valdatro.lsd.bklibrary.util.LoanFormatUtils;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import java.util.List;

public class ComparablesFragment extends BaseNavFragment {

    private ComparablesViewModel viewModel;
    private NavController navController;
    private Toolbar toolbar;
    private MapFragment mapFragment;
    private RecyclerView recyclerView;

    /**
     * Passed into the MapState handed to the map fragment along with the loan id.
     */
    private int markerColor = ColorResources.gunmetal;

    private ComparablesAdapter adapter;

    /**
     * All observers use the view lifecycle owner, so they stop when the view is destroyed.
     */
    private void observeViewModel() {
        viewModel.cityName.observe(getViewLifecycleOwner(), this::onTitleChanged);
        viewModel.getLoanId().observe(getViewLifecycleOwner(), this::onAddressChanged);
        viewModel.selectedSaleIndex.observe(getViewLifecycleOwner(), this::scrollToSale);
        viewModel.salesVisible.observe(getViewLifecycleOwner(), this::updateSaleMarkers);
        viewModel.propertyComposite.observe(getViewLifecycleOwner(), this::onPropertyChanged);
    }

    private void onTitleChanged(String title) {
        if (title != null) {
            toolbar.setTitle(title);
        }
    }

    /**
     * Builds fresh arguments each time the loan id changes; nothing happens while the map fragment
     * is absent or the id is null.
     */
    private void onAddressChanged(String loanId) {
        if (mapFragment != null && loanId != null) {
            Bundle args = new Bundle();
            args.putString(IntentKeys.LOAN_ID, loanId);
            MapState mapState = new MapState(true, markerColor);
            args.putParcelable(IntentKeys.MAP_STATE, mapState);
            mapFragment.setArguments(args);
        }
    }

    private void scrollToSale(Integer saleIndex) {
        // findSaleIndex yields -1 for a sale not in the list and null when nothing is selected,
        // and both are skipped here.
        if (saleIndex != null && saleIndex >= 0) {
            recyclerView.smoothScrollToPosition(saleIndex);
        }
    }

    private void addSaleMarker(ComparableSale comparableSale, String label, Drawable drawableMarker,
                               Address address) {
        // Geocoding can return no address, and such a sale simply gets no marker.
        if (address == null) {
            return;
        }
        LatLng latLng = new LatLng(address.getLatitude(), address.getLongitude());
        MarkerData markerData = MarkerUtils.createMarker(comparableSale, label, latLng, drawableMarker);
        mapFragment.addMarkerData(markerData);

    }

    /**
     * Replaces the sale markers with one for every sale each time salesVisible is set; the home
     * marker stays. The flag picks the label: the compact price when true, the generic comps label
     * otherwise.
     */
    private void updateSaleMarkers(Boolean showPrice) {
        // The flag only triggers the rebuild; the list itself is read from the view model's
        // current value, so a null list leaves cards and markers untouched.
        List<ComparableSale> sales = viewModel.comparableSales.getValue();
        if (sales != null) {
            adapter.setSales(sales);
            // Clears the markers added for ComparableSale before adding new ones, so repeated
            // emissions do not stack duplicate pins.
            mapFragment.removeMarkerData(ComparableSale.class);
            Drawable drawableMarker = getResources().getDrawable(DrawableResourceIds.bklib_ico_pinsbadge_blue);
            for(ComparableSale sale : sales) {
                String label = showPrice
                        ? LoanFormatUtils.formatCompactCurrency(sale.getPurchasePriceValue())
                        : getString(StringResources.bklib_market_comps_label);
                // The label is drawn on a transparent background and combined with the blue badge
                // pin into one marker image.
                Drawable drawable = MarkerUtils.combineDrawables(
                        MarkerUtils.createMarkerIcon(getContext(), label, BklibStyle.bklibSubheadingAlt, null,
                                new ColorDrawable(Color.TRANSPARENT)), drawableMarker);
                // Each sale starts its own geocode lookup, and its marker is added whenever that
                // LiveData delivers, which may be after this loop has finished.
                GeocodeAddress.getAddress(requireContext(),
                        sale.getLatitudeIdentifier(), sale.getLongitudeIdentifier(),
                        sale.getGeocodeAddress(), sale.getPostalCode()
                ).observe(getViewLifecycleOwner(), address -> addSaleMarker(sale, label, drawable, address));
            }
            // Called once after the loop; markers added later by the geocode observers do not
            // refit the bounds themselves, unlike the home marker.
            mapFragment.fitBoundsIfReady();
        }
    }

    private void addHomeMarker(PropertyProfile propertyProfile, Drawable drawableMarker,
                               Address address) {
        if (address == null) {
            return;
        }
        LatLng latLng = new LatLng(address.getLatitude(), address.getLongitude());
        MarkerData markerData = MarkerUtils.createMarker(propertyProfile, "home", latLng, drawableMarker);
        mapFragment.addMarkerData(markerData);
        // Refits the map after the home marker is placed, since the lookup finishes at an unknown
        // time.
        mapFragment.fitBoundsIfReady();
    }

    private void onPropertyChanged(PropertyComposite propertyComposite) {
        // Waits until both property details and the profile are present; earlier emissions are
        // ignored.
        if (propertyComposite == null || propertyComposite.getPropertyDetails() == null ||
                propertyComposite.getPropertyProfile() == null) {
            return;
        }
        Drawable drawableMarker = getResources().getDrawable(DrawableResourceIds.bklib_mapmarker_myhome);
        Property property = propertyComposite.getProperty();
        PropertyProfile propertyProfile = propertyComposite.getPropertyProfile();
        // The home position is looked up from the profile's coordinate ids plus the normalized
        // address and postal code, and the home marker is added when the address arrives.
        GeocodeAddress.getAddress(requireContext(),
                propertyProfile.getLatitudeId(), propertyProfile.getLongitudeId(),
                property.getNormalizedPropertyAddress().getFormattedAddress(),
                property.getNormalizedPropertyAddress().getPostalCode()
        ).observe(getViewLifecycleOwner(), address -> addHomeMarker(propertyProfile, drawableMarker, address));
    }

    private void onNavigateUp(View view) {
        navController.navigateUp();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState){
        super.onActivityCreated(savedInstanceState);

        // Scoped to this fragment, so the view model lives as long as the fragment and not just
        // its view.
        viewModel = new ViewModelProvider(this).get(ComparablesViewModel.class);

        navController = NavHostFragment.findNavController(this);

        toolbar.setNavigationOnClickListener(this::onNavigateUp);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL,
                false));
        adapter = new ComparablesAdapter(getContext(), true);
        recyclerView.setAdapter(adapter);
        // The map is a child fragment in the inflated layout; the click links between cards and
        // markers are wired only when it is found.
        mapFragment = (MapFragment) getChildFragmentManager().findFragmentById(BklibResourceIds.bklib_map_comps_fragment);
        if (mapFragment != null) {
            adapter.setOnSaleClickListener(this::onSaleSelected);
            mapFragment.setMarkerClickListener(this::onMarkerClicked);
        }
        // Observers are attached last so that the adapter, toolbar and map fragment they update
        // are already set.
        observeViewModel();
    }

    private void onSaleSelected(ComparableSale sale) {
        // Card taps focus the marker whose tag is the same sale object.
        mapFragment.focusMarkerByTag(sale);
    }

    /**
     * Only markers whose getTag() is a ComparableSale select a card; all other markers are ignored.
     */
    private void onMarkerClicked(Marker marker) {
        if (marker.getTag() instanceof ComparableSale) {
            viewModel.selectSale((ComparableSale) marker.getTag());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(LayoutIds.bklib_fragment_market_comps, container, false);
        recyclerView = view.findViewById(BklibResourceIds.bklib_recycler_view);
        toolbar = view.findViewById(BklibResourceIds.bklib_toolbar);
        return view;
    }
}
