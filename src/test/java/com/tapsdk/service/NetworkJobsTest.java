/*
 * Exercises the network jobs against a fresh local AntiAddictionServer per test, with both service
 * properties pointing at it; stopping the server mid-test shows how each job behaves when the
 * service is unreachable. Expected numbers follow the demo client's config, whose childCommonTime
 * is 5400 s.
 */
package com.tapsdk.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.tapsdk.antiaddiction.net.ServiceFactory;
import com.tapsdk.antiaddiction.net.call.ApiResult;
import com.tapsdk.antiaddiction.server.AntiAddictionServer;
import com.tapsdk.model.GameConfig;
import com.tapsdk.model.IdentifyState;
import com.tapsdk.model.LimitInfo;
import com.tapsdk.request.PlayLogRequest;
import com.tapsdk.response.IdentifyStateResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.ZoneId;

/**
 * Config fetch, server time, play-log upload and identity against the service stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkJobsTest {

    private AntiAddictionServer server;

    @Before
    public void startServer() throws Exception {
        // A new server per test, and its URL read at each ServiceFactory.create, keep tests apart.
        server = new AntiAddictionServer();
        System.setProperty(ServiceFactory.CONFIG_SERVER, server.url());
        System.setProperty(ServiceFactory.IDENTIFY_SERVER, server.url());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void fetchConfigGivesTheWholeConfigAndCachesIt() {
        ConfigRepository repository = new ConfigRepository();
        // An unknown client id gives null rather than an exception.
        assertNull(repository.fetchConfig("unknown-client"));

        GameConfig config = repository.fetchConfig("demo-client");
        assertEquals("Demo Game", config.name);
        assertEquals("Identify yourself", config.uiConfig.authIdentifyWords.get(0).title);
        assertEquals("Time is up", config.uiConfig.healthReminderWords.get(0).tips.get(0).title);
        assertEquals(5400, config.childProtectedConfig.childCommonTime);
        assertEquals("2026-10-01", config.holiday.get(1));

        server.stop();
        // After the server stops the same object comes back, so a fetched config is cached in the
        // repository.
        assertSame(config, repository.fetchConfig("demo-client"));
    }

    @Test
    public void fetchServerTimeGivesTheServiceTimeOrMinusOne() {
        // Server time is in seconds, so the bounds divide currentTimeMillis by 1000.
        long before = System.currentTimeMillis() / 1000;
        long time = ServerTimeHelper.fetchServerTime();
        assertTrue(time >= before && time <= System.currentTimeMillis() / 1000);

        server.stop();
        // An unreachable service gives -1 instead of throwing.
        assertEquals(-1L, (long) ServerTimeHelper.fetchServerTime());
    }

    @Test
    public void submitPlayLogGetsTheLimitOfTheSegments() {
        // Noon on an ordinary day and on a day the config lists as a holiday keep each segment
        // inside one day.
        long ordinaryDay = noonOf("2026-10-12");
        // Null context and user send only this one 600 s segment.
        PlayLogRequest request = PlayTimeHelper.buildPlayLogRequest(null, null, "demo-client", ordinaryDay, ordinaryDay + 600, ordinaryDay, ordinaryDay + 600, ordinaryDay + 600);
        ApiResult<LimitInfo> result = PlayTimeHelper.submitPlayLog(request);
        assertTrue(result.isSuccessful());
        // submitPlayLog marks the request as a login; submitPlayLogFlagged with false below sets
        // isLogin to 0.
        assertEquals(1, request.isLogin);
        assertEquals(600, result.body().costTime);
        // 5400 - 600 = 4800 remain, and restrictType stays 0.
        assertEquals(4800, result.body().remainTime);
        assertEquals(0, result.body().restrictType);

        long holiday = noonOf("2026-10-01");
        request = PlayTimeHelper.buildPlayLogRequest(null, null, "demo-client", holiday, holiday + 600, holiday, holiday + 600, holiday + 600);
        result = PlayTimeHelper.submitPlayLogFlagged(request, false);
        assertEquals(0, request.isLogin);
        // 600 s on the holiday leave 10200 s, so the holiday allowance is 10800 s.
        assertEquals(10200, result.body().remainTime);

        request = PlayTimeHelper.buildPlayLogRequest(null, null, "demo-client", ordinaryDay, ordinaryDay + 6000, ordinaryDay, ordinaryDay + 6000, ordinaryDay + 6000);
        result = PlayTimeHelper.submitPlayLog(request);
        // 6000 s exceeds 5400, and the remaining time is reported as 0, not -600, with
        // restrictType 1.
        assertEquals(0, result.body().remainTime);
        assertEquals(1, result.body().restrictType);
    }

    @Test
    public void submitPlayLogFailuresBecomeErrorResults() {
        long now = System.currentTimeMillis() / 1000;
        PlayLogRequest unreadable = PlayTimeHelper.buildPlayLogRequest(null, null, "demo-client", now, now, now, now, now);
        // With playLogs removed the service answers 500, which comes back as an error result
        // rather than an exception.
        unreadable.playLogs = null;
        ApiResult<LimitInfo> result = PlayTimeHelper.submitPlayLog(unreadable);
        assertFalse(result.isSuccessful());
        assertEquals(500, result.code);

        PlayLogRequest unknownGame = PlayTimeHelper.buildPlayLogRequest(null, null, "unknown-client", now, now, now, now, now);
        // An unknown game gets 401.
        assertEquals(401, PlayTimeHelper.submitPlayLog(unknownGame).code);

        server.stop();
        // With no service at all, the error result carries 400.
        assertEquals(400, PlayTimeHelper.submitPlayLog(unknownGame).code);
    }

    @Test
    public void submittedIdentityAnswersStateResultAndHeartBeat() {
        IdentifyRepository repository = new IdentifyRepository();
        // Before any submission the heartbeat fails and no auth record exists.
        assertFalse(repository.sendHeartBeat("demo-client", "user-1").toBlocking().single().result);
        assertFalse(repository.fetchIdentifyState("demo-client", "user-1").toBlocking().single().hasAuthRecord);

        // Submitting gives identifyState 1 and a non-empty token, which the state and result
        // queries must echo.
        IdentifyStateResponse submitted = repository.submitIdentify("demo-client", "user-1", "Li Lei", "110101200001010000").toBlocking().single();
        assertTrue(submitted.hasAuthRecord);
        assertEquals(1, submitted.identifyState);
        assertFalse(submitted.antiAddictionToken.isEmpty());

        IdentifyState state = repository.fetchIdentifyState("demo-client", "user-1").toBlocking().single();
        assertEquals(1, state.status);
        assertEquals(submitted.antiAddictionToken, state.antiAddictionToken);
        IdentifyStateResponse identified = repository.fetchIdentifyResult("demo-client", "user-1", submitted.antiAddictionToken).toBlocking().single();
        assertEquals(submitted.antiAddictionToken, identified.antiAddictionToken);
        assertTrue(repository.sendHeartBeat("demo-client", "user-1").toBlocking().single().result);
        // The record belongs to user-1 only; another user of the same client has none.
        assertFalse(repository.fetchIdentifyState("demo-client", "user-2").toBlocking().single().hasAuthRecord);
    }

    @Test
    public void fetchIdentifyResultFailsThroughTheObservable() {
        IdentifyRepository repository = new IdentifyRepository();
        // Empty ids fail with these messages, the client id checked first since both are empty; a
        // wrong token fails with the HTTP error for 404.
        assertEquals("clientId param is empty", failure(repository.fetchIdentifyResult("", "", "token")));
        assertEquals("userId param is empty", failure(repository.fetchIdentifyResult("demo-client", "", "token")));
        assertEquals("HTTP 404 Not Found", failure(repository.fetchIdentifyResult("demo-client", "user-1", "wrong-token")));
    }

    private static String failure(rx.Observable<?> observable) {
        // materialize turns the error into a notification so single() returns it instead of
        // throwing; an observable that emitted a value would make single() fail with more than one
        // notification.
        return observable.materialize().toBlocking().single().getThrowable().getMessage();
    }

    private static long noonOf(String day) {
        return LocalDate.parse(day).atTime(12, 0).atZone(ZoneId.systemDefault()).toEpochSecond();
    }
}
