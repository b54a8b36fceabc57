/*
 * Hosts the dashboard screen: it inflates the layout, hands each card view this fragment as
 * lifecycle owner, and turns the outputs of DashboardCardsViewModel into card visibility. Card
 * views report their loading flags into the view model, which combines them into one flag that
 * swaps the content for a loading overlay. When a section is hidden or settled, its flag is
 * unregistered so it cannot keep the overlay up. All view-owned flags are unregistered in
 * onDestroyView, because the fragment-scoped view model outlives the view and the next
 * onCreateView registers fresh ones. The pay card stays hidden until scrolling is enabled and the
 * loan list leaves the visible area.
 */
package com.valdatro.lsd.bklibrary.dashboard;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;

import com.valdatro.lsd.bklibrary.NavigationDirections;
import com.valdatro.lsd.bklibrary.dashboard.alert.AlertPagerAdapter;
import com.valdatro.lsd.bklibrary.dashboard.alert.DashboardViewModel;
import com.valdatro.lsd.bklibrary.dashboard.cards.DisasterCardViewModel;
import com.valdatro.lsd.bklibrary.dashboard.cards.HomeCardView;
import com.valdatro.lsd.bklibrary.dashboard.cards.LossMitCardView;
import com.valdatro.lsd.bklibrary.dashboard.cards.MarketCardView;
import com.valdatro.lsd.bklibrary.dashboard.cards.NewsCardEnabledModel;
import com.valdatro.lsd.bklibrary.dashboard.cards.PayView;
import com.valdatro.lsd.bklibrary.dashboard.cards.ServicerMessageViewModel;
import com.valdatro.lsd.bklibrary.dashboard.loanlist.LoanListView;
import com.valdatro.lsd.bklibrary.databinding.BklibFragmentDashboardBinding;
import com.valdatro.lsd.bklibrary.main.BaseNavFragment;
import com.valdatro.lsd.bklibrary.main.NewsCardType;
import com.valdatro.lsd.bklibrary.model.closed.dashboard.DashboardAlert;
import com.valdatro.lsd.bklibrary.util.navigation.NavigationSafe;
import com.valdatro.lsd.bklibrary.views.BklibLoadingOverlay;
import com.valdatro.lsd.bklibrary.views.DashboardBanner;
import com.valdatro.lsd.bklibrary.views.DisasterCardLauncher;
import com.valdatro.lsd.bklibrary.views.NewsCardLauncher;

import java.util.List;

public class DashboardFragment extends BaseNavFragment implements NewsCardLauncher.NewsCardLauncherListener {
    private DashboardViewModel alertViewModel;
    private DashboardCardsViewModel viewModel;
    private NonSwipeableViewPager alertViewPager;
    private DisasterCardLauncher disasterCardLauncher;
    private DashboardBanner banner;
    private LoanListView loanList;
    private HomeCardView homeCard;
    private MarketCardView marketCard;
    private PayView payCard;
    private BklibFragmentDashboardBinding binding;
    private NestedScrollView scrollView;
    private LinearLayout contentLayout;
    private BklibLoadingOverlay loadingOverlay;
    private NewsCardLauncher newsCardLauncher;
    private LossMitCardView lossMitCard;

    /**
     * A missing view is treated as on screen; otherwise the view counts as off screen when
     * getLocalVisibleRect reports no visible part.
     */
    private boolean isViewOffScreen(@Nullable View view) {
        if (view == null) {
            return false;
        }

        Rect bounds = new Rect();
        scrollView.getHitRect(bounds);

        return !view.getLocalVisibleRect(bounds);
    }

    private void showAlerts(List<DashboardAlert> alertList) {
        // The list is forwarded even when null; the view model then withholds alertsEnabled until
        // a real list arrives.
        viewModel.setAlerts(alertList);

        if (alertList != null) {
            AlertPagerAdapter adapter = new AlertPagerAdapter(getChildFragmentManager(), alertList);
            alertViewPager.setAdapter(adapter);
        }
    }

    private void setAlertsVisible(Boolean visible) {
        setVisibleOrGone(alertViewPager, visible);
    }

    private void setDisasterCardVisible(Boolean visible) {
        setVisibleOrGone(disasterCardLauncher, visible);
    }

    private void setNewsCardVisible(Boolean visible) {
        setVisibleOrGone(newsCardLauncher, visible);
    }

    private void setLoansVisible(Boolean visible) {
        setVisibleOrGone(loanList, visible);
        // A hidden loan section can no longer finish loading, so its flags are dropped to keep
        // them from holding the overlay.
        if (visible != null && !visible) {
            viewModel.removeSource(loanList.getHiddenState());
            viewModel.removeSource(payCard.getShowPlaceholder());
        }
    }

    private void onHomeCardState(Integer homeState) {
        if (homeState == null) {
            return;
        }

        // Any decided state means the home card no longer needs to hold the loading overlay.
        viewModel.removeSource(homeCard.getCardVisible());
        // 0: no card, 1: loss mitigation card, 2: home card
        switch (homeState) {
            case 0:
                setVisibleOrGone(homeCard, false);
                setVisibleOrGone(lossMitCard, false);
                break;

            case 1:
                setVisibleOrGone(homeCard, false);
                setVisibleOrGone(lossMitCard, true);
                break;

            case 2:
                setVisibleOrGone(homeCard, true);
                setVisibleOrGone(lossMitCard, false);
                break;
        }
    }

    private void setMarketCardVisible(Boolean visible) {
        setVisibleOrGone(marketCard, visible);
        if (visible != null && !visible) {
            viewModel.removeSource(marketCard.getHasData());
        }
    }

    private void setLoadingState(Boolean loadingActive) {
        // A null flag counts as not loading, so the content stays visible until a source reports
        // true.
        boolean loading = loadingActive != null && loadingActive;
        contentLayout.setVisibility(loading ? View.GONE : View.VISIBLE);
        loadingOverlay.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    private void updatePayCardVisibility() {
        // The pay card appears only while the loan list is scrolled out of view.
        setVisibleOrGone(payCard, isViewOffScreen(loanList));
    }

    private void bindScrollListener(Boolean visible) {
        // Anything but an explicit true hides the pay card; true attaches a scroll listener that
        // shows or hides it as the loan list moves.
        if (!Boolean.TRUE.equals(visible)) {
            setVisibleOrGone(payCard, Boolean.FALSE);
        } else {
            scrollView.getViewTreeObserver().addOnScrollChangedListener(
                    this::updatePayCardVisibility
            );
        }
    }

    private void setupObservers() {
        // Card views receive the fragment as lifecycle owner before any observation below is set
        // up.
        loanList.setLifecycleOwner(this);
        homeCard.setLifecycleOwner(this);
        marketCard.setLifecycleOwner(this);
        payCard.setLifecycleOwner(this);
        lossMitCard.setLifecycleOwner(this);
        disasterCardLauncher.setLifecycleOwner(this);
        disasterCardLauncher.setViewModel(new DisasterCardViewModel());
        banner.setLifecycleOwner(this);
        banner.setViewModel(new ServicerMessageViewModel());
        newsCardLauncher.setLifecycleOwner(this);
        newsCardLauncher.setViewModel(new NewsCardEnabledModel(NewsCardType.DASHBOARD));
        newsCardLauncher.setNewsCardLauncherListener(this);

        alertViewModel.dashboardAlerts.observe(getViewLifecycleOwner(), this::showAlerts);

        // Registers every loading flag up front, so the overlay shows until each one is false or
        // has been removed.
        viewModel.addSource(alertViewModel.noAlerts);
        viewModel.addSource(loanList.getHiddenState());
        viewModel.addSource(homeCard.getCardVisible());
        viewModel.addSource(marketCard.getHasData());
        viewModel.addSource(payCard.getShowPlaceholder());

        viewModel.alertsEnabled.observe(getViewLifecycleOwner(), this::setAlertsVisible);
        viewModel.alertsFlag.observe(getViewLifecycleOwner(), this::setDisasterCardVisible);
        viewModel.alertsSource.observe(getViewLifecycleOwner(), this::setNewsCardVisible);
        // The same flag from the loan view model that controls the loan list also decides whether
        // its loading flags are dropped.
        viewModel.paymentPlanData.observe(getViewLifecycleOwner(), this::setLoansVisible);
        viewModel.homeCardState.observe(getViewLifecycleOwner(), this::onHomeCardState);
        viewModel.payEnabled.observe(getViewLifecycleOwner(), this::setMarketCardVisible);
        viewModel.loadingActive.observe(getViewLifecycleOwner(), this::setLoadingState);
        viewModel.scrollPayEnabled.observe(getViewLifecycleOwner(), this::bindScrollListener);
    }

    @Override
    public void onDestroyView() {
        // Unregisters the same five flags registered in setupObservers, so the retained view model
        // holds no LiveData of destroyed views.
        viewModel.removeSource(alertViewModel.noAlerts);
        viewModel.removeSource(loanList.getHiddenState());
        viewModel.removeSource(homeCard.getCardVisible());
        viewModel.removeSource(marketCard.getHasData());
        viewModel.removeSource(payCard.getShowPlaceholder());
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the profile on every resume, not only on first creation.
        alertViewModel.loadUserProfile();
    }

    @Override
    public void onNewsTypeClicked(NewsCardType newsCardType) {
        NavigationSafe.navigateToDirectionsSafely(navController, NavigationDirections.actionNewsCardList(newsCardType));
    }

    @Override
    public void onNewsItemSelected(Integer i, NewsCardType newsCardType) {
        NavigationSafe.navigateToDirectionsSafely(navController, NavigationDirections.actionNewsCardDetail(i, newsCardType));
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = BklibFragmentDashboardBinding.inflate(inflater, container, false);
        // Both view models are scoped to this fragment, so they survive view recreation while the
        // fragment lives.
        viewModel = new ViewModelProvider(this).get(DashboardCardsViewModel.class);
        alertViewModel = new ViewModelProvider(this).get(DashboardViewModel.class);

        alertViewPager = binding.bklibAlertViewPager;
        disasterCardLauncher = binding.bklibDashboardDisasterCardLauncher;
        banner = binding.bklibDashboardBanner;
        loanList = binding.bklibLoans;
        homeCard = binding.bklibHomeCard;
        marketCard = binding.bklibMarketCard;
        payCard = binding.bklibPayCard;
        loadingOverlay = binding.bklibLoading;
        contentLayout = binding.bklibContent;
        scrollView = binding.bklibDashboardScrollview;
        newsCardLauncher = binding.bklibDashboardNewsCardLauncher;
        lossMitCard = binding.bklibLossmitCardView;

        Rect mSubPageRect = new Rect();

        // Hidden up front; only the scroll listener from bindScrollListener shows it.
        setVisibleOrGone(payCard, false);

        setupObservers();

        return binding.getRoot();
    }
}
