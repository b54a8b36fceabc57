/*
 * Fetches the client config for the current loan and extracts the dashboard servicer message title
 * and section. Callers run loadServicerMessage once a loan is loaded. Results land in the public
 * string fields and in hasServicerContent, which stays unset until a success or an error with a
 * cause arrives. servicerVisible comes separately from the dashboard source.
 */
package com.valdatro.lsd.bklibrary.dashboard.cards;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.valdatro.lsd.bklibrary.BkLibrary;
import com.valdatro.lsd.bklibrary.dashboard.DashboardViewModel;
import com.valdatro.lsd.bklibrary.cache.LoanRepository;
import com.valdatro.lsd.bklibrary.main.LoanViewModel;
import com.valdatro.lsd.bklibrary.model.closed.loan.Loan;
import com.valdatro.lsd.bklibrary.model.open.config.ClientConfig;
import com.valdatro.lsd.bklibrary.model.open.config.FeatureId;
import com.valdatro.lsd.bklibrary.repository.open.Resource;

public class ServicerMessageViewModel extends LoanViewModel {

    protected final LoanRepository repository;

    public MediatorLiveData<Boolean> hasServicerContent = new MediatorLiveData<>();

    DashboardViewModel dashboardSource;

    /**
     * Written before hasServicerContent is set, so its observers can read both fields.
     */
    public String servicerTitle;
    public String servicerSection;

    public LiveData<Boolean> servicerVisible;

    final LiveData<Loan> loanLiveData;

    public ServicerMessageViewModel() {
        repository = BkLibrary.getRepository();

        this.dashboardSource = new DashboardViewModel(getLoanIdStore().getLoanDetails());
        this.loanLiveData = getLoanIdStore().getLoan();

        this.servicerVisible = dashboardSource.getMarketServiceApiEnabled();
    }

    private void onServicerResource(Resource<ClientConfig> resource) {
        if (resource == null) {
            return;
        }

        if (resource.getStatus() == Resource.SUCCESS && resource.getData() != null) {
            servicerTitle =
                    resource.getData().getFeatureContent(FeatureId.DASHBOARD_SERVICER_MSG, "TITLE");
            servicerSection =
                    resource.getData().getFeatureContent(FeatureId.DASHBOARD_SERVICER_MSG, "SECTION");

            // True when either part exists. For example, a title with no section still counts as
            // content.
            hasServicerContent.setValue((servicerTitle != null || servicerSection != null));
        } else if (resource.getErrorInfo() != null
                && resource.getErrorInfo().getCause() != null) {
            // Only errors carrying a cause set false. Loading and other states leave the flag as
            // it is.
            hasServicerContent.setValue(Boolean.FALSE);
        }
    }

    /**
     * Returns early while no loan is loaded, since the loan's ids are read directly.
     */
    public void loadServicerMessage() {
        if (loanLiveData == null || loanLiveData.getValue() == null) {
            return;
        }

        LiveData<Resource<ClientConfig>> servicerLiveData = repository.getClientConfig(
                loanLiveData.getValue().getPortfolioId(),
                loanLiveData.getValue().getLoanId()
        );

        // The config LiveData is observed only while hasServicerContent has an active observer.
        hasServicerContent.addSource(servicerLiveData, this::onServicerResource);
    }
}
