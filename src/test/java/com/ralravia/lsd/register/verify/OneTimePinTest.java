/*
 * setMfaRequired makes the fake server ask for a PIN on sign-in. requestPinByEmail signs in,
 * chooses option one on VerifyRequestFragment and waits for the PIN entry screen. Each test then
 * types either the server's lastPin or a wrong value. A correct PIN must lead to the home
 * hand-over with a logged sign-in. Three wrong PINs must send the user back to choose a delivery
 * method without any sign-in being logged.
 */
package com.ralravia.lsd.register.verify;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.ralravia.lsd.login.LoginFragment;
import com.ralravia.lsd.testing.AppScreens;
import com.ralravia.lsd.testing.Harness;
import com.ralravia.lsd.testing.Screens;
import com.servicemac.servicing.movement.R;

import org.junit.Rule;
import org.junit.rules.TestRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Sign-in that the server answers with 20051: the one-time PIN is sent the way the user picks,
 * entered, and the sign-in runs again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class OneTimePinTest {

    @Rule
    public final TestRule screens = Harness.closingScreens();

    private FragmentActivity requestPinByEmail() {
        Harness.server().setMfaRequired(true);
        FragmentActivity app = AppScreens.openLogin();
        AppScreens.signIn(app, Harness.USERNAME, Harness.PASSWORD);

        AppScreens.waitFor(app, VerifyRequestFragment.class);
        // Option one is the email choice, as the "sent by email" log check in the first test
        // confirms.
        Screens.waitUntil(() -> AppScreens.view(app, R.id.option_one_layout).getVisibility() == View.VISIBLE, AppScreens.WAIT_MS);
        AppScreens.tap(app, R.id.option_one_radio);
        AppScreens.tap(app, R.id.submit_button);
        AppScreens.waitFor(app, VerifyConfirmFragment.class);
        return app;
    }

    @Test
    public void pinFromTheServerCompletesTheSignIn() {
        FragmentActivity app = requestPinByEmail();
        assertTrue(Harness.server().log().stream().anyMatch(l -> l.contains("sent by email")));

        AppScreens.type(app, R.id.confirm_pin, Harness.server().lastPin());
        AppScreens.tap(app, R.id.submit_button);

        AppScreens.waitForHome(app);
        assertTrue(Harness.server().log().contains("signed in " + Harness.USERNAME));
    }

    @Test
    public void wrongPinIsRejectedAndTooManyLockTheRequest() {
        FragmentActivity app = requestPinByEmail();
        // The wrong PIN is chosen from the real one's first digit so that the two can never be
        // equal. A PIN starting with 1 gets 222222, and any other gets 111111.
        String wrong = Harness.server().lastPin().startsWith("1") ? "222222" : "111111";

        AppScreens.type(app, R.id.confirm_pin, wrong);
        AppScreens.tap(app, R.id.submit_button);
        View invalid = AppScreens.view(app, R.id.confirm_invalid_code);
        Screens.waitUntil(() -> invalid.getVisibility() == View.VISIBLE, AppScreens.WAIT_MS);

        // The second and third wrong entries are not checked one at a time. After the third, the
        // flow must leave confirmation and return to VerifyRequestFragment.
        AppScreens.type(app, R.id.confirm_pin, wrong);
        AppScreens.tap(app, R.id.submit_button);
        AppScreens.type(app, R.id.confirm_pin, wrong);
        AppScreens.tap(app, R.id.submit_button);

        AppScreens.waitFor(app, VerifyRequestFragment.class);
        assertTrue(Harness.server().log().stream().noneMatch(l -> l.startsWith("signed in")));
        // After the lock the user stays in verification and is not sent back to login.
        assertNotEquals(LoginFragment.class, Harness.currentFragment(app).getClass());
    }
}
