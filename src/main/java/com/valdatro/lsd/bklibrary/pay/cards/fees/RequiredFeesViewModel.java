/*
 * Keeps the required, enabled fees as rows and derives two values from them: a map of amount by
 * fee type, and the sum of that map.
 */
package com.valdatro.lsd.bklibrary.pay.cards.fees;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.valdatro.lsd.bklibrary.main.LoanViewModel;
import com.valdatro.lsd.bklibrary.pay.cards.fees.rows.FeeItem;
import com.valdatro.lsd.bklibrary.pay.model.PaymentFee;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RequiredFeesViewModel extends LoanViewModel {
    final MutableLiveData<List<FeeItem>> requiredFees = new MutableLiveData<>();
    final LiveData<HashMap<FeeType,Double>> feesByType = Transformations.map(requiredFees, items -> {
        HashMap<FeeType,Double> fees = new HashMap<>();
        if (items != null) {
            for (FeeItem item : items) {
                // Fees that share a type keep only the last amount: LATE 10 then LATE 15 give LATE
                // 15, and the total counts 15.
                fees.put(item.getType(), item.getAmount());
            }
        }
        return fees;
    });

    final LiveData<Double> total = Transformations.map(feesByType, fees -> {
        double result = 0.0;
        if (fees != null) {
            for (Double amount : fees.values()) {
                // Null amounts are skipped, so they add nothing to the sum.
                if (amount != null) {
                    result += amount;
                }
            }
        }
        return result;
    });

    void loadFees(List<PaymentFee> pcsFees) {
        List<FeeItem> updated = new ArrayList<>();
        if (pcsFees!= null) {
            for (PaymentFee fee : pcsFees) {
                // Fees must be both required and enabled here, whereas FeesViewModel takes enabled
                // fees that are not required.
                if (fee.isRequired() && fee.isEnabled()) {
                    updated.add(FeeItem.fromPayment(fee));
                }
            }
        }
        // A null input publishes an empty list, which hides RequiredFeesView.
        requiredFees.setValue(updated);
    }
}
