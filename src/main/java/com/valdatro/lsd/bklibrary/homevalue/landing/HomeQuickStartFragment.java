/*
 * Shows the quick-start screen with three option cards, payoff, home equity and reduce, each
 * leading to its own destination. The equity and reduce cards get a fixed title, description and
 * icon when the view is created. The payoff card is filled only when the view model's
 * loanMaturityYears emits, so its title can carry that number. Each card's visibility follows its
 * own Boolean stream from HomeQuickStartViewModel. Entering the screen adds "saveandinvest" to the
 * session trail, and both system back and the toolbar's up arrow remove it before navigating up.
 */
package com.valdatro.lsd.bklibrary.homevalue.landing;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.valdatro.lsd.bklibrary.BklibResourceIds;
import com.valdatro.lsd.bklibrary.ColorResources;
import com.valdatro.lsd.bklibrary.DrawableResourceIds;
import com.valdatro.lsd.bklibrary.LayoutIds;
import com.valdatro.lsd.bklibrary.StringResources;
import com.valdatro.lsd.bklibrary.home.HomeNavDirections;
import com.valdatro.lsd.bklibrary.main.BaseNavFragment;
import com.valdatro.lsd.bklibrary.util.navigation.NavigationSafe;

public class HomeQuickStartFragment extends BaseNavFragment {
    private Toolbar toolbar;
    private ConstraintLayout payoffContainer;
    private ConstraintLayout equityContainer;
    private ConstraintLayout reduceContainer;

    private HomeQuickStartViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View quickStartView = inflater.inflate(LayoutIds.bklib_fragment_home_quick_start, container, false);

        toolbar = quickStartView.findViewById(BklibResourceIds.bklib_toolbar);
        payoffContainer = quickStartView.findViewById(BklibResourceIds.bklib_payoff_container);
        equityContainer = quickStartView.findViewById(BklibResourceIds.bklib_equity_container);
        reduceContainer = quickStartView.findViewById(BklibResourceIds.bklib_reduce_container);

        viewModel = new ViewModelProvider(this)
                .get(HomeQuickStartViewModel.class);

        // Only the text and icon are set here; whether these two cards show is left to their
        // observers.
        bindOption(equityContainer,
                StringResources.bklib_quickstart_equity_label,
                StringResources.bklib_quickstart_equity_content,
                DrawableResourceIds.bklib_ico_useequityhouse);
        bindOption(reduceContainer,
                StringResources.bklib_quickstart_reduce_label,
                StringResources.bklib_quickstart_reduce_content,
                DrawableResourceIds.bklib_ico_cutpmi);

        setStatusBarColorRes(ColorResources.bklibBackgroundAlt);
        // The message is added without clearing, so it sits on top of whatever the previous screen
        // added, and back removes only this one.
        session.addMessage("saveandinvest");

        // Same order as navigateBack: remove the message, then navigate up with the inherited
        // navController.
        final OnBackPressedCallback anchorCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                session.removeLastMessage();
                navController.navigateUp();
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), anchorCallback);

        setupClickListeners();
        observeViewModel();

        return quickStartView;
    }

    private void observeViewModel() {
        viewModel.payoffVisible.observe(getViewLifecycleOwner(), this::bindPayoffVisibility);
        viewModel.reduceVisible.observe(getViewLifecycleOwner(), this::bindReduceVisibility);
        viewModel.equityVisible.observe(getViewLifecycleOwner(), this::bindEquityVisibility);
        // loanMaturityYears feeds the payoff card's title text, not its visibility.
        viewModel.loanMaturityYears.observe(getViewLifecycleOwner(), this::bindSavingsAmount);
    }

    private void bindPayoffVisibility(Boolean visible) {
        setVisibleOrGone(payoffContainer, visible);
    }

    private void bindReduceVisibility(Boolean visible) {
        setVisibleOrGone(reduceContainer, visible);
    }

    private void bindEquityVisibility(Boolean visible) {
        setVisibleOrGone(equityContainer, visible);
    }

    /**
     * The Integer is the loan maturity years value, passed as the label format's single integer
     * argument; for example, 7 puts 7 into the title. The description and icon are set again on
     * every emission.
     */
    private void bindSavingsAmount(Integer amount) {
        fillOptionCard(payoffContainer,
                getString(StringResources.bklib_quickstart_save_label__format_1d, amount),
                StringResources.bklib_quickstart_save_content,
                DrawableResourceIds.bklib_ico_paysooner);
    }
    /**
     * Shared by the toolbar's up arrow, in the same remove-then-up order as the back callback.
     */
    private void navigateBack(final NavController navController, final View view) {
        session.removeLastMessage();
        navController.navigateUp();
    }

    private void setupClickListeners() {
        final NavController navController = NavHostFragment.findNavController(this);

        toolbar.setNavigationOnClickListener((view) -> {
            navigateBack(navController, view);
        });

        payoffContainer.setOnClickListener((view) -> {
            // The loanId passed is null; ActionToSaveMoney still writes the loanId key into its
            // bundle.
            NavigationSafe.navigateToDirectionsSafely(navController, HomeQuickStartNavActions.toSaveMoney(null));
        });
        equityContainer.setOnClickListener((view) -> {
            NavigationSafe.navigateToDirectionsSafely(navController, HomeQuickStartNavActions.toHomeEquity());
        });
        reduceContainer.setOnClickListener((view) -> {
            // The reduce card navigates with a direction from HomeNavDirections, not with
            // HomeQuickStartNavActions.
            NavigationSafe.navigateToDirectionsSafely(navController, HomeNavDirections.toLoanPayment(null));
        });
    }

    /**
     * Resolves the title from a string id, so that fillOptionCard can also accept an already
     * formatted title, as the payoff card needs.
     */
    private void bindOption(final View optionCard,
                            final int titleTextId,
                            final int subtitleTextId,
                            final int iconId) {
        fillOptionCard(optionCard, getString(titleTextId), subtitleTextId, iconId);
    }

    /**
     * The card must contain the list-option title, description and image views, because they are
     * looked up inside it.
     */
    private void fillOptionCard(final View optionCard,
                                final String titleText,
                                final int subtitleTextId,
                                final int iconId) {
        final TextView title = optionCard.findViewById(BklibResourceIds.bklib_list_option_title);
        final TextView description = optionCard.findViewById(BklibResourceIds.bklib_list_option_description);
        final ImageView image = optionCard.findViewById(BklibResourceIds.bklib_list_option_image);

        title.setText(titleText);
        description.setText(subtitleTextId);
        // -1 means no icon, so the image keeps whatever the layout gave it.
        if (iconId != -1) {
            image.setImageResource(iconId);
        }
    }
}
