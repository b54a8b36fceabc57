package com.valdatro.lsd.bklibrary.market;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.location.Address;
import android.location.Geocoder;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.zzx;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ralravia.lsd.testing.AppScreens;
import com.ralravia.lsd.testing.Harness;
import com.ralravia.lsd.testing.Screens;
import com.valdatro.lsd.bklibrary.BklibResourceIds;
import com.valdatro.lsd.bklibrary.map.MapFragment;
import com.valdatro.lsd.bklibrary.market.comparables.ComparablesFragment;
import com.valdatro.lsd.bklibrary.market.marketsales.TransactionHistoryFragment;
import com.valdatro.lsd.bklibrary.market.schools.SchoolsFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import stubs.server.StandInServer;

/**
 * The neighbourhood job: the market screen's cards from the server's property data, the
 * comparable-sales and schools maps with their card lists, and the transaction history.
 * Google Maps does not start under Robolectric, so its two factories the screens use stand in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi",
        shadows = {MarketJobsTest.BitmapDescriptorStandIn.class, MarketJobsTest.GeocoderStandIn.class, MarketJobsTest.MarkerStandIn.class},
        instrumentedPackages = "com.google.android.gms.maps.model")
public class MarketJobsTest {

    // JUnit applies the rule Harness.closingScreens returns around every test method in this
    // class.
    @Rule
    public final TestRule screens = Harness.closingScreens();

    /** Play services maps is not initialised under Robolectric: marker icons are made from the bitmap alone. */
    @Implements(BitmapDescriptorFactory.class)
    public static class BitmapDescriptorStandIn {
        /**
         * Wraps the bitmap itself in an ObjectWrapper and builds the descriptor from that, so code
         * that sets marker icons gets a non-null descriptor.
         */
        @Implementation
        protected static BitmapDescriptor fromBitmap(Bitmap image) {
            return new BitmapDescriptor(ObjectWrapper.wrap(image));
        }
    }

    /** The network geocoder: every address resolves to a point near the seeded home. */
    @Implements(Geocoder.class)
    public static class GeocoderStandIn {
        /**
         * Reports a geocoder as available, so callers that check isPresent before geocoding go on
         * to call getFromLocationName.
         */
        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        /**
         * Answers at once on the calling thread with exactly one address and ignores max and the
         * bounding box. Java's remainder keeps the hash's sign, so the offset lies between -0.0099
         * and 0.0099 and is added to both coordinates. For example, a remainder of 42 gives
         * latitude 39.9642 and longitude -82.9858. The same name always lands on the same point.
         */
        @Implementation
        protected void getFromLocationName(String name, int max, double lowerLeftLatitude, double lowerLeftLongitude,
                                           double upperRightLatitude, double upperRightLongitude,
                                           Geocoder.GeocodeListener listener) {
            Address address = new Address(Locale.US);
            address.setLatitude(39.96 + (name.hashCode() % 100) / 10000.0);
            address.setLongitude(-82.99 + (name.hashCode() % 100) / 10000.0);
            listener.onGeocode(Collections.singletonList(address));
        }
    }

    /** The map makes no markers under Robolectric: the marker it hands to a tap holds just its tag. */
    @Implements(Marker.class)
    public static class MarkerStandIn {
        private Object tag;

        /**
         * Does nothing in place of the real constructor, so new Marker(null) in
         * tappingASaleMarkerKeepsOneMarkerPerSale never touches the delegate.
         */
        @Implementation
        protected void __constructor__(zzx delegate) {
        }

        @Implementation
        protected Object getTag() {
            return tag;
        }

        @Implementation
        protected void setTag(Object tag) {
            this.tag = tag;
        }
    }

    // The steps run in a fixed order: the cards, then the comparables, back, then schools, back,
    // then history. After each back press, market is looked up again from the MarketFragment
    // rather than reused, since the old view reference need not be the one now shown.
    @Test
    public void neighbourhoodCardsMapsAndTransactionHistory() throws Exception {
        FragmentActivity home = (FragmentActivity) Harness.signIn();
        View market = openMarket(home);

        // area figures, the nearest sale, demographics, schools and the home's own sales
        waitText(market, BklibResourceIds.bklib_sqft_value, "2,050");
        // Only the square footage above is waited for; these assertions read their fields at once,
        // so they count on the other cards being filled by the time it shows.
        assertEquals("1994", text(market, BklibResourceIds.bklib_year_value));
        assertEquals("1388 Maple Ridge Dr", text(market, BklibResourceIds.bklib_address));
        assertEquals("$424,360", text(market, BklibResourceIds.bklib_purchase_amount));
        assertEquals("$78,400", text(market, BklibResourceIds.bklib_median_income));
        assertEquals("36 years", text(market, BklibResourceIds.bklib_median_age));
        assertEquals("3 schools nearby", text(market, BklibResourceIds.bklib_count));
        assertEquals("Public: K - Grade 5", text(market, BklibResourceIds.bklib_schoolDescriptor));
        RecyclerView sales = market.findViewById(BklibResourceIds.bklib_sales_list);
        // Two rows, one for each of the home's seeded sales.
        assertEquals(2, sales.getAdapter().getItemCount());

        AppScreens.tap(market.findViewById(BklibResourceIds.bklib_market_comps_button));
        ComparablesFragment comps = AppScreens.waitFor(home, ComparablesFragment.class);
        RecyclerView compCards = comps.requireView().findViewById(BklibResourceIds.bklib_recycler_view);
        // Three cards, one per comparable sale. The map wait below expects those three markers
        // plus one for the home.
        Screens.waitUntilAdvancingClock(() -> compCards.getAdapter().getItemCount() == 3, AppScreens.WAIT_MS);
        MapFragment compsMap = (MapFragment) comps.getChildFragmentManager().findFragmentById(BklibResourceIds.bklib_map_comps_fragment);
        // one marker per sale, placed by its coordinates, and one for the home
        Screens.waitUntilAdvancingClock(() -> markers(compsMap) == 4, AppScreens.WAIT_MS);

        // Back pops the comparables screen and returns to the market screen.
        home.onBackPressed();
        market = AppScreens.waitFor(home, MarketFragment.class).requireView();
        AppScreens.tap(market.findViewById(BklibResourceIds.bklib_market_schools_button));
        SchoolsFragment schools = AppScreens.waitFor(home, SchoolsFragment.class);
        RecyclerView schoolCards = schools.requireView().findViewById(BklibResourceIds.bklib_recycler_view);
        Screens.waitUntilAdvancingClock(() -> schoolCards.getAdapter().getItemCount() == 3, AppScreens.WAIT_MS);
        MapFragment schoolsMap = (MapFragment) schools.getChildFragmentManager().findFragmentById(BklibResourceIds.bklib_map_schools_fragment);
        // the schools are placed by geocoding their addresses
        Screens.waitUntilAdvancingClock(() -> markers(schoolsMap) == 4, AppScreens.WAIT_MS);

        home.onBackPressed();
        market = AppScreens.waitFor(home, MarketFragment.class).requireView();
        AppScreens.tap(market.findViewById(BklibResourceIds.bklib_historical_activity_button));
        View history = AppScreens.waitFor(home, TransactionHistoryFragment.class).requireView();
        TabLayout tabs = history.findViewById(BklibResourceIds.bklib_sliding_tabs);
        assertEquals("All", tabs.getTabAt(0).getText().toString());
        // Tapping the tab's own view selects it as a user's tap would; the next line checks that
        // the selected tab is now "Sales".
        AppScreens.tap(tabs.getTabAt(1).view);
        assertEquals("Sales", tabs.getTabAt(tabs.getSelectedTabPosition()).getText().toString());
        androidx.viewpager.widget.ViewPager pager = history.findViewById(BklibResourceIds.bklib_view_pager);
        // Asks the pager's adapter for the item at the current page and casts it to a Fragment, to
        // reach the sales page's view.
        View salesPage = ((androidx.fragment.app.Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem())).requireView();
        RecyclerView rows = salesPage.findViewById(BklibResourceIds.bklib_recycler_view);
        // Waits for two laid-out rows; the first is the $350,000 sale.
        Screens.waitUntilAdvancingClock(() -> rows.getChildCount() == 2, AppScreens.WAIT_MS);
        TextView type = rows.getChildAt(0).findViewById(BklibResourceIds.bklib_type);
        assertEquals("Sale", type.getText().toString());
        assertEquals("$350,000", ((TextView) rows.getChildAt(0).findViewById(BklibResourceIds.bklib_amount)).getText().toString());
        View details = rows.getChildAt(0).findViewById(BklibResourceIds.bklib_additional_info_parent);
        // The row's details start hidden; tapping the row must make them shown, which is waited
        // for because the change goes through layout.
        assertEquals(View.GONE, details.getVisibility());
        AppScreens.tap(rows.getChildAt(0));
        Screens.waitUntilAdvancingClock(() -> rows.getChildAt(0).findViewById(BklibResourceIds.bklib_additional_info_parent).isShown(),
                AppScreens.WAIT_MS);
    }

    @Test
    public void lastSalesAreTheNewestThree() throws Exception {
        // the home's two seeded sales (the newest $350,000) and two older ones
        Field db = StandInServer.class.getDeclaredField("db");
        db.setAccessible(true);
        JsonArray history = ((JsonObject) db.get(Harness.server())).getAsJsonObject("LoanData")
                .getAsJsonObject("1001234567").getAsJsonArray("SalesHistory");
        // Each added sale is a deep copy of the second seeded sale, so its other fields match. It
        // gets a new identifier (2005 gives 20050101, 2009 gives 20090101), a January 1 date in
        // that year and a price of 150000. The history then holds four sales.
        for (int year : new int[]{2005, 2009}) {
            JsonObject older = history.get(1).getAsJsonObject().deepCopy();
            older.addProperty("RecordingTransactionIdentifier", year * 10000 + 101);
            older.addProperty("RecordingDate", year + "-01-01");
            older.addProperty("SalesPriceAmount", "150000");
            history.add(older);
        }
        // Signing in happens only after the edit, so the market screen loads the four-sale
        // history.
        View market = openMarket((FragmentActivity) Harness.signIn());
        RecyclerView rows = market.findViewById(BklibResourceIds.bklib_sales_list);
        // Four sales exist but exactly three rows are expected. The newest, $350,000 sale is in
        // the last row, so the rows run oldest to newest.
        Screens.waitUntilAdvancingClock(() -> rows.getChildCount() == 3, AppScreens.WAIT_MS);
        assertEquals("$350,000", text(rows.getChildAt(2), BklibResourceIds.bklib_sold_price));
    }

    @Test
    public void tappingASaleMarkerKeepsOneMarkerPerSale() {
        FragmentActivity home = (FragmentActivity) Harness.signIn();
        AppScreens.tap(openMarket(home).findViewById(BklibResourceIds.bklib_market_comps_button));
        ComparablesFragment comps = AppScreens.waitFor(home, ComparablesFragment.class);
        RecyclerView cards = comps.requireView().findViewById(BklibResourceIds.bklib_recycler_view);
        MapFragment map = (MapFragment) comps.getChildFragmentManager().findFragmentById(BklibResourceIds.bklib_map_comps_fragment);
        // Waits for both a laid-out card and the four markers, since the next step reads the first
        // card's tag.
        Screens.waitUntilAdvancingClock(() -> cards.getChildCount() > 0 && markers(map) == 4, AppScreens.WAIT_MS);
        // the map hands the tapped marker of the first card's sale to its listener
        Marker tapped = new Marker(null);
        tapped.setTag(cards.getChildAt(0).getTag());
        map.onMarkerClick(tapped);
        // Waits for the card list to settle after the tap before counting. The exact count of 4
        // then fails if the click added markers without dropping the old ones.
        Screens.waitUntilAdvancingClock(() -> cards.getScrollState() == RecyclerView.SCROLL_STATE_IDLE && cards.isShown()
                && markers(map) >= 4,
                AppScreens.WAIT_MS);
        assertEquals(4, markers(map));
    }

    // Waits until the home screen's market button is actually shown before tapping it, then
    // returns the view of the MarketFragment the tap opens.
    private static View openMarket(FragmentActivity home) {
        Screens.waitUntilAdvancingClock(() -> {
            View button = home.findViewById(BklibResourceIds.vklib_view_market_button);
            return button != null && button.isShown();
        }, AppScreens.WAIT_MS);
        AppScreens.tap(home.findViewById(BklibResourceIds.vklib_view_market_button));
        return AppScreens.waitFor(home, MarketFragment.class).requireView();
    }

    // Fails the test with an AssertionError if the private markers field is missing or cannot be
    // read; the field is taken to be a List.
    private static int markers(MapFragment map) {
        // the map itself never draws under Robolectric; its marker data is what the screen made
        try {
            Field markers = MapFragment.class.getDeclaredField("markers");
            markers.setAccessible(true);
            return ((List<?>) markers.get(map)).size();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    // Assumes the id exists under root and is a TextView; a missing view throws instead of
    // returning empty text.
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    // If the clock-advancing wait times out, its AssertionError is caught and assertEquals runs
    // again, so the failure reports the expected and actual text rather than only a timeout.
    private static void waitText(View root, int id, String expected) {
        TextView view = root.findViewById(id);
        try {
            Screens.waitUntilAdvancingClock(() -> expected.contentEquals(view.getText()), AppScreens.WAIT_MS);
        } catch (AssertionError e) {
            assertEquals(expected, view.getText().toString());
        }
    }
}
