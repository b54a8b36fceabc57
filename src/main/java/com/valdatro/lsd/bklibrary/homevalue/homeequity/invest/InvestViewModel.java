/*
 * Supplies the investment-property page: text from a HomeEquityViewModel, a marquee from the
 * store's loan opportunities, and a SubmitViewModel assembled once in the constructor. The submit
 * result follows the current loan through switchMap, so a loan change swaps the request LiveData
 * behind the same SubmitViewModel. trackViewEvent records a user activity for the current loan
 * when the fragment's button is clicked.
 */
package com.valdatro.lsd.bklibrary.homevalue.homeequity.invest;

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
import com.valdatro.lsd.bklibrary.model.open.config.FeatureId;
import com.valdatro.lsd.bklibrary.repository.open.Resource;
import com.valdatro.lsd.bklibrary.util.LoanFormatUtils;
import com.valdatro.lsd.bklibrary.util.SubmitViewModel;

import java.util.Map;

public class InvestViewModel extends LoanViewModel {

    final MutableLiveData<Boolean> loading = new MutableLiveData<>();

    /**
     * Set once in the constructor, so every observer receives the same SubmitViewModel, including
     * after the fragment's view is re-created.
     */
    MediatorLiveData<SubmitViewModel> viewData = new MediatorLiveData<>();

    private final HomeEquityViewModel dataSource;

    final LiveData<String> title;
    final LiveData<String> content;
    final LiveData<String> marquee;

    private final LiveData<Resource<Void>> submitResult;

    public InvestViewModel() {
        super();
        dataSource = new HomeEquityViewModel(getLoanIdStore().getLoanDetails(), getErrorSignal());
        title = dataSource.getInvestPropTitle();
        content = dataSource.getInvestPropSection();

        LiveData<String> submitLabel = dataSource.getInvestPropButtonText();
        LiveData<Map<String, String>> challengeHeader = getContactNumbers();
        LiveData<String> disclaimer = dataSource.getInvestPropButtonLabel();

        // Null opportunities give null text; otherwise the available investment amount is
        // formatted, or the not-available string is shown when there is no investment opportunity.
        marquee = Transformations.map(getLoanIdStore().getLoanOpportunities(), loanOppor -> {
                    if (loanOppor == null) {
                        return null;
                    }
                    if (loanOppor.getInvestmentAvailableOpportunity() != null) {
                        return LoanFormatUtils.formatCompactCurrencyWithRange(loanOppor
                                .getInvestmentAvailableOpportunity()
                                .getInvestmentAvailableAmount(), 0, 1);
                    } else {
                        return ResourceAccessor.getString2(StringResources.bklib_homeequity_not_available);
                    }
                }
        );

        submitResult = Transformations.switchMap(getLoanIdStore().getLoan(), loan -> mapLoanResource(loan));

        SubmitViewModel submitViewModel = new SubmitViewModel(
                submitLabel, disclaimer, challengeHeader,
                "contactNumberBusinessDays1", "phoneNumber5",
                submitResult, dataSource.modalContent(FeatureId.INVESTPROP));
        viewData.setValue(submitViewModel);
    }


    /**
     * A null loan maps to a LiveData that never emits, so no result reaches the SubmitViewModel
     * until a loan is present.
     */
    private LiveData mapLoanResource(Loan loan) {
        if (loan == null) {
            return new MutableLiveData<>();
        } else {
            return configRepo.enrollInAutoPay(loan);
        }
    }

    public void trackViewEvent() {
        Loan loan = getLoanIdStore().getLoan().getValue();

        // The event name is the local store's joinMessages result plus a fixed suffix; for example
        // "X" becomes "X_investmentproperty_readytoinvest".
        String encodedEvent = LibraryInstance.INSTANCE.getComponent()
                .getLocalStore().joinMessages() + "_" + "investmentproperty_readytoinvest";

        // The loan is read without a null check, so this expects the store to hold a loan when it
        // is called.
        UserActivityEvent event = new UserActivityEvent(loan.getPortfolioId(),
                loan.getLoanId(), encodedEvent, "view_home", null);

        configRepo.recordUserActivity(event);

    }
}
