package com.valdatro.lsd.bklibrary.loan;

import static org.junit.Assert.assertEquals;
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
import com.valdatro.lsd.bklibrary.model.closed.payment.Payment;
import com.valdatro.lsd.bklibrary.repository.open.Resource;
import com.valdatro.lsd.bklibrary.views.PickerDialogFragment;

import androidx.lifecycle.LiveData;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import com.ralravia.lsd.testing.Harness;
import com.valdatro.lsd.bklibrary.BklibResourceIds;
import com.valdatro.lsd.bklibrary.home.HomeViews;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowView;

/** The loan screens' jobs, driven from the dashboard as the seeded borrower. */
@RunWith(RobolectricTestRunner.class)
public class LoanJobsTest {

    static final long WAIT_MS = 20_000;

    /** Signs in and opens the loan hub of the loan ending 4567 from its dashboard card. */
    static Activity openLoanHub() {
        return openLoanHub("4567");
    }

    /** Signs in and opens the loan hub of the loan with these last four digits from its card. */
    static Activity openLoanHub(String lastFour) {
        Activity home = Harness.signIn();
        TextView title = HomeViews.waitForText(home, "Loan ending " + lastFour);
        View view = ((View) title.getParent()).findViewById(BklibResourceIds.bklib_view_button);
        ShadowView.clickOn(view);
        HomeViews.waitForDestination(home, BklibResourceIds.loanLandingFragment);
        return home;
    }

    static <V extends View> V view(Activity activity, int id) {
        return activity.getWindow().getDecorView().findViewById(id);
    }

    static void tap(Activity activity, int id) {
        ShadowView.clickOn(view(activity, id));
        Screens.waitUntil(() -> true, WAIT_MS);
    }

    @Test
    public void loanHubShowsTheLoanAndLeadsToItsThreeSections() {
        Activity home = openLoanHub();
        TextView number = view(home, BklibResourceIds.bklib_loan_landing_number);
        Screens.waitUntil(() -> number.getText().length() > 0, WAIT_MS);
        assertEquals("Loan ending 4567", number.getText().toString());

        tap(home, BklibResourceIds.bklib_loan_landing_billing_button);
        HomeViews.waitForDestination(home, BklibResourceIds.billingCenterFragment);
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
        return openLoanDetails("4567");
    }

    static Activity openLoanDetails(String lastFour) {
        Activity home = openLoanHub(lastFour);
        tap(home, BklibResourceIds.bklib_more_click_target);
        HomeViews.waitForDestination(home, BklibResourceIds.loanFragment);
        return home;
    }

    static String text(Activity activity, int id) {
        return ((TextView) view(activity, id)).getText().toString();
    }

    static void waitForText(Activity activity, int id) {
        Screens.waitUntil(() -> view(activity, id) != null && text(activity, id).length() > 0, WAIT_MS);
    }

    @Test
    public void loanDetailsShowsTheSectionsTheLoanHas() throws Exception {
        Activity home = openLoanDetails();
        Screens.waitUntil(() -> view(home, BklibResourceIds.bklib_loan_pmi).getVisibility() == View.VISIBLE
                && view(home, BklibResourceIds.bklib_loan_taxes).getVisibility() == View.VISIBLE
                && view(home, BklibResourceIds.bklib_loan_amortization).getVisibility() == View.VISIBLE, WAIT_MS);
        Screens.capture(home, "loan-details");
        assertEquals(View.VISIBLE, view(home, BklibResourceIds.bklib_loan_overview).getVisibility());
        assertEquals(View.VISIBLE, view(home, BklibResourceIds.bklib_loan_payments).getVisibility());
        // a mortgage has no line of credit section
        assertEquals(View.GONE, view(home, BklibResourceIds.bklib_loan_home_equity).getVisibility());
    }

    @Test
    public void loanOverviewShowsTypeRateAndLastYearsFigures() {
        Activity home = openLoanDetails();
        waitForText(home, BklibResourceIds.bklib_loan_overview_prior_loan_balance);
        View overview = view(home, BklibResourceIds.bklib_loan_overview);
        assertEquals("Conventional, 30 years", ((TextView) overview.findViewById(BklibResourceIds.bklib_title)).getText().toString());
        assertEquals("Interest rate 4.250%", ((TextView) overview.findViewById(BklibResourceIds.bklib_subtitle)).getText().toString());
        assertEquals("Principal paid last year $6,421.79", text(home, BklibResourceIds.bklib_loan_overview_prior_loan_balance));
        assertEquals("Interest paid last year $13,197.82", text(home, BklibResourceIds.bklib_loan_overview_prior_year_prepaid_interest));
    }

    @Test
    public void amortizationCardAndScheduleTable() {
        Activity home = openLoanDetails();
        Screens.waitUntil(() -> view(home, BklibResourceIds.bklib_loan_amortization).getVisibility() == View.VISIBLE, WAIT_MS);
        tap(home, BklibResourceIds.bklib_details);
        HomeViews.waitForDestination(home, BklibResourceIds.amortizationDetailsFragment);
        RecyclerView list = view(home, BklibResourceIds.bklib_list);
        Screens.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 12, WAIT_MS);
    }

    @Test
    public void taxesAndInsuranceShowEscrowAndPayeeDetails() {
        Activity home = openLoanDetails();
        waitForText(home, BklibResourceIds.bklib_loan_taxes_escrow_balance);
        assertTrue(text(home, BklibResourceIds.bklib_loan_taxes_escrow_balance), text(home, BklibResourceIds.bklib_loan_taxes_escrow_balance).contains("$2,486.20"));
        RecyclerView taxes = view(home, BklibResourceIds.bklib_tax_content);
        Screens.waitUntil(() -> taxes.getChildCount() > 0, WAIT_MS);
        ShadowView.clickOn(taxes.getChildAt(0));
        HomeViews.waitForDestination(home, BklibResourceIds.taxesAndInsuranceDetailsFragment);
        waitForText(home, BklibResourceIds.bklib_tax_payee_value);
        assertEquals("Franklin County Treasurer", text(home, BklibResourceIds.bklib_tax_payee_value));
    }

    @Test
    public void pmiCardAndRequestToRemovePmi() {
        Activity home = openLoanDetails();
        waitForText(home, BklibResourceIds.bklib_monthly_pmi_amount);
        assertTrue(text(home, BklibResourceIds.bklib_monthly_pmi_amount), text(home, BklibResourceIds.bklib_monthly_pmi_amount).contains("$118.67"));
        tap(home, BklibResourceIds.bklib_loan_pmi_request_remove_pmi);
        HomeViews.waitForDestination(home, BklibResourceIds.requestRemovePmiFragment);
        Screens.waitUntil(() -> view(home, BklibResourceIds.bklib_remove_pmi_button).isEnabled(), WAIT_MS);
        tap(home, BklibResourceIds.bklib_remove_pmi_button);
        Screens.waitUntil(() -> Harness.server().log().stream().anyMatch(l -> l.contains("remove-pmi")), WAIT_MS);
    }

    static Activity openBillingCenter() {
        Activity home = openLoanHub();
        tap(home, BklibResourceIds.bklib_loan_landing_billing_button);
        HomeViews.waitForDestination(home, BklibResourceIds.billingCenterFragment);
        return home;
    }

    static Activity openManageLoan() {
        Activity home = openLoanHub();
        tap(home, BklibResourceIds.bklib_loan_landing_manage_loan_button);
        HomeViews.waitForDestination(home, BklibResourceIds.manageLoanFragment);
        return home;
    }

    static void back(Activity home, int destination) {
        HomeViews.nav(home).navigateUp();
        HomeViews.waitForDestination(home, destination);
    }

    static String optionTitle(Activity activity, int row) {
        return ((TextView) view(activity, row).findViewById(BklibResourceIds.bklib_list_option_title)).getText().toString();
    }

    @Test
    public void billingCenterOffersItsOptionsAndOpensThem() {
        Activity home = openBillingCenter();
        Screens.waitUntil(() -> view(home, BklibResourceIds.bklib_loan_billing_center_pay_loan_layout).getVisibility() == View.VISIBLE
                && view(home, BklibResourceIds.bklib_loan_billing_center_promise_layout).getVisibility() == View.VISIBLE, WAIT_MS);
        assertEquals("Pay my bill", optionTitle(home, BklibResourceIds.bklib_loan_billing_center_pay_bill_layout));
        assertEquals(View.VISIBLE, view(home, BklibResourceIds.bklib_loan_billing_center_scheduler_layout).getVisibility());
        assertEquals(View.VISIBLE, view(home, BklibResourceIds.bklib_loan_billing_center_cant_pay_layout).getVisibility());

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
    public void homeEquityLineShowsItsOverviewSegmentsAndCoverage() {
        Activity home = openLoanDetails("4575");
        Screens.waitUntil(() -> view(home, BklibResourceIds.bklib_loan_home_equity).getVisibility() == View.VISIBLE, WAIT_MS);
        waitForText(home, BklibResourceIds.bklib_loan_home_equity_credit_amount);
        assertTrue(text(home, BklibResourceIds.bklib_loan_home_equity_credit_amount), text(home, BklibResourceIds.bklib_loan_home_equity_credit_amount).contains("$50,000"));
        Screens.waitUntil(() -> view(home, BklibResourceIds.bklib_loan_home_segment_button).getVisibility() == View.VISIBLE, WAIT_MS);
        tap(home, BklibResourceIds.bklib_loan_home_segment_button);
        HomeViews.waitForDestination(home, BklibResourceIds.homeEquityLineOfCreditFragment);
        assertTrue(HomeViews.waitForText(home, "Segment 1") != null);
        back(home, BklibResourceIds.loanFragment);
        Screens.waitUntil(() -> view(home, BklibResourceIds.bklib_loan_home_equity_optional_coverage_button).getVisibility() == View.VISIBLE, WAIT_MS);
        tap(home, BklibResourceIds.bklib_loan_home_equity_optional_coverage_button);
        HomeViews.waitForDestination(home, BklibResourceIds.homeEquityOptionalCoverageFragment);
        RecyclerView policies = view(home, BklibResourceIds.bklib_optional_coverage_recyclerview);
        Screens.waitUntil(() -> policies.getChildCount() > 0, WAIT_MS);
    }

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
        waitForText(home, BklibResourceIds.bklib_name);
        assertEquals("Loss Mitigation Team", text(home, BklibResourceIds.bklib_name));
        assertEquals("8005550188", text(home, BklibResourceIds.bklib_phone));
        assertEquals("homeowner.help@servicer.example", text(home, BklibResourceIds.bklib_email));
        assertEquals("Extension 4", text(home, BklibResourceIds.bklib_extension));
        // no callback is booked yet, so the screen offers to schedule one
        Screens.waitUntil(() -> view(home, BklibResourceIds.bklib_schedule_callback_button).getVisibility() == View.VISIBLE, WAIT_MS);
    }

    /** Opens the picker of the call time field and takes its first time. */
    static void pickFirstTime(Activity home) {
        tap(home, BklibResourceIds.bklib_schedule_callback_date_time_field);
        PickerDialogFragment picker = AppScreens.waitForDialog((FragmentActivity) home, PickerDialogFragment.class);
        ShadowView.clickOn(picker.getDialog().findViewById(BklibResourceIds.buttonOk));
        Screens.waitUntil(() -> text(home, BklibResourceIds.bklib_schedule_callback_date_time_field).contains(" at "), WAIT_MS);
    }

    @Test
    public void scheduleEditAndCancelACallback() {
        Activity home = openLossMitContact();
        Screens.waitUntil(() -> view(home, BklibResourceIds.bklib_schedule_callback_button).getVisibility() == View.VISIBLE, WAIT_MS);
        tap(home, BklibResourceIds.bklib_schedule_callback_button);
        HomeViews.waitForDestination(home, BklibResourceIds.scheduleCallbackFragment);
        waitForText(home, BklibResourceIds.bklib_schedule_callback_name_value);
        waitForText(home, BklibResourceIds.bklib_schedule_callback_phone_number);
        pickFirstTime(home);
        AppScreens.type((FragmentActivity) home, BklibResourceIds.bklib_schedule_callback_message_field, "About my payment");
        tap(home, BklibResourceIds.bklib_schedule_callback_save_button);
        HomeViews.waitForDestination(home, BklibResourceIds.scheduleCallbackCompleteFragment);
        waitForText(home, BklibResourceIds.bklib_schedule_callback_name_label);
        assertTrue(text(home, BklibResourceIds.bklib_schedule_callback_name_label),
                text(home, BklibResourceIds.bklib_schedule_callback_name_label).startsWith("We will call you on"));
        assertTrue(Harness.server().log().stream().anyMatch(l -> l.contains(" scheduled for ")));

        // edit: the form comes back filled in with the booked call, and saving moves it
        tap(home, BklibResourceIds.bklib_schedule_callback_complete_edit_button);
        HomeViews.waitForDestination(home, BklibResourceIds.scheduleCallbackFragment);
        assertEquals("Edit your call", ((androidx.appcompat.widget.Toolbar) view(home, BklibResourceIds.bklib_toolbar)).getTitle().toString());
        assertEquals("About my payment", text(home, BklibResourceIds.bklib_schedule_callback_message_field));
        pickFirstTime(home);
        tap(home, BklibResourceIds.bklib_schedule_callback_save_button);
        HomeViews.waitForDestination(home, BklibResourceIds.scheduleCallbackCompleteFragment);
        assertTrue(Harness.server().log().stream().anyMatch(l -> l.contains(" moved to ")));

        // cancel from the edit form
        tap(home, BklibResourceIds.bklib_schedule_callback_complete_edit_button);
        HomeViews.waitForDestination(home, BklibResourceIds.scheduleCallbackFragment);
        Screens.waitUntil(() -> view(home, BklibResourceIds.bklib_schedule_callback_cancel_button).getVisibility() == View.VISIBLE, WAIT_MS);
        tap(home, BklibResourceIds.bklib_schedule_callback_cancel_button);
        Screens.waitUntil(() -> Harness.server().log().stream().anyMatch(l -> l.endsWith(" cancelled")), WAIT_MS);
        HomeViews.waitForDestination(home, BklibResourceIds.lossMitContactFragment);
    }

    /** Schedules a payment of the loan ending 4567 a week ahead, as the pay screens would. */
    static String schedulePayment() {
        LocalDate date = LocalDate.now().plusDays(7);
        while (date.getDayOfWeek() == DayOfWeek.SATURDAY || date.getDayOfWeek() == DayOfWeek.SUNDAY) {
            date = date.plusDays(1);
        }
        Payment payment = new Payment();
        payment.setAccountIdentifier("ACC-1001");
        payment.setEffectiveDate(date.toString());
        payment.setPaymentsCount(1);
        payment.setPaymentAmount(2266.77);
        payment.setSubmittedTotalPaymentAmount(2266.77);
        LiveData<? extends Resource<?>> result = BkLibrary.getLoanRepository().makePayment("401", "1001234567", payment);
        List<Resource<?>> seen = new ArrayList<>();
        result.observeForever(r -> seen.add(r));
        Screens.waitUntil(() -> !seen.isEmpty() && seen.get(seen.size() - 1).getStatus() == 0, WAIT_MS);
        return date.toString();
    }

    /** The payment list of the page the pager shows. */
    static RecyclerView shownPaymentList(Activity home) {
        List<View> lists = new ArrayList<>();
        collect(home.getWindow().getDecorView(), BklibResourceIds.bklib_loan_payments_recyclerview, lists);
        for (View v : lists) {
            if (v.isShown() && v.getGlobalVisibleRect(new android.graphics.Rect())) {
                return (RecyclerView) v;
            }
        }
        return null;
    }

    /** Waits until a shown alert dialog's text contains {@code text}, and returns it. */
    static AlertDialogFragment waitForAlert(Activity home, String text) {
        AlertDialogFragment[] found = new AlertDialogFragment[1];
        Screens.waitUntilAdvancingClock(() -> (found[0] = alertWithText(((FragmentActivity) home).getSupportFragmentManager(), text)) != null, WAIT_MS);
        return found[0];
    }

    private static AlertDialogFragment alertWithText(androidx.fragment.app.FragmentManager manager, String text) {
        for (androidx.fragment.app.Fragment f : manager.getFragments()) {
            if (f instanceof AlertDialogFragment && ((AlertDialogFragment) f).getDialog() != null
                    && ((AlertDialogFragment) f).getDialog().isShowing() && AppScreens.text((AlertDialogFragment) f).contains(text)) {
                return (AlertDialogFragment) f;
            }
            if (f.isAdded()) {
                AlertDialogFragment child = alertWithText(f.getChildFragmentManager(), text);
                if (child != null) {
                    return child;
                }
            }
        }
        return null;
    }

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
        String date = schedulePayment();
        tap(home, BklibResourceIds.bklib_loan_billing_center_scheduler_layout);
        HomeViews.waitForDestination(home, BklibResourceIds.loanAllPaymentsFragment);
        // the scheduler opens on the scheduled payments tab
        Screens.waitUntil(() -> shownPaymentList(home) != null && shownPaymentList(home).getChildCount() == 1, WAIT_MS);
        View row = shownPaymentList(home).getChildAt(0);
        assertEquals("$2,266.77", ((TextView) row.findViewById(BklibResourceIds.bklib_payment_amount)).getText().toString());

        ShadowView.clickOn(row);
        Screens.waitUntil(() -> shownPaymentList(home).getChildAt(0).findViewById(BklibResourceIds.bklib_cancel_button).isShown(), WAIT_MS);
        ShadowView.clickOn(shownPaymentList(home).getChildAt(0).findViewById(BklibResourceIds.bklib_cancel_button));
        AlertDialogFragment confirm = waitForAlert(home, "Cancel the payment scheduled for");
        AppScreens.tapButton(confirm, "Cancel payment");
        waitForAlert(home, "Payment cancelled");
        assertTrue(Harness.server().log().stream().anyMatch(l -> l.contains("cancelled on loan 1001234567")));
        // the page reloads without it
        HomeViews.waitForText(home, "No payments found");
    }
}
