/*
 * Robolectric tests that sign in as the seeded borrower, walk the loan screens by tapping views,
 * and check what they show, where navigation lands and which lines the test server logs. The
 * static openers build on one another: openLoanHub signs in and opens a loan's hub, and
 * openLoanDetails, openBillingCenter and openManageLoan start from it, with the deeper openers in
 * turn starting from those. Every id lookup goes through view(), which searches only the screen
 * the library's navigation host currently shows, so tests always wait for a destination before
 * reading its views. Most waits poll a condition for up to WAIT_MS. Some tests also seed server
 * state through Harness.server() or call the loan repository directly before or during a flow.
 */
package com.valdatro.lsd.bklibrary.loan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.FragmentActivity;

import com.ralravia.lsd.testing.AppScreens;
import com.ralravia.lsd.testing.Screens;
import com.valdatro.lsd.bklibrary.BkLibrary;
import com.valdatro.lsd.bklibrary.dialog.AlertDialogFragment;
import com.valdatro.lsd.bklibrary.model.closed.disaster.Hardship;
import com.valdatro.lsd.bklibrary.model.closed.disaster.OpenLossmitCaseRequest;
import com.valdatro.lsd.bklibrary.model.closed.payment.Payment;
import com.valdatro.lsd.bklibrary.views.scalingpicker.ScalingPickerView;
import com.valdatro.lsd.bklibrary.repository.open.Resource;
import com.valdatro.lsd.bklibrary.views.PickerDialogFragment;

import androidx.lifecycle.LiveData;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import com.valdatro.lsd.bklibrary.dialog.PayoffQuoteSuccessDialog;

import java.io.File;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import com.ralravia.lsd.testing.Harness;
import com.valdatro.lsd.bklibrary.BklibResourceIds;
import com.valdatro.lsd.bklibrary.home.HomeViews;

import org.junit.Rule;
import org.junit.rules.TestRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The loan screens' jobs, driven from the dashboard as the seeded borrower. */
@RunWith(RobolectricTestRunner.class)
public class LoanJobsTest {

    /**
     * Harness supplies this rule, and JUnit applies it around every test method in the class.
     */
    @Rule
    public final TestRule screens = Harness.closingScreens();

    /**
     * Time limit in milliseconds handed to the Screens.waitUntil and waitUntilAdvancingClock calls
     * in this class; the waits that take no limit, such as waitForDestination, use whatever their
     * own helpers define.
     */
    static final long WAIT_MS = 20_000;

    /** Signs in and opens the loan hub of the loan ending 4567 from its dashboard card. */
    static Activity openLoanHub() {
        // Every no-argument opener in the class starts from this mortgage, so billing, manage and
        // details tests all run against the same loan.
        return openLoanHub("4567");
    }

    /** Signs in and opens the loan hub of the loan with these last four digits from its card. */
    static Activity openLoanHub(String lastFour) {
        // The returned activity is the signed-in home; every later screen in these tests is hosted
        // in it, so the same instance is passed on and returned.
        Activity home = Harness.signIn();
        TextView title = HomeViews.waitForText(home, "Loan ending " + lastFour);
        // The view button is searched inside the matched title's parent rather than the whole
        // window. With several loan cards on the dashboard, this makes the tapped button belong to
        // the card whose title ends in lastFour, provided the title and its button share a parent.
        View view = ((View) title.getParent()).findViewById(BklibResourceIds.bklib_view_button);
        Screens.tap(view);
        // Returning only once the hub is the current destination lets callers look up hub views
        // through view() straight away.
        HomeViews.waitForDestination(home, BklibResourceIds.loanLandingFragment);
        return home;
    }

    /** The view with this id on the screen the library's navigation host shows now. */
    static <V extends View> V view(Activity activity, int id) {
        // The cast throws ClassCastException for an activity that is not a FragmentActivity; the
        // host is found by its id in the activity's own fragment manager.
        androidx.fragment.app.Fragment host = ((FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentById(BklibResourceIds.nav_host_fragment);
        // The primary navigation fragment of the host's child manager is the screen on show, and
        // searching only its view keeps generic ids used on several screens, such as bklib_title
        // or bklib_button_action, from matching another screen's view.
        androidx.fragment.app.Fragment shown = host == null ? null : host.getChildFragmentManager().getPrimaryNavigationFragment();
        // Until the host or its shown screen has a view, the search falls back to the whole
        // window, so a match can then come from anywhere in the decor view.
        View root = shown != null && shown.getView() != null ? shown.getView() : activity.getWindow().getDecorView();
        // Returns null when nothing has the id; the type parameter is unchecked, so a wrong target
        // type only fails as a ClassCastException at the caller's assignment.
        return root.findViewById(id);
    }

    /**
     * Waits only for the view to exist, not for it to be shown or enabled, which is why several
     * tests wait for visibility or isEnabled before calling this.
     */
    static void tap(Activity activity, int id) {
        Screens.waitUntilAdvancingClock(() -> view(activity, id) != null, WAIT_MS);
        // The view is looked up again after the wait, because the lookup made inside the condition
        // is not kept.
        Screens.tap(view(activity, id));
    }

    @Test
    public void loanHubShowsTheLoanAndLeadsToItsThreeSections() {
        // The hub number is checked first, then each of the three sections is opened and left with
        // navigateUp.
        Activity home = openLoanHub();
        expectText(home, BklibResourceIds.bklib_loan_landing_number, "Loan ending 4567");

        tap(home, BklibResourceIds.bklib_loan_landing_billing_button);
        HomeViews.waitForDestination(home, BklibResourceIds.billingCenterFragment);
        // Each return waits for the landing destination before the next tap, so the following
        // lookup searches the hub and not the screen being left.
        HomeViews.nav(home).navigateUp();
        HomeViews.waitForDestination(home, BklibResourceIds.loanLandingFragment);
        tap(home, BklibResourceIds.bklib_loan_landing_manage_loan_button);
        HomeViews.waitForDestination(home, BklibResourceIds.manageLoanFragment);
        HomeViews.nav(home).navigateUp();
        HomeViews.waitForDestination(home, BklibResourceIds.loanLandingFragment);
        tap(home, BklibResourceIds.bklib_more_click_target);
        HomeViews.waitForDestination(home, BklibResourceIds.loanFragment);
    }

    /** Opens the loan hub and then the loan details screen. */
    static Activity openLoanDetails() {
        // Delegates with the mortgage ending 4567.
        return openLoanDetails("4567");
    }

    /**
     * Opens the hub of the given loan and taps its more target, returning the same activity once
     * loanFragment is current; the line-of-credit tests pass 4575.
     */
    static Activity openLoanDetails(String lastFour) {
        Activity home = openLoanHub(lastFour);
        tap(home, BklibResourceIds.bklib_more_click_target);
        HomeViews.waitForDestination(home, BklibResourceIds.loanFragment);
        return home;
    }

    /**
     * Throws NullPointerException when no view has the id and ClassCastException when it is not a
     * TextView, so callers wait for the view first.
     */
    static String text(Activity activity, int id) {
        return ((TextView) view(activity, id)).getText().toString();
    }

    /**
     * Waits for the view to exist, be shown and hold any non-empty text without checking what it
     * says; tests call it before plain text() reads so that they do not read an empty placeholder.
     */
    static void waitForText(Activity activity, int id) {
        Screens.waitUntilAdvancingClock(() -> view(activity, id) != null && view(activity, id).isShown() && text(activity, id).length() > 0, WAIT_MS);
    }

    /** Waits until the view with this id is shown holding {@code expected}. */
    static void expectText(Activity activity, int id, String expected) {
        // Screens.waitForText is handed the view itself, looked up once after this wait, so the
        // view must already exist when the wait starts.
        Screens.waitUntilAdvancingClock(() -> view(activity, id) != null, WAIT_MS);
        Screens.waitForText(view(activity, id), expected);
    }

    @Test
    public void loanDetailsShowsTheSectionsTheLoanHas() throws Exception {
        Activity home = openLoanDetails();
        // The condition dereferences all three views directly, so it relies on these ids being
        // present on the details screen from the start and only waits for their visibility.
        Screens.waitUntil(() -> view(home, BklibResourceIds.bklib_loan_pmi).getVisibility() == View.VISIBLE
                && view(home, BklibResourceIds.bklib_loan_taxes).getVisibility() == View.VISIBLE
                && view(home, BklibResourceIds.bklib_loan_amortization).getVisibility() == View.VISIBLE, WAIT_MS);
        Screens.capture(home, "loan-details");
        // Overview and payments are asserted without a wait once the three sections above are
        // visible.
        assertEquals(View.VISIBLE, view(home, BklibResourceIds.bklib_loan_overview).getVisibility());
        assertEquals(View.VISIBLE, view(home, BklibResourceIds.bklib_loan_payments).getVisibility());
        // a mortgage has no line of credit section
        assertEquals(View.GONE, view(home, BklibResourceIds.bklib_loan_home_equity).getVisibility());
    }

    @Test
    public void loanOverviewShowsTypeRateAndLastYearsFigures() {
        Activity home = openLoanDetails();
        // Waiting for the prior-year balance first shows the overview data has arrived before the
        // title and subtitle are read.
        waitForText(home, BklibResourceIds.bklib_loan_overview_prior_loan_balance);
        View overview = view(home, BklibResourceIds.bklib_loan_overview);
        // bklib_title and bklib_subtitle are searched inside the overview card only, since view()
        // would return the first match on the whole screen.
        Screens.waitForText(overview.findViewById(BklibResourceIds.bklib_title), "Conventional, 30 years");
        Screens.waitForText(overview.findViewById(BklibResourceIds.bklib_subtitle), "Interest rate 4.250%");
        expectText(home, BklibResourceIds.bklib_loan_overview_prior_loan_balance, "Principal paid last year $6,421.79");
        expectText(home, BklibResourceIds.bklib_loan_overview_prior_year_prepaid_interest, "Interest paid last year $13,197.82");
    }

    @Test
    public void amortizationCardAndScheduleTable() {
        Activity home = openLoanDetails();
        Screens.waitUntil(() -> view(home, BklibResourceIds.bklib_loan_amortization).getVisibility() == View.VISIBLE, WAIT_MS);
        // The tap waits for the details button to exist, and the amortization card is awaited as
        // visible first.
        tap(home, BklibResourceIds.bklib_details);
        HomeViews.waitForDestination(home, BklibResourceIds.amortizationDetailsFragment);
        RecyclerView list = view(home, BklibResourceIds.bklib_list);
        // The adapter's item count is used rather than getChildCount, because a RecyclerView only
        // lays out the rows that fit on screen; more than 12 items shows the schedule holds more
        // than a year of rows.
        Screens.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 12, WAIT_MS);
    }

    @Test
    public void taxesAndInsuranceShowEscrowAndPayeeDetails() {
        Activity home = openLoanDetails();
        waitForText(home, BklibResourceIds.bklib_loan_taxes_escrow_balance);
        // The shown text is passed as the failure message, so a mismatch reports what the screen
        // held; contains allows label text around the amount.
        assertTrue(text(home, BklibResourceIds.bklib_loan_taxes_escrow_balance), text(home, BklibResourceIds.bklib_loan_taxes_escrow_balance).contains("$2,486.20"));
        RecyclerView taxes = view(home, BklibResourceIds.bklib_tax_content);
        // A child count above zero means at least one row has been laid out, and the first row is
        // the one tapped to open its details.
        Screens.waitUntil(() -> taxes.getChildCount() > 0, WAIT_MS);
        Screens.tap(taxes.getChildAt(0));
        HomeViews.waitForDestination(home, BklibResourceIds.taxesAndInsuranceDetailsFragment);
        // The payee is awaited as non-empty before the exact text is expected, so a slow load and
        // a wrong payee fail in different places.
        waitForText(home, BklibResourceIds.bklib_tax_payee_value);
        expectText(home, BklibResourceIds.bklib_tax_payee_value, "Franklin County Treasurer");
    }

    @Test
    public void pmiCardAndRequestToRemovePmi() {
        Activity home = openLoanDetails();
        waitForText(home, BklibResourceIds.bklib_monthly_pmi_amount);
        assertTrue(text(home, BklibResourceIds.bklib_monthly_pmi_amount), text(home, BklibResourceIds.bklib_monthly_pmi_amount).contains("$118.67"));
        tap(home, BklibResourceIds.bklib_loan_pmi_request_remove_pmi);
        HomeViews.waitForDestination(home, BklibResourceIds.requestRemovePmiFragment);
        // tap() does not wait for the button to be enabled, so this wait comes first.
        Screens.waitUntil(() -> view(home, BklibResourceIds.bklib_remove_pmi_button).isEnabled(), WAIT_MS);
        tap(home, BklibResourceIds.bklib_remove_pmi_button);
        // The server log is the evidence the removal request was sent; any line containing
        // remove-pmi satisfies the wait.
        Screens.waitUntil(() -> Harness.server().log().stream().anyMatch(l -> l.contains("remove-pmi")), WAIT_MS);
    }

    /**
     * Opens the billing center of the mortgage ending 4567 and returns once it is the current
     * destination.
     */
    static Activity openBillingCenter() {
        Activity home = openLoanHub();
        tap(home, BklibResourceIds.bklib_loan_landing_billing_button);
        HomeViews.waitForDestination(home, BklibResourceIds.billingCenterFragment);
        return home;
    }

    /**
     * Opens the manage-loan menu of the mortgage ending 4567 in the same way.
     */
    static Activity openManageLoan() {
        Activity home = openLoanHub();
        tap(home, BklibResourceIds.bklib_loan_landing_manage_loan_button);
        HomeViews.waitForDestination(home, BklibResourceIds.manageLoanFragment);
        return home;
    }

    /**
     * navigateUp and then a wait for the expected destination, so a back stack other than the
     * caller expects shows up as a failed wait rather than a later wrong lookup.
     */
    static void back(Activity home, int destination) {
        HomeViews.nav(home).navigateUp();
        HomeViews.waitForDestination(home, destination);
    }

    /**
     * row is the id of an option row, not a position; the title is the TextView nested inside that
     * row.
     */
    static String optionTitle(Activity activity, int row) {
        return ((TextView) view(activity, row).findViewById(BklibResourceIds.bklib_list_option_title)).getText().toString();
    }

    @Test
    public void billingCenterOffersItsOptionsAndOpensThem() {
        Activity home = openBillingCenter();
        // All four rows are awaited as visible before any is read or tapped.
        Screens.waitUntil(() -> view(home, BklibResourceIds.bklib_loan_billing_center_pay_loan_layout).getVisibility() == View.VISIBLE
                && view(home, BklibResourceIds.bklib_loan_billing_center_promise_layout).getVisibility() == View.VISIBLE
                && view(home, BklibResourceIds.bklib_loan_billing_center_scheduler_layout).getVisibility() == View.VISIBLE
                && view(home, BklibResourceIds.bklib_loan_billing_center_cant_pay_layout).getVisibility() == View.VISIBLE, WAIT_MS);
        assertEquals("Pay my bill", optionTitle(home, BklibResourceIds.bklib_loan_billing_center_pay_bill_layout));

        // Each option is opened and then left with back(), which waits for the billing center
        // again before the next row is tapped.
        tap(home, BklibResourceIds.bklib_loan_billing_center_pay_bill_layout);
        HomeViews.waitForDestination(home, BklibResourceIds.payFragment);
        back(home, BklibResourceIds.billingCenterFragment);
        tap(home, BklibResourceIds.bklib_loan_billing_center_scheduler_layout);
        HomeViews.waitForDestination(home, BklibResourceIds.loanAllPaymentsFragment);
        back(home, BklibResourceIds.billingCenterFragment);
        tap(home, BklibResourceIds.bklib_loan_billing_center_cant_pay_layout);
        HomeViews.waitForDestination(home, BklibResourceIds.lossMitContactFragment);
    }

    @Test
    public void manageLoanMenuShowsTheRowsTheLoanAllows() {
        Activity home = openManageLoan();
        Screens.waitUntil(() -> view(home, BklibResourceIds.bklib_loan_management_remove_pmi_layout).getVisibility() == View.VISIBLE
                && view(home, BklibResourceIds.bklib_loan_management_calculator_layout).getVisibility() == View.VISIBLE
                && view(home, BklibResourceIds.bklib_loan_management_manage_loan_info_layout).getVisibility() == View.VISIBLE, WAIT_MS);
        // The review row's title is asserted before it is opened; the PMI and info rows follow,
        // each returning to the manage menu.
        assertEquals("Review payments", optionTitle(home, BklibResourceIds.bklib_loan_management_review_layout));
        tap(home, BklibResourceIds.bklib_loan_management_review_layout);
        HomeViews.waitForDestination(home, BklibResourceIds.loanAllPaymentsFragment);
        back(home, BklibResourceIds.manageLoanFragment);
        tap(home, BklibResourceIds.bklib_loan_management_remove_pmi_layout);
        HomeViews.waitForDestination(home, BklibResourceIds.requestRemovePmiFragment);
        back(home, BklibResourceIds.manageLoanFragment);
        tap(home, BklibResourceIds.bklib_loan_management_manage_loan_info_layout);
        HomeViews.waitForDestination(home, BklibResourceIds.manageLoanInformation);
    }

    @Test
    public void manageLoanMenuOfTheLineOfCreditOffersNoPmi() {
        // Opens the hub of the line of credit ending 4575 rather than the default mortgage.
        Activity home = openLoanHub("4575");
        // Waits for the manage button to be shown, since tap() only waits for it to exist.
        Screens.waitUntilAdvancingClock(() -> view(home, BklibResourceIds.bklib_loan_landing_manage_loan_button).isShown(), WAIT_MS);
        tap(home, BklibResourceIds.bklib_loan_landing_manage_loan_button);
        HomeViews.waitForDestination(home, BklibResourceIds.manageLoanFragment);
        // the rows follow the line of credit, not the mortgage chosen on the dashboard
        Screens.waitUntilAdvancingClock(() -> view(home, BklibResourceIds.bklib_loan_management_review_layout) != null
                && view(home, BklibResourceIds.bklib_loan_management_review_layout).isShown()
                && view(home, BklibResourceIds.bklib_loan_management_calculator_layout).getVisibility() == View.GONE
                && view(home, BklibResourceIds.bklib_loan_management_remove_pmi_layout).getVisibility() == View.GONE, WAIT_MS);
    }

    @Test
    public void homeEquityLineShowsItsOverviewSegmentsAndCoverage() {
        // Uses the line of credit ending 4575, whose details screen shows the home equity section.
        Activity home = openLoanDetails("4575");
        Screens.waitUntil(() -> view(home, BklibResourceIds.bklib_loan_home_equity).getVisibility() == View.VISIBLE, WAIT_MS);
        waitForText(home, BklibResourceIds.bklib_loan_home_equity_credit_amount);
        // contains lets the credit amount sit inside a longer label.
        assertTrue(text(home, BklibResourceIds.bklib_loan_home_equity_credit_amount), text(home, BklibResourceIds.bklib_loan_home_equity_credit_amount).contains("$50,000"));
        Screens.waitUntil(() -> view(home, BklibResourceIds.bklib_loan_home_segment_button).getVisibility() == View.VISIBLE, WAIT_MS);
        tap(home, BklibResourceIds.bklib_loan_home_segment_button);
        HomeViews.waitForDestination(home, BklibResourceIds.homeEquityLineOfCreditFragment);
        // HomeViews.waitForText searches from the activity, not through view(), so it finds the
        // segment text anywhere shown.
        HomeViews.waitForText(home, "Segment 1");
        // Going back should land on the loan details screen the segment button was tapped from.
        back(home, BklibResourceIds.loanFragment);
        Screens.waitUntil(() -> view(home, BklibResourceIds.bklib_loan_home_equity_optional_coverage_button).getVisibility() == View.VISIBLE, WAIT_MS);
        tap(home, BklibResourceIds.bklib_loan_home_equity_optional_coverage_button);
        HomeViews.waitForDestination(home, BklibResourceIds.homeEquityOptionalCoverageFragment);
        RecyclerView policies = view(home, BklibResourceIds.bklib_optional_coverage_recyclerview);
        // A laid-out policy row shows the coverage list has been filled.
        Screens.waitUntil(() -> policies.getChildCount() > 0, WAIT_MS);
    }

    /**
     * Opens the billing center and then its can't-pay row, returning once the loss mitigation
     * contact screen is current.
     */
    static Activity openLossMitContact() {
        Activity home = openBillingCenter();
        Screens.waitUntil(() -> view(home, BklibResourceIds.bklib_loan_billing_center_cant_pay_layout).getVisibility() == View.VISIBLE, WAIT_MS);
        tap(home, BklibResourceIds.bklib_loan_billing_center_cant_pay_layout);
        HomeViews.waitForDestination(home, BklibResourceIds.lossMitContactFragment);
        return home;
    }

    @Test
    public void lossMitigationContactShowsThePointOfContactAndCallbacks() {
        Activity home = openLossMitContact();
        // The name is awaited as non-empty first, then each contact field is compared to the
        // seeded values.
        waitForText(home, BklibResourceIds.bklib_name);
        expectText(home, BklibResourceIds.bklib_name, "Loss Mitigation Team");
        expectText(home, BklibResourceIds.bklib_phone, "8005550188");
        expectText(home, BklibResourceIds.bklib_email, "homeowner.help@servicer.example");
        expectText(home, BklibResourceIds.bklib_extension, "Extension 4");
        // no callback is booked yet, so the screen offers to schedule one
        Screens.waitUntil(() -> view(home, BklibResourceIds.bklib_schedule_callback_button).isShown(), WAIT_MS);
    }

    /** Opens the picker of the call time field and takes its first time. */
    static void pickFirstTime(Activity home) {
        tap(home, BklibResourceIds.bklib_schedule_callback_date_time_field);
        // The picker is a dialog fragment, so its OK button is looked up in the dialog's own view
        // tree instead of through view(), which searches the navigation screen.
        PickerDialogFragment picker = AppScreens.waitForDialog((FragmentActivity) home, PickerDialogFragment.class);
        Screens.tap(picker.getDialog().findViewById(BklibResourceIds.buttonOk));
        // Pressing OK without scrolling keeps whatever the picker preselects; the field counts as
        // filled once its text contains " at ".
        Screens.waitUntil(() -> text(home, BklibResourceIds.bklib_schedule_callback_date_time_field).contains(" at "), WAIT_MS);
    }

    @Test
    public void scheduleEditAndCancelACallback() {
        Activity home = openLossMitContact();
        tap(home, BklibResourceIds.bklib_schedule_callback_button);
        HomeViews.waitForDestination(home, BklibResourceIds.scheduleCallbackFragment);
        // The name and phone are awaited before a time is picked, so the form has loaded the
        // contact before it is filled in.
        waitForText(home, BklibResourceIds.bklib_schedule_callback_name_value);
        waitForText(home, BklibResourceIds.bklib_schedule_callback_phone_number);
        pickFirstTime(home);
        // AppScreens.type enters the message into the field with this id.
        AppScreens.type((FragmentActivity) home, BklibResourceIds.bklib_schedule_callback_message_field, "About my payment");
        tap(home, BklibResourceIds.bklib_schedule_callback_save_button);
        HomeViews.waitForDestination(home, BklibResourceIds.scheduleCallbackCompleteFragment);
        waitForText(home, BklibResourceIds.bklib_schedule_callback_name_label);
        assertTrue(text(home, BklibResourceIds.bklib_schedule_callback_name_label),
                text(home, BklibResourceIds.bklib_schedule_callback_name_label).startsWith("We will call you on"));
        // After the first save the server log must hold a line containing " scheduled for ".
        assertTrue(Harness.server().log().stream().anyMatch(l -> l.contains(" scheduled for ")));

        // edit: the form comes back filled in with the booked call, and saving moves it
        tap(home, BklibResourceIds.bklib_schedule_callback_complete_edit_button);
        HomeViews.waitForDestination(home, BklibResourceIds.scheduleCallbackFragment);
        // The toolbar title reading Edit your call shows the form opened for the booked call;
        // contentEquals compares the CharSequence title without converting it.
        Screens.waitUntilAdvancingClock(() -> "Edit your call".contentEquals(((androidx.appcompat.widget.Toolbar) view(home, BklibResourceIds.bklib_toolbar)).getTitle()), WAIT_MS);
        expectText(home, BklibResourceIds.bklib_schedule_callback_message_field, "About my payment");
        pickFirstTime(home);
        tap(home, BklibResourceIds.bklib_schedule_callback_save_button);
        HomeViews.waitForDestination(home, BklibResourceIds.scheduleCallbackCompleteFragment);
        // Saving an edit with a newly picked time is logged as " moved to " rather than as a new
        // booking.
        assertTrue(Harness.server().log().stream().anyMatch(l -> l.contains(" moved to ")));

        // cancel from the edit form
        tap(home, BklibResourceIds.bklib_schedule_callback_complete_edit_button);
        HomeViews.waitForDestination(home, BklibResourceIds.scheduleCallbackFragment);
        // The cancel button is awaited as visible before it is tapped, since tap() only checks
        // that it exists.
        Screens.waitUntil(() -> view(home, BklibResourceIds.bklib_schedule_callback_cancel_button).getVisibility() == View.VISIBLE, WAIT_MS);
        tap(home, BklibResourceIds.bklib_schedule_callback_cancel_button);
        // The log line for the cancellation must end with " cancelled", and afterwards the app
        // returns to the loss mitigation contact screen.
        Screens.waitUntil(() -> Harness.server().log().stream().anyMatch(l -> l.endsWith(" cancelled")), WAIT_MS);
        HomeViews.waitForDestination(home, BklibResourceIds.lossMitContactFragment);
    }

    @Test
    public void editingACallbacksMessageKeepsItsTime() {
        Activity home = openLossMitContact();
        tap(home, BklibResourceIds.bklib_schedule_callback_button);
        HomeViews.waitForDestination(home, BklibResourceIds.scheduleCallbackFragment);
        waitForText(home, BklibResourceIds.bklib_schedule_callback_name_value);
        waitForText(home, BklibResourceIds.bklib_schedule_callback_phone_number);
        pickFirstTime(home);
        tap(home, BklibResourceIds.bklib_schedule_callback_save_button);
        HomeViews.waitForDestination(home, BklibResourceIds.scheduleCallbackCompleteFragment);
        // Takes the first booking line from the log; get() throws NoSuchElementException if none
        // was logged.
        String booked = Harness.server().log().stream().filter(l -> l.contains(" scheduled for ")).findFirst().get();
        // For a line of the form "A scheduled for B", time becomes B, everything after the first
        // occurrence of the marker.
        String time = booked.substring(booked.indexOf(" scheduled for ") + " scheduled for ".length());

        // only the message changes: the call stays at its booked time
        tap(home, BklibResourceIds.bklib_schedule_callback_complete_edit_button);
        HomeViews.waitForDestination(home, BklibResourceIds.scheduleCallbackFragment);
        Screens.waitUntilAdvancingClock(() -> "Edit your call".contentEquals(((androidx.appcompat.widget.Toolbar) view(home, BklibResourceIds.bklib_toolbar)).getTitle()), WAIT_MS);
        AppScreens.type((FragmentActivity) home, BklibResourceIds.bklib_schedule_callback_message_field, "Please call after lunch");
        tap(home, BklibResourceIds.bklib_schedule_callback_save_button);
        HomeViews.waitForDestination(home, BklibResourceIds.scheduleCallbackCompleteFragment);
        // The move line must end with the same time that was booked, so a message-only edit left
        // the call where it was.
        assertTrue(Harness.server().log().stream().anyMatch(l -> l.endsWith(" moved to " + time)));
    }

    /** Schedules a payment of the loan ending 4567 a week ahead, as the pay screens would. */
    static String schedulePayment() {
        // A week from today; the loop then skips weekends, so a Saturday becomes the following
        // Monday after two steps and a Sunday becomes Monday after one.
        LocalDate date = LocalDate.now().plusDays(7);
        while (date.getDayOfWeek() == DayOfWeek.SATURDAY || date.getDayOfWeek() == DayOfWeek.SUNDAY) {
            date = date.plusDays(1);
        }
        // One payment of 2266.77, both as payment amount and as submitted total, matching the
        // $2,266.77 the payment tests expect on screen.
        Payment payment = new Payment();
        payment.setAccountIdentifier("ACC-1001");
        payment.setEffectiveDate(date.toString());
        payment.setPaymentsCount(1);
        payment.setPaymentAmount(2266.77);
        payment.setSubmittedTotalPaymentAmount(2266.77);
        // Goes straight to the loan repository instead of the pay screens, so the payment exists
        // before the scheduler list or the payment card loads.
        LiveData<? extends Resource<?>> result = BkLibrary.getLoanRepository().makePayment("401", "1001234567", payment);
        List<Resource<?>> seen = new ArrayList<>();
        // observeForever needs no lifecycle owner, and every value the LiveData emits is appended
        // to seen in order.
        result.observeForever(r -> seen.add(r));
        // Waits until at least one value has arrived and the latest one reports status 0.
        Screens.waitUntil(() -> !seen.isEmpty() && seen.get(seen.size() - 1).getStatus() == 0, WAIT_MS);
        // LocalDate.toString gives the ISO yyyy-MM-dd form, which LocalDate.parse reads back in
        // the payment card test.
        return date.toString();
    }

    /** The payment list of the page the pager shows. */
    static RecyclerView shownPaymentList(Activity home) {
        // Every view with the list id in the whole window is collected, because the pager can hold
        // several pages that each have a list with this id.
        List<View> lists = new ArrayList<>();
        collect(home.getWindow().getDecorView(), BklibResourceIds.bklib_loan_payments_recyclerview, lists);
        for (View v : lists) {
            // isShown alone is not enough for a page laid out beside the visible one;
            // getGlobalVisibleRect returns false when none of the view is visible on screen.
            // Returns null when no list qualifies.
            if (v.isShown() && v.getGlobalVisibleRect(new android.graphics.Rect())) {
                return (RecyclerView) v;
            }
        }
        return null;
    }

    /** Waits until a shown alert dialog's text contains {@code text}, and returns it. */
    static AlertDialogFragment waitForAlert(Activity home, String text) {
        // A one-element array lets the lambda store the match, since a lambda can only capture
        // effectively final locals.
        AlertDialogFragment[] found = new AlertDialogFragment[1];
        // The assignment inside the condition keeps the dialog found on the last poll, so the
        // caller gets the dialog that made the wait succeed.
        Screens.waitUntilAdvancingClock(() -> (found[0] = alertWithText(((FragmentActivity) home).getSupportFragmentManager(), text)) != null, WAIT_MS);
        return found[0];
    }

    private static AlertDialogFragment alertWithText(androidx.fragment.app.FragmentManager manager, String text) {
        // Depth-first over the manager's fragments: a fragment is checked itself before its
        // children, and the first match wins.
        for (androidx.fragment.app.Fragment f : manager.getFragments()) {
            // A match must be an AlertDialogFragment whose dialog exists and is showing and whose
            // text contains the wanted string.
            if (f instanceof AlertDialogFragment && ((AlertDialogFragment) f).getDialog() != null
                    && ((AlertDialogFragment) f).getDialog().isShowing() && AppScreens.text((AlertDialogFragment) f).contains(text)) {
                return (AlertDialogFragment) f;
            }
            // Only added fragments are searched for children, since getChildFragmentManager throws
            // for a fragment that is not attached. Returns null when nothing matches.
            if (f.isAdded()) {
                AlertDialogFragment child = alertWithText(f.getChildFragmentManager(), text);
                if (child != null) {
                    return child;
                }
            }
        }
        return null;
    }

    /**
     * Preorder walk that tests v itself first and then every descendant, appending all matches to
     * out in tree order.
     */
    static void collect(View v, int id, List<View> out) {
        if (v.getId() == id) {
            out.add(v);
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                collect(((android.view.ViewGroup) v).getChildAt(i), id, out);
            }
        }
    }

    @Test
    public void paymentHistoryListsPaymentsAndCancelsAScheduledOne() {
        Activity home = openBillingCenter();
        // The payment is created after the billing center is open, so the scheduler list loads
        // with it already present.
        String date = schedulePayment();
        tap(home, BklibResourceIds.bklib_loan_billing_center_scheduler_layout);
        HomeViews.waitForDestination(home, BklibResourceIds.loanAllPaymentsFragment);
        // the scheduler opens on the scheduled payments tab
        Screens.waitUntil(() -> shownPaymentList(home) != null && shownPaymentList(home).getChildCount() == 1, WAIT_MS);
        View row = shownPaymentList(home).getChildAt(0);
        // The amount 2266.77 is shown with a dollar sign and thousands separator.
        assertEquals("$2,266.77", ((TextView) row.findViewById(BklibResourceIds.bklib_payment_amount)).getText().toString());

        // Tapping the row reveals its cancel button; it is looked up again from the list because
        // the rows can be rebound.
        Screens.tap(row);
        Screens.waitUntil(() -> shownPaymentList(home).getChildAt(0).findViewById(BklibResourceIds.bklib_cancel_button).isShown(), WAIT_MS);
        Screens.tap(shownPaymentList(home).getChildAt(0).findViewById(BklibResourceIds.bklib_cancel_button));
        // The confirmation text starts with this phrase followed by the scheduled date.
        AlertDialogFragment confirm = waitForAlert(home, "Cancel the payment scheduled for");
        AppScreens.tapButton(confirm, "Cancel payment");
        waitForAlert(home, "Payment cancelled");
        // The server must have logged the cancellation against loan 1001234567.
        assertTrue(Harness.server().log().stream().anyMatch(l -> l.contains("cancelled on loan 1001234567")));
        // the page reloads without it
        HomeViews.waitForText(home, "No payments found");
    }

    @Test
    public void aScheduledPaymentLeadsTheLoansPaymentCard() {
        Activity home = openLoanHub();
        // Scheduled while the hub is showing, so the details screen opened next loads the payment.
        String date = schedulePayment();
        Screens.waitUntilAdvancingClock(() -> view(home, BklibResourceIds.bklib_more_click_target).isShown(), WAIT_MS);
        tap(home, BklibResourceIds.bklib_more_click_target);
        HomeViews.waitForDestination(home, BklibResourceIds.loanFragment);
        // Formats the ISO date with pattern d MMM, yyyy in the US locale: day without leading
        // zero, short month name, comma, four-digit year.
        String shown = LocalDate.parse(date).format(java.time.format.DateTimeFormatter.ofPattern("d MMM, yyyy", java.util.Locale.US));
        // the newest four: the scheduled payment first, then the three latest posted ones
        Screens.waitUntilAdvancingClock(() -> {
            RecyclerView card = view(home, BklibResourceIds.bklib_payments_container);
            // Exactly four rows, with the first row's date equal to the scheduled payment's date.
            return card != null && card.isShown() && card.getChildCount() == 4
                    && shown.contentEquals(((TextView) card.getChildAt(0).findViewById(BklibResourceIds.bklib_payment_date)).getText());
        }, WAIT_MS);
    }

    /**
     * Opens the pay-loan row of the billing center and returns once the payoff quote screen is
     * current.
     */
    static Activity openPayoffQuote() {
        Activity home = openBillingCenter();
        Screens.waitUntil(() -> view(home, BklibResourceIds.bklib_loan_billing_center_pay_loan_layout).getVisibility() == View.VISIBLE, WAIT_MS);
        tap(home, BklibResourceIds.bklib_loan_billing_center_pay_loan_layout);
        HomeViews.waitForDestination(home, BklibResourceIds.payoffQuoteFragment);
        return home;
    }

    @Test
    public void payoffQuoteShowsTheLoanAndRequestsAQuoteLetter() {
        // where the institution mails quotes, the request is a task
        Harness.server().putFeature("PYOFFQUOTE", "{\"properties\": {\"Action\": \"task\"}, \"content\": {\"PYOFFQUOTE_TASK\":"
                + " {\"TITLE\": \"Payoff quote requested\", \"SECTION\": \"Questions? Call ${phoneNumber1}.\"}}}");
        Activity home = openPayoffQuote();
        waitForText(home, BklibResourceIds.bklib_rate);
        expectText(home, BklibResourceIds.bklib_rate, "4.250% interest rate");
        // The payments count is compared as shown text.
        expectText(home, BklibResourceIds.bklib_payments, "298");
        // The request button is awaited as enabled, since tap() only waits for it to exist.
        Screens.waitUntil(() -> view(home, BklibResourceIds.bklib_request_button).isEnabled(), WAIT_MS);
        tap(home, BklibResourceIds.bklib_request_button);
        // A log line starting with this phrase shows the letter request reached the server.
        Screens.waitUntil(() -> Harness.server().log().stream().anyMatch(l -> l.startsWith("payoff quote letter requested")), WAIT_MS);
        // the success text names the phone number to call
        waitForAlert(home, "Questions? Call 8005550100.");
    }

    @Test
    public void payoffQuoteGeneratesAQuoteAndOpensItsPdf() {
        // the institution offers quotes online: the request leads to the generate screen
        Activity home = openPayoffQuote();
        Screens.waitUntil(() -> view(home, BklibResourceIds.bklib_request_button).isEnabled(), WAIT_MS);
        tap(home, BklibResourceIds.bklib_request_button);
        HomeViews.waitForDestination(home, BklibResourceIds.payoffGenerateQuoteFragment);
        waitForText(home, BklibResourceIds.bklib_loan_balance);
        // The generate screen shows the balance with a thousands separator.
        expectText(home, BklibResourceIds.bklib_loan_balance, "$300,800.91");

        // a PDF viewer is installed
        ComponentName viewer = new ComponentName("org.example.pdf", "org.example.pdf.Viewer");
        // Registers an activity and a filter for ACTION_VIEW of application/pdf, so a view intent
        // for the quote resolves to an installed app.
        shadowOf(home.getPackageManager()).addActivityIfNotPresent(viewer);
        IntentFilter pdf = new IntentFilter(Intent.ACTION_VIEW);
        pdf.addCategory(Intent.CATEGORY_DEFAULT);
        try {
            pdf.addDataType("application/pdf");
        } catch (IntentFilter.MalformedMimeTypeException e) {
            // addDataType throws a checked exception for a malformed type; it is rethrown
            // unchecked so the test method needs no throws clause.
            throw new AssertionError(e);
        }
        shadowOf(home.getPackageManager()).addIntentFilterForActivity(viewer, pdf);

        tap(home, BklibResourceIds.bklib_request_button);
        PayoffQuoteSuccessDialog success = AppScreens.waitForDialog((FragmentActivity) home, PayoffQuoteSuccessDialog.class);
        // A log line starting with "payoff quote of " shows the quote was requested.
        assertTrue(Harness.server().log().stream().anyMatch(l -> l.startsWith("payoff quote of ")));
        // each amount shows beside its label
        View quote = success.getDialog().getWindow().getDecorView();
        TextView label = quote.findViewById(BklibResourceIds.bklib_label_loan_balance);
        TextView balance = quote.findViewById(BklibResourceIds.bklib_loan_balance);
        Screens.waitForText(label, "Balance");
        // The dialog shows the amount without the thousands separator the generate screen uses.
        Screens.waitForText(balance, "$300800.91");
        // getTop is relative to each view's parent, so equal values check that label and amount
        // sit on the same line within their layout.
        assertEquals(label.getTop(), balance.getTop());
        AppScreens.tapButton(success, "Download PDF");
        // Download must leave a non-empty PayoffQuote.pdf in the app's files directory.
        File saved = new File(home.getFilesDir(), "PayoffQuote.pdf");
        assertTrue(saved.length() > 0);
        // The next started activity is a chooser whose EXTRA_INTENT carries the view intent for
        // the file.
        Intent chooser = shadowOf(home).getNextStartedActivity();
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/pdf", view.getType());
        // The file is shared through a content URI rather than a file URI.
        assertEquals("content", view.getData().getScheme());
    }

    @Test
    public void theQuoteShowingWhenTheScreenTurnsIsAskedForAgain() {
        Activity home = openPayoffQuote();
        tap(home, BklibResourceIds.bklib_request_button);
        HomeViews.waitForDestination(home, BklibResourceIds.payoffGenerateQuoteFragment);
        tap(home, BklibResourceIds.bklib_request_button);
        AppScreens.waitForDialog((FragmentActivity) home, PayoffQuoteSuccessDialog.class);
        // After the recreation every lookup and tap goes through the returned activity, turned,
        // not home.
        Activity turned = Harness.recreate(home);
        tap(turned, BklibResourceIds.bklib_request_button);
        PayoffQuoteSuccessDialog success = AppScreens.waitForDialog((FragmentActivity) turned, PayoffQuoteSuccessDialog.class);
        // The reopened dialog's balance is read from its own dialog view tree.
        Screens.waitForText(success.getDialog().findViewById(BklibResourceIds.bklib_loan_balance), "$300800.91");
    }

    /** From the billing center, opens promise to pay and waits until its amount and dates are shown. */
    static void openPromiseToPay(Activity home) {
        // The promise row is awaited as visible before it is tapped.
        Screens.waitUntil(() -> view(home, BklibResourceIds.bklib_loan_billing_center_promise_layout).getVisibility() == View.VISIBLE, WAIT_MS);
        tap(home, BklibResourceIds.bklib_loan_billing_center_promise_layout);
        HomeViews.waitForDestination(home, BklibResourceIds.promiseToPayFragment);
        waitForText(home, BklibResourceIds.bklib_promise_to_pay_value);
        // the picker shows the first date the servicer offers as the picked one
        RecyclerView dates = view(home, BklibResourceIds.picker).findViewById(BklibResourceIds.bklib_recycler_view);
        // A first row that is shown, has height and is at least partly on screen means the picker
        // has laid out its dates and a date is picked.
        Screens.waitUntilAdvancingClock(() -> dates.isShown() && dates.getChildCount() > 0 && dates.getChildAt(0).getHeight() > 0
                && dates.getChildAt(0).getGlobalVisibleRect(new android.graphics.Rect()), WAIT_MS);
    }

    @Test
    public void promiseToPayRecordsAPromiseForTheTotalPayment() {
        Activity home = openBillingCenter();
        openPromiseToPay(home);
        // The promised amount equals the total payment, 2266.77, formatted with a separator.
        assertEquals("$2,266.77", text(home, BklibResourceIds.bklib_promise_to_pay_value));
        tap(home, BklibResourceIds.bklib_promise_create_button);
        // Creating the promise returns to the billing center, where the success alert is then
        // awaited.
        HomeViews.waitForDestination(home, BklibResourceIds.billingCenterFragment);
        // The log line starts with the amount as sent, 2266.77, followed by " by " and the date.
        Screens.waitUntil(() -> Harness.server().log().stream().anyMatch(l -> l.startsWith("promise to pay 2266.77 by ")), WAIT_MS);
        waitForAlert(home, "Success");
    }

    @Test
    public void aRefusedPromiseSentAgainShowsOneError() {
        Activity home = openBillingCenter();
        for (int i = 0; i < 2; i++) { // the servicer takes two promises and refuses a third
            openPromiseToPay(home);
            tap(home, BklibResourceIds.bklib_promise_create_button);
            HomeViews.waitForDestination(home, BklibResourceIds.billingCenterFragment);
            // Each accepted promise ends with a Success alert, dismissed so it is not found again
            // by later waits.
            AppScreens.tapButton(waitForAlert(home, "Success"), "OK");
        }
        openPromiseToPay(home);
        for (int i = 1; i <= 2; i++) {
            // refused copies i into an effectively final local the lambda can capture.
            long refused = i;
            tap(home, BklibResourceIds.bklib_promise_create_button);
            // The first pass waits for one refused request in the log and the second for two, so
            // each tap produced exactly one refused request before its Error alert is dismissed.
            Screens.waitUntil(() -> Harness.server().log().stream().filter(l -> l.endsWith("promise-to-pay -> 400")).count() == refused, WAIT_MS);
            AppScreens.tapButton(waitForAlert(home, "Error"), "OK");
        }
        // no further alert comes once the answer is handled
        long quietUntil = System.nanoTime() + 2_000_000_000L;
        Screens.waitUntilAdvancingClock(() -> System.nanoTime() > quietUntil, WAIT_MS);
        // alertWithText is called once with no wait: null means no Error alert is showing after
        // both were dismissed.
        assertNull(alertWithText(((FragmentActivity) home).getSupportFragmentManager(), "Error"));
    }

    @Test
    public void promiseToPayWithNoDatesOfferedShowsNoDatePicker() {
        // A promise window of 0 for loan 1001234567, set before sign-in so the promise screen
        // loads with no dates.
        Harness.server().setPromiseWindow("1001234567", 0);
        Activity home = openBillingCenter();
        Screens.waitUntil(() -> view(home, BklibResourceIds.bklib_loan_billing_center_promise_layout).getVisibility() == View.VISIBLE, WAIT_MS);
        tap(home, BklibResourceIds.bklib_loan_billing_center_promise_layout);
        HomeViews.waitForDestination(home, BklibResourceIds.promiseToPayFragment);
        // the servicer's answer is shown: no promises yet, so their header goes away
        Screens.waitUntilAdvancingClock(() -> view(home, BklibResourceIds.bklib_promise_payments_header) != null
                && view(home, BklibResourceIds.bklib_promise_payments_header).getVisibility() == View.GONE, WAIT_MS);
        // with no date to pick there is nothing to promise: the date picker and its button stay hidden
        assertEquals(BklibResourceIds.promiseToPayFragment, HomeViews.nav(home).getCurrentDestination().getId());
        // Both are looked up without a wait, after the header wait has shown the server's answer
        // was applied.
        assertFalse(view(home, BklibResourceIds.picker).isShown());
        assertFalse(view(home, BklibResourceIds.bklib_promise_create_button).isShown());
    }

    /**
     * Opens manage loan and then its info row, returning once the shown email contains an @.
     */
    static Activity openLoanContactInfo() {
        Activity home = openManageLoan();
        Screens.waitUntil(() -> view(home, BklibResourceIds.bklib_loan_management_manage_loan_info_layout).getVisibility() == View.VISIBLE, WAIT_MS);
        tap(home, BklibResourceIds.bklib_loan_management_manage_loan_info_layout);
        HomeViews.waitForDestination(home, BklibResourceIds.manageLoanInformation);
        Screens.waitUntil(() -> text(home, BklibResourceIds.bklib_email_address).contains("@"), WAIT_MS);
        return home;
    }

    @Test
    public void loanContactInfoShowsTheContactAndSavesANewEmail() {
        Activity home = openLoanContactInfo();
        expectText(home, BklibResourceIds.bklib_email_address, "jordan.rivera@mail.example");
        expectText(home, BklibResourceIds.bklib_mailing_address_line_1, "1420 Maple Ridge Dr");
        expectText(home, BklibResourceIds.bklib_mailing_address_city_state_zip, "Columbus, OH 43215");
        // startsWith allows text after the phone digits.
        assertTrue(text(home, BklibResourceIds.bklib_primary_phone_number), text(home, BklibResourceIds.bklib_primary_phone_number).startsWith("6145550127"));

        tap(home, BklibResourceIds.bklib_edit_email);
        HomeViews.waitForDestination(home, BklibResourceIds.manageLoanInformationEditEmailAddress);
        expectText(home, BklibResourceIds.bklib_edit_email, "jordan.rivera@mail.example");
        // An address with nothing after the @ must be refused on the screen with the error text
        // below.
        AppScreens.type((FragmentActivity) home, BklibResourceIds.bklib_edit_email, "jordan.rivera@");
        tap(home, BklibResourceIds.bklib_edit_email_save_button);
        waitForText(home, BklibResourceIds.bklib_edit_email_error_text);
        expectText(home, BklibResourceIds.bklib_edit_email_error_text, "Enter a valid email address.");

        // Typing replaces the invalid address with a valid one before saving again.
        AppScreens.type((FragmentActivity) home, BklibResourceIds.bklib_edit_email, "jordan@new.example");
        tap(home, BklibResourceIds.bklib_edit_email_save_button);
        HomeViews.waitForDestination(home, BklibResourceIds.manageLoanInformation);
        // The server log must hold this exact change line once the app is back on the info screen.
        assertTrue(Harness.server().log().contains("contact details changed (ModifyEmailAddress)"));
        // The info screen must reload and show the new address.
        Screens.waitUntil(() -> "jordan@new.example".equals(text(home, BklibResourceIds.bklib_email_address)), WAIT_MS);
    }

    @Test
    public void disclosuresListTheLoansStateTextsAndOpenThem() {
        Activity home = openManageLoan();
        Screens.waitUntil(() -> view(home, BklibResourceIds.bklib_loan_management_disclosures_layout).getVisibility() == View.VISIBLE, WAIT_MS);
        tap(home, BklibResourceIds.bklib_loan_management_disclosures_layout);
        HomeViews.waitForDestination(home, BklibResourceIds.viewDisclosuresFragment);
        // Both disclosure sections are awaited as visible before their buttons are tapped.
        Screens.waitUntil(() -> view(home, BklibResourceIds.fee_disclosure).getVisibility() == View.VISIBLE
                && view(home, BklibResourceIds.state_disclosure).getVisibility() == View.VISIBLE, WAIT_MS);

        // Each button opens the shared detail screen; the section text is awaited before the exact
        // texts are compared.
        tap(home, BklibResourceIds.fee_disclosure_btn);
        HomeViews.waitForDestination(home, BklibResourceIds.disclosureDetailFragment);
        waitForText(home, BklibResourceIds.bklib_section);
        expectText(home, BklibResourceIds.bklib_title, "Fees in your state");
        expectText(home, BklibResourceIds.bklib_section, "Ohio charges no fee for online payments.");
        // Back to the list before opening the state disclosure.
        back(home, BklibResourceIds.viewDisclosuresFragment);
        tap(home, BklibResourceIds.state_disclosure_btn);
        HomeViews.waitForDestination(home, BklibResourceIds.disclosureDetailFragment);
        waitForText(home, BklibResourceIds.bklib_section);
        expectText(home, BklibResourceIds.bklib_section, "Contact your state regulator with complaints.");
    }

    /** From the dashboard's disaster card, picks the loan with these last four digits. */
    static void chooseDisasterLoan(Activity home, String lastFour) {
        // The dashboard card is looked up on the whole window rather than through view(), and it
        // must be shown and have a click listener before it is tapped.
        Screens.waitUntil(() -> home.getWindow().getDecorView().findViewById(BklibResourceIds.bklib_dashboard_disaster_layout) != null
                && home.getWindow().getDecorView().findViewById(BklibResourceIds.bklib_dashboard_disaster_layout).isShown()
                && home.getWindow().getDecorView().findViewById(BklibResourceIds.bklib_dashboard_disaster_layout).hasOnClickListeners(), WAIT_MS);
        Screens.tap(home.getWindow().getDecorView().findViewById(BklibResourceIds.bklib_dashboard_disaster_layout));
        HomeViews.waitForDestination(home, BklibResourceIds.disasterLoanSelection);
        RecyclerView loans = view(home, BklibResourceIds.loan_list);
        // The selection list must lay out exactly two loans before one is chosen.
        Screens.waitUntil(() -> loans.getChildCount() == 2, WAIT_MS);
        for (int i = 0; i < loans.getChildCount(); i++) {
            TextView item = loans.getChildAt(i).findViewById(BklibResourceIds.item);
            // The first row whose text ends in lastFour is tapped; if none does, the test fails
            // with an AssertionError naming the digits.
            if (item.getText().toString().endsWith(lastFour)) {
                Screens.tap(item);
                return;
            }
        }
        throw new AssertionError("no loan ending " + lastFour + " to choose");
    }

    @Test
    public void disasterAssistanceRoutesALoanWithoutACaseToTheRequest() {
        Activity home = Harness.signIn();
        chooseDisasterLoan(home, "4567");
        // no case yet (404, 32004): the request form
        HomeViews.waitForDestination(home, BklibResourceIds.disasterRequestFragment);
        waitForText(home, BklibResourceIds.bklib_title);
        expectText(home, BklibResourceIds.bklib_title, "Disaster assistance");
        // The reason picker is kept so a reason can be selected later directly on the view.
        ScalingPickerView reasons = view(home, BklibResourceIds.bklib_reason_picker);
        Screens.waitUntil(() -> view(home, BklibResourceIds.bklib_button_action).isEnabled(), WAIT_MS);
        expectText(home, BklibResourceIds.bklib_button_action, "Request assistance");

        // without a reason the request is refused on the screen
        tap(home, BklibResourceIds.bklib_button_action);
        // The alert asking for a reason is dismissed with OK, leaving the form in place.
        AppScreens.tapButton(waitForAlert(home, "Please choose a reason"), "OK");

        // Position 1 is selected directly on the picker view, not by scrolling it.
        reasons.setSelectedPosition(1);
        tap(home, BklibResourceIds.bklib_button_action);
        // The server log must show a Disaster case opened on loan 1001234567.
        Screens.waitUntil(() -> Harness.server().log().contains("loss mitigation case opened on loan 1001234567 (Disaster)"), WAIT_MS);
        // The thank-you alert is dismissed, after which the progress screen becomes current.
        AppScreens.tapButton(waitForAlert(home, "Thank you"), "OK");
        HomeViews.waitForDestination(home, BklibResourceIds.disasterProgressFragment);
    }

    @Test
    public void disasterPlanShowsItsScheduleAndHandlesExtensionAndCancellation() {
        Activity home = Harness.signIn();
        // the servicer has committed a plan for the loan (an earlier request)
        OpenLossmitCaseRequest request = new OpenLossmitCaseRequest();
        request.setAssistanceRequestType("Disaster");
        request.setHardship(new Hardship("Hurricane"));
        List<Resource<?>> opened = new ArrayList<>();
        // Opens the case through the loan repository, the same call path the app uses; any emitted
        // value ends the wait.
        BkLibrary.getLoanRepository().requestLossMitigationCase("401", "1001234567", request).observeForever(opened::add);
        Screens.waitUntil(() -> !opened.isEmpty(), WAIT_MS);

        chooseDisasterLoan(home, "4567");
        HomeViews.waitForDestination(home, BklibResourceIds.disasterDetailFragment);
        waitForText(home, BklibResourceIds.bklib_subtitle);
        expectText(home, BklibResourceIds.bklib_title, "Your assistance plan");
        RecyclerView schedule = view(home, BklibResourceIds.bklib_disaster_detail_container);
        // The plan's schedule lays out three rows.
        Screens.waitUntil(() -> schedule.getChildCount() == 3, WAIT_MS);

        // the plan may be extended
        Screens.waitUntil(() -> "Request a plan extension".contentEquals(((TextView) view(home, BklibResourceIds.bklib_button_action)).getText()), WAIT_MS);
        tap(home, BklibResourceIds.bklib_button_action);
        // The confirmation alert's Request extension button sends the extension, logged as an
        // Extension case.
        AppScreens.tapButton(waitForAlert(home, "Request extension"), "Request extension");
        Screens.waitUntil(() -> Harness.server().log().contains("loss mitigation case opened on loan 1001234567 (Extension)"), WAIT_MS);

        // or the extension request cancelled, with a reason
        AppScreens.tapButton(waitForAlert(home, "Thank you"), "OK");
        // The action button is awaited with the same label again after the thank-you alert is
        // dismissed.
        Screens.waitUntil(() -> "Request a plan extension".contentEquals(((TextView) view(home, BklibResourceIds.bklib_button_action)).getText()), WAIT_MS);
        tap(home, BklibResourceIds.bklib_button_action);
        // Cancel on the same confirmation leads to the cancellation reasons screen rather than
        // sending anything.
        AppScreens.tapButton(waitForAlert(home, "Request extension"), "Cancel");
        HomeViews.waitForDestination(home, BklibResourceIds.disasterExtCancellationReasonsFragment);
        ScalingPickerView reasons = view(home, BklibResourceIds.bklib_reason_picker);
        RecyclerView reasonList = reasons.findViewById(BklibResourceIds.bklib_recycler_view);
        // The adapter count, not the laid-out rows, must be three reasons before one is picked.
        Screens.waitUntil(() -> reasonList.getAdapter() != null && reasonList.getAdapter().getItemCount() == 3, WAIT_MS);
        reasons.setSelectedPosition(1);
        tap(home, BklibResourceIds.bklib_button_save);
        // Saving a reason is logged as an ExtensionCancelRequest case, after which the detail
        // screen is current again.
        Screens.waitUntil(() -> Harness.server().log().contains("loss mitigation case opened on loan 1001234567 (ExtensionCancelRequest)"), WAIT_MS);
        HomeViews.waitForDestination(home, BklibResourceIds.disasterDetailFragment);
    }
}
