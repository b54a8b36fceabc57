/*
 * Wraps a Retrofit call as LiveData of a Resource. Each time the LiveData gains an active
 * observer, a fresh copy of the call is enqueued; on success the optional success action runs and
 * the data is then emitted as a success Resource.
 */
package com.valdatro.lsd.bklibrary.cache;

import androidx.lifecycle.MutableLiveData;

import com.valdatro.lsd.bklibrary.repository.open.Resource;
import com.valdatro.lsd.bklibrary.repository.open.ResourceCallback;
import com.valdatro.lsd.bklibrary.repository.open.ResourceCallbackFailureAction;
import com.valdatro.lsd.bklibrary.repository.open.ResourceCallbackSuccessAction;

import retrofit2.Call;

public class RetrofitLiveData<T> extends MutableLiveData<Resource<T>> {

    private Call<T> call;
    private ResourceCallbackSuccessAction<T> successAction;
    private ResourceCallbackFailureAction<T> failureAction;

    public RetrofitLiveData(Call<T> call) {
        this.call = call;
    }

    public RetrofitLiveData(Call<T> call, ResourceCallbackSuccessAction<T> successAction) {
        this.call = call;
        this.successAction = successAction;
    }

    @Override
    protected void onActive() {
        // A Retrofit Call can be executed only once, so a clone is enqueued, which lets every
        // activation fetch again.
        call.clone().enqueue(new ResourceCallback<T>(this) {
            @Override
            public void onSuccess(T data) {
                if (RetrofitLiveData.this.successAction != null) {
                    RetrofitLiveData.this.successAction.onSuccess(data);
                }
                // The success action runs before observers receive the data, so whatever it does
                // is already done when they see the success.
                RetrofitLiveData.this.setValue(Resource.success(data));
            }

            @Override public void onFailure(Call<T> call, Throwable t) {
                if (RetrofitLiveData.this.failureAction != null) {
                    RetrofitLiveData.this.failureAction.onFailure(call, t);
                }
            }
        });
    }

    @Override
    protected void onInactive() {
        call.cancel();
    }

}
