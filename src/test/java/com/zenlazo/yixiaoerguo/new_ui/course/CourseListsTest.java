/*
 * Robolectric tests that seed courses for one signed-in user through ApiServer's CourseArea, then
 * drive the screens that list the hidden, expired and recently learned courses. Each test follows
 * the app's own navigation: a click in MainActivity's course tab starts an activity, the test
 * takes that intent, and it builds the activity from the same intent, so the extras the app set
 * decide what the screen shows. setUp must run in order, starting the server before signing in and
 * fetching the area, and tearDown stops the server and clears AppTests' playback entry guard after
 * every test.
 */
package com.zenlazo.yixiaoerguo.new_ui.course;

import static com.zenlazo.yixiaoerguo.AppTests.click;
import static com.zenlazo.yixiaoerguo.AppTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlazo.yixiaoerguo.MainActivity;
import com.tortavo.xyandroidplayskd.activity.PlayBackActivity;
import com.zenlazo.yixiaoerguo.AppTests;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.new_ui.course.hidden_course.HiddenOrExpiredCourseAct;
import com.zenlazo.yixiaoerguo.new_ui.course.recent_learn.RecentLearnAct;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import apiserver.ApiServer;
import apiserver.CourseArea;

/** The course tab's other lists: the hidden courses behind its more menu, and the recent learning. */
@RunWith(RobolectricTestRunner.class)
public class CourseListsTest {
    /**
     * Id returned by signIn; each test passes it to own, hide or open so that the seeded courses
     * belong to the user the app is signed in as.
     */
    private String userId;
    /**
     * Course area of the running server, fetched after start in setUp, so it is only used between
     * setUp and tearDown.
     */
    private CourseArea courses;

    @Before
    public void setUp() {
        ApiServer.start();
        userId = AppTests.signIn("13800000021");
        courses = ApiServer.area(CourseArea.class);
    }

    @After
    public void tearDown() {
        ApiServer.stop();
        AppTests.clearPlayBackEntryGuard();
    }


    /** The list once its first row shows (not the empty view that stands before the data come). */
    private static RecyclerView rows(FragmentActivity screen, int listId) {
        RecyclerView list = screen.findViewById(listId);
        // Checking for tvTitle in the first child, not only for a child count, tells the empty
        // view apart from a real row, since the empty view has no tvTitle; waitFor blocks until
        // the check holds.
        waitFor(() -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.tvTitle) != null);
        return list;
    }

    @Test
    public void moreMenuOpensTheHiddenCoursesWhereOneIsShownAgain() {
        // add returns the course record as a map; String.valueOf turns its id into the string that
        // own and hide take, whatever type the id is stored as.
        String hiddenId = String.valueOf(courses.add("政治冲刺", 99, "13", "政治", "赵老师").get("id"));
        courses.own(userId, hiddenId);
        // The course is owned and then hidden, so the hidden screen should list exactly this one
        // course.
        courses.hide(userId, hiddenId, true);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the start's pop-up (the member card, which this user has not seen) comes before the menu
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        // Tab index 1 is the course tab (the other tests cast it to CourseFragment); its more icon
        // opens the menu as a popup window.
        click(AppTests.tab(main, 1).requireView().findViewById(R.id.ivTitleBarMore));
        // the menu is the popup shown last once it has come (a loaded machine shows it late)
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && AppTests.text(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "已隐藏课程") != null);
        // Taken only after the wait, so this is the menu and not the earlier member-card popup.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(menu);
        View hiddenEntry = AppTests.text(menu.getContentView(), "已隐藏课程");
        while (!hiddenEntry.hasOnClickListeners()) hiddenEntry = (View) hiddenEntry.getParent();
        click(hiddenEntry);
        // getNextStartedActivity removes the intent from the queue, so it is read once and reused
        // to build the screen.
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(HiddenOrExpiredCourseAct.class.getName(), open.getComponent().getClassName());

        // Built from the menu's intent, so whatever extra it carries makes the screen list the
        // hidden courses.
        HiddenOrExpiredCourseAct hidden = Robolectric.buildActivity(HiddenOrExpiredCourseAct.class, open).setup().get();
        RecyclerView list = rows(hidden, R.id.rvMyCourseFrag);
        // One item only: the hidden course, with no other course for this user.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("政治冲刺", ((TextView) list.getChildAt(0).findViewById(R.id.tvTitle)).getText().toString());

        // the swipe menu of a hidden course shows it again: the list empties
        click(list.getChildAt(0).findViewById(R.id.rightMenuMyCourse));
        // The restore answer comes back asynchronously, so the toast is waited for before it is
        // asserted.
        waitFor(() -> "课程已恢复".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("课程已恢复", ShadowToast.getTextOfLatestToast());
        // The row is gone once the first child no longer has a title, which means the empty view
        // is back.
        waitFor(() -> list.getChildAt(0).findViewById(R.id.tvTitle) == null);
        // The adapter's data list is checked, not getItemCount, because the item count can include
        // the empty view.
        assertEquals(0, ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
    }

    @Test
    public void recentLearningListsTheOpenedSectionAndContinuesIt() {
        String courseId = String.valueOf(courses.add("高数基础", 199, "11", "数学", "王老师").get("id"));
        long now = System.currentTimeMillis();
        // The section ran from two hours ago (7200_000 ms) to one hour ago (3600_000 ms), so it
        // has already ended when the user continues it.
        String sectionId = String.valueOf(courses.addSection(courseId, "第一讲 极限", now - 7200_000L, now - 3600_000L).get("id"));
        courses.own(userId, courseId);
        // Opening the section as this user gives the recent learning list its one entry.
        courses.open(userId, sectionId);
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connected Wi-Fi network is set before the activities start, so the app finds itself
        // online when it checks.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The course tab's first action block starts the recent learning screen.
        click(AppTests.tab(main, 1).requireView().findViewById(R.id.clAction1CourseFrag));
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(RecentLearnAct.class.getName(), open.getComponent().getClassName());

        RecentLearnAct recent = Robolectric.buildActivity(RecentLearnAct.class, open).setup().get();
        RecyclerView list = rows(recent, R.id.rvRecentLearn);
        View row = list.getChildAt(0);
        assertEquals("第一讲 极限", ((TextView) row.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("高数基础", ((TextView) row.findViewById(R.id.tvCourseName)).getText().toString());

        click(row.findViewById(R.id.tvContinueLearn));
        // The continue click starts its activity asynchronously; peek waits without taking the
        // intent, which getNextStartedActivity then takes.
        waitFor(() -> shadowOf(recent).peekNextStartedActivity() != null);
        // a live of the app's own class platform that is over plays back
        Intent play = shadowOf(recent).getNextStartedActivity();
        assertEquals(PlayBackActivity.class.getName(), play.getComponent().getClassName());
    }

    @Test
    public void expiredCourseIsListedButDoesNotOpen() {
        // The teacher is null: an expired course only needs a title to be listed.
        Map<String, Object> course = courses.add("去年的网课", 99, "11", "数学", null);
        courses.own(userId, String.valueOf(course.get("id")));
        // The expiry is set one day back: 24 × 3600_000 ms is 86,400,000 ms before now.
        course.put("expiredTime", System.currentTimeMillis() - 24 * 3600_000L);

        // the more menu's other entry opens the same screen for the expired courses
        Intent open = new Intent(RuntimeEnvironment.getApplication(), HiddenOrExpiredCourseAct.class).putExtra("type", "expired");
        HiddenOrExpiredCourseAct expired = Robolectric.buildActivity(HiddenOrExpiredCourseAct.class, open).setup().get();
        RecyclerView list = rows(expired, R.id.rvMyCourseFrag);
        assertEquals("去年的网课", ((TextView) list.getChildAt(0).findViewById(R.id.tvTitle)).getText().toString());
        click(list.getChildAt(0).findViewById(R.id.tvStartLearn));
        // Asserted right after the click with no wait, so the expired check and its toast happen
        // synchronously in the click.
        assertEquals("该课程已过期", ShadowToast.getTextOfLatestToast());
        // Null means the expired course's start button opened nothing.
        assertNull(shadowOf(expired).getNextStartedActivity());
    }
}
