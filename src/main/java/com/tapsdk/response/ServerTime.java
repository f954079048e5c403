/*
 * Gson model wrapping the server timestamp that ServerTimeHelper reads.
 */
package com.tapsdk.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ServerTime implements Serializable {
    @SerializedName("timestamp")
    public long timestamp;
}
