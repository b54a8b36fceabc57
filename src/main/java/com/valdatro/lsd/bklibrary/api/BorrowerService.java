/*
 * Declares the asynchronous calls for a user's profile, secure messages, notification preferences,
 * funding sources, payments and repayments, loans and their details, documents, properties,
 * scheduled callbacks, one-time pins and activity events. Callers get a LiveData back and observe
 * it, so results arrive later rather than as a return value. Several calls chain by type: the Loan
 * values from getLoans, getActiveLoans, getLoansForUser or getLoan can be passed to every call
 * that takes a Loan, and a FundingSource id can be passed to makePayment, updatePayment's
 * counterparts and the funding source calls.
 */
package com.valdatro.lsd.bklibrary.api;

import androidx.lifecycle.LiveData;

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
import com.valdatro.lsd.bklibrary.model.closed.registration.OneTimePinVerifyRequest;
import com.valdatro.lsd.bklibrary.model.closed.user.CreateScheduledCallback;
import com.valdatro.lsd.bklibrary.model.closed.user.EmailChange;
import com.valdatro.lsd.bklibrary.model.closed.user.PhoneChange;
import com.valdatro.lsd.bklibrary.model.closed.user.ProfileChangeResponse;
import com.valdatro.lsd.bklibrary.model.closed.user.ScheduledCallback;
import com.valdatro.lsd.bklibrary.model.closed.user.UpdateScheduledCallback;
import com.valdatro.lsd.bklibrary.model.closed.user.UserProfile;
import com.valdatro.lsd.bklibrary.model.open.config.ClientConfig;
import com.valdatro.lsd.bklibrary.model.open.loan.LoanInfo;
import com.valdatro.lsd.bklibrary.model.open.recover.PasswordChange;
import com.valdatro.lsd.bklibrary.repository.open.Resource;

import okhttp3.ResponseBody;

import java.util.List;
import java.util.Map;

/**
 * Every method except addProperty returns LiveData. All but getProperties and getLoanIdentifier
 * wrap the value in Resource, so those two expose no status alongside the value. Loans are
 * identified in several ways: a whole Loan, a LoanInfo, or a loanId and loanAlias pair. Pass the
 * form each signature asks for.
 */
public interface BorrowerService {

    /**
     * Needs no loan or user argument; the caller supplies the client type id and platform as plain
     * strings.
     */
    LiveData<Resource<ClientConfig>> getClientConfig(String clientTypeId, String platform);

    LiveData<Resource<UserProfile>> getUserProfile();

    /**
     * Takes several loans at once and returns a Map from String keys to PaymentChangeAlert rather
     * than a list, so callers look alerts up by key.
     */
    LiveData<Resource<Map<String, PaymentChangeAlert>>> getPaymentChangeAlerts(List<Loan> loans);

    /**
     * Void has no instances, so a Resource<Void> carries no usable value and callers read only its
     * status; this holds for every Resource<Void> call in this interface.
     */
    LiveData<Resource<Void>> changeUserPassword(PasswordChange passwordChange);

    /**
     * Email and phone changes both return a ProfileChangeResponse, unlike changeUserPassword,
     * which returns only status.
     */
    LiveData<Resource<ProfileChangeResponse>> changeUserEmail(EmailChange emailChange);

    LiveData<Resource<ProfileChangeResponse>> changeUserPhone(PhoneChange phoneChange);

    /**
     * Yields a single Property rather than a list despite the plural name; getProperty is the
     * variant that takes an msfId and wraps its result in Resource.
     */
    LiveData<Property> getProperties();

    /**
     * Returns one SecureMessageResponse for the given id; getSecureMessageThreads is the call that
     * lists the threads themselves.
     */
    LiveData<Resource<SecureMessageResponse>> getSecureMessagesForThread(String secureMessageId);

    LiveData<Resource<Void>> createSecureMessage(SecureMessageCreateRequest createRequest);

    /**
     * The message id goes in its own argument, separate from the reply body.
     */
    LiveData<Resource<Void>> replyToSecureMessage(String secureMessageId, SecureMessageReplyRequest replyRequest);

    /**
     * Deletion takes a request object instead of a message id, unlike reply and thread fetch.
     */
    LiveData<Resource<Void>> deleteSecureMessage(SecureMessageDeleteRequest deleteRequest);

    LiveData<Resource<List<SecureMessageThread>>> getSecureMessageThreads();

    LiveData<Resource<List<NotificationPreferenceResponseItem>>> getNotificationPreferences();

    /**
     * Sends the whole list of preference updates in one call.
     */
    LiveData<Resource<Void>> updateNotificationPreferences(final List<UpdateNotificationPreferenceRequest> updateNotificationPreferenceRequest);

    /**
     * Each element is a FundingSources value, distinct from the single FundingSource that
     * getFundingSource returns for one id.
     */
    LiveData<Resource<List<FundingSources>>> getFundingSources();

    LiveData<Resource<PaymentEligibility>> getPaymentEligibility(LoanInfo loanInfo);

    /**
     * The eligibility date is passed as a String rather than a date type, so the caller must
     * format it before the call.
     */
    LiveData<Resource<PaymentFeeEligibility>> getPaymentFeeEligibility(LoanInfo loanInfo, String eligibilityDate);

    /**
     * Identifies the loan by a bare loanId plus a fundingSourceId, not by LoanInfo as the
     * eligibility calls do.
     */
    LiveData<Resource<PaymentConfirmation>> makePayment(String loanId, String fundingSourceId, Payment paymentRequest);

    /**
     * Takes the whole Loan and no payment id; getPendingPaymentDetails is the call that addresses
     * one payment.
     */
    LiveData<Resource<Void>> cancelPendingPayments(Loan loan);

    LiveData<Resource<List<PendingPayment>>> getPendingPayments(Loan loan);

    LiveData<Resource<RepaymentEligibility>> getRepaymentEligibility(LoanInfo loanInfo);

    /**
     * Mirrors makePayment's argument order, loanId then fundingSourceId then body, with repayment
     * request and response types.
     */
    LiveData<Resource<RepaymentPaymentResponse>> makeRepaymentPayment(String loanId, String fundingSourceId, RepaymentPaymentRequest repaymentPaymentRequest);

    /**
     * loanId and loanAlias are passed as two separate strings, as in the other calls that take
     * that pair.
     */
    LiveData<Resource<EscrowSummaryResponse>> getEscrowSummary(String loanId, String loanAlias);

    LiveData<Resource<AutoDraft>> getAutoDraft(LoanInfo loanInfo);

    /**
     * Repayment counterpart of getPaymentFeeEligibility, also taking the date as a String.
     */
    LiveData<Resource<RepaymentFeeEligibilityByDate>> getRepaymentFeeEligibility(LoanInfo loanInfo, String eligibilityDate);

    /**
     * Takes a userId yet yields a single Loan; getLoansForUser takes the same argument and yields
     * a list.
     */
    LiveData<Resource<Loan>> getLoan(String userId);

    LiveData<Resource<List<Loan>>> getLoans();

    /**
     * The search term is a free String passed straight through as the only filter.
     */
    LiveData<Resource<List<Loan>>> getActiveLoans(final String searchTerm);

    LiveData<Resource<Void>> deleteLoan(final Loan loan);

    LiveData<Resource<Void>> disableLoanAlerts(final Loan loan);

    LiveData<Resource<Void>> removePmi(final Loan loan);

    LiveData<Resource<LoanDetails>> getLoanDetails(ValidLoan validLoan);

    /**
     * The wildcard lets callers pass a list of any ValidLoan subtype; the result is one list of
     * LoanDetails.
     */
    LiveData<Resource<List<LoanDetails>>> getLoanDetailsList(List<? extends ValidLoan> validLoanList);

    LiveData<String> getLoanIdentifier();

    /**
     * customPayment is a primitive double, so it can never be null; setAdditionalPayment takes a
     * boxed Double instead.
     */
    LiveData<Resource<LoanOpportunities>> getLoanOpportunities(Loan loan, double customPayment);

    LiveData<Resource<Void>> requestLineOfCreditIncrease(final Loan loan, LineOfCreditIncrease lineOfCreditIncrease);

    LiveData<Resource<Void>> initiateLineOfCredit(final Loan loan, InitiateLineOfCredit initiateLineOfCredit);

    LiveData<Resource<FlexPayOpportunity>> getFlexPayOpportunity(final Loan loan);

    /**
     * Takes LoanInfo and an accountAlias string, whereas setLoanNickname takes a whole Loan and a
     * nickname.
     */
    LiveData<Resource<Void>> updateLoanAlias(LoanInfo info, String accountAlias);

    LiveData<Resource<Void>> markLoanAsViewed(final Loan loan);

    LiveData<Resource<Void>> sendLoanNotice(final Loan loan);

    LiveData<Resource<Void>> reamortize(Loan loan);

    LiveData<Resource<Void>> setLoanNickname(Loan loan, String nickname);

    LiveData<Resource<Void>> submitLoanReview(LoanInfo info);

    /**
     * Same argument types as updateAutoDraftSettings, so the caller selects the operation by
     * method, not by argument.
     */
    LiveData<Resource<Void>> updateAutoDraft(LoanInfo info, AutoDraftUpdate autoDraftUpdate);

    LiveData<Resource<Void>> updateAutoDraftSettings(LoanInfo info, AutoDraftUpdate autoDraftUpdate);

    /**
     * The second id is named aliasId here but sits in the same place as loanAlias in the other
     * id-pair calls.
     */
    LiveData<Resource<HomeEquityLoan>> getHomeEquityLoan(String loanId, String aliasId);

    LiveData<Resource<List<Loan>>> getLoansForUser(String userId);

    /**
     * Update takes the funding source id plus a body; addFundingSource takes only the body.
     */
    LiveData<Resource<Void>> updateFundingSource(String fundingSourceId, FundingSourceManual fundingSource);

    LiveData<Resource<Void>> addFundingSource(FundingSourceManual fundingSource);

    LiveData<Resource<Void>> updateStatementDeliveryPreference(String loanId, String aliasId, StatementDeliveryPreference statementPref);

    /**
     * Takes no arguments at all, so whatever it searches is decided inside the implementation.
     */
    LiveData<Resource<Void>> searchAndAddLoans();

    /**
     * Takes an EncryptedLoanIdentifier instead of a Loan, LoanInfo or plain id pair.
     */
    LiveData<Resource<Void>> searchAndAddPurgeLoans(EncryptedLoanIdentifier identifier);

    LiveData<Resource<Void>> requestPayoffQuote(LoanInfo loanInfo, RequestPayoffQuote quote);

    /**
     * Takes many loans and returns a list of lists of Document, one level of nesting more than a
     * flat document list.
     */
    LiveData<Resource<List<List<Document>>>> getDocuments(List<Loan> loans);

    /**
     * Identifies content by file id and loan id strings plus a primitive int version, which cannot
     * be null.
     */
    LiveData<Resource<DocumentContent>> getDocumentContent(String fileId, String loanId, int version);

    LiveData<Resource<EStatementCode>> getEStatementCode(LoanInfo loan);

    /**
     * Needs both the Loan and the id of one payment.
     */
    LiveData<Resource<PendingPaymentDetails>> getPendingPaymentDetails(
            final Loan loan,
            final String paymentId);

    LiveData<Resource<FundingSource>> getFundingSource(String fundingSourceId);

    LiveData<Resource<List<Policy>>> getPolicies(String loanId, String loanAlias);

    LiveData<Resource<List<HomeEquityPolicy>>> getHomeEquityPolicies(String loanId, String loanAlias);

    /**
     * Looks a property up by an msfId string.
     */
    LiveData<Resource<Property>> getProperty(String msfId);

    LiveData<Resource<Void>> requestLossmitCase(String loanId, String loanAlias, OpenLossmitCaseRequest openLossmitCaseRequest);

    LiveData<Resource<CurrentCaseResponse>> getCurrentLossmitCase(String loanId, String loanAlias);

    /**
     * Returns a PaymentConfirmation like makePayment, but identifies the loan by a Loan object and
     * takes no funding source id.
     */
    LiveData<Resource<PaymentConfirmation>> updatePayment(Loan loan, PaymentUpdate paymentUpdate);

    /**
     * Get and update both need the scheduled callback id; createScheduledCallback takes none, only
     * the create body.
     */
    LiveData<Resource<ScheduledCallback>> getScheduledCallback(LoanInfo loan, String scheduledCallBackId);

    LiveData<Resource<Void>> updateScheduledCallback(LoanInfo loan, String scheduledCallBackId, UpdateScheduledCallback updateScheduledCallback);

    LiveData<Resource<Void>> createScheduledCallback(LoanInfo loan, CreateScheduledCallback createScheduledCallback);

    LiveData<Resource<Void>> deleteFundingSource(String fundingSourceId);

    LiveData<Resource<Void>> enrollInAutoPay(Loan loan);

    LiveData<Resource<Void>> removeLoan(Loan loan);

    LiveData<Resource<LossMitContact>> getLossMitContact(Loan loan);

    LiveData<Resource<Void>> makePromisePayment(LoanInfo loan, PromisePayment promisePayment);

    /**
     * Generating a quote takes a request body and returns a PayoffQuote; getPayoffQuote takes only
     * the loan, and requestPayoffQuote returns only status.
     */
    LiveData<Resource<PayoffQuote>> generatePayoffQuote(LoanInfo loan, GeneratePayoffQuote request);

    LiveData<Resource<PayoffQuote>> getPayoffQuote(LoanInfo loan);

    LiveData<Resource<LoanContact>> getLoanContact(Loan loan);

    LiveData<Resource<PromiseToPay>> getPromiseToPay(LoanInfo loan);

    /**
     * additionalPayment is a boxed Double, so null can be passed, unlike the primitive in
     * getLoanOpportunities.
     */
    LiveData<Resource<Void>> setAdditionalPayment(Loan loan, Double additionalPayment);

    LiveData<Resource<Void>> requestEStatementChange(String loanId, String loanAlias);

    LiveData<Resource<PropertyDetails>> getPropertyDetails(Loan loan, Property property);

    LiveData<Resource<List<SalesHistory>>> getSalesHistory(Loan loan, Property property);

    /**
     * borrowerId is an int while the other ids here are Strings; the property argument is a
     * PropertyDetails, the type getPropertyDetails returns.
     */
    LiveData<Resource<AvmPropertyValue>> getAvmPropertyValue(Loan loan, PropertyDetails property, int borrowerId);

    /**
     * Returns void instead of LiveData, so the caller gets neither a result nor a status back.
     */
    void addProperty(Property property);

    /**
     * Takes a url string rather than loan or file ids, and the result payload is an okhttp3 ResponseBody.
     */
    LiveData<Resource<ResponseBody>> downloadFileAsync(String url);

    /**
     * Sends a list of events in one call; addUserActivityEvent sends a single one.
     */
    LiveData<Resource<Void>> logUserActivityEvents(List<UserActivityEvent> userActivityEvents);

    LiveData<Resource<Void>> addUserActivityEvent(UserActivityEvent userActivityEvent);

    /**
     * Same signature as RegistrationService.getOneTimePin, and verifyOneTimePin below matches
     * RegistrationService.verifyOneTimePin.
     */
    LiveData<Resource<OneTimePinResponse>> getOneTimePin(OneTimePinRequest oneTimePinRequest);

    LiveData<Resource<Void>> verifyOneTimePin(String pkPinId, OneTimePinVerifyRequest verifyRequest);

}
