/*
 * Each test starts the app through Harness, whose fake server serves the feature payloads given to
 * putFeature, and then drives the screens with AppScreens' waits and taps. The cases cover four
 * paths: the onboarding pages built from an APP_HOME payload, a stored logged-in flag that routes
 * on to login, the forced-update dialog driven by a MOBILEMGMT payload, and the terms dialog that
 * has to be accepted before registration. In every test the features are put before launchApp, so
 * the server holds them from the app's first request.
 */
package com.ralravia.lsd.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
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
import com.valdatro.lsd.bklibrary.dialog.AlertDialogFragment;

import org.junit.Rule;
import org.junit.rules.TestRule;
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

    @Rule
    public final TestRule screens = Harness.closingScreens();

    @Test
    public void firstStartShowsTheConfiguredPagesThenSignIn() {
        // The payload holds two ONBOARDING_n entries, each with a TITLE and a SECTION. The pager
        // is therefore expected to have exactly two pages, with the first TITLE on the first page.
        Harness.server().putFeature("APP_HOME", "{\"content\": {"
                + "\"ONBOARDING_1\": {\"TITLE\": \"Your mortgage at a glance\", \"SECTION\": \"Balance and payments in one place.\"},"
                + "\"ONBOARDING_2\": {\"TITLE\": \"Pay your way\", \"SECTION\": \"Pay once or set up AutoPay.\"}}}");
        FragmentActivity app = (FragmentActivity) Harness.launchApp().get();
        AppScreens.waitFor(app, OnboardingFragment.class);
        ViewPager pager = AppScreens.view(app, R.id.onboarding_viewpager);
        // The adapter may still be null or empty right after the screen appears, so the count is
        // polled until it is above zero before it is asserted.
        Screens.waitUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > 0, AppScreens.WAIT_MS);

        assertEquals(2, pager.getAdapter().getCount());
        // The title is reached by position: it is taken to be the first child of the pager's first
        // page. Reordering that page's layout breaks this line.
        TextView title = (TextView) ((ViewGroup) pager.getChildAt(0)).getChildAt(0);
        Screens.waitForText(title, "Your mortgage at a glance");
        assertEquals(View.VISIBLE, AppScreens.view(app, R.id.register_button).getVisibility());
        assertEquals(View.GONE, AppScreens.view(app, R.id.overlay).getVisibility());

        AppScreens.tap(app, R.id.login_button);
        AppScreens.waitFor(app, LoginFragment.class);
    }

    @Test
    public void returningUserGoesThroughOnboardingOnToLogin() {
        // Setting the flag before launch is what sends the splash on to login. Pressing back from
        // login must then reach onboarding, which shows that onboarding stays on the back stack
        // beneath login.
        AppPreferences.setLoggedIn(true);
        FragmentActivity app = (FragmentActivity) Harness.launchApp().get();

        AppScreens.waitFor(app, LoginFragment.class);
        app.onBackPressed();
        AppScreens.waitFor(app, OnboardingFragment.class);
    }

    @Test
    public void anOutdatedAppMustBeUpdated() {
        // The minimum version has to be higher than the app's own version for the dialog to
        // appear. The store address carries no scheme, and the intent check below expects it with
        // https prefixed.
        Harness.server().putFeature("MOBILEMGMT", "{\"properties\": {\"minAppVersionAndroid\": \"5.1\","
                + " \"appStoreUrlAndroid\": \"store.example/lsd\"},"
                + " \"content\": {\"MOBILEMGMT_ANDROID\": {\"SECTION\": \"This version is no longer supported.\"}}}");
        FragmentActivity app = (FragmentActivity) Harness.launchApp().get();
        AppScreens.waitFor(app, OnboardingFragment.class);

        AlertDialogFragment upgrade = AppScreens.waitForDialog(app, AlertDialogFragment.class);
        // AppScreens.text joins every visible TextView with newlines, so the dialog's heading and
        // the SECTION text read as two consecutive lines.
        assertTrue(AppScreens.text(upgrade).contains("Update required\nThis version is no longer supported."));
        AppScreens.tapButton(upgrade, "Update now");

        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://store.example/lsd", store.getDataString());
        // The dialog has to stay showing after the store intent is started.
        assertTrue(upgrade.getDialog().isShowing());
    }

    @Test
    public void aMinimumVersionWithASuffixStillAsksForTheUpdate() {
        // A minimum version with a non-numeric suffix has to be compared as well. It must still
        // trigger the same update dialog.
        Harness.server().putFeature("MOBILEMGMT", "{\"properties\": {\"minAppVersionAndroid\": \"5.1-beta\"},"
                + " \"content\": {\"MOBILEMGMT_ANDROID\": {\"SECTION\": \"This version is no longer supported.\"}}}");
        FragmentActivity app = (FragmentActivity) Harness.launchApp().get();
        AppScreens.waitFor(app, OnboardingFragment.class);

        AlertDialogFragment upgrade = AppScreens.waitForDialog(app, AlertDialogFragment.class);
        assertTrue(AppScreens.text(upgrade).contains("This version is no longer supported."));
    }

    @Test
    public void registerAsksForTheTermsFirst() {
        FragmentActivity app = (FragmentActivity) Harness.launchApp().get();
        AppScreens.waitFor(app, OnboardingFragment.class);
        Screens.waitUntil(() -> AppScreens.view(app, R.id.register_button).getVisibility() == View.VISIBLE, AppScreens.WAIT_MS);

        AppScreens.tap(app, R.id.register_button);
        // Tapping register opens the terms dialog instead of navigating. Accepting it both moves
        // on to the borrower form and stores the terms and data-use flags checked at the end.
        TermsDialogFragment terms = AppScreens.waitForDialog(app, TermsDialogFragment.class);
        assertTrue(AppScreens.text(terms).contains("How we use your data"));
        AppScreens.tapButton(terms, "Accept");

        AppScreens.waitFor(app, BorrowerInfoFragment.class);
        assertTrue(AppPreferences.isTermsAccepted() && AppPreferences.isDataUseAccepted());
    }
}
