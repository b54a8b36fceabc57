/*
 * Backs the flexible-payment screen. It builds a SaveFeatureViewModel and a FLEXPAY learn-more
 * model from the loan store, then exposes formatted opportunity figures, the enroll flag and a
 * submit helper to the fragment. Learn-more availability is passed on through enrollAvailable,
 * after the learn-more values are first copied into portfolioId and loanId for navigation. Loan
 * changes are switch-mapped to a loan-update fetch, which the submit helper receives. The two
 * tracking methods record user activity only once a loan has loaded.
 */
package com.valdatro.lsd.bklibrary.homevalue.save.flexpay;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.valdatro.lsd.bklibrary.homevalue.learnmore.LearnMoreViewModel;
import com.valdatro.lsd.bklibrary.main.LoanViewModel;
import com.valdatro.lsd.bklibrary.model.closed.event.UserActivityEvent;
import com.valdatro.lsd.bklibrary.model.closed.loan.FlexPayOpportunity;
import com.valdatro.lsd.bklibrary.model.closed.loan.Loan;
import com.valdatro.lsd.bklibrary.model.open.config.FeatureId;
import com.valdatro.lsd.bklibrary.repository.open.Resource;
import com.valdatro.lsd.bklibrary.util.LoanFormatUtils;
import com.valdatro.lsd.bklibrary.util.SubmitViewModel;
import com.valdatro.lsd.bklibrary.homevalue.save.SaveFeatureViewModel;

public class FlexPayViewModel extends LoanViewModel {

    final MutableLiveData<SubmitViewModel> featureState = new MutableLiveData<>();
    final MediatorLiveData<Boolean> enrollAvailable = new MediatorLiveData<>();
    final MutableLiveData<String> portfolioId = new MutableLiveData<>();
    final MutableLiveData<String> loanId = new MutableLiveData<>();
    final LiveData<String> paymentAmount;
    final LiveData<String> interestSaved;
    final LiveData<String> reducedYears;
    final LiveData<Boolean> flexPayEnabled;
    private final LearnMoreViewModel learnMore;
    private final LiveData<Resource<Void>> loanLiveData;

    @SuppressWarnings("ConstantConditions")
    public FlexPayViewModel() {
        // Kept local because only the LiveData it returns are stored; the helper itself is not
        // needed after construction.
        SaveFeatureViewModel viewModel = new SaveFeatureViewModel(getLoanIdStore().getLoanDetails());
        learnMore = new LearnMoreViewModel(getLoanIdStore().getLoanDetails(), LearnMoreViewModel.LearnMoreFeature.FLEXPAY);
        // Every hasContent emission runs updateAvailability, which is the only place in this class
        // that sets enrollAvailable.
        enrollAvailable.addSource(learnMore.hasContent, this::updateAvailability);
        LiveData<FlexPayOpportunity> summaryLiveData = getLoanIdStore().getFlexPayOpportunity();

        // switchMap drops the previous fetch whenever the loan changes, so only the latest loan's
        // update result reaches the submit helper.
        loanLiveData = Transformations.switchMap(getLoanIdStore().getLoan(), this::resolveLoan);
        // This class sets featureState only here, so fragment observers bind the submit helper
        // once per view.
        featureState.setValue(new SubmitViewModel(viewModel.enrollFlexState(), viewModel.enrollFlexDetails(), viewModel.contactProperties(), "contactNumberBusinessDays1", "phoneNumber3", loanLiveData, viewModel.modalContent(FeatureId.ENROLLFLEX)));
        // A null opportunity maps to null text, so the views clear instead of showing old figures.
        paymentAmount = Transformations.map(summaryLiveData, d -> d == null ? null : LoanFormatUtils.formatCurrency(d.getFlexPayPaymentAmount()));
        interestSaved = Transformations.map(summaryLiveData, d -> d == null ? null : LoanFormatUtils.formatCurrencyRounded(d.getLifeOfLoanInterestSavedAmount()));
        reducedYears = Transformations.map(summaryLiveData, d -> d == null ? null : LoanFormatUtils.formatYearsAndMonths(d.getReducedPaymentInYearsNumber()));
        flexPayEnabled = viewModel.isEnrollFlexEnabled();
    }

    private void updateAvailability(Boolean t) {
        // A null emission leaves enrollAvailable at its previous value.
        if (t == null) {
            return;
        }
        // The ids are written before enrollAvailable so its observers already see them. A false
        // emission leaves any earlier ids in place.
        if (t) {
            // Takes whatever title and section hold at this moment; if they have not emitted yet,
            // these become null.
            portfolioId.setValue(learnMore.title.getValue());
            loanId.setValue(learnMore.section.getValue());
        }
        enrollAvailable.setValue(t);
    }

    private LiveData resolveLoan(Loan loan) {
        if (loan == null) {
            // An empty MutableLiveData never emits, so no fetch starts until a loan exists.
            return new MutableLiveData<>();
        }
        return configRepo.fetchLoanUpdates(loan);
    }

    void trackLearnMore() {
        Loan loan = getLoanIdStore().getLoan().getValue();
        // Skipped without notice when no loan has loaded, because the event needs its portfolio
        // and loan ids.
        if (loan == null) {
            return;
        }
        configRepo.recordUserActivity(new UserActivityEvent(loan.getPortfolioId(), loan.getLoanId(),
                "flexible_payments_learnmore", "my_home", null));
    }

    public void requestFlexPay() {
        Loan loan = getLoanIdStore().getLoan().getValue();
        if (loan == null) {
            return;
        }
        configRepo.recordUserActivity(new UserActivityEvent(loan.getPortfolioId(), loan.getLoanId(),
                "flexible_payments_request", "my_home", null));
    }

}
