/*
 * Loads the loan's ContactUs call-back, lets the user edit its date and time in place, and sends
 * create, update or cancel requests for it. Each request is a one-shot Event set on a
 * MutableLiveData. switchMap chains turn it into a repository call; create and update are followed
 * by a refetch of the call-back. handleResult then turns the outcome into a result Event or an
 * error signal. inProgress is raised on submit and lowered by a success, a reload of the call-back
 * or an error, while dateTime carries the text shown in the time field.
 */
package com.valdatro.lsd.bklibrary.settings.callback;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.valdatro.lsd.bklibrary.StringResources;
import com.valdatro.lsd.bklibrary.livedata.event.Event;
import com.valdatro.lsd.bklibrary.livedata.helpers.ResourceTransforms;
import com.valdatro.lsd.bklibrary.main.LoanViewModel;
import com.valdatro.lsd.bklibrary.main.ResourceAccessor;
import com.valdatro.lsd.bklibrary.model.closed.user.CreateScheduledCallback;
import com.valdatro.lsd.bklibrary.model.closed.user.ScheduledCallback;
import com.valdatro.lsd.bklibrary.model.closed.user.UpdateScheduledCallback;
import com.valdatro.lsd.bklibrary.model.open.loan.LoanInfo;
import com.valdatro.lsd.bklibrary.repository.open.ApiErrorInfo;
import com.valdatro.lsd.bklibrary.repository.open.Resource;

import java.util.Calendar;

public class CallSetupViewModel extends LoanViewModel {
    final MediatorLiveData<String> dateTime;
    final MediatorLiveData<Boolean> inProgress;
    final MutableLiveData<Event<Void>> invalidTime;

    /**
     * Result events are filled by handleResult. The request chains behind them only run while the
     * fragment observes these fields, because a MediatorLiveData only watches its sources while it
     * has active observers.
     */
    final MediatorLiveData<Event<ScheduledCallback>> updateResult = new MediatorLiveData<>();
    final MediatorLiveData<Event<ScheduledCallback>> createResult = new MediatorLiveData<>();
    final MediatorLiveData<Event<Void>> cancelResult = new MediatorLiveData<>();

    /**
     * Each request is an Event so it can be consumed once; a handled event maps to an empty
     * LiveData and starts no call.
     */
    private final MutableLiveData<Event<CreateScheduledCallback>> createRequest = new MutableLiveData<>();
    private final MutableLiveData<Event<UpdateScheduledCallback>> updateRequest = new MutableLiveData<>();
    private final MutableLiveData<Event<Void>> cancelRequest = new MutableLiveData<>();

    private final LiveData<ScheduledCallback> callback;
    final LiveData<String> message;

    final LiveData<Boolean> updateVisible;
    final LiveData<Boolean> cancelVisible;
    final LiveData<Boolean> submitVisible;

    public CallSetupViewModel() {

        dateTime = new MediatorLiveData<>();
        inProgress = new MediatorLiveData<>();
        invalidTime = new MutableLiveData<>();

        // The loaded call-back is the object the user edits: updateDate and updateTime change it,
        // and submitCreate or submitUpdate read its date-time back.
        callback = ResourceTransforms.unwrapWithErrorHandlerAndDefault(Transformations.switchMap(getLoanIdStore().getLoanInfo(), this::loadCallback), getErrorSignal(), new ScheduledCallback());
        dateTime.addSource(callback, this::onCallbackLoaded);

        // A null call-back maps to null, so message and submitVisible stay null until loading
        // finishes, and updateVisible and cancelVisible pass that null through.
        LiveData<Boolean> hasCallback = Transformations.map(callback, (index) -> {
            if (index == null) {
                return null;
            }
            return index.hasCallback();
        });

        message = Transformations.map(hasCallback, (hasCallbackLocal) -> {
            if (hasCallbackLocal == null) {
                return null;
            } else if (hasCallbackLocal){
                return ResourceAccessor.getString(StringResources.bklib_callback_view_call_message);
            } else {
                return ResourceAccessor.getString(StringResources.bklib_callback_setup_call_message);
            }
        });

        updateVisible = Transformations.map(hasCallback, UpdateVisibilityMapper.INSTANCE);
        cancelVisible = Transformations.map(hasCallback, CancelVisibilityMapper.INSTANCE);

        submitVisible = Transformations.map(hasCallback, (hasCallbackLocal) -> {
            if (hasCallbackLocal == null) {
                return null;
            } else {
                return !hasCallbackLocal;
            }
        });

        observeCreate();
        observeUpdate();
        observeCancel();

        // inProgress listens to both the loaded call-back and the error signal, so either one ends
        // the initial spinner.
        inProgress.addSource(callback, this::onCallbackChanged);
        inProgress.addSource(getErrorSignal(), this::onApiError);
    }

    private void onCallbackChanged(ScheduledCallback callback) {
        updateSubmitState();
    }

    private void onApiError(ApiErrorInfo errorInfo) {
        updateSubmitState();
    }

    private LiveData<Resource<ScheduledCallback>> afterUpdate(Resource<Void> result) {
        // On success the call-back is fetched again, so the result event carries the stored
        // call-back. On failure the error goes to the error signal, and an empty LiveData ends the
        // chain with no result event.
        if (result.getStatus() == Resource.SUCCESS) {
            LoanInfo info = getLoanIdStore().getLoanInfo().getValue();
            return configRepo.getScheduledCallback(info, "ContactUs");
        } else {
            getErrorSignal().setValue(result.getErrorInfo());
            return new MutableLiveData<>();
        }
    }

    private LiveData<Resource<ScheduledCallback>> afterCreate(Resource<Void> result) {
        // Same as afterUpdate, but for the create chain.
        if (result.getStatus() == Resource.SUCCESS) {
            LoanInfo info = getLoanIdStore().getLoanInfo().getValue();
            return configRepo.getScheduledCallback(info, "ContactUs");
        } else {
            getErrorSignal().setValue(result.getErrorInfo());
            return new MutableLiveData<>();
        }
    }

    private LiveData<Resource<Void>> createCallback(Event<CreateScheduledCallback> event) {
        // getContentIfNotHandled consumes the request, and peekContent then reads the same payload
        // for the repository call.
        if (event != null && event.getContentIfNotHandled() != null) {
            LoanInfo info = getLoanIdStore().getLoanInfo().getValue();
            return configRepo.scheduleCallback(info, event.peekContent());
        } else {
            return new MutableLiveData<>();
        }
    }

    private LiveData<Resource<Void>> cancelCallback(Event<Void> event) {
        // The cancel request carries null, so the handled flag is tested and set directly.
        if (event != null && !event.isHandled()) {
            event.markHandled();
            LoanInfo info = getLoanIdStore().getLoanInfo().getValue();
            // DELETE .../actions/schedule-callbacks/ContactUs
            return configRepo.fetchLoanRecord(info, "ContactUs");
        } else {
            return new MutableLiveData<>();
        }
    }

    private LiveData<Resource<Void>> updateCallback(Event<UpdateScheduledCallback> callback) {
        if (callback != null && callback.getContentIfNotHandled() != null) {
            LoanInfo info = getLoanIdStore().getLoanInfo().getValue();
            return configRepo.updateScheduledCallback(info, "ContactUs", callback.peekContent());
        } else {
            return new MutableLiveData<>();
        }
    }

    private LiveData<Resource<ScheduledCallback>> loadCallback(LoanInfo loanInfo) {
        return configRepo.getScheduledCallback(loanInfo, "ContactUs");
    }

    private void onCallbackLoaded(ScheduledCallback callback) {
        if (callback == null) {
            return;
        }

        // An errored load has its calendar set to the current time without publishing dateTime. An
        // existing call-back publishes its saved local date-time, and a load with no call-back
        // leaves dateTime unset.
        if (callback.isError()) {
            callback.setCalendar(Calendar.getInstance());
        } else if (callback.hasCallback()) {
            dateTime.setValue(callback.getLocalDateTime());
        }
    }

    /**
     * A null resource is ignored. SUCCESS posts a new Event with the data (null for cancel's Void)
     * and clears inProgress. Any other status only sets the error signal, and that signal's source
     * in the constructor then clears inProgress through updateSubmitState.
     */
    private <T> void handleResult(MediatorLiveData<Event<T>> result, Resource<T> resource) {
        if (resource == null) {
            return;
        }

        if (resource.getStatus() == Resource.SUCCESS) {
            result.setValue(new Event<T>(resource.getData()));
            inProgress.setValue(false);
        } else {
            getErrorSignal().setValue(resource.getErrorInfo());
        }
    }

    private <T> void observeResult(LiveData<Resource<T>> source, MediatorLiveData<Event<T>> result) {

        // The lambda captures result, so one generic handler serves all three result LiveData.
        result.addSource(source, (resource) -> handleResult(result, resource));
    }

    private void observeUpdate() {
        // Two switchMaps in series: the first sends the update, and the second refetches the
        // call-back once it finishes.
        LiveData<Resource<Void>> request = Transformations.switchMap(updateRequest, this::updateCallback);
        LiveData<Resource<ScheduledCallback>> source = Transformations.switchMap(request, this::afterUpdate);

        observeResult(source, updateResult);
    }

    private void observeCreate() {
        LiveData<Resource<Void>> request = Transformations.switchMap(createRequest, this::createCallback);
        LiveData<Resource<ScheduledCallback>> source = Transformations.switchMap(request, this::afterCreate);

        observeResult(source, createResult);
    }

    private void observeCancel() {
        // Cancel has no refetch step, so cancelResult receives the Void outcome directly.
        LiveData<Resource<Void>> source = Transformations.switchMap(cancelRequest, this::cancelCallback);
        observeResult(source, cancelResult);
    }

    /**
     * Once a call-back is loaded this always yields false, so a reload or an error after a submit
     * ends the spinner.
     */
    private void updateSubmitState() {
        // setValue(true) is reached only while neither a callback nor an error is present.
        if (callback.getValue() == null && getErrorSignal().getValue() == null) {
            inProgress.setValue(true);
        }
        else {
            inProgress.setValue(false);
        }
    }

    void updateDate(int year, int month, int day) {
        // Does nothing until the call-back has loaded; after that the date is written into the
        // loaded object and the time field text is republished.
        ScheduledCallback callback = this.callback.getValue();

        if (callback != null) {
            callback.updateDate(year, month, day);
            dateTime.setValue(callback.getLocalDateTime());
        }
    }

    void updateTime(int hour, int minutes) {
        ScheduledCallback callback = this.callback.getValue();
        if (callback != null) {
            callback.updateTime(hour, minutes);
            dateTime.setValue(callback.getLocalDateTime());
        }
    }

    void submitUpdate() {
        // Only a loaded call-back whose date-time passes isDateTimeValid is sent, reusing its id.
        // An invalid one raises invalidTime instead and leaves inProgress unchanged.
        ScheduledCallback callback = this.callback.getValue();

        if (callback != null) {

            if (callback.isDateTimeValid()) {
                UpdateScheduledCallback updateScheduledCallback = new UpdateScheduledCallback(callback.getCallbackId(), callback.getCallbackDateTime());

                updateRequest.setValue((new Event<>(updateScheduledCallback)));
                inProgress.setValue(true);
            } else {
                invalidTime.setValue(new Event<>(null));
            }
        }
    }

    void cancel() {
        // Unlike create and update, cancel needs no valid date-time, only a loaded call-back.
        ScheduledCallback callback = this.callback.getValue();

        if (callback != null) {
            cancelRequest.setValue(new Event<>(null));
            inProgress.setValue(true);
        }
    }

    void submitCreate() {
        ScheduledCallback callback = this.callback.getValue();

        if (callback != null) {
            if (callback.isDateTimeValid()) {
                // The create request carries only the edited date-time, with no id.
                CreateScheduledCallback createScheduledCallback = new CreateScheduledCallback(callback.getCallbackDateTime());

                createRequest.setValue(new Event<>(createScheduledCallback));
                inProgress.setValue(true);
            } else {
                invalidTime.setValue(new Event<>(null));
            }
        }
    }
}
