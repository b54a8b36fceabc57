package com.valdatro.lsd.bklibrary.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ralravia.lsd.testing.Harness;
import com.ralravia.lsd.testing.Screens;
import com.servicemac.servicing.movement.R;
import com.valdatro.lsd.bklibrary.BklibResourceIds;
import com.valdatro.lsd.bklibrary.NavigationDirections;
import com.valdatro.lsd.bklibrary.dialog.AlertDialogFragment;
import com.valdatro.lsd.bklibrary.pay.autopay.AutoPayConfirmedFragment;
import com.valdatro.lsd.bklibrary.pay.autopay.AutoPayEnrollFragment;
import com.valdatro.lsd.bklibrary.pay.autopay.AutoPayFragment;
import com.valdatro.lsd.bklibrary.pay.confirm.PaymentConfirmedDialog;
import com.valdatro.lsd.bklibrary.pay.confirm.RepaymentConfirmedFragment;
import com.valdatro.lsd.bklibrary.pay.confirm.VerifyPaymentFragment;
import com.valdatro.lsd.bklibrary.pay.confirm.VerifyRepaymentFragment;
import com.valdatro.lsd.bklibrary.pay.paymentdate.PaymentDateFragment;
import com.valdatro.lsd.bklibrary.pay.paymentdate.items.DayView;
import com.valdatro.lsd.bklibrary.pay.paymentmethod.PaymentMethodDetailFragment;
import com.valdatro.lsd.bklibrary.pay.paymentmethod.PaymentMethodFragment;
import com.valdatro.lsd.bklibrary.views.PickerDialogFragment;

import org.junit.Rule;
import org.junit.rules.TestRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The pay jobs, each from the library's home screen as the seeded borrower, against the stand-in
 * server: the screens are opened with the actions the app's own buttons fire and then driven by
 * typing and tapping.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp-xhdpi")
public class PayJobsTest {

    /**
     * JUnit applies the rule Harness.closingScreens returns around each test.
     */
    @Rule
    public final TestRule screens = Harness.closingScreens();

    /**
     * A loan with no AutoPay; its pay screen opens with a total of $2,266.77.
     */
    private static final String LOAN = "1001234567";
    /**
     * A loan that already has an AutoPay draft with a $50.00 principal and a late fee to waive.
     */
    private static final String AUTOPAY_LOAN = "1007654321";
    private static final String LINE_LOAN = "1001234575";
    /**
     * Upper bound in milliseconds for every wait in this class.
     */
    private static final long WAIT_MS = 20_000;

    /**
     * Null at the start of each test, since JUnit makes a new instance per test method; signIn
     * fills it, and repaymentPlanIsPaidWithinItsLimits replaces it with a second sign-in.
     */
    private FragmentActivity home;

    // ---- jobs ----

    @Test
    public void paymentIsScheduledConfirmedAndThenPending() {
        // The pay screen's total for LOAN is waited for before scheduling, so the amount checked
        // later is the one that was paid.
        openPay(LOAN, null);
        Screens.waitForText(view(BklibResourceIds.bklib_pay_container).findViewById(BklibResourceIds.bklib_make_payment_total_value), "$2,266.77");

        String confirmation = schedulePayment();

        // Payment confirmation numbers begin with "C"; the number itself is the failure message.
        assertTrue(confirmation, confirmation.startsWith("C"));
        DialogFragment dialog = (DialogFragment) find(PaymentConfirmedDialog.class);
        // The dialog's views fill in after it appears, so the enroll button and the amount in the
        // subheading are waited for together.
        waitFor(() -> dialog.requireView().findViewById(BklibResourceIds.enroll_button).isShown()
                && text(dialog.requireView(), BklibResourceIds.bklib_subheading).contains("$2,266.77"));
        assertEquals(View.GONE, dialog.requireView().findViewById(BklibResourceIds.done_button).getVisibility());
        // Closing the dialog returns navigation to mainFragment.
        Screens.tap(dialog.requireView().findViewById(BklibResourceIds.close_button));
        waitFor(() -> nav().getCurrentDestination().getId() == BklibResourceIds.mainFragment);

        // Opening the pay screen again shows a notice of the pending payment, since the server now
        // holds it.
        openPay(LOAN, null);
        View notice = view(BklibResourceIds.bklib_payment_notice_view);
        waitFor(() -> text(notice, BklibResourceIds.bklib_note_content).contains("pending payment of $2,266.77"));
    }

    @Test
    public void pendingPaymentIsChanged() {
        // Schedules a payment and reads its date from the server log. Popping back to mainFragment
        // with inclusive false keeps that destination.
        openPay(LOAN, null);
        schedulePayment();
        String date = lastScheduledDate();
        nav().popBackStack(BklibResourceIds.mainFragment, false);

        // Passing the pending payment's date as the effective date opens the pay screen in change
        // mode, so its title reads "Change Payment" and the button reads "Update".
        openPay(LOAN, date);
        waitFor(() -> "Change Payment".contentEquals(((Toolbar) view(BklibResourceIds.bklib_toolbar)).getTitle()));
        Button update = view(BklibResourceIds.bklib_pay_container).findViewById(BklibResourceIds.bklib_make_payment_confirm_button);
        Screens.waitForText(update, "Update");
        Screens.tap(update);
        waitFor(() -> current() instanceof VerifyPaymentFragment && !text(current().requireView(), BklibResourceIds.bklib_total).isEmpty());
        confirm();
        waitFor(() -> find(PaymentConfirmedDialog.class) != null);

        // The server records the change as a log line naming the loan.
        assertTrue(logged("changed on loan " + LOAN));
    }

    /**
     * First schedules a payment so the calendar has a pending day to mark, then reopens the pay
     * screen with no effective date.
     */
    @Test
    public void paymentDateIsPickedOnTheCalendar() {
        openPay(LOAN, null);
        schedulePayment();
        String pending = lastScheduledDate();
        nav().popBackStack(BklibResourceIds.mainFragment, false);

        openPay(LOAN, null);
        View info = view(BklibResourceIds.bklib_payment_info_view);
        Screens.tap(info.findViewById(BklibResourceIds.bklib_make_payment_date_container));
        waitFor(() -> current() instanceof PaymentDateFragment
                && text(current().requireView(), BklibResourceIds.bklib_title).startsWith("Payment due")
                && text(current().requireView(), BklibResourceIds.bklib_late_label).startsWith("Late after"));
        // The pending marker must sit on the day whose content description equals the date read
        // from the log, so the two use the same text form.
        waitFor(() -> marked(view(BklibResourceIds.picker), BklibResourceIds.bklib_pending).contains(pending));
        // Exactly one day carries the late marker.
        assertEquals(1, marked(view(BklibResourceIds.picker), BklibResourceIds.bklib_late).size());

        // The day's content description is read before the tap, because the tap navigates back to
        // the pay screen. The picked date, parsed and re-formatted as "MMM d, yyyy", must then
        // show as the payment date.
        DayView day = lastValidDay(view(BklibResourceIds.picker));
        String picked = day.findViewById(BklibResourceIds.bklib_day).getContentDescription().toString();
        Screens.tap(day);

        waitFor(() -> current() instanceof PayFragment);
        View newInfo = view(BklibResourceIds.bklib_payment_info_view);
        Screens.waitForText(newInfo.findViewById(BklibResourceIds.bklib_make_payment_date_value),
                com.valdatro.lsd.bklibrary.util.BklibDate.parse2(picked).toPattern("MMM d, yyyy"));
    }

    /**
     * Starts from the pay screen's method picker with the seeded two accounts, adds one, then
     * deletes it.
     */
    @Test
    public void bankAccountIsChosenAddedAndDeleted() {
        openPay(LOAN, null);
        Screens.tap(view(BklibResourceIds.bklib_payment_info_view).findViewById(BklibResourceIds.bklib_make_payment_method_container));
        RecyclerView list = waitForList();
        waitFor(() -> list.getAdapter().getItemCount() == 2);

        Toolbar toolbar = view(BklibResourceIds.bklib_toolbar);
        // Fires the toolbar's add item as a tap on it would.
        toolbar.getMenu().performIdentifierAction(BklibResourceIds.bklib_action_add, 0);
        waitFor(() -> current() instanceof PaymentMethodDetailFragment);
        type(BklibResourceIds.bklib_payment_details_account_name, "Jordan Rivera");
        type(BklibResourceIds.bklib_payment_details_nickname, "Rainy day");
        // A five-digit routing number is refused by the nine-digit check, and nothing containing
        // "bank account" reaches the server log.
        type(BklibResourceIds.bklib_payment_details_routing_number, "12345");
        type(BklibResourceIds.bklib_payment_details_account_number, "99887766");
        type(BklibResourceIds.bklib_payment_details_account_number_confirm, "99887766");
        Screens.tap(view(BklibResourceIds.bklib_payment_details_checking_button));
        Screens.tap(view(BklibResourceIds.bklib_payment_details_save));
        waitFor(() -> alertShows("Please enter a valid 9-digit routing number."));
        clickAlertButton("OK");
        assertFalse(logged("bank account"));

        // Only the routing number is retyped; the other fields keep what was typed before, so the
        // second save goes through.
        type(BklibResourceIds.bklib_payment_details_routing_number, "044000037");
        Screens.tap(view(BklibResourceIds.bklib_payment_details_save));
        waitFor(() -> alertShows("Success"));
        clickAlertButton("OK");
        RecyclerView updated = waitForList();
        waitFor(() -> updated.getAdapter().getItemCount() == 3);

        // Scrolling to position 2 lays out the new third row; row only searches children that are
        // laid out.
        updated.scrollToPosition(2);
        Screens.waitUntil(() -> row(updated, "Rainy day") != null, WAIT_MS);
        Screens.tap(row(updated, "Rainy day").findViewById(BklibResourceIds.edit));
        waitFor(() -> current() instanceof PaymentMethodDetailFragment
                && "Rainy day".equals(text(current().requireView(), BklibResourceIds.bklib_payment_details_nickname)));
        // Deleting asks for confirmation in an alert; after its "Delete" button the list is back
        // to two accounts.
        Screens.tap(view(BklibResourceIds.bklib_payment_details_delete));
        clickAlertButton("Delete");
        RecyclerView afterDelete = waitForList();
        waitFor(() -> afterDelete.getAdapter().getItemCount() == 2);
    }

    /**
     * Enrolls LOAN with the second offered start date, then checks that the AutoPay screen shows
     * that date.
     */
    @Test
    public void autoPayIsEnrolledFromThePayScreen() {
        openPay(LOAN, null);
        View info = view(BklibResourceIds.bklib_payment_info_view);
        TextView enroll = info.findViewById(BklibResourceIds.bklib_make_payment_autopay_button);
        waitFor(() -> enroll.isEnabled() && "Enroll".contentEquals(enroll.getText()));
        Screens.tap(enroll);
        waitFor(() -> current() instanceof AutoPayEnrollFragment
                && !text(current().requireView(), BklibResourceIds.bklib_autopay_enroll_payment_method_value).isEmpty());

        assertEquals("Enroll in AutoPay", ((Toolbar) view(BklibResourceIds.bklib_toolbar)).getTitle().toString());
        Button submit = view(BklibResourceIds.bklib_autopay_enroll_enroll_button);
        // The enroll button stays disabled until the terms switch is on.
        assertFalse(submit.isEnabled());
        // a later start date than the first one offered
        Screens.tap(view(BklibResourceIds.bklib_autopay_enroll_draft_date_container));
        PickerDialogFragment dates = com.ralravia.lsd.testing.AppScreens.waitForDialog(home, PickerDialogFragment.class);
        android.widget.NumberPicker picker = dates.getDialog().findViewById(BklibResourceIds.picker);
        // Setting the picker to index 1 picks the second offered date, and its label is read from
        // the same index. For example, offered dates A and B give B as start.
        picker.setValue(1);
        String start = picker.getDisplayedValues()[1];
        Screens.tap(dates.getDialog().findViewById(BklibResourceIds.buttonOk));
        waitFor(() -> start.equals(text(current().requireView(), BklibResourceIds.bklib_autopay_enroll_draft_date_value)));
        Screens.tap(view(BklibResourceIds.bklib_autopay_enroll_terms_switch));
        assertTrue(submit.isEnabled());
        Screens.tap(submit);

        waitFor(() -> current() instanceof AutoPayConfirmedFragment);
        Screens.waitForText(view(BklibResourceIds.bklib_title), "You are enrolled in AutoPay.");
        assertTrue(logged("autopay"));
        // Before enrolment, actionAutoPay for this loan lands on AutoPayEnrollFragment, as the
        // next test shows; now it lands on AutoPayFragment with the chosen draft date.
        nav().navigate(NavigationDirections.actionAutoPay(LOAN, null));
        waitFor(() -> current() instanceof AutoPayFragment
                && start.equals(text(current().requireView(), BklibResourceIds.bklib_current_draft_scheduled_date_value)));
    }

    @Test
    public void autoPayShowsTheNewDraftAfterEnrollingFromItsScreen() {
        signIn();
        // LOAN has no AutoPay yet, so the AutoPay action lands on the enroll screen. The test
        // enrolls with the first offered date, then confirms.
        nav().navigate(NavigationDirections.actionAutoPay(LOAN, null));
        waitFor(() -> current() instanceof AutoPayEnrollFragment
                && !text(current().requireView(), BklibResourceIds.bklib_autopay_enroll_payment_method_value).isEmpty());
        Screens.tap(view(BklibResourceIds.bklib_autopay_enroll_terms_switch));
        Screens.tap(view(BklibResourceIds.bklib_autopay_enroll_enroll_button));
        waitFor(() -> current() instanceof AutoPayConfirmedFragment);
        Screens.tap(view(BklibResourceIds.bklib_confirm_button));

        // back on the auto-pay screen it was redirected from: the new draft shows and can be edited
        waitFor(() -> current() instanceof AutoPayFragment
                && view(BklibResourceIds.bklib_current_draft_edit_button).isShown()
                && !text(current().requireView(), BklibResourceIds.bklib_current_draft_method_value).isEmpty());
        Screens.tap(view(BklibResourceIds.bklib_current_draft_edit_button));
        waitFor(() -> current() instanceof AutoPayEnrollFragment
                && view(BklibResourceIds.bklib_autopay_enroll_update_button).isShown());
    }

    @Test
    public void autoPayIsChangedAndCanceled() {
        signIn();
        // AUTOPAY_LOAN already has a draft, so the same action shows AutoPayFragment with its
        // $50.00 principal and an edit button.
        nav().navigate(NavigationDirections.actionAutoPay(AUTOPAY_LOAN, null));
        waitFor(() -> current() instanceof AutoPayFragment
                && text(current().requireView(), BklibResourceIds.bklib_current_draft_principal_value).equals("$50.00"));
        assertEquals(View.VISIBLE, view(BklibResourceIds.bklib_current_draft_edit_button).getVisibility());

        Screens.tap(view(BklibResourceIds.bklib_current_draft_edit_button));
        waitFor(() -> current() instanceof AutoPayEnrollFragment
                && view(BklibResourceIds.bklib_autopay_enroll_update_button).getVisibility() == View.VISIBLE);
        assertEquals("Update AutoPay", ((Toolbar) view(BklibResourceIds.bklib_toolbar)).getTitle().toString());
        // The principal is changed from $50.00 to 75 and sent with the update button, which shows
        // only when editing an existing draft.
        type(BklibResourceIds.bklib_autopay_enroll_principal_value, "75");
        Screens.tap(view(BklibResourceIds.bklib_autopay_enroll_update_button));
        waitFor(() -> current() instanceof AutoPayConfirmedFragment);
        Screens.waitForText(view(BklibResourceIds.bklib_title), "Your AutoPay has been updated.");

        // Opening the enroll screen for the CURRENT draft type shows the remove button. Removing
        // asks for confirmation with a "Cancel AutoPay" button.
        nav().navigate(NavigationDirections.actionAutoPayEnroll(AUTOPAY_LOAN,
                com.valdatro.lsd.bklibrary.pay.autopay.AutoPayDraftType.CURRENT, null));
        waitFor(() -> current() instanceof AutoPayEnrollFragment
                && view(BklibResourceIds.bklib_autopay_enroll_remove_button).getVisibility() == View.VISIBLE);
        Screens.tap(view(BklibResourceIds.bklib_autopay_enroll_remove_button));
        clickAlertButton("Cancel AutoPay");
        waitFor(() -> current() instanceof AutoPayConfirmedFragment);
        Screens.waitForText(view(BklibResourceIds.bklib_title), "Your AutoPay has been canceled.");
    }

    @Test
    public void repaymentPlanIsPaidWithinItsLimits() {
        signIn();
        // Makes a promise to pay $800.00 on the 20th of next month straight through the loan
        // repository. loanInfo supplies only the loan and portfolio ids.
        LiveData<?> promise = com.valdatro.lsd.bklibrary.BkLibrary.getLoanRepository().makePromisePayment(
                loanInfo(LOAN), new com.valdatro.lsd.bklibrary.model.closed.loan.PromisePayment(
                        java.time.LocalDate.now().plusMonths(1).withDayOfMonth(20).toString(), 800.0));
        // The observer does nothing; observing keeps the LiveData active, and completion is judged
        // by the server log line instead of its value.
        promise.observeForever(value -> { });
        waitFor(() -> logged("promise to pay"));
        // The plan shows from the next sign-in on: the library keeps repayment eligibility for the
        // session.
        home = (FragmentActivity) Harness.signIn();

        openPay(LOAN, null);
        TextView planTab = view(BklibResourceIds.repaymentsPlanButton);
        // The plan tab appears only once the new session has loaded the plan.
        waitFor(() -> planTab.getVisibility() == View.VISIBLE);
        Screens.tap(planTab);
        // the promise is due after the grace period (the 16th): the last day of the plan's calendar carries the late fee
        waitFor(() -> text(view(BklibResourceIds.repayment_container), BklibResourceIds.promise_amount_due).equals("$800.00"));
        Screens.tap(view(BklibResourceIds.repayment_container).findViewById(BklibResourceIds.bklib_make_payment_date_container));
        waitFor(() -> current() instanceof PaymentDateFragment && lastValidDay(view(BklibResourceIds.picker)) != null);
        Screens.tap(lastValidDay(view(BklibResourceIds.picker)));
        waitFor(() -> current() instanceof PayFragment && current().getView() != null);
        View plan = view(BklibResourceIds.repayment_container);
        waitFor(() -> plan.getVisibility() == View.VISIBLE && text(plan, BklibResourceIds.promise_amount_due).equals("$800.00"));
        // The late fee for paying on the last day is $81.79.
        Screens.waitForText(plan.findViewById(BklibResourceIds.delinquency_fee_value), "$81.79");

        Button confirm = plan.findViewById(BklibResourceIds.bklib_make_payment_confirm_button);
        ((EditText) plan.findViewById(BklibResourceIds.bklib_make_payment_amount_value)).setText("100");
        // $100 is below the plan's minimum, so an error mentioning "at least" shows and confirm
        // stays disabled.
        waitFor(() -> text(plan, BklibResourceIds.bklib_error_content).contains("at least"));
        assertFalse(confirm.isEnabled());

        // the late fee counts toward the most the plan takes on the day
        ((EditText) plan.findViewById(BklibResourceIds.bklib_make_payment_amount_value)).setText("718.21");
        // 718.21 plus the 81.79 late fee makes exactly 800.00, the promised amount, so confirm
        // becomes enabled and the total reads $800.00.
        waitFor(confirm::isEnabled);
        Screens.waitForText(plan.findViewById(BklibResourceIds.bklib_make_payment_total_value), "$800.00");
        Screens.tap(confirm);
        waitFor(() -> current() instanceof VerifyRepaymentFragment);
        Screens.waitForText(view(BklibResourceIds.bklib_total), "$800.00");
        confirm();

        waitFor(() -> current() instanceof RepaymentConfirmedFragment
                && text(current().requireView(), BklibResourceIds.bklib_confirmation_number).startsWith("R"));
        assertTrue(text(current().requireView(), BklibResourceIds.bklib_subtitle).contains("$800.00"));
    }

    @Test
    public void extraPrincipalComesBackFromTheCalculator() {
        openPay(LOAN, null);
        View custom = view(BklibResourceIds.bklib_custom_amount_view);
        Screens.tap(custom.findViewById(BklibResourceIds.bklib_make_payment_custom_amount_switch));
        Screens.tap(custom.findViewById(BklibResourceIds.bklib_make_payment_calc_icon));
        waitFor(() -> current() instanceof com.valdatro.lsd.bklibrary.pay.calculate.ExtraPrincipalFragment
                && current().requireView().findViewById(BklibResourceIds.bklib_pay_button) != null
                && current().requireView().findViewById(BklibResourceIds.bklib_pay_button).isEnabled());

        Screens.tap(view(BklibResourceIds.bklib_enter_amount_label));
        type(BklibResourceIds.bklib_enter_amount_edit, "250");
        Screens.tap(view(BklibResourceIds.bklib_pay_button));

        waitFor(() -> current() instanceof PayFragment);
        View back = view(BklibResourceIds.bklib_custom_amount_view);
        waitFor(() -> text(back, BklibResourceIds.bklib_make_payment_principal_value).contains("250"));
        Button review = view(BklibResourceIds.bklib_pay_container).findViewById(BklibResourceIds.bklib_make_payment_confirm_button);
        // The regular $2,266.77 plus $250 of extra principal makes $2,516.77.
        waitFor(() -> text(view(BklibResourceIds.bklib_pay_container), BklibResourceIds.bklib_make_payment_total_value).equals("$2,516.77")
                && review.isEnabled());
    }

    @Test
    public void skipPaymentRequestOffersACall() {
        openPay(LOAN, null);
        Button skip = view(BklibResourceIds.bklib_amount_due_view).findViewById(BklibResourceIds.bklib_skip_payment_request);
        waitFor(() -> skip.getVisibility() == View.VISIBLE);
        Screens.tap(skip);
        // The stand-in's config names no action for SKIPPMT, so the request is made by phone.
        clickAlertButton(home.getString(com.valdatro.lsd.bklibrary.StringResources.bklib_call_number, "8005550122"));
        // Since the request goes by phone, nothing containing "skip" reaches the server log.
        assertFalse(logged("skip"));
    }

    @Test
    public void aBillKeepsItsNumberOfPaymentsWhenPickedAgain() {
        // The spinner tells its listener of a new position after layout, as on a device (Robolectric's
        // default tells it at once, of every position set, changed or not).
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        try {
            // The server is told to miss a bill on LINE_LOAN before the pay screen opens. The
            // screen then opens with the prior-bill box checked and a spinner offering two payment
            // counts, showing "1".
            Harness.server().missBill(LINE_LOAN);
            openPay(LINE_LOAN, null);
            View bills = view(BklibResourceIds.bklib_bill_view);
            CheckBox prior = bills.findViewById(BklibResourceIds.bklib_bill_prior_button);
            CheckBox total = bills.findViewById(BklibResourceIds.bklib_bill_total_button);
            Spinner payments = bills.findViewById(BklibResourceIds.bklib_make_payment_num_payments_value);
            waitFor(() -> prior.isChecked() && payments.isShown() && payments.getCount() == 2 && "1".equals(shownCount(payments)));
            // as picking "2" from the spinner's list does
            payments.setSelection(1);
            // The spinner's shown text is checked rather than its selected position, because the
            // listener hears of the change only after layout.
            waitFor(() -> "2".equals(shownCount(payments)));

            Screens.tap(total);
            // With the total bill checked the spinner offers one count but still shows "2". Going
            // back to the prior bill offers two again and keeps "2".
            waitFor(() -> total.isChecked() && payments.getCount() == 1 && "2".equals(shownCount(payments)));
            Screens.tap(prior);
            waitFor(() -> prior.isChecked() && payments.getCount() == 2 && "2".equals(shownCount(payments)));
        } finally {
            // Runs even when the test fails, so later tests get Robolectric's default spinner
            // behaviour.
            System.clearProperty("robolectric.useRealSpinnerSelection");
        }
    }

    @Test
    public void lateFeeWaiverIsOfferedForALoanWithALateFee() {
        openPay(AUTOPAY_LOAN, null);
        // AUTOPAY_LOAN carries a late fee, so the waiver request container is present on its pay
        // screen.
        View waive = view(BklibResourceIds.bklib_payment_info_view).findViewById(BklibResourceIds.bklib_late_fee_waive_request_container);
        Screens.tap(waive);
        // The stand-in's config names no action for LATEFEEWVR, so the waiver is asked for by phone.
        clickAlertButton(home.getString(com.valdatro.lsd.bklibrary.StringResources.bklib_call_number, "8005550122"));
    }

    // ---- rules and error paths ----

    @Test
    public void principalOverTheMaximumIsRefusedBeforeReview() {
        openPay(LOAN, null);
        View custom = view(BklibResourceIds.bklib_custom_amount_view);
        Screens.tap(custom.findViewById(BklibResourceIds.bklib_make_payment_custom_amount_switch));
        ((EditText) custom.findViewById(BklibResourceIds.bklib_make_payment_principal_value)).setText("70000");
        // A $70,000 principal is over the $60,000.00 maximum, so the screen shows the error and
        // keeps the review button disabled without asking the server.
        View notice = view(BklibResourceIds.bklib_payment_notice_view);
        waitFor(() -> text(notice, BklibResourceIds.bklib_error_content).contains("Additional principal can be at most $60,000.00"));
        assertFalse(view(BklibResourceIds.bklib_pay_container).findViewById(BklibResourceIds.bklib_make_payment_confirm_button).isEnabled());
    }

    @Test
    public void amountTheServerRefusesShowsTheAmountAlert() {
        openPay(LOAN, null);
        // Takes the PayViewModel from the pay fragment's own store; its newPaymentModel already
        // holds the loaded payment. Setting a $70,000 principal there and navigating straight to
        // review skips the screen's own maximum check.
        PayViewModel model = new androidx.lifecycle.ViewModelProvider(current()).get(PayViewModel.class);
        com.valdatro.lsd.bklibrary.pay.model.NewPaymentModel payment = model.newPaymentModel.getValue();
        payment.setApplyCustomPayment(true);
        payment.setPrincipal(70000.0);
        nav().navigate(PayFragmentDirections.actionPayFragmentToVerifyPaymentFragment(LOAN, payment));
        waitFor(() -> current() instanceof VerifyPaymentFragment && !text(current().requireView(), BklibResourceIds.bklib_total).isEmpty());
        confirm();

        // The server refuses the amount, and the alert shows both the heading and the message.
        waitFor(() -> alertShows("Amount Not Allowed") && alertShows("The payment amount is more than allowed."));
        // No line containing "payment C", which would carry a confirmation number, reaches the
        // log.
        assertFalse(logged("payment C"));
    }

    /**
     * Builds only the two ids makePromisePayment is given here: the loan id and portfolio "401".
     */
    private static com.valdatro.lsd.bklibrary.model.open.loan.LoanInfo loanInfo(String loanId) {
        com.valdatro.lsd.bklibrary.model.open.loan.LoanInfo info = new com.valdatro.lsd.bklibrary.model.open.loan.LoanInfo();
        info.setLoanId(loanId);
        info.setPortfolioId("401");
        return info;
    }

    // ---- helpers ----

    private void signIn() {
        // Signs in only the first time in a test, so later calls reuse the same activity and back
        // stack.
        if (home == null) {
            home = (FragmentActivity) Harness.signIn();
        }
    }

    /** Opens the pay screen with the global action the app's pay buttons fire, and waits until it has loaded. */
    private void openPay(String loanId, String effectiveDate) {
        // The pay screen counts as loaded once loading is hidden and the confirm button is
        // enabled. A "Payments Unavailable" alert at that point fails the test with a clear
        // message.
        signIn();
        nav().navigate(NavigationDirections.actionPay(loanId, null, effectiveDate));
        waitFor(() -> current() instanceof PayFragment
                && view(BklibResourceIds.bklib_loading).getVisibility() == View.GONE
                && view(BklibResourceIds.bklib_pay_container).findViewById(BklibResourceIds.bklib_make_payment_confirm_button).isEnabled());
        assertFalse("the pay screen reported a server failure", alertShows("Payments Unavailable"));
    }

    /** Reviews the payment the pay screen shows and submits it; returns the confirmation number. */
    private String schedulePayment() {
        // The returned number is read only once the dialog's confirmation field is non-empty.
        Screens.tap(view(BklibResourceIds.bklib_pay_container).findViewById(BklibResourceIds.bklib_make_payment_confirm_button));
        waitFor(() -> current() instanceof VerifyPaymentFragment && !text(current().requireView(), BklibResourceIds.bklib_total).isEmpty());
        confirm();
        waitFor(() -> find(PaymentConfirmedDialog.class) != null
                && !text(((DialogFragment) find(PaymentConfirmedDialog.class)).requireView(), BklibResourceIds.bklib_confimation_value).isEmpty());
        return text(((DialogFragment) find(PaymentConfirmedDialog.class)).requireView(), BklibResourceIds.bklib_confimation_value);
    }

    /** Accepts the payment terms when the screen asks for them, then taps confirm. */
    private void confirm() {
        // When the terms show, confirm must start disabled, and the switch has to be turned on
        // before the tap.
        if (view(BklibResourceIds.bklib_terms_layout).getVisibility() == View.VISIBLE) {
            assertFalse(view(BklibResourceIds.bklib_confirm).isEnabled());
            Screens.tap(view(BklibResourceIds.bklib_terms_switch));
        }
        Screens.tap(view(BklibResourceIds.bklib_confirm));
    }

    /**
     * Scans the log newest first, so the latest scheduled payment wins. It returns the ten
     * characters right after " scheduled for ". The test at > 0 skips a line that begins with the
     * phrase, and no match throws with the whole log.
     */
    private String lastScheduledDate() {
        List<String> log = Harness.server().log();
        for (int i = log.size() - 1; i >= 0; i--) {
            int at = log.get(i).indexOf(" scheduled for ");
            if (at > 0) {
                return log.get(i).substring(at + " scheduled for ".length(), at + " scheduled for ".length() + 10);
            }
        }
        throw new AssertionError("no payment in the server log: " + log);
    }

    /**
     * Matches the part anywhere in any log line, so a short part such as "autopay" matches every
     * line that contains it.
     */
    private boolean logged(String part) {
        for (String line : Harness.server().log()) {
            if (line.contains(part)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Waits for the method list to be non-empty, then looks it up again. After an alert or
     * navigation the fragment and its list can be new ones.
     */
    private RecyclerView waitForList() {
        waitFor(() -> current() instanceof PaymentMethodFragment
                && ((RecyclerView) view(BklibResourceIds.bklib_recycler_view)).getAdapter().getItemCount() > 0);
        return view(BklibResourceIds.bklib_recycler_view);
    }

    /**
     * Searches only laid-out children, so rows scrolled off screen are not found and the result is
     * null.
     */
    private static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (text.equals(text(child, BklibResourceIds.bklib_account_name))) {
                return child;
            }
        }
        return null;
    }

    /**
     * A day counts as valid when it is enabled, visible and its day label is fully opaque. The
     * search is depth-first and overwrites found on each match, so it returns the last valid day
     * in child order, or null when none is valid. A DayView that fails the check is searched
     * inside like any other group.
     */
    private static DayView lastValidDay(View view) {
        DayView found = null;
        if (view instanceof DayView && view.isEnabled() && view.getVisibility() == View.VISIBLE
                && view.findViewById(BklibResourceIds.bklib_day).getAlpha() == 1f) {
            found = (DayView) view;
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                DayView day = lastValidDay(((ViewGroup) view).getChildAt(i));
                if (day != null) {
                    found = day;
                }
            }
        }
        return found;
    }

    /** Taps the button with this label in whichever alert shows it (the home screen may show its own). */
    /** The dates of the calendar days whose marker with this id shows. */
    private static List<String> marked(View view, int markerId) {
        // Collects the content description of every DayView whose marker with this id is VISIBLE,
        // in layout order; an empty list means none shows it.
        List<String> dates = new java.util.ArrayList<>();
        if (view instanceof DayView) {
            if (view.findViewById(markerId).getVisibility() == View.VISIBLE) {
                dates.add(view.findViewById(BklibResourceIds.bklib_day).getContentDescription().toString());
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                dates.addAll(marked(((ViewGroup) view).getChildAt(i), markerId));
            }
        }
        return dates;
    }

    /**
     * After the tap, waits until the lookup no longer returns that same button, meaning the alert
     * has closed or a different alert now carries the label.
     */
    private void clickAlertButton(String label) {
        waitFor(() -> alertButton(label) != null);
        Button button = alertButton(label);
        Screens.tap(button);
        Screens.waitUntil(() -> alertButton(label) != button, WAIT_MS);
    }

    /** The button in the latest alert that has one with this label. */
    private Button alertButton(String label) {
        // Scans the activity's fragments from last to first, so the most recently added alert with
        // the label wins. Alerts without a view are skipped, and the result is null if none
        // matches.
        List<Fragment> fragments = home.getSupportFragmentManager().getFragments();
        for (int f = fragments.size() - 1; f >= 0; f--) {
            if (fragments.get(f) instanceof AlertDialogFragment && fragments.get(f).getView() != null) {
                ViewGroup buttons = fragments.get(f).getView().findViewById(BklibResourceIds.bklib_button_container);
                for (int i = 0; buttons != null && i < buttons.getChildCount(); i++) {
                    if (buttons.getChildAt(i) instanceof Button && label.contentEquals(((Button) buttons.getChildAt(i)).getText())) {
                        return (Button) buttons.getChildAt(i);
                    }
                }
            }
        }
        return null;
    }

    /** Whether an alert shows this heading or message. */
    private boolean alertShows(String text) {
        // Requires an exact match on the heading or the message. text returns "" for a missing
        // view, so an alert lacking one of them does not throw.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof AlertDialogFragment && f.getView() != null
                    && (text.equals(text(f.getView(), BklibResourceIds.bklib_heading))
                    || text.equals(text(f.getView(), BklibResourceIds.bklib_message)))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets the text directly rather than typing key by key, then calls Screens.waitUntil with a
     * condition that already holds.
     */
    private void type(int id, String text) {
        EditText field = view(id);
        field.setText(text);
        Screens.waitUntil(() -> true, WAIT_MS);
    }

    /**
     * The nav host is found by the app's R.id.nav_host_fragment, not a library resource id.
     */
    private NavController nav() {
        return ((NavHostFragment) home.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)).getNavController();
    }

    private Fragment current() {
        return Harness.currentFragment(home);
    }

    /** The latest shown fragment of the given class in the navigation host or the activity (dialogs). */
    private Fragment find(Class<?> type) {
        // Looks in the nav host's child fragments first, then the activity's own fragments. Later
        // matches overwrite earlier ones, so a dialog at activity level wins over a screen in the
        // host. Only fragments with a view count.
        Fragment found = null;
        Fragment host = home.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        for (Fragment f : host.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) {
                found = f;
            }
        }
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) {
                found = f;
            }
        }
        return found;
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T view(int id) {
        // Searches only the current fragment's view. A missing id fails with its resource entry
        // name, and a wrong type throws ClassCastException where the caller assigns the result.
        View found = current().requireView().findViewById(id);
        assertNotNull("no view " + home.getResources().getResourceEntryName(id), found);
        return (T) found;
    }

    /** The number of payments the spinner shows. */
    private static String shownCount(Spinner spinner) {
        // Returns null when nothing is selected or the selected view is not a TextView.
        View shown = spinner.getSelectedView();
        return shown instanceof TextView ? ((TextView) shown).getText().toString() : null;
    }

    private static String text(View parent, int id) {
        // Returns "" for a missing view or null text, so wait conditions built on it are simply
        // false instead of throwing.
        TextView view = parent.findViewById(id);
        return view == null || view.getText() == null ? "" : view.getText().toString();
    }

    private void waitFor(BooleanSupplier condition) {
        // Every wait in this class advances Robolectric's clock and gives up after WAIT_MS.
        Screens.waitUntilAdvancingClock(condition, WAIT_MS);
    }
}
