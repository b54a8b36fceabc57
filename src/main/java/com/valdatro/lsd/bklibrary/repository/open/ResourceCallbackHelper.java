/*
 * Static helpers that enqueue a Retrofit call with a ResourceCallback whose onSuccess publishes
 * Resource.success with the body. Overloads add a success hook that runs before publishing and a
 * failure hook that replaces the default transport-failure handling. HTTP error responses always
 * go through ResourceCallback's own error publishing.
 */
package com.valdatro.lsd.bklibrary.repository.open;

import androidx.lifecycle.MutableLiveData;

import retrofit2.Call;

public final class ResourceCallbackHelper
{
    private ResourceCallbackHelper() { }

    public static <T> void enqueueRequestAndSetValue(Call<T> call, MutableLiveData<Resource<T>> data)
    {
        call.enqueue(new ResourceCallback<T>(data)
        {
            @Override
            public void onSuccess(T t)
            {
                data.setValue(Resource.success(t));
            }
        });
    }

    public static <T> void enqueueRequestAndSetValue(Call<T> call, MutableLiveData<Resource<T>> data, ResourceCallbackSuccessAction<T> successAction)
    {
        call.enqueue(new ResourceCallback<T>(data)
        {
            @Override
            public void onSuccess(T t)
            {
                // Runs before setValue, so the hook's effects are done when observers are
                // notified.
                successAction.onSuccess(t);
                data.setValue(Resource.success(t));
            }
        });
    }

    public static <T> void enqueueRequestAndSetValue(Call<T> call, MutableLiveData<Resource<T>> data, ResourceCallbackSuccessAction<T> successAction, ResourceCallbackFailureAction<T> failureAction)
    {
        call.enqueue(new ResourceCallback<T>(data)
        {
            @Override
            public void onSuccess(T t)
            {
                successAction.onSuccess(t);
                data.setValue(Resource.success(t));
            }
            // Replaces the default, so no error Resource is set on a transport failure unless
            // failureAction sets one; non-2xx responses are unaffected.
            @Override
            public void onFailure(Call<T> call, Throwable t)
            {
                failureAction.onFailure(call, t);
            }
        });
    }
}
