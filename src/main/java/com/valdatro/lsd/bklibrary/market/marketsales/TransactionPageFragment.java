/*
 * Shows one tab of the transaction history: a list of the sales history records that match this
 * page's filter, or a no-records text. The filter comes from the fragment arguments and defaults
 * to ALL. The view model is taken from the activity scope. After the views exist, the recycler is
 * set up with an empty adapter and the store's transactions are observed. Each emission is
 * filtered and then either shown in the list or replaced by the empty text.
 */
package com.valdatro.lsd.bklibrary.market.marketsales;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valdatro.lsd.bklibrary.BklibResourceIds;
import com.valdatro.lsd.bklibrary.LayoutIds;
import com.valdatro.lsd.bklibrary.main.BaseNavFragment;
import com.valdatro.lsd.bklibrary.market.marketsales.TransactionHistoryViewModel.TransactionFilter;
import com.valdatro.lsd.bklibrary.model.closed.property.saleshistories.SalesHistory;
import com.valdatro.lsd.bklibrary.util.IntentKeys;
import com.valdatro.lsd.bklibrary.views.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class TransactionPageFragment extends BaseNavFragment
{
    /**
     * Read from the arguments in onCreateView and never null after it.
     */
    private TransactionFilter filter;
    private TransactionHistoryViewModel viewModel;

    //required views
    private TextView emptyText;
    private RecyclerView recyclerView;

    //=========================================================================
    // Adapter / Recycler View

    private void showSales(List<SalesHistory> allSales)
    {
        emptyText.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        SalesHistoryAdapter adapter = (SalesHistoryAdapter)recyclerView.getAdapter();
        // Filters the full store list with this page's filter on every emission.
        List<SalesHistory> sales = viewModel.filterTransactions(filter, allSales);

        // A missing adapter or an empty result shows the empty text; the adapter's previous rows
        // are left in place but stay hidden.
        if(adapter != null && sales != null && !sales.isEmpty())
        {
            emptyText.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            adapter.setSales(sales);
        } else
        {
            recyclerView.setVisibility(View.GONE);
            emptyText.setVisibility(View.VISIBLE);
        }
    }

    private void setupRecyclerView()
    {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(requireContext()));
        // Starts with an empty list so the adapter exists before the first emission, and showSales
        // only swaps its data.
        SalesHistoryAdapter adapter = new SalesHistoryAdapter(new ArrayList<>(0));
        recyclerView.setAdapter(adapter);
    }

    private void observeSales()
    {
        setupRecyclerView();
        // Recycler setup must come first, because showSales reads the adapter from the recycler.
        viewModel.transactions.observe(getViewLifecycleOwner(), this::showSales);
    }

    //=========================================================================
    // Fragment Lifecycle

    public TransactionPageFragment newInstance(TransactionFilter filter)
    {
        TransactionPageFragment fragment = new TransactionPageFragment();
        Bundle arguments = new Bundle();

        // The enum is stored as a Serializable under FILTER_TYPE and read back with a cast in
        // onCreateView.
        arguments.putSerializable(IntentKeys.FILTER_TYPE, filter);
        fragment.setArguments(arguments);

        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        // Runs after onCreateView, so the views, the view model and the filter are already set
        // when observation begins.
        observeSales();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View root = inflater.inflate(LayoutIds.bklib_fragment_transaction_page, container, false);

        //Views
        emptyText = root.findViewById(BklibResourceIds.bklib_no_records);
        recyclerView = root.findViewById(BklibResourceIds.bklib_recycler_view);

        // Activity scope lets all pages share one instance.
        viewModel = new ViewModelProvider(requireActivity()).get(TransactionHistoryViewModel.class);

        Bundle args = getArguments();

        if(args != null)
        {
            filter = (TransactionFilter)args.getSerializable(IntentKeys.FILTER_TYPE);
        }

        // Covers both missing arguments and a missing filter key.
        if(filter == null) { filter = TransactionFilter.ALL; }

        return root;
    }
}
