/*
 * Checks the branches the home value screens take on the seeded data: which equity tabs a home
 * gets, how many cash-out options it shows, the limits of the recast and extra-principal fields,
 * and that the pay-off-by tab stays while the screen reloads. Each test signs in through @Before
 * into the home field, then reaches its screen through openEquity, openReduce or openSave, which
 * each go from the landing to the quick start and then tap one container. tabTitles reads the tab
 * bar once it has tabs, so tab lists can be compared as strings. The last test turns a loan
 * feature off on the server, signs in again and records every tab list the save money screen shows
 * while it reloads after an autopay enrolment.
 */
package com.valdatro.lsd.bklibrary.homevalue;

import static com.valdatro.lsd.bklibrary.homevalue.HomeValueScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.DataSetObserver;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ralravia.lsd.testing.AppScreens;
import com.ralravia.lsd.testing.Harness;
import com.ralravia.lsd.testing.Screens;
import com.valdatro.lsd.bklibrary.BklibResourceIds;
import com.valdatro.lsd.bklibrary.homevalue.homeequity.HomeEquityFragment;
import com.valdatro.lsd.bklibrary.homevalue.landing.HomeQuickStartFragment;
import com.valdatro.lsd.bklibrary.homevalue.reduce.ReducePaymentsFragment;
import com.valdatro.lsd.bklibrary.homevalue.save.SaveMoneyFragment;
import com.valdatro.lsd.bklibrary.pay.autopay.AutoPayConfirmedFragment;
import com.valdatro.lsd.bklibrary.pay.autopay.AutoPayEnrollFragment;

import org.junit.Rule;
import org.junit.rules.TestRule;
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

    @Rule
    public final TestRule screens = Harness.closingScreens();

    /**
     * Activity of the current test's sign-in, replaced when a test signs in again.
     */
    private FragmentActivity home;

    @Before
    public void signIn() {
        home = (FragmentActivity) Harness.signIn();
    }

    @Test
    public void aHomeWithALineOfCreditIsOfferedAnIncreaseAndTwoCashOutOptions() {
        HomeEquityFragment equity = openEquity();
        // The first home has a line of credit, so its fourth tab is Equity calculator instead of
        // Line of credit.
        assertEquals("[Trade up, Investment property, Cash out, Equity calculator]", tabTitles(equity).toString());

        View cashOut = selectTab(equity, "Cash out");
        RecyclerView options = cashOut.findViewById(BklibResourceIds.bklib_loans);
        // The option list fills after loading, so its child count is polled with the clock
        // advancing before any row is read.
        Screens.waitUntilAdvancingClock(() -> options.getChildCount() == 2, AppScreens.WAIT_MS);
        assertEquals("Loan …4567", text(options.getChildAt(0), BklibResourceIds.bklib_title));
        assertEquals("Combined loans", text(options.getChildAt(1), BklibResourceIds.bklib_title));
        // 80% of the value less the first loan, then less both loans
        AppScreens.tap(options.getChildAt(0).findViewById(BklibResourceIds.bklib_button));
        // 0.8 × 412,000 = 329,600; less the first loan's 300,800.91 it leaves 28,799.09, shown as
        // $28.8K, and less the combined 319,050.91 it leaves 10,549.09, shown as $10.5K.
        waitText(cashOut, BklibResourceIds.bklib_marquee, "$28.8K");
        AppScreens.tap(options.getChildAt(1).findViewById(BklibResourceIds.bklib_button));
        waitText(cashOut, BklibResourceIds.bklib_marquee, "$10.5K");
    }

    @Test
    public void aHomeWithOneLoanIsOfferedALineOfCreditAndOneCashOutOption() {
        switchHome(home, "88 Harbor View Ln");
        HomeEquityFragment equity = openEquity();
        // With one loan and no line of credit yet, the fourth tab is Line of credit.
        assertEquals("[Trade up, Investment property, Cash out, Line of credit]", tabTitles(equity).toString());

        View cashOut = selectTab(equity, "Cash out");
        waitText(cashOut, BklibResourceIds.bklib_marquee, "$124.3K");
        // the combined option would equal the loan's own, so only the balance shows
        assertFalse(cashOut.findViewById(BklibResourceIds.bklib_loans).isShown());
        // The balance field shows the single loan's figure where the option list would be.
        assertEquals("$167,733", text(cashOut, BklibResourceIds.bklib_current_loan_balance));
    }

    @Test
    public void recastAmountsOutsideTheLumpSumMinimumAndTheBalanceAreRefused() {
        View recast = selectTab(openReduce(), "Recast");
        View error = recast.findViewById(BklibResourceIds.bklib_error_layout);

        // 9,999 is one dollar under the 10,000 minimum; the error is polled until shown, and the
        // request button must stay hidden.
        type(recast, BklibResourceIds.bklib_payment_field, "9999");
        Screens.waitUntilAdvancingClock(error::isShown, AppScreens.WAIT_MS);
        assertEquals("The amount must be at least $10,000.00.", text(error, BklibResourceIds.bklib_textview));
        assertFalse(recast.findViewById(BklibResourceIds.bklib_request_button).isShown());

        // 300,801 is over the 300,800.91 balance, so the same error view switches to the upper
        // limit.
        type(recast, BklibResourceIds.bklib_payment_field, "300801");
        waitText(error, BklibResourceIds.bklib_textview, "The amount can be at most $300,800.91.");

        // 10,000 sits exactly on the minimum and is accepted: the error hides and the request
        // button shows again.
        type(recast, BklibResourceIds.bklib_payment_field, "10000");
        Screens.waitUntilAdvancingClock(() -> !error.isShown(), AppScreens.WAIT_MS);
        Screens.waitUntilAdvancingClock(() -> recast.findViewById(BklibResourceIds.bklib_request_button).isShown(), AppScreens.WAIT_MS);
    }

    @Test
    public void extraPrincipalAtOrOverTheBalanceIsRefused() {
        SaveMoneyFragment save = openSave();
        View lumpSum = selectTab(save, "Lump sum");
        View alert = lumpSum.findViewById(BklibResourceIds.bklib_error_layout);
        // 300,801 is over the 300,800.91 balance; here the pay button is disabled rather than
        // hidden.
        type(lumpSum, BklibResourceIds.bklib_payment_field, "300801");
        Screens.waitUntilAdvancingClock(alert::isShown, AppScreens.WAIT_MS);
        assertEquals("The amount can be at most your balance of $300,800.91.", text(alert, BklibResourceIds.bklib_textview));
        assertFalse(lumpSum.findViewById(BklibResourceIds.bklib_pay_button).isEnabled());
        // 300,800 is 0.91 below the balance, so the error clears and the button is enabled.
        type(lumpSum, BklibResourceIds.bklib_payment_field, "300800");
        Screens.waitUntilAdvancingClock(() -> !alert.isShown(), AppScreens.WAIT_MS);
        assertTrue(lumpSum.findViewById(BklibResourceIds.bklib_pay_button).isEnabled());

        View monthly = selectTab(save, "Pay monthly");
        // the preset has loaded, so it no longer replaces what is typed
        waitText(monthly, BklibResourceIds.bklib_pay_button, "Pay $50.00 now");
        tapWhenShown(monthly, BklibResourceIds.bklib_enter_amount_label);
        waitShown(monthly, BklibResourceIds.bklib_enter_amount_edit);
        View monthlyAlert = monthly.findViewById(BklibResourceIds.bklib_error_layout);
        // 400,000 is over the balance, and while the error shows, the savings figure is hidden.
        type(monthly, BklibResourceIds.bklib_enter_amount_edit, "400000");
        Screens.waitUntilAdvancingClock(monthlyAlert::isShown, AppScreens.WAIT_MS);
        assertEquals("The amount can be at most your balance of $300,800.91.", text(monthlyAlert, BklibResourceIds.bklib_textview));
        assertFalse(monthly.findViewById(BklibResourceIds.bklib_saved).isShown());
    }

    @Test
    public void thePayOffByTabStaysWhenAnotherLoanOfTheHomeOffersIt() {
        // the home's first loan has no pay-off-by calculator, its line of credit has one
        Harness.server().turnFeatureOff("1001234567", "POFFDTCALC");
        // a new session, which reads the loan as it is now
        home = (FragmentActivity) Harness.signIn();
        // The tab list is the failure message, so a failure shows which tabs were there.
        SaveMoneyFragment save = openSave();
        assertTrue(tabTitles(save).toString(), tabTitles(save).contains("Pay off by"));
        // every tab list the screen shows when it comes back
        List<String> shown = new ArrayList<>();
        // The callbacks sit on the parent's fragment manager with recursion off, and are
        // registered before any navigation, so the SaveMoneyFragment view rebuilt after the
        // enrolment is caught.
        save.getParentFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle state) {
                // Other fragments created by this manager are ignored.
                if (!(f instanceof SaveMoneyFragment)) {
                    return;
                }
                PagerAdapter tabs = ((ViewPager) v.findViewById(BklibResourceIds.bklib_pager)).getAdapter();
                tabs.registerDataSetObserver(new DataSetObserver() {
                    @Override
                    public void onChanged() {
                        // Each data change records the whole title list at that moment, so a list
                        // briefly missing Pay off by is kept and fails the check at the end.
                        List<String> titles = new ArrayList<>();
                        for (int i = 0; i < tabs.getCount(); i++) {
                            titles.add(tabs.getPageTitle(i).toString());
                        }
                        shown.add(titles.toString());
                    }
                });
            }
        }, false);

        View ltv = selectTab(save, "Target LTV");
        View addMonthly = ltv.findViewById(BklibResourceIds.bklib_pay_monthly_button);
        waitMatches(addMonthly, BklibResourceIds.bklib_text_line1, "Pay \\$[1-9][0-9,]* more each month");
        AppScreens.tap(addMonthly);
        View enroll = AppScreens.waitFor(home, AutoPayEnrollFragment.class).requireView();
        // The terms switch and the enroll button are tapped only once the payment method text is
        // filled in.
        Screens.waitUntilAdvancingClock(() -> !text(enroll, BklibResourceIds.bklib_autopay_enroll_payment_method_value).isEmpty(),
                AppScreens.WAIT_MS);
        AppScreens.tap(enroll.findViewById(BklibResourceIds.bklib_autopay_enroll_terms_switch));
        AppScreens.tap(enroll.findViewById(BklibResourceIds.bklib_autopay_enroll_enroll_button));
        View confirmed = AppScreens.waitFor(home, AutoPayConfirmedFragment.class).requireView();
        // The line of credit's overview request as the server records it; its count before the
        // confirmation is the baseline.
        String lineOfCredit = "GET /lsd/api/v3/my/loans/401/1001234575/heloc/overview";
        int fetched = count(lineOfCredit);
        AppScreens.tap(confirmed.findViewById(BklibResourceIds.bklib_confirm_button));

        // back on the screen, the enrolment has the home's loans read again, the line of credit too
        save = AppScreens.waitFor(home, SaveMoneyFragment.class);
        // A count above the baseline shows the line of credit was read again after the
        // confirmation.
        Screens.waitUntilAdvancingClock(() -> count(lineOfCredit) > fetched, AppScreens.WAIT_MS);
        TabLayout tabs = save.requireView().findViewById(BklibResourceIds.bklib_tab_layout);
        // The tab is waited for on the new save view; then every list recorded during the reload
        // must contain it too.
        Screens.waitUntilAdvancingClock(() -> tab(tabs, "Pay off by") != null, AppScreens.WAIT_MS);
        for (String titles : shown) {
            assertTrue(titles, titles.contains("Pay off by"));
        }
    }

    /**
     * Each open helper goes through openQuickStart, taps one container once it is shown and gives
     * back the fragment it leads to.
     */
    private HomeEquityFragment openEquity() {
        tapWhenShown(openQuickStart(), BklibResourceIds.bklib_equity_container);
        return AppScreens.waitFor(home, HomeEquityFragment.class);
    }

    private ReducePaymentsFragment openReduce() {
        tapWhenShown(openQuickStart(), BklibResourceIds.bklib_reduce_container);
        return AppScreens.waitFor(home, ReducePaymentsFragment.class);
    }

    private SaveMoneyFragment openSave() {
        tapWhenShown(openQuickStart(), BklibResourceIds.bklib_payoff_container);
        return AppScreens.waitFor(home, SaveMoneyFragment.class);
    }

    private View openQuickStart() {
        AppScreens.tap(openLanding(home).requireView().findViewById(BklibResourceIds.bklib_save_button));
        return AppScreens.waitFor(home, HomeQuickStartFragment.class).requireView();
    }

    /**
     * Waits for at least one tab, since the bar is filled after the screen's data loads; reading
     * earlier would give an empty list.
     */
    private static List<String> tabTitles(Fragment host) {
        TabLayout tabs = host.requireView().findViewById(BklibResourceIds.bklib_tab_layout);
        Screens.waitUntilAdvancingClock(() -> tabs.getTabCount() > 0, AppScreens.WAIT_MS);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(tabs.getTabAt(i).getText().toString());
        }
        return titles;
    }
}
