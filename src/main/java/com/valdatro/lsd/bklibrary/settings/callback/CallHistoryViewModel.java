/*
 * Loads the loan's scheduled call-back and turns it into display values: a title, a message, two
 * visibility flags and a loading flag. Every time the loan info changes, switchMap starts a new
 * repository fetch. Its result is passed through ResourceTransforms together with the error signal
 * and a default ScheduledCallback, and the outcome feeds each derived LiveData.
 */
package com.valdatro.lsd.bklibrary.settings.callback;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Transformations;

import com.valdatro.lsd.bklibrary.StringResources;
import com.valdatro.lsd.bklibrary.main.LoanViewModel;
import com.valdatro.lsd.bklibrary.main.ResourceAccessor;
import com.valdatro.lsd.bklibrary.livedata.helpers.ResourceTransforms;
import com.valdatro.lsd.bklibrary.model.closed.user.ScheduledCallback;
import com.valdatro.lsd.bklibrary.model.open.loan.LoanInfo;
import com.valdatro.lsd.bklibrary.repository.open.ApiErrorInfo;
import com.valdatro.lsd.bklibrary.repository.open.Resource;

public class CallHistoryViewModel extends LoanViewModel {
    final MediatorLiveData<Boolean> loading;
    private final LiveData<ScheduledCallback> scheduledCallback;
    final LiveData<String> title;
    final LiveData<String> message;

    final LiveData<Boolean> noCallback;
    final LiveData<Boolean> hasCallback;

    public CallHistoryViewModel() {
        loading = new MediatorLiveData<>();

        scheduledCallback = ResourceTransforms.unwrapWithErrorHandlerAndDefault(Transformations.switchMap(getLoanIdStore().getLoanInfo(), this::loadCallback), getErrorSignal(), new ScheduledCallback());

        // Title and message both map a missing call-back to null.
        title = Transformations.map(scheduledCallback, (callback) -> {
            if (callback == null) {
                return null;
            }
            if (callback.hasCallback()) {
                return ResourceAccessor.getString(StringResources.bklib_callback_has_call_title);
            } else {
                return ResourceAccessor.getString(StringResources.bklib_callback_no_call_title);
            }
        });

        message = Transformations.map(scheduledCallback, (callback) -> {
            if (callback == null) {
                return null;
            }

            // An error takes precedence over hasCallback, so an errored result shows the
            // retrieval-error text whatever its call-back flag says.
            if (callback.isError()) {
                return ResourceAccessor.getString(StringResources.bklib_callback_error_retrieving);
            } else if (callback.hasCallback()) {
                return ResourceAccessor.getFormattedString(StringResources.bklib_callback_has_call_message, callback.getDate(), callback.getTime());
            } else {
                return ResourceAccessor.getString(StringResources.bklib_callback_no_call_message);
            }
        });


        // Both flags are false while no call-back is loaded, which hides the edit button and the
        // schedule container together until data arrives.
        noCallback = Transformations.map(scheduledCallback, (callback) -> callback != null && !callback.hasCallback());
        hasCallback = Transformations.map(scheduledCallback, (callback) -> callback != null && callback.hasCallback());

        // Loading is recomputed from the current values of both sources whenever either emits, so
        // it does not matter which source fired.
        loading.addSource(scheduledCallback, this::onCallbackChanged);
        loading.addSource(getErrorSignal(), this::onApiError);
    }

    private void onApiError(ApiErrorInfo err) {
        updateLoading();
    }

    private void onCallbackChanged(ScheduledCallback callback) {
        updateLoading();
    }

    /**
     * Example: before the first fetch both values are null and loading is true; the first
     * call-back or error then flips it to false.
     */
    private void updateLoading() {
        // setValue(true) is reached only while neither a callback nor an error is present.
        if (scheduledCallback.getValue() == null && getErrorSignal().getValue() == null) {
            loading.setValue(true);
        } else {
            loading.setValue(false);
        }
    }

    private LiveData<Resource<ScheduledCallback>> loadCallback(LoanInfo loanInfo) {
        // The fetch always names the ContactUs call-back, the same one the setup screen reads and
        // writes.
        return configRepo.getScheduledCallback(loanInfo, "ContactUs");
    }
}
