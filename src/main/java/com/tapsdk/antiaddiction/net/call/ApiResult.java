/*
 * Carries a status code with either a body or an ErrorBody; success is judged only by errorBody
 * being null, never by the code.
 */
package com.tapsdk.antiaddiction.net.call;

import com.tapsdk.antiaddiction.net.body.internal.impl.ErrorBody;

/**
 * What a request gave: a successful result holds the body, an error result its ErrorBody.
 */
public class ApiResult<T> {

    public final int code;
    public final ErrorBody errorBody;
    private final T body;

    ApiResult(int code, T body, ErrorBody errorBody) {
        this.code = code;
        this.body = body;
        this.errorBody = errorBody;
    }

    /**
     * The body stays null, so body() gives null for error results.
     */
    public static <T> ApiResult<T> error(int code, ErrorBody errorBody) {
        return new ApiResult<>(code, null, errorBody);
    }

    public boolean isSuccessful() {
        return errorBody == null;
    }

    public T body() {
        return body;
    }
}
