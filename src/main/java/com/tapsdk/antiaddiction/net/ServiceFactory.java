/*
 * Builds a fresh Retrofit client per create, reading the named system property for the base URL at
 * that moment, so a property set later only affects later creates.
 */
package com.tapsdk.antiaddiction.net;

import com.tapsdk.antiaddiction.net.call.ApiCall;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Makes the API interfaces of the anti-addiction services. Each server constant names the system
 * property that holds that service's base URL (ending in "/"), read at each create.
 */
public class ServiceFactory {

    public static final String CONFIG_SERVER = "antiaddiction.config.url";
    public static final String IDENTIFY_SERVER = "antiaddiction.identify.url";

    /**
     * Fallback when the property is unset.
     */
    private static final String DEFAULT_URL = "http://localhost/";

    /**
     * ApiCall.AdapterFactory goes first and declines other return types, so Observable methods
     * reach the RxJava factory.
     */
    public static <T> T create(String server, Class<T> api) {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty(server, DEFAULT_URL))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(new ApiCall.AdapterFactory())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(api);
    }
}
