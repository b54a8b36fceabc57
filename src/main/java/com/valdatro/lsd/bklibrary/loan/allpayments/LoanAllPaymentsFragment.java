package com.valdatro.lsd.bklibrary.loan.allpayments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.valdatro.lsd.bklibrary.BklibResourceIds;
import com.valdatro.lsd.bklibrary.LayoutIds;
import com.valdatro.lsd.bklibrary.MenuResourceIds;
import com.valdatro.lsd.bklibrary.viewmodel.LoanDataImpl;
import com.valdatro.lsd.bklibrary.main.BaseNavFragment;
import com.valdatro.lsd.bklibrary.main.LoanViewModel;
import com.valdatro.lsd.bklibrary.model.closed.loan.LoanCharacteristics;
import com.valdatro.lsd.bklibrary.model.closed.loan.LoanComposite;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

/**
 * View to show all the payments for a given loan. This class shows
 * tabs which are filters. A menu bar is accessible from which sort
 * filters can be applied.
 * <p>
 * The data is provided by models.
 * <p>
 * Navigation to and from this view is performed using a safe args class.
 *
 * @see LoanAllPaymentsPageFragment
 *
 */
public class LoanAllPaymentsFragment extends BaseNavFragment {

    private String loanId;
    private boolean startOnScheduled;

    // data, models
    private LoanViewModel viewModel;

    private PaymentsPagerAdapter pagerAdapter;
    private LoanCharacteristics loanCharacteristics = null;

    // ui
    private DrawerLayout drawerLayout;

    public LoanAllPaymentsFragment() {
        super();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(LayoutIds.bklib_fragment_loan_all_payments, container, false);

        // When this is null nothing below runs: no loan id is read, no view model is set up and
        // the tabs are never built, since they are created only from the loan callback.
        if (getArguments() != null) {
            // safe args
            this.loanId = LoanAllPaymentsArgs.fromBundle(getArguments()).getLoanId();
            this.startOnScheduled = LoanAllPaymentsArgs.fromBundle(getArguments()).getStartOnScheduled();

            // view model
            viewModel = new ViewModelProvider(this).get(LoanViewModel.class);
            // onLoansChanged matches composites against the loanId field assigned above, not
            // against the view model's copy.
            viewModel.setLoanId(loanId);

            // forward to viewmodel's loan data to gather the loan characteristics.
            LoanDataImpl loanData = new LoanDataImpl(viewModel.getErrorSignal());
            final LiveData<List<LoanComposite>> loanDataObserver = loanData.getLoanComposites();
            // The LiveData itself is handed to the callback so onLoansChanged can read the list
            // from it; the tabs are built each time the callback runs.
            loanDataObserver.observe(getViewLifecycleOwner(), loans -> onLoansChanged(loanDataObserver, v, loans));
        }

        drawerLayout = v.findViewById(BklibResourceIds.bklib_drawer_layout);

        return v;
    }

    /**
     * Handles the toolbar navigation icon, which is wired in onLoansChanged.
     */
    private void onNavigationClick(View view) {
        navController.navigateUp();
    }

    /*
     * We wait until we receive the loan's characteristics before showing
     * the tabs which will be used to selectively filter the list of payments
     * displayed.
     */
    private void onLoansChanged(LiveData<List<LoanComposite>> data, View v, List<LoanComposite> loans) {

        // The list is taken from data rather than the loans argument. When it is null,
        // loanCharacteristics keeps its previous value, which starts as null.
        List<LoanComposite> d = data.getValue();

        if (d != null) {
            // find loan characteristics
            for (int i = 0; i < d.size(); i++) {
                // There is no break, so if several composites share the id, the last one wins.
                if (d.get(i).getLoan().getLoanId().equals(loanId)) {
                    loanCharacteristics = d.get(i).getLoanCharacteristics();
                }
            }
        }

        Toolbar toolbar = v.findViewById(BklibResourceIds.bklib_toolbar);

        toolbar.setNavigationOnClickListener(this::onNavigationClick);
        toolbar.getMenu().clear();
        toolbar.inflateMenu(MenuResourceIds.bklib_menu_loan_all_payments);
        toolbar.setOnMenuItemClickListener(new SortMenuItemClickListener());

        ViewPager viewPager = v.findViewById(BklibResourceIds.bklib_view_pager);
        // A null loanCharacteristics is accepted and gives the default tab titles.
        LoanPaymentFilters filters = new LoanPaymentFilters(requireContext(), loanCharacteristics);
        List<LoanPaymentFilters.PaymentFilter> filterList = filters.getFilters();
        // The adapter keeps the loan id and the filter list; each page gets its own
        // LoanAllPaymentsPageFragment for its filter type.
        pagerAdapter = new PaymentsPagerAdapter(loanId, filterList, getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);

        TabLayout tabLayout = v.findViewById(BklibResourceIds.bklib_sliding_tabs);
        // This follows setAdapter so the tabs can take their titles from getPageTitle.
        tabLayout.setupWithViewPager(viewPager);

        addFilterFragment();

        // handle startOnScheduled
        if (this.startOnScheduled) {
            // The index is looked up, not hard-coded. With one filter per PaymentFilterType in
            // enum order it is 2.
            for (int i = 0; i < filterList.size(); i++) {
                LoanPaymentFilters.PaymentFilter filter = filterList.get(i);
                if (filter.getType() == LoanPaymentFilters.PaymentFilterType.SCHEDULED) {
                    viewPager.setCurrentItem(i);
                }
            }
        }
    }

    /*
     * Simply insert the fragment that hosts the sorting options into the drawer layout
     */
    private void addFilterFragment() {
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        fragmentTransaction.replace(BklibResourceIds.bklib_drawer_content, new PaymentFilterOptionsProvider());
        fragmentTransaction.commit();
    }

    // Callback invoked when user clicks on the sort menu
    private class SortMenuItemClickListener implements Toolbar.OnMenuItemClickListener {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            boolean handled = false;
            // Only the sort item is consumed; any other item returns false and is left unhandled
            // here.
            if (item.getItemId() == BklibResourceIds.bklib_action_sort_menu) {
                handled = true;
                // GravityCompat.END targets the trailing-side drawer, so it follows layout
                // direction.
                drawerLayout.openDrawer(GravityCompat.END);
            }

            return handled;
        }
    }

    /*
     * The adapter class used to build the tab views displayed at the top of this
     * fragment.
     */
    public static class PaymentsPagerAdapter extends FragmentPagerAdapter {

        // loan id
        private final String loanId;
        /**
         * The list order fixes tab order and page positions. It is stored by reference, as passed
         * in.
         */
        private final List<LoanPaymentFilters.PaymentFilter> filters;

        PaymentsPagerAdapter(String loanId, List<LoanPaymentFilters.PaymentFilter> filters,
                             FragmentManager fm) {
            super(fm);
            this.loanId = loanId;
            this.filters = filters;
        }

        @Override
        public int getCount() {
            return filters.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return filters.get(position).getTitle();
        }

        @Override
        public Fragment getItem(int position) {
            // The position indexes filters directly, so it must be below getCount.
            return LoanAllPaymentsPageFragment.newInstance(loanId, this.filters.get(position).getType());
        }

    }

}
