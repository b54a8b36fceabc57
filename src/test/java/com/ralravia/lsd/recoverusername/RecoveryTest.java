/*
 * Each test starts on the login screen through AppScreens.openLogin, opens a recovery form, fills
 * it with a tax id and an email, and reads the result dialog and the fake server's log. The server
 * pairs Harness.USERNAME with the TAX_ID and EMAIL constants, and other details get a not-found
 * answer. The help buttons are configured through USERRECBTN and PSWDRECBTN feature payloads put
 * before launch. The password path ends by signing in with the temporary password that the server
 * wrote to its log.
 */
package com.ralravia.lsd.recoverusername;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.ralravia.lsd.changepassword.ChangePasswordPreAuthFragment;
import com.ralravia.lsd.login.LoginFragment;
import com.ralravia.lsd.recoverpassword.ResetPasswordFragment;
import com.ralravia.lsd.testing.AppScreens;
import com.ralravia.lsd.testing.Harness;
import com.ralravia.lsd.testing.Screens;
import com.servicemac.servicing.movement.R;
import com.valdatro.lsd.bklibrary.dialog.AlertDialogFragment;

import org.junit.Rule;
import org.junit.rules.TestRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Recovering the username and resetting the password from the login screen, each with its help
 * button and its result dialog.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RecoveryTest {

    @Rule
    public final TestRule screens = Harness.closingScreens();

    /**
     * Together with EMAIL this identifies the Harness.USERNAME account on the fake server. Its
     * nine digits are what the form sends even when more are typed.
     */
    private static final String TAX_ID = "123456789";
    private static final String EMAIL = "jordan.rivera@mail.example";

    @Test
    public void recoversTheUsernameByEmail() {
        FragmentActivity app = AppScreens.openLogin();
        AppScreens.tap(app, R.id.forgot_username_button);
        AppScreens.waitFor(app, RecoverUsernameFragment.class);

        AppScreens.type(app, R.id.ssnInput, TAX_ID);
        AppScreens.type(app, R.id.emailInput, EMAIL);
        AppScreens.tap(app, R.id.usernameRecoveryButton);

        AlertDialogFragment done = AppScreens.waitForDialog(app, AlertDialogFragment.class);
        assertTrue(AppScreens.text(done).contains("We sent your username to your email address."));
        // The server log records which username was sent and to which address. This checks that
        // the request reached the server for the right account, not only that a dialog appeared.
        assertTrue(Harness.server().log().contains("username " + Harness.USERNAME + " sent to " + EMAIL));
        AppScreens.tapButton(done, "OK");
        AppScreens.waitFor(app, LoginFragment.class);
    }

    @Test
    public void aTenthDigitOfTheTaxIdIsIgnored() {
        FragmentActivity app = AppScreens.openLogin();
        AppScreens.tap(app, R.id.forgot_username_button);
        AppScreens.waitFor(app, RecoverUsernameFragment.class);

        AppScreens.type(app, R.id.ssnInput, TAX_ID);
        EditText ssn = AppScreens.view(app, R.id.ssnInput);
        // Appending to the Editable adds a tenth digit after the nine typed by setText. The
        // request must still succeed, so only the first nine digits may count toward the match.
        ssn.getText().append("0");
        AppScreens.type(app, R.id.emailInput, EMAIL);
        AppScreens.tap(app, R.id.usernameRecoveryButton);

        AlertDialogFragment done = AppScreens.waitForDialog(app, AlertDialogFragment.class);
        assertTrue(AppScreens.text(done).contains("We sent your username to your email address."));
    }

    @Test
    public void unknownDetailsAreReportedAndHelpShowsThePhone() {
        // With Action "task" the feature gives no modal content. The help dialog is expected to
        // show a phone number instead.
        Harness.server().putFeature("USERRECBTN", "{\"properties\": {\"Action\": \"task\", \"URL\": \"https://servicer.example/help\"}}");
        FragmentActivity app = AppScreens.openLogin();
        AppScreens.tap(app, R.id.forgot_username_button);
        AppScreens.waitFor(app, RecoverUsernameFragment.class);

        AppScreens.type(app, R.id.ssnInput, TAX_ID);
        AppScreens.type(app, R.id.emailInput, "someone@mail.example");
        AppScreens.tap(app, R.id.usernameRecoveryButton);
        AlertDialogFragment failed = AppScreens.waitForDialog(app, AlertDialogFragment.class);
        assertTrue(AppScreens.text(failed).contains("Username not found"));
        AppScreens.tapButton(failed, "OK");

        View help = AppScreens.view(app, R.id.help_button);
        // The help button may still be hidden when the screen first appears, so its visibility is
        // polled before the tap.
        Screens.waitUntil(() -> help.getVisibility() == View.VISIBLE, AppScreens.WAIT_MS);
        AppScreens.tap(help);
        AlertDialogFragment helpDialog = AppScreens.waitForDialog(app, AlertDialogFragment.class);
        assertTrue(AppScreens.text(helpDialog).contains("8005550100"));
    }

    @Test
    public void resetPasswordThenTheTemporaryPasswordAsksForANewOne() {
        // Action "modal" together with a PSWDRECBTN_MODAL entry makes the help button open a
        // dialog showing that TITLE.
        Harness.server().putFeature("PSWDRECBTN", "{\"properties\": {\"Action\": \"modal\", \"URL\": \"https://servicer.example/help\"},"
                + " \"content\": {\"PSWDRECBTN_MODAL\": {\"TITLE\": \"Trouble signing in?\", \"SECTION\": \"We email a temporary password.\"}}}");
        FragmentActivity app = AppScreens.openLogin();
        AppScreens.tap(app, R.id.forgot_password_button);
        AppScreens.waitFor(app, ResetPasswordFragment.class);
        View help = AppScreens.view(app, R.id.help_button);
        Screens.waitUntil(() -> help.getVisibility() == View.VISIBLE, AppScreens.WAIT_MS);
        AppScreens.tap(help);
        AlertDialogFragment helpDialog = AppScreens.waitForDialog(app, AlertDialogFragment.class);
        assertTrue(AppScreens.text(helpDialog).contains("Trouble signing in?"));
        AppScreens.tapButton(helpDialog, "OK");

        AppScreens.type(app, R.id.usernameInput, Harness.USERNAME);
        AppScreens.type(app, R.id.ssnInput, TAX_ID);
        AppScreens.type(app, R.id.emailInput, EMAIL);
        AppScreens.tap(app, R.id.passwordResetButton);

        AlertDialogFragment done = AppScreens.waitForDialog(app, AlertDialogFragment.class);
        assertTrue(AppScreens.text(done).contains("We sent an email with instructions to reset your password."));
        // The server writes "temporary password <value>", so splitting on spaces puts the value at
        // index 2. A value containing a space would be cut short here.
        String line = Harness.server().log().stream().filter(l -> l.startsWith("temporary password ")).findFirst().get();
        String temporary = line.split(" ")[2];
        AppScreens.tapButton(done, "OK");
        AppScreens.waitFor(app, LoginFragment.class);

        AppScreens.signIn(app, Harness.USERNAME, temporary);
        // Signing in with the temporary password must lead to the pre-auth change-password screen
        // rather than the home hand-over.
        AppScreens.waitFor(app, ChangePasswordPreAuthFragment.class);
    }
}
