/*
 * Declares session handling: storing client credentials, logging in, refreshing, clearing and
 * revoking, and reading keys and tokens as Strings. refreshSession and revokeToken declare
 * IOException, so callers must catch or rethrow it, while login reports its outcome through
 * Resource.
 */
package com.valdatro.lsd.bklibrary.api;

import androidx.lifecycle.LiveData;

import com.valdatro.lsd.bklibrary.model.closed.oauth.ClientCredentials;
import com.valdatro.lsd.bklibrary.model.open.login.UserLogin;
import com.valdatro.lsd.bklibrary.repository.open.Resource;

import java.io.IOException;

public interface SessionService {

    public void saveClientCredentials(ClientCredentials clientCredentials);

    public LiveData<Resource<Void>> login(UserLogin userLogin);

    public void refreshSession() throws IOException;

    public void clearSession();

    public void revokeToken() throws IOException;

    public String getAppEncryptionKey();

    public String getUserEncryptionKey();

    public String getAccessToken();

    public String getRefreshToken();

    public String getUserAccessToken();

}
