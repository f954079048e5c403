/*
 * Holds the error name, a numeric code and a description, set once by the constructor but left
 * public and mutable.
 */
package com.tapsdk.antiaddiction.net.body.internal.impl;

/**
 * The body of an error result.
 */
public class ErrorBody {

    public String error;
    public int code;
    public String description;

    public ErrorBody(String error, int code, String description) {
        this.error = error;
        this.code = code;
        this.description = description;
    }
}
