/*
 * Drives the login screen against the test server and checks what follows each sign-in. Each test
 * opens the screen, then signs in or types the credentials itself. It then checks one or more of
 * these: the server log, the dialog that appears and where its buttons lead, the stored count of
 * failed attempts, or the remembered username. The rule closes the screens a test opened once that
 * test ends.
 */
package com.ralravia.lsd.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.ralravia.lsd.recoverusername.RecoverUsernameFragment;
import com.ralravia.lsd.register.borrowerinfo.BorrowerInfoFragment;
import com.ralravia.lsd.testing.AppScreens;
import com.ralravia.lsd.testing.Harness;
import com.ralravia.lsd.testing.Screens;
import com.ralravia.lsd.util.AppPreferences;
import com.servicemac.servicing.movement.R;
import com.valdatro.lsd.bklibrary.dialog.AlertDialogFragment;
import com.valdatro.lsd.bklibrary.util.LoginPreferences;

import org.junit.Rule;
import org.junit.rules.TestRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Signing in with username and password, and the answers of the server the login screen turns
 * into messages and dialogs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LoginTest {

    /**
     * Closes every activity the test opened when it ends, so no screen of one test is still open
     * in the next.
     */
    @Rule
    public final TestRule screens = Harness.closingScreens();

    @Test
    public void signsInAndRemembersTheUsername() {
        FragmentActivity app = AppScreens.openLogin();
        // Turned on before signing in, so the login screen opened again below can show the kept
        // username.
        AppScreens.tap(app, R.id.remember_username_switch);
        AppScreens.signIn(app, Harness.USERNAME, Harness.PASSWORD);

        AppScreens.waitForHome(app);
        // The server logs a successful sign-in as "signed in " plus the username, here "signed in
        // jrivera".
        assertTrue(Harness.server().log().contains("signed in " + Harness.USERNAME));

        // A second login screen in the same test: its username field must fill with the remembered
        // name and the switch must be on.
        FragmentActivity again = AppScreens.openLogin();
        Screens.waitForText(AppScreens.view(again, R.id.username_input), Harness.USERNAME);
        assertTrue(((CompoundButton) AppScreens.view(again, R.id.remember_username_switch)).isChecked());
    }

    @Test
    public void aFavouritePurgedLoanListedFirstKeepsTheOtherLoans() {
        // With the first loan purged, sign-in must still reach home, and the check below finds the
        // other loan's request answered with 200.
        Harness.server().purgeLoan("1001234567");   // the borrower's favourite, first of the list
        FragmentActivity app = AppScreens.openLogin();
        AppScreens.signIn(app, Harness.USERNAME, Harness.PASSWORD);

        AppScreens.waitForHome(app);
        assertTrue(Harness.server().log().contains("GET /lsd/api/v5/my/loans/401/1007654321 -> 200"));
    }

    @Test
    public void wrongPasswordOfAnUnknownUsernameOffersRegistration() {
        FragmentActivity app = AppScreens.openLogin();
        AppScreens.signIn(app, Harness.USERNAME, "Wrong#1234");

        // The expected dialog reads "Unknown username", and its Register button must open the
        // borrower details form.
        AlertDialogFragment dialog = AppScreens.waitForDialog(app, AlertDialogFragment.class);
        assertTrue(AppScreens.text(dialog).contains("Unknown username"));
        AppScreens.tapButton(dialog, "Register");
        AppScreens.waitFor(app, BorrowerInfoFragment.class);
    }

    @Test
    public void thirdWrongPasswordShowsTheAttemptsDialog() {
        LoginPreferences.rememberUsername(Harness.USERNAME);
        FragmentActivity app = AppScreens.openLogin();
        TextView error = AppScreens.view(app, R.id.error_text);

        // Each of the first two failures raises the stored count by one and shows the inline
        // error; only the third brings up the dialog.
        for (int attempt = 1; attempt <= 2; attempt++) {
            AppScreens.signIn(app, Harness.USERNAME, "Wrong#1234");
            // An effectively final copy of the loop counter, because the lambda cannot capture
            // attempt, which changes; the waits end at count 1, then 2.
            int failed = attempt;
            Screens.waitUntilAdvancingClock(() -> AppPreferences.getLoginInvalidAttemptCount() == failed, AppScreens.WAIT_MS);
            Screens.waitForText(error, "The username or password is not correct.");
        }
        AppScreens.signIn(app, Harness.USERNAME, "Wrong#1234");

        AlertDialogFragment dialog = AppScreens.waitForDialog(app, AlertDialogFragment.class);
        assertTrue(AppScreens.text(dialog).contains("Too many attempts"));
        // Three wrong passwords, three counted failures.
        assertEquals(3, AppPreferences.getLoginInvalidAttemptCount());
        AppScreens.tapButton(dialog, "Forgot username");
        AppScreens.waitFor(app, RecoverUsernameFragment.class);
    }

    @Test
    public void aLockedAccountIsAskedToCall() {
        // The server locks the seeded account first, so even the correct password ends in the
        // locked dialog.
        Harness.server().lockAccount(Harness.USERNAME);
        FragmentActivity app = AppScreens.openLogin();
        AppScreens.signIn(app, Harness.USERNAME, Harness.PASSWORD);

        AlertDialogFragment dialog = AppScreens.waitForDialog(app, AlertDialogFragment.class);
        assertTrue(AppScreens.text(dialog).contains("Your account is locked"));
        // A refusal for a locked account is not counted as a failed attempt, so the count stays at
        // 0.
        assertEquals(0, AppPreferences.getLoginInvalidAttemptCount());
        // Each button's label colour must differ from its background, and the Call and Cancel
        // buttons must have different backgrounds.
        int call = readableBackground(AppScreens.button(dialog, "Call 8005550100"));
        assertNotEquals(call, readableBackground(AppScreens.button(dialog, "Cancel")));
    }

    /** The button's background colour, after checking that its label's colour differs from it. */
    private static int readableBackground(Button button) {
        // The background must be a ColorDrawable; any other drawable fails the cast with
        // ClassCastException.
        int background = ((ColorDrawable) button.getBackground()).getColor();
        assertNotEquals(background, button.getCurrentTextColor());
        return background;
    }

    @Test
    public void termsMustBeAccepted() {
        FragmentActivity app = AppScreens.openLogin();
        // Types the credentials and taps login without touching the terms switch.
        AppScreens.type(app, R.id.username_input, Harness.USERNAME);
        AppScreens.type(app, R.id.password_input, Harness.PASSWORD);
        AppScreens.tap(app, R.id.login_button);

        AlertDialogFragment dialog = AppScreens.waitForDialog(app, AlertDialogFragment.class);
        assertTrue(AppScreens.text(dialog).contains("Please accept the terms and conditions."));
        // No log line starts with "signed in", so the server recorded no sign-in.
        assertTrue(Harness.server().log().stream().noneMatch(line -> line.startsWith("signed in")));
    }
}
