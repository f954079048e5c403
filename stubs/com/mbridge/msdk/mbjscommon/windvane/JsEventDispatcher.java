package com.mbridge.msdk.mbjscommon.windvane;

import android.util.Log;

/**
 * Stand-in for the ad SDK's bridge to its web page, not rebuilt: there is no page, so it logs what
 * it would hand the page.
 */
public class JsEventDispatcher {

    public static final String TAG = "JsEventDispatcher";

    private static final JsEventDispatcher INSTANCE = new JsEventDispatcher();

    public static JsEventDispatcher getInstance() {
        return INSTANCE;
    }

    public void dispatchEvent(Object target, String event, String data) {
        Log.i(TAG, target + " " + event + " " + data);
    }
}
