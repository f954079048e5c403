package com.tapsdk.request;

import com.b.a.a.c;

import java.io.Serializable;

public class IdentifyManuallyParams implements Serializable {

    /**
     * Holds the Base64 text of the encrypted name and ID card, set in
     * IdentifyRepository.submitIdentify.
     */
    @c(a = "data")
    public String data = "";

    @Override
    public String toString() {
        return "IdentifyManuallyRequestParams{" +
                "data='" + data + '\'' +
                '}';
    }
}
