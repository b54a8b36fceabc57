/*
 * Holds two sets of credentials for the session: an app-level set from a client_credentials grant
 * and a user-level set from password login or refresh. login sends a password grant asynchronously
 * and stores the returned user credentials. It also saves an MFA device token from a response
 * header, keyed by username, and writes a new session UUID and the credentials to
 * LoginPreferences. clearSession revokes the user access token, drops that device token and blanks
 * those preferences. refreshSession and revokeToken() are blocking calls that throw IOException,
 * so they belong off the main thread. Most getters only read the in-memory fields and return null
 * when credentials are absent or the value is empty.
 */
package com.valdatro.lsd.bklibrary.datasource.network;

import android.text.TextUtils;
import android.util.Base64;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.valdatro.lsd.bklibrary.BkLibraryConfig;
import com.valdatro.lsd.bklibrary.crypto.MfaTokenStore;
import com.valdatro.lsd.bklibrary.memory.BaseRepository;
import com.valdatro.lsd.bklibrary.api.SessionService;
import com.valdatro.lsd.bklibrary.model.closed.oauth.ClientCredentials;
import com.valdatro.lsd.bklibrary.model.open.login.UserLogin;
import com.valdatro.lsd.bklibrary.network.services.ApiHeaderService;
import com.valdatro.lsd.bklibrary.repository.open.Resource;
import com.valdatro.lsd.bklibrary.util.AppLogger;
import com.valdatro.lsd.bklibrary.util.LoginPreferences;

import java.io.IOException;
import java.util.UUID;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements authentication & session repositories.
 */
public class AuthRepositoryImpl extends BaseRepository
		implements SessionService
{
	/**
	 * Username of the last successful login in this instance, with any app-review prefix still
	 * attached. clearSession uses it to remove that user's MFA device token.
	 */
	private String username;
	private final BkLibraryConfig config;
	/**
	 * App-level credentials, set only by a successful revokeToken() call; until then the app
	 * getters return null.
	 */
	private ClientCredentials appCredentials;
	private ClientCredentials userCredentials;
	private MfaTokenStore deviceTokenManager;
	private final ApiHeaderService headerService;

	///////////////////////////////////////////////////////////////////////////////////////////////
	// Constructor
	///////////////////////////////////////////////////////////////////////////////////////////////
	public AuthRepositoryImpl(BkLibraryConfig config, ApiHeaderService headerService)
	{
		this.config = config;
		this.headerService = headerService;

		deviceTokenManager = new MfaTokenStore();
		// Saved user credentials are loaded at construction, so refreshSession and getUserAccessToken can
		// work before any login in this instance.
		userCredentials = LoginPreferences.getClientCredentials();
	}

	///////////////////////////////////////////////////////////////////////////////////////////////
	// Private Methods
	///////////////////////////////////////////////////////////////////////////////////////////////
	private void revokeToken(final String accessToken)
	{
		// The server result is only logged. clearSession drops the local credentials without
		// waiting for this call to finish.
		headerService.revokeToken(accessToken).enqueue(new Callback<Void>() {
			@Override
			public void onResponse(Call<Void> call,
			                       Response<Void> response)
			{
				if (!response.isSuccessful())
					AppLogger.logWarning("revokeToken " + response.message());
			}

			@Override
			public void onFailure(Call<Void> call,
			                      Throwable t)
			{
				AppLogger.logWarning("revokeToken" + t.getMessage());
			}
		});
	}

	///////////////////////////////////////////////////////////////////////////////////////////////
	// Overridden Methods
	///////////////////////////////////////////////////////////////////////////////////////////////
	@Override
	public void clearSession()
	{
		if (userCredentials != null && userCredentials.getAccessToken() != null)
		{
			revokeToken(userCredentials.getAccessToken());
			userCredentials = null;
		}

		deviceTokenManager.remove(username);
		// The session UUID is reset to an empty string and the stored auth token to null, the two
		// values login writes.
		LoginPreferences.setSessionUuid("");
		LoginPreferences.setAuthToken(null);
	}

	@Override
	public void saveClientCredentials(ClientCredentials user)
	{
		this.userCredentials = user;
	}

	@Override
	public String getAppEncryptionKey()
	{
		if (appCredentials == null || appCredentials.getEncryptionKey().isEmpty())
			return null;

		return appCredentials.getEncryptionKey();
	}

	@Override
	public void refreshSession() throws IOException
	{
		// Needs saved user credentials, since the refresh token is read from userCredentials.
		// execute() runs the call on the calling thread. On a non-2xx reply the old credentials
		// are kept unchanged.
		Response<ClientCredentials> response = headerService
				.refreshToken(config.getClientId(),
						config.getClientSecret(),
						userCredentials.getRefreshToken(),
						"refresh_token").execute();

		if (response.isSuccessful())
			userCredentials = response.body();
	}

	@Override
	public String getAccessToken()
	{
		if (appCredentials == null || appCredentials.getAccessToken().isEmpty())
			return null;

		return appCredentials.getAccessToken();
	}

	@Override
	public void revokeToken() throws IOException
	{
		// Builds an HTTP Basic header from "clientId:clientSecret", Base64-encoded without line
		// breaks, then requests a client_credentials grant. A successful body replaces
		// appCredentials; otherwise they are left as they were.
		String auth = "Basic " + Base64.encodeToString((config.getClientId()
				+ ":" + config.getClientSecret()).getBytes(), Base64.NO_WRAP);

		Response<ClientCredentials> response = headerService.getToken(auth, "client_credentials").execute();

		if (response.isSuccessful())
			appCredentials = response.body();
	}

	@Override
	public String getUserEncryptionKey()
	{
		if (userCredentials == null || userCredentials.getEncryptionKey().isEmpty())
			return null;

		return userCredentials.getEncryptionKey();
	}

	@Override
	public String getRefreshToken()
	{
		if (userCredentials == null)
			return null;

		return userCredentials.getRefreshToken();
	}

	@Override
	public String getUserAccessToken()
	{
		if (userCredentials == null || userCredentials.getAccessToken().isEmpty())
			return null;

		return userCredentials.getAccessToken();
	}

	@Override
	public LiveData<Resource<Void>> login(final UserLogin userLogin)
	{
		// Reset last activity timestamp upon login
		LoginPreferences.setInactivityTimestamp(0L);
		final MutableLiveData<Resource<Void>> result = new MutableLiveData<>();

		// A null login returns a LiveData that never receives a value.
		if (userLogin == null)
			return result;

		// The device token is looked up with the username as typed, prefix included. This matches
		// the key under which onResponse stores it.
		String deviceToken = deviceTokenManager.get(userLogin.getUsername());

		String clientId = config.getClientId();
		String clientSecret = config.getClientSecret();
		String username = userLogin.getUsername();
		String userNamePrefix = config.getAppReviewUserNamePrefix();

		// If the username has the app review prefix then...
		config.isRedirectToUATEnabled = !TextUtils.isEmpty(userNamePrefix) && username.startsWith(userNamePrefix);

		// The flag is written to the shared config on every login, so a later login without the
		// prefix turns it off again. When it is on, the app-review client id and secret are used.
		// String.replace removes every occurrence of the prefix, so with prefix "rev_" the name
		// "rev_user" is sent as "user".
		if (config.isRedirectToUATEnabled)
		{
			clientId = config.getAppReviewClientId();
			clientSecret = config.getAppReviewClientSecret();
			// Remove the prefix
			username = username.replace(userNamePrefix, "");
		}

		// The stored device token is passed as the first argument and is null when none was saved
		// for this username.
		headerService.loginUser(deviceToken, clientId, clientSecret,
				"password", username, userLogin.getPassword())
				.enqueue(new Callback<ClientCredentials>() {
					@Override
					public void onResponse(Call<ClientCredentials> call,
					                       Response<ClientCredentials> response)
					{
						if (response.isSuccessful())
						{
							// A 2xx reply with no body is reported as a missing-info error and
							// leaves the stored credentials untouched.
							if (response.body() != null)
							{
								userCredentials = response.body();
								AuthRepositoryImpl.this.username = userLogin.getUsername();
								// Retrieve the Device-token from the response, if any
								String mfaDeviceToken = response.headers().get("x-mfa-device-token");

								// A device token is saved only when the server sends the
								// x-mfa-device-token header. Without it, any earlier token for
								// this user stays in place.
								if (mfaDeviceToken != null && AuthRepositoryImpl.this.username != null)
									deviceTokenManager.put(AuthRepositoryImpl.this.username, mfaDeviceToken);

								// Each login gets a fresh random UUID, upper-cased, as the session
								// id.
								LoginPreferences
										.setSessionUuid(String.valueOf(UUID.randomUUID()).toUpperCase());
								LoginPreferences.setAuthToken(userCredentials);
								// setValue is used, not postValue, which relies on Retrofit
								// delivering callbacks on the Android main thread.
								result.setValue(Resource.success(null));
							}
							else
							{
								result.setValue(Resource.error(missingInfoError()));
							}
						}
						else
						{
							result.setValue(Resource.error(buildErrorInfo(response)));
						}
					}

					@Override
					public void onFailure(Call<ClientCredentials> call,
					                      Throwable t)
					{
						result.setValue(Resource.error(fromThrowable(t)));
					}
				});

		return result;
	}
}
