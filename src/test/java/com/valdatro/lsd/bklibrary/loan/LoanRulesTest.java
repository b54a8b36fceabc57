/*
 * Robolectric tests that drive the loan screens and their view models, checking that bad input
 * raises the right field errors without any request reaching the server, and that the payment tabs
 * and sort drawer list the right rows. Screen tests start from LoanJobsTest helpers, then tap or
 * type and poll with Screens.waitUntilAdvancingClock until a condition holds, bounded by WAIT_MS.
 * View-model tests sign in, call the validate or save method directly and read the LiveData error
 * values. Server effects are judged from lines in Harness.server().log(). The two payment tests
 * share openAllPaymentsWithAScheduledOne and the row-reading helpers at the end.
 */
package com.valdatro.lsd.bklibrary.loan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ralravia.lsd.testing.AppScreens;
import com.ralravia.lsd.testing.Harness;
import com.ralravia.lsd.testing.Screens;
import com.valdatro.lsd.bklibrary.BklibResourceIds;
import com.valdatro.lsd.bklibrary.home.HomeViews;
import com.valdatro.lsd.bklibrary.loan.manageLoanInformation.ManageLoanInformationEditAddressViewModel;
import com.valdatro.lsd.bklibrary.loan.manageLoanInformation.ManageLoanInformationEditPhoneViewModel;
import com.valdatro.lsd.bklibrary.loan.manageLoanInformation.validation.DateValidationError;
import com.valdatro.lsd.bklibrary.loan.manageLoanInformation.validation.PhoneValidationError;
import com.valdatro.lsd.bklibrary.loan.manageLoanInformation.validation.RequiredCheckError;
import com.valdatro.lsd.bklibrary.loan.manageLoanInformation.validation.RequiredSelectionError;
import com.valdatro.lsd.bklibrary.loan.scheduleCallback.ScheduleCallbackViewModel2;
import com.valdatro.lsd.bklibrary.model.closed.user.UserLoanContactInfoResponse;
import com.valdatro.lsd.bklibrary.util.BklibDate;

import org.junit.Rule;
import org.junit.rules.TestRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The field checks, tabs and server answers the loan screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class LoanRulesTest {

    /**
     * JUnit applies this harness-supplied rule around every test in the class.
     */
    @Rule
    public final TestRule screens = Harness.closingScreens();

    /**
     * Shares the wait bound with LoanJobsTest so both suites give the screens the same time.
     */
    static final long WAIT_MS = LoanJobsTest.WAIT_MS;

    private static String text(Activity home, int id) {
        // Delegates so text is read from a view the same way the shared loan tests read it.
        return LoanJobsTest.text(home, id);
    }

    private static void type(Activity home, int id, String value) {
        // The cast throws ClassCastException if the opened home activity is not a
        // FragmentActivity.
        AppScreens.type((FragmentActivity) home, id, value);
    }

    @Test
    public void mailingAddressEditChecksEachFieldBeforeSaving() {
        Activity home = LoanJobsTest.openLoanContactInfo();
        Screens.waitUntilAdvancingClock(() -> LoanJobsTest.view(home, BklibResourceIds.bklib_edit_mailing_address_button).getVisibility() == View.VISIBLE, WAIT_MS);
        LoanJobsTest.tap(home, BklibResourceIds.bklib_edit_mailing_address_button);
        HomeViews.waitForDestination(home, BklibResourceIds.manageLoanInformationEditAddress);
        // Waiting for the loaded street line means the form is filled before the fields are
        // overwritten, so the typed values replace the loaded ones and not the other way round.
        Screens.waitUntilAdvancingClock(() -> "1420 Maple Ridge Dr".equals(text(home, BklibResourceIds.bklib_edit_address_line_1)), WAIT_MS);

        // required fields left empty, and a postal code that is too short
        type(home, BklibResourceIds.bklib_edit_address_line_1, "");
        type(home, BklibResourceIds.bklib_edit_address_city, "");
        // "4321" has 4 characters, one short of the 5 the error asks for.
        type(home, BklibResourceIds.bklib_edit_address_postal_code, "4321");
        LoanJobsTest.tap(home, BklibResourceIds.bklib_save_address_button);
        LoanJobsTest.expectText(home, BklibResourceIds.bklib_edit_address_line_1_error, "Enter a street address.");
        LoanJobsTest.expectText(home, BklibResourceIds.bklib_edit_address_city_error, "Enter a city.");
        LoanJobsTest.expectText(home, BklibResourceIds.bklib_edit_address_postal_code_error, "The postal code must have at least 5 characters.");

        // lines over their length limits (30 for address lines, 21 for the city)
        type(home, BklibResourceIds.bklib_edit_address_line_1, "1420 Maple Ridge Drive Northwest");
        type(home, BklibResourceIds.bklib_edit_address_line_2, "Building C, Apartment 12, Rear Entrance");
        type(home, BklibResourceIds.bklib_edit_address_city, "Columbus Heights Village");
        // "43215" has exactly 5 characters, so the postal error must stay hidden this time.
        type(home, BklibResourceIds.bklib_edit_address_postal_code, "43215");
        LoanJobsTest.tap(home, BklibResourceIds.bklib_save_address_button);
        LoanJobsTest.expectText(home, BklibResourceIds.bklib_edit_address_line_1_error, "The street address can be at most 30 characters.");
        LoanJobsTest.expectText(home, BklibResourceIds.bklib_edit_address_line_2_error, "Address line 2 can be at most 30 characters.");
        LoanJobsTest.expectText(home, BklibResourceIds.bklib_edit_address_city_error, "The city can be at most 21 characters.");
        assertTrue(LoanJobsTest.view(home, BklibResourceIds.bklib_edit_address_postal_code_error).getVisibility() != View.VISIBLE);
        // No save request may reach the server while any field fails its check.
        assertTrue(Harness.server().log().stream().noneMatch(l -> l.startsWith("contact details changed")));

        // a valid address is saved and shown
        type(home, BklibResourceIds.bklib_edit_address_line_1, "88 Harbor Point Rd");
        type(home, BklibResourceIds.bklib_edit_address_line_2, "");
        type(home, BklibResourceIds.bklib_edit_address_city, "Dublin");
        type(home, BklibResourceIds.bklib_edit_address_postal_code, "43017");
        LoanJobsTest.tap(home, BklibResourceIds.bklib_save_address_button);
        // Returning to the contact info screen is what shows the save went through.
        HomeViews.waitForDestination(home, BklibResourceIds.manageLoanInformation);
        assertTrue(Harness.server().log().contains("contact details changed (ModifyAddress)"));
        Screens.waitUntilAdvancingClock(() -> "88 Harbor Point Rd".equals(text(home, BklibResourceIds.bklib_mailing_address_line_1)), WAIT_MS);
        // The state part "OH" comes from the state field, which this test never types into.
        LoanJobsTest.expectText(home, BklibResourceIds.bklib_mailing_address_city_state_zip, "Dublin, OH 43017");
    }

    @Test
    public void seasonalAddressDatesMustLieAheadAndInOrder() {
        // No screen is opened; the view model is created after sign-in and validated directly.
        Harness.signIn();
        ManageLoanInformationEditAddressViewModel viewModel = new ManageLoanInformationEditAddressViewModel();
        // Dates are taken relative to today so the cases keep their meaning whenever the test
        // runs.
        BklibDate lastMonth = BklibDate.today().addMonths(-1);
        BklibDate nextMonth = BklibDate.today().addMonths(1);
        BklibDate inTwoMonths = BklibDate.today().addMonths(2);

        // Start last month and end next month are in order, so only the start gets an error, for
        // lying in the past.
        viewModel.validateSeasonalAddress("9 Gulf Shore Blvd", null, null, "Naples", "FL", false, lastMonth, nextMonth, "34102");
        assertEquals(DateValidationError.DateInPast, viewModel.getStartDateError().getValue());
        assertNull(viewModel.getEndDateError().getValue());

        // Errors stay in the LiveData between calls; without clearing, the start error above would
        // make the next assertNull fail.
        viewModel.clearErrors();
        // Start two months ahead and end one month ahead are both in the future, so the only error
        // is the end preceding the start.
        viewModel.validateSeasonalAddress("9 Gulf Shore Blvd", null, null, "Naples", "FL", false, inTwoMonths, nextMonth, "34102");
        assertNull(viewModel.getStartDateError().getValue());
        assertEquals(DateValidationError.InvalidDateCombo, viewModel.getEndDateError().getValue());

        viewModel.clearErrors();
        // A missing start date is reported as Blank rather than as a date or order problem.
        viewModel.validateSeasonalAddress("9 Gulf Shore Blvd", null, null, "Naples", "FL", false, null, nextMonth, "34102");
        assertEquals(DateValidationError.Blank, viewModel.getStartDateError().getValue());
    }

    @Test
    public void phoneEditNeedsAValidNumberAUseAndAType() {
        Harness.signIn();
        ManageLoanInformationEditPhoneViewModel viewModel = new ManageLoanInformationEditPhoneViewModel();
        UserLoanContactInfoResponse contact = new UserLoanContactInfoResponse();

        // Each call breaks one field at a time, and the error is polled rather than read at once,
        // so it may be posted after savePhone returns.
        viewModel.savePhone("", "Primary", "Cell", false, contact, null);
        Screens.waitUntilAdvancingClock(() -> viewModel.getPhoneNumberError().getValue() == PhoneValidationError.Blank, WAIT_MS);
        // "61455" has 5 digits and is Invalid, while the 10-digit "6145550199" used next passes
        // the number check.
        viewModel.savePhone("61455", "Primary", "Cell", false, contact, null);
        Screens.waitUntilAdvancingClock(() -> viewModel.getPhoneNumberError().getValue() == PhoneValidationError.Invalid, WAIT_MS);
        // With a valid number, a null usage is the next failure.
        viewModel.savePhone("6145550199", null, "Cell", false, contact, null);
        Screens.waitUntilAdvancingClock(() -> viewModel.getUsageTypeError().getValue() == RequiredSelectionError.Blank, WAIT_MS);
        // An empty telephone type fails its own required check.
        viewModel.savePhone("6145550199", "Secondary", "", false, contact, null);
        Screens.waitUntilAdvancingClock(() -> viewModel.getTelephoneTypeError().getValue() == RequiredCheckError.Blank, WAIT_MS);
        assertTrue(Harness.server().log().stream().noneMatch(l -> l.startsWith("contact details changed")));
    }

    @Test
    public void callbackRequestNeedsNameTimeReasonAndAFullNumber() {
        Harness.signIn();
        ScheduleCallbackViewModel2 viewModel = new ScheduleCallbackViewModel2();
        // The no-op observer keeps the message LiveData active so getValue returns the latest
        // message; it is never removed.
        viewModel.getErrorMessage().observeForever(message -> { });

        // Each call changes one argument from a valid set, in the order name, date, reason, phone,
        // phone length, and the message names that one field.
        viewModel.scheduleCallback("401", "1001234567", "", "2030-01-02", "09:00", "General", null, null, "6145550127", "AC-1");
        assertEquals("Please enter your full name", viewModel.getErrorMessage().getValue());
        viewModel.scheduleCallback("401", "1001234567", "Jordan Rivera", null, "09:00", "General", null, null, "6145550127", "AC-1");
        assertEquals("Please select a Callback Date and Time", viewModel.getErrorMessage().getValue());
        viewModel.scheduleCallback("401", "1001234567", "Jordan Rivera", "2030-01-02", "09:00", "", null, null, "6145550127", "AC-1");
        assertEquals("Please select a Contact Reason", viewModel.getErrorMessage().getValue());
        viewModel.scheduleCallback("401", "1001234567", "Jordan Rivera", "2030-01-02", "09:00", "General", null, null, "", "AC-1");
        assertEquals("Please include a callback phone number", viewModel.getErrorMessage().getValue());
        // "614555012" has 9 digits and is rejected; the 10-digit "6145550127" in the other calls
        // is accepted.
        viewModel.scheduleCallback("401", "1001234567", "Jordan Rivera", "2030-01-02", "09:00", "General", null, null, "614555012", "AC-1");
        assertEquals("Your callback number must be more than 9 digits", viewModel.getErrorMessage().getValue());
        // No callback was booked by any of the failed attempts.
        assertTrue(Harness.server().log().stream().noneMatch(l -> l.contains(" scheduled for ")));
    }

    @Test
    public void paymentTabsSplitScheduledFromPostedPayments() {
        Activity home = openAllPaymentsWithAScheduledOne();
        ViewPager pager = LoanJobsTest.view(home, BklibResourceIds.bklib_view_pager);
        // The title is read only after the adapter holds all 6 pages, since index 2 does not exist
        // before that.
        Screens.waitUntilAdvancingClock(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 6, WAIT_MS);
        assertEquals("Scheduled", pager.getAdapter().getPageTitle(2).toString());

        // all payments: the scheduled one and the posted ones
        Screens.waitUntilAdvancingClock(() -> shownRows(home) > 1 && rowTypes(home).contains(SCHEDULED), WAIT_MS);

        // mortgage payments leave the scheduled one out
        pager.setCurrentItem(1, false);
        Screens.waitUntilAdvancingClock(() -> shownRows(home) > 0 && !rowTypes(home).contains(SCHEDULED), WAIT_MS);

        // scheduled payments hold only it
        pager.setCurrentItem(2, false);
        Screens.waitUntilAdvancingClock(() -> shownRows(home) == 1, WAIT_MS);
        // The one row on the scheduled page carries the amount checked here.
        assertEquals("$2,266.77", ((TextView) firstRow(home).findViewById(BklibResourceIds.bklib_payment_amount)).getText().toString());
    }

    @Test
    public void sortDrawerOrdersByDateAndFiltersByStatus() {
        Activity home = openAllPaymentsWithAScheduledOne();

        // newest first: the payment scheduled ahead leads the posted ones
        Screens.waitUntilAdvancingClock(() -> shownRows(home) > 1 && SCHEDULED.equals(rowTypes(home).get(0)), WAIT_MS);

        androidx.appcompat.widget.Toolbar toolbar = LoanJobsTest.view(home, BklibResourceIds.bklib_toolbar);
        // The sort drawer is opened through the toolbar menu item, as a tap on it would.
        toolbar.getMenu().performIdentifierAction(BklibResourceIds.bklib_action_sort_menu, 0);
        androidx.drawerlayout.widget.DrawerLayout drawer = LoanJobsTest.view(home, BklibResourceIds.bklib_drawer_layout);
        // no frames are drawn here, so the slide is stepped as a drawn frame would
        Screens.waitUntilAdvancingClock(() -> {
            drawer.computeScroll();
            return drawer.isDrawerOpen(android.view.Gravity.END);
        }, WAIT_MS);

        // Oldest first moves a posted payment to the top.
        Screens.tap(sortRow(home, "Oldest first"));
        Screens.waitUntilAdvancingClock(() -> shownRows(home) > 1 && !SCHEDULED.equals(rowTypes(home).get(0)), WAIT_MS);

        // with on-time and late payments filtered out, only the pending one stays
        Screens.tap(sortRow(home, "On time").findViewById(BklibResourceIds.bklib_sort_option_switch));
        Screens.tap(sortRow(home, "Late payments").findViewById(BklibResourceIds.bklib_sort_option_switch));
        Screens.waitUntilAdvancingClock(() -> shownRows(home) == 1, WAIT_MS);
        assertEquals(SCHEDULED, rowTypes(home).get(0));
    }

    /** The row of the sort drawer whose option reads {@code title}. */
    private static View sortRow(Activity home, String title) {
        // Relies on the drawer content's first child being the options list and each row's first
        // child being its title.
        RecyclerView options = (RecyclerView) ((android.view.ViewGroup) LoanJobsTest.view(home, BklibResourceIds.bklib_drawer_content)).getChildAt(0);
        // Only rows currently laid out are searched, so an option scrolled off screen is not
        // found.
        for (int i = 0; i < options.getChildCount(); i++) {
            View row = options.getChildAt(i);
            if (title.contentEquals(((TextView) ((android.view.ViewGroup) row).getChildAt(0)).getText())) {
                return row;
            }
        }
        // Fails the test with the missing title rather than returning null.
        throw new AssertionError("no sort option " + title);
    }

    /** Schedules a payment once the loan's payment card has loaded, as from the pay screen, then opens all payments. */
    private static Activity openAllPaymentsWithAScheduledOne() {
        Activity home = LoanJobsTest.openLoanDetails();
        // the payment card has loaded its payments before one is scheduled, as on the pay screen
        Screens.waitUntilAdvancingClock(() -> ((RecyclerView) LoanJobsTest.view(home, BklibResourceIds.bklib_payments_container)).getChildCount() > 0, WAIT_MS);
        LoanJobsTest.schedulePayment();
        // The view-all link is tapped only once shown, after the scheduled payment has settled.
        Screens.waitUntilAdvancingClock(() -> LoanJobsTest.view(home, BklibResourceIds.bklib_loan_payment_view_all).isShown(), WAIT_MS);
        LoanJobsTest.tap(home, BklibResourceIds.bklib_loan_payment_view_all);
        HomeViews.waitForDestination(home, BklibResourceIds.loanAllPaymentsFragment);
        return home;
    }

    /**
     * The payment type text a scheduled row shows.
     */
    private static final String SCHEDULED = "Scheduled Payment";

    /** The payment types of the rows on the shown page. */
    private static java.util.List<String> rowTypes(Activity home) {
        java.util.List<String> types = new java.util.ArrayList<>();
        RecyclerView list = LoanJobsTest.shownPaymentList(home);
        // Reads only laid-out rows and returns an empty list when no payment list is shown;
        // callers test shownRows first, so get(0) is not reached on an empty list.
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            types.add(((TextView) list.getChildAt(i).findViewById(BklibResourceIds.bklib_payment_type)).getText().toString());
        }
        return types;
    }

    private static int shownRows(Activity home) {
        RecyclerView list = LoanJobsTest.shownPaymentList(home);
        // Counts adapter items, not laid-out rows, and gives -1 while no list or adapter exists,
        // so checks such as "> 0" and "== 1" keep waiting until one loads.
        return list == null || list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    private static View firstRow(Activity home) {
        // Not null-checked; called only after shownRows has found exactly one row.
        return LoanJobsTest.shownPaymentList(home).getChildAt(0);
    }

}
