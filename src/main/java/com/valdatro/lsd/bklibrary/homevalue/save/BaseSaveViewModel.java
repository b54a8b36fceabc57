/*
 * Builds the list of loans that a save-money feature screen can pick from, and keeps the
 * repository's selected loan in step with the head of that list. After setRows supplies the
 * property's rows, observeFeature attaches one per-row feature LiveData to the results mediator
 * when a featureId is set. Each of those callbacks stores an exclusion flag per loan id, and
 * publishResults waits until the number of flags reaches the number of rows. Changes to the
 * current loan, its details or the loss-mitigation setting also rerun publishResults. That method
 * filters out rows according to the two mode fields and the flags, puts the current loan first and
 * selects the first item.
 */
package com.valdatro.lsd.bklibrary.homevalue.save;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.valdatro.lsd.bklibrary.dashboard.DashboardViewModel;
import com.valdatro.lsd.bklibrary.homevalue.calculators.LoanItem;
import com.valdatro.lsd.bklibrary.main.LoanViewModel;
import com.valdatro.lsd.bklibrary.model.closed.loan.Loan;
import com.valdatro.lsd.bklibrary.model.closed.loan.LoanDetails;
import com.valdatro.lsd.bklibrary.model.open.config.FeatureId;
import com.valdatro.lsd.bklibrary.viewmodel.LoanData;
import com.valdatro.lsd.bklibrary.viewmodel.LoanDataImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BaseSaveViewModel extends LoanViewModel {

    /**
     * Mediator whose sources are the current loan, its details, the loss-mitigation setting and,
     * after setRows, one feature LiveData per row; only publishResults sets its value.
     */
    private final MediatorLiveData<List<LoanItem>> results = new MediatorLiveData<>();

    private final LoanData repository;
    /**
     * Keyed by loan id, where true means hidden for the selected feature; publishResults compares
     * the map's size with the row count, so rows sharing a loan id count once.
     */
    private final HashMap<String, Boolean> flagsByLoan = new HashMap<>();
    /**
     * Protected fields that this class only reads, each time publishResults runs, so a change
     * takes effect on the next source update.
     */
    protected Boolean homeEquityMode = false;
    protected Boolean lossMitigationMode = false;
    /**
     * With EMPTY no feature LiveData is attached and no per-row flags are required; any other
     * value makes publishResults wait for a flag per row.
     */
    protected FeatureId featureId = FeatureId.EMPTY;

    /**
     * Comes from a DashboardViewModel built on the current loan details; publishResults returns
     * while it holds no value, and true enables the loss-mitigation check when lossMitigationMode
     * is set.
     */
    final LiveData<Boolean> lossMitigationActive;
    /**
     * Null until setRows is called; publishResults does nothing while it is null.
     */
    private List<LoanRow> rows;

    {
        // Java runs this initializer block after the LoanViewModel constructor returns, so
        // getLoanIdStore and getErrorSignal are already usable here.
        repository = new LoanDataImpl(getErrorSignal());
        // These three callbacks only trigger publishResults, which reads every value itself, so
        // the argument each one receives is ignored.
        results.addSource(getLoanIdStore().getLoan(), this::onLoanChanged);
        results.addSource(getLoanIdStore().getLoanDetails(), this::onDetailsChanged);
        DashboardViewModel dashboardViewModel = new DashboardViewModel(getLoanIdStore().getLoanDetails());
        lossMitigationActive = dashboardViewModel.getLmrmaEnabled();
        results.addSource(lossMitigationActive, this::onLossMitigationChanged);
    }

    protected BaseSaveViewModel() {
        super();
    }

    /**
     * Like the other per-feature callbacks, passes the row's enabled value to recordFlag as the
     * display-allowed condition for the row's loan id.
     */
    private void onFlexPayValue(LoanRow row, Boolean flexPayEnabled) {
        recordFlag(row.loan.getLoanId(), flexPayEnabled);
    }

    private void onFutureLtv(LoanRow row, Boolean futureLtvEnabled) {
        // The feature must be on and the ratio of balance to original property amount, as a
        // percentage, must exceed 1; the && chain checks that both amounts are positive first, so
        // the division is never by zero.
        final boolean isLtvValid = row.details.getUpbAmount() > 0 &&
                row.details.getOriginalPropertyAmount() > 0 &&
                ((row.details.getUpbAmount() / row.details.getOriginalPropertyAmount()) * 100) > 1;

        recordFlag(row.loan.getLoanId(), futureLtvEnabled && isLtvValid);
    }

    private void onPoffDt(LoanRow row, Boolean poffDtCalc) {
        recordFlag(row.loan.getLoanId(), poffDtCalc);
    }

    private void onRefinance(LoanRow row, Boolean refinanceAvailable) {
        recordFlag(row.loan.getLoanId(), refinanceAvailable);
    }

    private void onLoanChanged(Loan loan) {
        publishResults();
    }


    private void onDetailsChanged(LoanDetails loanDetails) {
        publishResults();
    }

    private void onLossMitigationChanged(Boolean valueLong) {
        publishResults();
    }

    /**
     * Records whether a loan is excluded from display for the feature.
     * The stored value is the inverse of the allowed condition.
     *
     * @param loanId  key to identify the loan in question.
     * @param allowed display allowed condition as a boolean true if the loan can be make visible.
     */
    private void recordFlag(String loanId, Boolean allowed) {
        flagsByLoan.put(loanId, !allowed);

        // Republishes only once the map has as many entries as there are rows, so earlier answers
        // just wait; rows is always set before any source that calls this is attached.
        if (flagsByLoan.size() >= rows.size()) {
            publishResults();
        }
    }

    private void publishResults() {
        // Reads current values instead of callback arguments, so any source can trigger a full
        // rebuild.
        final Loan loan = getLoanIdStore().getLoan().getValue();
        final LoanDetails loanDetails = getLoanIdStore().getLoanDetails().getValue();

        // Any missing input leaves the previous list in place: no loan, no details, no rows, an
        // incomplete set of feature flags, or no loss-mitigation value yet.
        if (loan == null) {
            return;
        }
        if (loanDetails == null) {
            return;
        }
        if (rows == null) {
            return;
        }

        // If the loans is unaccounted for return.
        if (this.featureId != FeatureId.EMPTY && flagsByLoan.size() < rows.size()) {
            return;
        }

        if (this.lossMitigationActive.getValue() == null) {
            return;
        }

        boolean lossMitigated;
        boolean homeEquityOnly;

        List<LoanItem> items = new ArrayList<>();
        // Rows are non-null by this point, so only the empty case applies: the list then holds
        // just the current loan, with the amount taken from its details.
        if (rows == null || rows.isEmpty()) {
            items.add(LoanItem.ofLoan(loan.getLoanId(), loanDetails.getNonPiggybackUpbAmount()));
        } else {
            for (LoanRow row : rows) {
                homeEquityOnly = false;
                lossMitigated = false;
                // With homeEquityMode set, a row is dropped when its loan has a zero unpaid
                // balance, or when it has a home equity loan whose segment list is missing or does
                // not hold exactly one segment.
                if (homeEquityMode && ((row.loan.getUpbAmount() == 0)
                        || // pay off loans
                (row.homeEquity != null
                        && (row.homeEquity.getSegments() == null
                        || row.homeEquity.getSegments().size() != 1)))) {  // home equity
                    homeEquityOnly = true;
                }

                // Loss mitigation is checked only for rows not already dropped, and only when both
                // the mode and the dashboard setting are on; the status must equal "Active"
                // exactly.
                if (lossMitigationMode && this.lossMitigationActive.getValue() && !homeEquityOnly) {
                    lossMitigated = row.details.getLossMitigationStatusCode()!= null &&
                           row.details.getLossMitigationStatusCode().contentEquals("Active");
                }

                // A kept row must also be allowed by its feature flag unless no feature is set;
                // for example, with FLEXPAY and loan A reported disabled, A is dropped even
                // without home equity or loss mitigation.
                if (!(homeEquityOnly || lossMitigated) &&
                        (featureId == FeatureId.EMPTY || !flagsByLoan.get(row.loan.getLoanId()))
                ) {
                    // The current loan goes to index 0 and takes its amount from the current
                    // details; other rows are appended in row order with their own details.
                    if (TextUtils.equals(row.details.getLoanId(), loan.getLoanId())) {
                        items.add(0, LoanItem.ofLoan(row.details.getLoanId(), loanDetails.getNonPiggybackUpbAmount()));
                    } else {
                        items.add(LoanItem.ofLoan(row.details.getLoanId(), row.details.getNonPiggybackUpbAmount()));
                    }
                }
            }
        }
        // The repository then follows the head of the list, which is the current loan whenever it
        // passed the filters; an empty list leaves the selection as it was.
        if (items.size() > 0) {
            this.selectLoan(items.get(0));
        }
        results.setValue(items);
    }

    /**
     * With a feature set, builds one SaveFeatureViewModel per row over a LiveData holding that
     * row's details, and makes the matching LiveData a results source whose callback records the
     * row's flag. With no feature set, publishes the list directly.
     */
    private void observeFeature() {
        if (featureId != FeatureId.EMPTY) {
            for (LoanRow row : rows) {
                final SaveFeatureViewModel viewModel = new SaveFeatureViewModel(
                        new MutableLiveData<>(row.details)
                );
                switch (featureId) {
                    case PAYMNTHLY:
                        results.addSource(
                                viewModel.isPayMonthlyEnabled(),
                                payment -> onPayment(row, payment)
                        );
                        break;
                    case PAYLUMPSUM:
                        results.addSource(
                                viewModel.isPayLumpSumEnabled(),
                                payment -> onPayLumpSum(row, payment)
                        );
                        break;
                    case FLEXPAY:
                        results.addSource(
                                viewModel.isFlexPayEnabled(),
                                payment -> onFlexPayValue(row, payment)
                        );
                        break;
                    case FUTURELTV:
                        results.addSource(
                                viewModel.isFutureLtvEnabled(),
                                payoffCalc -> onFutureLtv(row, payoffCalc)
                        );
                        break;
                    case POFFDTCALC:
                        results.addSource(
                                viewModel.isPayoffDateCalcEnabled(),
                                payoffCalc -> onPoffDt(row, payoffCalc)
                        );
                        break;
                    case REFINANCE:
                        results.addSource(
                                viewModel.refinanceOpportunity(row.opportunities),
                                refinance -> onRefinance(row, refinance)
                        );
                        break;
                    default:
                        // Other feature ids mark the row allowed directly, bypassing recordFlag,
                        // so nothing is published from this branch.
                        flagsByLoan.put(row.loan.getLoanId(), false);
                }
            }
        } else {
            publishResults();
        }
    }

    private void onPayment(LoanRow row, Boolean payment) {
        recordFlag(row.loan.getLoanId(), payment);
    }

    private void onPayLumpSum(LoanRow row, Boolean payLumpSum) {
        recordFlag(row.loan.getLoanId(), payLumpSum);
    }

    /**
     * Per-row sources are attached only here, so no flag can arrive before this call; calling it
     * again attaches another set of sources while earlier flags remain in the map.
     */
    public void setRows(List<LoanRow> rows) {
        this.rows = rows;
        observeFeature();
    }

    public void selectLoan(LoanItem loan) {
        // Only changes the repository's loan id; the result list is not rebuilt.
        repository.setLoanId(loan.getLoanId());
    }

    public MediatorLiveData<List<LoanItem>> getResults() {
        return this.results;
    }

    /**
     * The id of the loan selected in the picker.
     */
    public LiveData<String> getLoanId() {
        // Read from this model's own LoanData repository, the one selectLoan writes to, not from
        // the loan id store.
        return getRepository().getLoanId();
    }

    protected LiveData<LoanDetails> getLoanDetailsLiveData() {
        return repository.getLoanDetails();
    }

    protected LoanDetails getLoanDetails() {
        return getLoanDetailsLiveData().getValue();
    }

    protected LoanData getRepository() {
        return repository;
    }
}
