/*
 * Supplies the contents of the payments sort drawer: a sort section with ascending and descending
 * date options, and a filter section with on-time, pending and late options. getSortItems builds
 * fresh option objects on each call, then selects the descending date option plus all three
 * filters through updateSelection, so each call also resets the selection to that default.
 */
package com.valdatro.lsd.bklibrary.loan.allpayments;

import com.valdatro.lsd.bklibrary.StringResources;
import com.valdatro.lsd.bklibrary.loan.allpayments.filter.AscendingDateFilter;
import com.valdatro.lsd.bklibrary.loan.allpayments.filter.DescendingDateFilter;
import com.valdatro.lsd.bklibrary.loan.allpayments.filter.LatePaymentFilter;
import com.valdatro.lsd.bklibrary.loan.allpayments.filter.OnTimePaymentFilter;
import com.valdatro.lsd.bklibrary.loan.allpayments.filter.PendingPaymentFilter;
import com.valdatro.lsd.bklibrary.main.ResourceAccessor;
import com.valdatro.lsd.bklibrary.sort.SortItem;
import com.valdatro.lsd.bklibrary.sort.SortOption;
import com.valdatro.lsd.bklibrary.sort.SortSection;
import com.valdatro.lsd.bklibrary.sort.SortViewModel;

import java.util.ArrayList;
import java.util.List;

public class PaymentFilterOptions extends SortViewModel {

    private String getTitle(int resId) {
        return ResourceAccessor.getString(resId);
    }

    @Override
    public List<SortItem> getSortItems() {
        List<SortItem> items = new ArrayList<>();

        OnTimePaymentFilter onTime = new OnTimePaymentFilter();
        PendingPaymentFilter pending = new PendingPaymentFilter();
        LatePaymentFilter late = new LatePaymentFilter();
        DescendingDateFilter descending = new DescendingDateFilter(true);

        SortSection sectionSort = new SortSection(
                getTitle(StringResources.bklib_menu_title_sort),
                true);
        sectionSort.addOption(new AscendingDateFilter());
        sectionSort.addOption(descending);

        SortSection sectionFilter = new SortSection(
                getTitle(StringResources.bklib_menu_title_filter), false);
        sectionFilter.addOption(onTime);
        sectionFilter.addOption(pending);
        sectionFilter.addOption(late);

        items.add(sectionSort);
        items.add(sectionFilter);

        // The selection lists the very instances added to the sections above, not new ones, and
        // leaves ascending out, so only one of the two date orders starts selected.
        List<SortOption> initialSelection = new ArrayList<>();
        initialSelection.add(descending);
        initialSelection.add(onTime);
        initialSelection.add(pending);
        initialSelection.add(late);

        updateSelection(initialSelection);

        return items;
    }

}
