/*
 * Checks the real launch path without the harness: an activity built to its resumed state shows
 * SplashFragment as the navigation host's primary fragment. Idling Robolectric's paused main
 * looper for the splash delay then moves the graph on to the onboarding destination.
 */
package com.ralravia.lsd.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.ralravia.lsd.splash.SplashFragment;
import com.servicemac.servicing.movement.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherShowsSplashThenOnboarding() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        NavController navController = host.getNavController();
        Fragment shown = host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertNotNull(shown);
        assertEquals(SplashFragment.class, shown.getClass());

        // The delay comes from the splash_screen_delay_ms resource, so the test follows any change
        // to the splash timing. Idling the looper for less time would leave the splash still
        // showing when the destination is checked.
        int delay = activity.getResources().getInteger(R.integer.splash_screen_delay_ms);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(delay));

        assertEquals(R.id.onboardingFragment, navController.getCurrentDestination().getId());
    }
}
