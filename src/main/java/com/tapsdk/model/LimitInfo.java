/*
 * Gson model returned by the play-log upload in PlayTimeHelper, giving a restriction type,
 * remaining and spent time, and a title and description for display.
 */
package com.tapsdk.model;

import com.google.gson.annotations.SerializedName;

public class LimitInfo {

    @SerializedName("restrict_type")
    public int restrictType;
    @SerializedName("remain_time")
    public int remainTime;
    @SerializedName("title")
    public String title;
    @SerializedName("description")
    public String description;
    @SerializedName("cost_time")
    public int costTime;

}
