/*
 * Derives auto-pay screen state from the loan's auto-draft LiveData, the submitter's funding
 * sources and two eligibility flags computed by a PaymentViewModel. One MediatorLiveData picks the
 * action state (not available, enroll, edit current or edit pending) whenever any of its three
 * inputs changes. The current and pending drafts are mapped out of the auto draft, and each is
 * mapped further into display strings. Account display names come from matching a draft's account
 * identifier against the accounts of all funding sources, recomputed when either input changes.
 */
package com.valdatro.lsd.bklibrary.pay.autopay;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.valdatro.lsd.bklibrary.util.LoanFormatUtils;
import com.valdatro.lsd.bklibrary.main.BaseConfigViewModel;
import com.valdatro.lsd.bklibrary.main.LoanViewModel;
import com.valdatro.lsd.bklibrary.model.closed.autodraft.AutoDraft;
import com.valdatro.lsd.bklibrary.model.closed.autodraft.Draft;
import com.valdatro.lsd.bklibrary.model.closed.payment.Account;
import com.valdatro.lsd.bklibrary.model.closed.payment.FundingSources;
import com.valdatro.lsd.bklibrary.pay.PaymentViewModel;
import com.valdatro.lsd.bklibrary.pay.PayViewModel;

import java.util.List;

public class AutoPayViewModel2 extends LoanViewModel {
	/**
	 * These two names are set only by updateCurrentAccountName and updatePendingAccountName.
	 */
	final MediatorLiveData<String> currentAccountName = new MediatorLiveData<>();
	final MediatorLiveData<String> pendingAccountName = new MediatorLiveData<>();
	final MediatorLiveData<PayViewModel.AutoDraftState> autoPayAction = new MediatorLiveData<>();

	/**
	 * Starts true and becomes false once the auto draft holds a current or pending draft; the
	 * class never sets it back to true.
	 */
	MutableLiveData<Boolean> enrollmentAvailable = new MutableLiveData<>();

	LiveData<String> nextDraftDate;
	LiveData<Boolean> currentChangeIndicator;
	LiveData<Boolean> hasPendingDraft;
	LiveData<String> pendingEffectiveDate;
	LiveData<String> currentDelayDescription;
	LiveData<String> currentTotalDraftAmount;
	LiveData<String> currentAdditionalPrincipalAmount;
	LiveData<String> pendingDelayDescription;
	LiveData<String> pendingTotalDraftAmount;
	LiveData<String> pendingAdditionalPrincipalAmount;

	private final LiveData<Draft> currentDraft;
	private final LiveData<Draft> pendingDraft;

	private final LiveData<Boolean> currentEnrollmentAllowed;
	private final LiveData<Boolean> pendingEnrollmentAllowed;

	public AutoPayViewModel2() {
		this.enrollmentAvailable.setValue(true);
		// Built from the loan details; it supplies the two eligibility LiveData used just below.
		PaymentViewModel paymentViewModel = new PaymentViewModel(getLoanIdStore().getLoanDetails());

		this.currentEnrollmentAllowed = paymentViewModel.autoDraftIndicatorLiveData(getLoanIdStore().getAutoDraft());
		this.pendingEnrollmentAllowed = paymentViewModel.getPendingEnrollmentAllowed(getLoanIdStore().getAutoDraft());

		// All three sources lead to updateAutoPayAction, which reads every input's latest value
		// itself, so the order in which they emit does not matter.
		autoPayAction.addSource(currentEnrollmentAllowed, this::onCurrentEligibilityChanged);
		autoPayAction.addSource(pendingEnrollmentAllowed, this::onPendingEligibilityChanged);
		autoPayAction.addSource(getLoanIdStore().getAutoDraft(), this::onAutoDraftChanged);

		Transformations.map(getLoanIdStore().getAutoDraft(), (val) -> {
			if (val == null) return null;
			return val;
		});

		// Returns an empty string when there is no current draft, even if a pending one exists. It
		// checks the current draft but formats the auto draft's next draft date.
		this.nextDraftDate = Transformations.map(getLoanIdStore().getAutoDraft(), (val) -> {
			if (val == null || val.getCurrentDraft() == null) {
				return "";
			}
			return LoanFormatUtils.formatDateShortMonth(val.getNextDraftDate());
		});

		this.currentDraft = Transformations.map(getLoanIdStore().getAutoDraft(), (val) -> {
			if (val == null) return null;
			return val.getCurrentDraft();
		});

		this.pendingDraft = Transformations.map(getLoanIdStore().getAutoDraft(), (val) -> {
			if (val == null) return null;
			return val.getPendingDraft();
		});

		// These helpers assign the derived string fields from the draft LiveData, so they must run
		// after currentDraft and pendingDraft are assigned above.
		bindCurrentDraftFields(this.currentDraft);
		bindPendingDraftFields(this.pendingDraft);

		this.currentChangeIndicator = Transformations.map(getLoanIdStore().getAutoDraft(), (val) -> {
			if (val == null) return null;
			return val.isChangeCurrentAutoDraftIndicator();
		});

		Transformations.map(getLoanIdStore().getAutoDraft(), (val) -> {
			if (val == null) return null;
			return val.isChangePendingAutoDraftIndicator();
		});

		// Both sources trigger the same lookup, which needs both the funding sources and the draft
		// present before it sets a name.
		currentAccountName.addSource(getLoanSubmitter().getFundingSources(), this::onCurrentFundingSourcesChanged);
		currentAccountName.addSource(currentDraft, this::onCurrentDraftChanged);
		
		pendingAccountName.addSource(getLoanSubmitter().getFundingSources(), this::onPendingFundingSourcesChanged);
		pendingAccountName.addSource(pendingDraft, this::onPendingDraftChanged);
	}

	private void onCurrentEligibilityChanged(Boolean allowed) {
		updateAutoPayAction();
	}

	private void onPendingEligibilityChanged(Boolean allowed) {
		updateAutoPayAction();
	}

	private void onCurrentDraftChanged(Draft draft) {
		updateCurrentAccountName();
	}

	private void onPendingFundingSourcesChanged(List<FundingSources> fundingSources) {
		updatePendingAccountName();
	}

	private void onPendingDraftChanged(Draft draft) {
		updatePendingAccountName();
	}

	private void onAutoDraftChanged(AutoDraft autoDraft) {
		updateAutoPayAction();
	}

	private void onCurrentFundingSourcesChanged(List<FundingSources> fundingSources) {
		updateCurrentAccountName();
	}

	private void updateAutoPayAction() {
		AutoDraft autoDraft = getLoanIdStore().getAutoDraft().getValue();
		Boolean currentEnrollmentAllowedValue = this.currentEnrollmentAllowed.getValue();
		Boolean pendingEnrollmentAllowedValue = this.pendingEnrollmentAllowed.getValue();

		// Nothing changes until both flags have emitted; a null auto draft is let through and
		// yields NOT_AVAILABLE below.
		if (currentEnrollmentAllowedValue == null || pendingEnrollmentAllowedValue == null) return;

		// With a non-null auto draft, one true flag is enough to reach the else branch; false and
		// false gives NOT_AVAILABLE.
		if (autoDraft == null || (!currentEnrollmentAllowedValue && !pendingEnrollmentAllowedValue)) {
			this.autoPayAction.setValue(PayViewModel.AutoDraftState.NOT_AVAILABLE);
		} else {
			if (autoDraft.getCurrentDraft() == null && autoDraft.getPendingDraft() == null) {
				// There isn't an auto draft created yet
				if (autoDraft.isCreateAutoDraftIndicator()){
					this.autoPayAction.setValue(PayViewModel.AutoDraftState.ENROLL);
				} else if(autoDraft.isChangeCurrentAutoDraftIndicator()) {
					this.autoPayAction.setValue(PayViewModel.AutoDraftState.EDIT_CURRENT);
				} else if (autoDraft.isChangePendingAutoDraftIndicator()) {
					this.autoPayAction.setValue((PayViewModel.AutoDraftState.EDIT_PENDING));
				}
			} else {
				// When a draft already exists, only enrollmentAvailable changes and autoPayAction
				// keeps its previous value.
				this.enrollmentAvailable.setValue(false);
			}
		}
	}

	private void updateCurrentAccountName() {
		List<FundingSources> fundingSources = this.getLoanSubmitter().getFundingSources().getValue();
		Draft currentDraft = this.currentDraft.getValue();

		if (fundingSources == null || currentDraft == null) return;
		String currentDraftId = currentDraft.getAccountIdentifier();
		// Scans every account of every funding source without stopping. If several accounts match,
		// the last one wins; if none match, the name is left as it was.
		for (FundingSources fs: fundingSources) {
			List<Account> accounts = fs.getAccounts();
			for (Account acc: accounts) {
				if (acc.getId().equals(currentDraftId)) {
					this.currentAccountName.setValue(acc.getDisplayFormattedName());
				}
			}
		}
	}

	private void updatePendingAccountName() {
		List<FundingSources> fundingSources = this.getLoanSubmitter().getFundingSources().getValue();
		Draft pendingDraft = this.pendingDraft.getValue();
		// Same lookup as the current name, keyed on the pending draft's account identifier.
		if (fundingSources == null || pendingDraft == null) return;
		String pendingDraftId = pendingDraft.getAccountIdentifier();
		for (FundingSources fs: fundingSources) {
			List<Account> accounts = fs.getAccounts();
			for (Account acc: accounts) {
				if (acc.getId().equals(pendingDraftId)) {
					this.pendingAccountName.setValue(acc.getDisplayFormattedName());
				}
			}
		}
	}

	private void bindCurrentDraftFields(LiveData<Draft> draft) {
		// Null when there is no draft or the draft has no delay day.
		this.currentDelayDescription = Transformations.map(draft, (val) -> {
			if(val == null || val.getDraftDelayDay() == null)
				return null;
			else
				return val.getDraftDelayDay().getDelayDayDescription();
		});
		this.currentTotalDraftAmount = Transformations.map(draft, (val) -> {
			if (val == null) return null;
			return LoanFormatUtils.formatCurrency(val.getTotalDraftAmount());
		});
		// The additional principal goes through formatCurrencyFromString, while the total uses
		// formatCurrency.
		this.currentAdditionalPrincipalAmount = Transformations.map(draft, (val) -> {
			if (val == null) return null;
			return LoanFormatUtils.formatCurrencyFromString(val.getAdditionalPrincipalAmount());
		});
	}

	private void bindPendingDraftFields(LiveData<Draft> draft) {
		// False also when the auto draft itself is null, because pendingDraft maps a null auto
		// draft to null.
		this.hasPendingDraft = Transformations.map(draft, (val) -> {
			if (val == null) {
				return false;
			}
			return true;
		});

		// Empty string rather than null when there is no pending draft, matching nextDraftDate.
		this.pendingEffectiveDate = Transformations.map(draft, (val) -> {
			if (val == null) return "";
			return LoanFormatUtils.formatDateShortMonth(val.getDraftEffectiveDate());
		});

		this.pendingDelayDescription = Transformations.map(draft, (val) -> {
			if(val == null || val.getDraftDelayDay() == null)
				return null;
			else
				return val.getDraftDelayDay().getDelayDayDescription();
		});

		this.pendingTotalDraftAmount = Transformations.map(draft, (val) -> {
			if (val == null) return null;
			return LoanFormatUtils.formatCurrency(val.getTotalDraftAmount());
		});

		this.pendingAdditionalPrincipalAmount = Transformations.map(draft, (val) -> {
			if (val == null) return null;
			return LoanFormatUtils.formatCurrencyFromString(val.getAdditionalPrincipalAmount());
		});
	}
}
