/*
 * Holds the inputs and outcome of a payoff-quote request for the current loan. The screen sets the
 * as-of date and reason type, then calls validateAndRequest, which either posts a validation
 * message or calls requestQuote. Once loan info is available, requestQuote builds a
 * GeneratePayoffQuote from those values, sends it through configRepo, and routes the result into
 * loading, apiError and quoteResource. combinedUpbAmount is derived separately from the property
 * details held by the loan id store.
 */
package com.valdatro.lsd.bklibrary.loan.payoffquote;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.valdatro.lsd.bklibrary.livedata.event.Event;
import com.valdatro.lsd.bklibrary.main.LoanViewModel;
import com.valdatro.lsd.bklibrary.model.closed.loan.GeneratePayoffQuote;
import com.valdatro.lsd.bklibrary.model.closed.loan.PayoffQuote;
import com.valdatro.lsd.bklibrary.model.closed.loan.PayoffReasonType;
import com.valdatro.lsd.bklibrary.repository.open.ApiErrorInfo;
import com.valdatro.lsd.bklibrary.repository.open.Resource;

public class PayoffGenerateQuoteViewModel extends LoanViewModel {
    private final MutableLiveData<PayoffQuote> payoffQuote = new MutableLiveData<>();
    private final MutableLiveData<String> payoffAsOfDate = new MutableLiveData<>();
    private final MutableLiveData<PayoffReasonType> payoffReasonType = new MutableLiveData<>();
    private final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    private final MutableLiveData<String> validationError = new MutableLiveData<>();
    private final MutableLiveData<ApiErrorInfo> apiError = new MutableLiveData<>();

    /**
     * Emits each successful quote wrapped in an Event. It is fed only by the most recent request
     * LiveData, which is tracked in lastQuoteCall.
     */
    private final MediatorLiveData<Event<PayoffQuote>> quoteResource = new MediatorLiveData<>();
    private LiveData<Resource<PayoffQuote>> lastQuoteCall;

    final LiveData<Double> combinedUpbAmount;

    public PayoffGenerateQuoteViewModel() {
        // Null until property details arrive, so observers must accept a null amount.
        combinedUpbAmount = Transformations.map(getLoanIdStore().getProperty(), propertyDetails -> {
            if (propertyDetails == null) {
                return null;
            }
            return propertyDetails.getLoanInformation().getCombinedUPBAmount();
        });
    }

    private void requestQuote() {
        loading.setValue(true);

        // Request quote for the current loan
        LiveData<Resource<PayoffQuote>> quoteCall =
                Transformations.switchMap(getLoanIdStore().getLoanInfo(), loanInfo -> {
                    if (loanInfo == null) {
                        return new MutableLiveData<>();
                    }
                    GeneratePayoffQuote request = new GeneratePayoffQuote();
                    request.setSelectedPayoffAsOfDate(payoffAsOfDate.getValue());
                    request.setSelectedPayoffReasonType(payoffReasonType.getValue().getPayoffReasonType());
                    return configRepo.generatePayoffQuote(loanInfo, request);
                });
        // Dropping the previous source means a repeated validateAndRequest replaces the old
        // request, so a late result from it can no longer reach quoteResource or change loading.
        if (lastQuoteCall != null) {
            quoteResource.removeSource(lastQuoteCall);
        }
        lastQuoteCall = quoteCall;

        // Extract the data from the response
        quoteResource.addSource(quoteCall, resource -> {
            // Null resources are ignored without clearing loading. Any non-null result ends
            // loading; success then goes to quoteResource and failure to apiError.
            if (resource == null) {
                return;
            }
            loading.setValue(false);
            if (resource.isSuccessful()) {
                quoteResource.setValue(new Event<>(resource.getData()));
            }
            else {
                apiError.setValue(resource.getErrorInfo());
            }
        });
    }

    LiveData<String> getValidationError() {
        return validationError;
    }

    LiveData<ApiErrorInfo> getApiError() {
        return apiError;
    }

    void validateAndRequest() {
        // The date is checked before the reason, so with both missing only "payoff date" is
        // reported. requestQuote relies on this check because it dereferences the reason type
        // value.
        if (payoffAsOfDate.getValue() == null) {
            validationError.setValue("payoff date");
            return;
        }
        else if (payoffReasonType.getValue() == null) {
            validationError.setValue("reason");
            return;
        }
        requestQuote();
    }

    public void setPayoffQuote(PayoffQuote quote) {
        payoffQuote.setValue(quote);
    }

    public void setPayoffReasonType(PayoffReasonType payoffReasonType) {
        this.payoffReasonType.setValue(payoffReasonType);
    }

    public void setPayoffAsOfDate(String payoffAsOfDate) {
        this.payoffAsOfDate.setValue(payoffAsOfDate);
    }

    LiveData<Boolean> isLoading() {
        return loading;
    }

    public LiveData<PayoffQuote> getPayoffQuote() {
        return payoffQuote;
    }

    LiveData<Event<PayoffQuote>> getQuoteResource() {
        return quoteResource;
    }
}
