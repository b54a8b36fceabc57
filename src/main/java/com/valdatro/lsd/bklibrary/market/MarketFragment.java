/*
 * Shows the market screen: a set of cards whose visibility follows Boolean LiveData in
 * MarketViewModel, plus a progress bar, a news card launcher and a pay card. onCreateView creates
 * the view model, looks up the views, hands each card the fragment as its lifecycle owner, and
 * subscribes to the view model with the view's lifecycle owner. The pay card depends on two flags
 * together. A neighborhood disclaimer dialog opens when its flag and both texts are present. News
 * card clicks and toolbar navigation go through navController.
 */
package com.valdatro.lsd.bklibrary.market;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;

import com.valdatro.lsd.bklibrary.BklibResourceIds;
import com.valdatro.lsd.bklibrary.LayoutIds;
import com.valdatro.lsd.bklibrary.NavigationDirections;
import com.valdatro.lsd.bklibrary.StringResources;
import com.valdatro.lsd.bklibrary.dashboard.cards.MarketCardView;
import com.valdatro.lsd.bklibrary.dashboard.cards.NewsCardEnabledModel;
import com.valdatro.lsd.bklibrary.dashboard.cards.PayView;
import com.valdatro.lsd.bklibrary.dialog.AlertDialogFragment;
import com.valdatro.lsd.bklibrary.main.BaseNavFragment;
import com.valdatro.lsd.bklibrary.main.NewsCardType;
import com.valdatro.lsd.bklibrary.market.comparables.ComparablesView;
import com.valdatro.lsd.bklibrary.market.demographics.DemographicsView;
import com.valdatro.lsd.bklibrary.market.saleshistory.SalesHistoryView;
import com.valdatro.lsd.bklibrary.market.schools.SchoolsView;
import com.valdatro.lsd.bklibrary.repository.open.ApiErrorInfo;
import com.valdatro.lsd.bklibrary.util.navigation.NavigationSafe;
import com.valdatro.lsd.bklibrary.views.NewsCardLauncher;

public class MarketFragment extends BaseNavFragment implements NewsCardLauncher.NewsCardLauncherListener {

    private ComparablesView comparablesView;
    private MarketCardView characteristicsCard;
    private PayView payCard;
    private DemographicsView demographicsView;
    private SchoolsView schoolsView;
    private SalesHistoryView salesHistoryView;
    private ProgressBar progressBar;
    private NewsCardLauncher newsCardLauncher;
    private MarketViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        // Scoped to this fragment, so the same view model is returned when the view is recreated.
        // It must exist before the observers below are added.
        viewModel = new ViewModelProvider(this).get(MarketViewModel.class);

        View view = inflater.inflate(LayoutIds.bklib_fragment_market, container, false);

        comparablesView = view.findViewById(BklibResourceIds.bklib_market_comps);
        characteristicsCard = view.findViewById(BklibResourceIds.bklib_market_characteristics);
        demographicsView = view.findViewById(BklibResourceIds.bklib_home_demographics);
        schoolsView = view.findViewById(BklibResourceIds.bklib_schools);
        salesHistoryView = view.findViewById(BklibResourceIds.bklib_sales_history);
        progressBar = view.findViewById(BklibResourceIds.bklib_progress);
        payCard = view.findViewById(BklibResourceIds.bklib_pay_card);
        // Each id must be present in the inflated layout, since the results are used without null
        // checks.
        newsCardLauncher = view.findViewById(BklibResourceIds.bklib_market_news_card_launcher);

        setupNewsCard();
        Toolbar toolbar = view.findViewById(BklibResourceIds.bklib_toolbar);
        toolbar.setNavigationOnClickListener(this::onToolbarNavigate);
        setupLifecycleOwners();
        observeCards();
        observeLoading();
        observeErrors();

        // Hidden until refreshPayCard sees both pay flags true.
        setVisibleOrGone(payCard, false);

        return view;
    }

    private void observeCards() {

        // Using the view lifecycle owner drops these observers when the view is destroyed, so a
        // recreated view does not stack duplicates.
        viewModel.overviewVisible.observe(getViewLifecycleOwner(), this::updateComparables);
        viewModel.factsVisible.observe(getViewLifecycleOwner(), this::updateCharacteristics);
        viewModel.demographicsVisible.observe(getViewLifecycleOwner(), this::updateDemographics);
        viewModel.schoolsVisible.observe(getViewLifecycleOwner(), this::updateSchools);
        viewModel.salesHistoryVisible.observe(getViewLifecycleOwner(), this::updateSalesHistory);
        viewModel.featureVisible.observe(getViewLifecycleOwner(), this::onPayStateChanged);
        viewModel.paymentEligible.observe(getViewLifecycleOwner(), this::onPayVisibilityChanged);
    }

    private void onPayVisibilityChanged(Boolean isEligible) {
        refreshPayCard();
    }

    private void onPayStateChanged(Boolean isFeatureVisible) {
        refreshPayCard();
    }

    /**
     * Called by both pay observers, it reads both flags fresh, so the card shows the current pair
     * whichever one changed. Boolean.TRUE.equals treats a flag with no value yet as false; for
     * example, featureVisible true with paymentEligible unset keeps the card hidden.
     */
    private void refreshPayCard() {

        Boolean isFeatureEnabled = viewModel.featureVisible.getValue();
        Boolean isEligible = viewModel.paymentEligible.getValue();
        if (Boolean.TRUE.equals(isFeatureEnabled) &&
            Boolean.TRUE.equals(isEligible)) {

            // The owner is the fragment itself, not its view lifecycle, and it is set again each
            // time the card is shown.
            payCard.setLifecycleOwner(this);
            setVisibleOrGone(payCard, true);
        } else {
            setVisibleOrGone(payCard, false);
        }
    }

    /**
     * Each card's visibility comes straight from its view-model flag.
     */
    private void updateSalesHistory(Boolean isVisible) {
        setVisibleOrGone(salesHistoryView, isVisible);
    }

    private void updateSchools(Boolean isVisible) {
        setVisibleOrGone(schoolsView, isVisible);
    }

    private void updateDemographics(Boolean isVisible) {
        setVisibleOrGone(demographicsView, isVisible);
    }

    private void updateCharacteristics(Boolean isVisible) {
        setVisibleOrGone(characteristicsCard, isVisible);
    }

    private void updateComparables(Boolean isVisible) {
        setVisibleOrGone(comparablesView, isVisible);
    }

    /**
     * Child views get the fragment as their lifecycle owner. The disclaimer observer is also
     * registered here.
     */
    private void setupLifecycleOwners() {

        comparablesView.setLifecycleOwner(this);
        characteristicsCard.setLifecycleOwner(this);
        demographicsView.setLifecycleOwner(this);
        schoolsView.setLifecycleOwner(this);
        salesHistoryView.setLifecycleOwner(this);

        viewModel.neighborhoodEnabled.observe(getViewLifecycleOwner(), this::showDisclaimer);
    }

    private void onToolbarNavigate(View view) {
        // Toolbar navigation pops back to the previous destination.
        navController.navigateUp();
    }

    /**
     * Opens only when the flag is true and both the title and the section text are loaded.
     * LiveData redelivers its latest value to a new observer, so a recreated view with the flag
     * still true opens the dialog again.
     */
    private void showDisclaimer(Boolean isEnabled) {

        if (isEnabled != null &&
            isEnabled &&
            viewModel.neighborhoodSection.getValue() != null &&
            viewModel.neighborhoodTitle.getValue() != null) {

            AlertDialogFragment.Builder builder = new AlertDialogFragment.Builder(requireContext());
            builder.setHeading(viewModel.neighborhoodTitle.getValue());
            // The section is HTML; fromHtml followed by toString keeps the text and drops the
            // markup.
            builder.setMessage(Html.fromHtml(viewModel.neighborhoodSection.getValue()).toString());
            builder.setType(AlertDialogFragment.DialogType.CONFIRM);
            // No listener is attached to the OK button.
            builder.addPrimaryButton(requireContext().getString(StringResources.bklib_ok), null);
            AlertDialogFragment alertDialog = builder.build();

            alertDialog.show();
        }
    }

    private void setupNewsCard() {
        newsCardLauncher.setLifecycleOwner(this);
        // The launcher is bound to MY_NEIGHBORHOOD news. Its clicks return through
        // onNewsTypeClicked and onNewsItemSelected.
        newsCardLauncher.setViewModel(new NewsCardEnabledModel(NewsCardType.MY_NEIGHBORHOOD));
        newsCardLauncher.setNewsCardLauncherListener(this);
    }

    private void observeErrors() {
        viewModel.getErrorSignal().observe(getViewLifecycleOwner(), this::showErrorIfPresent);
    }

    /**
     * A null signal value is ignored.
     */
    private void showErrorIfPresent(ApiErrorInfo errorInfo) {
        if (errorInfo != null) {
            showError(errorInfo);
        }
    }

    private void observeLoading() {
        // Progress bar visibility is driven by hasError, passed through as isLoading.
        viewModel.hasError.observe(getViewLifecycleOwner(), this::updateProgressVisibility);
    }

    private void updateProgressVisibility(Boolean isLoading) {
        setVisibleOrGone(progressBar, isLoading);
    }

    @Override
    public void onNewsTypeClicked(NewsCardType newsType) {
        // Both news handlers navigate through NavigationSafe rather than calling navController
        // directly.
        NavigationSafe.navigateToDirectionsSafely(
                navController,
                NavigationDirections.actionNewsCardList(newsType));
    }

    @Override
    public void onNewsItemSelected(Integer newsId, NewsCardType newsType) {
        NavigationSafe.navigateToDirectionsSafely(
                navController,
                NavigationDirections.actionNewsCardDetail(newsId, newsType));
    }
}
