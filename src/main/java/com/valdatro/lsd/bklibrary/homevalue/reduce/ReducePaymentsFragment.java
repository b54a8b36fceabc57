package com.valdatro.lsd.bklibrary.homevalue.reduce;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.valdatro.lsd.bklibrary.BklibResourceIds;
import com.valdatro.lsd.bklibrary.LayoutIds;
import com.valdatro.lsd.bklibrary.StringResources;
import com.valdatro.lsd.bklibrary.analytics.AnalyticsTracker;
import com.valdatro.lsd.bklibrary.homevalue.reduce.recast.RecastPaymentFragment;
import com.valdatro.lsd.bklibrary.homevalue.reduce.removepmi.RemovePmiFragment;
import com.valdatro.lsd.bklibrary.homevalue.save.refinance.SaveRefinanceFragment;
import com.valdatro.lsd.bklibrary.main.BaseNavFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * A fragment to display a screen to help users reduce their payment
 */
public class ReducePaymentsFragment extends BaseNavFragment {

  private ReducePaymentsViewModel viewModel;
  private String loanId;

  /**
   * Only onTabSelected hides the soft keyboard; onTabReselected and onTabUnselected do nothing.
   */
  private class HideKeyboardTabListener implements TabLayout.BaseOnTabSelectedListener {

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
      //hides the keyboard
      View view = requireActivity().getCurrentFocus();
      // With no focused view there is no window token to hide the keyboard from.
      if (view != null) {
        InputMethodManager imm = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
      }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }
  }

  /**
   * Pages are chosen by matching the tab title text, so the order of tabTitles decides which
   * fragment sits at each position.
   */
  private final class ReducePaymentsAdapter extends FragmentStatePagerAdapter {
    private List<String> tabTitles = new ArrayList<>();

    private ReducePaymentsAdapter(FragmentManager fragmentManager) {
      super(fragmentManager);
    }

    @Override
    public Fragment getItem(int position) {
      // A title matching none of the three strings yields null.
      if (tabTitles.get(position).equals(getString(StringResources.bklib_reduce_tab_remove_pmi))) {
        return new RemovePmiFragment();
      }
      else if (tabTitles.get(position).equals(getString(StringResources.bklib_reduce_tab_refinance))) {
        return SaveRefinanceFragment.newInstance(false);
      }
      else if (tabTitles.get(position).equals(getString(StringResources.bklib_reduce_tab_reamortize))) {
        return new RecastPaymentFragment();
      }
      return null;
    }

    @Override
    public int getCount() {
      return tabTitles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
      return tabTitles.get(position);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
      //We will return POSITION_NONE as its necessary for the tab titles to refresh when they are changed
      return POSITION_NONE;
    }

    /**
     * Keeps the caller's list by reference rather than copying it.
     */
    void setTabTitles(List<String> newTabs) {
      tabTitles = newTabs;
      notifyDataSetChanged();
    }
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater,
                           @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {
    View v = inflater.inflate(LayoutIds.bklib_fragment_reduce_payments, container, false);

    // The provider is keyed on requireActivity(), not on this fragment, so selectedTab is held
    // outside this fragment's view.
    viewModel = new ViewModelProvider(requireActivity()).get(ReducePaymentsViewModel.class);

    Toolbar toolbar = v.findViewById(BklibResourceIds.bklib_toolbar);
    ViewPager pager = v.findViewById(BklibResourceIds.bklib_pager);
    TabLayout tabLayout = v.findViewById(BklibResourceIds.bklib_tab_layout);
    TextView noOptions = v.findViewById(BklibResourceIds.bklib_no_options);

    final FragmentManager fragmentManager = getChildFragmentManager();

    toolbar.setNavigationOnClickListener(this::onBackClicked);

    final ReducePaymentsAdapter adapter = new ReducePaymentsAdapter(fragmentManager);

    pager.setAdapter(adapter);

    tabLayout.setupWithViewPager(pager);

    tabLayout.addOnTabSelectedListener(new HideKeyboardTabListener());

    pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int i, float v, int i2) {
      }

      @Override
      public void onPageSelected(int i) {
        // Records the page index so updateTabs can restore it after the titles change.
        viewModel.selectedTab = i;
      }

      @Override
      public void onPageScrollStateChanged(int i) {

      }
    });

    // ReducePaymentsFragmentArgs accepts a null loanId, so loanId can still be null here even when
    // getArguments() is present.
    if (getArguments() != null) {
      loanId = ReducePaymentsFragmentArgs.fromBundle(getArguments()).getLoanId();
    }

    //Changes to the available options update the tabs
    viewModel.tabTitles.observe(getViewLifecycleOwner(), newTabs -> {
      updateTabs(adapter, tabLayout, newTabs);
    });

    //We want a no options message be presented when they arrive here but none of the options are available
    viewModel.tabCount.observe(getViewLifecycleOwner(), tabCount -> {
      // A null count means no tab list has been published yet, so the current visibility is kept.
      if (tabCount == null) {
        return;
      }

      // Zero options hides the pager and tabs and shows the no-options text instead.
      pager.setVisibility(tabCount == 0 ? View.GONE : View.VISIBLE);
      tabLayout.setVisibility(tabCount == 0 ? View.GONE : View.VISIBLE);
      noOptions.setVisibility(tabCount == 0 ? View.VISIBLE : View.GONE);
    });

    // Observers are registered before the loan id is set.
    if (loanId != null) {
      viewModel.setLoanId(loanId);
    }

    AnalyticsTracker.trackAction(AnalyticsTracker.AnalyticsAction.ACTION_MYHOME_LOWERPAYMENT);
    return v;
  }

  private void onBackClicked(View v) {
    navController.navigateUp();
  }

  /**
   * Method representing tabs undergoing changes, if the current selected tab exists in the new list the current
   * position will be retained.
   *
   * @param adapter The adapter handling the views of our fragments
   * @param tabLayout The tab layout which host our tabs
   * @param newTabs The new collection of tabs
   */
  private void updateTabs(ReducePaymentsAdapter adapter,
                          TabLayout tabLayout,
                          List<String> newTabs) {

    adapter.setTabTitles(newTabs);

    // selectedTab is null until a page change is reported. An index past the new list is dropped:
    // with 2 remaining tabs, index 2 keeps the default selection.
    if (viewModel.selectedTab == null || viewModel.selectedTab < 0 || viewModel.selectedTab >= newTabs.size()) {
      return;
    }

    //Selects the current tab
    TabLayout.Tab selectedTab = tabLayout.getTabAt(viewModel.selectedTab);
    // requireNonNull throws NullPointerException if no tab comes back for an index that passed the
    // bounds check.
    Objects.requireNonNull(selectedTab).select();
  }
}
