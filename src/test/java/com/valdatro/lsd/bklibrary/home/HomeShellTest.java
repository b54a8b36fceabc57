/*
 * Drives the library's home activity after a scripted sign-in and checks four behaviours: the
 * banner cycling between its full, mid and mini views, back leaving the app from the main
 * destination, a bus event signing the user out, and the idle timer doing the same. Each test gets
 * a fresh MainActivity from Harness.signIn, waits for the screen state it needs, then acts and
 * asserts, with the closingScreens rule wrapped around all of them.
 */
package com.valdatro.lsd.bklibrary.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;

import com.ralravia.lsd.testing.Harness;
import com.ralravia.lsd.testing.Screens;
import com.valdatro.lsd.bklibrary.BkLibrary;
import com.valdatro.lsd.bklibrary.BklibResourceIds;
import com.valdatro.lsd.bklibrary.extras.EmptyHolder;
import com.valdatro.lsd.bklibrary.util.LoginPreferences;

import org.junit.Rule;
import org.junit.rules.TestRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Job 1: the library's home shell after sign-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeShellTest {

    /**
     * JUnit applies this rule around every test method in the class.
     */
    @Rule
    public final TestRule screens = Harness.closingScreens();

    @Test
    public void bannerGoesFullMidMiniAndShowsLearnMore() {
        MainActivity home = (MainActivity) Harness.signIn();
        View group = home.findViewById(BklibResourceIds.bklib_msp_group);
        View full = home.findViewById(BklibResourceIds.bklib_msp_full);
        View mid = home.findViewById(BklibResourceIds.bklib_msp_mid);
        // The banner group is not shown at first, so the test waits for it and for the full view's
        // title before tapping anything.
        Screens.waitUntil(() -> group.getVisibility() == View.VISIBLE, HomeViews.WAIT_MS);
        Screens.waitForText(full.findViewById(BklibResourceIds.bklib_title), "We are moving to a new servicing system");

        Screens.tap(full);
        assertEquals(View.GONE, full.getVisibility());
        assertEquals(View.VISIBLE, mid.getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(BklibResourceIds.bklib_button_group).getVisibility());

        Screens.tap(home.findViewById(BklibResourceIds.bklib_learn));
        // The dialog is checked for being showing as well as non-null, because getLatestDialog
        // also returns a dialog that was already dismissed.
        Screens.waitUntilAdvancingClock(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), HomeViews.WAIT_MS);
        Dialog learnMore = ShadowDialog.getLatestDialog();
        Screens.waitForText(learnMore.findViewById(BklibResourceIds.bklib_heading), "About the move");
        learnMore.dismiss();

        // With the learn-more dialog gone, the banner's own dismiss hides the button row, and
        // tapping the mini view brings back the full view with mid hidden, which closes the cycle.
        Screens.tap(home.findViewById(BklibResourceIds.bklib_dismiss));
        assertEquals(View.GONE, home.findViewById(BklibResourceIds.bklib_button_group).getVisibility());
        Screens.tap(home.findViewById(BklibResourceIds.bklib_msp_mini));
        assertEquals(View.VISIBLE, full.getVisibility());
        assertEquals(View.GONE, mid.getVisibility());

        // every environment the app starts in asks for screenshots to be prevented
        assertTrue((home.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
    }

    @Test
    public void backOnTheMainScreenLeavesTheApp() {
        MainActivity home = (MainActivity) Harness.signIn();
        HomeViews.waitForDestination(home, BklibResourceIds.mainFragment);
        // Called on the activity while mainFragment is current, so the press must finish the
        // activity instead of popping a fragment.
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void sessionEndEventSignsOut() {
        MainActivity home = (MainActivity) Harness.signIn();
        HomeViews.waitForDestination(home, BklibResourceIds.mainFragment);
        // An EmptyHolder posted on the library bus ends the session. The inactivity flag must stay
        // false, which tells this sign-out apart from the idle timeout in the next test.
        BkLibrary.getEventBus().post(new EmptyHolder());
        Screens.waitUntil(home::isFinishing, HomeViews.WAIT_MS);
        assertFalse(LoginPreferences.consumeInactivityFlag());
    }

    /** The timer reads System.currentTimeMillis, so its package runs on Robolectric's clock here. */
    @Test
    @Config(instrumentedPackages = "com.valdatro.lsd.bklibrary.main")
    public void twentyIdleMinutesSignOutAndMarkInactivity() {
        MainActivity home = (MainActivity) Harness.signIn();
        HomeViews.waitForDestination(home, BklibResourceIds.mainFragment);
        // The main looper's clock moves 19 minutes and runs every task due in that span, and the
        // activity must still be open. Two more minutes bring the total to 21, past the 20 minutes
        // in the test's name, so the activity finishes with the inactivity flag set.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(19));
        assertFalse(home.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        assertTrue(home.isFinishing());
        assertTrue(LoginPreferences.consumeInactivityFlag());
    }
}
