/*
 * Turns the current loan's property details into display-ready demographics values as separate
 * LiveData streams. A root map pulls Demographics out of the property details from the loan ID
 * store. Every other field is a further Transformations.map of that root, so each one recomputes
 * whenever the property details change. A null upstream value becomes null in each scalar stream
 * and an empty MedianDataSet in the two chart streams. The fields are package-private so
 * DemographicsView can observe them.
 */
package com.valdatro.lsd.bklibrary.market.demographics;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.valdatro.lsd.bklibrary.StringResources;
import com.valdatro.lsd.bklibrary.charts.medians.ChartBin;
import com.valdatro.lsd.bklibrary.charts.medians.KiloRangeBin;
import com.valdatro.lsd.bklibrary.charts.medians.MedianDataSet;
import com.valdatro.lsd.bklibrary.charts.medians.PlainRangeBin;
import com.valdatro.lsd.bklibrary.main.LoanViewModel;
import com.valdatro.lsd.bklibrary.main.ResourceAccessor;
import com.valdatro.lsd.bklibrary.model.closed.property.demographics.AgeDistributionRange;
import com.valdatro.lsd.bklibrary.model.closed.property.demographics.Demographics;
import com.valdatro.lsd.bklibrary.model.closed.property.demographics.HouseholdIncomeRange;
import com.valdatro.lsd.bklibrary.util.AppLogger;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("WeakerAccess")
public class DemographicsViewModel extends LoanViewModel
{
    /**
     * Tag used only by the income comparison logging below.
     */
    private static final String TAG = "com.valdatro.lsd.bklibrary.market.demographics.z";

    final LiveData<String> householdSizeComparison;
    final LiveData<String> familyGrowthComparison;
    final LiveData<Double> averageHouseholdSize;
    final LiveData<Double> nationalAverageHouseholdSize;
    final LiveData<Double> familyGrowthRate;
    final LiveData<Double> nationalFamilyGrowthRate;
    final LiveData<Double> medianAge;
    final LiveData<String> medianAgeDescription;
    final LiveData<Double> medianHouseholdIncome;
    final LiveData<Integer> incomeComparisonPercent;

    final LiveData<MedianDataSet> ageDistribution;
    final LiveData<MedianDataSet> householdIncomeDistribution;

    //=========================================================================

    public DemographicsViewModel()
    {
        // Root of the chain: a null property details value is turned into null demographics, which
        // each derived map then handles.
        LiveData<Demographics> demographicsData = Transformations.map(getLoanIdStore().getPropertyDetails(), propertyDetails -> {
            if(propertyDetails == null) { return null; }
            return propertyDetails.getDemographics();
        });

        // Picks one of three resource strings by comparing the local family growth percent with
        // the national one.
        familyGrowthComparison = Transformations.map(demographicsData, demographics -> {
            if(demographics == null) { return null; }

            // Equal values give the same text; otherwise a smaller local value gives below, for
            // example 1.2 against 1.5 gives below and 2.0 against 1.5 gives above.
            if(demographics.getFamilyGrowthRatePercentValue() == demographics.getNationalFamilyGrowthRatePercentValue())
            {
                return ResourceAccessor.getString2(StringResources.bklib_market_demographics_compare_same);
            } else
            {
                return ( demographics.getFamilyGrowthRatePercentValue ()  <  demographics.getNationalFamilyGrowthRatePercentValue ())
                    ? ResourceAccessor.getString2(StringResources.bklib_market_demographics_compare_below)
                    : ResourceAccessor.getString2(StringResources.bklib_market_demographics_compare_above);
            }
        });

        householdSizeComparison = Transformations.map(demographicsData, demographics -> {
            if(demographics == null) { return null; }

            // Same three-way comparison, applied to the local and national average household
            // sizes.
            if(demographics.getAverageHouseholdSize() == demographics.getNationalAverageHouseholdSize())
            {
                return ResourceAccessor.getString2(StringResources.bklib_market_demographics_compare_same);
            } else
            {
                return ( demographics.getAverageHouseholdSize ()  <  demographics.getNationalAverageHouseholdSize ())
                    ? ResourceAccessor.getString2(StringResources.bklib_market_demographics_compare_below)
                    : ResourceAccessor.getString2(StringResources.bklib_market_demographics_compare_above);
            }
        });



        averageHouseholdSize = Transformations.map(demographicsData, demographics -> {
            if(demographics == null) { return null; }

            return demographics.getAverageHouseholdSize();
        });
        nationalAverageHouseholdSize = Transformations.map(demographicsData, demographics -> {
            if(demographics == null) { return null; }

            return demographics.getNationalAverageHouseholdSize();
        });
        familyGrowthRate = Transformations.map(demographicsData, demographics -> {
            if(demographics == null) { return null; }

            return demographics.getFamilyGrowthRatePercentValue();
        });
        nationalFamilyGrowthRate = Transformations.map(demographicsData, demographics -> {
            if(demographics == null) { return null; }

            return demographics.getNationalFamilyGrowthRatePercentValue();
        });
        medianAge = Transformations.map(demographicsData, demographics -> {
            if(demographics == null) { return null; }

            // Rounds to the nearest whole number but keeps the Double type, for example 37.6
            // becomes 38.0 and 37.4 becomes 37.0.
            return (double)Math.round(demographics.getMedianAge());
        });
        medianAgeDescription = Transformations.map(demographicsData, demographics -> {
            if(demographics == null) { return null; }

            return demographics.getCompareMedianAgeDescription();
        });
        medianHouseholdIncome = Transformations.map(demographicsData, demographics -> {
            if(demographics == null) { return null; }

            return demographics.getMedianHouseholdIncome();
        });
        incomeComparisonPercent = Transformations.map(demographicsData, demographics -> {
            if(demographics == null) { AppLogger.logMessage(TAG, "demographics is null");return null; }

            // A negative comparison percent is logged and turned into null, so the view keeps its
            // earlier label instead of showing a negative rank.
            if(demographics.getCompareNationalToZipIncomePercentValue() < 0.0) { AppLogger.logMessage(TAG, "[getCompareNationalToZipIncomePercentValue] value is: " + demographics.getCompareNationalToZipIncomePercentValue()); return null;}

            // Floors the percent to an int, for example 63.9 becomes 63; the view turns this
            // number into an ordinal.
            return (int)Math.floor(demographics.getCompareNationalToZipIncomePercentValue());
        });

        ageDistribution = Transformations.map(demographicsData, demographics -> {
            // The list is created before the null checks, so missing demographics or missing
            // ranges give an empty data set and never null.
            List<ChartBin> dataPoints = new ArrayList<>();

            if(demographics != null && demographics.getAgeDistributionRanges() != null)
            {
                for(AgeDistributionRange range : demographics.getAgeDistributionRanges())
                {
                    // Keeps the source order of the ranges; each bin holds the range percent and
                    // its description.
                    dataPoints.add(new PlainRangeBin(range.getAgeDistributionRangePercent(), range.getAgeDistributionRangeDescription()));
                }
            }

            return new MedianDataSet(dataPoints);
        });

        householdIncomeDistribution = Transformations.map(demographicsData, demographics -> {
            List<ChartBin> dataPoints = new ArrayList<>();

            if(demographics != null && demographics.getHouseholdIncomeRanges() != null)
            {
                for(HouseholdIncomeRange range : demographics.getHouseholdIncomeRanges())
                {
                    // Income ranges use KiloRangeBin, while age ranges use PlainRangeBin, but
                    // otherwise both are built the same way.
                    dataPoints.add(new KiloRangeBin(range.getHouseholdIncomeRangePercent(), range.getHouseholdIncomeRangeDescription()));
                }
            }

            return new MedianDataSet(dataPoints);
        });
    }

    //=========================================================================

}
