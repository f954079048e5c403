package com.mbridge.msdk.video.bt.module;

import android.util.Log;

import com.mbridge.msdk.foundation.feedback.FeedbackDialogListener;

/**
 * Stand-in for the ad SDK's video container, not rebuilt: pausing and resuming are logged, and it
 * creates its feedback dialog listener as the real container does.
 */
public class MBTempContainer {

    public static final String TAG = "MBTempContainer";

    /**
     * What the container's page events are dispatched to.
     */
    public Object bridgeTarget = "bridge";

    private final FeedbackDialogListener feedbackDialogListener = new MBTempContainer$6(this);

    public FeedbackDialogListener getFeedbackDialogListener() {
        return feedbackDialogListener;
    }

    public void onPause() {
        Log.i(TAG, "onPause");
    }

    public void onResume() {
        Log.i(TAG, "onResume");
    }
}
