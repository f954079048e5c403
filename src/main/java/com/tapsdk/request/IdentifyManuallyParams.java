/*
 * Request body for manual identification; its data field carries the Base64 text of the
 * RSA-encrypted JSON built in IdentifyRepository.submitIdentify.
 */
package com.tapsdk.request;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class IdentifyManuallyParams implements Serializable {

    @SerializedName("data")
    public String data = "";

    @Override
    public String toString() {
        return "IdentifyManuallyRequestParams{" +
                "data='" + data + '\'' +
                '}';
    }
}
