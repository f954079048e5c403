package com.tapsdk.model;

import com.b.a.a.c;

import java.io.Serializable;

public class IdentifyState implements Serializable {

    @c(a = "status")
    public int status;
    @c(a = "has_auth_record")
    public boolean hasAuthRecord;
    @c(a = "anti_addiction_token")
    public String antiAddictionToken = "";
    /**
     * Holds -1 until something assigns an age limit.
     */
    @c(a = "age_limit")
    public int ageLimit = -1;

    @Override
    public String toString() {
        // Omits ageLimit and quotes the boolean hasAuthRecord.
        return "IdentifyState{" +
                "authState=" + status +
                ", antiAddictionToken='" + antiAddictionToken + '\'' +
                ", hasAuthRecord='" + hasAuthRecord + '\'' +
                '}';
    }
}
