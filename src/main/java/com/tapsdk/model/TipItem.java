package com.tapsdk.model;

import com.b.a.a.c;

/**
 * 提示信息
 */
public class TipItem {

    /**
     * Used by both UiConfig.authIdentifyWords and AccountTypeTips.tips.
     */
    @c(a = "type")
    public int type; //提示类型

    @c(a = "title")
    public String title; //标题

    @c(a = "description")
    public String description; //内容

    @c(a = "positive_button")
    public String positiveButton; //确认按钮文案

    @c(a = "negative_button")
    public String negativeButton; //取消按钮文案
}
