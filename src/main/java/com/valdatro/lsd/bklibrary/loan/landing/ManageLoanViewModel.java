/*
 * Builds the manage-loan screen's flags from the loan id store's loan-details and loan streams.
 * Three flags are created once in the constructor by LoanFeatureViewModel from the details stream.
 * The disclosure flag is a mediator fed by both streams: each emission of either one re-reads the
 * latest value of both and asks the feature view model's hasDisclosure for the result.
 */
package com.valdatro.lsd.bklibrary.loan.landing;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.valdatro.lsd.bklibrary.loan.LoanFeatureViewModel;
import com.valdatro.lsd.bklibrary.main.LoanViewModel;
import com.valdatro.lsd.bklibrary.model.closed.loan.Loan;
import com.valdatro.lsd.bklibrary.model.closed.loan.LoanDetails;

/**
 * Exposes three flags from LoanFeatureViewModel, plus a disclosure flag recomputed whenever the
 * loan details or the loan emit.
 */
public class ManageLoanViewModel extends LoanViewModel {
  @NonNull
  final LiveData<Boolean> pmiEligible;
  final LiveData<Boolean> pmiRemovalVisible;
  final LiveData<Boolean> continuationInfoVisible;
  final LoanFeatureViewModel repository;
  /**
   * Holds the result of hasDisclosure. It gets a value only after a source emits while this
   * mediator has an active observer.
   */
  final MediatorLiveData<Boolean> disclosureVisible = new MediatorLiveData<>();
   final LiveData<LoanDetails> loanDetailsSource;
   final LiveData<Loan> loanSource;

  public ManageLoanViewModel() {
    // The details stream is requested from getLoanIdStore() for each use below.
    // LoanFeatureViewModel gets it at construction and again as the argument of each flag method.
    this.repository  =new LoanFeatureViewModel(getLoanIdStore().getLoanDetails());
    loanDetailsSource = getLoanIdStore().getLoanDetails();
    loanSource = getLoanIdStore().getLoan();
    pmiEligible = repository.pmiEligible(
        getLoanIdStore().getLoanDetails());
    pmiRemovalVisible = repository.getPmiRemovalVisibility(getLoanIdStore().getLoanDetails());
    continuationInfoVisible = repository.getContinuationInfoVisibility(getLoanIdStore().getLoanDetails());

    // Recompute the result whenever the loan details change
    disclosureVisible.addSource(loanDetailsSource,
        v -> onLoanDetailsChanged(v));

    // Recompute the result whenever the loan changes
    disclosureVisible.addSource(loanSource,
        l -> onLoanChanged(l));
  }

  /**
   * The new value is ignored because updateResult reads both sources itself, so both callbacks
   * behave the same.
   */
  private void onLoanDetailsChanged(final @Nullable LoanDetails newValue) {
    updateResult();
  }

  private void onLoanChanged(final @Nullable Loan newValue) {
    updateResult();
  }

  private void updateResult() {
    // Nothing is computed until both the loan details and the loan have arrived.
    if(loanDetailsSource.getValue() == null || loanSource.getValue() == null){
      return;
    }
   Boolean result = repository.hasDisclosure(loanDetailsSource.getValue(), loanSource.getValue());
    // setValue must run on the main thread, which holds here because MediatorLiveData delivers
    // source changes on the main thread.
    disclosureVisible.setValue(result);
  }

}
