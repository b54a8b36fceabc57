/*
 * Holds the state of a delivery-preference screen for one loan document-delivery item, combining
 * the selected StatementDeliveryPreference with feature settings that a FeatureViewModel exposes
 * as LiveData. setItem must run before the address, label, save and confirm methods, because each
 * of them reads the stored item. setPreference stores the preference and rewires the choice
 * mediator, so that each emission of showChoiceChecked recomputes the DeliveryChoice from that
 * preference. confirmDocumentDelivery sends the current preference value, while
 * saveDocumentDelivery sends only the item's identifiers.
 */
package com.valdatro.lsd.bklibrary.settings.documentcenter;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.MutableLiveData;

import com.valdatro.lsd.bklibrary.StringResources;
import com.valdatro.lsd.bklibrary.settings.FeatureViewModel;
import com.valdatro.lsd.bklibrary.main.LoanViewModel;
import com.valdatro.lsd.bklibrary.main.ResourceAccessor;
import com.valdatro.lsd.bklibrary.model.closed.documentcenter.DocumentDeliveryListItem;
import com.valdatro.lsd.bklibrary.model.closed.documentcenter.StatementDeliveryPreference;
import com.valdatro.lsd.bklibrary.model.open.config.FeatureId;
import com.valdatro.lsd.bklibrary.model.open.config.InstitutionConfig;
import com.valdatro.lsd.bklibrary.repository.open.Resource;
import com.valdatro.lsd.bklibrary.util.LoanFormatUtils;
import com.valdatro.lsd.bklibrary.util.ModalContent;

public class DeliveryPreferenceViewModel extends LoanViewModel {

    private DocumentDeliveryListItem item;
    /**
     * The selected preference; confirmDocumentDelivery reads it through getValue, so it is null
     * until setPreference or setItem has run.
     */
    private MediatorLiveData<StatementDeliveryPreference> preference = new MediatorLiveData<>();

    /**
     * Written only by updateChoice, which runs each time showChoiceChecked emits once
     * setPreference has added it as a source.
     */
    final MediatorLiveData<DeliveryChoice> choice = new MediatorLiveData<>();
    private final MutableLiveData<Boolean> updateEnabled = new MutableLiveData<>();

    private final FeatureViewModel repository = new FeatureViewModel();

    final LiveData<InstitutionConfig.Action> action = repository.getEnrollButtonAction();
    /**
     * TASK, AUTOMATE, WINDOW and MODAL all map to bklib_update, and any other action maps to
     * bklib_call_to_update.
     */
    final LiveData<Integer> actionTitleRes = Transformations.map(action, s -> {
        switch (s) {
            case TASK:
                return StringResources.bklib_update;
            case AUTOMATE:
                return StringResources.bklib_update;
            case WINDOW:
                return StringResources.bklib_update;
            case MODAL:
                return StringResources.bklib_update;
            default:
                return StringResources.bklib_call_to_update;
        }
    });
    /**
     * True only for TASK or AUTOMATE, and false for a null action or any other value.
     */
    LiveData<Boolean> actionIsTask = Transformations.map(action, a -> {
        if (a == null) return false;
        switch (a) {
            case TASK:
            case AUTOMATE:
                return true;
            default:
                return false;
        }
    });
    LiveData<Boolean> statementIsEmail = repository.isEbillMailEnabled();
    LiveData<Boolean> loanLocked = repository.isEbillEmailEnabled();
    /**
     * The repository's title is passed through unless it is null, in which case the default
     * delivery title string is used; messageText below follows the same rule.
     */
    LiveData<String> titleText = Transformations.map(repository.getEnrollModalTitle(), t -> t == null ? ResourceAccessor.getString(StringResources.bklib_delivery_title_default) : t);
    LiveData<String> messageText = Transformations.map(repository.getEnrollModalSection(), t -> t == null ? ResourceAccessor.getString(StringResources.bklib_delivery_message_default) : t);
    /**
     * Uses the same TASK/AUTOMATE mapping as actionIsTask, but is private because it serves only
     * as the source that drives choice.
     */
    private LiveData<Boolean> showChoiceChecked = Transformations.map(action, a -> {
        if (a == null) return false;
        switch (a) {
            case TASK:
            case AUTOMATE:
                return true;
            default:
                return false;
        }
    });
    LiveData<String> emailAddressText = repository.getEbillTerm();
    LiveData<String> mailingAddressText = repository.getEnrollButtonText();
    LiveData<ModalContent> enrollButtonState = repository.modalContent(FeatureId.ENROLEBBTN);
    LiveData<ModalContent> automateButtonState = repository.featureModalContent(FeatureId.ENROLEBBTN, "ENROLE_AUTOMATE_OK");

    /**
     * updateChoice picks a RADIO variant when the feature flag is TRUE and a CHECKMARK variant
     * otherwise.
     */
    enum DeliveryChoice {
        MAILRADIO,
        MAILCHECKMARK,
        EMAILRADIO,
        EMAILCHECKMARK
    }

    /**
     * Example: EmailStatements with feat TRUE gives EMAILRADIO, while feat FALSE or null gives
     * EMAILCHECKMARK, because Boolean.TRUE.equals(null) is false; every preference other than
     * EmailStatements takes the mail branch. pref must be non-null, since a switch on a null enum
     * throws NullPointerException.
     */
    private void updateChoice(StatementDeliveryPreference pref, Boolean feat) {
        switch(pref) {
            case EmailStatements:
                if (Boolean.TRUE.equals(feat))
                    choice.setValue(DeliveryChoice.EMAILRADIO);
                else
                    choice.setValue(DeliveryChoice.EMAILCHECKMARK);
                break;
            default:
                if (Boolean.TRUE.equals(feat))
                    choice.setValue(DeliveryChoice.MAILRADIO);
                else
                    choice.setValue(DeliveryChoice.MAILCHECKMARK);
        }
    }

    void setItem(com.valdatro.lsd.bklibrary.model.closed.documentcenter.DocumentDeliveryListItem item) {
        this.item = item;
        // Routes through setPreference, so that choice is wired to the item's stored preference
        // and not only to the preference field.
        setPreference(item.getStatementDeliveryPreference());
    }

    void setPreference(StatementDeliveryPreference pref) {
        preference.setValue(pref);
        // Removing the source first is required: MediatorLiveData.addSource throws
        // IllegalArgumentException when the same source is already attached with a different
        // observer. Re-adding also replaces the lambda that captured the previous pref.
        choice.removeSource(showChoiceChecked);
        choice.addSource(showChoiceChecked, showChecked -> updateChoice(pref, showChecked));
    }

    DocumentDeliveryListItem getItem() {
        return item;
    }

    String getEmailAddress2() {
        // Throws NullPointerException if setItem has not been called, because item is still null.
        return item.getLoanContact().getEmailAddress();
    }

    public MutableLiveData<Boolean> getShowChoiceChecked() {
        return updateEnabled;
    }

    String getMailingAddress() {
        return item.getLoanContact().getMailingAddressStreet();
    }

    LiveData<Resource<Void>> saveDocumentDelivery() {
        return configRepo.requestEStatementChange(item.getPortfolioIdentifier(), item.getLoanIdentifier());
    }

    MediatorLiveData<StatementDeliveryPreference> getPreference() {
        return preference;
    }

    String getAddressLabel() {
        // Example: for the address line "12 Main St", the label is "12 Main St(" followed by the
        // lastFourDigits result of the loan identifier and ")", with no space before the
        // parenthesis.
        return item.getAddressLine() + "(" + LoanFormatUtils.lastFourDigits(item.getLoanIdentifier()) + ")";
    }

    LiveData<Resource<Void>> confirmDocumentDelivery() {
        // Sends whatever preference currently holds, so a later setPreference call changes what
        // gets confirmed.
        return configRepo.updateStatementDeliveryPreference(item.getPortfolioIdentifier(), item.getLoanIdentifier(), preference.getValue());
    }

}
