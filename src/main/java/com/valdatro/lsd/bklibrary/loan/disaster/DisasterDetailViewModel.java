/*
 * Backs the disaster assistance detail screen. It derives dropdown labels, a normalised contact
 * method and a contact number from the loan's disaster feature configuration. It also assembles a
 * SubmitViewModel that formState publishes once, at construction. Submission rests on
 * disasterCaseRequest, a switchMap over the store's loan info that files a "Disaster"
 * loss-mitigation case with the chosen action type as its hardship; requestActive maps that result
 * to success. canSubmit is fed by loan info, contact method and contact number. setActionType must
 * run before loan info reaches the chain, since createDisasterCase yields nothing without an
 * action type.
 */
package com.valdatro.lsd.bklibrary.loan.disaster;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.valdatro.lsd.bklibrary.dashboard.cards.DisasterFeatureViewModel;
import com.valdatro.lsd.bklibrary.main.LoanViewModel;
import com.valdatro.lsd.bklibrary.model.closed.disaster.Hardship;
import com.valdatro.lsd.bklibrary.model.closed.disaster.OpenLossmitCaseRequest;
import com.valdatro.lsd.bklibrary.model.open.config.Feature;
import com.valdatro.lsd.bklibrary.model.open.config.FeatureId;
import com.valdatro.lsd.bklibrary.model.open.config.ListItem;
import com.valdatro.lsd.bklibrary.model.open.loan.LoanInfo;
import com.valdatro.lsd.bklibrary.repository.open.Resource;
import com.valdatro.lsd.bklibrary.util.SubmitViewModel;

import java.util.ArrayList;
import java.util.List;

public class DisasterDetailViewModel extends LoanViewModel {

    /**
     * A MediatorLiveData so it can follow the configured action while normalizeContactMethod sets
     * its value.
     */
    private final MediatorLiveData<String> contactMethod;

    private final MutableLiveData<String> actionType;
    final MediatorLiveData<SubmitViewModel> formState;
    final MediatorLiveData<Boolean> canSubmit;
    public LiveData<Boolean> isEnabled;
    private final LiveData<String> contactNumber;
    final LiveData<List<String>> itemLabels;
    private final LiveData<List<ListItem>> rawItems;
    private final LiveData<LoanInfo> loanInfo;
    private LiveData<Resource<Void>> disasterCaseRequest;
    private LiveData<Feature> secondaryFeature;
    private LiveData<Feature> primaryFeature;

    public DisasterDetailViewModel() {
        super();
        this.canSubmit = new MediatorLiveData<>();
        this.contactMethod = new MediatorLiveData<>();
        this.actionType = new MutableLiveData<>();
        this.formState = new MediatorLiveData<>();

        final DisasterFeatureViewModel dashboardCards
                = new DisasterFeatureViewModel(getLoanIdStore().getLoanDetails());

        primaryFeature = dashboardCards.getDisasterFeature();
        secondaryFeature = dashboardCards.getDisasterRbtnFeature();


        isEnabled = dashboardCards.isDisasterRbtnEnabled();

        rawItems = dashboardCards.getDaAreaCodeList();

        // Index 0 holds the extra "--" label, and index n corresponds to rawItems entry n-1.
        itemLabels = Transformations.map(rawItems,
                list -> {
                    List<String> itemLabels = new ArrayList<>();
                    itemLabels.add("--");
                    for (ListItem item : list) {
                        itemLabels.add(item.getValue());
                    }

                    return itemLabels;
                }
        );

        // Every configured action value goes through normalizeContactMethod first, so observers
        // never see the raw value.
        contactMethod.addSource(dashboardCards.getDisasterRbtnAction(),
                this::normalizeContactMethod);

        contactNumber = dashboardCards.getDisasterRbtnLabel();

        loanInfo = this.getLoanIdStore().getLoanInfo();

        // All three sources share one recompute, so whichever of them emits last decides when
        // canSubmit turns true.
        canSubmit.addSource(loanInfo, this::onLoanInfoChanged);
        canSubmit.addSource(contactMethod, this::onContactMethodChanged);
        canSubmit.addSource(contactNumber, this::onContactNumberChanged);

        // The shared chain does not call createDisasterCase until something observes it. After
        // that, it runs it again whenever the session's loan info emits.
        disasterCaseRequest = observeDisasterCase();
        // Reuses the disasterCaseRequest field rather than calling observeDisasterCase again. Each
        // switchMap adds its own loan-info source, so a second chain would file a second case per
        // emission.
        LiveData<Boolean> requestActive = observeCaseSuccess();


        final SubmitViewModel submit = new SubmitViewModel(
                this.contactMethod,
                this.contactNumber,
                getContactNumbers(),
                "contactNumberBusinessDays1",
                "phoneNumber1",
                disasterCaseRequest,
                dashboardCards.modalContent(FeatureId.DISASTRBTN),
                requestActive);

        // Set once; later changes reach the form through the LiveData passed into SubmitViewModel,
        // not through a new form state.
        this.formState.setValue(
                submit
        );
    }

    private void onContactMethodChanged(final String method) {
        updateCanSubmit();
    }

    private void onContactNumberChanged(final String method) {
        updateCanSubmit();
    }

    private LiveData<Resource<Void>> createDisasterCase(final LoanInfo loanInfo) {
        // An empty MutableLiveData never emits, so a missing loan or an unset action type produces
        // no result at all, not a failure.
        if (loanInfo == null) {
            return new MutableLiveData<>();
        }

        String actionType = this.getActionType().getValue();
        // An empty string is treated the same as an unset action type.
        if (actionType == null || actionType.isEmpty()) {
            return new MutableLiveData<>();
        }

        OpenLossmitCaseRequest caseReq = new OpenLossmitCaseRequest();
        caseReq.setAssistanceRequestType("Disaster");
        caseReq.setHardship(new Hardship(actionType));

        return configRepo
                .requestLossMitigationCase(
                        loanInfo.getPortfolioId(),
                        loanInfo.getLoanId(),
                        caseReq
                );
    }

    private LiveData<Resource<Void>> observeDisasterCase() {

        return Transformations.switchMap(
                this.getLoanIdStore().getLoanInfo(),
                (loan) -> createDisasterCase(loan)
        );
    }

    private LiveData<Boolean> observeCaseSuccess() {
        // A null resource or any non-SUCCESS status maps to false, so in-progress and error states
        // both read as false.
        return Transformations.map(disasterCaseRequest, (r) -> {
            if (r != null
                    && r.getStatus() == Resource.SUCCESS) {
                return true;
            } else {
                return false;
            }
        });
    }

    /**
     * Only ever sets true, and emits nothing while loan info or contact method is still null.
     */
    private void updateCanSubmit() {
        if (this.loanInfo.getValue() != null
                && this.contactMethod.getValue() != null
                && this.contactNumber != null) {
            this.canSubmit.setValue(true);
        }
    }

    /**
     * Example: "task", "call" and "fulfillment" pass unchanged, "email" becomes "call", and null
     * is ignored, leaving the previous value.
     */
    private void normalizeContactMethod(final String rawContactMethod) {
        if (rawContactMethod != null) {

            if (rawContactMethod.equals("task")
                    || rawContactMethod.equals("call")
                    || rawContactMethod.equals("fulfillment")
                ) {
                this.contactMethod.setValue(rawContactMethod);
            } else {
                this.contactMethod.setValue("call");
            }
        }
    }

    private void onLoanInfoChanged(final LoanInfo loanInfo) {
        updateCanSubmit();
    }

    /**
     * Read by createDisasterCase when loan info emits, so setting it alone does not trigger a
     * request.
     */
    public void setActionType(final String actionType) {
        this.actionType.setValue(actionType);
    }

    public LiveData<Feature> getSecondaryFeature() {
        return secondaryFeature;
    }

    public LiveData<Feature> getPrimaryFeature() {
        return primaryFeature;
    }

    public LiveData<String> getContactMethod() {
        return contactMethod;
    }

    public LiveData<String> getActionType() {
        return actionType;
    }
}
