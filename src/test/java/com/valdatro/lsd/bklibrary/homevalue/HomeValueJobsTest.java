package com.valdatro.lsd.bklibrary.homevalue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ralravia.lsd.testing.AppScreens;
import com.ralravia.lsd.testing.Harness;
import com.ralravia.lsd.testing.Screens;
import com.valdatro.lsd.bklibrary.BklibResourceIds;
import com.valdatro.lsd.bklibrary.homevalue.homeequity.HomeEquityFragment;
import com.valdatro.lsd.bklibrary.homevalue.landing.HomeLandingFragment;
import com.valdatro.lsd.bklibrary.homevalue.landing.HomeQuickStartFragment;
import com.valdatro.lsd.bklibrary.homevalue.reduce.ReducePaymentsFragment;
import com.valdatro.lsd.bklibrary.homevalue.save.SaveMoneyFragment;
import com.valdatro.lsd.bklibrary.market.MarketFragment;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeValueJobsTest {

    static void dump(View v, String ind) {
        String id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "";
        String t = v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : "";
        if (v.getVisibility() != View.VISIBLE) { System.out.println(ind + v.getClass().getSimpleName() + " " + id + " GONE/INV"); return; }
        System.out.println(ind + v.getClass().getSimpleName() + " " + id + t);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + " ");
        }
    }

    static void settle(long ms) {
        try { Screens.waitUntilAdvancingClock(() -> false, ms); } catch (AssertionError e) { }
    }

    static HomeLandingFragment landing(FragmentActivity home) {
        Screens.waitUntilAdvancingClock(() -> {
            View b = home.findViewById(BklibResourceIds.bklib_view_home_button);
            return b != null && b.isShown();
        }, 30000);
        AppScreens.tap(home.findViewById(BklibResourceIds.bklib_view_home_button));
        return AppScreens.waitFor(home, HomeLandingFragment.class);
    }

    static void tabs(FragmentActivity home, Fragment host, String name) throws Exception {
        TabLayout tabs = host.requireView().findViewById(BklibResourceIds.bklib_tab_layout);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            AppScreens.tap(tabs.getTabAt(i).view);
            settle(5000);
            System.out.println("=== TAB " + tabs.getTabAt(i).getText());
            androidx.viewpager.widget.ViewPager pager = host.requireView().findViewById(BklibResourceIds.bklib_pager);
            for (Fragment f : host.getChildFragmentManager().getFragments()) {
                if (f.getView() != null && f.getView().getParent() != null && pager.indexOfChild(f.getView()) >= 0 && f.isResumed() && f.getUserVisibleHint()) {
                    System.out.println("--- " + f.getClass().getSimpleName());
                    dump(f.requireView(), "");
                }
            }
            Screens.capture(home, name + i);
        }
    }

    @Test
    public void exploreEquity() throws Exception {
        FragmentActivity home = (FragmentActivity) Harness.signIn();
        HomeLandingFragment landing = landing(home);
        AppScreens.tap(landing.requireView().findViewById(BklibResourceIds.bklib_save_button));
        HomeQuickStartFragment qs = AppScreens.waitFor(home, HomeQuickStartFragment.class);
        AppScreens.tap(qs.requireView().findViewById(BklibResourceIds.bklib_equity_container));
        HomeEquityFragment eq = AppScreens.waitFor(home, HomeEquityFragment.class);
        settle(6000);
        tabs(home, eq, "eq");
    }

    @Test
    public void exploreReduce() throws Exception {
        FragmentActivity home = (FragmentActivity) Harness.signIn();
        HomeLandingFragment landing = landing(home);
        AppScreens.tap(landing.requireView().findViewById(BklibResourceIds.bklib_save_button));
        HomeQuickStartFragment qs = AppScreens.waitFor(home, HomeQuickStartFragment.class);
        AppScreens.tap(qs.requireView().findViewById(BklibResourceIds.bklib_reduce_container));
        ReducePaymentsFragment r = AppScreens.waitFor(home, ReducePaymentsFragment.class);
        settle(6000);
        dump(r.requireView(), "");
        tabs(home, r, "reduce");
    }

    @Test
    public void exploreSave() throws Exception {
        FragmentActivity home = (FragmentActivity) Harness.signIn();
        HomeLandingFragment landing = landing(home);
        AppScreens.tap(landing.requireView().findViewById(BklibResourceIds.bklib_save_button));
        HomeQuickStartFragment qs = AppScreens.waitFor(home, HomeQuickStartFragment.class);
        AppScreens.tap(qs.requireView().findViewById(BklibResourceIds.bklib_payoff_container));
        SaveMoneyFragment r = AppScreens.waitFor(home, SaveMoneyFragment.class);
        settle(8000);
        dump(r.requireView(), "");
        tabs(home, r, "save");
    }
}
