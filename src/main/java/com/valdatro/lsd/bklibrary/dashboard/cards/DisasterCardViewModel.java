/*
 * Runs a disaster-assistance dashboard card: it decides whether the section is shown and fetches
 * the current case for a loan the user picks. The enabled flag and the section title come from
 * DisasterFeatureViewModel config. The store's property loans are filtered down to non-consumer
 * types, and sectionVisible combines the two once both have values. selectLoan wraps the loan in
 * an Event, a switchMap turns it into a repository request, and onCaseResource routes the result
 * to caseResponse, errorMessage or notFoundEvent and clears loading.
 */
package com.valdatro.lsd.bklibrary.dashboard.cards;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.valdatro.lsd.bklibrary.StringResources;
import com.valdatro.lsd.bklibrary.livedata.event.Event;
import com.valdatro.lsd.bklibrary.livedata.event.SingleLiveEvent;
import com.valdatro.lsd.bklibrary.main.LoanViewModel;
import com.valdatro.lsd.bklibrary.main.ResourceAccessor;
import com.valdatro.lsd.bklibrary.model.closed.disaster.CurrentCaseResponse;
import com.valdatro.lsd.bklibrary.model.closed.loan.Loan;
import com.valdatro.lsd.bklibrary.model.closed.loan.LoanCharacteristics;
import com.valdatro.lsd.bklibrary.model.open.config.Feature;
import com.valdatro.lsd.bklibrary.repository.open.Resource;

import java.util.ArrayList;
import java.util.List;

public class DisasterCardViewModel extends LoanViewModel {
    //    group: disaster
    final LiveData<Boolean> disasterEnabled;
    /**
     * Set true by selectLoan and back to false by every resource that reaches onCaseResource, even
     * a null one.
     */
    public final MediatorLiveData<Boolean> loading = new MediatorLiveData<>();
    //    group: section
    final MediatorLiveData<Boolean> sectionVisible = new MediatorLiveData<>();
    private final SingleLiveEvent<String> errorMessage = new SingleLiveEvent<>();
    private final SingleLiveEvent<Integer> notFoundEvent = new SingleLiveEvent<>();
    //    group: disaster
    public LiveData<List<Loan>> eligibleLoans;
    /**
     * Each selection is wrapped in a fresh Event, and fetchCurrentCase only makes a request when
     * getContentIfNotHandled returns the loan.
     */
    private MutableLiveData<Event<Loan>> selectedLoan = new MutableLiveData<>();
    MediatorLiveData<CurrentCaseResponse> caseResponse = new MediatorLiveData<>();
    private LiveData<Feature> disasterFeature;

    public DisasterCardViewModel() {
        //    group: disaster
        DisasterFeatureViewModel disasterConfigModel = new DisasterFeatureViewModel(getLoanIdStore().getLoanDetails());
        this.disasterEnabled = disasterConfigModel.isDisasterMspEnabled();
        this.disasterFeature = disasterConfigModel.getDisasterFeature();
        this.eligibleLoans = Transformations.map(getLoanIdStore().getPropertyLoans(), this::filterNonConsumerLoans);
        // The chain runs only while caseResponse is observed, since a MediatorLiveData subscribes
        // to its sources only when it is active.
        LiveData<Resource<CurrentCaseResponse>> fetchCaseLiveData = Transformations.switchMap(selectedLoan, this::fetchCurrentCase);
        caseResponse.addSource(fetchCaseLiveData, this::onCaseResource);

        //    group: section
        sectionVisible.addSource(disasterEnabled, this::onDisasterEnabledChanged);
        sectionVisible.addSource(eligibleLoans, this::onLoansChanged);
    }

    private LiveData fetchCurrentCase(Event<Loan> loanEvent) {
        // When getContentIfNotHandled gives null, an empty LiveData that never emits is returned,
        // so no request is made.
        if (loanEvent.getContentIfNotHandled() == null)
            return new MutableLiveData();
        Loan loan = loanEvent.peekContent();
        return configRepo.getCurrentCase(loan.getPortfolioId(), loan.getLoanId());
    }

    private void onCaseResource(Resource<CurrentCaseResponse> response) {
        // Cleared before the null check so that loading ends on any emission.
        loading.setValue(false);
        if (response == null) return;

        if (response.getStatus() == Resource.SUCCESS && response.getData() != null) {
            caseResponse.setValue(response.getData());
        } else if (response.getErrorInfo() != null && response.getErrorInfo().getCause() != null) {
            // The cause's code is matched as an HTTP status string; the error-info code matters
            // only for 404 and when no status exists.
            String httpStatus = response.getErrorInfo().getCause().getErrorCode();

            if (httpStatus != null) {
                switch (httpStatus) {
                    //Bad request error
                    case "400":
                        //Forbidden
                    case "403":
                        //Internal server error
                    case "500":
                        errorMessage.setValue(ResourceAccessor.getString(StringResources.bklib_disaster_error_message));
                        break;
                    case "404":
                        // A 404 raises notFoundEvent only when the error-info code is exactly
                        // "32004"; any other 404 reports nothing.
                        if ("32004".equals(response.getErrorInfo().getErrorCode()))
                            notFoundEvent.sendNull();
                        break;
                    //If we get other http error codes
                    default:
                        errorMessage.setValue(ResourceAccessor.getString(StringResources.bklib_disaster_error_message));
                }
            } else if (response.getErrorInfo().getErrorCode() != null) {
                // With no status but an error code, the generic message still shows; with neither,
                // nothing is reported.
                errorMessage.setValue(ResourceAccessor.getString(StringResources.bklib_disaster_error_message));
            }
        }
    }

//    group: section

    private void onDisasterEnabledChanged(Boolean disasterMspEnabled) {
        updateSectionVisibility();
    }

    private void onLoansChanged(List<Loan> loans) {
        updateSectionVisibility();
    }

    private void updateSectionVisibility() {
        // Publishes only once both inputs have values. Example: enabled with two eligible loans
        // gives true; enabled with none, or disabled, gives false.
        if (disasterEnabled != null && disasterEnabled.getValue() != null &&
                eligibleLoans != null && eligibleLoans.getValue() != null) {
            sectionVisible.setValue(disasterEnabled.getValue() && eligibleLoans.getValue().size() > 0);
        }
    }

//    group: disaster

    private Boolean isConsumerLoanType(String loanType) {

        // TextUtils.equals is null-safe, so a null type never matches a non-null constant.
        return TextUtils.equals(loanType, LoanCharacteristics.Type.CONSUMER_LOAN.getValue()) ||
                TextUtils.equals(loanType, LoanCharacteristics.Type.CONSUMER_LINE.getValue()) ||
                TextUtils.equals(loanType, LoanCharacteristics.Type.CONSUMER_PRECOMPUTED.getValue()) ? true : false;
    }

    /**
     * Keeps, in input order, the loans whose type is none of the three consumer types; a null or
     * empty input gives an empty list, never null.
     */
    private List filterNonConsumerLoans(List<Loan> loans) {
        List<Loan> consumerLoans = new ArrayList<>();
        if (loans != null && loans.size() > 0) {
            for (Loan l : loans) {
                if (!isConsumerLoanType(l.getLoanCharacteristics().getLoanCharacteristicType())) {
                    consumerLoans.add(l);
                }
            }
        }
        return consumerLoans;
    }

    public void selectLoan(Loan item) {
        selectedLoan.setValue(new Event<>(item));
        // Stays true until the case fetch for this selection delivers a resource.
        loading.setValue(true);
    }

    public LiveData<CurrentCaseResponse> getCaseResponse() {
        return caseResponse;
    }

    public SingleLiveEvent<String> getErrorMessage() {
        return this.errorMessage;
    }

    public LiveData<Boolean> getSectionVisible() {
        return sectionVisible;
    }

    public SingleLiveEvent<Integer> getNotFoundEvent() {
        return notFoundEvent;
    }

    public LiveData<String> getDisasterSectionTitle() {
        // Each call returns a new mapped LiveData, which stays null until the feature config
        // arrives.
        return Transformations.map(disasterFeature, feature -> {
            if(feature == null) return null;
            return feature.getContent("DISASTER_ASST_SEC_1", "SECTION");
        });
    }

}
