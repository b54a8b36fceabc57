package com.valdatro.lsd.bklibrary.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.ralravia.lsd.testing.Harness;
import com.ralravia.lsd.testing.Screens;
import com.valdatro.lsd.bklibrary.BkLibrary;
import com.valdatro.lsd.bklibrary.BklibResourceIds;
import com.valdatro.lsd.bklibrary.extras.EmptyHolder;
import com.valdatro.lsd.bklibrary.util.LoginPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowView;

import java.time.Duration;

/** Job 1: the library's home shell after sign-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeShellTest {

    @Test
    public void bannerGoesFullMidMiniAndShowsLearnMore() {
        MainActivity home = (MainActivity) Harness.signIn();
        View group = home.findViewById(BklibResourceIds.bklib_msp_group);
        View full = home.findViewById(BklibResourceIds.bklib_msp_full);
        View mid = home.findViewById(BklibResourceIds.bklib_msp_mid);
        Screens.waitUntil(() -> group.getVisibility() == View.VISIBLE, HomeViews.WAIT_MS);
        TextView title = full.findViewById(BklibResourceIds.bklib_title);
        assertEquals("We are moving to a new servicing system", title.getText().toString());

        ShadowView.clickOn(full);
        assertEquals(View.GONE, full.getVisibility());
        assertEquals(View.VISIBLE, mid.getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(BklibResourceIds.bklib_button_group).getVisibility());

        ShadowView.clickOn(home.findViewById(BklibResourceIds.bklib_learn));
        shadowOf(Looper.getMainLooper()).idle();
        Dialog learnMore = ShadowDialog.getLatestDialog();
        assertEquals("About the move", ((TextView) learnMore.findViewById(BklibResourceIds.bklib_heading)).getText().toString());
        learnMore.dismiss();

        ShadowView.clickOn(home.findViewById(BklibResourceIds.bklib_dismiss));
        assertEquals(View.GONE, home.findViewById(BklibResourceIds.bklib_button_group).getVisibility());
        ShadowView.clickOn(home.findViewById(BklibResourceIds.bklib_msp_mini));
        assertEquals(View.VISIBLE, full.getVisibility());
        assertEquals(View.GONE, mid.getVisibility());

        boolean secure = (home.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0;
        assertEquals(BkLibrary.isSecureWindowEnabled(), secure);
    }

    @Test
    public void backOnTheMainScreenLeavesTheApp() {
        MainActivity home = (MainActivity) Harness.signIn();
        HomeViews.waitForDestination(home, BklibResourceIds.mainFragment);
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void sessionEndEventSignsOut() {
        MainActivity home = (MainActivity) Harness.signIn();
        HomeViews.waitForDestination(home, BklibResourceIds.mainFragment);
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
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(19));
        assertFalse(home.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        assertTrue(home.isFinishing());
        assertTrue(LoginPreferences.consumeInactivityFlag());
    }
}
