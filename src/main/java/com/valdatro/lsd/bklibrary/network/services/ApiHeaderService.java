package com.valdatro.lsd.bklibrary.network.services;

import com.valdatro.lsd.bklibrary.model.closed.oauth.ClientCredentials;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/** API Header/Authorization Service.
 */
public interface ApiHeaderService {
    /**
     * Get the API ClientCredentials.
     *
     * @param authBasic value of the Authorization header
     * @return ClientCredentials
     */
    @FormUrlEncoded
    @POST("oauth2/v3/token")
    retrofit2.Call<ClientCredentials> getToken(@Header("Authorization") String authBasic, @Field("grant_type") String grantType);

    /**
     * Get a new AccessToken given a RefreshToken.
     *
     * @return ClientCredentials
     */
    @FormUrlEncoded
    @POST("oauth2/v3/token")
    retrofit2.Call<ClientCredentials> refreshToken(@Field("client_id") String clientId,
                                                @Field("client_secret") String clientSecret,
                                                @Field("refresh_token") String refreshToken,
                                                @Field("grant_type") String grantType);

    /**
     * Get an AccessToken for a Borrower.
     *
     * @return ClientCredentials
     */
    @FormUrlEncoded
    @POST("oauth2/v3/token")
    retrofit2.Call<ClientCredentials> loginUser(@Header("x-mfa-device-token") String deviceToken,
                                             @Field("client_id") String clientId,
                                             @Field("client_secret") String clientSecret,
                                             @Field("grant_type") String grantType,
                                             @Field("username") String borrowerUsername,
                                             @Field("password") String borrowerPassword);

    /**
     * Revoke an AccessToken or RefreshToken.
     *
     * @param token refresh or access token
     * @return Void
     */
    @FormUrlEncoded
    @POST("oauth2/v3/revoke")
    retrofit2.Call<Void> revokeToken(@Field("token") String token);
}
