package com.valdatro.lsd.bklibrary.livedata.helpers;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.valdatro.lsd.bklibrary.repository.open.ApiErrorInfo;
import com.valdatro.lsd.bklibrary.repository.open.Resource;

/**
 * Helper functions to facilitate unpacking <b>{@link Resource Resources}</b> returned by API calls and passing along the processed updates.
 */
public class ResourceTransforms {

    /**
     * Convenience function to unpack the data object out of the IO <b>{@link Resource}</b> provided by a repository call.<br>
     * This not only keeps the code more concise, but also automates conversions to the raw types for easier downstream handling.
     *
     * @param resource The given Resource which the repository produced, which is otherwise a bit cumbersome to deal with.
     * @return A LiveData with type T, whose value is {@code null} if the call failed or produced no data.
     */
    public static <T> LiveData<T> unwrap(LiveData<Resource<T>> resource) {
        // No error is reported here; failures and empty responses both come out as null.
        return unwrapWithErrorHandlerAndDefault(resource, null, null);
    }

    /**
     * Convenience function to unpack the data object out of the IO <b>{@link Resource}</b> provided by a repository call.<br>
     * This not only keeps the code more concise, but also automates conversions to the raw types for easier downstream handling.
     *
     * @param resource The given Resource which the repository produced, which is otherwise a bit cumbersome to deal with.
     * @param errorHandler Receives an {@link ApiErrorInfo} when the {@link Resource} is null or reports a failure. <b>{@link MutableLiveData}</b> whose value, if non-null, should be handled
     * by the caller with something like:<br><code>
     *    [view] -> apiError.observe(viewLifecycleScope, { errorInfo ->
     *       errorInfo?.let {
     *           uiHelpers.showAlert(view, errorInfo.title, errorInfo.message)
     *           viewModel.apiError.value = null
     *       }
     *   })</code><br>
     * @return A LiveData with type T, whose value is {@code null} if the call failed or produced no data.
     */
    public static <T> LiveData<T> unwrapWithErrorHandler(LiveData<Resource<T>> resource, MutableLiveData<ApiErrorInfo> errorHandler) {
        // The default is null, so observers see null on failure and must read the cause from
        // errorHandler.
        return unwrapWithErrorHandlerAndDefault(resource, errorHandler, null);
    }

    /**
     * Convenience function to unpack the data object out of the IO <b>{@link Resource}</b> provided by a repository call.<br>
     * This not only keeps the code more concise, but also automates conversions to the raw types for easier downstream handling.
     *
     * @param resource The given Resource which the repository produced, which is otherwise a bit cumbersome to deal with.
     * @param defaultTo If either the request failed or the response was null, then the default value will be returned rather than null.
     * @return A LiveData with type T.<br>{@code null} may be returned if you passed a default value of {@code null} in! Be sure to handle a possible {@code null} branch.
     */
    public static <T> LiveData<T> unwrapWithDefault(LiveData<Resource<T>> resource, T defaultTo) {
        // No error reporting; failures and empty data both yield defaultTo.
        return unwrapWithErrorHandlerAndDefault(resource, null, defaultTo);
    }

    /**
     * Convenience function to unpack the data object out of the IO <b>{@link Resource}</b> provided by a repository call.<br>
     * This not only keeps the code more concise, but also automates conversions to the raw types for easier downstream handling.
     *
     * @param resource The given Resource which the repository produced, which is otherwise a bit cumbersome to deal with.
     * @param errorHandler Receives an {@link ApiErrorInfo} when the {@link Resource} is null or reports a failure. <b>{@link MutableLiveData}</b> whose value, if non-null, should be handled
     * by the caller with something like:<br><code>
     *    [view] -> apiError.observe(viewLifecycleScope, { errorInfo ->
     *       errorInfo?.let {
     *           uiHelpers.showAlert(view, errorInfo.title, errorInfo.message)
     *           viewModel.apiError.value = null
     *       }
     *   })</code><br>
     * @param defaultTo If either the request failed or the response was null, then the default value will be returned rather than null.
     * @return A LiveData with type T.<br>{@code null} may be returned if you passed a default value of {@code null} in! Be sure to handle a possible {@code null} branch.
     */
    public static <T> LiveData<T> unwrapWithErrorHandlerAndDefault(LiveData<Resource<T>> resource, MutableLiveData<ApiErrorInfo> errorHandler, T defaultTo) {
        // Each Resource emission builds a fresh LiveData already holding its outcome, and
        // switchMap moves the output over to it. switchMap runs this on the main thread, which
        // setValue on the handler requires. defaultTo is used for a null Resource, a failed call,
        // and a success without data.
        return Transformations.switchMap(resource, (resolved -> {
            MutableLiveData<T> processedResult = new MutableLiveData<>();
            if (resolved == null) {
                // This names the class of the LiveData source, not of a Resource.
                String resourceClass = resource.getClass().getSimpleName();
                String msg = resourceClass + " responded with null.";

                if (errorHandler != null) {
                    // The handler is set before the default value reaches downstream observers. It
                    // is never cleared here, so the caller must reset it after showing the error.
                    errorHandler.setValue(new ApiErrorInfo("resourceFetchFailed", msg));
                }

                processedResult.setValue(defaultTo);
            }
            // -1 marks a failed call
            else if (resolved.getStatus() == Resource.FAILURE) {
                String resourceClass = resolved.getClass().getSimpleName();
                ApiErrorInfo errorInfo = resolved.getErrorInfo();
                String msg = (errorInfo != null)
                        ? resourceClass + " responded with failure: " + errorInfo.getMessage()
                        : resourceClass + " responded with unknown failure.";

                if (errorHandler != null) {
                    errorHandler.setValue(new ApiErrorInfo("apiError", msg, errorInfo));
                }

                processedResult.setValue(defaultTo);
            }
            else if (resolved.getData() == null) {
                processedResult.setValue(defaultTo);
            }
            else {
                processedResult.setValue(resolved.getData());
            }

            return processedResult;
        }));
    }
}
