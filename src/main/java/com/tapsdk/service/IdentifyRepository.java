/*
 * Wraps the identification endpoints: each method builds a fresh IdentifyApi from ServiceFactory
 * and returns the call's Observable. fetchIdentifyResult rejects an empty clientId or userId
 * before any request, and submitIdentify turns the name and ID number into RSA-encrypted,
 * Base64-encoded JSON before sending.
 */
package com.tapsdk.service;

import android.text.TextUtils;
import android.util.Base64;

import com.tapsdk.model.IdentifyState;
import com.tapsdk.request.IdentifyManuallyParams;
import com.tapsdk.response.HeartBeatResult;
import com.tapsdk.response.IdentifyStateResponse;
import com.tapsdk.antiaddiction.net.ServiceFactory;
import com.tapsdk.antiaddiction.remote.api.IdentifyApi;
import com.tapsdk.antiaddiction.remote.crypto.RSAUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import rx.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * 防沉迷相关接口
 */
public class IdentifyRepository {

    /**
     * 公钥
     */
    private static String publicKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA1pM6yfulomBTXWKiQT5gK9fY4hq11Kv8D+ewum25oPGReuEn6dez7ogA8bEyQlnYYUoEp5cxYPBbIxJFy7q1qzQhTFphuFzoC1x7DieTvfZbh+b60psEottrCD8M0Pa3h44pzyIp5U5WRpxRcQ9iULolGLHZXJr9nW6bpOsyEIFG5tQ7qCBj8HSFoNBKZH+5Cwh3j5cjmyg55WdJTimg9ysbbwZHYmI+TFPuGo/ckHT6j4TQLCmmxI8Qf5pycn3/qJWFhjx/y8zaxgn2hgxbma8hyyGRCMnhM5tISYQv4zlQF+5RashvKa2zv+FHA5DALzIsGXONeTxk6TSBalX5gQIDAQAB";

    /**
     * Shared by submitIdentify to turn the name and id_card map into a JSON string.
     */
    private Gson gson = new GsonBuilder().create();

    public Observable<IdentifyState> fetchIdentifyState(String clientId, String userId) {

        IdentifyApi api = ServiceFactory.create(ServiceFactory.IDENTIFY_SERVER, IdentifyApi.class);
        // No parameter checks here, unlike fetchIdentifyResult.
        return api.queryIdentifyState(clientId, userId);
    }

    public Observable<IdentifyStateResponse> fetchIdentifyResult(String clientId, String userId, String token) {

        // clientId is checked first, so when both are empty the error names clientId; token is not
        // checked.
        String paramError = "";
        if (TextUtils.isEmpty(clientId)) {
            paramError = "clientId";
        } else if (TextUtils.isEmpty(userId)) {
            paramError = "userId";
        }
        if (!TextUtils.isEmpty(paramError)) {
            // Fails through the Observable instead of throwing, so subscribers receive it in
            // onError.
            return Observable.error(new Throwable(paramError + " param is empty"));
        }

        IdentifyApi api = ServiceFactory.create(ServiceFactory.IDENTIFY_SERVER, IdentifyApi.class);

        return api.queryIdentifyResult(clientId, userId, token);
    }

    public Observable<IdentifyStateResponse> submitIdentify(String clientId, String userId, String name, String idCard) {

        IdentifyApi identifyApi = ServiceFactory.create(ServiceFactory.IDENTIFY_SERVER, IdentifyApi.class);

        IdentifyManuallyParams identifyManuallyParams = new IdentifyManuallyParams();

        // The map keys become the JSON field names inside the encrypted payload.
        Map<String, String> dataMap = new HashMap<>();
        dataMap.put("name", name);
        dataMap.put("id_card", idCard);

        try {
            // 以公钥加密 JSON 形式的实名信息
            byte[] encryptedData = RSAUtils.encrypt(gson.toJson(dataMap), RSAUtils.parsePublicKey(publicKey));
            // Encodes the ciphertext bytes as Base64 text so they fit in the string data field.
            identifyManuallyParams.data = new String(Base64.encode(encryptedData, Base64.DEFAULT), "UTF-8");
        } catch (Exception e) {
            // If key parsing or encryption fails, data keeps its initial value and the request
            // below is still sent.
            e.printStackTrace();
        }

        return identifyApi.submitIdentify(clientId, userId, identifyManuallyParams);
    }

    public Observable<HeartBeatResult> sendHeartBeat(String clientId, String userId) {

        IdentifyApi api = ServiceFactory.create(ServiceFactory.IDENTIFY_SERVER, IdentifyApi.class);
        // Same pattern as fetchIdentifyState: no parameter checks, and the result is passed
        // straight through.
        return api.sendHeartBeat(clientId, userId);
    }
}
