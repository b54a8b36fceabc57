/*
 * Builds the state and submit action for the line-of-credit request page. Text and contact fields
 * come from a HomeEquityViewModel over the loan details. Loan, property details, loan
 * opportunities and the contact field map feed the request mediator, which publishes a
 * LineOfCreditRequest only once all four are present and they differ from the current one. A
 * switchMap turns each request into a call to configRepo.initiateLineOfCredit, and that result
 * goes into the SubmitViewModel, which action publishes once. submitEnabled tracks whether both
 * the contact number and the field map have arrived.
 */
package com.valdatro.lsd.bklibrary.homevalue.homeequity.lineofcredit;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.valdatro.lsd.bklibrary.homevalue.homeequity.HomeEquityViewModel;
import com.valdatro.lsd.bklibrary.main.LoanViewModel;
import com.valdatro.lsd.bklibrary.model.closed.loan.InitiateLineOfCredit;
import com.valdatro.lsd.bklibrary.model.closed.loan.Loan;
import com.valdatro.lsd.bklibrary.model.closed.loan.LoanOpportunities;
import com.valdatro.lsd.bklibrary.model.closed.property.Avm;
import com.valdatro.lsd.bklibrary.model.closed.property.PropertyDetails;
import com.valdatro.lsd.bklibrary.util.SubmitViewModel;

import java.util.Map;

public class LineOfCreditViewModel extends LoanViewModel {

    final MediatorLiveData<Boolean> submitEnabled = new MediatorLiveData<>();

    final MutableLiveData<Boolean> isSubmitting = new MutableLiveData<>();

    private final MediatorLiveData<LineOfCreditRequest> request = new MediatorLiveData<>();
    MediatorLiveData<SubmitViewModel> action = new MediatorLiveData<>();

    private final LiveData<String> contactNumber;
    private final LiveData<Map<String,String>> fieldMap;

    final LiveData<String> title;
    final LiveData<String> subtitle;
    final LiveData<String> footnote;
    final LiveData<String> disclaimer;

    public LineOfCreditViewModel() {

        HomeEquityViewModel equityViewModel = new HomeEquityViewModel(getLoanIdStore().getLoanDetails(), getErrorSignal());

        contactNumber = equityViewModel.getUseEquityValue();
        fieldMap = equityViewModel.contactProperties();
        title = equityViewModel.getHeoOpportunitySection();
        subtitle = equityViewModel.getUseEquitySection();
        footnote = equityViewModel.getLearningTitle();
        disclaimer = equityViewModel.getLearningSection();
        final LiveData<String> description = equityViewModel.getUseEquityDescription();

        // Rebuild the line of credit request when the loan, property details, opportunities or fields change
        this.request.addSource(getLoanIdStore().getLoan(), (loan) -> onLoanChanged(loan));
        this.request.addSource(getLoanIdStore().getPropertyDetails(), (property) -> onPropertyChanged(property));
        this.request.addSource(getLoanIdStore().getLoanOpportunities(), (opportunities) -> onOpportunitiesChanged(opportunities));
        this.request.addSource(fieldMap, (map) -> onMapChanged(map));

        // The load runs only while loadResult has an active observer and request changes; a null
        // request maps to an empty MutableLiveData that never emits.
        final LiveData loadResult = Transformations.switchMap(request, (req) -> loadLineOfCredit(req));
        final SubmitViewModel submitViewModel = new SubmitViewModel(contactNumber, description, fieldMap, "contactNumberBusinessDays1", "phoneNumber1", loadResult);
        // Set once here, so an observer of action receives this single SubmitViewModel each time
        // it starts observing.
        action.setValue(submitViewModel);

        submitEnabled.addSource(contactNumber, (num) -> onNumberChanged(num));
        submitEnabled.addSource(fieldMap, (map) -> onFieldsChanged(map));
    }

    private LiveData loadLineOfCredit(final LineOfCreditRequest request)
    {
        if(null == request)
        {
            return new MutableLiveData<>();
        }
        else
        {
            return configRepo.initiateLineOfCredit(request.loan, request.initiateRequest);
        }
    }

    private void onNumberChanged(String str)
    {
        updateSubmitEnabled();
    }

    private void onFieldsChanged(Map fields)
    {
        updateSubmitEnabled();
    }

    /**
     * Only presence is checked, so an empty number string or an empty map still enables submit.
     */
    private void updateSubmitEnabled()
    {
        Boolean en = contactNumber.getValue() != null && fieldMap.getValue() != null;
        submitEnabled.setValue(en);
    }

    /**
     * Keeps the four inputs it was built from, so buildRequest can tell whether a rebuild would
     * repeat the current request.
     */
    private static final class LineOfCreditRequest
    {
        final InitiateLineOfCredit initiateRequest;
        final Loan loan;
        final Map<String, String> fieldMap;
        final Avm avm;
        final LoanOpportunities opportunities;

        LineOfCreditRequest(Loan loan, Avm avm, LoanOpportunities opportunities, Map<String, String> fieldMap)
        {
            this.loan = loan;
            this.fieldMap = fieldMap;
            this.avm = avm;
            this.opportunities = opportunities;

            // Defaults to 0.0 when the opportunities have no cash-out opportunities or no primary
            // one, so the request then carries the AVM value with a zero cash-out amount.
            double amount = 0.0;
            if (opportunities.getCashOutOpportunities() != null && opportunities.getCashOutOpportunities().getPrimary() != null) {
                amount = opportunities.getCashOutOpportunities().getPrimary().getCashOutAmount();
            }

            this.initiateRequest = new InitiateLineOfCredit(avm.getAvmValueAmount(), amount);
        }
    }

    private void buildRequest()
    {
        // All four inputs must be present; until then each source change returns without
        // publishing, so the first request appears only after the last input arrives.
        if(getLoanIdStore().getLoan().getValue() == null || fieldMap.getValue() == null || getLoanIdStore().getPropertyDetails().getValue() == null || getLoanIdStore().getLoanOpportunities().getValue() == null) {
            return;
        }


        LineOfCreditRequest req = new LineOfCreditRequest(getLoanIdStore().getLoan().getValue(), getLoanIdStore().getPropertyDetails().getValue().getAvm(), getLoanIdStore().getLoanOpportunities().getValue(), fieldMap.getValue());
        // The sources replay their values when the request starts being observed (on submit); the
        // same inputs must not send the request again.
        LineOfCreditRequest current = request.getValue();
        // Compares references, not contents, so a replayed object is skipped while a new object
        // with equal data still publishes a new request.
        if (current != null && current.loan == req.loan && current.avm == req.avm
                && current.opportunities == req.opportunities && current.fieldMap == req.fieldMap) {
            return;
        }
        request.setValue(req);
    }

    /**
     * The argument is ignored because buildRequest reads the latest values from the store.
     */
    private void onLoanChanged(Loan v) {
        buildRequest();
    }
    private void onPropertyChanged(PropertyDetails v) {
        buildRequest();
    }

    private void onOpportunitiesChanged(LoanOpportunities v) {
        buildRequest();
    }

    private void onMapChanged(Map map) {
        buildRequest();
    }
}
