/*
 * Derives the summary figures for the recently sold homes section from the loan's property
 * details. These are formatted medians for living area, bedrooms, bathrooms and year built, plus
 * the average lot size and the list of comparable sales. Every figure maps to null while no
 * details or area sales info are loaded. trackDetailsClick records a user activity event for the
 * current loan when the details are opened.
 */
package com.valdatro.lsd.bklibrary.market.comparables;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.valdatro.lsd.bklibrary.main.LoanViewModel;
import com.valdatro.lsd.bklibrary.model.closed.event.UserActivityEvent;
import com.valdatro.lsd.bklibrary.model.closed.loan.Loan;
import com.valdatro.lsd.bklibrary.model.closed.property.PropertyDetails;
import com.valdatro.lsd.bklibrary.model.closed.property.comparablesales.ComparableSale;
import com.valdatro.lsd.bklibrary.model.closed.property.homecharacteristics.AreaSalesInfo;
import com.valdatro.lsd.bklibrary.util.GeneralUtils;

import java.util.List;

public class ComparablesSummaryViewModel extends LoanViewModel {

    final LiveData<String> medianLivingArea;
    final LiveData<String> medianBedrooms;
    final LiveData<String> medianBathrooms;
    final LiveData<String> medianYearBuilt;
    final LiveData<String> averageLotSize;
    final LiveData<List<ComparableSale>> comparableSales;

    public ComparablesSummaryViewModel() {
        LiveData<PropertyDetails> propertyDetails = getLoanIdStore().getPropertyDetails();
        LiveData<AreaSalesInfo> areaSalesInfo = Transformations.map(getLoanIdStore().getPropertyDetails(), details ->
                details == null ? null : details.getAreaSalesInfo());

        // The median living area is rounded up before it is formatted with no decimals, so 1523.2
        // becomes 1524 first.
        medianLivingArea = Transformations.map(areaSalesInfo,
                input -> input == null ? null : GeneralUtils.formatFixed(Math.ceil(input.getMedianLivingAreaSquareFeet()), 0));
        medianBedrooms = Transformations.map(areaSalesInfo,
                input -> input == null ? null : GeneralUtils.formatWithDigits(input.getMedianBedroomValue(), 0, 1));
        medianBathrooms = Transformations.map(areaSalesInfo,
                input -> input == null ? null : GeneralUtils.formatWithDigits(input.getMedianBathroomValue(), 1, 1));
        medianYearBuilt = Transformations.map(areaSalesInfo,
                input -> input == null ? null : input.getMedianYearBuilt());
        averageLotSize = Transformations.map(areaSalesInfo,
                input -> input == null ? null : GeneralUtils.formatWithDigits(input.getAverageLotSizeInAcresValue(), 2, 2));
        comparableSales = Transformations.map(propertyDetails, input ->
                input == null ? null : input.getComparableSales());
    }

    /**
     * Does nothing while the loan has not loaded, so an early tap is not recorded.
     */
    public void trackDetailsClick() {
        Loan loan = getLoanIdStore().getLoan().getValue();
        if (loan != null) {
            configRepo.recordUserActivity(new UserActivityEvent(loan.getPortfolioId(), loan.getLoanId(), "recentlysoldhomes_details", "my_neighborhood", null));
        }
    }
}
