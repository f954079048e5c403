/*
 * Unchecked, so callers of ApiCall.execute need not declare it; message also stays readable as a
 * public field.
 */
package com.tapsdk.antiaddiction.net.error;

/**
 * A service answered with a status other than 2xx; message is the answer's reason phrase.
 */
public class ServerException extends RuntimeException {

    public final String message;

    public ServerException(String message) {
        super(message);
        this.message = message;
    }
}
