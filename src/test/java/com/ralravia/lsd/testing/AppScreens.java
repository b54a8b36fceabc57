/*
 * Helpers that locate the current screen through Harness.currentFragment and poll with Screens'
 * waits bounded by WAIT_MS, so every lookup acts on whatever fragment the navigation host shows at
 * that moment. A dialog is found by walking the activity's fragment managers, and their children,
 * for a showing DialogFragment of the requested class. Its text and buttons are then read by
 * walking its window's view tree. Failures raise AssertionError carrying what was on screen, so a
 * stalled flow reports the fragment and any dialog it stopped at.
 */
package com.ralravia.lsd.testing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.servicemac.servicing.movement.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Driving the app module's screens as a user: wait for a screen or a dialog, type, tap a view or a
 * labelled button, read what is shown.
 */
public final class AppScreens {

    /**
     * Twenty seconds, the bound that every wait here and in the tests passes to Screens.
     */
    public static final long WAIT_MS = 20_000;

    /** The activity the app hands over to once signed in. */
    public static final String LIBRARY_HOME = "com.valdatro.lsd.bklibrary.home.MainActivity";

    private AppScreens() {
    }

    /** Starts the app as a user who signed in before, so it goes on to the login screen. */
    public static FragmentActivity openLogin() {
        setLoggedIn();
        FragmentActivity app = (FragmentActivity) Harness.launchApp().get();
        // The flag set before launch routes the splash on to login. Matching the login screen by
        // simple name, like setLoggedIn's use of reflection, keeps this class free of compile-time
        // references to those app classes.
        Screens.waitUntilAdvancingClock(() -> Harness.currentFragment(app) != null
                && "LoginFragment".equals(Harness.currentFragment(app).getClass().getSimpleName()), WAIT_MS);
        return app;
    }

    /** On the login screen: types the credentials, accepts the terms if needed, taps "Sign in". */
    public static void signIn(FragmentActivity app, String username, String password) {
        type(app, R.id.username_input, username);
        type(app, R.id.password_input, password);
        CompoundButton agree = view(app, R.id.i_agree_switch);
        // The switch is tapped only when unchecked, because tapping a checked switch would turn it
        // off.
        if (!agree.isChecked()) {
            tap(agree);
        }
        tap(app, R.id.login_button);
    }

    /** Waits for the hand-over to the library home and returns its intent. */
    public static Intent waitForHome(FragmentActivity app) {
        // Peeking leaves the intent queued until the wait passes, and getNextStartedActivity then
        // removes it. A later check for another start therefore sees only newer intents.
        Screens.waitUntilAdvancingClock(() -> shadowOf(app).peekNextStartedActivity() != null, WAIT_MS);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(LIBRARY_HOME, next.getComponent().getClassName());
        return next;
    }

    private static void setLoggedIn() {
        try {
            // Calls AppPreferences.setLoggedIn(true) by reflection. A missing class or method
            // fails the test with an AssertionError that wraps the cause.
            Class.forName("com.ralravia.lsd.util.AppPreferences").getMethod("setLoggedIn", boolean.class).invoke(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits until the navigation host shows a fragment of the given class, and returns it. */
    public static <T extends Fragment> T waitFor(FragmentActivity activity, Class<T> screen) {
        try {
            Screens.waitUntilAdvancingClock(() -> screen.isInstance(Harness.currentFragment(activity)), WAIT_MS);
        } catch (AssertionError e) {
            // On timeout the error is rethrown with the fragment shown and the text of any showing
            // dialog, and the original timeout is kept as its cause.
            DialogFragment dialog = shownDialog(activity, DialogFragment.class);
            throw new AssertionError("no " + screen.getSimpleName() + "; shown: " + Harness.currentFragment(activity)
                    + (dialog == null ? "" : " with dialog:\n" + text(dialog)), e);
        }
        return screen.cast(Harness.currentFragment(activity));
    }

    /** The view with this id on the screen shown now. */
    @SuppressWarnings("unchecked")
    public static <V extends View> V view(FragmentActivity activity, int id) {
        // requireView throws if the current fragment has no view. A missing id fails with the id's
        // resource entry name rather than a bare number.
        V view = (V) Harness.currentFragment(activity).requireView().findViewById(id);
        assertNotNull("no view " + activity.getResources().getResourceEntryName(id), view);
        return view;
    }

    public static void type(FragmentActivity activity, int id, String text) {
        EditText input = view(activity, id);
        // Focus moves to the field before its text is replaced, as it would when a user types
        // there.
        input.requestFocus();
        input.setText(text);
    }

    public static void tap(FragmentActivity activity, int id) {
        tap(view(activity, id));
    }

    public static void tap(View view) {
        Screens.tap(view);
    }

    /** Waits until a dialog fragment of the given class is showing, and returns it. */
    public static <T extends DialogFragment> T waitForDialog(FragmentActivity activity, Class<T> type) {
        Screens.waitUntilAdvancingClock(() -> shownDialog(activity, type) != null, WAIT_MS);
        return shownDialog(activity, type);
    }

    /** All the text a dialog shows, lines joined by newlines. */
    public static String text(DialogFragment dialog) {
        StringBuilder text = new StringBuilder();
        // Reading starts at the dialog window's decor view, so title, message and button labels
        // all appear, one per line.
        collectText(dialog.getDialog().getWindow().getDecorView(), text);
        return text.toString();
    }

    /** Taps the button of the dialog whose label is the given text. */
    public static void tapButton(DialogFragment dialog, String label) {
        tap(button(dialog, label));
    }

    public static Button button(DialogFragment dialog, String label) {
        List<View> found = new ArrayList<>();
        collectButtons(dialog.getDialog().getWindow().getDecorView(), label, found);
        // Labels are compared ignoring case. When several buttons match, the first in tree order
        // is returned.
        if (found.isEmpty()) {
            throw new AssertionError("no button \"" + label + "\" in:\n" + text(dialog));
        }
        return (Button) found.get(0);
    }

    private static <T extends DialogFragment> T shownDialog(FragmentActivity activity, Class<T> type) {
        return find(activity.getSupportFragmentManager(), type);
    }

    private static <T extends DialogFragment> T find(FragmentManager manager, Class<T> type) {
        // Depth-first over each manager's fragments in order. A fragment of the requested class
        // counts only while its dialog exists and is showing, and child managers are searched only
        // for fragments that are added.
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) {
                Dialog dialog = ((DialogFragment) f).getDialog();
                if (dialog != null && dialog.isShowing()) {
                    return type.cast(f);
                }
            }
            if (f.isAdded()) {
                T child = find(f.getChildFragmentManager(), type);
                if (child != null) {
                    return child;
                }
            }
        }
        return null;
    }

    private static void collectText(View view, StringBuilder text) {
        // A view that is not VISIBLE is skipped together with its whole subtree. An empty TextView
        // adds no blank line, and button labels are included because Button is a TextView.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectText(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    private static void collectButtons(View view, String label, List<View> found) {
        // Unlike collectText, this walk does not check visibility, so a hidden button with the
        // label can still be returned.
        if (view instanceof Button && label.equalsIgnoreCase(((Button) view).getText().toString())) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectButtons(((ViewGroup) view).getChildAt(i), label, found);
            }
        }
    }
}
