package com.ralravia.lsd.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.ralravia.lsd.login.LoginFragment;
import com.ralravia.lsd.register.borrowerinfo.BorrowerInfoFragment;
import com.ralravia.lsd.testing.AppScreens;
import com.ralravia.lsd.testing.Harness;
import com.ralravia.lsd.testing.Screens;
import com.ralravia.lsd.util.AppPreferences;
import com.ralravia.lsd.views.TermsDialogFragment;
import com.servicemac.servicing.movement.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The start: the splash routes to onboarding, or on to login for a user who signed in before;
 * onboarding shows the configured pages and leads to sign-in and registration.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class OnboardingTest {

    @Test
    public void firstStartShowsTheConfiguredPagesThenSignIn() {
        FragmentActivity app = (FragmentActivity) Harness.launchApp().get();
        AppScreens.waitFor(app, OnboardingFragment.class);
        ViewPager pager = AppScreens.view(app, R.id.onboarding_viewpager);
        Screens.waitUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > 0, AppScreens.WAIT_MS);

        assertEquals(3, pager.getAdapter().getCount());
        TextView title = (TextView) ((android.view.ViewGroup) pager.getChildAt(0)).getChildAt(0);
        assertEquals("Your mortgage at a glance", title.getText().toString());
        assertEquals(View.VISIBLE, AppScreens.view(app, R.id.register_button).getVisibility());
        assertEquals(View.GONE, AppScreens.view(app, R.id.overlay).getVisibility());

        AppScreens.tap(app, R.id.login_button);
        AppScreens.waitFor(app, LoginFragment.class);
    }

    @Test
    public void returningUserGoesThroughOnboardingOnToLogin() {
        AppPreferences.setLoggedIn(true);
        FragmentActivity app = (FragmentActivity) Harness.launchApp().get();

        AppScreens.waitFor(app, LoginFragment.class);
        app.onBackPressed();
        AppScreens.waitFor(app, OnboardingFragment.class);
    }

    @Test
    public void registerAsksForTheTermsFirst() {
        FragmentActivity app = (FragmentActivity) Harness.launchApp().get();
        AppScreens.waitFor(app, OnboardingFragment.class);
        Screens.waitUntil(() -> AppScreens.view(app, R.id.register_button).getVisibility() == View.VISIBLE, AppScreens.WAIT_MS);

        AppScreens.tap(app, R.id.register_button);
        TermsDialogFragment terms = AppScreens.waitForDialog(app, TermsDialogFragment.class);
        assertTrue(AppScreens.text(terms).contains("How we use your data"));
        AppScreens.tapButton(terms, "Accept");

        AppScreens.waitFor(app, BorrowerInfoFragment.class);
        assertTrue(AppPreferences.isTermsAccepted() && AppPreferences.isDataUseAccepted());
    }
}
