/*
 * Gson model of the heartbeat reply from IdentifyRepository.sendHeartBeat, holding a single
 * boolean result flag.
 */
package com.tapsdk.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HeartBeatResult implements Serializable {

    @SerializedName("result")
    public boolean result;

    @Override
    public String toString() {
        return "HeartBeatResult{" +
                "result=" + result +
                '}';
    }
}
