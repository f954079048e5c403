/*
 * Serializable holder for a user's identification data; only idCard, identifyState and
 * antiAddictionToken carry JSON names, so Gson maps name and phoneNumber by their field names.
 */
package com.tapsdk.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class IdentificationInfo implements Serializable {
    public String name = "";
    public String phoneNumber = "";
    @SerializedName("id_card")
    public String idCard = "";
    @SerializedName("identify_state")
    public int identifyState;
    @SerializedName("anti_addiction_token")
    public String antiAddictionToken = "";

    @Override
    public String toString() {
        // The identifyState value is printed under the label authState.
        return "IdentificationInfo{" +
                "authState=" + identifyState +
                ", idCard='" + idCard + '\'' +
                ", name='" + name + '\'' +
                ", phoneNumber='" + phoneNumber + '\'' +
                ", antiAddictionToken='" + antiAddictionToken + '\'' +
                '}';
    }
}
