/*
 * Checks that choosing the other property from the My homes list switches the home screen to it.
 * The test signs in and waits for the first property's address on the home screen, then opens the
 * list from the address button and checks that both homes are listed. It taps the other home and
 * then waits on the main screen for the new address and its loan. Each step waits for the screen
 * state the previous step produced before acting on it.
 */
package com.valdatro.lsd.bklibrary.properties;

import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.widget.TextView;

import com.ralravia.lsd.testing.Harness;
import com.ralravia.lsd.testing.Screens;
import com.valdatro.lsd.bklibrary.BklibResourceIds;
import com.valdatro.lsd.bklibrary.home.HomeViews;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 4: switching the selected property from My homes. */
@RunWith(RobolectricTestRunner.class)
public class MyHomesTest {

    @Test
    public void pickingTheOtherHomeSwitchesTheHomeScreen() {
        Activity home = Harness.signIn();
        TextView address = home.findViewById(BklibResourceIds.bklib_address_label);
        // Waiting for the first home's address before opening the list means the label's later
        // change can only come from the pick.
        Screens.waitUntil(() -> address.getText().toString().startsWith("1420 Maple Ridge Dr"), HomeViews.WAIT_MS);

        Screens.tap(home.findViewById(BklibResourceIds.bklib_address_button));
        HomeViews.waitForDestination(home, BklibResourceIds.myHomesFragment);
        // one row per distinct address, sorted by address line
        TextView other = HomeViews.waitForText(home, "88 Harbor View Ln\nWilmington, NC 28401");
        HomeViews.waitForText(home, "1420 Maple Ridge Dr\nColumbus, OH 43215");
        // The tap goes to the label's parent, the row view, rather than to the text view itself.
        Screens.tap((android.view.View) other.getParent());

        HomeViews.waitForDestination(home, BklibResourceIds.mainFragment);
        // The label is looked up again after returning to the main screen instead of reusing the
        // earlier reference, which may belong to the replaced screen.
        TextView label = home.findViewById(BklibResourceIds.bklib_address_label);
        Screens.waitUntil(() -> label.getText().toString().startsWith("88 Harbor View Ln"), HomeViews.WAIT_MS);
        // the dashboard shows the loan of the picked home in place of the first home's
        HomeViews.waitForText(home, "Loan ending 4321");
        // This runs only after the new loan text has appeared, so a null result means the first
        // home's loan is gone rather than not yet drawn.
        assertNull(HomeViews.findText(home.getWindow().getDecorView(), "Loan ending 4567"));
    }
}
