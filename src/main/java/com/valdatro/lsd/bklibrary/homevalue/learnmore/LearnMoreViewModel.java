/*
 * Looks up learn-more content for one loan feature in the institution configuration. It exposes
 * the content's title and section text, plus a flag saying whether both were found. The
 * constructor maps the chosen LearnMoreFeature to a content key and a FeatureId, then builds
 * hasContent by mapping configLiveData through resolveContent. Transformations.map runs
 * resolveContent only while hasContent is observed, and resolveContent writes title and section as
 * a side effect, so those two update only while hasContent has an active observer.
 */
package com.valdatro.lsd.bklibrary.homevalue.learnmore;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.valdatro.lsd.bklibrary.main.BaseConfigViewModel;
import com.valdatro.lsd.bklibrary.model.closed.loan.LoanDetails;
import com.valdatro.lsd.bklibrary.model.open.config.Feature;
import com.valdatro.lsd.bklibrary.model.open.config.FeatureId;
import com.valdatro.lsd.bklibrary.model.open.config.InstitutionConfig;

import java.util.Map;

/**
 * View Model to manage learn more
 */

public class LearnMoreViewModel extends BaseConfigViewModel {
  /**
   * REAMOR reads content key RECAST under PMT_REAMOR, and REDUCEPAYMENTS reads its key under
   * LOANOVRW; the others use matching names.
   */
  public enum LearnMoreFeature {
    PRINCURT,
    REAMOR,
    REDUCEPAYMENTS,
    FLEXPAY
  }

  private String contentKey;
  private FeatureId featureId;

  public final MutableLiveData<String> title = new MutableLiveData<>();
  public final MutableLiveData<String> section = new MutableLiveData<>();

  public final LiveData<Boolean> hasContent;

  public LearnMoreViewModel(final LiveData<LoanDetails> detailsLiveData,
                            final LearnMoreFeature learnMoreFeature) {
    super(detailsLiveData);

    // Must run before createContentAvailability so resolveContent sees both values; the default
    // branch leaves them null.
    switch (learnMoreFeature) {
      case PRINCURT:
        contentKey = "PRINCURT";
        featureId = FeatureId.PRINCURT;
        break;
      case REAMOR:
        contentKey = "RECAST";
        featureId = FeatureId.PMT_REAMOR;
        break;
      case REDUCEPAYMENTS:
        contentKey = "REDUCEPAYMENTS";
        featureId = FeatureId.LOANOVRW;
        break;
      case FLEXPAY:
        contentKey = "FLEXPAY";
        featureId = FeatureId.FLEXPAY;
        break;
      default:
        break;
    }

    hasContent = createContentAvailability();
  }

  private LiveData<Boolean> createContentAvailability() {
    return Transformations.map(configLiveData, this::resolveContent);
  }

  /**
   * Returns null while config is not loaded, false when the feature, its content or the key's
   * entry is missing, and otherwise whether both TITLE and SECTION are non-null.
   */
  private Boolean resolveContent(InstitutionConfig config) {
    if (config != null) {

      Feature feature = config.getFeature(featureId);
      if (feature != null && feature.content != null) {
        Map<String, String> contentMap = feature.content.get(contentKey);
        if (contentMap != null) {
          String t = contentMap.get("TITLE");
          String s = contentMap.get("SECTION");
          // Both are set before the check, so a present TITLE with no SECTION still updates title
          // while hasContent becomes false.
          title.setValue(t);
          section.setValue(s);

          //This will determine if a non null value has been found for title and section
          return t != null && s != null;
        }
      }

      return false;
    }
    return null;
  }
}
