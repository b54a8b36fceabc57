/*
 * Lists a payment's required, enabled fees in a RecyclerView backed by RequiredFeesViewModel, and
 * hides itself when there are none. setFees passes PaymentFee data to the view model, and the view
 * hands each resulting row list to the adapter. Callers can read the per-type amounts and their
 * sum as LiveData. These getters and setFees use the view model, so they work only after
 * onLifecycleOwnerSet has run.
 */
package com.valdatro.lsd.bklibrary.pay.cards.fees;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valdatro.lsd.bklibrary.BklibResourceIds;
import com.valdatro.lsd.bklibrary.LayoutIds;
import com.valdatro.lsd.bklibrary.pay.cards.fees.rows.FeeItem;
import com.valdatro.lsd.bklibrary.pay.model.PaymentFee;
import com.valdatro.lsd.bklibrary.views.DividerItemDecoration;
import com.valdatro.lsd.bklibrary.views.LifecycleFrameLayout;

import java.util.HashMap;
import java.util.List;

public class RequiredFeesView extends LifecycleFrameLayout {

    private RequiredFeesViewModel viewModel;
    private RecyclerView feesList;
    private FeesAdapter adapter = new FeesAdapter();

    public RequiredFeesView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void updateFees(List<FeeItem> fees) {
        // The view model always publishes a non-null list, which the adapter requires; the null
        // check here only affects visibility.
        setVisibleIf(this, fees != null && !fees.isEmpty());
        adapter.setItems(fees);
    }

    @Override
    protected void bindLifecycleOwner(LifecycleOwner lifecycleOwner) {
        feesList.setAdapter(adapter);
        // Needs feesList from inflateLayout and viewModel from onLifecycleOwnerSet to be assigned
        // already.
        viewModel.requiredFees.observe(lifecycleOwner, this::updateFees);
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, AttributeSet attrs) {
        View root = inflater.inflate(LayoutIds.bklib_layout_pay_required_fees, this, true);
        feesList = root.findViewById(BklibResourceIds.bklib_fees);
        feesList.setLayoutManager(new LinearLayoutManager(getContext()));
        feesList.addItemDecoration(new DividerItemDecoration(getContext()));
    }

    @Override
    protected void onLifecycleOwnerSet(ViewModelProvider viewModelProvider, LifecycleOwner lifecycleOwner) {
        viewModel = viewModelProvider.get(RequiredFeesViewModel.class);
    }

    /**
     * The total is mapped from the per-type map, so it is computed only while something observes
     * it.
     */
    public LiveData<Double> getFeesTotal() { return this.viewModel.total; }

    /**
     * Return a map of all the required fees to their amounts
     */
    public LiveData<HashMap<FeeType, Double>> getSelectedFees() { return viewModel.feesByType; }

    /**
     * Listen for fee changes made by the user
     */
    public void setFeeListener(FeeListener listener) {
        // Each row event is forwarded by the fee's type, and the row position of an amount change
        // is dropped.
        adapter.setSelectionListener(((item, selected) -> listener.onToggled(item.getType(), selected)));
        adapter.setAmountListener(((item, position, amount) -> listener.onAmountChanged(item.getType(), amount)));
    }

    /**
     * Initialize the fees.
     */
    public void setFees(List<PaymentFee> fees) { viewModel.loadFees(fees); }

    /**
     * Set the loan id.
     */
    public void setLoanId(String loanId) { viewModel.setLoanId(loanId); }
}
