/*
 * Drives MainActivity's home tab under Robolectric against courses and page settings put into
 * ApiServer areas before the activity is built. Each test uses AppTests.waitFor to wait until the
 * tab's RecyclerView has bound the rows it loaded. It then taps a row or button and reads the
 * intent that Robolectric recorded for the activity that was started. setUp starts ApiServer, and
 * tearDown stops it and clears the last click that AppTests keeps.
 */
package com.zenlazo.yixiaoerguo.new_ui.appconfig;

import static com.zenlazo.yixiaoerguo.AppTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenlazo.yixiaoerguo.AppTests;
import com.zenlazo.yixiaoerguo.MainActivity;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.new_ui.appconfig.second.ListMoreActivity;
import com.zenlazo.yixiaoerguo.new_ui.course_detail.CourseDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.Map;

import apiserver.ApiServer;
import apiserver.CourseArea;
import apiserver.PageConfigArea;

/** The home tab: the configured page of the catalogue's courses, a card opening its course, a free one's claim bringing its class group. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {
    @Before
    public void setUp() {
        ApiServer.start();
    }

    @After
    public void tearDown() {
        ApiServer.stop();
        // leaves the fast-click guard as the next test expects it
        AppTests.clearLastClick();
    }

    /**
     * Scans only the list's attached children, so a row outside the laid-out area is not found.
     * Returns the first row whose view tree holds the id, or null while nothing has been bound
     * yet.
     */
    private static View findRow(RecyclerView list, int id) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(id) != null) return list.getChildAt(i);
        }
        return null;
    }

    /**
     * A row counts as a course card only when it holds both a title and a sign-up count view. Rows
     * with a title alone are skipped.
     */
    private static View findCard(RecyclerView list) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View title = list.getChildAt(i).findViewById(R.id.title);
            if (title != null && list.getChildAt(i).findViewById(R.id.singUpNum) != null) return list.getChildAt(i);
        }
        return null;
    }

    @Test
    public void homeTabShowsACourseCardThatOpensTheCourse() {
        // The returned map carries the id assigned to the course, and the started intent must echo
        // that id as a string.
        Map<String, Object> course = ApiServer.area(CourseArea.class).add("高等数学", 199, "11", "数学", "王老师");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home fragment is looked up by the tag equal to the home string resource.
        PageConfigFragment home = (PageConfigFragment) main.getSupportFragmentManager().findFragmentByTag(main.getString(R.string.home));
        assertNotNull(home);
        RecyclerView list = home.requireView().findViewById(R.id.recyclerView);
        // Rows are bound some time after setup, so the card is searched for repeatedly until it
        // appears.
        waitFor(() -> findCard(list) != null);
        View card = findCard(list);
        assertNotNull(card);
        assertEquals("高等数学", ((TextView) card.findViewById(R.id.title)).getText().toString());

        AppTests.tap(card);
        // getNextStartedActivity takes the intent that the tap started off Robolectric's queue.
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(CourseDetailActivity.class.getName(), next.getComponent().getClassName());
        // String.valueOf lets the comparison hold whether the stored id is a number or a string.
        assertEquals(String.valueOf(course.get("id")), next.getStringExtra("courseId"));
    }

    @Test
    public void theListsMoreButtonOpensTheWholeList() {
        CourseArea courses = ApiServer.area(CourseArea.class);
        courses.add("高等数学", 199, "11", "数学", "王老师");
        courses.add("线性代数", 99, "11", "数学", "李老师");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        PageConfigFragment home = (PageConfigFragment) main.getSupportFragmentManager().findFragmentByTag(main.getString(R.string.home));
        RecyclerView list = home.requireView().findViewById(R.id.recyclerView);
        // The more button exists only once the list has bound its section. Its row is found first,
        // and then the button inside that row is tapped.
        waitFor(() -> findRow(list, R.id.more_group) != null);
        AppTests.tap(findRow(list, R.id.more_group).findViewById(R.id.more_group));
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(ListMoreActivity.class.getName(), next.getComponent().getClassName());

        // The recorded intent is replayed into a new ListMoreActivity, so it starts with the same
        // extras the tap sent.
        ListMoreActivity more = Robolectric.buildActivity(ListMoreActivity.class, next).setup().get();
        RecyclerView all = more.findViewById(R.id.rv);
        // Waits for at least the two added courses and a bound card, since the adapter can be set
        // before its rows exist.
        waitFor(() -> all.getAdapter() != null && all.getAdapter().getItemCount() >= 2 && findCard(all) != null);
        assertEquals("精选课程", ((TextView) more.findViewById(R.id.toolbarTitle)).getText().toString());
        assertEquals("高等数学", ((TextView) findCard(all).findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void aFreeCourseClaimedOnHomeShowsItsClassGroup() {
        // Claiming a course needs a signed-in user.
        AppTests.signIn("13800000054");
        // A price of 0 makes this the free course whose 免费报名 button is tapped below.
        Map<String, Object> course = ApiServer.area(CourseArea.class).add("考研政治导学", 0, "11", "政治", "张老师");
        course.put("groupText", "考研政治1群");
        // The LIST style is set before the activity is built, so the home page loads with it.
        ApiServer.area(PageConfigArea.class).homeListStyle = "LIST";

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the start's pop-up (the member card, which this user has not seen) comes before the group's own
        waitFor(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PageConfigFragment home = (PageConfigFragment) main.getSupportFragmentManager().findFragmentByTag(main.getString(R.string.home));
        RecyclerView list = home.requireView().findViewById(R.id.recyclerView);
        waitFor(() -> AppTests.text(list, "免费报名") != null);
        AppTests.tap(AppTests.text(list, "免费报名"));
        waitFor(() -> AppTests.inTopWindow(main, R.id.tv_number) != null);
        // The expected number is built from the course id: an id of 5 would read QQ群号：group-5.
        assertEquals("QQ群号：group-" + course.get("id"), ((TextView) AppTests.inTopWindow(main, R.id.tv_number)).getText().toString());
    }

    @Test
    public void aBookWithoutActivitiesIsListedOnHome() {
        // A null teacher, type 1 and no activityStatuses key shape an item that the home list must
        // still show.
        Map<String, Object> book = ApiServer.area(CourseArea.class).add("考研英语词汇", 39, "11", "英语", null);
        book.put("type", 1);
        book.remove("activityStatuses");
        ApiServer.area(PageConfigArea.class).homeListStyle = "LIST";

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        PageConfigFragment home = (PageConfigFragment) main.getSupportFragmentManager().findFragmentByTag(main.getString(R.string.home));
        RecyclerView list = home.requireView().findViewById(R.id.recyclerView);
        waitFor(() -> AppTests.text(list, "考研英语词汇") != null);
        assertNotNull(AppTests.text(list, "考研英语词汇"));
    }
}
