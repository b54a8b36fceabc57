/*
 * Walks registration from onboarding against the test server. openRegistration brings up the
 * borrower details form, and enterBorrower fills and submits it. Each test then follows where the
 * server's answer leads: contact and PIN verification, account setup and home, the account-in-use
 * or loan-not-found screens, or the error screen. Some tests put the app on a step themselves,
 * through the activity's registration view model and the navigation controller. One test brings
 * the loan step back through a parcelled saved state. The main test ends by signing in as the new
 * borrower and reading the phone number back from the contact info screen.
 */
package com.ralravia.lsd.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import com.google.android.material.tabs.TabLayout;
import com.ralravia.lsd.login.LoginFragment;
import com.ralravia.lsd.onboarding.OnboardingFragment;
import com.ralravia.lsd.register.accountsetup.AccountSetupFragment;
import com.ralravia.lsd.register.borrowerinfo.BorrowerInfoFragment;
import com.ralravia.lsd.register.borrowerinfo.BorrowerInfoFragmentDirections;
import com.ralravia.lsd.register.errors.AccountInUseFragment;
import com.ralravia.lsd.register.errors.ErrorFragment;
import com.ralravia.lsd.register.errors.LoanNotFoundFragment;
import com.ralravia.lsd.register.loan.LoanInfoFragment;
import com.ralravia.lsd.register.multiloan.LoanSelectorFragment;
import com.ralravia.lsd.register.verify.VerifyConfirmFragment;
import com.ralravia.lsd.register.verify.VerifyContactInfoFragment;
import com.ralravia.lsd.register.verify.VerifyRequestFragment;
import com.ralravia.lsd.registration.support.RegistrationViewModel;
import com.ralravia.lsd.testing.AppScreens;
import com.ralravia.lsd.testing.Harness;
import com.ralravia.lsd.testing.Screens;
import com.ralravia.lsd.views.TermsDialogFragment;
import com.servicemac.servicing.movement.R;
import com.valdatro.lsd.bklibrary.BklibResourceIds;
import com.valdatro.lsd.bklibrary.dialog.AlertDialogFragment;
import com.valdatro.lsd.bklibrary.home.HomeViews;
import com.valdatro.lsd.bklibrary.model.open.registration.RegistrationEligibilityRequest;
import com.valdatro.lsd.bklibrary.views.CustomDatePickerFragment;

import org.junit.Rule;
import org.junit.rules.TestRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Registration from the onboarding screen: borrower details, contact details, the one-time PIN,
 * the account and the first sign-in; and the steps that end elsewhere.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RegistrationTest {

    /**
     * Closes every activity the test opened when it ends, so the next test starts with no screens
     * open.
     */
    @Rule
    public final TestRule screens = Harness.closingScreens();

    /** Onboarding, "Register", the terms accepted: the borrower details form. */
    private static FragmentActivity openRegistration() {
        // A fresh launch, which must show onboarding before the register button can be tapped.
        FragmentActivity app = (FragmentActivity) Harness.launchApp().get();
        AppScreens.waitFor(app, OnboardingFragment.class);
        Screens.waitUntil(() -> AppScreens.view(app, R.id.register_button).getVisibility() == View.VISIBLE, AppScreens.WAIT_MS);
        AppScreens.tap(app, R.id.register_button);
        // Accepting the terms dialog leads to the borrower form; once the last-name field is
        // visible, the form is ready for typing.
        AppScreens.tapButton(AppScreens.waitForDialog(app, TermsDialogFragment.class), "Accept");
        AppScreens.waitFor(app, BorrowerInfoFragment.class);
        Screens.waitUntil(() -> AppScreens.view(app, R.id.last_name_layout).getVisibility() == View.VISIBLE, AppScreens.WAIT_MS);
        return app;
    }

    /** Fills the borrower form (the layout's ids follow the binding's names) and submits it. */
    private static void enterBorrower(FragmentActivity app, String lastName, String taxId, int year, int month, int day,
            String zip, String email) {
        // Values go into the fields by these ids, as the method's comment says of the layout;
        // tax_id_input is the field that opens the date picker.
        AppScreens.type(app, R.id.last_name_input, lastName);
        AppScreens.type(app, R.id.email_input, taxId);
        AppScreens.type(app, R.id.zip_code_input, zip);
        AppScreens.type(app, R.id.dob_input, email);
        AppScreens.tap(app, R.id.tax_id_input);
        DialogFragment picker = AppScreens.waitForDialog(app, CustomDatePickerFragment.class);
        AlertDialog dialog = (AlertDialog) picker.getDialog();
        // DatePicker months are zero-based, so 1986, 10, 23 sets 23 November 1986.
        datePicker(dialog.getWindow().getDecorView()).updateDate(year, month, day);
        // The positive button commits the picked date before the form is submitted.
        AppScreens.tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        AppScreens.tap(app, R.id.submit_button);
    }

    /**
     * Depth-first search of the view tree for the first DatePicker; returns null if there is none.
     */
    private static DatePicker datePicker(View view) {
        if (view instanceof DatePicker) {
            return (DatePicker) view;
        }
        // The instanceof check runs on every pass, so a view that is not a group ends the loop at
        // once and the search returns null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            DatePicker found = datePicker(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void registersAndSignsInTheNewBorrower() {
        FragmentActivity app = openRegistration();
        // Zip 43215 with this tax ID and birth date matches a borrower without an account, so the
        // flow goes on to contact info.
        enterBorrower(app, "Rivera", "987654321", 1986, 10, 23, "43215", "casey.rivera@mail.example");

        AppScreens.waitFor(app, VerifyContactInfoFragment.class);
        AppScreens.type(app, R.id.borrowerPhoneNumber, "(614) 555-0190");
        AppScreens.tap(app, R.id.next_button);

        AppScreens.waitFor(app, VerifyRequestFragment.class);
        // Waits for option two's row to be visible, then picks it; the log check below shows this
        // choice sends the PIN by SMS.
        Screens.waitUntil(() -> AppScreens.view(app, R.id.option_two_layout).getVisibility() == View.VISIBLE, AppScreens.WAIT_MS);
        AppScreens.tap(app, R.id.option_two_radio);
        AppScreens.tap(app, R.id.submit_button);

        AppScreens.waitFor(app, VerifyConfirmFragment.class);
        assertTrue(Harness.server().log().stream().anyMatch(l -> l.contains(" for registration ") && l.contains(" sent by sms ")));
        // Types the PIN the server issued last.
        AppScreens.type(app, R.id.confirm_pin, Harness.server().lastPin());
        AppScreens.tap(app, R.id.submit_button);

        AppScreens.waitFor(app, AccountSetupFragment.class);
        // Account setup opens with a dialog; waiting until its Dialog is gone keeps the typing
        // below off a screen the dialog still covers.
        AlertDialogFragment verified = AppScreens.waitForDialog(app, AlertDialogFragment.class);
        AppScreens.tapButton(verified, "OK");
        Screens.waitUntil(() -> verified.getDialog() == null, AppScreens.WAIT_MS);
        AppScreens.type(app, R.id.register_username, Harness.USERNAME);
        AppScreens.type(app, R.id.register_password, "Porch#Light7");
        AppScreens.type(app, R.id.register_password_conf, "Porch#Light7");
        // With username, password and confirmation all filled, next must already be enabled.
        assertEquals(true, AppScreens.view(app, R.id.next_button).isEnabled());
        AppScreens.tap(app, R.id.next_button);
        // USERNAME is the seeded borrower's name, so the server refuses it as taken. After OK only
        // the username is retyped; the password fields keep their values.
        AlertDialogFragment taken = AppScreens.waitForDialog(app, AlertDialogFragment.class);
        assertTrue(AppScreens.text(taken).contains("This username is already taken."));
        AppScreens.tapButton(taken, "OK");
        AppScreens.type(app, R.id.register_username, "caseyr86");
        AppScreens.tap(app, R.id.next_button);

        AppScreens.waitForHome(app);
        assertTrue(Harness.server().log().contains("registered caseyr86"));
        assertTrue(Harness.server().log().contains("signed in caseyr86"));
        // the home screen is started once, also after the last answer of the sign-in's loads
        int[] requests = {-1};
        long[] quietSince = {0};
        Screens.waitUntil(() -> {
            int now = Harness.server().log().size();
            if (now != requests[0]) {
                requests[0] = now;
                quietSince[0] = System.nanoTime();
            }
            // True once the log size has stayed unchanged for more than two seconds of
            // System.nanoTime, that is 2_000_000_000 ns.
            return System.nanoTime() - quietSince[0] > 2_000_000_000L;
        }, AppScreens.WAIT_MS);
        // Once the server is quiet, no further activity start may be queued, so home was started
        // only once.
        assertNull(shadowOf(app).getNextStartedActivity());

        // the new borrower's contact info holds the phone number typed at registration
        Activity home = Harness.signIn("caseyr86", "Porch#Light7");
        TabLayout tabs = home.findViewById(BklibResourceIds.bklib_tabs);
        Screens.waitUntilAdvancingClock(() -> tabs.getTabCount() == 3, AppScreens.WAIT_MS);
        tabs.getTabAt(2).select();
        // The tap goes to the label's parent view, not to the text itself.
        Screens.tap((View) HomeViews.waitForText(home, "Contact info").getParent());
        HomeViews.waitForDestination(home, BklibResourceIds.contactInfoFragment);
        Screens.waitForText(home.findViewById(BklibResourceIds.contact_phone_btn), "(614) 555-0190");
    }

    @Test
    public void aBorrowerWithAnAccountIsSentToSignIn() {
        FragmentActivity app = openRegistration();
        // Tax ID 123456789 with 2 June 1984 (month 5, zero-based) is a borrower who already has an
        // account, so the form ends on the account-in-use screen.
        enterBorrower(app, "Rivera", "123456789", 1984, 5, 2, "43215", "jordan.rivera@mail.example");

        AppScreens.waitFor(app, AccountInUseFragment.class);
        AppScreens.tap(app, R.id.try_logging_in_button);
        AppScreens.waitFor(app, LoginFragment.class);
    }

    @Test
    public void detailsWithoutAMatchGoThroughTheLoanStepToLoanNotFound() {
        FragmentActivity app = openRegistration();
        // The same details as the main test but with zip 10001, which finds no borrower, so the
        // flow asks for the loan.
        enterBorrower(app, "Rivera", "987654321", 1986, 10, 23, "10001", "casey.rivera@mail.example");

        AppScreens.waitFor(app, LoanInfoFragment.class);
        // This loan number finds no loan, so submitting leads to loan-not-found.
        AppScreens.type(app, R.id.amount_input, "1009999999");
        AppScreens.tap(app, R.id.submit_button);

        AppScreens.waitFor(app, LoanNotFoundFragment.class);
        // The loan-not-found screen repeats the last name and zip from the form; Try again must
        // return to the loan step.
        Screens.waitForText(AppScreens.view(app, R.id.last_name), "Rivera");
        Screens.waitForText(AppScreens.view(app, R.id.property_zip), "10001");
        AppScreens.tap(app, R.id.tryAgainButton);
        AppScreens.waitFor(app, LoanInfoFragment.class);
    }

    /**
     * A borrower form that asks for no tax ID (the institution's flow leaves it out) hands the loan
     * step a request without one, and the loan step takes it there.
     */
    @Test
    public void aRequestWithoutATaxIdTakesItOnTheLoanStep() {
        FragmentActivity app = openRegistration();
        // the stand-in finds nobody without a tax ID, so the test hands over the form's request itself
        RegistrationEligibilityRequest request = new RegistrationEligibilityRequest();
        request.setLastName("Rivera");
        // The same birth date the other tests pick, written year-month-day.
        request.setDob("1986-11-23");
        request.setPostalCode("43215");
        request.setEmailAddr("casey.rivera@mail.example");
        // The activity owns this provider, so the request is set on the activity-scoped view
        // model, not one tied to a fragment.
        new ViewModelProvider(app).get(RegistrationViewModel.class).setEligibilityRequest(request);
        // Goes straight to the loan step by the borrower form's generated direction, skipping its
        // submit.
        Navigation.findNavController(app, R.id.nav_host_fragment).navigate(BorrowerInfoFragmentDirections.toLoanInfoFragment());

        AppScreens.waitFor(app, LoanInfoFragment.class);
        // The loan number and the tax ID go into the fields with these ids; with both, the request
        // passes the loan step to contact info.
        AppScreens.type(app, R.id.amount_input, "1001234575");
        AppScreens.type(app, R.id.term_input, "987654321");
        AppScreens.tap(app, R.id.submit_button);

        AppScreens.waitFor(app, VerifyContactInfoFragment.class);
    }

    /** The loan step that Android brings back after it closed the app in the background takes a tap on the tax ID. */
    @Test
    public void theLoanStepBroughtBackAfterTheAppWasClosedTakesATapOnTheTaxId() {
        FragmentActivity app = openRegistration();
        enterBorrower(app, "Rivera", "987654321", 1986, 10, 23, "10001", "casey.rivera@mail.example");
        AppScreens.waitFor(app, LoanInfoFragment.class);

        // The saved state goes through a parcel, and a new activity is built from it with none of
        // the old view models.
        FragmentActivity back = (FragmentActivity) Harness.restoreAfterProcessDeath(app);
        AppScreens.waitFor(back, LoanInfoFragment.class);
        // After the tap, the app must still be on the loan step with the tax ID field shown.
        AppScreens.tap(back, R.id.term_input);
        AppScreens.waitFor(back, LoanInfoFragment.class);
        assertTrue(AppScreens.view(back, R.id.term_input).isShown());
    }

    /** Continue on the loan picker while it lists no loans leads to the error screen. */
    @Test
    public void continueOnTheLoanPickerWithNoLoansLeadsToTheErrorScreen() {
        FragmentActivity app = openRegistration();
        // nothing in the app opens the loan picker yet, so the test opens it
        Navigation.findNavController(app, R.id.nav_host_fragment).navigate(R.id.loanSelectorFragment);
        AppScreens.waitFor(app, LoanSelectorFragment.class);
        AppScreens.tap(app, R.id.next_button);

        AppScreens.waitFor(app, ErrorFragment.class);
    }

    /** A phone number written with dots is taken as its ten digits. */
    @Test
    public void aPhoneNumberWrittenWithDotsIsTaken() {
        FragmentActivity app = openRegistration();
        enterBorrower(app, "Rivera", "987654321", 1986, 10, 23, "43215", "casey.rivera@mail.example");

        AppScreens.waitFor(app, VerifyContactInfoFragment.class);
        // Dots instead of brackets and a dash; the request screen must show the number masked to
        // its last four digits, (XXX) XXX-0190.
        AppScreens.type(app, R.id.borrowerPhoneNumber, "614.555.0190");
        AppScreens.tap(app, R.id.next_button);

        AppScreens.waitFor(app, VerifyRequestFragment.class);
        Screens.waitForText(AppScreens.view(app, R.id.subtitle_text), "(XXX) XXX-0190");
    }
}
