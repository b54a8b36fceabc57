/*
 * Backs the disaster extension screen. The constructor maps the disaster and extension feature
 * configuration into modal and success titles and sections. It also normalises the configured
 * extension action into contactMethod and wires submitEnabled to contact method and number.
 * startExtension fetches the loan's current case through a switchMap over the store's loan info;
 * it sets extensionLoading and either publishes the case on currentCaseEvent or fires
 * errorMessage. canExtend combines the case's extension status with the configured eligibility
 * flag. prepareForm separately builds a SubmitViewModel whose request files an "Extension"
 * loss-mitigation case, so the two flows share loan info but no request chain.
 */
package com.valdatro.lsd.bklibrary.loan.disaster;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.valdatro.lsd.bklibrary.dashboard.cards.DisasterFeatureViewModel;
import com.valdatro.lsd.bklibrary.livedata.event.SingleLiveEvent;
import com.valdatro.lsd.bklibrary.main.LoanViewModel;
import com.valdatro.lsd.bklibrary.model.closed.disaster.CurrentCaseResponse;
import com.valdatro.lsd.bklibrary.model.closed.disaster.OpenLossmitCaseRequest;
import com.valdatro.lsd.bklibrary.model.open.config.Feature;
import com.valdatro.lsd.bklibrary.model.open.config.FeatureId;
import com.valdatro.lsd.bklibrary.model.open.loan.LoanInfo;
import com.valdatro.lsd.bklibrary.repository.open.Resource;
import com.valdatro.lsd.bklibrary.util.SubmitViewModel;

public class DisasterExtensionViewModel extends LoanViewModel {


    /**
     * Null until startExtension runs; each call replaces it with a new chain.
     */
    LiveData<CurrentCaseResponse> currentCase;
    private final SingleLiveEvent<Boolean> extensionLoading;
    private final SingleLiveEvent<String> errorMessage;

    /**
     * Receives each successfully loaded case, alongside the value that currentCase maps to.
     */
    final SingleLiveEvent<CurrentCaseResponse> currentCaseEvent;
    final MediatorLiveData<Boolean> canExtend;

    final MediatorLiveData<SubmitViewModel> formState;
    final MediatorLiveData<Boolean> submitEnabled;

    private final MediatorLiveData<String> contactMethod;
    private final LiveData<String> contactNumber;
    private LiveData<Boolean> extensionEligible;

    private LiveData<String> disasterModalSection;

    private LiveData<String> disasterModalTitle;
    private LiveData<String> extensionModalTitle;
    private LiveData<String> extensionModalSection;


    private LiveData<String> extensionSuccessTitle;
    private LiveData<String> extensionSuccessSection;

    final LiveData<Feature> disasterFeature;
    /**
     * Kept as a field because prepareForm reads modalContent from it after construction.
     */
    DisasterFeatureViewModel dashboardCards;

    public DisasterExtensionViewModel() {
        super();
        this.extensionLoading = new SingleLiveEvent<>();
        this.errorMessage = new SingleLiveEvent<>();
        this.currentCaseEvent = new SingleLiveEvent<>();
        this.canExtend = new MediatorLiveData<>();
        this.contactMethod = new MediatorLiveData<>();
        this.formState = new MediatorLiveData<>();
        this.submitEnabled = new MediatorLiveData<>();


        this.dashboardCards
                = new DisasterFeatureViewModel(getLoanIdStore().getLoanDetails());

        // FeatureMapper returns each Feature unchanged, so disasterFeature mirrors the configured
        // disaster feature.
        this.disasterFeature = Transformations.map(this.dashboardCards.getDisasterFeature(), FeatureMapper.INSTANCE);

        // The raw configured action passes through normalizeContactMethod, which keeps only "task"
        // and "fulfillment".
        this.contactMethod.addSource(this.dashboardCards.getDaExtnAction(),
                this::normalizeContactMethod);

        this.contactNumber = this.dashboardCards.getDisasterRbtnLabel();

        this.submitEnabled.addSource(contactMethod, this::onContactMethodUpdated);
        this.submitEnabled.addSource(contactNumber, this::onContactNumberUpdated);

        // The content key is the button's feature id plus "_MODAL"; a null feature yields an empty
        // string instead of null.
        this.disasterModalTitle = Transformations.map(this.dashboardCards.getDisasterMspButton(), input ->
                input == null ? "" : input.getContent(FeatureId.DISASMPBTN + "_MODAL", "TITLE")
        );

        this.extensionEligible =  this.dashboardCards.isDaExtnEnabled();

        this.disasterModalSection = Transformations.map(this.dashboardCards.getDisasterMspButton(), input ->
                input == null ? "" : input.getContent(FeatureId.DISASMPBTN + "_MODAL", "SECTION")
        );

        this.extensionModalTitle = Transformations.map(this.dashboardCards.getDaExtnFeature(), input ->
                input == null ? "" : input.getContent(FeatureId.DAEXTNBTN + "_MODAL", "TITLE")
        );

        this.extensionModalSection = Transformations.map(this.dashboardCards.getDaExtnFeature(), input ->
                input == null ? "" : input.getContent(FeatureId.DAEXTNBTN + "_MODAL", "SECTION")
        );

        // The success texts use the "_EXT_SUCCES" suffix with the same "TITLE" and "SECTION" parts
        // as the modal texts.
        this.extensionSuccessTitle = Transformations.map(this.dashboardCards.getDaExtnFeature(), input ->
                input == null ? "" : input.getContent(FeatureId.DAEXTNBTN + "_EXT_SUCCES", "TITLE")
        );

        this.extensionSuccessSection = Transformations.map(this.dashboardCards.getDaExtnFeature(), input ->
                input == null ? "" : input.getContent(FeatureId.DAEXTNBTN + "_EXT_SUCCES", "SECTION")
        );
    }

    private LiveData<Resource<CurrentCaseResponse>> fetchCurrentCase(final LoanInfo loan) {
        // Dereferences loan directly, so this relies on the store emitting non-null loan info into
        // the chain.
        return configRepo.getCurrentCase(loan.getPortfolioId(),
                loan.getLoanId());
    }

    private CurrentCaseResponse handleCurrentCase(
            final Resource<CurrentCaseResponse> r) {
        // Cleared on every emission, including a null one, so loading ends whatever the outcome.
        extensionLoading.setValue(false);
        // A null resource returns null without firing errorMessage.
        if (r == null){
            return null;
        }
        if (r != null && r.getStatus() == Resource.SUCCESS) {
                if (r.getData() != null) {
                    this.currentCaseEvent.setValue(r.getData());
                    return r.getData();
                }
            }

        // Reached on a non-SUCCESS status or on SUCCESS with no data; both fire the error event
        // and map to null.
        errorMessage.sendNull();
        return null;
        }

    private void onCurrentCaseChanged(final CurrentCaseResponse caseResponse) {
        this.updateCanExtend();
    }

    private void onEligibilityChanged(final Boolean eligibile) {
        this.updateCanExtend();
    }

    private void normalizeContactMethod(final String rawContactMethod) {
        if (rawContactMethod != null) {
            if (rawContactMethod.equals("task")
                    || rawContactMethod.equals("fulfillment")
            ) {
                this.contactMethod.setValue(rawContactMethod);
            } else {
                // Example: "call" is not accepted here and becomes "task", while
                // DisasterDetailViewModel's normaliser keeps "call".
                this.contactMethod.setValue("task");
            }
        }
    }

    private void onContactMethodUpdated(final String contactMethod) {
        this.updateSubmitEnabled();
    }

    private void onContactNumberUpdated(final String contactMethod) {
        this.updateSubmitEnabled();
    }

    private LiveData<Resource<Void>> requestExtension(final LoanInfo loanInfo) {
        // An empty MutableLiveData keeps the switchMap silent until a loan arrives.
        if (loanInfo == null) {
            return new MutableLiveData<>();
        }

        OpenLossmitCaseRequest caseReq = new OpenLossmitCaseRequest();
        caseReq.setAssistanceRequestType("Extension");

        return configRepo
                .requestLossMitigationCase(
                        loanInfo.getPortfolioId(),
                        loanInfo.getLoanId(),
                        caseReq
                );

    }

    private LiveData<Resource<Void>> observeExtensionRequest() {

        return Transformations.switchMap(
                this.getLoanIdStore().getLoanInfo(),
                (loan) -> requestExtension(loan)
        );
    }

    private LiveData<Boolean> observeExtensionSuccess() {
        // Calls observeExtensionRequest afresh, so anyone observing this gets their own request
        // chain, separate from prepareForm's.
        return Transformations.map(observeExtensionRequest(), (r) -> {
            if (r != null
                    && r.getStatus() == Resource.SUCCESS) {
                return true;
            } else {
                return false;
            }
        });
    }

    private void updateSubmitEnabled() {
        // Turns true once a contact method exists; it never sets false.
        if (this.contactMethod.getValue() != null
                && this.contactNumber != null) {
            this.submitEnabled.setValue(true);
        }
    }

    private void updateCanExtend() {


        // Skipped until startExtension has assigned currentCase and the case has loaded.
        if (this.currentCase != null && this.currentCase.getValue() != null) {
            // True only when the case reports "Eligible" and the configured flag is exactly TRUE.
            // Example: status "Eligible" with a null flag gives false.
            canExtend.setValue("Eligible".equals(this.currentCase.getValue().getExtensionStatus()) && Boolean.TRUE.equals(this.extensionEligible.getValue()));
        }
    }

    void startExtension() {

        this.extensionLoading.setValue(true);
        // Detaching the previous chain before replacing it stops an old currentCase from still
        // feeding canExtend; on the first call currentCase is still null here.
        canExtend.removeSource(this.currentCase);
        currentCase
                =
                Transformations.map(
                Transformations.switchMap(
                        this.getLoanIdStore().getLoanInfo(), (loan) -> this.fetchCurrentCase(loan)
                ),
                (c) -> handleCurrentCase(c)
        );


        // MediatorLiveData rejects re-adding a source with a different observer, and each
        // this::onEligibilityChanged may be a new instance, so the old registration is dropped
        // first.
        canExtend.removeSource(this.extensionEligible);
        canExtend.addSource(this.currentCase,this::onCurrentCaseChanged);
        canExtend.addSource(extensionEligible,this::onEligibilityChanged);

    }

    public LiveData<String> getDisasterModalSection() {
        return disasterModalSection;
    }

    public LiveData<String> getDisasterModalTitle() {
        return disasterModalTitle;
    }

    void prepareForm() {
        // Each call builds a fresh request chain and replaces formState.
        LiveData<Resource<Void>> requestOnTask
                = observeExtensionRequest();
        // Success is mapped from requestOnTask itself, so the request and its flag track the same
        // responses; observeExtensionSuccess would start a separate chain.
        LiveData<Boolean> successOnTask =
                Transformations.map(requestOnTask, (r) -> r != null && r.getStatus() == Resource.SUCCESS);

        final SubmitViewModel viewModel
                = new SubmitViewModel(
                this.contactMethod,
                this.contactNumber,
                getContactNumbers(),
                "contactNumberBusinessDays1",
                "phoneNumber1",
                requestOnTask,
                this.dashboardCards.modalContent(FeatureId.DAEXTNBTN),
                successOnTask);

        this.formState.setValue(
                viewModel
        );
    }

    public LiveData<String> getContactMethod() {
        return contactMethod;
    }

    public LiveData<String> getContactNumber() {
        return contactNumber;
    }

    SingleLiveEvent<String> getErrorMessage() {
        return errorMessage;
    }

    public LiveData<String> getExtensionModalSection() {
        return extensionModalSection;
    }

    public LiveData<String> getExtensionSuccessSection() {
        return extensionSuccessSection;
    }

    public LiveData<String> getExtensionSuccessTitle() {
        return extensionSuccessTitle;
    }

    public LiveData<String> getExtensionModalTitle() {
        return extensionModalTitle;
    }

    public SingleLiveEvent<Boolean> getExtensionLoading() {
        return extensionLoading;
    }
}
