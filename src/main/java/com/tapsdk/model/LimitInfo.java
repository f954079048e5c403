package com.tapsdk.model;

import com.b.a.a.c;

public class LimitInfo {

    /**
     * The body returned when a play-log upload in PlayTimeHelper succeeds.
     */
    @c(a = "restrict_type")
    public int restrictType;
    @c(a = "remain_time")
    public int remainTime;
    @c(a = "title")
    public String title;
    @c(a = "description")
    public String description;
    @c(a = "cost_time")
    public int costTime;

}
