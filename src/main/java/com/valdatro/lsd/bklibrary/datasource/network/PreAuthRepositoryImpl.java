/*
 * Wraps the registration endpoints and turns each Retrofit reply into a Resource inside a new
 * MutableLiveData. These cover the username check, eligibility and loan search, user registration,
 * one-time PIN calls, password and username recovery, and notification token calls. Most methods
 * hand the call to ResourceCallbackHelper.enqueueRequestAndSetValue. The three hand-written
 * callbacks each treat an HTTP 404 as a normal answer, not an error. Input checks differ by
 * method. Most return a LiveData that never receives a value when a required argument is null.
 * registerUser sets a missing-info error instead, and the two firebase-token methods return
 * invalidParamsLiveData.
 */
package com.valdatro.lsd.bklibrary.datasource.network;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.valdatro.lsd.bklibrary.memory.BaseRepository;
import com.valdatro.lsd.bklibrary.api.RegistrationService;
import com.valdatro.lsd.bklibrary.model.closed.notification.DeviceToken;
import com.valdatro.lsd.bklibrary.model.closed.registration.OneTimePinRequest;
import com.valdatro.lsd.bklibrary.model.closed.registration.OneTimePinResponse;
import com.valdatro.lsd.bklibrary.model.closed.registration.OneTimePinUpdateContactRequest;
import com.valdatro.lsd.bklibrary.model.closed.registration.OneTimePinVerifyRequest;
import com.valdatro.lsd.bklibrary.model.closed.registration.RegisterUser;
import com.valdatro.lsd.bklibrary.model.open.login.UserLogin;
import com.valdatro.lsd.bklibrary.model.open.recover.PasswordChange;
import com.valdatro.lsd.bklibrary.model.open.recover.PasswordReset;
import com.valdatro.lsd.bklibrary.model.open.recover.UsernameRecovery;
import com.valdatro.lsd.bklibrary.model.open.registration.BorrowerInfo;
import com.valdatro.lsd.bklibrary.model.open.registration.BorrowerLoans;
import com.valdatro.lsd.bklibrary.model.open.registration.EligibilityInfo;
import com.valdatro.lsd.bklibrary.model.open.registration.RegistrationEligibilityRequest;
import com.valdatro.lsd.bklibrary.model.open.registration.RegistrationEligibilityResponse;
import com.valdatro.lsd.bklibrary.network.services.ApiRegistrationService;
import com.valdatro.lsd.bklibrary.repository.open.Resource;
import com.valdatro.lsd.bklibrary.repository.open.ResourceCallbackHelper;
import com.valdatro.lsd.bklibrary.util.AppLogger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements pre-authentication repository.
 *
 */
public class PreAuthRepositoryImpl extends BaseRepository
		implements RegistrationService
{
	/**
	 * The only field, so nothing is kept between calls.
	 */
	private final ApiRegistrationService registrationService;

	///////////////////////////////////////////////////////////////////////////
	// Constructor
	///////////////////////////////////////////////////////////////////////////
	public PreAuthRepositoryImpl(ApiRegistrationService registrationService)
	{
		this.registrationService = registrationService;
	}

	///////////////////////////////////////////////////////////////////////////
	// Overridden methods
	///////////////////////////////////////////////////////////////////////////
	@Override
	public LiveData<Resource<String>> getRegistrationToken(final String username, String firebaseToken)
	{
		final MutableLiveData<Resource<String>> result = new MutableLiveData<>();

		if (username == null)
			return result;

		registrationService.checkUsername(username, firebaseToken)
				.enqueue(new Callback<Void>() {
					@Override
					public void onFailure(Call<Void> call,
					                      Throwable t)
					{
						result.setValue(Resource.error(fromThrowable(t)));
					}

					@Override
					public void onResponse(Call<Void> call,
					                       Response<Void> userResponse)
					{
						// The check is inverted. 404 means no account has this username, so the
						// name is passed back as success. Any other code, 2xx included, becomes an
						// error built from the response.
						int code = userResponse.code();

						if (code == 404)
							result.setValue(Resource.success(username));   // pass username to UI
						else
							result.setValue(Resource.error(buildErrorInfo(userResponse)));
					}
				});

		return result;
	}

	@Override
	public LiveData<Resource<Void>> resetPassword(final PasswordReset passwordReset)
	{
		final MutableLiveData<Resource<Void>> result = new MutableLiveData<>();

		if (passwordReset == null)
			return result;

		// The username is sent as a separate argument alongside the full PasswordReset body.
		ResourceCallbackHelper.enqueueRequestAndSetValue(registrationService
				.resetUserPassword(passwordReset.getUsername(), passwordReset), result);

		return result;
	}

	@Override
	public LiveData<Resource<Void>> registerUser(final RegistrationEligibilityRequest eligibilityRequest,
	                                             final UserLogin userLogin, final String requestUuid)
	{
		final MutableLiveData<Resource<Void>> result = new MutableLiveData<>();

		// Unlike most methods here, missing input produces an error value, so observers are told
		// instead of being left waiting.
		if (eligibilityRequest == null || userLogin == null)
		{
			result.setValue(Resource.error(missingInfoError()));
			return result;
		}

		// The eligibility email fills both the account email and the loan-search email.
		RegisterUser registerUser = new RegisterUser();
		registerUser.setUsername(userLogin.getUsername());
		registerUser.setPassword(userLogin.getPassword());
		registerUser.setTaxId(eligibilityRequest.getTaxId());
		registerUser.setEmailAddress(eligibilityRequest.getEmailAddr());
		registerUser.setLoanSearchEmailAddress(eligibilityRequest.getEmailAddr());
		registerUser.setPhoneNumber(eligibilityRequest.getPhoneNumber());
		registerUser.setLastName(eligibilityRequest.getLastName());
		registerUser.setDob(eligibilityRequest.getDob());
		registerUser.setPropertyPostalCode(eligibilityRequest.getPostalCode());
		registerUser.setLoanId(eligibilityRequest.getLoanId());
		registerUser.setRequestUuid(requestUuid);

		ResourceCallbackHelper.enqueueRequestAndSetValue(registrationService.registerUser(registerUser), result);

		return result;
	}

	@Override
	public LiveData<Resource<RegistrationEligibilityResponse>>
	checkRegistrationEligibility(RegistrationEligibilityRequest eligibilityRequest)
	{
		final MutableLiveData<Resource<RegistrationEligibilityResponse>> result = new MutableLiveData<>();

		if (eligibilityRequest == null)
			return result;

		registrationService.checkRegistrationEligibility(eligibilityRequest)
				.enqueue(new Callback<RegistrationEligibilityResponse>() {
					@Override
					public void onFailure(Call<RegistrationEligibilityResponse> call,
					                      Throwable t)
					{
						result.setValue(Resource.error(fromThrowable(t)));
					}

					@Override
					public void onResponse(Call<RegistrationEligibilityResponse> call,
					                       Response<RegistrationEligibilityResponse> response)
					{
						// There are three outcomes. 2xx gives the body, which may itself be null.
						// 404 gives success with null data, so callers must read a null value as
						// no match, not as a failure. Other codes give an error.
						if (response.isSuccessful())
							result.setValue(Resource.success(response.body()));
						else
							if (response.code() == 404)
								result.setValue(Resource.success(null));
							else
								result.setValue(Resource.error(buildErrorInfo(response)));
					}
				});

		return result;
	}

	@Override
	public LiveData<Resource<Void>> confirmRegistration(String firebaseToken)
	{
		// The label is used only for invalidParamsLiveData when the token is null; the request
		// itself goes to deleteToken.
		final String METHOD_NAME = "deleteNotificationsToken";

		if (firebaseToken == null)
			return invalidParamsLiveData(METHOD_NAME);

		final MutableLiveData<Resource<Void>> result = new MutableLiveData<>();

		ResourceCallbackHelper.enqueueRequestAndSetValue(this.registrationService.deleteToken(firebaseToken), result);

		return result;
	}

	@Override
	public LiveData<Resource<OneTimePinResponse>> getOneTimePin(OneTimePinRequest oneTimePinRequest)
	{
		final String METHOD_NAME = "getOneTimePin";
		final MutableLiveData<Resource<OneTimePinResponse>> result = new MutableLiveData<>();

		// A null request is only logged, and the returned LiveData never gets a value.
		if (oneTimePinRequest == null)
		{
			AppLogger.logWarning("[NetworkPreAuthRepository] [" + METHOD_NAME + "]" +
					" oneTimePinRequest is null - cannot continue");
			return result;
		}

		ResourceCallbackHelper.enqueueRequestAndSetValue(registrationService.getOneTimePin(oneTimePinRequest), result);

		return result;
	}

	@Override
	public LiveData<Resource<Void>> resendVerificationEmail(String firebaseToken)
	{
		final String METHOD_NAME = "updateNotificationsToken";

		if (firebaseToken == null)
			return invalidParamsLiveData(METHOD_NAME);

		final MutableLiveData<Resource<Void>> result = new MutableLiveData<>();
		// The token is wrapped in a DeviceToken body and sent with updateToken.
		DeviceToken resendVerificationEmailRequest = new DeviceToken(firebaseToken);
		ResourceCallbackHelper.enqueueRequestAndSetValue(registrationService.updateToken(resendVerificationEmailRequest), result);

		return result;
	}

	@Override
	public LiveData<Resource<BorrowerLoans>> loanSearch(final BorrowerInfo borrowerInfo)
	{
		final MutableLiveData<Resource<BorrowerLoans>> result = new MutableLiveData<>();

		if (borrowerInfo == null)
			return result;

		registrationService.loanSearch(borrowerInfo)
				.enqueue(new Callback<BorrowerLoans>() {
					@Override
					public void onFailure(Call<BorrowerLoans> call,
					                      Throwable t)
					{
						result.setValue(Resource.error(fromThrowable(t)));
					}

					@Override
					public void onResponse(Call<BorrowerLoans> call,
					                       Response<BorrowerLoans> response)
					{
						// Unlike checkRegistrationEligibility, a 2xx reply with no body is an
						// error here. Success with null data therefore comes only from a 404.
						if (response.isSuccessful())
						{
							BorrowerLoans borrowerLoans = response.body();

							if (borrowerLoans != null)
								result.setValue(Resource.success(borrowerLoans));
							else
								result.setValue(Resource.error(missingInfoError()));
						}
						else
							if (response.code() == 404)
								result.setValue(Resource.success(null));
							else
								result.setValue(Resource.error(buildErrorInfo(response)));
					}
				});
		return result;
	}

	@Override
	public LiveData<Resource<Void>> changePasswordWithToken(String token, PasswordChange passwordChange)
	{
		final MutableLiveData<Resource<Void>> result = new MutableLiveData<>();

		// Only passwordChange is checked; a null token is passed straight to changePassword.
		if (passwordChange == null)
			return result;

		ResourceCallbackHelper.enqueueRequestAndSetValue(registrationService.changePassword(token, passwordChange), result);

		return result;
	}

	@Override
	public LiveData<Resource<Void>> recoverUserUsername(UsernameRecovery usernameRecovery)
	{
		final MutableLiveData<Resource<Void>> result = new MutableLiveData<>();

		if (usernameRecovery == null)
			return result;

		ResourceCallbackHelper.enqueueRequestAndSetValue(registrationService.recoverUserUsername(usernameRecovery), result);

		return result;
	}

	@Override
	public LiveData<Resource<Void>> updateOneTimePinContact(
			final String requestUuid, final OneTimePinUpdateContactRequest oneTimePinUpdateContactRequest)
	{
		final String METHOD_NAME = "updateOneTimePinContact";
		final MutableLiveData<Resource<Void>> result = new MutableLiveData<>();

		// Both a null and an empty requestUuid stop the call, because it is sent as the first
		// argument of the request. verifyOneTimePin uses the same guard.
		if (oneTimePinUpdateContactRequest == null || (requestUuid == null || requestUuid.isEmpty()))
		{
			AppLogger.logWarning("[NetworkPreAuthRepository] [" + METHOD_NAME + "]" +
					" request is null or requestUuid is null/empty - cannot continue");
			return result;
		}

		ResourceCallbackHelper.enqueueRequestAndSetValue(registrationService.updateOneTimePinContact(requestUuid, oneTimePinUpdateContactRequest),
				result);

		return result;
	}

	@Override
	public LiveData<Resource<Void>> verifyOneTimePin(String requestUuid, final OneTimePinVerifyRequest oneTimePinVerifyRequest)
	{
		final String METHOD_NAME = "verifyOneTimePin";
		final MutableLiveData<Resource<Void>> result = new MutableLiveData<>();

		if (oneTimePinVerifyRequest == null || (requestUuid == null || requestUuid.isEmpty()))
		{
			AppLogger.logWarning("[NetworkPreAuthRepository] [" + METHOD_NAME + "]" +
					" request is null or requestUuid is null/empty - cannot continue");
			return result;
		}

		ResourceCallbackHelper.enqueueRequestAndSetValue(registrationService.verifyOneTimePin(requestUuid, oneTimePinVerifyRequest),
				result);

		return result;
	}

	@Override
	public LiveData<Resource<EligibilityInfo>>
	submitEligibilityInfo(final EligibilityInfo eligibilityInfo)
	{
		final MutableLiveData<Resource<EligibilityInfo>> result = new MutableLiveData<>();

		if (eligibilityInfo == null)
			return result;

		// The extra callback receives the response body and skips its work when the body is null.
		ResourceCallbackHelper.enqueueRequestAndSetValue(registrationService.getEligibility(eligibilityInfo), result,
				eligibilityResponse -> {
					if (eligibilityResponse != null)
						eligibilityResponse.setTaxPayerIdentifier(eligibilityResponse.getTaxPayerIdentifier());
				});

		return result;
	}
}
