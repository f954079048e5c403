/*
 * Gson model of a user's identification status as returned by
 * IdentifyRepository.fetchIdentifyState.
 */
package com.tapsdk.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class IdentifyState implements Serializable {

    @SerializedName("status")
    public int status;
    @SerializedName("has_auth_record")
    public boolean hasAuthRecord;
    @SerializedName("anti_addiction_token")
    public String antiAddictionToken = "";
    /**
     * Stays -1 when the JSON omits age_limit, because Gson builds the object through the implicit
     * no-arg constructor, which runs this initializer.
     */
    @SerializedName("age_limit")
    public int ageLimit = -1;

    @Override
    public String toString() {
        // ageLimit is left out of this text.
        return "IdentifyState{" +
                "authState=" + status +
                ", antiAddictionToken='" + antiAddictionToken + '\'' +
                ", hasAuthRecord='" + hasAuthRecord + '\'' +
                '}';
    }
}
