package com.valdatro.lsd.bklibrary.verify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ralravia.lsd.testing.Harness;
import com.ralravia.lsd.testing.Screens;
import com.valdatro.lsd.bklibrary.BklibResourceIds;
import com.valdatro.lsd.bklibrary.home.HomeViews;

import org.junit.Rule;
import org.junit.rules.TestRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 6: verifying the phone number from the dashboard alert with the PIN the server sent. */
@RunWith(RobolectricTestRunner.class)
public class VerifyContactTest {

    /**
     * Closes the screens Harness opened, once per test.
     */
    @Rule
    public final TestRule screens = Harness.closingScreens();

    @Test
    public void changePhoneChooseTextEnterPinAndConfirm() {
        Activity home = Harness.signIn();
        // The alert text's parent holds the tap target for that alert.
        TextView alert = HomeViews.waitForText(home, "Verify your phone number.");
        View page = (View) alert.getParent();
        Screens.tap(page.findViewById(BklibResourceIds.bklib_alert_center_click));
        HomeViews.waitForDestination(home, BklibResourceIds.verifyPhoneFragment);

        EditText phone = home.findViewById(BklibResourceIds.bklib_phoneNumber);
        // Waits until the screen has filled in the field before replacing its text.
        Screens.waitUntil(() -> phone.getText().length() > 0, HomeViews.WAIT_MS);
        phone.setText("(614) 555-0199");
        Screens.tap(home.findViewById(BklibResourceIds.bklib_next_button));
        HomeViews.waitForDestination(home, BklibResourceIds.verifyPhoneTypeFragment);
        // The number typed with punctuation comes back on the next screen as ten plain digits.
        Screens.waitForText(home.findViewById(BklibResourceIds.verify_text), "6145550199");

        Screens.tap(home.findViewById(BklibResourceIds.verify_text_select));
        Screens.tap(home.findViewById(BklibResourceIds.submit_button));
        HomeViews.waitForDestination(home, BklibResourceIds.verifyConfirmFragment);

        // Exactly one PIN line is in the log, so choosing text sent a single PIN.
        assertEquals(1, Harness.server().log().stream().filter(l -> l.startsWith("one-time PIN ")).count());
        String pin = Harness.server().lastPin();
        ((EditText) home.findViewById(BklibResourceIds.confirm_pin)).setText(pin);
        Screens.tap(home.findViewById(BklibResourceIds.submit_button));

        // phone and email are now both verified: back on the home screen with the success notice
        HomeViews.waitForDestination(home, BklibResourceIds.mainFragment);
        // The log is the failure message; the new number must appear somewhere in it.
        assertTrue(Harness.server().log().toString(), Harness.server().log().toString().contains("6145550199"));
    }

    /** Opens the verify-phone screen from the dashboard alert. */
    private static Activity openVerifyPhone() {
        Activity home = Harness.signIn();
        TextView alert = HomeViews.waitForText(home, "Verify your phone number.");
        Screens.tap(((View) alert.getParent()).findViewById(BklibResourceIds.bklib_alert_center_click));
        HomeViews.waitForDestination(home, BklibResourceIds.verifyPhoneFragment);
        EditText phone = home.findViewById(BklibResourceIds.bklib_phoneNumber);
        Screens.waitUntil(() -> phone.getText().length() > 0, HomeViews.WAIT_MS);
        return home;
    }

    @Test
    public void aNumberThatIsNotTenDigitsIsRefusedBeforeAnyRequest() {
        Activity home = openVerifyPhone();
        // The log size before submitting; if it is unchanged afterwards, no request went out.
        int logged = Harness.server().log().size();
        ((EditText) home.findViewById(BklibResourceIds.bklib_phoneNumber)).setText("555-0199");
        Screens.tap(home.findViewById(BklibResourceIds.bklib_next_button));
        // The refusal is a dialog, found as the latest one Robolectric tracked and searched
        // through its decor view for the message.
        Screens.waitUntilAdvancingClock(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && HomeViews.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Enter a valid 10-digit phone number.") != null,
                HomeViews.WAIT_MS);
        assertEquals(BklibResourceIds.verifyPhoneFragment, HomeViews.nav(home).getCurrentDestination().getId());
        assertEquals(logged, Harness.server().log().size());
    }

    @Test
    public void pinRulesLengthFirstThenThreeAttempts() {
        Activity home = openVerifyPhone();
        // Keeps the number the screen filled in and goes straight on to choosing text.
        Screens.tap(home.findViewById(BklibResourceIds.bklib_next_button));
        HomeViews.waitForDestination(home, BklibResourceIds.verifyPhoneTypeFragment);
        Screens.tap(home.findViewById(BklibResourceIds.verify_text_select));
        Screens.tap(home.findViewById(BklibResourceIds.submit_button));
        HomeViews.waitForDestination(home, BklibResourceIds.verifyConfirmFragment);
        EditText pinInput = home.findViewById(BklibResourceIds.confirm_pin);
        View invalid = home.findViewById(BklibResourceIds.confirm_invalid_code);

        // PIN_LENGTH is 6: a shorter PIN is refused on the screen and costs no attempt
        pinInput.setText("123");
        Screens.tap(home.findViewById(BklibResourceIds.submit_button));
        // The invalid-code view shows without a request, so the attempt count is untouched before
        // the loop.
        Screens.waitUntilAdvancingClock(invalid::isShown, HomeViews.WAIT_MS);

        // PIN_ATTEMPTS is 3: two wrong PINs leave the screen open, the third ends it
        String pin = Harness.server().lastPin();
        // Changes only the last digit: a final 0 becomes 1 and anything else becomes 0, so
        // "482930" gives "482931" and "482937" gives "482930".
        String wrong = pin.substring(0, pin.length() - 1) + (pin.endsWith("0") ? "1" : "0");
        for (int attempt = 1; attempt <= 2; attempt++) {
            pinInput.setText(wrong);
            // Each attempt waits for a new log line and for the progress view to be gone, so the
            // server's answer has been handled before the destination is read.
            int sent = Harness.server().log().size();
            Screens.tap(home.findViewById(BklibResourceIds.submit_button));
            Screens.waitUntilAdvancingClock(() -> Harness.server().log().size() > sent
                    && home.findViewById(BklibResourceIds.register_progress).getVisibility() == View.GONE, HomeViews.WAIT_MS);
            // After a wrong PIN, the confirm screen stays open for the first two attempts.
            assertEquals(BklibResourceIds.verifyConfirmFragment, HomeViews.nav(home).getCurrentDestination().getId());
        }
        pinInput.setText(wrong);
        Screens.tap(home.findViewById(BklibResourceIds.submit_button));
        // The third wrong PIN sends the user back to choosing how to receive a PIN.
        HomeViews.waitForDestination(home, BklibResourceIds.verifyPhoneTypeFragment);
    }
}
