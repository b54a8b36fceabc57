/*
 * Base for repositories that turn HTTP failures into ApiErrorInfo values. buildErrorInfo starts
 * from the response, adds the Date and x-led-message-id headers, then passes the result to
 * parseErrorInfo, which reads the JSON error body. The other helpers build errors for invalid
 * parameters, missing info or thrown exceptions.
 */
package com.valdatro.lsd.bklibrary.memory;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.valdatro.lsd.bklibrary.BkLibrary;
import com.valdatro.lsd.bklibrary.StringResources;
import com.valdatro.lsd.bklibrary.analytics.AnalyticsTracker;
import com.valdatro.lsd.bklibrary.model.closed.error.ErrorDetailMap;
import com.valdatro.lsd.bklibrary.model.closed.error.IErrorHolder;
import com.valdatro.lsd.bklibrary.model.closed.error.IErrorInfo;
import com.valdatro.lsd.bklibrary.repository.open.ApiErrorInfo;
import com.valdatro.lsd.bklibrary.repository.open.Resource;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

import retrofit2.Response;

public abstract class BaseRepository
{
    /**
     * Reads the JSON error body and enriches the error info with its code, message and remaining fields.
     */
    private ApiErrorInfo parseErrorInfo(Response<?> response, ApiErrorInfo errorInfo)
    {
        JsonObject jsonObject = null;

        try
        {
            Gson gson = new Gson();

            // An OkHttp body can be read only once, so this should run at most once per response.
            // A null body throws here, and the catch below then returns the header-only info.
            jsonObject = gson.fromJson(response.errorBody().string(), JsonObject.class);
            IErrorHolder errorInfo1 = gson.fromJson(jsonObject, IErrorHolder.class);

            if (errorInfo1 == null)
            {
                return errorInfo;
            }

            // If the list is absent or empty, the top-level code is used, and if that code is null
            // too the info stays unchanged. Otherwise only the first entry is used, and it is
            // logged with the HTTP status, for example "400".
            if ((errorInfo1.getErrors() == null || errorInfo1.getErrors().isEmpty()))
            {
                if (errorInfo1.getErrorCode() != null)
                {
                    errorInfo = new ApiErrorInfo(errorInfo1.getErrorCode(), errorInfo1.getErrorMessage(), errorInfo);
                }
            }
            else
            {
                IErrorInfo errorInfo2 = errorInfo1.getErrors().get(0);

                errorInfo = new ApiErrorInfo(String.valueOf(errorInfo2.getErrorCode()),
                        errorInfo2.getErrorMessage(), errorInfo);

                AnalyticsTracker.logErrorCode(errorInfo2, String.valueOf(response.code()));
            }

            ErrorDetailMap entryMap = new ErrorDetailMap();

            // Every top-level field except ERROR_MESSAGES is kept, including fields already read
            // above, so a body whose only key is ERROR_MESSAGES sets no detail map.
            for (Map.Entry<String, JsonElement> entry : jsonObject.entrySet())
            {
                String key = entry.getKey();

                if (key.equals("ERROR_MESSAGES"))
                {
                    continue;
                }

                entryMap.put(key, entry.getValue());
            }

            if (!entryMap.isEmpty())
            {
                errorInfo.setErrorDetailMap(entryMap);
            }
        }
        catch (Exception ignored)
        {
            ;
        }
        return errorInfo;
    }

    protected <T> LiveData<Resource<T>> invalidParamsLiveData(String paramsName)
    {
        MutableLiveData<Resource<T>> liveData = new MutableLiveData<>();

        // setValue must be called on the main thread. The error is set at once, so observers
        // receive it as soon as they subscribe.
        liveData.setValue(Resource.error(new ApiErrorInfo(paramsName + ": Invalid parameters")));
        return liveData;
    }

    protected ApiErrorInfo missingInfoError()
    {
        String message = BkLibrary.getContext().getString(StringResources.bklib_error_missing_info);
        return new ApiErrorInfo(message);
    }

    protected ApiErrorInfo fromThrowable(Throwable t)
    {
        return new ApiErrorInfo(t);
    }

    public ApiErrorInfo buildErrorInfo(Response<?> response)
    {
        ApiErrorInfo errorInfo = new ApiErrorInfo(response);
        okhttp3.Headers headers = response.headers();

        if (headers != null)
        {
            // Headers.get returns null when a header is absent, so either field may stay null.
            errorInfo.setDateString(headers.get("Date"));
            errorInfo.setId(headers.get("x-led-message-id"));
        }
        return parseErrorInfo(response, errorInfo);
    }
}
