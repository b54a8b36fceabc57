/*
 * Turns one PaymentConfirmation, passed in through setConfirmation, into formatted LiveData
 * strings and flags for a confirmation screen, and reads the due date from the loan details
 * returned by getLoanIdStore(). Three Boolean flags derived through a PaymentViewModel feed two
 * mediators: canConfirm combines their values, and hasMissingData also watches the confirmation
 * itself. The mapped values and mediators compute only while observed, and every confirmation
 * mapping reruns each time a new confirmation is set.
 */
package com.valdatro.lsd.bklibrary.pay.confirm;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.valdatro.lsd.bklibrary.StringResources;
import com.valdatro.lsd.bklibrary.main.BaseConfigViewModel;
import com.valdatro.lsd.bklibrary.main.LoanViewModel;
import com.valdatro.lsd.bklibrary.main.ResourceAccessor;
import com.valdatro.lsd.bklibrary.model.closed.payment.PaymentConfirmation;
import com.valdatro.lsd.bklibrary.pay.PaymentViewModel;
import com.valdatro.lsd.bklibrary.pay.cards.fees.rows.FeeItem;
import com.valdatro.lsd.bklibrary.util.LoanFormatUtils;

import java.util.ArrayList;
import java.util.List;

public final class PaymentConfirmViewModel extends LoanViewModel {

	final LiveData<Boolean> projectedSplitIndicator;
	final LiveData<Boolean> showProjectedSplit;
	final LiveData<String> estimatedUpb;
	final LiveData<String> estimatedPrincipal;
	final LiveData<String> estimatedInterest;
	final LiveData<String> estimatedFees;
	final LiveData<String> confirmationNumber;
	final LiveData<String> totalPaymentDisplay;
	final LiveData<String> dueDate;

    final LiveData<List<FeeItem>> feeItems;
    final LiveData<String> unappliedAmount;
    final LiveData<Boolean> showFeeBreakdown;

	/// Can be used to determine whether it's possible to confirm the payment.
	MediatorLiveData<Boolean> canConfirm = new MediatorLiveData<>();

	/**
	 * True while any of the three flags or the confirmation is still null, and recomputed whenever
	 * any of those four sources changes.
	 */
	final MediatorLiveData<Boolean> hasMissingData = new MediatorLiveData<>();
	
	/**
	 * Single input for every confirmation-based mapping below; it is written only through
	 * setConfirmation.
	 */
	private final MutableLiveData<PaymentConfirmation> confirmation = new MutableLiveData<>();

	private final LiveData<Boolean> hasDetails;
	private final LiveData<Boolean> isLoading;
	private final LiveData<Boolean> isEligible;

	public PaymentConfirmViewModel() {
		// The PaymentViewModel is built from the store's loan details and used only to derive the
		// three LiveData flags below, each from the same auto-draft source.
		BaseConfigViewModel config = new PaymentViewModel(getLoanIdStore().getLoanDetails());
		hasDetails = config.autoDraftEligibleLiveData(getLoanIdStore().getAutoDraft());
		isLoading = config.autoDraftEnrolledLiveData(getLoanIdStore().getAutoDraft());
		isEligible = config.autoDraftIndicatorLiveData(getLoanIdStore().getAutoDraft());

		// Each callback ignores its argument and re-reads all three current values, so the order
		// in which the flags arrive does not matter.
		canConfirm.addSource(hasDetails, this::onDetailsChanged);
		canConfirm.addSource(isLoading, this::onLoadingFlagChanged);
		canConfirm.addSource(isEligible, this::onEligibilityChangedForConfirm);

        Function<PaymentConfirmation, Boolean> getProjectedSplit = PaymentConfirmation::isProjectedSplitIndicator;
		// Both values map the same getter, so they always carry the same value, but they are two
		// separate LiveData objects fed by one source.
		projectedSplitIndicator = Transformations.map(confirmation, getProjectedSplit);
		showProjectedSplit = Transformations.map(confirmation, getProjectedSplit);
		confirmationNumber = Transformations.map(confirmation, input -> {
			if (input == null) { return null; }
			return input.getConfirmationNumber();
		});
		totalPaymentDisplay = Transformations.map(confirmation, input -> {
			if (input == null) { return null; }
			return LoanFormatUtils.formatCurrency(input.getTotalPaymentAmount());
		});
		// The due date comes from the loan details rather than the confirmation, so it can update
		// before any confirmation has been set.
		dueDate = Transformations.map(getLoanIdStore().getLoanDetails(), input -> {
			if (input == null) { return null; }
			return LoanFormatUtils.formatDateSlash(input.getNextPaymentDueDate());
		});
        estimatedUpb = Transformations.map(confirmation, input -> LoanFormatUtils.formatCurrency(input.getEstimatedUpbAmount()));
        estimatedPrincipal = Transformations.map(confirmation, input -> LoanFormatUtils.formatCurrency(input.getEstimatedPrincipal()));
        estimatedInterest = Transformations.map(confirmation, input -> LoanFormatUtils.formatCurrency(input.getEstimatedInterest()));
        // Adds the five estimated fee balances and then formats the total. For example, delinquent
        // 10, late 15 and NSF 25 with the other two at 0 gives formatCurrency(50.0).
        estimatedFees = Transformations.map(confirmation, input -> {
            double fees = input.getEstimatedDelinquentFeeBalanceAmount()
                    + input.getEstimatedDraftFeeBalanceAmount()
                    + input.getEstimatedLateFeeBalanceAmount()
                    + input.getEstimatedNSFFeeBalanceAmount()
                    + input.getEstimatedOtherFeeBalanceAmount();
            return LoanFormatUtils.formatCurrency(fees);
        });

        // Fee breakdown items, one for each fee with a positive balance
        feeItems = Transformations.map(confirmation, input -> {
            if (input == null) { return null; }
            // Items are added in a fixed order: delinquent, draft, late, NSF, other. Each label
            // comes from string resources, and the balance is passed as both amounts. If all five
            // balances are zero, the list is empty rather than null.
            List<FeeItem> items = new ArrayList<>();
            if (input.getEstimatedDelinquentFeeBalanceAmount() > 0) {
                items.add(FeeItem.fromCustom(ResourceAccessor.getString(StringResources.bklib_payment_status_fees_delinquent),
                        input.getEstimatedDelinquentFeeBalanceAmount(),
                        input.getEstimatedDelinquentFeeBalanceAmount()));
            }
            if (input.getEstimatedDraftFeeBalanceAmount() > 0) {
                items.add(FeeItem.fromCustom(ResourceAccessor.getString(StringResources.bklib_payment_status_fees_draft),
                        input.getEstimatedDraftFeeBalanceAmount(),
                        input.getEstimatedDraftFeeBalanceAmount()));
            }
            if (input.getEstimatedLateFeeBalanceAmount() > 0) {
                items.add(FeeItem.fromCustom(ResourceAccessor.getString(StringResources.bklib_payment_status_fees_late),
                        input.getEstimatedLateFeeBalanceAmount(),
                        input.getEstimatedLateFeeBalanceAmount()));
            }
            if (input.getEstimatedNSFFeeBalanceAmount() > 0) {
                items.add(FeeItem.fromCustom(ResourceAccessor.getString(StringResources.bklib_payment_status_fees_check),
                        input.getEstimatedNSFFeeBalanceAmount(),
                        input.getEstimatedNSFFeeBalanceAmount()));
            }
            if (input.getEstimatedOtherFeeBalanceAmount() > 0) {
                items.add(FeeItem.fromCustom(ResourceAccessor.getString(StringResources.bklib_payment_status_fees_other),
                        input.getEstimatedOtherFeeBalanceAmount(),
                        input.getEstimatedOtherFeeBalanceAmount()));
            }
            return items;
        });
        // Sums the item amounts, so an empty list gives 0 and therefore false, while a null list
        // passes null through instead of a flag.
        showFeeBreakdown = Transformations.map(feeItems, items -> {
            if (items == null) { return null; }
            double fees = 0;
            for (FeeItem item : items) {
                fees += item.getAmount();
            }
            return fees > 0;
        });
        // Subtracts the same five-fee total used for estimatedFees from the estimated other
        // amount. For example, an other amount of 100 with fees of 30 shows formatCurrency(70.0),
        // and fees above that amount give a negative figure.
        unappliedAmount = Transformations.map(confirmation, input -> {
            double fees = input.getEstimatedDelinquentFeeBalanceAmount()
                    + input.getEstimatedDraftFeeBalanceAmount()
                    + input.getEstimatedLateFeeBalanceAmount()
                    + input.getEstimatedNSFFeeBalanceAmount()
                    + input.getEstimatedOtherFeeBalanceAmount();
            return LoanFormatUtils.formatCurrency(input.getEstimatedOtherAmount() - fees);
        });

		// Because this mediator also watches confirmation, the flag becomes false only after
		// setConfirmation has supplied a non-null value and all three flags hold values.
		hasMissingData.addSource(hasDetails, this::onHasDetailsChanged);
		hasMissingData.addSource(isLoading, this::onLoadingChanged);
		hasMissingData.addSource(isEligible, this::onEligibilityChanged);
		hasMissingData.addSource(confirmation, this::onConfirmationChanged);
	}

	private void onHasDetailsChanged(Boolean hasDetails) {
		updateMissingData();
	}

	private void onLoadingChanged(Boolean loading) {
		updateMissingData();
	}

	private void onEligibilityChanged(Boolean eligible) {
		updateMissingData();
	}

	private void onConfirmationChanged(PaymentConfirmation confirmation) {
		updateMissingData();
	}

	private void onEligibilityChangedForConfirm(Boolean eligible) {
		updateCanConfirm();
	}

	/**
	 * Leaves canConfirm untouched, and unset at first, while any flag is null. For example,
	 * details true and loading false with eligibility still null sets nothing. Once all three
	 * exist, the result is true only when details is true, loading is false and eligible is true.
	 */
	private void updateCanConfirm() {
		Boolean hasDetails = this.hasDetails.getValue();
		Boolean isLoading = this.isLoading.getValue();
		Boolean isEligible = this.isEligible.getValue();
		if (hasDetails != null && isLoading != null && isEligible != null) {
			canConfirm.setValue(hasDetails && !isLoading && isEligible);
		}
	}

	private void updateMissingData() {
		Boolean hasDetails = this.hasDetails.getValue();
		Boolean isLoading = this.isLoading.getValue();
		Boolean isEligible = this.isEligible.getValue();
		PaymentConfirmation confirmation = this.confirmation.getValue();

		// A null confirmation on its own marks data as missing, even when all three flags are
		// present.
		hasMissingData.setValue(hasDetails == null || isLoading == null || isEligible == null || confirmation == null);
	}

	private void onDetailsChanged(Boolean loading) {
		updateCanConfirm();
	}

	private void onLoadingFlagChanged(Boolean eligible) {
		updateCanConfirm();
	}

	/**
	 * LiveData.setValue must run on the main thread; each call reruns every confirmation mapping
	 * and the missing-data check for active observers.
	 */
	void setConfirmation(PaymentConfirmation confirmation) {
		this.confirmation.setValue(confirmation);
	}
}
