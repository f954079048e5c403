package com.tapsdk.response;

import com.b.a.a.c;

import java.io.Serializable;

public class ServerTime implements Serializable {
    /**
     * ServerTimeHelper.fetchServerTime returns this, or -1 when the request fails.
     */
    @c(a = "timestamp")
    public long timestamp;
}
