package com.tortavo.xyandroidplayskd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tortavo.classcommonlib.frament.ChatPlayBackFragmant;
import com.tortavo.xyandroidplayskd.activity.PlayBackActivity;
import com.tortavo.xyandroidplayskd.view.VideoTextureView;
import com.zenlazo.yixiaoerguo.AppTests;
import com.zenlazo.yixiaoerguo.new_ui.course_knowledge_list.activity.KnowledgeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Map;

import apiserver.ApiServer;
import apiserver.ClassLibArea;
import apiserver.CourseArea;

/** The playback screen: a past lesson replayed online with its chat, and a downloaded class played from its folder. */
@RunWith(RobolectricTestRunner.class)
public class PlayBackActivityTest {
    @After
    public void tearDown() {
        ApiServer.stop();
        clearEntryGuard();
    }

    /**
     * The online entry ignores a second entry for three seconds, cleared by a message on the main
     * looper; each test starts a new looper, so a test that enters playback clears the guard.
     */
    private static void clearEntryGuard() {
        ReflectionHelpers.setStaticField(QXCPlayBackSDKHelper.class, "isEnterPlayBackInProgress", false);
    }

    /**
     * Starts the recording once its clips are known, as a tap on the player's start does, and gives
     * its picture view the surface that the display would.
     */
    public static void play(PlayBackActivity player) {
        View start = player.findViewById(R.id.center_start);
        TextView duration = player.findViewById(R.id.duration);
        View decor = player.getWindow().getDecorView();
        AppTests.waitFor(() -> {
            start.performClick();
            return find(decor, VideoTextureView.class) != null;
        });
        VideoTextureView picture = find(decor, VideoTextureView.class);
        picture.onSurfaceTextureAvailable(new SurfaceTexture(0), 1280, 720);
        AppTests.waitFor(() -> duration.getText().length() > 0);
    }

    @Test
    public void aPastLessonOpensAsAReplayAndPlaysItsRecordingWithItsChat() throws Exception {
        ApiServer.start();
        String userId = AppTests.signIn("13800000031");
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        Shadows.shadowOf(network).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        CourseArea courses = ApiServer.area(CourseArea.class);
        Map<String, Object> course = courses.add("概率论", 159, "11", "数学", "赵老师");
        String courseId = String.valueOf(course.get("id"));
        long now = System.currentTimeMillis();
        String sectionId = String.valueOf(courses.addSection(courseId, "第一讲 随机事件", now - 7200_000L, now - 3600_000L).get("id"));
        courses.own(userId, courseId);
        ClassLibArea lib = ApiServer.area(ClassLibArea.class);
        lib.addRecordFile(sectionId, "lesson.mp4", new byte[256], 600);
        lib.addChat(sectionId, 2, "u9", "小明", "老师好");
        lib.addChat(sectionId, 300, "u9", "小明", "下课了");

        // The lesson is opened from its course's lessons, as the course tab opens them.
        clearEntryGuard();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        KnowledgeActivity.start(from, courseId, false);
        KnowledgeActivity lessons = Robolectric.buildActivity(KnowledgeActivity.class,
                Shadows.shadowOf(from).getNextStartedActivity()).setup().get();
        RecyclerView rows = lessons.findViewById(com.zenlazo.yixiaoerguo.R.id.rvKnowledge);
        AppTests.waitFor(() -> row(rows, "概率论") != null);
        row(rows, "概率论").performClick();
        row(rows, "第一讲 随机事件").findViewById(com.zenlazo.yixiaoerguo.R.id.llKnowledgeSection).performClick();
        AppTests.waitFor(() -> Shadows.shadowOf(lessons).peekNextStartedActivity() != null);
        Intent intent = Shadows.shadowOf(lessons).getNextStartedActivity();
        assertEquals(PlayBackActivity.class.getName(), intent.getComponent().getClassName());

        PlayBackActivity player = Robolectric.buildActivity(PlayBackActivity.class, intent).setup().get();
        play(player);
        assertEquals("10:00", ((TextView) player.findViewById(R.id.duration)).getText().toString());

        // Five seconds into the recording, the chat of the class's first seconds is shown, not the later line.
        RecyclerView chat = chatList(player);
        for (int i = 0; i < 10; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            for (int j = 0; j < 30; j++) {
                Thread.sleep(20);
                Shadows.shadowOf(Looper.getMainLooper()).idle();
            }
        }
        assertEquals(1, chat.getAdapter().getItemCount());
    }

    @Test
    public void playsADownloadedClassWithItsTabs() throws Exception {
        ApiServer.start();
        File folder = Files.createTempDirectory("class7").toFile();
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        QXCPlayBackSDKHelper.enterCachePlayBackClass(home,
                new QXCPlayParamsBuilder().playId("live7").path(folder.getPath()).title("函数的单调性").build());
        Activity player = Robolectric.buildActivity(PlayBackActivity.class,
                Shadows.shadowOf(home).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();

        View tabs = player.findViewById(R.id.xyviewTab);
        assertTrue(hasText(tabs, "在线互动"));
        assertTrue(hasText(tabs, "推荐课程"));
        // The controls sit in the screen's tool bar.
        assertNotNull(player.findViewById(R.id.seekbar_brightness));
    }

    private static View row(RecyclerView rows, String name) {
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 4000);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (hasText(rows.getChildAt(i), name)) return rows.getChildAt(i);
        }
        return null;
    }

    private static RecyclerView chatList(PlayBackActivity player) {
        for (Fragment fragment : player.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ChatPlayBackFragmant) {
                return fragment.requireView().findViewById(com.tortavo.classcommonlib.R.id.chat_recyclerview);
            }
        }
        throw new AssertionError("no chat tab");
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
