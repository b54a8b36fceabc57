package com.valdatro.lsd.bklibrary.datasource;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.valdatro.lsd.bklibrary.cache.CachedResourceRepository;
import com.valdatro.lsd.bklibrary.cache.LoanListMerger;
import com.valdatro.lsd.bklibrary.cache.ResourceMapCache;
import com.valdatro.lsd.bklibrary.util.AppLogger;
import com.valdatro.lsd.bklibrary.model.closed.loan.LoanDetails;
import com.valdatro.lsd.bklibrary.model.closed.loan.ValidLoan;
import com.valdatro.lsd.bklibrary.network.services.ApiService;
import com.valdatro.lsd.bklibrary.repository.open.Resource;
import com.valdatro.lsd.bklibrary.repository.open.ResourceCallback;

import java.util.List;

import retrofit2.Call;

/**
 * Data source for {@link LoanDetails}.
 *
 * <p><strong>Single-loan lookup</strong> — {@link #getLoanDetails(ValidLoan)}:
 * <ol>
 *   <li>Looks the loan up in {@link #loanDetailsCache} by its cache key.</li>
 *   <li>Otherwise, calls {@link ApiService#getLoanDetails}.</li>
 *   <li>Successful responses are stored in the cache before the {@link LiveData} is emitted.</li>
 * </ol>
 *
 * <p><strong>Batch lookup</strong> — {@link #getLoanDetailsList(List)}:
 * <ol>
 *   <li>Delegates to {@link LoanListMerger}, which loads each loan through
 *       {@link #getLoanDetails(ValidLoan)} and merges the results.</li>
 * </ol>
 */
public class LoanDetailsDataSource {

    private final ApiService apiService;

    // Cache keyed by loan.getCacheKey().
    private final ResourceMapCache<String, LoanDetails> loanDetailsCache = new ResourceMapCache<>();

    public LoanDetailsDataSource(ApiService apiService) {
        this.apiService = apiService;
    }

    /**
     * Calls the API for a single loan's details and stores the result in the cache.
     */
    private LiveData<Resource<LoanDetails>> fetchLoanDetails(final ValidLoan loan) {
        // clone() gives a fresh Call, so this request can be enqueued even if the Call returned by
        // the service has already been used.
        Call<LoanDetails> loanDetailsCall =
                apiService.getLoanDetails(loan.getPortfolioId(), loan.getLoanId()).clone();
        final MutableLiveData<Resource<LoanDetails>> liveData = new MutableLiveData<>();
        loanDetailsCall.enqueue(new ResourceCallback<LoanDetails>(liveData) {
            @Override
            public void onSuccess(LoanDetails data) {
                // The entry is cached before the value is emitted, so an observer that calls
                // getLoanDetails again finds it instead of starting another request.
                loanDetailsCache.put(loan.getCacheKey(), data);
                liveData.setValue(Resource.success(data));
            }

            @Override
            public void onFailure(Call<LoanDetails> call, Throwable t) {
                // The parent callback was given liveData. Nothing is cached on failure; this only
                // adds a warning log.
                super.onFailure(call, t);
                AppLogger.logWarning("[LoanDetailsDataSource] call failed: " + t.getMessage());
            }
        });
        return liveData;
    }

    /** Cache-miss delegate for the single-loan source. */
    private LiveData loadLoanDetails(ValidLoan loan) {
        return fetchLoanDetails(loan);
    }

    /** Per-loan delegate for the list source. */
    private LiveData loadLoanDetailsForList(ValidLoan loan) {
        // Going through getLoanDetails, not fetchLoanDetails, lets list loads read and fill the
        // same per-loan cache as single lookups.
        return getLoanDetails(loan);
    }

    /**
     * Returns the {@link LoanDetails} for a single loan.
     * Delegates to the cache via {@link CachedResourceRepository#getOrFetch}.
     */
    public LiveData<Resource<LoanDetails>> getLoanDetails(final ValidLoan loan) {
        // A new repository is built on every call; the shared state is loanDetailsCache, passed in
        // each time.
        return new CachedResourceRepository<>(loanDetailsCache)
                .getOrFetch(loan.getCacheKey(), () -> loadLoanDetails(loan));
    }

    /**
     * Returns {@link LoanDetails} for a list of loans.
     * Uses {@link LoanListMerger} to load each loan through {@link #getLoanDetails(ValidLoan)}.
     */
    public LiveData<Resource<List<LoanDetails>>> getLoanDetailsList(final List<? extends ValidLoan> loans) {
        return new LoanListMerger<>(loans, this::loadLoanDetailsForList);
    }

    public void clearCache() {
        // Drops every entry, so each later lookup goes back through the fetch path.
        loanDetailsCache.clear();
    }
}
