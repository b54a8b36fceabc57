/*
 * Robolectric test of the expired-password path. The server marks the seeded user's password
 * expired, sign-in is diverted to ChangePasswordPreAuthFragment, and after the form is filled and
 * submitted the app must reach home.
 */
package com.ralravia.lsd.changepassword;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.ralravia.lsd.testing.AppScreens;
import com.ralravia.lsd.testing.Harness;
import com.servicemac.servicing.movement.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * An expired password answers 20001, which asks for a new password before signing in; the new one
 * then signs in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ForcedPasswordChangeTest {

    @Test
    public void newPasswordBeforeSignInThenOnToHome() {
        // Set before the login screen opens, so the very first sign-in attempt gets the expired
        // answer.
        Harness.server().expirePassword(Harness.USERNAME);
        FragmentActivity app = AppScreens.openLogin();
        AppScreens.signIn(app, Harness.USERNAME, Harness.PASSWORD);

        // The pre-auth change screen must appear instead of home.
        AppScreens.waitFor(app, ChangePasswordPreAuthFragment.class);
        AppScreens.type(app, R.id.current_password, Harness.PASSWORD);
        // The new password differs from PASSWORD, and the confirm field repeats it exactly.
        AppScreens.type(app, R.id.new_password, "Harbor#2025new");
        AppScreens.type(app, R.id.new_password_confirm, "Harbor#2025new");
        AppScreens.tap(app, R.id.password_change_button);

        AppScreens.waitForHome(app);
        // Both log lines are required: a password change with no later sign-in fails the test, and
        // so does a sign-in with no recorded change.
        assertTrue(Harness.server().log().contains("password changed for " + Harness.USERNAME));
        assertTrue(Harness.server().log().contains("signed in " + Harness.USERNAME));
    }
}
