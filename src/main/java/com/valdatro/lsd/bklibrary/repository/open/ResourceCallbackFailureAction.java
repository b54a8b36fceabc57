/*
 * Hook that replaces a callback's default handling of transport failures.
 */
package com.valdatro.lsd.bklibrary.repository.open;

import retrofit2.Call;

public interface ResourceCallbackFailureAction<T> {
    void onFailure(Call<T> call, Throwable t);
}
