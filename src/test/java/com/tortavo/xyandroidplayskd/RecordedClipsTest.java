/*
 * Drives ApiUtils.vodQuery online against the local test server and offline from media JSON saved
 * through QXCCacheUtils, and asks twice for the dot-mark server's address. Every call reports
 * through one shared listener, which stores either the value or a code-and-message string in the
 * test's fields. Online calls answer later, so those tests idle the main looper and sleep until a
 * field is set. The offline calls and the repeated address request are asserted straight after
 * they return.
 */
package com.tortavo.xyandroidplayskd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.tortavo.classcommonlib.cache.QXCCacheUtils;
import com.tortavo.xyandroidplayskd.api.ApiUtils;
import com.tortavo.xyandroidplayskd.bean.PlayBackLineBean;
import com.tortavo.xyandroidplayskd.bean.VideoBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.Map;

import apiserver.ApiServer;
import apiserver.ClassLibArea;

/** The clips and lines of a recorded class, fetched for online play or read from its download. */
@RunWith(RobolectricTestRunner.class)
public class RecordedClipsTest {
    private Object result;
    private String error;

    /**
     * onError joins code and message with a space, so code -2 reads as "-2 回放不存在".
     */
    private final ApiUtils.ApiUtilsListener listener = new ApiUtils.ApiUtilsListener() {
        @Override
        public void onSuccess(Object obj) {
            result = obj;
        }

        @Override
        public void onError(int code, String msg) {
            error = code + " " + msg;
        }
    };

    @After
    public void tearDown() {
        ApiServer.stop();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void onlineClipsComeWithTheirLinesAndMillisecondDurations() throws Exception {
        ApiServer.start();
        ClassLibArea area = ApiServer.area(ClassLibArea.class);
        area.addRecordFile("live9", "a.mp4", new byte[32], 90);
        area.addRecordFile("live9", "b.mp4", new byte[32], 30);

        ApiUtils.vodQuery(true, "key|x|0|u1|g1|live9|2", "live9", listener);
        // Loops up to 200 rounds of 20 ms, about four seconds, and stops once either field is set.
        for (int i = 0; i < 200 && result == null && error == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        // The result map holds the lines under playLines and, under videoBeans, one clip list per
        // line.
        Map<String, Object> values = (Map<String, Object>) result;
        List<PlayBackLineBean> lines = (List<PlayBackLineBean>) values.get("playLines");
        List<List<VideoBean>> clips = (List<List<VideoBean>>) values.get("videoBeans");
        assertEquals(1, lines.size());
        assertEquals(2, clips.get(0).size());
        // The 90 seconds given to addRecordFile arrive as 90000 milliseconds.
        assertEquals(90000, clips.get(0).get(0).getDuration());
        assertTrue(clips.get(0).get(1).getUrl().endsWith("/record/live9/b.mp4"));
    }

    @Test
    public void aClassNotRecordedYetIsRefusedWithTheServicesMessage() throws Exception {
        ApiServer.start();
        // No recording was added for live11, so the service refuses it.
        ApiUtils.vodQuery(true, "key|x|0|u1|g1|live11|2", "live11", listener);
        for (int i = 0; i < 200 && result == null && error == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertEquals("-2 回放不存在", error);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void downloadedClassPlaysOnlyTheClipsThatWereDownloaded() {
        // Nothing is saved for live10 yet, so the offline query fails with -1 before it returns.
        ApiUtils.vodQuery(false, "", "live10", listener);
        assertEquals("-1 没有回放数据", error);

        // Only the first of the three entries survives: the second has an empty cdn_url, and the
        // third has a size and duration of zero.
        QXCCacheUtils.saveMediaJson("live10", "{\"title\":\"t\",\"data\":["
                + "{\"cdn_url\":\"http://h/a.mp4\",\"size\":10,\"duration\":5},"
                + "{\"cdn_url\":\"\",\"size\":10,\"duration\":5},"
                + "{\"cdn_url\":\"http://h/c.mp4\",\"size\":0,\"duration\":0}]}");
        ApiUtils.vodQuery(false, "", "live10", listener);
        Map<String, Object> values = (Map<String, Object>) result;
        List<List<VideoBean>> clips = (List<List<VideoBean>>) values.get("videoBeans");
        assertEquals(1, clips.get(0).size());
        assertEquals("http://h/a.mp4", clips.get(0).get(0).getUrl());
        assertEquals("主线路", ((List<PlayBackLineBean>) values.get("playLines")).get(0).getTitle());
    }

    @Test
    public void theDotMarkServerComesAsItsAddressAlsoWhenAskedAgain() throws Exception {
        ApiServer.start();
        // Emptying the cache first makes the first request go to the server.
        com.tortavo.classcommonlib.api.ApiDataCache.clean();
        ApiUtils.dotPlayBackMarksveUrl("key|x|0|u1|g1|live9|2", listener);
        for (int i = 0; i < 200 && result == null && error == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertEquals("dotmark.edu-cloud.example", result);

        // Clearing result means the next assertion proves a fresh delivery, which arrives before
        // the call returns with no looper idling.
        result = null;
        ApiUtils.dotPlayBackMarksveUrl("key|x|0|u1|g1|live9|2", listener);
        assertEquals("dotmark.edu-cloud.example", result);
        // Emptied again so that the stored address does not reach later tests.
        com.tortavo.classcommonlib.api.ApiDataCache.clean();
    }
}
