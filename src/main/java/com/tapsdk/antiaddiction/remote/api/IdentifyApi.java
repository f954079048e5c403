/*
 * Declares the identity endpoints, with client and user ids filled into the path; returning
 * Observable routes them through the RxJava adapter, so each request runs when subscribed and a
 * non-2xx answer arrives as an error such as HTTP 404 Not Found.
 */
package com.tapsdk.antiaddiction.remote.api;

import com.tapsdk.model.IdentifyState;
import com.tapsdk.request.IdentifyManuallyParams;
import com.tapsdk.response.HeartBeatResult;
import com.tapsdk.response.IdentifyStateResponse;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import rx.Observable;

/**
 * The identity service of a user of a game.
 */
public interface IdentifyApi {

    @GET("identify/state/{client_id}/{user_id}")
    Observable<IdentifyState> queryIdentifyState(@Path("client_id") String clientId, @Path("user_id") String userId);

    /**
     * The token goes in the query string; Retrofit leaves the parameter out when it is null.
     */
    @GET("identify/result/{client_id}/{user_id}")
    Observable<IdentifyStateResponse> queryIdentifyResult(@Path("client_id") String clientId, @Path("user_id") String userId, @Query("token") String token);

    @POST("identify/submit/{client_id}/{user_id}")
    Observable<IdentifyStateResponse> submitIdentify(@Path("client_id") String clientId, @Path("user_id") String userId, @Body IdentifyManuallyParams params);

    @POST("heartbeat/{client_id}/{user_id}")
    Observable<HeartBeatResult> sendHeartBeat(@Path("client_id") String clientId, @Path("user_id") String userId);
}
