/*
 * Tests, under Robolectric and against a local ApiServer, what the app does when a lesson's replay
 * or live class ends and when a replay's lesson is shared. setUp signs a user in, fakes a
 * connected network, and creates a course the user owns with one past section and two recorded
 * clips. Each test reaches its lesson through lesson(), which drives the course lessons screen to
 * the intent it launches. It then checks the popup held in LiveEvaluateHelper.evaluatePopup
 * against what CommentArea stored, or what the share bar copies. The playback entry guard is
 * cleared in setUp, in tearDown and before every reopening of a replay within a test.
 */
package com.zenlazo.yixiaoerguo.new_utils;

import static com.zenlazo.yixiaoerguo.AppTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;

import com.tortavo.qxcclasslivepluginsdk.StuBigLiveRotateMainActivity;
import com.tortavo.xyandroidplayskd.PlayBackActivityTest;
import com.tortavo.xyandroidplayskd.activity.PlayBackActivity;
import com.tortavo.xyandroidplayskd.player.VideoPlayer;
import com.zenlazo.yixiaoerguo.AppTests;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.new_ui.course_knowledge_list.activity.KnowledgeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;
import java.util.function.BooleanSupplier;

import apiserver.ApiServer;
import apiserver.ClassLibArea;
import apiserver.CommentArea;
import apiserver.CourseArea;
import kotlin.sequences.SequencesKt;
import kotlinx.coroutines.Job;

/** What the app does when a lesson's class (a live or its replay) calls back: the evaluation asked at its end, the lesson shared. */
@RunWith(RobolectricTestRunner.class)
public class ClassCallbacksTest {
    /**
     * Set in setUp and used by the tests to look up the comment stored for this user and lesson.
     */
    private String userId;
    private String courseId;
    private String sectionId;

    @Before
    public void setUp() {
        ApiServer.start();
        userId = AppTests.signIn("13800000051");
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connected Wi-Fi network is faked on the shadow, so the screens' connectivity checks
        // see a network before any lesson opens.
        Shadows.shadowOf(network).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        CourseArea courses = ApiServer.area(CourseArea.class);
        courseId = String.valueOf(courses.add("线性代数", 199, "11", "数学", "钱老师").get("id"));
        long now = System.currentTimeMillis();
        // The section began two hours ago (now minus 7,200,000 ms) and ended one hour ago (now
        // minus 3,600,000 ms), so it is past and opens as a replay, which replay() asserts.
        sectionId = String.valueOf(courses.addSection(courseId, "第一讲 行列式", now - 7200_000L, now - 3600_000L).get("id"));
        courses.own(userId, courseId);
        // the lesson recorded in two clips, of three and two seconds as the class library serves them
        ApiServer.area(ClassLibArea.class).addRecordFile(sectionId, "lesson_1.mp4", new byte[256], 3);
        ApiServer.area(ClassLibArea.class).addRecordFile(sectionId, "lesson_2.mp4", new byte[256], 2);
        // Cleared on both sides of each test so no guard state carries over from one test to the
        // next.
        AppTests.clearPlayBackEntryGuard();
    }

    @After
    public void tearDown() {
        ApiServer.stop();
        AppTests.clearPlayBackEntryGuard();
    }

    /** What a lesson opens from its course's lessons, as the course tab opens them (a permission request, which names no screen, passed over). */
    private Intent lesson(String name) {
        // A bare activity starts the lessons screen; its intent is taken from the shadow and built
        // by hand rather than launched.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        KnowledgeActivity.start(from, courseId, false);
        KnowledgeActivity lessons = Robolectric.buildActivity(KnowledgeActivity.class, Shadows.shadowOf(from).getNextStartedActivity()).setup().get();
        RecyclerView rows = lessons.findViewById(R.id.rvKnowledge);
        // Rows load asynchronously, so the chapter row is awaited before any click.
        waitFor(() -> AppTests.row(rows, "线性代数") != null);
        // the chapter is open already where its lesson was the last watched
        if (AppTests.row(rows, name) == null) AppTests.click(AppTests.row(rows, "线性代数"));
        AppTests.click(AppTests.row(rows, name).findViewById(R.id.llKnowledgeSection));
        Intent[] next = new Intent[1];
        // The one-element array lets the lambda keep the intent. One started intent is taken per
        // poll, and any without a component is dropped while the wait goes on.
        waitFor(() -> (next[0] = Shadows.shadowOf(lessons).getNextStartedActivity()) != null && next[0].getComponent() != null);
        return next[0];
    }

    /** The lesson's replay, opened from the lessons and played. */
    private PlayBackActivity replay() {
        Intent intent = lesson("第一讲 行列式");
        assertEquals(PlayBackActivity.class.getName(), intent.getComponent().getClassName());
        PlayBackActivity player = Robolectric.buildActivity(PlayBackActivity.class, intent).setup().get();
        PlayBackActivityTest.play(player);
        return player;
    }

    /** The recording plays to its end: its first clip, then its second (whose picture view gets the display's surface anew), and the screen's requests are answered. */
    private static void playToTheEnd(PlayBackActivity player) throws InterruptedException {
        // The player's video player is private, so it is read by reflection.
        VideoPlayer video = ReflectionHelpers.getField(player, "mVideoPlayer");
        // The switch to the second clip is detected by the URL suffix of the video player's
        // current source.
        BooleanSupplier second = () -> ReflectionHelpers.<String>getField(video, "mUrl").endsWith("/lesson_2.mp4");
        PlayBackActivityTest.playOn(second);
        assertTrue(second.getAsBoolean());
        // Playback is started again after the switch so the second clip plays on its new surface.
        PlayBackActivityTest.play(player);
        PlayBackActivityTest.playOn(() -> video.mCurrentState == 7);
        // This is the Job of the screen's lifecycle scope. Waiting until it has no children means
        // every coroutine launched in that scope has finished before the test checks the popup.
        Job screen = (Job) LifecycleOwnerKt.getLifecycleScope(player).getCoroutineContext().get(Job.Key);
        waitFor(() -> SequencesKt.count(screen.getChildren()) == 0);
    }

    @Test
    public void theEndOfAReplayAsksForAnEvaluationWhichNeedsWordsAndIsSent() throws Exception {
        PlayBackActivity player = replay();
        playToTheEnd(player);
        // A non-null static field means the evaluation popup is showing.
        assertNotNull(LiveEvaluateHelper.evaluatePopup);
        View popup = LiveEvaluateHelper.evaluatePopup.getContentView();
        RatingBar stars = popup.findViewById(R.id.rb_evaluate);
        // The stars start at the full rating, for example 5 of 5.
        assertEquals(stars.getNumStars(), (int) stars.getRating());

        // without words the evaluation is not sent
        AppTests.tap(popup.findViewById(R.id.btn_evaluate));
        assertEquals("请输入文字评价", ShadowToast.getTextOfLatestToast());
        assertNull(ApiServer.area(CommentArea.class).of(userId, sectionId));

        // a finger on the middle of the stars gives fewer than all of them
        AppTests.tap(stars);
        int given = (int) stars.getRating();
        assertTrue(given > 0 && given < stars.getNumStars());
        EditText words = popup.findViewById(R.id.et_evaluate);
        AppTests.tap(words);
        words.setText("例题讲得清楚");
        AppTests.tap(popup.findViewById(R.id.btn_evaluate));
        // The static field returns to null once the popup closes after a successful send.
        waitFor(() -> LiveEvaluateHelper.evaluatePopup == null);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        Map<String, Object> sent = ApiServer.area(CommentArea.class).of(userId, sectionId);
        // The stored score is the whole-star rating given by the tap.
        assertEquals(given, sent.get("score"));
        assertEquals("例题讲得清楚", sent.get("content"));

        // a lesson evaluated once is not asked about again at the end of its next replay
        AppTests.clearPlayBackEntryGuard();
        playToTheEnd(replay());
        assertNull(LiveEvaluateHelper.evaluatePopup);
    }

    @Test
    public void theEndOfALiveClassAsksForTheEvaluationOfItsLesson() throws Exception {
        long now = System.currentTimeMillis();
        // This section began ten minutes ago (600,000 ms) and ends in an hour (3,600,000 ms), so
        // it is running and opens the live screen.
        String live = String.valueOf(ApiServer.area(CourseArea.class).addSection(courseId, "第二讲 矩阵", now - 600_000L, now + 3600_000L).get("id"));
        Intent intent = lesson("第二讲 矩阵");
        assertEquals(StuBigLiveRotateMainActivity.class.getName(), intent.getComponent().getClassName());
        Robolectric.buildActivity(StuBigLiveRotateMainActivity.class, intent).setup();
        ClassLibArea classes = ApiServer.area(ClassLibArea.class);
        // The test waits until the server shows the user in the live room before ending the class.
        waitFor(() -> classes.inRoom(live).contains(userId));

        // Ending the live on the server is what brings up the evaluation popup in the app.
        classes.endLive(live);
        waitFor(() -> LiveEvaluateHelper.evaluatePopup != null);
        View popup = LiveEvaluateHelper.evaluatePopup.getContentView();
        // No star is tapped here, so the default full rating is sent with the words.
        AppTests.tap(popup.findViewById(R.id.et_evaluate));
        ((EditText) popup.findViewById(R.id.et_evaluate)).setText("板书清楚");
        AppTests.tap(popup.findViewById(R.id.btn_evaluate));
        waitFor(() -> LiveEvaluateHelper.evaluatePopup == null);
        assertEquals("板书清楚", ApiServer.area(CommentArea.class).of(userId, live).get("content"));
    }

    @Test
    public void aSharedLessonsReplayCopiesItsInvitationAndOnceClosedOffersNoShare() {
        Map<String, Object> section = ApiServer.area(CourseArea.class).section(sectionId);
        // The server's section map is changed in place before the lesson opens, so the screen
        // reads the share flag and link when it loads.
        section.put("canShare", true);
        section.put("shareUrl", "https://h5.example/listen/" + sectionId);
        PlayBackActivity player = Robolectric.buildActivity(PlayBackActivity.class, lesson("第一讲 行列式")).setup().get();
        View share = player.findViewById(com.tortavo.xyandroidplayskd.R.id.share_view_btn);
        assertEquals(View.VISIBLE, share.getVisibility());

        AppTests.click(share.findViewById(com.tortavo.classcommonlib.R.id.share_btn));
        // The share dialog's copy option is found by its visible text.
        AppTests.click(AppTests.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "复制链接"));
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text is the invitation prefix, the lesson name, a space and the share link.
        assertEquals("邀你免费听第一讲 行列式 https://h5.example/listen/" + sectionId, clipboard.getText().toString());

        // closed, the lesson's share is not offered again
        AppTests.click(share.findViewById(com.tortavo.classcommonlib.R.id.share_close_btn));
        assertEquals(View.GONE, share.getVisibility());
        AppTests.clearPlayBackEntryGuard();
        // Reopening the same lesson in a new activity still hides the bar, so the close persists
        // beyond one screen instance.
        PlayBackActivity again = Robolectric.buildActivity(PlayBackActivity.class, lesson("第一讲 行列式")).setup().get();
        assertEquals(View.GONE, again.findViewById(com.tortavo.xyandroidplayskd.R.id.share_view_btn).getVisibility());
    }

}
