package com.tapsdk.model;

import com.b.a.a.c;

import java.io.Serializable;
import java.util.List;

/**
 * ConfigRepository caches this and saves it through LocalStore as a fallback for when the network
 * fails.
 */
public class GameConfig implements Serializable {

    @c(a = "name")
    public String name;  //游戏名称

    @c(a = "ui_config")
    public UiConfig uiConfig;  //UI相关字符串

    @c(a = "child_protected_config")
    public ChildProtectionConfig childProtectedConfig;  //未成年人防沉迷配置

    @c(a = "holiday")
    public List<String> holiday;  //节日日期
}
