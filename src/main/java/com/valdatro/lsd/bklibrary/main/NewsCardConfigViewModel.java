/*
 * Turns the shared config stream from BaseConfigViewModel into LiveData for four news card types:
 * dashboard, loan, neighborhood and payment. Each type owns three news entries and three buttons,
 * held as parallel static lists of FeatureIds and content-id strings, so position i in a FeatureId
 * list pairs with position i in its modal or section list. The public dispatchers switch on
 * NewsCardType and delegate to typed getters, which call loadFeatureText, loadFeatureEnabled or
 * loadFeatureProperties to map configLiveData. Every result therefore re-emits whenever a new
 * InstitutionConfig arrives, and nothing is cached: each call builds a new mapped LiveData.
 */
package com.valdatro.lsd.bklibrary.main;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.valdatro.lsd.bklibrary.model.closed.loan.LoanDetails;
import com.valdatro.lsd.bklibrary.model.open.config.FeatureId;
import com.valdatro.lsd.bklibrary.model.open.config.InstitutionConfig;
import com.valdatro.lsd.bklibrary.util.AppLogger;
import com.valdatro.lsd.bklibrary.util.ModalContent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Adds no state of its own beyond the static feature tables; every answer is derived on demand
 * from the inherited configLiveData.
 */
public class NewsCardConfigViewModel extends BaseConfigViewModel
{
    /**
     * Constructs the view model using the supplied {@code LoanDetails} data stream.
     *
     * @param backingIndicator -- The {@link LiveData} providing the {@code LoanDetails}.
     */
    public NewsCardConfigViewModel(LiveData<LoanDetails> backingIndicator)
    {
        // The loan details stream goes straight to the base class, which owns configLiveData;
        // every method here reads that field rather than the stream passed in.
        super(backingIndicator);
    }

    /**
     *  @return the number of enabled news {@link FeatureId} values relating to the provided {@link NewsCardType}
     *          in this {@link #configLiveData}.
     *  <p>Note: The value is 0 while no config is loaded and null if {@code NewsCardType} is not one of the handled types.
     */
    public LiveData<Integer> getEnabledFeatureCount(NewsCardType newsCardType)
    {
        // The mapping function runs on each config emission while the result is observed, so the
        // count follows config changes without the caller asking again.
        return Transformations.map(configLiveData, (InstitutionConfig config) ->
        {
            // Before any config arrives observers see 0 rather than null, so a "no config" state
            // looks the same as "nothing enabled".
            if(config == null) { return 0; }

            ArrayList<FeatureId> featureIds;

            // Selects the news (not button) FeatureId list for the card type; the button lists are
            // never counted here.
            switch(newsCardType)
            {
                case DASHBOARD:
                    featureIds = dashboardNewsFeatures;
                    break;

                case MY_LOAN:
                    featureIds = loanNewsFeatures;
                    break;

                case MY_NEIGHBORHOOD:
                    featureIds = neighborhoodNewsFeatures;
                    break;

                case PAYMENT:
                    featureIds = paymentNewsFeatures;
                    break;

                default:
                    // Returns null instead of a count, so an observer must tell null (unhandled
                    // type) apart from 0 (no config or none enabled).
                    AppLogger.logWarning("[NewsCardConfig] Unknown NewsCardType: " + newsCardType.toString());
                    return null;
            }

            int count = 0;
            // Walks the fixed positions 0 to 2, matching the three entries each news list holds;
            // for example, with DSHBRDNEWS and DSHBRDNWS3 enabled and DSHBRDNWS2 off, a DASHBOARD
            // card yields 2.
            for(int i = 0; i < 3; i++)
            {
                if(config.isFeatureEnabled(featureIds.get(i))) { count++; }
            }
            return count;
        });
   }


    /**
     *  @return a collection of the 0-based indices of all enabled news
     *          {@link FeatureId} values relating to the provided {@link NewsCardType} in this {@link #configLiveData}.
     */
    public LiveData<List<Integer>> getEnabledFeatureIndices(NewsCardType newsCardType)
    {
        return Transformations.map(configLiveData, (InstitutionConfig config) ->
        {
            // Unlike getEnabledFeatureCount, this emits null rather than an empty list while no
            // config is loaded.
            if(config == null) { return null; }

            ArrayList<FeatureId> featureIds;
            // A new list is built on each emission, so observers never share a list between config
            // updates.
            List<Integer> indices = new ArrayList<>();

            switch(newsCardType)
            {
                case DASHBOARD:
                    featureIds = dashboardNewsFeatures;
                    break;

                case MY_LOAN:
                    featureIds = loanNewsFeatures;
                    break;

                case MY_NEIGHBORHOOD:
                    featureIds = neighborhoodNewsFeatures;
                    break;

                case PAYMENT:
                    featureIds = paymentNewsFeatures;
                    break;

                default:
                    AppLogger.logWarning("[NewsCardConfig] Unknown NewsCardType: " + newsCardType.toString());
                    return null;
            }

            // Keeps the positions of enabled entries; with the same DSHBRDNEWS and DSHBRDNWS3
            // example the result is [0, 2], which a caller can pass back as the index argument of
            // the per-index getters.
            for(int i = 0; i < 3; i++)
            {
                if(config.isFeatureEnabled(featureIds.get(i))) { indices.add(i); }
            }
            return indices;
        });
    }

    /**
     * @return whether the news and offers feature is enabled; false while no config is loaded.
     */
    public LiveData<Boolean> isNewsOffersEnabled()
    {
        return Transformations.map(configLiveData, (InstitutionConfig config) ->
        {
            // The null check short-circuits, so a missing config emits false without touching
            // isFeatureEnabled.
            return config != null && config.isFeatureEnabled(FeatureId.NEWSOFRS);
        });
    }

    /**
     * Each of these eight pairs a card type and kind (news or button) with its FeatureId list;
     * through loadFeatureEnabled an index past the list end, such as 3, emits false instead of
     * throwing.
     */
    public LiveData<Boolean> isDashboardNewsEnabled(int index) { return loadFeatureEnabled(index, dashboardNewsFeatures); }
    public LiveData<Boolean> isDashboardButtonEnabled(int index) { return loadFeatureEnabled(index, dashboardButtonFeatures); }
    public LiveData<Boolean> isLoanNewsEnabled(int index) { return loadFeatureEnabled(index, loanNewsFeatures); }
    public LiveData<Boolean> isLoanButtonEnabled(int index) { return loadFeatureEnabled(index, loanButtonFeatures); }
    public LiveData<Boolean> isNeighborhoodNewsEnabled(int index) { return loadFeatureEnabled(index, neighborhoodNewsFeatures); }
    public LiveData<Boolean> isNeighborhoodButtonEnabled(int index) { return loadFeatureEnabled(index, neighborhoodButtonFeatures); }
    public LiveData<Boolean> isPaymentNewsEnabled(int index) { return loadFeatureEnabled(index, paymentNewsFeatures); }
    public LiveData<Boolean> isPaymentButtonEnabled(int index) { return loadFeatureEnabled(index, paymentButtonFeatures); }

    /**
     * @param newsCardType -- The Enum value indicating the type of card the button belongs to.
     * @return whether a news card button of the specified type and index should be displayed in the UI.
     */
    public LiveData<Boolean> isNewsCardButtonEnabled(int index, NewsCardType newsCardType)
    {
        // Chooses among the button lists; an unhandled NewsCardType returns null in place of a
        // LiveData, so callers must check before observing.
        switch(newsCardType)
        {
            case DASHBOARD:
                return isDashboardButtonEnabled(index);

            case MY_LOAN:
                return isLoanButtonEnabled(index);

            case MY_NEIGHBORHOOD:
                return isNeighborhoodButtonEnabled(index);

            case PAYMENT:
                return isPaymentButtonEnabled(index);

            default:
                return null;
        }
    }

    /**
     * @param newsCardType -- The Enum value indicating the type of card the news entry belongs to.
     * @return whether a news card item of the specified type and index should be displayed in the UI.
     */
    public LiveData<Boolean> isNewsCardNewsEnabled(int index, NewsCardType newsCardType)
    {
        // Same dispatch as isNewsCardButtonEnabled but over the news lists, with null returned for
        // an unhandled type.
        switch(newsCardType)
        {
            case DASHBOARD:
                return isDashboardNewsEnabled(index);

            case MY_LOAN:
                return isLoanNewsEnabled(index);

            case MY_NEIGHBORHOOD:
                return isNeighborhoodNewsEnabled(index);

            case PAYMENT:
                return isPaymentNewsEnabled(index);

            default:
                return null;
        }
    }

    // -- Card Modal Id text --

    public LiveData<String> getNewsModalSection(int index, NewsCardType newsCardType)
    {
        // Resolves the SECTION text of a news entry's modal through the per-type news modal
        // getters.
        switch(newsCardType)
        {
            case DASHBOARD:
                return getDashboardNewsModalSection(index);

            case MY_LOAN:
                return getLoanNewsModalSection(index);

            case MY_NEIGHBORHOOD:
                return getNeighborhoodNewsModalSection(index);

            case PAYMENT:
                return getPaymentNewsModalSection(index);

            default:
                return null;
        }
    }

    /**
     * Resolves the TITLE text of a news entry's modal, the title counterpart of
     * getNewsModalSection.
     */
    public LiveData<String> getNewsModalTitle(int index, NewsCardType newsCardType)
    {
        switch(newsCardType)
        {
            case DASHBOARD:
                return getDashboardNewsModalTitle(index);

            case MY_LOAN:
                return getLoanNewsModalTitle(index);

            case MY_NEIGHBORHOOD:
                return getNeighborhoodNewsModalTitle(index);

            case PAYMENT:
                return getPaymentNewsModalTitle(index);

            default:
                return null;
        }
    }

    // -- Card button Id text --

    public LiveData<String> getNewsButtonSection(int index, NewsCardType newsCardType)
    {
        // Resolves the SECTION text from the button sections list, as distinct from the button
        // modal lists used by getNewsCardModalSection.
        switch(newsCardType)
        {
            case DASHBOARD:
                return getDashboardButtonSection(index);

            case MY_LOAN:
                return getLoanButtonSection(index);

            case MY_NEIGHBORHOOD:
                return getNeighborhoodButtonSection(index);

            case PAYMENT:
                return getPaymentButtonSection(index);

            default:
                return null;
        }
    }

    /**
     * Indexes the button list directly before calling featureAction, so index must be 0 to 2: an
     * index of 3 throws IndexOutOfBoundsException at call time, where the loadFeatureText-based
     * getters would instead emit null.
     */
    public LiveData<String> getNewsCardActionText(int index, NewsCardType newsCardType)
    {
        switch(newsCardType)
        {
            case DASHBOARD:
                return featureAction(dashboardButtonFeatures.get(index));

            case MY_LOAN:
                return featureAction(loanButtonFeatures.get(index));

            case MY_NEIGHBORHOOD:
                return featureAction(neighborhoodButtonFeatures.get(index));

            case PAYMENT:
                return featureAction(paymentButtonFeatures.get(index));

            default:
                return null;
        }
    }

    /**
     * Resolves the SECTION text of a button's modal, using the button FeatureIds with the button
     * modal id list.
     */
    public LiveData<String> getNewsCardModalSection(int index, NewsCardType newsCardType)
    {
        switch(newsCardType)
        {
            case DASHBOARD:
                return getDashboardButtonModalSection(index);

            case MY_LOAN:
                return getLoanButtonModalSection(index);

            case MY_NEIGHBORHOOD:
                return getNeighborhoodButtonModalSection(index);

            case PAYMENT:
                return getPaymentButtonModalSection(index);

            default:
                return null;
        }
    }

    /**
     * Resolves the TITLE text of a button's modal; pairs with getNewsCardModalSection over the
     * same lists.
     */
    public LiveData<String> getNewsCardModalTitle(int index, NewsCardType newsCardType)
    {
        switch(newsCardType)
        {
            case DASHBOARD:
                return getDashboardButtonModalTitle(index);

            case MY_LOAN:
                return getLoanButtonModalTitle(index);

            case MY_NEIGHBORHOOD:
                return getNeighborhoodButtonModalTitle(index);

            case PAYMENT:
                return getPaymentButtonModalTitle(index);

            default:
                return null;
        }
    }

    /**
     * Shorthand method for obtaining details about the feature that launches a news card entry modal in the UI.
     *
     * @return Wrapped {@link LiveData} for the {@link ModalContent} of the button {@link FeatureId} at the provided index
     *          for the provided {@link NewsCardType}, obtained using {@link BaseConfigViewModel#modalContent(FeatureId)}.<br>
     *          -or-<br>
     *          NULL if the {@code NewsCardType} is not one of the handled types.
     *
     * @see BaseConfigViewModel#modalContent(FeatureId) BaseConfigViewModel::modalContent(FeatureId)
     */
    public LiveData<ModalContent> getNewsCardData(int index, NewsCardType newsCardType)
    {
        // As in getNewsCardActionText, the index is applied to the button list immediately, so it
        // must lie within 0 to 2.
        switch(newsCardType)
        {
            case DASHBOARD:
                return modalContent(dashboardButtonFeatures.get(index));

            case MY_LOAN:
                return modalContent(loanButtonFeatures.get(index));

            case MY_NEIGHBORHOOD:
                return modalContent(neighborhoodButtonFeatures.get(index));

            case PAYMENT:
                return modalContent(paymentButtonFeatures.get(index));

            default:
                return null;
        }
    }

    /**
     * @return wrapped {@link LiveData} for the value obtained using {@link BaseConfigViewModel#featureUrl(FeatureId)}
     *          for the button {@link FeatureId} at the provided index and {@code NewsCardType}.
     *
     * @see BaseConfigViewModel#featureUrl(FeatureId)
     */
    public LiveData<String> getNewsCardDetailText(int index, NewsCardType newsCardType)
    {
        // Uses the button FeatureId at the index, so the same 0 to 2 range applies here as well.
        switch(newsCardType)
        {
            case DASHBOARD:
                return featureUrl(dashboardButtonFeatures.get(index));

            case MY_LOAN:
                return featureUrl(loanButtonFeatures.get(index));

            case MY_NEIGHBORHOOD:
                return featureUrl(neighborhoodButtonFeatures.get(index));

            case PAYMENT:
                return featureUrl(paymentButtonFeatures.get(index));

            default:
                return null;
        }
    }

    /**
     * @return wrapped {@link LiveData} of the properties that apply to the {@link FeatureId} mapped to the provided index and {@code NewsCardType}.
     */
    public LiveData<Map<String, String>> getNewsCardProperties(int index, NewsCardType newsCardType)
    {
        // Goes through the per-type property getters, where an index past the list end yields null
        // rather than an exception.
        switch(newsCardType)
        {
            case DASHBOARD:
                return getDashboardButtonProperties(index);

            case MY_LOAN:
                return getLoanButtonProperties(index);

            case MY_NEIGHBORHOOD:
                return getNeighborhoodButtonProperties(index);

            case PAYMENT:
                return getPaymentButtonProperties(index);

            default:
                return null;
        }
    }

    // -- Dashboard Id text --

    public LiveData<String> getDashboardNewsModalSection(int index) { return loadFeatureText(index, dashboardNewsFeatures, dashboardNewsModals, "SECTION"); }
    /**
     * Each getter below fixes three inputs for loadFeatureText: the FeatureId list, the parallel
     * content-id list, and the detail part to fetch, "SECTION" or "TITLE".
     */
    public LiveData<String> getDashboardNewsModalTitle(int index) { return loadFeatureText(index, dashboardNewsFeatures, dashboardNewsModals, "TITLE"); }
    public LiveData<String> getDashboardButtonModalSection(int index) { return loadFeatureText(index, dashboardButtonFeatures, dashboardButtonModals, "SECTION"); }
    public LiveData<String> getDashboardButtonModalTitle(int index) { return loadFeatureText(index, dashboardButtonFeatures, dashboardButtonModals, "TITLE"); }
    /**
     * Uses the same button FeatureIds as the modal getters but reads from the sections list, so a
     * button has both its own section text and a separate modal.
     */
    public LiveData<String> getDashboardButtonSection(int index) { return loadFeatureText(index, dashboardButtonFeatures, dashboardButtonSections, "SECTION"); }
    public LiveData<Map<String, String>> getDashboardButtonProperties(int index) { return loadFeatureProperties(dashboardButtonFeatures, index); }

    // -- Loan Id text --

    public LiveData<String> getLoanNewsModalSection(int index) { return loadFeatureText(index, loanNewsFeatures, loanNewsModals, "SECTION"); }
    /**
     * Mirrors the dashboard group above, with the loan lists substituted.
     */
    public LiveData<String> getLoanNewsModalTitle(int index) { return loadFeatureText(index, loanNewsFeatures, loanNewsModals, "TITLE"); }
    public LiveData<String> getLoanButtonModalSection(int index) { return loadFeatureText(index, loanButtonFeatures, loanButtonModals, "SECTION"); }
    public LiveData<String> getLoanButtonModalTitle(int index) { return loadFeatureText(index, loanButtonFeatures, loanButtonModals, "TITLE"); }
    public LiveData<String> getLoanButtonSection(int index) { return loadFeatureText(index, loanButtonFeatures, loanButtonSections, "SECTION"); }
    public LiveData<Map<String, String>> getLoanButtonProperties(int index) { return loadFeatureProperties(loanButtonFeatures, index); }

    // -- My Neighborhood Id text --

    public LiveData<String> getNeighborhoodNewsModalSection(int index) { return loadFeatureText(index, neighborhoodNewsFeatures, neighborhoodNewsModals, "SECTION"); }
    /**
     * Mirrors the dashboard group, with the neighborhood lists substituted.
     */
    public LiveData<String> getNeighborhoodNewsModalTitle(int index) { return loadFeatureText(index, neighborhoodNewsFeatures, neighborhoodNewsModals, "TITLE"); }
    public LiveData<String> getNeighborhoodButtonModalSection(int index) { return loadFeatureText(index, neighborhoodButtonFeatures, neighborhoodButtonModals, "SECTION"); }
    public LiveData<String> getNeighborhoodButtonModalTitle(int index) { return loadFeatureText(index, neighborhoodButtonFeatures, neighborhoodButtonModals, "TITLE"); }
    public LiveData<String> getNeighborhoodButtonSection(int index) { return loadFeatureText(index, neighborhoodButtonFeatures, neighborhoodButtonSections, "SECTION"); }
    public LiveData<Map<String, String>> getNeighborhoodButtonProperties(int index) { return loadFeatureProperties(neighborhoodButtonFeatures, index); }

    // -- Payment Id text --

    public LiveData<String> getPaymentNewsModalSection(int index) { return loadFeatureText(index, paymentNewsFeatures, paymentNewsModals, "SECTION"); }
    /**
     * Mirrors the dashboard group, with the payment lists substituted.
     */
    public LiveData<String> getPaymentNewsModalTitle(int index) { return loadFeatureText(index, paymentNewsFeatures, paymentNewsModals, "TITLE"); }
    public LiveData<String> getPaymentButtonModalSection(int index) { return loadFeatureText(index, paymentButtonFeatures, paymentButtonModals, "SECTION"); }
    public LiveData<String> getPaymentButtonModalTitle(int index) { return loadFeatureText(index, paymentButtonFeatures, paymentButtonModals, "TITLE"); }
    public LiveData<String> getPaymentButtonSection(int index) { return loadFeatureText(index, paymentButtonFeatures, paymentButtonSections, "SECTION"); }
    public LiveData<Map<String, String>> getPaymentButtonProperties(int index) { return loadFeatureProperties(paymentButtonFeatures, index); }

    // -- Supporting methods --

    private LiveData<Map<String, String>> loadFeatureProperties(ArrayList<FeatureId> featureIds, int index)
    {
        // An index at or beyond the list size returns null in place of a LiveData, so a caller
        // that observes the result without a check will fail.
        return featureIds.size() > index ? loadFeatureProperties(featureIds.get(index)) : null;
    }

    /**
     * Maps each config emission to that FeatureId's property map, which can be null either for a
     * missing config or for whatever getFeatureProperties returns.
     */
    private LiveData<Map<String, String>> loadFeatureProperties(FeatureId featureId)
    {
        return Transformations.map(configLiveData, (InstitutionConfig config) ->
        {
            if(config == null) { return null; }

            return config.getFeatureProperties(featureId);
        });
    }

    /**
     * Both lists must hold the index because they are read in parallel: the FeatureId picks the
     * feature and the string at the same position picks the content resource.
     */
    private LiveData<String> loadFeatureText(int index, List<FeatureId> featureIds, List<String> featureResourceIds, String detailSection)
    {
        return Transformations.map(configLiveData, (InstitutionConfig config) ->
        {
            // Any failed check emits null rather than throwing; for example, index 3 against the
            // three-entry lists emits null on every update.
            if(config != null && featureIds.size() > index && featureResourceIds.size() > index)
            {
                return config.getFeatureContent(featureIds.get(index), featureResourceIds.get(index), detailSection);
            }

            return null;
        });
    }

    private LiveData<Boolean> loadFeatureEnabled(int index, List<FeatureId> featureIds)
    {
        return Transformations.map(configLiveData, (InstitutionConfig config) ->
        {
            // A missing config and an out-of-range index both emit false, so "disabled" and "not
            // yet known" look the same to observers.
            if(config != null && featureIds.size() > index)
            {
                return config.isFeatureEnabled(featureIds.get(index));
            }

            return false;
        });
    }

    // -- FeatureIds and content ids of the news entries and buttons of each news card type --

    private static final ArrayList<FeatureId> dashboardNewsFeatures = new ArrayList<>(Arrays.asList(FeatureId.DSHBRDNEWS, FeatureId.DSHBRDNWS2, FeatureId.DSHBRDNWS3));
    /**
     * Content ids for the dashboard news modals, in the same order as dashboardNewsFeatures;
     * reordering one list without the other mismatches feature and text.
     */
    private static final ArrayList<String> dashboardNewsModals = new ArrayList<>(Arrays.asList("DSHBRDNEWS_MODAL", "DSHBRDNWS2_MODAL", "DSHBRDNWS3_MODAL"));
    /**
     * Dashboard button FeatureIds; their order is shared with dashboardButtonSections and
     * dashboardButtonModals.
     */
    private static final ArrayList<FeatureId> dashboardButtonFeatures = new ArrayList<>(Arrays.asList(FeatureId.DBRDNWBTN, FeatureId.DBRDNWBTN2, FeatureId.DBRDNWBTN3));
    private static final ArrayList<String> dashboardButtonSections = new ArrayList<>(Arrays.asList("DBRDNWBTN_SECTION", "DBRDNWBTN2_SECTION", "DBRDNWBTN3_SECTION"));
    private static final ArrayList<String> dashboardButtonModals = new ArrayList<>(Arrays.asList("DBRDNWBTN_MODAL", "DBRDNWBTN2_MODAL", "DBRDNWBTN3_MODAL"));

    /**
     * The loan, neighborhood and payment groups follow the dashboard layout: three entries per
     * list, each parallel by position to its companions.
     */
    private static final ArrayList<FeatureId> loanNewsFeatures = new ArrayList<>(Arrays.asList(FeatureId.LOANNEWS, FeatureId.LOANNWS2, FeatureId.LOANNWS3));
    private static final ArrayList<String> loanNewsModals = new ArrayList<>(Arrays.asList("LOANNEWS_MODAL", "LOANNWS2_MODAL", "LOANNWS3_MODAL"));
    private static final ArrayList<FeatureId> loanButtonFeatures = new ArrayList<>(Arrays.asList(FeatureId.LNNWSBTN, FeatureId.LNNWSBTN2, FeatureId.LNNWSBTN3));
    private static final ArrayList<String> loanButtonSections = new ArrayList<>(Arrays.asList("LNNWSBTN_SECTION", "LNNWSBTN2_SECTION", "LNNWSBTN3_SECTION"));
    private static final ArrayList<String> loanButtonModals = new ArrayList<>(Arrays.asList("LNNWSBTN_MODAL", "LNNWSBTN2_MODAL", "LNNWSBTN3_MODAL"));

    private static final ArrayList<FeatureId> neighborhoodNewsFeatures = new ArrayList<>(Arrays.asList(FeatureId.NBRHDNEWS, FeatureId.NBRHDNWS2, FeatureId.NBRHDNWS3));
    private static final ArrayList<String> neighborhoodNewsModals = new ArrayList<>(Arrays.asList("NBRHDNEWS_MODAL", "NBRHDNWS2_MODAL", "NBRHDNWS3_MODAL"));
    private static final ArrayList<FeatureId> neighborhoodButtonFeatures = new ArrayList<>(Arrays.asList(FeatureId.NBRHDNBTN, FeatureId.NBRHDNBTN2, FeatureId.NBRHDNBTN3));
    private static final ArrayList<String> neighborhoodButtonSections = new ArrayList<>(Arrays.asList("NBRHDNBTN_SECTION", "NBRHDNBTN2_SECTION", "NBRHDNBTN3_SECTION"));
    private static final ArrayList<String> neighborhoodButtonModals = new ArrayList<>(Arrays.asList("NBRHDNBTN_MODAL", "NBRHDNBTN2_MODAL", "NBRHDNBTN3_MODAL"));

    private static final ArrayList<FeatureId> paymentNewsFeatures = new ArrayList<>(Arrays.asList(FeatureId.PYMT_NEWS, FeatureId.PYMT_NWS2, FeatureId.PYMT_NWS3));
    private static final ArrayList<String> paymentNewsModals = new ArrayList<>(Arrays.asList("PYMT_NEWS_MODAL", "PYMT_NWS2_MODAL", "PYMT_NWS3_MODAL"));
    private static final ArrayList<FeatureId> paymentButtonFeatures = new ArrayList<>(Arrays.asList(FeatureId.PMT_NWBTN, FeatureId.PMT_NWBTN2, FeatureId.PMT_NWBTN3));
    private static final ArrayList<String> paymentButtonSections = new ArrayList<>(Arrays.asList("PMT_NWBTN_SECTION", "PMT_NWBTN2_SECTION", "PMT_NWBTN3_SECTION"));
    private static final ArrayList<String> paymentButtonModals = new ArrayList<>(Arrays.asList("PMT_NWBTN_MODAL", "PMT_NWBTN2_MODAL", "PMT_NWBTN3_MODAL"));
}
