/*
 * Builds chart data showing how a fixed extra monthly payment changes a loan's term and the
 * interest it saves. For each of seven extra amounts it creates a CurtailmentInfo and passes the
 * whole list to CalculatorUtils.recurringCurtailmentList. It then maps the returned LiveData into
 * one DataPoint per amount, pairing a month value with the amount and the interest saved. The two
 * public builders wrap those points, together with the maturity in whole-year months, into a
 * TickAxis. The baseline variant also puts a zero-valued point in front of them, and a null
 * loanDetails gives LiveData holding null.
 */
package com.valdatro.lsd.bklibrary.homevalue;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.valdatro.lsd.bklibrary.chart.data.DataPoint;
import com.valdatro.lsd.bklibrary.chart.data.TickAxis;
import com.valdatro.lsd.bklibrary.model.closed.calculator.curtailment.CurtailmentInfo;
import com.valdatro.lsd.bklibrary.model.closed.calculator.curtailment.RecurringCurtailmentResult;
import com.valdatro.lsd.bklibrary.model.closed.loan.HomeEquityLoan;
import com.valdatro.lsd.bklibrary.model.closed.loan.LoanDetails;
import com.valdatro.lsd.bklibrary.repository.open.Resource;
import com.valdatro.lsd.bklibrary.util.CalculatorUtils;

import java.util.ArrayList;
import java.util.List;

public final class HomeEquityChart {

    /**
     * Result index i is matched to option i, so the calculator must return at least seven results
     * in this same order.
     */
    private static final Integer[] curtailmentOptions = {10, 25, 50, 100, 150, 200, 250};

    /**
     * A null Resource passes through as null, and a non-success status becomes an error that keeps
     * the same error info.
     */
    public static LiveData<Resource<TickAxis>> buildEquityChart(LoanDetails loanDetails, HomeEquityLoan loanInformation) {
        if (loanDetails == null) {
            MutableLiveData<Resource<TickAxis>> result = new MutableLiveData<>();
            result.setValue(null);
            return result;
        }

        return Transformations.map(buildCurtailmentResults(loanDetails, loanInformation), trackPayments -> {
            if (trackPayments == null) {
                return null;
            } else if (trackPayments.getStatus() != Resource.SUCCESS) {
                return Resource.error(trackPayments.getErrorInfo());
            }

            List<DataPoint> results = trackPayments.getData();
            // Example: 359 periods gives floor(29.92) = 29 years, so 348 months.
            double maxMonths = getMaturityMonths(loanDetails);

            return Resource.success(new TickAxis(results, maxMonths));
        });
    }

    public static LiveData<Resource<TickAxis>> buildEquityChartWithBaseline(LoanDetails loanDetails, HomeEquityLoan loanInformation) {
        if (loanDetails == null) {
            MutableLiveData<Resource<TickAxis>> result = new MutableLiveData<>();
            result.setValue(null);
            return result;
        }

        return Transformations.map(buildCurtailmentResults(loanDetails, loanInformation), payments -> {
            if (payments == null) {
                return null;
            } else if (payments.getStatus() != Resource.SUCCESS) {
                return Resource.error(payments.getErrorInfo());
            }

            List<DataPoint> results = payments.getData();
            double maxMonths = getMaturityMonths(loanDetails);

            if (results != null) {
                // Inserted at index 0, so the baseline at (maturity months, 0.0) comes before the
                // seven curtailment points.
                results.add(0, new DataPoint(maxMonths, 0.0));
            }

            return Resource.success(new TickAxis(results, maxMonths));
        });
    }

    private static LiveData<Resource<List<DataPoint>>> buildCurtailmentResults(LoanDetails loanDetails, HomeEquityLoan loanInformation) {
        List<CurtailmentInfo> curtailmentInfoList = new ArrayList<>();

        for (int curtailment : curtailmentOptions) {
            CurtailmentInfo curtailmentInfo = new CurtailmentInfo(loanDetails, curtailment, loanInformation);
            curtailmentInfoList.add(curtailmentInfo);
        }

        // A calculator failure does not become an error status here. Each option instead gets -1
        // sentinels, so the mapped Resource is either null or a success holding seven points.
        return Transformations.map(CalculatorUtils.getInstance().recurringCurtailmentList(curtailmentInfoList), resultList -> {
            if (resultList == null) {
                return null;
            }

            List<RecurringCurtailmentResult> data = resultList.getData();
            List<DataPoint> results = new ArrayList<>();
            double maxMonths = getMaturityMonths(loanDetails);

            for (int i = 0; i < curtailmentOptions.length; ++i) {
                double interestSaved;
                double monthsRemaining;

                // Failed or empty data still adds one point per option, keeping the list length at
                // seven and letting the chart tell failures apart by the -1 values.
                if (!resultList.isSuccessful() || data == null) {
                    interestSaved = monthsRemaining = -1;
                } else {
                    interestSaved = data.get(i).getInterestSaved();
                    // Example: 348 maturity months and getReducedNumYears() of 4.5 give 348 - 54 =
                    // 294.
                    monthsRemaining = maxMonths - (data.get(i).getReducedNumYears() * 12.0);
                }

                DataPoint dataPoint = new DataPoint(monthsRemaining, curtailmentOptions[i], interestSaved);
                results.add(dataPoint);
            }

            return Resource.success(results);
        });
    }

    private static double getMaturityMonths(LoanDetails loanDetails) {
        // Rounds the period count down to a multiple of 12. For example, 359 becomes 348, and 360
        // stays 360.
        return Math.floor(loanDetails.getLoanMaturityPeriodCount() / 12d) * 12;
    }
}
