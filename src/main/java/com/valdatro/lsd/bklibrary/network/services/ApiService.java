package com.valdatro.lsd.bklibrary.network.services;

import com.valdatro.lsd.bklibrary.model.closed.autodraft.AutoDraft;
import com.valdatro.lsd.bklibrary.model.closed.autodraft.AutoDraftUpdate;
import com.valdatro.lsd.bklibrary.model.closed.disaster.CurrentCaseResponse;
import com.valdatro.lsd.bklibrary.model.closed.disaster.OpenLossmitCaseRequest;
import com.valdatro.lsd.bklibrary.model.closed.documentcenter.DocumentContent;
import com.valdatro.lsd.bklibrary.model.closed.documentcenter.EStatementCode;
import com.valdatro.lsd.bklibrary.model.closed.documentcenter.MainDocCenter;
import com.valdatro.lsd.bklibrary.model.closed.event.UserActivityEvent;
import com.valdatro.lsd.bklibrary.model.closed.loan.AliasAccountIdentifier;
import com.valdatro.lsd.bklibrary.model.closed.loan.BorrowerDefaultLoanIndicator;
import com.valdatro.lsd.bklibrary.model.closed.loan.EncryptedLoanIdentifier;
import com.valdatro.lsd.bklibrary.model.closed.loan.EscrowSummaryResponse;
import com.valdatro.lsd.bklibrary.model.closed.loan.FlexPayOpportunity;
import com.valdatro.lsd.bklibrary.model.closed.loan.GeneratePayoffQuote;
import com.valdatro.lsd.bklibrary.model.closed.loan.HomeEquityLoan;
import com.valdatro.lsd.bklibrary.model.closed.loan.HomeEquityPolicy;
import com.valdatro.lsd.bklibrary.model.closed.loan.InitiateLineOfCredit;
import com.valdatro.lsd.bklibrary.model.closed.loan.LineOfCreditIncrease;
import com.valdatro.lsd.bklibrary.model.closed.loan.LoanContact;
import com.valdatro.lsd.bklibrary.model.closed.loan.LoanContactInfoChange;
import com.valdatro.lsd.bklibrary.model.closed.loan.LoanDetails;
import com.valdatro.lsd.bklibrary.model.closed.loan.LoanOpportunities;
import com.valdatro.lsd.bklibrary.model.closed.loan.LoansResponse;
import com.valdatro.lsd.bklibrary.model.closed.loan.LossMitContact;
import com.valdatro.lsd.bklibrary.model.closed.loan.MonetaryEventType;
import com.valdatro.lsd.bklibrary.model.closed.loan.PayoffQuote;
import com.valdatro.lsd.bklibrary.model.closed.loan.Policy;
import com.valdatro.lsd.bklibrary.model.closed.loan.PromisePayment;
import com.valdatro.lsd.bklibrary.model.closed.loan.PromiseToPay;
import com.valdatro.lsd.bklibrary.model.closed.loan.RequestLateFeeWaiver;
import com.valdatro.lsd.bklibrary.model.closed.loan.RequestPayoffQuote;
import com.valdatro.lsd.bklibrary.model.closed.loan.RequestReamortization;
import com.valdatro.lsd.bklibrary.model.closed.messagecenter.SecureMessageDeleteRequest;
import com.valdatro.lsd.bklibrary.model.closed.messagecenter.SecureMessageResponse;
import com.valdatro.lsd.bklibrary.model.closed.messagecenter.SecureMessageThread;
import com.valdatro.lsd.bklibrary.model.closed.notificationpreferences.NotificationPreferenceResponseItem;
import com.valdatro.lsd.bklibrary.model.closed.notificationpreferences.UpdateNotificationPreferenceRequest;
import com.valdatro.lsd.bklibrary.model.closed.payment.DefaultIndicator;
import com.valdatro.lsd.bklibrary.model.closed.payment.FundingSource;
import com.valdatro.lsd.bklibrary.model.closed.payment.FundingSourceManual;
import com.valdatro.lsd.bklibrary.model.closed.payment.FundingSources;
import com.valdatro.lsd.bklibrary.model.closed.payment.LoanPayments;
import com.valdatro.lsd.bklibrary.model.closed.payment.LumpSumPayment;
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
import com.valdatro.lsd.bklibrary.model.closed.user.UserLoanContactInfoResponse;
import com.valdatro.lsd.bklibrary.model.closed.user.UserLoanContactInfoUpdateRequest;
import com.valdatro.lsd.bklibrary.model.closed.user.UserProfile;
import com.valdatro.lsd.bklibrary.model.closed.user.UserProfileUpdate;
import com.valdatro.lsd.bklibrary.model.open.config.ClientConfig;
import com.valdatro.lsd.bklibrary.model.open.config.InstitutionConfig;
import com.valdatro.lsd.bklibrary.model.open.recover.PasswordChange;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;
import retrofit2.http.DELETE;

/**
 * Retrofit 2 base service interface for the LSD client to interact with the backend API
 */
public interface ApiService {

    /**
     * get the users profile details
     * @return Call<UserProfile>
     */
    @GET("api/v3/my/profile")
    Call<UserProfile> getUserProfile();

    /**
     * updates user profile
     * @param userProfile user profile update request
     * @return call void
     */
    @PUT("api/v1/my/profile")
    Call<Void> putUserProfile(@Body UserProfileUpdate userProfile);

    /**
     * gets a list of the logged in user's loans by identifiers
     * @return call loans response
     */
    @GET("api/v5/my/loans")
    Call<LoansResponse> getLoans();

    /**
     * get the loan details by loan identifiers
     * @param portfolioId loan portfolio identifier
     * @param loanId loan identifier
     * @return call loan details
     */
    @GET("api/v5/my/loans/{portfolioId}/{loanId}")
    Call<LoanDetails>getLoanDetails(@Path("portfolioId") String portfolioId, @Path("loanId") String loanId);

    /**
     * gets the loan document center by loan identifiers
     * @param portfolioId loan portfolio identifier
     * @param loanId loan identifier
     * @return call maindoccenter
     */
    @GET("api/v1/my/loans/{portfolioIdentifier}/{loanIdentifier}/docs")
    Call<MainDocCenter>getDocuments(@Path("portfolioIdentifier") String portfolioId,
                                    @Path("loanIdentifier") String loanId);

    /**
     * downloads file document and returns response body
     * @param downloadUrl full download url
     * @return call response body
     */
    @GET
    Call<ResponseBody> downloadFileAsync(@Url String downloadUrl);

    /**
     * gets full document details by loan and document identifiers
     * @param portfolioId loan portfolio identifier
     * @param loanId loan identifier
     * @param docIdentifier document identifier
     * @return call document content details
     */
    @GET("api/v1/my/loans/{portfolioIdentifier}/{loanIdentifier}/docs/{documentIdentifier}")
    Call<DocumentContent>getDocument(@Path("portfolioIdentifier") String portfolioId,
                                     @Path("loanIdentifier") String loanId,
                                     @Path("documentIdentifier") String docIdentifier);

    /**
     * gets loan payments given the loan identifiers and monetary event type
     * @param portfolioId loan portfolio identifier
     * @param loanId loan identifier
     * @param monetaryEventType MonetaryEventType Enum
     * @return call loan payments
     */
    @GET("api/v3/my/loans/{portfolioId}/{loanId}/payments")
    Call<LoanPayments>getAllLoanPayments(@Path("portfolioId") String portfolioId,
                                         @Path("loanId") String loanId,
                                         @Query("MonetaryEventType") MonetaryEventType
                                               monetaryEventType);

    /**
     * Adds user loan alias account identifier
     * @param portfolioId loan portfolio identifier
     * @param loanId loan identifier
     * @param aliasAccountIdentifier AliasAccountIdentifier
     * @return call void
     */
    @PUT("api/v1/my/loans/{portfolioId}/{loanId}/AliasAccountIdentifier")
    Call<Void>updateAliasAccountId(@Path("portfolioId") String portfolioId,
                                             @Path("loanId") String loanId,
                                             @Body AliasAccountIdentifier aliasAccountIdentifier);

    /**
     * Updates user loan BorrowerDefaultLoanIndicator
     * @param portfolioId loan portfolio identifier
     * @param loanId loan identifier
     * @param defaultLoanIndicator BorrowerDefaultLoanIndicator
     * @return call void
     */
    @PUT("api/v1/my/loans/{portfolioId}/{loanId}/BorrowerDefaultLoanIndicator")
    Call<Void>updateBorrowerDefaultLoanIndicator(@Path("portfolioId") String portfolioId,
                                                           @Path("loanId") String loanId,
                                                           @Body BorrowerDefaultLoanIndicator
                                                                 defaultLoanIndicator);

    /**
     * submits request to lsd server to add loan to the current user
     * @return Call Void
     */
    @POST("api/v2/my/loans/search-add")
    Call<Void>searchAndAddLoans();

    /**
     * submits request to lsd server to add loans for the given encrypted loan identifier
     * @param loanIdentifier loan identifiers
     * @return Call Void
     */
    @POST("api/v2/my/loans/search-add")
    Call<Void>searchAndAddPurgeLoans(@Body EncryptedLoanIdentifier loanIdentifier);

    /**
     * gets the contact and issuer details for the loan
     * @param portfolioId loan portfolio identifier
     * @param loanId loan identifier
     * @return call Contact Details
     */
    @GET("api/v3/my/loans/{portfolioIdentifier}/{loanIdentifier}/contact")
    Call<UserLoanContactInfoResponse>getUserLoanContactInfo(@Path("portfolioIdentifier") String
                                                                   portfolioId,
                                                            @Path("loanIdentifier") String loanId);

    /**
     * updates user loan contact information for the loan
     * @param portfolioId loan portfolio identifier
     * @param loanId loan identifier
     * @param userLoanContactInfoUpdateRequest updated contact information
     * @return call String
     */
    @PUT("api/v2/my/loans/{portfolioIdentifier}/{loanIdentifier}/contact")
    Call<String>putUserLoanContactInfo(@Path("portfolioIdentifier") String portfolioId,
                                       @Path("loanIdentifier") String loanId,
                                       @Body UserLoanContactInfoUpdateRequest
                                             userLoanContactInfoUpdateRequest);

    /**
     * Gets Payoff Quote
     * @param portfolioId loan portfolio identifier
     * @param loanId loan identifier
     * @param generatePayoffQuote Payoff Quote Request
     * @return call Payoff Quote
     */
    @POST("api/v1/my/loans/{portfolioIdentifier}/{loanIdentifier}/payoff/quote")
    Call<PayoffQuote>generatePayoffQuote(@Path("portfolioIdentifier") String portfolioId,
                                         @Path("loanIdentifier") String loanId,
                                         @Body GeneratePayoffQuote generatePayoffQuote);

    /**
     * gets the 1st payoff quote
     * @param portfolioId loan portfolio identifier
     * @param loanId loan identifier
     * @return call Payoff Quote
     */
    @GET("api/v1/my/loans/{portfolioIdentifier}/{loanIdentifier}/payoff/quote")
    Call<PayoffQuote>getPayOffQuote(@Path("portfolioIdentifier") String portfolioId,
                                    @Path("loanIdentifier") String loanId);

    /**
     * requests payoff quote
     * @param portfolioId loan portfolio identifier
     * @param loanId loan identifier
     * @param RequestPayoffQuote Payoff Quote Request
     * @return call void
     */
    @POST("api/v1/my/loans/{portfolioId}/{loanId}/actions/request-payoff-quote")
    Call<Void> getPayoffQuote(@Path("portfolioId")
                                        String portfolioId,
                                    @Path("loanId")
                                        String loanId,
                                    @Body RequestPayoffQuote RequestPayoffQuote);


    /**
     * gets Loan Contact
     * @param portfolioId loan portfolio identifier
     * @param loanId loan identifier
     * @return call Loan Contact
     */
    @GET("api/v2/my/loans/{portfolioId}/{loanId}/contact")
    Call<LoanContact>getLoanContact(@Path("portfolioId")
                                    String portfolioId,
                                    @Path("loanId")
                                    String loanId);

    /**
     * updates Loan Contact
     * @param portfolioId loan portfolio identifier
     * @param loanId loan identifier
     * @param LoanContactInfoChange Loan Contact Info Change
     * @return call void
     */
    @PUT("api/v3/my/loans/{portfolioId}/{loanId}/contact")
    Call<Void>putLoanContact(@Path("portfolioId")
                             String portfolioId,
                             @Path("loanId")
                             String loanId,
                             @Body LoanContactInfoChange LoanContactInfoChange);

    /**
     * gets loan payment eligibility
     * @param portfolioId loan portfolio identifier
     * @param loanId loan identifier
     * @return call Payment Eligibility
     */
    @GET("api/v7/my/loans/{portfolioId}/{loanId}/payments/eligibility")
    Call<PaymentEligibility>getPaymentEligibility(@Path("portfolioId")
                                                  String portfolioId,
                                                  @Path("loanId")
                                                  String loanId);


    /**
     * gets loan opportunities for the given avm value amount
     * @param portfolioId loan portfolio identifier
     * @param loanId loan identifier
     * @param avmvalue avm value amount
     * @return call Loan Opportunities
     */
    @GET("api/v5/my/loans/{portfolioId}/{loanId}/opportunities")
    Call<LoanOpportunities>getLoanOpportunities(@Path("portfolioId")
                                                                      String portfolioId,
                                                                      @Path("loanId")
                                                                      String loanId,
                                                      @Query("AVMValueAmount") double avmvalue);

    /**
     * gets payment change alert
     * @param portfolioId loan portfolio identifier
     * @param loanId loan identifier
     * @return call Payment Change Alert
     */
    @GET("api/v1/my/loans/{portfolioId}/{loanId}/alerts/payment-change")
    Call<PaymentChangeAlert>getPaymentChangeAlert(@Path("portfolioId")
                                                  String portfolioId,
                                                  @Path("loanId")
                                                  String loanId);

    /**
     * gets pending payment details for a date
     * @param portfolioId loan portfolio identifier
     * @param loanId loan identifier
     * @param date requested payment date
     * @return call Pending Payment Details
     */
    @GET("api/v3/my/loans/{portfolioId}/{loanId}/pending-payments/payment")
    Call<PendingPaymentDetails>getPendingPaymentDetails(@Path("portfolioId")
                                                            String portfolioId,
                                                        @Path("loanId")
                                                            String loanId,
                                                        @Query("EffectiveDate") String date);

    /**
     * gets secure thread identifiers
     * @return call list of Secure Message Thread
     */
    @GET("api/v1/my/secure-messages")
    Call<List<SecureMessageThread>>getSecureMessageThreads();

    /**
     * gets messages in a specific secure message thread
     * @param threadIdentifier message thread identifier
     * @return call secure msg response
     */
    @GET("api/v1/my/secure-messages/{threadIdentifier}")
    Call<SecureMessageResponse>getSecureMessagesForThread(@Path("threadIdentifier")
                                                              String threadIdentifier);

    /**
     * deletes the given secure message threads
     * @param request secure msg delete request
     * @return call void
     */
    @POST("api/v1/my/secure-messages/delete")
    Call<Void>deleteSecureMessageThread(@Body SecureMessageDeleteRequest request);

    /**
     * creates a new secure message thread
     * @param requestBody request create secure message thread
     * @return call void
     */
    @POST("api/v1/my/secure-messages")
    Call<Void>createSecureMessageThread(@Body RequestBody requestBody);

    /**
     * replys to the given secure message thread
     * @param threadIdentifier message thread identifier
     * @param requestBody request reply secure message thread
     * @return call void
     */
    @POST("api/v1/my/secure-messages/{threadIdentifier}")
    Call<Void>replyToSecureMessageThread(@Path("threadIdentifier") String threadIdentifier,
                                         @Body RequestBody requestBody);

    /**
     * make a payment
     * @param portfolioIdentifier loan portfolio identifier
     * @param loanIdentifier loan identifier
     * @param payment payment request
     * @return call payment confirmation
     */
    @POST("api/v6/my/loans/{portfolioId}/{loanId}/payments")
    Call<PaymentConfirmation>makePayment(@Path("portfolioId") String portfolioIdentifier,
                                    @Path("loanId") String loanIdentifier,
                                    @Body Payment payment);

    /**
     * Updates payment
     * @param portfolioIdentifier loan portfolio identifier
     * @param loanIdentifier loan identifier
     * @param payment payment update request
     * @return call payment confirmation
     */
    @PUT("api/v3/my/loans/{portfolioId}/{loanId}/payments")
    Call<PaymentConfirmation>updatePendingPayment(@Path("portfolioId") String portfolioIdentifier,
                                                @Path("loanId") String loanIdentifier,
                                                @Body PaymentUpdate payment);

    /**
     * Creates flex pay task request
     * @param portfolioIdentifier loan portfolio identifier
     * @param loanIdentifier loan identifier
     * @return call void
     */
    @POST("api/v1/my/loans/{portfolioId}/{loanId}/actions/initiate-flexpay")
    Call<Void> initiateFlexPay(@Path("portfolioId") String portfolioIdentifier,
                               @Path("loanId") String loanIdentifier);

    /**
     * Creates refinance task request
     * @param portfolioIdentifier loan portfolio identifier
     * @param loanIdentifier loan identifier
     * @return call void
     */
    @POST("api/v1/my/loans/{portfolioId}/{loanId}/actions/initiate-refinance")
    Call<Void> initiateRefinance(@Path("portfolioId") String portfolioIdentifier,
                               @Path("loanId") String loanIdentifier);

    /**
     * Creates investment property task request
     * @param portfolioIdentifier loan portfolio identifier
     * @param loanIdentifier loan identifier
     * @return call void
     */
    @POST("api/v1/my/loans/{portfolioId}/{loanId}/actions/initiate-investment-property")
    Call<Void> initiateInvestmentProperty(@Path("portfolioId") String portfolioIdentifier,
                                          @Path("loanId") String loanIdentifier);

    /**
     * Creates re-amortize task request
     * @param portfolioIdentifier loan portfolio identifier
     * @param loanIdentifier loan identifier
     * @param requestReamortization RequestReamortization
     * @return call void
     */
    @POST("api/v1/my/loans/{portfolioId}/{loanId}/actions/request-reamortization")
    Call<Void> requestReamortizationTask(@Path("portfolioId")
                                         String portfolioIdentifier,
                                         @Path("loanId")
                                         String loanIdentifier,
                                         @Body
                                         RequestReamortization requestReamortization);

    /**
     * Creates skip payment task request
     * @param portfolioIdentifier loan portfolio identifier
     * @param loanIdentifier loan identifier
     * @return call void
     */
    @POST("api/v1/my/loans/{portfolioId}/{loanId}/actions/request-skip-payment")
    Call<Void> requestSkipPayment(@Path("portfolioId")
                                            String portfolioIdentifier,
                                            @Path("loanId")
                                            String loanIdentifier);

    /**
     * Creates late fee waiver task request
     * @param portfolioIdentifier loan portfolio identifier
     * @param loanIdentifier loan identifier
     * @param lateFeeWaiver RequestLateFeeWaiver
     * @return call void
     */
    @POST("api/v1/my/loans/{portfolioId}/{loanId}/actions/request-latefee-waiver")
    Call<Void> requestLateFeeWaiverTask(@Path("portfolioId")
                                                  String portfolioIdentifier,
                                                  @Path("loanId")
                                                  String loanIdentifier,
                                                  @Body
                                                  RequestLateFeeWaiver lateFeeWaiver);

    /**
     * Creates trade up task request
     * @param portfolioIdentifier loan portfolio identifier
     * @param loanIdentifier loan identifier
     * @return call void
     */
    @POST("api/v1/my/loans/{portfolioId}/{loanId}/actions/initiate-trade-up")
    Call<Void> initiateTradeUp(@Path("portfolioId")
                                         String portfolioIdentifier,
                                         @Path("loanId")
                                         String loanIdentifier);

    /**
     * Removes pmi request
     * @param portfolioIdentifier loan portfolio identifier
     * @param loanIdentifier loan identifier
     * @return call void
     */
    @POST("api/v1/my/loans/{portfolioId}/{loanId}/actions/remove-pmi")
    Call<Void> requestRemovePmi(@Path("portfolioId")
                                         String portfolioIdentifier,
                                         @Path("loanId")
                                         String loanIdentifier);

    /**
     * gets all funding sources
     * @return Call FundingSources
     */
    @GET("api/v2/my/funding-sources")
    Call<List<FundingSources>>getFundingSources();

    /**
     * deletes the funding source by id
     * @param accountIdentifier account identifier
     * @return call void
     */
    @DELETE("api/v2/my/funding-sources/{accountId}")
    Call<Void>deleteFundingSource(@Path("accountId") String accountIdentifier);

    /**
     * gets the funding source by id
     * @param accountIdentifier account identifier
     * @return call FundingSource
     */
    @GET("api/v2/my/funding-sources/{accountId}")
    Call<FundingSource>getFundingSource(@Path("accountId") String accountIdentifier);

    /**
     * sets the users default funding source by account identifier
     * @param accountIdentifier account identifier
     * @param defaultIndicator DefaultIndicator
     * @return call void
     */
    @PUT("api/v1/my/funding-sources/{accountIdentifier}/DefaultIndicator")
    Call<Void>setDefaultFundingSource(@Path("accountIdentifier") String accountIdentifier,
                                      @Body DefaultIndicator defaultIndicator);

    /**
     * Adds a manual funding source
     * @param manualFundingSource FundingSourceManual
     * @return call void
     */
    @POST("api/v3/my/funding-sources")
    Call<Void> addManualFundingSource(@Body FundingSourceManual manualFundingSource);

    /**
     * updates a manual funding source
     * @param accountIdentifier account identifier
     * @param manualFundingSource FundingSourceManual
     * @return call void
     */
    @PUT("api/v3/my/funding-sources/{accountIdentifier}")
    Call<Void> updateManualFundingSource(@Path("accountIdentifier") String accountIdentifier,
                                         @Body FundingSourceManual manualFundingSource);

    /**
     * Adds an auto draft payment request
     * @param portfolioIdentifier loan portfolio identifier
     * @param loanIdentifier loan identifier
     * @param autoDraftUpdate AutoDraftUpdate
     * @return call void
     */
    @POST("api/v3/my/loans/{portfolioId}/{loanId}/payments/autodraft")
    Call<Void> addAutoDraft(@Path("portfolioId") String portfolioIdentifier,
                            @Path("loanId") String loanIdentifier,
                            @Body AutoDraftUpdate autoDraftUpdate);

    /**
     * Gets the auto draft payment instructions
     * @param portfolioIdentifier loan portfolio identifier
     * @param loanIdentifier loan identifier
     * @return call AutoDraft
     */
    @GET("api/v5/my/loans/{portfolioId}/{loanId}/payments/autodraft")
    Call<AutoDraft> getAutoDraft(@Path("portfolioId") String portfolioIdentifier,
                                       @Path("loanId") String loanIdentifier);

    /**
     * deletes the auto draft for the loan
     * @param portfolioIdentifier loan portfolio identifier
     * @param loanIdentifier loan identifier
     * @return call void
     */
    @DELETE("api/v2/my/loans/{portfolioId}/{loanId}/payments/autodraft")
    Call<Void>deleteAutoDraft(@Path("portfolioId") String portfolioIdentifier,
                              @Path("loanId") String loanIdentifier);

    /**
     * updates the auto draft payment instructions
     * @param portfolioIdentifier loan portfolio identifier
     * @param loanIdentifier loan identifier
     * @param autoDraft AutoDraftUpdate
     * @return call void
     */
    @PUT("api/v4/my/loans/{portfolioId}/{loanId}/payments/autodraft")
    Call<Void>updateAutoDraft(@Path("portfolioId") String portfolioIdentifier,
                              @Path("loanId") String loanIdentifier,
                              @Body AutoDraftUpdate autoDraft);

    /**
     * Changes the user password
     * @param passwordChange PasswordChange
     * @return call void
     */
    @PUT("api/v2/my/profile/password")
    Call<Void>changeUserPassword(@Body PasswordChange passwordChange);

    /**
     * gets a one time pin used for Mobile Profile phone email changes, registration
     * @param oneTimePinRequest OneTimePinRequest
     * @return call OneTimePinResponse
     */
    @POST("api/v1/my/profile/otps")
    Call<OneTimePinResponse> getOneTimePin(@Body OneTimePinRequest oneTimePinRequest);

    /**
     * verifies the used one time pin against the pin stored on server
     * @param requestGuid request guid
     * @param oneTimePinVerify OneTimePinVerifyRequest
     * @return call void
     */
    @POST("api/v1/my/profile/otps/{requestUUID}/verify")
    Call<Void>verifyOneTimePin(@Path("requestUUID") String requestGuid,
                               @Body OneTimePinVerifyRequest oneTimePinVerify);

    /**
     * tracks user actions in lsd server
     * @param userActivityEvent user activity event
     * @return call void
     */
    @POST("api/v2/my/user-activity-events")
    Call<Void>addUserActivityEvent(@Body UserActivityEvent userActivityEvent);

    /**
     * Updates the user's phone number
     * @param phoneChange phone change request
     * @return call ProfileChangeResponse
     */
    @PUT("api/v3/my/profile/actions/update-phone")
    Call<ProfileChangeResponse>changeUserPhone(@Body PhoneChange phoneChange);

    /***
     * Updates the user's email address
     * @param emailChange email change request
     * @return call ProfileChangeResponse
     */
    @PUT("api/v3/my/profile/actions/update-email")
    Call<ProfileChangeResponse>changeUserEmail(@Body EmailChange emailChange);

    /**
     * gets account notification preferences for the current user
     * @return call list of notification preference responses
     */
    @GET("/sd/ssp/v1/my/notification-preferences")
    Call<List<NotificationPreferenceResponseItem>>getNotificationPreferences();

    /**
     * Updates an account notification preference by type
     * @param notificationPreferences list of updated preference requests
     * @return call void
     */
    @POST("/sd/ssp/v1/my/notification-preferences")
    Call<Void>updateNotificationPreferences(@Body
                                       List<UpdateNotificationPreferenceRequest> notificationPreferences);

    /**
     * gets the loss mit point of contact for a loan
     * @param portfolioId loan portfolio identifier
     * @param loanId loan identifier
     * @return call loss mit contact
     */
    @GET("api/v1/my/loans/{portfolioId}/{loanId}/lossmit/poc")
    Call<LossMitContact>getLossMitContact(@Path("portfolioId") String portfolioId,
                                                @Path("loanId") String loanId);

    /**
     * gets payment eligibility by date
     * @param portfolioId loan portfolio identifier
     * @param loanId loan identifier
     * @param date requesting date
     * @return call payment fee eligibility
     */
    @GET("api/v4/my/loans/{portfolioId}/{loanId}/payments/eligibilitybydate")
    Call<PaymentFeeEligibility>getPaymentEligibilityByDate(@Path("portfolioId")
                                                                  String portfolioId,
                                                           @Path("loanId")
                                                                  String loanId,
                                                           @Query("EffectiveDate") String date);

    /**
     * gets the client config for a loan
     * @param portfolioIdentifier loan portfolio identifier
     * @param loanIdentifier loan identifier
     * @return call ClientConfig
     */
    @GET("api/v1/my/loans/{portfolioId}/{loanId}/client-config")
    Call<ClientConfig> getClientConfig(@Path("portfolioId")
                                            String portfolioIdentifier,
                                            @Path("loanId")
                                            String loanIdentifier);

    /**
     * updates eStatements for a given loan
     * @param portfolioIdentifier portfolio identifier
     * @param loanIdentifier loan identifier
     * @param eStatementCode eStatements request
     * @return call Void
     */
    @PUT("api/v1/my/loans/{portfolioIdentifier}/{loanIdentifier}/eStatements")
    Call<Void> updateEStatement(@Path("portfolioIdentifier")
                                       String portfolioIdentifier,
                                       @Path("loanIdentifier")
                                       String loanIdentifier,
                                       @Body
                                       EStatementCode eStatementCode);

    /**
     * get the user's eStatement setting
     * @param portfolioIdentifier portfolio identifier
     * @param loanIdentifier loan identifier
     * @return Call eStatements
     */
    @GET("api/v1/my/loans/{portfolioIdentifier}/{loanIdentifier}/eStatement")
    Call<EStatementCode> getEStatement(@Path("portfolioIdentifier")
                                         String portfolioIdentifier,
                                       @Path("loanIdentifier")
                                         String loanIdentifier);

    /**
     * requests paperless statements
     * @param portfolioIdentifier portfolio identifier
     * @param loanIdentifier loan identifier
     * @return call Void
     */
    @POST("api/v1/my/loans/{portfolioIdentifier}/{loanIdentifier}/actions/paperless-statement")
    Call<Void> requestEStatementChange(@Path("portfolioIdentifier")
                                  String portfolioIdentifier,
                              @Path("loanIdentifier")
                                  String loanIdentifier);

    /**
     * initiates a lump sum payment task request
     * @param portfolioIdentifier portfolio identifier
     * @param loanIdentifier loan identifier
     * @param payment LumpSumPayment
     * @return call Void
     */
    @POST("api/v1/my/loans/{portfolioId}/{loanId}/actions/initiate-lumpsum-payment")
    Call<Void> intitiateLumpSumPayment(@Path("portfolioId")
                                                 String portfolioIdentifier,
                                                 @Path("loanId")
                                                 String loanIdentifier,
                                                 @Body
                                                 LumpSumPayment payment);

    /**
     * initiates a line of credit task request
     * @param portfolioIdentifier portfolio identifier
     * @param loanIdentifier loan identifier
     * @param lineOfCredit InitiateLineOfCredit
     * @return call Void
     */
    @POST("api/v1/my/loans/{portfolioId}/{loanId}/actions/initiate-lineofcredit")
    Call<Void> initiateLineOfCredit(@Path("portfolioId")
                                              String portfolioIdentifier,
                                              @Path("loanId")
                                              String loanIdentifier,
                                              @Body
                                              InitiateLineOfCredit lineOfCredit);

    /**
     * gets a loans line of credit details
     * @param portfolioIdentifier portfolio identifier
     * @param loanIdentifier loan identifier
     * @return call HomeEquityLoan
     */
    @GET("api/v3/my/loans/{portfolioId}/{loanId}/heloc/overview")
    Call<HomeEquityLoan> getHomeEquityLoan(@Path("portfolioId")
                                                               String portfolioIdentifier,
                                                               @Path("loanId")
                                                               String loanIdentifier);

    /**
     * gets a loans line of credit policy details (optional insurance)
     * @param portfolioIdentifier portfolio identifier
     * @param loanIdentifier loan identifier
     * @return call HomeEquityPolicy List
     */
    @GET("api/v1/my/loans/{portfolioId}/{loanId}/coverages/optional/home-equity")
    Call<List<HomeEquityPolicy>> getOptionalInsurancePoliciesHomeEquity(@Path("portfolioId")
                                                          String portfolioIdentifier,
                                                          @Path("loanId")
                                                          String loanIdentifier);

    /**
     * gets a loans optional insurance policy details
     * @param portfolioIdentifier portfolio identifier
     * @param loanIdentifier loan identifier
     * @return call Policy List
     */
    @GET("api/v1/my/loans/{portfolioId}/{loanId}/coverages/optional")
    Call<List<Policy>> getOptionalInsurancePolicies(@Path("portfolioId")
                                                               String portfolioIdentifier,
                                                               @Path("loanId")
                                                               String loanIdentifier);

    /**
     * gets the escrow summary for a loan
     * @param portfolioIdentifier portfolio identifier
     * @param loanIdentifier loan identifier
     * @return call EscrowSummaryResponse
     */
    @GET("api/v1/my/loans/{portfolioIdentifier}/{loanIdentifier}/escrow/summary")
    Call<EscrowSummaryResponse>getEscrowSummary(@Path("portfolioIdentifier")
                                        String portfolioIdentifier,
                                        @Path("loanIdentifier")
                                        String loanIdentifier);

    /**
     * gets the current disaster case for a loan
     * @param portfolioIdentifier portfolio identifier
     * @param loanIdentifier loan identifier
     * @param requestType request type
     * @return call CurrentCaseResponse
     */
    @GET("/sd/loss-mit/v3/my/loans/{portfolioIdentifier}/{loanIdentifier}/cases/current")
    Call<CurrentCaseResponse> getLossmitCase(@Path("portfolioIdentifier")
                                       String portfolioIdentifier,
                                       @Path("loanIdentifier")
                                       String loanIdentifier,
                                       @Query("RequestType") String requestType);

    /**
     * requests lossmit disaster case recommendations
     * @param portfolioIdentifier portfolio identifier
     * @param loanIdentifier loan identifier
     * @param request OpenLossmitCaseRequest
     * @return call void
     */
    @POST("/sd/loss-mit/v3/my/loans/{portfolioIdentifier}/{loanIdentifier}/actions/open-lossmit-case")
    Call<Void> requestLossmitCase(@Path("portfolioIdentifier")
                                     String portfolioIdentifier,
                                     @Path("loanIdentifier")
                                     String loanIdentifier,
                                     @Body
                                     OpenLossmitCaseRequest request);

    /**
     * requests a line of credit increase or decrease
     * @param portfolioId portfolio identifier
     * @param loanId loan identifier
     * @param request LineOfCreditIncrease
     * @return call void
     */
    @POST("api/v1/my/loans/{portfolioId}/{loanId}/actions/request-increase-lineofcredit")
    Call<Void> requestLineOfCreditIncrease(@Path("portfolioId") String portfolioId,
                                           @Path("loanId") String loanId,
                                        @Body LineOfCreditIncrease request);

    /**
     * deletes a pending payment for a date
     * @param portfolioId portfolio identifier
     * @param loanId loan identifier
     * @param date pending payment date
     * @return call void
     */
    @DELETE("api/v1/my/loans/{portfolioId}/{loanId}/payments")
    Call<Void> deletePendingPayment(@Path("portfolioId") String portfolioId,
                                    @Path("loanId") String loanId,
                                    @Query("ScheduledDate") String date);

    /**
     * gets a list of pending payments
     * @param portfolioId portfolio identifier
     * @param loanId loan identifier
     * @return call PendingPayment list
     */
    @GET("api/v3/my/loans/{portfolioId}/{loanId}/pending-payments")
    Call<List<PendingPayment>> getPendingPayments(@Path("portfolioId") String portfolioId,
                                    @Path("loanId") String loanId);

    /**
     * gets the loss mit promise to pay agreements for a loan
     * @param portfolioId portfolio identifier
     * @param loanId loan identifier
     * @return call PromiseToPay
     */
    @GET("api/v1/my/loans/{portfolioId}/{loanId}/lossmit/promise-to-pay")
    Call<PromiseToPay> getPromiseToPay(@Path("portfolioId") String portfolioId,
                                                        @Path("loanId") String loanId);

    /**
     * creates a promise to pay application request for a loan
     * @param portfolioId portfolio identifier
     * @param loanId loan identifier
     * @param request PromisePayment
     * @return call void
     */
    @POST("api/v1/my/loans/{portfolioId}/{loanId}/lossmit/promise-to-pay")
    Call<Void> addPromisePayment(@Path("portfolioId") String portfolioId,
                                                    @Path("loanId") String loanId,
                                                    @Body PromisePayment request);

    /**
     * gets the avm property value data for a loan
     * @param portfolioId portfolio identifier
     * @param loanId loan identifier
     * @param amount the pending amount for avm lookup
     * @param date the price effective date value
     * @param categoryValue The avm category that the loans estimated value falls into
     * @param structureBuiltYear the year the home was built
     * @return call AvmPropertyValue
     */
    @GET("api/v3/my/loans/{portfolioId}/{loanId}/property/avms")
    Call<AvmPropertyValue> getPropertyValueData(@Path("portfolioId") String portfolioId,
                                                @Path("loanId") String loanId,
                                                @Query("AVMValueAmount") double amount,
                                                @Query("AVMDate") String date,
                                                @Query("AVMRangeValue") int categoryValue,
                                                @Query("PropertyStructureBuiltYear") String structureBuiltYear);

    /**
     * gets the property details for a loan
     * @param portfolioId portfolio identifier
     * @param loanId loan identifier
     * @param parcelIdentifier property parcel identifier
     * @param fips The FIPS Identifier for the property
     * @return call PropertyDetails
     */
    @GET("api/v4/my/loans/{portfolioId}/{loanId}/property")
    Call<PropertyDetails> getPropertyDetails(@Path("portfolioId") String portfolioId,
                                              @Path("loanId") String loanId,
                                              @Query("ParcelIdentifier") String parcelIdentifier,
                                              @Query("FIPS") String fips);

    /**
     * gets a loans active flex pay eligibility
     * @param portfolioId portfolio identifier
     * @param loanId loan identifier
     * @return call FlexPayOpportunity
     */
    @GET("api/v1/my/loans/{portfolioId}/{loanId}/opportunities/flexpay")
    Call<FlexPayOpportunity> getFlexPayOpportunity(@Path("portfolioId") String portfolioId,
                                                   @Path("loanId") String loanId);

    /**
     * gets the property transaction histories for a loan
     * @param portfolioId portfolio identifier
     * @param loanId loan identifier
     * @param parcelIdentifier property parcel identifier
     * @param fips The FIPS Identifier for the property
     * @return call SalesHistory
     */
    @GET("api/v3/my/loans/{portfolioId}/{loanId}/property/transaction-histories")
    Call<List<SalesHistory>> getSalesHistory(@Path("portfolioId") String portfolioId,
                                             @Path("loanId") String loanId,
                                             @Query("ParcelIdentifier") String parcelIdentifier,
                                             @Query("FIPS") String fips);

    /**
     * gets a scheduled call back
     * @param portfolioId portfolio identifier
     * @param loanId loan identifier
     * @param callbackContext scheduled callback context
     * @return call scheduled callback
     */
    @GET("api/v1/my/loans/{portfolioId}/{loanId}/actions/schedule-callbacks/{callbackContext}")
    Call<ScheduledCallback> getScheduledCallback(@Path("portfolioId") String portfolioId,
                                                 @Path("loanId") String loanId,
                                                 @Path("callbackContext") String callbackContext);

    /**
     * deletes a scheduled call back
     * @param portfolioId portfolio identifier
     * @param loanId loan identifier
     * @param callbackContext scheduled callback context
     * @return call void
     */
    @DELETE("api/v1/my/loans/{portfolioId}/{loanId}/actions/schedule-callbacks/{callbackContext}")
    Call<Void> deleteScheduledCallback(@Path("portfolioId") String portfolioId,
                                       @Path("loanId") String loanId,
                                       @Path("callbackContext") String callbackContext);

    /**
     * updates a scheduled call back
     * @param portfolioId portfolio identifier
     * @param loanId loan identifier
     * @param callbackContext scheduled callback context
     * @param request UpdateScheduledCallback
     * @return call void
     */
    @PUT("api/v1/my/loans/{portfolioId}/{loanId}/actions/schedule-callbacks/{callbackContext}")
    Call<Void> updateScheduledCallback(@Path("portfolioId") String portfolioId,
                                       @Path("loanId") String loanId,
                                       @Path("callbackContext") String callbackContext,
                                       @Body UpdateScheduledCallback request);

    /**
     * creates a scheduled call back
     * @param portfolioId portfolio identifier
     * @param loanId loan identifier
     * @param request CreateScheduledCallback
     * @return call void
     */
    @POST("api/v1/my/loans/{portfolioId}/{loanId}/actions/schedule-callbacks")
    Call<Void> addScheduledCallback(@Path("portfolioId") String portfolioId,
                                    @Path("loanId") String loanId,
                                    @Body CreateScheduledCallback request);

    /**
     * gets eligibility for repayment MonetaryEventType
     * @param portfolioId portfolio identifier
     * @param loanId loan identifier
     * @return call RepaymentEligibility
     */
    @GET("api/v2/my/loans/{portfolioId}/{loanId}/payments/repayment/eligibility")
    Call<RepaymentEligibility> getRepaymentEligibility(@Path("portfolioId") String portfolioId,
                                                       @Path("loanId") String loanId);

    /**
     * gets the MonetaryEventType fee dependant on the requesting effective date
     * @param portfolioId portfolio identifier
     * @param loanId loan identifier
     * @param date requesting payment date
     * @return call RepaymentFeeEligibilityByDate
     */
    @GET("api/v2/my/loans/{portfolioId}/{loanId}/payments/repayment/eligibilitybydate")
    Call<RepaymentFeeEligibilityByDate> getRepaymentFeeEligibilityByDate(@Path("portfolioId")
                                                                                String portfolioId,
                                                                         @Path("loanId")
                                                                                String loanId,
                                                                         @Query("EffectiveDate")
                                                                                String date);

    /**
     * makes an MonetaryEventType payment
     * @param portfolioId portfolio identifier
     * @param loanId loan identifier
     * @param request RepaymentPaymentRequest
     * @return call RepaymentPaymentResponse
     */
    @POST("api/v2/my/loans/{portfolioId}/{loanId}/payments/repayment")
    Call<RepaymentPaymentResponse> makeRepaymentPayment(@Path("portfolioId") String portfolioId,
                                                                      @Path("loanId") String loanId,
                                                                      @Body RepaymentPaymentRequest request);

    /**
     * gets the institution config for the given features and calculator versions
     * @param featuresVersion features version
     * @param calculatorVersion calculator version
     * @return call InstitutionConfig
     */
    @GET("api/v5/my/institution/config")
    Call<InstitutionConfig> getMyInstitutionConfigs(@Query("featuresVersion") String featuresVersion,
                                                    @Query("calculatorVersion") String calculatorVersion);
}
