/*
 * Holds the library's process-wide state in static fields: the application context, the active
 * config, and lazily built repositories and APIs. onInitialized clears every cached instance, so
 * the next getter call builds it again for the new config. The getters and onInitialized are
 * static synchronized and so share the class monitor, which keeps a reset from interleaving with a
 * build. The instance methods are thin shortcuts over the LoanRepository and the LibraryInstance
 * component, and the alias getters return the same cached objects.
 */
package com.valdatro.lsd.bklibrary;

import android.content.Context;
import android.location.Address;

import androidx.lifecycle.LiveData;

import com.valdatro.lsd.bklibrary.api.LoanPaymentsApi;
import com.valdatro.lsd.bklibrary.api.ScheduledCallbackApi;
import com.valdatro.lsd.bklibrary.api.UserLoanContactApi;
import com.valdatro.lsd.bklibrary.cache.LoanRepository;
import com.valdatro.lsd.bklibrary.model.closed.loan.Loan;
import com.valdatro.lsd.bklibrary.model.open.config.InstitutionConfig;
import com.valdatro.lsd.bklibrary.model.open.login.UserLogin;
import com.valdatro.lsd.bklibrary.repository.open.PublicRepository;
import com.valdatro.lsd.bklibrary.repository.open.Resource;
import com.valdatro.lsd.bklibrary.util.SignalRelay;

import java.util.List;

/**
 * Static entry to the library: the application context it works in and, through
 * {@link LibraryInstance}, the component that {@link LibraryInstance#init(BkLibraryConfig)} builds.
 * The repositories are made once per init and shared by every screen, so their caches are too.
 */
public final class BkLibrary {

    /**
     * The only instance; getInstance returns it for the instance shortcuts below.
     */
    private static final BkLibrary INSTANCE = new BkLibrary();
    /**
     * One relay for the whole process, untouched by onInitialized, so subscribers stay attached
     * when the config changes.
     */
    private static final SignalRelay eventBus = new SignalRelay();

    /**
     * Not cleared by onInitialized; the getters return null before setContext and otherwise the
     * last context set.
     */
    private static Context context;
    private static BkLibraryConfig config;
    private static LoanRepository loanRepository;
    private static PublicRepository publicRepository;
    private static UserLoanContactApi userLoanContactApi;
    private static ScheduledCallbackApi scheduledCallbackApi;
    private static LoanPaymentsApi loanPaymentsApi;

    private BkLibrary() {
    }

    /** Set by the host application before the library is used. */
    public static void setContext(Context applicationContext) {
        context = applicationContext;
    }

    public static Context getContext() {
        return context;
    }

    public static Context getAppContext() {
        return context;
    }

    public static Context getApplicationContext() {
        return context;
    }

    /** Called by {@link LibraryInstance#init}: drops the repositories built for an earlier config. */
    static synchronized void onInitialized(BkLibraryConfig newConfig) {
        config = newConfig;
        // Nulling the fields makes each getter rebuild on first use; callers holding objects from
        // before keep those objects.
        loanRepository = null;
        publicRepository = null;
        userLoanContactApi = null;
        scheduledCallbackApi = null;
        loanPaymentsApi = null;
    }

    public static void checkInitialized() {
        // Only config is checked, so this passes even when setContext was never called.
        if (config == null) {
            throw new IllegalStateException("BkLibrary used before LibraryInstance.init");
        }
    }

    public static boolean isSecureWindowEnabled() {
        // A null config gives false, so screenshots are not prevented before init.
        return config != null && config.isPreventScreenshots();
    }

    /** Session events: an EmptyHolder posted here ends the session in every BaseActivity. */
    public static SignalRelay getEventBus() {
        return eventBus;
    }

    private static LibraryComponent component() {
        return LibraryInstance.INSTANCE.getComponent();
    }

    /**
     * The first call after each onInitialized builds a new one, and later calls return it.
     */
    public static synchronized LoanRepository getLoanRepository() {
        if (loanRepository == null) {
            loanRepository = new LoanRepository();
        }
        return loanRepository;
    }

    public static LoanRepository getRepository() {
        return getLoanRepository();
    }

    public static LoanRepository getPrivateRepository() {
        return getLoanRepository();
    }

    public static synchronized PublicRepository getPublicRepository() {
        if (publicRepository == null) {
            // Builds the LoanRepository first if needed. The nested call is allowed because Java
            // monitors are reentrant and both methods lock the same class.
            publicRepository = new PublicRepository(getLoanRepository());
        }
        return publicRepository;
    }

    /** Institution config before sign-in (getInstitutionConfigs). */
    public static PublicRepository getConfigRepository() {
        return getPublicRepository();
    }

    /** Sign-out and the signed-in user's config (logout, getPortalInstitutionConfigs). */
    public static PublicRepository getSessionRepository() {
        return getPublicRepository();
    }

    public static synchronized UserLoanContactApi getUserLoanContactApi() {
        if (userLoanContactApi == null) {
            // Cached in its own field, apart from the loanRepository field above, which is built
            // with new rather than taken from the component.
            userLoanContactApi = component().getLoanRepository();
        }
        return userLoanContactApi;
    }

    public static synchronized ScheduledCallbackApi getScheduledCallbackApi() {
        if (scheduledCallbackApi == null) {
            scheduledCallbackApi = component().getCallbackRepository();
        }
        return scheduledCallbackApi;
    }

    public static synchronized LoanPaymentsApi getLoanPaymentsApi() {
        if (loanPaymentsApi == null) {
            loanPaymentsApi = component().getLoanPayRepository();
        }
        return loanPaymentsApi;
    }

    public static BkLibrary getInstance() {
        return INSTANCE;
    }

    /**
     * The shortcuts call the cached LoanRepository, so they build it on first use and follow
     * onInitialized resets.
     */
    public LiveData<Resource<Void>> login(UserLogin userLogin) {
        return getLoanRepository().logIn(userLogin);
    }

    public LiveData<Resource<List<Loan>>> getLoans() {
        return getLoanRepository().getLoans();
    }

    /** The institution config, which carries the calculator script. */
    public LiveData<Resource<InstitutionConfig>> getConfig() {
        return getLoanRepository().getInstitutionConfig();
    }

    /**
     * Goes to the component on every call without caching, as the two key getters below also do.
     */
    public LiveData<Address> geocodeAddress(Context context, String address, String postalCode) {
        return component().getConfigRepository().geocodeAddress(context, address, postalCode);
    }

    /** The key of the app (pre sign-in) token; encrypts what is sent before sign-in. */
    public String getPrimaryEncryptionKey() {
        return component().getSessionRepository().getAppEncryptionKey();
    }

    /** The key of the signed-in user's token. */
    public String getSecondaryEncryptionKey() {
        return component().getSessionRepository().getUserEncryptionKey();
    }
}
