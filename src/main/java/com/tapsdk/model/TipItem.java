/*
 * Gson model of one prompt: a type code, title, body text and the labels for its confirm and
 * cancel buttons; UiConfig and AccountTypeTips hold lists of it.
 */
package com.tapsdk.model;

import com.google.gson.annotations.SerializedName;

/**
 * 提示信息
 */
public class TipItem {

    @SerializedName("type")
    public int type; //提示类型

    @SerializedName("title")
    public String title; //标题

    @SerializedName("description")
    public String description; //内容

    @SerializedName("positive_button")
    public String positiveButton; //确认按钮文案

    @SerializedName("negative_button")
    public String negativeButton; //取消按钮文案
}
