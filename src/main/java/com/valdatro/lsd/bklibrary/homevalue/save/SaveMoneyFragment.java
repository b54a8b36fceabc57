/*
 * Shows the save-money options for one loan as swipeable tabs. onCreateView wires a ViewPager and
 * TabLayout to a fragment-scoped SaveMoneyViewModel. The view model's tab list sets the pager
 * titles and hides the loading overlay, its tab count swaps the pager for a no-options message,
 * and its loaded rows are copied into an activity-scoped SaveMoneyListViewModel. The selected page
 * index is kept in the view model and restored whenever the tab list is replaced. TabPagerAdapter
 * turns each title back into its page by matching it against localized strings.
 */
package com.valdatro.lsd.bklibrary.homevalue.save;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewpager.widget.ViewPager;

import com.valdatro.lsd.bklibrary.BklibResourceIds;
import com.valdatro.lsd.bklibrary.LayoutIds;
import com.valdatro.lsd.bklibrary.StringResources;
import com.valdatro.lsd.bklibrary.homevalue.save.flexpay.SaveFlexPayFragment;
import com.valdatro.lsd.bklibrary.homevalue.save.ltv.SaveLtvFragment;
import com.valdatro.lsd.bklibrary.homevalue.save.paydate.PayDateFragment;
import com.valdatro.lsd.bklibrary.homevalue.save.paylumpsum.PayLumpSumFragment;
import com.valdatro.lsd.bklibrary.homevalue.save.paymonthly.SavePayMonthlyFragment;
import com.valdatro.lsd.bklibrary.homevalue.save.refinance.SaveRefinanceFragment;
import com.valdatro.lsd.bklibrary.main.BaseNavFragment;
import com.valdatro.lsd.bklibrary.views.BklibLoadingOverlay;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SaveMoneyFragment extends BaseNavFragment {

    /**
     * Visible from view creation until the first tab list arrives.
     */
    private BklibLoadingOverlay loadingOverlay;
    /**
     * Taken from the navigation arguments; when it is null, setLoanId is not called and the view
     * model keeps its current loan.
     */
    private String loanId;
    private SaveMoneyViewModel viewModel;
    /**
     * Obtained from the activity, so every fragment in the same activity that asks for this class
     * gets this instance and sees the rows set by updateOptions.
     */
    private SaveMoneyListViewModel sharedViewModel;

    private void showTabs(final TabPagerAdapter adapter, final TabLayout tabLayout, final List<String> tabs) {
        // Titles are set first so that the tab at the saved index exists; an index outside the new
        // list is skipped, for example a saved index of 3 with only two tabs selects nothing.
        adapter.setTitles(tabs);
        loadingOverlay.setVisibility(View.GONE);
        if (viewModel.selectedTab >= 0 && viewModel.selectedTab < tabs.size()) {
            Objects.requireNonNull(tabLayout.getTabAt(viewModel.selectedTab)).select();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(LayoutIds.bklib_fragment_save, container, false);
        loadingOverlay = v.findViewById(BklibResourceIds.bklib_loading);
        loadingOverlay.setVisibility(View.VISIBLE);
        final NavController navController = NavHostFragment.findNavController(this);
        // Scoped to this fragment, so selectedTab and the tab state survive configuration changes
        // that recreate the view.
        viewModel = new ViewModelProvider(this).get(SaveMoneyViewModel.class);
        sharedViewModel = new ViewModelProvider(requireActivity()).get(SaveMoneyListViewModel.class);

        SaveMoneyFragmentArgs args = SaveMoneyFragmentArgs.fromBundle(requireArguments());

        final Toolbar toolbar = v.findViewById(BklibResourceIds.bklib_toolbar);
        final ViewPager viewPager = v.findViewById(BklibResourceIds.bklib_pager);
        final TabLayout tabLayout = v.findViewById(BklibResourceIds.bklib_tab_layout);
        final TextView noOptions = v.findViewById(BklibResourceIds.bklib_no_options);
        FragmentManager fragmentManager = getChildFragmentManager();

        toolbar.setNavigationOnClickListener(v1 -> navController.navigateUp());

        final TabPagerAdapter pagerAdapter = new TabPagerAdapter(fragmentManager);
        viewPager.setAdapter(pagerAdapter);
        // Links the tabs to the pager, so their titles come from the adapter's getPageTitle.
        tabLayout.setupWithViewPager(viewPager);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override // ViewPager.OnPageChangeListener
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // NOOP
            }

            @Override // ViewPager.OnPageChangeListener
            public void onPageSelected(int position) {
                // Stored so that showTabs can return to this page after the tab list is rebuilt.
                viewModel.selectedTab = position;
            }

            @Override // ViewPager.OnPageChangeListener
            public void onPageScrollStateChanged(int state) {
                // NOOP
            }
        });

        loanId = args.getLoanId();

        viewModel.tabs.observe(getViewLifecycleOwner(), tabList -> showTabs(pagerAdapter, tabLayout, tabList));
        viewModel.tabCount.observe(getViewLifecycleOwner(), tabCount -> {
            // A null count means tabs itself holds null; zero tabs hides the pager and tab strip
            // and shows the no-options text instead.
            if (tabCount == null) {
                return;
            }
            viewPager.setVisibility(tabCount == 0 ? View.GONE : View.VISIBLE);
            tabLayout.setVisibility(tabCount == 0 ? View.GONE : View.VISIBLE);
            noOptions.setVisibility(tabCount == 0 ? View.VISIBLE : View.GONE);
        });

        if (loanId != null) {
            viewModel.setLoanId(loanId);
        }

        // Enabled from the start and registered with the view lifecycle owner, so it is removed
        // when this view is destroyed; it clears the inherited session before leaving.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {

            @Override
            public void handleOnBackPressed() {
                session.clear();
                navController.navigateUp();
            }
        };

        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), callback);
        // Each time the view model republishes its rows, they are pushed one way into the
        // activity-scoped model.
        viewModel.rowsData.observe(getViewLifecycleOwner(), rows -> updateOptions(rows));
        return v;
    }
    private void updateOptions(List<LoanRow> rows) {
        sharedViewModel.items.setValue(rows);
    }

    /**
     * Pages are built from the titles alone, so the adapter keeps no other state.
     */
    private final class TabPagerAdapter extends FragmentStatePagerAdapter {
        private List<String> tabTitles = new ArrayList<>();

        @Override
        public int getCount() {
            return tabTitles.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            // The mapping compares titles with localized string resources, so the view model's tab
            // labels must be exactly these texts; a title that matches none of them returns null.
            if (tabTitles.get(position).equals(getString(StringResources.bklib_save_tab_pay_more))) {
                return new SavePayMonthlyFragment();
            } else if (tabTitles.get(position).equals(getString(StringResources.bklib_save_tab_lump_sum))) {
                return new PayLumpSumFragment();
            } else if (tabTitles.get(position).equals(getString(StringResources.bklib_save_tab_refinance))) {
                return SaveRefinanceFragment.newInstance(true);
            } else if (tabTitles.get(position).equals(getString(StringResources.bklib_save_tab_ltv))) {
                return new SaveLtvFragment();
            } else if (tabTitles.get(position).equals(getString(StringResources.bklib_save_tab_pay_date))) {
                return new PayDateFragment();
            } else if (tabTitles.get(position).equals(getString(StringResources.bklib_save_tab_flex_pay))) {
                return new SaveFlexPayFragment();
            }
            return null;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager drop and recreate every page on notifyDataSetChanged,
            // because a new title list can move a title to a different index.
            return POSITION_NONE;
        }

        void setTitles(List<String> tabTitles) {
            // Keeps the caller's list reference; notifyDataSetChanged then refreshes the count,
            // the titles and the pages.
            this.tabTitles = tabTitles;
            notifyDataSetChanged();
        }

        private TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }
    }
}
