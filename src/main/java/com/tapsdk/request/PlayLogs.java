/*
 * Two parallel lists of play periods, each entry a two-element [start, end] list; index i in
 * serverTimes and in localTimes describes the same period.
 */
package com.tapsdk.request;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

    public class PlayLogs {

        @SerializedName("server_times")
        public List<List<Long>> serverTimes = new ArrayList<>();
        @SerializedName("local_times")
        public List<List<Long>> localTimes = new ArrayList<>();

    }
