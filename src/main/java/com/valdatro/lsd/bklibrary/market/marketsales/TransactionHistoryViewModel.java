/*
 * Provides the transaction list and the filter tab titles, and filters sales history records by
 * transaction type. The constructor reads the title string array, pairs titles with
 * TransactionFilter constants by index in a static map, and publishes the titles. The transactions
 * LiveData comes straight from the loan ID store. filterTransactions is called by each page with
 * its own filter; ALL copies the list, SALES keeps sold or transfer records, and the other filters
 * match one recording type.
 */
package com.valdatro.lsd.bklibrary.market.marketsales;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.valdatro.lsd.bklibrary.ArrayResources;
import com.valdatro.lsd.bklibrary.main.LoanViewModel;
import com.valdatro.lsd.bklibrary.main.ResourceAccessor;
import com.valdatro.lsd.bklibrary.model.closed.property.saleshistories.RecordingTransactionType;
import com.valdatro.lsd.bklibrary.model.closed.property.saleshistories.SalesHistory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class TransactionHistoryViewModel extends LoanViewModel
{
    /**
     * Static, so it is shared by every instance, and filterForTitle can resolve titles without an
     * instance; each constructor run puts entries in again.
     */
    private static HashMap<String, TransactionFilter> filterByTitle = new HashMap<>();

    final MutableLiveData<List<String>> filterTitles = new MutableLiveData<>();
    final LiveData<List<SalesHistory>> transactions;

    //=========================================================================

    public static TransactionFilter filterForTitle(String title)
    {
        TransactionFilter filter = filterByTitle.get(title);
        // An unknown title, or one beyond the number of enum constants, resolves to ALL.
        return filter == null ? TransactionFilter.ALL : filter;
    }

    public TransactionHistoryViewModel()
    {
        List<String> titles = Arrays.asList(ResourceAccessor.getStringArray2(ArrayResources.bklib_market_filter_type_titles));
        // Pairs items by index: the first title maps to ALL, the second to SALES, and so on; the
        // loop stops at whichever list is shorter, so extra titles have no entry.
        for(int i = 0; i < TransactionFilter.values().length && i < titles.size(); i ++)
        {
            filterByTitle.put(titles.get(i), TransactionFilter.values()[i]);
        }

        // Publishes a mutable copy of the fixed-size list returned by Arrays.asList.
        filterTitles.setValue(new ArrayList<>(titles));

        // Used as is with no filtering here; each page filters it when it receives the values.
        transactions = getLoanIdStore().getSalesHistories();
    }

    //=========================================================================
    // Filtering()

    private List<SalesHistory> keepSoldOrTransfers(List<SalesHistory> sales)
    {
        List<SalesHistory> filteredToReturn = new ArrayList<>();
        if(sales != null)
        {
            for (SalesHistory sold : sales)
            {
                // A record is kept if it is flagged as sold or if its type is TRANSFER; a record
                // that is both is added once.
                if(sold.isPropertySoldIndicator() || sold.getRecordingTransactionIdType() == RecordingTransactionType.TRANSFER)
                {
                    filteredToReturn.add(sold);
                }
            }
        }

        return filteredToReturn;
    }

    private RecordingTransactionType toRecordingType(TransactionFilter filter)
    {
        switch(filter)
        {
            case RELEASES:
                return RecordingTransactionType.RELEASE;
            case MORTGAGES:
                return RecordingTransactionType.MORTGAGE;
            case FORCLOSURES:
                return RecordingTransactionType.FORECLOSURE;
            case ASSIGNMENTS:
                return RecordingTransactionType.ASSIGNMENT;
        }

        // Reached for ALL and SALES, but filterTransactions handles those before calling this
        // method.
        return RecordingTransactionType.RELEASE;
    }

    public List<SalesHistory> filterTransactions(TransactionFilter filter, List<SalesHistory> sales)
    {
        List<SalesHistory> filteredToReturn = new ArrayList<>();

        // ALL copies every record; the result is always a new list, so callers may change it.
        if(filter == TransactionFilter.ALL)
        {
            filteredToReturn.addAll(sales);
        }
        else if(filter == TransactionFilter.SALES)
        {
            filteredToReturn.addAll(keepSoldOrTransfers(sales));
        } else
        {
            // RELEASES, MORTGAGES, FORCLOSURES and ASSIGNMENTS each keep only records whose
            // recording type matches one to one.
            RecordingTransactionType filterByRecordingType = toRecordingType(filter);

            for(SalesHistory record : sales)
            {
                if(record.getRecordingTransactionIdType() == filterByRecordingType) { filteredToReturn.add(record); }
            }
        }

        return filteredToReturn;
    }

    //=========================================================================

    public enum TransactionFilter
    {
        /**
         * Constant order matters: the constructor pairs the title array with these values by
         * index.
         */
        ALL,
        SALES,
        RELEASES,
        MORTGAGES,
        FORCLOSURES,
        ASSIGNMENTS
    }
}
