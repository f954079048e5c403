/*
 * Gson model grouping the identification-screen prompts and the per-account-type health reminder
 * tips held inside GameConfig.
 */
package com.tapsdk.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UiConfig {

    @SerializedName("auth_identify_words")
    public List<TipItem> authIdentifyWords;  //认证界面提示信息

    @SerializedName("health_reminder_words")
    public List<AccountTypeTips> healthReminderWords; //健康提醒信息
}
