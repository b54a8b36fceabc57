/*
 * Implements BorrowerService by turning each call into a Retrofit request on ApiService and
 * handing back LiveData of Resource, so callers observe a success or error value instead of
 * receiving a direct result. Most public methods check their inputs, create a MutableLiveData,
 * pass it to a private load or submit helper that enqueues the request, and return it at once. Bad
 * input becomes an error value, an invalidParamsLiveData result, or in a few cases a LiveData that
 * is never set. Reads for eligibility, contacts, auto-draft, property data and the user profile
 * first consult per-instance HashMap caches, and hooks passed with each request write loaded
 * values back. Writes such as payments, auto-draft changes and profile edits clear the caches they
 * make stale, while loan lists, loan details and pending payments are delegated to three data
 * sources built in the constructor.
 */
package com.valdatro.lsd.bklibrary.datasource.network;

import android.util.Base64;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.valdatro.lsd.bklibrary.memory.BaseRepository;
import com.valdatro.lsd.bklibrary.api.BorrowerService;
import com.valdatro.lsd.bklibrary.cache.LoanListMerger;
import com.valdatro.lsd.bklibrary.cache.RetrofitLiveData;
import com.valdatro.lsd.bklibrary.datasource.LoanDetailsDataSource;
import com.valdatro.lsd.bklibrary.datasource.PendingPaymentDataSource;
import com.valdatro.lsd.bklibrary.datasource.PropertyDataSource;
import com.valdatro.lsd.bklibrary.model.closed.autodraft.AutoDraft;
import com.valdatro.lsd.bklibrary.model.closed.autodraft.AutoDraftUpdate;
import com.valdatro.lsd.bklibrary.model.closed.disaster.CurrentCaseResponse;
import com.valdatro.lsd.bklibrary.model.closed.disaster.OpenLossmitCaseRequest;
import com.valdatro.lsd.bklibrary.model.closed.documentcenter.Document;
import com.valdatro.lsd.bklibrary.model.closed.documentcenter.DocumentContent;
import com.valdatro.lsd.bklibrary.model.closed.documentcenter.EStatementCode;
import com.valdatro.lsd.bklibrary.model.closed.documentcenter.MainDocCenter;
import com.valdatro.lsd.bklibrary.model.closed.documentcenter.StatementDeliveryPreference;
import com.valdatro.lsd.bklibrary.model.closed.event.UserActivityEvent;
import com.valdatro.lsd.bklibrary.model.closed.loan.EncryptedLoanIdentifier;
import com.valdatro.lsd.bklibrary.model.closed.loan.EscrowSummaryResponse;
import com.valdatro.lsd.bklibrary.model.closed.loan.FlexPayOpportunity;
import com.valdatro.lsd.bklibrary.model.closed.loan.GeneratePayoffQuote;
import com.valdatro.lsd.bklibrary.model.closed.loan.HomeEquityLoan;
import com.valdatro.lsd.bklibrary.model.closed.loan.HomeEquityPolicy;
import com.valdatro.lsd.bklibrary.model.closed.loan.InitiateLineOfCredit;
import com.valdatro.lsd.bklibrary.model.closed.loan.LineOfCreditIncrease;
import com.valdatro.lsd.bklibrary.model.closed.loan.Loan;
import com.valdatro.lsd.bklibrary.model.closed.loan.LoanContact;
import com.valdatro.lsd.bklibrary.model.closed.loan.LoanDetails;
import com.valdatro.lsd.bklibrary.model.closed.loan.LoanOpportunities;
import com.valdatro.lsd.bklibrary.model.closed.loan.LossMitContact;
import com.valdatro.lsd.bklibrary.model.closed.loan.PayoffQuote;
import com.valdatro.lsd.bklibrary.model.closed.loan.Policy;
import com.valdatro.lsd.bklibrary.model.closed.loan.PromisePayment;
import com.valdatro.lsd.bklibrary.model.closed.loan.PromiseToPay;
import com.valdatro.lsd.bklibrary.model.closed.loan.RequestLateFeeWaiver;
import com.valdatro.lsd.bklibrary.model.closed.loan.RequestPayoffQuote;
import com.valdatro.lsd.bklibrary.model.closed.loan.RequestReamortization;
import com.valdatro.lsd.bklibrary.model.closed.loan.ValidLoan;
import com.valdatro.lsd.bklibrary.model.closed.messagecenter.SecureMessageCreateRequest;
import com.valdatro.lsd.bklibrary.model.closed.messagecenter.SecureMessageDeleteRequest;
import com.valdatro.lsd.bklibrary.model.closed.messagecenter.SecureMessageReplyRequest;
import com.valdatro.lsd.bklibrary.model.closed.messagecenter.SecureMessageResponse;
import com.valdatro.lsd.bklibrary.model.closed.messagecenter.SecureMessageThread;
import com.valdatro.lsd.bklibrary.model.closed.notificationpreferences.NotificationPreferenceResponseItem;
import com.valdatro.lsd.bklibrary.model.closed.notificationpreferences.UpdateNotificationPreferenceRequest;
import com.valdatro.lsd.bklibrary.model.closed.payment.FundingSource;
import com.valdatro.lsd.bklibrary.model.closed.payment.FundingSourceManual;
import com.valdatro.lsd.bklibrary.model.closed.payment.FundingSources;
import com.valdatro.lsd.bklibrary.model.closed.payment.LumpSumPayment;
import com.valdatro.lsd.bklibrary.model.closed.payment.Payment;
import com.valdatro.lsd.bklibrary.model.closed.payment.PaymentChangeAlert;
import com.valdatro.lsd.bklibrary.model.closed.payment.PaymentConfirmation;
import com.valdatro.lsd.bklibrary.model.closed.payment.PaymentEligibility;
import com.valdatro.lsd.bklibrary.model.closed.payment.PaymentFeeEligibility;
import com.valdatro.lsd.bklibrary.model.closed.payment.PaymentUpdate;
import com.valdatro.lsd.bklibrary.model.closed.payment.PendingPayment;
import com.valdatro.lsd.bklibrary.model.closed.payment.PendingPaymentDetails;
import com.valdatro.lsd.bklibrary.model.closed.payment.repayment.RepaymentFeeEligibilityByDate;
import com.valdatro.lsd.bklibrary.model.closed.payment.repayment.RepaymentPaymentRequest;
import com.valdatro.lsd.bklibrary.model.closed.payment.repayment.RepaymentPaymentResponse;
import com.valdatro.lsd.bklibrary.model.closed.payment.repayment.eligibility.RepaymentEligibility;
import com.valdatro.lsd.bklibrary.model.closed.property.AvmPropertyValue;
import com.valdatro.lsd.bklibrary.model.closed.property.Property;
import com.valdatro.lsd.bklibrary.model.closed.property.PropertyDetails;
import com.valdatro.lsd.bklibrary.model.closed.property.saleshistories.SalesHistory;
import com.valdatro.lsd.bklibrary.model.closed.registration.OneTimePinRequest;
import com.valdatro.lsd.bklibrary.model.closed.registration.OneTimePinResponse;
import com.valdatro.lsd.bklibrary.model.closed.registration.OneTimePinVerifyRequest;
import com.valdatro.lsd.bklibrary.model.closed.user.CreateScheduledCallback;
import com.valdatro.lsd.bklibrary.model.closed.user.EmailChange;
import com.valdatro.lsd.bklibrary.model.closed.user.PhoneChange;
import com.valdatro.lsd.bklibrary.model.closed.user.ProfileChangeResponse;
import com.valdatro.lsd.bklibrary.model.closed.user.ScheduledCallback;
import com.valdatro.lsd.bklibrary.model.closed.user.UpdateScheduledCallback;
import com.valdatro.lsd.bklibrary.model.closed.user.UserProfile;
import com.valdatro.lsd.bklibrary.model.open.config.ClientConfig;
import com.valdatro.lsd.bklibrary.model.open.loan.LoanInfo;
import com.valdatro.lsd.bklibrary.model.open.recover.PasswordChange;
import com.valdatro.lsd.bklibrary.network.services.ApiService;
import com.valdatro.lsd.bklibrary.repository.cache.LoanPaymentsCache;
import com.valdatro.lsd.bklibrary.repository.cache.PendingPaymentsCache;
import com.valdatro.lsd.bklibrary.repository.open.ApiErrorInfo;
import com.valdatro.lsd.bklibrary.repository.open.Resource;
import com.valdatro.lsd.bklibrary.repository.open.ResourceCallbackHelper;
import com.valdatro.lsd.bklibrary.util.AppLogger;

import okhttp3.MediaType;
import okhttp3.MultipartBody;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Entry point for loan data operations backed by {@link ApiService}, keeping per-loan results
 * in memory caches.
 */
public class NetworkLoanDataSource extends BaseRepository implements BorrowerService {
    /**
     * Single Retrofit service behind every request made in this class; the constructor also hands
     * it to the three delegate data sources, so all of them talk to the same service instance.
     */
    private final ApiService apiService;
    /**
     * Holds a PropertyDataSource. It serves loan lists, active loans, property selection and the
     * focused loan ID. Its cache is cleared whenever an auto-draft is added, updated or deleted,
     * so loan data is reloaded after those changes.
     */
    private final PropertyDataSource loanRepository;
    /**
     * Delegate for reading, updating and deleting pending payments; every call into it passes
     * portfolio ID and loan ID taken from a Loan that was checked for nulls first.
     */
    private final PendingPaymentDataSource paymentRepository;
    /**
     * Delegate for single and batched loan details. Its cache is cleared by refreshAfterPayment
     * and refreshAfterRepayment, so details fetched after a payment reflect the new balance.
     */
    private final LoanDetailsDataSource loanDetailsRepository;
    /**
     * Supplied by the caller instead of built here. This class never reads it; it only clears it,
     * after a payment and after a repayment payment.
     */
    private final LoanPaymentsCache loanCache;
    /**
     * Supplied by the caller. This class only clears it: after payments and repayments, before a
     * pending payment update, and before the pending payment delete issued by setLoanNickname.
     */
    private final PendingPaymentsCache paymentCache;

    /**
     * Profile from the last load that handed a non-null value to cacheUserProfile. Null means the
     * next getUserProfile call goes to the network. Email, phone and password changes and one-time
     * PIN verification reset it to null through their hooks.
     */
    private UserProfile cachedUserProfile;

    /**
     * Keyed by loan ID. The entry for a loan is removed by the add, update and delete auto-draft
     * hooks, so the next getAutoDraft for that loan reloads from the service.
     */
    private final HashMap<String, AutoDraft> autoDraftCache = new HashMap<>();
    /**
     * Keyed by loan ID only. The first value stored for a loan is returned for any later
     * PropertyDetails of that loan, whatever index or date is passed, until a payment clears the
     * property caches.
     */
    private final HashMap<String, AvmPropertyValue> avmValueCache = new HashMap<>();
    /**
     * Keyed by loan ID. storeLoanContact skips null IDs and null contacts, and no method here
     * removes entries, so a contact stays cached for the life of this instance.
     */
    private final HashMap<String, LoanContact> loanContactCache = new HashMap<>();
    private final HashMap<String, LoanOpportunities> loanOpportunitiesCache = new HashMap<>();
    /**
     * Keyed by loan ID. Only non-null contacts are stored and no method removes them.
     */
    private final HashMap<String, LossMitContact> lossMitContactCache = new HashMap<>();
    /**
     * Keyed by portfolio ID, a dot, then loan ID, so portfolio "P1" and loan "123" give "P1.123".
     * No method here clears it.
     */
    private final HashMap<String, PaymentChangeAlert> paymentChangeAlertCache = new HashMap<>();
    /**
     * Keyed by loan ID. Emptied by refreshAfterPayment and by setLoanNickname before its pending
     * payment delete.
     */
    private final HashMap<String, PaymentEligibility> paymentEligibilityCache = new HashMap<>();
    /**
     * Keyed by loan ID concatenated directly with the date string, so loan "123" and date "d1"
     * give "123d1". Emptied together with the payment eligibility cache.
     */
    private final HashMap<String, PaymentFeeEligibility> paymentFeeEligibilityCache = new HashMap<>();
    /**
     * Keyed by loan ID. Emptied only by refreshAfterRepayment.
     */
    private final HashMap<String, RepaymentEligibility> repaymentEligibilityCache = new HashMap<>();
    /**
     * Keyed like the payment fee cache, loan ID followed directly by the date. Emptied only by
     * refreshAfterRepayment.
     */
    private final HashMap<String, RepaymentFeeEligibilityByDate> repaymentFeeEligibilityCache = new HashMap<>();
    /**
     * Keyed by buildPropertyKey, loan ID followed by the property identifier. Emptied with the AVM
     * cache in clearPropertyCaches after a payment.
     */
    private final HashMap<String, PropertyDetails> propertyDetailsCache = new HashMap<>();
    /**
     * Uses the same key as the property details cache, but no method here clears it, so sales
     * history stays cached once loaded.
     */
    private final HashMap<String, List<SalesHistory>> salesHistoryCache = new HashMap<>();

    /**
     * Builds the three delegate data sources around the given service. The two caches are taken as
     * given and are only ever cleared by this class, never filled or read.
     */
    public NetworkLoanDataSource(ApiService apiService,
                                 PendingPaymentsCache paymentCache,
                                 LoanPaymentsCache loanCache) {
        this.apiService = apiService;
        this.loanRepository = new PropertyDataSource(apiService);
        this.paymentRepository = new PendingPaymentDataSource(apiService);
        this.loanDetailsRepository = new LoanDetailsDataSource(apiService);
        this.loanCache = loanCache;
        this.paymentCache = paymentCache;
    }

    @Override
    public LiveData<Resource<PendingPaymentDetails>> getPendingPaymentDetails(Loan loan, String paymentId) {

        // Checks every value the delegate needs. Any null returns invalidParamsLiveData with the
        // method name string instead of calling PendingPaymentDataSource, so the delegate always
        // receives non-null IDs.
        if (loan == null || loan.getLoanId() == null || loan.getPortfolioId() == null || paymentId == null) {
            return invalidParamsLiveData("getPendingPaymentDetails");
        }

        return this.paymentRepository.getPendingPaymentDetails(loan.getPortfolioId(), loan.getLoanId(), paymentId);
    }

    /**
     * No cache is kept for preferences, so every getNotificationPreferences call enqueues a new
     * request and ResourceCallbackHelper writes the outcome into the given LiveData.
     */
    private void loadNotificationPreferences(final MutableLiveData<Resource<List<NotificationPreferenceResponseItem>>> returnValue) {
        Call<List<NotificationPreferenceResponseItem>> call = apiService.getNotificationPreferences();

        ResourceCallbackHelper.enqueueRequestAndSetValue(call, returnValue);
    }

    /**
     * Fetches eligibility for the loan and passes a hook that stores the result under the loan ID,
     * the same key getPaymentEligibility reads. loanInfo must be non-null; the public caller
     * checks that.
     */
    private void loadPaymentEligibility(LoanInfo loanInfo,
                                        final MutableLiveData<Resource<PaymentEligibility>> result) {
        String portfolioId = loanInfo.getPortfolioId();
        String loanId = loanInfo.getLoanId();
        Call<PaymentEligibility> call = apiService.getPaymentEligibility(portfolioId, loanId);

        ResourceCallbackHelper.enqueueRequestAndSetValue(call, result, paymentEligibility -> onPaymentEligibilityLoaded(loanInfo, paymentEligibility));
    }

    /**
     * Exists so the lambda can pass the loan ID through; storePaymentEligibility then ignores a
     * null ID or a null eligibility.
     */
    private void onPaymentEligibilityLoaded(LoanInfo loanInfo, PaymentEligibility paymentEligibility) {
        storePaymentEligibility(loanInfo.getLoanId(), paymentEligibility);
    }

    /**
     * Fetches fee eligibility for one date. The hook stores the result under loan ID plus date,
     * matching the key getPaymentFeeEligibility builds, so a second call for the same date is
     * answered from memory.
     */
    private void loadPaymentFeeEligibility(LoanInfo loanInfo,
                                        String date,
                                        final MutableLiveData<Resource<PaymentFeeEligibility>> result) {
        String portfolioId = loanInfo.getPortfolioId();
        String loanId = loanInfo.getLoanId();

        Call<PaymentFeeEligibility> call = apiService.getPaymentEligibilityByDate(portfolioId, loanId, date);

        ResourceCallbackHelper.enqueueRequestAndSetValue(call, result, paymentEligibility -> onPaymentFeeEligibilityLoaded(loanInfo, date, paymentEligibility));
    }

    /**
     * Writes the callback itself instead of using ResourceCallbackHelper, and stores nothing, so
     * every getPayoffQuote call makes a fresh request.
     */
    private void loadPayoffQuote(LoanInfo loanInfo,
                                    final MutableLiveData<Resource<PayoffQuote>> result) {
        String portfolioId = loanInfo.getPortfolioId();
        String loanId = loanInfo.getLoanId();
        Call<PayoffQuote> request = apiService.getPayOffQuote(portfolioId, loanId);
        request.enqueue(new Callback<PayoffQuote>() {
            @Override
            public void onFailure(Call<PayoffQuote> call, Throwable t) {
                // A transport failure is reported as missingInfoError rather than built from the
                // Throwable, so the cause does not reach the observer.
                result.setValue(Resource.error(missingInfoError()));
            }

            @Override
            public void onResponse(Call<PayoffQuote> call, Response<PayoffQuote> response) {
                // Any 2xx status counts as success, even with a null body; every other status
                // becomes the error that buildErrorInfo derives from the response.
                if (response.isSuccessful()) {
                    result.setValue(Resource.success(response.body()));
                } else {
                    result.setValue(Resource.error(buildErrorInfo(response)));
                }
            }
        });
    }

    /**
     * Builds the same loan-ID-plus-date key getPaymentFeeEligibility looks up. Loan "123" and date
     * "d1" store under "123d1"; a null date is concatenated as the text "null", giving "123null".
     */
    private void onPaymentFeeEligibilityLoaded(LoanInfo loanInfo, String date, PaymentFeeEligibility paymentFeeEligibility) {
        String preparedKey = loanInfo.getLoanId() + date;
        storePaymentFeeEligibility(preparedKey, paymentFeeEligibility);
    }

    /**
     * Posts the payoff quote request. The result type is Void, so only the status decides success,
     * and no cache is touched. The request body is sent as given; only loanInfo is checked by the
     * caller.
     */
    private void submitPayoffQuote(LoanInfo loanInfo, RequestPayoffQuote request,
                                   final MutableLiveData<Resource<Void>> result) {
        String portfolioId = loanInfo.getPortfolioId();
        String loanId = loanInfo.getLoanId();
        Call<Void> call = apiService.getPayoffQuote(portfolioId, loanId, request);
        call.enqueue(new Callback<Void>() {
            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                result.setValue(Resource.error(missingInfoError()));
            }

            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (response.isSuccessful()) {
                    result.setValue(Resource.success(response.body()));
                } else {
                    result.setValue(Resource.error(buildErrorInfo(response)));
                }
            }
        });
    }

    /**
     * Fetches details by parcel identifier and FIPS code taken from the property, while the cache
     * hook keys the result by loan ID and property identifier instead.
     */
    private void loadPropertyDetails(Loan loan, Property property,
                                     final MutableLiveData<Resource<PropertyDetails>> result) {
        String portfolioId = loan.getPortfolioId();
        String loanId = loan.getLoanId();
        String parcelId = property.getParcelIdentifier();
        String fipsCode = property.getFipsCode();

        Call<PropertyDetails> call = apiService.getPropertyDetails(portfolioId, loanId, parcelId, fipsCode);

        ResourceCallbackHelper.enqueueRequestAndSetValue(call, result, propertyDetails -> onPropertyDetailsLoaded(loan, property, propertyDetails));
    }

    /**
     * Stores without a null check; a null value later reads as a miss because getPropertyDetails
     * tests the lookup result against null, so the next call loads again.
     */
    private void onPropertyDetailsLoaded(Loan loan, Property property, PropertyDetails propertyDetails) {
        String key = buildPropertyKey(loan.getLoanId(), property);
        propertyDetailsCache.put(key, propertyDetails);
    }

    /**
     * Sends the AVM amount and date taken from the details, the index that getAvmPropertyValue
     * received as punishedForiegnScore, and the date string, which the caller reads from the built
     * year. getAvm() must not return null here.
     */
    private void loadAvmPropertyValue(Loan loan, PropertyDetails propertyDetails, int index, String date,
                                      final MutableLiveData<Resource<AvmPropertyValue>> result) {
        Call<AvmPropertyValue> call = apiService.getPropertyValueData(loan.getPortfolioId(), loan.getLoanId(),
                propertyDetails.getAvm().getAvmValueAmount(), propertyDetails.getAvm().getAvmDate(), index, date);

        ResourceCallbackHelper.enqueueRequestAndSetValue(call, result, propertyValueData -> onAvmValueLoaded(loan, propertyValueData));
    }

    /**
     * Fetches repayment eligibility and passes a hook that stores it under the loan ID, the key
     * getRepaymentEligibility reads.
     */
    private void loadRepaymentEligibility(LoanInfo loanInfo,
                                          final MutableLiveData<Resource<RepaymentEligibility>> result) {
        String portfolioId = loanInfo.getPortfolioId();
        String loanId = loanInfo.getLoanId();

        Call<RepaymentEligibility> call = apiService.getRepaymentEligibility(portfolioId, loanId);

        ResourceCallbackHelper.enqueueRequestAndSetValue(call, result, paymentEligibility -> onRepaymentEligibilityLoaded(loanInfo, paymentEligibility));
    }

    /**
     * Keys by loan ID alone; neither the property nor the date is part of the key, which is why
     * getAvmPropertyValue can answer from cache for any details of the same loan.
     */
    private void onAvmValueLoaded(Loan loan, AvmPropertyValue avmPropertyValue) {
        avmValueCache.put(loan.getLoanId(), avmPropertyValue);
    }

    /**
     * Fetches repayment fee eligibility for one date; the hook stores it under loan ID plus date,
     * the same key getRepaymentFeeEligibility builds.
     */
    private void loadRepaymentFeeEligibility(LoanInfo loanInfo,
                                           String date,
                                           final MutableLiveData<Resource<RepaymentFeeEligibilityByDate>> result) {
        String portfolioId = loanInfo.getPortfolioId();
        String loanId = loanInfo.getLoanId();

        Call<RepaymentFeeEligibilityByDate> call = apiService.getRepaymentFeeEligibilityByDate(portfolioId, loanId, date);

        ResourceCallbackHelper.enqueueRequestAndSetValue(call, result, paymentEligibility -> onRepaymentFeeEligibilityLoaded(loanInfo, date, paymentEligibility));
    }

    /**
     * Fetches sales history by parcel identifier and FIPS code; the hook stores the list under
     * loan ID plus property identifier, which getSalesHistory reads.
     */
    private void loadSalesHistory(Loan loan, Property property,
                                  final MutableLiveData<Resource<List<SalesHistory>>> result) {
        String portfolioId = loan.getPortfolioId();
        String loanId = loan.getLoanId();
        String parcelId = property.getParcelIdentifier();
        String fipsCode = property.getFipsCode();

        Call<List<SalesHistory>> call = apiService.getSalesHistory(portfolioId, loanId, parcelId, fipsCode);

        ResourceCallbackHelper.enqueueRequestAndSetValue(call, result, salesHistories -> onSalesHistoryLoaded(loan, property, salesHistories));
    }

    /**
     * Delegates to storeRepaymentEligibility, which skips a null ID or value.
     */
    private void onRepaymentEligibilityLoaded(LoanInfo loanInfo, RepaymentEligibility eligibility) {
        storeRepaymentEligibility(loanInfo.getLoanId(), eligibility);
    }

    /**
     * Writes the callback itself so a 404 can be reported as an empty success instead of an error.
     * No cache is kept, so every getScheduledCallback call makes a request.
     */
    private void loadScheduledCallback(LoanInfo loanInfo, String alias,
                                       final MutableLiveData<Resource<ScheduledCallback>> result) {
        String portfolioId = loanInfo.getPortfolioId();
        String loanId = loanInfo.getLoanId();
        Call<ScheduledCallback> call = apiService.getScheduledCallback(portfolioId, loanId, alias);
        call.enqueue(new Callback<ScheduledCallback>() {
            @Override
            public void onFailure(Call<ScheduledCallback> call, Throwable t) {
                // Transport failures become missingInfoError; the Throwable is not passed on.
                result.setValue(Resource.error(missingInfoError()));
            }

            @Override
            public void onResponse(Call<ScheduledCallback> call, Response<ScheduledCallback> response) {
                if (response.isSuccessful()) {
                    result.setValue(Resource.success(response.body()));
                } else if (response.code() == 404) {
                    // No result
                    result.setValue(Resource.success(null)); // Basically the equivalent of "empty"
                } else {
                    // Any other non-2xx status, for example 500, becomes the error built from the
                    // response.
                    result.setValue(Resource.error(buildErrorInfo(response)));
                }
            }
        });
    }

    /**
     * Loads the profile and hands it to cacheUserProfile, which keeps only a non-null profile, so
     * later getUserProfile calls skip the network.
     */
    private void loadUserProfile(final MutableLiveData<Resource<UserProfile>> result) {
        Call<UserProfile> call = apiService.getUserProfile();
        ResourceCallbackHelper.enqueueRequestAndSetValue(call, result, profile -> cacheUserProfile(profile));
    }

    /**
     * Same concatenated key as the lookup in getRepaymentFeeEligibility;
     * storeRepaymentFeeEligibility receives it through its loanId parameter.
     */
    private void onRepaymentFeeEligibilityLoaded(LoanInfo loanInfo, String date, RepaymentFeeEligibilityByDate eligibility) {
        String preparedKey = loanInfo.getLoanId() + date;
        storeRepaymentFeeEligibility(preparedKey, eligibility);
    }

    /**
     * Posts a flex-pay initiation for the loan with no body and no cache change; deleteLoan is its
     * only caller.
     */
    private void submitFlexPay(Loan loan, final MutableLiveData<Resource<Void>> result) {
        String portfolioId = loan.getPortfolioId();
        String loanId = loan.getLoanId();
        Call<Void> call = apiService.initiateFlexPay(portfolioId, loanId);
        ResourceCallbackHelper.enqueueRequestAndSetValue(call, result);
    }

    /**
     * Posts an investment-property initiation for the loan; enrollInAutoPay is its only caller.
     */
    private void submitInvestmentProperty(Loan loan,
                                          final MutableLiveData<Resource<Void>> result) {
        String portfolioId = loan.getPortfolioId();
        String loanId = loan.getLoanId();
        Call<Void> call = apiService.initiateInvestmentProperty(portfolioId, loanId);
        ResourceCallbackHelper.enqueueRequestAndSetValue(call, result);
    }

    /**
     * Stores without a null check; a null list reads as a miss in getSalesHistory, so the next
     * call goes to the network again.
     */
    private void onSalesHistoryLoaded(Loan loan, Property property, List<SalesHistory> salesHistories) {
        String key = buildPropertyKey(loan.getLoanId(), property);
        salesHistoryCache.put(key, salesHistories);
    }

    /**
     * Posts the line-of-credit request body unchanged; initiateLineOfCredit has already checked
     * that it is non-null.
     */
    private void submitLineOfCredit(Loan loan, InitiateLineOfCredit initiateLineOfCredit,
                                    final MutableLiveData<Resource<Void>> result) {
        String portfolioId = loan.getPortfolioId();
        String loanId = loan.getLoanId();
        Call<Void> call = apiService.initiateLineOfCredit(portfolioId, loanId, initiateLineOfCredit);
        ResourceCallbackHelper.enqueueRequestAndSetValue(call, result);
    }

    /**
     * Wraps the amount in a LumpSumPayment body. setAdditionalPayment checks the boxed Double for
     * null before this runs, so the body always carries a value.
     */
    private void submitLumpSumPayment(Loan loan, Double amount,
                                      final MutableLiveData<Resource<Void>> result) {
        String portfolioId = loan.getPortfolioId();
        String loanId = loan.getLoanId();
        LumpSumPayment payment = new LumpSumPayment(amount);
        Call<Void> call = apiService.intitiateLumpSumPayment(portfolioId, loanId, payment);
        ResourceCallbackHelper.enqueueRequestAndSetValue(call, result);
    }

    /**
     * Drops the loan's cached auto-draft and the PropertyDataSource cache, so both the auto-draft
     * and the loan data reload after the update.
     */
    private void clearAutoDraftOnUpdate(LoanInfo loanInfo, Void ignored) {
        autoDraftCache.remove(loanInfo.getLoanId());
        loanRepository.clearCache();
    }

    /**
     * Posts a refinance initiation for the loan; markLoanAsViewed is its only caller.
     */
    private void submitRefinance(Loan loan, final MutableLiveData<Resource<Void>> result) {
        String portfolioId = loan.getPortfolioId();
        String loanId = loan.getLoanId();
        Call<Void> call = apiService.initiateRefinance(portfolioId, loanId);
        ResourceCallbackHelper.enqueueRequestAndSetValue(call, result);
    }

    /**
     * Posts a trade-up initiation for the loan; disableLoanAlerts is its only caller.
     */
    private void submitTradeUp(Loan loan, final MutableLiveData<Resource<Void>> result) {
        String portfolioId = loan.getPortfolioId();
        String loanId = loan.getLoanId();
        Call<Void> call = apiService.initiateTradeUp(portfolioId, loanId);
        ResourceCallbackHelper.enqueueRequestAndSetValue(call, result);
    }

    /**
     * Hook for makePayment. Clears loan details, property details, AVM values, payment
     * eligibility, fee eligibility and both injected caches; the confirmation is not read.
     * Auto-draft, contact, sales history, repayment, opportunity and payment change alert caches
     * keep their entries.
     */
    private void refreshAfterPayment(PaymentConfirmation confirmation) {
        loanDetailsRepository.clearCache();
        clearPropertyCaches();
        clearPaymentEligibilityCache();
        clearPaymentFeeCache();
        paymentCache.clear();
        loanCache.clear();
    }

    /**
     * Fetches promise-to-pay data with no caching, so each getPromiseToPay call makes a request.
     */
    private void loadPromiseToPay(LoanInfo loanInfo,
                                  final MutableLiveData<Resource<PromiseToPay>> result) {
        String portfolioId = loanInfo.getPortfolioId();
        String loanId = loanInfo.getLoanId();

        Call<PromiseToPay> call = apiService.getPromiseToPay(portfolioId, loanId);

        ResourceCallbackHelper.enqueueRequestAndSetValue(call, result);
    }

    /**
     * Always sends a RequestLateFeeWaiver built with true; sendLoanNotice is its only caller.
     */
    private void submitLateFeeWaiver(Loan loan, final MutableLiveData<Resource<Void>> result) {
        String portfolioId = loan.getPortfolioId();
        String loanId = loan.getLoanId();
        RequestLateFeeWaiver requestLateFeeWaiver = new RequestLateFeeWaiver(true);
        Call<Void> call = apiService.requestLateFeeWaiverTask(portfolioId, loanId, requestLateFeeWaiver);
        ResourceCallbackHelper.enqueueRequestAndSetValue(call, result);
    }

    /**
     * Hook for makeRepaymentPayment. Clears loan details, both repayment caches and both injected
     * caches, but leaves the payment eligibility and fee caches as they were. The response is not
     * read.
     */
    private void refreshAfterRepayment(RepaymentPaymentResponse response) {
        loanDetailsRepository.clearCache();
        repaymentEligibilityCache.clear();
        repaymentFeeEligibilityCache.clear();
        loanCache.clear();
        paymentCache.clear();
    }

    /**
     * Posts the increase request for the loan; requestLineOfCreditIncrease has already checked
     * both arguments.
     */
    private void submitLineOfCreditIncrease(Loan loan, LineOfCreditIncrease request,
                                            final MutableLiveData<Resource<Void>> result) {
        String portfolioId = loan.getPortfolioId();
        String loanId = loan.getLoanId();
        Call<Void> call = apiService.requestLineOfCreditIncrease(portfolioId, loanId, request);
        ResourceCallbackHelper.enqueueRequestAndSetValue(call, result);
    }

    /**
     * Always sends a RequestReamortization built with true; reamortize is its only caller.
     */
    private void submitReamortization(Loan loan,
                                      final MutableLiveData<Resource<Void>> result) {
        String portfolioId = loan.getPortfolioId();
        String loanId = loan.getLoanId();
        RequestReamortization requestReamortization = new RequestReamortization(true);
        Call<Void> call = apiService.requestReamortizationTask(portfolioId, loanId, requestReamortization);
        ResourceCallbackHelper.enqueueRequestAndSetValue(call, result);
    }

    /**
     * Hook for verifyOneTimePin; drops the cached profile so the next getUserProfile reloads it
     * from the service.
     */
    private void clearUserProfileOnPinVerify(Void ignored) {
        cachedUserProfile = null;
    }

    /**
     * Posts a PMI removal request for the loan with no body; removePmi is its only caller.
     */
    private void submitRemovePmi(Loan loan,
                                 final MutableLiveData<Resource<Void>> result) {
        String portfolioId = loan.getPortfolioId();
        String loanId = loan.getLoanId();
        Call<Void> call = apiService.requestRemovePmi(portfolioId, loanId);
        ResourceCallbackHelper.enqueueRequestAndSetValue(call, result);
    }

    /**
     * Posts a skip-payment request for the loan; cancelPendingPayments is its only caller.
     */
    private void submitSkipPayment(Loan loan, final MutableLiveData<Resource<Void>> result) {
        String portfolioId = loan.getPortfolioId();
        String loanId = loan.getLoanId();
        Call<Void> call = apiService.requestSkipPayment(portfolioId, loanId);
        ResourceCallbackHelper.enqueueRequestAndSetValue(call, result);
    }

    /**
     * Updates the auto-draft; the hook clears the loan's auto-draft entry and the
     * PropertyDataSource cache once ResourceCallbackHelper invokes it.
     */
    private void submitAutoDraftUpdate(LoanInfo loanInfo, AutoDraftUpdate request,
                                       final MutableLiveData<Resource<Void>> result) {
        String portfolioId = loanInfo.getPortfolioId();
        String loanId = loanInfo.getLoanId();

        Call<Void> call = apiService.updateAutoDraft(portfolioId, loanId, request);

        ResourceCallbackHelper.enqueueRequestAndSetValue(call, result, ignored -> clearAutoDraftOnUpdate(loanInfo, ignored));
    }

    /**
     * Sends the manual funding source update; funding sources are never cached here.
     */
    private void submitManualFundingSourceUpdate(String fundingSourceID, FundingSourceManual request,
                                                 final MutableLiveData<Resource<Void>> result) {

        Call<Void> call = apiService.updateManualFundingSource(fundingSourceID, request);
        ResourceCallbackHelper.enqueueRequestAndSetValue(call, result);
    }

    /**
     * Sends the whole preference list in a single request; updateNotificationPreferences has
     * checked it for null but not for emptiness.
     */
    private void submitNotificationPreferences(List<UpdateNotificationPreferenceRequest> request,
                                               final MutableLiveData<Resource<Void>> result) {

        Call<Void> call = apiService.updateNotificationPreferences(request);
        ResourceCallbackHelper.enqueueRequestAndSetValue(call, result);
    }

    /**
     * Skips a null ID or contact, so an empty result leaves no entry and the next getLoanContact
     * fetches again.
     */
    private void storeLoanContact(String loanId, LoanContact loanContact) {
        if (loanContact != null && loanId != null) {
            loanContactCache.put(loanId, loanContact);
        }
    }

    /**
     * Updates the callback named by alias for the loan; all three inputs were checked for null by
     * the caller.
     */
    private void submitScheduledCallbackUpdate(LoanInfo loanInfo, String alias,
                                               UpdateScheduledCallback request,
                                               final MutableLiveData<Resource<Void>> result) {
        String portfolioId = loanInfo.getPortfolioId();
        String loanId = loanInfo.getLoanId();

        Call<Void> call = apiService.updateScheduledCallback(portfolioId, loanId, alias, request);
        ResourceCallbackHelper.enqueueRequestAndSetValue(call, result);
    }

    /**
     * Skips a null key or value, so a lookup miss in getPaymentEligibility always leads to a
     * network load.
     */
    private void storePaymentEligibility(String loanId, PaymentEligibility paymentEligibility) {
        if (loanId != null && paymentEligibility != null) {
            paymentEligibilityCache.put(loanId, paymentEligibility);
        }
    }

    /**
     * The loanId parameter receives the loan-ID-plus-date key built in
     * onPaymentFeeEligibilityLoaded, for example "123d1", not a bare loan ID.
     */
    private void storePaymentFeeEligibility(String loanId, PaymentFeeEligibility paymentFeeEligibility) {
        if (loanId != null && paymentFeeEligibility != null) {
            paymentFeeEligibilityCache.put(loanId, paymentFeeEligibility);
        }
    }

    /**
     * Skips a null key or value, so a null eligibility never blocks a later reload.
     */
    private void storeRepaymentEligibility(String loanId, RepaymentEligibility eligibility) {
        if (loanId != null && eligibility != null) {
            repaymentEligibilityCache.put(loanId, eligibility);
        }
    }

    /**
     * Hook for changeUserEmail; the response is ignored and the cached profile dropped so the new
     * email is fetched next time.
     */
    private void clearUserProfileOnEmailChange(ProfileChangeResponse response) {
        cachedUserProfile = null;
    }

    /**
     * Like storePaymentFeeEligibility, the loanId parameter carries the loan-ID-plus-date key.
     */
    private void storeRepaymentFeeEligibility(String loanId, RepaymentFeeEligibilityByDate feeEligibility) {
        if (loanId != null && feeEligibility != null) {
            repaymentFeeEligibilityCache.put(loanId, feeEligibility);
        }
    }

    /**
     * Ignores null so an empty body never replaces a profile that is already cached.
     */
    private void cacheUserProfile(UserProfile userProfile) {
        if (userProfile != null) {
            cachedUserProfile = userProfile;
        }
    }

    /**
     * Hook for changeUserPassword; the Void argument is ignored and the cached profile dropped.
     */
    private void clearUserProfileOnPasswordChange(Void ignored) {
        cachedUserProfile = null;
    }

    /**
     * Clears property details and AVM values together; sales history is not included and survives
     * payments.
     */
    private void clearPropertyCaches() {
        propertyDetailsCache.clear();
        avmValueCache.clear();
    }

    private void clearPaymentEligibilityCache() {
        paymentEligibilityCache.clear();
    }

    /**
     * Hook for changeUserPhone; the response is ignored and the cached profile dropped.
     */
    private void clearUserProfileOnPhoneChange(ProfileChangeResponse response) {
        cachedUserProfile = null;
    }

    private void clearPaymentFeeCache() {
        paymentFeeEligibilityCache.clear();
    }

    /**
     * Adapts a ValidLoan to the LoanInfo that loadDocuments needs, copying only the loan and
     * portfolio IDs; it is the per-loan loader handed to LoanListMerger in getDocuments.
     */
    private LiveData loadLoanDocuments(ValidLoan model) {
        LoanInfo loanInfo = new LoanInfo();
        loanInfo.setLoanId(model.getLoanId());
        loanInfo.setPortfolioId(model.getPortfolioId());

        return loadDocuments(loanInfo);
    }

    /**
     * Joins loan ID and property identifier with no separator, so "123" and "P9" give "123P9".
     * Property details and sales history share this key.
     */
    private String buildPropertyKey(String loanId, Property property) {
        return loanId + property.getPropertyIdentifier();
    }

    /**
     * Stores without a null check; a null alert reads as a miss in loadPaymentChangeAlert, so the
     * next call requests it again.
     */
    private void onPaymentChangeAlertLoaded(String key, PaymentChangeAlert paymentChangeAlert) {
        paymentChangeAlertCache.put(key, paymentChangeAlert);
    }

    /**
     * Adds an auto-draft; the hook clears the same entries as an update or delete.
     * updateAutoDraftSettings is its only caller.
     */
    private void submitAddAutoDraft(LoanInfo loanInfo, AutoDraftUpdate request,
                                    final MutableLiveData<Resource<Void>> result) {
        String portfolioId = loanInfo.getPortfolioId();
        String loanId = loanInfo.getLoanId();

        Call<Void> call = apiService.addAutoDraft(portfolioId, loanId, request);

        ResourceCallbackHelper.enqueueRequestAndSetValue(call, result, ignored -> clearAutoDraftOnAdd(loanInfo, ignored));
    }

    /**
     * Adds a manual funding source; nothing is cached for funding sources.
     */
    private void submitManualFundingSource(FundingSourceManual request,
                                           final MutableLiveData<Resource<Void>> result) {

        Call<Void> call = apiService.addManualFundingSource(request);
        ResourceCallbackHelper.enqueueRequestAndSetValue(call, result);
    }

    /**
     * Posts the promise payment for the loan without touching any cache.
     */
    private void submitPromisePayment(LoanInfo loanInfo, PromisePayment request,
                                      final MutableLiveData<Resource<Void>> result) {
        String portfolioId = loanInfo.getPortfolioId();
        String loanId = loanInfo.getLoanId();

        Call<Void> call = apiService.addPromisePayment(portfolioId, loanId, request);

        ResourceCallbackHelper.enqueueRequestAndSetValue(call, result);
    }

    /**
     * Hook for an auto-draft add; removes the loan's auto-draft entry and clears the
     * PropertyDataSource cache.
     */
    private void clearAutoDraftOnAdd(LoanInfo loanInfo, Void ignored) {
        autoDraftCache.remove(loanInfo.getLoanId());
        loanRepository.clearCache();
    }

    /**
     * Creates a scheduled callback for the loan; both arguments were checked by
     * createScheduledCallback.
     */
    private void submitScheduledCallback(LoanInfo loanInfo, CreateScheduledCallback request,
                                         final MutableLiveData<Resource<Void>> result) {
        String portfolioId = loanInfo.getPortfolioId();
        String loanId = loanInfo.getLoanId();

        Call<Void> call = apiService.addScheduledCallback(portfolioId, loanId, request);
        ResourceCallbackHelper.enqueueRequestAndSetValue(call, result);
    }

    /**
     * Posts one activity event and writes the outcome itself; transport failures become
     * missingInfoError. logUserActivityEvents reaches this once per event through
     * addUserActivityEvent.
     */
    private void sendUserActivityEvent(UserActivityEvent event, final MutableLiveData<Resource<Void>> result) {
        Call<Void> call = apiService.addUserActivityEvent(event);
        call.enqueue(new Callback<Void>() {
            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                result.setValue(Resource.error(missingInfoError()));
            }

            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (response.isSuccessful()) {
                    result.setValue(Resource.success(response.body()));
                } else {
                    result.setValue(Resource.error(buildErrorInfo(response)));
                }
            }
        });
    }

    /**
     * Hook for an auto-draft delete; clears the same two caches as the add and update hooks.
     */
    private void clearAutoDraftOnDelete(LoanInfo loanInfo, Void ignored) {
        autoDraftCache.remove(loanInfo.getLoanId());
        loanRepository.clearCache();
    }

    /**
     * Deletes the loan's auto-draft; submitLoanReview is its only caller.
     */
    private void submitDeleteAutoDraft(LoanInfo loanInfo, final MutableLiveData<Resource<Void>> result) {
        String portfolioId = loanInfo.getPortfolioId();
        String loanId = loanInfo.getLoanId();

        Call<Void> call = apiService.deleteAutoDraft(portfolioId, loanId);

        ResourceCallbackHelper.enqueueRequestAndSetValue(call, result, ignored -> clearAutoDraftOnDelete(loanInfo, ignored));
    }

    /**
     * Deletes the funding source by ID; deleteFundingSource has already rejected a null ID.
     */
    private void removeFundingSource(String fundingSourceId,
                                     final MutableLiveData<Resource<Void>> result) {
        Call<Void> call = apiService.deleteFundingSource(fundingSourceId);
        ResourceCallbackHelper.enqueueRequestAndSetValue(call, result);
    }

    /**
     * Stores without a null check; a null value reads as a miss in getAutoDraft and triggers a
     * reload.
     */
    private void onAutoDraftLoaded(LoanInfo loanInfo, AutoDraft autoDraft) {
        autoDraftCache.put(loanInfo.getLoanId(), autoDraft);
    }

    /**
     * Deletes the scheduled callback named by alias; updateLoanAlias is its only caller.
     */
    private void submitDeleteScheduledCallback(LoanInfo loanInfo, String alias,
                                               final MutableLiveData<Resource<Void>> result) {
        String portfolioId = loanInfo.getPortfolioId();
        String loanId = loanInfo.getLoanId();

        Call<Void> call = apiService.deleteScheduledCallback(portfolioId, loanId, alias);
        ResourceCallbackHelper.enqueueRequestAndSetValue(call, result);
    }

    /**
     * Posts the generation request and returns the quote without caching it. The request body is
     * sent as given, since generatePayoffQuote checks only loanInfo.
     */
    private void generatePayoffQuoteRequest(LoanInfo loanInfo, GeneratePayoffQuote request,
                                            final MutableLiveData<Resource<PayoffQuote>> result) {
        String portfolioId = loanInfo.getPortfolioId();
        String loanId = loanInfo.getLoanId();
        Call<PayoffQuote> call = apiService.generatePayoffQuote(portfolioId, loanId, request);
        call.enqueue(new Callback<PayoffQuote>() {
            @Override
            public void onFailure(Call<PayoffQuote> call, Throwable t) {
                result.setValue(Resource.error(missingInfoError()));
            }

            @Override
            public void onResponse(Call<PayoffQuote> call, Response<PayoffQuote> response) {
                if (response.isSuccessful()) {
                    result.setValue(Resource.success(response.body()));
                } else {
                    result.setValue(Resource.error(buildErrorInfo(response)));
                }
            }
        });
    }

    /**
     * Passes the loan ID so storeLoanContact can apply its null checks.
     */
    private void onLoanContactLoaded(Loan loan, LoanContact loanContact) {
        storeLoanContact(loan.getLoanId(), loanContact);
    }

    /**
     * Fetches the auto-draft and passes a hook that caches it under the loan ID for getAutoDraft.
     */
    private void loadAutoDraft(LoanInfo loanInfo,
                               final MutableLiveData<Resource<AutoDraft>> result) {
        String portfolioId = loanInfo.getPortfolioId();
        String loanId = loanInfo.getLoanId();

        Call<AutoDraft> call = apiService.getAutoDraft(portfolioId, loanId);

        ResourceCallbackHelper.enqueueRequestAndSetValue(call, result, autoDraft -> onAutoDraftLoaded(loanInfo, autoDraft));
    }

    /**
     * Fetches the loan contact and passes a hook that caches it under the loan ID.
     */
    private void loadLoanContact(Loan loan,
                                 final MutableLiveData<Resource<LoanContact>> result) {
        String portfolioId = loan.getPortfolioId();
        String loanId = loan.getLoanId();

        Call<LoanContact> call = apiService.getLoanContact(portfolioId, loanId);

        ResourceCallbackHelper.enqueueRequestAndSetValue(call, result, loanContact -> onLoanContactLoaded(loan, loanContact));
    }

    private void onLoanOpportunitiesLoaded(Loan loan, double rate, LoanOpportunities loanOpportunities) {
        // Keyed by the AVM value too: the opportunities are computed from it.
        loanOpportunitiesCache.put(loan.getLoanId() + "@" + rate, loanOpportunities);
    }

    /**
     * Sends the rate as given; the hook caches the result under loan ID and that rate.
     */
    private void loadLoanOpportunities(Loan loan, double rate,
                                       final MutableLiveData<Resource<LoanOpportunities>> result) {
        String portfolioId = loan.getPortfolioId();
        String loanId = loan.getLoanId();

        Call<LoanOpportunities> call = apiService.getLoanOpportunities(portfolioId, loanId, rate);

        ResourceCallbackHelper.enqueueRequestAndSetValue(call, result, loanOpportunities -> onLoanOpportunitiesLoaded(loan, rate, loanOpportunities));
    }

    /**
     * Fetches the loss mitigation contact and passes a hook that caches it under the loan ID.
     */
    private void loadLossMitContact(Loan loan,
                                    final MutableLiveData<Resource<LossMitContact>> result) {
        String portfolioId = loan.getPortfolioId();
        String loanId = loan.getLoanId();

        Call<LossMitContact> call = apiService.getLossMitContact(portfolioId, loanId);

        ResourceCallbackHelper.enqueueRequestAndSetValue(call, result, lossMitContact -> onLossMitContactLoaded(loan, lossMitContact));
    }

    /**
     * Skips null so an empty response leaves no entry and the next getLossMitContact can fetch
     * again.
     */
    private void onLossMitContactLoaded(Loan loan, LossMitContact lossMitContact) {
        if (lossMitContact != null) {
            lossMitContactCache.put(loan.getLoanId(), lossMitContact);
        }
    }

    /**
     * Has no null check and no cache; the call goes straight into RetrofitLiveData, which produces
     * the Resource values for observers. A null loan throws before any request.
     */
    @Override
    public LiveData<Resource<FlexPayOpportunity>> getFlexPayOpportunity(Loan loan) {
        Call<FlexPayOpportunity> call = apiService.getFlexPayOpportunity(loan.getPortfolioId(), loan.getLoanId());

        return new RetrofitLiveData<>(call);
    }

    @Override
    public LiveData<Resource<Void>> removeLoan(Loan loan) {
        // A null loan short-circuits before the delegate is reached; otherwise the whole Loan goes
        // to PropertyDataSource.setBorrowerDefaultLoanIndicator.
        if (loan == null) {
            return invalidParamsLiveData("updateBorrowerDefaultLoanIndicator");
        }

        return this.loanRepository.setBorrowerDefaultLoanIndicator(loan);
    }

    /**
     * Goes through submitTradeUp, posting a trade-up initiation for the loan; a null loan yields
     * an immediate missingInfoError value instead.
     */
    @Override
    public LiveData<Resource<Void>> disableLoanAlerts(Loan loan) {
        final MutableLiveData<Resource<Void>> result = new MutableLiveData<>();

        if (loan == null) {
            result.setValue(Resource.error(missingInfoError()));
        } else {
            submitTradeUp(loan, result);
        }

        return result;
    }

    /**
     * No input check is made; the request is sent as given, and no cache here holds messages, so
     * nothing needs clearing afterwards.
     */
    @Override
    public LiveData<Resource<Void>> deleteSecureMessage(SecureMessageDeleteRequest request) {
        final MutableLiveData<Resource<Void>> result = new MutableLiveData<>();

        Call<Void> call = apiService.deleteSecureMessageThread(request);
        ResourceCallbackHelper.enqueueRequestAndSetValue(call, result);

        return result;
    }

    /**
     * Clears payment eligibility, fee eligibility and the pending payments cache, then deletes the
     * pending payment named by the second argument through PendingPaymentDataSource.
     */
    @Override
    public LiveData<Resource<Void>> setLoanNickname(Loan loan, String pendingPaymentItemIdentifier) {
        if (loan == null || loan.getPortfolioId() == null || loan.getLoanId() == null || pendingPaymentItemIdentifier == null) {
            return invalidParamsLiveData("deletePendingPayment");
        }

        // The caches are emptied before the delete is sent, so they are cleared whether or not the
        // delete succeeds.
        clearPaymentEligibilityCache();
        clearPaymentFeeCache();
        paymentCache.clear();

        return this.paymentRepository.deletePendingPayment(loan.getPortfolioId(), loan.getLoanId(), pendingPaymentItemIdentifier);
    }

    /**
     * Both arguments must be non-null; the request goes to submitAddAutoDraft, which posts through
     * addAutoDraft, and its hook clears the auto-draft entry and loan cache.
     */
    @Override
    public LiveData<Resource<Void>> updateAutoDraftSettings(LoanInfo loanInfo, AutoDraftUpdate request) {

        final MutableLiveData<Resource<Void>> result = new MutableLiveData<>();

        if (loanInfo != null && request != null) {
            submitAddAutoDraft(loanInfo, request, result);
        } else {
            // Incoming params are missing
            result.setValue(Resource.error(missingInfoError()));
        }

        return result;
    }

    /**
     * Answers from avmValueCache when the loan already has an entry; otherwise loads using the
     * built year as the date and punishedForiegnScore as the index argument.
     */
    @Override
    public LiveData<Resource<AvmPropertyValue>> getAvmPropertyValue(Loan loan, PropertyDetails propertyDetails, int punishedForiegnScore) {
        final MutableLiveData<Resource<AvmPropertyValue>> result = new MutableLiveData<>();

        if (loan != null && propertyDetails != null) {
            // getPropertyProfile() must not return null; the built year is read even when the
            // cache answers and the value is then unused.
            String date = propertyDetails.getPropertyProfile().getPropertyStructureBuiltYear();
            AvmPropertyValue avmPropertyValue = avmValueCache.get(loan.getLoanId());

            if (avmPropertyValue != null) {
                result.setValue(Resource.success(avmPropertyValue));
            } else {
                loadAvmPropertyValue(loan, propertyDetails, punishedForiegnScore, date, result);
            }
        } else {
            // Incoming params are missing
            result.setValue(Resource.error(missingInfoError()));
        }

        return result;
    }

    @Override
    public LiveData<Resource<Void>> markLoanAsViewed(Loan loan) {
        final MutableLiveData<Resource<Void>> result = new MutableLiveData<>();

        if (loan == null) {
            result.setValue(Resource.error(missingInfoError()));
        } else {
            submitRefinance(loan, result);
        }

        return result;
    }

    @Override
    public LiveData<Resource<Void>> replyToSecureMessage(String threadIdentifier, SecureMessageReplyRequest request) {
        // Builds a multipart form. The three attachment parts are added only when mime type, file
        // data and size are all present; otherwise only the message text is sent.
        final MutableLiveData<Resource<Void>> result = new MutableLiveData<>();

        MultipartBody.Builder builder = new MultipartBody.Builder();

        if (request.getDocumentMimeType() != null && request.getFileData() != null && request.getDocumentSizeBytes() != null) {
            // The file text is turned into bytes and Base64-encoded with NO_WRAP, so the part is
            // one unbroken line; its content type comes from the declared mime type.
            okhttp3.RequestBody fileBody = okhttp3.RequestBody.create(MediaType.parse(request.getDocumentMimeType()), Base64.encodeToString(request.getFileData().getBytes(), Base64.NO_WRAP));
            builder.addFormDataPart("file", request.getFilName(), fileBody);
            builder.addFormDataPart("DocumentMimeType", request.getDocumentMimeType());
            builder.addFormDataPart("DocumentSizeBytes", request.getDocumentSizeBytes());
        }

        // setType may follow the added parts because the builder applies the type only when build
        // is called.
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("EncryptedMessageText", request.getEncryptedMessageText());

        MultipartBody multipartBody = builder.build();

        Call<Void> call = apiService.replyToSecureMessageThread(threadIdentifier, multipartBody);
        call.enqueue(new Callback<Void>() {
            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                result.setValue(Resource.error(missingInfoError()));
            }

            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (response.isSuccessful()) {
                    result.setValue(Resource.success(response.body()));
                } else {
                    result.setValue(Resource.error(buildErrorInfo(response)));
                }
            }
        });

        return result;
    }

    @Override
    public LiveData<Resource<Void>> setAdditionalPayment(Loan loan, Double amount) {
        final MutableLiveData<Resource<Void>> result = new MutableLiveData<>();

        // A null loan or amount yields missingInfoError; otherwise the amount goes out as a
        // lump-sum payment.
        if (loan == null || amount == null) {
            // Incoming params are missing
            result.setValue(Resource.error(missingInfoError()));
        } else {
            submitLumpSumPayment(loan, amount, result);
        }

        return result;
    }

    @Override
    public LiveData<Resource<PromiseToPay>> getPromiseToPay(LoanInfo loanInfo) {
        final MutableLiveData<Resource<PromiseToPay>> result = new MutableLiveData<>();

        // A null loanInfo gets an error value at once; there is no cache for promise-to-pay data.
        if (loanInfo == null) {
            // Incoming params are missing
            result.setValue(Resource.error(missingInfoError()));
            return result;
        }

        loadPromiseToPay(loanInfo, result);

        return result;
    }

    /**
     * Looks up the cache with the same loanId@rate key that the load hook writes, so repeated
     * calls at the same rate skip the network.
     */
    @Override
    public LiveData<Resource<LoanOpportunities>> getLoanOpportunities(Loan loan, double inputRate) {
        final MutableLiveData<Resource<LoanOpportunities>> result = new MutableLiveData<>();

        if (loan == null) {
            // Incoming params are missing
            result.setValue(Resource.error(missingInfoError()));
            return result;
        }

        LoanOpportunities loanOpportunities = loanOpportunitiesCache.get(loan.getLoanId() + "@" + inputRate);

        if (loanOpportunities != null) {
            result.setValue(Resource.success(loanOpportunities));
        } else {
            loadLoanOpportunities(loan, inputRate, result);
        }

        return result;
    }

    @Override
    public LiveData<Resource<PayoffQuote>> generatePayoffQuote(LoanInfo loanInfo, GeneratePayoffQuote request) {
        final MutableLiveData<Resource<PayoffQuote>> result = new MutableLiveData<>();

        // Only loanInfo is checked; a null request is still sent to the service.
        if (loanInfo == null) {
            // Incoming params are missing
            result.setValue(Resource.error(missingInfoError()));
            return result;
        }

        generatePayoffQuoteRequest(loanInfo, request, result);

        return result;
    }

    /**
     * Serves the cached auto-draft when present; after any add, update or delete the entry is gone
     * and this reloads.
     */
    @Override
    public LiveData<Resource<AutoDraft>> getAutoDraft(LoanInfo loanInfo) {
        final MutableLiveData<Resource<AutoDraft>> result = new MutableLiveData<>();

        if (loanInfo == null) {
            // Incoming params are missing
            result.setValue(Resource.error(missingInfoError()));
            return result;
        }

        AutoDraft autoDraft = autoDraftCache.get(loanInfo.getLoanId());

        if (autoDraft != null) {
            result.setValue(Resource.success(autoDraft));
        } else {
            loadAutoDraft(loanInfo, result);
        }

        return result;
    }

    /**
     * Uses the same attachment rule as replyToSecureMessage, then adds category, subject and loan
     * and portfolio identifiers as plain form fields. The request itself is not checked for null.
     */
    @Override
    public LiveData<Resource<Void>> createSecureMessage(SecureMessageCreateRequest request) {
        final MutableLiveData<Resource<Void>> result = new MutableLiveData<>();

        MultipartBody.Builder builder = new MultipartBody.Builder();

        if (request.getDocumentMimeType() != null && request.getFileData() != null && request.getDocumentSizeBytes() != null) {
            okhttp3.RequestBody fileBody = okhttp3.RequestBody.create(MediaType.parse(request.getDocumentMimeType()), Base64.encodeToString(request.getFileData().getBytes(), Base64.NO_WRAP));
            builder.addFormDataPart("file", request.getFilName(), fileBody);
            builder.addFormDataPart("DocumentMimeType", request.getDocumentMimeType());
            builder.addFormDataPart("DocumentSizeBytes", request.getDocumentSizeBytes());
        }

        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("CategoryIdentifier", request.getCategoryIdentifier());
        builder.addFormDataPart("EncryptedMessageText", request.getEncryptedMessageText());
        builder.addFormDataPart("Subject", request.getSubject());
        builder.addFormDataPart("LoanIdentifier", request.getLoanIdentifier());
        builder.addFormDataPart("PortfolioIdentifier", request.getPortfolioIdentifier());

        MultipartBody multipartBody = builder.build();

        Call<Void> call = apiService.createSecureMessageThread(multipartBody);
        ResourceCallbackHelper.enqueueRequestAndSetValue(call, result);

        return result;
    }

    /**
     * Posts an investment-property initiation for the loan through submitInvestmentProperty; a
     * null loan yields missingInfoError.
     */
    @Override
    public LiveData<Resource<Void>> enrollInAutoPay(Loan loan) {
        final MutableLiveData<Resource<Void>> result = new MutableLiveData<>();

        if (loan == null) {
            // Incoming params are missing
            result.setValue(Resource.error(missingInfoError()));
            return result;
        }

        submitInvestmentProperty(loan, result);

        return result;
    }

    /**
     * Posts a skip-payment request for the loan through submitSkipPayment; no cache is cleared.
     */
    @Override
    public LiveData<Resource<Void>> cancelPendingPayments(Loan loan) {
        final MutableLiveData<Resource<Void>> result = new MutableLiveData<>();

        if (loan == null) {
            // Incoming params are missing
            result.setValue(Resource.error(missingInfoError()));
            return result;
        }

        submitSkipPayment(loan, result);

        return result;
    }

    /**
     * Returns PropertyDataSource's focused loan ID LiveData directly, without copying it.
     */
    @Override
    public LiveData<String> getLoanIdentifier() {
        return this.loanRepository.getFocusedLoanId();
    }

    @Override
    public LiveData<Resource<Void>> createScheduledCallback(LoanInfo loanInfo, CreateScheduledCallback request) {
        final MutableLiveData<Resource<Void>> result = new MutableLiveData<>();

        // Both the loan info and the callback body must be non-null before anything is sent.
        if (loanInfo == null || request == null) {
            // Incoming params are missing
            result.setValue(Resource.error(missingInfoError()));
            return result;
        }

        submitScheduledCallback(loanInfo, request, result);

        return result;
    }

    /**
     * Requires a loan ID because it is the cache key; a cached contact is returned without a
     * request.
     */
    @Override
    public LiveData<Resource<LossMitContact>> getLossMitContact(Loan loan) {
        final MutableLiveData<Resource<LossMitContact>> result = new MutableLiveData<>();

        if (loan == null || loan.getLoanId() == null) {
            // Incoming params are missing
            result.setValue(Resource.error(missingInfoError()));
            return result;
        }

        LossMitContact lossMitContact = lossMitContactCache.get(loan.getLoanId());

        if (lossMitContact != null) {
            result.setValue(Resource.success(lossMitContact));
        } else {
            loadLossMitContact(loan, result);
        }

        return result;
    }

    /**
     * Forwards the string to PropertyDataSource.getLoansForProperty; null returns
     * invalidParamsLiveData with the name string given.
     */
    @Override
    public LiveData<Resource<List<Loan>>> getLoansForUser(String s) {
        if (s == null) {
            return invalidParamsLiveData("getLoansByProperty");
        }
        return this.loanRepository.getLoansForProperty(s);
    }

    /**
     * No argument checks and no cache; the case type sent is always "Disaster".
     */
    @Override
    public LiveData<Resource<CurrentCaseResponse>> getCurrentLossmitCase(String portfolioId, String loanId) {

        final MutableLiveData<Resource<CurrentCaseResponse>> result = new MutableLiveData<>();

        Call<CurrentCaseResponse> call = apiService.getLossmitCase(portfolioId, loanId, "Disaster");
        call.enqueue(new Callback<CurrentCaseResponse>() {
            @Override
            public void onFailure(Call<CurrentCaseResponse> call, Throwable t) {
                result.setValue(Resource.error(missingInfoError()));
            }

            @Override
            public void onResponse(Call<CurrentCaseResponse> call, Response<CurrentCaseResponse> response) {
                if (response.isSuccessful()) {
                    result.setValue(Resource.success(response.body()));
                } else {
                    result.setValue(Resource.error(buildErrorInfo(response)));
                }
            }
        });

        return result;
    }

    /**
     * Only loanInfo is checked; the quote is fetched fresh each call by loadPayoffQuote.
     */
    @Override
    public LiveData<Resource<PayoffQuote>> getPayoffQuote(LoanInfo loanInfo) {
        final MutableLiveData<Resource<PayoffQuote>> result = new MutableLiveData<>();

        if (loanInfo == null) {
            // Incoming params are missing
            result.setValue(Resource.error(missingInfoError()));
            return result;
        }

        loadPayoffQuote(loanInfo, result);

        return result;
    }

    /**
     * A null event gets an immediate error; logUserActivityEvents relies on this method for each
     * list entry.
     */
    @Override
    public LiveData<Resource<Void>> addUserActivityEvent(UserActivityEvent event) {
        final MutableLiveData<Resource<Void>> result = new MutableLiveData<>();

        if (event == null) {
            // Incoming params are missing
            result.setValue(Resource.error(missingInfoError()));
            return result;
        }

        sendUserActivityEvent(event, result);

        return result;
    }

    /**
     * A null identifier returns invalidParamsLiveData; otherwise PropertyDataSource.getLoan
     * supplies the LiveData.
     */
    @Override
    public LiveData<Resource<Loan>> getLoan(String loanIdentifier) {

        if (loanIdentifier == null) {
            return invalidParamsLiveData("getLoanById");
        }

        return this.loanRepository.getLoan(loanIdentifier);
    }

    /**
     * All three values the delegate needs are checked before PendingPaymentDataSource is called.
     */
    @Override
    public LiveData<Resource<List<PendingPayment>>> getPendingPayments(Loan loan) {

        if (loan == null || loan.getPortfolioId() == null || loan.getLoanId() == null) {
            return invalidParamsLiveData("getPendingPayments");
        }

        return this.paymentRepository.getPendingPayments(loan.getPortfolioId(), loan.getLoanId());
    }

    /**
     * Marks the property as selected in PropertyDataSource; no value is returned and no check is
     * made.
     */
    @Override
    public void addProperty(Property property) {
        this.loanRepository.selectProperty(property);
    }

    /**
     * loadingAttach is converted with String.valueOf, so 1 is sent as "1". Transport failures
     * carry the Throwable through fromThrowable, while a bad status or empty body becomes
     * "failedDocument".
     */
    @Override
    public LiveData<Resource<DocumentContent>> getDocumentContent(String storageIdentifier, String provider, int loadingAttach) {
        final MutableLiveData<Resource<DocumentContent>> result = new MutableLiveData<>();

        Call<DocumentContent> call = apiService.getDocument(provider, storageIdentifier, String.valueOf(loadingAttach));
        call.enqueue(new Callback<DocumentContent>() {
            @Override
            public void onFailure(Call<DocumentContent> call, Throwable t) {
                result.setValue(Resource.error(fromThrowable(t)));
            }

            @Override
            public void onResponse(Call<DocumentContent> call, Response<DocumentContent> response) {
                if (response.isSuccessful() && response.body() != null) {
                    result.setValue(Resource.success(response.body()));
                } else {
                    result.setValue(Resource.error(new ApiErrorInfo("failedDocument")));
                }
            }
        });

        return result;
    }

    /**
     * A null request yields missingInfoError; the hook clears the cached profile so the next
     * getUserProfile reflects the new email.
     */
    @Override
    public LiveData<Resource<ProfileChangeResponse>> changeUserEmail(EmailChange request) {
        final MutableLiveData<Resource<ProfileChangeResponse>> result = new MutableLiveData<>();

        if (request == null) {
            result.setValue(Resource.error(missingInfoError()));
            return result;
        }

        Call<ProfileChangeResponse> call = apiService.changeUserEmail(request);
        ResourceCallbackHelper.enqueueRequestAndSetValue(call, result, this::clearUserProfileOnEmailChange);
        return result;
    }

    @Override
    public LiveData<Resource<Void>> changeUserPassword(PasswordChange request) {
        final MutableLiveData<Resource<Void>> result = new MutableLiveData<>();

        // A null request returns a LiveData that is never set, so observers receive no value,
        // unlike the email and phone variants that post an error.
        if (request == null) {
            return result;
        }

        Call<Void> call = apiService.changeUserPassword(request);
        ResourceCallbackHelper.enqueueRequestAndSetValue(call, result, this::clearUserProfileOnPasswordChange);

        return result;
    }

    /**
     * A null request yields missingInfoError; the hook clears the cached profile so the new phone
     * number is loaded next time.
     */
    @Override
    public LiveData<Resource<ProfileChangeResponse>> changeUserPhone(PhoneChange request) {
        final MutableLiveData<Resource<ProfileChangeResponse>> result = new MutableLiveData<>();

        if (request == null) {
            result.setValue(Resource.error(missingInfoError()));
            return result;
        }

        Call<ProfileChangeResponse> call = apiService.changeUserPhone(request);
        ResourceCallbackHelper.enqueueRequestAndSetValue(call, result, this::clearUserProfileOnPhoneChange);

        return result;
    }

    /**
     * With both values present, deletes the scheduled callback named by alias through
     * submitDeleteScheduledCallback.
     */
    @Override
    public LiveData<Resource<Void>> updateLoanAlias(LoanInfo loanInfo, String alias) {
        final MutableLiveData<Resource<Void>> result = new MutableLiveData<>();

        if (loanInfo == null || alias == null) {
            result.setValue(Resource.error(missingInfoError()));
        } else {
            submitDeleteScheduledCallback(loanInfo, alias, result);
        }

        return result;
    }

    @Override
    public LiveData<Resource<Void>> makePromisePayment(LoanInfo loanInfo, PromisePayment request) {
        final MutableLiveData<Resource<Void>> result = new MutableLiveData<>();

        // Both arguments must be non-null; no cache is cleared after the promise payment.
        if (loanInfo == null || request == null) {
            // Incoming params are missing
            result.setValue(Resource.error(missingInfoError()));
            return result;
        }

        submitPromisePayment(loanInfo, request, result);

        return result;
    }

    @Override
    public LiveData<Resource<Void>> deleteFundingSource(String fundingSourceId) {
        final MutableLiveData<Resource<Void>> result = new MutableLiveData<>();

        // A null ID yields missingInfoError and no request.
        if (fundingSourceId == null) {
            // Incoming params are missing
            result.setValue(Resource.error(missingInfoError()));
            return result;
        }

        removeFundingSource(fundingSourceId, result);

        return result;
    }

    /**
     * The observer owns the returned ResponseBody and must read or close it, as OkHttp requires
     * for response bodies.
     */
    @Override
    public LiveData<Resource<okhttp3.ResponseBody>> downloadFileAsync(String fileIdentifier) {
        final MutableLiveData<Resource<okhttp3.ResponseBody>> result = new MutableLiveData<>();

        Call<okhttp3.ResponseBody> call = apiService.downloadFileAsync(fileIdentifier);
        call.enqueue(new Callback<okhttp3.ResponseBody>() {
            @Override
            public void onFailure(Call<okhttp3.ResponseBody> call, Throwable t) {
                result.setValue(Resource.error(fromThrowable(t)));
            }

            @Override
            public void onResponse(Call<okhttp3.ResponseBody> call, Response<okhttp3.ResponseBody> response) {
                if (response.isSuccessful() && response.body() != null) {
                    result.setValue(Resource.success(response.body()));
                } else {
                    result.setValue(Resource.error(new ApiErrorInfo("failedDocument")));
                }
            }
        });

        return result;
    }

    @Override
    public LiveData<Resource<LoanDetails>> getLoanDetails(ValidLoan validLoan) {
        // Requires a loan ID; the whole ValidLoan is passed to LoanDetailsDataSource, whose cache
        // is cleared after payments and repayments.
        if (validLoan == null || validLoan.getLoanId() == null) {
            return invalidParamsLiveData("getLoanDetails");
        }
        return loanDetailsRepository.getLoanDetails(validLoan);
    }

    @Override
    public LiveData<Resource<Void>> updateAutoDraft(LoanInfo loanInfo, AutoDraftUpdate request) {

        final MutableLiveData<Resource<Void>> result = new MutableLiveData<>();

        // Goes through submitAutoDraftUpdate; its hook clears the auto-draft entry and the
        // PropertyDataSource cache.
        if (loanInfo != null && request != null) {
            submitAutoDraftUpdate(loanInfo, request, result);
        } else {
            // Incoming params are missing
            result.setValue(Resource.error(missingInfoError()));
        }

        return result;
    }

    @Override
    public LiveData<Resource<Void>> updateScheduledCallback(LoanInfo loanInfo, String alias, UpdateScheduledCallback request) {
        final MutableLiveData<Resource<Void>> result = new MutableLiveData<>();

        // All three inputs are required before the update is sent.
        if (loanInfo == null || alias == null || request == null) {
            // Incoming params are missing
            result.setValue(Resource.error(missingInfoError()));
            return result;
        }

        submitScheduledCallbackUpdate(loanInfo, alias, request, result);

        return result;
    }

    @Override
    public LiveData<Resource<PaymentConfirmation>> updatePayment(Loan loan, PaymentUpdate request) {
        if (loan == null || loan.getLoanId() == null || loan.getPortfolioId() == null || request == null) {
            return invalidParamsLiveData("updatePendingPayment");
        }

        // Drops the pending payments cache before delegating, so it is emptied even when the
        // update fails.
        paymentCache.clear();

        return this.paymentRepository.updatePendingPayment(loan.getPortfolioId(), loan.getLoanId(), request);
    }

    @Override
    public LiveData<Resource<Void>> addFundingSource(FundingSourceManual request) {
        final MutableLiveData<Resource<Void>> result = new MutableLiveData<>();

        // A null request yields missingInfoError; otherwise the funding source is added with no
        // caching.
        if (request == null) {
            // Incoming params are missing
            result.setValue(Resource.error(missingInfoError()));
            return result;
        }

        submitManualFundingSource(request, result);

        return result;
    }

    @Override
    public LiveData<Resource<ClientConfig>> getClientConfig(String uniqueId, String debug) {
        final MutableLiveData<Resource<ClientConfig>> result = new MutableLiveData<>();

        // Success needs a 2xx status and a body; anything else is built from the response, and a
        // transport failure becomes missingInfoError.
        Call<ClientConfig> call = apiService.getClientConfig(uniqueId, debug);
        call.enqueue(new Callback<ClientConfig>() {
            @Override
            public void onFailure(Call<ClientConfig> call, Throwable t) {
                result.setValue(Resource.error(missingInfoError()));
            }

            @Override
            public void onResponse(Call<ClientConfig> call, Response<ClientConfig> response) {
                if (response.isSuccessful() && response.body() != null) {
                    result.setValue(Resource.success(response.body()));
                } else {
                    result.setValue(Resource.error(buildErrorInfo(response)));
                }
            }
        });

        return result;
    }

    @Override
    public LiveData<Resource<EscrowSummaryResponse>> getEscrowSummary(String portfolioId, String loanId) {
        final MutableLiveData<Resource<EscrowSummaryResponse>> result = new MutableLiveData<>();

        // Success needs a 2xx status and a body; other responses become missingInfoError, while
        // transport failures go through fromThrowable.
        Call<EscrowSummaryResponse> call = apiService.getEscrowSummary(loanId, portfolioId);

        call.enqueue(new Callback<EscrowSummaryResponse>() {
            @Override
            public void onFailure(Call<EscrowSummaryResponse> call, Throwable t) {
                result.setValue(Resource.error(fromThrowable(t)));
            }

            @Override
            public void onResponse(Call<EscrowSummaryResponse> call, Response<EscrowSummaryResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    result.setValue(Resource.success(response.body()));
                } else {
                    result.setValue(Resource.error(missingInfoError()));
                }
            }
        });

        return result;
    }

    @Override
    public LiveData<Resource<FundingSource>> getFundingSource(String fundingSourceIdentifier) {
        // Wrapped in RetrofitLiveData with no caching or argument check.
        Call<FundingSource> call = apiService.getFundingSource(fundingSourceIdentifier);
        return new RetrofitLiveData<>(call);
    }

    @Override
    public LiveData<Resource<List<FundingSources>>> getFundingSources() {
        // Wrapped in RetrofitLiveData; the list is fetched again for each call.
        Call<List<FundingSources>> call = apiService.getFundingSources();
        return new RetrofitLiveData<>(call);
    }

    @Override
    public LiveData<Resource<HomeEquityLoan>> getHomeEquityLoan(String s, String s2) {
        final MutableLiveData<Resource<HomeEquityLoan>> result = new MutableLiveData<>();
        // The two string arguments pass through unchanged, with no checks or caching.
        Call<HomeEquityLoan> call = apiService.getHomeEquityLoan(s, s2);
        ResourceCallbackHelper.enqueueRequestAndSetValue(call, result);
        return result;
    }

    @Override
    public LiveData<Resource<List<Loan>>> getLoans() {
        // Delegates to PropertyDataSource.getLoans.
        return this.loanRepository.getLoans();
    }

    @Override
    public LiveData<Resource<List<NotificationPreferenceResponseItem>>> getNotificationPreferences() {
        final MutableLiveData<Resource<List<NotificationPreferenceResponseItem>>> result = new MutableLiveData<>();

        // Always starts a fresh request; there is no preference cache.
        loadNotificationPreferences(result);

        return result;
    }

    @Override
    public LiveData<Resource<OneTimePinResponse>> getOneTimePin(OneTimePinRequest body) {

        final MutableLiveData<Resource<OneTimePinResponse>> result = new MutableLiveData<>();

        // A null body logs a warning and returns a LiveData that is never set, so observers wait
        // without a value.
        if (body == null) {
            AppLogger.logWarning("[NetworkPreAuthRepository] [getOneTimePin] oneTimePinRequest is null - cannot continue");
            return result;
        }

        Call<OneTimePinResponse> call = apiService.getOneTimePin(body);
        ResourceCallbackHelper.enqueueRequestAndSetValue(call, result);

        return result;
    }

    @Override
    public LiveData<Resource<List<SecureMessageThread>>> getSecureMessageThreads() {
        final MutableLiveData<Resource<List<SecureMessageThread>>> result = new MutableLiveData<>();

        // No arguments and no cache; each call fetches the thread list.
        Call<List<SecureMessageThread>> call = apiService.getSecureMessageThreads();
        ResourceCallbackHelper.enqueueRequestAndSetValue(call, result);

        return result;
    }

    @Override
    public LiveData<Resource<SecureMessageResponse>> getSecureMessagesForThread(String threadIdentifier) {
        final MutableLiveData<Resource<SecureMessageResponse>> result = new MutableLiveData<>();

        // The thread identifier is passed unchecked.
        Call<SecureMessageResponse> call = apiService.getSecureMessagesForThread(threadIdentifier);
        ResourceCallbackHelper.enqueueRequestAndSetValue(call, result);

        return result;
    }

    @Override
    public LiveData<Resource<UserProfile>> getUserProfile() {
        final MutableLiveData<Resource<UserProfile>> result = new MutableLiveData<>();

        // Returns the cached profile at once when present; otherwise loads it, and the hook caches
        // it for later calls.
        if (cachedUserProfile != null) {
            result.setValue(Resource.success(cachedUserProfile));
        } else {
            loadUserProfile(result);
        }

        return result;
    }

    @Override
    public LiveData<Resource<List<Policy>>> getPolicies(String portfolioId, String loanId){
        final MutableLiveData<Resource<List<Policy>>> result = new MutableLiveData<>();

        // Fetches insurance policies with no argument checks or caching.
        Call<List<Policy>> call = apiService.getOptionalInsurancePolicies(portfolioId, loanId);
        ResourceCallbackHelper.enqueueRequestAndSetValue(call, result);

        return result;
    }

    @Override
    public LiveData<Resource<List<List<Document>>>> getDocuments(List<Loan> loans) {
        // LoanListMerger receives the loan list together with loadLoanDocuments as the loader it
        // uses for each loan.
        return new LoanListMerger<>(loans, this::loadLoanDocuments);
    }

    @Override
    public LiveData<Resource<Void>> removePmi(Loan loan) {
        final MutableLiveData<Resource<Void>> result = new MutableLiveData<>();

        // A null loan yields missingInfoError; otherwise a PMI removal request is posted.
        if (loan == null) {
            result.setValue(Resource.error(missingInfoError()));
            return result;
        }

        submitRemovePmi(loan, result);

        return result;
    }

    @Override
    public LiveData<Resource<Void>> initiateLineOfCredit(Loan loan, InitiateLineOfCredit request) {
        final MutableLiveData<Resource<Void>> result = new MutableLiveData<>();

        // Both arguments must be non-null before the line-of-credit request is posted.
        if (loan == null || request == null) {
            // Incoming params are missing
            result.setValue(Resource.error(missingInfoError()));
            return result;
        }

        submitLineOfCredit(loan, request, result);

        return result;
    }

    @Override
    public LiveData<Resource<List<Loan>>> getActiveLoans(String propertyId) {

        // A null property ID returns invalidParamsLiveData; otherwise
        // PropertyDataSource.getActiveLoans supplies the LiveData.
        if (propertyId == null) {
            return invalidParamsLiveData("getLoansByProperty");
        }

        return this.loanRepository.getActiveLoans(propertyId);
    }

    @Override
    public LiveData<Resource<Void>> logUserActivityEvents(List<UserActivityEvent> events) {
        // Sends one addUserActivityEvent request per event and joins them in a MediatorLiveData
        // that posts a single success once every request has produced a value.
        if (events == null) {
            return invalidParamsLiveData("addUserActivityEvents");
        }

        final MediatorLiveData<Resource<Void>> result = new MediatorLiveData<>();

        // Keyed by the event's position in the list, so events for the same loan keep separate
        // entries and the map ends up the same size as the event list.
        final Map<String, LiveData<Resource<Void>>> resourceMap = new HashMap<>();

        // Runs whenever any source emits. It returns early until every event has a map entry, and
        // again while any entry still has no value.
        Observer<Resource<Void>> observer = currentResource -> {
            // This causes us to process the result with every incoming Resource event
            if (resourceMap.size() != events.size())
                return; // We haven't seen enough incoming Resources yet.

            // Once the mediator holds a FAILURE value, later source updates leave it unchanged.
            if (result.getValue() != null && result.getValue().getStatus() == Resource.FAILURE)
                return;

            // We now have a value for every resource in the map
            Map<String, Void> properties = new HashMap<>();

            // extract values from incoming live data sources
            for (Map.Entry<String, LiveData<Resource<Void>>> entry : resourceMap.entrySet()) {
                String accountId = entry.getKey();
                LiveData<Resource<Void>> resourceLiveData = entry.getValue();

                // A source without a value means that request has not finished, so the join waits
                // for a later emission.
                if (resourceLiveData.getValue() == null)
                    return;

                if (resourceLiveData.getValue().getStatus() == Resource.SUCCESS) {
                    properties.put(accountId, resourceLiveData.getValue().getData());
                }
            }

            // Posts success with null data once all entries have values, whatever status each
            // individual event reported.
            result.setValue(Resource.success(null));
        };

        // Each entry is put before addSource, so when the last source is added the map size
        // already equals the list size. Three events get keys "0", "1" and "2". An empty list adds
        // no source, so the result is never set.
        for (UserActivityEvent userActivityEvent : events) {
            LiveData<Resource<Void>> liveResource = addUserActivityEvent(userActivityEvent);
            resourceMap.put(String.valueOf(resourceMap.size()), liveResource);
            result.addSource(liveResource, observer);
        }
        return result;
    }

    /**
     * Loads one loan's documents; on success each Document gets the LoanInfo so merged lists still
     * know which loan it came from.
     */
    public MutableLiveData<Resource<List<Document>>> loadDocuments(final LoanInfo loanInfo) {

        final MutableLiveData<Resource<List<Document>>> result = new MutableLiveData<>();

        // loanInfo must be non-null; both IDs are read without a check.
        Call<MainDocCenter> call = apiService.getDocuments(loanInfo.getPortfolioId(), loanInfo.getLoanId());
        call.enqueue(new Callback<MainDocCenter>() {
            @Override
            public void onResponse(Call<MainDocCenter> call, Response<MainDocCenter> response2) {
                if (response2.isSuccessful() && response2.body() != null) {
                    List<Document> docs = response2.body().getDocuments();
                    // Tags every document with its loan before the list is published.
                    for (Document document : docs) {
                        document.setLoanInfo(loanInfo);
                    }
                    result.setValue(Resource.success(docs));
                } else {
                    // The error carries the loan's last four digits for display, in the document
                    // category that LoanListMerger reports as a failed loan.
                    result.setValue(Resource.error(new ApiErrorInfo("failedDocument", loanInfo.getLoanLastFour()), Resource.DOCUMENT));
                }
            }

            @Override
            public void onFailure(Call<MainDocCenter> call, Throwable t) {
                // A transport failure produces the same document-category error as a bad status,
                // carrying the loan's last four digits.
                result.setValue(Resource.error(new ApiErrorInfo("failedDocument", loanInfo.getLoanLastFour()), Resource.DOCUMENT));
            }
        });

        return result;
    }

    /**
     * Answers from the cache under the portfolio.loan key when an alert is stored; otherwise
     * enqueues a request whose hook stores the alert under that key.
     */
    public LiveData<Resource<PaymentChangeAlert>> loadPaymentChangeAlert(String portfolioId, String loanId) {
        final MutableLiveData<Resource<PaymentChangeAlert>> result = new MutableLiveData<>();

        // Check if we have a cached item that we can use
        final String key = portfolioId + "." + loanId;
        PaymentChangeAlert alert = paymentChangeAlertCache.get(key);

        if (alert != null) {
            result.setValue(Resource.success(alert));
            return result;
        }

        // Reached only on a cache miss; the hook writes the alert under the same key used for the
        // lookup.
        Call<PaymentChangeAlert> call = apiService.getPaymentChangeAlert(portfolioId, loanId);

        ResourceCallbackHelper.enqueueRequestAndSetValue(call, result, paymentChangeAlert -> onPaymentChangeAlertLoaded(key, paymentChangeAlert));

        return result;
    }

    @Override
    public LiveData<Resource<PaymentConfirmation>> makePayment(String portfolioId, String loanId, Payment request) {
        final MutableLiveData<Resource<PaymentConfirmation>> result = new MutableLiveData<>();

        // A null request yields missingInfoError; the IDs are not checked. The hook
        // refreshAfterPayment clears the payment-related caches.
        if (request == null) {
            // Incoming params are missing
            result.setValue(Resource.error(missingInfoError()));
            return result;
        }

        Call<PaymentConfirmation> call = apiService.makePayment(portfolioId, loanId, request);

        ResourceCallbackHelper.enqueueRequestAndSetValue(call, result, this::refreshAfterPayment);

        return result;
    }

    @Override
    public LiveData<Resource<RepaymentPaymentResponse>> makeRepaymentPayment(String portfolioId, String loanId, RepaymentPaymentRequest request) {
        final MutableLiveData<Resource<RepaymentPaymentResponse>> result = new MutableLiveData<>();

        // A null request yields missingInfoError; the hook refreshAfterRepayment clears the
        // repayment-related caches.
        if (request == null) {
            // Incoming params are missing
            result.setValue(Resource.error(missingInfoError()));
            return result;
        }

        Call<RepaymentPaymentResponse> call = apiService.makeRepaymentPayment(portfolioId, loanId, request);

        ResourceCallbackHelper.enqueueRequestAndSetValue(call, result, this::refreshAfterRepayment);

        return result;
    }

    @Override
    public LiveData<Resource<ScheduledCallback>> getScheduledCallback(LoanInfo loanInfo, String alias) {
        final MutableLiveData<Resource<ScheduledCallback>> result = new MutableLiveData<>();

        // Both values are required; a 404 from the service is reported as success with null data
        // by loadScheduledCallback.
        if (loanInfo == null || alias == null) {
            // Incoming params are missing
            result.setValue(Resource.error(missingInfoError()));
            return result;
        }

        loadScheduledCallback(loanInfo, alias, result);

        return result;
    }

    @Override
    public LiveData<Resource<Map<String, PaymentChangeAlert>>> getPaymentChangeAlerts(List<Loan> loans) {
        // Loads one alert per loan, using the cache where possible, and joins them in a
        // MediatorLiveData keyed by loan ID.
        if (loans == null) {
            return invalidParamsLiveData("getPaymentChangeAlerts");
        }

        final MediatorLiveData<Resource<Map<String, PaymentChangeAlert>>> result = new MediatorLiveData<>();

        final Map<String, LiveData<Resource<PaymentChangeAlert>>> resourceMap = new HashMap<>();

        // Waits until the map holds an entry per loan. If two loans share a loan ID, the second
        // replaces the first, the map stays smaller than the list, and no result is ever posted.
        Observer<Resource<PaymentChangeAlert>> observer = currentResource -> {
            // This causes us to process the result with every incoming Resource event
            if (resourceMap.size() != loans.size())
                return; // We haven't seen enough incoming Resources yet.

            if (result.getValue() != null && result.getValue().getStatus() == Resource.FAILURE)
                return;

            // We now have a value for every resource in the map
            Map<String, PaymentChangeAlert> paymentChangeAlerts = new HashMap<>();

            // extract values from incoming live data sources
            for (Map.Entry<String, LiveData<Resource<PaymentChangeAlert>>> entry : resourceMap.entrySet()) {
                String loanId = entry.getKey();
                LiveData<Resource<PaymentChangeAlert>> paymentChangeAlertLiveData = entry.getValue();

                // Any alert still without a value stops this pass; the next emission retries the
                // whole check.
                if (paymentChangeAlertLiveData.getValue() == null)
                    return;

                // Only SUCCESS alerts are copied, so a loan whose alert failed is simply absent
                // from the map rather than failing the whole result.
                if (paymentChangeAlertLiveData.getValue().getStatus() == Resource.SUCCESS) {
                    paymentChangeAlerts.put(loanId, paymentChangeAlertLiveData.getValue().getData());
                }
            }

            result.setValue(Resource.success(paymentChangeAlerts));
        };

        // Sources added while the mediator has no active observer are only observed once the
        // caller observes the result, so alerts set earlier from cache are delivered then.
        for (Loan loan : loans) {
            LiveData<Resource<PaymentChangeAlert>> liveResource = loadPaymentChangeAlert(loan.getPortfolioId(), loan.getLoanId());
            resourceMap.put(loan.getLoanId(), liveResource);
            result.addSource(liveResource, observer);
        }
        return result;
    }

    @Override
    public LiveData<Resource<Void>> reamortize(Loan loan) {
        final MutableLiveData<Resource<Void>> result = new MutableLiveData<>();

        // A null loan yields missingInfoError; otherwise a reamortization request with the flag
        // true is posted.
        if (loan == null) {
            result.setValue(Resource.error(missingInfoError()));
            return result;
        }

        submitReamortization(loan, result);

        return result;
    }

    @Override
    public LiveData<Resource<RepaymentEligibility>> getRepaymentEligibility(LoanInfo loanInfo) {
        final MutableLiveData<Resource<RepaymentEligibility>> result = new MutableLiveData<>();

        // Serves the cached eligibility when present; only refreshAfterRepayment empties this
        // cache.
        if (loanInfo == null) {
            // Incoming params are missing
            result.setValue(Resource.error(missingInfoError()));
            return result;
        }

        RepaymentEligibility paymentEligibility = repaymentEligibilityCache.get(loanInfo.getLoanId());

        if (paymentEligibility != null) {
            result.setValue(Resource.success(paymentEligibility));
        } else {
            loadRepaymentEligibility(loanInfo, result);
        }

        return result;
    }

    @Override
    public LiveData<Resource<Void>> requestLineOfCreditIncrease(Loan loan, LineOfCreditIncrease request) {
        final MutableLiveData<Resource<Void>> result = new MutableLiveData<>();

        // Both arguments must be non-null before the increase request is posted.
        if (loan == null || request == null) {
            // Incoming params are missing
            result.setValue(Resource.error(missingInfoError()));
            return result;
        }

        submitLineOfCreditIncrease(loan, request, result);

        return result;
    }

    @Override
    public LiveData<Resource<Void>> requestPayoffQuote(LoanInfo loanInfo, RequestPayoffQuote request) {
        final MutableLiveData<Resource<Void>> result = new MutableLiveData<>();

        // Only loanInfo is checked; the request body is passed on even if null.
        if (loanInfo == null) {
            // Incoming params are missing
            result.setValue(Resource.error(missingInfoError()));
        } else {
            submitPayoffQuote(loanInfo, request, result);
        }

        return result;
    }

    @Override
    public LiveData<Resource<List<LoanDetails>>> getLoanDetailsList(List<? extends ValidLoan> validLoanList) {
        // Only the list itself is checked for null; its elements go to LoanDetailsDataSource
        // unchecked.
        if (validLoanList == null) {
            return invalidParamsLiveData("getLoanDetails");
        }
        return loanDetailsRepository.getLoanDetailsList(validLoanList);
    }

    @Override
    public LiveData<Resource<Property>> getProperty(String propertyIdentifier) {
        // Returns the property with its loans from PropertyDataSource; a null ID yields
        // invalidParamsLiveData.
        if (propertyIdentifier == null) {
            return invalidParamsLiveData("getLoanById");
        }

        return this.loanRepository.getPropertyWithLoans(propertyIdentifier);
    }

    @Override
    public LiveData<Resource<Void>> deleteLoan(Loan loan) {
        final MutableLiveData<Resource<Void>> result = new MutableLiveData<>();

        // A null loan yields missingInfoError; otherwise a flex-pay initiation is posted through
        // submitFlexPay.
        if (loan == null) {
            result.setValue(Resource.error(missingInfoError()));
        } else {
            submitFlexPay(loan, result);
        }

        return result;
    }

    @Override
    public LiveData<Resource<Void>> submitLoanReview(LoanInfo loanInfo) {
        final MutableLiveData<Resource<Void>> result = new MutableLiveData<>();

        // Deletes the loan's auto-draft through submitDeleteAutoDraft; its hook clears the
        // auto-draft entry and the PropertyDataSource cache.
        if (loanInfo == null) {
            result.setValue(Resource.error(missingInfoError()));
        } else {
            submitDeleteAutoDraft(loanInfo, result);
        }

        return result;
    }

    @Override
    public LiveData<Resource<Void>> requestEStatementChange(String portfolioId, String loanId) {
        final MutableLiveData<Resource<Void>> result = new MutableLiveData<>();

        // No argument checks; transport failures become missingInfoError and other statuses are
        // built from the response.
        Call<Void> call = apiService.requestEStatementChange(portfolioId, loanId);
        call.enqueue(new Callback<Void>() {
            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                result.setValue(Resource.error(missingInfoError()));
            }

            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (response.isSuccessful()) {
                    result.setValue(Resource.success(response.body()));
                } else {
                    result.setValue(Resource.error(buildErrorInfo(response)));
                }
            }
        });

        return result;
    }

    @Override
    public LiveData<Resource<Void>> requestLossmitCase(String portfolioId, String loanId, OpenLossmitCaseRequest request) {
        final MutableLiveData<Resource<Void>> result = new MutableLiveData<>();

        // The request body is sent as given; no cache is touched afterwards.
        Call<Void> call = apiService.requestLossmitCase(portfolioId, loanId, request);
        call.enqueue(new Callback<Void>() {
            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                result.setValue(Resource.error(missingInfoError()));
            }

            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (response.isSuccessful()) {
                    result.setValue(Resource.success(response.body()));
                } else {
                    result.setValue(Resource.error(buildErrorInfo(response)));
                }
            }
        });

        return result;
    }

    @Override
    public LiveData<Resource<PaymentEligibility>> getPaymentEligibility(LoanInfo loanInfo) {
        final MutableLiveData<Resource<PaymentEligibility>> result = new MutableLiveData<>();

        if (loanInfo == null) {
            // Incoming params are missing
            result.setValue(Resource.error(missingInfoError()));
            return result;
        }

        // Serves the cached eligibility when present; payments and setLoanNickname empty this
        // cache.
        PaymentEligibility paymentEligibility = paymentEligibilityCache.get(loanInfo.getLoanId());

        if (paymentEligibility != null) {
            result.setValue(Resource.success(paymentEligibility));
        } else {
            loadPaymentEligibility(loanInfo, result);
        }

        return result;
    }

    @Override
    public LiveData<Property> getProperties() {
        // Returns PropertyDataSource's selected property LiveData directly.
        return loanRepository.getProperty();
    }

    @Override
    public LiveData<Resource<Void>> searchAndAddLoans() {
        // Delegates the loan search entirely to PropertyDataSource.
        return loanRepository.searchAndAddLoans();
    }

    @Override
    public LiveData<Resource<Void>> searchAndAddPurgeLoans(EncryptedLoanIdentifier encryptedLoanIdentifier) {
        final MutableLiveData<Resource<Void>> result = new MutableLiveData<>();
        // Sends the encrypted identifier as given, with no null check.
        Call<Void> call = apiService.searchAndAddPurgeLoans(encryptedLoanIdentifier);
        call.enqueue(new Callback<Void>() {
            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                result.setValue(Resource.error(missingInfoError()));
            }

            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                // A Void response never carries a body, so success depends only on the status
                if (response.isSuccessful()) {
                    result.setValue(Resource.success(response.body()));
                } else {
                    result.setValue(Resource.error(buildErrorInfo(response)));
                }
            }
        });
        return result;
    }

    @Override
    public LiveData<Resource<LoanContact>> getLoanContact(Loan loan) {
        final MutableLiveData<Resource<LoanContact>> result = new MutableLiveData<>();

        if (loan == null || loan.getLoanId() == null) {
            // Incoming params are missing
            result.setValue(Resource.error(missingInfoError()));
            return result;
        }

        // Requires a loan ID because it is the cache key; a stored contact is returned without a
        // request.
        LoanContact loanContact = loanContactCache.get(loan.getLoanId());

        if (loanContact != null) {
            result.setValue(Resource.success(loanContact));
        } else {
            loadLoanContact(loan, result);
        }

        return result;
    }

    @Override
    public LiveData<Resource<EStatementCode>> getEStatementCode(LoanInfo loanInfo) {

        final MutableLiveData<Resource<EStatementCode>> result = new MutableLiveData<>();

        // loanInfo is read without a null check, so it must be non-null. Success also requires a
        // body; a bad status or empty body becomes missingInfoError.
        Call<EStatementCode> call = apiService.getEStatement(loanInfo.getPortfolioId(), loanInfo.getLoanId());
        call.enqueue(new Callback<EStatementCode>() {
            @Override
            public void onFailure(Call<EStatementCode> call, Throwable t) {
                result.setValue(Resource.error(fromThrowable(t)));
            }

            @Override
            public void onResponse(Call<EStatementCode> call, Response<EStatementCode> response) {
                if (response.isSuccessful() && response.body() != null) {
                    result.setValue(Resource.success(response.body()));
                } else {
                    result.setValue(Resource.error(missingInfoError()));
                }
            }
        });

        return result;
    }

    @Override
    public LiveData<Resource<Void>> sendLoanNotice(Loan loan) {
        final MutableLiveData<Resource<Void>> result = new MutableLiveData<>();

        if (loan == null) {
            result.setValue(Resource.error(missingInfoError()));
            return result;
        }

        // Sends a late fee waiver request with the flag set to true.
        submitLateFeeWaiver(loan, result);

        return result;
    }

    @Override
    public LiveData<Resource<Void>> updateNotificationPreferences(List<UpdateNotificationPreferenceRequest> request) {
        final MutableLiveData<Resource<Void>> result = new MutableLiveData<>();

        // A null list yields missingInfoError; an empty list is still sent.
        if (request == null) {
            result.setValue(Resource.error(missingInfoError()));
            return result;
        }

        submitNotificationPreferences(request, result);

        return result;
    }

    @Override
    public LiveData<Resource<PropertyDetails>> getPropertyDetails(Loan loan, Property property) {
        final MutableLiveData<Resource<PropertyDetails>> result = new MutableLiveData<>();

        if (loan == null || property == null) {
            // Incoming params are missing
            result.setValue(Resource.error(missingInfoError()));
            return result;
        }

        // Looks up by loan ID plus property identifier; on a miss the load uses parcel and FIPS
        // code and its hook fills this key.
        String key = buildPropertyKey(loan.getLoanId(), property);

        PropertyDetails propertyDetails = propertyDetailsCache.get(key);

        if (propertyDetails != null) {
            result.setValue(Resource.success(propertyDetails));
        } else {
            loadPropertyDetails(loan, property, result);
        }

        return result;
    }

    @Override
    public LiveData<Resource<RepaymentFeeEligibilityByDate>> getRepaymentFeeEligibility(LoanInfo loanInfo, String date) {
        final MutableLiveData<Resource<RepaymentFeeEligibilityByDate>> result = new MutableLiveData<>();

        if (loanInfo == null) {
            // Incoming params are missing
            result.setValue(Resource.error(missingInfoError()));
            return result;
        }

        // Keys by loan ID plus date exactly as onRepaymentFeeEligibilityLoaded stores, so a repeat
        // call for the same date is answered from memory until a repayment clears the cache.
        String key = loanInfo.getLoanId() + date;

        RepaymentFeeEligibilityByDate repaymentFeeEligibilityByDate = repaymentFeeEligibilityCache.get(key);

        if (repaymentFeeEligibilityByDate != null) {
            result.setValue(Resource.success(repaymentFeeEligibilityByDate));
        } else {
            loadRepaymentFeeEligibility(loanInfo, date, result);
        }

        return result;
    }

    @Override
    public LiveData<Resource<Void>> verifyOneTimePin(String otpIdentifer, OneTimePinVerifyRequest body) {

        final MutableLiveData<Resource<Void>> result = new MutableLiveData<>();

        // A null body or a null or empty identifier logs a warning and returns an unset LiveData;
        // otherwise the hook clears the cached profile.
        if (body == null || otpIdentifer == null || otpIdentifer.isEmpty()) {
            AppLogger.logWarning("[NetworkPreAuthRepository] [verifyOneTimePin] request is null or requestUuid is null/empty - cannot continue");
            return result;
        }
        Call<Void> call = apiService.verifyOneTimePin(otpIdentifer, body);
        ResourceCallbackHelper.enqueueRequestAndSetValue(call, result, this::clearUserProfileOnPinVerify);

        return result;
    }

    @Override
    public LiveData<Resource<PaymentFeeEligibility>> getPaymentFeeEligibility(LoanInfo loanInfo, String date) {
        final MutableLiveData<Resource<PaymentFeeEligibility>> result = new MutableLiveData<>();

        if (loanInfo == null) {
            // Incoming params are missing
            result.setValue(Resource.error(missingInfoError()));
            return result;
        }

        // Loan "123" and date "d1" look up "123d1", the key onPaymentFeeEligibilityLoaded writes.
        String key = loanInfo.getLoanId() + date;

        PaymentFeeEligibility paymentFeeEligibility = paymentFeeEligibilityCache.get(key);

        if (paymentFeeEligibility != null) {
            result.setValue(Resource.success(paymentFeeEligibility));
        } else {
            loadPaymentFeeEligibility(loanInfo, date, result);
        }

        return result;
    }

    @Override
    public LiveData<Resource<Void>> updateStatementDeliveryPreference(String portfolioId, String loanId, StatementDeliveryPreference preference) {
        final MutableLiveData<Resource<Void>> result = new MutableLiveData<>();

        // Sends an EStatementCode carrying only the delivery preference; its other fields stay at
        // their defaults.
        EStatementCode eStatementCode = new EStatementCode();
        eStatementCode.setDeliveryPreference(preference);

        Call<Void> call = apiService.updateEStatement(portfolioId, loanId, eStatementCode);
        call.enqueue(new Callback<Void>() {
            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                result.setValue(Resource.error(missingInfoError()));
            }

            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (response.isSuccessful()) {
                    result.setValue(Resource.success(response.body()));
                } else {
                    result.setValue(Resource.error(buildErrorInfo(response)));
                }
            }
        });

        return result;
    }

    @Override
    public LiveData<Resource<List<HomeEquityPolicy>>> getHomeEquityPolicies(String portfolioId, String loanId) {
        final MutableLiveData<Resource<List<HomeEquityPolicy>>> result = new MutableLiveData<>();

        // Fetches home equity policies with no argument checks or caching.
        Call<List<HomeEquityPolicy>> call = apiService.getOptionalInsurancePoliciesHomeEquity(portfolioId, loanId);
        ResourceCallbackHelper.enqueueRequestAndSetValue(call, result);

        return result;
    }

    @Override
    public LiveData<Resource<Void>> updateFundingSource(String fundingSourceId, FundingSourceManual fundingSourceManual) {
        final MutableLiveData<Resource<Void>> result = new MutableLiveData<>();

        // Both the ID and the update body are required before anything is sent.
        if (fundingSourceId == null || fundingSourceManual == null) {
            // Incoming params are missing
            result.setValue(Resource.error(missingInfoError()));
            return result;
        }

        submitManualFundingSourceUpdate(fundingSourceId, fundingSourceManual, result);

        return result;
    }

    @Override
    public LiveData<Resource<List<SalesHistory>>> getSalesHistory(Loan loan, Property property) {
        final MutableLiveData<Resource<List<SalesHistory>>> result = new MutableLiveData<>();

        if (loan == null || property == null) {
            // Incoming params are missing
            result.setValue(Resource.error(missingInfoError()));
            return result;
        }

        // Uses the same key as property details, so both caches agree on which loan and property
        // an entry belongs to.
        String key = buildPropertyKey(loan.getLoanId(), property);

        List<SalesHistory> salesHistories = salesHistoryCache.get(key);

        if (salesHistories != null) {
            result.setValue(Resource.success(salesHistories));
        } else {
            // An extracted property is never loaded: on a cache miss the result is left unset and
            // observers receive nothing.
            if (!property.isExtractedProperty()) {
                loadSalesHistory(loan, property, result);
            }
        }

        return result;
    }
}
