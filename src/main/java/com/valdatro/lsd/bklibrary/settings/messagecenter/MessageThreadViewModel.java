/*
 * Drives the thread list screen with chained LiveData. A load request is switched onto a
 * repository call that fills loadedThreads, and each result updates the loading flag, the unread
 * count, the select-all state and whether the action is enabled. Selection is a mutable list kept
 * in selectedThreads. deleteSelected turns that list into a delete request whose result publishes
 * the deleted threads to displayedThreads, clears the selection and asks for a reload. Because
 * MediatorLiveData sources and switchMap only run while observed, each mediator's effects happen
 * only while the screen observes it.
 */
package com.valdatro.lsd.bklibrary.settings.messagecenter;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.valdatro.lsd.bklibrary.livedata.event.SingleLiveEvent;
import com.valdatro.lsd.bklibrary.livedata.helpers.ResourceTransforms;
import com.valdatro.lsd.bklibrary.main.LoanViewModel;
import com.valdatro.lsd.bklibrary.model.closed.messagecenter.SecureMessageDeleteRequest;
import com.valdatro.lsd.bklibrary.model.closed.messagecenter.SecureMessageThread;
import com.valdatro.lsd.bklibrary.repository.open.ApiErrorInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * View model that loads, selects and deletes secure message threads.
 */
public class MessageThreadViewModel extends LoanViewModel {
    /**
     * Boxed constants, compared with equals so that a null allSelected or deleting counts as not
     * true instead of failing on unboxing.
     */
    static final Boolean BOOLEAN_FALSE = false;
    static final Boolean BOOLEAN_TRUE = true;
    static final Boolean BOOLEAN_NULL = null;
    /**
     * True only when categories allow selection, no delete is running, threads have loaded and not
     * all are selected; updateActionEnabled recomputes it whenever any of those four sources
     * changes.
     */
    final MediatorLiveData<Boolean> actionEnabled;
    private final MediatorLiveData<Boolean> loading;
    /**
     * Tri-state: null before any threads load, when the loaded list is empty, or during a delete;
     * false when not all threads are selected; true after select-all.
     */
    private final MediatorLiveData<Boolean> allSelected;
    /**
     * Receives a copy of the threads that were selected when a delete finished, not the loaded
     * inbox.
     */
    private final MediatorLiveData<List<SecureMessageThread>> displayedThreads;
    /**
     * The list object is mutated in place by add, remove and clear, then set again so observers
     * fire.
     */
    private final MutableLiveData<List<SecureMessageThread>> selectedThreads;
    private final MutableLiveData<Boolean> deleting;
    private final MediatorLiveData<Boolean> deleteErrorSeen;
    final LiveData<List<SecureMessageThread>> loadedThreads;
    private final LiveData<Integer> unreadCount;
    private final LiveData<Boolean> selectionEnabled;
    private final LiveData<Integer> selectedCount;
    private final MutableLiveData<Boolean> loadRequest;
    private final MutableLiveData<SecureMessageDeleteRequest> deleteRequest;
    private final MutableLiveData<ApiErrorInfo> deleteError;
    private final MutableLiveData<ApiErrorInfo> loadError;

    private final MessageCenterViewModel repository;

    /**
     * Creates the view model and requests the initial load of the threads.
     */
    public MessageThreadViewModel() {

        loading = new MediatorLiveData<>();
        allSelected = new MediatorLiveData<>();
        selectedThreads = new MutableLiveData<>();
        displayedThreads = new MediatorLiveData<>();
        deleting = new MediatorLiveData<>();
        deleteErrorSeen = new MediatorLiveData<>();
        actionEnabled = new MediatorLiveData<>();

        this.loadRequest = new SingleLiveEvent<>();
        this.deleteRequest = new SingleLiveEvent<>();

        this.deleteError = new SingleLiveEvent<>();
        this.loadError = new SingleLiveEvent<>();
        // hasCategories on this object decides selectionEnabled.
        this.repository = new MessageCenterViewModel(getLoanIdStore().getLoanDetails());

        selectionEnabled = repository.hasCategories();

        // Each new loadRequest value starts a fresh repository call; loadThreads ignores the
        // Boolean passed in.
        loadedThreads = Transformations.switchMap(loadRequest, r ->
                loadThreads(r)
        );

        // Delete results only flow while displayedThreads is observed, since that mediator is this
        // LiveData's only consumer.
        LiveData<Void> deleteResult = Transformations.switchMap(deleteRequest, rr ->
                deleteThreads(rr)
        );

        // Example: threads with 2, 0 and 3 unread messages give 5; a null list gives 0.
        unreadCount = Transformations.map(loadedThreads, threadList -> {
            int count = 0;
            if (threadList != null) {
                for (SecureMessageThread thread : threadList) {
                    count += thread.getUnreadMessageCount();
                }
            }
            return count;
        });

        selectedCount = Transformations.map(selectedThreads, threads -> {
            if (threads != null) {
                return threads.size();
            }
            return 0;
        });

        // Any emission of loadedThreads ends the loading state, whatever the list holds.
        loading.addSource(loadedThreads, threads ->
                loading.setValue(false)
        );

        allSelected.addSource(loadedThreads, this::onLoadedThreadsChanged);

        displayedThreads.addSource(deleteResult, aVoid ->
                publishSelectedThreads()
        );

        // A delete error clears the deleting flag, which reaches updateActionEnabled through the
        // deleting source and can re-enable the action; this runs only while actionEnabled is
        // observed.
        actionEnabled.addSource(deleteError, a ->
                stopDeleting()
        );

        actionEnabled.addSource(selectionEnabled, a ->
                updateActionEnabled()
        );
        actionEnabled.addSource(allSelected, a ->
                updateActionEnabled()
        );

        actionEnabled.addSource(loadedThreads, a ->
                updateActionEnabled()
        );

        actionEnabled.addSource(deleting, a ->
                updateActionEnabled()
        );

        // Called after every source is wired, so the first load result reaches all the mediators.
        refreshThreads();
    }

    /**
     * @return error from a failed load attempt
     */
    public MutableLiveData<ApiErrorInfo> getLoadError() {
        return loadError;
    }

    private LiveData<List<SecureMessageThread>> loadThreads(Boolean trigger) {
        return ResourceTransforms.unwrapWithErrorHandlerAndDefault(
                configRepo.getSecureMessageThreads(),
                loadError,
                Collections.emptyList()
        );
    }

    private LiveData<Void> deleteThreads(SecureMessageDeleteRequest request) {
        return ResourceTransforms.unwrapWithErrorHandler(
                configRepo.deleteSecureMessage(request),
                deleteError
        );
    }

    LiveData<Boolean> getLoading() {
        return loading;
    }

    /**
     * @return whether or not all threads in the inbox are selected.
     */
    LiveData<Boolean> getAllSelected() {
        return allSelected;
    }

    /**
     * @return number of selected threads
     */
    int getSelectedCount() {
        if (selectedThreads.getValue() == null) {
            return 0;
        } else {
            return selectedThreads.getValue().size();
        }
    }

    /**
     * @return a LiveData wrapper for the size of selectedThreads
     */
    public LiveData<Integer> getSelectedCountLiveData() {
        return selectedCount;
    }

    /**
     * @return a LiveData wrapper for the number of unread messages in the inbox
     */
    public LiveData<Integer> getUnreadCount() {
        return unreadCount;
    }


    /**
     * Adds a thread to the running list of selected threads.
     */
    void addSelectedThread(SecureMessageThread thread) {
        // Adds without a duplicate check, so selecting the same thread twice stores it twice and
        // counts it twice.
        List<SecureMessageThread> threads = selectedThreads.getValue();
        if (threads == null) {
            threads = new ArrayList<>();
        }
        threads.add(thread);
        selectedThreads.setValue(threads);
    }

    /**
     * Toggles the select all state. Deselecting all also clears the selected threads;
     * nothing happens while the state is null (unknown).
     */
    void toggleSelectAll() {
        Boolean threadsSelected = allSelected.getValue();

        if (threadsSelected == null) {
            return;
        }

        // From true, deselecting also empties the selection; from false, only the flag flips to
        // true and the individual selections are left alone.
        if (threadsSelected.equals(BOOLEAN_TRUE)) {
            selectedThreads.setValue(new ArrayList<>());
            allSelected.setValue(BOOLEAN_FALSE);
        } else {
            allSelected.setValue(!threadsSelected);
        }
    }

    /**
     * Sets the selection state to null if the threads are null or empty. Otherwise sets it to
     * false if it is null, or leaves it alone.
     */
    void updateSelectionState() {
        List<SecureMessageThread> threads = loadedThreads.getValue();
        Boolean threadsSelected = allSelected.getValue();
        // Example: a load of zero threads gives null; the first non-empty load turns null into
        // false; later loads keep whatever the user chose.
        if (threads == null || threads.isEmpty()) {
            allSelected.setValue(BOOLEAN_NULL);
        } else if (threadsSelected == null) {
            allSelected.setValue(BOOLEAN_FALSE);
        } else {
            allSelected.setValue(threadsSelected);
        }
    }

    /**
     * Triggers the delete request
     */
    void deleteSelected() {
        List<SecureMessageThread> selected = selectedThreads.getValue();

        // With nothing selected, no request is sent; the selection and flags are simply reset.
        if (selected == null || selected.isEmpty()) {
            clearSelection();
            return;
        }

        SecureMessageDeleteRequest request = new SecureMessageDeleteRequest();
        List<String> tids = new ArrayList<>();
        for (SecureMessageThread thread : selected) {
            tids.add(thread.getThreadId());
        }
        request.setThreadIdentifiers(tids);
        // Select-all goes to null and deleting to true before the request is sent, so
        // updateActionEnabled disables the action for the whole delete.
        allSelected.setValue(BOOLEAN_NULL);
        deleting.setValue(BOOLEAN_TRUE);
        deleteRequest.setValue(request);
    }

    /**
     * Clears out the running list of selected threads.
     */
    void clearSelection() {
        List<SecureMessageThread> threads = selectedThreads.getValue();
        if (threads != null) {
            threads.clear();
        }
        selectedThreads.setValue(threads);
        deleting.setValue(BOOLEAN_FALSE);
        allSelected.setValue(BOOLEAN_FALSE);
    }

    /**
     * Removes a thread from the running list of selected threads.
     */
    void removeSelectedThread(SecureMessageThread thread) {
        List<SecureMessageThread> threads = selectedThreads.getValue();
        // While a delete runs the list stays intact, because publishSelectedThreads later reads it
        // to report which threads were deleted; it is still set again so observers see a value.
        boolean deleting = BOOLEAN_TRUE.equals(this.deleting.getValue());

        if (threads != null && !deleting) {
            threads.remove(thread);
        }

        selectedThreads.setValue(threads);
    }

    /**
     * Marks the threads as loading and requests a refresh.
     */
    void refreshThreads() {
        setLoading(true);
    }

    private void onLoadedThreadsChanged(List<SecureMessageThread> loadedThreads) {
        updateSelectionState();
    }

    private void updateActionEnabled() {
        Boolean selectionEnabled = this.selectionEnabled.getValue();
        Boolean allSelectedVal = this.allSelected.getValue();
        Boolean deleting = this.deleting.getValue();
        List<SecureMessageThread> loadedThreads = this.loadedThreads.getValue();
        // Example: categories enabled, deleting null, threads loaded and select-all false give
        // true; deleting true, select-all true or threads still null each give false.
        boolean enabled = BOOLEAN_TRUE.equals(selectionEnabled) && !BOOLEAN_TRUE.equals(deleting)
                && loadedThreads != null && !BOOLEAN_TRUE.equals(allSelectedVal);
        actionEnabled.setValue(enabled);
    }

    // Requests a reload of the threads and sets the loading state.
    private void setLoading(boolean load) {
        // postValue delivers the request on a later main-thread pass, so loading is set first and
        // the load starts afterwards.
        loadRequest.postValue(true);
        loading.setValue(load);
    }

    private void stopDeleting() {
        deleting.setValue(BOOLEAN_FALSE);
    }

    private void publishSelectedThreads() {
        List<SecureMessageThread> selectedThreads = this.selectedThreads.getValue();
        if (selectedThreads == null) {
            return;
        }
        // To prevent modifying the object, create a copy.
        ArrayList<SecureMessageThread> unloadedThreads = new ArrayList<>(selectedThreads);
        displayedThreads.setValue(unloadedThreads);
        // The copy must be published before clearSelection empties the shared list in place.
        clearSelection();
        // Passing false still requests a reload but leaves the loading flag off for this refresh.
        setLoading(false);
    }

    /**
     * @return error from a failed delete attempt
     */
    public MutableLiveData<ApiErrorInfo> getDeleteError() {
        return deleteError;
    }

    /**
     * @return an observable list of threads in the inbox
     */
    LiveData<List<SecureMessageThread>> getThreads() {
        return displayedThreads;
    }

    /**
     * @return a LiveData for the deletion action
     */
    LiveData<Boolean> getDeleting() {
        return deleting;
    }
}
