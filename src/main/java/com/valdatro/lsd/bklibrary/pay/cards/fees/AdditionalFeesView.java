/*
 * Shows a payment's optional fees (enabled but not required) as a list backed by FeesViewModel,
 * and hides itself whenever that list is empty. The view model turns the PaymentFee data from
 * setFees into rows. Once a lifecycle owner is bound, the view observes the filtered rows and the
 * can-cure flag, and shows the title and message only while can-cure is true. A row action toggles
 * whether detail rows are listed. The public setters use the view model, so they work only after
 * onLifecycleOwnerSet has assigned it.
 */
package com.valdatro.lsd.bklibrary.pay.cards.fees;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valdatro.lsd.bklibrary.BklibResourceIds;
import com.valdatro.lsd.bklibrary.LayoutIds;
import com.valdatro.lsd.bklibrary.pay.cards.fees.rows.FeeItem;
import com.valdatro.lsd.bklibrary.pay.model.PaymentFee;
import com.valdatro.lsd.bklibrary.util.GeneralUtils;
import com.valdatro.lsd.bklibrary.views.DividerItemDecoration;
import com.valdatro.lsd.bklibrary.views.LifecycleFrameLayout;

import java.util.List;

/**
 * A view for editing the other fees for a payer
 */

public class AdditionalFeesView extends LifecycleFrameLayout {

    private RecyclerView feesList;
    private TextView titleView;
    private TextView messageView;
    /**
     * Created with the view and never replaced, so listeners given through setFeeListener stay in
     * place across binding.
     */
    private FeesAdapter adapter = new FeesAdapter();
    private FeesViewModel viewModel;

    public AdditionalFeesView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void updateVisibility(List<FeeItem> items) {
        // Hides the whole view, not only the list, when the filtered rows are null or empty.
        setVisibleIf(AdditionalFeesView.this, items   != null && !items.isEmpty());
    }

    private void setTitleAndMessageVisible(Boolean show) {
        setVisibleIf(titleView, show);
        setVisibleIf(messageView, show);
    }

    private void toggleCured() { viewModel.toggleShowAll(); }

    @Override
    protected void bindLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Relies on inflateLayout having set feesList and on onLifecycleOwnerSet having set
        // viewModel before this runs.
        feesList.setAdapter(adapter);
        viewModel.filteredFees.observe(lifecycleOwner, adapter::setItems);
        viewModel.filteredFees.observe(lifecycleOwner, this::updateVisibility);
        viewModel.canCure.observe(lifecycleOwner, this::setTitleAndMessageVisible);
        // Any row action flips the view model's show-all flag, which moves detail rows into or out
        // of the filtered list.
        adapter.setActionListener(this::toggleCured);
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, AttributeSet attrs) {
        View root = inflater.inflate(LayoutIds.bklib_layout_pay_additional_fees, this, true);
        feesList = root.findViewById(BklibResourceIds.bklib_other_fees);
        titleView = root.findViewById(BklibResourceIds.bklib_fees_title);
        messageView = root.findViewById(BklibResourceIds.bklib_fees_message);
        feesList.setLayoutManager(new LinearLayoutManager(getContext()));
        feesList.addItemDecoration(new DividerItemDecoration(getContext()));
    }

    @Override
    protected void onLifecycleOwnerSet(ViewModelProvider viewModelProvider, LifecycleOwner lifecycleOwner) {
        viewModel = viewModelProvider.get(FeesViewModel.class);
    }

    /**
     * Only hides the soft keyboard; no data is reloaded.
     */
    public void refresh() { GeneralUtils.hideKeyboard(getContext(), this); }

    /**
     * Set whether delinquencies have been cured
     * @param yes true if delinquencies have been cured
     */
    public void setDelinquencyCured(Boolean yes) { viewModel.setDelinquencyCured(yes); }

    /**
     * Listen for user actions
     */
    public void setFeeListener(FeeListener listener) {
        // Row events are reduced to the fee's type, and the row position that comes with an amount
        // change is dropped.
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
