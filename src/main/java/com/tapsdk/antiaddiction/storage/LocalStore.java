/*
 * Keeps one process-wide store whose public methods lock on it; the config is held in memory and
 * written to SharedPreferences only once an application Context has arrived through loadConfig or
 * getSavedTimes, so a saveConfig made earlier is written on the next such call.
 */
package com.tapsdk.antiaddiction.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.tapsdk.model.GameConfig;

/**
 * What the anti-addiction calls keep on the device, in SharedPreferences: the last game config and
 * the play-time segments of each user. A config saved before any Context is known stays in memory
 * and is written as soon as a call hands one in.
 */
public class LocalStore {

    private static final String PREFERENCES = "antiaddiction";
    private static final String KEY_CONFIG = "game_config";
    private static final String KEY_SAVED_TIMES = "saved_times_";

    /**
     * Created lazily by getInstance and never reset by this class.
     */
    private static LocalStore instance;

    private final Gson gson = new Gson();
    /**
     * The application Context, not the one handed in; null until loadConfig or getSavedTimes runs.
     */
    private Context context;
    private GameConfig config;

    public static synchronized LocalStore getInstance() {
        if (instance == null) {
            instance = new LocalStore();
        }
        return instance;
    }

    /**
     * The saved config, or null when none was saved.
     */
    public synchronized GameConfig loadConfig(Context ctx) {
        // Runs first so preferences() has a Context; apply updates the in-memory preferences at
        // once, so a pending config written here is already visible to the read below.
        remember(ctx);
        String json = preferences().getString(KEY_CONFIG, null);
        return json == null ? null : gson.fromJson(json, GameConfig.class);
    }

    /**
     * Saves the config; null keeps what was saved.
     */
    public synchronized void saveConfig(GameConfig gameConfig) {
        if (gameConfig == null) {
            return;
        }
        config = gameConfig;
        writeConfig();
    }

    /**
     * The user's play-time segments as "start,end,localStart,localEnd;...", or "" when none.
     */
    public synchronized String getSavedTimes(Context ctx, String userId) {
        remember(ctx);
        return preferences().getString(KEY_SAVED_TIMES + userId, "");
    }

    private void remember(Context ctx) {
        // ctx must not be null. Identity is compared, so the same application Context triggers no
        // rewrite.
        Context app = ctx.getApplicationContext();
        if (app != context) {
            context = app;
            writeConfig();
        }
    }

    private void writeConfig() {
        if (context != null && config != null) {
            preferences().edit().putString(KEY_CONFIG, gson.toJson(config)).apply();
        }
    }

    private SharedPreferences preferences() {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }
}
