/*
 * Builds the ordered list of settings rows from feature flags, whether the user has any loans, and
 * the unread message count. Each flag is a LiveData from FeatureViewModel or
 * MessageCenterViewModel, and all of them are added as sources of the items MediatorLiveData. Any
 * change runs rebuildItems, which waits until every flag has a non-null value and then emits a
 * fresh list. Sources are only pulled while items has an active observer, which SettingsFragment
 * provides. openSurvey records user activity for the current loan, and setMessageCount converts
 * the count into subtitle text.
 */
package com.valdatro.lsd.bklibrary.settings;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.valdatro.lsd.bklibrary.StringResources;
import com.valdatro.lsd.bklibrary.livedata.helpers.ResourceTransforms;
import com.valdatro.lsd.bklibrary.main.LoanViewModel;
import com.valdatro.lsd.bklibrary.main.ResourceAccessor;
import com.valdatro.lsd.bklibrary.model.closed.event.UserActivityEvent;
import com.valdatro.lsd.bklibrary.model.closed.loan.Loan;
import com.valdatro.lsd.bklibrary.settings.messagecenter.MessageCenterViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewModel that exposes a list of settings based on current config info.
 */
public class SettingsViewModel extends LoanViewModel {
    /**
     * A MediatorLiveData subscribes to its sources only while it is itself observed, so all flags
     * below are computed lazily.
     */
    final MediatorLiveData<List<SettingsItem>> items = new MediatorLiveData<>();
    final LiveData<Boolean> changePasswordEnabled;
    final LiveData<Boolean> contactInfoEnabled;
    final LiveData<Boolean> paymentMethodsEnabled;
    final LiveData<Boolean> notificationsEnabled;
    final LiveData<Boolean> learningEnabled;
    final LiveData<Boolean> callbackEnabled;
    final LiveData<Boolean> contactUsEnabled;
    final LiveData<Boolean> messageCenterEnabled;
    final LiveData<Boolean> docCenterEnabled;
    /**
     * Null until the loans list arrives, then true for at least one loan and false for an empty
     * list.
     */
    private final LiveData<Boolean> hasLoans;
    final LiveData<Boolean> feedbackEnabled;
    final LiveData<String> feedbackUrl;
    /**
     * Holds the unread count as text, or null when there is none. anyNull does not check it, so
     * the list can be built before any count arrives.
     */
    private final MutableLiveData<String> messageCount = new MutableLiveData<>();

    public SettingsViewModel() {
        // Created directly rather than through a ViewModelProvider, and used here only to derive
        // the LiveData fields below.
        FeatureViewModel featureViewModel = new FeatureViewModel();
        MessageCenterViewModel messageCenterViewModel = new MessageCenterViewModel(getLoanData().getLoanDetails());
        hasLoans = Transformations.map(ResourceTransforms.unwrap(configRepo.getLoans()), (list) -> {
            if (list == null) {
                return null;
            }
            return !list.isEmpty();
        });
        changePasswordEnabled = featureViewModel.isChangePasswordEnabled();
        contactInfoEnabled = featureViewModel.isContactInfoEnabled();
        paymentMethodsEnabled = featureViewModel.isPaymentMethodsEnabled();
        notificationsEnabled = featureViewModel.isNotificationsEnabled();
        learningEnabled = featureViewModel.isLearningEnabled();
        callbackEnabled = featureViewModel.isCallbackEnabled();
        contactUsEnabled = featureViewModel.isContactUsEnabled();
        messageCenterEnabled = messageCenterViewModel.isSecureMessagingEnabled();
        docCenterEnabled = featureViewModel.isDocCenterEnabled();
        feedbackEnabled = featureViewModel.isFeedbackEnabled();
        feedbackUrl = featureViewModel.getFeedbackUrl();

        // Every source funnels into rebuildItems. The handlers ignore their argument because
        // rebuildItems reads each source's current value itself.
        items.addSource(hasLoans, this::onLoansChanged);
        items.addSource(changePasswordEnabled, this::onChangePasswordChanged);
        items.addSource(contactInfoEnabled, this::onContactInfoChanged);
        items.addSource(paymentMethodsEnabled, this::onPaymentMethodsChanged);
        items.addSource(notificationsEnabled, this::onNotificationsChanged);
        items.addSource(learningEnabled, this::onLearningChanged);
        items.addSource(callbackEnabled, this::onCallbackChanged);
        items.addSource(contactUsEnabled, this::onContactUsChanged);
        items.addSource(messageCenterEnabled, this::onMessageCenterChanged);
        items.addSource(docCenterEnabled, this::onDocCenterChanged);
        items.addSource(messageCount, this::onMessageCountChanged);
        items.addSource(feedbackEnabled, this::onFeedbackEnabledChanged);
    }

    private void onFeedbackEnabledChanged(Boolean value) {
        rebuildItems();
    }

    private void onChangePasswordChanged(Boolean value) {
        rebuildItems();
    }

    private void onContactInfoChanged(Boolean value) {
        rebuildItems();
    }

    private void onPaymentMethodsChanged(Boolean value) {
        rebuildItems();
    }

    private void onNotificationsChanged(Boolean value) {
        rebuildItems();
    }

    private void onLearningChanged(Boolean value) {
        rebuildItems();
    }

    private void onCallbackChanged(Boolean value) {
        rebuildItems();
    }

    private void onContactUsChanged(Boolean value) {
        rebuildItems();
    }

    private void onMessageCenterChanged(Boolean value) {
        rebuildItems();
    }

    private void rebuildItems() {
        // Flags arrive one by one after the config loads. Until the last of them is non-null, this
        // returns without emitting, so the screen never shows a partial list.
        if (anyNull(changePasswordEnabled, contactInfoEnabled, paymentMethodsEnabled,
                notificationsEnabled, learningEnabled, callbackEnabled, contactUsEnabled, messageCenterEnabled, docCenterEnabled, hasLoans, feedbackEnabled)) {
            return;
        }
        List<SettingsItem> settingsItems = new ArrayList<>();
        // Unboxing with getValue is safe because anyNull has just ruled out null values. Message
        // Center, contact info, payment methods and callback rows all also require hasLoans to be
        // true.
        if (messageCenterEnabled.getValue() && hasLoans.getValue()) {
            // The count text becomes the row subtitle, which the adapter shows as a tag with a
            // bold title. For example, a count of 3 shows "3", while a count of 0 gives null and
            // shows no tag.
            settingsItems.add(new SettingsItem(SettingType.MESSAGE_CENTER, ResourceAccessor.getString(StringResources.bklib_settings_message_center), messageCount.getValue()));
        }
        if (docCenterEnabled.getValue()) {
            settingsItems.add(new SettingsItem(SettingType.DOCUMENT_CENTER, ResourceAccessor.getString(StringResources.bklib_document_center)));
        }
        if (changePasswordEnabled.getValue()) {
            settingsItems.add(new SettingsItem(SettingType.CHANGE_PASSWORD, ResourceAccessor.getString(StringResources.bklib_settings_change_password)));
        }
        if (contactInfoEnabled.getValue() && hasLoans.getValue()) {
            settingsItems.add(new SettingsItem(SettingType.MY_PROFILE_CONTACT_INFO, ResourceAccessor.getString(StringResources.bklib_settings_contact_info)));
        }
        if (paymentMethodsEnabled.getValue() && hasLoans.getValue()) {
            settingsItems.add(new SettingsItem(SettingType.PAYMENT_METHODS, ResourceAccessor.getString(StringResources.bklib_settings_payment_methods)));
        }
        if (notificationsEnabled.getValue()) {
            settingsItems.add(new SettingsItem(SettingType.NOTIFICATIONS, ResourceAccessor.getString(StringResources.bklib_settings_notifications)));
        }
        // My Loans and Logout are added unconditionally, so a built list always has at least these
        // two rows.
        settingsItems.add(new SettingsItem(SettingType.MY_LOANS, ResourceAccessor.getString(StringResources.bklib_my_loans)));
        if (callbackEnabled.getValue() && hasLoans.getValue()) {
            settingsItems.add(new SettingsItem(SettingType.CALLBACK, ResourceAccessor.getString(StringResources.bklib_schedule_a_call)));
        }
        if (contactUsEnabled.getValue()) {
            settingsItems.add(new SettingsItem(SettingType.CONTACT_US, ResourceAccessor.getString(StringResources.bklib_contact_us)));
        }
        if (feedbackEnabled.getValue()) {
            settingsItems.add(new SettingsItem(SettingType.FEEDBACK, ResourceAccessor.getString(StringResources.bklib_feedback)));
        }
        settingsItems.add(new SettingsItem(SettingType.LOGOUT, ResourceAccessor.getString(StringResources.bklib_settings_logout)));
        // A new list is emitted on every rebuild, and the adapter replaces its rows wholesale.
        items.setValue(settingsItems);
    }

    @SafeVarargs
    private final boolean anyNull(LiveData<Boolean>... data) {
        for (LiveData<Boolean> item : data) {
            if (item == null || item.getValue() == null) {
                return true;
            }
        }
        return false;
    }

    private void onLoansChanged(Boolean value) {
        rebuildItems();
    }

    private void onDocCenterChanged(Boolean value) {
        rebuildItems();
    }

    private void onMessageCountChanged(String message) {
        rebuildItems();
    }

    public void openSurvey() {
        // When no loan is loaded, nothing is recorded.
        Loan loan = getLoanData().getLoan().getValue();
        if (loan != null) {
            configRepo.recordUserActivity(new UserActivityEvent(loan.getPortfolioId(), loan.getLoanId(), "survey_link", "general", null));
        }
    }

    public void setMessageCount(Integer newCount) {
        // For example, 5 becomes "5", while null, 0 or a negative count becomes null, which clears
        // the tag.
        String newText = newCount != null && newCount > 0 ? newCount.toString() : null;
        messageCount.setValue(newText);
    }

    /**
     * The declaration order here does not set the row order; rebuildItems does.
     */
    enum SettingType {
        CHANGE_PASSWORD, MY_PROFILE_CONTACT_INFO, PAYMENT_METHODS, NOTIFICATIONS, MY_LOANS, CALLBACK, CONTACT_US, MESSAGE_CENTER, DOCUMENT_CENTER, LOGOUT, FEEDBACK
    }

    /**
     * subtitle is only set by the three-argument constructor and is null otherwise. The private
     * constructors remain callable from SettingsViewModel because it is the enclosing class.
     */
    static final class SettingsItem {
        public String getSubtitle() {
            return subtitle;
        }

        public String getTitle() {
            return title;
        }

        public SettingType getType() {
            return type;
        }

        private final SettingType type;

        private final String title;
        private String subtitle;

        private SettingsItem(SettingType type, String title) {
            this.type = type;
            this.title = title;
        }

        private SettingsItem(SettingType type, String title, String subtitle) {
            this.type = type;
            this.title = title;
            this.subtitle = subtitle;
        }
    }
}
