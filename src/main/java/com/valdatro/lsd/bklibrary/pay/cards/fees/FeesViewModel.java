/*
 * Builds the rows for optional fees, decides which of them are listed, and decides whether the
 * cure prompt applies. loadFees turns enabled, non-required PaymentFee entries into FeeItem rows
 * and sets a delinquent flag. The fee list, the show-all flag and the selection map each feed
 * updateFilteredFees, which drops detail rows unless show-all is on. Separately, canCure is
 * recomputed whenever delinquent or delinquencyCured changes, and is true only when both are true.
 */
package com.valdatro.lsd.bklibrary.pay.cards.fees;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.valdatro.lsd.bklibrary.main.LoanViewModel;
import com.valdatro.lsd.bklibrary.model.closed.payment.Fee;
import com.valdatro.lsd.bklibrary.pay.cards.fees.rows.FeeItem;
import com.valdatro.lsd.bklibrary.pay.model.PaymentFee;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FeesViewModel extends LoanViewModel {
    //
    // Filtered fees
    //
    final MediatorLiveData<List<FeeItem>>		 filteredFees = new MediatorLiveData();
    private final MutableLiveData<List<FeeItem>> fees = new MutableLiveData();
    private final MutableLiveData<HashMap<FeeType,Double>> selectedFees = new MutableLiveData();
    private final MutableLiveData<Boolean>       showAll = new MutableLiveData();

    //
    // Input Values
    //
    final MutableLiveData<Boolean> delinquent = new MutableLiveData();
    final MutableLiveData<Boolean> delinquencyCured = new MutableLiveData();

    //
    // Computed Values
    //
    final MediatorLiveData<Boolean>   canCure = new MediatorLiveData();

    public FeesViewModel() {
        filteredFees.addSource(fees, this::onFeesChanged);
        filteredFees.addSource(showAll, this::onShowAllChanged);
        filteredFees.addSource(selectedFees, this::onSelectionChanged);
        canCure.addSource(delinquent, this::onDelinquentChanged);
        canCure.addSource(delinquencyCured, this::onDelinquencyCuredChanged);

        // Gives the selection source a non-null value, because updateFilteredFees publishes
        // nothing while it is null.
        selectedFees.setValue(new HashMap<>());
    }

    private void onDelinquencyCuredChanged(Boolean newValue) {
        updateCanCure();
    }

    private void updateFilteredFees() {
        List<FeeItem> f = fees.getValue();
        HashMap<FeeType,Double> selected = selectedFees.getValue();
        // A show-all flag that was never set counts as false, so detail rows start hidden.
        boolean showCured = showAll.getValue() == null ? false : showAll.getValue();

        // Until loadFees has run, the fee list is null and filteredFees keeps its previous value,
        // which at first is none.
        if (f != null && selected != null) {
            List<FeeItem> updated = new ArrayList<>();
            for (FeeItem fee : f) {
                // Detail rows (kind 1) are only listed while everything is shown
                if (fee.getKind() == 1 && !showCured) {
                    continue;
                }
                updated.add(fee);
            }
            filteredFees.setValue(updated);
        }
    }

    private void onFeesChanged(List<FeeItem> items) {
        updateFilteredFees();
    }

    private void onShowAllChanged(Boolean show) {
        updateFilteredFees();
    }

    private void onSelectionChanged(HashMap<FeeType,Double> selection) {
        updateFilteredFees();
    }

    private void onDelinquentChanged(Boolean value) {
        updateCanCure();
    }

    void updateCanCure() {
        // If either input is still unset, canCure is false rather than left empty.
        if (delinquent.getValue() == null || delinquencyCured.getValue() == null) {
            canCure.setValue(false);
        } else {
            canCure.setValue(delinquent.getValue() && delinquencyCured.getValue());
        }
    }

    void setDelinquencyCured(Boolean value) {
        delinquencyCured.setValue(value);
    }

    /**
     * Set up the contents of the view from the payment fees
     */
    void loadFees(List<PaymentFee> pcsFees) {
        List<FeeItem> updated = new ArrayList<>();
        boolean delinquent = false;
        if (pcsFees!= null) {
            for (PaymentFee fee : pcsFees) {
                if (fee.isEnabled() && !fee.isRequired()) {
                    // Any selected optional fee marks the payer delinquent: two enabled,
                    // non-required fees selected false and true give true. Disabled or required
                    // fees never count.
                    delinquent |= fee.isSelected();
                    if (fee.getFeeType() == FeeType.OTHER) {
                        List<Fee> otherFees = fee.getFees();
                        // An OTHER fee becomes a header row, flagged by whether it has sub-fees,
                        // followed by one row per sub-fee in their given order.
                        updated.add(FeeItem.fromPaymentFlags(fee, !otherFees.isEmpty(), false));
                        for (Fee other : otherFees) {
                            updated.add(FeeItem.fromFee(other));
                        }
                    } else {
                        updated.add(FeeItem.fromPayment(fee));
                    }
                }
            }
        }
        // A null fee list still publishes an empty row list and delinquent false.
        this.delinquent.setValue(delinquent);
        fees.setValue(updated);
    }

    void toggleShowAll() {
        // The first toggle turns show-all on; later toggles flip it.
        if (this.showAll.getValue() == null) {
            this.showAll.setValue(true);
        } else {
            this.showAll.setValue(!this.showAll.getValue());
        }
    }
}
