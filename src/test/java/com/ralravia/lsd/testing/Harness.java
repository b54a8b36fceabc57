package com.ralravia.lsd.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.servicemac.servicing.movement.R;

import org.junit.rules.ExternalResource;
import org.junit.rules.TestRule;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubs.server.StandInServer;

/**
 * The app against the stand-in server. {@link StandInPlugin} starts the server (once) and resets
 * it to the seed before Robolectric creates the application of each test, and points the app at it
 * through the {@code lsd.server} property; tests use {@link #server()} to look at it (one-time
 * PINs, log, expiring tokens), {@link #launchApp()} to start the program as the launcher does and
 * {@link #signIn()} to get the library's home screen as the seeded borrower.
 */
public final class Harness {

    /** The seeded borrower's credentials (stubs/server/seed.json). */
    public static final String USERNAME = "jrivera";
    public static final String PASSWORD = "Harbor#2024";

    /** The property App reads to replace both server URLs (App.SERVER_OVERRIDE_PROPERTY). */
    public static final String SERVER_PROPERTY = "lsd.server";

    private static final long WAIT_MS = 20_000;
    private static StandInServer server;
    /** The activities the running test opened; closed before the next test, as its process would end. */
    private static final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    private Harness() {
    }

    /** A test class's rule: when a test ends, the activities it opened are closed, as its process would end. */
    public static TestRule closingScreens() {
        return new ExternalResource() {
            @Override
            protected void after() {
                opened.forEach(ActivityController::close);
                opened.clear();
                // a new process starts without the interceptors' token-retry counts
                for (String interceptor : new String[] {"PreAuthInterceptor", "PostAuthInterceptor"}) {
                    ((Map<?, ?>) staticField("com.valdatro.lsd.bklibrary.http.interceptor." + interceptor, "retryCounts")).clear();
                }
            }
        };
    }

    /** The running stand-in server. */
    public static StandInServer server() {
        if (server == null) {
            resetServer();
        }
        return server;
    }

    /** Starts the server if needed, else puts it back to the seed; sets {@code lsd.server}. */
    static void resetServer() {
        try {
            if (server == null) {
                server = StandInServer.start();
            } else {
                server.reset();
            }
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server", e);
        }
        System.setProperty(SERVER_PROPERTY, server.url());
    }

    /** Starts the launcher activity of the manifest, as the home screen does. */
    public static ActivityController<? extends Activity> launchApp() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch == null) {
            throw new AssertionError("the manifest names no launcher activity");
        }
        return open(launch);
    }

    /** Launches the app and signs in as the seeded borrower; returns the library's home activity. */
    public static Activity signIn() {
        return signIn(USERNAME, PASSWORD);
    }

    /**
     * Launches the app as a returning user (so the splash goes on to the login screen), types the
     * credentials, accepts the terms and taps the login button, then starts the activity the app
     * hands over to and returns it.
     */
    public static Activity signIn(String username, String password) {
        call("com.ralravia.lsd.util.AppPreferences", "setLoggedIn", true);
        FragmentActivity launcher = (FragmentActivity) launchApp().get();
        Screens.waitUntilAdvancingClock(() -> "LoginFragment".equals(simpleName(currentFragment(launcher))), WAIT_MS);
        Object binding = field(currentFragment(launcher), "binding");
        ((EditText) field(binding, "usernameInput")).setText(username);
        ((EditText) field(binding, "passwordInput")).setText(password);
        CompoundButton agree = (CompoundButton) field(binding, "iAgreeSwitch");
        if (!agree.isChecked() && agree.isShown()) {
            Screens.tap(agree);
        }
        Screens.tap((View) field(binding, "loginButton"));
        TextView error = (TextView) field(binding, "errorText");
        try {
            Screens.waitUntilAdvancingClock(() -> shadowOf(launcher).peekNextStartedActivity() != null
                    || error.getVisibility() == View.VISIBLE, WAIT_MS);
        } catch (AssertionError timeout) {
            Dialog dialog = ShadowDialog.getLatestDialog();
            throw new AssertionError("sign-in did not finish; dialog: "
                    + (dialog == null ? "none" : shadowOf(dialog).getTitle()), timeout);
        }
        Intent next = shadowOf(launcher).getNextStartedActivity();
        if (next == null) {
            throw new AssertionError("sign-in failed: " + error.getText());
        }
        return open(next).get();
    }

    private static ActivityController<? extends Activity> open(Intent intent) {
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(activityClass(intent), intent);
        opened.add(controller);
        return controller.setup();
    }

    /** Recreates an activity opened here as a rotation does: its state saved, a new one restored from it. */
    public static Activity recreate(Activity activity) {
        for (ActivityController<? extends Activity> controller : opened) {
            if (controller.get() == activity) {
                return controller.recreate().get();
            }
        }
        throw new AssertionError("not opened here: " + activity);
    }

    /**
     * Brings back an activity opened here as Android does after it killed the app's process in the
     * background: the state it saved goes through a parcel, and a new activity is created from that
     * parcel with none of the old one's view models.
     */
    public static Activity restoreAfterProcessDeath(Activity activity) {
        for (ActivityController<? extends Activity> controller : opened) {
            if (controller.get() == activity) {
                Bundle state = new Bundle();
                controller.pause().saveInstanceState(state).stop().destroy();
                opened.remove(controller);
                Parcel parcel = Parcel.obtain();
                state.writeToParcel(parcel, 0);
                parcel.setDataPosition(0);
                Bundle restored = parcel.readBundle(activity.getClassLoader());
                parcel.recycle();
                ActivityController<? extends Activity> next = Robolectric.buildActivity(activity.getClass(), activity.getIntent());
                opened.add(next);
                return next.setup(restored).get();
            }
        }
        throw new AssertionError("not opened here: " + activity);
    }

    /** The fragment the activity's navigation host shows. */
    public static Fragment currentFragment(FragmentActivity activity) {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host == null ? null : host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static String simpleName(Object o) {
        return o == null ? null : o.getClass().getSimpleName();
    }

    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError("no activity class for " + intent, e);
        }
    }

    /** Reads a field (also private, also inherited) by name: the login screen's binding and its views. */
    static Object field(Object owner, String name) {
        for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(owner);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError(owner.getClass().getName() + " has no field " + name);
    }

    private static Object staticField(String className, String name) {
        try {
            Field f = Class.forName(className).getDeclaredField(name);
            f.setAccessible(true);
            return f.get(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(className + "." + name, e);
        }
    }

    private static void call(String className, String method, boolean value) {
        try {
            Class.forName(className).getMethod(method, boolean.class).invoke(null, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(className + "." + method, e);
        }
    }
}
