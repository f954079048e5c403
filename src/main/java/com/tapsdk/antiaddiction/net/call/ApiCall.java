/*
 * Wraps a Retrofit call so an API method can return it: the adapter factory makes one per method
 * invocation, and execute turns the HTTP answer into an ApiResult or a ServerException.
 */
package com.tapsdk.antiaddiction.net.call;

import com.tapsdk.antiaddiction.net.error.ServerException;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * One request to a service, run by execute on the calling thread.
 */
public class ApiCall<T> {

    /**
     * A Retrofit call runs only once, so execute cannot be repeated on the same ApiCall.
     */
    private final Call<T> call;

    ApiCall(Call<T> call) {
        this.call = call;
    }

    /**
     * A 2xx answer gives a successful result with its body; any other status throws a
     * ServerException carrying the answer's reason phrase. I/O failures propagate.
     */
    public ApiResult<T> execute() throws IOException {
        Response<T> response = call.execute();
        if (!response.isSuccessful()) {
            throw new ServerException(response.message());
        }
        // errorBody is null here, so isSuccessful is true even when the body is null, as for an
        // empty 204 answer.
        return new ApiResult<>(response.code(), response.body(), null);
    }

    /**
     * Lets API methods return ApiCall.
     */
    public static class AdapterFactory extends CallAdapter.Factory {

        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            // Returning null makes Retrofit try the next registered factory.
            if (getRawType(returnType) != ApiCall.class) {
                return null;
            }
            // The cast needs a parameterized ApiCall; for ApiCall<? extends X> the body type is X.
            final Type bodyType = getParameterUpperBound(0, (ParameterizedType) returnType);
            return new CallAdapter<Object, ApiCall<Object>>() {
                @Override
                public Type responseType() {
                    return bodyType;
                }

                @Override
                public ApiCall<Object> adapt(Call<Object> call) {
                    return new ApiCall<>(call);
                }
            };
        }
    }
}
