/*
 * Derives the auto pay questions text from contactPhoneNumber3 of a PaymentViewModel built on the
 * stored loan details, and can republish that raw value as a one-time event.
 */
package com.valdatro.lsd.bklibrary.pay.autopay;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.valdatro.lsd.bklibrary.StringResources;
import com.valdatro.lsd.bklibrary.livedata.event.SingleLiveEvent;
import com.valdatro.lsd.bklibrary.main.LoanViewModel;
import com.valdatro.lsd.bklibrary.main.ResourceAccessor;
import com.valdatro.lsd.bklibrary.pay.PaymentViewModel;

public class AutoPayQuestionsViewModel extends LoanViewModel {

    final SingleLiveEvent<String> mutableQuestions = new SingleLiveEvent<>();
    private final LiveData<String> loanIdSource;
    final LiveData<String> questionsText;

    public AutoPayQuestionsViewModel() {
        PaymentViewModel viewModel = new PaymentViewModel(getLoanIdStore().getLoanDetails());
        loanIdSource = viewModel.contactPhoneNumber3();
        // A null source value maps to null instead of a string formatted around it.
        questionsText = Transformations.map(loanIdSource, res -> {
            if (res == null) return null;
            return ResourceAccessor.getFormattedString(StringResources.bklib_payment_confirm_autopay_questions, res);
        });
    }

    void publishQuestions() {
        // Publishes only a non-null current value, and it is the raw source value, not
        // questionsText.
        if (loanIdSource.getValue() != null) {
            mutableQuestions.setValue(loanIdSource.getValue());
        }
    }
}
