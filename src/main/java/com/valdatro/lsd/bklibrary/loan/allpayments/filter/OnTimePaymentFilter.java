/*
 * Filter option labelled by the on-time menu string and enabled by default.
 */
package com.valdatro.lsd.bklibrary.loan.allpayments.filter;

import com.valdatro.lsd.bklibrary.StringResources;
import com.valdatro.lsd.bklibrary.sort.SortOption;
import com.valdatro.lsd.bklibrary.main.ResourceAccessor;
import com.valdatro.lsd.bklibrary.model.closed.payment.PaymentActivity;

public class OnTimePaymentFilter extends SortOption {

    public OnTimePaymentFilter(boolean enabled) {
        super(ResourceAccessor.getString2(StringResources.bklib_menu_option_filter_on_time), enabled);
    }

    public OnTimePaymentFilter() {
        this(true);
    }

    @Override
    public Boolean matches(PaymentActivity activity) {
        // Escrow and other payment types pass whatever isOnTime returns; any other activity passes
        // only when isOnTime is true.
        return activity.isEscrowPaymentType() || activity.isOtherPaymentType() || activity.isOnTime();
    }
}
