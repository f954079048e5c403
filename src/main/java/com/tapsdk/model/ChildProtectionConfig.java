package com.tapsdk.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 未成年人防沉迷配置
 */
public class ChildProtectionConfig implements Serializable {

    // 允许玩未成年人防沉迷游戏的总时长
    @SerializedName("child_common_time")
    public int childCommonTime;
    //未成年人在节假日允许进行游戏的总时长
    @SerializedName("child_holiday_time")
    public int childHolidayTime;
    //未成年人健康模型晚间开始时间
    @SerializedName("night_strict_start")
    public String nightStrictStart;
    //未成年人健康模型晚间结束时间
    @SerializedName("night_strict_end")
    public String nightStrictEnd;
    //未认证用户实名认证提醒时间
    @SerializedName("no_identify_time")
    public int noIdentifyTime;
    //是否上传全部数据
    @SerializedName("upload_all_data")
    public int uploadAllData;

}
