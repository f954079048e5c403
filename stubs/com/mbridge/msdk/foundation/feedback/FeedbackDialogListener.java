package com.mbridge.msdk.foundation.feedback;

/**
 * Stand-in for the ad SDK's feedback dialog listener: the dialog reports being shown, closed or
 * cancelled.
 */
public interface FeedbackDialogListener {

    void onDialogShown();

    void onDialogClosed(String text);

    void onDialogCancelled();
}
