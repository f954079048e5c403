package com.tapsdk.response;

import com.b.a.a.c;

import java.io.Serializable;

public class IdentifyStateResponse implements Serializable {

    /**
     * The key status maps to identifyState here, not to a field named status.
     */
    @c(a = "status")
    public int identifyState;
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
        return "IdentifyState{" +
                "identifyState=" + identifyState +
                ", antiAddictionToken='" + antiAddictionToken + '\'' +
                ", hasAuthRecord='" + hasAuthRecord + '\'' +
                '}';
    }
}
