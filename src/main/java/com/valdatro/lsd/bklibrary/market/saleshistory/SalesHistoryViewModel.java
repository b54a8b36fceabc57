package com.valdatro.lsd.bklibrary.market.saleshistory;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.valdatro.lsd.bklibrary.main.LoanViewModel;
import com.valdatro.lsd.bklibrary.model.closed.property.saleshistories.SalesHistory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unused,WeakerAccess")
public class SalesHistoryViewModel extends LoanViewModel
{
    /**
     * Recomputed each time the sales histories change. A null input passes through as null.
     */
    final LiveData<List<SalesHistory>> recentSales =
            Transformations.map(getLoanIdStore().getSalesHistories(), this::filterRecentSales);

    /**
     * Filter out any transactions that do not contain the property sold indicator,
     * sort the rest by transaction ID and keep at most 3 of them.
     * @param transactionList   the list of transactions
     * @return up to 3 transactions that have been marked as "sold", or null if the list is null
     */
    private List filterRecentSales(List<SalesHistory> transactionList)
    {
        List<SalesHistory> sales = new ArrayList<>();
        if (transactionList == null) return null;

        for (SalesHistory item : transactionList)
        {
            boolean isSale = item.isPropertySoldIndicator();
            if (isSale) sales.add(item);
        }
        // Sorts ascending by transaction ID, so the cut below keeps the highest (newest) IDs. For
        // example, sold IDs 9, 2, 7, 5 become 5, 7, 9.
        Collections.sort(sales, SalesHistoryComparator.INSTANCE);
        if (sales.size() > 3)
        {
            sales = sales.subList(sales.size() - 3, sales.size());
        }
        return sales;
    }
}
