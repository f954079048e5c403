/*
 * Covers the jobs that work from local state: init falling back to a saved config when the service
 * is unreachable, the play log merging saved segments of the same day, the ToggleConfig switches
 * and UserInfo's copy and time consumption. The @Before step drops the LocalStore singleton so
 * each test, and a simulated restart within one, starts with no config in memory.
 */
package com.tapsdk.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.tapsdk.antiaddiction.net.ServiceFactory;
import com.tapsdk.antiaddiction.server.AntiAddictionServer;
import com.tapsdk.antiaddiction.storage.LocalStore;
import com.tapsdk.config.ToggleConfig;
import com.tapsdk.model.UserInfo;
import com.tapsdk.request.PlayLogRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Arrays;
import java.util.List;

/**
 * The config's fallback to the saved one, the play log built, the switches and play-time
 * bookkeeping.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalJobsTest {

    private final Context ctx = RuntimeEnvironment.getApplication();

    @Before
    public void newProcess() throws Exception {
        // Reflection clears the private static field, as a new process would; SharedPreferences
        // are not touched, so saved values survive.
        Field instance = LocalStore.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Test
    public void initFallsBackToTheSavedConfig() throws Exception {
        AntiAddictionServer server = new AntiAddictionServer();
        System.setProperty(ServiceFactory.CONFIG_SERVER, server.url());
        // The first init runs while the service is up; the offline steps below rely on what it
        // left in storage.
        assertTrue(new ConfigRepository().init(ctx, "demo-client"));
        server.stop();

        ConfigRepository offline = new ConfigRepository();
        // Same store instance, service down: initAsync still emits true and fetchConfig gives the
        // saved game name.
        assertTrue(offline.initAsync(ctx, "demo-client").toBlocking().first());
        assertEquals("Demo Game", offline.fetchConfig("demo-client").name);

        // Dropping the singleton shows the config was written to preferences and is not only held
        // in memory.
        newProcess();
        ConfigRepository restarted = new ConfigRepository();
        assertTrue(restarted.init(ctx, "demo-client"));
        assertEquals("Demo Game", restarted.fetchConfig("demo-client").name);
    }

    @Test
    public void initWithNothingSavedAndNoServiceFails() throws Exception {
        AntiAddictionServer server = new AntiAddictionServer();
        System.setProperty(ServiceFactory.CONFIG_SERVER, server.url());
        // The URL now points at a stopped server, so every request fails.
        server.stop();
        // With no config saved, initAsync is expected to emit false and complete rather than
        // error.
        new ConfigRepository().initAsync(ctx, "demo-client").test().assertValue(false).assertCompleted();
    }

    @Test
    public void buildPlayLogRequestResendsTheSavedSegmentsOfTheSameDay() {
        // Noon keeps the later offsets of up to 2103 s within the same calendar day.
        long noon = LocalDate.parse("2026-10-12").atTime(12, 0).atZone(ZoneId.systemDefault()).toEpochSecond();
        // Writes the saved_times_ entry directly: two segments whose local times run 1 and 2 s
        // ahead of server time.
        ctx.getSharedPreferences("antiaddiction", Context.MODE_PRIVATE).edit()
                .putString("saved_times_user-1", noon + "," + (noon + 600) + "," + (noon + 1) + "," + (noon + 601) + ";"
                        + (noon + 1000) + "," + (noon + 1300) + "," + (noon + 1002) + "," + (noon + 1302))
                .commit();
        UserInfo user = new UserInfo();
        user.userId = "user-1";

        // Arguments are server start and end, local start and end, then a last time (here the
        // server end); the new segment is appended after the two saved ones in both lists.
        PlayLogRequest request = PlayTimeHelper.buildPlayLogRequest(ctx, user, "demo-client", noon + 2000, noon + 2100, noon + 2003, noon + 2103, noon + 2100);
        assertEquals("demo-client", request.game);
        assertEquals(Arrays.asList(pair(noon, noon + 600), pair(noon + 1000, noon + 1300), pair(noon + 2000, noon + 2100)), request.playLogs.serverTimes);
        assertEquals(Arrays.asList(pair(noon + 1, noon + 601), pair(noon + 1002, noon + 1302), pair(noon + 2003, noon + 2103)), request.playLogs.localTimes);

        long nextDay = noon + 86400;
        // 24 hours later lies on the next day, so the saved segments are dropped and only the new
        // one is sent.
        request = PlayTimeHelper.buildPlayLogRequest(ctx, user, "demo-client", nextDay, nextDay + 60, nextDay + 1, nextDay + 61, nextDay + 60);
        assertEquals(Arrays.asList(pair(nextDay, nextDay + 60)), request.playLogs.serverTimes);
        assertEquals(Arrays.asList(pair(nextDay + 1, nextDay + 61)), request.playLogs.localTimes);

        user.userId = "user-without-segments";
        // A user with nothing saved, and a null user, both give just the new segment.
        assertEquals(1, PlayTimeHelper.buildPlayLogRequest(ctx, user, "demo-client", noon, noon + 60, noon, noon + 60, noon + 60).playLogs.serverTimes.size());
        assertEquals(1, PlayTimeHelper.buildPlayLogRequest(ctx, null, "demo-client", noon, noon + 60, noon, noon + 60, noon + 60).playLogs.serverTimes.size());
    }

    @Test
    public void toggleConfigBuilderSetsTheSwitches() {
        ToggleConfig defaults = new ToggleConfig.Builder().build();
        // Every switch defaults to true.
        assertTrue(defaults.enableTimer && defaults.getEnableAntiAddiction() && defaults.enableLog);

        ToggleConfig off = new ToggleConfig.Builder().setEnableAntiAddiction(false).setEnableLog(false).build();
        assertFalse(off.enableAntiAddiction || off.enableLog);
        assertTrue(off.enableTimer);
        // withEnableAntiAddiction works like setEnableAntiAddiction for that switch.
        assertFalse(new ToggleConfig.Builder().withEnableAntiAddiction(false).build().getEnableAntiAddiction());
    }

    @Test
    public void userInfoCopiesAllButNicknameAndConsumesWithNoFloor() {
        UserInfo user = new UserInfo();
        user.nickname = "nick";
        user.realName = "Li Lei";
        user.userId = "user-1";
        user.accessToken = "access";
        user.code = "code";
        user.ageLimit = 8;
        user.lastUpdateTime = 1700000000000L;
        user.setRemainingSeconds(30);

        // clone copies every field except nickname, which comes back empty.
        UserInfo copy = (UserInfo) user.clone();
        assertEquals("", copy.nickname);
        assertEquals(Arrays.asList("Li Lei", "user-1", "access", "code", 8, 1700000000000L, 30),
                Arrays.asList(copy.realName, copy.userId, copy.accessToken, copy.code, copy.ageLimit, copy.lastUpdateTime, copy.remainingSeconds));

        copy.consumeRemainingSeconds(45);
        // 30 - 45 = -15: consumption does not stop at zero, and the original keeps 30.
        assertEquals(-15, copy.remainingSeconds);
        assertEquals(30, user.remainingSeconds);
    }

    private static List<Long> pair(long start, long end) {
        return Arrays.asList(start, end);
    }
}
