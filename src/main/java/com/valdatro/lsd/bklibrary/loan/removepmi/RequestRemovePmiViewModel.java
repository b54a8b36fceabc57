/*
 * Builds the state behind the remove-PMI screen from the loan held by the inherited loan store.
 * SaveFeatureViewModel derives the button state, details, title, body and modal content from the
 * loan details. These, the contact numbers and an eligibility stream are packed into one
 * SubmitViewModel, which is published through formState.
 */
package com.valdatro.lsd.bklibrary.loan.removepmi;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.valdatro.lsd.bklibrary.homevalue.save.SaveFeatureViewModel;
import com.valdatro.lsd.bklibrary.main.LoanViewModel;
import com.valdatro.lsd.bklibrary.model.closed.event.UserActivityEvent;
import com.valdatro.lsd.bklibrary.model.closed.loan.Loan;
import com.valdatro.lsd.bklibrary.model.open.config.FeatureId;
import com.valdatro.lsd.bklibrary.repository.open.Resource;
import com.valdatro.lsd.bklibrary.util.SubmitViewModel;

import java.util.Map;

public class RequestRemovePmiViewModel extends LoanViewModel {
    MediatorLiveData<SubmitViewModel> formState = new MediatorLiveData<>();
    final LiveData<String> titleText;
    final LiveData<String> bodyText;

    public RequestRemovePmiViewModel() {
        SaveFeatureViewModel saveModel = new SaveFeatureViewModel(getLoanIdStore().getLoanDetails());

        LiveData<String> buttonState = saveModel.removePmiButtonState();
        LiveData<Map<String, String>> contactMethods = getContactNumbers();
        LiveData<String> detailsString = saveModel.removePmiDetails();
        titleText = saveModel.removePmiTitle();
        bodyText = saveModel.removePmiSection();

        // switchMap re-queries the loan status whenever the loan changes and drops the previous
        // request's stream.
        LiveData<Resource<Void>> eligibility = Transformations.switchMap(getLoanIdStore().getLoan(), this::loadPmiEligibility);

        SubmitViewModel model = new SubmitViewModel(buttonState, detailsString, contactMethods, "contactNumberBusinessDays1", "phoneNumber2", eligibility, saveModel.modalContent(FeatureId.REMOVEPMI));

        // Because setValue runs in the constructor, formState already holds the model when the
        // fragment first observes it.
        formState.setValue(model);
    }

    private LiveData loadPmiEligibility(Loan loan) {
        // A null loan maps to an empty MutableLiveData, which never emits, so eligibility stays
        // unset until a real loan arrives.
        if(loan == null) {
            return new MutableLiveData();
        }
        return configRepo.fetchLoanStatus(loan);
    }

    void trackRemovePmiRequest() {
        Loan loan = getLoanIdStore().getLoan().getValue();

        // If the loan has not loaded yet, the click is not recorded as an activity event.
        if(loan != null) {
            configRepo.recordUserActivity(new UserActivityEvent(loan.getPortfolioId(), loan.getLoanId(), "pmi_request_to_remove", "my_loan", null));
        }
    }
}
