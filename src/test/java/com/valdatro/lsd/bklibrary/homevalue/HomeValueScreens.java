/*
 * Static helpers for the home value tests that act as a user: they open the landing screen, switch
 * homes, select tabs, scroll pickers, type into fields, and find text, dialogs and server log
 * lines. Almost every helper polls a condition with Screens.waitUntilAdvancingClock and
 * AppScreens.WAIT_MS, so a test blocks until the UI reaches a state instead of reading it once.
 * Lookups start from a root view, activity or fragment manager that the caller passes in. The
 * recursive finders findText and dialogWith walk their tree depth-first and return the first
 * match.
 */
package com.valdatro.lsd.bklibrary.homevalue;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ralravia.lsd.testing.AppScreens;
import com.ralravia.lsd.testing.Harness;
import com.ralravia.lsd.testing.Screens;
import com.valdatro.lsd.bklibrary.BklibResourceIds;
import com.valdatro.lsd.bklibrary.homevalue.landing.HomeLandingFragment;
import com.valdatro.lsd.bklibrary.views.scalingpicker.ScalingPickerAdapter;

/** Driving the home value screens as a user, for the tests of this part. */
final class HomeValueScreens {

    /**
     * Holds only static members and is never instantiated.
     */
    private HomeValueScreens() {
    }

    /**
     * findViewById returns null until the button's layout is attached, so the wait checks for null
     * before isShown. After the tap, the landing fragment is returned once AppScreens.waitFor sees
     * it.
     */
    static HomeLandingFragment openLanding(FragmentActivity home) {
        Screens.waitUntilAdvancingClock(() -> {
            View button = home.findViewById(BklibResourceIds.bklib_view_home_button);
            return button != null && button.isShown();
        }, AppScreens.WAIT_MS);
        AppScreens.tap(home.findViewById(BklibResourceIds.bklib_view_home_button));
        return AppScreens.waitFor(home, HomeLandingFragment.class);
    }

    /** Picks another home on the My homes screen, by its street line. */
    static void switchHome(FragmentActivity home, String street) {
        // The label is looked up once, so it must already exist. Waiting for non-empty text lets
        // the current home's address load before the address button is tapped.
        TextView address = home.findViewById(BklibResourceIds.bklib_address_label);
        Screens.waitUntilAdvancingClock(() -> address.getText().length() > 0, AppScreens.WAIT_MS);
        AppScreens.tap(home.findViewById(BklibResourceIds.bklib_address_button));
        // Searches the activity's whole decor view for a visible text starting with street. The
        // tap goes to that text's parent, which is treated as the row to pick.
        Screens.waitUntilAdvancingClock(() -> findText(home.getWindow().getDecorView(), street) != null, AppScreens.WAIT_MS);
        AppScreens.tap((View) findText(home.getWindow().getDecorView(), street).getParent());
        // The label is looked up again on each poll, because the screen may replace it. startsWith
        // lets the label hold more than the street line, for example a street followed by further
        // address text.
        Screens.waitUntilAdvancingClock(() -> {
            TextView label = home.findViewById(BklibResourceIds.bklib_address_label);
            return label != null && label.isShown() && label.getText().toString().startsWith(street);
        }, AppScreens.WAIT_MS);
    }

    /** Taps the tab with this title and returns the view of the page it shows. */
    static View selectTab(Fragment host, String title) {
        // The tab is found by title, not by index, so the wait also covers tabs that are added
        // after the layout exists.
        TabLayout tabs = host.requireView().findViewById(BklibResourceIds.bklib_tab_layout);
        Screens.waitUntilAdvancingClock(() -> tab(tabs, title) != null, AppScreens.WAIT_MS);
        AppScreens.tap(tab(tabs, title).view);
        ViewPager pager = host.requireView().findViewById(BklibResourceIds.bklib_pager);
        // Waiting until the pager's current item matches the selected tab makes sure the page read
        // next belongs to the tapped tab and not the one shown before.
        Screens.waitUntilAdvancingClock(() -> tabs.getSelectedTabPosition() == pager.getCurrentItem(), AppScreens.WAIT_MS);
        // The cast assumes a fragment-based adapter; instantiateItem is called to get the page
        // fragment at the current position.
        Fragment shown = (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
        return shown.requireView();
    }

    /** Scrolls a picker by this many rows and lets it snap, as a swipe would. */
    static void scrollPicker(View picker, int rows) {
        // Assumes every row has the first child's height: with 48-pixel rows, rows = 3 scrolls 144
        // pixels, and a negative count scrolls back.
        RecyclerView list = picker.findViewById(BklibResourceIds.bklib_recycler_view);
        int row = list.getChildAt(0).getHeight();
        list.smoothScrollBy(0, row * rows);
        Screens.waitUntilAdvancingClock(() -> list.getScrollState() == RecyclerView.SCROLL_STATE_IDLE, AppScreens.WAIT_MS);
        Screens.waitUntilAdvancingClock(() -> true, AppScreens.WAIT_MS);
    }

    /** The item a picker shows as chosen. */
    static Object selected(View picker) {
        RecyclerView list = picker.findViewById(BklibResourceIds.bklib_recycler_view);
        // Assumes the picker's list uses a ScalingPickerAdapter; any other adapter throws
        // ClassCastException here.
        return ((ScalingPickerAdapter<?, ?>) list.getAdapter()).getSelectedItem();
    }

    /**
     * Compares the whole title, case-sensitively, with each tab in position order. Returns null
     * when no tab matches, which the wait in selectTab depends on.
     */
    static TabLayout.Tab tab(TabLayout tabs, String title) {
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (title.contentEquals(tabs.getTabAt(i).getText())) {
                return tabs.getTabAt(i);
            }
        }
        return null;
    }

    /**
     * Any view that is not VISIBLE, INVISIBLE ones included, is skipped along with its whole
     * subtree. A match is by prefix, so "88 Harbor" would also find a longer label. Children are
     * searched in order and the first match wins.
     */
    static TextView findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * setText replaces the field's whole content, so repeated calls in a test each set a fresh
     * amount instead of adding to the last one. Focus is requested first, as a user's typing would
     * have it.
     */
    static void type(View root, int id, String text) {
        EditText input = root.findViewById(id);
        input.requestFocus();
        input.setText(text);
    }

    /**
     * String.matches is anchored, so the regex must match the whole text. On timeout, the new
     * error names the text actually shown and keeps the wait's error as its cause.
     */
    static void waitMatches(View root, int id, String regex) {
        TextView view = root.findViewById(id);
        try {
            Screens.waitUntilAdvancingClock(() -> view.getText().toString().matches(regex), AppScreens.WAIT_MS);
        } catch (AssertionError e) {
            throw new AssertionError("\"" + view.getText() + "\" does not match " + regex, e);
        }
    }

    /**
     * Throws ClassCastException if the id is not a TextView, and NullPointerException if no view
     * has it.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * When the wait times out, its AssertionError is dropped and assertEquals runs the comparison
     * again, so the failure shows expected and actual text side by side. If the text matches by
     * then, the test simply goes on.
     */
    static void waitText(View root, int id, String expected) {
        TextView view = root.findViewById(id);
        try {
            Screens.waitUntilAdvancingClock(() -> expected.contentEquals(view.getText()), AppScreens.WAIT_MS);
        } catch (AssertionError e) {
            assertEquals(expected, view.getText().toString());
        }
    }

    /** Taps the view once the screen shows it. */
    static void tapWhenShown(View root, int id) {
        waitShown(root, id);
        AppScreens.tap(root.findViewById(id));
    }

    /**
     * The view is looked up once, before the wait, so it must already be in the tree; only its
     * becoming shown is awaited.
     */
    static void waitShown(View root, int id) {
        View view = root.findViewById(id);
        Screens.waitUntilAdvancingClock(view::isShown, AppScreens.WAIT_MS);
    }

    /** Waits for the server to log a line that starts with this text. */
    static void waitForServer(String line) {
        // Scans the whole server log on every poll and matches by prefix, so a line logged earlier
        // in the test also counts.
        Screens.waitUntilAdvancingClock(() -> {
            for (String logged : Harness.server().log()) {
                if (logged.startsWith(line)) {
                    return true;
                }
            }
            return false;
        }, AppScreens.WAIT_MS);
    }

    /**
     * Applies the same prefix rule without waiting, so the count reflects the log at the moment of
     * the call.
     */
    static int count(String line) {
        int n = 0;
        for (String logged : Harness.server().log()) {
            if (logged.startsWith(line)) {
                n++;
            }
        }
        return n;
    }

    /** Waits for a dialog whose text holds this, and closes it with its button. */
    static void closeDialogWith(FragmentActivity home, String content, String button) {
        // The dialog is looked up again after the wait instead of keeping the result, so it must
        // still be showing when the button is tapped.
        Screens.waitUntilAdvancingClock(() -> dialogWith(home.getSupportFragmentManager(), content) != null, AppScreens.WAIT_MS);
        AppScreens.tapButton(dialogWith(home.getSupportFragmentManager(), content), button);
    }

    /**
     * A DialogFragment matches only when its Dialog exists, is showing, and its text contains the
     * content. Child managers are searched only for added fragments, because
     * getChildFragmentManager throws on a fragment that is not attached. The search is depth-first
     * and the first match wins.
     */
    static DialogFragment dialogWith(FragmentManager manager, String content) {
        for (Fragment f : manager.getFragments()) {
            if (f instanceof DialogFragment) {
                Dialog dialog = ((DialogFragment) f).getDialog();
                if (dialog != null && dialog.isShowing() && AppScreens.text((DialogFragment) f).contains(content)) {
                    return (DialogFragment) f;
                }
            }
            if (f.isAdded()) {
                DialogFragment child = dialogWith(f.getChildFragmentManager(), content);
                if (child != null) {
                    return child;
                }
            }
        }
        return null;
    }

    /**
     * Fetches the NavController of the library's nav host on every poll and compares the current
     * destination's id with the one given.
     */
    static void waitForDestination(FragmentActivity home, int id) {
        Screens.waitUntilAdvancingClock(() -> Navigation.findNavController(home, BklibResourceIds.nav_host_fragment)
                .getCurrentDestination().getId() == id, AppScreens.WAIT_MS);
    }
}
