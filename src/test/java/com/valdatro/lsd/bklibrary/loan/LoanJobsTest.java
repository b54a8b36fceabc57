package com.valdatro.lsd.bklibrary.loan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralravia.lsd.testing.Screens;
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
}
