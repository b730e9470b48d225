/*
 * Runs the class download helper end to end against a local API server. Each test seeds the server
 * area with recordings, chat or play data for class "live7", downloads into a temporary folder and
 * checks the files written there. A download runs in the background, so the download method pumps
 * the Robolectric main looper until the listener reports a finish or an error. Stored media is
 * checked by decrypting it with the key for the class id. Two tests then open the saved class in
 * the player activity to check that it plays from the folder.
 */
package com.tortavo.androiddownloadsdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.tortavo.classcommonlib.cache.QXCCacheUtils;
import com.tortavo.classcommonlib.encry.EncryUtils;
import com.tortavo.classcommonlib.utils.EncryptUtils;
import com.tortavo.xyandroidplayskd.PlayBackActivityTest;
import com.tortavo.xyandroidplayskd.QXCPlayBackSDKHelper;
import com.tortavo.xyandroidplayskd.QXCPlayParamsBuilder;
import com.tortavo.xyandroidplayskd.activity.PlayBackActivity;
import com.zenlazo.yixiaoerguo.AppTests;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import apiserver.ApiServer;
import apiserver.ClassLibArea;

/** A recorded class is downloaded to files the way the app's download list starts it. */
@RunWith(RobolectricTestRunner.class)
public class RecordedClassDownloadTest {
    private static final String TOKEN = "key|x|1700000000|u1|g1|live7|2";
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Seeded by each test before it downloads. It is fetched only after start in setUp, so every
     * test gets the area of a freshly started server.
     */
    private ClassLibArea area;
    private String server;

    @Before
    public void setUp() {
        // Base address of the running server, which the play-data tests embed in their media URLs
        // so that the download fetches from this server.
        server = ApiServer.start();
        area = ApiServer.area(ClassLibArea.class);
    }

    @After
    public void tearDown() {
        ApiServer.stop();
    }

    /**
     * Kept in a field rather than a local so the first test can call deleteDownLoad on the same
     * helper that did the download.
     */
    private QXCClassDownloadHelper helper;

    /**
     * Builds a helper for "live7" that writes under the temporary folder and starts it. It then
     * polls at most 400 times at 25 ms each, about 10 seconds. It returns the size from
     * onFinished, or rethrows the exception from onError. If neither arrives in time it returns
     * -1, because finished starts at -1.
     */
    private long download(QXCDownLoadListenerAdapter listener) throws Exception {
        helper = new QXCDownLoaderBuilder()
                .with(RuntimeEnvironment.getApplication())
                .id("live7")
                .path(folder.getRoot().getPath())
                .token(TOKEN)
                .listener(listener)
                .build();
        helper.startDownLoad();
        for (int i = 0; i < 400 && listener.finished.get() < 0 && listener.error == null; i++) {
            // Lets tasks posted to the main looper run, so callbacks delivered on the main thread
            // reach the listener while the test thread waits.
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        if (listener.error != null) throw listener.error;
        return listener.finished.get();
    }

    /** The downloaded class opened from its folder as the download list opens it, its player started. */
    private PlayBackActivity playFromFolder() {
        // A plain activity launches the player. Robolectric records the started intent instead of
        // opening it, so the next started activity is built by hand as a PlayBackActivity.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        QXCPlayBackSDKHelper.enterCachePlayBackClass(home, new QXCPlayParamsBuilder().playId("live7")
                .path(folder.getRoot().getPath() + File.separator).title("函数").build());
        PlayBackActivity player = Robolectric.buildActivity(PlayBackActivity.class,
                Shadows.shadowOf(home).getNextStartedActivity()).setup().get();
        PlayBackActivityTest.play(player);
        return player;
    }

    /**
     * Deterministic content: byte i is i*31+seed cut to 8 bits. For example, seed 3 gives 3, 34,
     * 65, 96 and so on. Different seeds make the segments distinguishable.
     */
    private static byte[] bytes(int size, int seed) {
        byte[] bytes = new byte[size];
        for (int i = 0; i < size; i++) bytes[i] = (byte) (i * 31 + seed);
        return bytes;
    }

    /**
     * Undoes the stored encryption one byte at a time with the key derived from the id. It works
     * on a clone, so the bytes read from disk stay untouched for other checks.
     */
    private static byte[] decrypt(byte[] stored, String id) {
        byte[] plain = stored.clone();
        for (int i = 0; i < plain.length; i++) {
            plain[i] = EncryUtils.decryptByte(plain[i], (byte) EncryptUtils.getEncrpyKeyById(id));
        }
        return plain;
    }

    @Test
    public void recordedVideoIsSavedEncryptedUnderTheClassFolder() throws Exception {
        byte[] video = bytes(20000, 3);
        area.addRecordFile("live7", "lesson.mp4", video, 60);
        // Two messages at 2 and 50. The assertion further down expects only one chat row after the
        // player starts, so only the early message is listed.
        area.addChat("live7", 2, "u9", "小明", "老师好");
        area.addChat("live7", 50, "u9", "小明", "下课了");

        long size = download(new QXCDownLoadListenerAdapter());

        // A single mp4 is finished with exactly its byte count, 20000.
        assertEquals(video.length, size);
        // The first media file of the class is saved as 0.mp4 inside a folder named after the
        // class id.
        File saved = new File(folder.getRoot(), "live7/0.mp4");
        byte[] stored = Files.readAllBytes(saved.toPath());
        // The stored bytes differ from the plain ones, yet decrypting them gives the original
        // back. This shows the file is encrypted and nothing is lost.
        assertTrue(!Arrays.equals(video, stored));
        assertArrayEquals(video, decrypt(stored, "live7"));
        // The class's chat is kept beside it.
        AppTests.waitFor(() -> new File(folder.getRoot(), "live7/chat.qxc").exists());

        // The downloaded class plays from its folder: the player knows the recording's length, and shows the chat of its first seconds.
        PlayBackActivity player = playFromFolder();
        // The 60 given when the recording was registered shows as "01:00".
        assertEquals("01:00", ((TextView) player.findViewById(com.tortavo.xyandroidplayskd.R.id.duration)).getText().toString());
        PlayBackActivityTest.playOn(() -> false);
        // Of the two messages registered above, only the one at 2 is in the list.
        assertEquals(1, PlayBackActivityTest.chatList(player).getAdapter().getItemCount());

        // Deleting the download removes the class's folder and says so.
        List<String> deleted = new ArrayList<>();
        // Deletion reports through a callback that may run on another thread. Success records the
        // id so that the wait loop below can stop.
        helper.deleteDownLoad(new OnDeleteListener() {
            @Override
            public void success(String id, Object tag) {
                deleted.add(id);
            }

            @Override
            public void error(String id, Object tag, int code, String err) {
            }
        });
        // Waits at most 40 × 25 ms, about one second, for the success callback.
        for (int i = 0; i < 40 && deleted.isEmpty(); i++) Thread.sleep(25);
        assertEquals("[live7]", deleted.toString());
        assertTrue(!new File(folder.getRoot(), "live7").exists());
    }

    @Test
    public void playlistSizeIsEstimatedAndEverySegmentIsSaved() throws Exception {
        // Three segments of 3000, 3000 and 1000 bytes; the last one is deliberately shorter.
        area.addRecordPlaylist("live7", "lesson", Arrays.asList(bytes(3000, 1), bytes(3000, 2), bytes(1000, 3)), 30);

        long size = download(new QXCDownLoadListenerAdapter());

        // The first segment's length times the number of segments.
        assertEquals(9000, size);
        // A playlist is stored as a folder named 0.m3u8. It holds the playlist file and the
        // segments named lesson_0.ts to lesson_2.ts.
        File dir = new File(folder.getRoot(), "live7/0.m3u8");
        // The short last segment is saved whole. The size estimate of 3 × 3000 does not cut the
        // download short.
        assertArrayEquals(bytes(1000, 3), decrypt(Files.readAllBytes(new File(dir, "lesson_2.ts").toPath()), "live7"));
        // The saved playlist still names its segments, so local play can resolve them inside the
        // folder.
        assertTrue(new String(Files.readAllBytes(new File(dir, "0.m3u8").toPath())).contains("lesson_0.ts"));
    }

    @Test
    public void aClassRecordedAsDataIsSavedWithItsPlayData() throws Exception {
        byte[] video = bytes(5000, 9);
        area.addRecordFile("live7", "cam.mp4", video, 60);
        // One play-data entry whose media points back at the server's own mp4. The later lookup
        // uses this exact URL as its key.
        area.addDataRecord("live7", "[{\"msgtype\":52,\"ts\":0,\"data\":{\"cdn\":[{\"cdn_url\":\""
                + server + "/record/live7/cam.mp4\",\"size\":5000,\"type\":\"mp4\"}]}}]", "[]");

        long size = download(new QXCDownLoadListenerAdapter());

        assertEquals(video.length, size);
        // The class's play data is written beside the media.
        assertTrue(new File(folder.getRoot(), "live7/room.qxc").exists());
        // Local play finds the media under the name the download kept for its URL.
        String name = JSON.parseObject(QXCCacheUtils.getPlayDataMediaNames("live7")).getString(server + "/record/live7/cam.mp4");
        // The file name is not fixed. It is looked up in the cached map from media URL to saved
        // name, as local play does.
        assertArrayEquals(video, decrypt(Files.readAllBytes(new File(folder.getRoot(), "live7/" + name).toPath()), "live7"));
    }

    @Test
    public void aClassRecordedAsDataKeepsTheListeningPlayedInItAndPlaysItOffline() throws Exception {
        byte[] song = bytes(3000, 5);
        area.addRecordFile("live7", "cam.mp4", bytes(5000, 9), 60);
        area.addRecordFile("live7", "song.mp3", song, 30);
        // The second entry is the listening. Its recorded URL is not served by the local server;
        // song.mp3 is registered under its video id instead.
        area.addDataRecord("live7", "[{\"msgtype\":52,\"ts\":0,\"data\":{\"width\":1280,\"height\":720,\"cdn\":[{\"cdn_url\":\"" + server + "/record/live7/cam.mp4\",\"size\":5000,\"duration\":60,\"type\":\"mp4\"}]}},"
                + "{\"msgtype\":62,\"ts\":1000,\"data\":{\"videoid\":\"song.mp3\",\"url\":\"http://media.edu-cloud.example/song.mp3\",\"type\":\"mp3\",\"name\":\"听力\",\"playTs\":0,\"totalTs\":30}}]", "[]");

        // The finished size is not checked here; only the saved listening and offline play are.
        download(new QXCDownLoadListenerAdapter());

        // the listening (its recorded address out of reach) is fetched from the address the media service gives for it, and kept
        String name = JSON.parseObject(QXCCacheUtils.getPlayDataMediaNames("live7")).getString("http://media.edu-cloud.example/song.mp3");
        assertArrayEquals(song, decrypt(Files.readAllBytes(new File(folder.getRoot(), "live7/" + name).toPath()), "live7"));

        // the class plays from its folder with the servers out of reach, the listening from the device
        ApiServer.stop();
        // Opened after stop, so any media that still pointed at the server could not load.
        PlayBackActivity player = playFromFolder();
        com.tortavo.xyandroidplayskd.player.VideoPlayer listening = (com.tortavo.xyandroidplayskd.player.VideoPlayer) AppTests.find(
                player.findViewById(com.tortavo.xyandroidplayskd.R.id.playMediaView), v -> v instanceof com.tortavo.xyandroidplayskd.player.VideoPlayer);
        // The listening player's URL is read by reflection. Playback is advanced at most three
        // times while the URL is still empty.
        for (int i = 0; i < 3 && "".equals(ReflectionHelpers.<String>getField(listening, "mUrl")); i++) PlayBackActivityTest.playOn(() -> false);
        String url = ReflectionHelpers.getField(listening, "mUrl");
        // The player's URL ends with the saved name and is not a server address. On failure the
        // URL is shown as the message.
        assertTrue(url, url.endsWith(name) && !url.startsWith(server));
    }

    @Test
    public void aClassWithAnEmptyClipIsDownloadedAgainFromItsCachedMediaList() throws Exception {
        byte[] video = bytes(20000, 3);
        area.addRecordFile("live7", "lesson.mp4", video, 60);
        // A zero-length clip sits beside the video. The finished size counts only the 20000 bytes
        // of the real recording.
        area.addRecordFile("live7", "empty.mp4", new byte[0], 0);
        assertEquals(video.length, download(new QXCDownLoadListenerAdapter()));

        // Started again (as the download list does after a pause), the class's media list comes from the cache.
        assertEquals(video.length, download(new QXCDownLoadListenerAdapter()));
    }

    @Test
    public void aClassWithoutRecordingReportsAnError() throws Exception {
        QXCDownLoadListenerAdapter listener = new QXCDownLoadListenerAdapter();
        // Nothing was registered for "live7", so the helper reports onError. download rethrows
        // that exception, and its message is checked.
        try {
            download(listener);
        } catch (Exception e) {
            assertEquals("下载失败，回放资源不存在", e.getMessage());
            return;
        }
        // Reached only if download returned normally, which this test treats as a failure.
        throw new AssertionError("no error reported");
    }

    /**
     * Records the outcome of a download for the polling loop. The fields are atomic or volatile
     * because callbacks may arrive on a thread other than the test thread that reads them.
     */
    static class QXCDownLoadListenerAdapter implements QXCDownLoadListener {
        /**
         * -1 means not finished yet. The download loop keeps waiting while the value is below
         * zero.
         */
        final AtomicLong finished = new AtomicLong(-1);
        volatile Exception error;

        @Override
        public void onStart(String id, Object tag) {
        }

        @Override
        public void onProgress(String id, Object tag, long progress, long countSize, long speed) {
        }

        @Override
        public void onPause(String id, Object tag) {
        }

        @Override
        public void onError(String id, Object tag, int code, Exception exception) {
            error = exception;
        }

        @Override
        public void onFinished(String id, Object tag, long fileSize) {
            finished.set(fileSize);
        }
    }
}
