package com.valdatro.lsd.bklibrary.home;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.valdatro.lsd.bklibrary.main.BaseConfigViewModel;
import com.valdatro.lsd.bklibrary.model.closed.loan.LoanDetails;
import com.valdatro.lsd.bklibrary.model.open.config.FeatureId;
import com.valdatro.lsd.bklibrary.model.open.config.InstitutionConfig;

public class HomeViewModel extends BaseConfigViewModel {
    /**
     * Static, so every HomeViewModel shares one eligibility value. Nothing in the library narrows
     * it, so every borrower is eligible and the MSICONTROL config alone decides.
     */
    private static MutableLiveData<Boolean> eligibilityFlag = new MutableLiveData<>(Boolean.TRUE);
    // MSI control values
    final MutableLiveData<String> bannerTitle = new MutableLiveData<>();
    final MutableLiveData<String> learnMoreTitle = new MutableLiveData<>();
    final MutableLiveData<String> learnMoreSection = new MutableLiveData<>();
    // MSI control main value
    final MediatorLiveData<Boolean> bannerVisible = new MediatorLiveData<>();
    private final LiveData<Boolean> bannerEnabled;
    final LiveData<Boolean> learnMoreEnabled;

    HomeViewModel(LiveData<LoanDetails> dataLiveData) {
        super(dataLiveData);
        // Transformations.map runs only while observed, and the mediator observes its sources only
        // while bannerVisible is active. So the title and learn-more values are filled as a side
        // effect of observing bannerVisible.
        bannerEnabled = Transformations.map(configLiveData, this::resolveBannerEnabled);
        learnMoreEnabled = Transformations.map(configLiveData, this::resolveLearnMoreEnabled);
        bannerVisible.addSource(bannerEnabled, this::onBannerEnabledChanged);
        bannerVisible.addSource(learnMoreEnabled, this::onLearnMoreChanged);
        bannerVisible.addSource(eligibilityFlag, this::onEligibilityChanged);
    }

    private void onLearnMoreChanged(Boolean fromLearnMoreBanner) {
        updateBannerVisibility();
    }

    private void onEligibilityChanged(Boolean fromEligible) {
        updateBannerVisibility();
    }

    private void updateBannerVisibility() {
        // learnMoreEnabled must be non-null to pass this gate but does not affect the result.
        // Example: banner true, learn more false, eligible true gives true; eligible false gives
        // false.
        if (bannerEnabled.getValue() != null && learnMoreEnabled.getValue() != null &&
                eligibilityFlag.getValue() != null) {
            bannerVisible.setValue(bannerEnabled.getValue() && eligibilityFlag.getValue());
        }
    }

    /**
     * Returns null while there is no config, false when MSICONTROL is off or the title is null or
     * empty, and otherwise true after storing the title.
     */
    private Boolean resolveBannerEnabled(InstitutionConfig config) {
        if (config == null) {
            // let observers know we haven't initialized. Still null
            return null;
        }
        if (!config.isFeatureEnabled(FeatureId.MSICONTROL)) {
            // not enabled, so not visible
            return false;
        }
        // banner is enabled. Check for strings
        String bannerTitleValue = config
                .getFeatureContent(FeatureId.MSICONTROL, "MSICONTROL_BANNER", "TITLE");
        // On the false path bannerTitle keeps its last value; only visibility hides it.
        if (bannerTitleValue != null && !bannerTitleValue.isEmpty()) {
            // found a non-empty banner string
            bannerTitle.setValue(bannerTitleValue);
        } else {
            //no banner string
            return false;
        }
        return true;
    }

    /**
     * Same null, false, true contract as resolveBannerEnabled. Both the learn-more title and
     * section must be non-empty; one alone counts as disabled.
     */
    private Boolean resolveLearnMoreEnabled(InstitutionConfig config) {
        if (config == null) {
            // let observers know we haven't initialized. Still null
            return null;
        }
        if (!config.isFeatureEnabled(FeatureId.MSICONTROL)) {
            // not enabled, so not visible
            return false;
        }
        // banner is enabled. Check for strings
        String bannerTitleValue = config
                .getFeatureContent(FeatureId.MSICONTROL, "MSICONTROL_LEARNMORE", "TITLE");
        String bannerSectionValue = config
                .getFeatureContent(FeatureId.MSICONTROL, "MSICONTROL_LEARNMORE", "SECTION");
        if (bannerTitleValue != null && bannerSectionValue != null && !bannerTitleValue.isEmpty() &&
                !bannerSectionValue.isEmpty()) {
            // found a non-empty learn more string
            learnMoreTitle.setValue(bannerTitleValue);
            learnMoreSection.setValue(bannerSectionValue);
        } else {
            //no banner string
            return false;
        }
        return true;
    }

    private void onBannerEnabledChanged(Boolean fromBannerInfo) {
        updateBannerVisibility();
    }
}
