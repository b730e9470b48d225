/*
 * Checks the banner on the mine tab. After signing in, the test adds a course and two banners: a
 * Course banner on the Mine page that points at the course, and a Link banner on Home.
 * MainActivity is built, the fifth tab's fragment is taken through AppTests.tab, and the XBanner's
 * inner ViewPager is polled until it has pages. Exactly one page is expected, so the Home banner
 * must be left out; the invitation container must be visible. The pager is then measured and laid
 * out, and a click on its first child must open CourseDetailActivity.
 */
package com.zenlazo.yixiaoerguo.ad.repo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.stx.xhb.androidx.XBanner;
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

import apiserver.AdArea;
import apiserver.ApiServer;
import apiserver.CourseArea;

/** The mine tab's banners come from the API's banners of its page; a course banner opens the course. */
@RunWith(RobolectricTestRunner.class)
public class MineBannersTest {
    @Before
    public void setUp() {
        ApiServer.start();
        AppTests.clearLastClick();
    }

    @After
    public void tearDown() {
        ApiServer.stop();
    }

    @Test
    public void mineTabShowsItsPagesBannersAndACourseBannerOpensTheCourse() {
        AppTests.signIn("13800000005");
        // add returns the created course as a map; its "id" is the value the Mine banner points
        // at.
        String courseId = (String) ApiServer.area(CourseArea.class).add("公共课全程班", 1999, null, null, null).get("id");
        ApiServer.area(AdArea.class).addBanner("Mine", "Course", null, courseId);
        ApiServer.area(AdArea.class).addBanner("Home", "Link", "https://h.example/home-banner", null);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View mine = AppTests.tab(main, 4).getView();
        XBanner banner = mine.findViewById(R.id.bannerMine);
        // The pager is taken as the banner's first child, so this step depends on how XBanner
        // arranges its views.
        ViewPager pages = (ViewPager) banner.getChildAt(0);
        AppTests.waitFor(() -> pages.getAdapter().getCount() > 0);
        assertEquals(View.VISIBLE, mine.findViewById(R.id.invitationContainer).getVisibility());
        assertEquals(1, pages.getAdapter().getCount());

        // Giving the pager an exact 1000 by 300 size and a layout makes it create its page views,
        // so there is a first child to click.
        pages.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        pages.layout(0, 0, 1000, 300);
        ((ViewGroup) pages).getChildAt(0).performClick();
        Intent course = shadowOf(main).getNextStartedActivity();
        assertEquals(CourseDetailActivity.class.getName(), course.getComponent().getClassName());
    }
}
