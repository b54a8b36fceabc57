package com.valdatro.lsd.bklibrary.dashboard.alert;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.valdatro.lsd.bklibrary.model.closed.dashboard.DashboardAlert;
import com.valdatro.lsd.bklibrary.util.AppLogger;

import java.util.List;

/**
 * AlertPagerAdapter provides a simple {@link androidx.viewpager.widget.ViewPager} adapter to cycle
 * through a set of alert fragments.
 */
public final class AlertPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * alerts is a hard reference to the list of {@link DashboardAlert} models to loop through.
     */
    private List<DashboardAlert> alerts;

    /**
     * AlertPagerAdapter is the only constructor. It stores a reference to the list of
     * {@link DashboardAlert} and initializes the alert metadata for display.
     * @param fm the {@link FragmentManager} for the basic {@link FragmentStatePagerAdapter}
     * @param alerts the list of {@link DashboardAlert} to display
     */
    public AlertPagerAdapter(final FragmentManager fm,
                             final List<DashboardAlert> alerts) {
        // The constructor writes paging data into the caller's alert objects, which the fragment
        // uses for its chevrons and page moves.
        super(fm);

        this.alerts = alerts;

        int numpages = alerts.size();

        // Each alert gets a 1-based position and the total count. Three alerts get sort orders 1,
        // 2 and 3, each with a total of 3.
        for (int i = 0; i < numpages; i++) {
            alerts.get(i).setSortOrder(i + 1);
            alerts.get(i).setTotalItems(numpages);
        }
    }

    /**
     * Returns the total number of pages.
     *
     * @return number of pages for the pager adapter.
     */
    @Override
    public int getCount() {
        return alerts.size();
    }

    /**
     * Returns the fragment to display for that page.
     *
     * @param page position index of the {@link DashboardAlert} supplied when the adapter was created
     * @return A new Fragment representing the fragment at the provided page or null if the
     *         page is invalid
     */
    @Override
    public Fragment getItem(final int page) {
        // An out-of-range page makes List.get throw. Null is returned only for a null element in
        // the list.
        DashboardAlert alert = alerts.get(page);

        if (alert != null) {
            return DashboardAlertFragment.newInstance(alert);
        } else {
            AppLogger.logWarning("[AlertPagerAdapter] [getItem] invalid page specified: " + page);
        }

        return null;
    }
}
