/*
 * Robolectric tests of the home page's configured navigation, run against a local ApiServer. Each
 * test seeds course and page-config areas, then uses tapNav to build MainActivity and tap a
 * navigation item. It then builds whatever activity the returned intent names and waits for that
 * activity's lists to fill. The server is started before each test and stopped after it. The cases
 * covered are a page with a list and its more screen, a page whose first list component lacks
 * data, a page of sub-pages shown as tabs, and an item that carries only a link.
 */
package com.zenlazo.yixiaoerguo.new_ui.appconfig;

import static com.zenlazo.yixiaoerguo.AppTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlazo.yixiaoerguo.AppTests;
import com.zenlazo.yixiaoerguo.MainActivity;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.new_ui.appconfig.page.ConfigPageActivity;
import com.zenlazo.yixiaoerguo.new_ui.appconfig.second.ListMoreActivity;
import com.zenlazo.yixiaoerguo.new_ui.web.WebActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import apiserver.ApiServer;
import apiserver.CourseArea;
import apiserver.PageConfigArea;

/** The home page's navigation: an item opens its configured page, whose lists open their whole list. */
@RunWith(RobolectricTestRunner.class)
public class ConfigPageTest {
    @Before
    public void setUp() {
        // Each test seeds its own data after the server starts.
        ApiServer.start();
        AppTests.clearLastClick();
    }

    @After
    public void tearDown() {
        ApiServer.stop();
    }

    /**
     * Returns the first attached child row of list that contains a view with id, or null when none
     * does or list is null; only rows currently laid out as children are searched.
     */
    private static View findRow(RecyclerView list, int id) {
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(id) != null) return list.getChildAt(i);
        }
        return null;
    }

    /** Taps the home page's navigation item at index and returns the screen it opens. */
    private static Intent tapNav(int index) {
        // A fresh MainActivity is built on each call; the home fragment is looked up by the tag
        // held in the home string resource.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        PageConfigFragment home = (PageConfigFragment) main.getSupportFragmentManager().findFragmentByTag(main.getString(R.string.home));
        RecyclerView list = home.requireView().findViewById(R.id.recyclerView);
        // Waits until the row holding the navigation list exists and that list has more than index
        // items; for example, index 0 needs at least one item. Rows appear only once the config
        // has loaded.
        waitFor(() -> findRow(list, R.id.nav_rv) != null && ((RecyclerView) findRow(list, R.id.nav_rv).findViewById(R.id.nav_rv)).getChildCount() > index);
        RecyclerView nav = findRow(list, R.id.nav_rv).findViewById(R.id.nav_rv);
        AppTests.tap(nav.getChildAt(index).findViewById(R.id.group));
        // Returns the intent MainActivity started from the tap, or null if it started none;
        // callers check its component and extras.
        return Shadows.shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void aNavigationItemOpensItsPageWhoseListOpensTheWholeList() {
        CourseArea courses = ApiServer.area(CourseArea.class);
        // Two courses are seeded, but the list component is built only from the catalogue for
        // category 21, so only the first course should show.
        courses.add("考研政治", 99, "21", "考研", "张老师");
        courses.add("高等数学", 199, "11", "数学", "王老师");
        PageConfigArea config = ApiServer.area(PageConfigArea.class);
        config.putPage("page-1", false, Collections.singletonList(
                PageConfigArea.list("考研课程", "21", courses.catalogue(Collections.singleton("21")))));
        config.addNav("考研专区", "page-1", null);

        // The item points at page-1, so the tap should open ConfigPageActivity with page-1 in its
        // pageId extra.
        Intent open = tapNav(0);
        assertEquals(ConfigPageActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("page-1", open.getStringExtra("pageId"));

        // The page is built from the very intent that was captured, so its pageId extra decides
        // what it loads.
        ConfigPageActivity page = Robolectric.buildActivity(ConfigPageActivity.class, open).setup().get();
        TextView tab = page.findViewById(R.id.tab_one);
        // The first tab takes the navigation item's name once the page has loaded.
        waitFor(() -> "考研专区".contentEquals(tab.getText()));
        assertEquals("考研专区", tab.getText().toString());
        PageConfigFragment body = (PageConfigFragment) page.getSupportFragmentManager().findFragmentById(R.id.container);
        RecyclerView list = body.requireView().findViewById(R.id.recyclerView);
        // A row containing singUpNum is a course row, which tells it apart from the list's other
        // rows.
        waitFor(() -> findRow(list, R.id.singUpNum) != null);
        assertEquals("考研政治", ((TextView) findRow(list, R.id.singUpNum).findViewById(R.id.title)).getText().toString());

        // The row holding more_group is the list's more entry; tapping it should open
        // ListMoreActivity for that list.
        AppTests.tap(findRow(list, R.id.more_group).findViewById(R.id.more_group));
        Intent more = Shadows.shadowOf(page).getNextStartedActivity();
        assertEquals(ListMoreActivity.class.getName(), more.getComponent().getClassName());
        ListMoreActivity all = Robolectric.buildActivity(ListMoreActivity.class, more).setup().get();
        RecyclerView rows = all.findViewById(R.id.rv);
        waitFor(() -> findRow(rows, R.id.singUpNum) != null);
        // The whole-list screen is titled with the list's name and shows the same catalogue.
        assertEquals("考研课程", ((TextView) all.findViewById(R.id.toolbarTitle)).getText().toString());
        assertEquals("考研政治", ((TextView) findRow(rows, R.id.singUpNum).findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void aListComponentWithoutItsListLeavesThePageShown() {
        CourseArea courses = ApiServer.area(CourseArea.class);
        courses.add("考研政治", 99, "21", "考研", "张老师");
        PageConfigArea config = ApiServer.area(PageConfigArea.class);
        // The first component is a bare map with only a LIST type and no list data; the valid list
        // that follows must still render.
        config.putPage("page-1", false, Arrays.asList(Collections.singletonMap("type", "LIST"),
                PageConfigArea.list("考研课程", "21", courses.catalogue(Collections.singleton("21")))));
        config.addNav("考研专区", "page-1", null);

        ConfigPageActivity page = Robolectric.buildActivity(ConfigPageActivity.class, tapNav(0)).setup().get();
        // Waits for the body fragment to be attached to the container before reading its view.
        waitFor(() -> page.getSupportFragmentManager().findFragmentById(R.id.container) != null);
        PageConfigFragment body = (PageConfigFragment) page.getSupportFragmentManager().findFragmentById(R.id.container);
        RecyclerView list = body.requireView().findViewById(R.id.recyclerView);
        waitFor(() -> findRow(list, R.id.singUpNum) != null);
        assertEquals("考研政治", ((TextView) findRow(list, R.id.singUpNum).findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void aPageOfSubPagesShowsThemAsTabs() {
        CourseArea courses = ApiServer.area(CourseArea.class);
        courses.add("考研政治", 99, "21", "政治", "张老师");
        courses.add("高等数学", 199, "11", "数学", "王老师");
        PageConfigArea config = ApiServer.area(PageConfigArea.class);
        // page-1 has no components of its own; its two sub-pages, added politics then maths,
        // become its tabs.
        config.putPage("page-1", false, Collections.emptyList());
        config.putPage("politics", false, Collections.singletonList(PageConfigArea.list("政治课程", "21", courses.catalogue(Collections.singleton("21")))));
        config.putPage("maths", false, Collections.singletonList(PageConfigArea.list("数学课程", "11", courses.catalogue(Collections.singleton("11")))));
        config.addSubPage("page-1", "politics", "政治");
        config.addSubPage("page-1", "maths", "数学");
        config.addNav("考研专区", "page-1", null);

        ConfigPageActivity page = Robolectric.buildActivity(ConfigPageActivity.class, tapNav(0)).setup().get();
        TextView second = page.findViewById(R.id.tab_two);
        // The second tab's title is awaited, since both titles appear only after the sub-pages
        // load.
        waitFor(() -> "数学".contentEquals(second.getText()));
        assertEquals("政治", ((TextView) page.findViewById(R.id.tab_one)).getText().toString());
        // After the tap, the assertions take fragment 0 as the first tab's and fragment 1 as the
        // second's: the first must be hidden and the second shown.
        AppTests.tap(page.findViewById(R.id.tab_two_group));
        List<Fragment> tabs = page.getSupportFragmentManager().getFragments();
        assertTrue(tabs.get(0).isHidden());
        assertFalse(tabs.get(1).isHidden());
        RecyclerView list = tabs.get(1).requireView().findViewById(R.id.recyclerView);
        waitFor(() -> findRow(list, R.id.singUpNum) != null);
        // The maths tab lists only category 11, so its first course row is the second seeded
        // course.
        assertEquals("高等数学", ((TextView) findRow(list, R.id.singUpNum).findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void aNavigationItemWithoutAPageOpensItsLink() {
        // This item has a null page id and a link, so the tap should open WebActivity with the
        // link in its url extra.
        ApiServer.area(PageConfigArea.class).addNav("报考指南", null, "https://www.example.com/guide");

        Intent open = tapNav(0);
        // Asserting a non-null intent first gives a clear failure if the tap started nothing.
        assertNotNull(open);
        assertEquals(WebActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("https://www.example.com/guide", open.getStringExtra("url"));
    }
}
