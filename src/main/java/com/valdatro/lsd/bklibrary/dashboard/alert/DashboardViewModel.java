/*
 * Collects the dashboard alerts for the current loan from several LiveData streams and republishes
 * the whole list whenever any of them changes. The constructor chains payment change alerts from
 * the property loans, an equity input built from loan, property and calculator state, and four
 * show flags from DashboardAlertHelper, then registers all of them with dashboardAlerts so each
 * change calls buildAlerts. buildAlerts does nothing until a user profile, loan details and
 * property details all have values, and the profile only arrives after loadUserProfile is called.
 * As MediatorLiveData sources, the chain runs only while dashboardAlerts or noAlerts is observed.
 */
package com.valdatro.lsd.bklibrary.dashboard.alert;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Transformations;

import com.valdatro.lsd.bklibrary.dashboard.DashboardAlertHelper;
import com.valdatro.lsd.bklibrary.livedata.event.Event;
import com.valdatro.lsd.bklibrary.livedata.helpers.ResourceTransforms;
import com.valdatro.lsd.bklibrary.main.LoanViewModel;
import com.valdatro.lsd.bklibrary.model.closed.calculator.equity.EquityInfo;
import com.valdatro.lsd.bklibrary.model.closed.dashboard.DashboardAlert;
import com.valdatro.lsd.bklibrary.model.closed.dashboard.HomeEquityDashboardAlert;
import com.valdatro.lsd.bklibrary.model.closed.dashboard.ListedDashboardAlert;
import com.valdatro.lsd.bklibrary.model.closed.dashboard.PasswordExpirationDashboardAlert;
import com.valdatro.lsd.bklibrary.model.closed.dashboard.PaymentChangeDashboardAlert;
import com.valdatro.lsd.bklibrary.model.closed.dashboard.VerifyIdentityDashboardAlert;
import com.valdatro.lsd.bklibrary.model.closed.loan.LoanDetails;
import com.valdatro.lsd.bklibrary.model.closed.loan.LoanOpportunities;
import com.valdatro.lsd.bklibrary.model.closed.payment.PaymentChangeAlert;
import com.valdatro.lsd.bklibrary.model.closed.property.MlsResponse;
import com.valdatro.lsd.bklibrary.model.closed.property.Property;
import com.valdatro.lsd.bklibrary.model.closed.property.PropertyDetails;
import com.valdatro.lsd.bklibrary.model.closed.user.UserProfile;
import com.valdatro.lsd.bklibrary.repository.open.Resource;
import com.valdatro.lsd.bklibrary.util.CalculatorUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Dashboard View Model expose the various alerts and UI elements available on the initial dashboard view.
 */
public class DashboardViewModel extends LoanViewModel {

    /**
     * Used to store a list of all the alerts currently applicable. Includes all types of alerts.
     */
    public final MediatorLiveData<List<DashboardAlert>> dashboardAlerts = new MediatorLiveData<>();
    /**
     * Set only from onUserProfileLoaded, and only with non-null data, so a failed or empty load
     * keeps the previous profile.
     */
    private final MediatorLiveData<UserProfile> userProfile = new MediatorLiveData<>();
    /**
     * Never given a value itself; it holds the profile request as a source, and because
     * dashboardAlerts observes it the request stays active and its results reach
     * onUserProfileLoaded.
     */
    private final MediatorLiveData<Event<UserProfile>> userProfileResource = new MediatorLiveData<>();
    /**
     * Holds the latest pair of combined UPB amount and AVM value; only computeEquity sets it, and
     * each new value starts a new equity calculation.
     */
    private final MediatorLiveData<EquityInfo> equityInfo;

    private final LiveData<Boolean> showHomeEquityAlert;
    private final LiveData<Boolean> showPasswordExpirationAlert;
    private final LiveData<Boolean> showListedAlert;
    private final LiveData<Boolean> showVerifyIdentityAlert;

    private final LiveData<Map<String, PaymentChangeAlert>> paymentChangeAlerts;
    public final LiveData<Boolean> noAlerts;

    public DashboardViewModel() {
        // Each new property loans value replaces the payment change request; errors go to the
        // error signal instead of the map.
        paymentChangeAlerts = ResourceTransforms.unwrapWithErrorHandler(
                Transformations.switchMap(getLoanIdStore().getPropertyLoans(), configRepo::getPaymentChangeAlerts),
                getErrorSignal());

        LiveData<LoanOpportunities> homeEquityResults = getLoanIdStore().getLoanOpportunities();

        equityInfo = new MediatorLiveData<>();
        // The three sources here all call computeEquity, which reads the latest value of each
        // itself, so the order in which they arrive does not matter.
        equityInfo.addSource(getLoanIdStore().getLoanDetails(), this::onLoanDetailsChanged);

        equityInfo.addSource(getCalculatorReady(), this::onEquityFlagChanged);
        equityInfo.addSource(getLoanIdStore().getPropertyDetails(), this::onPropertyDetailsChanged);

        // An error in the equity calculation yields 0.0 instead of no value, so downstream
        // receives a number either way.
        LiveData<Double> equityAmount = ResourceTransforms.unwrapWithErrorHandlerAndDefault(
                Transformations.switchMap(equityInfo, info -> CalculatorUtils.getInstance().equity(info)),
                getErrorSignal(),
                0.0);

        DashboardAlertHelper dashboardAlertHelper = new DashboardAlertHelper(getLoanIdStore().getLoanDetails());
        showHomeEquityAlert = dashboardAlertHelper
                .getLineOfCreditAvailable(homeEquityResults, equityAmount, getLoanIdStore().getPropertyDetails());
        showPasswordExpirationAlert = dashboardAlertHelper.getPasswordAlertEnabled();
        showListedAlert = dashboardAlertHelper.getListedAlertEnabled();
        showVerifyIdentityAlert = dashboardAlertHelper.getMultiFactorAlertEnabled();

        // Every source below only triggers a full rebuild; the callbacks ignore the values they
        // receive because buildAlerts reads each current value directly.
        dashboardAlerts.addSource(paymentChangeAlerts, this::onPaymentChangesChanged);
        dashboardAlerts.addSource(userProfile, this::onUserProfileChanged);
        dashboardAlerts.addSource(showHomeEquityAlert, this::onHomeEquityChanged);
        dashboardAlerts.addSource(showPasswordExpirationAlert, this::onPasswordExpirationChanged);
        dashboardAlerts.addSource(showListedAlert, this::onListedChanged);
        dashboardAlerts.addSource(showVerifyIdentityAlert, this::onVerifyIdentityChanged);
        dashboardAlerts.addSource(getLoanIdStore().getLoanDetails(), this::onLoanDetailsUpdated);
        dashboardAlerts.addSource(getLoanIdStore().getPropertyDetails(), this::onPropertyAlertChanged);
        dashboardAlerts.addSource(userProfileResource, this::onProfileResourceChanged);

        // Maps to true only for a null list; an empty list maps to false.
        noAlerts = Transformations.map(dashboardAlerts, (item) -> (item == null));
    }

    private void onProfileResourceChanged(Event aBoolean) {
        buildAlerts();
    }

    private void onPropertyDetailsChanged(PropertyDetails propertyDetails) {
        computeEquity();
    }

    private void onPaymentChangesChanged(Map aBoolean) { buildAlerts(); }
    private void onUserProfileChanged(UserProfile success) {
        buildAlerts();
    }
    private void onHomeEquityChanged(Boolean aBoolean) { buildAlerts(); }
    private void onPasswordExpirationChanged(Boolean aBoolean) { buildAlerts(); }
    private void onListedChanged(Boolean aBoolean) { buildAlerts(); }
    private void onVerifyIdentityChanged(Boolean aBoolean) { buildAlerts(); }

    /**
     * A null resource or one without data is ignored.
     */
    private void onUserProfileLoaded(Resource<UserProfile> result) {
        if (result != null && result.getData() !=  null) {
            userProfile.setValue(result.getData());
        }
    }

    /**
     * Builds a fresh list every time rather than patching the old one, so an alert disappears as
     * soon as its condition stops holding.
     */
    private void buildAlerts() {
        PropertyDetails details = getLoanIdStore().getPropertyDetails().getValue();
        LoanDetails loanDetails = getLoanIdStore().getLoanDetails().getValue();

        // Returning here leaves the last published list unchanged; nothing is published until
        // profile, loan details and property details all have values.
        if (paymentChangeAlerts == null || userProfile.getValue() == null
                || showHomeEquityAlert == null
                || showPasswordExpirationAlert == null
                || showListedAlert == null
                || showVerifyIdentityAlert == null
                || loanDetails == null || details == null) return;

        List<DashboardAlert> messages = new ArrayList<>();
        UserProfile profile = userProfile.getValue();

        if (profile != null) {
            // A null flag counts as off; both the profile warning and the helper flag must be
            // true.
            if (profile.isPasswordExpirationWarning() && showPasswordExpirationAlert.getValue() != null
                    && showPasswordExpirationAlert.getValue()) {
                messages.add(new PasswordExpirationDashboardAlert(profile));
            }

            // Example: email verified and phone not gives one alert built with phone false and
            // email true; the constructor takes phone first.
            if ((!profile.isEmailVerifiedIndicator() || !profile.isPhoneNumberVerifiedIndicator())
                    && showVerifyIdentityAlert.getValue() != null && showVerifyIdentityAlert.getValue()) {
                messages.add(new VerifyIdentityDashboardAlert(profile.isPhoneNumberVerifiedIndicator(),
                        profile.isEmailVerifiedIndicator()));
            }
        }

        // Needs MLS data on the property details, its currently listed indicator and the helper
        // flag.
        MlsResponse mlsResponse = details.getMls();
        if (mlsResponse != null && mlsResponse.isCurrentlyListedIndicator() && showListedAlert.getValue() != null && showListedAlert.getValue()) {
            messages.add(new ListedDashboardAlert());
        }

        Boolean homeEquityAlert = showHomeEquityAlert.getValue();
        if (homeEquityAlert != null && homeEquityAlert) {
            messages.add(new HomeEquityDashboardAlert(getLoanId().getValue()));
        }

        Map<String, PaymentChangeAlert> changeAlertMap = paymentChangeAlerts.getValue();
        if (changeAlertMap != null) {
            // One alert per entry whose occurrence indicator is set, keyed by the map key; their
            // order follows the map's iteration order.
            for (Map.Entry<String, PaymentChangeAlert> entry : changeAlertMap.entrySet()) {
                if (entry.getValue().isPaymentChangeOccuranceIndicator()) {
                    messages.add(new PaymentChangeDashboardAlert(entry.getKey(), entry.getValue()));
                }
            }
        }
        // List order is password expiration, verify identity, listed, home equity, then payment
        // changes.
        dashboardAlerts.setValue(messages);
    }

    /**
     * Needs a calculator flag of any value, including false, plus property and property details;
     * any missing input leaves equityInfo unchanged.
     */
    private void computeEquity() {
        Boolean equityFlag = getCalculatorReady().getValue();
        Property property = getLoanIdStore().getProperty().getValue();
        PropertyDetails details = getLoanIdStore().getPropertyDetails().getValue();
        if (equityFlag == null || details == null || property == null) return;

        // Pairs the combined UPB amount from the property's loan information with the AVM value
        // amount from the details.
        equityInfo.setValue(new EquityInfo(property.getLoanInformation().getCombinedUPBAmount(),
                details.getAvm().getAvmValueAmount()));
    }

    private void onLoanDetailsChanged(LoanDetails details) {
        computeEquity();
    }

    private void onEquityFlagChanged(Boolean event) {
        computeEquity();
    }

    private void onLoanDetailsUpdated(LoanDetails details) { buildAlerts(); }

    private void onPropertyAlertChanged(PropertyDetails details) { buildAlerts(); }

    /**
     * Each call asks the repository for the profile again and attaches the result to
     * userProfileResource.
     */
    public void loadUserProfile() {
        // drop any earlier request before listening to the new one
        LiveData<Resource<UserProfile>> source = configRepo.getUserProfile();
        userProfileResource.removeSource(source);
        // Results reach onUserProfileLoaded only while userProfileResource is active, which
        // depends on dashboardAlerts being observed.
        userProfileResource.addSource(source, this::onUserProfileLoaded);
    }
}
