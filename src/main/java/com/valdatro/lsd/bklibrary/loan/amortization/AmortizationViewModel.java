/*
 * Computes a loan's amortization schedule and the strings shown for a selected month. Loan
 * details, the calculator-ready flag and the home-equity loan feed a mediator that publishes an
 * AmortizationInfo, which switchMap hands to the calculator. buildSchedule turns the unwrapped
 * result and the details into dated chart entries. The chart's selection feeds selectedEntry, from
 * which the display strings are mapped. Nothing is computed until schedule is observed, because
 * LiveData sources only run while active.
 */
package com.valdatro.lsd.bklibrary.loan.amortization;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.valdatro.lsd.bklibrary.StringResources;
import com.valdatro.lsd.bklibrary.charts.amortization.AmortizationDataSet;
import com.valdatro.lsd.bklibrary.charts.amortization.AmortizationChartEntry;
import com.valdatro.lsd.bklibrary.livedata.helpers.ResourceTransforms;
import com.valdatro.lsd.bklibrary.main.LoanViewModel;
import com.valdatro.lsd.bklibrary.main.ResourceAccessor;
import com.valdatro.lsd.bklibrary.model.closed.calculator.curtailment.AmortizationEntry;
import com.valdatro.lsd.bklibrary.model.closed.calculator.curtailment.AmortizationInfo;
import com.valdatro.lsd.bklibrary.model.closed.calculator.curtailment.AmortizationResult;
import com.valdatro.lsd.bklibrary.model.closed.event.UserActivityEvent;
import com.valdatro.lsd.bklibrary.model.closed.loan.HomeEquityLoan;
import com.valdatro.lsd.bklibrary.model.closed.loan.Loan;
import com.valdatro.lsd.bklibrary.model.closed.loan.LoanDetails;
import com.valdatro.lsd.bklibrary.util.AppLogger;
import com.valdatro.lsd.bklibrary.util.BklibDate;
import com.valdatro.lsd.bklibrary.util.CalculatorUtils;
import com.valdatro.lsd.bklibrary.util.LoanFormatUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class AmortizationViewModel extends LoanViewModel {
    /**
     * Re-published whenever any of its three sources changes, even with unchanged values, and each
     * new value starts a fresh calculator call through switchMap.
     */
    private final MediatorLiveData<AmortizationInfo> amortizationInfo;
    private final LiveData<String> header;
    private final LiveData<String> copy;
    private final LiveData<AmortizationResult> result;
    private final MediatorLiveData<AmortizationDataSet> schedule;
    /**
     * Null means no month is selected; the four mapped strings below then give empty amounts and
     * the tap prompt.
     */
    private final MutableLiveData<AmortizationChartEntry> selectedEntry = new MutableLiveData<>();
    private final LiveData<String> endBalance;
    private final LiveData<String> ptd;
    private final LiveData<String> itd;
    private final LiveData<String> label;

    public AmortizationViewModel() {
        amortizationInfo = new MediatorLiveData<>();
        schedule = new MediatorLiveData<>();

        final AmortizationFeatureSource source = new AmortizationFeatureSource(getLoanIdStore().getLoanDetails());
        header = source.getTitleText();
        copy = source.getSectionText();

        result = ResourceTransforms.unwrapWithErrorHandler(
                Transformations.switchMap(
                        amortizationInfo,
                        info -> CalculatorUtils.getInstance().amortization(info)
                ),
                getErrorSignal()
        );

        amortizationInfo.addSource(getLoanIdStore().getLoanDetails(), this::onDetailsChanged);
        amortizationInfo.addSource(getCalculatorReady(), this::onFlagChanged);
        amortizationInfo.addSource(getLoanIdStore().getHomeEquityLoan(), this::onHomeEquityLoanChanged);

        schedule.addSource(getLoanIdStore().getLoanDetails(), this::onScheduleDetailsChanged);
        // buildSchedule needs both values, so the schedule first appears when the later of the two
        // arrives and is rebuilt whenever either changes.
        schedule.addSource(result, this::onResultChanged);

        endBalance = Transformations.map(selectedEntry, entry -> {
            if (entry == null) {
                return "";
            }

            return LoanFormatUtils.formatCurrency(entry.getEndingBalance());
        });

        ptd = Transformations.map(selectedEntry, entry -> {
            if (entry == null) {
                return "";
            }
            return LoanFormatUtils.formatCurrency(entry.getPrincipal());
        });

        itd = Transformations.map(selectedEntry, entry -> {
            if (entry == null) {
                return "";
            }
            return LoanFormatUtils.formatCurrency(entry.getInterest());
        });

        label = Transformations.map(selectedEntry, entry -> {
            if (entry == null) {
                return ResourceAccessor.getString2(StringResources.bklib_amor_tap);
            }
            return entry.getFormattedDate();
        });
    }

    /**
     * The three source callbacks ignore their argument and re-read every source, because a
     * mediator callback receives only its own source's value.
     */
    private void onDetailsChanged(LoanDetails details) {
        publishAmortizationInfo();
    }

    private void onFlagChanged(Boolean enabled) {
        publishAmortizationInfo();
    }

    private void onHomeEquityLoanChanged(HomeEquityLoan homeEquityLoan) {
        publishAmortizationInfo();
    }

    private void publishAmortizationInfo() {
        LoanDetails details = getLoanIdStore().getLoanDetails().getValue();
        Boolean enabled = getCalculatorReady().getValue();
        HomeEquityLoan homeEquityLoan = getLoanIdStore().getHomeEquityLoan().getValue();

        // The flag is null-checked before unboxing, while the home-equity loan may be null and is
        // passed on as is. Example: details loaded but flag false publishes nothing, and result
        // keeps its last value.
        if (details != null && enabled != null && enabled) {
            amortizationInfo.setValue(new AmortizationInfo(details, homeEquityLoan));
        }
    }

    private void onScheduleDetailsChanged(LoanDetails details) {
        buildSchedule();
    }

    private void onResultChanged(AmortizationResult result) {
        buildSchedule();
    }

    private void buildSchedule() {
        LoanDetails details = getLoanIdStore().getLoanDetails().getValue();
        AmortizationResult amorResult = result.getValue();
        if (details == null || amorResult == null) {
            return;
        }

        List<AmortizationEntry> newSchedule = amorResult.getNewSchedule();

        List<AmortizationChartEntry> entries = new ArrayList<>();

        // The running balance starts at getFirstUPBAmount of the details and drops by each entry's
        // principal.
        double balance = details.getFirstUPBAmount();

        Calendar calendar = Calendar.getInstance();
        // Dates start at the next payment due date and advance one calendar month per entry;
        // Calendar clamps the day, so a 31 January start gives 28 or 29 February, then the 28th or
        // 29th from March on.
        BklibDate nextPaymentBklibDate = BklibDate.parse2(details.getNextPaymentDueDate());
        calendar.setTimeInMillis(nextPaymentBklibDate.getMillis());

        // With no new schedule the loop is skipped and an empty data set is still published.
        if (newSchedule != null) {
            double totalPrincipal = 0;
            double totalInterest = 0;
            for (int i = 0; i < newSchedule.size(); i++) {

                AmortizationEntry entry = newSchedule.get(i);
                double principal = entry.getPrincipal();
                double interest = entry.getInterest();
                // Totals are cumulative, so each entry carries the principal and interest paid up
                // to and including its month.
                totalPrincipal += principal;
                totalInterest += interest;

                // Example: a balance of 1000.004 less a principal of 1000 leaves 0.004, below
                // 0.01, so the entry shows 0; a negative remainder is also shown as 0.
                double afterBalance = balance - principal;

                // because the 'balance' bit doesn't necessarily come out to 0...
                if (afterBalance < 0.01) {
                    afterBalance = 0;
                }

                BklibDate bklibDate = BklibDate.fromMillis(calendar.getTimeInMillis());
                // The index i is the entry's position, and balance is still the month's starting
                // balance here because it is reduced only after the entry is built.
                AmortizationChartEntry entry2 = new AmortizationChartEntry(i, bklibDate, balance, principal, interest, totalPrincipal, totalInterest, afterBalance);
                entries.add(entry2);

                calendar.add(Calendar.MONTH, 1);
                balance -= entry.getPrincipal();
            }
        }

        AmortizationDataSet dataSet = new AmortizationDataSet();
        dataSet.setItems(entries);
        schedule.setValue(dataSet);
    }

    public void trackDetailsClick() {
        // Nothing is recorded until the loan has loaded; the event carries the loan's portfolio
        // and loan ids, two fixed labels and a null final argument.
        Loan loan = getLoanIdStore().getLoan().getValue();
        if (loan != null) {
            UserActivityEvent event = new UserActivityEvent(
                    loan.getPortfolioId(),
                    loan.getLoanId(),
                    "amschedule_details",
                    "my_loan",
                    null
            );
            configRepo.recordUserActivity(event);
        }
    }

    LiveData<AmortizationDataSet> getSchedule() {
        return schedule;
    }

    LiveData<String> getItd() {
        return itd;
    }

    LiveData<String> getPtd() {
        return ptd;
    }

    LiveData<String> getEndBalance() {
        return endBalance;
    }

    LiveData<String> getLabel() {
        return label;
    }

    LiveData<String> getHeader() {
        return header;
    }

    LiveData<String> getCopy() {
        return copy;
    }

    void selectEntry(AmortizationChartEntry entry) {
        // Every selection, including null, pushes new values through all four mapped strings; a
        // non-null entry is also logged at warning level.
        selectedEntry.setValue(entry);
        if (entry != null) {
            AppLogger.logWarning(entry.toString());
        }
    }

}
