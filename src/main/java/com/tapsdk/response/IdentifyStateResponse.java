/*
 * Gson model of the identification result from fetchIdentifyResult and submitIdentify; it has the
 * same JSON fields as IdentifyState, with status mapped to identifyState.
 */
package com.tapsdk.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class IdentifyStateResponse implements Serializable {

    @SerializedName("status")
    public int identifyState;
    @SerializedName("has_auth_record")
    public boolean hasAuthRecord;
    @SerializedName("anti_addiction_token")
    public String antiAddictionToken = "";
    /**
     * -1 remains when age_limit is absent from the response.
     */
    @SerializedName("age_limit")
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
