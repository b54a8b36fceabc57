/*
 * Declares the library's entry points: ten getters that hand out API services, a session service
 * and a LocalStore, plus initialize, which takes the BkLibraryConfig. Getter names do not follow
 * the return types; for example, getConfigRepository returns a GeocoderService and
 * getDeviceRepository returns a RegistrationService.
 */
package com.valdatro.lsd.bklibrary;

import com.valdatro.lsd.bklibrary.analytics.LocalStore;
import com.valdatro.lsd.bklibrary.api.ApiMarker;
import com.valdatro.lsd.bklibrary.api.GeocoderService;
import com.valdatro.lsd.bklibrary.api.InstitutionConfigRepository;
import com.valdatro.lsd.bklibrary.api.LoanPaymentsApi;
import com.valdatro.lsd.bklibrary.api.BorrowerService;
import com.valdatro.lsd.bklibrary.api.RegistrationService;
import com.valdatro.lsd.bklibrary.api.ScheduledCallbackApi;
import com.valdatro.lsd.bklibrary.api.SessionService;
import com.valdatro.lsd.bklibrary.api.UserLoanContactApi;

public interface LibraryComponent
{
    InstitutionConfigRepository getAccountRepository();

    BorrowerService getPaymentRepository();

    UserLoanContactApi getLoanRepository();

    RegistrationService getDeviceRepository();

    GeocoderService getConfigRepository();

    LocalStore getLocalStore();

    SessionService getSessionRepository();

    ApiMarker getGeneralRepository();

    LoanPaymentsApi getLoanPayRepository();

    ScheduledCallbackApi getCallbackRepository();

    /**
     * Takes the configuration that implementations build their clients and services from.
     */
    void initialize(BkLibraryConfig config);
}
