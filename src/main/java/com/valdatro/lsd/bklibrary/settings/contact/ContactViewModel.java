/*
 * Supplies the contact screen's data from configRepo: the profile's email and formatted phone,
 * whether event notifications are enabled, and the notification preference list. The fragment
 * feeds each profile Resource into handleProfileResource, which fills the observable fields that
 * the fragment then reads. The fragment also stores edited preferences in preferenceItems.
 * saveNotificationPreferences turns those into update requests, reports success through saveResult
 * and sends failures to the error signal.
 */
package com.valdatro.lsd.bklibrary.settings.contact;

import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.valdatro.lsd.bklibrary.livedata.helpers.ResourceTransforms;
import com.valdatro.lsd.bklibrary.main.LoanViewModel;
import com.valdatro.lsd.bklibrary.model.closed.notificationpreferences.NotificationPreferenceResponseItem;
import com.valdatro.lsd.bklibrary.model.closed.notificationpreferences.UpdateNotificationPreferenceRequest;
import com.valdatro.lsd.bklibrary.model.closed.user.UserProfile;
import com.valdatro.lsd.bklibrary.model.open.config.FeatureId;
import com.valdatro.lsd.bklibrary.model.open.config.InstitutionConfig;
import com.valdatro.lsd.bklibrary.repository.open.Resource;
import com.valdatro.lsd.bklibrary.util.AppLogger;
import com.valdatro.lsd.bklibrary.util.LoanFormatUtils;

import java.util.ArrayList;
import java.util.List;

public class ContactViewModel extends LoanViewModel {
    public final ObservableField<String> emailAddress = new ObservableField<>();
    public final ObservableField<String> phoneNumber = new ObservableField<>();
    /**
     * Starts as null and is only ever set to false, on a successful profile load.
     */
    public final ObservableField<Boolean> profileLoading = new ObservableField<>();
    private final MutableLiveData<UserProfile> userProfile = new MutableLiveData<>();
    private static final String TAG = "w";
    final LiveData<Boolean> eventNotificationsEnabled;
    final LiveData<List<NotificationPreferenceResponseItem>> preferenceItemsData;
    protected final MediatorLiveData<Boolean> saveResult = new MediatorLiveData<>();
    protected LiveData<InstitutionConfig> institutionConfig;
    /**
     * Stays null until the fragment stores an edited list, and while it is null a save does
     * nothing.
     */
    protected List<NotificationPreferenceResponseItem> preferenceItems;

    public ContactViewModel() {
        super();
        institutionConfig = ResourceTransforms.unwrap(configRepo.getInstitutionConfig());
        eventNotificationsEnabled = Transformations.map(institutionConfig, config -> {
            // A missing config counts as the feature being off, so the alerts section stays
            // hidden.
            if (null == config) {
                return false;
            }
            return config.isFeatureEnabled(FeatureId.EVENTNOTIF);
        });
        LiveData<Resource<List<NotificationPreferenceResponseItem>>> notifPref =
                                              configRepo.getNotificationPreferences();
        // Never emits null: a success with no data and any failure both give an empty list, and a
        // failure's error info is logged first.
        preferenceItemsData = Transformations.map(notifPref, resource -> {
            if (resource.isSuccessful()) {
                if (null != resource.getData()) {
                    return resource.getData();
                }
                return new ArrayList<>();
            }
            if (null != resource.getErrorInfo()) {
                AppLogger.logMessage(TAG, resource.getErrorInfo().toString());
            }
            return new ArrayList<>();

        });
    }
    public LiveData<Resource<UserProfile>> getProfileResource() {
        return configRepo.getUserProfile();
    }

     void handleProfileResource(final Resource<UserProfile> resource) {
        // A null resource, or one that is neither successful with data nor carrying error info,
        // leaves every field unchanged.
        if (resource == null) {
            return;
        }

        if (resource.isSuccessful() && resource.getData() != null) {
            profileLoading.set(false);

            // setValue stores the profile at once, so the getValue calls below read this same
            // profile.
            userProfile.setValue(resource.getData());

            emailAddress.set(userProfile.getValue().getEmailAddress());
            phoneNumber.set(LoanFormatUtils.formatPhoneNumber(userProfile.getValue()
                    .getPrimaryTelephoneNumber()));
        } else if (resource.getErrorInfo() != null) {
            AppLogger.logFormatted(TAG, resource.getErrorInfo().getMessage());
        }

    }
    private void onSaveComplete(final Void aVoid) {
        saveResult.setValue(Boolean.TRUE);
    }
    public void saveNotificationPreferences() {

        if (null == preferenceItems) {
            return;
        }

        final List<UpdateNotificationPreferenceRequest> updateRequest = new ArrayList<>();
        // Builds one request per item, copying its notification type and delivery preferences, so
        // an empty list still sends an empty request.
        for (NotificationPreferenceResponseItem item: preferenceItems) {
            updateRequest.add(new UpdateNotificationPreferenceRequest(item.getNotificationType(),
                    item.getDeliveryPreferences()));
        }
        LiveData<Resource<Void>> resource = configRepo.updateNotificationPreferences(updateRequest);
        // Passes getErrorSignal(), the same signal the fragment observes to show its error dialog.
        LiveData<Void> updateLiveData = ResourceTransforms.unwrapWithErrorHandler(resource,
                getErrorSignal());
        // Each save adds another source to saveResult, and onSaveComplete ignores the emitted
        // value and sets TRUE, which the fragment shows as success.
        saveResult.addSource(updateLiveData, this::onSaveComplete);
    }
}
