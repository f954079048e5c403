/*
 * Fetches the server timestamp with a blocking call and returns -1 instead of throwing when the
 * response is unsuccessful or the call fails inside the try.
 */
package com.tapsdk.service;

import com.tapsdk.response.ServerTime;
import com.tapsdk.antiaddiction.net.ServiceFactory;
import com.tapsdk.antiaddiction.net.call.ApiCall;
import com.tapsdk.antiaddiction.net.call.ApiResult;
import com.tapsdk.antiaddiction.remote.api.ConfigApi;
import com.tapsdk.antiaddiction.utils.Logger;

public class ServerTimeHelper {

    /**
     * 访问服务器获取时间
     */
    public static Long fetchServerTime() {
        ConfigApi api = ServiceFactory.create(ServiceFactory.CONFIG_SERVER, ConfigApi.class);

        ApiCall<ServerTime> cloudCall = api.getServerTime();

        try {
            ApiResult<ServerTime> apiResult = cloudCall.execute();
            if (apiResult.isSuccessful()) {
                return apiResult.body().timestamp;
            }
        } catch (Exception e) {
            Logger.log(e);
        }
        // Callers must check for -1 before using the value.
        return -1L;
    }
}
