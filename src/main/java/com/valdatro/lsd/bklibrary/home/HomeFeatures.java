/*
 * Derives home-screen feature settings from one shared LiveData of loan configuration. Each getter
 * wraps that source with Transformations.map, so every call returns a new LiveData that recomputes
 * whenever the configuration changes and only while it is observed. A null configuration yields a
 * null disclosure or false for the boolean flags.
 */
package com.valdatro.lsd.bklibrary.home;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.valdatro.lsd.bklibrary.main.BaseConfigViewModel;
import com.valdatro.lsd.bklibrary.model.closed.loan.LoanDetails;
import com.valdatro.lsd.bklibrary.model.open.config.FeatureId;

public class HomeFeatures extends BaseConfigViewModel {

  /**
   * Holds the disclosure flag and its texts; title and section stay null unless the feature is
   * enabled.
   */
  public static class MirandaDisclosure {
    public boolean enabled;
    public String title;
    public String section;
  }

  /*
   * Methods
   */

  HomeFeatures(LiveData<LoanDetails> configLiveData) {
    super(configLiveData);
  }

  LiveData<MirandaDisclosure> getMirandaDisclosure() {
    return Transformations.map(configLiveData, configDetails -> {
      if (configDetails == null) return null;

      MirandaDisclosure disclosure = new MirandaDisclosure();
      disclosure.enabled = configDetails.isFeatureEnabled(FeatureId.MIRANDA);
      // When the feature is disabled, title and section are left null, and
      // MainFragment.showMirandaPopup returns early on a null title or section, so no popup
      // appears.
      if (disclosure.enabled) {
        String featureProp = configDetails.getFeatureProperty(FeatureId.MIRANDA, "defaultDelinquentPaymentCount");
        // A present but non-numeric property makes Integer.parseInt throw NumberFormatException
        // inside the mapping.
        if (featureProp != null) {
          // The count is parsed but not used.
          Integer.parseInt(featureProp);
        }
        disclosure.title = configDetails.getFeatureContent(FeatureId.MIRANDA, "MIRANDA_DISC", "TITLE");
        disclosure.section = configDetails.getFeatureContent(FeatureId.MIRANDA, "MIRANDA_DISC", "SECTION");
      }
      return disclosure;
    });
  }

  LiveData<Boolean> getAdminEnabled() {
    return Transformations.map(configLiveData,
        configDetails -> ((configDetails != null) && configDetails.isFeatureEnabled(FeatureId.ADMIN))
    );
  }

  LiveData<Boolean> getLearningEnabled() {
    return Transformations.map(configLiveData,
        configDetails -> ((configDetails != null) && configDetails.isFeatureEnabled(FeatureId.LEARNING))
    );
  }

  LiveData<Boolean> getNotificationEnabled() {
    return Transformations.map(configLiveData,
        configDetails -> ((configDetails != null) && configDetails.isFeatureEnabled(FeatureId.NOTIFICATN))
    );
  }

}
