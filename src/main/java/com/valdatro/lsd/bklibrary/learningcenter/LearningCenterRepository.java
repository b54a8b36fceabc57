/*
 * Turns the institution configuration stream inherited from BaseConfigViewModel into Learning
 * Center data. observeItems maps each configuration into a sorted list of root entries, with
 * sub-entries attached as children and level numbers parsed out of the feature keys. observeDetail
 * builds a single item for the taxes and insurance identifier by combining two mapped streams,
 * title and section, through a MediatorLiveData that publishes only once both are non-null. Every
 * result is LiveData, so the work runs again on each configuration emission while something
 * observes it.
 */
package com.valdatro.lsd.bklibrary.learningcenter;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Transformations;

import com.valdatro.lsd.bklibrary.learningcenter.list.LearningItem;
import com.valdatro.lsd.bklibrary.main.BaseConfigViewModel;
import com.valdatro.lsd.bklibrary.model.closed.loan.LoanDetails;
import com.valdatro.lsd.bklibrary.model.open.config.FeatureId;
import com.valdatro.lsd.bklibrary.model.open.config.InstitutionConfig;
import com.valdatro.lsd.bklibrary.util.AppLogger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class LearningCenterRepository extends BaseConfigViewModel {

    /**
     * Read on every isTaxesInsuranceIdentifier call, so the identifiers accepted there are
     * whatever the array holds at that moment.
     */
    public static String[] TAXES_INSURANCE_FEATURE_IDS = { "TAXESINSUR" };

    LearningCenterRepository(final LiveData<LoanDetails> loanDetails) {
        super(loanDetails);
    }

    /**
     * The new title t is ignored; publishDetail rereads both streams, so the item always pairs the
     * latest title with the latest section.
     */
    private void onTitleChanged(final MediatorLiveData<LearningItem> result, final LiveData<String> title, final LiveData<String> section, final String t) {
        publishDetail(result, title, section);
    }

    private void onSectionChanged(final MediatorLiveData<LearningItem> result, final LiveData<String> title, final LiveData<String> section, final String s) {
        publishDetail(result, title, section);
    }

    /**
     * Emits nothing until both values are non-null; after that, each change to either value emits
     * a new item.
     */
    private void publishDetail(final MediatorLiveData<LearningItem> result, final LiveData<String> title, final LiveData<String> section) {
        String titleValue = title.getValue();
        String sectionValue = section.getValue();
        if (titleValue != null && sectionValue != null) {
            result.setValue(new LearningItem(titleValue, sectionValue, null, null));
        }
    }

    /* -------------------------------------------------------------------------
    * Live data helpers observing the taxes and insurance content of the config.
    * ---------------------------------------------------------------------------*/


    private LiveData<String> observeSection() {

        // Transformations.map recomputes only while the returned stream is observed, and this
        // lambda yields null for a null configuration.
        return Transformations.map(configLiveData, c -> {
            if (c != null) {
                return c.getFeatureContent(com.valdatro.lsd.bklibrary.model.open.config.FeatureId.TAXESINSUR, "TAXESINSUR", "SECTION");
            }
            return null;
        });
    }

    private LiveData<String> observeTitle() {

        return Transformations.map(configLiveData, c -> {
            if (c != null) {
                return c.getFeatureContent(com.valdatro.lsd.bklibrary.model.open.config.FeatureId.TAXESINSUR, "TAXESINSUR", "TITLE");
            }
            return null;
        });
    }
    /* ----------------------------------------
     Configuration deserialization helpers
    -------------------------------------------*/

    private List buildLearningCenterItems(final InstitutionConfig config) {

        if (config == null) {
            AppLogger.logWarning("[LearningCenterConfig] [getLearningCenterItems] config is null");
            return null;
        }

        Map<String, Map<String, String>> featureMap = config.getFeature(FeatureId.LEARNING).content;
        if (featureMap == null) {
            AppLogger.logWarning("[LearningCenterConfig] [getLearningCenterItems] featureMap is null");
            return null;
        }

        Map<String, String> contact = config.getFeatureProperties(FeatureId.CONTACTUS);
        if (contact == null) {
            return null;
        }

        // LEARNING_0 - LEARNING_n are the identifiers
        // LEARNING_0_0 - LEARNING_0_n are subitems for the corresponding identifier
        final String prefix = FeatureId.LEARNING.toString();
        // The root pattern has no end anchor, so it also matches sub-item keys; for that reason
        // the loop below must test for sub-items first.
        final Pattern rootPattern = Pattern.compile("^" + prefix + "_\\d+");
        final Pattern subPattern = Pattern.compile("^" + prefix + "_\\d+_\\d+$");

        ArrayList<LearningItem> learningItems = new ArrayList<>();
        Map<Integer, LearningItem> rootStore = new HashMap<>();

        //== Root Items
        // Process root item configurations

        for (Map.Entry<String, Map<String, String>> entry : featureMap.entrySet()) {
            final String key = entry.getKey();
            // Keys that match neither pattern are skipped.
            final boolean isSubItem = subPattern.matcher(key).find();
            if (isSubItem) {
                continue;
            } else if (!rootPattern.matcher(key).find()) {
                continue;
            }

            final String subject = interpolate(entry.getValue().get("TITLE"), contact);
            final String contents = interpolate(entry.getValue().get("SECTION"), contact);

            // An entry missing either value after interpolation with the contact properties is
            // left out entirely.
            if (subject == null || contents == null) {
                continue;
            }

            final LearningItem.LearningItemBuilder builder = new LearningItem.LearningItemBuilder();
            builder.setIdentifier(subject);
            builder.setSubject(subject);
            builder.setContents(contents);
            builder.setExtra("top");

            final LearningItem learningItem = builder.build();

            // For the key LEARNING_2 the text after the last underscore is 2, so the root gets
            // level 2.
            final int i1 = key.lastIndexOf("_");
            final int level = Integer.parseInt(key.substring(i1 + 1));

            learningItem.setLevel(level);

            learningItems.add(learningItem);
            // Keyed by level for the parent lookup below. If two root keys give the same level,
            // for example LEARNING_2 and LEARNING_02, the one visited later becomes the parent,
            // though both stay in the list.
            rootStore.put(learningItem.getLevel(), learningItem);
        }

        //==  Sub-items
        // Processed after all root items so that each parent is already known.

        for (Map.Entry<String, Map<String, String>> entry : featureMap.entrySet()) {
            final String key = entry.getKey();
            final boolean isSubItem = subPattern.matcher(key).find();
            if (!isSubItem) {
                continue;
            }

            final String subject = interpolate(entry.getValue().get("TITLE"), contact);
            final String contents = interpolate(entry.getValue().get("SECTION"), contact);

            if (subject == null || contents == null) {
                continue;
            }

            final LearningItem.LearningItemBuilder builder = new LearningItem.LearningItemBuilder();
            builder.setIdentifier(subject);
            builder.setSubject(subject);
            builder.setContents(contents);
            builder.setExtra("sub");

            final LearningItem learningItem = builder.build();

            // For LEARNING_2_5, the text after the last underscore gives the sub-item's own level
            // 5, and the text between the first and last underscores gives the parent level 2.
            int i1 = key.lastIndexOf("_");
            int level = Integer.parseInt(key.substring(i1 + 1));
            learningItem.setLevel(level);

            int i2 = key.indexOf("_");
            level = Integer.parseInt(key.substring(i2+1, i1));
            LearningItem parent = rootStore.get(level);
            // A sub-item whose parent level has no root entry is dropped without a warning.
            if (parent != null) {
                parent.addChild(learningItem);
            }
        }

        //== Sort subitems

        for (LearningItem item : learningItems) {
            List<LearningItem> sub = item.getChildren();
            if (sub != null) {
                // Uses LearningItem's own ordering; the children are sorted in place and set back
                // on the parent.
                Collections.sort(sub);
                item.setChildren(sub);
            }
        }

        // The master list e.g., LEARNING_0 and LEARNING_1 etc., is sorted as well.

        Collections.sort(learningItems);
        return learningItems;
    }

    /* ------------------------------------------------
  * Public Live Data Methods
  * ---------------------------------------------------*/

    LiveData<List<LearningItem>> observeItems() {
        // A new list, with new item objects, is built on each configuration emission.
        return Transformations.map(configLiveData, c -> buildLearningCenterItems(c));
    }

    /**
     * Observes a Learning Center {@link LearningItem} by identifier. Only the taxes and
     * insurance identifier produces an item, built from its title and section in the
     * {@link InstitutionConfig}.
     */
    LiveData<LearningItem> observeDetail(final String identifier) {

        // A new mediator is created on each call; for any identifier other than TAXESINSUR it gets
        // no sources and never emits.
        MediatorLiveData<LearningItem> detailItem = new MediatorLiveData<>();

        if (identifier != null) {
            if (identifier.equals("TAXESINSUR")) {
                final LiveData<String> title = observeTitle();
                final LiveData<String> section = observeSection();
                // Both sources run the same publish step, so the item appears when whichever
                // stream arrives second delivers its value.
                detailItem.addSource(title, t -> onTitleChanged(detailItem, title, section, t));
                detailItem.addSource(section, s -> onSectionChanged(detailItem, title, section, s));
            }
        }

        return detailItem;
    }

    /**
     * Tests whether the indicated identifier corresponds to a taxes and insurance detail item.
     * @param identifier the item identifier
     * @return true if the identifier is a taxes and insurance identifier
     */
    boolean isTaxesInsuranceIdentifier(final String identifier) {
        if (identifier != null) {
            // A null identifier returns false without a lookup.
            return Arrays.asList(TAXES_INSURANCE_FEATURE_IDS).contains(identifier);
        }
        return false;
    }
}
