/*
 * Runs every job once against a local AntiAddictionServer and prints the results instead of
 * asserting them: config, server time, play-log upload, identity submission and queries, switches,
 * a UserInfo copy and the feedback dialog listener. Both service properties are set before any
 * request, since ServiceFactory reads them at each create.
 */
package com.tapsdk;

import android.content.Context;

import com.mbridge.msdk.foundation.controller.SdkController;
import com.mbridge.msdk.video.bt.module.MBTempContainer;
import com.tapsdk.antiaddiction.net.ServiceFactory;
import com.tapsdk.antiaddiction.net.call.ApiResult;
import com.tapsdk.antiaddiction.server.AntiAddictionServer;
import com.tapsdk.config.ToggleConfig;
import com.tapsdk.model.LimitInfo;
import com.tapsdk.model.UserInfo;
import com.tapsdk.request.PlayLogRequest;
import com.tapsdk.response.IdentifyStateResponse;
import com.tapsdk.service.ConfigRepository;
import com.tapsdk.service.IdentifyRepository;
import com.tapsdk.service.PlayTimeHelper;
import com.tapsdk.service.ServerTimeHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The README's example: calls each job once against the service stand-in and prints what came
 * back. Run it with: mvn test -Dtest=AntiAddictionExample
 */
@RunWith(RobolectricTestRunner.class)
public class AntiAddictionExample {

    @Test
    public void run() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        AntiAddictionServer server = new AntiAddictionServer();
        System.setProperty(ServiceFactory.CONFIG_SERVER, server.url());
        System.setProperty(ServiceFactory.IDENTIFY_SERVER, server.url());
        System.out.println("Service stand-in at " + server.url());

        ConfigRepository configRepository = new ConfigRepository();
        System.out.println("init(demo-client): " + configRepository.init(ctx, "demo-client")
                + ", game " + configRepository.fetchConfig("demo-client").name);

        // Server time is in seconds, as NetworkJobsTest checks against currentTimeMillis / 1000,
        // and the play segment below is built from it.
        long now = ServerTimeHelper.fetchServerTime();
        System.out.println("server time: " + now);

        UserInfo user = new UserInfo();
        user.userId = "user-1";
        // Builds one 1200 s segment ending at the server time, with identical server and local
        // times; any segments saved for user-1 that day would be put ahead of it, as LocalJobsTest
        // shows.
        PlayLogRequest request = PlayTimeHelper.buildPlayLogRequest(ctx, user, "demo-client", now - 1200, now, now - 1200, now, now);
        System.out.println("play log: server times " + request.playLogs.serverTimes + ", local times " + request.playLogs.localTimes);
        // Runs synchronously; body() would be null on an error result, so the prints below need
        // the upload to succeed.
        ApiResult<LimitInfo> limit = PlayTimeHelper.submitPlayLog(request);
        System.out.println("upload: played " + limit.body().costTime + " s, " + limit.body().remainTime
                + " s remain, restrict type " + limit.body().restrictType);

        IdentifyRepository identifyRepository = new IdentifyRepository();
        // toBlocking().single() subscribes and waits for the one answer; the submission's token is
        // reused to fetch the result below.
        IdentifyStateResponse submitted = identifyRepository.submitIdentify("demo-client", "user-1", "Li Lei", "110101200001010000").toBlocking().single();
        System.out.println("identity submitted: " + submitted);
        System.out.println("identity state: " + identifyRepository.fetchIdentifyState("demo-client", "user-1").toBlocking().single());
        System.out.println("identity result: " + identifyRepository.fetchIdentifyResult("demo-client", "user-1", submitted.antiAddictionToken).toBlocking().single());
        System.out.println("heartbeat: " + identifyRepository.sendHeartBeat("demo-client", "user-1").toBlocking().single());

        // Only logging is switched off; timer and anti-addiction keep their default true.
        ToggleConfig toggles = new ToggleConfig.Builder().setEnableLog(false).build();
        System.out.println("switches: timer " + toggles.enableTimer + ", anti-addiction " + toggles.enableAntiAddiction + ", log " + toggles.enableLog);

        // The copy goes 45 s into 30 s and ends at -15 s, since consumption has no floor, while
        // the original keeps 30 s.
        user.setRemainingSeconds(30);
        UserInfo copy = user.copy();
        copy.consumeRemainingSeconds(45);
        System.out.println("copy of " + copy.userId + " after consuming 45 of 30 s: " + copy.remainingSeconds + " s; original keeps " + user.remainingSeconds + " s");

        // With the SDK context set, the dialog payloads are not empty.
        SdkController.getInstance().setContext(ctx);
        MBTempContainer container = new MBTempContainer();
        // Clears earlier logs so the loop prints only the listener's pause, resume and page
        // events.
        ShadowLog.clear();
        container.getFeedbackDialogListener().onDialogShown();
        container.getFeedbackDialogListener().onDialogClosed("done");
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            System.out.println(item.tag + ": " + item.msg);
        }
        server.stop();
    }
}
