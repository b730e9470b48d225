/*
 * Robolectric tests of MainActivity's course tab, the KnowledgeActivity it opens for a course, and
 * the screens that opens in turn. Each test seeds courses, sections and progress for the user that
 * setUp signs in, starts MainActivity, waits for the asynchronous lists to fill, taps views, and
 * builds the next activity from the intent that was started. Lessons are matched to the screens
 * they open by the section id carried in the launch token (see lesson), and the calendar checks
 * find day cells through the week-strip page that holds today's cell.
 */
package com.zenlazo.yixiaoerguo.new_ui.course;

import com.zenlazo.yixiaoerguo.AppTests;
import static com.zenlazo.yixiaoerguo.AppTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.necer.calendar.WeekCalendar;
import com.tortavo.qxcclasslivepluginsdk.QXCClassParams;
import com.tortavo.qxcclasslivepluginsdk.StuBigLiveRotateMainActivity;
import com.tortavo.xyandroidplayskd.QXCPlayParams;
import com.tortavo.xyandroidplayskd.activity.PlayBackActivity;
import com.zenlazo.yixiaoerguo.MainActivity;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.home.activity.InternalActivity;
import com.zenlazo.yixiaoerguo.new_beans.NSectionsData;
import com.zenlazo.yixiaoerguo.new_ui.answerquestion.myquestion.MyQuestionAct;
import com.zenlazo.yixiaoerguo.new_ui.course_knowledge_list.KnowledgeAdapter3;
import com.zenlazo.yixiaoerguo.new_ui.course.my_course.MyCourseFrag;
import com.zenlazo.yixiaoerguo.new_ui.course_knowledge_list.activity.KnowledgeActivity;
import com.zenlazo.yixiaoerguo.video.activity.DownloadActivity;
import com.zenlazo.yixiaoerguo.video.activity.MyCoursesTest;
import com.zenlazo.yixiaoerguo.utils.SpUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;
import org.joda.time.LocalDate;

import java.time.Duration;
import java.util.Arrays;
import java.util.Map;

import apiserver.ApiServer;
import apiserver.ClassLibArea;
import apiserver.CourseArea;

/** The course tab: today's lessons, the signed-in user's paid courses, a course opening its learning page and its certificate. */
@RunWith(RobolectricTestRunner.class)
public class CourseTabTest {
    /**
     * Id of the user that setUp signs in; the tests own courses and record learning for this id.
     */
    private String userId;

    @Before
    public void setUp() {
        ApiServer.start();
        userId = AppTests.signIn("13800000011");
    }

    @After
    public void tearDown() {
        ApiServer.stop();
        // The playback guard is cleared after every test, as the lesson test also clears it
        // between its own taps.
        AppTests.clearPlayBackEntryGuard();
    }

    @Test
    public void courseTabListsThePaidCoursesAndOpensTheirLessonsToLearn() {
        CourseArea courses = ApiServer.area(CourseArea.class);
        Map<String, Object> course = courses.add("高等数学", 199, "11", "数学", "王老师");
        String courseId = String.valueOf(course.get("id"));
        courses.own(userId, courseId);
        // A second course that the user does not own, so the paid list must show only the first
        // one.
        courses.add("线性代数", 99, "11", "数学", "李老师");
        long now = System.currentTimeMillis();
        // Started ten minutes ago (600_000 ms) and ends in an hour, so the lesson is live now and
        // opens a class room.
        Map<String, Object> live = courses.addSection(courseId, "第一讲 极限", now - 600_000L, now + 3_600_000L);
        // Both later sections ended an hour ago (7_200_000 to 3_600_000 ms before now), so each
        // one opens playback instead.
        Map<String, Object> replay = courses.addSection(courseId, "第二讲 导数", now - 7_200_000L, now - 3_600_000L);
        Map<String, Object> record = courses.addSection(courseId, "第三讲 积分", now - 7_200_000L, now - 3_600_000L);
        // Setting the type makes the third section a recording rather than a replay.
        record.put("type", "RECORD");
        for (Map<String, Object> past : Arrays.asList(replay, record)) {
            // Each past section gets a 256-byte file named lesson.mp4, so it has something to play
            // back.
            ApiServer.area(ClassLibArea.class).addRecordFile(String.valueOf(past.get("id")), "lesson.mp4", new byte[256], 600);
        }
        MyCoursesTest.onWifi();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        CourseFragment tab = (CourseFragment) AppTests.tab(main, 1);
        assertNotNull(tab);
        // The course tab's first child fragment is the paid-course list.
        MyCourseFrag paid = (MyCourseFrag) tab.getChildFragmentManager().getFragments().get(0);
        RecyclerView list = paid.requireView().findViewById(R.id.rvMyCourseFrag);
        // Waits until the adapter is set, holds data and has laid out a row, since getChildAt
        // needs a laid-out child.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.getChildAt(0);
        assertEquals("高等数学", ((TextView) row.findViewById(R.id.tvTitle)).getText().toString());

        // a finger scrolls the page up to the course rows (the day's lessons above them can push them below a small screen)
        ((AppBarLayout) tab.requireView().findViewById(R.id.appBarLayoutCourse)).setExpanded(false, false);
        AppTests.tap(row.findViewById(R.id.tvStartLearn));
        Intent next = AppTests.nextStarted(main);
        assertEquals(KnowledgeActivity.class.getName(), next.getComponent().getClassName());
        // The intent carries the course id, which KnowledgeActivity uses to load that course's
        // chapters.
        assertEquals(courseId, next.getStringExtra(KnowledgeActivity.KEY_COURSE_ID));

        // the chapter opens onto its lessons, each of which opens its class, replay or recording
        KnowledgeActivity lessons = Robolectric.buildActivity(KnowledgeActivity.class, next).setup().get();
        RecyclerView rows = lessons.findViewById(R.id.rvKnowledge);
        KnowledgeAdapter3 chapters = (KnowledgeAdapter3) rows.getAdapter();
        // The chapter header, which shows the course title, marks the point where the chapter list
        // has loaded.
        waitFor(() -> AppTests.text(rows, "高等数学") != null);
        // (the chapter of the lesson last learned starts open)
        if (chapters.getData().stream().noneMatch(item -> item instanceof NSectionsData && "第一讲 极限".equals(((NSectionsData) item).getName()))) {
            AppTests.tap(AppTests.text(rows, "高等数学"));
        }
        AppTests.tap(MyCoursesTest.shownRow(rows, "第一讲 极限").findViewById(R.id.llKnowledgeSection));
        Intent room = AppTests.nextStarted(lessons);
        assertEquals(StuBigLiveRotateMainActivity.class.getName(), room.getComponent().getClassName());
        // The room must be for the live section, compared by the section id read from the launch
        // token.
        assertEquals(live.get("id"), lesson(room));
        for (Map<String, Object> past : Arrays.asList(replay, record)) {
            // Cleared before each playback tap, so the replay and the recording are each launched
            // with the guard cleared.
            AppTests.clearPlayBackEntryGuard();
            AppTests.tap(MyCoursesTest.shownRow(rows, String.valueOf(past.get("name"))).findViewById(R.id.llKnowledgeSection));
            Intent player = AppTests.nextStarted(lessons);
            assertEquals(PlayBackActivity.class.getName(), player.getComponent().getClassName());
            assertEquals(past.get("id"), lesson(player));
        }
    }

    /** The lesson that a class or playback screen opens: the section that its class token names. */
    private static String lesson(Intent screen) {
        // A live room intent carries QXCClassParams under SERIAL_KEY; when it is absent, the
        // intent is a playback one, which carries QXCPlayParams under "QXCPARAMS".
        QXCClassParams live = (QXCClassParams) screen.getSerializableExtra(QXCClassParams.SERIAL_KEY);
        String token = live != null ? live.getToken() : ((QXCPlayParams) screen.getSerializableExtra("QXCPARAMS")).getToken();
        // split takes a regex, so the pipe is escaped; index 5 is the sixth field, so for a token
        // "a|b|c|d|e|42" the result is "42", and a token with fewer than six fields throws
        // ArrayIndexOutOfBoundsException.
        return token.split("\\|")[5];
    }

    @Test
    public void courseTabOpensOnTodaysLessonsAndTheirMarks() {
        CourseArea courses = ApiServer.area(CourseArea.class);
        String courseId = String.valueOf(courses.add("高等数学", 199, "11", "数学", "孙老师").get("id"));
        courses.own(userId, courseId);
        long now = System.currentTimeMillis();
        // Today's lesson starts now and lasts an hour, so today's count is one.
        courses.addSection(courseId, "第一讲 极限", now, now + 3_600_000L);
        // and one on another day of the week (set before the tab opens: a marks answer asked for earlier could land last)
        LocalDate today = new LocalDate();
        // Joda's day 6 is Saturday; on a Saturday the Friday before is used instead of the Sunday
        // after, so the other day is picked from the week strip row that day() searches.
        LocalDate other = today.getDayOfWeek() == 6 ? today.minusDays(1) : today.plusDays(1);
        // 10:00 on the other day: the start of that day plus 10 × 3_600_000 ms.
        long at = other.toDateTimeAtStartOfDay().getMillis() + 10 * 3_600_000L;
        courses.addSection(courseId, "第二讲 导数", at, at + 3_600_000L);

        // no refresh: the calendar reports the page it opens on, whose marks move it to today's lessons
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tab = AppTests.tab(main, 1).requireView();
        TextView count = tab.findViewById(R.id.tvCourseSize);
        WeekCalendar calendar = tab.findViewById(R.id.weekCalendarCourse);
        // (今日 or 当日: under Robolectric the framework's DateUtils.isToday answers false for now);
        // the day's lessons and the month's marks come in two requests
        waitFor(() -> count.getText().toString().endsWith("日共1节课") && marked(calendar, "今"));
        assertTrue(count.getText().toString().endsWith("日共1节课"));
        assertEquals("第一讲 极限", ((TextView) tab.findViewById(R.id.tvTodayVideoName)).getText().toString());
        assertTrue("today's dot in the week strip", marked(calendar, "今"));

        // the other day, tapped, lists its lesson and keeps its mark
        String day = String.valueOf(other.getDayOfMonth());
        AppTests.click(day(calendar, day));
        // contentEquals compares with the CharSequence that getText returns, so no toString is
        // needed inside the wait.
        waitFor(() -> "第二讲 导数".contentEquals(((TextView) tab.findViewById(R.id.tvTodayVideoName)).getText()) && marked(calendar, day));
        assertEquals("第二讲 导数", ((TextView) tab.findViewById(R.id.tvTodayVideoName)).getText().toString());
        assertTrue("the tapped day's dot", marked(calendar, day));
    }

    /** The cell of the week strip's page of today that reads label (今 for today), or null. */
    private static View day(WeekCalendar calendar, String label) {
        // Today's cell text marks the strip's current page; if it is not shown yet, the whole
        // lookup returns null.
        View today = AppTests.text(calendar, "今");
        // The grandparent of today's text is the row holding the week's days, so the label is
        // looked up only in today's week and not on the pages next to it.
        View cell = today == null ? null : AppTests.text((View) today.getParent().getParent(), label);
        // The text's parent is the day cell, which also holds the dot that marked() reads.
        return cell == null ? null : (View) cell.getParent();
    }

    /** Whether the week strip's day that reads label shows its lesson dot. */
    private static boolean marked(WeekCalendar calendar, String label) {
        View day = day(calendar, label);
        // A null day counts as unmarked, so callers can poll this in waitFor before the strip has
        // drawn.
        return day != null && day.findViewById(R.id.dotIndicator).getVisibility() == View.VISIBLE;
    }

    @Test
    public void aCourseLearnedToTheEndGetsItsCertificate() {
        CourseArea courses = ApiServer.area(CourseArea.class);
        String courseId = String.valueOf(courses.add("高等数学", 199, "11", "数学", "王老师").get("id"));
        courses.own(userId, courseId);
        // Progress of 0.5 is half the course learned, which gets no certificate yet.
        courses.learn(userId, courseId, 0.5);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first child fragment of the course tab holds the paid-course list.
        RecyclerView list = AppTests.tab(main, 1).getChildFragmentManager().getFragments().get(0).requireView().findViewById(R.id.rvMyCourseFrag);
        waitFor(() -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.tvStartLearn) != null);
        AppTests.click(list.getChildAt(0).findViewById(R.id.tvStartLearn));
        KnowledgeActivity lessons = Robolectric.buildActivity(KnowledgeActivity.class, AppTests.nextStarted(main)).setup().get();

        // half learned: none yet; learned to the end: issued
        AppTests.tap(AppTests.text(lessons.getWindow().getDecorView(), "证书"));
        waitFor(() -> "暂无证书".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("暂无证书", ShadowToast.getTextOfLatestToast());
        // The page is not rebuilt after progress reaches 1.0, so the different toast shows the
        // certificate state is asked for again on each tap.
        courses.learn(userId, courseId, 1.0);
        AppTests.tap(AppTests.text(lessons.getWindow().getDecorView(), "证书"));
        waitFor(() -> "证书已生成".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("证书已生成", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void answersOpenMyQuestionsForACourseWhoseQuestionsAreOpenOnly() {
        CourseArea courses = ApiServer.area(CourseArea.class);
        courses.own(userId, String.valueOf(courses.add("高等数学", 199, "11", "数学", "王老师").get("id")));
        Map<String, Object> closed = courses.add("线性代数", 99, "11", "数学", "李老师");
        // answerOpen is turned off for the second course only; the first keeps the value it was
        // added with.
        closed.put("answerOpen", false);
        courses.own(userId, String.valueOf(closed.get("id")));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        CourseFragment courseTab = (CourseFragment) AppTests.tab(main, 1);
        View tab = courseTab.requireView();
        RecyclerView list = courseTab.getChildFragmentManager().getFragments().get(0).requireView().findViewById(R.id.rvMyCourseFrag);
        // Both rows must be shown before either is tapped, because both are tapped from this same
        // list.
        waitFor(() -> AppTests.text(list, "高等数学") != null && AppTests.text(list, "线性代数") != null);
        ((AppBarLayout) tab.findViewById(R.id.appBarLayoutCourse)).setExpanded(false, false);
        // The title's parent is the row, which also holds that course's start button.
        AppTests.tap(((View) AppTests.text(list, "高等数学").getParent()).findViewById(R.id.tvStartLearn));
        KnowledgeActivity open = Robolectric.buildActivity(KnowledgeActivity.class, AppTests.nextStarted(main)).setup().get();
        AppTests.tap(AppTests.text(open.getWindow().getDecorView(), "答疑"));
        assertEquals(MyQuestionAct.class.getName(), AppTests.nextStarted(open).getComponent().getClassName());

        AppTests.tap(((View) AppTests.text(list, "线性代数").getParent()).findViewById(R.id.tvStartLearn));
        KnowledgeActivity notOpen = Robolectric.buildActivity(KnowledgeActivity.class, AppTests.nextStarted(main)).setup().get();
        AppTests.tap(AppTests.text(notOpen.getWindow().getDecorView(), "答疑"));
        waitFor(() -> "该课程暂未开通答疑".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("该课程暂未开通答疑", ShadowToast.getTextOfLatestToast());
        // Null means the closed course's answers entry started nothing.
        assertEquals(null, Shadows.shadowOf(notOpen).getNextStartedActivity());
    }

    @Test
    public void theHeaderDownloadButtonOpensTheDownloads() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tab = AppTests.tab(main, 1).requireView();
        // No courses are seeded: the download button works without any course data.
        AppTests.tap(tab.findViewById(R.id.tvDownloadCourseFrag));
        assertEquals(DownloadActivity.class.getName(), AppTests.nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void aSignedOutPullToRefreshOnTheCourseTabEndsWithoutACrash() {
        SpUtils.put(RuntimeEnvironment.getApplication(), "isLogin", 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // a web page's link to the course tab opens it without the tab bar's sign-in check
        Intent open = new Intent(RuntimeEnvironment.getApplication(), InternalActivity.class).putExtra("url", "https://h5.example/notice");
        WebView web = Robolectric.buildActivity(InternalActivity.class, open).setup().get().findViewById(R.id.webView);
        // The web page's bridge link with type go_video_page is handed to the page's
        // WebViewClient, which switches MainActivity to its course tab.
        Shadows.shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "scinside://bridge2.native?type=go_video_page");
        // Lets the main looper run the work the link posted, so the tab's view exists before it is
        // looked up.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        waitFor(() -> main.findViewById(R.id.srlCourseFrag) != null);
        SmartRefreshLayout pull = main.findViewById(R.id.srlCourseFrag);
        // autoRefresh starts a refresh; the assertion right after it passes only if the refresh
        // has already ended without crashing.
        pull.autoRefresh();
        assertTrue(!pull.isRefreshing());
    }
}
