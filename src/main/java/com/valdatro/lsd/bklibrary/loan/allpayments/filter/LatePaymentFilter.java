/*
 * Filter option labelled by the late-payments menu string and enabled by default; an activity
 * matches exactly when its isOnTime is false.
 */
package com.valdatro.lsd.bklibrary.loan.allpayments.filter;

import com.valdatro.lsd.bklibrary.StringResources;
import com.valdatro.lsd.bklibrary.sort.SortOption;
import com.valdatro.lsd.bklibrary.main.ResourceAccessor;
import com.valdatro.lsd.bklibrary.model.closed.payment.PaymentActivity;

public class LatePaymentFilter extends SortOption {
    public LatePaymentFilter(boolean enabled) {
        super(ResourceAccessor.getString2(StringResources.bklib_menu_option_filter_late_payments), enabled);
    }

    public LatePaymentFilter() {
        this(true);
    }

    @Override
    public Boolean matches(PaymentActivity activity) {
        // The activity is dereferenced without a check, so a null activity throws here.
        return !activity.isOnTime();
    }
}
