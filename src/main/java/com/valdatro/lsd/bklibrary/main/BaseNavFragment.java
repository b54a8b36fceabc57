package com.valdatro.lsd.bklibrary.main;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.valdatro.lsd.bklibrary.LibraryInstance;
import com.valdatro.lsd.bklibrary.R;
import com.valdatro.lsd.bklibrary.analytics.LocalStore;
import com.valdatro.lsd.bklibrary.repository.open.ApiErrorInfo;
import com.valdatro.lsd.bklibrary.util.AppLogger;

import java.util.regex.Pattern;

/**
 * Base class for the library's fragments
 */
public abstract class BaseNavFragment extends Fragment {

    /**
     * Read when the fragment is constructed, so the library component must be set up before any
     * subclass is instantiated.
     */
    protected final LocalStore session = LibraryInstance.INSTANCE.getComponent().getLocalStore();
    protected NavController navController;

    @ColorRes private int statusBarColor = R.color.bkColorBrandPrimary;

    // initialize navController early
    private void initNavController() {
        // Stays null for a fragment that is not inside a nav host, so subclasses must check
        // navController before using it.
        try {
            navController = NavHostFragment.findNavController(this);
        } catch (IllegalStateException e) {
            // fragment is not hosted by a NavHostFragment
        }
    }

    private void applyStatusBarColor() {
        // setStatusBarColor exists only from API 21, so older devices keep the theme's status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Activity activity = getActivity();
            if (activity == null) {
                return;
            }
            Window window = activity.getWindow();
            // A translucent status bar ignores the color, and the window draws the bar background
            // only once this flag is added.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(androidx.core.content.ContextCompat.getColor(getContext(), statusBarColor));
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The lookup also runs in onCreate. Repeating it only overwrites the field, so either call
        // leaves navController set.
        initNavController();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reapplied here, so a color passed to setStatusBarColorRes takes effect only when this
        // runs again.
        applyStatusBarColor();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initNavController();
    }

    // requires the activity to contain the nav host fragment; notifies its first child once attached
    protected void setupNavHost(Bundle savedInstance) {
        FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
        if (fragmentManager == null) throw new RuntimeException("Cannot find fragment manager");

        Fragment navHostFrag = fragmentManager.findFragmentById(R.id.nav_host_fragment);
        if (navHostFrag == null) throw new RuntimeException("Cannot find nav host");

        FragmentManager childManager = navHostFrag.getChildFragmentManager();
        childManager.addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                // Keeps listening while the host has no children yet.
                if (childManager.getFragments().isEmpty()) return;

                Fragment primaryNavFragment = childManager.getFragments().get(0);
                if (primaryNavFragment instanceof BaseNavFragment) {
                    ((BaseNavFragment) primaryNavFragment).onNavHostReady(savedInstance);
                }

                // One-shot: the listener removes itself after the first change that has a child,
                // even if that child is not a BaseNavFragment. onNavHostReady therefore runs at
                // most once per call.
                childManager.removeOnBackStackChangedListener(this);
            }
        });

        NavHostFragment.findNavController(navHostFrag).popBackStack();
    }

    /**
     * set the status bar color
     *
     * @param color color resource id
     */
    protected void setStatusBarColorRes(@ColorRes int color) {
        this.statusBarColor = color;
    }

    protected void setVisibleOrGone(View view, Boolean isVisible) {
        // A null flag counts as false and hides the view.
        view.setVisibility(isVisible != null && isVisible ? View.VISIBLE : View.GONE);
    }

    protected void showError(ApiErrorInfo message) {
        if (message != null) logMessage(message.toString());
    }

    /**
     * logs a message prefixed with the class name
     *
     * @param message message to log
     */
    protected void logMessage(String message) {
        AppLogger.logWarning(this.getClass().getSimpleName() + ": " + message);
    }

    protected void setLinkifiedText(TextView field, String value) {
        setLinkifiedTextWithColor(field, value, R.color.bklibLinkifiedText);
    }

    /**
     * Formats and linkify the associated view's text using the specified color
     *
     * @param field view to show the text in
     * @param value HTML text to show
     * @param color color resource for the links
     */
    protected void setLinkifiedTextWithColor(TextView field, String value, int color) {
        // Skips silently while detached, because the link color lookup needs a context.
        if (getContext() == null) return;
        field.setText(Html.fromHtml(value));
        Linkify.addLinks(field, Linkify.WEB_URLS | Linkify.EMAIL_ADDRESSES);
        // Links numbers such as "(555) 123-4567" or "555.123.4567" with a tel: scheme.
        Linkify.addLinks(field, Pattern.compile("(\\(?\\d{3}\\)?[\\s.-]\\d{3}[\\s.-]\\d{4})"), "tel:");
        // Without this movement method the link spans render, but tapping them does nothing.
        field.setMovementMethod(LinkMovementMethod.getInstance());
        field.setLinkTextColor(androidx.core.content.ContextCompat.getColor(getContext(), color));
    }

    // called after navController has been setup and a nav host destination has been selected
    public void onNavHostReady(Bundle savedInstances) {
    }

}
