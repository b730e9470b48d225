/*
 * Robolectric tests of the lesson calendar against a local API server that is started and signed
 * into before each test and stopped after it. The first test seeds two courses, each with a
 * section scheduled around the current time, but gives the user only the first. It then goes from
 * the main screen's course tab to the calendar and checks the day's list and the activity that the
 * list's play button starts. The second test opens the calendar on its own, drags the month pager
 * partway, and checks the week bar's scroll position.
 */
package com.zenlazo.yixiaoerguo.video.activity;

import static com.zenlazo.yixiaoerguo.mine.activity.LoginTest.follow;
import static com.zenlazo.yixiaoerguo.mine.activity.LoginTest.rowAt;
import static com.zenlazo.yixiaoerguo.AppTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.necer.calendar.Miui10Calendar;

import com.tortavo.qxcclasslivepluginsdk.StuBigLiveRotateMainActivity;
import com.zenlazo.yixiaoerguo.MainActivity;
import com.zenlazo.yixiaoerguo.AppTests;
import com.zenlazo.yixiaoerguo.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;
import java.util.Map;

import apiserver.ApiServer;
import apiserver.CourseArea;

/** The course tab's lesson calendar: today's lessons of the user's courses, and a live lesson opening its class room. */
@RunWith(RobolectricTestRunner.class)
public class LessonCalendarTest {
    /**
     * Id returned by sign-in; the course area needs it to mark a course as owned by this user.
     */
    private String userId;

    @Before
    public void setUp() {
        // The server starts before sign-in, and each test gets a fresh server that tearDown stops.
        ApiServer.start();
        userId = AppTests.signIn("13800000041");
    }

    @After
    public void tearDown() {
        // Stopping here lets the next test's setUp start a server again.
        ApiServer.stop();
    }

    @Test
    public void calendarListsTodaysLessonsOfOwnedCoursesAndEntersALiveOne() {
        CourseArea courses = ApiServer.area(CourseArea.class);
        Map<String, Object> course = courses.add("高等数学", 199, "11", "数学", "王老师");
        String courseId = String.valueOf(course.get("id"));
        // Only this course is owned, so only its sections should reach the calendar.
        courses.own(userId, courseId);
        // One reading of the clock anchors both sections, so "a minute ago" and "in a minute" stay
        // consistent with each other.
        long now = System.currentTimeMillis();
        // Started a minute ago and ends in an hour, so the lesson is under way now.
        courses.addSection(courseId, "第一讲 极限", now - 60_000L, now + 3_600_000L);
        Map<String, Object> other = courses.add("线性代数", 99, "11", "数学", "李老师");
        // Today's lesson of a course the user does not own; it must not appear, and the count of 2
        // below depends on that.
        courses.addSection(String.valueOf(other.get("id")), "第一讲 行列式", now + 60_000L, now + 3_600_000L);

        // on Wi-Fi: on a mobile network the app plays only when its setting allows it
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(network).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // setup() takes the activity through create, start and resume.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Child 1 of the tab widget is the tab whose fragment is tagged with the video string
        // below.
        AppTests.tap(((TabWidget) main.findViewById(android.R.id.tabs)).getChildTabViewAt(1));
        // Runs the posted tab switch so the fragment exists and has a view before requireView.
        shadowOf(Looper.getMainLooper()).idle();
        View tab = main.getSupportFragmentManager().findFragmentByTag(main.getString(R.string.video)).requireView();
        AppTests.tap(tab.findViewById(R.id.tvJumpCalendar));
        // follow, from the login test, yields the calendar screen that the tap started.
        CalenderActivity calendar = follow(main, CalenderActivity.class);

        // the calendar jumps to today a moment after it opens, and lists that day's lessons
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // The list id comes from the chat SDK's R class, not the app's.
        RecyclerView list = calendar.findViewById(com.tortavo.classchatsdk.R.id.recyclerView);
        // a header with the day's count, then the lessons
        waitFor(() -> list.getAdapter().getItemCount() > 1);
        // Exactly 2 rows: the header and the owned course's single lesson.
        assertEquals(2, list.getAdapter().getItemCount());
        View lesson = rowAt(list, 1);
        assertEquals("第一讲 极限", ((TextView) lesson.findViewById(R.id.tv_chapter)).getText().toString());
        // The trailing space is part of the rendered teacher text.
        assertEquals("讲师：王老师 ", ((TextView) lesson.findViewById(R.id.tv_teacher)).getText().toString());
        assertEquals("当日共有1节课", ((TextView) rowAt(list, 0).findViewById(R.id.tvCourseNum)).getText().toString());
        assertEquals("马上听课", ((TextView) lesson.findViewById(R.id.btn_play)).getText().toString());

        // under the month on a small screen: a finger drags the month up and taps the lesson's 马上听课
        AppTests.tap(lesson.findViewById(R.id.btn_play));
        // The launch can be posted, so the test waits for it before reading it.
        waitFor(() -> shadowOf(calendar).peekNextStartedActivity() != null);
        Intent player = shadowOf(calendar).getNextStartedActivity();
        assertNotNull(player);
        // A live lesson opens the live plugin SDK's rotating activity.
        assertEquals(StuBigLiveRotateMainActivity.class.getName(), player.getComponent().getClassName());
    }

    @Test
    public void draggingTheMonthKeepsTheWeekBarOnItsDays() {
        // Opened directly with no seeded courses; only the pagers' geometry matters here.
        CalenderActivity calendar = Robolectric.buildActivity(CalenderActivity.class).setup().get();
        // Lets the delayed jump to today run before dragging.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        ViewPager weekBar = calendar.findViewById(R.id.vp_week_bar);
        ViewPager month = ((Miui10Calendar) calendar.findViewById(R.id.miui10Calendar)).getMonthCalendar();
        month.beginFakeDrag();
        // Moves the month pager 100 px toward the next month; no endFakeDrag follows, so the check
        // runs mid-drag.
        month.fakeDragBy(-100f);
        // one of the bar's laid-out pages is where the bar has scrolled to
        boolean shown = false;
        for (int i = 0; i < weekBar.getChildCount(); i++) {
            View page = weekBar.getChildAt(i);
            // A page holds the scroll position when left <= scrollX < right; for example, with
            // pages at 0–1080 and 1080–2160, a scrollX of 100 falls in the first.
            shown |= page.getLeft() <= weekBar.getScrollX() && weekBar.getScrollX() < page.getRight();
        }
        assertTrue(shown);
    }
}
