/*
 * Hosts the transaction history screen: a toolbar with up navigation, and tabs linked to a
 * ViewPager with one page for each filter title. The titles come from
 * TransactionHistoryViewModel.filterTitles. Each time that list emits, a new pager adapter is
 * built and the tabs are linked to it again. Each page is a TransactionPageFragment whose filter
 * is found from its title, and tab selection changes the custom tab view's typeface.
 */
package com.valdatro.lsd.bklibrary.market.marketsales;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewpager.widget.ViewPager;

import com.valdatro.lsd.bklibrary.BklibResourceIds;
import com.valdatro.lsd.bklibrary.LayoutIds;
import com.valdatro.lsd.bklibrary.main.BaseNavFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

public class TransactionHistoryFragment extends BaseNavFragment
{
    private TransactionHistoryViewModel viewModel;
    private TabLayout tabLayout;
    private ViewPager viewPager;

    //=========================================================================

    private void setupPager(List<String> titles)
    {
        // Uses the child fragment manager so the page fragments belong to this fragment's
        // lifecycle, and a new adapter is created on every title emission.
        viewPager.setAdapter(new TransactionPagerAdapter(getChildFragmentManager(), titles));
        tabLayout.setupWithViewPager(viewPager);
    }

    private void observeFilters()
    {
        // Observes with the view lifecycle owner, so the observer is removed when the view is
        // destroyed and added again on the next onCreateView.
        viewModel.filterTitles.observe(getViewLifecycleOwner(), this::setupPager);
    }

    //=========================================================================
    // Lifecycle

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View root = inflater.inflate(LayoutIds.bklib_fragment_transaction_history, container, false);
        // Scoped to this fragment, while the page fragments fetch the model scoped to the
        // activity; both constructions write to the static title-to-filter map.
        viewModel = new ViewModelProvider(this).get(TransactionHistoryViewModel.class);

        tabLayout = root.findViewById(BklibResourceIds.bklib_sliding_tabs);
        viewPager = root.findViewById(BklibResourceIds.bklib_view_pager);

        NavController controller = NavHostFragment.findNavController(this);

        Toolbar toolbar = root.findViewById(BklibResourceIds.bklib_toolbar);
        // Up navigation goes through the NavController found for this fragment.
        toolbar.setNavigationOnClickListener(v -> controller.navigateUp());

        observeFilters();

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener()
        {
            @Override
            public void onTabReselected(TabLayout.Tab tab)
            {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab)
            {
                viewPager.setCurrentItem(tab.getPosition());
                TextView view = (TextView)tab.getCustomView();
                if(view != null) { view.setTypeface(null, Typeface.NORMAL); }
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab)
            {
                // Moves the pager to the selected tab and bolds its custom view if it has one;
                // tabs without a custom view only switch pages.
                viewPager.setCurrentItem(tab.getPosition());
                TextView view = (TextView)tab.getCustomView();
                if(view != null) { view.setTypeface(null, Typeface.BOLD); }
            }
        });

        return root;
    }

    //=========================================================================
    // Strongly Typed Adapter

    private static class TransactionPagerAdapter extends FragmentPagerAdapter
    {
        private List<String> titles;

        TransactionPagerAdapter(FragmentManager fm, List<String> titles)
        {
            super(fm);
            this.titles = titles;
        }

        @Override
        public int getCount()
        {
            // Zero pages when the titles are null.
            return titles == null ? 0 : titles.size();
        }

        @Override
        public Fragment getItem(int position)
        {
            // Maps the page title back to its filter, and an unknown title falls back to ALL.
            return new TransactionPageFragment().newInstance(TransactionHistoryViewModel.filterForTitle(titles.get(position)));
        }

        @Override
        public long getItemId(int position)
        {
            // Pages are keyed by their title, so a page is only reused for the same filter title.
            return titles.get(position).hashCode();
        }

        @Override
        public CharSequence getPageTitle(int position)
        {
            // Tab labels are the same strings used to look up each page's filter.
            return titles.get(position);
        }
    }
}
