package com.valdatro.lsd.bklibrary.datasource;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.valdatro.lsd.bklibrary.cache.CachedResourceRepository;
import com.valdatro.lsd.bklibrary.cache.ResourceMapCache;
import com.valdatro.lsd.bklibrary.util.AppLogger;
import com.valdatro.lsd.bklibrary.model.closed.loan.BorrowerDefaultLoanIndicator;
import com.valdatro.lsd.bklibrary.model.closed.loan.Loan;
import com.valdatro.lsd.bklibrary.model.closed.loan.LoansResponse;
import com.valdatro.lsd.bklibrary.model.closed.loan.RelatedLoan;
import com.valdatro.lsd.bklibrary.model.closed.property.Property;
import com.valdatro.lsd.bklibrary.network.services.ApiService;
import com.valdatro.lsd.bklibrary.repository.open.Resource;
import com.valdatro.lsd.bklibrary.repository.open.ResourceCallbackHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import retrofit2.Call;

/**
 * Data source for {@link Loan} and {@link Property} resources.
 *
 * <p><strong>Loading strategy</strong> — a single call to {@link ApiService#getLoans()}
 * fetches the loans and properties. The loans are linked to {@link Property} objects via
 * {@link #linkLoansToProperties} and stored in {@link #loanCache} and {@link #propertyCache}
 * respectively.
 *
 * <p><strong>Subsequent calls</strong> — the public read methods go through
 * {@link CachedResourceRepository} backed by these caches.
 *
 * <p><strong>Cache invalidation</strong> — after a mutating call (search and add loans,
 * set borrower default) the caches are cleared by calling {@link ResourceMapCache#clear()}
 * on the success callback, forcing the next read to re-fetch fresh data from the API.
 */
public class PropertyDataSource {

    private final ApiService apiService;

    // Loans returned by the loans call, keyed by loanId.
    // Populated by linkLoansToProperties().
    private final ResourceMapCache<String, Loan> loanCache = new ResourceMapCache<>();

    // Properties returned with or derived from the loan list.
    // Populated by linkLoansToProperties().
    private final ResourceMapCache<String, Property> propertyCache = new ResourceMapCache<>();

    // "Current selected property" state, set via selectProperty().
    private final MediatorLiveData<Property> propertyLiveData = new MediatorLiveData<>();

    // ID of the first loan (by Loan.getLoanComparator()) of the selected property.
    private final MediatorLiveData<String> focusedLoanIdLiveData = new MediatorLiveData<>();

    // Currently selected property; null until the first property is selected.
    private Property selectedProperty;

    // Counts the cache clears, so an answer to a loans fetch sent before the last clear is told apart.
    private int clears;

    // Source currently feeding focusedLoanIdLiveData with the focused loan id.
    private LiveData<String> focusedLoanIdSource;

    public PropertyDataSource(ApiService apiService) {
        this.apiService = apiService;
        // propertyLiveData has no value yet when the constructor runs, so getLoans() is always
        // subscribed here, and every emission runs autoSelectProperty.
        if (this.propertyLiveData.getValue() == null) {
            this.propertyLiveData.addSource(getLoans(), resource -> onPropertiesLoaded(resource));
        }

        final PropertyDataSource dataSource = this;
        // Each newly published property recomputes the focused loan id.
        this.focusedLoanIdLiveData.addSource(propertyLiveData, property -> dataSource.updateFocusedLoanId(property));
    }

    private String combineLoanKey(String loanId, String portfolioId) {
        // For example loanId "123" and portfolioId "P1" give "123_P1", which keeps equal loanIds
        // from different portfolios apart.
        return loanId + "_" + portfolioId;
    }

    //this is the core of the caching.
    // 1. props linked to loans
    // 2. while the prop is built, R-loans are created in memory
    // 3. these R-loans are attached to the property's loan information
    // 4. props are then stored in the cache
    private void linkLoansToProperties(List<Property> properties, List<Loan> loans) {
        //skip when both caches are already populated
        if (!propertyCache.isEmpty() && !loanCache.isEmpty()) {
            // Returns early only when both caches hold data. If either one is empty, both are
            // rebuilt from this response.
            return;
        }

        // LinkedHashMap keeps response order, and that is the order the caches receive.
        Map<String, Property> propertyMap = new LinkedHashMap<>();
        Map<String, Loan> loanMap = new LinkedHashMap<>();

        //first, add the properties.
        if (properties != null) {
            for (Property property : properties) {
                // A later property with the same identifier replaces the earlier one.
                propertyMap.put(property.getPropertyIdentifier(), property);
            }
        }

        //second, add the loans and make new properties if we need to (should not)
        if (loans != null) {
            for (Loan loan : loans) {
                final String composite_key = combineLoanKey(loan.getLoanId(), loan.getPortfolioId());
                loanMap.put(composite_key, loan);
                Property property = propertyMap.get(loan.getPropertyId());
                // A loan whose propertyId matches no returned property gets a property built from
                // the loan. Its propertyId is then overwritten with that identifier, so the second
                // pass finds it.
                if(property == null){
                    property = new Property(loan);
                    loan.setPropertyId(property.getPropertyIdentifier());
                    propertyMap.put(property.getPropertyIdentifier(), property);
                }
            }
            //now find the related loans
            for (Loan loan : loans) {
                // The set drops related loans that RelatedLoan's equality treats as the same, such
                // as a loan that also lists itself.
                Set<RelatedLoan> relatedLoans_Unique = new HashSet<>();

                //the loan itself is always included
                relatedLoans_Unique.add(new RelatedLoan(loan));
                final List<RelatedLoan> relatedLoans = loan.getRelatedLoans();
                //related loans can (and often are) empty
                if (relatedLoans != null && !relatedLoans.isEmpty()) {
                    //if the map contains the related loan, add it.
                    for (RelatedLoan relatedLoan : relatedLoans) {
                        final String composite_key =
                                combineLoanKey(relatedLoan.getLoanId(), relatedLoan.getPortfolioId());
                        // Only related loans that are also in this response are kept, matched on
                        // the loanId_portfolioId key.
                        if (loanMap.containsKey(composite_key)) {
                            relatedLoans_Unique.add(relatedLoan);
                        }
                    }
                }
                //now we should have unique related loans.
                List<RelatedLoan> relatedLoans_Finalized = new ArrayList<>(relatedLoans_Unique.size());
                relatedLoans_Finalized.addAll(relatedLoans_Unique); // set to list
                // Set order is unspecified, so the list is sorted by lien position. Equal
                // positions keep no defined order.
                Collections.sort(relatedLoans_Finalized, RelatedLoanComparator.INSTANCE); // sort the list
                //finally attach the related loans to the property's loan information
                Property property = propertyMap.get(loan.getPropertyId());
                // A property without loan information gets no related loans.
                if (property != null && property.getLoanInformation() != null) {
                    property.getLoanInformation().setRelatedLoans(relatedLoans_Finalized); // attach to the loan info
                }
            }
        }

        //finally, store the results in the caches
        propertyCache.putAllWithKeys(new ArrayList<>(propertyMap.values()), Property::getPropertyIdentifier);
        // Loans are keyed by loanId alone, the key getLoan() looks up with.
        loanCache.putAllWithKeys(loans, Loan::getLoanId);
    }

    private void autoSelectProperty() {
        // There is nothing to pick until both caches have values.
        if (loanCache.getValues() == null || propertyCache.getValues() == null) {
            return;
        }
        List<Loan> loans = loanCache.getValues();
        Property property = null;
        if (this.selectedProperty == null && !loans.isEmpty()) {
            // With no selection yet, the first loan by Loan.getLoanComparator() decides the
            // property. This sorts the list returned by getValues().
            Collections.sort(loans, Loan.getLoanComparator());
            final String propertyId = loans.get(0).getPropertyId();
            property = propertyCache.get(propertyId);
        } else if (this.selectedProperty != null) {
            // There is a selected property; make sure it is in the propertyCache with the same details.
            for (Property p : propertyCache.getValues()) {
                if (this.selectedProperty.hasSamePropertyId(p)) {
                    // This is the updated version of the selected property, use that.
                    property = p;
                    break;
                }
            }
        }

        if (property != null) {
            this.selectProperty(property);
            // Called directly because selectProperty publishes nothing when the id is unchanged,
            // and the focused loan id would otherwise not be recomputed.
            updateFocusedLoanId(property);
        }
    }

    /**
     * Derives the "focused loan" ID for the given property.
     *
     * <p>Collects all loans for the property (via {@link #getLoansForProperty}), sorts them
     * using {@link Loan#getLoanComparator()} and publishes the ID of the top result.
     */
    private void updateFocusedLoanId(final Property property) {
        if (property == null) {
            return;
        }

        LiveData<Resource<List<Loan>>> liveData = getLoansForProperty(property.getPropertyIdentifier());
        LiveData<String> loanIdLiveData = Transformations.map(liveData, resource -> {
            // Emits null for a missing or empty list; postFocusedLoanId ignores nulls, so the last
            // posted id stays.
            if (resource == null || resource.getData() == null || resource.getData().isEmpty())
                return null;
            // A copy is sorted so the resource's own list is left unchanged.
            List<Loan> list = new ArrayList<>(resource.getData());
            Collections.sort(list, Loan.getLoanComparator());
            return list.get(0).getLoanId();
        });
        // Transformations.map returns a new LiveData on every call, so addSource never sees the
        // same source twice. The previous source is removed so only the latest one posts.
        if (this.focusedLoanIdSource != null) {
            this.focusedLoanIdLiveData.removeSource(this.focusedLoanIdSource);
        }
        this.focusedLoanIdSource = loanIdLiveData;
        this.focusedLoanIdLiveData.addSource(loanIdLiveData, this::postFocusedLoanId);
    }

    //-----------------------------------------------------------------------------------------------
    // GET loans
    //-----------------------------------------------------------------------------------------------
    private LiveData<Resource<LoansResponse>> fetchLoans() {
        // clone() gives a fresh Call, so every fetch can enqueue.
        Call<LoansResponse> loansCall = this.apiService.getLoans().clone();
        final MutableLiveData<Resource<LoansResponse>> liveData = new MutableLiveData<>();
        final int clearsAtFetch = clears;
        // onLoansFetched is the callback that fills both caches from the response. The answer to a
        // fetch sent before a later clear is old and would keep the fresh answers out: fetch again.
        ResourceCallbackHelper.enqueueRequestAndSetValue(loansCall, liveData, data -> {
            if (clearsAtFetch == clears) onLoansFetched(data); else fetchLoans();
        });
        return liveData;
    }

    private void onLoansFetched(LoansResponse data) {
        // A null body leaves the caches untouched.
        if (data != null) {
            linkLoansToProperties(data.getProperties(), data.getLoans());
        }
    }

    //-----------------------------------------------------------------------------------------------
    // Filters
    //-----------------------------------------------------------------------------------------------
    private Resource filterLoansByProperty(String propertyID, Resource inputResource) {
        List<Loan> loans = new ArrayList<>();

        // A null resource, or one whose status isn't 0, is passed through unfiltered.
        if (inputResource == null || inputResource.getStatus() != Resource.SUCCESS)
            return inputResource;

        Map<String, List<Loan>> loansByPropertyID = groupLoansByPropertyId(inputResource);
        if (!loansByPropertyID.containsKey(propertyID) || loansByPropertyID.get(propertyID) == null ||
                loansByPropertyID.get(propertyID).isEmpty()) { // property id not found? should not happen in prod
            AppLogger.logWarning("[PropertyDataSource] propertyID " + propertyID + " has no accessible loans");
            // Fallback: takes the first group in HashMap order, which is unspecified, that has
            // loans and a cached property, and selects that property as a side effect.
            for (Map.Entry<String, List<Loan>> entry : loansByPropertyID.entrySet()) { //select the first set of loans w/ property
                if (entry.getValue().isEmpty() || propertyCache.get(entry.getKey()) == null)
                    continue;
                loans = entry.getValue();
                selectProperty(propertyCache.get(entry.getKey()));
                break;
            }
        } else {
            loans = loansByPropertyID.get(propertyID);
        }

        // Sort the list of loans.
        Collections.sort(loans, Loan.getLoanComparator());
        // If no group qualifies, the result is a successful empty list.
        return Resource.success(loans);
    }

    //-----------------------------------------------------------------------------------------------
    // onPostFetch + Cache clears
    //-----------------------------------------------------------------------------------------------
    private void onPropertiesLoaded(Resource ignored) {
        autoSelectProperty();
    }

    private void clearCaches(Void ignored) {
        // Only the data is dropped and the selection stays, so the next read re-fetches and
        // autoSelectProperty keeps the same property id.
        clears++;
        loanCache.clear();
        propertyCache.clear();
    }

    //-----------------------------------------------------------------------------------------------
    // Post methods
    //-----------------------------------------------------------------------------------------------
    private void postFocusedLoanId(String loanId) {
        if (loanId != null) {
            this.focusedLoanIdLiveData.setValue(loanId);
        }
    }

    //-----------------------------------------------------------------------------------------------
    // Mutations and public methods
    //-----------------------------------------------------------------------------------------------
    private void resetSelection(Void ignored) {
        // Unlike clearCaches, this also clears the selection, so the next load picks the property
        // by Loan.getLoanComparator() again.
        this.selectedProperty = null;
        clears++;
        this.loanCache.clear();
        this.propertyCache.clear();
    }

    public LiveData<Resource<Void>> searchAndAddLoans() {
        Call<Void> searchAndAddLoans = this.apiService.searchAndAddLoans().clone();
        final MutableLiveData<Resource<Void>> liveData = new MutableLiveData<>();
        // Clears both caches, so the added loans show up on the next read.
        ResourceCallbackHelper.enqueueRequestAndSetValue(searchAndAddLoans, liveData, this::clearCaches);
        return liveData;
    }

    // Publishes the property only if it differs from the current one.
    public void selectProperty(Property property) {
        // Compares by property id only. A changed object with the same id publishes nothing and
        // leaves selectedProperty as it was.
        if (this.propertyLiveData.getValue() == null || !this.propertyLiveData.getValue().hasSamePropertyId(property)) {
            this.propertyLiveData.setValue(property);
            this.selectedProperty = property;
        }
    }

    public LiveData<Resource<Void>> setBorrowerDefaultLoanIndicator(Loan loan) {
        // Only ever sends true.
        BorrowerDefaultLoanIndicator borrowerDefaultLoanIndicator = new BorrowerDefaultLoanIndicator(true);
        Call<Void> updateBorrowerDefaultLoanIndicator = this.apiService.updateBorrowerDefaultLoanIndicator(
                loan.getPortfolioId(),
                loan.getLoanId(),
                borrowerDefaultLoanIndicator).clone();
        final MutableLiveData<Resource<Void>> liveData = new MutableLiveData<>();
        // resetSelection clears both caches and the selection.
        ResourceCallbackHelper.enqueueRequestAndSetValue(updateBorrowerDefaultLoanIndicator, liveData, this::resetSelection);
        return liveData;
    }

    public LiveData<Resource<List<Loan>>> getLoans() {
        final PropertyDataSource dataSource = this;
        // One fetchLoans call fills both the loan and the property cache.
        return new CachedResourceRepository<>(loanCache).getAllOrFetch(() -> dataSource.fetchLoans());
    }

    //reactive live data
    public LiveData<Property> getProperty() {
        return this.propertyLiveData;
    }

    //reactive live data
    public LiveData<String> getFocusedLoanId() {
        return this.focusedLoanIdLiveData;
    }

    public LiveData<Resource<Loan>> getLoan(String loanId) {
        final PropertyDataSource dataSource = this;
        // A miss fetches the whole loan list, not just this loan.
        return new CachedResourceRepository<>(loanCache).getOrFetch(loanId, () ->
                dataSource.fetchLoans());
    }

    //in the case we have the same loanID for multiple servicers, they have to have property id in common
    public LiveData<Resource<List<Loan>>> getLoansForProperty(String propertyId) {
        // Determine which loans are associated with the property.
        LiveData<Resource<List<Loan>>> input = getLoans();
        // Each call builds a new mapped LiveData over getLoans().
        return Transformations.map(input, result -> filterLoansByProperty(propertyId, result));
    }

    Map<String, List<Loan>> groupLoansByPropertyId(Resource<List<Loan>> resource) {
        // fill in the data structure
        Map<String, List<Loan>> propertyIdToLoans = new HashMap<>();
        List<Loan> data = resource.getData();

        if (data != null) {
            for (Loan loan : data) {
                String propertyId = loan.getPropertyId();

                // A loan with a null property id can't be grouped.
                if (propertyId == null) {
                    continue;
                }

                // Loans the user has no access to are left out.
                if (!loan.isLoanAccessIndicator()) {
                    continue;
                }
                if (!propertyIdToLoans.containsKey(propertyId)) {
                    propertyIdToLoans.put(propertyId, new ArrayList<Loan>());
                }
                List<Loan> propertyIdLoans = propertyIdToLoans.get(loan.getPropertyId());
                propertyIdLoans.add(loan);
            }
        }
        return propertyIdToLoans;
    }

    public LiveData<Resource<List<Loan>>> getActiveLoans(String propertyId) {
        LiveData<Resource<List<Loan>>> loans = getLoansForProperty(propertyId);
        return Transformations.map(loans, loansResource -> {
            // Only successful resources are filtered; any other resource is passed through as is.
            if (loansResource != null && loansResource.isSuccessful()) {
                List<Loan> allLoans = loansResource.getData();
                List<Loan> activeLoans = new ArrayList<>();
                if (allLoans != null) {
                    for (Loan loan : allLoans) {
                        // Loans flagged as purged are dropped.
                        if (!loan.getPurgeLoanIndicator()) {
                            activeLoans.add(loan);
                        }
                    }
                }
                return Resource.success(activeLoans);
            }
            return loansResource;
        });
    }

    public LiveData<Resource<Property>> getPropertyWithLoans(String propertyId) {
        final PropertyDataSource dataSource = this;
        // Properties are only ever filled by the loans call, so a miss fetches all loans.
        return new CachedResourceRepository<>(propertyCache).getOrFetch(propertyId,
                () -> dataSource.fetchLoans()
        );
    }

    public void clearCache() {
        // Keeps selectedProperty, unlike resetSelection.
        clears++;
        loanCache.clear();
        propertyCache.clear();
    }
}
