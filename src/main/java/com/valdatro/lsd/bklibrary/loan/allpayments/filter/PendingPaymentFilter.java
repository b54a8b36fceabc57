/*
 * Filter option labelled by the pending string resource and enabled by default; it selects
 * activities by runtime type rather than by any flag.
 */
package com.valdatro.lsd.bklibrary.loan.allpayments.filter;

import com.valdatro.lsd.bklibrary.StringResources;
import com.valdatro.lsd.bklibrary.sort.SortOption;
import com.valdatro.lsd.bklibrary.main.ResourceAccessor;
import com.valdatro.lsd.bklibrary.model.closed.payment.PaymentActivity;
import com.valdatro.lsd.bklibrary.model.closed.payment.PendingPayment;

public class PendingPaymentFilter extends SortOption {
    public PendingPaymentFilter(boolean enabled) {
        super(ResourceAccessor.getString2(StringResources.bklib_pending), enabled);
    }

    public PendingPaymentFilter() {
        this(true);
    }

    @Override
    public Boolean matches(PaymentActivity activity) {
        // Subclasses of PendingPayment match too, and a null activity gives false rather than an
        // exception, as instanceof does.
        return activity instanceof PendingPayment;
    }
}
