/*
 * Starts the college screens under Robolectric, either through MainActivity's college tab or
 * straight from an intent. Before that, each test puts colleges, majors, admissions, score lines,
 * national lines and articles into ApiServer areas. Each test waits for the screen's loads and
 * finds lists by their adapter class. It lays those lists out with fixed measure specs so that
 * rows exist to tap, and it drives filters by dispatching item clicks on popup adapters.
 * Navigation is checked through the intents Robolectric records, and the next activity is often
 * rebuilt from that intent to follow the flow one step further. Follow state is read back from the
 * server through a fresh FollowCollegeMajorViewModel.
 */
package com.zenlazo.yixiaoerguo.new_ui.college;

import static com.zenlazo.yixiaoerguo.AppTests.find;
import static com.zenlazo.yixiaoerguo.AppTests.text;
import static com.zenlazo.yixiaoerguo.AppTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.zenlazo.yixiaoerguo.AppTests;
import com.zenlazo.yixiaoerguo.MainActivity;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.new_beans.college_repos.AdmissionsDepartment;
import com.zenlazo.yixiaoerguo.new_beans.college_repos.AdmissionsMajors;
import com.zenlazo.yixiaoerguo.new_beans.college_repos.AdmissionsRegulation;
import com.zenlazo.yixiaoerguo.new_beans.college_repos.CollegeMajorFollow;
import com.zenlazo.yixiaoerguo.new_beans.college_repos.RetestScoreLine;
import com.zenlazo.yixiaoerguo.new_beans.college_repos.UniversityBean;
import com.zenlazo.yixiaoerguo.new_ui.college.data.bean.UniversityMajor;
import com.zenlazo.yixiaoerguo.new_enum.CollegeFollowType;
import com.zenlazo.yixiaoerguo.new_enum.CollegeSearchType;
import com.zenlazo.yixiaoerguo.new_enum.DepartmentItemType;
import com.zenlazo.yixiaoerguo.new_enum.FollowItemType;
import com.zenlazo.yixiaoerguo.new_enum.MajorCompareItemTitle;
import com.zenlazo.yixiaoerguo.new_ui.college.a_base.CollegeCommonViewModel;
import com.zenlazo.yixiaoerguo.new_ui.college.college_repos.CollegeRepositoryFrag;
import com.zenlazo.yixiaoerguo.new_ui.college.college_repos.adapter.HotDoubleNonAdapter;
import com.zenlazo.yixiaoerguo.new_ui.college.data.CollegeReposApi;
import com.zenlazo.yixiaoerguo.new_ui.college.data.bean.NationalLineModel;
import com.zenlazo.yixiaoerguo.new_ui.college.data.repository.CollegeReposRepository;
import com.zenlazo.yixiaoerguo.new_ui.college.find_college.FindCollegeAct;
import com.zenlazo.yixiaoerguo.new_ui.college.find_college.FindCollegeFrag;
import com.zenlazo.yixiaoerguo.new_ui.college.find_college.adapter.FindCollegeAdapter;
import com.zenlazo.yixiaoerguo.new_ui.college.college_home.CollegeHomePageAct;
import com.zenlazo.yixiaoerguo.new_ui.college.college_home.adapter.AdmissionsDepartmentAdapter;
import com.zenlazo.yixiaoerguo.new_ui.college.data.ConstantsKt;
import com.zenlazo.yixiaoerguo.new_ui.college.find_majors.FindMajorsAct;
import com.zenlazo.yixiaoerguo.new_ui.college.find_majors.FindMajorsAdapter;
import com.zenlazo.yixiaoerguo.new_ui.college.find_majors.find.MajorUniversityAct;
import com.zenlazo.yixiaoerguo.new_ui.college.find_majors.find.MajorUniversityAdapter;
import com.zenlazo.yixiaoerguo.new_ui.college.follow.CollegeFollowAct;
import com.zenlazo.yixiaoerguo.new_ui.college.serch.CollegeSearchActivity;
import com.zenlazo.yixiaoerguo.new_ui.college.follow.FollowCollegeMajorsAdapter;
import com.zenlazo.yixiaoerguo.new_ui.college.follow.viewmodel.FollowCollegeMajorViewModel;
import com.zenlazo.yixiaoerguo.new_ui.college.major_detail.MajorDetailsAct;
import com.zenlazo.yixiaoerguo.new_ui.college.serch.search_list.major.SearchMajorListAdapter;
import com.zenlazo.yixiaoerguo.new_ui.college.follow.compare.MajorCompareAct;
import com.zenlazo.yixiaoerguo.new_ui.college.follow.compare.MajorCompareInfoAdapter;
import com.zenlazo.yixiaoerguo.new_ui.college.national_line.NationalLineAct;
import com.zenlazo.yixiaoerguo.new_ui.college.national_line.NationalLineAdapter;
import com.zenlazo.yixiaoerguo.mine.moudle.UserEntity;
import com.zenlazo.yixiaoerguo.network.ApiClient;
import com.zenlazo.yixiaoerguo.session.UserSession;
import com.zenlazo.yixiaoerguo.utils.SpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import androidx.viewpager2.widget.ViewPager2;

import apiserver.AdmissionInfoArea;
import apiserver.ApiServer;
import apiserver.CollegeArea;
import apiserver.MajorArea;
import apiserver.UserArea;

/** The college screens as the college tab and their callers start them, over the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CollegeScreensTest {
    private CollegeArea colleges;
    private Application app;
    /**
     * The token of the user added in setUp. It is stored in SpUtils and reused by the first test
     * to save a session.
     */
    private String token;

    @Before
    public void setUp() {
        ApiServer.start();
        app = RuntimeEnvironment.getApplication();
        colleges = ApiServer.area(CollegeArea.class);
        token = ApiServer.area(UserArea.class).addUser("13800000021", "secret");
        // The token is stored under "token" before any activity is built, so every screen started
        // later can find it.
        SpUtils.put(app, "token", token);
    }

    @After
    public void tearDown() {
        ApiServer.stop();
    }

    /** The list (laid out, so that its rows can be clicked) whose adapter is of the given kind. */
    private static RecyclerView list(View root, Class<?> adapter) {
        // find returns the first match. Rows become children only after layout, so the fixed 1080
        // by 4000 pass gives the list room to bind them and lets getChildAt reach them.
        RecyclerView list = (RecyclerView) find(root, v -> v instanceof RecyclerView && adapter.isInstance(((RecyclerView) v).getAdapter()));
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    /** Whether a list on screen holds an item of the kind wanted. */
    private static boolean listed(View root, Predicate<Object> wanted) {
        // Reads the adapter's data rather than its views, so an item counts as listed even before
        // its row is drawn. Lists whose adapter is not a BaseQuickAdapter are ignored.
        return find(root, v -> v instanceof RecyclerView && ((RecyclerView) v).getAdapter() instanceof BaseQuickAdapter
                && ((BaseQuickAdapter<?, ?>) ((RecyclerView) v).getAdapter()).getData().stream().anyMatch(wanted)) != null;
    }

    /** Turns the pager to the tab and lays its screen out, so that the tab's page is made. */
    private static void showTab(ViewPager2 tabs, int tab) {
        // Passing false jumps without a smooth scroll, so no animation frames are needed. The
        // whole window is then measured and laid out at 1080 by 1920, since ViewPager2 makes a
        // page only during layout.
        tabs.setCurrentItem(tab, false);
        View decor = tabs.getRootView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
    }

    private static View root(FragmentActivity activity) {
        return activity.getWindow().getDecorView();
    }

    @Test
    public void collegeTabShowsTheHottestCollegesAndOpensTheCollegeFinderAndAHotCollegesHome() throws Exception {
        // With fourth arguments of 10 and 30, the hot list must put the 30 one, 南方大学, first.
        colleges.addUniversity("北方大学", "北京", 1, 10, "985");
        colleges.addUniversity("南方大学", "广东", 2, 30, "211");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A session is saved from JSON carrying the id the server holds for the setUp token,
        // together with that token.
        UserSession.saveUser(new Gson().fromJson("{\"userId\":\"" + ApiServer.area(UserArea.class).idOf(token)
                + "\",\"accessToken\":\"" + token + "\"}", UserEntity.class));

        // Index 3 of the main screen's tabs is the college tab.
        CollegeRepositoryFrag tab = (CollegeRepositoryFrag) AppTests.tab(main, 3);
        assertNotNull(tab);
        // An adapter with fewer rows does not satisfy the wait, so both added colleges must be
        // bound before the check.
        waitFor(() -> find(tab.getView(), v -> v instanceof RecyclerView && ((RecyclerView) v).getAdapter() instanceof HotDoubleNonAdapter
                && ((RecyclerView) v).getAdapter().getItemCount() == 2) != null);
        BaseQuickAdapter<?, ?> hot = (BaseQuickAdapter<?, ?>) list(tab.getView(), HotDoubleNonAdapter.class).getAdapter();
        assertEquals("南方大学", ((UniversityBean) hot.getData().get(0)).getName());

        // The label's parent is tapped because the click is taken by the container around the
        // text.
        AppTests.tap((View) text(tab.getView(), main.getString(R.string.college_find_colleges)).getParent());
        // Each getNextStartedActivity takes one intent off the queue, so the next check sees only
        // the next start.
        assertEquals(FindCollegeAct.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        AppTests.tap(tab.getView().findViewById(R.id.searchView));
        Intent search = shadowOf(main).getNextStartedActivity();
        assertEquals(CollegeSearchActivity.class.getName(), search.getComponent().getClassName());
        // The search opened from the tab is for colleges, passed as a serializable extra.
        assertEquals(CollegeSearchType.UNIVERSITY, search.getSerializableExtra("type"));

        // the followed majors' tab and all of them
        AppTests.tap(text(tab.getView(), main.getString(R.string.college_follow_majors)));
        AppTests.tap(tab.getView().findViewById(R.id.tvMoreFollow));
        Intent follows = shadowOf(main).getNextStartedActivity();
        assertEquals(CollegeFollowAct.class.getName(), follows.getComponent().getClassName());
        // The default of -1 makes a missing type extra fail the check.
        assertEquals(CollegeFollowType.MAJOR.getValue(), follows.getIntExtra("type", -1));

        RecyclerView hotList = (RecyclerView) find(tab.getView(), v -> v instanceof RecyclerView && ((RecyclerView) v).getAdapter() instanceof HotDoubleNonAdapter);
        // laidOut gives the hot list its rows before one of them is tapped by its text.
        AppTests.laidOut(hotList);
        AppTests.tap(text(hotList.getChildAt(0), "南方大学"));
        Intent home = shadowOf(main).getNextStartedActivity();
        assertEquals(CollegeHomePageAct.class.getName(), home.getComponent().getClassName());
        // The college home must get the id of the tapped item, read from the adapter's data.
        assertEquals(((UniversityBean) hot.getData().get(0)).getId(), home.getStringExtra("universityId"));
    }

    @Test
    public void collegeFinderCountsTheCollegesAndNarrowsThemToAChosenType() throws Exception {
        colleges.addUniversity("北方大学", "北京", 1, 10, "985");
        colleges.addUniversity("南方大学", "广东", 2, 30, "211");
        colleges.addUniversity("西部大学", "四川", 2, 20);
        // Built from a plain intent with no extras, the finder lists every college, which is three
        // here.
        FindCollegeAct act = Robolectric.buildActivity(FindCollegeAct.class, new Intent(app, FindCollegeAct.class)).setup().get();
        // The count text is matched through the same format resource that the screen fills.
        waitFor(() -> text(root(act), act.getString(R.string.college_found_amount, 3)) != null);
        assertNotNull(text(root(act), act.getString(R.string.college_found_amount, 3)));

        // 理工类 (type 2), the second of the type filter's choices, then the filter's confirmation
        FindCollegeFrag frag = (FindCollegeFrag) act.getSupportFragmentManager().findFragmentById(R.id.flContainer);
        AppTests.tap(act.findViewById(R.id.clTabContainer3));
        // The type filter popup must be showing after the tab is tapped. The choice is then made
        // on its adapter: setOnItemClick runs the item-click handler for position 1 without laying
        // out the popup's list, and tvSure applies it.
        assertTrue(frag.getTypeFilterPopup().isShowing());
        View typeFilter = frag.getTypeFilterPopup().getContentView();
        ((BaseQuickAdapter<?, ?>) ((RecyclerView) typeFilter.findViewById(R.id.typeList)).getAdapter()).setOnItemClick(typeFilter, 1);
        AppTests.tap(typeFilter.findViewById(R.id.tvSure));

        // Two of the three colleges have 2 as their third argument. 南方大学 (30) must come before
        // 西部大学 (20).
        waitFor(() -> text(root(act), act.getString(R.string.college_found_amount, 2)) != null);
        BaseQuickAdapter<?, ?> found = (BaseQuickAdapter<?, ?>) list(root(act), FindCollegeAdapter.class).getAdapter();
        assertEquals(2, found.getData().size());
        assertEquals("南方大学", ((UniversityBean) found.getData().get(0)).getName());
    }

    @Test
    public void followedMajorsChosenOnTheFollowPageGoToTheComparison() throws Exception {
        Map<String, Object> north = colleges.addUniversity("北方大学", "北京", 1, 10, "985");
        String law = (String) colleges.addMajor(north, "法学", "法学", "0301", "法学", 1).get("id");
        String history = (String) colleges.addMajor(north, "历史学", "历史学", "0601", "历史学", 1).get("id");
        CollegeReposRepository repository = new CollegeReposRepository(ApiClient.getInstance().createService(CollegeReposApi.class));
        // Each major is followed through its own CollegeCommonViewModel, so each wait on
        // followStateLiveData sees only that call's answer.
        for (String id : Arrays.asList(law, history)) {
            CollegeCommonViewModel follows = new CollegeCommonViewModel(repository);
            follows.updateFollow(id, FollowItemType.MAJOR.getValue(), true, CollegeFollowType.MAJOR.getValue());
            waitFor(() -> follows.followStateLiveData().getValue() != null);
        }

        Intent intent = new Intent(app, CollegeFollowAct.class).putExtra("type", CollegeFollowType.MAJOR.getValue());
        CollegeFollowAct act = Robolectric.buildActivity(CollegeFollowAct.class, intent).setup().get();
        // Both follows must be listed before any row is tapped.
        waitFor(() -> find(root(act), v -> v instanceof RecyclerView && ((RecyclerView) v).getAdapter() instanceof FollowCollegeMajorsAdapter
                && ((RecyclerView) v).getAdapter().getItemCount() == 2) != null);
        RecyclerView rows = list(root(act), FollowCollegeMajorsAdapter.class);
        for (int i = 0; i < 2; i++) {
            // Both rows' select marks are tapped. Their order does not matter, because the ids are
            // compared as sets below.
            AppTests.tap(rows.getChildAt(i).findViewById(R.id.ivSelect));
        }
        AppTests.tap(act.findViewById(R.id.tvCompare));

        Intent compare = shadowOf(act).getNextStartedActivity();
        assertEquals(MajorCompareAct.class.getName(), compare.getComponent().getClassName());
        // Sets are compared because the order of the majorIds extra is not part of the check.
        assertEquals(new HashSet<>(Arrays.asList(law, history)), new HashSet<>(compare.getStringArrayListExtra("majorIds")));
    }

    @Test
    public void majorComparisonShowsAColumnPerMajorInEachRow() throws Exception {
        Map<String, Object> north = colleges.addUniversity("北方大学", "北京", 1, 10, "985");
        Map<String, Object> south = colleges.addUniversity("南方大学", "广东", 2, 30, "211");
        Map<String, Object> lawMajor = colleges.addMajor(north, "法学", "法学", "0301", "法学", 1);
        String law = (String) lawMajor.get("id");
        String history = (String) colleges.addMajor(south, "历史学", "历史学", "0601", "历史学", 2).get("id");
        // Only the law major gets an admissions entry.
        ApiServer.area(MajorArea.class).addAdmissions(lawMajor, 2024, 1, 30, "民商法", "政治 英语 专业课");

        // The comparison takes the ids as a string-list extra named majorIds, the same name the
        // follow page sends.
        Intent intent = new Intent(app, MajorCompareAct.class).putStringArrayListExtra("majorIds", new ArrayList<>(Arrays.asList(law, history)));
        MajorCompareAct act = Robolectric.buildActivity(MajorCompareAct.class, intent).setup().get();
        // The header count is formatted with 2, one for each id passed.
        waitFor(() -> text(root(act), act.getString(R.string.college_compare_major_count, 2)) != null);

        // Each column header joins the college name and the major name with a newline.
        assertNotNull(text(root(act), "北方大学\n法学"));
        assertNotNull(text(root(act), "南方大学\n历史学"));
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) list(root(act), MajorCompareInfoAdapter.class).getAdapter();
        // There is one row per MajorCompareItemTitle constant.
        assertEquals(MajorCompareItemTitle.values().length, rows.getData().size());
        // Each college's area must appear in its own column.
        assertNotNull(text(root(act), "北京"));
        assertNotNull(text(root(act), "广东"));

        // the law major's exam subjects open its details
        RecyclerView table = (RecyclerView) find(root(act), v -> v instanceof RecyclerView && ((RecyclerView) v).getAdapter() == rows);
        AppTests.laidOut(table);
        // The exam-subject row is reached by the constant's ordinal, which matches its position
        // only while the rows follow the enum's order. Laying the list out before and after the
        // scroll brings that row into view.
        table.scrollToPosition(MajorCompareItemTitle.EXAMINATION_SUBJECT.ordinal());
        AppTests.laidOut(table);
        // isShown skips a go-detail view that is hidden in its column.
        AppTests.tap(find(table, v -> v.getId() == R.id.tvGoDetail && v.isShown()));
        Intent details = shadowOf(act).getNextStartedActivity();
        assertEquals(MajorDetailsAct.class.getName(), details.getComponent().getClassName());
        assertEquals(law, details.getStringExtra("majorId"));
    }

    @Test
    public void nationalLineShowsTheMajorsLinesAndTheRemark() throws Exception {
        String lines = "[{\"specialName\":\"哲学\",\"specialCode\":\"01\",\"substance\":[{\"areaTypeName\":\"A区\",\"total\":\"320\"}]}]";
        // The lines are stored URL-encoded, while the remark is stored and matched as plain text.
        colleges.addNationalLine(2024, 1, URLEncoder.encode(lines, "UTF-8"), "单科线以满分100分计");
        colleges.addNationalLine(2023, 1, URLEncoder.encode(lines.replace("哲学", "经济学"), "UTF-8"), "2023年线");
        NationalLineAct act = Robolectric.buildActivity(NationalLineAct.class, new Intent(app, NationalLineAct.class)).setup().get();

        // The screen opens on 2024, the first year, so its remark is the first one shown.
        waitFor(() -> text(root(act), "单科线以满分100分计") != null);
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) list(root(act), NationalLineAdapter.class).getAdapter();
        assertEquals("哲学", ((NationalLineModel) rows.getData().get(0)).getSpecialName());
        assertNotNull(text(root(act), "320"));

        // 2023, the second of the years
        choose(act, R.id.clTabContainer1, 1);
        waitFor(() -> text(root(act), "2023年线") != null);
        // The same adapter object is read again, because the year change replaces its data, not
        // the adapter.
        assertEquals("经济学", ((NationalLineModel) rows.getData().get(0)).getSpecialName());
    }

    @Test
    public void nationalLineRowWithOneAreaShowsNoSecondAreaOfTheYearBefore() throws Exception {
        // 2024 has two areas, A at 320 and B at 310, while 2023 has only A at 300.
        String lines = "[{\"specialName\":\"哲学\",\"specialCode\":\"01\",\"substance\":[{\"areaTypeName\":\"A区\",\"total\":\"320\"},"
                + "{\"areaTypeName\":\"B区\",\"total\":\"310\"}]}]";
        colleges.addNationalLine(2024, 1, URLEncoder.encode(lines, "UTF-8"), "2024年线");
        String oneArea = "[{\"specialName\":\"哲学\",\"specialCode\":\"01\",\"substance\":[{\"areaTypeName\":\"A区\",\"total\":\"300\"}]}]";
        colleges.addNationalLine(2023, 1, URLEncoder.encode(oneArea, "UTF-8"), "2023年线");
        NationalLineAct act = Robolectric.buildActivity(NationalLineAct.class, new Intent(app, NationalLineAct.class)).setup().get();
        waitFor(() -> text(root(act), "310") != null);
        assertNotNull(text(root(act), "B区"));

        // 2023, whose row is bound in the same row view and has no second area
        choose(act, R.id.clTabContainer1, 1);
        waitFor(() -> text(root(act), "300") != null);
        // These absences are checked only after 300 has appeared, so the rebind is complete before
        // the B area's texts are looked for.
        assertNull(text(root(act), "310"));
        assertNull(text(root(act), "B区"));
    }

    @Test
    public void collegeFinderNarrowsToAnAreaAndALevelAndARowOpensTheCollegesHome() throws Exception {
        colleges.addUniversity("北方大学", "北京", 1, 10, "985");
        colleges.addUniversity("南方大学", "广东", 2, 30, "211");
        // 京华大学 shares 北京 with 北方大学 and level 211 with 南方大学, so only both filters together leave it
        // alone.
        Map<String, Object> capital = colleges.addUniversity("京华大学", "北京", 2, 20, "211");
        FindCollegeAct act = Robolectric.buildActivity(FindCollegeAct.class, new Intent(app, FindCollegeAct.class)).setup().get();
        FindCollegeFrag frag = (FindCollegeFrag) act.getSupportFragmentManager().findFragmentById(R.id.flContainer);
        waitFor(() -> text(root(act), act.getString(R.string.college_found_amount, 3)) != null);

        // 北京, the first of the areas, then 211, the second of the levels, each confirmed in its popup
        View areas = frag.getAddressFilterPopup().getContentView();
        // The area list fills in later with the distinct areas, 北京 and 广东, hence the wait for a
        // size of 2.
        BaseQuickAdapter<?, ?> areaRows = (BaseQuickAdapter<?, ?>) ((RecyclerView) areas.findViewById(R.id.rvAddress)).getAdapter();
        waitFor(() -> areaRows.getData().size() == 2);
        areaRows.setOnItemClick(areas, 0);
        areas.findViewById(R.id.tvSure).performClick();
        // Choosing 北京 leaves 北方大学 and 京华大学.
        waitFor(() -> text(root(act), act.getString(R.string.college_found_amount, 2)) != null);
        assertNotNull(text(root(act), act.getString(R.string.college_found_amount, 2)));

        View levels = frag.getLevelFilterPopup().getContentView();
        BaseQuickAdapter<?, ?> levelRows = (BaseQuickAdapter<?, ?>) ((RecyclerView) levels.findViewById(R.id.rvLevel)).getAdapter();
        // The levels are the two distinct ones, 985 and 211.
        waitFor(() -> levelRows.getData().size() == 2);
        levelRows.setOnItemClick(levels, 1);
        levels.findViewById(R.id.tvSure).performClick();
        // Level 211 within 北京 leaves only 京华大学.
        waitFor(() -> text(root(act), act.getString(R.string.college_found_amount, 1)) != null);
        RecyclerView found = list(root(act), FindCollegeAdapter.class);
        assertEquals("京华大学", ((UniversityBean) ((BaseQuickAdapter<?, ?>) found.getAdapter()).getData().get(0)).getName());

        // Tapping the laid-out first row must open that college's home with its id.
        AppTests.tap(found.getChildAt(0));
        Intent home = shadowOf(act).getNextStartedActivity();
        assertEquals(CollegeHomePageAct.class.getName(), home.getComponent().getClassName());
        assertEquals(capital.get("id"), home.getStringExtra("universityId"));
    }

    @Test
    public void collegeHomeShowsItsMajorsDepartmentsScoreLinesRegulationsAndIntroduction() throws Exception {
        Map<String, Object> north = colleges.addUniversity("北方大学", "北京", 1, 10, "985");
        // The description is set on the stored map after adding, and the last tab must show it.
        north.put("description", "北方大学创办于1898年");
        Map<String, Object> law = colleges.addMajor(north, "法学", "法学", "030101", "法学", 1);
        // departmentName groups the major under 法学院 on the departments tab.
        law.put("departmentName", "法学院");
        ApiServer.area(MajorArea.class).addAdmissions(law, 2024, 1, 30, "民商法", "政治 英语 专业课");
        // A national line of 330 for 2024 degree 1 is set against the score line's 352 below, so
        // the expected difference is 352 − 330 = 22.
        String lines = "[{\"specialName\":\"法学\",\"specialCode\":\"03\",\"substance\":[{\"areaTypeName\":\"A区\",\"total\":\"330\",\"singleFull\":\"45\",\"singleOver\":\"68\"}]}]";
        colleges.addNationalLine(2024, 1, URLEncoder.encode(lines, "UTF-8"), null);
        AdmissionInfoArea info = ApiServer.area(AdmissionInfoArea.class);
        info.addScoreLine(north, 2024, 1, "法学", "030101", "法学", 352, 60, 55, 110, 120);
        info.addArticle((String) north.get("id"), 1, 2024, "北方大学2024年硕士招生章程", "……");
        // An article with no college id must not appear on this college's regulations tab.
        info.addArticle(null, 2, 2024, "考研报名须知", "……");

        Intent intent = new Intent(app, CollegeHomePageAct.class).putExtra("universityId", (String) north.get("id"));
        CollegeHomePageAct act = Robolectric.buildActivity(CollegeHomePageAct.class, intent).setup().get();
        ViewPager2 tabs = (ViewPager2) find(root(act), v -> v instanceof ViewPager2);
        // One check per tab, in tab order: majors, departments, score lines, regulations and
        // introduction.
        BooleanSupplier[] shown = {
                () -> listed(root(act), o -> o instanceof UniversityMajor && "030101".equals(((UniversityMajor) o).getCode())),
                () -> listed(root(act), o -> o instanceof AdmissionsDepartment && "法学院".equals(((AdmissionsDepartment) o).getName())),
                () -> listed(root(act), o -> o instanceof RetestScoreLine && ((RetestScoreLine) o).getTotal() == 352 && ((RetestScoreLine) o).getDiffTotal() == 22),
                () -> listed(root(act), o -> o instanceof AdmissionsRegulation && "北方大学2024年硕士招生章程".equals(((AdmissionsRegulation) o).getTitle()))
                        && !listed(root(act), o -> o instanceof AdmissionsRegulation && "考研报名须知".equals(((AdmissionsRegulation) o).getTitle())),
                () -> text(root(act), "北方大学创办于1898年") != null,
        };
        // Each tab is turned to and laid out before its check, since its page is made only then.
        for (int tab = 0; tab < shown.length; tab++) {
            showTab(tabs, tab);
            waitFor(shown[tab]);
            // The message names the tab whose check failed.
            assertEquals("tab " + tab, true, shown[tab].getAsBoolean());
        }
        assertNotNull(text(root(act), "北方大学"));
        // The height comes from the layout pass that showTab ran.
        assertTrue("the tabs get the screen below the header", tabs.getHeight() > 0);

        // a department opens to the majors it admits to, each in a major's row
        showTab(tabs, 1);
        // Turning back to tab 1 lays the departments page out again, so its rows exist to tap.
        waitFor(shown[1]);
        RecyclerView departments = list(root(act), AdmissionsDepartmentAdapter.class);
        // Tapping the first department's title opens it and inserts its majors right after it.
        AppTests.tap(departments.getChildAt(0).findViewById(R.id.clTitle));
        Object opened = ((BaseQuickAdapter<?, ?>) departments.getAdapter()).getData().get(1);
        assertEquals("法学", ((AdmissionsMajors) opened).getName());
        // Position 1 now holds a major, bound with the majors view type.
        assertEquals(DepartmentItemType.MAJORS.getValue(), departments.getAdapter().getItemViewType(1));
    }

    @Test
    public void majorFinderListsTheDisciplinesOfADegreeKindAndAMajorOpensTheCollegesThatAdmitToIt() throws Exception {
        Map<String, Object> north = colleges.addUniversity("北方大学", "北京", 1, 10, "985");
        Map<String, Object> south = colleges.addUniversity("南方大学", "广东", 2, 30, "211");
        colleges.addMajor(north, "法学", "法学", "030101", "法学理论", 1);
        colleges.addMajor(north, "教育学", "教育学", "045101", "教育管理", 2);
        colleges.addMajor(south, "教育学", "教育学", "045101", "教育管理", 2);

        Intent intent = new Intent(app, FindMajorsAct.class).putExtra("type", ConstantsKt.MAJOR_SOURCE);
        FindMajorsAct act = Robolectric.buildActivity(FindMajorsAct.class, intent).setup().get();
        // The first tab lists 法学, which comes from the degree-1 major.
        waitFor(() -> text(root(act), "法学") != null);
        assertNotNull(text(root(act), "法学"));

        // the professional degrees' tab, its first discipline opened, its major chosen
        AppTests.tap(act.findViewById(R.id.clProfessional));
        // Only the degree-2 major's discipline, 教育学, belongs to the professional tab.
        waitFor(() -> text(root(act), "教育学") != null);
        RecyclerView firsts = (RecyclerView) act.findViewById(R.id.rvFirstDisciplines);
        // Tapping the first discipline opens it. Its major then follows as item 1, shown as
        // code|name.
        AppTests.tap(list(firsts, FindMajorsAdapter.class).getChildAt(0));
        waitFor(() -> text(root(act), "045101|教育管理") != null);
        assertEquals("the first discipline and its one major", 2, firsts.getAdapter().getItemCount());
        ((BaseQuickAdapter<?, ?>) firsts.getAdapter()).setOnItemClick(firsts, 1);

        // Choosing the major starts the list of colleges that admit to it.
        Intent colleges = shadowOf(act).getNextStartedActivity();
        assertEquals(MajorUniversityAct.class.getName(), colleges.getComponent().getClassName());
        MajorUniversityAct next = Robolectric.buildActivity(MajorUniversityAct.class, colleges).setup().get();
        waitFor(() -> find(root(next), v -> v instanceof RecyclerView && ((RecyclerView) v).getAdapter() instanceof MajorUniversityAdapter
                && ((RecyclerView) v).getAdapter().getItemCount() == 2) != null);
        assertNotNull(text(root(next), "教育管理(045101)"));
        // Both colleges that have 045101 are listed.
        assertEquals(2, list(root(next), MajorUniversityAdapter.class).getAdapter().getItemCount());
    }

    @Test
    public void collegeSearchFromTheFinderListsTheCollegesWhoseNameHoldsTheWordAndARowOpensTheCollegesHome() throws Exception {
        colleges.addUniversity("北方大学", "北京", 1, 10, "985");
        // 北方工业大学 also holds the word, so two of the three colleges match.
        colleges.addUniversity("北方工业大学", "北京", 2, 5);
        colleges.addUniversity("南方大学", "广东", 2, 30, "211");
        FindCollegeAct finder = Robolectric.buildActivity(FindCollegeAct.class, new Intent(app, FindCollegeAct.class)).setup().get();
        AppTests.tap(finder.findViewById(R.id.searchView));
        Intent search = shadowOf(finder).getNextStartedActivity();
        assertEquals(CollegeSearchActivity.class.getName(), search.getComponent().getClassName());

        CollegeSearchActivity act = Robolectric.buildActivity(CollegeSearchActivity.class, search).setup().get();
        EditText word = act.findViewById(R.id.searchView);
        word.setText("北方");
        // onEditorAction with IME_ACTION_SEARCH runs the search as the keyboard's search key
        // would.
        word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> find(root(act), v -> v instanceof RecyclerView && ((RecyclerView) v).getAdapter() instanceof FindCollegeAdapter
                && ((RecyclerView) v).getAdapter().getItemCount() == 2) != null);
        RecyclerView rows = list(root(act), FindCollegeAdapter.class);
        BaseQuickAdapter<?, ?> found = (BaseQuickAdapter<?, ?>) rows.getAdapter();
        assertEquals(Arrays.asList("北方大学", "北方工业大学"), Arrays.asList(((UniversityBean) found.getData().get(0)).getName(),
                ((UniversityBean) found.getData().get(1)).getName()));

        // Row 1 is tapped so that the check proves the id comes from that row and not from the
        // first.
        AppTests.tap(rows.getChildAt(1));
        Intent home = shadowOf(act).getNextStartedActivity();
        assertEquals(CollegeHomePageAct.class.getName(), home.getComponent().getClassName());
        assertEquals(((UniversityBean) found.getData().get(1)).getId(), home.getStringExtra("universityId"));
    }

    @Test
    public void followOnACollegesAndAMajorsPageChangesTheFollowLists() throws Exception {
        Map<String, Object> north = colleges.addUniversity("北方大学", "北京", 1, 10, "985");
        Map<String, Object> law = colleges.addMajor(north, "法学", "法学", "030101", "法学", 1);
        Intent intent = new Intent(app, CollegeHomePageAct.class).putExtra("universityId", (String) north.get("id"));
        CollegeHomePageAct home = Robolectric.buildActivity(CollegeHomePageAct.class, intent).setup().get();
        waitFor(() -> text(root(home), "北方大学") != null);
        TextView follow = home.findViewById(R.id.tvFollow);

        AppTests.tap(follow);
        // The button text turns to the followed string once the server has answered.
        waitFor(() -> home.getString(R.string.college_followed).contentEquals(follow.getText()));
        // followed reads the list back from the server, not from this screen.
        assertEquals(Arrays.asList(north.get("id")), followed(CollegeFollowType.SCHOOL));
        AppTests.tap(follow);
        waitFor(() -> home.getString(R.string.college_follow).contentEquals(follow.getText()));
        // A second tap unfollows the college and leaves the school list empty.
        assertEquals(Arrays.asList(), followed(CollegeFollowType.SCHOOL));
        // the name, the follow button and the last tab's title each stand apart; that title turns to the college's brief
        View name = home.findViewById(R.id.tvCollegeName);
        View brief = text(home.findViewById(R.id.indicatorCollegeHome), home.getString(R.string.college_home_brief));
        // None of the three on-screen rectangles may overlap another.
        assertFalse(meet(name, follow) || meet(name, brief) || meet(follow, brief));
        AppTests.tap(brief);
        // Tapping the brief title turns the pager to 4, its fifth and last tab.
        assertEquals(4, ((ViewPager2) find(root(home), v -> v instanceof ViewPager2)).getCurrentItem());

        Intent major = new Intent(app, MajorDetailsAct.class).putExtra("type", "major").putExtra("majorId", (String) law.get("id"));
        MajorDetailsAct page = Robolectric.buildActivity(MajorDetailsAct.class, major).setup().get();
        // The header shows the major's name with its code in brackets.
        waitFor(() -> text(root(page), "法学[030101]") != null);
        TextView followMajor = page.findViewById(R.id.tvFollow);
        AppTests.tap(followMajor);
        waitFor(() -> page.getString(R.string.college_followed).contentEquals(followMajor.getText()));
        assertEquals(Arrays.asList(law.get("id")), followed(CollegeFollowType.MAJOR));
    }

    /** Whether the two views' rectangles on the screen meet. */
    private static boolean meet(View one, View other) {
        // getGlobalVisibleRect returns false for a view with nothing on screen, so such a view
        // meets nothing.
        Rect a = new Rect(), b = new Rect();
        return one.getGlobalVisibleRect(a) && other.getGlobalVisibleRect(b) && Rect.intersects(a, b);
    }

    /** The ids of the colleges or majors on the user's follow list, as the follow page loads it. */
    private static List<Object> followed(CollegeFollowType type) throws Exception {
        // A new view model is built per call, so the wait sees only this load.
        FollowCollegeMajorViewModel follows = new FollowCollegeMajorViewModel(
                new CollegeReposRepository(ApiClient.getInstance().createService(CollegeReposApi.class)));
        follows.loadFollowList(true, type.getValue());
        waitFor(() -> follows.followListResult().getValue() != null);
        List<CollegeMajorFollow> list = follows.followListResult().getValue().getLoadRefreshResultData();
        // Null data, which is what an empty follow list yields, becomes an empty list. Otherwise
        // each follow gives the college id or the major id according to type.
        return list == null ? Arrays.asList() : list.stream()
                .map(f -> type == CollegeFollowType.SCHOOL ? f.getUniversity().getId() : f.getMajor().getId()).collect(Collectors.toList());
    }

    @Test
    public void majorsTabNarrowsToAYearAndAStudyTypeAndARowOpensTheMajorsDetails() throws Exception {
        Map<String, Object> north = colleges.addUniversity("北方大学", "北京", 1, 10, "985");
        Map<String, Object> law = colleges.addMajor(north, "法学", "法学", "030101", "法学", 1);
        Map<String, Object> history = colleges.addMajor(north, "历史学", "历史学", "060101", "史学理论", 1);
        MajorArea admissions = ApiServer.area(MajorArea.class);
        // The three admissions are law 2024 with study type 1, history 2024 with type 2 and law
        // 2023 with type 1, giving three rows before any filter.
        admissions.addAdmissions(law, 2024, 1, 30, "民商法", "政治");
        admissions.addAdmissions(history, 2024, 2, 10, "史学", "政治");
        admissions.addAdmissions(law, 2023, 1, 25, "民商法", "政治");
        Intent intent = new Intent(app, CollegeHomePageAct.class).putExtra("universityId", (String) north.get("id"));
        CollegeHomePageAct act = Robolectric.buildActivity(CollegeHomePageAct.class, intent).setup().get();
        // The majors tab is tab 0 and must be laid out before it loads.
        showTab((ViewPager2) find(root(act), v -> v instanceof ViewPager2), 0);
        waitFor(() -> majors(act).size() == 3);

        // 2024, the newest of the years, then 非全日制, the second of the study types
        choose(act, R.id.tvFilterYear, 0);
        // Year 2024 keeps law and history and drops the 2023 entry.
        waitFor(() -> majors(act).size() == 2);
        assertEquals(2, majors(act).size());
        choose(act, R.id.tvFilterProfession, 1);
        // The second study type keeps only history, code 060101.
        waitFor(() -> majors(act).size() == 1);
        assertEquals("060101", ((UniversityMajor) majors(act).get(0)).getCode());

        RecyclerView rows = (RecyclerView) find(root(act), v -> v instanceof RecyclerView && ((RecyclerView) v).getAdapter() instanceof BaseQuickAdapter
                && ((BaseQuickAdapter<?, ?>) ((RecyclerView) v).getAdapter()).getData().stream().anyMatch(o -> o instanceof UniversityMajor));
        // row finds the entry by its name(code) text.
        AppTests.tap(AppTests.row(rows, "史学理论(060101)"));
        Intent details = shadowOf(act).getNextStartedActivity();
        assertEquals(MajorDetailsAct.class.getName(), details.getComponent().getClassName());
        assertEquals(history.get("id"), details.getStringExtra("majorId"));
    }

    /** The majors that the college home's majors tab lists. */
    private static List<?> majors(FragmentActivity act) {
        // Matches the list whose first item is a UniversityMajor. Until that list has loaded, an
        // empty list is returned, so size checks can be waited on.
        View rows = find(root(act), v -> v instanceof RecyclerView && ((RecyclerView) v).getAdapter() instanceof BaseQuickAdapter
                && ((RecyclerView) v).getAdapter().getItemCount() > 0
                && ((BaseQuickAdapter<?, ?>) ((RecyclerView) v).getAdapter()).getData().get(0) instanceof UniversityMajor);
        return rows == null ? Arrays.asList() : ((BaseQuickAdapter<?, ?>) ((RecyclerView) rows).getAdapter()).getData();
    }

    /** Opens the filter that the tab names and chooses its entry at index. */
    private void choose(FragmentActivity act, int tab, int index) {
        // The popup opened by the tap is taken as the latest one, and each filter's entries sit in
        // an rvAddress list inside it.
        AppTests.tap(act.findViewById(tab));
        RecyclerView entries = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.rvAddress);
        // The entries load after the popup opens, so the click is sent only once the index exists.
        waitFor(() -> entries.getAdapter().getItemCount() > index);
        ((BaseQuickAdapter<?, ?>) entries.getAdapter()).setOnItemClick(entries, index);
    }

    @Test
    public void majorSearchListsAMajorOnceAndOpensTheCollegesThatAdmitToItAndACollegesHome() throws Exception {
        Map<String, Object> north = colleges.addUniversity("北方大学", "北京", 1, 10, "985");
        Map<String, Object> south = colleges.addUniversity("南方大学", "广东", 2, 30, "211");
        // The same major at two colleges.
        colleges.addMajor(north, "教育学", "教育学", "045101", "教育管理", 2);
        colleges.addMajor(south, "教育学", "教育学", "045101", "教育管理", 2);
        FindMajorsAct finder = Robolectric.buildActivity(FindMajorsAct.class,
                new Intent(app, FindMajorsAct.class).putExtra("type", ConstantsKt.MAJOR_SOURCE)).setup().get();
        AppTests.click(finder.findViewById(R.id.searchView));
        // The search screen is built from the intent that the finder started.
        CollegeSearchActivity act = Robolectric.buildActivity(CollegeSearchActivity.class, shadowOf(finder).getNextStartedActivity()).setup().get();
        EditText word = act.findViewById(R.id.searchView);
        word.setText("教育");
        word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> find(root(act), v -> v instanceof RecyclerView && ((RecyclerView) v).getAdapter() instanceof SearchMajorListAdapter
                && ((RecyclerView) v).getAdapter().getItemCount() > 0) != null);
        RecyclerView found = list(root(act), SearchMajorListAdapter.class);
        // The major must be listed once, even though two colleges have it.
        assertEquals(1, found.getAdapter().getItemCount());

        AppTests.click(found.getChildAt(0));
        Intent majorColleges = shadowOf(act).getNextStartedActivity();
        assertEquals(MajorUniversityAct.class.getName(), majorColleges.getComponent().getClassName());
        MajorUniversityAct next = Robolectric.buildActivity(MajorUniversityAct.class, majorColleges).setup().get();
        // This is asserted before the wait, so the major's name and code show without waiting for
        // the college list.
        assertNotNull(text(root(next), "教育管理(045101)"));
        waitFor(() -> find(root(next), v -> v instanceof RecyclerView && ((RecyclerView) v).getAdapter() instanceof MajorUniversityAdapter
                && ((RecyclerView) v).getAdapter().getItemCount() == 2) != null);
        // Row 1 must be 南方大学, whose id the started intent carries.
        AppTests.tap(list(root(next), MajorUniversityAdapter.class).getChildAt(1));
        Intent home = shadowOf(next).getNextStartedActivity();
        assertEquals(CollegeHomePageAct.class.getName(), home.getComponent().getClassName());
        assertEquals(south.get("id"), home.getStringExtra("universityId"));
    }
}
