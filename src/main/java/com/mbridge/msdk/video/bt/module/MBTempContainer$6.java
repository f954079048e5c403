/*
 * Pauses the owning container while a feedback dialog is shown and resumes it when the dialog is
 * closed or cancelled. After each change it tells the container's bridge target through an
 * "onFeedbackAlertStatusNotify" event. The event carries a Base64-encoded JSON object whose status
 * is 1 for shown and 2 for closed or cancelled. The status key is added only when the SDK
 * controller has a context; otherwise "{}" is encoded.
 */
package com.mbridge.msdk.video.bt.module;

import android.util.Base64;

import com.mbridge.msdk.foundation.controller.SdkController;
import com.mbridge.msdk.foundation.feedback.FeedbackDialogListener;
import com.mbridge.msdk.foundation.tools.LogUtil;
import com.mbridge.msdk.mbjscommon.windvane.JsEventDispatcher;

import org.json.JSONObject;

final class MBTempContainer$6 implements FeedbackDialogListener {
	final MBTempContainer container;

	MBTempContainer$6(MBTempContainer container) {
		this.container = container;
	}

	@Override
	public final void onDialogShown() {
		String state = "";
		// The pause runs before the payload is built, so the container stays paused even if
		// building the JSON fails.
		container.onPause();
		try {
			JSONObject jSONObject = new JSONObject();
			if (SdkController.getInstance().getContext() != null) {
				jSONObject.put("status", 1);
			}

			state = jSONObject.toString();
		} catch (Throwable e) {
			LogUtil.error(MBTempContainer.TAG, e.getMessage(), e);
		}

		// NO_WRAP leaves the Base64 text without line breaks. If the JSON step threw, an
		// empty string is still sent.
		state = Base64.encodeToString(state.getBytes(), Base64.NO_WRAP);
		JsEventDispatcher.getInstance().dispatchEvent(container.bridgeTarget, "onFeedbackAlertStatusNotify", state);
	}

	@Override
	public final void onDialogClosed(String text) {
		String state = "";
		// The dialog's text argument is ignored, so closing sends the same status 2 as cancelling.
		container.onResume();
		try {
			JSONObject jSONObject = new JSONObject();
			if (SdkController.getInstance().getContext() != null) {
				jSONObject.put("status", 2);
			}

			state = jSONObject.toString();
		} catch (Throwable e) {
			LogUtil.error(MBTempContainer.TAG, e.getMessage(), e);
		}

		state = Base64.encodeToString(state.getBytes(), Base64.NO_WRAP);
		JsEventDispatcher.getInstance().dispatchEvent(container.bridgeTarget, "onFeedbackAlertStatusNotify", state);
	}

	@Override
	public final void onDialogCancelled() {
		String state = "";
		// Cancelling mirrors onDialogClosed exactly: resume, then status 2.
		container.onResume();
		try {
			JSONObject jSONObject = new JSONObject();
			if (SdkController.getInstance().getContext() != null) {
				jSONObject.put("status", 2);
			}

			state = jSONObject.toString();
		} catch (Throwable e) {
			LogUtil.error(MBTempContainer.TAG, e.getMessage(), e);
		}

		state = Base64.encodeToString(state.getBytes(), Base64.NO_WRAP);
		JsEventDispatcher.getInstance().dispatchEvent(container.bridgeTarget, "onFeedbackAlertStatusNotify", state);
	}
}
