/*
 * Checks what the container's feedback dialog listener does on each dialog event by reading
 * Robolectric's captured log: shown pauses the container and sends status 1 to the page, closed or
 * cancelled resumes it and sends status 2, and without an SDK context the page gets an empty JSON
 * object.
 */
package com.mbridge.msdk.video.bt.module;

import static org.junit.Assert.assertEquals;

import com.mbridge.msdk.foundation.controller.SdkController;
import com.mbridge.msdk.foundation.feedback.FeedbackDialogListener;
import com.mbridge.msdk.mbjscommon.windvane.JsEventDispatcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.stream.Collectors;

/**
 * The container's feedback dialog listener pauses and resumes it and tells the page.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackDialogTest {

    @Test
    public void dialogPausesAndResumesTheContainerAndTellsThePage() {
        // The SDK context must be set before the listener fires, or the payload comes out empty as
        // the second test shows.
        SdkController.getInstance().setContext(RuntimeEnvironment.getApplication());
        FeedbackDialogListener listener = new MBTempContainer().getFeedbackDialogListener();

        listener.onDialogShown();
        assertEquals(Arrays.asList("onPause", "bridge onFeedbackAlertStatusNotify " + base64("{\"status\":1}")), logged());
        listener.onDialogClosed("closed");
        assertEquals(Arrays.asList("onResume", "bridge onFeedbackAlertStatusNotify " + base64("{\"status\":2}")), logged());
        listener.onDialogCancelled();
        assertEquals(Arrays.asList("onResume", "bridge onFeedbackAlertStatusNotify " + base64("{\"status\":2}")), logged());
    }

    @Test
    public void withNoSdkContextThePayloadIsEmpty() {
        SdkController.getInstance().setContext(null);
        new MBTempContainer().getFeedbackDialogListener().onDialogShown();
        assertEquals(Arrays.asList("onPause", "bridge onFeedbackAlertStatusNotify " + base64("{}")), logged());
    }

    /**
     * Mirrors the Base64 form the dispatcher log carries, so expectations read as plain JSON.
     */
    private static String base64(String json) {
        return Base64.getEncoder().encodeToString(json.getBytes(StandardCharsets.UTF_8));
    }

    private static List<String> logged() {
        List<String> messages = ShadowLog.getLogs().stream()
                .filter(log -> log.tag.equals(MBTempContainer.TAG) || log.tag.equals(JsEventDispatcher.TAG))
                .map(log -> log.msg)
                .collect(Collectors.toList());
        // Clearing after each read makes every assertion see only the logs of the call just before
        // it.
        ShadowLog.clear();
        return messages;
    }
}
