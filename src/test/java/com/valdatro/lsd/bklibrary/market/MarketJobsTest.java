package com.valdatro.lsd.bklibrary.market;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.ralravia.lsd.testing.AppScreens;
import com.ralravia.lsd.testing.Harness;
import com.ralravia.lsd.testing.Screens;
import com.valdatro.lsd.bklibrary.BklibResourceIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = {MarketJobsTest.BitmapDescriptorStandIn.class, MarketJobsTest.GeocoderStandIn.class},
        instrumentedPackages = "com.google.android.gms.maps.model")
public class MarketJobsTest {
    /** Play services maps is not initialised under Robolectric; marker icons are built from the bitmap alone. */
    @org.robolectric.annotation.Implements(com.google.android.gms.maps.model.BitmapDescriptorFactory.class)
    public static class BitmapDescriptorStandIn {
        @org.robolectric.annotation.Implementation
        protected static com.google.android.gms.maps.model.BitmapDescriptor fromBitmap(android.graphics.Bitmap image) {
            return new com.google.android.gms.maps.model.BitmapDescriptor(com.google.android.gms.dynamic.ObjectWrapper.wrap(image));
        }
    }
    /** The network geocoder: every address resolves to a point near the seeded home. */
    @org.robolectric.annotation.Implements(android.location.Geocoder.class)
    public static class GeocoderStandIn {
        @org.robolectric.annotation.Implementation
        protected static boolean isPresent() { return true; }
        @org.robolectric.annotation.Implementation
        protected void getFromLocationName(String name, int max, double lowerLeftLatitude, double lowerLeftLongitude,
                double upperRightLatitude, double upperRightLongitude, android.location.Geocoder.GeocodeListener listener) {
            android.location.Address a = new android.location.Address(java.util.Locale.US);
            a.setLatitude(39.96 + (name.hashCode() % 100) / 10000.0);
            a.setLongitude(-82.99 + (name.hashCode() % 100) / 10000.0);
            listener.onGeocode(java.util.Collections.singletonList(a));
        }
    }
    static void dump(View v, String ind) {
        String id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "";
        String t = v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : "";
        if (v.getVisibility() != View.VISIBLE) { System.out.println(ind + v.getClass().getSimpleName() + " " + id + " GONE/INV"); return; }
        System.out.println(ind + v.getClass().getSimpleName() + " " + id + t);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + " ");
    }
    static void settle(long ms) { try { Screens.waitUntilAdvancingClock(() -> false, ms); } catch (AssertionError e) { } }

    @Test
    public void explore() throws Exception {
        FragmentActivity home = (FragmentActivity) Harness.signIn();
        Screens.waitUntilAdvancingClock(() -> {
            View b = home.findViewById(BklibResourceIds.vklib_view_market_button);
            return b != null && b.isShown();
        }, 30000);
        AppScreens.tap(home.findViewById(BklibResourceIds.vklib_view_market_button));
        MarketFragment m = AppScreens.waitFor(home, MarketFragment.class);
        settle(8000);
        dump(m.requireView(), "");
        Screens.capture(home, "mk-market");
        AppScreens.tap(m.requireView().findViewById(BklibResourceIds.bklib_market_comps_button));
        com.valdatro.lsd.bklibrary.market.comparables.ComparablesFragment c = AppScreens.waitFor(home, com.valdatro.lsd.bklibrary.market.comparables.ComparablesFragment.class);
        settle(5000);
        dump(c.requireView(), "");
        Screens.capture(home, "mk-comps");
        com.valdatro.lsd.bklibrary.map.MapFragment map = (com.valdatro.lsd.bklibrary.map.MapFragment) c.getChildFragmentManager().findFragmentById(BklibResourceIds.bklib_map_comps_fragment);
        java.lang.reflect.Field mf = map.getClass().getDeclaredField("markers"); mf.setAccessible(true);
        System.out.println("MARKERS " + ((java.util.List<?>) mf.get(map)).size());
        home.onBackPressed();
        MarketFragment m2 = AppScreens.waitFor(home, MarketFragment.class);
        AppScreens.tap(m2.requireView().findViewById(BklibResourceIds.bklib_market_schools_button));
        com.valdatro.lsd.bklibrary.market.schools.SchoolsFragment sf = AppScreens.waitFor(home, com.valdatro.lsd.bklibrary.market.schools.SchoolsFragment.class);
        settle(5000);
        dump(sf.requireView(), "");
        com.valdatro.lsd.bklibrary.map.MapFragment map2 = (com.valdatro.lsd.bklibrary.map.MapFragment) sf.getChildFragmentManager().findFragmentById(BklibResourceIds.bklib_map_schools_fragment);
        System.out.println("SCHOOL MARKERS " + ((java.util.List<?>) mf.get(map2)).size());
        home.onBackPressed();
        MarketFragment m3 = AppScreens.waitFor(home, MarketFragment.class);
        AppScreens.tap(m3.requireView().findViewById(BklibResourceIds.bklib_historical_activity_button));
        com.valdatro.lsd.bklibrary.market.marketsales.TransactionHistoryFragment th = AppScreens.waitFor(home, com.valdatro.lsd.bklibrary.market.marketsales.TransactionHistoryFragment.class);
        settle(5000);
        dump(th.requireView(), "");
        Screens.capture(home, "mk-history");
    }
}
