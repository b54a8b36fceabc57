/*
 * Computes remove-PMI figures for the selected loan. It builds the selectable target dates month
 * by month, from after the next payment due date up to the MI termination date. It forwards the
 * chosen date to a PmiTargetDateController, which requests the drop calculation, and exposes the
 * resulting monthly and lump-sum amounts as formatted text. Button actions turn the current
 * amounts into one-shot Events that RemovePmiFragment consumes.
 */
package com.valdatro.lsd.bklibrary.homevalue.reduce.removepmi;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.valdatro.lsd.bklibrary.StringResources;
import com.valdatro.lsd.bklibrary.homevalue.save.SaveFeatureViewModel;
import com.valdatro.lsd.bklibrary.livedata.event.Event;
import com.valdatro.lsd.bklibrary.livedata.helpers.ResourceTransforms;
import com.valdatro.lsd.bklibrary.main.LoanViewModel;
import com.valdatro.lsd.bklibrary.main.ResourceAccessor;
import com.valdatro.lsd.bklibrary.model.closed.calculator.pmi.PmiTargetDateDropResult;
import com.valdatro.lsd.bklibrary.model.closed.loan.LoanDetails;
import com.valdatro.lsd.bklibrary.util.LoanFormatUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * View Model To Calculate Remove PMI by date
 */
public final class RemovePmiViewModel extends LoanViewModel {

    /**
     * Event To Pay MI once
     */
    final MutableLiveData<Event<Double>> oncePayEvent = new MutableLiveData<>();

    /**
     * Event To Pay Monthly MI
     */
    final MutableLiveData<Event<Double>> monthlyPayEvent = new MutableLiveData<>();

    /**
     * A live data that computes to a boolean value indicating autopay
     */
    final LiveData<Boolean> isAutoPayEligible = new SaveFeatureViewModel(getLoanIdStore().getLoanDetails())
            .autoDraftEligibleLiveData(getLoanIdStore().getAutoDraft());


    /**
     * Date Drop Controller
     */
    private final PmiTargetDateController targetDateController =
            new PmiTargetDateController(getLoanIdStore().getLoanDetails());

    /**
     * A live data that holds the value of the monthly calculation.  Will be 0.0 if there is no result
     */
    private final LiveData<Double> calculatedMonthlyPmi;

    /**
     * A live data that holds the value of the lump sum calculation.  Will be 0.0 if there is no result
     */
    private final LiveData<Double> calculatedLumpSumPmi;

    /**
     * Formatted monthly pmi
     */
    final LiveData<String> monthlyPmiText;

    /**
     * Formatted lump sum
     */
    final LiveData<String> lumpSumPmiText;

    /**
     * Monthly MI premium from the loan details, formatted as currency; missing details format as
     * 0.
     */
    final LiveData<String> miPremiumText;

    final LiveData<List<Long>> targetDateOptions;

    // Initializations
    {
        // Unwrapped calculator response
        LiveData<PmiTargetDateDropResult> dropResult = ResourceTransforms.unwrap(
                targetDateController.getDropResult());

        // A null drop result maps to 0.0, so both amounts are always numbers once a result
        // arrives.
        calculatedMonthlyPmi = Transformations.map(dropResult, (@Nullable PmiTargetDateDropResult result) -> {
            if (result == null) return 0d;
            return result.getCalculatedPmiMonthlyAmount();
        });
        calculatedLumpSumPmi = Transformations.map(dropResult, (@Nullable PmiTargetDateDropResult result) -> {
            if (result == null) return 0d;
            return result.getCalculatedPmiLumpSumAmount();
        });
        monthlyPmiText = Transformations.map(calculatedMonthlyPmi, (@Nullable Double amount) -> {
            if (amount == null) return ResourceAccessor.getString(StringResources.bklib_no_value_default);

            return LoanFormatUtils.formatCurrencyRounded(amount);
        });
        lumpSumPmiText = Transformations.map(calculatedLumpSumPmi, (@Nullable Double amount) -> {
            if (amount == null) return ResourceAccessor.getString(StringResources.bklib_no_value_default);
            return LoanFormatUtils.formatCurrencyRounded(amount);
        });
        miPremiumText = Transformations.map(getLoanIdStore().getLoanDetails(),
                (@Nullable LoanDetails details) -> {
                    double value = details == null
                            ? 0
                            : details.getMiPremiumMonthlyPayment();

                    return LoanFormatUtils.formatCurrency(value);
                });

        targetDateOptions = Transformations.map(getLoanIdStore().getLoanDetails(),
                (@Nullable LoanDetails details) -> {
                    List<Long> timestamps = new ArrayList<>();

                    if (details != null) {
                        Calendar nextPaymentDue = Calendar.getInstance();
                        nextPaymentDue.setTime(LoanFormatUtils.parseJavaDate((details.getNextPaymentDueDate())));

                        Calendar iter = (Calendar) nextPaymentDue.clone();

                        Date endDate = LoanFormatUtils.parseJavaDate(details.getBorrowerMITerminationDate());

                        // Only dates strictly before the termination date are kept, and the due
                        // date itself is never included. Example: with the next payment due on the
                        // 1st of month M and termination on the 1st of M+4 at the same time of
                        // day, the list is M+1, M+2 and M+3, and M+4 is dropped because before()
                        // is strict.
                        while (iter.getTime().before(endDate)) {
                            // Iterated date
                            iter.add(Calendar.MONTH, 1);

                            // Keep only dates before the termination date
                            if (iter.getTime().before(endDate)) {
                                timestamps.add(iter.getTimeInMillis());
                            }
                        }
                    }

                    return timestamps;
                });
    }

    // Inputs

    void emitOncePayment() {
        // calculatedLumpSumPmi only holds a value while lumpSumPmiText is observed, because a
        // mapped LiveData updates only with active observers. Until then the amount is null and no
        // event is sent.
        Double amount = calculatedLumpSumPmi.getValue();
        if (amount != null) {
            oncePayEvent.setValue(new Event<>(amount));
        }
    }

    /**
     * Timestamps that are not positive are dropped before they reach the controller.
     */
    void selectTargetDate(long timestamp) {
        if (timestamp > 0) {
            targetDateController.selectTargetDate(timestamp);
        }
    }

    void emitMonthlyPayment() {
        // Same rule as emitOncePayment: with no calculated monthly amount yet, no event is sent.
        Double amount = calculatedMonthlyPmi.getValue();
        if (amount != null) {
            monthlyPayEvent.setValue(new Event<>(amount));
        }
    }
}
