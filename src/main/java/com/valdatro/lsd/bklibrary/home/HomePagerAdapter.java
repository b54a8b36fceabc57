package com.valdatro.lsd.bklibrary.home;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.valdatro.lsd.bklibrary.BklibResourceIds;
import com.valdatro.lsd.bklibrary.LayoutIds;
import com.valdatro.lsd.bklibrary.dashboard.DashboardFragment;
import com.valdatro.lsd.bklibrary.learningcenter.LearningCenterFragment;
import com.valdatro.lsd.bklibrary.settings.SettingsFragment;

import java.util.List;

/**
 * An adapter that supplies the tabs from {@link HomeTabsViewModel} to a tab layout
 */
class HomePagerAdapter extends FragmentPagerAdapter {
    /**
     * Null until setTabs is first called; getCount treats that as zero pages.
     */
    private List<HomeTabsViewModel.TabItem> tabs;

    HomePagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public int getCount() {
        return tabs == null ? 0 : tabs.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).getTitle();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when no fragment for the position is already
        // attached, so each call builds a new instance.
        HomeTabsViewModel.TabItem tabItem = tabs.get(position);
        if (tabItem.tab != null) {
            switch (tabItem.tab) {
            case HOME:
                return new DashboardFragment();
            case ACCOUNT:
                // Only the ACCOUNT tab needs the loan id from the tab item.
                return SettingsFragment.newInstance(tabItem.getLoanId());
            case LEARN:
                return LearningCenterFragment.newInstance();
            }
        }
        return null;
    }

    /**
     * Creates the tab for the tab item desired
     *
     * @param context  The context in which to create this item
     * @param position The position of the item in the Adapters tabs list
     * @return A view for use in the tab interface
     */
    public View createTabView(Context context, int position) {
        HomeTabsViewModel.TabItem tabItem = tabs.get(position);
        // Inflated without a parent so the view comes back unattached for the tab layout to add.
        // The XML root's layout params are therefore not applied.
        View v = LayoutInflater.from(context)
                .inflate(LayoutIds.bklib_view_tab_item_with_tag, null);
        TextView tabTitle = (TextView) v.findViewById(BklibResourceIds.bklib_view_tab_title);
        TextView tabTag = (TextView) v.findViewById(BklibResourceIds.bklib_view_tab_tag);
        String tag = tabItem.getDetail();

        tabTitle.setText(tabItem.getTitle());
        // TextUtils.isEmpty covers both null and "", so the tag view is hidden in either case.
        if (!TextUtils.isEmpty(tag)) {
            tabTag.setText(tag);
            tabTag.setVisibility(View.VISIBLE);
        } else {
            tabTag.setVisibility(View.GONE);
        }
        return v;
    }

    /**
     * @param tabs Sets the tabs to track for this adapter
     */
    public void setTabs(List<HomeTabsViewModel.TabItem> tabs) {
        // Keeps the caller's list reference. notifyDataSetChanged must follow so the pager reads
        // getCount and the titles again.
        this.tabs = tabs;
        notifyDataSetChanged();
    }
}
