/*
 * Walks the home value screens as the seeded borrower: the landing, the quick start, home value,
 * home equity, reduce payments, save money and learn more, checking the figures each shows and the
 * requests its buttons send. Every test signs in through the @Before method into the shared home
 * field, then moves between fragments with the HomeValueScreens helpers and AppScreens.waitFor,
 * which gives back the fragment once it is on screen. Figures are asserted as the screens format
 * them, so each expected string rests on the seed's balances and home value. A request is
 * confirmed by waiting for its description with waitForServer, then closing the thank-you dialog
 * before the next tab, and where it matters by counting that description.
 */
package com.valdatro.lsd.bklibrary.homevalue;

import static com.valdatro.lsd.bklibrary.homevalue.HomeValueScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ralravia.lsd.testing.AppScreens;
import com.ralravia.lsd.testing.Harness;
import com.ralravia.lsd.testing.Screens;
import com.valdatro.lsd.bklibrary.BklibResourceIds;
import com.valdatro.lsd.bklibrary.homevalue.homeequity.HomeEquityFragment;
import com.valdatro.lsd.bklibrary.homevalue.homeequity.lineofcredit.LineOfCreditLearnFragment;
import com.valdatro.lsd.bklibrary.homevalue.landing.HomeLandingFragment;
import com.valdatro.lsd.bklibrary.homevalue.landing.HomeQuickStartFragment;
import com.valdatro.lsd.bklibrary.homevalue.learnmore.LearnMoreFragment;
import com.valdatro.lsd.bklibrary.homevalue.reduce.ReducePaymentsFragment;
import com.valdatro.lsd.bklibrary.homevalue.save.SaveMoneyFragment;

import org.junit.Rule;
import org.junit.rules.TestRule;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The home value jobs, each from the library home as the seeded borrower, against the stand-in
 * server: the numbers shown come from the server's data and its calculator script.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeValueJobsTest {

    @Rule
    public final TestRule screens = Harness.closingScreens();

    /**
     * Activity that signIn() opens before each test; every helper below navigates inside it.
     */
    private FragmentActivity home;

    /**
     * Runs before every test, so each test starts from a fresh sign-in at the library home.
     */
    @Before
    public void signIn() {
        home = (FragmentActivity) Harness.signIn();
    }

    @Test
    public void landingQuickStartAndHomeValueCards() {
        // requireView throws when a fragment has no view, so openLanding has to hand back a
        // landing that is already on screen.
        View landing = openLanding(home).requireView();
        assertEquals("Pay my bill", text(landing, BklibResourceIds.bklib_pay_button));

        AppScreens.tap(landing.findViewById(BklibResourceIds.bklib_save_button));
        View quickStart = AppScreens.waitFor(home, HomeQuickStartFragment.class).requireView();
        // waitText is given the container and an id inside it, so only the payoff container's
        // title is checked.
        waitText(quickStart.findViewById(BklibResourceIds.bklib_payoff_container), BklibResourceIds.bklib_list_option_title,
                "Pay off my loan sooner than 30 years");
        waitShown(quickStart, BklibResourceIds.bklib_equity_container);
        waitShown(quickStart, BklibResourceIds.bklib_reduce_container);

        // Back pops the quick start; the landing view is taken again from the fragment found
        // afterwards instead of reusing the one from before.
        home.onBackPressed();
        landing = AppScreens.waitFor(home, HomeLandingFragment.class).requireView();
        AppScreens.tap(landing.findViewById(BklibResourceIds.bklib_more_click_target));
        View value = AppScreens.waitFor(home, HomeValueFragment.class).requireView();
        // equity = the AVM 412,000 less the property's combined balance 319,050.91, by the script
        waitText(value, BklibResourceIds.bklib_home_equity_amount, "$92,949");
        assertEquals("Current equity", text(value, BklibResourceIds.bklib_home_equity_label));
        // The value appears in two fields of the screen and both must carry the seed's 412,000.
        assertEquals("$412,000", text(value, BklibResourceIds.bklib_estimated_home_value));
        assertEquals("$412,000", text(value, BklibResourceIds.bklib_home_value));
        assertTrue(value.findViewById(BklibResourceIds.bklib_savings).isShown());
        waitShown(value, BklibResourceIds.bklib_payment);

        // This save button leads straight to SaveMoneyFragment, unlike the landing's save button,
        // which opens the quick start.
        AppScreens.tap(value.findViewById(BklibResourceIds.bklib_save_button));
        AppScreens.waitFor(home, SaveMoneyFragment.class);
    }

    @Test
    public void homeEquityTabsSendTheirRequests() {
        // the second home has no line of credit yet, so it is offered one
        switchHome(home, "88 Harbor View Ln");
        // The landing is opened after the switch, so its figures belong to the second home.
        View landing = openLanding(home).requireView();
        AppScreens.tap(landing.findViewById(BklibResourceIds.bklib_save_button));
        View quickStart = AppScreens.waitFor(home, HomeQuickStartFragment.class).requireView();
        // tapWhenShown waits for the container to become visible before tapping, since the quick
        // start shows its options after loading.
        tapWhenShown(quickStart, BklibResourceIds.bklib_equity_container);
        HomeEquityFragment equity = AppScreens.waitFor(home, HomeEquityFragment.class);

        // selectTab gives back the page view of the named tab; each marquee below is that option's
        // amount for this home, in thousands.
        View tradeUp = selectTab(equity, "Trade up");
        waitText(tradeUp, BklibResourceIds.bklib_marquee, "$876.8K");
        AppScreens.tap(tradeUp.findViewById(BklibResourceIds.bklib_submit_button));
        // The submit counts as sent only once the server has the request for the second home's
        // loan 1007654321; the thank-you dialog is closed before the next tab is picked.
        waitForServer("service request initiate-trade-up on loan 1007654321");
        closeDialogWith(home, "Thank you", "OK");

        View invest = selectTab(equity, "Investment property");
        waitText(invest, BklibResourceIds.bklib_marquee, "$497.1K");
        AppScreens.tap(invest.findViewById(BklibResourceIds.bklib_submit_button));
        waitForServer("service request initiate-investment-property on loan 1007654321");
        closeDialogWith(home, "Thank you", "OK");

        View cashOut = selectTab(equity, "Cash out");
        waitText(cashOut, BklibResourceIds.bklib_marquee, "$124.3K");
        // Next to the marquee, the cash-out page shows the loan's balance to the whole dollar.
        assertEquals("$167,733", text(cashOut, BklibResourceIds.bklib_current_loan_balance));

        View line = selectTab(equity, "Line of credit");
        AppScreens.tap(line.findViewById(BklibResourceIds.bklib_submit_button));
        waitForServer("service request initiate-lineofcredit on loan 1007654321");
        closeDialogWith(home, "Thank you", "OK");
        // Exactly one line-of-credit request reached the server, so the submit and its dialog did
        // not send it twice.
        assertEquals(1, count("service request initiate-lineofcredit"));
        // The learn button is on the same page view, still usable once the dialog is closed.
        AppScreens.tap(line.findViewById(BklibResourceIds.home_value_learn_button));
        View learn = AppScreens.waitFor(home, LineOfCreditLearnFragment.class).requireView();
        assertEquals("How a line of credit works", text(learn, BklibResourceIds.bklib_title));
    }

    @Test
    public void lineOfCreditIncreaseWithTheAmountPicker() {
        // This test stays on the first home, which already has a line of credit, so its equity
        // screen has the calculator tab that offers an increase.
        View landing = openLanding(home).requireView();
        AppScreens.tap(landing.findViewById(BklibResourceIds.bklib_save_button));
        View quickStart = AppScreens.waitFor(home, HomeQuickStartFragment.class).requireView();
        tapWhenShown(quickStart, BklibResourceIds.bklib_equity_container);
        HomeEquityFragment equity = AppScreens.waitFor(home, HomeEquityFragment.class);

        View calculator = selectTab(equity, "Equity calculator");
        // 80% of the AVM less the combined balance, as the server's increase opportunity says
        waitText(calculator, BklibResourceIds.bklib_title, "You have up to $10.5K available to add to your line of credit");
        View picker = calculator.findViewById(BklibResourceIds.picker);
        RecyclerView amounts = picker.findViewById(BklibResourceIds.bklib_recycler_view);
        // from the available equity down to the 5,000 minimum, in steps of 1,000
        assertEquals(6, amounts.getAdapter().getItemCount());
        // One step down from the top amount selects 10,549 − 1,000 = 9,549.
        scrollPicker(picker, 1);
        assertEquals(9549, selected(picker));
        AppScreens.tap(calculator.findViewById(BklibResourceIds.bklib_submit_button));
        // The increase is requested on loan 1001234567, the first home's loan, not the second
        // home's loan of the test above.
        waitForServer("service request request-increase-lineofcredit on loan 1001234567");
        closeDialogWith(home, "Thank you", "OK");
        assertEquals(1, count("service request request-increase-lineofcredit"));
    }

    @Test
    public void reducePaymentsRemovePmiRefinanceAndRecast() {
        View landing = openLanding(home).requireView();
        AppScreens.tap(landing.findViewById(BklibResourceIds.bklib_save_button));
        View quickStart = AppScreens.waitFor(home, HomeQuickStartFragment.class).requireView();
        tapWhenShown(quickStart, BklibResourceIds.bklib_reduce_container);
        ReducePaymentsFragment reduce = AppScreens.waitFor(home, ReducePaymentsFragment.class);

        View recast = selectTab(reduce, "Recast");
        waitText(recast, BklibResourceIds.bklib_secondary_data_value, "$15,000");
        // type replaces the field's content; the saved interest and the monthly difference are
        // waited for because the script works them out again after the input.
        type(recast, BklibResourceIds.bklib_payment_field, "20000");
        // the script re-amortizes the balance less 20,000 over the remaining term
        waitText(recast, BklibResourceIds.bklib_saved_interest, "$11,744");
        assertEquals("Your monthly payment goes down by", text(recast, BklibResourceIds.bklib_monthly_difference_label));
        assertEquals("$111.64", text(recast, BklibResourceIds.bklib_monthly_difference));
        // The request button is shown because 20,000 lies inside the accepted range of 10,000 up
        // to the balance.
        AppScreens.tap(recast.findViewById(BklibResourceIds.bklib_request_button));
        waitForServer("service request request-reamortization on loan 1001234567");
        closeDialogWith(home, "Thank you", "OK");

        View refinance = selectTab(reduce, "Refinance");
        // the loan's 15-year quote comes first, as the term that changes the payment most; then its 30-year one
        waitText(refinance, BklibResourceIds.bklib_rate, "5.250%");
        waitText(refinance, BklibResourceIds.bklib_difference, "$782");
        // One step on the term picker moves to the 30-year quote, whose rate and payment
        // difference replace the 15-year ones.
        scrollPicker(refinance.findViewById(BklibResourceIds.bklib_term_picker), 1);
        waitText(refinance, BklibResourceIds.bklib_rate, "5.875%");
        waitText(refinance, BklibResourceIds.bklib_difference, "$144");
        AppScreens.tap(refinance.findViewById(BklibResourceIds.bklib_refinance_button));
        waitForServer("service request initiate-refinance on loan 1001234567");
        closeDialogWith(home, "Thank you", "OK");

        View pmi = selectTab(reduce, "Remove PMI");
        assertEquals("Remove your $118.67 monthly mortgage insurance", text(pmi, BklibResourceIds.bklib_heading));
        // the latest date needs nothing extra; the earliest one needs a payment down to 80% of the value
        waitText(pmi.findViewById(BklibResourceIds.bklib_pay_once_button), BklibResourceIds.bklib_text_line1, "Pay $0 once");
        // A backward step of 1000 items takes the date picker to its earliest date, the one that
        // needs a payment.
        scrollPicker(pmi.findViewById(BklibResourceIds.bklib_date_picker), -1000);
        TextView once = pmi.findViewById(BklibResourceIds.bklib_pay_once_button).findViewById(BklibResourceIds.bklib_text_line1);
        // The label is polled until it leaves $0, then must read as a whole-dollar amount whose
        // first digit is not zero.
        Screens.waitUntilAdvancingClock(() -> !"Pay $0 once".contentEquals(once.getText()), AppScreens.WAIT_MS);
        assertTrue(once.getText().toString().matches("Pay \\$[1-9][0-9,]* once"));
        // Paying once opens the payment screen rather than sending a service request.
        AppScreens.tap(pmi.findViewById(BklibResourceIds.bklib_pay_once_button));
        waitForDestination(home, BklibResourceIds.payFragment);
    }

    @Test
    public void saveMoneyCalculatorsAndTheirNextSteps() {
        View landing = openLanding(home).requireView();
        AppScreens.tap(landing.findViewById(BklibResourceIds.bklib_save_button));
        View quickStart = AppScreens.waitFor(home, HomeQuickStartFragment.class).requireView();
        tapWhenShown(quickStart, BklibResourceIds.bklib_payoff_container);
        SaveMoneyFragment save = AppScreens.waitFor(home, SaveMoneyFragment.class);

        // $50 more each month, the preset the screen starts on
        View monthly = selectTab(save, "Pay monthly");
        // $10,810 is saved over 16 payments, which the term field shows as 1 year 4 months.
        waitText(monthly, BklibResourceIds.bklib_saved, "$10,810");
        assertEquals("1 year 4 months", text(monthly, BklibResourceIds.bklib_term));
        assertEquals("Payments saved: 16 payments", text(monthly, BklibResourceIds.bklib_term_label));
        assertEquals("Pay $50.00 now", text(monthly, BklibResourceIds.bklib_pay_button));
        AppScreens.tap(monthly.findViewById(BklibResourceIds.bklib_pay_button));
        // Each pay button opens payFragment; after back, SaveMoneyFragment is looked up again and
        // its new instance is used for the next tab.
        waitForDestination(home, BklibResourceIds.payFragment);
        home.onBackPressed();
        save = AppScreens.waitFor(home, SaveMoneyFragment.class);

        View lumpSum = selectTab(save, "Lump sum");
        // A 5,000 lump sum saves $9,145 and 9 months of payments.
        type(lumpSum, BklibResourceIds.bklib_payment_field, "5000");
        waitText(lumpSum, BklibResourceIds.bklib_saved, "$9,145");
        assertEquals("9 months", text(lumpSum, BklibResourceIds.bklib_term));
        AppScreens.tap(lumpSum.findViewById(BklibResourceIds.bklib_pay_button));
        waitForDestination(home, BklibResourceIds.payFragment);
        home.onBackPressed();
        save = AppScreens.waitFor(home, SaveMoneyFragment.class);

        View payDate = selectTab(save, "Pay off by");
        View sum = payDate.findViewById(BklibResourceIds.bklib_pay_sum_button);
        // Only the form of the amount is checked, since the pay-off date sets it; cents are
        // allowed here, unlike in the target LTV line.
        waitMatches(sum, BklibResourceIds.bklib_text_line1, "Pay \\$[1-9][0-9,.]* once");
        AppScreens.tap(sum);
        waitForDestination(home, BklibResourceIds.payFragment);
        home.onBackPressed();
        save = AppScreens.waitFor(home, SaveMoneyFragment.class);

        View ltv = selectTab(save, "Target LTV");
        View addMonthly = ltv.findViewById(BklibResourceIds.bklib_pay_monthly_button);
        waitMatches(addMonthly, BklibResourceIds.bklib_text_line1, "Pay \\$[1-9][0-9,]* more each month");
        AppScreens.tap(addMonthly);
        // The target LTV monthly amount opens the autopay enrolment rather than the payment
        // screen.
        waitForDestination(home, BklibResourceIds.autoPayEnrollFragment);
        home.onBackPressed();
        save = AppScreens.waitFor(home, SaveMoneyFragment.class);

        View flexPay = selectTab(save, "FlexPay");
        waitText(flexPay, BklibResourceIds.bklib_savings_value, "$26,668");
        assertEquals("3 years 2 months", text(flexPay, BklibResourceIds.bklib_reduction_value));
        AppScreens.tap(flexPay.findViewById(BklibResourceIds.bklib_enroll_button));
        // FlexPay enrolment sends a service request instead of navigating.
        waitForServer("service request initiate-flexpay on loan 1001234567");
        closeDialogWith(home, "Thank you", "OK");
    }

    @Test
    public void payMonthlyWithTheAmountFieldCleared() {
        View landing = openLanding(home).requireView();
        AppScreens.tap(landing.findViewById(BklibResourceIds.bklib_save_button));
        View quickStart = AppScreens.waitFor(home, HomeQuickStartFragment.class).requireView();
        tapWhenShown(quickStart, BklibResourceIds.bklib_payoff_container);
        SaveMoneyFragment save = AppScreens.waitFor(home, SaveMoneyFragment.class);

        View monthly = selectTab(save, "Pay monthly");
        // the preset has loaded, so it no longer replaces what is typed
        waitText(monthly, BklibResourceIds.bklib_pay_button, "Pay $50.00 now");
        // The amount edit text shows only after its label is tapped, so it is waited for before
        // typing.
        tapWhenShown(monthly, BklibResourceIds.bklib_enter_amount_label);
        waitShown(monthly, BklibResourceIds.bklib_enter_amount_edit);
        type(monthly, BklibResourceIds.bklib_enter_amount_edit, "100");
        waitText(monthly, BklibResourceIds.bklib_pay_button, "Pay $100.00 now");
        // Clearing the field leaves the button with no amount between its words, hence the double
        // space, and the button still opens the payment screen.
        type(monthly, BklibResourceIds.bklib_enter_amount_edit, "");
        waitText(monthly, BklibResourceIds.bklib_pay_button, "Pay  now");
        AppScreens.tap(monthly.findViewById(BklibResourceIds.bklib_pay_button));
        waitForDestination(home, BklibResourceIds.payFragment);
    }

    @Test
    public void learnMoreShowsTheConfiguredText() {
        View landing = openLanding(home).requireView();
        AppScreens.tap(landing.findViewById(BklibResourceIds.bklib_save_button));
        View quickStart = AppScreens.waitFor(home, HomeQuickStartFragment.class).requireView();
        tapWhenShown(quickStart, BklibResourceIds.bklib_payoff_container);
        SaveMoneyFragment save = AppScreens.waitFor(home, SaveMoneyFragment.class);
        View lumpSum = selectTab(save, "Lump sum");
        // The learn link is waited for, as the lump sum page fills in after loading.
        waitShown(lumpSum, BklibResourceIds.bklib_learn);
        AppScreens.tap(lumpSum.findViewById(BklibResourceIds.bklib_learn));
        View learnMore = AppScreens.waitFor(home, LearnMoreFragment.class).requireView();
        assertEquals("Paying extra principal", text(learnMore, BklibResourceIds.bklib_title));
        assertEquals("Money paid toward principal lowers your balance and the interest you pay over the life of the loan.",
                text(learnMore, BklibResourceIds.bklib_body));
        // Opening learn more also reports an activity for loan 1001234567, which is waited for
        // last.
        waitForServer("activity lump_sum_learnmore on 1001234567");
    }

}
