/*
 * Supplies the comparables screen with the property composite for the current loan and with values
 * derived from it. These are the city name, the comparable sales, the index of the selected sale,
 * and a flag that is true when the area's average sales value is positive. Each loan change swaps
 * the composite source fetched from the loan store, and the derived LiveData follow the
 * propertyComposite mediator. selectSale records the chosen sale and re-emits the last visibility
 * flag, which the fragment uses to rebuild its cards and markers.
 */
package com.valdatro.lsd.bklibrary.market.comparables;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.valdatro.lsd.bklibrary.main.LoanViewModel;
import com.valdatro.lsd.bklibrary.model.closed.loan.Loan;
import com.valdatro.lsd.bklibrary.model.closed.property.PropertyComposite;
import com.valdatro.lsd.bklibrary.model.closed.property.comparablesales.ComparableSale;
import com.valdatro.lsd.bklibrary.model.closed.property.homecharacteristics.AreaSalesInfo;

import java.util.List;

public class ComparablesViewModel extends LoanViewModel {

    private final MutableLiveData<ComparableSale> selectedSale = new MutableLiveData<>();
    /**
     * Holds the last computed flag so selectSale can emit it again without recomputing.
     */
    private final MutableLiveData<Boolean> averageSalesPositive = new MutableLiveData<>();

    final MediatorLiveData<Boolean> salesVisible = new MediatorLiveData<>();
    final MediatorLiveData<PropertyComposite> propertyComposite = new MediatorLiveData<>();
    /**
     * The composite LiveData currently feeding propertyComposite, kept so it can be removed when
     * the loan changes.
     */
    private LiveData<PropertyComposite> compositeSource;

    final LiveData<String> cityName;
    final LiveData<List<ComparableSale>> comparableSales;
    final LiveData<Integer> selectedSaleIndex;
    private final LiveData<Double> averageAreaSalesValue;

    public ComparablesViewModel() {
        propertyComposite.addSource(getLoanIdStore().getLoan(), this::onLoanChanged);
        cityName = Transformations.map(propertyComposite, propertyComposite ->
                propertyComposite == null || propertyComposite.getProperty() == null ? null :
                        propertyComposite.getProperty().getNormalizedPropertyAddress().getCityName()
        );
        comparableSales = Transformations.map(propertyComposite, propertyComposite ->
                propertyComposite == null || propertyComposite.getPropertyDetails() == null ? null :
                        propertyComposite.getPropertyDetails().getComparableSales()
        );
        selectedSaleIndex = Transformations.map(selectedSale, this::findSaleIndex);
        LiveData<AreaSalesInfo> areaSalesInfo = Transformations.map(propertyComposite, input ->
                input == null || input.getPropertyDetails() == null ? null : input.getPropertyDetails().getAreaSalesInfo());
        averageAreaSalesValue = Transformations.map(areaSalesInfo, input ->
                input == null ? null : input.getAverageAreaSalesValue());
        // A change in either input reruns the same check, which waits until both have values.
        salesVisible.addSource(averageAreaSalesValue, this::onAverageSalesChanged);
        salesVisible.addSource(comparableSales, this::onSalesListChanged);
    }


    private void onAverageSalesChanged(Double averageSales) {
        updateSalesVisibility();
    }


    private void onSalesListChanged(List<ComparableSale> comparableSales) {
        updateSalesVisibility();
    }


    private void setPropertyComposite(PropertyComposite propertyComposite) {
        this.propertyComposite.setValue(propertyComposite);
    }

    private void updateSalesVisibility() {
        if (averageAreaSalesValue.getValue() != null && comparableSales.getValue() != null) {
            // An average of zero or less gives false: for example 0.0 gives false and 250000.0
            // gives true.
            if (averageAreaSalesValue.getValue() <= 0) {
                averageSalesPositive.setValue(false);
            }
            else {
                averageSalesPositive.setValue(true);
            }
            salesVisible.setValue(averageSalesPositive.getValue());
        }
    }

    private void loadPropertyComposite(Loan loan) {
        // A null loan leaves the current composite in place.
        if (loan == null) {
            return;
        }
        // Removing the previous source first keeps an earlier loan's composite from overwriting
        // the new one.
        if (compositeSource != null) {
            propertyComposite.removeSource(compositeSource);
        }
        compositeSource = getLoanIdStore().getPropertyComposite(loan.getLoanId(), loan.getPropertyId());
        propertyComposite.addSource(compositeSource, this::setPropertyComposite);
    }

    private void onLoanChanged(Loan loan) {
        loadPropertyComposite(loan);
    }

    /**
     * indexOf compares with equals, so the result is -1 when the sale is not in the current list,
     * and null when there is no sale or no list.
     */
    private Integer findSaleIndex(ComparableSale sale) {
        if (sale != null && comparableSales.getValue() != null) {
            return comparableSales.getValue().indexOf(sale);
        }
        return null;
    }

    /**
     * Also sets salesVisible to the last flag even though it has not changed, which makes the
     * fragment reload its cards and markers.
     */
    void selectSale(ComparableSale sale) {
        selectedSale.setValue(sale);
        salesVisible.setValue(averageSalesPositive.getValue());
    }
}
