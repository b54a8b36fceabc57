/*
 * Shared Learning Center state for the list, section and detail screens, obtained once per
 * activity. On construction it creates a repository over the loan details and exposes the
 * repository's contact-properties stream and item-list stream. Selections go out as one-shot
 * events in itemSelectedEvent. The detail screen's identifier is resolved either through the
 * repository's taxes and insurance stream or by searching the children of the current list, and
 * the result lands in detailItem.
 */
package com.valdatro.lsd.bklibrary.learningcenter;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.valdatro.lsd.bklibrary.LibraryInstance;
import com.valdatro.lsd.bklibrary.learningcenter.list.LearningItem;
import com.valdatro.lsd.bklibrary.livedata.event.SingleLiveEvent;
import com.valdatro.lsd.bklibrary.main.LoanViewModel;
import com.valdatro.lsd.bklibrary.model.closed.event.UserActivityEvent;
import com.valdatro.lsd.bklibrary.model.closed.loan.Loan;
import com.valdatro.lsd.bklibrary.util.AppLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class LearningCenterViewModel extends LoanViewModel {

    /**
     * Emits an event in response to an item being selected on the Learning Center screen.
     */
    final SingleLiveEvent<LearningItem> itemSelectedEvent = new SingleLiveEvent<>();

    /**
     * Emits the item shown on the detail screen.
     */
    final MediatorLiveData<LearningItem> detailItem = new MediatorLiveData<>();

    LearningCenterRepository repository;

    public final LiveData<Map<String,String>> contentLiveData;
    /**
     * A plain field, not LiveData: the list and detail fragments copy contentLiveData values into
     * it.
     */
    public Map<String, String> content;

    final LiveData<List<LearningItem>> items;

    /* ------------------------------------------------------------------------------------------
     * Implementation detail methods
     * ---------------------------------------------------------------------------------------*/

    private void forwardDetail(final LiveData<LearningItem> s, final LearningItem i) {
        // The source is dropped after its first value, so later configuration changes do not
        // replace the item; only a new loadDetail call does.
        detailItem.removeSource(s);
        detailItem.setValue(i);
    }

    /**
     * Takes the children of the first item whose level equals index, then stops. The returned list
     * holds the same child objects and is empty when no item matches or the match has no children;
     * for example, index 2 with roots at levels 0 and 2 returns the level-2 root's children.
     */
    List<LearningItem> getSectionItems(int index, final List<LearningItem> items) {
        List<LearningItem> res = new ArrayList();
        for (LearningItem i : items) {
            if (index != i.getLevel()) {
                continue;
            }
            if (i.getChildren() != null) {
                res.addAll(i.getChildren());
            }
            break;
        }

        for (LearningItem i : res) {
            i.setSubject(i.getSubject());
        }

        return res;
    }

    /**
     * Returns a copy of the items with each subject set again.
     * @param items the items to prepare
     * @return the prepared copy
     */
    List<LearningItem> prepareItems(final List<LearningItem> items) {
        // The list is new but the items are shared, so setSubject acts on the caller's objects.
        List<LearningItem> res = new ArrayList(items);
        for (LearningItem i : res) {
            i.setSubject(i.getSubject());
        }

        return res;
    }

    /* ------------------------------------------------------------------------------------------
     * Public methods
     * ---------------------------------------------------------------------------------------*/

    void selectItem(final LearningItem item) {
        itemSelectedEvent.setValue(item);
    }

    public void logUserActivity() {
        // Nothing is logged without a loan. The event name is the learning path kept in the
        // library's local store.
        final Loan loan = getLoanIdStore().getLoan().getValue();
        final String userId = LibraryInstance.INSTANCE.getComponent().getLocalStore().learningPath();

        if (loan != null) {
            UserActivityEvent e = new UserActivityEvent(loan.getPortfolioId(), loan.getLoanId(), userId, "education", null);
            configRepo.recordUserActivity(e);
        }
    }

    void setItemIdentifier(final String identifier) {
        // Children are searched in list order, and the first whose identifier has the given prefix
        // wins; root items themselves are never matched.
        if (repository.isTaxesInsuranceIdentifier(identifier)) {
            loadDetail(identifier);
        } else {
            List<LearningItem> data = items.getValue();
            // Returns without the warning below while the list has not been computed yet; the
            // detail fragment calls again on the next items emission.
            if (data == null) {
                return;
            }

            for (LearningItem i : data) {
                final List<LearningItem> subs = i.getChildren();
                if (subs == null) {
                    continue;
                }
                for (LearningItem child : subs) {
                    if (child.hasIdentifierPrefix(identifier)) {
                        detailItem.setValue(child);
                        return;
                    }
                }
            }

            AppLogger.logWarning("[LearningCenterViewModel] [setItemIdentifier] Unable to find item for identifier " + identifier);
        }
    }

    /**
     * Loads a tax or insurance feature.
     * @param identifier the feature identifier
     */
    void loadDetail(final String identifier) {
        final LiveData<LearningItem> detail = repository.observeDetail(identifier);
        // Each call adds a new source, since observeDetail returns a new stream every time.
        detailItem.addSource(detail, i -> forwardDetail(detail, i));
    }

    public LearningCenterViewModel() {
        super();
        repository = new LearningCenterRepository(getLoanIdStore().getLoanDetails());
        contentLiveData = repository.contactProperties();
        items = repository.observeItems();
    }
}
