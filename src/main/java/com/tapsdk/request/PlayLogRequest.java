/*
 * Body of the play-log upload: the game string, a login flag that
 * PlayTimeHelper.submitPlayLogFlagged sets to 1 or 0, and the play periods.
 */
package com.tapsdk.request;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PlayLogRequest implements Serializable {

    @SerializedName("game")
    public String game = "";
    @SerializedName("is_login")
    public int isLogin = 0;
    @SerializedName("play_logs")
    public PlayLogs playLogs = new PlayLogs();

}
