/*
 * Robolectric tests that open course screens directly from their manifest entries, against a local
 * API server that each test starts and signs into, seeding courses through the course area and
 * stopping the server afterwards. Each test seeds courses and sections, builds the screen, and
 * waits for its asynchronously loaded rows. It then taps rows or buttons and checks the intent
 * that is started: its target class, section or course id, video type and local flag. Some tests
 * go further into the started room, checking layout, playback rate and the study record sent back
 * to the server. The static helpers shownRow, onWifi and openLessons are public, so other tests
 * can reuse them.
 */
package com.zenlazo.yixiaoerguo.video.activity;

import static com.zenlazo.yixiaoerguo.AppTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlazo.yixiaoerguo.AppTests;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.app.DownloadManager;
import com.zenlazo.yixiaoerguo.mine.activity.MyListenActivity;
import com.zenlazo.yixiaoerguo.new_enum.DownloadFileType;
import com.zenlazo.yixiaoerguo.new_enum.NewVideoType;
import com.zenlazo.yixiaoerguo.new_ui.course_detail.CourseDetailActivity;
import com.zenlazo.yixiaoerguo.new_ui.course_knowledge_list.activity.KnowledgeActivity;
import com.zenlazo.yixiaoerguo.new_ui.video.cc.CCCommonVideoActivity;
import com.zenlazo.yixiaoerguo.utils.CourseSectionStore;
import com.zenlazo.yixiaoerguo.utils.SpUtils;
import com.zenlazo.yixiaoerguo.video.download.manage.DownloadTask;
import com.zenlazo.yixiaoerguo.video.fragment.MyCourseFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import apiserver.ApiServer;
import apiserver.CourseArea;
import apiserver.ReplayArea;
import tv.qxcdanmaku.ijk.media.player.IjkMediaPlayer;

/** The screens that nothing opens, from their manifest entries: my courses' paid and free tabs and their recycle bin, my trial lessons, a course's CC lessons (record and its download, live, replay). */
@RunWith(RobolectricTestRunner.class)
public class MyCoursesTest {
    /**
     * Signed-in user's id, used for ownership, hiding, reservation and the played-position lookup.
     */
    private String userId;
    /**
     * Server-side course store of the current test, fetched after the server starts.
     */
    private CourseArea courses;

    @Before
    public void setUp() {
        ApiServer.start();
        userId = AppTests.signIn("13800000025");
        courses = ApiServer.area(CourseArea.class);
        // no earlier test's downloads (the lessons list matches each to its lessons)
        DownloadManager.getDownloaders().clear();
    }

    @After
    public void tearDown() {
        ApiServer.stop();
    }

    /**
     * Adds a course with the same grade, subject and teacher every time, so the teacher text is
     * predictable. The id is converted with String.valueOf because the map holds it as an Object.
     */
    private String add(String name, double price) {
        return String.valueOf(courses.add(name, price, "12", "英语", "孙老师").get("id"));
    }

    @Test
    public void paidAndFreeTabsListEachTheirKindAndARowOpensItsCourse() {
        String paidId = add("考研英语", 199);
        courses.own(userId, paidId);
        courses.own(userId, add("英语公开课", 0));

        // Both tabs are built as part of the activity's setup.
        MyCourseActivity screen = Robolectric.buildActivity(MyCourseActivity.class).setup().get();
        List<Fragment> tabs = new ArrayList<>(screen.getSupportFragmentManager().getFragments());
        // The fragment manager can hold fragments other than the two course tabs, so those are
        // dropped before counting.
        tabs.removeIf(tab -> !(tab instanceof MyCourseFragment));
        assertEquals(2, tabs.size());
        for (Fragment tab : tabs) {
            RecyclerView list = tab.requireView().findViewById(R.id.rc_course);
            // A type argument of 1 marks the paid tab; any other value is treated as the free tab
            // here.
            boolean paid = tab.requireArguments().getInt("type") == 1;
            // Rows load asynchronously; for the paid tab this waits for 考研英语 and then requires
            // 英语公开课 to be absent, and the reverse for the free tab.
            waitFor(() -> AppTests.row(list, paid ? "考研英语" : "英语公开课") != null);
            assertNotNull(AppTests.row(list, paid ? "考研英语" : "英语公开课"));
            assertNull(AppTests.row(list, paid ? "英语公开课" : "考研英语"));
        }

        // the paid tab shows first; its row opens the course's lessons
        AppTests.tap(AppTests.text(screen.findViewById(R.id.viewPager), "考研英语"));
        Intent lessons = AppTests.nextStarted(screen);
        assertEquals(KnowledgeActivity.class.getName(), lessons.getComponent().getClassName());
        // The lessons screen gets the course id of the tapped row.
        assertEquals(paidId, lessons.getStringExtra(KnowledgeActivity.KEY_COURSE_ID));
    }

    @Test
    public void theRecycleBinRestoresAHiddenCourse() {
        String courseId = add("考研英语", 199);
        courses.own(userId, courseId);
        // true moves the course into the recycle bin, so the main list should not show it but the
        // bin should.
        courses.hide(userId, courseId, true);

        MyCourseActivity screen = Robolectric.buildActivity(MyCourseActivity.class).setup().get();
        // The leading space is part of the label's text.
        AppTests.tap(AppTests.text(screen.getWindow().getDecorView(), " 课程回收"));
        // The bin is built from the intent the tap started, so it receives whatever extras the
        // main screen set.
        RecyclerBinActivity bin = Robolectric.buildActivity(RecyclerBinActivity.class, AppTests.nextStarted(screen)).setup().get();
        RecyclerView list = bin.findViewById(R.id.recycler_view);
        waitFor(() -> AppTests.row(list, "考研英语") != null);
        // tv_action is the row's restore button; the row leaves the list and a toast confirms.
        AppTests.tap(AppTests.row(list, "考研英语").findViewById(R.id.tv_action));
        waitFor(() -> AppTests.row(list, "考研英语") == null);
        assertEquals("课程已恢复", ShadowToast.getTextOfLatestToast());
        assertNull(AppTests.row(list, "考研英语"));
    }

    @Test
    public void aReloadThatFindsNoCourseLeavesThePaidTabEmpty() {
        String courseId = add("考研英语", 199);
        courses.own(userId, courseId);
        MyCourseActivity screen = Robolectric.buildActivity(MyCourseActivity.class).setup().get();
        // Selects the paid tab by its type argument.
        Fragment paid = screen.getSupportFragmentManager().getFragments().stream()
                .filter(tab -> tab instanceof MyCourseFragment && tab.requireArguments().getInt("type") == 1).findFirst().get();
        RecyclerView list = paid.requireView().findViewById(R.id.rc_course);
        waitFor(() -> AppTests.row(list, "考研英语") != null);

        // meanwhile the course went to the recycle bin elsewhere; moving it to the top reloads the list
        courses.hide(userId, courseId, true);
        // iv_action opens the row's menu; its move-to-top item sits in a separate top window,
        // which inTopWindow searches.
        AppTests.tap(AppTests.row(list, "考研英语").findViewById(R.id.iv_action));
        AppTests.tap(AppTests.inTopWindow(screen, R.id.tv_top));
        // The reload returns no course, so the row must disappear instead of staying stale.
        waitFor(() -> AppTests.row(list, "考研英语") == null);
        assertNull(AppTests.row(list, "考研英语"));
    }

    @Test
    public void myTrialsListTheTrialLessonsOfTheBookedCoursesToListenToOrBuy() {
        long now = System.currentTimeMillis();
        String booked = add("考研英语", 199);
        // Started a minute ago, so the trial is running now.
        Map<String, Object> trial = courses.addSection(booked, "试听 阅读", now - 60_000L, now + 3_600_000L);
        trial.put("canTry", true);
        // A non-trial lesson of the booked course; it must not be listed.
        courses.addSection(booked, "第二讲 写作", now + 3_600_000L, now + 7_200_000L);
        // A trial lesson of a course the user did not book; it must not be listed either.
        courses.addSection(add("考研政治", 199), "试听 马原", now + 3_600_000L, now + 7_200_000L).put("canTry", true);
        courses.reserve(userId, booked);
        onWifi();

        MyListenActivity screen = Robolectric.buildActivity(MyListenActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rc_listen);
        waitFor(() -> AppTests.row(list, "试听 阅读") != null);
        View row = AppTests.row(list, "试听 阅读");
        assertEquals("考研英语", ((TextView) row.findViewById(R.id.tv_course)).getText().toString());
        assertEquals("讲师：孙老师 ", ((TextView) row.findViewById(R.id.tv_teacher)).getText().toString());
        // A count of 1 shows that the non-trial lesson and the unbooked course's trial were both
        // left out.
        assertEquals(1, list.getAdapter().getItemCount());

        // 听课 enters the live trial, 购买 opens its course to buy
        AppTests.tap(AppTests.text(list, "听课"));
        // 听课 starts the room for the trial section, not for the course.
        Intent room = AppTests.nextStarted(screen);
        assertEquals(CCCommonVideoActivity.class.getName(), room.getComponent().getClassName());
        assertEquals(trial.get("id"), room.getStringExtra(CCCommonVideoActivity.SECTION_ID));
        assertEquals(NewVideoType.LIVE.getType(), room.getIntExtra(CCCommonVideoActivity.VIDEO_TYPE, -1));
        AppTests.tap(AppTests.text(list, "购买"));
        Intent buy = AppTests.nextStarted(screen);
        assertEquals(CourseDetailActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals(booked, buy.getStringExtra(CourseDetailActivity.KEY_COURSE_ID));
    }

    @Test
    public void aCcRecordOfTheCourseLessonsAndItsDownloadedCopyPlayInTheCcRecordScreen() {
        String courseId = add("考研英语", 199);
        courses.own(userId, courseId);
        long now = System.currentTimeMillis();
        Map<String, Object> record = courses.addSection(courseId, "第一讲 阅读", now - 7_200_000L, now - 3_600_000L);
        record.put("type", "RECORD");
        record.put("plateType", CourseArea.CC);
        // The record's download, finished in an earlier run and read back from its row.
        SpUtils.put(RuntimeEnvironment.getApplication(), "userId", userId);
        DownloadTask download = new DownloadTask();
        // Download keys take the form sectionId plus "_1"; the other tests look tasks up by the
        // same key.
        download.setTitle(record.get("id") + "_1");
        download.setStatus(DownloadFileType.CC_RECORD.getValue());
        // The video id field holds the owning user's id, which is how init matches the task to the
        // user.
        download.setVideoId(userId);
        download.setToken((String) record.get("id"));
        // A progress value of 400 marks the task finished, which the network-change test also
        // relies on.
        download.setProgress(400);
        DownloadManager.saveTask(download);
        // Reloads the manager from the saved tasks, as a fresh start would.
        DownloadManager.init(RuntimeEnvironment.getApplication());

        MyCourseDetailActivity screen = openLessons(courseId);
        RecyclerView list = screen.findViewById(R.id.rc_course_detail);
        // Past recorded lessons are labelled with a 录播 prefix.
        waitFor(() -> AppTests.row(list, "录播 第一讲 阅读") != null);
        // The row is scrolled into view before the tap.
        AppTests.tap(shownRow(list, "录播 第一讲 阅读").findViewById(R.id.rl_course));
        Intent play = AppTests.nextStarted(screen);
        // On a finished download, the download icon plays the local copy instead of starting a
        // download.
        AppTests.click(AppTests.row(list, "录播 第一讲 阅读").findViewById(R.id.fl_iv_download));
        Intent local = AppTests.nextStarted(screen);
        // Removes the saved task so a later init does not load it again.
        DownloadManager.deleteTask(download.getTitle());
        for (Intent open : new Intent[]{play, local}) {
            assertEquals(CCCommonVideoActivity.class.getName(), open.getComponent().getClassName());
            assertEquals(record.get("id"), open.getStringExtra(CCCommonVideoActivity.SECTION_ID));
            assertEquals(NewVideoType.RECORD.getType(), open.getIntExtra(CCCommonVideoActivity.VIDEO_TYPE, -1));
            // open == local is true only for the second intent, so IS_LOCAL must be true for the
            // downloaded copy and false for the online play.
            assertEquals(open == local, open.getBooleanExtra(CCCommonVideoActivity.IS_LOCAL, false));
        }
    }

    @Test
    public void aCcLiveAndReplayOfTheCourseLessonsLogInAndOpenTheirCcRooms() {
        String courseId = add("考研英语", 199);
        courses.own(userId, courseId);
        long now = System.currentTimeMillis();
        // A lesson under way now; its row shows a play button instead of a 回放 label.
        Map<String, Object> live = courses.addSection(courseId, "第二讲 写作", now - 60_000L, now + 3_600_000L);
        live.put("plateType", CourseArea.CC);
        Map<String, Object> replay = courses.addSection(courseId, "第一讲 阅读", now - 7_200_000L, now - 3_600_000L);
        replay.put("plateType", CourseArea.CC);
        // Only this replay has a document, which is what makes the room's document switch appear.
        replay.put("document", "阅读讲义.pdf");
        // A second past lesson without a document, used for the last check.
        courses.addSection(courseId, "第零讲 导学", now - 9_000_000L, now - 8_000_000L).put("plateType", CourseArea.CC);

        MyCourseDetailActivity screen = openLessons(courseId);
        RecyclerView list = screen.findViewById(R.id.rc_course_detail);
        waitFor(() -> AppTests.row(list, "回放 第一讲 阅读") != null);
        AppTests.click(AppTests.row(list, "第二讲 写作").findViewById(R.id.btn_play));
        Intent room = AppTests.nextStarted(screen);
        // A live section opens the live room with the section id passed under the "sectionId" key.
        assertEquals(LivePlayActivity.class.getName(), room.getComponent().getClassName());
        assertEquals(live.get("id"), room.getStringExtra("sectionId"));
        // Building the live room only checks that it starts with this intent.
        Robolectric.buildActivity(LivePlayActivity.class, room).setup();

        AppTests.click(AppTests.row(list, "回放 第一讲 阅读").findViewById(R.id.rl_course));
        room = AppTests.nextStarted(screen);
        assertEquals(ReplayPlayActivity.class.getName(), room.getComponent().getClassName());
        assertEquals(replay.get("id"), room.getStringExtra("sectionId"));
        ReplayPlayActivity replayRoom = Robolectric.buildActivity(ReplayPlayActivity.class, room).setup().get();
        // In portrait the video stands at 16:9 over the tabs and the 公告 count, and back offers to leave.
        int width = replayRoom.getResources().getDisplayMetrics().widthPixels;
        // Worked example: a width of 1080 px gives a video area 607 px tall (1080 * 9 / 16,
        // integer division).
        assertEquals(width * 9 / 16, replayRoom.findViewById(R.id.rl_pc_live_top_layout).getLayoutParams().height);
        // A zero result means FLAG_FULLSCREEN is not set while in portrait.
        assertEquals(0, replayRoom.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
        assertTrue(replayRoom.findViewById(R.id.ll_pc_replay_msg_layout).getHeight() > 0);
        assertTrue(replayRoom.findViewById(R.id.tv_ans).getHeight() > 0);
        // the replay with a document switches to it and back
        TextView switchDoc = replayRoom.findViewById(com.bokecc.livemodule.R.id.tv_room_switch);
        AppTests.tap(switchDoc);
        assertEquals("切换视频", switchDoc.getText().toString());
        AppTests.tap(switchDoc);
        assertEquals("切换文档", switchDoc.getText().toString());
        replayRoom.onBackPressed();
        // The leave prompt is a popup, so its exit button is taken from the latest popup window.
        AppTests.click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_exit));
        assertTrue(replayRoom.isFinishing());

        // a replay without a document offers no switch
        AppTests.click(AppTests.row(list, "回放 第零讲 导学").findViewById(R.id.rl_course));
        ReplayPlayActivity plain = Robolectric.buildActivity(ReplayPlayActivity.class, AppTests.nextStarted(screen)).setup().get();
        // A replay without a document does not show the document switch.
        assertFalse(plain.findViewById(com.bokecc.livemodule.R.id.tv_room_switch).isShown());
    }

    @Test
    @Config(qualifiers = "w320dp-h470dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void onASmallScreenTheLastLessonsDownloadIconLiesClearOfTheReviewButton() {
        String courseId = add("考研英语", 199);
        courses.own(userId, courseId);
        long now = System.currentTimeMillis();
        Map<String, Object> last = null;
        for (int i = 1; i <= 10; i++) {
            // Ten past lessons one minute apart; only the last one becomes a recording below.
            last = courses.addSection(courseId, "第" + i + "讲", now - 9_000_000L + i * 60_000L, now - 8_000_000L + i * 60_000L);
            last.put("plateType", CourseArea.CC);
        }
        // Makes the tenth lesson a recording, so its row gets a download icon.
        last.put("type", "RECORD");
        // the first lesson was watched: the button back to it shows while it is out of sight
        CourseSectionStore.saveCourseSection(courseId, courseId + "-section-1");

        MyCourseDetailActivity screen = openLessons(courseId);
        RecyclerView list = screen.findViewById(R.id.rc_course_detail);
        waitFor(() -> AppTests.row(list, "录播 第10讲") != null);
        // Scrolling to the tenth lesson takes the first one out of sight, which is what shows the
        // floating button checked next.
        View icon = shownRow(list, "录播 第10讲").findViewById(R.id.fl_iv_download);
        assertTrue(screen.findViewById(R.id.iv_review_floating).isShown());
        // If the floating button covered the icon, this tap would not reach it and no download
        // would start.
        AppTests.tap(icon);
        String download = last.get("id") + "_1";
        waitFor(() -> DownloadManager.getDownloaders().containsKey(download));
        assertTrue(DownloadManager.getDownloaders().containsKey(download));
        // Removes the started task so it does not leak into later tests.
        DownloadManager.deleteTask(download);
    }

    /** Two past CC lessons, one on each screen: each row plays its own recording with its chat, 1.25X quickens it, leaving stops it and the study record tells how far it played. */
    @Test
    public void eachCcReplayRowPlaysItsOwnRecordingWithItsChatAt125xAndTellsHowFarItPlayedOnBothScreens() {
        String courseId = add("考研英语", 199);
        courses.own(userId, courseId);
        ReplayArea replays = ApiServer.area(ReplayArea.class);
        // each: the screen, the lesson, its recording's length (s), and its id
        String[][] lessons = {{"w320dp-h470dp", "第一讲 阅读", "60", ""}, {"w360dp-h760dp", "第二讲 写作", "90", ""}};
        for (String[] lesson : lessons) {
            Map<String, Object> section = courses.addSection(courseId, lesson[1], System.currentTimeMillis() - 7_200_000L, System.currentTimeMillis() - 3_600_000L);
            section.put("plateType", CourseArea.CC);
            lesson[3] = (String) section.get("id");
            // A recording of 1000 zero bytes that reports the given length.
            replays.addRecording(lesson[3], new byte[1000], Integer.parseInt(lesson[2]));
            replays.addChat(lesson[3], 5, "孙老师", lesson[1] + " 开讲");
        }
        for (String[] lesson : lessons) {
            // Switches the simulated screen before each lesson's screens are built.
            RuntimeEnvironment.setQualifiers(lesson[0]);
            MyCourseDetailActivity screen = openLessons(courseId);
            RecyclerView list = screen.findViewById(R.id.rc_course_detail);
            waitFor(() -> AppTests.row(list, "回放 " + lesson[1]) != null);
            AppTests.tap(shownRow(list, "回放 " + lesson[1]).findViewById(R.id.rl_course));
            ActivityController<ReplayPlayActivity> room = Robolectric.buildActivity(ReplayPlayActivity.class, AppTests.nextStarted(screen)).setup();
            // The player is a private field of the video view, so it is read by reflection.
            IjkMediaPlayer player = ReflectionHelpers.getField(room.get().findViewById(R.id.replay_video_view), "player");
            AppTests.tap(room.get().findViewById(R.id.live_portrait_info_chat));
            waitFor(player::isPlaying);
            // The screen qualifier is the failure message; for example, 60 s is expected as 60000
            // ms.
            assertEquals(lesson[0], Integer.parseInt(lesson[2]) * 1000L, player.getDuration());
            RecyclerView chat = room.get().chatComponent.findViewById(com.bokecc.livemodule.R.id.rv_cc_list);
            waitFor(() -> AppTests.row(chat, lesson[1] + " 开讲") != null);
            assertNotNull(AppTests.row(chat, lesson[1] + " 开讲"));
            // One tap on the speed control sets 1.25X.
            AppTests.tap(room.get().findViewById(com.bokecc.livemodule.R.id.tv_room_speed));
            // what the tap and the screen's start left on the main thread runs first (a late change of rate would count)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            long at = player.getCurrentPosition();
            long from = SystemClock.uptimeMillis();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
            // a frame that a late answer asks for moves the clock on a little beyond the 8 s
            assertEquals(lesson[0], at + (SystemClock.uptimeMillis() - from) * 1.25, player.getCurrentPosition(), 1);

            // 返回 and 退出 leave it: it stops, and the study record sent on pause tells how far it played
            AppTests.tap(room.get().findViewById(com.bokecc.livemodule.R.id.tv_room_close));
            AppTests.tap(AppTests.inTopWindow(room.get(), R.id.btn_exit));
            assertTrue(room.get().isFinishing());
            // Pausing is what sends the study record, so the position is read right after it.
            room.pause();
            long played = player.getCurrentPosition();
            assertFalse(player.isPlaying());
            waitFor(() -> replays.played(userId, lesson[3]) != null);
            // The server must hold the exact position the player stopped at.
            assertEquals(Long.valueOf(played), replays.played(userId, lesson[3]));
            // Takes the room through the rest of its lifecycle before the next screen size is
            // tried.
            room.stop().destroy();
        }
    }

    /** The row of the list on the screen that shows the text, the list scrolled to it as a finger scrolls; or null. */
    public static View shownRow(RecyclerView list, String text) {
        // Scrolls to each position in turn and lays the list out, so rows that are not yet bound
        // become children; returns the first child showing the text.
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            // Without a layout pass, the scroll would not change the children.
            AppTests.laidOut(list);
            for (int i = 0; i < list.getChildCount(); i++) {
                if (AppTests.text(list.getChildAt(i), text) != null) return list.getChildAt(i);
            }
        }
        // Every position was tried and no child showed the text.
        return null;
    }

    /** The device on wifi (sections play only on a network). */
    public static void onWifi() {
        // Reports an active, connected Wi-Fi network through the shadowed connectivity manager.
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(network).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** A course's lessons screen, opened on wifi. */
    public static MyCourseDetailActivity openLessons(String courseId) {
        onWifi();
        // The lessons screen reads the course id from the "courseId" extra.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MyCourseDetailActivity.class).putExtra("courseId", courseId);
        return Robolectric.buildActivity(MyCourseDetailActivity.class, open).setup().get();
    }
}
