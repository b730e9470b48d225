/*
 * Drives the course-upgrade flow end to end against the in-process ApiServer. The test seeds
 * courses and one upgrade, then walks from the main screen's mine tab through the upgrade list and
 * the upgrade chooser to the web purchase page. Each screen is built by Robolectric from the
 * Intent the previous screen started, so the assertions on each Intent's class and extras are what
 * link the steps. setUp starts the server before signing in, and tearDown stops it after each
 * test.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_upgrade;

import static com.zenlazo.yixiaoerguo.AppTests.click;
import static com.zenlazo.yixiaoerguo.AppTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlazo.yixiaoerguo.MainActivity;
import com.zenlazo.yixiaoerguo.AppTests;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.new_ui.course_upgrade.list.MyUpgradeCourseAct;
import com.zenlazo.yixiaoerguo.new_ui.web.WebActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import apiserver.ApiServer;
import apiserver.CourseArea;

/** The mine tab's course upgrades: the owned courses that can be upgraded, and what each upgrades to. */
@RunWith(RobolectricTestRunner.class)
public class UpgradeCourseTest {
    /**
     * Id of the signed-in user; the test makes this user own the basic course.
     */
    private String userId;

    @Before
    public void setUp() {
        ApiServer.start();
        userId = AppTests.signIn("13800000022");
    }

    @After
    public void tearDown() {
        ApiServer.stop();
    }


    /**
     * Waits until the list's first child exists and holds a tvTitle view, then requires that the
     * adapter has exactly one item and returns that first row. A list with zero or several items
     * fails the assertion.
     */
    private static View row(FragmentActivity screen, int listId) {
        RecyclerView list = screen.findViewById(listId);
        waitFor(() -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.tvTitle) != null);
        assertEquals(1, list.getAdapter().getItemCount());
        return list.getChildAt(0);
    }

    @Test
    public void mineTabListsTheUpgradableCourseAndOpensItsUpgrade() {
        CourseArea courses = ApiServer.area(CourseArea.class);
        // add returns a map whose id entry is turned into a String with String.valueOf, whatever
        // its type. The second course, full, is the upgrade target.
        String basic = String.valueOf(courses.add("英语基础班", 99, "12", "英语", "张老师").get("id"));
        String full = String.valueOf(courses.add("英语全程班", 299, "12", "英语", "张老师").get("id"));
        // A third, free course that the user doesn't own. It must appear in neither list, since
        // row asserts a single item.
        courses.add("英语单词课", 0, "12", "英语", null);
        courses.own(userId, basic);
        // Registers full as the upgrade of basic at 180, the price the chooser row must show
        // below.
        courses.addUpgrade(basic, full, 180);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tab index 4 is the mine tab, and rvAccountInfo is its grid of account entries.
        RecyclerView accountInfo = AppTests.tab(main, 4).requireView().findViewById(R.id.rvAccountInfo);
        // the grid sits below the fold: lay it out whole, as scrolling down would
        accountInfo.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        accountInfo.layout(0, 0, 1080, 2000);
        View upgrades = null;
        // Scans every laid-out child and keeps the last one whose tvActionTitle equals the upgrade
        // entry's title. If none matches, upgrades stays null.
        for (int i = 0; i < accountInfo.getChildCount(); i++) {
            View item = accountInfo.getChildAt(i);
            if ("升级课程".contentEquals(((TextView) item.findViewById(R.id.tvActionTitle)).getText())) upgrades = item;
        }
        click(upgrades);
        // getNextStartedActivity pops the Intent the click started, and that Intent then builds
        // the next screen.
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(MyUpgradeCourseAct.class.getName(), open.getComponent().getClassName());

        MyUpgradeCourseAct list = Robolectric.buildActivity(MyUpgradeCourseAct.class, open).setup().get();
        View mine = row(list, R.id.rvUpgradeCourseList);
        assertEquals("英语基础班", ((TextView) mine.findViewById(R.id.tvTitle)).getText().toString());
        // Tapping the row's upgrade button must start the chooser with the owned course's id in
        // the courseId extra.
        click(mine.findViewById(R.id.tvUpgradeCourse));
        Intent choose = shadowOf(list).getNextStartedActivity();
        assertEquals(UpgradeCourseAct.class.getName(), choose.getComponent().getClassName());
        assertEquals(basic, choose.getStringExtra("courseId"));

        UpgradeCourseAct upgrade = Robolectric.buildActivity(UpgradeCourseAct.class, choose).setup().get();
        View target = row(upgrade, R.id.rvUpgradeCourse);
        assertEquals("英语全程班", ((TextView) target.findViewById(R.id.tvTitle)).getText().toString());
        // startsWith allows the price text to carry more after the amount, such as decimals.
        assertTrue(((TextView) target.findViewById(R.id.tvUpgradePrice)).getText().toString().startsWith("￥180"));

        // the upgrade is bought on its web page: the target course and the course it upgrades
        click(target.findViewById(R.id.tvUpgrade));
        Intent web = shadowOf(upgrade).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // The url must end with the target's id in the path and the owned course's id as the id
        // query value. For example, ids full=5 and basic=4 give .../upgradeCourse/5?id=4.
        assertTrue(web.getStringExtra("url").endsWith("/upgradeCourse/" + full + "?id=" + basic));
    }
}
