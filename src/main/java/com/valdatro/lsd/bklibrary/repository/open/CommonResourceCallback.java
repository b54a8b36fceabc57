/*
 * Turns each Retrofit outcome into a Resource set on a shared MutableLiveData. Transport failures
 * become errors built from the Throwable, non-2xx responses become errors built from the status
 * plus any error parsed from the JSON body, and 2xx responses call the subclass's onSuccess hook
 * and then publish success themselves. It uses setValue, so callbacks must arrive on the main
 * thread.
 */
package com.valdatro.lsd.bklibrary.repository.open;

import androidx.lifecycle.MutableLiveData;

import com.valdatro.lsd.bklibrary.model.closed.error.IErrorHolder;
import com.valdatro.lsd.bklibrary.model.closed.error.IErrorInfo;
import com.google.gson.Gson;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class CommonResourceCallback<T> implements Callback<T>
{
    private final MutableLiveData<Resource<T>> data;

    public CommonResourceCallback(MutableLiveData<Resource<T>> data)
    {
        this.data = data;
    }

    @Override
    public void onFailure(Call<T> call, Throwable t)
    {
        data.setValue(Resource.error(getErrorInfo(t)));
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response)
    {
        // onSuccess runs even for a null body. A successful response with no body is published as
        // success with no data.
        if (response.isSuccessful())
        {
            T body = response.body();
            // The hook runs before the value is set, so its side effects are done by the time
            // observers see success.
            onSuccess(body);

            if (body != null)
            {
                data.setValue(Resource.success(body));
            }
            else
            {
                data.setValue(Resource.<T>success(null));
            }
        }
        else
        {
            onError(response);
        }
    }

    /**
     * Public and non-final, so a subclass can override it to replace the default error publishing.
     */
    public void onError(Response<T> response)
    {
        data.setValue(Resource.error(getErrorInfo(response)));
    }

    public abstract void onSuccess(T t);

    private ApiErrorInfo getErrorInfo(Throwable t)
    {
        return new ApiErrorInfo( t);
    }

    /**
     * Starts from status code and reason, then overrides them from the body: the first entry of
     * the errors list wins, and the top-level code is used only when that list is null or empty.
     * The error body's stream is read here, so it can be read only once per response.
     */
    public ApiErrorInfo getErrorInfo(Response response)
    {
        ApiErrorInfo errorInfo = new ApiErrorInfo(response);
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
                // Keep the status code and message when the error body can't be parsed
            }
        }
        return errorInfo;
    }
}
