/*
 * Follows the home page to the recent lives page against a local ApiServer. The user owns a course
 * with one section starting a day from now; the test then opens MainActivity, checks that the
 * home's live row opens the course, and opens the full list through more. row searches the list's
 * attached children for a matching TextView and returns null until that row is bound, which is
 * what the waitFor loops poll. The booking is tapped twice: the first tap books the live, and the
 * second only shows a reminder.
 */
package com.zenlazo.yixiaoerguo.new_ui.recent_live;

import static com.zenlazo.yixiaoerguo.AppTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenlazo.yixiaoerguo.AppTests;
import com.zenlazo.yixiaoerguo.MainActivity;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.new_ui.course_detail.CourseDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import apiserver.ApiServer;
import apiserver.CourseArea;

/** The home page's recent lives: its more opens all the coming lives of the user's courses, where one is booked. */
@RunWith(RobolectricTestRunner.class)
public class RecentlyLiveTest {
    @Before
    public void setUp() {
        ApiServer.start();
    }

    @After
    public void tearDown() {
        ApiServer.stop();
    }

    /**
     * Only children that are attached now are searched, not adapter positions, so a row that is
     * not laid out is not found and null is returned.
     */
    private static View row(RecyclerView list, int viewId, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View view = list.getChildAt(i).findViewById(viewId);
            // contentEquals compares against whatever CharSequence getText returns, which need not
            // be a String.
            if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return list.getChildAt(i);
        }
        return null;
    }

    @Test
    public void homeLivesOpenTheRecentLivesWhereOneIsBooked() {
        String userId = AppTests.signIn("13800000024");
        CourseArea courses = ApiServer.area(CourseArea.class);
        String courseId = String.valueOf(courses.add("考研政治", 199, "13", "政治", "赵老师").get("id"));
        long now = System.currentTimeMillis();
        // The section starts 24 hours from now and ends 26 hours from now. The L suffix keeps the
        // hour product in long arithmetic.
        courses.addSection(courseId, "马原第一讲", now + 24 * 3600_000L, now + 26 * 3600_000L);
        courses.own(userId, courseId);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home fragment is found by the tag stored under the home string resource.
        RecyclerView home = main.getSupportFragmentManager().findFragmentByTag(main.getString(R.string.home))
                .requireView().findViewById(R.id.recyclerView);
        // The title row and the live's label both have to be bound before anything is tapped.
        waitFor(() -> row(home, R.id.title, "最近直播") != null && AppTests.find(home, v -> v.getId() == R.id.labelThree) != null);
        // the home's live row opens its course, from its word as from the row
        View label = AppTests.find(home, v -> v.getId() == R.id.labelThree);
        AppTests.tap(label);
        // getNextStartedActivity takes the intent off the queue, so the check after the second tap
        // sees only the start that tap caused.
        Intent course = shadowOf(main).getNextStartedActivity();
        assertEquals(CourseDetailActivity.class.getName(), course.getComponent().getClassName());
        assertEquals(courseId, course.getStringExtra("courseId"));
        // The label's parent is the row itself, so this checks that tapping the row opens the
        // course too.
        AppTests.tap((View) label.getParent());
        assertEquals(CourseDetailActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // more_group is looked up inside the row whose title is 最近直播, not in some other section.
        AppTests.tap(row(home, R.id.title, "最近直播").findViewById(R.id.more_group));
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(RecentlyLiveActivity.class.getName(), open.getComponent().getClassName());

        RecentlyLiveActivity lives = Robolectric.buildActivity(RecentlyLiveActivity.class, open).setup().get();
        RecyclerView list = lives.findViewById(R.id.order_list);
        waitFor(() -> row(list, R.id.tvKnowledgeName, "马原第一讲") != null);
        View live = row(list, R.id.tvKnowledgeName, "马原第一讲");
        // Before booking, the status reads 预约直播.
        assertEquals("预约直播", ((TextView) live.findViewById(R.id.tvAlertStatus)).getText().toString());

        AppTests.tap(live.findViewById(R.id.clSubscribeCourse));
        // The row is looked up again on each poll, because the list may rebind it once the booking
        // answer arrives.
        waitFor(() -> "上课提醒".contentEquals(((TextView) row(list, R.id.tvKnowledgeName, "马原第一讲").findViewById(R.id.tvAlertStatus)).getText()));
        assertEquals("预约成功，开课前会提醒你", ShadowToast.getTextOfLatestToast());
        assertEquals("上课提醒", ((TextView) row(list, R.id.tvKnowledgeName, "马原第一讲").findViewById(R.id.tvAlertStatus)).getText().toString());

        // a live already booked is not booked twice: the tap only reminds
        AppTests.tap(row(list, R.id.tvKnowledgeName, "马原第一讲").findViewById(R.id.clSubscribeCourse));
        assertEquals("已预约，开课前会提醒你", ShadowToast.getTextOfLatestToast());
    }
}
