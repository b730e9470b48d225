/*
 * Robolectric tests that seed a local API server with a course the signed-in user owns and a past
 * lesson, then tap that lesson's download button on the course's lesson list and wait until the
 * row reads 已下载. Each test builds MainActivity only to launch the lesson screen, then builds
 * KnowledgeActivity from the intent it started. DownloadService is started by hand and kept in the
 * shared field, so tearDown can destroy it before stopping the server. The replay test runs twice
 * in one method, once per screen size, and reuses the service started in its first round.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_knowledge_list;

import static com.zenlazo.yixiaoerguo.AppTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.zenlazo.yixiaoerguo.AppTests;
import com.zenlazo.yixiaoerguo.MainActivity;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.app.DownloadManager;
import com.zenlazo.yixiaoerguo.new_ui.course.CourseFragment;
import com.zenlazo.yixiaoerguo.mine.activity.LoginTest;
import com.zenlazo.yixiaoerguo.new_ui.course_knowledge_list.activity.KnowledgeActivity;
import com.zenlazo.yixiaoerguo.new_utils.permission.PermissionHelper;
import com.zenlazo.yixiaoerguo.video.activity.DownloadActivity;
import com.zenlazo.yixiaoerguo.video.activity.MyCoursesTest;
import com.zenlazo.yixiaoerguo.video.download.manage.DownloadService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.ArrayList;
import java.util.Map;

import apiserver.ApiServer;
import apiserver.ClassLibArea;
import apiserver.CourseArea;
import apiserver.ReplayArea;

/** A course's learning page: a past lesson (a class-room one, CC lives' replays) downloaded from its chapter, its row then showing it downloaded. */
@RunWith(RobolectricTestRunner.class)
public class KnowledgeDownloadTest {
    /**
     * Stays null until a test builds the service; tearDown destroys it only when set, and the
     * replay test builds it only once across its rounds.
     */
    private ServiceController<DownloadService> service;

    /**
     * Runs before each test: the event bus is made fresh, the server is started before any test
     * seeds data into its areas, and every permission the helper lists is granted to the
     * application up front.
     */
    @Before
    public void setUp() {
        // the finished download's refresh comes to the chapter list on the bus from the download's thread
        AppTests.freshEventBus();
        ApiServer.start();
        MyCoursesTest.onWifi();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionHelper.INSTANCE.getPermissions());
    }

    @After
    public void tearDown() {
        // The service is destroyed before the server stops; it is skipped when no test built one.
        if (service != null) service.destroy();
        ApiServer.stop();
    }

    /**
     * Returns null when no row for the lesson is shown, so callers can tell that the lesson rows
     * are not yet on screen.
     */
    private static TextView download(RecyclerView rows, String lesson) {
        View row = MyCoursesTest.shownRow(rows, lesson);
        // The row found for the lesson may hold no download label, in which case findViewById
        // gives null as well.
        return row == null ? null : row.findViewById(R.id.tvKnowledgeSectionDownload);
    }

    @Test
    public void aPastLessonIsDownloadedFromItsChapterAndShownDownloaded() {
        String userId = AppTests.signIn("13800000448");
        CourseArea courses = ApiServer.area(CourseArea.class);
        String courseId = String.valueOf(courses.add("高等数学", 199, "11", "数学", "王老师").get("id"));
        courses.own(userId, courseId);
        // Both section times are set relative to the current time.
        long now = System.currentTimeMillis();
        // The section runs from two hours ago to one hour ago, so it has already ended: with now =
        // T it spans T − 7,200,000 ms to T − 3,600,000 ms.
        String past = String.valueOf(courses.addSection(courseId, "第一讲 极限", now - 7_200_000L, now - 3_600_000L).get("id"));
        // Gives the past section a recorded file of 20,000 zero bytes to download.
        ApiServer.area(ClassLibArea.class).addRecordFile(past, "lesson.mp4", new byte[20000], 60);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // start only records the launch on main; nextStarted reads that intent back so the lesson
        // screen can be built from it.
        KnowledgeActivity.start(main, courseId);
        KnowledgeActivity lessons = Robolectric.buildActivity(KnowledgeActivity.class, AppTests.nextStarted(main)).setup().get();
        RecyclerView rows = lessons.findViewById(R.id.rvKnowledge);
        // Waits for both the course's title row and a line starting with 有效期至, the sign that the
        // course and its details have loaded.
        waitFor(() -> AppTests.text(rows, "高等数学") != null
                && AppTests.find(lessons.getWindow().getDecorView(), v -> v instanceof TextView && ((TextView) v).getText().toString().startsWith("有效期至")) != null);
        // If the lesson row is not shown yet, tapping the row that reads the course name brings it
        // into view.
        if (download(rows, "第一讲 极限") == null) AppTests.tap(AppTests.text(rows, "高等数学"));
        assertEquals("下载", download(rows, "第一讲 极限").getText().toString());

        AppTests.tap(download(rows, "第一讲 极限"));
        // (a download service still running from an earlier screen may already have ended it)
        waitFor(() -> !"下载".contentEquals(download(rows, "第一讲 极限").getText()));
        assertTrue(java.util.Arrays.asList("下载中", "已下载").contains(download(rows, "第一讲 极限").getText().toString()));
        // the download service, started with the download, runs it
        service = Robolectric.buildService(DownloadService.class).create().startCommand(0, 1);
        waitFor(() -> "已下载".contentEquals(download(rows, "第一讲 极限").getText()));
        assertEquals("已下载", download(rows, "第一讲 极限").getText().toString());
    }

    @Test
    public void pastCcLivesReplaysAreUnpackedAsTheyArriveAndListedDownloaded() throws Exception {
        String userId = AppTests.signIn("13800000449");
        CourseArea courses = ApiServer.area(CourseArea.class);
        long now = System.currentTimeMillis();
        String[] names = {"第一讲 力学", "第二讲 热学"};
        // Each round sets different screen qualifiers, width and height in dp, and names its
        // course after them so rows from the previous round never match.
        for (String size : new String[] {"w320dp-h470dp", "w360dp-h760dp"}) {
            RuntimeEnvironment.setQualifiers(size);
            String course = "大学物理 " + size;
            String courseId = String.valueOf(courses.add(course, 199, "11", "物理", "王老师").get("id"));
            courses.own(userId, courseId);
            for (String lesson : names) {
                // Each lesson ended an hour ago, is marked as a CC one and gets a replay zip
                // holding a video and a chat file.
                Map<String, Object> live = courses.addSection(courseId, lesson, now - 7_200_000L, now - 3_600_000L);
                live.put("plateType", CourseArea.CC);
                ApiServer.area(ReplayArea.class).addReplay((String) live.get("id"), AppTests.zip("lesson.mp4", "chat.json"));
            }

            // the course tab's 开始学习, then each lesson's 下载 (the download service, started with the first, runs them)
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            // Tab index 1 is cast to the course tab.
            CourseFragment tab = (CourseFragment) AppTests.tab(main, 1);
            // The course list lives in the tab's first child fragment.
            RecyclerView list = tab.getChildFragmentManager().getFragments().get(0).requireView().findViewById(R.id.rvMyCourseFrag);
            waitFor(() -> AppTests.text(list, course) != null);
            ((AppBarLayout) tab.requireView().findViewById(R.id.appBarLayoutCourse)).setExpanded(false, false);
            // The 开始学习 button is looked up in the parent of the text that shows the course name.
            AppTests.tap(((View) AppTests.text(list, course).getParent()).findViewById(R.id.tvStartLearn));
            KnowledgeActivity lessons = Robolectric.buildActivity(KnowledgeActivity.class, AppTests.nextStarted(main)).setup().get();
            RecyclerView rows = lessons.findViewById(R.id.rvKnowledge);
            waitFor(() -> AppTests.text(rows, course) != null
                    && AppTests.find(lessons.getWindow().getDecorView(), v -> v instanceof TextView && ((TextView) v).getText().toString().startsWith("有效期至")) != null);
            if (download(rows, names[0]) == null) AppTests.tap(AppTests.text(rows, course));
            for (String lesson : names) {
                AppTests.tap(download(rows, lesson));
                // Each tap is waited on until its label leaves 下载 before the next lesson is
                // tapped.
                waitFor(() -> !"下载".contentEquals(download(rows, lesson).getText()));
            }
            // Only the first round builds the service, and the second round reuses it, so tearDown
            // destroys a single instance.
            if (service == null) service = Robolectric.buildService(DownloadService.class).create().startCommand(0, 1);
            // each replay is unpacked as it arrives: its row reads downloaded, and the course tab's downloads list it as finished
            for (String lesson : names) {
                waitFor(() -> "已下载".contentEquals(download(rows, lesson).getText()));
                // The size is the assertion message, so a failure names the screen size it
                // happened on.
                assertEquals(size, "已下载", download(rows, lesson).getText().toString());
            }
            ((AppBarLayout) tab.requireView().findViewById(R.id.appBarLayoutCourse)).setExpanded(true, false);
            AppTests.tap(tab.requireView().findViewById(R.id.clAction4CourseFrag));
            DownloadActivity downloads = LoginTest.follow(main, DownloadActivity.class);
            AppTests.tap(downloads.findViewById(R.id.tv_downloaded));
            ExpandableListView finished = downloads.findViewById(R.id.expend_list);
            // One group with two children: this round's course and both of its lessons.
            assertEquals(size, 1, finished.getExpandableListAdapter().getGroupCount());
            assertEquals(size, 2, finished.getExpandableListAdapter().getChildrenCount(0));
            // Iterates over a copy of the keys and removes every download task, so the next
            // round's finished list holds only its own course.
            new ArrayList<>(DownloadManager.getDownloaders().keySet()).forEach(DownloadManager::deleteTask);
        }
    }
}
