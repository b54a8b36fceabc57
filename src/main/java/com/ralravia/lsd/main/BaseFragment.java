/*
 * Gives each screen fragment a NavController found in onCreate, and pushes its ToolbarConfig to
 * the hosting MainActivity's toolbar on every resume and on every setToolbarConfig call. The bind
 * helpers observe with the view lifecycle owner, so they must be called while the view is being
 * created or exists, and their observers end with that view. The error helpers pass the fragment's
 * context to GeneralUtils through requireContext, which throws when the fragment is not attached.
 */
package com.ralravia.lsd.main;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.valdatro.lsd.bklibrary.util.GeneralUtils;

/**
 * Base of the app's screens: the nav controller, the host toolbar and the common ways to bind
 * text and show errors.
 */
public abstract class BaseFragment extends Fragment {

    protected NavController navController;
    /**
     * Starts as invisible, so a screen that never sets a config gets the toolbar hidden on its
     * first resume.
     */
    private ToolbarConfig toolbarConfig = ToolbarConfig.invisible();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // findNavController throws IllegalStateException unless the fragment sits inside a
        // NavHostFragment, so every subclass must be shown through the navigation graph.
        navController = NavHostFragment.findNavController(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // All screens share one toolbar, so reapplying on each resume restores this screen's
        // settings after another screen changed them.
        applyToolbarConfig();
    }

    public ToolbarConfig getToolbarConfig() {
        return toolbarConfig;
    }

    public void setToolbarConfig(ToolbarConfig toolbarConfig) {
        this.toolbarConfig = toolbarConfig;
        // Applied at once, so a change made while the screen is shown does not wait for the next
        // resume.
        applyToolbarConfig();
    }

    private void applyToolbarConfig() {
        // Under another host, or while detached with a null activity, the toolbar is left
        // untouched; instanceof is false for null.
        if (getActivity() instanceof MainActivity) {
            toolbarConfig.applyTo(((MainActivity) getActivity()).getToolbar());
        }
    }

    protected void setVisibleOrGone(View view, Boolean visible) {
        // Only Boolean.TRUE shows the view; null and false both hide it and release its layout
        // space.
        view.setVisibility(Boolean.TRUE.equals(visible) ? View.VISIBLE : View.GONE);
    }

    /** Shows the view while the state is true. */
    protected void applyEnabledState(View view, Boolean state) {
        setVisibleOrGone(view, state);
    }

    /** Shows the text with its phone numbers and web addresses as links. */
    protected void bindLinkText(LiveData<String> text, TextView view) {
        text.observe(getViewLifecycleOwner(), value -> {
            // Null values are skipped, so the view keeps its previous text until a real value
            // arrives.
            if (value != null) {
                view.setText(value);
                // Links are added after setText because addLinks scans the text the view currently
                // holds; the movement method makes the link spans react to taps.
                Linkify.addLinks(view, Linkify.PHONE_NUMBERS | Linkify.WEB_URLS);
                view.setMovementMethod(LinkMovementMethod.getInstance());
            }
        });
    }

    /** Shows the text once it is known. */
    protected void bindAltText(LiveData<String> text, TextView view) {
        text.observe(getViewLifecycleOwner(), value -> {
            if (value != null) {
                view.setText(value);
            }
        });
    }

    protected void showError(@StringRes int message) {
        GeneralUtils.showError(requireContext(), message);
    }

    protected void showUserError(@StringRes int message) {
        showError(message);
    }

    protected void showRegistrationError(@StringRes int message) {
        showError(message);
    }

    /**
     * These take text that is already resolved, while showError and its wrappers take a string
     * resource id.
     */
    protected void showRegistrationErrorMessage(String message) {
        GeneralUtils.showErrorMessage(requireContext(), message);
    }

    protected void showAppError(String message) {
        GeneralUtils.showErrorMessage(requireContext(), message);
    }
}
