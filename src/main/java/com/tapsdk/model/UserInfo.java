/*
 * Serializable per-user state combining server fields (user id, access token, code, age limit)
 * with local tracking of the remaining play seconds and the last update time.
 */
package com.tapsdk.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserInfo implements Serializable {
    public String nickname = "";
    public String realName;
    public int remainingSeconds = 0;
    public long lastUpdateTime = 0;
    @SerializedName("user_id")
    public String userId; //用户userId
    @SerializedName("access_token")
    public String accessToken; ///accessToken
    @SerializedName("code")
    public String code;
    @SerializedName("ageLimit")
    public int ageLimit;

    public UserInfo() {

    }

    /**
     * Field-by-field copy used by clone(); nickname is not copied and keeps its default in the
     * result.
     */
    public UserInfo copy() {
        UserInfo userInfo = new UserInfo();
        userInfo.code = this.code;
        userInfo.userId = this.userId;
        userInfo.ageLimit = this.ageLimit;
        userInfo.remainingSeconds = this.remainingSeconds;
        userInfo.lastUpdateTime = this.lastUpdateTime;
        userInfo.accessToken = this.accessToken;
        userInfo.realName = this.realName;
        return userInfo;
    }

    public void consumeRemainingSeconds(int seconds) {
        // No lower bound: with 300 left, consuming 420 leaves -120.
        this.remainingSeconds = this.remainingSeconds - seconds;
    }

    public void setRemainingSeconds(int remainingSeconds) {
        this.remainingSeconds = remainingSeconds;
    }

    @Override
    public Object clone() {
        return this.copy();
    }

}
