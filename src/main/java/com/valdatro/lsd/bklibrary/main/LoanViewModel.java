/*
 * Gives screens the library repositories obtained from BkLibrary, a map of contact numbers and one
 * shared error channel. The constructor creates a SingleLiveEvent for errors and passes it to both
 * LoanDataImpl and AccountFundingImpl, so they share the channel that getErrorSignal exposes.
 * wrappedErrors wraps the values of that channel in Event objects. A calculator is acquired from
 * CalculatorUtils at construction and released in onCleared, so each instance holds one
 * acquisition for its whole lifetime. Contact numbers come in two forms: live values from
 * FeatureViewModel and a local map filled by setContactInfo.
 */
package com.valdatro.lsd.bklibrary.main;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.valdatro.lsd.bklibrary.BkLibrary;
import com.valdatro.lsd.bklibrary.analytics.LocalStore;
import com.valdatro.lsd.bklibrary.api.LoanPaymentsApi;
import com.valdatro.lsd.bklibrary.api.ScheduledCallbackApi;
import com.valdatro.lsd.bklibrary.api.UserLoanContactApi;
import com.valdatro.lsd.bklibrary.cache.LoanRepository;
import com.valdatro.lsd.bklibrary.LibraryInstance;
import com.valdatro.lsd.bklibrary.livedata.event.Event;
import com.valdatro.lsd.bklibrary.livedata.event.SingleLiveEvent;
import com.valdatro.lsd.bklibrary.repository.open.ApiErrorInfo;
import com.valdatro.lsd.bklibrary.settings.FeatureViewModel;
import com.valdatro.lsd.bklibrary.util.CalculatorUtils;
import com.valdatro.lsd.bklibrary.viewmodel.AccountFunding;
import com.valdatro.lsd.bklibrary.viewmodel.AccountFundingImpl;
import com.valdatro.lsd.bklibrary.viewmodel.LoanData;
import com.valdatro.lsd.bklibrary.viewmodel.LoanDataImpl;

import java.util.HashMap;
import java.util.Map;

/**
 * ViewModel holding the library's repositories, contact info and error signal
 *
 */

public class LoanViewModel extends ViewModel {
    protected final LoanRepository configRepo;
    protected final LoanPaymentsApi storage;
    protected final UserLoanContactApi accountRepo;
    protected final ScheduledCallbackApi appRepo;
    protected final LocalStore session;
    private final MutableLiveData<ApiErrorInfo> errorSignal;
    private final FeatureViewModel featureViewModel;
    /**
     * A local copy filled only by setContactInfo. The two key lookups below return null until the
     * map holds those keys.
     */
    private final HashMap<String, String> contactInfo;
    private final AccountFunding loanSubmitter;
    private final LoanData loanIdStore;
    private final LiveData<Boolean> calculatorReady;
    private final LiveData<Map<String, String>> contactNumbers;
    private final LiveData<String> contactPhoneNumber;
    private final LiveData<Event<ApiErrorInfo>> wrappedErrors;

    public LoanViewModel() {
        this.configRepo = BkLibrary.getLoanRepository();
        this.accountRepo = BkLibrary.getUserLoanContactApi();
        this.appRepo = BkLibrary.getScheduledCallbackApi();
        BkLibrary.checkInitialized();
        this.storage = BkLibrary.getLoanPaymentsApi();

        this.contactInfo = new HashMap<>();

        this.featureViewModel = new FeatureViewModel();
        this.errorSignal = new SingleLiveEvent<>();
        this.loanIdStore = new LoanDataImpl(errorSignal);
        this.loanSubmitter = new AccountFundingImpl(errorSignal);

        // Paired with release() in onCleared, which keeps acquire and release balanced for each
        // view model.
        this.calculatorReady = CalculatorUtils.getInstance().acquire();
        this.contactNumbers = featureViewModel.getContactNumbers();

        this.contactPhoneNumber = featureViewModel.getContactPhoneNumber();
        this.session = LibraryInstance.INSTANCE.getComponent().getLocalStore();

        // Transformations.map runs only while wrappedErrors is observed. A null error maps to
        // null, and any other error to a new Event around it.
        this.wrappedErrors = Transformations.map(errorSignal, input -> {
            if (input == null) return null;
            return new Event<ApiErrorInfo>(input);
        });

    }

    @Override
    protected void onCleared() {
        // Releasing here, before super.onCleared, balances the acquire made in the constructor.
        CalculatorUtils.getInstance().release();
        super.onCleared();
    }

    public AccountFunding getLoanSubmitter() {
        return loanSubmitter;
    }

    protected LiveData<Boolean> getCalculatorReady() {
        return calculatorReady;
    }

    public String getBusinessDaysContactNumber() {
        return contactInfo.get("contactNumberBusinessDays1"); // TODO : Magic Value
    }

    public LiveData<Map<String , String>> getContactNumbers() {
        return contactNumbers;
    }
    public String getPhoneNumber() {
        return contactInfo.get("phoneNumber1"); // TODO : Magic Value
    }

    public LiveData<String> getContactPhoneNumber() {
        return contactPhoneNumber;
    }

    public LiveData<Event<ApiErrorInfo>> getWrappedErrors() {
        return wrappedErrors;
    }

    /**
     * @return the signal on which errors are posted
     */
    public MutableLiveData<ApiErrorInfo> getErrorSignal() {
        return errorSignal;
    }

    public LoanData getLoanIdStore() {
        return loanIdStore;
    }

    /** The name most callers use for {@link #getLoanIdStore()}. */
    public LoanData getLoanData() {
        return loanIdStore;
    }

    /**
     * Delegates to the shared LoanData, so the value reflects ids stored through setLoanId.
     */
    public LiveData<String> getLoanId() {
        return loanIdStore.getLoanId();
    }

    public void setContactInfo(Map<String, String> info) {
        // Replaces the map rather than merging into it: existing entries are cleared first, and a
        // null map leaves it empty.
        contactInfo.clear();

        if (info != null)
            contactInfo.putAll(info);
    }

    public void setLoanId(String id) {
        // A null id is ignored and leaves the stored loan id unchanged.
        if (id != null)
            this.loanIdStore.setLoanId(id);
    }
}
