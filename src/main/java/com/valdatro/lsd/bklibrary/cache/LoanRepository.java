/*
 * Gives view models a single entry point to the library's backend services. Each public method
 * calls exactly one method on one of five service references and hands back that call's LiveData,
 * or plain value, unchanged. The references are read from the LibraryComponent held in
 * serviceProvider, first in the constructor and again on demand. logIn and logOut re-read the
 * address and loan services, refreshInstitutionConfig re-reads the config service, and a
 * successful password change re-reads the config service as well. Only changeUserPassword and
 * changePasswordViaRegistration wrap their source, in a MediatorLiveData that relays each Resource
 * after that refresh.
 */
package com.valdatro.lsd.bklibrary.cache;

import android.content.Context;
import android.location.Address;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.valdatro.lsd.bklibrary.api.InstitutionConfigRepository;
import com.valdatro.lsd.bklibrary.api.GeocoderService;
import com.valdatro.lsd.bklibrary.api.SessionService;
import com.valdatro.lsd.bklibrary.api.BorrowerService;
import com.valdatro.lsd.bklibrary.api.RegistrationService;
import com.valdatro.lsd.bklibrary.model.closed.autodraft.AutoDraft;
import com.valdatro.lsd.bklibrary.model.closed.autodraft.AutoDraftUpdate;
import com.valdatro.lsd.bklibrary.model.closed.disaster.CurrentCaseResponse;
import com.valdatro.lsd.bklibrary.model.closed.disaster.OpenLossmitCaseRequest;
import com.valdatro.lsd.bklibrary.model.closed.documentcenter.Document;
import com.valdatro.lsd.bklibrary.model.closed.documentcenter.DocumentContent;
import com.valdatro.lsd.bklibrary.model.closed.documentcenter.EStatementCode;
import com.valdatro.lsd.bklibrary.model.closed.documentcenter.StatementDeliveryPreference;
import com.valdatro.lsd.bklibrary.model.closed.event.UserActivityEvent;
import com.valdatro.lsd.bklibrary.model.closed.loan.EncryptedLoanIdentifier;
import com.valdatro.lsd.bklibrary.model.closed.loan.EscrowSummaryResponse;
import com.valdatro.lsd.bklibrary.model.closed.loan.FlexPayOpportunity;
import com.valdatro.lsd.bklibrary.model.closed.loan.GeneratePayoffQuote;
import com.valdatro.lsd.bklibrary.model.closed.loan.HomeEquityLoan;
import com.valdatro.lsd.bklibrary.model.closed.loan.HomeEquityPolicy;
import com.valdatro.lsd.bklibrary.model.closed.loan.InitiateLineOfCredit;
import com.valdatro.lsd.bklibrary.model.closed.loan.LineOfCreditIncrease;
import com.valdatro.lsd.bklibrary.model.closed.loan.Loan;
import com.valdatro.lsd.bklibrary.model.closed.loan.LoanContact;
import com.valdatro.lsd.bklibrary.model.closed.loan.LoanDetails;
import com.valdatro.lsd.bklibrary.model.closed.loan.LoanOpportunities;
import com.valdatro.lsd.bklibrary.model.closed.loan.LossMitContact;
import com.valdatro.lsd.bklibrary.model.closed.loan.PayoffQuote;
import com.valdatro.lsd.bklibrary.model.closed.loan.Policy;
import com.valdatro.lsd.bklibrary.model.closed.loan.PromisePayment;
import com.valdatro.lsd.bklibrary.model.closed.loan.PromiseToPay;
import com.valdatro.lsd.bklibrary.model.closed.loan.RequestPayoffQuote;
import com.valdatro.lsd.bklibrary.model.closed.loan.ValidLoan;
import com.valdatro.lsd.bklibrary.model.closed.messagecenter.SecureMessageCreateRequest;
import com.valdatro.lsd.bklibrary.model.closed.messagecenter.SecureMessageDeleteRequest;
import com.valdatro.lsd.bklibrary.model.closed.messagecenter.SecureMessageReplyRequest;
import com.valdatro.lsd.bklibrary.model.closed.messagecenter.SecureMessageResponse;
import com.valdatro.lsd.bklibrary.model.closed.messagecenter.SecureMessageThread;
import com.valdatro.lsd.bklibrary.model.closed.notificationpreferences.NotificationPreferenceResponseItem;
import com.valdatro.lsd.bklibrary.model.closed.notificationpreferences.UpdateNotificationPreferenceRequest;
import com.valdatro.lsd.bklibrary.model.closed.oauth.ClientCredentials;
import com.valdatro.lsd.bklibrary.model.closed.payment.FundingSource;
import com.valdatro.lsd.bklibrary.model.closed.payment.FundingSourceManual;
import com.valdatro.lsd.bklibrary.model.closed.payment.FundingSources;
import com.valdatro.lsd.bklibrary.model.closed.payment.Payment;
import com.valdatro.lsd.bklibrary.model.closed.payment.PaymentChangeAlert;
import com.valdatro.lsd.bklibrary.model.closed.payment.PaymentConfirmation;
import com.valdatro.lsd.bklibrary.model.closed.payment.PaymentEligibility;
import com.valdatro.lsd.bklibrary.model.closed.payment.PaymentFeeEligibility;
import com.valdatro.lsd.bklibrary.model.closed.payment.PaymentUpdate;
import com.valdatro.lsd.bklibrary.model.closed.payment.PendingPayment;
import com.valdatro.lsd.bklibrary.model.closed.payment.PendingPaymentDetails;
import com.valdatro.lsd.bklibrary.model.closed.payment.repayment.RepaymentFeeEligibilityByDate;
import com.valdatro.lsd.bklibrary.model.closed.payment.repayment.RepaymentPaymentRequest;
import com.valdatro.lsd.bklibrary.model.closed.payment.repayment.RepaymentPaymentResponse;
import com.valdatro.lsd.bklibrary.model.closed.payment.repayment.eligibility.RepaymentEligibility;
import com.valdatro.lsd.bklibrary.model.closed.property.AvmPropertyValue;
import com.valdatro.lsd.bklibrary.model.closed.property.Property;
import com.valdatro.lsd.bklibrary.model.closed.property.PropertyDetails;
import com.valdatro.lsd.bklibrary.model.closed.property.saleshistories.SalesHistory;
import com.valdatro.lsd.bklibrary.model.closed.registration.OneTimePinRequest;
import com.valdatro.lsd.bklibrary.model.closed.registration.OneTimePinResponse;
import com.valdatro.lsd.bklibrary.model.closed.registration.OneTimePinUpdateContactRequest;
import com.valdatro.lsd.bklibrary.model.closed.registration.OneTimePinVerifyRequest;
import com.valdatro.lsd.bklibrary.model.closed.user.CreateScheduledCallback;
import com.valdatro.lsd.bklibrary.model.closed.user.EmailChange;
import com.valdatro.lsd.bklibrary.model.closed.user.PhoneChange;
import com.valdatro.lsd.bklibrary.model.closed.user.ProfileChangeResponse;
import com.valdatro.lsd.bklibrary.model.closed.user.ScheduledCallback;
import com.valdatro.lsd.bklibrary.model.closed.user.UpdateScheduledCallback;
import com.valdatro.lsd.bklibrary.model.closed.user.UserProfile;
import com.valdatro.lsd.bklibrary.model.open.config.ClientConfig;
import com.valdatro.lsd.bklibrary.model.open.config.InstitutionConfig;
import com.valdatro.lsd.bklibrary.model.open.loan.LoanInfo;
import com.valdatro.lsd.bklibrary.model.open.login.UserLogin;
import com.valdatro.lsd.bklibrary.model.open.recover.PasswordChange;
import com.valdatro.lsd.bklibrary.model.open.recover.PasswordReset;
import com.valdatro.lsd.bklibrary.model.open.recover.UsernameRecovery;
import com.valdatro.lsd.bklibrary.model.open.registration.BorrowerInfo;
import com.valdatro.lsd.bklibrary.model.open.registration.BorrowerLoans;
import com.valdatro.lsd.bklibrary.model.open.registration.EligibilityInfo;
import com.valdatro.lsd.bklibrary.model.open.registration.RegistrationEligibilityRequest;
import com.valdatro.lsd.bklibrary.model.open.registration.RegistrationEligibilityResponse;
import com.valdatro.lsd.bklibrary.LibraryInstance;
import com.valdatro.lsd.bklibrary.LibraryComponent;
import com.valdatro.lsd.bklibrary.repository.open.Resource;

import okhttp3.ResponseBody;

import java.util.List;
import java.util.Map;

/**
 * Holds no data of its own beyond the six references below, so every call is served by whichever
 * service instance the latest refresh stored.
 */
public class LoanRepository {

    /**
     * Read from the component's getAccountRepository(). It is used only by getInstitutionPolicy,
     * getInstitutionConfig and refreshInstitutionConfig, and is re-read after any successful
     * password change.
     */
    private InstitutionConfigRepository configService;
    /**
     * Read from the component's getConfigRepository(). Only lookupAddress uses it, and logIn and
     * logOut re-read it.
     */
    private GeocoderService addressService;
    /**
     * Read from the component's getSessionRepository() and set only in the constructor. Login,
     * session clearing, client credentials, the encryption key and the access token all go through
     * this one reference.
     */
    private SessionService sessionService;
    /**
     * Read from the component's getDeviceRepository() and set only in the constructor, so logging
     * in or out keeps the same reference.
     */
    private RegistrationService registrationService;
    /**
     * Read from the component's getPaymentRepository(). It serves most public methods and is
     * re-read on logIn and logOut.
     */
    private BorrowerService loanService;

    /**
     * The field initializer runs before the constructor body, so the refresh calls made there
     * already see a non-null provider. Because it is final, later refreshes only ask this same
     * component for repositories again; they never swap the component.
     */
    private final LibraryComponent serviceProvider =
            LibraryInstance.INSTANCE.getComponent();

    /**
     * Fills all five service references. Each refresh reads only serviceProvider, so their order
     * here does not matter.
     */
    public LoanRepository() {
        refreshConfigService();
        refreshAddressService();
        refreshSessionService();
        refreshRegistrationService();
        refreshLoanService();
    }

    /**
     * Observer callback for changePasswordViaRegistration. When a non-null Resource has SUCCESS
     * status, configService is re-read before the value is published, so an observer that reacts
     * to success by asking for the institution config already uses the new reference. A Resource
     * with any other status is published without a refresh.
     */
    private void postRegistrationResult(MediatorLiveData ld, Resource res) {
        // The null check only protects the getStatus call; a null Resource still falls through and
        // is published below.
        if (res != null) {
            if (res.getStatus() == Resource.SUCCESS) {
                refreshConfigService();
            }
        }

        // Every emission from the source is forwarded, including null and non-success states, so
        // observers see the whole sequence. setValue must run on the main thread, which is where
        // MediatorLiveData delivers source changes.
        ld.setValue(res);
    }

    /**
     * Runs the same steps as postRegistrationResult but is attached to the source in
     * changeUserPassword.
     */
    private void postLoanResult(MediatorLiveData ld, Resource res) {
        if (res != null) {
            if (res.getStatus() == Resource.SUCCESS) {
                refreshConfigService();
            }
        }

        ld.setValue(res);
    }

    /**
     * Replaces only configService; the other four references keep their current instances.
     */
    private void refreshConfigService() {
        configService = serviceProvider.getAccountRepository();
    }


    /**
     * Called from the constructor, logIn and logOut.
     */
    private void refreshAddressService() {
        addressService = serviceProvider.getConfigRepository();
    }

    private void refreshSessionService() {
        sessionService = serviceProvider.getSessionRepository();
    }

    /**
     * Called from the constructor, logIn and logOut; the other references are left as they are.
     */
    private void refreshLoanService() {
        loanService = serviceProvider.getPaymentRepository();
    }

    private void refreshRegistrationService() {
        registrationService = serviceProvider.getDeviceRepository();
    }

    //region MVVM Exposed Functions

    public LiveData<Resource<Void>> addLoansFromSearch() {
        return loanService.searchAndAddLoans();
    }

    public LiveData<Resource<List<Loan>>> getLoans() {
        return loanService.getLoans();
    }

    public LiveData<Resource<Loan>> getLoan(String propertyUuid) {
        return loanService.getLoan(propertyUuid);
    }

    /**
     * Served by the registration service rather than the loan service. The LiveData comes back
     * untouched, so reading its status is up to the caller.
     */
    public LiveData<Resource<Void>> getUserAccountStatus(String emailAddress) {
        return registrationService.confirmRegistration(emailAddress);
    }

    /**
     * Returns bare Property values with no Resource wrapper, so observers get no loading or error
     * status from this source.
     */
    public LiveData<Property> getSelectedProperty() {
        return loanService.getProperties();
    }

    /**
     * Renames a loan when a Loan object is at hand. fetchLoanRecord takes a LoanInfo and a new
     * nickname instead.
     */
    public LiveData<Resource<Void>> requestLoanChange(Loan loan, String newNickName) {
        return loanService.setLoanNickname(loan, newNickName);
    }

    /**
     * The amount is a boxed Double, so a null passes straight through to the service without any
     * check here.
     */
    public LiveData<Resource<Void>> requestLoanAdjustment(Loan loan, Double i) {
        return loanService.setAdditionalPayment(loan, i);
    }

    public LiveData<Resource<BorrowerLoans>> searchLoans(final BorrowerInfo borrowerInfo) {
        return registrationService.loanSearch(borrowerInfo);
    }

    /**
     * Reads from getInstitutionConfigUpdates, whereas getInstitutionConfig and
     * refreshInstitutionConfig call getInstitutionConfig on the same service.
     */
    public LiveData<Resource<InstitutionConfig>> getInstitutionPolicy() {
        return configService.getInstitutionConfigUpdates();
    }

    public LiveData<Resource<List<PendingPayment>>> getPendingPayments(Loan loan) {
        return loanService.getPendingPayments(loan);
    }

    public LiveData<Resource<Void>> fetchLoanUpdates(Loan loan) {
        return loanService.deleteLoan(loan);
    }

    /**
     * The token and loan id come from the caller; nothing here reads them from sessionService.
     * getUserAccessToken is one place this class exposes a token.
     */
    public LiveData<Resource<RepaymentPaymentResponse>> makeRepaymentPayment(String token, String loanId, RepaymentPaymentRequest paymentRequest) {
        return loanService.makeRepaymentPayment(token, loanId, paymentRequest);
    }

    /**
     * Same calling pattern as makeRepaymentPayment: the caller supplies the token and loan id, and
     * the confirmation Resource is returned as produced.
     */
    public LiveData<Resource<PaymentConfirmation>> makePayment(String token, String loanId, Payment paymentRequest) {
        return loanService.makePayment(token, loanId, paymentRequest);
    }

    public LiveData<Resource<AutoDraft>> getAutoDraft(LoanInfo loanInfo) {
        return loanService.getAutoDraft(loanInfo);
    }

    public LiveData<Resource<Void>> updateAutoDraftSettings(LoanInfo loanInfo, AutoDraftUpdate autoDraftUpdate) {
        return loanService.updateAutoDraftSettings(loanInfo, autoDraftUpdate);
    }

    /**
     * Goes through the loan service, as requestOneTimePinViaLoan does with the identical call.
     * sendOneTimePin is the only route that uses the registration service.
     */
    public LiveData<Resource<OneTimePinResponse>> getOneTimePin(OneTimePinRequest oneTimePinRequest) {
        return loanService.getOneTimePin(oneTimePinRequest);
    }

    /**
     * The loan-service route takes a token; verifyOneTimePinViaRegistration takes an encrypted
     * loan identifier and goes through the registration service instead.
     */
    public LiveData<Resource<Void>> verifyOneTimePin(String token, OneTimePinVerifyRequest oneTimePinVerifyRequest) {
        return loanService.verifyOneTimePin(token, oneTimePinVerifyRequest);
    }

    /**
     * The one-time-pin token obtained earlier is passed as given; no session token is added here.
     */
    public LiveData<Resource<Void>> updateOneTimePinContact(String oneTimePinToken, OneTimePinUpdateContactRequest request) {
        return registrationService.updateOneTimePinContact(oneTimePinToken, request);
    }

    public LiveData<Resource<Void>> requestEStatementChange(String loanId, String eStatementDeliveryId) {
        return loanService.requestEStatementChange(loanId, eStatementDeliveryId);
    }

    public LiveData<Resource<EStatementCode>> getEStatementCode(LoanInfo loanInfo) {
        return loanService.getEStatementCode(loanInfo);
    }

    public LiveData<Resource<Property>> getProperty(String unGeneratedUpi) {
        return loanService.getProperty(unGeneratedUpi);
    }

    /**
     * Returns nothing, so callers cannot observe whether saving succeeded; any failure handling
     * stays inside the session service.
     */
    public void storeClientCredentials(ClientCredentials clientCredentials) {
        sessionService.saveClientCredentials(clientCredentials);
    }

    public LiveData<Resource<RegistrationEligibilityResponse>> checkRegistrationEligibility(RegistrationEligibilityRequest registrationEligibilityRequest) {
        return registrationService.checkRegistrationEligibility(registrationEligibilityRequest);
    }

    public LiveData<Resource<Void>> enrollInAutoPay(Loan loan) {
        return loanService.enrollInAutoPay(loan);
    }

    public LiveData<Resource<Void>> updateAutoDraftSchedule(LoanInfo loanInfo, AutoDraftUpdate autoDraftUpdate) {
        return loanService.updateAutoDraft(loanInfo, autoDraftUpdate);
    }

    public LiveData<Resource<EligibilityInfo>> checkEligibility(EligibilityInfo eligibilityInfo) {
        return registrationService.submitEligibilityInfo(eligibilityInfo);
    }

    /**
     * The three arguments reach registerUser in the same order. Unlike the two password changes, a
     * successful registration triggers no service refresh here.
     */
    public LiveData<Resource<Void>> submitRegistration(RegistrationEligibilityRequest registrationEligibilityRequest,
                                                       UserLogin loginCredentials,
                                                       String userEmailAddress) {
        return registrationService.registerUser(registrationEligibilityRequest, loginCredentials, userEmailAddress);
    }

    public LiveData<Resource<Void>> recoverUsername(UsernameRecovery usernameRecovery) {
        return registrationService.recoverUserUsername(usernameRecovery);
    }

    public LiveData<Resource<UserProfile>> getUserProfile() {
        return loanService.getUserProfile();
    }

    public LiveData<Resource<ProfileChangeResponse>> changeUserPhone(PhoneChange phoneChange) {
        return loanService.changeUserPhone(phoneChange);
    }

    public LiveData<Resource<ProfileChangeResponse>> changeUserEmail(EmailChange emailChange) {
        return loanService.changeUserEmail(emailChange);
    }

    /**
     * Wraps the loan service's result so that postLoanResult can refresh configService on success
     * before observers see it. MediatorLiveData subscribes to its source only while it has an
     * active observer, so the refresh and the relay happen only once the returned LiveData is
     * observed. The raw types leave the Resource payload unchecked, and the return converts it
     * without a check.
     */
    public LiveData<Resource<Void>> changeUserPassword(PasswordChange passwordChange){
        MediatorLiveData results = new MediatorLiveData();
        results.addSource(
                loanService.changeUserPassword(passwordChange),
                (Observer<Resource>) resource -> postLoanResult(results, resource));

        return results;
    }

    /**
     * Only the id string is sent; deletion status arrives through the returned Resource.
     */
    public LiveData<Resource<Void>> removeFundingSource(String fundingSourceId) {
        return loanService.deleteFundingSource(fundingSourceId);
    }

    public LiveData<Resource<Void>> makePromisePayment(LoanInfo loanInfo, PromisePayment promisePayment) {
        return loanService.makePromisePayment(loanInfo, promisePayment);
    }

    public LiveData<Resource<Void>> updateFundingSource(String fundingSourceId, FundingSourceManual fundingSourceManual) {
        return loanService.updateFundingSource(fundingSourceId, fundingSourceManual);

    }

    public LiveData<Resource<Void>> requestCreditIncrease(Loan loan, LineOfCreditIncrease lineOfCreditIncrease) {
        return loanService.requestLineOfCreditIncrease(loan, lineOfCreditIncrease);
    }

    /**
     * Both arguments are final but only forwarded. getPayoffQuote fetches a quote from LoanInfo
     * alone, and requestPayoffQuote yields a Void Resource.
     */
    public LiveData<Resource<PayoffQuote>> generatePayoffQuote(final LoanInfo loanInfo, final GeneratePayoffQuote generatePayoffQuote) {
        return loanService.generatePayoffQuote(loanInfo, generatePayoffQuote);

    }

    public LiveData<Resource<FundingSource>> getFundingSource(String fundingSourceId) {
        return loanService.getFundingSource(fundingSourceId);
    }

    public LiveData<Resource<PaymentEligibility>> getPaymentEligibility(LoanInfo loanInfo) {
        return loanService.getPaymentEligibility(loanInfo);
    }

    public LiveData<Resource<RepaymentEligibility>> getRepaymentEligibility(LoanInfo loanInfo) {
        return loanService.getRepaymentEligibility(loanInfo);
    }

    public LiveData<Resource<List<FundingSources>>> getFundingSources() {
        return loanService.getFundingSources();
    }

    /**
     * Synchronous: the key is read from the session service at call time, not cached here, so
     * after logOut clears the session a later call reflects that.
     */
    public String getUserEncryptionKey() {
        return sessionService.getUserEncryptionKey();
    }

    /**
     * Read synchronously from the session service on each call, like getUserEncryptionKey.
     */
    public String getUserAccessToken() {
        return sessionService.getUserAccessToken();
    }

    public LiveData<Resource<Void>> scheduleCallback(LoanInfo loanInfo, CreateScheduledCallback createScheduledCallback) {
        return loanService.createScheduledCallback(loanInfo, createScheduledCallback);
    }

    public LiveData<Resource<PromiseToPay>> getPromiseToPay(LoanInfo loanInfo) {
        return loanService.getPromiseToPay(loanInfo);
    }

    /**
     * Takes the encrypted loan identifier as a string together with a separate loan id, the same
     * pair getHomeEquityPolicies uses.
     */
    public LiveData<Resource<HomeEquityLoan>> getHomeEquityLoan(String encryptedLoanIdentifierAsString, String loanId) {
        return loanService.getHomeEquityLoan(encryptedLoanIdentifierAsString, loanId);
    }

    public LiveData<Resource<List<Loan>>> getLoanList(String encryptedLoanIdentifierAsString) {
        return loanService.getLoansForUser(encryptedLoanIdentifierAsString);
    }

    public LiveData<Resource<List<Loan>>> findLoans(String loanIdentifier) {
        return loanService.getActiveLoans(loanIdentifier);
    }

    public LiveData<Resource<Void>> purgeLoanByIdentifier(EncryptedLoanIdentifier encryptedLoanIdentifier) {
        return loanService.searchAndAddPurgeLoans(encryptedLoanIdentifier);
    }

    public LiveData<Resource<LoanDetails>> getLoanDetails(ValidLoan validLoan) {
        return loanService.getLoanDetails(validLoan);
    }

    /**
     * docId is a primitive int, so it can never be null. Both strings pass through unchecked.
     */
    public LiveData<Resource<DocumentContent>> getDocumentContent(String pdfType, String type, int docId) {
        return loanService.getDocumentContent(pdfType, type, docId);
    }

    public LiveData<Resource<List<SalesHistory>>> getSalesHistory(Loan loan, Property property) {
        return loanService.getSalesHistory(loan, property);
    }

    public LiveData<Resource<EscrowSummaryResponse>> getEscrowSummary(String token, String loanId) {
        return loanService.getEscrowSummary(token, loanId);
    }

    public LiveData<Resource<Void>> removeLoan(Loan loan) {
        return loanService.removeLoan(loan);
    }

    /**
     * The property state is forwarded next to LoanInfo. getRepaymentFeeEligibility takes a loan id
     * in that position instead.
     */
    public LiveData<Resource<PaymentFeeEligibility>> getPaymentFeeEligibility(LoanInfo loanInfo, String propertyState) {
        return loanService.getPaymentFeeEligibility(loanInfo, propertyState);
    }

    public LiveData<Resource<RepaymentFeeEligibilityByDate>> getRepaymentFeeEligibility(LoanInfo loanInfo, String loanId) {
        return loanService.getRepaymentFeeEligibility(loanInfo, loanId);
    }

    public LiveData<Resource<List<HomeEquityPolicy>>> getHomeEquityPolicies(String encryptedLoanIdentifierAsString, String loanId) {
        return loanService.getHomeEquityPolicies(encryptedLoanIdentifierAsString, loanId);
    }

    public LiveData<Resource<List<Policy>>> getLoanPolicies(final String loanId, final String sourceId) {
        return loanService.getPolicies(loanId, sourceId);
    }

    /**
     * accountId is a primitive int and cannot be null; the loan and property details pass through
     * as given.
     */
    public LiveData<Resource<AvmPropertyValue>> getAvmPropertyValue(Loan loan, PropertyDetails propertyDetails, final int accountId) {
        return loanService.getAvmPropertyValue(loan, propertyDetails, accountId);
    }

    public LiveData<Resource<Void>> cancelScheduledPayoff(Loan loan) {
        return loanService.sendLoanNotice(loan);
    }

    public LiveData<Resource<LoanContact>> getLoanContact(Loan loan) {
        return loanService.getLoanContact(loan);
    }

    public LiveData<Resource<Void>> fetchLoanStatus(Loan loan) {
        return loanService.removePmi(loan);
    }

    public LiveData<Resource<Void>> requestContactVerification(String userEmailAddress) {
        return registrationService.resendVerificationEmail(userEmailAddress);
    }

    public LiveData<Resource<Void>> fetchLoanTerms(Loan loan) {
        return loanService.reamortize(loan);
    }

    /**
     * Returns nothing and offers no LiveData, so a caller cannot tell when or whether the property
     * was stored.
     */
    public void saveProperty(Property property) {
        loanService.addProperty(property);
    }

    public LiveData<Resource<PayoffQuote>> getPayoffQuote(LoanInfo loanInfo) {
        return loanService.getPayoffQuote(loanInfo);
    }

    public LiveData<Resource<PaymentConfirmation>> updatePayment(Loan loan, PaymentUpdate paymentUpdate) {
        return loanService.updatePayment(loan, paymentUpdate);
    }

    public LiveData<Resource<PendingPaymentDetails>> getPendingPaymentDetails(Loan loan, String detailsUrl) {
        return loanService.getPendingPaymentDetails(loan, detailsUrl);
    }

    /**
     * The address and loan references are re-read before the session is cleared. configService,
     * registrationService and sessionService keep their instances, and clearSession runs on the
     * same session service that handled login.
     */
    public void logOut() {
        refreshAddressService();
        refreshLoanService();
        sessionService.clearSession();
    }

    /**
     * Latitude and longitude arrive as strings and are forwarded with the Context. The result is a
     * bare Address with no Resource status, so failures cannot be told apart from missing values
     * here.
     */
    public LiveData<Address> lookupAddress(Context context, String lastLatitude, String lastLongitude) {
        return addressService.geocodeAddress(context, lastLatitude, lastLongitude);
    }

    /**
     * The address and loan references are re-read before login is called, not after its result
     * arrives. Calls made once login succeeds therefore use the references read here, and
     * configService is not refreshed on this path.
     */
    public LiveData<Resource<Void>> logIn(UserLogin loginCredentials) {
        refreshAddressService();
        refreshLoanService();
        return sessionService.login(loginCredentials);
    }

    /**
     * Despite its name, the first argument is a plain String, forwarded in first position
     * alongside the email address.
     */
    public LiveData<Resource<ClientConfig>> getClientConfig(String loginCredentials, String userEmailAddress) {
        return loanService.getClientConfig(loginCredentials, userEmailAddress);
    }


    public LiveData<Resource<LossMitContact>> getLossMitContact(Loan loan) {
        return loanService.getLossMitContact(loan);
    }

    public LiveData<Resource<FlexPayOpportunity>> getFlexPayOpportunity(Loan loan) {
        return loanService.getFlexPayOpportunity(loan);
    }

    public LiveData<Resource<Void>> fetchLoanRecord(LoanInfo loanInfo, String newNickname) {
        return loanService.updateLoanAlias(loanInfo, newNickname);
    }

    /**
     * Uses whatever configService currently holds; refreshInstitutionConfig re-reads the reference
     * first.
     */
    public LiveData<Resource<InstitutionConfig>> getInstitutionConfig() {
        return configService.getInstitutionConfig();
    }

    public LiveData<Resource<Void>> disableLoanAlerts(Loan loan) {
        return loanService.disableLoanAlerts(loan);
    }

    public LiveData<Resource<Void>> requestPayoffQuote(LoanInfo loanInfo, RequestPayoffQuote requestPayoffQuote) {
        return loanService.requestPayoffQuote(loanInfo, requestPayoffQuote);
    }

    public LiveData<Resource<Void>> cancelLoanRequest(Loan loan) {
        return loanService.cancelPendingPayments(loan);
    }

    public LiveData<Resource<PropertyDetails>> getPropertyDetails(Loan loan, Property loanPropertyDetailsUrl) {
        return loanService.getPropertyDetails(loan, loanPropertyDetailsUrl);
    }

    public LiveData<Resource<ScheduledCallback>> getScheduledCallback(LoanInfo loanInfo, String detailsUrlString) {
        return loanService.getScheduledCallback(loanInfo, detailsUrlString);
    }

    public LiveData<Resource<Void>> updateScheduledCallback(LoanInfo loanInfo, String callbackId, UpdateScheduledCallback updateScheduledCallback) {
        return loanService.updateScheduledCallback(loanInfo, callbackId, updateScheduledCallback);
    }

    public LiveData<Resource<Void>> fetchLoanDetailsRecord(Loan loan) {
        return loanService.markLoanAsViewed(loan);
    }

    public LiveData<Resource<Void>> initiateLineOfCredit(Loan loan, InitiateLineOfCredit initiateLineOfCredit) {
        return loanService.initiateLineOfCredit(loan, initiateLineOfCredit);
    }

    public LiveData<Resource<CurrentCaseResponse>> getCurrentCase(String netLicensePlateNumber, String systemOfRecordUrl) {
        return loanService.getCurrentLossmitCase(netLicensePlateNumber, systemOfRecordUrl);
    }

    /**
     * Sends a single event. recordUserActivities hands a whole list to a separate loan-service
     * method.
     */
    public LiveData<Resource<Void>> recordUserActivity(UserActivityEvent userActivityEvent) {
        return loanService.addUserActivityEvent(userActivityEvent);
    }

    public LiveData<Resource<List<NotificationPreferenceResponseItem>>> getNotificationPreferences() {
        return loanService.getNotificationPreferences();
    }


    /**
     * The full request list goes through in one call; an empty list is forwarded as is.
     */
    public LiveData<Resource<Void>> updateNotificationPreferences(List<UpdateNotificationPreferenceRequest> updateNotificationPreferenceRequest) {
        return loanService.updateNotificationPreferences(updateNotificationPreferenceRequest);
    }

    /**
     * The only one-time-pin request that uses the registration service; getOneTimePin and
     * requestOneTimePinViaLoan both call the loan service.
     */
    public LiveData<Resource<OneTimePinResponse>> sendOneTimePin(OneTimePinRequest oneTimePinRequest) {
        return registrationService.getOneTimePin(oneTimePinRequest);
    }

    public LiveData<Resource<OneTimePinResponse>> requestOneTimePinViaLoan(OneTimePinRequest oneTimePinRequest) {
        return loanService.getOneTimePin(oneTimePinRequest);
    }

    /**
     * The encrypted loan identifier takes the place of the token that verifyOneTimePin passes to
     * the loan service.
     */
    public LiveData<Resource<Void>> verifyOneTimePinViaRegistration(String encryptedLoanIdentifier, OneTimePinVerifyRequest oneTimePinVerifyRequest) {
        return registrationService.verifyOneTimePin(encryptedLoanIdentifier, oneTimePinVerifyRequest);
    }

    /**
     * Same wrapping as changeUserPassword, but the source is the registration service's
     * token-based change, relayed by postRegistrationResult. It too re-reads configService on
     * success, and only while the returned LiveData is being observed.
     */
    public LiveData<Resource<Void>> changePasswordViaRegistration(String changePasswordCredentialsUrl, PasswordChange passwordChange) {
        MediatorLiveData results = new MediatorLiveData();
        results.addSource(
                registrationService.changePasswordWithToken(changePasswordCredentialsUrl, passwordChange),
                (Observer<Resource>) resource -> postRegistrationResult(results, resource));

        return results;
    }

    public LiveData<Resource<Void>> resetPassword(PasswordReset passwordReset) {
        return registrationService.resetPassword(passwordReset);
    }

    /**
     * Token, loan id and request are forwarded in order to the loan service's requestLossmitCase.
     */
    public LiveData<Resource<Void>> requestLossMitigationCase(String token, String loanId, OpenLossmitCaseRequest openLossmitCaseRequest) {
        return loanService.requestLossmitCase(token, loanId, openLossmitCaseRequest);
    }

    public LiveData<Resource<Void>> addManualFundingSource(FundingSourceManual fundingSourceManual) {
        return loanService.addFundingSource(fundingSourceManual);
    }

    /**
     * The nested list type is returned exactly as the loan service builds it from the given loans.
     */
    public LiveData<Resource<List<List<Document>>>> fetchLoanDocuments(List<Loan> myLoans) {
        return loanService.getDocuments(myLoans);
    }

    public LiveData<Resource<List<SecureMessageThread>>> getSecureMessageThreads() {
        return loanService.getSecureMessageThreads();
    }

    public LiveData<Resource<Void>> createSecureMessage(SecureMessageCreateRequest secureMessageCreateRequest) {
        return loanService.createSecureMessage(secureMessageCreateRequest);
    }

    public LiveData<Resource<Void>> deleteSecureMessage(SecureMessageDeleteRequest secureMessageDeleteRequest) {
        return loanService.deleteSecureMessage(secureMessageDeleteRequest);
    }

    public LiveData<Resource<SecureMessageResponse>> getSecureMessages(String detailsUrlString) {
        return loanService.getSecureMessagesForThread(detailsUrlString);
    }

    public LiveData<Resource<Void>> replyToSecureMessage(String sendReplyUri, SecureMessageReplyRequest secureMessageReplyRequest) {
        return loanService.replyToSecureMessage(sendReplyUri, secureMessageReplyRequest);
    }

    /**
     * Batch counterpart of recordUserActivity, sent through logUserActivityEvents in one call.
     */
    public LiveData<Resource<Void>> recordUserActivities(List<UserActivityEvent> lastAddedModel) {
        return loanService.logUserActivityEvents(lastAddedModel);
    }

    /**
     * The bounded wildcard lets callers pass a list of any ValidLoan subtype without copying it
     * into a List<ValidLoan>.
     */
    public LiveData<Resource<List<LoanDetails>>> getLoanDetailsList(List<? extends ValidLoan> validLoans) {
        return loanService.getLoanDetailsList(validLoans);
    }

    /**
     * The alerts come back as a map keyed by string, built by the loan service from the given
     * loans.
     */
    public LiveData<Resource<Map<String, PaymentChangeAlert>>> getPaymentChangeAlerts(List<Loan> loans) {
        return loanService.getPaymentChangeAlerts(loans);
    }

    /**
     * The Resource carries a raw OkHttp ResponseBody. OkHttp requires a body to be closed after it
     * is read, so that falls to whoever consumes it.
     */
    public LiveData<Resource<ResponseBody>> downloadFile(String notificationMessageStatement) {
        return loanService.downloadFileAsync(notificationMessageStatement);
    }

    /**
     * maxLtv is a primitive double, so it always has a value.
     */
    public LiveData<Resource<LoanOpportunities>> getLoanOpportunities(Loan loan, double maxLtv) {
        return loanService.getLoanOpportunities(loan, maxLtv);
    }

    /**
     * Both strings go to the registration service's getRegistrationToken in the same order, and a
     * String Resource comes back.
     */
    public LiveData<Resource<String>> lookupRegistrationValue(String expectedString, String input) {
        return registrationService.getRegistrationToken(expectedString, input);
    }

    /**
     * Re-reads configService from the component before asking it for the institution config. Later
     * calls to getInstitutionConfig and getInstitutionPolicy then use this new reference as well.
     */
    public LiveData<Resource<InstitutionConfig>> refreshInstitutionConfig() {
        refreshConfigService();
        return configService.getInstitutionConfig();
    }

    public LiveData<Resource<Void>> updateStatementDeliveryPreference(String loanId, String eStatementDeliveryId, StatementDeliveryPreference statementDeliveryPreference) {
        return loanService.updateStatementDeliveryPreference(loanId, eStatementDeliveryId, statementDeliveryPreference);
    }

    /**
     * A bare String stream with no Resource status, read from the loan service's
     * getLoanIdentifier.
     */
    public LiveData<String> getFocusedLoanId() {
        return loanService.getLoanIdentifier();
    }

    public LiveData<Resource<Void>> deleteScheduledCallbacks(LoanInfo loanInfo) {
        return loanService.submitLoanReview(loanInfo);
    }

    //endregion
}
