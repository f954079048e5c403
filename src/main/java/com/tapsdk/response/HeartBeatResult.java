package com.tapsdk.response;

import com.b.a.a.c;

import java.io.Serializable;

public class HeartBeatResult implements Serializable {

    /**
     * This is the body returned by IdentifyRepository.sendHeartBeat.
     */
    @c(a = "result")
    public boolean result;

    @Override
    public String toString() {
        return "HeartBeatResult{" +
                "result=" + result +
                '}';
    }
}
