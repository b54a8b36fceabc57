/*
 * Derives message-center settings as LiveData from the shared configuration in
 * BaseConfigViewModel: the list of thread categories, whether that list is non-empty, and whether
 * the secure-messaging feature flag is on. Each getter returns a fresh Transformations.map over
 * configLiveData, so the values update whenever the configuration does.
 */
package com.valdatro.lsd.bklibrary.settings.messagecenter;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.valdatro.lsd.bklibrary.main.BaseConfigViewModel;
import com.valdatro.lsd.bklibrary.model.closed.loan.LoanDetails;
import com.valdatro.lsd.bklibrary.model.open.config.FeatureId;
import com.valdatro.lsd.bklibrary.model.open.config.ListItem;

import java.util.List;

/**
 * Provides message center configuration: thread categories and whether secure
 * messaging is enabled.
 */

public class MessageCenterViewModel extends BaseConfigViewModel {

    public MessageCenterViewModel(LiveData<LoanDetails> loanDetails) {
        super(loanDetails);
    }

    /**
     * Emits null while no configuration is loaded; otherwise it emits the list stored under
     * SMTHRDCAT.
     */
    LiveData<List<ListItem>> getCategories() {
        return Transformations.map(configLiveData, c -> {
            if (c == null) return null;
            return c.getList("SMTHRDCAT");
        });
    }

    /**
     * A missing configuration counts as having no categories, so this emits false rather than
     * null.
     */
    LiveData<Boolean> hasCategories() {
        return Transformations.map(configLiveData, c -> {
            if (c == null) return false;
            return !c.getList("SMTHRDCAT").isEmpty();
        });
    }


    /**
     * Configuration determining whether the Secure Messages feature is available.
     */
    public LiveData<Boolean> isSecureMessagingEnabled() {
        // A null configuration is treated as disabled.
        return Transformations.map(configLiveData, c -> c != null && c.isFeatureEnabled(FeatureId.SECUREMSG));
    }
}
