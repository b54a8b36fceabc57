/*
 * Loads the policies for the loan selected in the shared store, keeps only the active ones and
 * tracks a loading flag around the fetch. The store's loan drives a repository fetch through
 * switchMap. Each Resource result then goes through filterActivePolicies, which either reports the
 * error or publishes the filtered list, and clears the loading flag in both cases.
 */
package com.valdatro.lsd.bklibrary.loan.optionalcoverage;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.valdatro.lsd.bklibrary.main.LoanViewModel;
import com.valdatro.lsd.bklibrary.model.closed.loan.HomeEquityPolicy;
import com.valdatro.lsd.bklibrary.model.closed.loan.Loan;
import com.valdatro.lsd.bklibrary.repository.open.Resource;

import java.util.ArrayList;
import java.util.List;

/**
 * A ViewModel which keeps only the active policies of a home equity loan.
 * <p>
 * Forwards the error info to the error signal when the result is not a success or has no data.
 */
public final class HomeEquityPoliciesViewModel extends LoanViewModel {
    private MutableLiveData<Boolean> loadingState;
    private LiveData<List<HomeEquityPolicy>> activePolicies;

    public HomeEquityPoliciesViewModel() {
        // Must be created before loadActivePolicies runs, because that method sets it to true
        // straight away.
        loadingState = new MutableLiveData<>();
        activePolicies = loadActivePolicies();
    }

    private LiveData<List<HomeEquityPolicy>> loadActivePolicies() {
        loadingState.setValue(true);
        LiveData<Resource<List<HomeEquityPolicy>>> policyResources = fetchPolicyResources();
        return Transformations.switchMap(policyResources, this::filterActivePolicies);
    }

    private LiveData<Resource<List<HomeEquityPolicy>>> fetchPolicyResources() {
        return Transformations.switchMap(
                getLoanIdStore().getLoan(),
                this::fetchLoanPolicies
        );
    }

    private LiveData filterActivePolicies(Resource<List<HomeEquityPolicy>> policies) {
        // A new LiveData is made for each result and switchMap moves observers onto it. On error
        // it is returned with no value, so activePolicies emits nothing new for that result.
        MutableLiveData filteredPolicies = new MutableLiveData<>();

        if (policies != null) {
            // A status of 0 marks a successful result
            if (policies.getStatus() != Resource.SUCCESS || policies.getData() == null) {
                getErrorSignal().setValue(policies.getErrorInfo());
            } else {
                // Do the filtering
                List<HomeEquityPolicy> activePolicyList = new ArrayList<>();
                for (HomeEquityPolicy policy : policies.getData()) {
                    if (policy.isActive()) {
                        activePolicyList.add(policy);
                    }
                }
                filteredPolicies.setValue(activePolicyList);
            }
        }

        // Runs whichever branch was taken, including a null resource, so loading ends once any
        // result has been handled.
        loadingState.setValue(false);
        return filteredPolicies;
    }

    private LiveData<Resource<List<HomeEquityPolicy>>> fetchLoanPolicies(Loan loan) {
        // Needs a non-null loan, since both ids are read from it.
        return configRepo.getHomeEquityPolicies(loan.getPortfolioId(), loan.getLoanId());
    }

    MutableLiveData<Boolean> getLoadingState() {
        return loadingState;
    }

    LiveData<List<HomeEquityPolicy>> getActivePolicies() {
        return activePolicies;

    }
}
