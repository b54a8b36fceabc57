/*
 * Wires the library's network stack and hands out repositories built on it. initialize builds an
 * authentication session on a plain Retrofit client, then builds three more Retrofit clients that
 * take that session. It creates the service interfaces from those clients and creates one instance
 * of each cache plus the LocalStore. Eight getters build a new repository on every call around
 * these shared services and caches, so repositories share cache state, while getLocalStore and
 * getSessionRepository return the single stored objects. Every getter except getConfigRepository
 * uses fields that stay null until initialize has run.
 */
package com.valdatro.lsd.bklibrary;

import com.valdatro.lsd.bklibrary.analytics.LocalStore;
import com.valdatro.lsd.bklibrary.api.ApiMarker;
import com.valdatro.lsd.bklibrary.api.BorrowerService;
import com.valdatro.lsd.bklibrary.api.GeocoderService;
import com.valdatro.lsd.bklibrary.api.InstitutionConfigRepository;
import com.valdatro.lsd.bklibrary.api.LoanPaymentsApi;
import com.valdatro.lsd.bklibrary.api.RegistrationService;
import com.valdatro.lsd.bklibrary.api.ScheduledCallbackApi;
import com.valdatro.lsd.bklibrary.api.SessionService;
import com.valdatro.lsd.bklibrary.api.UserLoanContactApi;
import com.valdatro.lsd.bklibrary.datasource.network.AddressGeocoder;
import com.valdatro.lsd.bklibrary.datasource.network.AuthRepositoryImpl;
import com.valdatro.lsd.bklibrary.datasource.network.InstitutionConfigRepositoryImpl;
import com.valdatro.lsd.bklibrary.datasource.network.NetworkCodeListRepository;
import com.valdatro.lsd.bklibrary.datasource.network.NetworkLoanDataSource;
import com.valdatro.lsd.bklibrary.datasource.network.NetworkLoanPayRepository;
import com.valdatro.lsd.bklibrary.datasource.network.NetworkLoanRepository;
import com.valdatro.lsd.bklibrary.datasource.network.NetworkScheduledCallbackRepository;
import com.valdatro.lsd.bklibrary.datasource.network.PreAuthRepositoryImpl;
import com.valdatro.lsd.bklibrary.http.client.AuthApiClient;
import com.valdatro.lsd.bklibrary.http.client.PlainApiClient;
import com.valdatro.lsd.bklibrary.http.client.PublicApiClient;
import com.valdatro.lsd.bklibrary.http.client.TokenApiClient;
import com.valdatro.lsd.bklibrary.network.services.ApiHeaderService;
import com.valdatro.lsd.bklibrary.network.services.ApiRegistrationService;
import com.valdatro.lsd.bklibrary.network.services.ApiService;
import com.valdatro.lsd.bklibrary.network.services.GeneralApiService;
import com.valdatro.lsd.bklibrary.network.services.LoanPayService;
import com.valdatro.lsd.bklibrary.network.services.LoanService;
import com.valdatro.lsd.bklibrary.network.services.ScheduledCallbackService;
import com.valdatro.lsd.bklibrary.repository.cache.CacheRegistry;
import com.valdatro.lsd.bklibrary.repository.cache.LoanPaymentsCache;
import com.valdatro.lsd.bklibrary.repository.cache.PendingPaymentsCache;
import com.valdatro.lsd.bklibrary.repository.cache.ScheduledCallbackCache;

import retrofit2.Retrofit;

public class LibraryComponentImpl implements LibraryComponent
{
    private BkLibraryConfig config;
    private SessionService sessionRepository;
    private LocalStore store;
    /**
     * Four Retrofit clients, each built by a different client class; initialize decides which
     * services come from which client.
     */
    private Retrofit headerRetrofit;
    private Retrofit apiRetrofit;
    private Retrofit loanRetrofit;
    private Retrofit generalRetrofit;
    private ApiRegistrationService registrationService;
    private ApiService apiService;
    private LoanService loanService;
    private LoanPayService loanPayService;
    private GeneralApiService generalApiService;
    private ScheduledCallbackService callbackService;
    /**
     * Each initialize call makes one instance of each cache, and every repository built until the
     * next call shares it. paymentCache goes to both NetworkLoanDataSource and
     * NetworkLoanRepository, and loanPayCache goes to both NetworkLoanDataSource and
     * NetworkLoanPayRepository.
     */
    private ScheduledCallbackCache callbackCache;
    private PendingPaymentsCache paymentCache;
    private LoanPaymentsCache loanPayCache;
    private CacheRegistry generalCache;

    @Override
    public GeocoderService getConfigRepository()
    {
        // Uses none of the fields set in initialize, so this is the one getter that behaves the
        // same before initialization.
        return new AddressGeocoder();
    }

    @Override
    public InstitutionConfigRepository getAccountRepository()
    {
        return new InstitutionConfigRepositoryImpl(config, registrationService, apiService);
    }

    @Override
    public BorrowerService getPaymentRepository()
    {
        // Takes both paymentCache and loanPayCache, so it shares state with the repositories from
        // getLoanRepository and getLoanPayRepository.
        return new NetworkLoanDataSource(apiService, paymentCache, loanPayCache);
    }

    @Override
    public UserLoanContactApi getLoanRepository()
    {
        return new NetworkLoanRepository(loanService, paymentCache);
    }

    @Override
    public LocalStore getLocalStore()
    {
        // Returns the shared instance, which is null until initialize has run.
        return this.store;
    }

    @Override
    public void initialize(BkLibraryConfig config)
    {
        this.config = config;
        headerRetrofit = new PlainApiClient(config).getRetrofit();
        // The auth repository must exist before the clients below. AuthApiClient takes it
        // directly, and the token and public clients take it as the SessionService. Its own calls
        // go through the plain client.
        AuthRepositoryImpl authRepository = new AuthRepositoryImpl(config, headerRetrofit.create(ApiHeaderService.class));
        sessionRepository = authRepository;
        apiRetrofit = new AuthApiClient(config, authRepository).getRetrofit();
        generalRetrofit = new TokenApiClient(config, sessionRepository).getRetrofit();
        loanRetrofit = new PublicApiClient(config, sessionRepository).getRetrofit();
        // Registration calls go through the public client. ApiService and LoanService use the
        // authenticated client, and the other three services use the token client.
        registrationService = loanRetrofit.create(ApiRegistrationService.class);
        apiService = apiRetrofit.create(ApiService.class);
        loanService = apiRetrofit.create(LoanService.class);
        callbackService = generalRetrofit.create(ScheduledCallbackService.class);
        generalApiService = generalRetrofit.create(GeneralApiService.class);
        loanPayService = generalRetrofit.create(LoanPayService.class);
        // Calling initialize again replaces every cache and service. Repositories created earlier
        // keep the objects they were built with, while later getter calls use the new ones.
        callbackCache = new ScheduledCallbackCache();
        generalCache = new CacheRegistry();
        loanPayCache = new LoanPaymentsCache();
        paymentCache = new PendingPaymentsCache();
        store = new LocalStore();
    }

    @Override
    public RegistrationService getDeviceRepository()
    {
        return new PreAuthRepositoryImpl(registrationService);
    }

    @Override
    public ApiMarker getGeneralRepository()
    {
        return new NetworkCodeListRepository(generalApiService, generalCache);
    }

    @Override
    public LoanPaymentsApi getLoanPayRepository()
    {
        return new NetworkLoanPayRepository(loanPayService, loanPayCache);
    }

    @Override
    public ScheduledCallbackApi getCallbackRepository()
    {
        return new NetworkScheduledCallbackRepository(callbackService, callbackCache);
    }

    @Override
    public SessionService getSessionRepository()
    {
        // This is the same AuthRepositoryImpl that the token and public clients were built with,
        // so callers see the session those clients use.
        return this.sessionRepository;
    }
}
