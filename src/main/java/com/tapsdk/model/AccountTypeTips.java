/*
 * Gson model pairing an account type code with the list of tip entries shown for that account
 * type.
 */
package com.tapsdk.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 健康游戏参数（防沉迷、下线提示）
 */
public class AccountTypeTips {

    @SerializedName("account_type")
    public int accountType; //账号类型

    @SerializedName("tips")
    public List<TipItem> tips; //提示内容

}
