/*
 * A Robolectric test that seeds three owned courses and checks that the course tab's two title
 * tabs count them: the paid tab counts the priced courses, and the trial tab counts the course
 * priced at zero after it is tapped.
 */
package com.zenlazo.yixiaoerguo.new_ui.course;

import static com.zenlazo.yixiaoerguo.AppTests.waitFor;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import com.zenlazo.yixiaoerguo.AppTests;
import com.zenlazo.yixiaoerguo.MainActivity;
import com.zenlazo.yixiaoerguo.video.activity.MyCoursesTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import apiserver.ApiServer;
import apiserver.CourseArea;

/** The course tab's titles count the user's paid and trial courses. */
@RunWith(RobolectricTestRunner.class)
public class CourseTabCountsTest {
    @Before
    public void setUp() {
        ApiServer.start();
    }

    @After
    public void tearDown() {
        ApiServer.stop();
    }

    @Test
    public void theTitlesCountThePaidAndTheTrialCourses() {
        String userId = AppTests.signIn("13800000248");
        CourseArea courses = ApiServer.area(CourseArea.class);
        // The courses priced 199 and 99 are the two paid ones, so the paid title reads 付费课·2.
        courses.own(userId, String.valueOf(courses.add("高等数学", 199, "11", "数学", "王老师").get("id")));
        courses.own(userId, String.valueOf(courses.add("线性代数", 99, "11", "数学", "李老师").get("id")));
        // Priced at 0, this course is the only one the trial title counts, so it reads 体验课·1.
        courses.own(userId, String.valueOf(courses.add("考研导学", 0, "11", "数学", "赵老师").get("id")));
        // Wi-Fi is set before MainActivity starts, so the tab loads its lists online.
        MyCoursesTest.onWifi();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tab = AppTests.tab(main, 1).requireView();
        // The count is added to the title only after the course list comes back, so the full label
        // is waited for.
        waitFor(() -> AppTests.text(tab, "付费课·2") != null);
        assertNotNull(AppTests.text(tab, "付费课·2"));

        // The trial count shows only after its tab is tapped, so the title is found by its bare
        // text first and then waited for with the count.
        AppTests.tap(AppTests.text(tab, "体验课"));
        waitFor(() -> AppTests.text(tab, "体验课·1") != null);
        assertNotNull(AppTests.text(tab, "体验课·1"));
    }
}
