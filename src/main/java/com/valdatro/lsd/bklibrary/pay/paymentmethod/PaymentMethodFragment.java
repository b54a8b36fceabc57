/*
 * Lists the user's payment accounts and leads to the add and edit detail screen. onCreateView
 * builds the views, the toolbar handlers and the AccountAdapter. onActivityCreated then gets the
 * view model, passes it the loan id and selectable flag from the arguments, and wires the adapter
 * callbacks and observers. onResume reloads funding sources each time the screen is shown, so
 * returning from the detail screen refreshes the list. A row click, only when rows are selectable,
 * returns the account in a Bundle through setupNavHost, while the edit button or the add menu item
 * opens the detail screen with that account or with null.
 */
package com.valdatro.lsd.bklibrary.pay.paymentmethod;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valdatro.lsd.bklibrary.BklibResourceIds;
import com.valdatro.lsd.bklibrary.LayoutIds;
import com.valdatro.lsd.bklibrary.analytics.AnalyticsTracker;
import com.valdatro.lsd.bklibrary.main.BaseNavFragment;
import com.valdatro.lsd.bklibrary.model.closed.payment.Account;
import com.valdatro.lsd.bklibrary.util.navigation.NavigationSafe;
import com.valdatro.lsd.bklibrary.views.BklibLoadingOverlay;
import com.valdatro.lsd.bklibrary.views.DividerItemDecoration;

import java.util.List;

public final class PaymentMethodFragment extends BaseNavFragment {

    /**
     * Scoped to this fragment through ViewModelProvider(this).
     */
    private PaymentMethodViewModel viewModel;
    private RecyclerView recyclerView;
    private TextView emptyView;
    private BklibLoadingOverlay loadingOverlay;
    private Toolbar toolbar;
    /**
     * Created in onCreateView and given its callbacks in onActivityCreated.
     */
    private AccountAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passes true to setHasOptionsMenu.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.bklib_fragment_pay_payment_method, container, false);

        // These views and the adapter are created here. onActivityCreated binds adapter callbacks,
        // so onCreateView must run before it.
        recyclerView = view.findViewById(BklibResourceIds.bklib_recycler_view);
        emptyView = view.findViewById(BklibResourceIds.bklib_empty_view);
        loadingOverlay = view.findViewById(BklibResourceIds.bklib_progress);

        toolbar = view.findViewById(BklibResourceIds.bklib_toolbar);
        // Up navigation and the add menu item are both handled through the toolbar.
        toolbar.setNavigationOnClickListener(this::onNavigateUpClicked);
        toolbar.setOnMenuItemClickListener(this::onMenuItemClicked);

        adapter = new AccountAdapter();
        recyclerView.setAdapter(adapter);
        // A vertical list with a divider decoration between rows.
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(requireContext()));

        // Tracked each time the view is created, not each time the screen resumes.
        AnalyticsTracker.track(
                AnalyticsTracker.AnalyticsAction.ACTION_PAYMENT_METHOD);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        viewModel = new ViewModelProvider(this).get(PaymentMethodViewModel.class);
        // Without arguments the view model keeps its own loan id and selection defaults.
        if (getArguments() != null) {
            PaymentMethodFragmentArgs args = PaymentMethodFragmentArgs.fromBundle(getArguments());
            viewModel.setLoanId(args.getLoanId());
            // Whether rows actually accept selection is decided later by the getEditButtonVisible
            // observer.
            viewModel.setShowPaymentMethods(args.isAccountSelectable());
        }

        // Callbacks are bound after the view model exists, because both of them go on to navigate
        // or return results.
        bindAdapterCallbacks();
        observeViewModel();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Funding sources are reloaded on every onResume call.
        viewModel.loadFundingSources();
    }

    private void bindAdapterCallbacks() {
        adapter.setSelectListener(this::returnSelectedAccount);
        adapter.setEditListener(this::openManageScreen);
    }

    private void returnSelectedAccount(Account selectedAccount) {
        Bundle results = new Bundle();
        // The receiver must read the account under this same "resultAccount" key.
        results.putParcelable("resultAccount", selectedAccount);
        setupNavHost(results);
    }

    private void observeViewModel() {
        viewModel.getPaymentMethodItems().observe(getViewLifecycleOwner(), this::showAccounts);
        viewModel.getLoading().observe(getViewLifecycleOwner(), this::showLoading);
        viewModel.getTitleResId().observe(getViewLifecycleOwner(), this::setTitleRes);
        viewModel.getEditButtonVisible().observe(getViewLifecycleOwner(), this::onEditModeChanged);
    }

    private void showAccounts(List<AccountItem> items) {
        // For a null or empty list the adapter keeps its previous items, and only the empty view
        // is swapped in.
        if (items != null && !items.isEmpty()) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            adapter.setAccounts(items);
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    private void showLoading(Boolean loading) {
        // The Boolean, possibly null, is passed unchanged to setVisibleOrGone.
        setVisibleOrGone(loadingOverlay, loading);
    }

    private void setTitleRes(Integer titleRes) {
        toolbar.setTitle(titleRes);
    }

    private void onEditModeChanged(Boolean visible) {
        // Only Boolean.TRUE makes rows selectable; false and null both disable selection.
        if (Boolean.TRUE.equals(visible)) {
            adapter.setSelectable(true);
        } else {
            adapter.setSelectable(false);
        }
    }

    private void onNavigateUpClicked(View view) {
        navController.navigateUp();
    }

    private boolean onMenuItemClicked(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        if (itemId == BklibResourceIds.bklib_action_add) {
            openAddScreen();
            // Returning true marks the add item as consumed.
            return true;
        }

        // Other menu items are not consumed, so other handlers may process them.
        return false;
    }

    private void openAddScreen() {
        AnalyticsTracker.track(
                AnalyticsTracker.AnalyticsAction.ACTION_PAYMENT_METHOD_ADD);
        // A null account opens the detail screen in add mode, where no account-number reset
        // listeners are attached.
        NavigationSafe.navigateToDirectionsSafely(navController,
                PaymentMethodFragmentDirections.toPaymentMethodDetailFragment(null));
    }

    private void openManageScreen(Account account) {
        AnalyticsTracker.track(
                AnalyticsTracker.AnalyticsAction.ACTION_PAYMENT_METHOD_MANAGE);
        // The account from the edit button seeds the detail screen's fields and turns on its
        // delete option.
        NavigationSafe.navigateToDirectionsSafely(navController,
                PaymentMethodFragmentDirections.toPaymentMethodDetailFragment(account));
    }
}
