/*
 * Pay card view model that keeps showPlaceholder true until loan details arrive. It also maps the
 * autodraft enrollment state into the pay button label. Both read from the shared loan id store.
 */
package com.valdatro.lsd.bklibrary.dashboard.cards;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Transformations;

import com.valdatro.lsd.bklibrary.R;
import com.valdatro.lsd.bklibrary.dashboard.DashboardViewModel;
import com.valdatro.lsd.bklibrary.main.LoanViewModel;
import com.valdatro.lsd.bklibrary.main.ResourceAccessor;
import com.valdatro.lsd.bklibrary.model.closed.loan.LoanDetails;
import com.valdatro.lsd.bklibrary.util.AppLogger;
import com.valdatro.lsd.bklibrary.util.BklibDate;
import com.valdatro.lsd.bklibrary.util.LoanFormatUtils;

public class PayViewModel extends LoanViewModel {
    private static final String TAG = "d3";

    final LiveData<String> buttonText;

    /**
     * Starts true in the constructor, then mirrors whether loan details are still null.
     */
    final MediatorLiveData<Boolean> showPlaceholder = new MediatorLiveData<>();

    private void updatePlaceholder () {
        // Reads the store's current value rather than the callback argument. When called from the
        // source callback, both hold the same details.
        Boolean detailsLoading = getLoanIdStore().getLoanDetails().getValue() == null;
        showPlaceholder.setValue(detailsLoading);
    }

    private void onDetailsChanged(LoanDetails details) {
        updatePlaceholder();
    }

    public PayViewModel() {
        Transformations.map(getLoanIdStore().getLoanDetails(), (details) -> {
            if (details != null) {
                BklibDate dueDate = BklibDate.parse2(details.getNextPaymentDueDate());
                int daysUntilDue = BklibDate.now().difference(dueDate).getDays();
                String daysText = ResourceAccessor.getQuantityStringWithArg(
                        R.plurals.bklib_home_pay_card_days, daysUntilDue, daysUntilDue);
                return ResourceAccessor.getFormattedString(
                        R.string.bklib_home_pay_card_text_line1,
                        LoanFormatUtils.formatCurrency(details.getTotalPaymentAmount()),
                        daysText);
            } else {
                AppLogger.logInfoFormatted(TAG, "[PayViewModel] Date is null");
                return null;
            }
        });

        Transformations.map(getLoanIdStore().getLoanDetails(), (details) -> {
            if (details == null) {
                return null;
            }
            return ResourceAccessor.getFormattedString(
                    R.string.bklib_home_pay_card_text_line2,
                    details.getLoanId());
        });

        // Set before addSource, so observers see the placeholder before any details arrive.
        showPlaceholder.setValue(true);
        showPlaceholder.addSource(getLoanIdStore().getLoanDetails(), this::onDetailsChanged);

        // A DashboardViewModel over the same details turns the autodraft LiveData into the flag
        // that picks the label.
        DashboardViewModel source = new DashboardViewModel(getLoanIdStore().getLoanDetails());
        LiveData<Boolean> isPayMore = source.autoDraftEnrolledLiveData(getLoanIdStore().getAutoDraft());

        // Boolean.TRUE.equals treats null as false, so an unknown enrollment state shows the plain
        // pay label. The mapping runs only while buttonText has active observers.
        buttonText = Transformations.map(isPayMore,  (moreFlag) -> Boolean.TRUE.equals(moreFlag)
                ? ResourceAccessor.getString2(R.string.bklib_home_loan_card_pay_more_button)
                : ResourceAccessor.getString2(R.string.bklib_home_loan_card_pay_button));
    }
}
