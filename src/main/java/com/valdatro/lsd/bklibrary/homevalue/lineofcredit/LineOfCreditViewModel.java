/*
 * Holds the state for the line-of-credit increase page. Loan opportunities flow into the increase
 * opportunity, then into its adjusted available equity, then into a descending list of whole
 * amounts with an initial position of 0. The loan, the amount picked and the contact details are
 * combined into a Snapshot, and a switchMap over snapshots turns each new one into a
 * credit-increase request that runs only while that request is observed. Submit enablement is
 * recomputed from the prompt text, the contact details and the config flag whenever any of them
 * changes.
 */
package com.valdatro.lsd.bklibrary.homevalue.lineofcredit;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.valdatro.lsd.bklibrary.homevalue.homeequity.HomeEquityViewModel;
import com.valdatro.lsd.bklibrary.main.LoanViewModel;
import com.valdatro.lsd.bklibrary.model.closed.loan.LineOfCreditIncrease;
import com.valdatro.lsd.bklibrary.model.closed.loan.LineOfCreditIncreaseOpportunity;
import com.valdatro.lsd.bklibrary.model.closed.loan.Loan;
import com.valdatro.lsd.bklibrary.model.closed.loan.LoanOpportunities;
import com.valdatro.lsd.bklibrary.model.open.config.FeatureId;
import com.valdatro.lsd.bklibrary.util.SubmitViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LineOfCreditViewModel extends LoanViewModel {

    /**
     * True only when the config flag is true and both the prompt text and the contact details are
     * loaded; it does not depend on whether an amount has been picked.
     */
    final MediatorLiveData<Boolean> submitEnabled = new MediatorLiveData<>();
    final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    MediatorLiveData<SubmitViewModel> pageState = new MediatorLiveData<>();

    final MediatorLiveData<Double> availableEquity = new MediatorLiveData<>();
    final LiveData<List<Integer>> amountOptions;
    final LiveData<Integer> selectedPosition;

    /**
     * Combines the loan, the selected amount and the contact details; it holds a value only once
     * all three are non-null.
     */
    private final MediatorLiveData<Snapshot> snapshot = new MediatorLiveData<>();
    private final LiveData<Map<String, String>> details;
    private final LiveData<String> promptText;
    private final LiveData<Boolean> readyFlag;
    private final LiveData<LoanOpportunities> opportunities;
    private final MediatorLiveData<LineOfCreditIncreaseOpportunity> increaseOpportunity = new MediatorLiveData<>();
    /**
     * Written only through setRequestedAmount; null until the picker reports a selection.
     */
    private final MutableLiveData<Double> selectedAmount = new MutableLiveData<>();

    public LineOfCreditViewModel() {
        HomeEquityViewModel viewModel = new HomeEquityViewModel(getLoanIdStore().getLoanDetails(), getErrorSignal());
        opportunities = getLoanIdStore().getLoanOpportunities();
        promptText = viewModel.getLineOfCreditIncreaseText();
        details = viewModel.contactProperties();
        readyFlag = viewModel.hasConfig();
        LiveData<String> submitButtonLabel = viewModel.getLineOfCreditIncreaseLabel();

        // A change in any of these three sources rebuilds the snapshot through updateSnapshot.
        snapshot.addSource(getLoanIdStore().getLoan(), this::onLoanChanged);
        snapshot.addSource(selectedAmount, this::onAmountChanged);
        snapshot.addSource(details, this::onDetailsLoaded);

        // Each new snapshot starts a requestCreditIncrease call; switchMap stops observing the
        // previous request, so only the result for the latest inputs reaches the SubmitViewModel.
        LiveData increaseLive = Transformations.switchMap(snapshot, this::loadIncreaseFor);
        SubmitViewModel mutable = new SubmitViewModel(
                promptText,
                submitButtonLabel,
                details,
                "contactNumberBusinessDays1",
                "phoneNumber5",
                increaseLive,
                viewModel.modalContent(FeatureId.LOCINCREAS));
        this.pageState.setValue(mutable);

        submitEnabled.addSource(promptText, this::onPromptChanged);
        submitEnabled.addSource(details, this::onDetailsChanged);
        submitEnabled.addSource(readyFlag, this::onReadyChanged);

        // Opportunities set increaseOpportunity, and changes to that set availableEquity.
        increaseOpportunity.addSource(opportunities, this::onOpportunitiesChanged);
        availableEquity.addSource(increaseOpportunity, this::onIncreaseChanged);
        // Example with equity 45678.6 and a minimum of 10000: rounding gives 45679, and the list
        // runs 45679, 44679 and on down to 10679, 36 entries. Equity below the minimum gives an
        // empty list, not null. The minimum is read again on every emission.
        amountOptions = Transformations.map(
                Transformations.map(availableEquity, equity -> {
                    if (equity == null) {
                        return null;
                    }
                    return (int) Math.round(equity);
                }),
                maxAmount -> {
                    if (maxAmount == null) {
                        return null;
                    }

                    // Amounts from the available equity down to the minimum, in steps of 1000
                    double minAmount = viewModel.getLineOfCreditIncreaseMinimum();
                    List<Integer> amounts = new ArrayList<>();
                    int amount = maxAmount;
                    while (amount >= minAmount) {
                        amounts.add(amount);
                        amount -= 1000;
                    }

                    return amounts;
                });
        // Position 0, the largest amount, is chosen for any list, including an empty one.
        selectedPosition = Transformations.map(amountOptions, amounts -> {
            if (amounts == null) {
                return null;
            }
            return 0;
        });
    }

    private LiveData loadIncreaseFor(Snapshot s) {
        if (s == null) {
            // Returns a LiveData that never emits, so a null snapshot sends no request.
            return new MutableLiveData<>();
        }
        return configRepo.requestCreditIncrease(s.loan, s.increase);
    }

    private void onPromptChanged(String s) {
        updateSubmitEnabled();
    }

    private void onDetailsChanged(Map d) {
        updateSubmitEnabled();
    }

    private void onReadyChanged(Boolean b) {
        updateSubmitEnabled();
    }

    private void onOpportunitiesChanged(LoanOpportunities o) {
        updateIncrease();
    }

    private void onIncreaseChanged(LineOfCreditIncreaseOpportunity o) {
        updateAvailableEquity();
    }

    private void updateSubmitEnabled() {
        // Example: a true flag and a present prompt with details still null give false; a null or
        // false flag also gives false.
        boolean enabled = readyFlag != null &&
                readyFlag.getValue() != null &&
                readyFlag.getValue() &&
                promptText.getValue() != null &&
                details.getValue() != null;
        submitEnabled.setValue(enabled);
    }

    private void updateAvailableEquity() {

        // A null opportunity keeps the previous equity rather than clearing it.
        if (increaseOpportunity.getValue() == null) {
            return;
        }

        availableEquity.setValue(increaseOpportunity.getValue().getAdjustedAvailableEquity());
    }

    private void updateIncrease() {
        if (opportunities != null &&
                opportunities.getValue() != null) {
            // Non-null opportunities always overwrite the value, even with a null line-of-credit
            // opportunity, which updateAvailableEquity then ignores.
            increaseOpportunity.setValue(opportunities.getValue().getLineOfCreditIncreaseOpportunity());
        }
    }

    void setRequestedAmount(double amount) {
        // Called from the fragment on each picker selection; the snapshot source then runs
        // updateSnapshot.
        this.selectedAmount.setValue(amount);
    }

    private void onLoanChanged(Loan n) {
        updateSnapshot();
    }

    private void onAmountChanged(Double n) {
        updateSnapshot();
    }

    private void onDetailsLoaded(Map d) {
        updateSnapshot();
    }

    private void updateSnapshot() {
        // Nothing is emitted until the loan, the details and the amount are all present.
        if (getLoanIdStore().getLoan().getValue() != null &&
                details.getValue() != null &&
                selectedAmount.getValue() != null) {
            Snapshot s = new Snapshot(
                    (Loan) getLoanIdStore().getLoan().getValue(),
                    selectedAmount.getValue(),
                    details.getValue());
            // The sources replay their values when the request starts being observed (on submit);
            // the same inputs must not send the request again.
            Snapshot current = snapshot.getValue();
            // The loan and the details are compared by reference and the amount by value, so a new
            // but equal details map still counts as a change and sends a new request.
            if (current != null && current.loan == s.loan && current.details == s.details
                    && current.amount == s.amount) {
                return;
            }
            snapshot.setValue(s);
        }
    }

    /**
     * Holds the inputs for one credit-increase request; the LineOfCreditIncrease is built from the
     * amount once, at construction.
     */
    private static final class Snapshot {
        final Map<String, String> details;
        final LineOfCreditIncrease increase;
        final Loan loan;
        final double amount;

        Snapshot(Loan l, double selectedAmount, Map<String, String> details) {
            this.loan = l;
            this.details = details;
            this.amount = selectedAmount;
            increase = new LineOfCreditIncrease(selectedAmount);
        }
    }

}
