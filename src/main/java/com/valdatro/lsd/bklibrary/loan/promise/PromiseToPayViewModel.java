/*
 * Supplies the promise-to-pay screen with loan info, loan details and the promise-to-pay record
 * from the loan store, plus the list of existing promise payments derived from that record.
 * Mapping the record also stores its agreement dates, which getAgreementDate indexes when the
 * fragment submits. submitPromisePayment sends a payment through configRepo and pipes the response
 * into paymentResource. onPaymentResult then clears it and fires successEvent or errorEvent.
 */
package com.valdatro.lsd.bklibrary.loan.promise;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.valdatro.lsd.bklibrary.livedata.event.SingleLiveEvent;
import com.valdatro.lsd.bklibrary.main.LoanViewModel;
import com.valdatro.lsd.bklibrary.model.closed.loan.LoanDetails;
import com.valdatro.lsd.bklibrary.model.closed.loan.PromisePayment;
import com.valdatro.lsd.bklibrary.model.closed.loan.PromiseToPay;
import com.valdatro.lsd.bklibrary.model.open.loan.LoanInfo;
import com.valdatro.lsd.bklibrary.repository.open.Resource;

import java.util.List;

public class PromiseToPayViewModel extends LoanViewModel {

    /**
     * One-shot signals to the fragment; the Void payload carries nothing.
     */
    final SingleLiveEvent<Void> errorEvent = new SingleLiveEvent<>();
    final SingleLiveEvent<Void> successEvent = new SingleLiveEvent<>();
    /**
     * Holds the latest submit result until it is handled. Each submit adds its response as a new
     * source.
     */
    final MediatorLiveData<Resource<Void>> paymentResource = new MediatorLiveData<>();

    /**
     * Set only as a side effect of the promisePayments mapping, so it has no value until that
     * LiveData is observed and the record emits.
     */
    private final MutableLiveData<List<String>> agreementDates = new MutableLiveData<>();

    final LiveData<LoanInfo> loanInfo;
    final LiveData<LoanDetails> loanDetails;
    final LiveData<PromiseToPay> promiseToPay;
    final LiveData<List<PromisePayment>> promisePayments;

    public PromiseToPayViewModel() {

        loanInfo = getLoanIdStore().getLoanInfo();
        loanDetails = getLoanIdStore().getLoanDetails();
        promiseToPay = getLoanIdStore().getPromiseToPay();

        promisePayments = Transformations.map(promiseToPay, promiseToPayResult -> extractPromisePayments(promiseToPayResult));

    }

    /**
     * Stamps each payment with the record's repayment plan status description, changing the
     * record's own payment objects, and returns that same list. A null record maps to null.
     */
    private List extractPromisePayments(PromiseToPay promiseToPay) {
        if (promiseToPay != null) {
            agreementDates.setValue(promiseToPay.getAvailablePromiseToPayAgreementDates());

            List<PromisePayment> promisePayments = promiseToPay.getPromisePayments();
            if (promisePayments != null) {
                for (PromisePayment payment : promisePayments) {
                    payment.setStatus(promiseToPay.getRepaymentPlanStatusDescription());
                }
            }
            return promisePayments;
        }
        return null;
    }


    void submitPromisePayment(PromisePayment payment) {
        LiveData<Resource<Void>> liveResource = configRepo.makePromisePayment(loanInfo.getValue(), payment);
        // The new source's values are forwarded only while paymentResource has an active observer;
        // sources added by earlier submits stay attached.
        paymentResource.addSource(liveResource, paymentResource::setValue);
    }

    String getAgreementDate(int index) {
        // Throws if no dates have been stored yet or if the index falls outside the list.
        return agreementDates.getValue().get(index);
    }

    void onPaymentResult(Resource<Void> result) {
        if (result == null) {
            return;
        }
        // Cleared, so the observer of the next submit is not handed this result again.
        paymentResource.setValue(null);

        // Every status other than Resource.SUCCESS fires errorEvent.
        if (result.getStatus() == Resource.SUCCESS) {
            successEvent.sendNull();
        } else {
            errorEvent.sendNull();
        }

    }


}
