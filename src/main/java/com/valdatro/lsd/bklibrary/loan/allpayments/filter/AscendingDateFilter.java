/*
 * Sort option labelled by the date-ascending menu string, disabled unless constructed with true;
 * its matches gives no true or false verdict for any activity and returns null.
 */
package com.valdatro.lsd.bklibrary.loan.allpayments.filter;

import com.valdatro.lsd.bklibrary.StringResources;
import com.valdatro.lsd.bklibrary.sort.SortOption;
import com.valdatro.lsd.bklibrary.main.ResourceAccessor;
import com.valdatro.lsd.bklibrary.model.closed.payment.PaymentActivity;

public class AscendingDateFilter extends SortOption {
    public AscendingDateFilter(boolean enabled) {
        super(ResourceAccessor.getString2(StringResources.bklib_menu_option_date_ascending), enabled);
    }

    public AscendingDateFilter() {
        this(false);
    }

    @Override
    public Boolean matches(PaymentActivity activity) {
        return null;
    }
}
