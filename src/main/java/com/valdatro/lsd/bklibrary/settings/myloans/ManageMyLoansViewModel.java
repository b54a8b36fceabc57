/*
 * Backs the manage-my-loans screen. setupSources fetches the loan list and the add-from-search
 * result from configRepo and registers them on loanList, together with the selection result and
 * the wrapped errors. Whenever any of these sources fires, refreshLoans drops loans without
 * access, groups the rest under per-property header entries and publishes the flat list. A
 * selected loan passes through loanSelection and a switchMap into fetchLoanDetail. addLoan sends
 * an encrypted loan number to configRepo and reports the outcome through addLoanResult or
 * errorEvents.
 */
package com.valdatro.lsd.bklibrary.settings.myloans;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.valdatro.lsd.bklibrary.settings.FeatureViewModel;
import com.valdatro.lsd.bklibrary.livedata.event.Event;
import com.valdatro.lsd.bklibrary.livedata.event.SingleLiveEvent;
import com.valdatro.lsd.bklibrary.livedata.helpers.ResourceTransforms;
import com.valdatro.lsd.bklibrary.main.LoanViewModel;
import com.valdatro.lsd.bklibrary.model.closed.loan.EncryptedLoanIdentifier;
import com.valdatro.lsd.bklibrary.model.closed.loan.Loan;
import com.valdatro.lsd.bklibrary.model.closed.property.PropertyAddress;
import com.valdatro.lsd.bklibrary.repository.open.ApiErrorInfo;
import com.valdatro.lsd.bklibrary.repository.open.Resource;
import com.valdatro.lsd.bklibrary.util.AppLogger;
import com.valdatro.lsd.bklibrary.util.CryptoUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public final class ManageMyLoansViewModel extends LoanViewModel {

    private LiveData<Resource<Void>> loanActionResult;
    private LiveData<Resource<List<Loan>>> loanListResource;
    /**
     * Set to true only when the add request answers with error code "201"; the fragment resets it
     * to null after showing the success dialog.
     */
    public MediatorLiveData<Boolean> addLoanResult;
    final MutableLiveData<Boolean> isLoading;
    final MediatorLiveData<List<Loan>> loanList;
    /**
     * Receives 1 for any add result other than the "201" case, including a null result.
     */
    final SingleLiveEvent<Integer> errorEvents;
    final LiveData<Boolean> isConnected;

    private final MutableLiveData<Event<Loan>> loanSelection;
    private LiveData<Resource<Void>> selectionResult;
    private LiveData<List<Loan>> loans;
    private String loanNumber;
    /**
     * The loan from the previous selection, which fetchLoanDetail uses to tell when a new choice
     * belongs to a different property.
     */
    private Loan currentLoan = null;

    public ManageMyLoansViewModel() {
        isLoading = new MutableLiveData<>();
        loanList = new MediatorLiveData<>();
        loanSelection = new MutableLiveData<>();
        errorEvents = new SingleLiveEvent<>();
        addLoanResult = new MediatorLiveData<>();

        FeatureViewModel featureViewModel = new FeatureViewModel();
        isConnected = featureViewModel.isPurgeLoansEnabled();

        // Stays true until refreshLoans runs, so the progress indicator shows while the first list
        // loads.
        isLoading.setValue(true);

        // Must exist before setupSources runs, because setupSources registers it on loanList. It
        // is built once and registered again by each setupSources call.
        selectionResult = Transformations.switchMap(loanSelection, this::fetchLoanDetail);
        setupSources();
    }

    private void onResultUpdated(Resource<Void> result) {
        refreshLoans();
    }

    private void onSelectionResultUpdated(Resource<Void> result) {
        refreshLoans();
    }

    private void onLoansUpdated(List<Loan> loans) {
        refreshLoans();
    }

    private void onLoanSelectionUpdated(Event<ApiErrorInfo> event) {
        refreshLoans();
    }

    /**
     * A null property id on either side makes the pair compare as equal.
     */
    static int compareLoanId(Loan l1, Loan l2) {
        String id1 = l1.getPropertyId();
        String id2 = l2.getPropertyId();
        if (null != id1 && null != id2) {
            return id1.compareTo(id2);
        }
        return 0;
    }

    // Builds a flat list: one header entry without a loan id per property, followed by its loans
    private List<Loan> groupLoansByProperty(List<Loan> loans) {
        // Returns null rather than an empty list, so refreshLoans publishes null when no
        // accessible loans remain.
        if (loans.isEmpty()) {
            AppLogger.logWarning("[ManageMyLoansViewModel] [sortLoans] loan list is null or empty");
            return null;
        }

        List<Loan> tempLoans = new ArrayList<>(loans);
        sortLoansByProperty(tempLoans);

        String lastProperty = null;
        PropertyLoanGroup currentGroup = null;

        List<PropertyLoanGroup> groups = new ArrayList<>();
        ListIterator<Loan> iterator = tempLoans.listIterator();
        while (iterator.hasNext()) {
            Loan l = iterator.next();
            String currentProperty = l.getPropertyId();

            // Loans with a null property id that come before any group are dropped, while a null
            // id that comes after a group joins that group. For ids A, A, B the loop builds group
            // A with two loans and group B with one.
            if (currentProperty != null && !currentProperty.equals(lastProperty)) {
                if (currentGroup != null) {
                    Collections.sort(currentGroup.loans, LoanFavoriteComparator.INSTANCE);
                }
                lastProperty = currentProperty;
                currentGroup = new PropertyLoanGroup(l.getPropertyAddress().getAddressLineText(), currentProperty);
                groups.add(currentGroup);
            }

            if (currentGroup != null)
                currentGroup.loans.add(l);
        }

        Collections.sort(groups, PropertyGroupComparator.INSTANCE);

        List<Loan> flattenedList = new ArrayList<>();
        for (PropertyLoanGroup group : groups) {
            // Each header is a new Loan whose only set field is the address line; the adapter
            // shows that line as the header text and recognizes the header by its missing loan id.
            Loan groupHeader = new Loan();
            groupHeader.setPropertyAddress(new PropertyAddress());
            groupHeader.getPropertyAddress().setAddressLineText(group.getAddressLine());
            flattenedList.add(groupHeader);
            Collections.sort(group.loans, LoanFavoriteComparator.INSTANCE);
            flattenedList.addAll(group.getLoans());
        }

        return flattenedList;
    }

    private void sortLoansByProperty(@NonNull List<Loan> loans) {
        Collections.sort(loans, LoanIdComparator.INSTANCE);
    }

    private void refreshLoans() {
        // Clears the loading flag whenever the wrapped-error LiveData exists, even if no loan list
        // has arrived yet.
        if (getWrappedErrors() != null) {
            isLoading.setValue(false);
        }

        List<Loan> sortedList = loans.getValue();
        if (sortedList != null) {
            Iterator<Loan> iterator = sortedList.iterator();
            // Loans without access are removed directly from the list held by loans, so the
            // LiveData's current value itself loses them.
            while (iterator.hasNext()) {
                Loan l = iterator.next();
                if (!l.isLoanAccessIndicator()) {
                    iterator.remove();
                }
            }

            sortedList = groupLoansByProperty(sortedList);
            loanList.setValue(sortedList);
            isLoading.setValue(false);
        }
    }

    private static int compareLoanFavorite(Loan l1, Loan l2) {
        // Returns -1 whenever l1 is a favorite, 1 when only l2 is, and 0 otherwise, so a stable
        // sort moves favorites ahead and keeps the other loans in their order.
        if (l1.isBorrowerFavoriteIndicator()) {
            return -1;
        }
        else if (l2.isBorrowerFavoriteIndicator()) {
            return 1;
        }
        return 0;
    }

    private static int compareGroupsByFavoriteThenAddress(PropertyLoanGroup g1, PropertyLoanGroup g2) {
        // A group containing any favorite loan sorts first; otherwise the address lines decide,
        // and a null address counts as equal.
        if (g1.hasFavoriteLoan()) {
            return -1;
        }
        else if (g2.hasFavoriteLoan()) {
            return 1;
        }
        String a1 = g1.getAddressLine();
        String a2 = g2.getAddressLine();
        if (null != a1 && null != a2) {
            return a1.compareTo(a2);
        }
        return 0;
    }

    private void onAddLoanResult(LiveData loan, Resource result) {

        // The source is removed on the first value it delivers, so each addLoan call is judged
        // only once and its LiveData does not stay attached to addLoanResult.
        addLoanResult.removeSource(loan);

        if (result != null && result.getErrorInfo() != null && result.getErrorInfo().getErrorCode().equals("201"))
            addLoanResult.setValue(true);
        else
            errorEvents.setValue(1);

    }

    private LiveData fetchLoanDetail(Event<Loan> event) {
        // getContentIfNotHandled consumes the event, so a selection that was already processed
        // returns null instead of repeating the request.
        if (event == null || event.getContentIfNotHandled() == null) {
            return null;
        }

        Loan loan = event.peekContent();
        // PUT .../BorrowerDefaultLoanIndicator
        LiveData<Resource<Void>> updatedLoan = configRepo.removeLoan(loan);

        // Choosing a loan from a different property than the last selection rebuilds every source,
        // which reloads the list from configRepo.
        if (currentLoan != null && loan.getPropertyId().compareTo(currentLoan.getPropertyId()) != 0) {
            setupSources();
        }

        currentLoan = loan;

        return updatedLoan;
    }

    public void setupSources() {
        // The previous call's sources are removed before the fields take the new ones, so none of
        // them stays registered. MediatorLiveData rejects re-adding a source with a different observer.
        loanList.removeSource(loanActionResult);
        loanList.removeSource(selectionResult);
        loanList.removeSource(loans);
        loanList.removeSource(getWrappedErrors());

        // Each call asks configRepo for new LiveData instances, and loans unwraps the list
        // resource while routing failures to getErrorSignal.
        loanActionResult = configRepo.addLoansFromSearch();
        loanListResource = configRepo.getLoans();

        loans = ResourceTransforms.unwrapWithErrorHandler(loanListResource, getErrorSignal());

        loanList.addSource(loanActionResult, this::onResultUpdated);
        loanList.addSource(selectionResult, this::onSelectionResultUpdated);
        loanList.addSource(loans, this::onLoansUpdated);
        loanList.addSource(getWrappedErrors(), this::onLoanSelectionUpdated);
    }

    public void setLoanNumber(String loan) {
        loanNumber = loan;
    }

    void selectLoan(Loan loan) {
        // The loading flag stays on until selectionResult emits and refreshLoans clears it.
        isLoading.setValue(true);
        loanSelection.setValue(new Event<>(loan));
    }

    void addLoan() {
        if (loanNumber != null) {
            EncryptedLoanIdentifier encryptedLoanIdentifier = new EncryptedLoanIdentifier();
            // The number is encrypted with CryptoUtils before it is placed in the identifier sent
            // to purgeLoanByIdentifier.
            encryptedLoanIdentifier.setEncryptedLoanId(CryptoUtils.encrypt(loanNumber));
            LiveData<Resource<Void>> addedLoan = configRepo.purgeLoanByIdentifier(encryptedLoanIdentifier);

            // Each call adds its own source, and onAddLoanResult removes that source again once it
            // answers.
            addLoanResult.addSource(addedLoan, (Resource<Void> result) -> onAddLoanResult(addedLoan, result));
        }

    }

    public static int compareGroups(PropertyLoanGroup g1, PropertyLoanGroup g2) {
        return compareGroupsByFavoriteThenAddress(g1, g2);
    }

    public static int compareLoans(Loan l1, Loan l2) {
        return compareLoanFavorite(l1, l2);
    }

    class PropertyLoanGroup {
        private String addressLine;
        private List<Loan> loans;

        PropertyLoanGroup(String address, String propertyId) {
            addressLine = address;
            loans = new ArrayList<>();
        }

        String getAddressLine() {
            return addressLine;
        }

        List<Loan> getLoans() {
            return loans;
        }

        /**
         * Scans only the loans already added to the group, so the answer depends on how far the
         * grouping loop has got.
         */
        boolean hasFavoriteLoan() {
            for (Loan l : loans) {
                if (l.isBorrowerFavoriteIndicator()) {
                    return true;
                }
            }

            return false;
        }
    }

}
