package com.valdatro.lsd.bklibrary.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.ralravia.lsd.testing.AppScreens;
import com.ralravia.lsd.testing.Harness;
import com.ralravia.lsd.testing.Screens;
import com.valdatro.lsd.bklibrary.BklibResourceIds;
import com.valdatro.lsd.bklibrary.dialog.AlertDialogFragment;
import com.valdatro.lsd.bklibrary.home.HomeViews;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The settings jobs, each from the Account tab of the library's home screen as the seeded
 * borrower, against the stand-in server, driven by tapping and typing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp-xhdpi")
public class SettingsJobsTest {

    private static final long WAIT_MS = 20_000;

    private FragmentActivity home;

    // ---- jobs ----

    @Test
    public void menuListsItsItemsOpensThemSignsOutAndOpensFeedback() {
        openAccountTab();
        assertEquals("[Secure messages, Document center, Change password, Contact info, Payment methods,"
                + " Notifications, My loans, Schedule a call, Contact us, Feedback, Sign out]", rowTitles().toString());
        assertEquals("1", ((TextView) row("Secure messages").findViewById(BklibResourceIds.bklib_list_item_settings_tag)).getText().toString());

        String[] titles = {"Secure messages", "Document center", "Change password", "Contact info", "Payment methods",
                "Notifications", "My loans", "Schedule a call", "Contact us"};
        int[] screens = {BklibResourceIds.messageCenterFragment, BklibResourceIds.documentCenterCategoryFragment,
                BklibResourceIds.changePasswordFragment, BklibResourceIds.contactInfoFragment,
                BklibResourceIds.paymentMethodFragment, BklibResourceIds.notificationSettingsFragment,
                BklibResourceIds.manageMyLoansFragment, BklibResourceIds.callHistoryFragment, BklibResourceIds.contactUsFragment};
        for (int i = 0; i < titles.length; i++) {
            tap(row(titles[i]));
            HomeViews.waitForDestination(home, screens[i]);
            home.runOnUiThread(() -> HomeViews.nav(home).navigateUp());
            HomeViews.waitForDestination(home, BklibResourceIds.mainFragment);
        }

        installBrowser();
        tap(row("Feedback"));
        Intent feedback = shadowOf(home).getNextStartedActivity();
        System.out.println("STARTED " + feedback);
        assertEquals("https://servicer.example/feedback", feedback.getDataString());
        waitUntil(() -> logged("activity survey_link"));

        tap(row("Sign out"));
        waitUntil(() -> home.isFinishing() && logged("POST /lsd/oauth2/v3/revoke"));
    }

    @Test
    public void callbackIsScheduledChangedAndCancelled() {
        openAccountTab();
        tap(row("Schedule a call"));
        assertEquals("No call scheduled", textOf(BklibResourceIds.bklib_title));
        tap(view(BklibResourceIds.bklib_schedule_button));
        waitUntil(() -> view(BklibResourceIds.bklib_submit_button).isShown());
        pickDateAndTime(2, 10, 30);
        tap(view(BklibResourceIds.bklib_submit_button));
        AlertDialogFragment done = dialogShowing("We will call you on");
        AppScreens.tapButton(done, "OK");
        HomeViews.waitForDestination(home, BklibResourceIds.mainFragment);
        assertTrue(logged("POST /lsd/api/v1/my/loans/401/1001234567/actions/schedule-callbacks"));

        tap(row("Schedule a call"));
        waitUntil(() -> "You have a call scheduled".contentEquals(textOf(BklibResourceIds.bklib_title)));
        String scheduled = textOf(BklibResourceIds.bklib_message);
        assertTrue(scheduled, scheduled.contains("10:30"));
        tap(view(BklibResourceIds.bklib_edit_button));
        waitUntil(() -> view(BklibResourceIds.bklib_update_button).isShown());
        pickDateAndTime(3, 14, 15);
        tap(view(BklibResourceIds.bklib_update_button));
        done = dialogShowing("We will call you on");
        assertTrue(AppScreens.text(done), AppScreens.text(done).contains("2:15"));
        AppScreens.tapButton(done, "OK");
        HomeViews.waitForDestination(home, BklibResourceIds.mainFragment);

        tap(row("Schedule a call"));
        waitUntil(() -> view(BklibResourceIds.bklib_edit_button).isShown());
        tap(view(BklibResourceIds.bklib_edit_button));
        waitUntil(() -> view(BklibResourceIds.bklib_cancel_button).isShown());
        tap(view(BklibResourceIds.bklib_cancel_button));
        HomeViews.waitForDestination(home, BklibResourceIds.mainFragment);
        tap(row("Schedule a call"));
        waitUntil(() -> "No call scheduled".contentEquals(textOf(BklibResourceIds.bklib_title)));
    }

    // ---- helpers ----

    /** Taps the time field and answers the date picker (days from today) and then the time picker. */
    private void pickDateAndTime(int daysAhead, int hour, int minute) {
        tap(view(BklibResourceIds.bklib_timeField));
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, daysAhead);
        date.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        tap(date.getButton(DialogInterface.BUTTON_POSITIVE));
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof TimePickerDialog);
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(hour, minute);
        tap(time.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** Waits for an alert dialog showing {@code text} and returns it. */
    private AlertDialogFragment dialogShowing(String text) {
        try {
            waitUntil(() -> alertWith(text) != null);
        } catch (AssertionError timeout) {
            throw new AssertionError("no dialog with \"" + text + "\"; shown: " + shownAlerts(), timeout);
        }
        return alertWith(text);
    }

    private AlertDialogFragment alertWith(String text) {
        for (AlertDialogFragment alert : shownAlerts()) {
            if (AppScreens.text(alert).contains(text)) {
                return alert;
            }
        }
        return null;
    }

    private List<AlertDialogFragment> shownAlerts() {
        List<AlertDialogFragment> shown = new ArrayList<>();
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof AlertDialogFragment && ((AlertDialogFragment) f).getDialog() != null
                    && ((AlertDialogFragment) f).getDialog().isShowing()) {
                shown.add((AlertDialogFragment) f);
            }
        }
        return shown;
    }

    /** The view with this id on the screen the library's navigation shows now. */
    private <V extends View> V view(int id) {
        waitUntil(() -> Harness.currentFragment(home) != null && Harness.currentFragment(home).getView() != null
                && Harness.currentFragment(home).requireView().findViewById(id) != null);
        return Harness.currentFragment(home).requireView().findViewById(id);
    }

    private String textOf(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    /** Signs in and opens the Account tab; waits for the settings list. */
    private void openAccountTab() {
        home = (FragmentActivity) Harness.signIn();
        TabLayout tabs = home.findViewById(BklibResourceIds.bklib_tabs);
        waitUntil(() -> tabs.getTabCount() == 3);
        tabs.getTabAt(2).select();
        waitUntil(() -> settingsList() != null && settingsList().getChildCount() > 0);
    }

    /** A browser on the device, so that links open (resolveActivity finds it). */
    private void installBrowser() {
        ComponentName browser = new ComponentName("com.example.browser", "com.example.browser.Browser");
        IntentFilter links = new IntentFilter(Intent.ACTION_VIEW);
        links.addCategory(Intent.CATEGORY_DEFAULT);
        links.addDataScheme("https");
        try {
            links.addDataType("text/html");
        } catch (IntentFilter.MalformedMimeTypeException e) {
            throw new AssertionError(e);
        }
        shadowOf(home.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(home.getPackageManager()).addIntentFilterForActivity(browser, links);
    }

    private RecyclerView settingsList() {
        return home.findViewById(BklibResourceIds.bklib_settings_list);
    }

    private List<String> rowTitles() {
        List<String> titles = new ArrayList<>();
        RecyclerView list = settingsList();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(BklibResourceIds.bklib_list_item_settings_label)).getText().toString());
        }
        return titles;
    }

    private View row(String title) {
        RecyclerView list = settingsList();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (title.contentEquals(((TextView) row.findViewById(BklibResourceIds.bklib_list_item_settings_label)).getText())) {
                return row;
            }
        }
        throw new AssertionError("no row " + title + " in " + rowTitles());
    }

    private static void tap(View view) {
        assertTrue("not shown: " + view, ShadowView.clickOn(view));
        Screens.waitUntil(() -> true, WAIT_MS);
    }

    private static void waitUntil(BooleanSupplier condition) {
        Screens.waitUntilAdvancingClock(condition, WAIT_MS);
    }

    private static boolean logged(String fragment) {
        for (String line : Harness.server().log()) {
            if (line.contains(fragment)) {
                return true;
            }
        }
        return false;
    }
}
