/*
 * Builds the market value card: area sales figures, a home value price chart with its trend, and a
 * placeholder flag. placeholderVisible tracks whether the Property, Loan and PropertyDetails from
 * the loan store are all present. The area sales texts map from PropertyDetails, and the chart
 * maps from an AVM history that is requested once both the loan and the details exist. The trend
 * amount, the percent text and hasTrend all derive from the chart's PriceDataSet, so they stay
 * null or false until a non-empty history arrives.
 */
package com.valdatro.lsd.bklibrary.dashboard.cards;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.valdatro.lsd.bklibrary.StringResources;
import com.valdatro.lsd.bklibrary.charts.pricevalue.PriceDataSet;
import com.valdatro.lsd.bklibrary.charts.pricevalue.PricePoint;
import com.valdatro.lsd.bklibrary.livedata.helpers.CombineLiveData;
import com.valdatro.lsd.bklibrary.livedata.helpers.ReadyPair;
import com.valdatro.lsd.bklibrary.livedata.helpers.ResourceTransforms;
import com.valdatro.lsd.bklibrary.main.LoanViewModel;
import com.valdatro.lsd.bklibrary.main.ResourceAccessor;
import com.valdatro.lsd.bklibrary.market.MarketStateViewModel;
import com.valdatro.lsd.bklibrary.model.closed.loan.Loan;
import com.valdatro.lsd.bklibrary.model.closed.property.AvmPropertyValue;
import com.valdatro.lsd.bklibrary.model.closed.property.EstimatedAvmValueAmount;
import com.valdatro.lsd.bklibrary.model.closed.property.Property;
import com.valdatro.lsd.bklibrary.model.closed.property.PropertyDetails;
import com.valdatro.lsd.bklibrary.model.closed.property.homecharacteristics.AreaSalesInfo;
import com.valdatro.lsd.bklibrary.repository.open.Resource;
import com.valdatro.lsd.bklibrary.util.GeneralUtils;
import com.valdatro.lsd.bklibrary.util.LoanFormatUtils;

import java.util.ArrayList;
import java.util.List;

public class MarketValueCardViewModel extends LoanViewModel {

    /**
     * Written only through setSectionExpanded with setValue, so it must be set on the main thread.
     */
    final MutableLiveData<Boolean> sectionExpanded = new MutableLiveData<>();
    final MediatorLiveData<Boolean> placeholderVisible = new MediatorLiveData<>();
    final LiveData<String> cityName;
    final LiveData<String> areaAverageText;
    final LiveData<PriceDataSet> homeValueChart;
    final LiveData<String> comparisonText;
    final LiveData<Double> trendPercent;
    final LiveData<String> trendText;
    final LiveData<Boolean> hasTrend;
    final LiveData<String> trendPercentText;
    final LiveData<String> medianHomeValueText;
    final LiveData<String> areaSalesCountText;
    final LiveData<String> pricePerSqftText;
    final LiveData<Boolean> comparablesVisible;

    public MarketValueCardViewModel() {
        // Starts visible before any source emits, so the card shows its placeholder until all
        // three inputs arrive.
        placeholderVisible.setValue(true);
        placeholderVisible.addSource(getLoanIdStore().getProperty(), this::onPropertyChanged);
        placeholderVisible.addSource(getLoanIdStore().getLoan(), this::onLoanChanged);
        placeholderVisible.addSource(getLoanIdStore().getPropertyDetails(), this::onDetailsChanged);
        LiveData<AreaSalesInfo> areaSales = Transformations.map(getLoanIdStore().getPropertyDetails(),
                d -> {
                    if (d == null) return null;
                    return d.getAreaSalesInfo();
                });
        // Loan and details together feed the AVM request; loadAreaSalesValue decides whether it
        // can be made.
        LiveData<ReadyPair<Loan, PropertyDetails>> pidLiveData = CombineLiveData.combine2(getLoanIdStore().getLoan(), getLoanIdStore().getPropertyDetails());
        LiveData<Resource<AvmPropertyValue>> avmLiveData = Transformations.switchMap(pidLiveData, this::loadAreaSalesValue);
        LiveData<AvmPropertyValue> avmPropertyValue = ResourceTransforms.unwrapWithErrorHandler(avmLiveData, getErrorSignal());
        this.cityName = Transformations.map(getLoanIdStore().getProperty(),
                d -> {
                    if (d == null) return null;
                    return d.getNormalizedPropertyAddress().getCityName();
                });
        this.areaAverageText = Transformations.map(areaSales,
                d -> {
                    if (d == null) return null;
                    return LoanFormatUtils.formatCurrencyRounded(d.getAverageAreaSalesValue());
                });
        homeValueChart = Transformations.map(avmPropertyValue, this::buildPricePoints);
        comparisonText = Transformations.map(areaSales, this::getComparisonText);
        trendPercent = Transformations.map(homeValueChart, this::getPriceChange);
        trendText = Transformations.map(homeValueChart, this::getTrendText);
        // A null change or a change of exactly zero counts as no trend.
        hasTrend = Transformations.map(trendPercent, d -> d != null && d != 0);
        trendPercentText = Transformations.map(trendPercent, d -> {
            if (d == null) return null;
            // Formats the absolute change, so a drop of 2,500 and a rise of 2,500 read the same;
            // the direction comes only from trendText.
            return LoanFormatUtils.formatCompactCurrencyWithDigits(Math.abs(d), 1);
        });
        medianHomeValueText = Transformations.map(areaSales,
                d -> {
                    if (d == null) return null;
                    // The median value is shown in compact form with no fraction digits, while the
                    // average uses formatCurrencyRounded.
                    return LoanFormatUtils.formatCompactCurrencyWithDigits(d.getMedianHomeValue(), 0);
                });
        areaSalesCountText = Transformations.map(areaSales,
                d -> {
                    if (d == null) return null;
                    return GeneralUtils.formatFixed(d.getTotalAreasSalesNumber(), 0);
                });
        pricePerSqftText = Transformations.map(areaSales,
                d -> {
                    if (d == null) return null;
                    return LoanFormatUtils.formatCurrencyRounded(d.getMedianPricePerSquareFoot());
                });
        // Whether comparables show is decided by MarketStateViewModel, from the property details
        // and the fetched AVM value.
        comparablesVisible = new MarketStateViewModel(getLoanIdStore().getLoanDetails()).avmVisible(getLoanIdStore().getPropertyDetails(),
                avmPropertyValue);
    }

    /*
     * callbacks
     */

    private void onDetailsChanged(PropertyDetails details) {
        updatePlaceholder();
    }
    
    /**
     * Same guard and request as HomeValueCardViewModel.loadAvmValue: a missing loan, details or
     * property profile yields an empty LiveData that never emits.
     */
    private LiveData loadAreaSalesValue(ReadyPair<Loan, PropertyDetails> pair) {
        if (pair.getFirst() == null
                || pair.getSecond() == null
                || pair.getSecond().getPropertyProfile() == null)
            return new MutableLiveData<>();

        Loan loan = pair.getFirst();
        PropertyDetails propertyDetails = pair.getSecond();
        return configRepo.getAvmPropertyValue(loan, propertyDetails, 12);
    }

    /*
      Show/hide the placeholder if we don't have the inputs we need.
     */
    private void updatePlaceholder() {
        // Reads the current values rather than the callback argument, so any of the three sources
        // can call it; the placeholder hides only when all three are non-null.
        boolean hasData = getLoanIdStore().getProperty().getValue() != null &&
                getLoanIdStore().getLoan().getValue() != null &&
                getLoanIdStore().getPropertyDetails().getValue() != null;
        placeholderVisible.setValue(!hasData);
    }

    private void onPropertyChanged(Property lp) {
        updatePlaceholder();
    }

    private void onLoanChanged(Loan loan) {
        updatePlaceholder();
    }

    void setSectionExpanded(boolean expanded) { sectionExpanded.setValue(expanded); }


    /*
     * chart
     */

    private PriceDataSet buildPricePoints(AvmPropertyValue avm) {
        // Returns null rather than an empty set for a missing AVM or an empty history, which
        // leaves the trend fields null and hasTrend false. Points keep the list's order and carry
        // the index median alongside the estimated value.
        if (avm != null) {
            List<EstimatedAvmValueAmount> values = avm.getEstimatedAvmValueAmounts();
            if (values != null && values.size() > 0) {
                List<PricePoint> data = new ArrayList<>();
                for (EstimatedAvmValueAmount tv : values) {
                    PricePoint point = new PricePoint(tv.getHousePriceIndexDate(),
                            tv.getEstimatedAvmValueAmount(),
                            tv.getHousePriceIndexMedianAmount());
                    data.add(point);
                }

                return new PriceDataSet(data);
            }
        }
        return null;
    }

    private String getComparisonText(AreaSalesInfo areaSalesInfo) {
        if(areaSalesInfo == null)
            return null;
        // A zero comparison uses the same-value template with only the description. Otherwise the
        // magnitude is formatted by formatPercent and joined to the description with a space, so
        // -12 and 12 give the same text.
        if (areaSalesInfo.getPropertyAreaSalesComparePercent() == 0) {
            return ResourceAccessor.getFormattedString(StringResources.bklib_market_value_compare_same,
                    areaSalesInfo.getPropertyValueAreaSalesCompareDescription());
        } else {
            String value = GeneralUtils.formatPercent(Math.abs(areaSalesInfo.getPropertyAreaSalesComparePercent())) +
                    " " + areaSalesInfo.getPropertyValueAreaSalesCompareDescription();
            return ResourceAccessor.getFormattedString(StringResources.bklib_market_value_compare_different, value);
        }
    }

    /**
     * This is the change amount, not the percent; trendPercentText later formats it as compact
     * currency.
     */
    private Double getPriceChange(PriceDataSet priceDataSet) {
        if(priceDataSet == null)
            return null;
        return priceDataSet.getPriceChange();
    }

    private String getTrendText(PriceDataSet priceDataSet) {
        if(priceDataSet == null)
            return null;
        // Zero counts as down, since only a positive percent picks the up string. Example: -3.2
        // gives the down string with 3.2.
        double percent = priceDataSet.getPriceChangePercent();
        String direction = percent > 0 ? ResourceAccessor.getString(StringResources.bklib_market_home_value_trend_up_cd)
                : ResourceAccessor.getString(StringResources.bklib_market_home_value_trend_down_cd);
        return ResourceAccessor.getFormattedString(StringResources.bklib_market_home_value_trend_stats,
                direction, Math.abs(percent));
    }
}
