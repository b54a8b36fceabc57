/*
 * Binds the generic SortFragment to PaymentFilterOptions; LoanAllPaymentsFragment places it in its
 * drawer.
 */
package com.valdatro.lsd.bklibrary.loan.allpayments;

import com.valdatro.lsd.bklibrary.sort.SortFragment;

public class PaymentFilterOptionsProvider extends SortFragment<PaymentFilterOptions> {

    @Override
    public Class<PaymentFilterOptions> getViewModelClass() {
        return PaymentFilterOptions.class;
    }
}
