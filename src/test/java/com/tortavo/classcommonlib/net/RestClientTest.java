/*
 * Checks how ApiUtils reports failures. Each test starts a local ApiServer before it runs and
 * stops it afterwards. A listener records every outcome as text in a list. Requests answer away
 * from the main thread, so settle pumps the main looper between short sleeps before anything is
 * asserted.
 */
package com.tortavo.classcommonlib.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.tortavo.classcommonlib.api.Api;
import com.tortavo.classcommonlib.api.ApiUtils;
import com.tortavo.classcommonlib.utils.storage.XYPreference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import apiserver.ApiServer;

/** How the library's requests end when the server refuses them or cannot be reached. */
@RunWith(RobolectricTestRunner.class)
public class RestClientTest {
    private final List<String> heard = new ArrayList<>();
    private final ApiUtils.ApiUtilsListener listener = new ApiUtils.ApiUtilsListener() {
        @Override
        public void onSuccess(Object object) {
            heard.add("success");
        }

        @Override
        public void onError(int code, String msg) {
            heard.add(code + " " + msg);
        }
    };

    @Before
    public void setUp() {
        ApiServer.start();
    }

    @After
    public void tearDown() {
        ApiServer.stop();
    }

    /**
     * Forty rounds of idling the main looper and sleeping 20 ms give a request about 800 ms to
     * finish and post its callback back to the main thread.
     */
    private void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    @Test
    public void aRefusedSignInDropsTheStoredSessionAndAnswersNothing() throws Exception {
        XYPreference.saveHeaders("session1", "xy1");
        // This token is not in the pipe-separated form the other test uses, and the server refuses
        // it. The stored session header must then be emptied, and neither listener method may be
        // called.
        ApiUtils.getBigRoomInfo("not-a-class-token", listener);
        settle();
        assertEquals("[]", heard.toString());
        assertEquals("", XYPreference.getHeaderSession());
    }

    @Test
    public void anUnreachableServerIsANetworkError() throws Exception {
        // The server is stopped and the URL property is pointed at port 9 on the local host, so
        // the connection fails. The property is cleared before the assertion so it does not
        // outlive this test.
        ApiServer.stop();
        System.setProperty(ApiServer.URL_PROPERTY, "http://127.0.0.1:9");
        ApiUtils.getBigRoomInfo("key|x|1|u1|g1|live1|2", listener);
        settle();
        System.clearProperty(ApiServer.URL_PROPERTY);
        // A failed connection arrives as onError with code -1 and the library's network-error
        // text.
        assertEquals("[-1 网络异常]", heard.toString());
    }

    @Test
    public void theDefaultOnlineEnvironmentGivesTheRtcServiceAHost() {
        Api.updateUrlEnv(1);
        // The URL itself is the assertion message, so a failure shows the value that was set.
        assertTrue(Api.RTCMG_RQS_URL, Api.RTCMG_RQS_URL.startsWith("https://"));
    }
}
