/*
 * Gson model of the game configuration fetched and cached by ConfigRepository, bundling the game
 * name, UI text, minor-protection limits and a list of holiday date strings.
 */
package com.tapsdk.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GameConfig implements Serializable {

    @SerializedName("name")
    public String name;  //游戏名称

    @SerializedName("ui_config")
    public UiConfig uiConfig;  //UI相关字符串

    @SerializedName("child_protected_config")
    public ChildProtectionConfig childProtectedConfig;  //未成年人防沉迷配置

    @SerializedName("holiday")
    public List<String> holiday;  //节日日期
}
