package com.mbridge.msdk.foundation.controller;

import android.content.Context;

/**
 * Stand-in for the ad SDK's controller, not rebuilt: it only holds the SDK context, which the ad
 * SDK's own start would set.
 */
public class SdkController {

    private static final SdkController INSTANCE = new SdkController();

    private Context context;

    public static SdkController getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }
}
