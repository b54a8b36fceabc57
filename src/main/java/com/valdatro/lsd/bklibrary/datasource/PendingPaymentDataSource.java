package com.valdatro.lsd.bklibrary.datasource;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.valdatro.lsd.bklibrary.cache.ResourceMapCache;
import com.valdatro.lsd.bklibrary.cache.RetrofitLiveData;
import com.valdatro.lsd.bklibrary.model.closed.payment.PaymentConfirmation;
import com.valdatro.lsd.bklibrary.model.closed.payment.PaymentUpdate;
import com.valdatro.lsd.bklibrary.model.closed.payment.PendingPayment;
import com.valdatro.lsd.bklibrary.model.closed.payment.PendingPaymentDetails;
import com.valdatro.lsd.bklibrary.network.services.ApiService;
import com.valdatro.lsd.bklibrary.repository.open.Resource;
import com.valdatro.lsd.bklibrary.repository.open.ResourceCallback;

import java.util.List;
import java.util.Objects;

import retrofit2.Call;

//pending payments are fetched on every request; one LiveData per loan is kept so that
//a refresh after a delete or update reaches the existing observers.
public class PendingPaymentDataSource {

    private final ApiService apiService;
    private final ResourceMapCache<String, MutableLiveData<Resource<List<PendingPayment>>>> pendingPaymentsCache = new ResourceMapCache<>();

    public PendingPaymentDataSource(ApiService apiService) {
        this.apiService = apiService;
    }

    //-----------------------------------------------------------------------------------------------
    // GET pending payments
    //-----------------------------------------------------------------------------------------------
    private LiveData<Resource<List<PendingPayment>>> fetchPendingPayments(String portfolioId, String loanId) {

        // One LiveData per portfolioId and loanId is created once and reused, so later fetches post
        // into the instance earlier callers observe. The key holds both ids, so equal loanIds in
        // different portfolios get their own instance.
        String cacheKey = portfolioId + "/" + loanId;
        if (null == pendingPaymentsCache.get(cacheKey)) {
            pendingPaymentsCache.put(cacheKey, new MutableLiveData<>());
        }
        MutableLiveData<Resource<List<PendingPayment>>> liveData = pendingPaymentsCache.get(cacheKey);
        // clone() gives a fresh Call, so the request can be enqueued on every fetch.
        Call<List<PendingPayment>> call = apiService.getPendingPayments(portfolioId, loanId).clone();
        // Fails fast with a NullPointerException if get gives back nothing for cacheKey.
        call.enqueue(new ResourceCallback<List<PendingPayment>>(Objects.requireNonNull(liveData)) {
            @Override
            public void onSuccess(List<PendingPayment> pendingPayments) {
                liveData.setValue(Resource.success(pendingPayments));
            }
        });
        // Returns the cached instance, so every caller for this portfolioId and loanId sees the same updates.
        return liveData;
    }

    //-----------------------------------------------------------------------------------------------
    // Refresh methods (used as callbacks on mutation)
    //-----------------------------------------------------------------------------------------------
    private void refreshPendingPayments(String portfolioId, String loanId, Void ignored) {
        // The returned LiveData is ignored; the new list reaches observers through the cached
        // instance.
        fetchPendingPayments(portfolioId, loanId);
    }

    private void refreshAfterUpdate(String portfolioId, String loanId, PaymentConfirmation confirmation) {
        fetchPendingPayments(portfolioId, loanId);
    }

    //-----------------------------------------------------------------------------------------------
    // Public methods
    //-----------------------------------------------------------------------------------------------
    public LiveData<Resource<Void>> deletePendingPayment(String portfolioId, String loanId, String pendingPaymentId) {
        Call<Void> call = this.apiService.deletePendingPayment(portfolioId, loanId, pendingPaymentId);
        // The callback re-fetches the pending list for this loan into the cached LiveData, so
        // existing observers see the delete.
        return new RetrofitLiveData<>(call, ignored -> this.refreshPendingPayments(portfolioId, loanId, ignored));
    }

    public LiveData<Resource<PendingPaymentDetails>> getPendingPaymentDetails(String portfolioId, String loanId, String pendingPaymentId) {
        Call<PendingPaymentDetails> call = this.apiService.getPendingPaymentDetails(portfolioId, loanId, pendingPaymentId);
        // Details are not cached; every call makes its own request.
        return new RetrofitLiveData<>(call);
    }

    public LiveData<Resource<List<PendingPayment>>> getPendingPayments(String portfolioId, String loanId) {
        return fetchPendingPayments(portfolioId, loanId);
    }

    public LiveData<Resource<PaymentConfirmation>> updatePendingPayment(String portfolioId, String loanId, PaymentUpdate paymentUpdate) {
        Call<PaymentConfirmation> call = this.apiService.updatePendingPayment(portfolioId, loanId, paymentUpdate);
        // As with delete, the callback re-fetches the pending list; the confirmation itself is not
        // used.
        return new RetrofitLiveData<>(call, confirmation -> this.refreshAfterUpdate(portfolioId, loanId, confirmation));
    }
}
