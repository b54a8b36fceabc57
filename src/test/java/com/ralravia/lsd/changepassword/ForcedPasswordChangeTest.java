package com.ralravia.lsd.changepassword;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.ralravia.lsd.testing.AppScreens;
import com.ralravia.lsd.testing.Harness;
import com.ralravia.lsd.testing.Screens;
import com.servicemac.servicing.movement.R;
import com.valdatro.lsd.bklibrary.dialog.AlertDialogFragment;
import com.valdatro.lsd.bklibrary.util.LoginPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * An account the server locks after repeated wrong passwords answers 20001, which asks for a new
 * password before signing in; the new one then signs in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ForcedPasswordChangeTest {

    @Test
    public void newPasswordBeforeSignInThenOnToHome() {
        LoginPreferences.rememberUsername(Harness.USERNAME);
        FragmentActivity app = AppScreens.openLogin();
        for (int attempt = 1; attempt <= 5; attempt++) {
            int done = attempt;
            AppScreens.signIn(app, Harness.USERNAME, "Wrong#1234");
            Screens.waitUntil(() -> Harness.server().log().stream()
                    .filter(l -> l.contains("oauth2/v3/token -> 401")).count() == done, AppScreens.WAIT_MS);
            AlertDialogFragment tooMany = done >= 3 ? AppScreens.waitForDialog(app, AlertDialogFragment.class) : null;
            if (tooMany != null) {
                AppScreens.tapButton(tooMany, "Try again");
            }
        }
        AppScreens.signIn(app, Harness.USERNAME, Harness.PASSWORD);

        AppScreens.waitFor(app, ChangePasswordPreAuthFragment.class);
        AppScreens.type(app, R.id.current_password, Harness.PASSWORD);
        AppScreens.type(app, R.id.new_password, "Harbor#2025new");
        AppScreens.type(app, R.id.new_password_confirm, "Harbor#2025new");
        AppScreens.tap(app, R.id.password_change_button);

        AppScreens.waitForHome(app);
        assertTrue(Harness.server().log().contains("password changed for " + Harness.USERNAME));
        assertTrue(Harness.server().log().contains("signed in " + Harness.USERNAME));
    }
}
