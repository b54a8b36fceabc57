/*
 * Derives the text and flags for the equity card from the loan-id store. Property, property
 * details, loan details and the calculator-ready flag all feed equityInfoLive, which publishes an
 * EquityInfo of combined unpaid balance and AVM value once its required inputs are present. A
 * switchMap then asks CalculatorUtils for the equity, and that one value drives both the amount
 * text and its label. The use-equity texts and the line-of-credit flag come from a
 * HomeEquityViewModel built on the same loan details.
 */
package com.valdatro.lsd.bklibrary.homevalue.homeequity.card;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Transformations;

import com.valdatro.lsd.bklibrary.StringResources;
import com.valdatro.lsd.bklibrary.homevalue.homeequity.HomeEquityViewModel;
import com.valdatro.lsd.bklibrary.livedata.helpers.ResourceTransforms;
import com.valdatro.lsd.bklibrary.main.LoanViewModel;
import com.valdatro.lsd.bklibrary.main.ResourceAccessor;
import com.valdatro.lsd.bklibrary.model.closed.calculator.equity.EquityInfo;
import com.valdatro.lsd.bklibrary.model.closed.loan.LoanDetails;
import com.valdatro.lsd.bklibrary.model.closed.loan.LoanOpportunities;
import com.valdatro.lsd.bklibrary.model.closed.property.Property;
import com.valdatro.lsd.bklibrary.model.closed.property.PropertyDetails;
import com.valdatro.lsd.bklibrary.util.CalculatorUtils;
import com.valdatro.lsd.bklibrary.util.LoanFormatUtils;

public class EquityCardViewModel extends LoanViewModel {

    private final MediatorLiveData<EquityInfo> equityInfoLive = new MediatorLiveData<>();
    private final LiveData<LoanOpportunities> loanOpportunities = getLoanIdStore().getLoanOpportunities();

    /**
     * Null property details give null text; otherwise the AVM value is formatted as rounded
     * currency.
     */
    public final LiveData<String> amountText = Transformations.map(getLoanIdStore().getPropertyDetails(), (propertyDetails) -> {

        if (propertyDetails == null) {
            return null;
        }

        return LoanFormatUtils.formatCurrencyRounded(propertyDetails.getAvm().getAvmValueAmount());
    });

    public final LiveData<String> equityAmountText;
    public final LiveData<String> equityLabel;
    final LiveData<String> useEquityTitle;
    final LiveData<String> useEquityBody;
    final LiveData<Boolean> showUseEquity;
    final LiveData<Boolean> showLineOfCredit;

    /**
     * Positive equity is shown as is, while zero or negative equity shows the loan details' unpaid
     * balance instead. For example, equity of -5000 with a balance of 250000 formats 250000. Null
     * equity, or non-positive equity before loan details arrive, gives null.
     */
    private String formatEquity(Double equity)
    {
        if(null == equity)
        {
            return null;
        }

        //If there is equity...
        if(equity > 0)
        {
            return LoanFormatUtils.formatCurrencyRounded(equity);
        }

        //If there is no equity and no loan details...
        if(getLoanIdStore().getLoanDetails().getValue() == null)
        {
            return null;
        }

        //Default to showing balance
        return LoanFormatUtils.formatCurrencyRounded(getLoanIdStore().getLoanDetails().getValue().getUpbAmount());
    }

    /**
     * All four sources call updateEquityInfo, so the first EquityInfo appears only after every
     * input it reads is non-null.
     */
    public EquityCardViewModel() {

        // Check if feature flag has changed and update
        equityInfoLive.addSource(getCalculatorReady(), (en) -> onFlagChanged(en));

        // Check if loan has changed and update
        equityInfoLive.addSource(getLoanIdStore().getLoanDetails(), (x) -> onLoanDetailsChanged(x));

        // Check if property has changed and update
        equityInfoLive.addSource(getLoanIdStore().getPropertyDetails(), (x) -> onPropertyDetailsChanged(x));

        // Check if property loan information has changed and update
        equityInfoLive.addSource(getLoanIdStore().getProperty(), (x) -> updateEquityInfo());

        //Get the equity
        final LiveData<Double> equity = ResourceTransforms.unwrap(Transformations.switchMap(equityInfoLive, (info) -> CalculatorUtils.getInstance().equity(info)));

        //Format the equity
        equityAmountText = Transformations.map(equity, (eq) -> formatEquity(eq));

        //Set the label based on equity or balance
        equityLabel = Transformations.map(equity,(eq) -> {

            // The label follows the same split as formatEquity: positive equity gets the
            // current-equity label, and zero or negative equity gets the loan-balance label.
            if(null == eq)
            {
                return null;
            }

            if(eq > 0.0)
            {
                return ResourceAccessor.getString2(StringResources.bklib_homevalue_current_equity);
            }
            else
            {
                return ResourceAccessor.getString2(StringResources.bklib_loan_balance);
            }
        });

        // Shares this model's loan-details LiveData and error signal; its outputs are exposed
        // unchanged as the use-equity fields and the line-of-credit flag.
        HomeEquityViewModel equityViewModel = new HomeEquityViewModel(getLoanIdStore().getLoanDetails(), getErrorSignal());

        useEquityTitle = equityViewModel.getUseEquityTitle();
        useEquityBody = equityViewModel.getUseEquitySection();
        showUseEquity = equityViewModel.isUseEquityEnabled();
        showLineOfCredit = equityViewModel.anyOpportunityEnabled(loanOpportunities);
    }

    /**
     * The calculator-ready flag only has to be non-null, not true, and loan details are never read
     * here, so a change in either one simply re-runs the same build from the current property
     * values.
     */
    private void updateEquityInfo() {

        Boolean flag = getCalculatorReady().getValue();

        Property loan = getLoanIdStore().getProperty().getValue();
        PropertyDetails propertyDetails = getLoanIdStore().getPropertyDetails().getValue();

        if(flag != null && propertyDetails !=null && loan != null) {

            // Set EquityInfo with loan and property details
            EquityInfo info = new EquityInfo(loan.getLoanInformation().getCombinedUPBAmount(), propertyDetails.getAvm().getAvmValueAmount());
            // setValue must run on the main thread, and each call sends a new EquityInfo through
            // the switchMap, which starts a new equity calculation.
            equityInfoLive.setValue(info);
        }
    }

    /**
     * The argument is ignored because updateEquityInfo re-reads every input from the store.
     */
    private void onFlagChanged(Boolean en) {
        updateEquityInfo();
    }

    private void onLoanDetailsChanged(LoanDetails v) {
        updateEquityInfo();
    }

    private void onPropertyDetailsChanged(PropertyDetails v) {
        updateEquityInfo();
    }
}
