/*
 * Screen that shows the home-equity calculators as tabs in a ViewPager driven by
 * HomeEquityTabsViewModel. The view model supplies the tab labels, and the pager adapter turns
 * each label into a calculator fragment by comparing it with string resources. The view model also
 * supplies a tab count, which switches between the tabs and a no-options message, a loading flag,
 * and the last selected position. A page-change listener writes that position so it can be
 * restored when the labels are delivered again. A navigation argument can ask for the last tab to
 * be selected.
 */
package com.valdatro.lsd.bklibrary.homevalue.homeequity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewpager.widget.ViewPager;

import com.valdatro.lsd.bklibrary.StringResources;
import com.valdatro.lsd.bklibrary.analytics.AnalyticsTracker;
import com.valdatro.lsd.bklibrary.databinding.BklibFragmentHomeEquityBinding;
import com.valdatro.lsd.bklibrary.homevalue.homeequity.cashout.CashOutFragment;
import com.valdatro.lsd.bklibrary.homevalue.homeequity.invest.InvestFragment;
import com.valdatro.lsd.bklibrary.homevalue.homeequity.lineofcredit.LineOfCreditFragment;
import com.valdatro.lsd.bklibrary.homevalue.homeequity.tradeup.TradeUpFragment;
import com.valdatro.lsd.bklibrary.main.BaseNavFragment;
import com.valdatro.lsd.bklibrary.views.BklibLoadingOverlay;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class HomeEquityFragment extends BaseNavFragment {

    private HomeEquityTabsViewModel viewModel;
    private BklibFragmentHomeEquityBinding binding;
    private boolean selectLastTab;

    /**
     * The titles must be set first, so the pager has enough pages before setCurrentItem is called.
     * The saved position, when it is in range, is applied second and therefore decides the final
     * tab. Example: with three tabs and a saved position of 1, the pager ends on index 1.
     */
    private void populateTabs(final TabPagerAdapter pagerAdapter, ViewPager tabViewPager, List<String> tabs) {
        pagerAdapter.setTabTitles(tabs);
        if (selectLastTab && viewModel.tabPosition != 0) {
            tabViewPager.setCurrentItem(tabs.size() - 1);
        }
        if (viewModel.tabPosition >= 0 && viewModel.tabPosition < tabs.size()) {
            tabViewPager.setCurrentItem(viewModel.tabPosition);
        }
    }

    /**
     * Shows or hides the loading overlay from the view model's loading flag.
     */
    private void setLoadingVisible(BklibLoadingOverlay bklibLoading, Boolean isVisible) {
        setVisibleOrGone(bklibLoading, isVisible);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = BklibFragmentHomeEquityBinding.inflate(inflater, container, false);
        NavController navController = NavHostFragment.findNavController(this);
        // The view model is scoped to this fragment, not to its view, so tabPosition is kept when
        // the view is destroyed and created again.
        viewModel = new ViewModelProvider(this).get(HomeEquityTabsViewModel.class);
        Toolbar bklibToolbar = binding.bklibToolbar;
        ViewPager tabViewPager = binding.bklibPager;
        TabLayout tabLayout = binding.bklibTabLayout;
        TextView tvTabHeloc = binding.bklibNoOptions;
        BklibLoadingOverlay bklibLoading = binding.bklibLoading;
        // Using the child manager makes the tab fragments owned by this fragment.
        FragmentManager fragmentManager = getChildFragmentManager();

        bklibToolbar.setNavigationOnClickListener(view -> navController.navigateUp());

        // The adapter starts with no titles and reports zero pages until the first labels arrive.
        final TabPagerAdapter tabAdapter = new TabPagerAdapter(fragmentManager);
        tabViewPager.setAdapter(tabAdapter);

        // TabLayout builds its tabs from the adapter's page titles and rebuilds them when the
        // adapter reports a change.
        tabLayout.setupWithViewPager(tabViewPager);

        // This listener keeps track of what the currently selected tab is, so it can be restored
        // when the tabs are populated again.
        tabViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                viewModel.tabPosition = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });


        // Observers are tied to the view lifecycle, so they are removed when the view is destroyed
        // and registered again in the next onCreateView.
        viewModel.tabLabelsLive.observe(this.getViewLifecycleOwner(), tabs -> {
            populateTabs(tabAdapter, tabViewPager, tabs);
        });

        viewModel.tabCount.observe(this.getViewLifecycleOwner(), count -> {
            // A null count is ignored. A count of zero hides the pager and the tab strip and shows
            // the no-options text instead.
            if (count == null) {
                return;
            }

            tabViewPager.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
            tabLayout.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
            tvTabHeloc.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
        });

        // This runs after the observers are registered but before any value reaches them, because
        // LiveData delivers only once the owner has started, which happens after onCreateView
        // returns. So selectLastTab is already set when populateTabs first runs.
        if (getArguments() != null) {
            selectLastTab = HomeEquityFragmentArgs.fromBundle(getArguments()).isStartOnHeloc();
        }

        viewModel.isLoading.observe(this.getViewLifecycleOwner(), isLoading -> {
            setLoadingVisible(bklibLoading, isLoading);
        });

        AnalyticsTracker.trackAction(AnalyticsTracker.AnalyticsAction.ACTION_MYHOME_EQUITY);
        return binding.getRoot();
    }

    // This adapter is for the various calculator-type forms.
    private final class TabPagerAdapter extends FragmentStatePagerAdapter {

        /**
         * The list starts empty rather than null, so getCount returns 0 before any titles are set.
         */
        private List<String> tabTitles = new ArrayList<>();

        private TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        void setTabTitles(List<String> tabs) {
            // The list is stored as passed. notifyDataSetChanged then makes the pager and the
            // TabLayout refresh.
            tabTitles = tabs;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return tabTitles.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager drop and recreate every page on each data change, so
            // the fragment at each position always matches the current titles.
            return POSITION_NONE;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            // Each page is chosen by matching its title against localized string resources. A
            // title that matches none of them returns null. The equity calculator tab uses the
            // LineOfCreditFragment from the homevalue package, not the one from homeequity.
            Fragment fragment = null;
            if (tabTitles.get(position).equals(HomeEquityFragment.this.getString(StringResources.bklib_homeequity_tab_trade_up))) {
                fragment = TradeUpFragment.newInstance();
            } else if (tabTitles.get(position).equals(HomeEquityFragment.this.getString(StringResources.bklib_homeequity_tab_investment))){
                fragment = InvestFragment.newInstance();
            } else if (tabTitles.get(position).equals(HomeEquityFragment.this.getString(StringResources.bklib_homeequity_tab_cash_out))){
                fragment = CashOutFragment.newInstance();
            } else if (tabTitles.get(position).equals(HomeEquityFragment.this.getString(StringResources.bklib_homeequity_tab_line_of_credit))){
                fragment = LineOfCreditFragment.newInstance();
            } else if (tabTitles.get(position).equals(HomeEquityFragment.this.getString(StringResources.bklib_homeequity_tab_equity_calc))){
                fragment = com.valdatro.lsd.bklibrary.homevalue.lineofcredit.LineOfCreditFragment.newInstance();
            }
            return fragment;
        }
    }
}
