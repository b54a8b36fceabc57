/*
 * Builds the ordered list of payment tabs, one PaymentFilter per PaymentFilterType constant in
 * declaration order, so a filter's list index equals its type's ordinal. Titles come from a string
 * array indexed by that same position. Only the MORTGAGE tab may get a different title, chosen
 * from the loan characteristics when they are known. The hosting fragment feeds the list to its
 * pager adapter and scans it for the SCHEDULED entry.
 */
package com.valdatro.lsd.bklibrary.loan.allpayments;

import android.content.Context;

import com.valdatro.lsd.bklibrary.ArrayResources;
import com.valdatro.lsd.bklibrary.StringResources;
import com.valdatro.lsd.bklibrary.model.closed.loan.LoanCharacteristics;

import java.util.ArrayList;
import java.util.List;

public class LoanPaymentFilters {
    private final List<PaymentFilter> filters = new ArrayList<>();

    LoanPaymentFilters(Context context, LoanCharacteristics characteristics) {

        // The array is read by position through filterTypes[i], so it must hold at least as many
        // titles as there are enum constants, in the same order, or the loop throws
        // ArrayIndexOutOfBoundsException.
        String[] filterTitles = context.getResources()
                .getStringArray(ArrayResources.bklib_loan_payment_filter_type_titles);

        PaymentFilterType[] filterTypes = PaymentFilterType.values();
        for (int i = 0; i < filterTypes.length; i++) {
            // With null characteristics every tab, MORTGAGE included, keeps its array title.
            if (characteristics != null && filterTypes[i] == PaymentFilterType.MORTGAGE) {
                if (characteristics.isHeLoanOrSheLoan() == true ||
                        characteristics.isHeLineOrSheLine() == true) {
                    filters.add(new PaymentFilter(filterTypes[i],
                            context.getResources()
                                    .getString(StringResources.bklib_loan_payment_filter_home_equity)));
                } else {
                    // The checks run in order and the first match wins, so a loan flagged consumer
                    // gets the consumer title even if it is also a home equity line of credit.
                    if (characteristics.isConsumer()) {
                        filters.add(new PaymentFilter(filterTypes[i],
                                context.getResources()
                                        .getString(StringResources.bklib_loan_payment_filter_consumer)));
                    } else if (characteristics.isHomeEquityLineOfCredit()) {
                        filters.add(new PaymentFilter(filterTypes[i],
                                context.getResources()
                                        .getString(StringResources.bklib_loan_payment_filter_home_equity)));
                    } else {
                        filters.add(new PaymentFilter(filterTypes[i], filterTitles[i]));
                    }
                }

            } else {
                filters.add(new PaymentFilter(filterTypes[i], filterTitles[i]));
            }
        }
    }

    /**
     * Returns the internal list itself, so a caller that changes it changes this object's filters.
     */
    List<PaymentFilter> getFilters() {
        return filters;
    }

    public enum PaymentFilterType {
        ALL,
        MORTGAGE,
        SCHEDULED,
        ESCROW,
        ADVANCES,
        OTHER
    }

    static final class PaymentFilter {
        private final PaymentFilterType type;
        private final String title;

        PaymentFilterType getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        private PaymentFilter(PaymentFilterType type, String title) {
            this.type = type;
            this.title = title;
        }
    }
}
