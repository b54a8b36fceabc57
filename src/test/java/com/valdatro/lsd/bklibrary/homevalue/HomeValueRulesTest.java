package com.valdatro.lsd.bklibrary.homevalue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.ralravia.lsd.testing.AppScreens;
import com.ralravia.lsd.testing.Harness;
import com.ralravia.lsd.testing.Screens;
import com.valdatro.lsd.bklibrary.BklibResourceIds;
import com.valdatro.lsd.bklibrary.homevalue.homeequity.HomeEquityFragment;
import com.valdatro.lsd.bklibrary.homevalue.landing.HomeLandingFragment;
import com.valdatro.lsd.bklibrary.homevalue.landing.HomeQuickStartFragment;
import com.valdatro.lsd.bklibrary.homevalue.reduce.ReducePaymentsFragment;
import com.valdatro.lsd.bklibrary.homevalue.save.SaveMoneyFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The rules the calculators and the equity screens branch on: which tabs a home gets, the cash-out
 * options, and the amounts the calculators refuse.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeValueRulesTest {

    private FragmentActivity home;

    @Before
    public void signIn() {
        home = (FragmentActivity) Harness.signIn();
    }

    @Test
    public void aHomeWithALineOfCreditIsOfferedAnIncreaseAndTwoCashOutOptions() {
        HomeEquityFragment equity = openEquity();
        assertEquals("[Trade up, Investment property, Cash out, Equity calculator]", tabTitles(equity).toString());

        View cashOut = selectTab(equity, "Cash out");
        RecyclerView options = cashOut.findViewById(BklibResourceIds.bklib_loans);
        Screens.waitUntilAdvancingClock(() -> options.getChildCount() == 2, AppScreens.WAIT_MS);
        assertEquals("Loan …4567", text(options.getChildAt(0), BklibResourceIds.bklib_title));
        assertEquals("Combined loans", text(options.getChildAt(1), BklibResourceIds.bklib_title));
        // 80% of the value less the first loan, then less both loans
        AppScreens.tap(options.getChildAt(0).findViewById(BklibResourceIds.bklib_button));
        waitText(cashOut, BklibResourceIds.bklib_marquee, "$28.8K");
        AppScreens.tap(options.getChildAt(1).findViewById(BklibResourceIds.bklib_button));
        waitText(cashOut, BklibResourceIds.bklib_marquee, "$10.5K");
    }

    @Test
    public void aHomeWithOneLoanIsOfferedALineOfCreditAndOneCashOutOption() {
        switchHome("88 Harbor View Ln");
        HomeEquityFragment equity = openEquity();
        assertEquals("[Trade up, Investment property, Cash out, Line of credit]", tabTitles(equity).toString());

        View cashOut = selectTab(equity, "Cash out");
        waitText(cashOut, BklibResourceIds.bklib_marquee, "$124.3K");
        // the combined option would equal the loan's own, so only the balance shows
        assertFalse(cashOut.findViewById(BklibResourceIds.bklib_loans).isShown());
        assertEquals("$167,733", text(cashOut, BklibResourceIds.bklib_current_loan_balance));
    }

    @Test
    public void recastAmountsOutsideTheLumpSumMinimumAndTheBalanceAreRefused() {
        View recast = selectTab(openReduce(), "Recast");
        View error = recast.findViewById(BklibResourceIds.bklib_error_layout);

        type(recast, BklibResourceIds.bklib_payment_field, "9999");
        Screens.waitUntilAdvancingClock(error::isShown, AppScreens.WAIT_MS);
        assertEquals("The amount must be at least $10,000.00.", text(error, BklibResourceIds.bklib_textview));
        assertFalse(recast.findViewById(BklibResourceIds.bklib_request_button).isShown());

        type(recast, BklibResourceIds.bklib_payment_field, "300801");
        waitText(error, BklibResourceIds.bklib_textview, "The amount can be at most $300,800.91.");

        type(recast, BklibResourceIds.bklib_payment_field, "10000");
        Screens.waitUntilAdvancingClock(() -> !error.isShown(), AppScreens.WAIT_MS);
        Screens.waitUntilAdvancingClock(() -> recast.findViewById(BklibResourceIds.bklib_request_button).isShown(), AppScreens.WAIT_MS);
    }

    @Test
    public void extraPrincipalAtOrOverTheBalanceIsRefused() {
        SaveMoneyFragment save = openSave();
        View lumpSum = selectTab(save, "Lump sum");
        View alert = lumpSum.findViewById(BklibResourceIds.bklib_error_layout);
        type(lumpSum, BklibResourceIds.bklib_payment_field, "300801");
        Screens.waitUntilAdvancingClock(alert::isShown, AppScreens.WAIT_MS);
        assertEquals("The amount can be at most your balance of $300,800.91.", text(alert, BklibResourceIds.bklib_textview));
        assertFalse(lumpSum.findViewById(BklibResourceIds.bklib_pay_button).isEnabled());
        type(lumpSum, BklibResourceIds.bklib_payment_field, "300800");
        Screens.waitUntilAdvancingClock(() -> !alert.isShown(), AppScreens.WAIT_MS);
        assertTrue(lumpSum.findViewById(BklibResourceIds.bklib_pay_button).isEnabled());

        View monthly = selectTab(save, "Pay monthly");
        AppScreens.tap(monthly.findViewById(BklibResourceIds.bklib_enter_amount_label));
        View monthlyAlert = monthly.findViewById(BklibResourceIds.bklib_error_layout);
        type(monthly, BklibResourceIds.bklib_enter_amount_edit, "400000");
        Screens.waitUntilAdvancingClock(monthlyAlert::isShown, AppScreens.WAIT_MS);
        assertEquals("The amount can be at most your balance of $300,800.91.", text(monthlyAlert, BklibResourceIds.bklib_textview));
        assertFalse(monthly.findViewById(BklibResourceIds.bklib_saved).isShown());
    }

    private HomeEquityFragment openEquity() {
        AppScreens.tap(openQuickStart().findViewById(BklibResourceIds.bklib_equity_container));
        return AppScreens.waitFor(home, HomeEquityFragment.class);
    }

    private ReducePaymentsFragment openReduce() {
        AppScreens.tap(openQuickStart().findViewById(BklibResourceIds.bklib_reduce_container));
        return AppScreens.waitFor(home, ReducePaymentsFragment.class);
    }

    private SaveMoneyFragment openSave() {
        AppScreens.tap(openQuickStart().findViewById(BklibResourceIds.bklib_payoff_container));
        return AppScreens.waitFor(home, SaveMoneyFragment.class);
    }

    private View openQuickStart() {
        AppScreens.tap(openLanding().requireView().findViewById(BklibResourceIds.bklib_save_button));
        return AppScreens.waitFor(home, HomeQuickStartFragment.class).requireView();
    }

    private static List<String> tabTitles(Fragment host) {
        TabLayout tabs = host.requireView().findViewById(BklibResourceIds.bklib_tab_layout);
        Screens.waitUntilAdvancingClock(() -> tabs.getTabCount() > 0, AppScreens.WAIT_MS);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(tabs.getTabAt(i).getText().toString());
        }
        return titles;
    }

    // ---------------------------------------------------------------- driving the screens

    private HomeLandingFragment openLanding() {
        Screens.waitUntilAdvancingClock(() -> {
            View button = home.findViewById(BklibResourceIds.bklib_view_home_button);
            return button != null && button.isShown();
        }, AppScreens.WAIT_MS);
        AppScreens.tap(home.findViewById(BklibResourceIds.bklib_view_home_button));
        return AppScreens.waitFor(home, HomeLandingFragment.class);
    }

    /** Picks another home on the My homes screen, by its street line. */
    private void switchHome(String street) {
        TextView address = home.findViewById(BklibResourceIds.bklib_address_label);
        Screens.waitUntilAdvancingClock(() -> address.getText().length() > 0, AppScreens.WAIT_MS);
        AppScreens.tap(home.findViewById(BklibResourceIds.bklib_address_button));
        Screens.waitUntilAdvancingClock(() -> findText(home.getWindow().getDecorView(), street) != null, AppScreens.WAIT_MS);
        AppScreens.tap((View) findText(home.getWindow().getDecorView(), street).getParent());
        Screens.waitUntilAdvancingClock(() -> {
            TextView label = home.findViewById(BklibResourceIds.bklib_address_label);
            return label != null && label.isShown() && label.getText().toString().startsWith(street);
        }, AppScreens.WAIT_MS);
    }

    /** Taps the tab with this title and returns the view of the page it shows. */
    private View selectTab(Fragment host, String title) {
        TabLayout tabs = host.requireView().findViewById(BklibResourceIds.bklib_tab_layout);
        Screens.waitUntilAdvancingClock(() -> tab(tabs, title) != null, AppScreens.WAIT_MS);
        AppScreens.tap(tab(tabs, title).view);
        androidx.viewpager.widget.ViewPager pager = host.requireView().findViewById(BklibResourceIds.bklib_pager);
        Screens.waitUntilAdvancingClock(() -> tabs.getSelectedTabPosition() == pager.getCurrentItem(), AppScreens.WAIT_MS);
        Fragment shown = (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
        return shown.requireView();
    }

    /** Scrolls a picker by this many rows and lets it snap, as a swipe would. */
    private static void scrollPicker(View picker, int rows) {
        RecyclerView list = picker.findViewById(BklibResourceIds.bklib_recycler_view);
        int row = list.getChildAt(0).getHeight();
        list.smoothScrollBy(0, row * rows);
        Screens.waitUntilAdvancingClock(() -> list.getScrollState() == RecyclerView.SCROLL_STATE_IDLE, AppScreens.WAIT_MS);
        Screens.waitUntilAdvancingClock(() -> true, AppScreens.WAIT_MS);
    }

    /** The item a picker shows as chosen. */
    private static Object selected(View picker) {
        RecyclerView list = picker.findViewById(BklibResourceIds.bklib_recycler_view);
        return ((com.valdatro.lsd.bklibrary.views.scalingpicker.ScalingPickerAdapter<?, ?>) list.getAdapter()).getSelectedItem();
    }

    private static TabLayout.Tab tab(TabLayout tabs, String title) {
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (title.contentEquals(tabs.getTabAt(i).getText())) {
                return tabs.getTabAt(i);
            }
        }
        return null;
    }

    private static TextView findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void type(View root, int id, String text) {
        EditText input = root.findViewById(id);
        input.requestFocus();
        input.setText(text);
    }

    private static void waitMatches(View root, int id, String regex) {
        TextView view = root.findViewById(id);
        try {
            Screens.waitUntilAdvancingClock(() -> view.getText().toString().matches(regex), AppScreens.WAIT_MS);
        } catch (AssertionError e) {
            throw new AssertionError("\"" + view.getText() + "\" does not match " + regex, e);
        }
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void waitText(View root, int id, String expected) {
        TextView view = root.findViewById(id);
        try {
            Screens.waitUntilAdvancingClock(() -> expected.contentEquals(view.getText()), AppScreens.WAIT_MS);
        } catch (AssertionError e) {
            assertEquals(expected, view.getText().toString());
        }
    }

    private static void waitShown(View root, int id) {
        View view = root.findViewById(id);
        Screens.waitUntilAdvancingClock(view::isShown, AppScreens.WAIT_MS);
    }

    /** Waits for the server to log a line that starts with this text. */
    private static void waitForServer(String line) {
        Screens.waitUntilAdvancingClock(() -> {
            for (String logged : Harness.server().log()) {
                if (logged.startsWith(line)) {
                    return true;
                }
            }
            return false;
        }, AppScreens.WAIT_MS);
    }

    private static int count(String line) {
        int n = 0;
        for (String logged : Harness.server().log()) {
            if (logged.startsWith(line)) {
                n++;
            }
        }
        return n;
    }

    /** Waits for a dialog whose text holds this, and closes it with its button. */
    private void closeDialogWith(String content, String button) {
        Screens.waitUntilAdvancingClock(() -> dialogWith(home.getSupportFragmentManager(), content) != null, AppScreens.WAIT_MS);
        AppScreens.tapButton(dialogWith(home.getSupportFragmentManager(), content), button);
    }

    private static DialogFragment dialogWith(FragmentManager manager, String content) {
        for (Fragment f : manager.getFragments()) {
            if (f instanceof DialogFragment) {
                Dialog dialog = ((DialogFragment) f).getDialog();
                if (dialog != null && dialog.isShowing() && AppScreens.text((DialogFragment) f).contains(content)) {
                    return (DialogFragment) f;
                }
            }
            if (f.isAdded()) {
                DialogFragment child = dialogWith(f.getChildFragmentManager(), content);
                if (child != null) {
                    return child;
                }
            }
        }
        return null;
    }
}
