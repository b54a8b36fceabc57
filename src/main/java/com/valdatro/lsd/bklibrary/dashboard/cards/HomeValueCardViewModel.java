/*
 * Computes the home value card's equity figures, AVM value texts, value-history chart and
 * visibility flags from the loan store. Three sources feed equityInfo, which runs through the
 * CalculatorUtils equity calculation into equityText and hasEquity. The chart merges property
 * details with an AVM history fetched for the current loan and property. Visibility is layered:
 * trendVisible needs an AVM value and homeValueEnabled, and sectionVisible needs trendVisible and
 * homeValueEnabled. chartVisible needs positive equity and homeValueEnabled, with featureEnabled2
 * not true. The mediators react only while they are observed.
 */
package com.valdatro.lsd.bklibrary.dashboard.cards;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.valdatro.lsd.bklibrary.charts.homevalue.HomeValueDataSet;
import com.valdatro.lsd.bklibrary.charts.homevalue.HomeValueEntry;
import com.valdatro.lsd.bklibrary.dashboard.DashboardViewModel;
import com.valdatro.lsd.bklibrary.livedata.helpers.CombineLiveData;
import com.valdatro.lsd.bklibrary.livedata.helpers.ReadyPair;
import com.valdatro.lsd.bklibrary.livedata.helpers.ResourceTransforms;
import com.valdatro.lsd.bklibrary.main.LoanViewModel;
import com.valdatro.lsd.bklibrary.model.closed.calculator.equity.EquityInfo;
import com.valdatro.lsd.bklibrary.model.closed.loan.Loan;
import com.valdatro.lsd.bklibrary.model.closed.loan.LoanDetails;
import com.valdatro.lsd.bklibrary.model.closed.property.AvmPropertyValue;
import com.valdatro.lsd.bklibrary.model.closed.property.EstimatedAvmValueAmount;
import com.valdatro.lsd.bklibrary.model.closed.property.Property;
import com.valdatro.lsd.bklibrary.model.closed.property.PropertyDetails;
import com.valdatro.lsd.bklibrary.repository.open.Resource;
import com.valdatro.lsd.bklibrary.util.CalculatorUtils;
import com.valdatro.lsd.bklibrary.util.LoanFormatUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeValueCardViewModel extends LoanViewModel {

//    group: equity
    public final MediatorLiveData<Boolean> equityLoading = new MediatorLiveData<>();
    final LiveData<String> estimatedValueText;
    final LiveData<String> highValueText;
    final LiveData<String> lowValueText;
    final LiveData<String> equityText;
    private final LiveData<Boolean> hasEquity;
//    group: chart
    final MutableLiveData<HomeValueEntry> homeValueHistory = new MutableLiveData<>();
    private final LiveData<AvmPropertyValue> avmPropertyValue;
    /**
     * Written only by setFeatureEnabled; a true value hides the chart.
     */
    final MutableLiveData<Boolean> featureEnabled2 = new MutableLiveData<>();
    final MediatorLiveData<HomeValueDataSet> homeValueChart = new MediatorLiveData<>();
    final LiveData<Boolean> homeValueEnabled;
//    group: trend
    private final LiveData<Boolean> hasAvmValue;
    final MediatorLiveData<Boolean> trendVisible = new MediatorLiveData<>();
    //    group: visibility
    final MediatorLiveData<Boolean> chartVisible = new MediatorLiveData<>();

    final MediatorLiveData<Boolean> sectionVisible = new MediatorLiveData<>();

    private final MediatorLiveData<EquityInfo> equityInfo = new MediatorLiveData<>();

    public HomeValueCardViewModel() {
//        group: equity
        equityLoading.setValue(true);
        equityLoading.addSource(equityInfo, this::onEquityInfoChanged);
        // A change in calculator readiness, loan details or property details each triggers a
        // recompute of equityInfo.
        equityInfo.addSource(getCalculatorReady(), this::onEquityFlagChanged);
        equityInfo.addSource(getLoanIdStore().getLoanDetails(), this::onLoanDetailsChanged);
        equityInfo.addSource(getLoanIdStore().getPropertyDetails(), this::onPropertyDetailsForEquity);
        // switchMap drops the previous calculation's stream whenever a new EquityInfo arrives, so
        // only the latest inputs produce an equity value.
        LiveData<Double> equity = ResourceTransforms.unwrap(Transformations.switchMap(equityInfo, info -> CalculatorUtils.getInstance().equity(info)));
        this.estimatedValueText = Transformations.map(getLoanIdStore().getPropertyDetails(), d -> {
            if (d == null) return null;
            return LoanFormatUtils.formatCurrencyRounded(d.getAvm().getAvmValueAmount());
        });
                //High value
        this.highValueText = Transformations.map(getLoanIdStore().getPropertyDetails(), this::getHighValueText );
                //Low value
        this.lowValueText = Transformations.map(getLoanIdStore().getPropertyDetails(), this::getLowValueText);
                //My Equity
        this.equityText = Transformations.map(equity, d -> {
            if(d == null) return null;
            return LoanFormatUtils.formatCurrencyRounded(d);
        });

        // Equity is a Double.  x > 0 is a Boolean.
        hasEquity = Transformations.map(equity, d -> {
            if (d == null) return null;
            // Strictly positive: an equity of 0 or less gives false, and an unknown equity gives
            // null.
            return d > 0;
        });
        // chart
        LiveData<ReadyPair<Loan, PropertyDetails>> pidLiveData = CombineLiveData.combine2(getLoanIdStore().getLoan(), getLoanIdStore().getPropertyDetails());
        LiveData<Resource<AvmPropertyValue>> avmLiveData = Transformations.switchMap(pidLiveData, this::loadAvmValue);
        avmPropertyValue = ResourceTransforms.unwrapWithErrorHandler(avmLiveData, getErrorSignal());
        homeValueChart.addSource(getLoanIdStore().getPropertyDetails(), this::onChartDetailsChanged);
        homeValueChart.addSource(avmPropertyValue, this::onAvmValueChanged);

        DashboardViewModel dvm = new DashboardViewModel(getLoanIdStore().getLoanDetails());
        // homeValueEnabled gates trend, chart and section visibility alike.
        homeValueEnabled = dvm.getAvmThresholdAvailable(getLoanIdStore().getPropertyDetails());

//         group: trend
        this.hasAvmValue = Transformations.map(getLoanIdStore().getPropertyDetails(), d -> {
            if (d == null) return null;
            // A zero or negative AVM value counts as no value, which hides the trend and, with it,
            // the section.
            return d.getAvm().getAvmValueAmount() > 0;
        });
        trendVisible.addSource(hasAvmValue, this::onAvmAvailableChanged);
        trendVisible.addSource(homeValueEnabled, this::onHomeValueEnabledChanged);
//        group: visibility
        chartVisible.addSource(hasEquity, this::onChartVisibilityInputChanged);
        chartVisible.addSource(featureEnabled2, this::onSectionEnabledChanged);
        chartVisible.addSource(homeValueEnabled, this::onFeatureFlagChanged);
        // section
        sectionVisible.addSource(trendVisible, this::onTrendVisibilityInputChanged);
        sectionVisible.addSource(homeValueEnabled, this::onSectionFeatureChanged);
    }

    //    group: chart
    private void onChartDetailsChanged(PropertyDetails details) {
        buildHomeValueChart();
    }
    private void onAvmValueChanged(AvmPropertyValue avm) {
        buildHomeValueChart();
    }
//    group: trend
    private void onAvmAvailableChanged(Boolean available) {
        updateTrendVisibility();
    }
    private void onHomeValueEnabledChanged(Boolean enabled) {
        updateTrendVisibility();
    }
//    group: visibility
    private void onChartVisibilityInputChanged(Boolean hasEquity) {
        updateChartVisibility();
    }
    private void onSectionEnabledChanged(Boolean enabled) {
        updateChartVisibility();
    }
    private void onFeatureFlagChanged(Boolean enabled) {
        updateChartVisibility();
    }
//    group: section
    private void onTrendVisibilityInputChanged(Boolean visible) {
        updateSectionVisibility();
    }
//    group: equity
    private void onLoanDetailsChanged(LoanDetails details) {
        updateEquityInfo();
    }
//    group: section
    private void onSectionFeatureChanged(Boolean enabled) {
        updateSectionVisibility();
    }

//    group: equity
    private void onPropertyDetailsForEquity(PropertyDetails details) {
        updateEquityInfo();
    }
    private void onEquityInfoChanged(EquityInfo info)  {
        updateEquityMissing();
    }
    private void onEquityFlagChanged(Boolean flag) {
        updateEquityInfo();
    }

    private String getHighValueText(PropertyDetails details) {

        if(details == null)
            return null;
        return formatCurrency(details.getAvm().getAvmHighValueAmount());
    }

    private String getLowValueText(PropertyDetails details) {
        if(details == null)
            return null;
        return formatCurrency(details.getAvm().getAvmLowValueAmount());
    }

    //    group: equity
    private void updateEquityInfo() {
        Boolean featureEnabled = getCalculatorReady().getValue();
        Property property = getLoanIdStore().getProperty().getValue();
        PropertyDetails details = getLoanIdStore().getPropertyDetails().getValue();
        // Does nothing until calculator readiness, Property and PropertyDetails are all known. The
        // readiness value is only checked for null, so false still proceeds. The EquityInfo pairs
        // the combined UPB amount with the AVM value.
        if (featureEnabled == null || details == null || property == null) return;
        Double upb = property.getLoanInformation().getCombinedUPBAmount();
        Double value = details.getAvm().getAvmValueAmount();

        equityInfo.setValue(new EquityInfo(upb, value));
    }

//    group: section
    private void updateSectionVisibility() {
        // Publishes only when both inputs are known. Example: homeValueEnabled true and
        // trendVisible false gives false.
        if (homeValueEnabled != null && homeValueEnabled.getValue() != null &&
                trendVisible != null && trendVisible.getValue() != null) {
            sectionVisible.setValue(homeValueEnabled.getValue() && trendVisible.getValue());
        }
    }

//    group: chart
    private void buildHomeValueChart() {
        PropertyDetails details = getLoanIdStore().getPropertyDetails().getValue();
        AvmPropertyValue avm = avmPropertyValue.getValue();
        // Waits until property details with an AVM and the fetched history are both present.
        if (details == null || details.getAvm() == null || avm == null) return;
        List<EstimatedAvmValueAmount> values = avm.getEstimatedAvmValueAmounts();
        List<HomeValueEntry> list = new ArrayList<>();
        if (values != null && values.size() > 0) {
            for (EstimatedAvmValueAmount tv : values) {
                HomeValueEntry historyEntry = new HomeValueEntry(tv.getHousePriceIndexDate(), tv.getEstimatedAvmValueAmount());
                list.add(historyEntry);
            }
        }

        // History points keep the list's order and the current AVM point is appended last, also
        // becoming homeValueHistory. Three history values therefore give a four-entry set, and
        // with no history the set holds only the current point.
        HomeValueEntry currentEntry = new HomeValueEntry(details.getAvm().getAvmDate(), details.getAvm().getAvmValueAmount());
        homeValueHistory.setValue(currentEntry);
        list.add(currentEntry);
        HomeValueDataSet set = new HomeValueDataSet(list);
        homeValueChart.setValue(set);
    }

    private void updateEquityMissing() {
        // Only equityInfo triggers this, and equityInfo is only ever set to non-null values, so in
        // practice the flag only moves from true to false.
        equityLoading.setValue(equityInfo.getValue() == null);
    }

//    group: visibility
    private void updateChartVisibility() {
        // Unlike the other updaters, unknown inputs count as false here, so this publishes on
        // every change. Example: equity 50,000, featureEnabled2 unset and homeValueEnabled true
        // give true; after setFeatureEnabled(true) the result is false.
        boolean equityBoolean = hasEquity.getValue() != null && hasEquity.getValue();
        boolean featureEnabled = featureEnabled2.getValue() != null && featureEnabled2.getValue();
        boolean homeValueEnabledBoolean = homeValueEnabled.getValue() != null && homeValueEnabled.getValue();
        chartVisible.setValue(equityBoolean && !featureEnabled && homeValueEnabledBoolean);
    }

    //    group: trend
    private void updateTrendVisibility() {
        // Requires both values; until then trendVisible stays unset, which in turn holds back
        // sectionVisible.
        if (hasAvmValue.getValue() != null && homeValueEnabled.getValue() != null) {
            trendVisible.setValue(hasAvmValue.getValue() && homeValueEnabled.getValue());
        }
    }

    /**
     * Used for the high and low range texts; the estimated value uses formatCurrencyRounded
     * instead.
     */
    private String formatCurrency(double value) {
        LoanFormatUtils.NumberFormatBuilder builder = new LoanFormatUtils.NumberFormatBuilder(value);
        builder.setAbbreviate(true);
        builder.setFractionDigits(1);
        builder.setShowSmallDecimals(false);
        return builder.build();
    }

    private LiveData loadAvmValue(ReadyPair<Loan, PropertyDetails> pair) {
        // Without a loan, property details or property profile, an empty LiveData is returned and
        // no request is made; it never emits, so the chart keeps waiting.
        if (pair.getFirst() == null
                || pair.getSecond() == null
                || pair.getSecond().getPropertyProfile() == null)
            return new MutableLiveData<>();

        Loan loan = pair.getFirst();
        PropertyDetails propertyDetails = pair.getSecond();
        return configRepo.getAvmPropertyValue(loan, propertyDetails, 12);
    }

    /**
     * postValue lets this be called from any thread, but the value lands on the main thread later
     * rather than immediately.
     */
    void setFeatureEnabled(boolean enabled) { this.featureEnabled2.postValue(enabled); }
}
