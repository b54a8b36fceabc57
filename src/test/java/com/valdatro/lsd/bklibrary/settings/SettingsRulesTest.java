package com.valdatro.lsd.bklibrary.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ralravia.lsd.testing.AppScreens;
import com.ralravia.lsd.testing.Harness;
import com.valdatro.lsd.bklibrary.BklibResourceIds;
import com.valdatro.lsd.bklibrary.ColorResources;
import com.valdatro.lsd.bklibrary.dialog.AlertDialogFragment;
import com.valdatro.lsd.bklibrary.home.HomeViews;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The rules and error paths the settings jobs rest on: the password rules and the server's
 * refusals, the statement-delivery choice and its actions, a callback time in the past, the
 * fields of a new message and a loan number the servicer does not know.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp-xhdpi")
public class SettingsRulesTest extends SettingsScreens {

    /**
     * The new password that meets every rule (twelve characters with upper case, lower case, a
     * digit and a special character), used wherever a test needs the new-password fields to pass.
     */
    private static final String GOOD = "Summit#2025x";

    @Test
    public void aNewPasswordMustMeetEveryRuleAndBeConfirmed() {
        openAccountTab();
        tap(row("Change password"));
        View submit = view(BklibResourceIds.password_change_button);
        type(BklibResourceIds.current_password, Harness.PASSWORD);

        // rules and breaking are paired by index: breaking[i] breaks rules[i] and no other rule.
        // For example, "Ab1!" has upper case, lower case, a digit and a special character but is
        // too short.
        int[] rules = {BklibResourceIds.bklib_textview_numchars, BklibResourceIds.bklib_textview_upper,
                BklibResourceIds.bklib_textview_lower, BklibResourceIds.bklib_textview_numeric,
                BklibResourceIds.bklib_textview_special, BklibResourceIds.bklib_textview_username};
        String[] breaking = {"Ab1!", "lowercase1!", "UPPERCASE1!", "NoDigitsHere!", "NoSpecial123", "Jrivera#2025"};
        for (int i = 0; i < rules.length; i++) {
            // The same value goes into both fields, so confirmation always matches and the
            // disabled button is down to the one broken rule.
            type(BklibResourceIds.new_password, breaking[i]);
            type(BklibResourceIds.new_password_confirm, breaking[i]);
            assertFalse(breaking[i], submit.isEnabled());
            for (int rule : rules) {
                // Every rule except the i-th must show as met. The message carries the value and
                // its index, so a failure names the pairing that went wrong.
                assertEquals(breaking[i] + " rule " + i, rule != rules[i], met(rule));
            }
        }

        // With every rule met, only confirmation is left: a confirmation one character longer
        // keeps the button off and the match rule unmet, and retyping the same value turns both
        // on.
        type(BklibResourceIds.new_password, GOOD);
        type(BklibResourceIds.new_password_confirm, GOOD + "y");
        assertFalse(submit.isEnabled());
        assertFalse(met(BklibResourceIds.bklib_textview_match));
        type(BklibResourceIds.new_password_confirm, GOOD);
        assertTrue(met(BklibResourceIds.bklib_textview_match));
        assertTrue(submit.isEnabled());
    }

    @Test
    public void aRefusedPasswordChangeSaysWhy() {
        openAccountTab();
        tap(row("Change password"));
        // A current password other than Harness.PASSWORD makes the server refuse the change. Its
        // reason reaches the header text and the toolbar title only after the request, so both are
        // waited for rather than asserted at once.
        type(BklibResourceIds.current_password, "Wrong#2024x");
        type(BklibResourceIds.new_password, GOOD);
        type(BklibResourceIds.new_password_confirm, GOOD);
        tap(view(BklibResourceIds.password_change_button));
        waitUntil(() -> "Your current password is incorrect.".contentEquals(textOf(BklibResourceIds.header_text)));
        assertTrue(view(BklibResourceIds.bklib_error_container).isShown());
        waitUntil(() -> "Unable to change password".contentEquals(((Toolbar) view(BklibResourceIds.bklib_toolbar)).getTitle()));

        // The screen stays open after the refusal, so the fields are retyped in place; this time
        // the new password is the current one, and the server refuses it as already used.
        type(BklibResourceIds.current_password, Harness.PASSWORD);
        type(BklibResourceIds.new_password, Harness.PASSWORD);
        type(BklibResourceIds.new_password_confirm, Harness.PASSWORD);
        tap(view(BklibResourceIds.password_change_button));
        waitUntil(() -> "Choose a password you have not used before.".contentEquals(textOf(BklibResourceIds.header_text)));
    }

    @Test
    public void statementDeliveryChangesOnlyToAnotherChoiceWithTheTermsAccepted() {
        openDeliveryUpdate();
        // The addresses are awaited first, so the screen has loaded before the button state is
        // read.
        expectText(BklibResourceIds.mail_address, "1420 Maple Ridge Dr");
        expectText(BklibResourceIds.email_address, "jordan.rivera@mail.example");
        View update = view(BklibResourceIds.enroll_button);
        assertFalse(update.isEnabled());

        // Mail with the terms on still leaves the button off, so mail is the loaded choice. The
        // switch is turned off again before email is chosen, so the next check sees the terms not
        // accepted.
        tap(view(BklibResourceIds.mail_button));
        tap(view(BklibResourceIds.terms_switch));
        assertFalse("the current choice again", update.isEnabled());
        tap(view(BklibResourceIds.terms_switch));
        tap(view(BklibResourceIds.email_button));
        assertFalse("terms not accepted", update.isEnabled());
        tap(view(BklibResourceIds.terms_switch));
        assertTrue(update.isEnabled());
    }

    @Test
    public void aTaskActionSendsAPaperlessRequestAndGivesTheContactNumber() {
        // The feature is put on the server before openDeliveryUpdate signs in. Its Action property
        // set to task leads to the confirmation dialog and the paperless-statement request checked
        // below.
        Harness.server().putFeature("ENROLEBBTN", "{\"properties\": {\"Action\": \"task\"}}");
        openDeliveryUpdate();
        tap(view(BklibResourceIds.email_button));
        tap(view(BklibResourceIds.terms_switch));
        tap(view(BklibResourceIds.enroll_button));
        AlertDialogFragment received = dialogShowing("Request received");
        assertTrue(AppScreens.text(received), AppScreens.text(received).contains("Call us at 8005550133"));
        AppScreens.tapButton(received, "OK");
        // The server log is checked only after the dialog is dismissed; both the readable line and
        // the request path for the loan must be there.
        assertTrue(logged("paperless statements on loan 1001234567"));
        assertTrue(logged("POST /lsd/api/v1/my/loans/401/1001234567/actions/paperless-statement"));
    }

    @Test
    public void aCallbackTimeInThePastIsRefused() {
        openAccountTab();
        tap(row("Schedule a call"));
        tap(view(BklibResourceIds.bklib_schedule_button));
        tap(view(BklibResourceIds.bklib_timeField));
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog);
        // The date picker's positive button accepts the date it opened on; the time then goes to
        // 00:00 on that date, which is already behind the clock.
        tap(((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof TimePickerDialog);
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(0, 0);
        tap(time.getButton(DialogInterface.BUTTON_POSITIVE));

        tap(view(BklibResourceIds.bklib_submit_button));
        // Only the start of the refusal is matched; the dialog is dismissed with OK before
        // checking that no callback request reached the server.
        AppScreens.tapButton(dialogShowing("Please choose a time after"), "OK");
        assertFalse(logged("callback requested"));
    }

    @Test
    public void aNewMessageNeedsACategoryASubjectAndABody() {
        openAccountTab();
        tap(row("Secure messages"));
        tap(view(BklibResourceIds.bklib_new_message_button));
        HomeViews.waitForDestination(home, BklibResourceIds.messageCenterNewMessageFragment);
        // Only the body is filled, so sending must show the category and subject errors, keep the
        // body error hidden and post nothing.
        type(BklibResourceIds.bklib_message_center_new_message_message_edittext, "Can I pay the shortage now?");
        tap(view(BklibResourceIds.bklib_action_send));

        waitUntil(() -> view(BklibResourceIds.bklib_message_center_new_message_category_error).isShown()
                && view(BklibResourceIds.bklib_message_center_new_message_subject_error).isShown());
        assertFalse(view(BklibResourceIds.bklib_message_center_new_message_message_error).isShown());
        assertFalse(logged("POST /lsd/api/v1/my/secure-messages"));
    }

    @Test
    public void aLoanNumberTheServicerDoesNotKnowIsNotAdded() {
        openAccountTab();
        tap(row("My loans"));
        // The servicer does not know this number; once the error dialog is dismissed, the field
        // must be cleared.
        type(BklibResourceIds.loan_no_edittext, "1009999999");
        tap(view(BklibResourceIds.find_my_loan));
        AppScreens.tapButton(dialogShowing("We could not load your payment details."), "OK");
        expectText(BklibResourceIds.loan_no_edittext, "");
    }

    /** Document center, statement delivery, the first loan. */
    private void openDeliveryUpdate() {
        openAccountTab();
        tap(row("Document center"));
        tap(view(BklibResourceIds.update_delivery_pref_btn));
        // The per-loan list fills after its data loads, so the test waits for a first row before
        // tapping it.
        RecyclerView loans = view(BklibResourceIds.deliverypref_per_loan_list);
        waitUntil(() -> loans.getChildCount() > 0);
        tap(loans.getChildAt(0));
        HomeViews.waitForDestination(home, BklibResourceIds.documentDeliveryUpdateFragment);
    }

    /** A met rule is shown in the hint colour, an unmet one in the text colour. */
    private boolean met(int rule) {
        // Compares the rule's current text colour with the hint colour resolved through home; any
        // other colour counts as unmet.
        return ((TextView) view(rule)).getCurrentTextColor() == ContextCompat.getColor(home, ColorResources.bklibTextHint);
    }
}
