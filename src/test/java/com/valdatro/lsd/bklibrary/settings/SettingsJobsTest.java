/*
 * Robolectric tests walk the library's Account settings screens by tapping and typing, using
 * helpers from SettingsScreens such as openAccountTab, row, tap, type, view, waitUntil and logged.
 * They check both what the screens show and the lines the Harness server writes to its log. Each
 * test starts at the Account tab, taps a row, waits for a navigation destination and returns to
 * mainFragment before the next step. Some tests replace the activity with Harness.recreate and
 * reassign the shared home field, so later view lookups search the new activity. The private
 * helpers at the end read loan rows, count logged loan fetches, build a shared PDF uri and answer
 * the date and time pickers.
 */
package com.valdatro.lsd.bklibrary.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ralravia.lsd.testing.AppScreens;
import com.ralravia.lsd.testing.Harness;
import com.ralravia.lsd.testing.Screens;
import com.servicemac.servicing.movement.R;
import com.valdatro.lsd.bklibrary.BklibResourceIds;
import com.valdatro.lsd.bklibrary.dialog.AlertDialogFragment;
import com.valdatro.lsd.bklibrary.dialog.MfaVerificationDialog;
import com.valdatro.lsd.bklibrary.home.HomeViews;
import com.valdatro.lsd.bklibrary.util.LoginPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * The settings jobs, each from the Account tab of the library's home screen as the seeded
 * borrower, against the stand-in server, driven by tapping and typing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp-xhdpi")
public class SettingsJobsTest extends SettingsScreens {

    /**
     * Typed into both new-password fields and then used for a fresh sign-in, so that sign-in
     * reaching the library home shows the server accepted this value.
     */
    private static final String NEW_PASSWORD = "Summit#2025x";

    // ---- jobs ----

    @Test
    public void menuListsItsItemsOpensThemSignsOutAndOpensFeedback() {
        openAccountTab();
        // The whole row order is compared as one string, so adding, removing or reordering any
        // settings row breaks this check.
        expect(() -> rowTitles().toString(), "[Secure messages, Document center, Change password, Contact info, Payment methods,"
                + " Notifications, My loans, Schedule a call, Contact us, Feedback, Sign out]");
        // The tag view on the Secure messages row fills in later than the row itself, so the test
        // waits for it to read 1 instead of reading it at once.
        Screens.waitForText(row("Secure messages").findViewById(BklibResourceIds.bklib_list_item_settings_tag), "1");

        // titles and screens are parallel arrays: index i pairs a row with the destination it must
        // open, so both must change together. Feedback and Sign out are left out because they
        // leave the navigation graph.
        String[] titles = {"Secure messages", "Document center", "Change password", "Contact info", "Payment methods",
                "Notifications", "My loans", "Schedule a call", "Contact us"};
        int[] screens = {BklibResourceIds.messageCenterFragment, BklibResourceIds.documentCenterCategoryFragment,
                BklibResourceIds.changePasswordFragment, BklibResourceIds.contactInfoFragment,
                BklibResourceIds.paymentMethodFragment, BklibResourceIds.notificationSettingsFragment,
                BklibResourceIds.manageMyLoansFragment, BklibResourceIds.callHistoryFragment, BklibResourceIds.contactUsFragment};
        for (int i = 0; i < titles.length; i++) {
            tap(row(titles[i]));
            HomeViews.waitForDestination(home, screens[i]);
            // navigateUp must run on the UI thread. Waiting for mainFragment before the next pass
            // makes sure the row list is showing again before row() looks for the next title.
            home.runOnUiThread(() -> HomeViews.nav(home).navigateUp());
            HomeViews.waitForDestination(home, BklibResourceIds.mainFragment);
        }

        // Registers something to handle https views of text/html, so the Feedback tap can be read
        // back as the next started intent.
        install(Intent.ACTION_VIEW, "https", "text/html");
        tap(row("Feedback"));
        Intent feedback = shadowOf(home).getNextStartedActivity();
        assertEquals("https://servicer.example/feedback", feedback.getDataString());
        // Checks the server log as well as the intent: the tap must also record the survey link
        // activity.
        waitUntil(() -> logged("activity survey_link"));

        tap(row("Sign out"));
        // Sign out is complete only when the activity is finishing and the token revoke call has
        // been logged. Both are awaited in one condition.
        waitUntil(() -> home.isFinishing() && logged("POST /lsd/oauth2/v3/revoke"));
    }

    @Test
    public void callbackIsScheduledChangedAndCancelled() {
        openAccountTab();
        // Schedules, then edits, then cancels one callback. After each step the test goes back to
        // mainFragment and reopens the row, so the screen reloads its state each time.
        tap(row("Schedule a call"));
        expectText(BklibResourceIds.bklib_title, "No call scheduled");
        tap(view(BklibResourceIds.bklib_schedule_button));
        waitUntil(() -> view(BklibResourceIds.bklib_submit_button).isShown());
        // Two days from today at 10:30, in 24-hour values passed to the time picker.
        pickDateAndTime(2, 10, 30);
        tap(view(BklibResourceIds.bklib_submit_button));
        AlertDialogFragment done = dialogShowing("We will call you on");
        AppScreens.tapButton(done, "OK");
        HomeViews.waitForDestination(home, BklibResourceIds.mainFragment);
        // The path carries the seeded loan and account identifiers. The request must have been
        // made by the time the dialog has closed.
        assertTrue(logged("POST /lsd/api/v1/my/loans/401/1001234567/actions/schedule-callbacks"));

        tap(row("Schedule a call"));
        waitUntil(() -> "You have a call scheduled".contentEquals(textOf(BklibResourceIds.bklib_title)));
        String scheduled = textOf(BklibResourceIds.bklib_message);
        // The scheduled message is passed as the assertion message, so a failure prints what was
        // actually shown.
        assertTrue(scheduled, scheduled.contains("10:30"));
        tap(view(BklibResourceIds.bklib_edit_button));
        waitUntil(() -> view(BklibResourceIds.bklib_update_button).isShown());
        pickDateAndTime(3, 14, 15);
        tap(view(BklibResourceIds.bklib_update_button));
        done = dialogShowing("We will call you on");
        // 14:15 is expected as 2:15, so the confirmation uses a 12-hour clock. A 24-hour text such
        // as 14:15 does not contain 2:15 and fails here.
        assertTrue(AppScreens.text(done), AppScreens.text(done).contains("2:15"));
        AppScreens.tapButton(done, "OK");
        HomeViews.waitForDestination(home, BklibResourceIds.mainFragment);

        tap(row("Schedule a call"));
        waitUntil(() -> view(BklibResourceIds.bklib_edit_button).isShown());
        tap(view(BklibResourceIds.bklib_edit_button));
        waitUntil(() -> view(BklibResourceIds.bklib_cancel_button).isShown());
        // Cancelling is reached through the edit screen. The final reopen must read No call
        // scheduled again.
        tap(view(BklibResourceIds.bklib_cancel_button));
        HomeViews.waitForDestination(home, BklibResourceIds.mainFragment);
        tap(row("Schedule a call"));
        waitUntil(() -> "No call scheduled".contentEquals(textOf(BklibResourceIds.bklib_title)));
    }

    @Test
    public void aCallScheduledOnAFrenchDeviceShowsItsTime() {
        // The default locale is global to the JVM. It is saved here and restored in finally, so
        // later tests keep the original locale even if an assertion fails.
        Locale device = Locale.getDefault();
        Locale.setDefault(Locale.FRANCE);
        try {
            openAccountTab();
            tap(row("Schedule a call"));
            waitUntil(() -> view(BklibResourceIds.bklib_schedule_button).isShown());
            tap(view(BklibResourceIds.bklib_schedule_button));
            waitUntil(() -> view(BklibResourceIds.bklib_submit_button).isShown());
            pickDateAndTime(2, 10, 30);
            tap(view(BklibResourceIds.bklib_submit_button));
            AlertDialogFragment done = dialogShowing("We will call you on");
            // With the device set to France, the confirmation must still contain 10:30.
            assertTrue(AppScreens.text(done), AppScreens.text(done).contains("10:30"));
        } finally {
            Locale.setDefault(device);
        }
    }

    @Test
    public void passwordIsChangedAndTheNewOneSignsIn() {
        openAccountTab();
        tap(row("Change password"));
        // The submit button is captured before typing. It must be enabled once all three fields
        // are filled.
        View submit = view(BklibResourceIds.password_change_button);
        type(BklibResourceIds.current_password, Harness.PASSWORD);
        type(BklibResourceIds.new_password, NEW_PASSWORD);
        type(BklibResourceIds.new_password_confirm, NEW_PASSWORD);
        assertTrue(submit.isEnabled());
        tap(submit);
        AppScreens.tapButton(dialogShowing("Your password has been changed."), "OK");
        HomeViews.waitForDestination(home, BklibResourceIds.mainFragment);
        // The server logs the change under the seeded username. This is checked after the dialog
        // so the request has completed.
        assertTrue(logged("password changed for " + Harness.USERNAME));

        // Harness.signIn starts a new sign-in. Checking the resulting activity's class name
        // against LIBRARY_HOME confirms that the new password was accepted.
        Activity again = Harness.signIn(Harness.USERNAME, NEW_PASSWORD);
        assertEquals(AppScreens.LIBRARY_HOME, again.getClass().getName());
    }

    @Test
    public void contactInfoShowsAlertsThatSaveAndTheEmailChangesWithAPin() {
        openAccountTab();
        tap(row("Contact info"));
        // Contact info loads after navigation, so the test waits for the email button text before
        // reading the phone field.
        waitUntil(() -> "jordan.rivera@mail.example".contentEquals(textOf(BklibResourceIds.email_address_btn)));
        expectText(BklibResourceIds.contact_phone_btn, "(614) 555-0127");

        RecyclerView categories = view(BklibResourceIds.parent_recyclerview);
        waitUntil(() -> categories.isShown() && categories.getChildCount() > 0);
        // The category label is looked up with its leading space, exactly as written here. The
        // expand arrow sits on the label's parent row, not on the label itself.
        View payments = HomeViews.findText(categories, " Payments");
        tap(((View) payments.getParent()).findViewById(BklibResourceIds.arrow));
        // The alert switches appear only after the category expands, so the test polls alertSwitch
        // until it returns a shown switch.
        waitUntil(() -> alertSwitch(categories, "Payment received", BklibResourceIds.SMS_toggle) != null);
        tap(alertSwitch(categories, "Payment received", BklibResourceIds.SMS_toggle));
        View save = view(BklibResourceIds.save_button);
        assertTrue(save.isEnabled());
        tap(save);
        AppScreens.tapButton(dialogShowing("Change saved"), "OK");
        // The save is confirmed twice: by the dialog and by the logged preferences POST.
        waitUntil(() -> logged("POST /sd/ssp/v1/my/notification-preferences"));

        tap(view(BklibResourceIds.email_address_btn));
        HomeViews.waitForDestination(home, BklibResourceIds.contactInfoUpdateFragment);
        type(BklibResourceIds.contact_field, "jordan@newmail.example");
        tap(view(BklibResourceIds.confirm_button));
        // The code typed into the OTP field is the last pin the server handed out. The verify
        // button comes from the app's R rather than BklibResourceIds.
        MfaVerificationDialog pin = AppScreens.waitForDialog(home, MfaVerificationDialog.class);
        ((TextView) pin.requireView().findViewById(BklibResourceIds.otp_field)).setText(Harness.server().lastPin());
        tap(pin.requireView().findViewById(R.id.verify_btn));
        AppScreens.tapButton(dialogShowing("Change saved"), "OK");
        HomeViews.waitForDestination(home, BklibResourceIds.contactInfoFragment);
        // After verification the screen returns to contact info and must show the new email,
        // loaded again from the server.
        waitUntil(() -> "jordan@newmail.example".contentEquals(textOf(BklibResourceIds.email_address_btn)));
    }

    @Test
    public void thePinDialogIsShowingWhenTheScreenTurnsAndThePinIsAskedForAgain() {
        openAccountTab();
        tap(row("Contact info"));
        tap(view(BklibResourceIds.email_address_btn));
        HomeViews.waitForDestination(home, BklibResourceIds.contactInfoUpdateFragment);
        type(BklibResourceIds.contact_field, "jordan@newmail.example");
        tap(view(BklibResourceIds.confirm_button));
        AppScreens.waitForDialog(home, MfaVerificationDialog.class);
        // Harness.recreate replaces the activity while the pin dialog is open, and home is
        // reassigned to the new one. Tapping confirm again must bring up a fresh pin dialog with
        // its prompt.
        home = (FragmentActivity) Harness.recreate(home);
        tap(view(BklibResourceIds.confirm_button));
        MfaVerificationDialog pin = AppScreens.waitForDialog(home, MfaVerificationDialog.class);
        assertTrue(AppScreens.text(pin), AppScreens.text(pin).contains("Enter the code we emailed you"));
    }

    @Test
    public void contactUsCallsTheServicerAndOpensTheOtherOptions() {
        openAccountTab();
        tap(row("Contact us"));
        // Lets the tel: dial intents resolve, so each tap's intent can be read back from the
        // shadow activity.
        install(Intent.ACTION_DIAL, "tel", null);
        // The root view is searched so that findText sees every contact card in the window, not
        // just the contact-us view.
        View cards = view(BklibResourceIds.bklib_contact_us).getRootView();
        waitUntil(() -> HomeViews.findText(cards, "Call 8005550100") != null);
        tap(HomeViews.findText(cards, "Call 8005550100"));
        assertEquals("tel:8005550100", shadowOf(home).getNextStartedActivity().getDataString());
        // The second number comes from the call button inside the loss-mitigation contact card.
        tap(view(BklibResourceIds.bklib_loss_mit_contact).findViewById(BklibResourceIds.bklib_call_button));
        assertEquals("tel:8005550122", shadowOf(home).getNextStartedActivity().getDataString());

        tap(view(BklibResourceIds.bklib_other_options));
        HomeViews.waitForDestination(home, BklibResourceIds.lossMitContactFragment);
    }

    @Test
    public void documentsOpenByCategoryAndStatementsGoPaperless() {
        openAccountTab();
        tap(row("Document center"));
        // The category screen and the document list screen both use list_documents_rc. That is why
        // the id is looked up again after navigating rather than reusing categories.
        RecyclerView categories = view(BklibResourceIds.list_documents_rc);
        waitUntil(() -> HomeViews.findText(categories, "Billing statements") != null);
        tap(item(categories, "Billing statements"));
        HomeViews.waitForDestination(home, BklibResourceIds.documentCenterListFragment);
        RecyclerView documents = view(BklibResourceIds.list_documents_rc);
        waitUntil(() -> HomeViews.findText(documents, "Loan ending in 4567") != null);
        install(Intent.ACTION_VIEW, "content", "application/pdf");
        tap(item(documents, "Monthly statement"));
        // The app starts a chooser, so the viewing intent is unwrapped from its EXTRA_INTENT.
        waitUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(home).getNextStartedActivity();
        Intent open = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/pdf", open.getType());
        // The file is served through the app's FileProvider authority, and the space in the
        // document name appears URL-encoded as %20.
        assertTrue(open.getDataString(), open.getDataString().startsWith("content://com.servicemac.servicing.movement.provider/"));
        assertTrue(open.getDataString(), open.getDataString().endsWith("/Monthly%20statement.pdf"));

        // The test goes up from the document list to the category screen, where the delivery
        // preference button is.
        home.runOnUiThread(() -> HomeViews.nav(home).navigateUp());
        tap(view(BklibResourceIds.update_delivery_pref_btn));
        RecyclerView loans = view(BklibResourceIds.deliverypref_per_loan_list);
        waitUntil(() -> loans.getChildCount() > 0);
        // Opens the first loan in the per-loan delivery list.
        tap(loans.getChildAt(0));
        HomeViews.waitForDestination(home, BklibResourceIds.documentDeliveryUpdateFragment);
        tap(view(BklibResourceIds.email_button));
        tap(view(BklibResourceIds.terms_switch));
        View update = view(BklibResourceIds.enroll_button);
        // Enroll is checked for enabled only after both email delivery and the terms switch have
        // been chosen.
        assertTrue(update.isEnabled());
        tap(update);
        AppScreens.tapButton(dialogShowing("Delivery updated"), "OK");
        // The log line names the loan and the delivery kind the server stored.
        waitUntil(() -> logged("statement delivery on loan 1001234567: EmailStatements"));
    }

    @Test
    public void documentsOneOfEachKindShowWithoutALoadingError() {
        // Both keepDocuments calls are made before the screen opens, so the document center loads
        // against the server as set up here. The second call lists no ids.
        Harness.server().keepDocuments("1001234567", "5100", "5120", "5121");
        Harness.server().keepDocuments("1001234575");
        openAccountTab();
        tap(row("Document center"));
        RecyclerView categories = view(BklibResourceIds.list_documents_rc);
        // Waits for the Billing statements row and for its count to read 1, since the count can
        // appear after the row.
        waitUntil(() -> HomeViews.findText(categories, "Billing statements") != null
                && "1".contentEquals(((TextView) item(categories, "Billing statements").findViewById(BklibResourceIds.document_count)).getText()));
        // The message shown in the error banner is used as the assertion message, so a failure
        // prints the loading error.
        assertFalse(textOf(BklibResourceIds.bklib_textview), view(BklibResourceIds.alert_layout).isShown());
    }

    @Test
    public void secureMessagesAreWrittenReadRepliedToAndDeleted() throws Exception {
        openAccountTab();
        tap(row("Secure messages"));
        // This reference is used only on the first visit. After navigating away and back,
        // threads() looks the list up again because the fragment's views have been rebuilt.
        RecyclerView threads = view(BklibResourceIds.bklib_message_center_recyclerview);
        waitUntil(() -> HomeViews.findText(threads, "Question about my 1098") != null);

        tap(view(BklibResourceIds.bklib_new_message_button));
        HomeViews.waitForDestination(home, BklibResourceIds.messageCenterNewMessageFragment);
        tap(view(BklibResourceIds.bklib_message_center_new_message_category_link));
        // The category popup's items are not views, so the chosen item is passed straight to the
        // popup's click listener through its shadow.
        PopupMenu categories = ShadowPopupMenu.getLatestPopupMenu();
        MenuItem general = menuItem(categories.getMenu(), "General question");
        shadowOf(categories).getOnMenuItemClickListener().onMenuItemClick(general);
        type(BklibResourceIds.bklib_message_center_new_message_subject_edittext, "Escrow shortage");
        type(BklibResourceIds.bklib_message_center_new_message_message_edittext, "Can I pay the shortage now?");
        tap(view(BklibResourceIds.add_attachment_layout));
        // The attachment picker is started for a result. receiveResult hands back a uri from
        // sharedFile as if the user had picked that file.
        Intent picker = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());
        shadowOf(home).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(sharedFile("shortage.pdf")));
        waitUntil(() -> "shortage.pdf".contentEquals(textOf(BklibResourceIds.selected_file_name)));
        tap(view(BklibResourceIds.bklib_action_send));
        HomeViews.waitForDestination(home, BklibResourceIds.messageCenterFragment);
        // The list is looked up through threads() because the message center view was recreated on
        // return.
        waitUntil(() -> HomeViews.findText(threads(), "Escrow shortage") != null);
        assertTrue(logged("started: Escrow shortage"));
        // The new thread's row must show the attachment marker.
        assertTrue(item(threads(), "Escrow shortage").findViewById(BklibResourceIds.file_attachment).isShown());

        tap(item(threads(), "Escrow shortage"));
        HomeViews.waitForDestination(home, BklibResourceIds.messageThreadFragment);
        RecyclerView messages = view(BklibResourceIds.bklib_message_thread_recyclerview);
        waitUntil(() -> HomeViews.findText(messages, "shortage.pdf") != null);
        install(Intent.ACTION_VIEW, "http", "application/pdf");
        // Clears earlier started intents, so the peek below sees only the intent from tapping the
        // attachment.
        shadowOf(home).clearNextStartedActivities();
        tap(item(messages, "shortage.pdf").findViewById(BklibResourceIds.attachment_info_layout));
        waitUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent attachment = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The attachment url must end in the document path for the seeded loan followed by a
        // numeric id. Any host prefix is allowed.
        assertTrue(attachment.getDataString(), attachment.getDataString().matches(".*/lsd/files/docs/1001234567/\\d+"));
        type(BklibResourceIds.bklib_message_thread_reply_edittext, "Thanks, I will pay it.");
        tap(view(BklibResourceIds.bklib_message_thread_reply_button));
        waitUntil(() -> HomeViews.findText(messages, "Thanks, I will pay it.") != null);
        // Only the prefix of the thread id is checked, because the new thread's full id is not
        // known to the test.
        assertTrue(logged("reply in thread TH-"));

        home.runOnUiThread(() -> HomeViews.nav(home).navigateUp());
        HomeViews.waitForDestination(home, BklibResourceIds.messageCenterFragment);
        // Select mode makes tapping a thread select it. The delete button then counts the
        // selection, here 1.
        tap(view(BklibResourceIds.bklib_action_select));
        tap(item(threads(), "Question about my 1098"));
        waitUntil(() -> "Delete 1 message".contentEquals(textOf(BklibResourceIds.bklib_delete_button)));
        tap(view(BklibResourceIds.bklib_delete_button));
        AppScreens.tapButton(dialogShowing("1 message will be deleted."), "Delete");
        // Waits for both the server's record of the deleted thread id and the row leaving the
        // list.
        waitUntil(() -> logged("message threads deleted: [\"TH-7002\"]") && HomeViews.findText(threads(), "Question about my 1098") == null);
    }

    @Test
    public void aFileWhoseExtensionIsUpperCaseIsAttached() throws Exception {
        openAccountTab();
        tap(row("Secure messages"));
        waitUntil(() -> HomeViews.findText(threads(), "Question about my 1098") != null);
        tap(view(BklibResourceIds.bklib_new_message_button));
        HomeViews.waitForDestination(home, BklibResourceIds.messageCenterNewMessageFragment);
        tap(view(BklibResourceIds.add_attachment_layout));
        Intent picker = shadowOf(home).getNextStartedActivityForResult().intent;
        // The picked file has an upper-case extension, and its name must show unchanged.
        shadowOf(home).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(sharedFile("SCAN.PDF")));
        waitUntil(() -> "SCAN.PDF".contentEquals(textOf(BklibResourceIds.selected_file_name)));
    }

    @Test
    public void myLoansAreGroupedByPropertyTheFavoriteChangesAndALoanIsAddedByNumber() {
        openAccountTab();
        tap(row("My loans"));
        RecyclerView loans = view(BklibResourceIds.bklib_recycler_view);
        // Five rows: two property headers, each followed by its loans (two and one).
        waitUntil(() -> loans.getChildCount() == 5);
        assertEquals("[1420 Maple Ridge Dr, Loan XXXXXX-4567, Loan XXXXXX-4575, 88 Harbor View Ln, Loan XXXXXX-4321]",
                rowTexts(loans).toString());
        assertTrue(favorite(loans, "Loan XXXXXX-4567"));
        // Picking a loan's radio makes it the favourite and moves it to the top of its property
        // group, swapping the two loans under the first address.
        tap(item(loans, "Loan XXXXXX-4575").findViewById(BklibResourceIds.loan_selector_radio_button));
        waitUntil(() -> favorite(loans, "Loan XXXXXX-4575") && !favorite(loans, "Loan XXXXXX-4567"));
        assertEquals("[1420 Maple Ridge Dr, Loan XXXXXX-4575, Loan XXXXXX-4567, 88 Harbor View Ln, Loan XXXXXX-4321]",
                rowTexts(loans).toString());

        // The added loan brings its own property header and loan row, so the list grows from 5 to
        // 7. The new group sits between the existing ones.
        type(BklibResourceIds.loan_no_edittext, "1003456781");
        tap(view(BklibResourceIds.find_my_loan));
        AppScreens.tapButton(dialogShowing("The loan was added to your account."), "Done");
        waitUntil(() -> loans.getChildCount() == 7);
        assertEquals("[1420 Maple Ridge Dr, Loan XXXXXX-4575, Loan XXXXXX-4567, 512 Lakeshore Ct, Loan XXXXXX-6781,"
                + " 88 Harbor View Ln, Loan XXXXXX-4321]", rowTexts(loans).toString());
    }

    @Test
    public void aLoanAddedIsNotReportedAgainWhenTheScreenTurns() {
        openAccountTab();
        tap(row("My loans"));
        RecyclerView loans = view(BklibResourceIds.bklib_recycler_view);
        waitUntil(() -> loans.getChildCount() == 5);
        type(BklibResourceIds.loan_no_edittext, "1003456781");
        tap(view(BklibResourceIds.find_my_loan));
        AppScreens.tapButton(dialogShowing("The loan was added to your account."), "Done");
        // The test also waits for the success alert to be gone, so it is not still showing when
        // the activity is recreated.
        waitUntil(() -> loans.getChildCount() == 7 && alertWith("The loan was added to your account.") == null);

        // After recreation, changing the favourite must not bring back the success alert from the
        // earlier add.
        home = (FragmentActivity) Harness.recreate(home);
        RecyclerView turned = view(BklibResourceIds.bklib_recycler_view);
        waitUntil(() -> turned.getChildCount() == 7);
        tap(item(turned, "Loan XXXXXX-4575").findViewById(BklibResourceIds.loan_selector_radio_button));
        waitUntil(() -> favorite(turned, "Loan XXXXXX-4575"));
        assertNull(alertWith("The loan was added to your account."));
    }

    @Test
    public void afterALoanIsAddedTheScreenFetchesTheLoansNoMoreOftenThanBefore() {
        openAccountTab();
        tap(row("My loans"));
        RecyclerView loans = view(BklibResourceIds.bklib_recycler_view);
        // the screen refreshes through a plain search-add, which the server answers 200: once when
        // it opens and once after the loan was added (answered 409)
        waitUntil(() -> loans.getChildCount() == 5 && logged("POST /lsd/api/v2/my/loans/search-add -> 200"));
        // Fetches still running from the screen's opening are allowed to finish, so the count
        // after the first plain search-add is complete before the add.
        waitForLoanFetchesToSettle();
        type(BklibResourceIds.loan_no_edittext, "1003456781");
        tap(view(BklibResourceIds.find_my_loan));
        AppScreens.tapButton(dialogShowing("The loan was added to your account."), "Done");
        // Waits until at least one fetch has followed the second plain search-add before waiting
        // for fetches to settle.
        waitUntil(() -> loans.getChildCount() == 7 && loanFetches(2) > 0);
        waitForLoanFetchesToSettle();
        // loanFetches(1) counts fetches between the first and second plain search-adds, and
        // loanFetches(2) counts those after the second. The add must not raise the count.
        assertEquals(loanFetches(1), loanFetches(2));
    }

    @Test
    public void pushNotificationsAreTurnedOffAndOnAgain() {
        openAccountTab();
        tap(row("Notifications"));
        CompoundButton push = view(BklibResourceIds.bklib_receive_notifications);
        waitUntil(() -> push.isShown() && push.isChecked());
        String token = LoginPreferences.getFirebaseToken();
        assertNotNull(token);

        tap(push);
        assertFalse(LoginPreferences.isReceiveNotifications());
        waitUntil(() -> logged("push token removed: " + token));
        tap(push);
        assertTrue(LoginPreferences.isReceiveNotifications());
        waitUntil(() -> logged("push token registered: " + token));
    }

    // ---- helpers ----

    /** Each row's property address (headers) or loan number, top to bottom. */
    private static List<String> rowTexts(RecyclerView loans) {
        List<String> rows = new ArrayList<>();
        // Only attached children are read: a row that is not laid out in the RecyclerView is
        // missing from the list.
        for (int i = 0; i < loans.getChildCount(); i++) {
            TextView header = loans.getChildAt(i).findViewById(BklibResourceIds.header_text);
            TextView loan = loans.getChildAt(i).findViewById(BklibResourceIds.loan_info);
            // A row with a header view reports its header text. Otherwise it reports its loan
            // text.
            rows.add((header != null ? header : loan).getText().toString());
        }
        return rows;
    }

    /** The loan-list fetches the server logged after its {@code nth} plain search-add (answered 200), up to the next one. */
    private static int loanFetches(int nth) {
        // plain counts the search-adds answered 200 seen so far. A fetch is counted only while
        // plain equals nth. For example, with the log [search-add 200, GET, GET, search-add 200,
        // GET], nth 1 gives 2 and nth 2 gives 1. Lines before the first search-add are never
        // counted, and search-adds answered 409 do not match.
        int plain = 0, fetches = 0;
        for (String line : Harness.server().log()) {
            if (line.contains("POST /lsd/api/v2/my/loans/search-add -> 200")) {
                plain++;
            } else if (plain == nth && line.contains("GET /lsd/api/v5/my/loans -> ")) {
                fetches++;
            }
        }
        return fetches;
    }

    /** Waits until the server has logged no loan-list fetch for two seconds: each one sent is answered. */
    private static void waitForLoanFetchesToSettle() {
        // last[0] holds the last fetch count seen and last[1] the nanoTime when it changed. An
        // array is used because the lambda cannot assign locals, and the starting -1 makes the
        // first poll record a time.
        long[] last = {-1, 0};
        waitUntil(() -> {
            long fetches = Harness.server().log().stream().filter(line -> line.contains("GET /lsd/api/v5/my/loans -> ")).count();
            if (fetches != last[0]) {
                last[0] = fetches;
                last[1] = System.nanoTime();
            }
            // 2_000_000_000 nanoseconds is two seconds with the fetch count unchanged.
            return System.nanoTime() - last[1] > 2_000_000_000L;
        });
    }

    /** Whether the loan's row is marked favourite: its radio checked and its label shown. */
    private static boolean favorite(RecyclerView loans, String loan) {
        // A loan counts as favourite only when its radio is checked and its label is VISIBLE.
        View row = item(loans, loan);
        return ((CompoundButton) row.findViewById(BklibResourceIds.loan_selector_radio_button)).isChecked()
                && row.findViewById(BklibResourceIds.loan_selector_radio_button_label).getVisibility() == View.VISIBLE;
    }

    /**
     * The list is looked up on each call, so it stays correct after the message center's view is
     * rebuilt.
     */
    private RecyclerView threads() {
        return view(BklibResourceIds.bklib_message_center_recyclerview);
    }

    private static MenuItem menuItem(Menu menu, String title) {
        for (int i = 0; i < menu.size(); i++) {
            // contentEquals compares the String with the item's CharSequence title. The first
            // match wins, and no match fails the test with the missing title.
            if (title.contentEquals(menu.getItem(i).getTitle())) {
                return menu.getItem(i);
            }
        }
        throw new AssertionError("no menu item " + title);
    }

    /** A small PDF offered through the app's FileProvider as a document picker would offer it. */
    private Uri sharedFile(String name) throws IOException {
        // The same bytes are written to a file and registered with the shadow content resolver for
        // the uri. The app reading that uri therefore gets this PDF text.
        byte[] pdf = "%PDF-1.4 question".getBytes(StandardCharsets.US_ASCII);
        // The file goes into the app's files directory under the given name, case included.
        File file = new File(home.getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(pdf);
        }
        // The authority is the one the document test expects in FileProvider uris.
        Uri uri = FileProvider.getUriForFile(home, "com.servicemac.servicing.movement.provider", file);
        shadowOf(home.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(pdf));
        return uri;
    }

    /** The shown switch (by id) on the alert row titled {@code title}, or null. */
    private static View alertSwitch(View list, String title, int id) {
        // The row is the title's parent. The result is null when the title is missing or the
        // switch is missing or not shown, so callers can poll it.
        TextView row = HomeViews.findText(list, title);
        View toggle = row == null ? null : ((View) row.getParent()).findViewById(id);
        return toggle != null && toggle.isShown() ? toggle : null;
    }

    /** Taps the time field and answers the date picker (days from today) and then the time picker. */
    private void pickDateAndTime(int daysAhead, int hour, int minute) {
        tap(view(BklibResourceIds.bklib_timeField));
        // The date picker appears first, and the time picker only after the date is confirmed, so
        // each is awaited as the latest dialog.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar day = Calendar.getInstance();
        // Calendar.add carries into the next month: on the 30th of a 31-day month, adding 2 days
        // gives the 1st. MONTH is zero-based, as updateDate expects.
        day.add(Calendar.DAY_OF_MONTH, daysAhead);
        date.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        tap(date.getButton(DialogInterface.BUTTON_POSITIVE));
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof TimePickerDialog);
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // hour is in 24-hour form, for example 14 for 2 pm.
        time.updateTime(hour, minute);
        tap(time.getButton(DialogInterface.BUTTON_POSITIVE));
    }

}
