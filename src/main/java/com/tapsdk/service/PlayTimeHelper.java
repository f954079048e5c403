/*
 * Builds and uploads play-time logs. buildPlayLogRequest reads the user's saved periods from
 * LocalStore, keeps them only when they fall on the same server day as now, appends the current
 * period and copies every period into the request. submitPlayLogFlagged then posts that request
 * synchronously and turns exceptions into an error ApiResult.
 */
package com.tapsdk.service;

import android.content.Context;

import com.tapsdk.model.LimitInfo;
import com.tapsdk.model.UserInfo;
import com.tapsdk.request.PlayLogRequest;
import com.tapsdk.antiaddiction.net.ServiceFactory;
import com.tapsdk.antiaddiction.net.body.internal.impl.ErrorBody;
import com.tapsdk.antiaddiction.net.call.ApiResult;
import com.tapsdk.antiaddiction.net.error.ServerException;
import com.tapsdk.antiaddiction.remote.api.ConfigApi;
import com.tapsdk.antiaddiction.storage.LocalStore;
import com.tapsdk.antiaddiction.utils.Logger;
import com.tapsdk.antiaddiction.utils.TimeUtils;

import java.util.Arrays;

/**
 * 游戏时间相关接口
 */
public class PlayTimeHelper {

    public static ApiResult<LimitInfo> submitPlayLog(PlayLogRequest playLogRequest) {
        // Always reports the upload as a login upload.
        return submitPlayLogFlagged(playLogRequest, true);
    }

    public static ApiResult<LimitInfo> submitPlayLogFlagged(PlayLogRequest playLogRequest, boolean isLogin) {

        try {
            ConfigApi api = ServiceFactory.create(ServiceFactory.CONFIG_SERVER, ConfigApi.class);
            // Mutates the caller's request object before it is sent.
            playLogRequest.isLogin = isLogin ? 1 : 0;
            return api.uploadPlayLog(playLogRequest).execute();
        } catch (Exception e) {
            Logger.log(e);

            // A ServerException whose message is Internal Server Error gives 500, any other
            // ServerException gives 401, and any other exception gives 400, each paired with the
            // same ErrorBody.
            int code = 0;
            ErrorBody errorBody;
            if (e instanceof ServerException) {
                if (((ServerException) e).message.equals("Internal Server Error")) {
                    code = 500;
                    errorBody = new ErrorBody("", 0, null);
                } else {
                    code = 401;
                    errorBody = new ErrorBody("", 0, null);
                }
            } else {
                code = 400;
                errorBody = new ErrorBody("", 0, null);
            }

            //构造并返回
            return ApiResult.error(code, errorBody);
        }
    }

    public static PlayLogRequest buildPlayLogRequest(Context ctx, UserInfo userInfo, String game, long serverStartTime, long serverEndTime, long localStartTime, long localEndTime, long serverCurrentTime) {

        //获取历史时间段
        long[][] savedTimes = loadSavedTimes(ctx, userInfo);
        //是否是同一天
        long[][] sendTimes;
        int count;
        // Example: two saved periods from the same day give a three-slot array whose last slot
        // receives this period; otherwise the saved periods are dropped and only this period is
        // sent.
        if (isSameDay(savedTimes, serverCurrentTime)) {
            //追加时间段后
            sendTimes = new long[savedTimes.length + 1][];
            count = sendTimes.length;
            System.arraycopy(savedTimes, 0, sendTimes, 0, savedTimes.length);
        } else {
            //新一天的时间段
            sendTimes = new long[1][];
            count = sendTimes.length;
        }

        //最后一个时间段为本次时间段
        sendTimes[count - 1] = new long[]{serverStartTime, serverEndTime, localStartTime, localEndTime};

        final PlayLogRequest requestBody = new PlayLogRequest(); //构造请求体
        requestBody.game = game;

        //构造时间段
        for (long[] times : sendTimes) {
            requestBody.playLogs.serverTimes.add(Arrays.asList(times[0], times[1]));
            requestBody.playLogs.localTimes.add(Arrays.asList(times[2], times[3]));
        }
        return requestBody;
    }

    private static boolean isSameDay(long[][] savedTimes, long serverCurrentTime) {
        // Covers a null or empty history and the single null slot that loadSavedTimes returns for
        // a null user.
        if (null == savedTimes || savedTimes.length <= 0 || savedTimes[0] == null) {
            return false;
        }
        // Compares only the first saved period's server start with the current server time, both
        // multiplied by 1000 from seconds to milliseconds.
        long newStartServerTime = savedTimes[0][0] * 1000; //秒换算成毫秒
        return TimeUtils.isSameDay(newStartServerTime, serverCurrentTime * 1000);
    }

    /**
     * 获取历史结算的时间段
     */
    private static long[][] loadSavedTimes(Context ctx, UserInfo userInfo) {

        if (userInfo == null) {
            // Returns one null slot rather than null; isSameDay treats it as a new day.
            return new long[1][];
        }
        String savedTimes = LocalStore.getInstance().getSavedTimes(ctx, userInfo.userId);
        Logger.log("savedTimes:" + savedTimes);
        if (savedTimes.length() == 0) {
            return null;
        }
        String[] splitedTimes = savedTimes.split(";");
        // A string made only of separators, such as ";", splits into zero parts because split
        // drops trailing empty strings.
        if (splitedTimes.length == 0) {
            return null;
        }

        //统计时间段
        long[][] timeRegions = new long[splitedTimes.length][];
        for (int i = 0; i < splitedTimes.length; ++i) {
            String[] ltimes = splitedTimes[i].split(",");
            // Each entry gets four slots; an entry with fewer comma-separated fields leaves the
            // rest at zero, and a non-numeric field throws NumberFormatException to the caller.
            timeRegions[i] = new long[4];
            for (int j = 0; j < ltimes.length; ++j) {
                timeRegions[i][j] = Long.parseLong(ltimes[j]);
            }
        }
        return timeRegions;
    }
}
