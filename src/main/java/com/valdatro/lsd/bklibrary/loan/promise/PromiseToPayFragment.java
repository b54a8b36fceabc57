/*
 * Screen for creating a promise to pay: it shows the loan's total payment amount, a picker of
 * available agreement dates and any existing promise payments, and submits a new promise for the
 * picked date. onCreateView builds the adapters, gets a fragment-scoped PromiseToPayViewModel and
 * binds four of its LiveData to the views. A click on create builds a PromisePayment, subscribes
 * to the view model's result and its two one-shot events, then submits. Whichever handler fires
 * removes its own observers, and success shows an alert and pops back to the billing center.
 */
package com.valdatro.lsd.bklibrary.loan.promise;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valdatro.lsd.bklibrary.BklibResourceIds;
import com.valdatro.lsd.bklibrary.LayoutIds;
import com.valdatro.lsd.bklibrary.StringResources;
import com.valdatro.lsd.bklibrary.dialog.AlertDialogFragment;
import com.valdatro.lsd.bklibrary.loan.landing.LoanLandingFragmentArgs;
import com.valdatro.lsd.bklibrary.main.BaseNavFragment;
import com.valdatro.lsd.bklibrary.model.closed.loan.LoanDetails;
import com.valdatro.lsd.bklibrary.model.closed.loan.PromisePayment;
import com.valdatro.lsd.bklibrary.model.closed.loan.PromiseToPay;
import com.valdatro.lsd.bklibrary.repository.open.Resource;
import com.valdatro.lsd.bklibrary.util.AppLogger;
import com.valdatro.lsd.bklibrary.util.BklibDate;
import com.valdatro.lsd.bklibrary.util.LoanFormatUtils;
import com.valdatro.lsd.bklibrary.views.scalingpicker.ScalingPickerView;

import java.util.ArrayList;
import java.util.List;

public class PromiseToPayFragment extends BaseNavFragment {

    private static final String LOG_TAG = PromiseToPayFragment.class.getSimpleName();

    private PromiseToPayViewModel viewModel;
    private PromiseDateAdapter dateAdapter;

    private String todayLabel;

    private String loanId;

    /**
     * The create button gets its listener only in bindPaymentDetails, which runs on a loanDetails
     * emission, so by the time this runs loanDetails has been delivered.
     */
    private void submitPromiseToPay() {
        Double amount = viewModel.loanDetails.getValue().getTotalPaymentAmount();

        if (viewModel.promiseToPay.getValue() != null) {
            // The picker position indexes the view model's raw date list, not the adapter's copy,
            // so a first entry shown as the today label still submits its original date string.
            // With dates [d0, d1] and d0 today, the picker shows [today, d1] and position 0 sends
            // d0.
            String date = viewModel.getAgreementDate(dateAdapter.getSelectedPosition());
            PromisePayment payment = new PromisePayment(date, amount);

            if (payment.isValid()) {
                // Observers are attached before submitting. This makes paymentResource active when
                // the response source is added, and it gives the events a listener when they are
                // sent. Each handler removes its own registration, so the next submit starts
                // fresh.
                viewModel.paymentResource.observe(getViewLifecycleOwner(), this::onPaymentResult);
                viewModel.successEvent.observe(getViewLifecycleOwner(), this::onPaymentSuccess);
                viewModel.errorEvent.observe(getViewLifecycleOwner(), this::onPaymentError);
                viewModel.submitPromisePayment(payment);
            } else {
                showError(getContext().getString(StringResources.bklib_error));
            }
        }
    }

    /**
     * The list is copied so only the picker's copy gets the today label; the view model's list,
     * which is used for submission, keeps the original string.
     */
    private List<String> formatDates(List<String> dates) {
        List<String> newDates = new ArrayList<>(dates);

        String firstDate = dates.get(0);

        // An empty first date makes the whole result null, which bindAgreementDates then hands to
        // setItems.
        if (TextUtils.isEmpty(firstDate)) {
            AppLogger.logInfoFormatted(LOG_TAG, "[formatDates] Date is null");
            return null;
        }

        BklibDate date = BklibDate.parse2(firstDate);
        if (date.isToday()) {
            newDates.set(0, getTodayLabel());
        }
        return newDates;
    }

    private String getTodayLabel() {
        if (todayLabel == null) {
            todayLabel = getResources().getString(StringResources.bklib_loan_promise_to_pay_today);
        }
        return todayLabel;
    }

    /**
     * The view model turns the result into successEvent or errorEvent. The null it leaves after a
     * handled result is not one.
     */
    private void onPaymentResult(Resource<Void> result) {
        if (result == null) {
            return;
        }
        // The observer is removed before forwarding, so this registration ends with the first real
        // result and never sees the view model's reset to null.
        viewModel.paymentResource.removeObservers(getViewLifecycleOwner());
        viewModel.onPaymentResult(result);
    }

    private void onPaymentSuccess(Void v) {
        // Removing the observer makes this handler fire once per submit; submitPromiseToPay
        // registers a new one each time.
        viewModel.successEvent.removeObservers(getViewLifecycleOwner());
        showSuccessAndNavigate();
    }

    private void onPaymentError(Void v) {
        viewModel.errorEvent.removeObservers(getViewLifecycleOwner());
        showError(getContext().getString(StringResources.bklib_error));
    }

    private void onNavigationClick(View v) {
        goBack();
    }

    private void bindPayments(TextView headerView, RecyclerView paymentsRecyclerView, PromisePaymentAdapter paymentAdapter, List<PromisePayment> payments) {
        // With no payments, the header and list are hidden; otherwise the adapter is filled and
        // attached again on every emission.
        if (payments == null || payments.isEmpty()) {
            setVisibleOrGone(headerView, false);
            setVisibleOrGone(paymentsRecyclerView, false);
        } else {
            paymentAdapter.setPayments(payments);
            paymentsRecyclerView.setAdapter(paymentAdapter);
        }
    }

    private void bindAgreementDates(ScalingPickerView scalingPickerView, ViewGroup contentContainer, PromiseToPay promiseToPay) {
        if (promiseToPay != null) {
            List<String> agreementDates = promiseToPay.getAvailablePromiseToPayAgreementDates();

            // Only a non-empty date list fills the picker, selects its first entry and shows the
            // content container; otherwise nothing here changes.
            if (agreementDates != null && !agreementDates.isEmpty()) {
                dateAdapter.setItems(formatDates(agreementDates));
                scalingPickerView.setSelectedPosition(0);
                contentContainer.setVisibility(View.VISIBLE);
            }
        }
    }

    private void onCreateClick(View v) {
        submitPromiseToPay();
    }

    private void bindPaymentDetails(TextView amountView, Button createButton, LoanDetails loanDetails) {
        // The loanDetails argument is not used; the amount is read back from the view model, which
        // holds the same value just delivered.
        Double amount = viewModel.loanDetails.getValue().getTotalPaymentAmount();
        amountView.setText(LoanFormatUtils.formatCurrency(amount));

        // The listener is set again on every loanDetails emission, each time replacing the
        // previous one.
        createButton.setOnClickListener(this::onCreateClick);
    }

    private void goBack() {
        navController.navigateUp();
    }

    private void showAlert(String message, AlertDialogFragment.DialogType dialogType) {
        AlertDialogFragment.Builder builder = new AlertDialogFragment.Builder(getContext());
        builder.setHeading(getContext().getString(StringResources.bklib_loan_promise_to_pay_alert));
        builder.setMessage(message);
        builder.setType(dialogType);
        builder.addPrimaryButton(getContext().getString(StringResources.bklib_ok), null);
        AlertDialogFragment dialog = builder.build();
        dialog.show(getActivity().getSupportFragmentManager(), dialog.toString());
    }

    private void showError(String message) {
        showAlert(message, AlertDialogFragment.DialogType.APP_ERROR);
    }

    private void showSuccessAndNavigate() {//go to billing center
        showAlert(getContext().getString(StringResources.bklib_success), AlertDialogFragment.DialogType.SUCCESS);
        // Passing false for inclusive keeps the billing center destination itself on the stack and
        // pops everything above it, including this screen.
        navController.popBackStack(BklibResourceIds.billingCenterFragment, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(LayoutIds.bklib_fragment_promise_to_pay, container, false);
        Toolbar toolbar = view.findViewById(BklibResourceIds.bklib_toolbar);

        toolbar.setTitle(getResources().getString(StringResources.bklib_loan_promise_to_pay_title));
        toolbar.setNavigationOnClickListener(this::onNavigationClick);

        if (getArguments() != null) {
            // Without arguments, loanId stays null and is still passed to the view model.
            loanId = LoanLandingFragmentArgs.fromBundle(getArguments()).getLoanId();
        }

        ViewGroup contentContainer = view.findViewById(BklibResourceIds.bklib_container);
        ScalingPickerView scalingPickerView = view.findViewById(BklibResourceIds.picker);
        dateAdapter = new PromiseDateAdapter(getTodayLabel());
        scalingPickerView.setAdapter(dateAdapter);

        TextView amountView = view.findViewById(BklibResourceIds.bklib_promise_to_pay_value);
        Button createButton = view.findViewById(BklibResourceIds.bklib_promise_create_button);

        TextView headerView = view.findViewById(BklibResourceIds.bklib_promise_payments_header);
        RecyclerView paymentsRecyclerView = view.findViewById(BklibResourceIds.bklib_promise_payments);
        paymentsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        PromisePaymentAdapter paymentAdapter = new PromisePaymentAdapter(getContext());

        // Scoped to this fragment, so the view model and any pending submit result outlive a
        // recreation of the view.
        ViewModelProvider provider = new ViewModelProvider(this);
        viewModel = provider.get(PromiseToPayViewModel.class);
        viewModel.setLoanId(loanId);

        // Observing promisePayments also runs the view model's mapping that stores the agreement
        // dates used by getAgreementDate.
        viewModel.promisePayments.observe(getViewLifecycleOwner(), payments -> bindPayments(headerView, paymentsRecyclerView, paymentAdapter, payments));
        // The empty observer keeps loanInfo observed for the view's lifetime; submitPromisePayment
        // later reads loanInfo.getValue().
        viewModel.loanInfo.observe(getViewLifecycleOwner(), info -> {
        });
        viewModel.promiseToPay.observe(getViewLifecycleOwner(), promiseToPay -> bindAgreementDates(scalingPickerView, contentContainer, promiseToPay));
        viewModel.loanDetails.observe(getViewLifecycleOwner(), loanDetails -> bindPaymentDetails(amountView, createButton, loanDetails));

        return view;
    }
}
