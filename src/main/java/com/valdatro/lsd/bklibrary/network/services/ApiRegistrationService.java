package com.valdatro.lsd.bklibrary.network.services;

import com.valdatro.lsd.bklibrary.model.closed.notification.DeviceToken;
import com.valdatro.lsd.bklibrary.model.closed.registration.OneTimePinRequest;
import com.valdatro.lsd.bklibrary.model.closed.registration.OneTimePinResponse;
import com.valdatro.lsd.bklibrary.model.closed.registration.OneTimePinUpdateContactRequest;
import com.valdatro.lsd.bklibrary.model.closed.registration.OneTimePinVerifyRequest;
import com.valdatro.lsd.bklibrary.model.closed.registration.RegisterUser;
import com.valdatro.lsd.bklibrary.model.open.config.InstitutionConfig;
import com.valdatro.lsd.bklibrary.model.open.recover.PasswordChange;
import com.valdatro.lsd.bklibrary.model.open.recover.PasswordReset;
import com.valdatro.lsd.bklibrary.model.open.recover.UsernameRecovery;
import com.valdatro.lsd.bklibrary.model.open.registration.BorrowerInfo;
import com.valdatro.lsd.bklibrary.model.open.registration.BorrowerLoans;
import com.valdatro.lsd.bklibrary.model.open.registration.EligibilityInfo;
import com.valdatro.lsd.bklibrary.model.open.registration.RegistrationEligibilityRequest;
import com.valdatro.lsd.bklibrary.model.open.registration.RegistrationEligibilityResponse;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/** API Registration Service.
*/
public interface ApiRegistrationService {

    /**
     * Checks if username exists.
     *
     * @param requestUuid request uuid from borrower information
     * @param username username to check
     * @return Void
     */
    @GET("api/v2/profiles/{requestUUID}/{username}/LoginAccountUserName")
    retrofit2.Call<Void> checkUsername(@Path("requestUUID") String requestUuid,
                                    @Path("username") String username);

    /**
     * Sends recovery information for a user to recover their username.
     *
     * @param usernameRecovery user information required to fetch username
     * @return Void
     */
    @POST("api/v3/profiles/recover")
    retrofit2.Call<Void> recoverUserUsername(@Body UsernameRecovery usernameRecovery);

    /**
     * Checks if user qualifies for registration.
     *
     *
     * @param registrationEligibilityRequest to process for a user
     * @return RegistrationEligibilityResponse containing requestUuid
     */
    @POST("api/v1/profiles/registration-eligibility")
    retrofit2.Call<RegistrationEligibilityResponse> checkRegistrationEligibility(@Body RegistrationEligibilityRequest registrationEligibilityRequest);

    /**
     * Generate One Time Pin used for registration authentication.
     *
     * @param oneTimePinRequest to process for authentication
     * @return OneTimePinResponse
     */
    @POST("api/v1/process/otps")
    retrofit2.Call<OneTimePinResponse> getOneTimePin(@Body OneTimePinRequest oneTimePinRequest);

    /**
     * Update One Time Pin contact used for registration authentication.
     *
     * @param requestUUID request uuid of the one time pin
     * @param  oneTimePinUpdate contact update for the specified requestUUID
     * @return Void
     */
    @PUT("api/v1/process/otps/{requestUUID}")
    retrofit2.Call<Void> updateOneTimePinContact(@Path("requestUUID") String requestUUID, @Body OneTimePinUpdateContactRequest oneTimePinUpdate);

    /**
     * Verify One Time Pin used for registration authentication.
     *
     * @param requestUUID request uuid of the one time pin
     * @param oneTimePinVerify to process for the oneTimePin verification
     * @return Void
     */
    @POST("api/v1/process/otps/{requestUUID}/verify")
    retrofit2.Call<Void> verifyOneTimePin(@Path("requestUUID") String requestUUID, @Body OneTimePinVerifyRequest oneTimePinVerify);

    /**
     * Uses the provided borrower information to request available loans.
     *
     * @param borrowerInfo borrower information to search loans for
     * @return BorrowerLoans
     */
    @POST("api/v4/profiles/loan-search")
    retrofit2.Call<BorrowerLoans> loanSearch(@Body BorrowerInfo borrowerInfo);

    /**
     * Retrieves the institution configuration and features
     *
     * @param featuresVersion features version
     * @param calculatorVersion calculator version
     * @return InstitutionConfig
     */
    @GET("api/v5/institution/configs")
    retrofit2.Call<InstitutionConfig> getConfigs(@Query("featuresVersion") String featuresVersion, @Query("calculatorVersion") String calculatorVersion);


    /**
     * Register a user with the specified data.
     *
     * @param registerUser to process for a user
     * @return Void
     */
    @POST("api/v5/profiles")
    retrofit2.Call<Void> registerUser(@Body RegisterUser registerUser);

    /**
     * Change the password for a Borrower.
     *
     * @param username borrowers username
     * @param passwordChange password change data
     * @return Void if successful
     */
    @PUT("api/v2/profiles/{username}/password")
    retrofit2.Call<Void> changePassword(@Path("username") String username, @Body PasswordChange passwordChange);

    /**
     * Request a password reset.
     *
     * @param username borrowers username
     * @param passwordReset password reset data
     * @return Void if successful
     */
    @POST("api/v3/profiles/{username}/password/reset")
    retrofit2.Call<Void> resetUserPassword(@Path("username") String username, @Body PasswordReset passwordReset);

    /**
     * Registers a device token.
     *
     * @param deviceToken device token to register
     * @return Void
     */
    @POST("api/v1/device/tokens")
    retrofit2.Call<Void> updateToken(@Body DeviceToken deviceToken);


    /**
     * Deletes a device token.
     *
     * @param token device token to delete
     * @return Void
     */
    @retrofit2.http.DELETE("api/v1/device/tokens/{token}")
    retrofit2.Call<Void> deleteToken(@Path("token") String token);

    /**
     * Provides loan eligibility information
     *
     * @param eligibilityInfo eligibility request data
     * @return EligibilityInfo
     */
    @POST("api/v3/profiles/loan-eligibility")
    retrofit2.Call<EligibilityInfo> getEligibility(@Body EligibilityInfo eligibilityInfo);
}
