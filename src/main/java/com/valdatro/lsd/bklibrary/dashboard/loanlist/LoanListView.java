/*
 * Shows the loan cards as a horizontal pager. inflateLayout() sets up the RecyclerView with a
 * one-card-wide layout manager, a PagerSnapHelper and a LoanListAdapter. onLifecycleOwnerSet()
 * fetches the view model, and bindLifecycleOwner() then observes it and starts loading pending
 * payments and eligibility data, so the view model must already be set. A true empty flag hides
 * the whole view, wrapped errors appear as a Snackbar, and raw errors are only logged.
 */
package com.valdatro.lsd.bklibrary.dashboard.loanlist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import com.valdatro.lsd.bklibrary.BklibResourceIds;
import com.valdatro.lsd.bklibrary.LayoutIds;
import com.valdatro.lsd.bklibrary.livedata.event.Event;
import com.valdatro.lsd.bklibrary.repository.open.ApiErrorInfo;
import com.valdatro.lsd.bklibrary.util.AppLogger;
import com.valdatro.lsd.bklibrary.views.LifecycleFrameLayout;
import com.valdatro.lsd.bklibrary.views.recycler.ItemFillLayoutManager;
import com.valdatro.lsd.bklibrary.views.recycler.SnapPositionScrollListener;
import com.google.android.material.snackbar.Snackbar;

import java.util.List;

public class LoanListView extends LifecycleFrameLayout {
    private LoanListViewModel viewModel;
    private LoanListAdapter adapter;

    /**
     * Drives the snapping and is also queried by the scroll listener for the snapped card.
     */
    PagerSnapHelper snapHelper;

    public LoanListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void submitList(List<LoanItemViewModel> list){
        adapter.setLoanItems(list);
    }

    /**
     * A null flag counts as not hidden, so the list stays visible until the view model reports it
     * empty.
     */
    private void updateVisibility(Boolean hidden){
        int visibility = hidden != null && hidden ? GONE : VISIBLE;
        setVisibility(visibility);
    }

    private void showError(Event<ApiErrorInfo> event){
        // The first call consumes the event, so the Snackbar is not shown again for an already
        // handled event. peekContent() then reads the same content for the message.
        if(event != null && event.getContentIfNotHandled() != null){
            Snackbar.make(this, event.peekContent().getMessage(), Snackbar.LENGTH_LONG).show();
        }
    }


    private void logError(ApiErrorInfo errorInfo){
        if(errorInfo != null){
            AppLogger.logWarning(this.getClass().getSimpleName() + ": " + errorInfo.toString());
        }
    }

    @Override
    public void bindLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Each emitted list replaces the adapter's items.
        viewModel.getLoanItems().observe(lifecycleOwner, list -> submitList(list));
        viewModel.getLoansEmpty().observe(lifecycleOwner, this::updateVisibility);
        viewModel.getWrappedErrors().observe(lifecycleOwner, this::showError);
        viewModel.getErrorSignal().observe(lifecycleOwner, this::logError);

        // on ready, trigger loading
        viewModel.loadPendingPayments();
        viewModel.loadEligibilityData();

    }

    @Override
    public void inflateLayout(LayoutInflater inflater, AttributeSet attrs) {
        inflater.inflate(LayoutIds.bklib_layout_loan_list, this, true);

        adapter = new LoanListAdapter();

        // Horizontal and not reversed, with one card filling the visible width and 2 dp spacing.
        ItemFillLayoutManager layoutManager = new ItemFillLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        layoutManager.setVisibleCount(1);
        layoutManager.setSpacingDp(2.0F);

        RecyclerView recycler = findViewById(BklibResourceIds.bklib_recycler);
        recycler.setLayoutManager(layoutManager);

        // Created before createScrollListener runs, because the listener reads this field.
        snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recycler);
        recycler.setAdapter(adapter);
        recycler.setNestedScrollingEnabled(false);
        recycler.addOnScrollListener(createScrollListener(recycler));
    }

    private RecyclerView.OnScrollListener createScrollListener(RecyclerView recyclerView) {
        // On each snap, asks the snapped card to lay out again, if both a layout manager and a
        // snap view exist.
        return new SnapPositionScrollListener(snapHelper, 1, false, new SnapPositionScrollListener.OnSnapPositionListener() {

            @Override
            public void onSnapped(int position) {
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager != null) {
                    View snapView = snapHelper.findSnapView(layoutManager);
                    if (snapView != null) {
                        snapView.requestLayout();
                    }
                }
            }
        });
    }

    @Override
    public void onLifecycleOwnerSet(ViewModelProvider viewModelProvider, LifecycleOwner lifecycleOwner) {
        // bindLifecycleOwner and getHiddenState dereference this field, so this must run before
        // either is called.
        viewModel = viewModelProvider.get(LoanListViewModel.class);
    }

    /**
     * Exposes the empty flag so a parent can follow when the list hides itself.
     */
    public LiveData<Boolean> getHiddenState(){
        return viewModel.getLoansEmpty();
    }

}
