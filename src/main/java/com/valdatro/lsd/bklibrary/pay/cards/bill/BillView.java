/*
 * Shows a loan's payable bills (next, current, prior, total and an other-amount option) as
 * checkable rows, with a spinner for the number of payments and a skip-payment button. Setup needs
 * inflateLayout to find the widgets, onLifecycleOwnerSet to fetch the BillViewModel, then
 * bindLifecycleOwner to subscribe to its LiveData and hook up clicks. After that, data flows one
 * way: a click calls a view-model setter, and the view model publishes values that the observers
 * draw back into the rows. Hosts feed input through the public setters and hear back through the
 * two listener interfaces.
 */
package com.valdatro.lsd.bklibrary.pay.cards.bill;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

import com.valdatro.lsd.bklibrary.BklibResourceIds;
import com.valdatro.lsd.bklibrary.LayoutIds;
import com.valdatro.lsd.bklibrary.analytics.AnalyticsTracker;
import com.valdatro.lsd.bklibrary.model.closed.payment.PaymentBill;
import com.valdatro.lsd.bklibrary.pay.model.SelectableBill;
import com.valdatro.lsd.bklibrary.util.AppLogger;
import com.valdatro.lsd.bklibrary.util.ConfigActionFragmentHelper;
import com.valdatro.lsd.bklibrary.util.LoanFormatUtils;
import com.valdatro.lsd.bklibrary.util.SubmitViewModel;
import com.valdatro.lsd.bklibrary.views.LifecycleFrameLayout;

import java.util.List;

public class BillView extends LifecycleFrameLayout {

    /**
     * Called from updateBillSelection after the checkboxes are redrawn. It gets the selected bill,
     * or null when the other-amount option was chosen. A current bill with a zero total checks the
     * other box but is still passed as the bill object.
     */
    public interface BillSelectedListener {
        void onBillSelected(@Nullable PaymentBill bill);
    }

    /**
     * Receives each non-null value of the view model's selectedPaymentCount, which is the count
     * remembered for the selected bill's type.
     */
    public interface PaymentsChangedListener {
        void onPaymentsChanged(int count);
    }

    /**
     * Kept because setupActionEvents runs later, on each uiState emission, and needs the owner to
     * register its own observers.
     */
    LifecycleOwner lifecycleOwner;
    private CheckBox currentCheckBox;
    private CheckBox priorCheckBox;
    private CheckBox totalCheckBox;
    private CheckBox otherCheckBox;
    private TextView nextInfo;
    private TextView currentInfo;
    private TextView totalInfo;
    private TextView nextAmount;
    private TextView currentAmount;
    private TextView priorAmount;
    private TextView totalAmount;
    private ViewGroup nextGroup;
    private ViewGroup currentGroup;
    private ViewGroup priorGroup;
    private ViewGroup totalGroup;
    private ViewGroup otherGroup;
    private Spinner numPaymentsSpinner;
    private ConstraintLayout numberPaymentsContainer;
    private Button skipButton;
    /**
     * Assigned only in onLifecycleOwnerSet and null before it, so bindLifecycleOwner and the
     * public setters depend on that call having run.
     */
    private BillViewModel viewModel;
    private BillSelectedListener billSelectedListener;
    private PaymentsChangedListener paymentsChangedListener;
    /**
     * Rebuilt on every selection change in updateBillSelection but attached to the spinner only by
     * updatePaymentCounts. Until the first selection it is null, so a count list that arrives
     * first leaves the spinner without a listener.
     */
    private AdapterView.OnItemSelectedListener spinnerItemListener;

    public BillView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Reads widgets found in inflateLayout and the viewModel from onLifecycleOwnerSet, so both
     * must already have run.
     */
    @Override
    protected void bindLifecycleOwner(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;

        // The adapter holds Integer payment counts. It is reached only through the lambda on
        // paymentCounts, which repopulates it.
        ArrayAdapter<Integer> spinnerAdapter = new ArrayAdapter<>(getContext(), LayoutIds.bklib_list_item_payment_count);
        numPaymentsSpinner.setAdapter(spinnerAdapter);

        // Observations
        viewModel.nextBillInfo.observe(lifecycleOwner, this::setNextInfo);
        viewModel.currentBillInfo.observe(lifecycleOwner, this::setCurrentInfo);
        // Both the current and total info rows show the currentBillInfo text.
        viewModel.currentBillInfo.observe(lifecycleOwner, this::setTotalInfo);
        viewModel.autoPayAllowed.observe(lifecycleOwner, this::updateCurrentEnabled);
        viewModel.principalOnlyAllowed.observe(lifecycleOwner, this::updateOtherVisibility);
        // A zero current amount is drawn in the next-bill row, because applyBills publishes it on
        // currentZeroAmount instead of currentAmount.
        viewModel.currentZeroAmount.observe(lifecycleOwner, this::setNextAmount);
        viewModel.currentAmount.observe(lifecycleOwner, this::setCurrentAmount);
        viewModel.currentEnabled.observe(lifecycleOwner, this::setCurrentButtonEnabled);
        viewModel.priorAmount.observe(lifecycleOwner, this::setPriorAmount);
        viewModel.priorEnabled.observe(lifecycleOwner, this::setPriorButtonEnabled);
        viewModel.totalAmount.observe(lifecycleOwner, this::setTotalAmount);
        viewModel.totalEnabled.observe(lifecycleOwner, this::setTotalButtonEnabled);
        viewModel.hasBills.observe(lifecycleOwner, this::setViewEnabled);
        viewModel.selectedBill.observe(lifecycleOwner, this::updateBillSelection);
        viewModel.uiState.observe(lifecycleOwner, this::setupActionEvents);
        viewModel.paymentAllowed.observe(lifecycleOwner, this::setSkipButtonEnabled);
        viewModel.paymentCounts.observe(lifecycleOwner, counts -> updatePaymentCounts(spinnerAdapter, counts));
        viewModel.selectedPaymentIndex.observe(lifecycleOwner, this::setSelectedPaymentCount);
        viewModel.selectedPaymentCount.observe(lifecycleOwner, this::notifyPaymentsChanged);

        // Clicks
        currentCheckBox.setOnClickListener(this::onCurrentBillClicked);
        priorCheckBox.setOnClickListener(this::onPriorBillClicked);
        totalCheckBox.setOnClickListener(this::onTotalBillClicked);
        otherCheckBox.setOnClickListener(this::onOtherClicked);
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, AttributeSet attrs) {
        // Every row group starts GONE and becomes visible only when its amount observer fires. In
        // the layout editor all rows are shown so the whole layout can be previewed.
        View root = inflater.inflate(LayoutIds.bklib_layout_pay_bill, this, true);
        nextInfo = root.findViewById(BklibResourceIds.bklib_bill_next_info);
        currentInfo = root.findViewById(BklibResourceIds.bklib_bill_current_info);
        totalInfo = root.findViewById(BklibResourceIds.bklib_bill_total_info);
        currentCheckBox = root.findViewById(BklibResourceIds.bklib_bill_current_button);
        priorCheckBox = root.findViewById(BklibResourceIds.bklib_bill_prior_button);
        totalCheckBox = root.findViewById(BklibResourceIds.bklib_bill_total_button);
        otherCheckBox = root.findViewById(BklibResourceIds.bklib_bill_other_button);
        // Each bill checkbox carries its PaymentBillType as a tag. The other-amount checkbox has
        // none.
        currentCheckBox.setTag(PaymentBill.PaymentBillType.CurrentBill);
        priorCheckBox.setTag(PaymentBill.PaymentBillType.PriorBill);
        totalCheckBox.setTag(PaymentBill.PaymentBillType.TotalPaymentBill);
        nextAmount = root.findViewById(BklibResourceIds.bklib_bill_next_amount);
        currentAmount = root.findViewById(BklibResourceIds.bklib_bill_current_amount);
        priorAmount = root.findViewById(BklibResourceIds.bklib_bill_prior_amount);
        totalAmount = root.findViewById(BklibResourceIds.bklib_bill_total_amount);
        nextGroup = root.findViewById(BklibResourceIds.bklib_bill_next);
        currentGroup = root.findViewById(BklibResourceIds.bklib_bill_current);
        priorGroup = root.findViewById(BklibResourceIds.bklib_bill_prior);
        totalGroup = root.findViewById(BklibResourceIds.bklib_bill_total);
        otherGroup = root.findViewById(BklibResourceIds.bklib_bill_other);
        numPaymentsSpinner = root.findViewById(BklibResourceIds.bklib_make_payment_num_payments_value);
        numberPaymentsContainer = root.findViewById(BklibResourceIds.number_payments_container);
        nextGroup.setVisibility(View.GONE);
        currentGroup.setVisibility(View.GONE);
        priorGroup.setVisibility(View.GONE);
        totalGroup.setVisibility(View.GONE);
        otherGroup.setVisibility(View.GONE);
        skipButton = root.findViewById(BklibResourceIds.bklib_skip_payment_request);

        if (isInEditMode()) {
            nextGroup.setVisibility(View.VISIBLE);
            currentGroup.setVisibility(View.VISIBLE);
            priorGroup.setVisibility(View.VISIBLE);
            totalGroup.setVisibility(View.VISIBLE);
            otherGroup.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onLifecycleOwnerSet(ViewModelProvider provider, LifecycleOwner lifecycleOwner) {
        viewModel = provider.get(BillViewModel.class);
    }

    private void notifyPaymentsChanged(Integer count) {
        if (paymentsChangedListener == null || count == null) return;
        paymentsChangedListener.onPaymentsChanged(count);
    }

    /**
     * Passes whatever currentBill holds. If applyBills has never set it, for example because the
     * amount was zero, this is null, which selects the other-amount option just like
     * onOtherClicked.
     */
    private void onCurrentBillClicked(View check) {
        viewModel.setSelectedBill(viewModel.currentBill.getValue());
    }

    private void onPriorBillClicked(View check) {
        viewModel.setSelectedBill(viewModel.priorBill.getValue());
    }

    private void setTotalInfo(String text) {
        totalInfo.setText(text);
    }

    private void onTotalBillClicked(View check) {
        viewModel.setSelectedBill(viewModel.totalBill.getValue());
    }

    private void onOtherClicked(View check) {
        viewModel.setSelectedBill(null);
    }

    /**
     * Only a true value acts, disabling and dimming the current row. False or null leave the row
     * as it is.
     */
    private void updateCurrentEnabled(Boolean enabled) {
        if (Boolean.TRUE.equals(enabled)) {
            currentCheckBox.setEnabled(false);
            currentGroup.setAlpha(0.25f);
            currentGroup.setEnabled(false);
        }
    }

    private void updateOtherVisibility(Boolean visible) {
        if (Boolean.TRUE.equals(visible)) {
            otherGroup.setVisibility(VISIBLE);
        } else {
            otherGroup.setVisibility(GONE);
        }
    }

    private void setNextAmount(Double value) {
        nextAmount.setText(LoanFormatUtils.formatCurrency(value));
        nextGroup.setVisibility(VISIBLE);
    }

    private void setCurrentAmount(Double value) {
        currentAmount.setText(LoanFormatUtils.formatCurrency(value));
        currentGroup.setVisibility(VISIBLE);
    }

    /**
     * A true value enables only the checkbox. The group's alpha and enabled state change only for
     * false, dimming the row to 25%.
     */
    private void setCurrentButtonEnabled(@Nullable Boolean enabled) {
        currentCheckBox.setEnabled(enabled);
        if (Boolean.FALSE.equals(enabled)) {
            currentGroup.setAlpha(0.25f);
            currentGroup.setEnabled(false);
        }
    }

    /**
     * The unboxed amount is compared with 0. A zero prior amount leaves the prior row at its
     * initial GONE and only logs.
     */
    private void setPriorAmount(Double value) {
        if (value != 0) {
            priorAmount.setText(LoanFormatUtils.formatCurrency(value));
            priorGroup.setVisibility(VISIBLE);
        } else {
            AppLogger.logError("[getBillPaymentAmount] returns 0 ");
        }
    }

    private void setPriorButtonEnabled(@Nullable Boolean enabled) {
        priorCheckBox.setEnabled(enabled);
        if (Boolean.FALSE.equals(enabled)) {
            priorGroup.setAlpha(0.25f);
            priorGroup.setEnabled(false);
        }
    }

    private void setNextInfo(String str) {
        nextInfo.setText(str);
    }

    private void setCurrentInfo(String str) {
        currentInfo.setText(str);
    }

    private void setTotalAmount(Double amount) {
        totalAmount.setText(LoanFormatUtils.formatCurrency(amount));
        totalGroup.setVisibility(View.VISIBLE);
    }

    private void setTotalButtonEnabled(@Nullable Boolean enabled) {
        totalCheckBox.setEnabled(enabled);
        if (Boolean.FALSE.equals(enabled)) {
            totalGroup.setAlpha(0.25f);
            totalGroup.setEnabled(false);
        }
    }

    /**
     * Acts only while this view is not GONE, so a host that hid the whole view keeps it hidden
     * when the bill list changes. A null bill list arrives here as null.
     */
    private void setViewEnabled(Boolean enabled) {
        if (getVisibility() != GONE) {
            setVisibleIf(this, enabled);
        }
    }

    /**
     * Unchecks all four boxes before checking exactly one, so a stale check never survives. The
     * number-of-payments container is shown only for prior and total bills.
     */
    private void updateBillSelection(PaymentBill selectedBill) {
        currentCheckBox.setChecked(false);
        priorCheckBox.setChecked(false);
        totalCheckBox.setChecked(false);
        otherCheckBox.setChecked(false);
        if (selectedBill != null) {
            switch (selectedBill.getBillTypeDescription()) {
                case CurrentBill:
                    // A current bill with a zero total is shown as the other-amount option
                    if (((double) selectedBill.getBillTotalPaymentAmount()) == 0) {
                        otherCheckBox.setChecked(true);
                    } else currentCheckBox.setChecked(true);
                    numberPaymentsContainer.setVisibility(GONE);
                    break;
                case PriorBill:
                    priorCheckBox.setChecked(true);
                    numberPaymentsContainer.setVisibility(VISIBLE);
                    break;
                case TotalPaymentBill:
                    totalCheckBox.setChecked(true);
                    numberPaymentsContainer.setVisibility(VISIBLE);
                    break;
            }
        } else {
            otherCheckBox.setChecked(true);
            numberPaymentsContainer.setVisibility(GONE);
        }

        if (billSelectedListener != null) {
            billSelectedListener.onBillSelected(selectedBill);
        }
        // Resets the spinner to the first count on every selection change. When setSelectedBill
        // drives this, it runs before the new count options are published, so the listener built
        // next is attached by the following updatePaymentCounts.
        numPaymentsSpinner.setSelection(0);
        spinnerItemListener = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The adapter holds counts, not indexes. With counts [2, 3, 4], position 1 yields
                // 3, and selectPaymentCount maps that back to index 1.
                int selectedCount = (Integer) parent.getItemAtPosition(position);
                viewModel.selectPaymentCount(selectedCount);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Nothing
            }
        };
    }

    /**
     * Runs on each uiState emission. It registers the helper's callbacks for the submit flow and
     * replaces the skip button's click listener, which tracks the tap and submits the
     * SubmitViewModel from that emission.
     */
    private void setupActionEvents(SubmitViewModel vm) {
        ConfigActionFragmentHelper.observeWithCallbacks(getContext(),
                lifecycleOwner,
                vm,
                AnalyticsTracker.AnalyticsAction.ACTION_PAYMENT_REQUEST_SKIP_CALL,
                AnalyticsTracker.AnalyticsAction.ACTION_PAYMENT_REQUEST_SKIP_TASK_SUCCESS,
                AnalyticsTracker.AnalyticsAction.ACTION_PAYMENT_REQUEST_SKIP_TASK_SUCCESS
        );
        skipButton.setOnClickListener(v -> {
            AnalyticsTracker.track(AnalyticsTracker.AnalyticsAction.ACTION_PAYMENT_REQUEST_SKIP);
            vm.submit();
        });
    }

    private void setSkipButtonEnabled(Boolean isAllowed) {
        setVisibleIf(skipButton, isAllowed);
    }

    private void updatePaymentCounts(ArrayAdapter<Integer> spinnerAdapter, List<Integer> counts) {
        // The listener is detached while the adapter is cleared and refilled, so the resulting
        // selection changes are not reported back to the view model. The latest built listener is
        // then reattached. Null counts leave the adapter untouched and the listener detached.
        numPaymentsSpinner.setOnItemSelectedListener(null);
        if (counts != null) {
            numPaymentsSpinner.setOnItemSelectedListener(null);
            spinnerAdapter.clear();
            spinnerAdapter.addAll(counts);
            numPaymentsSpinner.setOnItemSelectedListener(spinnerItemListener);
        }
    }

    /**
     * The value is a position in the count list, taken from the index remembered for the selected
     * bill's type. Passing false selects it without animation.
     */
    private void setSelectedPaymentCount(Integer index) {
        if (index != null) {
            numPaymentsSpinner.setSelection(index, false);
        }
    }

    /**
     * These setters forward to the view model, so they throw until onLifecycleOwnerSet has
     * assigned it.
     */
    public void setPaymentDueDate(String dueDate) {
        viewModel.setPaymentDueDate(dueDate);
    }

    public void setBills(List<SelectableBill> bills) {
        viewModel.setBills(bills);
    }

    public void setBillSelectedListener(@Nullable BillSelectedListener listener) {
        this.billSelectedListener = listener;
    }

    public void setLoanId(String loanId) {
        viewModel.setLoanId(loanId);
    }

    public void setPaymentsChangedListener(@Nullable PaymentsChangedListener listener) {
        this.paymentsChangedListener = listener;
    }
}
