/*
 * Fetches the institution configuration and caches it in memory, keyed by the session's features
 * version. getInstitutionConfig answers from the cache or loads the base config through the
 * registration service. getInstitutionConfigUpdates goes further. It takes the base config from
 * the cache or the registration service, then asks the user-facing API for its own config and
 * copies that config's features onto the base object before caching and returning it. Both paths
 * share one cache map, which is never cleared, so a new entry appears only when the features
 * version in the session changes.
 */
package com.valdatro.lsd.bklibrary.datasource.network;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.valdatro.lsd.bklibrary.BkLibraryConfig;
import com.valdatro.lsd.bklibrary.memory.BaseRepository;
import com.valdatro.lsd.bklibrary.api.InstitutionConfigRepository;
import com.valdatro.lsd.bklibrary.model.open.config.InstitutionConfig;
import com.valdatro.lsd.bklibrary.network.services.ApiRegistrationService;
import com.valdatro.lsd.bklibrary.network.services.ApiService;
import com.valdatro.lsd.bklibrary.repository.open.CommonResourceCallback;
import com.valdatro.lsd.bklibrary.repository.open.Resource;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InstitutionConfigRepositoryImpl extends BaseRepository
    implements InstitutionConfigRepository
{
	/**
	 * Supplies the features and calculator versions sent with every request; the features version
	 * is also the cache key.
	 */
	private final BkLibraryConfig session;
	private final ApiService apiService;
	private final ApiRegistrationService registrationService;
	/**
	 * Written from both network paths. A cached object can be changed in place later by
	 * fetchMyInstitutionConfig.
	 */
	private final HashMap<String, InstitutionConfig> institutionConfigCache;

	///////////////////////////////////////////////////////////////////////////
	// Constructor
	///////////////////////////////////////////////////////////////////////////
	public InstitutionConfigRepositoryImpl(BkLibraryConfig session, ApiRegistrationService registrationService,
	                                       ApiService apiService)
	{
		institutionConfigCache = new HashMap<>();
		this.session = session;
		this.registrationService = registrationService;
		this.apiService = apiService;
	}

	///////////////////////////////////////////////////////////////////////////
	// Private methods
	///////////////////////////////////////////////////////////////////////////

	private void loadInstitutionConfig(String featuresVer, String calcVer, final MutableLiveData<Resource<InstitutionConfig>> result)
	{
		// The result LiveData is handed to CommonResourceCallback, and this override only adds the
		// response to the cache. The key is the session's current features version, not the
		// featuresVer argument.
		registrationService.getConfigs(featuresVer, calcVer).enqueue(new CommonResourceCallback<InstitutionConfig>(result) {
			@Override
			public void onSuccess(InstitutionConfig response)
			{
				if (session != null)
					institutionConfigCache.put(session.getFeaturesVersion(), response);
			}
		});
	}

	private void fetchMyInstitutionConfig(String featuresVer, String calcVer, final InstitutionConfig response,
	                                      final MutableLiveData<Resource<InstitutionConfig>> result)
	{
		apiService.getMyInstitutionConfigs(featuresVer, calcVer).enqueue(new Callback<InstitutionConfig>() {
			@Override
			public void onResponse(Call<InstitutionConfig> call,
			                       Response<InstitutionConfig> userResponse)
			{
				// Only the features list of the user response is kept; everything else comes from
				// the base config passed in. That config is mutated in place, so when it came from
				// the cache the cached entry itself changes.
				if (userResponse.isSuccessful() && userResponse.body() != null)
				{
					response.setFeatures(userResponse.body().getFeatures());

					if (session != null)
					{
						institutionConfigCache.put(session.getFeaturesVersion(), response);
						result.setValue(Resource.success(response));
						return;
					}
				}
				// Reached for a failed or empty reply and also when session is null. Every failure
				// on this path reports the same generic message, not the server's error.
				result.setValue(Resource.error(new Throwable("Error on getting my institution config")));
			}

			@Override
			public void onFailure(Call<InstitutionConfig> call, Throwable t)
			{
				result.setValue(Resource.error(new Throwable("Error on getting my institution config")));
			}
		});
	}

	///////////////////////////////////////////////////////////////////////////
	// Overridden methods
	///////////////////////////////////////////////////////////////////////////
	@Override
	public LiveData<Resource<InstitutionConfig>> getInstitutionConfig()
	{
		final MutableLiveData<Resource<InstitutionConfig>> result = new MutableLiveData<>();

		// A cache hit sets the value synchronously, before the LiveData is returned. A miss
		// returns an empty LiveData that is filled when the request completes.
		if (institutionConfigCache.containsKey(session.getFeaturesVersion()))
			result.setValue(Resource.success(institutionConfigCache.get(session.getFeaturesVersion())));
		else
			loadInstitutionConfig(session.getFeaturesVersion(), session.getCalculatorVersion(), result);

		return result;
	}

	@Override
	public LiveData<Resource<InstitutionConfig>> getInstitutionConfigUpdates()
	{
		final MutableLiveData<Resource<InstitutionConfig>> result = new MutableLiveData<>();
		final String featuresVer = session.getFeaturesVersion();
		final String calcVer = session.getCalculatorVersion();

		// On a cache miss the two requests are chained: the base config is fetched first, then the
		// user's config. The base config is therefore cached only if both calls succeed.
		if (institutionConfigCache.containsKey(session.getFeaturesVersion()))
		{
			InstitutionConfig config = institutionConfigCache.get(session.getFeaturesVersion());
			fetchMyInstitutionConfig(featuresVer, calcVer, config, result);
		}
		else
		{
			registrationService.getConfigs(featuresVer, calcVer)
					.enqueue(new Callback<InstitutionConfig>() {
						@Override
						public void onResponse(Call<InstitutionConfig> call,
						                       Response<InstitutionConfig> response)
						{
							if (response.isSuccessful() && response.body() != null)
								fetchMyInstitutionConfig(featuresVer, calcVer, response.body(), result);
							else
								result.setValue(Resource.error(new Throwable("Error on getting my institution config")));
						}

						@Override
						public void onFailure(Call<InstitutionConfig> call, Throwable t)
						{
							result.setValue(Resource.error(new Throwable("Error on getting my institution config")));
						}
					});
		}

		return result;
	}
}
