/*
 * Wraps the outcome of an asynchronous request as a status, optional data, optional error info, a
 * category and an optional list of failed loan last-four values. Instances come only from the
 * static factories, and no field has a setter. Success carries data only, error carries error info
 * with null data, partial success carries both, and loading carries neither. isSuccessful counts
 * partial success too, so callers that must tell the two apart check isPartiallySuccessful.
 */
package com.valdatro.lsd.bklibrary.repository.open;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

import retrofit2.Response;

public class Resource<T> {

    /**
     * Source retention means these annotations only drive lint checks; at runtime any int is
     * accepted.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({SUCCESS, PARTIAL_SUCCESS, FAILURE, LOADING})
    public @interface ApiStatus {
    }

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({GENERAL, DOCUMENT})
    public @interface Category {
    }

    public static final int SUCCESS = 0;
    public static final int PARTIAL_SUCCESS = 1;
    public static final int FAILURE = -1;
    public static final int LOADING = 2;

    public static final int GENERAL = 0;
    public static final int DOCUMENT = -1;

    private int status;
    private ApiErrorInfo errorInfo;
    private T data;
    /**
     * GENERAL unless a factory that takes a category is used.
     */
    private int category = GENERAL;
    /**
     * Null unless set by partialSuccess or the three-argument error factory.
     */
    private ArrayList<String> failedLoansLastFour;

    private Resource(@ApiStatus int status, ApiErrorInfo errorInfo, T data) {
        this.errorInfo = errorInfo;
        this.data = data;
        this.status = status;
    }

    public static <T> Resource<T> success(T data) {
        return new Resource<>(SUCCESS, null, data);
    }

    public static <T> Resource<T> partialSuccess(T data, ApiErrorInfo errorInfo, @Category int category, ArrayList<String> failedLoansLastFour) {
        Resource<T> resource = new Resource<>(PARTIAL_SUCCESS, errorInfo, data);
        resource.category = category;
        resource.failedLoansLastFour = failedLoansLastFour;
        return resource;
    }

    public static <T> Resource<T> error(ApiErrorInfo errorInfo) {
        return new Resource<>(FAILURE, errorInfo, null);
    }

    public static <T> Resource<T> loading() {
        return new Resource<>(LOADING, null, null);
    }

    public static <T> Resource<T> error(ApiErrorInfo errorInfo, @Category int category) {
        Resource<T> resource = new Resource<>(FAILURE, errorInfo, null);
        resource.category = category;
        return resource;
    }

    public static <T> Resource<T> error(ApiErrorInfo errorInfo, @Category int category, ArrayList<String> failedLoansLastFour) {
        Resource<T> resource = new Resource<>(FAILURE, errorInfo, null);
        resource.category = category;
        resource.failedLoansLastFour = failedLoansLastFour;
        return resource;
    }

    /**
     * Builds the error from status code and reason only; unlike the callbacks, it does not parse
     * the error body.
     */
    public static <T> Resource<T> error(Response response) {
        return error(new ApiErrorInfo(response));
    }

    public static <T> Resource<T> error(Throwable t) {
        return error(new ApiErrorInfo(t));
    }

    public int getCategory() {
        return category;
    }

    public T getData() {
        return data;
    }

    public ApiErrorInfo getErrorInfo() {
        return errorInfo;
    }

    public ArrayList<String> getFailedLoansLastFour() {
        return failedLoansLastFour;
    }

    public int getStatus() {
        return status;
    }

    public boolean isFailure() {
        return status == FAILURE;
    }

    public boolean isLoading() {
        return status == LOADING;
    }

    public boolean isPartiallySuccessful() {
        return status == PARTIAL_SUCCESS;
    }

    /**
     * True for both SUCCESS and PARTIAL_SUCCESS, so a partial result with an error still passes
     * this check.
     */
    public boolean isSuccessful() {
        return status == SUCCESS || status == PARTIAL_SUCCESS;
    }
}
