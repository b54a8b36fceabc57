/*
 * Shows the billing options for one loan and routes each one to its own screen. onCreateView reads
 * the loan id argument, sets the status bar color and pushes a session message. It also installs a
 * back handler, then binds the views. Each option row gets its text, icon and click handler, and a
 * fragment-scoped LoanLandingViewModel drives which rows are visible. Leaving by back press or by
 * the toolbar pops the session message before navigating up.
 */
package com.valdatro.lsd.bklibrary.loan.landing;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;

import com.valdatro.lsd.bklibrary.BklibResourceIds;
import com.valdatro.lsd.bklibrary.ColorResources;
import com.valdatro.lsd.bklibrary.DrawableResourceIds;
import com.valdatro.lsd.bklibrary.LayoutIds;
import com.valdatro.lsd.bklibrary.NavigationDirections;
import com.valdatro.lsd.bklibrary.StringResources;
import com.valdatro.lsd.bklibrary.analytics.AnalyticsTracker;
import com.valdatro.lsd.bklibrary.main.BaseNavFragment;
import com.valdatro.lsd.bklibrary.util.navigation.NavigationSafe;

public class BillingCenterFragment extends BaseNavFragment {

    /**
     * Read from the arguments and passed to every outgoing navigation; it stays null when the
     * fragment has no arguments.
     */
    private String loanId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.bklib_fragment_billing_center, container, false);

        if (getArguments() != null) {
            // Throws if the bundle lacks the loan id key.
            loanId = BillingCenterFragmentArgs.fromBundle(getArguments()).getLoanId();
        }

        setStatusBarColorRes(ColorResources.bklibBackgroundAlt);

        // Pushed here and popped in closeBillingCenter, so every way out of this screen must pass
        // through closeBillingCenter to keep the session stack balanced.
        session.addMessage("billingcenter");
        // Enabled from the start, so system back is taken over by closeBillingCenter instead of
        // the default pop.
        OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                closeBillingCenter();
            }
        };

        // Bound to the view lifecycle owner, so the callback is removed with the view and a
        // recreated view does not add a second one.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), backPressedCallback);

        bindViews(view);
        return view;
    }

    private void navigateToPayoffLoan() {
        BillingCenterFragmentDirections.ActionToPayoffQuoteFragment nav =
                BillingCenterFragmentDirections.actionToPayoffQuote(loanId);
        // Routed through NavigationSafe instead of calling navController.navigate directly.
        NavigationSafe.navigateToDirectionsSafely(navController, nav);
    }

    private void navigateToPromiseToPay() {
        BillingCenterFragmentDirections.ActionToPromiseToPayFragment nav =
                BillingCenterFragmentDirections.actionToPromiseToPay(loanId);
        NavigationSafe.navigateToDirectionsSafely(navController, nav);
    }

    private void navigateToPaymentSchedule() {
        BillingCenterFragmentDirections.ActionToLoanAllPaymentsFragment nav =
                BillingCenterFragmentDirections.actionToLoanAllPayments(loanId);
        // Opens the payments list on its scheduled view instead of the list's default.
        nav.setStartOnScheduled(true);
        NavigationSafe.navigateToDirectionsSafely(navController, nav);
    }

    private void closeBillingCenter() {
        // The message is popped before navigating up, while this fragment is still the current
        // destination.
        session.removeLastMessage();
        navController.navigateUp();
    }

    private void bindViews(View view) {
        Toolbar toolbar = view.findViewById(BklibResourceIds.bklib_toolbar);

        View payBill = view.findViewById(BklibResourceIds.bklib_loan_billing_center_pay_bill_layout);
        View schedule = view.findViewById(BklibResourceIds.bklib_loan_billing_center_scheduler_layout);
        View payLoan = view.findViewById(BklibResourceIds.bklib_loan_billing_center_pay_loan_layout);
        View cantPay = view.findViewById(BklibResourceIds.bklib_loan_billing_center_cant_pay_layout);
        View promiseToPay = view.findViewById(BklibResourceIds.bklib_loan_billing_center_promise_layout);

        // Both rows start hidden; the observers below show them only once the view model reports
        // true.
        promiseToPay.setVisibility(View.GONE);
        payLoan.setVisibility(View.GONE);

        toolbar.setNavigationOnClickListener(v -> {
            onNavigationClick(v);
        });

        payBill.setOnClickListener(v -> {
            onPayBillClick(v);
        });

        schedule.setOnClickListener(v -> {
            onScheduleClick(v);
        });

        payLoan.setOnClickListener(v -> {
            onPayLoanClick(v);
        });

        cantPay.setOnClickListener(v -> {
            onCantPayClick(v);
        });

        promiseToPay.setOnClickListener(v -> {
            onPromiseClick(v);
        });

        // Titles and descriptions are string resource ids; the icon is a drawable resource id.
        bindOption(payBill,
                StringResources.bklib_pay_my_bill,
                StringResources.bklib_loan_billing_center_pay_bill_description, DrawableResourceIds.bklib_ico_paymybill);

        bindOption(schedule,
                StringResources.bklib_loan_billing_center_schedule_title,
                StringResources.bklib_loan_billing_center_schedule_description, DrawableResourceIds.bklib_ico_paymentscheduler);

        bindOption(payLoan,
                StringResources.bklib_loan_billing_center_pay_loan_title,
                StringResources.bklib_loan_billing_center_pay_loan_description, DrawableResourceIds.bklib_ico_payoffloan);

        bindOption(cantPay,
                StringResources.bklib_loan_billing_center_cant_pay_title,
                StringResources.bklib_loan_billing_center_cant_pay_description, DrawableResourceIds.bklib_ico_icantpay);

        bindOption(promiseToPay,
                StringResources.bklib_loan_billing_center_promise_title,
                StringResources.bklib_loan_billing_center_promise_description, DrawableResourceIds.bklib_ico_promisetopay);

        // Scoped to this fragment; setLoanId gets whatever loanId holds, including null.
        LoanLandingViewModel viewModel = new ViewModelProvider(BillingCenterFragment.this).get(LoanLandingViewModel.class);
        viewModel.setLoanId(loanId);

        // Each observer is tied to the view lifecycle and shows its row when its flag is true and
        // hides it otherwise.
        viewModel.getMakeAPaymentEnabled().observe(getViewLifecycleOwner(), show -> {
            showPayBill(payBill, show);
        });

        viewModel.getPromiseToPayEnabled().observe(getViewLifecycleOwner(), show -> {
            showPromise(promiseToPay, show);
        });

        viewModel.getPayoffVisible().observe(getViewLifecycleOwner(), show -> {
            showPayLoan(payLoan, show);
        });

        viewModel.getScheduledPaymentEnabled().observe(getViewLifecycleOwner(), show -> {
            showSchedule(schedule, show);
        });

        viewModel.getLmSpocEnabled().observe(getViewLifecycleOwner(), show -> {
            showCantPay(cantPay, show);
        });
    }

    /**
     * Fills the title, description and icon inside one option row's included layout.
     */
    private void bindOption(View option, int title, int description, int image) {
        TextView titleView = option.findViewById(BklibResourceIds.bklib_list_option_title);
        TextView descriptionView = option.findViewById(BklibResourceIds.bklib_list_option_description);
        ImageView imageView = option.findViewById(BklibResourceIds.bklib_list_option_image);

        titleView.setText(title);
        descriptionView.setText(description);
        // Passing -1 keeps whatever image the layout already has.
        if (image != -1) {
            imageView.setImageResource(image);
        }
    }

    private void onNavigationClick(View view) {
        closeBillingCenter();
    }

    private void onPayBillClick(View view) {
        // The analytics event is logged before navigating, so it is recorded even if the
        // navigation does not happen.
        AnalyticsTracker.logAction(AnalyticsTracker.AnalyticsAction.ACTION_PAYMENT_START, AnalyticsTracker.AnalyticsLocation.UI_LOCATION_MY_LOAN);
        navigateToPayBill();
    }

    private void showCantPay(View view, Boolean show) {
       // Uses the inherited visibility helper, as the other show methods do.
       setVisibleOrGone(view,show);
    }

    private void onScheduleClick(View view) {
        navigateToPaymentSchedule();
    }

    private void onPayLoanClick(View view) {
        navigateToPayoffLoan();
    }

    private void onCantPayClick(View view) {
        navigateToCantPay();
    }

    private void onPromiseClick(View view) {
        navigateToPromiseToPay();
    }

    private void showPayBill(View view, Boolean show) {
        setVisibleOrGone(view,show);
    }

    private void showPromise(View view, Boolean show) {
        setVisibleOrGone(view,show);
    }

    private void showPayLoan(View view, Boolean show) {
        setVisibleOrGone(view,show);
    }

    private void showSchedule(View view, Boolean show) {
        setVisibleOrGone(view,show);
    }

    private void navigateToCantPay() {
        BillingCenterFragmentDirections.ActionToLossMitContactFragment nav =
                BillingCenterFragmentDirections.actionToLossMitContact(loanId);
        NavigationSafe.navigateToDirectionsSafely(navController,nav);

    }

    private void navigateToPayBill() {
        NavigationDirections.ActionGlobalPayFragment nav =
                BillingCenterFragmentDirections.actionToAdditionalPayment(loanId, null, null);
        NavigationSafe.navigateToDirectionsSafely(navController,nav);
    }
}
