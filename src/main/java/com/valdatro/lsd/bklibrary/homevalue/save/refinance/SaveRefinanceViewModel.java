/*
 * Turns the current loan's refinance opportunities into picker data and display text through a
 * chain of LiveData. loanGroups is rebuilt whenever the opportunities, the current loan or the
 * fetched loan details change. termItems then takes the terms of the group at selectedLoanIndex,
 * and selectedOpportunity takes the term at selectedTermIndex. The savings, rate and payment
 * fields are mapped from selectedOpportunity, so they stay empty until selectLoan and selectTerm
 * have both been called. Each stage produces nothing while any of its inputs is still null. The
 * initializer also builds the learn-more flag and the SubmitViewModel for the refinance button
 * from the same feature data.
 */
package com.valdatro.lsd.bklibrary.homevalue.save.refinance;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.valdatro.lsd.bklibrary.StringResources;
import com.valdatro.lsd.bklibrary.homevalue.calculators.LoanItem;
import com.valdatro.lsd.bklibrary.homevalue.save.SaveFeatureViewModel;
import com.valdatro.lsd.bklibrary.livedata.helpers.ResourceTransforms;
import com.valdatro.lsd.bklibrary.main.LoanViewModel;
import com.valdatro.lsd.bklibrary.main.ResourceAccessor;
import com.valdatro.lsd.bklibrary.model.closed.event.UserActivityEvent;
import com.valdatro.lsd.bklibrary.model.closed.loan.Loan;
import com.valdatro.lsd.bklibrary.model.closed.loan.LoanDetails;
import com.valdatro.lsd.bklibrary.model.closed.loan.LoanOpportunities;
import com.valdatro.lsd.bklibrary.model.closed.loan.RefiOpportunities;
import com.valdatro.lsd.bklibrary.model.closed.loan.RefiOpportunity;
import com.valdatro.lsd.bklibrary.model.closed.loan.RelatedLoan;
import com.valdatro.lsd.bklibrary.model.open.config.FeatureId;
import com.valdatro.lsd.bklibrary.repository.open.Resource;
import com.valdatro.lsd.bklibrary.util.LoanFormatUtils;
import com.valdatro.lsd.bklibrary.util.SubmitViewModel;

import java.util.ArrayList;
import java.util.List;

public final class SaveRefinanceViewModel extends LoanViewModel {

    // Externally set
    final MutableLiveData<Boolean> sortBySavings = new MutableLiveData<>();

    // 1) All the available refinance options
    final MediatorLiveData<List<LoanRefiGroup>> loanGroups = new MediatorLiveData<>();

    // 2) Terms based on the selected group
    final MediatorLiveData<List<RefinanceTermItem>> termItems = new MediatorLiveData<>();

    // selected positions for the loan and term pickers
    final MutableLiveData<Integer> loanPickerPosition = new MutableLiveData<>();
    /**
     * Published for the fragment to move the pickers. Setting it does not change selectedLoanIndex
     * or selectedTermIndex.
     */
    final MutableLiveData<Integer> termPickerPosition = new MutableLiveData<>();

    // indices picked by the user for the loan and term
    private final MutableLiveData<Integer> selectedLoanIndex = new MutableLiveData<>();
    /**
     * Both indices start with no value, so termItems and selectedOpportunity stay empty until
     * selectLoan and selectTerm set them. selectedTermIndex is not reset when the loan changes, so
     * the old index is applied to the new term list.
     */
    private final MutableLiveData<Integer> selectedTermIndex = new MutableLiveData<>();

    /**
     * Only updateSelectedOpportunity writes it. The mapped fields below recompute only when it
     * gets a new value.
     */
    private final MediatorLiveData<RefiOpportunity> selectedOpportunity = new MediatorLiveData<>();

    MutableLiveData<SubmitViewModel> contactInfo = new MutableLiveData<>();

    /**
     * Details of each related loan, fetched again whenever the loan opportunities change.
     * buildLoanGroups reads it for each loan's UPB.
     */
    private final LiveData<List<LoanDetails>> loanDetails;

    // Derived from the selected opportunity
    final LiveData<String> savingsLabel;
    final LiveData<String> savingsAmount;
    final LiveData<String> rateText;

    final LiveData<Double> paymentDifference;
    final LiveData<String> paymentDifferenceText;

    final LiveData<Boolean> learnEnabled;

    {
        // Assigned before it is added as a source below. When there are no refinance
        // opportunities, fetchLoanDetails returns a LiveData that is never given a value.
        loanDetails = ResourceTransforms.unwrap(Transformations.switchMap(
                getLoanIdStore().getLoanOpportunities(),
                this::fetchLoanDetails
        ));

        loanGroups.addSource(getLoanIdStore().getLoanOpportunities(), this::onOpportunitiesChanged);
        loanGroups.addSource(getLoanIdStore().getLoan(), this::onLoanChanged);

        loanGroups.addSource(loanDetails, this::onLoanDetailsChanged);

        // The loan picker starts on the first group, which buildLoanGroups reserves for the
        // current loan when that loan has opportunities.
        loanPickerPosition.setValue(0);

        termItems.addSource(loanGroups, this::onLoanGroupsChanged);
        termItems.addSource(selectedLoanIndex, this::onLoanIndexChanged);

        selectedOpportunity.addSource(termItems, this::onTermItemsChanged);
        selectedOpportunity.addSource(selectedTermIndex, this::onTermIndexChanged);

        // Non-negative projected savings use the savings label, and negative ones use the interest
        // label. savingsAmount drops the sign, so -2500.4 shows as the rounded currency of 2500.4
        // under the interest label.
        savingsLabel = Transformations.map(
                selectedOpportunity,
                opportunity -> {
                    if (opportunity.getProjectedLongTermSavingsAmount() >= 0.0D) {
                        return ResourceAccessor
                                .getString(StringResources.bklib_save_refinance_savings_label);
                    } else {
                        return ResourceAccessor
                                .getString(StringResources.bklib_save_refinance_interest_label);
                    }
                }
        );

        savingsAmount = Transformations.map(
                selectedOpportunity,
                opportunity -> LoanFormatUtils.formatCurrencyRounded(
                        Math.abs(opportunity.getProjectedLongTermSavingsAmount())
                )
        );

        rateText = Transformations.map(
                selectedOpportunity,
                opportunity -> LoanFormatUtils.formatPercentWithDecimals(
                        opportunity.getLoanPriceQuoteInterestRate(),
                        3
                )
        );

        // The raw signed value is kept so the fragment can choose its label text.
        // paymentDifferenceText below shows only the magnitude.
        paymentDifference = Transformations.map(
                selectedOpportunity,
                RefiOpportunity::getProjectedPaymentDifferentialAmount
        );

        paymentDifferenceText = Transformations.map(
                selectedOpportunity,
                opportunity -> LoanFormatUtils.formatCurrencyRounded(
                        Math.abs(opportunity.getProjectedPaymentDifferentialAmount())
                )
        );

        // Observed to enable element
        SaveFeatureViewModel features = new SaveFeatureViewModel(getLoanIdStore().getLoanDetails());
        learnEnabled = features.isPmtRefiEnabled();

        // Requests the refinance record for each new current loan. The result is handed to
        // SubmitViewModel rather than observed here.
        LiveData<Resource<Void>> loan = Transformations.switchMap(
                getLoanIdStore().getLoan(), this::fetchOpportunities
        );

        // Built once and published through contactInfo. The two string keys and the REFIBTN modal
        // content are passed as they stand.
        SubmitViewModel submitState = new SubmitViewModel(
                features.refiButtonState(),
                features.refiButtonDetails(),
                getContactNumbers(),
                "contactNumberBusinessDays1",
                "phoneNumber1",
                loan,
                features
                        .modalContent(FeatureId.REFIBTN)
        );
        contactInfo.setValue(submitState);
    }

    private void onLoanChanged(Loan loan) {
        buildLoanGroups();
    }

    private void onLoanDetailsChanged(List<LoanDetails> loanDetails) {
        buildLoanGroups();
    }

    private void onLoanGroupsChanged(List<LoanRefiGroup> termItems) {
        updateTermPicker();
    }

    private void onLoanIndexChanged(Integer index) {
        updateTermPicker();
    }

    private void onTermItemsChanged(List<RefinanceTermItem> termItems) {
        updateSelectedOpportunity();
    }

    private void onTermIndexChanged(Integer index) {
        updateSelectedOpportunity();
    }

    /**
     * maxValue starts at 0, so only a strictly positive score can win, and ties keep the earlier
     * term. When no term scores above 0, index 0 is marked. With sortBySavings the score is the
     * projected long-term savings: [1200, 3400, -500] marks index 1. Otherwise the score is the
     * payment difference negated: [-150, -90, 20] gives 150, 90, -20 and marks index 0. An empty
     * list marks nothing.
     */
    private void markBestTerm(List<RefinanceTermItem> terms) {

        // A null flag counts as false. The flag is read only when terms are built and is not a
        // source of any LiveData, so changing it later does not re-mark items that already exist.
        boolean sortBySavings = this.sortBySavings.getValue() != null
                && this.sortBySavings.getValue();
        double maxValue = 0.0;
        int maxIndex = 0;
        for (int i = 0; i < terms.size(); i++) {
            RefiOpportunity opportunity = terms.get(i).opportunity;
            if (sortBySavings) {
                if (opportunity.getProjectedLongTermSavingsAmount() > maxValue) {
                    maxValue = Math.abs(opportunity.getProjectedLongTermSavingsAmount());
                    maxIndex = i;
                }
            } else {
                if (opportunity.getProjectedPaymentDifferentialAmount() * -1 > maxValue) {
                    maxValue = opportunity.getProjectedPaymentDifferentialAmount() * -1;
                    maxIndex = i;
                }
            }
        }
        if(terms.size() > maxIndex) {
            terms.get(maxIndex).selected = true;
        }
    }

    /**
     * Runs only once the opportunities, current loan and loan details all have values, and then
     * always publishes a new list; that list is empty when there are no refinance opportunities.
     * Related loans with no opportunities are skipped and add nothing to totalUPB. Each picker
     * amount comes from the first LoanDetails with the same loan id, or 0.0 if none matches. The
     * combined total instead sums each related loan's own getUpbAmount. Example: current loan A at
     * 200000 and loan B at 100000, plus combined terms, give [A, B, combined 300000].
     */
    private void buildLoanGroups() {
        LoanOpportunities opportunities = getLoanIdStore().getLoanOpportunities().getValue();
        Loan loan = getLoanIdStore().getLoan().getValue();
        List<LoanDetails> details = loanDetails.getValue();

        if (loan != null && opportunities != null && details != null) {
            List<LoanRefiGroup> loanRefiGroups = new ArrayList<>();
            RefiOpportunities refi = opportunities.getRefiOpportunities();
            if(refi != null) {
                List<RelatedLoan> relatedLoans = refi.getRelatedLoans();
                List<RefiOpportunity> combined = refi.getCombined();
                double totalUPB = 0.0;
                if (relatedLoans != null && !relatedLoans.isEmpty()) {
                    for (RelatedLoan relatedLoan : relatedLoans) {
                        if (relatedLoan.getOpportunities() != null && !relatedLoan
                                .getOpportunities().isEmpty()) {
                            double UPBAmount = 0.0;

                            for (LoanDetails d : details) {
                                if (relatedLoan.getLoanId().equals(d.getLoanId())) {
                                    UPBAmount = d.getFirstUPBAmount();
                                    break;
                                }
                            }

                            //Check if opportunity loan id is current selected loan id.
                            //If so, loan group must be kept at front of list.
                            if (TextUtils.equals(relatedLoan.getLoanId(), loan.getLoanId())) {
                                loanRefiGroups.add(
                                        0,
                                        new LoanRefiGroup(
                                                LoanItem.ofLoan(relatedLoan.getLoanId(), UPBAmount),
                                                toTermItems(relatedLoan.getOpportunities())
                                        )
                                );
                            } else {
                                loanRefiGroups.add(
                                        new LoanRefiGroup(
                                                LoanItem.ofLoan(relatedLoan.getLoanId(), UPBAmount),
                                                toTermItems(relatedLoan.getOpportunities())
                                        )
                                );
                            }
                            totalUPB += relatedLoan.getUpbAmount();
                        }
                    }
                }

                if (combined != null && !combined.isEmpty()) {
                    loanRefiGroups.add(
                            new LoanRefiGroup(
                                    LoanItem.combined(totalUPB),
                                    toTermItems(combined)
                            )
                    );
                }
            }
            loanGroups.setValue(loanRefiGroups);
        }
    }

    private void updateSelectedOpportunity() {

        List<RefinanceTermItem> terms = termItems.getValue();
        Integer termIndex = selectedTermIndex.getValue();
        if (terms != null && termIndex != null) {
            if(terms.size() <= termIndex) {
                return;
            }
            RefinanceTermItem termItem = terms.get(termIndex);
            selectedOpportunity.setValue(termItem.opportunity);
        }
    }

    /**
     * A selectedLoanIndex beyond loanGroups is ignored. This moves the term picker to the
     * marked term but does not change selectedTermIndex; only selectTerm does.
     */
    private void updateTermPicker() {
        // termItems gets the group's own list, so its items are the same objects held in
        // loanGroups. termPickerPosition moves only when a marked item exists, and markBestTerm
        // marks one in any non-empty list.
        if (loanGroups.getValue() != null && selectedLoanIndex.getValue() != null
                && selectedLoanIndex.getValue() < loanGroups.getValue().size()) {
            LoanRefiGroup loanGroup = loanGroups.getValue().get(selectedLoanIndex.getValue());
            termItems.setValue(loanGroup.terms);
            for (int i = 0; i < loanGroup.terms.size(); i++) {
                if(loanGroup.terms.get(i).selected == true) {
                    termPickerPosition.setValue(i);
                    break;
                }
            }
        }
    }

    /**
     * Years are the payment count divided by 12 and rounded: 360 gives 30, 180 gives 15, and 222
     * gives 18.5, which rounds to 19. A null list yields an empty one. Every call makes new items,
     * so best terms are marked afresh.
     */
    private List<RefinanceTermItem> toTermItems(List<RefiOpportunity> opportunities) {

        List<RefinanceTermItem> items = new ArrayList<>();
        if (opportunities != null) {
            for (int i = 0; i < opportunities.size(); i++) {
                RefiOpportunity opportunity = opportunities.get(i);
                int years = Math.round(opportunity.getScheduledTotalPaymentCount() / 12.0f);
                items.add(new RefinanceTermItem(opportunity, years));
            }
        }

        //Mark best term
        this.markBestTerm(items);

        return items;
    }

    /**
     * Bound to loanDetails via switchMap, so a new opportunities value replaces the previous
     * details request.
     */
    private LiveData<Resource<List<LoanDetails>>> fetchLoanDetails(LoanOpportunities loanOpportunities) {
        if (loanOpportunities != null
                && loanOpportunities.getRefiOpportunities() != null
        ) {
            return configRepo.getLoanDetailsList(
                    loanOpportunities.getRefiOpportunities().getRelatedLoans()
            );
        } else {
            return new MutableLiveData<>();
        }
    }

    private void onOpportunitiesChanged(LoanOpportunities loanOpportunities) {
        buildLoanGroups();
    }

    /**
     * A null loan maps to a LiveData that is never given a value.
     */
    private LiveData<Resource<Void>> fetchOpportunities(Loan loan) {
        if (loan == null) {
            return new MutableLiveData<>();
        }
        // The refinance request for the loan (initiate-refinance).
        return configRepo.fetchLoanDetailsRecord(loan);
    }

    /**
     * Each call sets the value and re-runs the mediators that use it, even when the position has
     * not changed.
     */
    void selectLoan(int position) {
        selectedLoanIndex.setValue(position);
    }

    void selectTerm(int position) {
        selectedTermIndex.setValue(position);
    }

    /**
     * Records nothing when there is no current loan. Otherwise it logs a fixed "refinance_request"
     * event with the loan and portfolio ids.
     */
    void trackRequest() {
        Loan loan = getLoanIdStore().getLoan().getValue();
        if (loan != null) {
            configRepo.recordUserActivity(
                    new UserActivityEvent(
                            loan.getPortfolioId(),
                            loan.getLoanId(),
                            "refinance_request",
                            "my_home",
                            null
                    )
            );
        }
    }

    /**
     * Same as trackRequest but with the "refinance_learnmore" action; it is called from the
     * fragment's learn-more click.
     */
    void trackLearnMore() {
        Loan loan = getLoanIdStore().getLoan().getValue();
        if (loan != null) {
            configRepo.recordUserActivity(
                    new UserActivityEvent(
                            loan.getPortfolioId(),
                            loan.getLoanId(),
                            "refinance_learnmore",
                            "my_home",
                            null
                    )
            );
        }
    }

    static final class RefinanceTermItem {

        RefiOpportunity opportunity;

        // Whether this is the preferred (best) term of its group
        boolean selected;

        // Displayed years (rounded from months)
        int years;


        /**
         * Items start unmarked, and markBestTerm sets selected on at most one item per list.
         */
        public RefinanceTermItem(RefiOpportunity opportunity, int years) {
            this.opportunity = opportunity;
            this.selected = false;
            this.years = years;
        }
    }

    /**
     * Pairs the loan shown in the loan picker with the term list the term picker shows when that
     * loan is chosen.
     */
    static final class LoanRefiGroup {
        LoanItem loanItem;
        List<RefinanceTermItem> terms;

        LoanRefiGroup(LoanItem loanItem, List<RefinanceTermItem> terms) {
            this.loanItem = loanItem;
            this.terms = terms;
        }
    }
}
