/*
 * Carries the code and message of a failed request, optionally chained to a cause, plus a detail
 * map, date string and id that are set only after construction. Every constructor funnels into the
 * three-argument one. A bare message gets code "0", a Retrofit response gets its HTTP status as
 * text with its reason message, and a Throwable gets "unexpectedException". Code and message stay
 * mutable so callbacks can overwrite the status-based values with ones parsed from the response's
 * error body.
 */
package com.valdatro.lsd.bklibrary.repository.open;

import com.valdatro.lsd.bklibrary.model.closed.error.ErrorDetailMap;

import retrofit2.Response;

public class ApiErrorInfo {

    public static final String ERROR_DEFAULT = "0";
    public static final String ERROR_UNEXPECTED_EXCEPTION = "unexpectedException";
    public static final String ERROR_CODE_API_ERROR = "apiError";
    public static final String ERROR_CODE_FETCH_FAILED = "resourceFetchFailed";
    public static final String ERROR_FAILED_DOCUMENT = "failedDocument";

    private String errorCode;
    private String message;
    /**
     * Final and set only by the three-argument constructor; every shorter constructor passes null,
     * so a chain exists only when built explicitly.
     */
    private final ApiErrorInfo cause;
    private ErrorDetailMap errorDetailMap;
    private String dateString;
    private String id;

    public ApiErrorInfo(String errorCode, String message, ApiErrorInfo cause) {
        this.errorCode = errorCode;
        this.message = message;
        this.cause = cause;
    }

    public ApiErrorInfo(String errorCode, String message) {
        this(errorCode, message, null);
    }

    public ApiErrorInfo(String message) {
        this(ERROR_DEFAULT, message);
    }

    /**
     * The numeric status becomes the code, e.g. a 404 response gives errorCode "404" and the
     * response's reason text as message.
     */
    public ApiErrorInfo(Response response) {
        this(String.valueOf(response.code()), response.message());
    }

    public ApiErrorInfo(Throwable t) {
        this(ERROR_UNEXPECTED_EXCEPTION, getThrowableMessage(t));
    }

    /**
     * Falls back to toString when the message is null or empty, so the result holds at least the
     * exception's class name instead of nothing.
     */
    private static String getThrowableMessage(Throwable t) {
        String message = t.getMessage();
        if (message == null || message.isEmpty()) {
            message = t.toString();
        }

        return message;
    }

    public ApiErrorInfo getCause() {
        return cause;
    }

    public String getDateString() {
        return dateString;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public ErrorDetailMap getErrorDetailMap() {
        return errorDetailMap;
    }

    public String getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    public void setDateString(String dateString) {
        this.dateString = dateString;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorDetailMap(ErrorDetailMap errorDetailMap) {
        this.errorDetailMap = errorDetailMap;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {

        // Prints only code and message; id, date and detail map are left out. Each level starts on
        // a new line and recurses into the cause, so a chain of two prints two blocks, the second
        // after "caused by:".
        StringBuilder sb = new StringBuilder();
        sb.append("\n");
        sb.append(ApiErrorInfo.class.getSimpleName()).append(": ");
        sb.append("{ ");
        sb.append("Code: '").append(errorCode).append("', ");
        sb.append("Message: '").append(message).append("'");
        sb.append(" }");
        if (cause != null) {
            sb.append("\n").append("\t").append("caused by:");
            sb.append(cause.toString());
        }

        return sb.toString();
    }

}
