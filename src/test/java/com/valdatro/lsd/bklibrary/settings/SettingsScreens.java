/*
 * Base class for the settings tests. openAccountTab signs in and stores the activity in home,
 * which every view, row and dialog helper reads, so it must run before any of them. Views are
 * looked up in the fragment the library's navigation currently shows, and rows are looked up in
 * the activity's settings list. Every wait advances the Robolectric clock for up to WAIT_MS and
 * fails with an AssertionError that reports what was actually there. After each test, the rule
 * closes the screens and forgetFileProviderRoots clears FileProvider's static root cache.
 */
package com.valdatro.lsd.bklibrary.settings;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;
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

import org.junit.Rule;
import org.junit.rules.TestRule;
import org.junit.After;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Driving the settings screens as the seeded borrower: the Account tab's rows, the views of the
 * screen the library's navigation shows, its dialogs, and what the stand-in server logged.
 */
public abstract class SettingsScreens {

    /**
     * Closes the screens Harness opened, once per test.
     */
    @Rule
    public final TestRule screens = Harness.closingScreens();

    /**
     * One limit for every wait in these tests, measured on the advancing clock.
     */
    protected static final long WAIT_MS = 20_000;

    /**
     * Null until openAccountTab runs; each call replaces it with the newly signed-in activity.
     */
    protected FragmentActivity home;

    /**
     * FileProvider keeps its path roots in a static cache, and the tests of a class share one
     * class loader while each gets its own data directory.
     */
    @After
    public void forgetFileProviderRoots() throws ReflectiveOperationException {
        // The private static field is read by name; if it cannot be found, the reflective
        // exception fails the test.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** The row of the list that shows {@code text}. */
    protected static View item(RecyclerView list, String text) {
        // Only the children laid out now are searched, and the first row whose subtree holds the
        // text wins.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (HomeViews.findText(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row showing " + text);
    }

    protected void type(int id, String text) {
        TextView field = view(id);
        field.requestFocus();
        field.setText(text);
        Screens.waitUntil(() -> true, WAIT_MS);
    }

    /** Waits for an alert dialog showing {@code text} and returns it. */
    protected AlertDialogFragment dialogShowing(String text) {
        try {
            // Waits across every showing alert fragment; on timeout, the rethrown error lists the
            // alerts that were showing.
            waitUntil(() -> alertWith(text) != null);
        } catch (AssertionError timeout) {
            throw new AssertionError("no dialog with \"" + text + "\"; shown: " + shownAlerts(), timeout);
        }
        return alertWith(text);
    }

    protected AlertDialogFragment alertWith(String text) {
        for (AlertDialogFragment alert : shownAlerts()) {
            // A match on part of the dialog's text is enough, so a short prefix finds an alert
            // whose message goes on.
            if (AppScreens.text(alert).contains(text)) {
                return alert;
            }
        }
        return null;
    }

    protected List<AlertDialogFragment> shownAlerts() {
        List<AlertDialogFragment> shown = new ArrayList<>();
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            // A fragment counts only if its dialog exists and is showing, so alerts dismissed but
            // still held by the manager are skipped.
            if (f instanceof AlertDialogFragment && ((AlertDialogFragment) f).getDialog() != null
                    && ((AlertDialogFragment) f).getDialog().isShowing()) {
                shown.add((AlertDialogFragment) f);
            }
        }
        return shown;
    }

    /** The view with this id on the screen the library's navigation shows now. */
    protected <V extends View> V view(int id) {
        // Waits until the current fragment has a view that holds the id, so a call made during
        // navigation waits for the new screen. It fails after WAIT_MS if the id never appears
        // there.
        waitUntil(() -> Harness.currentFragment(home) != null && Harness.currentFragment(home).getView() != null
                && Harness.currentFragment(home).requireView().findViewById(id) != null);
        return Harness.currentFragment(home).requireView().findViewById(id);
    }

    /** The text the view shows, or "" while it is not shown. */
    protected String textOf(int id) {
        TextView view = view(id);
        // A hidden view gives "", so waiting for a text also waits for the view to show.
        return view.isShown() ? view.getText().toString() : "";
    }

    /** Waits until {@code actual} gives {@code expected}; fails with what it gives. */
    protected static void expect(java.util.function.Supplier<String> actual, String expected) {
        try {
            waitUntil(() -> expected.equals(actual.get()));
        } catch (AssertionError timeout) {
            // actual is asked once more for the message, so the failure shows its value at the
            // moment of giving up.
            throw new AssertionError("expected \"" + expected + "\" but was \"" + actual.get() + "\"", timeout);
        }
    }

    /** Waits until the view is shown holding {@code expected}. */
    protected void expectText(int id, String expected) {
        Screens.waitForText(view(id), expected);
    }

    /** Signs in and opens the Account tab; waits for the settings list. */
    protected void openAccountTab() {
        home = (FragmentActivity) Harness.signIn();
        TabLayout tabs = home.findViewById(BklibResourceIds.bklib_tabs);
        // Waits for all three tabs before selecting the one at index 2, since the tabs may not
        // exist yet right after signIn returns.
        waitUntil(() -> tabs.getTabCount() == 3);
        tabs.getTabAt(2).select();
        // The settings list fills after the tab opens, so the wait needs at least one row, not
        // just the list.
        waitUntil(() -> settingsList() != null && settingsList().getChildCount() > 0);
    }

    /** An app on the device for the action and scheme (a browser, a dialer), so resolveActivity finds one. */
    protected void install(String action, String scheme, String type) {
        // The fake app's package and activity names come from the scheme, so each scheme gets its
        // own app; type may be null to add no MIME type.
        ComponentName app = new ComponentName("com.example." + scheme, "com.example." + scheme + ".Main");
        IntentFilter filter = new IntentFilter(action);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme(scheme);
        try {
            if (type != null) {
                filter.addDataType(type);
            }
        } catch (IntentFilter.MalformedMimeTypeException e) {
            // An unusable MIME type fails the test at once instead of installing a filter without
            // it.
            throw new AssertionError(e);
        }
        // A second call for the same scheme keeps one activity but adds another filter to it.
        shadowOf(home.getPackageManager()).addActivityIfNotPresent(app);
        shadowOf(home.getPackageManager()).addIntentFilterForActivity(app, filter);
    }

    protected RecyclerView settingsList() {
        return home.findViewById(BklibResourceIds.bklib_settings_list);
    }

    protected List<String> rowTitles() {
        List<String> titles = new ArrayList<>();
        RecyclerView list = settingsList();
        // A list that is not there yet gives no titles rather than an error.
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(BklibResourceIds.bklib_list_item_settings_label)).getText().toString());
        }
        return titles;
    }

    /** Waits for the shown row titled {@code title} and returns it. */
    protected View row(String title) {
        // The one-element array lets the lambda keep the row it found, so the row is not searched
        // for a second time after the wait.
        View[] found = new View[1];
        try {
            waitUntil(() -> (found[0] = shownRow(title)) != null);
        } catch (AssertionError timeout) {
            // On timeout, the failure lists the titles laid out at that moment.
            throw new AssertionError("no row " + title + " in " + rowTitles(), timeout);
        }
        return found[0];
    }

    private View shownRow(String title) {
        RecyclerView list = settingsList();
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // The row must be shown, and its label must equal the title exactly, not just contain
            // it.
            if (row.isShown() && title.contentEquals(((TextView) row.findViewById(BklibResourceIds.bklib_list_item_settings_label)).getText())) {
                return row;
            }
        }
        return null;
    }

    protected static void tap(View view) {
        Screens.tap(view);
    }

    protected static void waitUntil(BooleanSupplier condition) {
        // Advances the clock between checks, so posted and delayed work runs while waiting.
        Screens.waitUntilAdvancingClock(condition, WAIT_MS);
    }

    protected static boolean logged(String fragment) {
        // Matches part of any line in the server log, so a request path or any part of a logged
        // line is enough.
        for (String line : Harness.server().log()) {
            if (line.contains(fragment)) {
                return true;
            }
        }
        return false;
    }
}
