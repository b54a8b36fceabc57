package com.valdatro.lsd.bklibrary.settings.contactus.cards;

import com.valdatro.lsd.bklibrary.settings.FeatureViewModel;
import com.valdatro.lsd.bklibrary.main.LoanViewModel;

/**
 * View model class for the {@link ContactUsCard}
 */
public class ContactUsViewModel extends LoanViewModel {

    /**
     * Starts the feature load as soon as the model is constructed (the config is requested in the
     * FeatureViewModel constructor). The FeatureViewModel instance is not kept.
     */
    public ContactUsViewModel() {
        new FeatureViewModel();
    }
}
