package com.tapsdk.request;

import com.b.a.a.c;

import java.util.ArrayList;
import java.util.List;

    public class PlayLogs {

        /**
         * Each inner list is a [start, end] pair. The two lists stay index-aligned, one pair per
         * session.
         */
        @c(a = "server_times")
        public List<List<Long>> serverTimes = new ArrayList<>();
        @c(a = "local_times")
        public List<List<Long>> localTimes = new ArrayList<>();

    }
