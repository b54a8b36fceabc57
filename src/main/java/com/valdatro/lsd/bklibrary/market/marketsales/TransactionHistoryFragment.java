package com.valdatro.lsd.bklibrary.market.marketsales;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.m;
import androidx.fragment.app.q;
import androidx.lifecycle.b0;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewpager.widget.ViewPager;

import com.valdatro.lsd.bklibrary.BklibResourceIds;
import com.valdatro.lsd.bklibrary.LayoutIds;
import com.valdatro.lsd.bklibrary.main.BaseNavFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

/**
 * Hosts one tab and one pager page for each filter title. The titles come from
 * TransactionHistoryViewModel.
 */
public class TransactionHistoryFragment extends BaseNavFragment
{
    private TransactionHistoryViewModel viewModel;
    private TabLayout tabLayout;
    private ViewPager viewPager;

    //=========================================================================

    private void setupPager(List<String> titles)
    {
        // A new adapter is built for every title list that arrives, so the pages are rebuilt when
        // the titles change.
        viewPager.setAdapter(new TransactionPagerAdapter(A(), titles));
        // Tabs take their labels from the adapter's titles, so the adapter must be set first.
        tabLayout.setupWithViewPager(viewPager);
    }

    private void observeFilters()
    {
        viewModel.filterTitles.g(b0(), this::setupPager);
    }

    //=========================================================================
    // Lifecycle

    @Override
    public View y0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View root = inflater.inflate(LayoutIds.bklib_fragment_transaction_history, container, false);
        viewModel = new b0(this).a(TransactionHistoryViewModel.class);

        tabLayout = root.findViewById(BklibResourceIds.bklib_sliding_tabs);
        viewPager = root.findViewById(BklibResourceIds.bklib_view_pager);

        NavController controller = NavHostFragment.R1(this);

        Toolbar toolbar = root.findViewById(BklibResourceIds.bklib_toolbar);
        toolbar.setNavigationOnClickListener(v -> controller.t());

        observeFilters();

        // The tab's view must be a TextView or null, or the cast throws.
        tabLayout.c(new TabLayout.d_2()
        {
            @Override
            public void a(TabLayout.g_2 tab)
            {

            }

            @Override
            public void b(TabLayout.g_2 tab)
            {
                // Keeps the pager on this tab's index and sets its text to normal weight.
                viewPager.setCurrentItem(tab.f());
                TextView view = (TextView)tab.d();
                if(view != null) { view.setTypeface(null, Typeface.NORMAL); }
            }

            @Override
            public void c(TabLayout.g_2 tab)
            {
                // Keeps the pager on this tab's index and sets its text to bold.
                viewPager.setCurrentItem(tab.f());
                TextView view = (TextView)tab.d();
                if(view != null) { view.setTypeface(null, Typeface.BOLD); }
            }
        });

        return root;
    }

    //=========================================================================
    // Strongly Typed Adapter

    private static class TransactionPagerAdapter extends q
    {
        private List<String> titles;

        TransactionPagerAdapter(m fm, List<String> titles)
        {
            super(fm);
            this.titles = titles;
        }

        @Override
        public int d()
        {
            // A null title list gives zero pages and zero tabs.
            return titles == null ? 0 : titles.size();
        }

        @Override
        public Fragment t(int position)
        {
            // Each page gets the filter paired with its title. An unmapped title falls back to
            // ALL.
            return new TransactionPageFragment().newInstance(TransactionHistoryViewModel.filterForTitle(titles.get(position)));
        }

        @Override
        public CharSequence f(int position)
        {
            return titles.get(position);
        }
    }
}
