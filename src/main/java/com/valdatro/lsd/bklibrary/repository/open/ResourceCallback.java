/*
 * Base Retrofit callback that publishes failures to a shared MutableLiveData but leaves success to
 * the subclass: a 2xx response only calls onSuccess with the body, which may be null. Non-2xx
 * responses become errors built from status, the message-id header and the first error parsed from
 * the JSON body. Transport failures become errors from the Throwable.
 */
package com.valdatro.lsd.bklibrary.repository.open;

import androidx.lifecycle.MutableLiveData;

import com.valdatro.lsd.bklibrary.model.closed.error.IErrorHolder;
import com.valdatro.lsd.bklibrary.model.closed.error.IErrorInfo;
import com.valdatro.lsd.bklibrary.util.AppLogger;
import com.google.gson.Gson;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class ResourceCallback<T> implements Callback<T> {

    private static final String ID_HEADER = "x-led-message-id";

    private final MutableLiveData<Resource<T>> data;

    public ResourceCallback(MutableLiveData<Resource<T>> data) {
        this.data = data;
    }

    private ApiErrorInfo getErrorInfo(Throwable t) {
        return new ApiErrorInfo(t);
    }

    private ApiErrorInfo getErrorInfo(Response response) {
        ApiErrorInfo errorInfo = new ApiErrorInfo(response);
        // Headers.get returns null when the header is absent, so the id stays null.
        errorInfo.setId(response.headers().get(ID_HEADER));
        ResponseBody errorBody = response.errorBody();
        if (errorBody != null) {
            try {
                IErrorHolder errorHolder = new Gson().fromJson(errorBody.charStream(), IErrorHolder.class);
                if (errorHolder != null) {
                    if (errorHolder.getErrors() != null && !errorHolder.getErrors().isEmpty()) {
                        IErrorInfo error = errorHolder.getErrors().get(0);
                        errorInfo.setErrorCode(String.valueOf(error.getErrorCode()));
                        errorInfo.setMessage(error.getErrorMessage());
                    } else if (errorHolder.getErrorCode() != null) {
                        errorInfo.setErrorCode(errorHolder.getErrorCode());
                        errorInfo.setMessage(errorHolder.getErrorMessage());
                    }
                }
            } catch (Exception e) {
                // On a parse failure the warning is logged and the status-based code and message
                // are kept.
                AppLogger.logWarning(e.toString());
            }
        }
        return errorInfo;
    }

    private void onError(Response<T> response) {
        data.setValue(Resource.error(getErrorInfo(response)));
    }

    public abstract void onSuccess(T t);

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        data.setValue(Resource.error(getErrorInfo(t)));
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (response.isSuccessful()) {
            // Nothing is set here; if onSuccess does not call setValue, observers keep the
            // previous value, such as loading.
            onSuccess(response.body());
        } else {
            onError(response);
        }
    }
}
