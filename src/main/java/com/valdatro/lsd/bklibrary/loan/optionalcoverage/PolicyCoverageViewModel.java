/*
 * Exposes the current loan's insurance policies and a loading flag to a screen. The loan from the
 * loan-id store is switch-mapped into a repository request for that loan's policies. Each resource
 * the request emits is then switch-mapped into a fresh LiveData that holds the list on success, or
 * is routed to the error signal otherwise. Building the chain sets loading to true, and each
 * handled resource sets it back to false.
 */
package com.valdatro.lsd.bklibrary.loan.optionalcoverage;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.valdatro.lsd.bklibrary.main.LoanViewModel;
import com.valdatro.lsd.bklibrary.model.closed.loan.Loan;
import com.valdatro.lsd.bklibrary.model.closed.loan.Policy;
import com.valdatro.lsd.bklibrary.repository.open.Resource;

import java.util.List;

public class PolicyCoverageViewModel extends LoanViewModel {

    private androidx.lifecycle.MutableLiveData<Boolean> loading = new androidx.lifecycle.MutableLiveData<Boolean>();
    /**
     * Declared after loading because loadPolicies writes to loading during field initialisation.
     * Swapping the two declarations would leave loading null at that point.
     */
    private LiveData<List<Policy>> policies = loadPolicies();

    private LiveData<List<Policy>> loadPolicies() {
        // show loading indicator
        loading.setValue(true);
        final LiveData<Resource<List<Policy>>> liveDataResult = observeLoan();
        return Transformations.switchMap(liveDataResult, resource -> toPolicyList(resource));
    }

    private LiveData<Resource<List<Policy>>> observeLoan() {
        return Transformations.switchMap(getLoanIdStore().getLoan(), loan -> fetchPolicies(loan));
    }

    private LiveData fetchPolicies(Loan loan) {
        return configRepo.getLoanPolicies(loan.getPortfolioId(), loan.getLoanId());
    }

    /**
     * A null resource produces no list, and neither does a failure. The returned LiveData then
     * never gets a value, yet loading is still cleared so the indicator cannot stick.
     */
    private LiveData toPolicyList(Resource resource) {
        final androidx.lifecycle.MutableLiveData<List<Policy>> result = new androidx.lifecycle.MutableLiveData<>();
        if (resource != null) {
            if (resource.getStatus() == Resource.SUCCESS) {
                result.setValue( (List<Policy>) resource.getData());
            } else {
                getErrorSignal().setValue(resource.getErrorInfo());
            }
        }
        loading.setValue(false);
        return result;
    }

    androidx.lifecycle.MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    LiveData<List<Policy>> getPolicies() {
        return policies;
    }
}
