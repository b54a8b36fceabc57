/*
 * Shows the home landing screen, with a toolbar, a pay button, a save button and a tappable area
 * that leads to home value, and sends each tap to a navigation action. onCreateView inflates the
 * layout and binds the views. It then gets a HomeLandingViewModel scoped to this fragment and
 * resets the shared session trail to "viewhome". After that it installs back handling, wires the
 * clicks and starts the observers. The view model's three Boolean streams set whether the pay and
 * save buttons show and pick the pay button's label. System back and the toolbar's up arrow both
 * remove the last session message before navigating up, so the trail stays in step with the back
 * stack.
 */
package com.valdatro.lsd.bklibrary.homevalue.landing;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.valdatro.lsd.bklibrary.BklibResourceIds;
import com.valdatro.lsd.bklibrary.ColorResources;
import com.valdatro.lsd.bklibrary.LayoutIds;
import com.valdatro.lsd.bklibrary.StringResources;
import com.valdatro.lsd.bklibrary.analytics.AnalyticsTracker;
import com.valdatro.lsd.bklibrary.main.BaseNavFragment;
import com.valdatro.lsd.bklibrary.util.navigation.NavigationSafe;

public class HomeLandingFragment extends BaseNavFragment {
    private Toolbar toolbar;
    private Button payButton;
    private Button saveButton;
    private FrameLayout moreClickTarget;
    private HomeLandingViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View landingView = inflater.inflate(LayoutIds.bklib_fragment_home_landing, container, false);

        toolbar = landingView.findViewById(BklibResourceIds.bklib_toolbar);
        payButton = landingView.findViewById(BklibResourceIds.bklib_pay_button);
        saveButton = landingView.findViewById(BklibResourceIds.bklib_save_button);
        moreClickTarget = landingView.findViewById(BklibResourceIds.bklib_more_click_target);

        viewModel = new ViewModelProvider(this)
                .get(HomeLandingViewModel.class);

        setStatusBarColorRes(ColorResources.bklibBackgroundAlt);
        // Clearing first makes "viewhome" the only session message when this screen is entered,
        // whatever earlier screens added.
        session.clear();
        session.addMessage("viewhome");

        // This does the same as navigateBack, in the same order: it removes this screen's session
        // message, then navigates up with the inherited navController.
        final OnBackPressedCallback anchorCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                session.removeLastMessage();
                navController.navigateUp();
            }
        };
        // Because the callback is tied to the view lifecycle owner, it is removed when the view is
        // destroyed. A recreated view adds one fresh callback instead of stacking more.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), anchorCallback);

        setupClickListeners();
        observeViewModel();

        return landingView;
    }

    private void observeViewModel() {
        // The observers follow the view lifecycle, so a newly created view receives the latest
        // value as soon as it starts observing.
        viewModel.payEnabled.observe(getViewLifecycleOwner(), this::bindPayVisibility);

        viewModel.saveEnabled.observe(getViewLifecycleOwner(), this::bindSaveVisibility);

        // moreEnabled never changes visibility; it only switches the pay button's text.
        viewModel.moreEnabled.observe(getViewLifecycleOwner(), this::bindPayText);
    }

    private void bindPayVisibility(Boolean visible) {
        setVisibleOrGone(payButton, visible);
    }

    private void bindSaveVisibility(Boolean visible) {
        setVisibleOrGone(saveButton, visible);
    }

    private void bindPayText(Boolean more) {
        // A null emission leaves whatever label the button already has.
        if (more == null) {
            return;
        }
        // true picks the pay-more label and false picks the plain pay-my-bill label.
        if (more)
            payButton.setText(StringResources.bklib_home_loan_card_pay_more_button);
        else
            payButton.setText(StringResources.bklib_pay_my_bill);
    }

    private void setupClickListeners() {
        // The controller is looked up once here and captured by every listener below.
        final NavController navController = NavHostFragment.findNavController(this);

        toolbar.setNavigationOnClickListener((view) -> {
            navigateBack(navController, view);
        });

        payButton.setOnClickListener((view) -> {
            AnalyticsTracker.trackAction(AnalyticsTracker.AnalyticsAction.ACTION_PAYMENT_START,
                    AnalyticsTracker.AnalyticsLocation.UI_LOCATION_MY_HOME);
            // The payment-start action is logged for the my-home location before navigating. The
            // payment directions carry a null URL, null extra args and a null loan id.
            NavigationSafe.navigateToDirectionsSafely(navController, LandingNavActions.toPayment(null, null, null));
        });
        saveButton.setOnClickListener((view) -> {
            NavigationSafe.navigateToDirectionsSafely(navController, LandingNavActions.toQuickStart());
        });
        moreClickTarget.setOnClickListener((view) -> {
            NavigationSafe.navigateToDirectionsSafely(navController, LandingNavActions.toHomeValue());
        });
    }

    /**
     * The toolbar's up arrow uses this, removing the session message before navigating up, in the
     * same order as the back callback.
     */
    private void navigateBack(final NavController navController, final View view) {
        session.removeLastMessage();
        navController.navigateUp();
    }
}
