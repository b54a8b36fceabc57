/*
 * Builds the trade-up page state from the loan store. The texts come from a HomeEquityViewModel,
 * the marquee is derived from loan opportunities, and the button's presence follows whether a
 * trade-up opportunity exists. The submit request is a switchMap over the current loan, so the
 * repository call runs only while something observes it and runs again each time the loan changes.
 * The fragment calls logReadyToTradeUp on a submit click to record a user-activity event.
 */
package com.valdatro.lsd.bklibrary.homevalue.homeequity.tradeup;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.valdatro.lsd.bklibrary.LibraryInstance;
import com.valdatro.lsd.bklibrary.StringResources;
import com.valdatro.lsd.bklibrary.homevalue.homeequity.HomeEquityViewModel;
import com.valdatro.lsd.bklibrary.main.LoanViewModel;
import com.valdatro.lsd.bklibrary.main.ResourceAccessor;
import com.valdatro.lsd.bklibrary.model.closed.event.UserActivityEvent;
import com.valdatro.lsd.bklibrary.model.closed.loan.Loan;
import com.valdatro.lsd.bklibrary.model.closed.loan.LoanOpportunities;
import com.valdatro.lsd.bklibrary.model.open.config.FeatureId;
import com.valdatro.lsd.bklibrary.util.LoanFormatUtils;
import com.valdatro.lsd.bklibrary.util.SubmitViewModel;

import java.util.Map;

public class TradeUpViewModel extends LoanViewModel {

    final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    /**
     * Set once in the constructor with a single SubmitViewModel, which the fragment binds when it
     * observes this field.
     */
    MediatorLiveData<SubmitViewModel> pageState = new MediatorLiveData<>();

    final LiveData<String> titleText;
    final LiveData<String> contentText;
    final LiveData<String> marqueeText;
    final LiveData<Boolean> buttonEnabled;

    public TradeUpViewModel() {
        HomeEquityViewModel viewModel = new HomeEquityViewModel(getLoanIdStore().getLoanDetails(), getErrorSignal());

        titleText = viewModel.getTradeUpTitle();
        contentText = viewModel.getTradeUpSection();
        LiveData<String> buttonTextLive = viewModel.getTradeUpButtonText();
        LiveData<Map<String, String>> membership = getContactNumbers();
        LiveData<String> buttonLabel = viewModel.getTradeUpButtonLabel();
        buttonEnabled = viewModel.hasTradeUpButtonOpportunityLive(getLoanIdStore().getLoanOpportunities());

        LiveData<Loan> loanLive = getLoanIdStore().getLoan();
        // A null loan maps to an empty LiveData that never emits, so nothing is requested until a
        // loan is loaded.
        LiveData loan = Transformations.switchMap(loanLive, this::tradeUpFor);
        LiveData<LoanOpportunities> opportunitiesLive = getLoanIdStore().getLoanOpportunities();
        // Example: opportunities with a trade-up opportunity give its amount formatted by
        // formatCompactCurrencyWithRange(amount, 0, 1); opportunities without one give the
        // not-available string; no opportunities yet give null.
        marqueeText = Transformations.map(opportunitiesLive, loanOpportunities -> {
            if (loanOpportunities == null) {
                return null;
            }

            if (loanOpportunities.getTradeUpOpportunity() != null) {
                return LoanFormatUtils.formatCompactCurrencyWithRange(loanOpportunities.getTradeUpOpportunity().getTradeUpAmount(), 0, 1);
            }

            return ResourceAccessor.getString(StringResources.bklib_homeequity_not_available);
        });

        // Bundles the button texts, the contact numbers with the two lookup keys, the loan-driven
        // request and the modal content for the trade-up button feature.
        SubmitViewModel mutable = new SubmitViewModel(
                buttonTextLive,
                buttonLabel,
                membership,
                "contactNumberBusinessDays1",
                "phoneNumber5",
                loan,
                viewModel.modalContent(FeatureId.TRADEUPBTN));
        pageState.setValue(mutable);
    }

    private LiveData tradeUpFor(Loan loan) {
        if (loan == null) {
            return new MutableLiveData<>();
        }
        return configRepo.disableLoanAlerts(loan);
    }

    public void logReadyToTradeUp() {
        // Reads the loan synchronously; if it has not loaded yet, no event is recorded.
        Loan loan = (Loan) getLoanIdStore().getLoan().getValue();
        String action = LibraryInstance.INSTANCE.getComponent().getLocalStore().joinMessages();
        // The action is the local store's joined prefix followed by this suffix.
        action += "_tradeup_readytotradeup";
        if (loan != null) {
            UserActivityEvent event = new UserActivityEvent(loan.getPortfolioId(), loan.getLoanId(), action, "view_home", null);
            configRepo.recordUserActivity(event);
        }
    }
}
