/*
 * Loads the game configuration once and keeps it in memory: fetchConfig makes a blocking network
 * call, init falls back to the local store when the network yields nothing and then saves the
 * result, and initAsync runs init when its Observable is subscribed.
 */
package com.tapsdk.service;

import android.content.Context;

import com.tapsdk.model.GameConfig;
import com.tapsdk.antiaddiction.net.ServiceFactory;
import com.tapsdk.antiaddiction.net.call.ApiResult;
import com.tapsdk.antiaddiction.remote.api.ConfigApi;
import rx.Observable;
import rx.Subscriber;
import com.tapsdk.antiaddiction.storage.LocalStore;
import com.tapsdk.antiaddiction.utils.Logger;

/**
 * 配置相关接口
 */
public class ConfigRepository {

    /**
     * Set by a successful fetch or by init; once it is non-null, neither method touches the
     * network again.
     */
    private GameConfig cachedConfig;

    public GameConfig fetchConfig(String clientId) {
        if (cachedConfig != null) {
            return cachedConfig;
        }

        ConfigApi api = ServiceFactory.create(ServiceFactory.CONFIG_SERVER, ConfigApi.class);

        try {
            ApiResult<GameConfig> apiResult = api.getConfig(clientId).execute();
            if (apiResult.isSuccessful()) {
                cachedConfig = apiResult.body();
                return cachedConfig;
            }
        } catch (Exception e) {
            Logger.log(e);
        }

        // Reached when the response is unsuccessful or the call throws, so callers must handle
        // null.
        return null;
    }

    public boolean init(Context ctx, String clientId) {
        GameConfig gameConfig = cachedConfig;
        //未缓存配置时从网络加载配置
        if (gameConfig == null) {
            gameConfig = this.fetchConfig(clientId);
        }

        //网络配置加载失败时尝试读取本地配置
        if (gameConfig == null) {
            gameConfig = LocalStore.getInstance().loadConfig(ctx);
        }
        //保存配置
        LocalStore.getInstance().saveConfig(gameConfig);
        cachedConfig = gameConfig;

        // False only when neither the network nor the local store produced a config.
        return gameConfig != null;
    }

    public Observable<Boolean> initAsync(final Context ctx, final String clientId) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                // init blocks on the network, so it runs on whichever thread subscribes; every
                // subscription calls init again.
                subscriber.onNext(init(ctx, clientId));
                subscriber.onCompleted();
            }
        });
    }

}
