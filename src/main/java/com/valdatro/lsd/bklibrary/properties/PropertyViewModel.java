/*
 * Turns the user's loans into a list of distinct properties sorted by address for the list screen.
 * A chain of MediatorLiveData drives it: a change in loans starts loadPropertiesForLoans, which
 * requests one PropertyComposite per property. Once all have arrived, the collected list goes into
 * propertyComposites. filterAndSortProperties then drops nulls and duplicate addresses, sorts, and
 * publishes addressedProperties while clearing isLoading. onPropertySelected stores the chosen
 * property and sets isLoading again.
 */
package com.valdatro.lsd.bklibrary.properties;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.valdatro.lsd.bklibrary.BkLibrary;
import com.valdatro.lsd.bklibrary.viewmodel.LoanData;
import com.valdatro.lsd.bklibrary.viewmodel.LoanDataImpl;
import com.valdatro.lsd.bklibrary.livedata.helpers.ResourceTransforms;
import com.valdatro.lsd.bklibrary.main.LoanViewModel;
import com.valdatro.lsd.bklibrary.model.closed.loan.Loan;
import com.valdatro.lsd.bklibrary.model.closed.property.Property;
import com.valdatro.lsd.bklibrary.model.closed.property.PropertyComposite;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class PropertyViewModel extends LoanViewModel {

    /**
     * The list the screen observes: non-null items with distinct addresses, sorted by address
     * line.
     */
    final MediatorLiveData<List<PropertyComposite>> addressedProperties = new MediatorLiveData<>();
    final MutableLiveData<Boolean> isLoading = new MutableLiveData<>();

    private final LiveData<List<Loan>> loans;

    /**
     * Raw loaded composites, which may contain nulls; also the hub for each load round's
     * resultSource.
     */
    private final MediatorLiveData<List<PropertyComposite>> propertyComposites = new MediatorLiveData<>();

    public PropertyViewModel() {
        loans = ResourceTransforms.unwrapWithErrorHandler(BkLibrary.getInstance().getLoans(), getErrorSignal());
        // These sources form the chain loans, then propertyComposites, then addressedProperties; a
        // mediator only forwards while it has an active observer.
        propertyComposites.addSource(loans, this::onLoansChanged);
        addressedProperties.addSource(propertyComposites, this::onPropertyCompositesChanged);
    }

    private void onPropertyCompositesChanged(List<PropertyComposite> propertyCompositeList) {
        filterAndSortProperties();
    }


    private void filterAndSortProperties() {
        // Nothing has been loaded yet, so the current list and loading state are left as they are.
        if (propertyComposites.getValue() == null) {
            return;
        }
        List<PropertyComposite> filteredProperties = new ArrayList<>();
        for (PropertyComposite propertyComposite : propertyComposites.getValue()) {
            if (propertyComposite != null
                    && propertyComposite.getProperty() != null
                    && !containsSameAddress(filteredProperties, propertyComposite.getProperty())) {
                filteredProperties.add(propertyComposite);
            }
        }

        Collections.sort(filteredProperties, PropertyAddressComparator.INSTANCE);
        addressedProperties.setValue(filteredProperties);
        // Loading ends whenever a list is published, including after the true set by
        // onPropertySelected.
        isLoading.setValue(false);
    }


    private boolean containsSameAddress(List<PropertyComposite> properties, Property property) {
        if (properties.size() == 0) {
            return false;
        }
        for (PropertyComposite propertyComposite : properties) {
            // A linear scan per candidate, so filtering 10 items costs at most 45 comparisons.
            if (propertyComposite.getProperty().hasSameAddress(property)) {
                return true;
            }
        }
        return false;
    }

    private void loadPropertiesForLoans() {
        if (loans.getValue() == null) {
            return;
        }

        LoanData loanData = new LoanDataImpl(getErrorSignal());
        // Copied before sorting so the LiveData's own list is neither reordered nor shortened by
        // the removals below.
        List<Loan> sortedLoans = new ArrayList<>(loans.getValue());
        Collections.sort(sortedLoans, Loan.getLoanComparator());

        // Keep only the first accessible loan for each property
        Set<String> propertyIds = new LinkedHashSet<>();
        Iterator<Loan> iterator = sortedLoans.iterator();
        while (iterator.hasNext()) {
            Loan loan = iterator.next();
            // Inaccessible loans stay in the list but are skipped both here and in the request
            // loop.
            if (!loan.isLoanAccessIndicator()) {
                continue;
            }
            if (propertyIds.contains(loan.getPropertyId())) {
                // Example: with loans A and B on property P1 and C on P2, sorted A, B, C, B is
                // removed, leaving propertyIds {P1, P2} and maxCount 2.
                iterator.remove();
            } else {
                propertyIds.add(loan.getPropertyId());
            }
        }

        // With no accessible loans maxCount is 0 and no request is made, so this round never
        // publishes.
        int maxCount = propertyIds.size();
        // Each round gets its own resultSource, which is set once this round's list is complete.
        MediatorLiveData<Boolean> resultSource = new MediatorLiveData<>();
        List<PropertyComposite> propertyCompositeList = new ArrayList<>();
        // This round's completion reaches onLoadStatusChanged through this source.
        propertyComposites.addSource(resultSource, this::onLoadStatusChanged);

        for (Loan loan : sortedLoans) {
            if (!loan.isLoanAccessIndicator()) {
                continue;
            }
            LiveData<PropertyComposite> result =
                    loanData.getPropertyComposite(loan.getLoanId(), loan.getPropertyId());
            // Each result is observed through resultSource, which only forwards while
            // propertyComposites itself is observed.
            resultSource.addSource(result,
                    pc -> onPropertyLoaded(result, loan, propertyCompositeList, maxCount, resultSource, pc));
        }

    }

    private void onLoadStatusChanged(Boolean success) {
        filterAndSortProperties();
    }

    private void onPropertyLoaded(LiveData<PropertyComposite> result, Loan loan, List<PropertyComposite> propertyCompositeList, int maxCount, MediatorLiveData<Boolean> resultSource, PropertyComposite it) {
        // A null result is counted too, so the list reaches maxCount once every load has
        // delivered; filterAndSortProperties skips the null.
        if (result.getValue() != null) {
            // The loan's address replaces the property's normalized address, so the address shown,
            // compared and sorted on comes from the loan.
            result.getValue().getProperty().setNormalizedPropertyAddress(loan.getPropertyAddress());
        }
        propertyCompositeList.add(result.getValue());
        // Publish once every accessible property has been loaded
        if (propertyCompositeList.size() == maxCount) {
            propertyComposites.setValue(propertyCompositeList);
            // Triggers onLoadStatusChanged, which runs filterAndSortProperties on the new list.
            resultSource.setValue(true);
        }
    }

    private void onLoansChanged(List<Loan> loans) {
        loadPropertiesForLoans();
    }

    public void onPropertySelected(PropertyComposite propertyComposite) {
        configRepo.saveProperty(propertyComposite.getProperty());
        // Loading shows until filterAndSortProperties next publishes a list.
        isLoading.setValue(true);
    }


}
