package com.valdatro.lsd.bklibrary.homevalue.reduce.removepmi;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Transformations;

import com.valdatro.lsd.bklibrary.model.closed.calculator.pmi.PmiTargetDateDropInfo;
import com.valdatro.lsd.bklibrary.model.closed.calculator.pmi.PmiTargetDateDropResult;
import com.valdatro.lsd.bklibrary.model.closed.loan.LoanDetails;
import com.valdatro.lsd.bklibrary.repository.open.Resource;
import com.valdatro.lsd.bklibrary.util.CalculatorUtils;
import com.valdatro.lsd.bklibrary.util.LoanFormatUtils;

import java.util.Calendar;
import java.util.Date;

/**
 * Builds a PmiTargetDateDropInfo object from the loan details and target date selected
 * by the user and fetches a PmiTargetDateDropResult
 */
public class PmiTargetDateController {

    /**
     * Initialized in constructor
     */
    private final LiveData<LoanDetails> loanDetails;

    /**
     * Fed by selectTargetDate and, once getDropAvailable has been called, by the default date one
     * month after the due date.
     */
    private final MediatorLiveData<Long> selectedTargetDate = new MediatorLiveData<>();

    private final MediatorLiveData<PmiTargetDateDropInfo> dropInfo = new MediatorLiveData<>();

    /**
     * No request is built until this reports true.
     */
    private final LiveData<Boolean> isPmiEligible = CalculatorUtils.getInstance().acquire();

    private final LiveData<Resource<PmiTargetDateDropResult>> dropResult;

    /**
     * Constructor
     * @param reactiveLoanDetails A live data containing a reference to the observable loan details
     */
    public PmiTargetDateController(LiveData<LoanDetails> reactiveLoanDetails) {
        loanDetails = reactiveLoanDetails;

        dropInfo.addSource(isPmiEligible, this::onEligibilityChanged);

        dropInfo.addSource(loanDetails, this::onLoanChanged);

        dropInfo.addSource(selectedTargetDate, this::onTargetDateChanged);


        // switchMap starts a new calculation for each request and stops following the previous
        // one.
        dropResult = Transformations.switchMap(dropInfo,
                info -> CalculatorUtils.getInstance().pmiTargetDateDrop(info));
    }

    /**
     * Listen for changes to the target date and emit details
     *
     * @param targetDate the selected target date in Epoch time
     */
    @MainThread
    private void onTargetDateSelected(@Nullable Long targetDate) {
        if (targetDate != null) {
            selectTargetDate(targetDate);
        }
    }

    @MainThread
    private void onEligibilityChanged(@Nullable Boolean isEligible) {
        updateDropInfo();
    }

    @MainThread
    private void onLoanChanged(@Nullable LoanDetails unused) {
        updateDropInfo();
    }

    @MainThread
    private void onTargetDateChanged(@Nullable Long unused) {
        updateDropInfo();
    }

    @MainThread
    private void updateDropInfo() {
        Boolean isEligible = isPmiEligible.getValue();
        LoanDetails loan = loanDetails.getValue();
        Long targetTimestamp = selectedTargetDate.getValue();


        // When any input is missing or the loan is not eligible, the previous request stays, so
        // dropResult keeps the last result.
        if (isEligible == null || loan == null || targetTimestamp == null) {
            return; //Abort - Inputs missing
        }

        if (isEligible) {
            //Fetch only if eligible for PMI
             dropInfo.setValue(new PmiTargetDateDropInfo(loan, targetTimestamp));
        }
    }

    /**
     * Method to manually emit a timestamp and reference the
     * resolved details.
     *
     * @param targetDate the target date in Epoch time; ignored unless positive
     */
    public void selectTargetDate(long targetDate) {
        // Also covers the callers, so zero and negative timestamps never reach the request.
        if (targetDate > 0) {
            // Ensure that we are not passing a negative value
            selectedTargetDate.setValue(targetDate);
        }
    }

    /**
     * Returns a reference to a LiveData containing the received details from the drop endpoint
     */
    public LiveData<Resource<PmiTargetDateDropResult>> getDropResult() {
        return dropResult;
    }

    /**
     * Defaults the target date to one month after the next payment due date and
     * returns whether the drop calculation succeeded.
     *
     * @return getDropAvailable
     */
    public LiveData<Boolean> getDropAvailable() {
        // The default date reaches the calculator only after this is called. Later details
        // emissions reapply the default and replace the user's pick.
        LiveData<Long> default30DaysOut = Transformations.map(loanDetails,
                (@Nullable LoanDetails reactive) -> {
                    if (reactive == null) {
                        return null;
                    }

                    // One month after the next payment due date
                    Calendar calNextPaymentDate = Calendar.getInstance();

                    Date dueDate = LoanFormatUtils.parseJavaDate(reactive.getNextPaymentDueDate());
                    if (dueDate == null) {
                        // An unparseable due date yields 0, which selectTargetDate ignores.
                        return 0L;
                    }

                    calNextPaymentDate.setTime(dueDate);
                    // Calendar clamps the day, so a due date on day 31 moves to day 30 in a 30-day
                    // month.
                    calNextPaymentDate.add(Calendar.MONTH, 1);

                    return calNextPaymentDate.getTimeInMillis();
                });

        selectedTargetDate.removeSource(default30DaysOut);
        selectedTargetDate.addSource(default30DaysOut, this::onTargetDateSelected);

        return Transformations.map(dropResult, (@Nullable Resource<PmiTargetDateDropResult> result) -> {
            if (result == null) return null;
            return result.getStatus() == Resource.SUCCESS;
        });
    }

}
