/*
 * Shows a block of market demographics: household size, family growth, median age and median
 * household income, each with a national comparison text and two median charts. inflateLayout
 * binds the child views from the inflated layout, onLifecycleOwnerSet fetches the shared
 * DemographicsViewModel, and bindLifecycleOwner subscribes one private setter to each of that
 * model's LiveData fields. Each setter writes its value into one or two views. Most setters ignore
 * a null value, so a view keeps whatever it last showed until a non-null value arrives.
 */
package com.valdatro.lsd.bklibrary.market.demographics;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.LifecycleOwner;

import com.valdatro.lsd.bklibrary.BklibResourceIds;
import com.valdatro.lsd.bklibrary.LayoutIds;
import com.valdatro.lsd.bklibrary.StringResources;
import com.valdatro.lsd.bklibrary.charts.medians.MedianChart;
import com.valdatro.lsd.bklibrary.charts.medians.MedianDataSet;
import com.valdatro.lsd.bklibrary.util.GeneralUtils;
import com.valdatro.lsd.bklibrary.util.LoanFormatUtils;
import com.valdatro.lsd.bklibrary.views.LifecycleConstraintLayout;

/**
 * Custom layout whose values come only from DemographicsViewModel observers; nothing outside the
 * class sets them directly.
 */
public class DemographicsView extends LifecycleConstraintLayout
{
	//required values
    private TextView householdGrowthTitle;
	private TextView householdGrowthSubtitle;
	private TextView householdSize;
	private TextView householdSizeLabel;
	private TextView growthRate;
	private TextView growthRateLabel;
	private TextView medianAge;
	private TextView medianAgeLabel;
	private MedianChart medianAgeChart;
	private TextView medianIncome;
	private TextView medianIncomeLabel;
	private MedianChart medianIncomeChart;

	/**
	 * Assigned in onLifecycleOwnerSet; bindLifecycleOwner dereferences it, so it must be set
	 * before the observers are bound.
	 */
	private DemographicsViewModel viewModel;

	//=========================================================================
    //region setters
    
	private void setIncomeChartData(MedianDataSet dataSet)
	{
		// Replaces the whole income chart data set; the view model emits an empty set rather than
		// null when there is no data.
		medianIncomeChart.setDataSet(dataSet);
	}

	private void setHouseholdSize(Double household)
	{
		// The local household size is formatted by formatFixed with 1 as its precision argument.
		if(household != null) { householdSize.setText(GeneralUtils.formatFixed(household, 1)); }
	}

	private void setHouseholdSizeLabel(Double sizeAverage)
	{
		// The label carries the national average size, formatted the same way, inside a resource
		// string.
		if(sizeAverage != null) { householdSizeLabel.setText(getResources().getString(StringResources.bklib_market_demographics_household_size, GeneralUtils.formatFixed(sizeAverage, 1))); }
	}

	private void setGrowthRate(Double growthRateValue)
	{
		// The local growth rate is wrapped in a percent resource string; the label below uses the
		// national rate from a separate LiveData.
		if(growthRateValue != null) { growthRate.setText(getResources().getString(StringResources.bklib_market_demographics_family_growth_percent, GeneralUtils.formatFixed(growthRateValue, 1))); }
	}

	private void setGrowthRateLabel(Double growthRateValue)
	{
		if(growthRateValue != null) { growthRateLabel.setText(getResources().getString(StringResources.bklib_market_demographics_family_growth, GeneralUtils.formatFixed(growthRateValue, 1))); }
	}

	private void setMedianAge(Double value)
	{
		if(value != null)
		{
			// The age text uses precision 0, and the same value also sets the chart's median
			// marker, so the text and the chart stay in step.
			medianAge.setText(getResources().getString(StringResources.bklib_market_demographics_median_age, GeneralUtils.formatFixed(value, 0)));
			medianAgeChart.setMedianValue(value);
		}
	}

	private void setMedianAgeLabel(String fromSource)
	{
		// Unlike the other setters there is no null check, so whatever the view model emits is
		// written straight to the label.
		medianAgeLabel.setText(fromSource);
	}

	private void setMedianIncome(Double value)
	{
		if(value != null)
		{
			// Income is shown with formatCurrencyRounded and is also passed to the income chart as
			// its median marker.
			medianIncome.setText(getResources().getString(StringResources.bklib_market_demographics_median_income, LoanFormatUtils.formatCurrencyRounded(value)));
			medianIncomeChart.setMedianValue(value);
		}
	}

	private void setNationalIncomeLabel(Integer value)
	{
		if(value!=null)
		{
			// The view model floors the comparison percent to an int, for example 63.9 becomes 63,
			// and that whole number goes through GeneralUtils.ordinal before it fills the
			// template.
			medianIncomeLabel.setText(getResources().getString(StringResources.bklib_market_demographics_national_income, GeneralUtils.ordinal(value.intValue())));
		}
	}

	private void setHouseholdGrowthTitle(String value)
	{
		// The value is the above, below or same word that the view model picks, placed into the
		// national size template.
		if(value != null) {householdGrowthTitle.setText(getResources().getString(StringResources.bklib_market_demographics_national_size, value));}
	}

	private void setHouseholdGrowthSubtitle(String value)
	{
		if(value != null) {householdGrowthSubtitle.setText(getResources().getString(StringResources.bklib_market_demographics_national_growth, value));}
	}

	/**
	 * Age buckets arrive as plain range bins and are set on the age chart as a full replacement.
	 */
	private void setAgeChartData(MedianDataSet dataSet)
	{
		medianAgeChart.setDataSet(dataSet);
	}

	//endregion
	
	//=========================================================================
    //region observers

	@Override
    protected void bindLifecycleOwner(LifecycleOwner lifecycleOwner)
	{
		// Twelve observers, one per LiveData field, all tied to the given owner, so updates stop
		// when that owner's lifecycle ends.
		viewModel.householdSizeComparison.observe(lifecycleOwner, this::setHouseholdGrowthTitle);
		viewModel.familyGrowthComparison.observe(lifecycleOwner, this::setHouseholdGrowthSubtitle);
		viewModel.averageHouseholdSize.observe(lifecycleOwner, this::setHouseholdSize);
		viewModel.nationalAverageHouseholdSize.observe(lifecycleOwner, this::setHouseholdSizeLabel);
		viewModel.familyGrowthRate.observe(lifecycleOwner,  this::setGrowthRate);
		viewModel.nationalFamilyGrowthRate.observe(lifecycleOwner, this::setGrowthRateLabel);
		viewModel.medianAge.observe(lifecycleOwner, this::setMedianAge);
		viewModel.medianAgeDescription.observe(lifecycleOwner, this::setMedianAgeLabel);
		viewModel.medianHouseholdIncome.observe(lifecycleOwner, this::setMedianIncome);
		viewModel.incomeComparisonPercent.observe(lifecycleOwner, this::setNationalIncomeLabel);
		viewModel.ageDistribution.observe(lifecycleOwner, this::setAgeChartData);
		viewModel.householdIncomeDistribution.observe(lifecycleOwner, this::setIncomeChartData);
	}

	//endregion
	
	//=========================================================================
    //region init()
	
	public DemographicsView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	@Override
    protected void inflateLayout(LayoutInflater inflater, AttributeSet attrs)
	{
		// Attaches the layout to this view, so the IDs below are found among this view's own
		// children.
		View inflatedView = inflater.inflate(LayoutIds.bklib_layout_demographics, this, true);

        householdGrowthTitle = inflatedView.findViewById(BklibResourceIds.bklib_household_growth_title);
        householdGrowthSubtitle = inflatedView.findViewById(BklibResourceIds.bklib_household_growth_subtitle);
        householdSize = inflatedView.findViewById(BklibResourceIds.bklib_household_size);
        householdSizeLabel =inflatedView.findViewById(BklibResourceIds.bklib_household_size_label);
        growthRate = inflatedView.findViewById(BklibResourceIds.bklib_growth_rate);
        growthRateLabel = inflatedView.findViewById(BklibResourceIds.bklib_growth_rate_label);
        medianAge = inflatedView.findViewById(BklibResourceIds.bklib_median_age);
        medianAgeLabel = inflatedView.findViewById(BklibResourceIds.bklib_median_age_label);
        medianAgeChart = inflatedView.findViewById(BklibResourceIds.bklibMedianAgeChart);
        medianIncome = inflatedView.findViewById(BklibResourceIds.bklib_median_income);
        medianIncomeLabel = inflatedView.findViewById(BklibResourceIds.bklib_median_income_label);
        medianIncomeChart = inflatedView.findViewById(BklibResourceIds.bklibMedianIncomeChart);
	}

	@Override
	protected void onLifecycleOwnerSet(ViewModelProvider viewModelProvider, LifecycleOwner lifecycleOwner)
	{
		// Gets the model from the supplied provider, so every view that uses the same provider
		// shares one instance.
		this.viewModel =  viewModelProvider.get(DemographicsViewModel.class);
	}

	//endregion
}
