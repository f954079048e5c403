/*
 * Declares the config service endpoints relative to the base URL; returning ApiCall means each
 * request runs synchronously through ApiCall.execute.
 */
package com.tapsdk.antiaddiction.remote.api;

import com.tapsdk.antiaddiction.net.call.ApiCall;
import com.tapsdk.model.GameConfig;
import com.tapsdk.model.LimitInfo;
import com.tapsdk.request.PlayLogRequest;
import com.tapsdk.response.ServerTime;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * The config service: game config, server time and play logs.
 */
public interface ConfigApi {

    @GET("config/{client_id}")
    ApiCall<GameConfig> getConfig(@Path("client_id") String clientId);

    @GET("server-time")
    ApiCall<ServerTime> getServerTime();

    /**
     * Gson writes the request as the JSON body; the answer parses as LimitInfo.
     */
    @POST("play-log")
    ApiCall<LimitInfo> uploadPlayLog(@Body PlayLogRequest playLogRequest);
}
