/*
 * Covers lesson downloads and the download center against a local ApiServer. setUp empties the
 * persistent download table and the in-memory downloader map, starts Wi-Fi and grants the app's
 * permissions. One test adds a class-room replay download that fails for lack of a recording, then
 * walks the course tab to DownloadActivity. There it supplies the recording, restarts all
 * downloads, plays the finished lesson from its folder and deletes it. Another test checks, on two
 * screen sizes, that a download asked for after a failed one still finishes. The last downloads
 * two CC replay archives by their row icons and checks that each icon then plays its own file,
 * told apart by duration.
 */
package com.zenlazo.yixiaoerguo.video.activity;

import static com.zenlazo.yixiaoerguo.AppTests.waitFor;
import static com.zenlazo.yixiaoerguo.mine.activity.LoginTest.follow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tortavo.xyandroidplayskd.QXCPlayBackSDKHelper;
import com.tortavo.xyandroidplayskd.activity.PlayBackActivity;
import com.zenlazo.yixiaoerguo.AppTests;
import com.zenlazo.yixiaoerguo.MainActivity;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.app.DownloadManager;
import com.zenlazo.yixiaoerguo.global.DownloadInfoDbHelper;
import com.zenlazo.yixiaoerguo.new_enum.DownloadFileType;
import com.zenlazo.yixiaoerguo.new_utils.permission.PermissionHelper;
import com.zenlazo.yixiaoerguo.offline.playback.manager.UnzipFileUtils;
import com.zenlazo.yixiaoerguo.video.download.manage.DownloadConfig;
import com.zenlazo.yixiaoerguo.video.download.manage.DownloadService;
import com.zenlazo.yixiaoerguo.video.download.manage.DownloadTask;
import com.zenlazo.yixiaoerguo.video.download.manage.DownloaderWrapper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import apiserver.ApiServer;
import apiserver.ClassLibArea;
import apiserver.CourseArea;
import apiserver.ReplayArea;
import tv.qxcdanmaku.ijk.media.player.IjkMediaPlayer;

/** The course tab's downloads: a lesson's replay listed while it downloads, finished and played from its folder, then deleted; a failed download holds up no other. */
@RunWith(RobolectricTestRunner.class)
public class DownloadsTest {
    /**
     * Set only by tests that start the download service, so tearDown destroys it when present.
     */
    private ServiceController<DownloadService> service;
    /**
     * The signed-in user, made owner of the courses that tests add.
     */
    private String userId;

    @Before
    public void setUp() {
        // the download table's helper keeps its database for the whole run: an earlier test's downloads are not this one's
        DownloadInfoDbHelper.getDatabase().delete(DownloadInfoDbHelper.TABLE_DOWNLOAD_INFO, null, null);
        // The static map of downloaders, keyed by task title, also outlives a test and is emptied
        // with the table.
        DownloadManager.getDownloaders().clear();
        ApiServer.start();
        userId = AppTests.signIn("13800000051");
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(network).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // Grants every permission the helper lists up front, so no permission request interrupts
        // the download paths.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionHelper.INSTANCE.getPermissions());
    }

    @After
    public void tearDown() {
        if (service != null) service.destroy();
        ApiServer.stop();
    }

    /** A replay of a class-room lesson, put in the download list as a lesson's download action does (storage/SectionDownloadHelper). */
    private static DownloaderWrapper addLessonDownload(String courseName, String sectionName) {
        // The setters are filled with the same values in the same slots as the lesson download
        // action, so the download manager treats this task as a real lesson replay.
        DownloadTask task = new DownloadTask();
        task.setVideoId("u1");
        task.setStatus(DownloadFileType.QX_PLAYBACK.getValue());
        task.setQuality("key|x|1700000000|u1|g1|live7|2");
        task.setAuthor(DownloadConfig.downloadDir);
        task.setCourseName(courseName);
        task.setTeacher("course-1");
        task.setKey("王老师");
        task.setResolution("2099-12-31 00:00:00");
        task.setDefinition(sectionName);
        // live7 is the class-room id under which the server's recording is added later, and the
        // name of the folder the finished download creates.
        task.setToken("live7");
        task.setRemark("王老师");
        DownloadManager.add(task);
        // The wrapper is looked up by task title, the map's key, so DownloadManager.add must have
        // set a title on the task.
        return DownloadManager.getDownloaders().get(task.getTitle());
    }

    @Test
    public void aLessonDownloadIsListedRetriedUntilFinishedAndDeleted() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the class room has no recording yet: the download stops with an error
        DownloaderWrapper download = addLessonDownload("高等数学", "第一讲 极限");
        // 500 is the stopped-with-error status; waiting here ensures the failure happened before
        // the screen is opened.
        waitFor(() -> download.getStatus() == 500);
        assertEquals(500, download.getStatus());

        ((TabWidget) main.findViewById(android.R.id.tabs)).getChildTabViewAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View tab = main.getSupportFragmentManager().findFragmentByTag(main.getString(R.string.video)).requireView();
        AppTests.clearLastClick();
        tab.findViewById(R.id.clAction4CourseFrag).performClick();
        DownloadActivity downloads = follow(main, DownloadActivity.class);
        // the screen asks to be let run its downloads despite battery saving
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, shadowOf(downloads).getNextStartedActivity().getAction());
        RecyclerView downloading = downloads.findViewById(R.id.rc_download);
        waitFor(() -> downloading.getChildCount() > 0);
        assertEquals("第一讲 极限", ((TextView) downloading.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        // The expected status text ends in three spaces, exactly as the row shows it.
        assertEquals("网络较弱，请重试   ", ((TextView) downloading.getChildAt(0).findViewById(R.id.tv_download_status)).getText().toString());

        // the recording is there now; the download service (started with the download) tells the screen of its progress
        ApiServer.area(ClassLibArea.class).addRecordFile("live7", "lesson.mp4", new byte[20000], 60);
        // The service is created and started by hand, flags 0 and start id 1, since Robolectric
        // does not start it along with the download.
        service = Robolectric.buildService(DownloadService.class).create().startCommand(0, 1);
        AppTests.clearLastClick();
        // Start-all retries the failed download now that the server has the recording.
        AppTests.tap(downloads.findViewById(R.id.tv_start_all));
        ExpandableListView finished = downloads.findViewById(R.id.expend_list);
        // The finished list gains its one course group once the download completes; 400 is the
        // finished status.
        waitFor(() -> finished.getExpandableListAdapter().getGroupCount() == 1);
        assertEquals(400, download.getStatus());
        // The finished replay is stored as a folder named after the token.
        assertTrue(new File(DownloadConfig.downloadDir, "live7").isDirectory());

        AppTests.tap(downloads.findViewById(R.id.tv_downloaded));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, finished.getExpandableListAdapter().getGroupCount());
        View course = finished.getExpandableListAdapter().getGroupView(0, false, null, finished);
        assertEquals("高等数学", ((TextView) course.findViewById(R.id.tv_course_name)).getText().toString());
        // a finished lesson plays from its folder (the player's re-entry guard is cleared first, as PlayBackActivityTest does)
        ReflectionHelpers.setStaticField(QXCPlayBackSDKHelper.class, "isEnterPlayBackInProgress", false);
        // Lays the list out so it has child views; tapping child 0, the course group, expands it
        // and puts the lesson at child 1.
        AppTests.laidOut(finished);
        AppTests.tap(finished.getChildAt(0));
        View lesson = finished.getChildAt(1);
        assertEquals("第一讲 极限", ((TextView) lesson.findViewById(R.id.tv_section_name)).getText().toString());
        AppTests.tap(lesson.findViewById(R.id.btn_loacl_play));
        // Playback starts asynchronously, so the test peeks until an activity is started and only
        // then takes it.
        waitFor(() -> shadowOf(downloads).peekNextStartedActivity() != null);
        assertEquals(PlayBackActivity.class.getName(), shadowOf(downloads).getNextStartedActivity().getComponent().getClassName());

        AppTests.tap(downloads.findViewById(R.id.tv_edit));
        // The group view is rebuilt in edit mode to reach its checkbox and select the course.
        finished.getExpandableListAdapter().getGroupView(0, true, null, finished).findViewById(R.id.iv_checkbox).performClick();
        ((View) finished.getParent()).findViewById(R.id.btn_delete).performClick();
        AppTests.inTopWindow(downloads, R.id.btn_delete).performClick();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertTrue(DownloadManager.getDownloaders().isEmpty());
        assertEquals(0, finished.getExpandableListAdapter().getGroupCount());
        // The folder disappears later than the list entry, so its absence is polled.
        waitFor(() -> !new File(DownloadConfig.downloadDir, "live7").exists());
        assertFalse(new File(DownloadConfig.downloadDir, "live7").exists());
    }

    @Test
    public void aLessonsDownloadAskedForAfterAFailedOneStartsAndFinishes() {
        CourseArea courses = ApiServer.area(CourseArea.class);
        // Runs the same scenario on a short screen and then on a tall one.
        for (String size : new String[] {"w320dp-h470dp", "w360dp-h760dp"}) {
            // The qualifiers apply to activities created after this call.
            RuntimeEnvironment.setQualifiers(size);
            // the class room has no recording of this replay: its download stops with an error
            DownloaderWrapper failed = addLessonDownload("高等数学", "第一讲 极限");
            waitFor(() -> failed.getStatus() == 500);
            // a recorded lesson of one's own course, downloaded by its row's icon (one download runs at a time)
            String courseId = (String) courses.add("考研英语", 199, "12", "英语", "孙老师").get("id");
            courses.own(userId, courseId);
            long now = System.currentTimeMillis();
            // The lesson ran from two hours to one hour ago, so it is past; the RECORD type lists
            // it as a "录播" row.
            Map<String, Object> record = courses.addSection(courseId, "第一讲 阅读", now - 7_200_000L, now - 3_600_000L);
            record.put("type", "RECORD");
            record.put("plateType", CourseArea.CC);
            ApiServer.area(ReplayArea.class).addRecording((String) record.get("id"), new byte[20000]);
            Intent open = new Intent(RuntimeEnvironment.getApplication(), MyCourseDetailActivity.class).putExtra("courseId", courseId);
            RecyclerView lessons = Robolectric.buildActivity(MyCourseDetailActivity.class, open).setup().get().findViewById(R.id.rc_course_detail);
            waitFor(() -> AppTests.row(lessons, "录播 第一讲 阅读") != null);
            AppTests.tap(MyCoursesTest.shownRow(lessons, "录播 第一讲 阅读").findViewById(R.id.fl_iv_download));

            // it does not wait behind the failed one: it downloads, and the download center lists it as finished
            waitFor(() -> DownloadManager.getDownloaders().values().stream().anyMatch(d -> d.getStatus() == 400));
            DownloadActivity downloads = Robolectric.buildActivity(DownloadActivity.class).setup().get();
            AppTests.tap(downloads.findViewById(R.id.tv_downloaded));
            ExpandableListView finished = downloads.findViewById(R.id.expend_list);
            // The size qualifier is the assertion message, so a failure names the screen it
            // happened on.
            assertEquals(size, 1, finished.getExpandableListAdapter().getGroupCount());
            // The keys are copied because deleteTask removes entries from the map; clearing every
            // download keeps the next pass's group count at one.
            new ArrayList<>(DownloadManager.getDownloaders().keySet()).forEach(DownloadManager::deleteTask);
        }
    }

    /** Two past CC lessons' replays downloaded by their rows' icons: each icon then plays its own file, not the lesson's online recording, one on each screen; the last lesson has no archive to download. */
    @Test
    public void eachDownloadedCcReplayPlaysItsOwnFileFromItsLessonsIconOnBothScreens() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        CourseArea courses = ApiServer.area(CourseArea.class);
        ReplayArea replays = ApiServer.area(ReplayArea.class);
        String courseId = (String) courses.add("考研英语", 199, "12", "英语", "孙老师").get("id");
        courses.own(userId, courseId);
        long now = System.currentTimeMillis();
        String[] names = {"第一讲 阅读", "第二讲 写作", "第三讲 翻译"};
        Map<String, Integer> lengths = new HashMap<>();
        for (String name : names) {
            Map<String, Object> section = courses.addSection(courseId, name, now - 7_200_000L, now - 3_600_000L);
            section.put("plateType", CourseArea.CC);
            String id = (String) section.get("id");
            // each lesson holds an online recording of 30 s; the last has no archive
            replays.addRecording(id, new byte[1000], 30);
            // The third lesson gets no archive, so its icon raises the "该回放暂无下载" toast instead of
            // a download.
            if (!name.equals(names[2])) replays.addReplay(id, AppTests.zip("replay.mp4", "chat.json"));
            // Expected duration by lesson id: 60,000 ms for the first lesson and 45,000 ms for the
            // other two.
            lengths.put(id, name.equals(names[0]) ? 60_000 : 45_000);
        }
        service = Robolectric.buildService(DownloadService.class).create().startCommand(0, 1);
        RuntimeEnvironment.setQualifiers("w320dp-h470dp");
        // Waiting for the last lesson's row ensures all three rows are shown before their icons
        // are tapped.
        RecyclerView rows = lessons(courseId, names[2]).findViewById(R.id.rc_course_detail);
        for (String name : names) AppTests.tap(MyCoursesTest.shownRow(rows, "回放 " + name).findViewById(R.id.fl_iv_download));
        waitFor(() -> "该回放暂无下载".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("该回放暂无下载", ShadowToast.getTextOfLatestToast());
        // Waits until exactly the two archived lessons have downloads and both report status 12.
        waitFor(() -> DownloadManager.getDownloaders().size() == 2 && DownloadManager.getDownloaders().values().stream().allMatch(d -> d.getStatus() == 12));
        for (DownloaderWrapper download : DownloadManager.getDownloaders().values()) {
            // The path of replay.mp4 inside a folder named after the archive file without its
            // extension, under DownloadConfig.lastError. Its media info is registered so the
            // player reports the lesson's own length.
            String recording = UnzipFileUtils.stripExtension(new File(DownloadConfig.lastError, download.getFileName())) + "/replay.mp4";
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(recording), new ShadowMediaPlayer.MediaInfo(lengths.get(download.getVideoId()), 0));
        }

        for (int i = 0; i < 2; i++) {
            // The first lesson is played on the short screen and the second on the tall one.
            RuntimeEnvironment.setQualifiers(i == 0 ? "w320dp-h470dp" : "w360dp-h760dp");
            MyCourseDetailActivity screen = lessons(courseId, names[i]);
            // On a downloaded lesson the same icon now opens playback instead of starting a
            // download.
            AppTests.tap(MyCoursesTest.shownRow(screen.findViewById(R.id.rc_course_detail), "回放 " + names[i]).findViewById(R.id.fl_iv_download));
            ActivityController<ReplayPlayActivity> room = Robolectric.buildActivity(ReplayPlayActivity.class, AppTests.nextStarted(screen)).setup();
            // The IjkMediaPlayer is read by reflection from the video view's private player field.
            IjkMediaPlayer player = ReflectionHelpers.getField(room.get().findViewById(R.id.replay_video_view), "player");
            // Advances the main looper one second so the player can prepare and start.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            waitFor(player::isPlaying);
            // The lesson name is the message; 60,000 or 45,000 ms, rather than the online 30,000,
            // shows that the downloaded file played.
            assertEquals(names[i], i == 0 ? 60_000 : 45_000, player.getDuration());
            // Takes the room through pause, stop and destroy before the next pass builds a new
            // one.
            room.pause().stop().destroy();
        }
    }

    /** A course's lessons screen, once it lists the lesson's replay. */
    private static MyCourseDetailActivity lessons(String courseId, String lesson) {
        MyCourseDetailActivity screen = MyCoursesTest.openLessons(courseId);
        // Rows load asynchronously, so the screen is returned only once the named lesson's replay
        // row is shown.
        waitFor(() -> AppTests.row(screen.findViewById(R.id.rc_course_detail), "回放 " + lesson) != null);
        return screen;
    }
}
