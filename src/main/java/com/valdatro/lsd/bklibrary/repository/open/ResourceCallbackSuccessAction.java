/*
 * Hook that gets the response body, possibly null, before success is published.
 */
package com.valdatro.lsd.bklibrary.repository.open;

public interface ResourceCallbackSuccessAction<T> {
    void onSuccess(T t);
}
