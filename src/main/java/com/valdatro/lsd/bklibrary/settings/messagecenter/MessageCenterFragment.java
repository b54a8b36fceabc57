/*
 * Shows the secure message thread list and keeps it in step with a shared MessageThreadViewModel.
 * onCreateView builds the binding and the ThreadListAdapter and wires the view listeners.
 * onActivityCreated then fetches the view model and subscribes each update method to its LiveData
 * under the view lifecycle, so UI changes flow from view model to observer to adapter or binding.
 * User actions go the other way: swipes, check boxes, the toolbar item and delete confirmation
 * call into the view model, which answers through those same observers. Any method that reads
 * viewModel depends on onActivityCreated having run first.
 */
package com.valdatro.lsd.bklibrary.settings.messagecenter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valdatro.lsd.bklibrary.ColorResources;
import com.valdatro.lsd.bklibrary.BklibStrings;
import com.valdatro.lsd.bklibrary.BklibResourceIds;
import com.valdatro.lsd.bklibrary.DrawableResourceIds;
import com.valdatro.lsd.bklibrary.MenuResourceIds;
import com.valdatro.lsd.bklibrary.StringResources;
import com.valdatro.lsd.bklibrary.databinding.BklibFragmentMessageCenterBinding;
import com.valdatro.lsd.bklibrary.dialog.AlertDialogFragment;
import com.valdatro.lsd.bklibrary.main.BaseNavFragment;
import com.valdatro.lsd.bklibrary.main.ResourceAccessor;
import com.valdatro.lsd.bklibrary.model.closed.messagecenter.SecureMessageThread;
import com.valdatro.lsd.bklibrary.repository.open.ApiErrorInfo;
import com.valdatro.lsd.bklibrary.util.GeneralUtils;
import com.valdatro.lsd.bklibrary.util.navigation.NavigationSafe;
import com.google.android.material.snackbar.Snackbar;

import java.util.List;

/**
 * Lists secure message threads with pull-to-refresh, multi-select and delete. State lives in a
 * MessageThreadViewModel taken from requireActivity()'s ViewModelProvider, so the new-message
 * screen, which asks the same provider, gets the same instance.
 */
public class MessageCenterFragment extends BaseNavFragment {
    /**
     * Set in onCreateView; every view update in this class goes through it.
     */
    private BklibFragmentMessageCenterBinding binding;

    /**
     * Assigned only in onActivityCreated; RefreshListener, MessageThreadListener and the click
     * handlers reach it later and assume that assignment has happened.
     */
    private MessageThreadViewModel viewModel;
    private ThreadListAdapter adapter;

    private void setupToolbar() {
        binding.bklibMessageCenterToolbar.setNavigationOnClickListener(this::onNavigationClicked);
        setupToolbarMenu();
    }

    private void setupToolbarMenu() {
        Toolbar toolbar = binding.bklibMessageCenterToolbar;
        toolbar.inflateMenu(MenuResourceIds.bklib_menu_message_center);
        toolbar.setOnMenuItemClickListener(this::onMenuItemClicked);
    }

    /**
     * Every toolbar menu item, select or cancel, lands here and toggles select-all; the clicked
     * item itself is not inspected.
     */
    private boolean onMenuItemClicked(@NonNull MenuItem menuItem) {
        return onSelectMenuClicked();
    }

    /**
     * The toolbar navigation icon leaves this screen through refreshMessages, which also clears
     * the selection.
     */
    private void onNavigationClicked(View view) {
        refreshMessages();
    }

    /**
     * Swipe gesture handler; the spinner then follows the view model's loading LiveData through
     * updateRefreshing rather than being stopped here.
     */
    private class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

        @Override
        public void onRefresh() {
            viewModel.refreshThreads();
        }
    }

    /**
     * Relays each checkbox change from the adapter into the view model's selected set, whose count
     * then drives updateDeleteButton.
     */
    private class MessageThreadListener implements ThreadListAdapter.ThreadCheckListener {

        @Override
        public void onUnchecked(SecureMessageThread secureMessageThread) {
            viewModel.removeSelectedThread(secureMessageThread);
        }

        @Override
        public void onChecked(SecureMessageThread secureMessageThread) {
            viewModel.addSelectedThread(secureMessageThread);
        }
    }

    private boolean onSelectMenuClicked() {
        viewModel.toggleSelectAll();
        return true;
    }

    /**
     * Fed from getAllSelected. TRUE shows cancel, hides select and turns on the adapter's delete
     * mode; FALSE does the opposite. A null value matches neither constant, so both items are
     * hidden and delete mode is off.
     */
    private void updateActionVisibility(Boolean selectionMode) {
        Menu menu = binding.bklibMessageCenterToolbar.getMenu();
        boolean isSelectionModeFalse = MessageThreadViewModel.BOOLEAN_FALSE.equals(selectionMode);
        boolean isSelectionModeTrue = MessageThreadViewModel.BOOLEAN_TRUE.equals(selectionMode);
        MenuItem select = menu.findItem(BklibResourceIds.bklib_action_select);
        select.setVisible(isSelectionModeFalse);
        MenuItem cancel = menu.findItem(BklibResourceIds.bklib_action_cancel);
        cancel.setVisible(isSelectionModeTrue);
        adapter.setDeleteMode(isSelectionModeTrue);
    }

    /**
     * The call is skipped only when the layout is already refreshing and true arrives; every other
     * combination is passed on to setRefreshing.
     */
    private void updateRefreshing(Boolean refreshing) {
        SwipeRefreshLayout layout = binding.bklibMessageCenterSwipeRefreshLayout;
        boolean same = layout.isRefreshing() && refreshing;
        if (same) {
            // keep an ongoing refresh running
            return;
        }
        layout.setRefreshing(refreshing);
    }

    private void updateNewMessageButton(Boolean actionEnabled) {
        setVisibleOrGone(binding.bklibNewMessageButton, actionEnabled);
    }

    private void updateSelectionMode(Boolean selectionMode) {
        adapter.setSelectionMode(selectionMode);
    }

    /**
     * With 3 selected, the delete container shows and the plural string gets 3 as both quantity
     * and format argument; with 0 the container is hidden, but the label is still updated.
     */
    private void updateDeleteButton(Integer selectedCount) {
        boolean visible = selectedCount > 0;
        setVisibleOrGone(binding.bklibDeleteContainer, visible);
        binding.bklibDeleteButton.setText(ResourceAccessor.getQuantityStringWithArg(BklibStrings.bklib_message_center_delete_button, selectedCount, selectedCount));
    }

    private void onDeleteClicked(View view) {
        showDeleteDialog();
    }

    /**
     * Reads the count from the view model, not from the button label; at zero no dialog appears.
     * Deletion runs only from the primary button, through onDeleteConfirmed.
     */
    private void showDeleteDialog() {
        int count = viewModel.getSelectedCount();
        if (count == 0) {
            return;
        }
        String message = ResourceAccessor.getQuantityStringWithArg(BklibStrings.bklib_message_center_delete_dialog_message, count, count);
        new AlertDialogFragment.Builder(requireContext())
                .setHeading(StringResources.bklib_message_center_delete_dialog_title)
                .setMessage(message)
                .addPrimaryButton(StringResources.bklib_delete, this::onDeleteConfirmed)
                .addSecondaryButton(StringResources.bklib_cancel, null)
                .show();
    }

    private void onDeleteConfirmed(View view) {
        viewModel.deleteSelected();
    }

    /**
     * Run by the adapter's selection-change callback. Swaps the empty view and the list based on
     * the adapter's current item count, then has the view model recompute its selection state,
     * which feeds back through the selection observers.
     */
    private void updateEmptyState() {
        BklibFragmentMessageCenterBinding binding = this.binding;
        View emptyView = binding.bklibMessageCenterEmptyView;
        View list = binding.bklibMessageCenterRecyclerview;
        boolean isEmpty = adapter.getItemCount() == 0;
        emptyView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        list.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        viewModel.updateSelectionState();
    }

    private void submitThreads(List<SecureMessageThread> messageThreads) {
        adapter.submitThreadCollection(messageThreads);
    }

    /**
     * Navigates up, then clears the selection; because the view model is activity-scoped, the
     * checks would otherwise survive into the next visit.
     */
    private void refreshMessages() {
        navController.navigateUp();
        viewModel.clearSelection();
    }

    private void onNewMessageClicked(View view) {
        openNewMessage();
    }

    private void openNewMessage() {
        NavigationSafe.navigateToDirectionsSafely(navController, MessageCenterFragmentDirections.actionToNewMessage());
    }

    private void openThread(SecureMessageThread messageThread) {
        NavigationSafe.navigateToDirectionsSafely(navController, MessageCenterFragmentDirections.actionToMessageThread(messageThread));
    }

    /**
     * Fed by getThreads, a stream separate from loadedThreads, which goes to
     * submitThreadCollection instead.
     */
    private void updateSelectedThreads(List<SecureMessageThread> selectedThreads) {
        adapter.submitThreads(selectedThreads);
    }

    /**
     * Only the error code "apiError" produces a snackbar; any other code is dropped without
     * feedback.
     */
    private void showFetchError(ApiErrorInfo apiErrorInfo) {
        if ("apiError".equals(apiErrorInfo.getErrorCode())) {
            Snackbar.make(binding.bklibMessageCenterRecyclerview, StringResources.bklib_message_center_fetch_error, Snackbar.LENGTH_LONG).show();
        }
    }

    private void showDeleteError(ApiErrorInfo apiErrorInfo) {
        new AlertDialogFragment.Builder(requireContext())
                .addPrimaryButton(StringResources.bklib_ok, null)
                .setHeading("Unable to delete")
                .setMessage("Please try again at a later time")
                .setIconResOverride(DrawableResourceIds.bklib_ico_modal_appfailure)
                .show();
    }

    /**
     * Builds the binding and adapter and wires the view listeners. viewModel is still unset here,
     * so nothing in this method may touch it; observers are attached in onActivityCreated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = BklibFragmentMessageCenterBinding.inflate(inflater, container, false);
        binding.setLifecycleOwner(this);
        adapter = new ThreadListAdapter();

        RecyclerView list = binding.bklibMessageCenterRecyclerview;
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        list.setAdapter(adapter);
        // Adapter callbacks: a tap opens the thread, selection changes recheck the empty state,
        // and checkbox changes update the view model.
        adapter.setThreadClickListener(this::openThread);
        adapter.setSelectionChangeListener(this::updateEmptyState);
        adapter.setDeleteCheckListener(new MessageThreadListener());
        binding.bklibMessageCenterSwipeRefreshLayout.setOnRefreshListener(new RefreshListener());
        binding.bklibMessageCenterSwipeRefreshLayout.setColorSchemeResources(ColorResources.bkColorBrandPrimary);
        binding.bklibNewMessageButton.setOnClickListener(this::onNewMessageClicked);
        setupToolbar();
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ViewModelProvider provider = new ViewModelProvider(requireActivity());
        viewModel = provider.get(MessageThreadViewModel.class);
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();

        // Set here and not in onCreateView because the click path reads viewModel, which exists
        // only from this point.
        binding.bklibDeleteButton.setOnClickListener(this::onDeleteClicked);
        // Observers use the view lifecycle owner, so they are removed when the view is destroyed
        // and registered again for the next view.
        viewModel.loadedThreads.observe(lifecycleOwner, this::submitThreads);
        viewModel.actionEnabled.observe(lifecycleOwner, this::updateNewMessageButton);
        viewModel.getLoading().observe(lifecycleOwner, this::updateRefreshing);
        viewModel.getAllSelected().observe(lifecycleOwner, this::updateActionVisibility);
        viewModel.getSelectedCountLiveData().observe(lifecycleOwner, this::updateDeleteButton);
        viewModel.getDeleting().observe(lifecycleOwner, this::updateSelectionMode);
        viewModel.getThreads().observe(lifecycleOwner, this::updateSelectedThreads);
        viewModel.getLoadError().observe(lifecycleOwner, this::showFetchError);
        viewModel.getDeleteError().observe(lifecycleOwner, this::showDeleteError);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Recomputes selection state on each return to this screen, for example after the
        // new-message screen closes, then hides any soft keyboard left open.
        viewModel.updateSelectionState();
        GeneralUtils.hideKeyboard(requireContext(), binding.getRoot());
    }
}
