package com.tapsdk.request;

import com.b.a.a.c;

import java.io.Serializable;

public class PlayLogRequest implements Serializable {

    @c(a = "game")
    public String game = "";
    /**
     * Always 1 or 0; PlayTimeHelper.submitPlayLogFlagged sets it just before sending.
     */
    @c(a = "is_login")
    public int isLogin = 0;
    @c(a = "play_logs")
    public PlayLogs playLogs = new PlayLogs();

}
