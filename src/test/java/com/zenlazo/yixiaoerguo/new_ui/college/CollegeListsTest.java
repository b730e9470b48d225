/*
 * Checks the college view models directly, with no screen. Each view model is built on a
 * CollegeReposRepository whose service comes from ApiClient, sent a fetch, and read back through
 * its LiveData. The await helper polls until that LiveData holds a value and returns the first
 * value it sees. A case that needs a second load therefore builds a fresh view model, because
 * reusing one whose value is already set would make await return the old state. The CollegeArea
 * and AdmissionInfoArea rows added in each test are what the requests answer with.
 */
package com.zenlazo.yixiaoerguo.new_ui.college;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import androidx.lifecycle.LiveData;

import com.zenlazo.yixiaoerguo.AppTests;
import com.zenlazo.yixiaoerguo.core.list.BaseViewModel;
import com.zenlazo.yixiaoerguo.new_beans.college_repos.CollegeMajorFollow;
import com.zenlazo.yixiaoerguo.new_beans.college_repos.MajorDetail;
import com.zenlazo.yixiaoerguo.new_beans.college_repos.UniversityBean;
import com.zenlazo.yixiaoerguo.new_enum.LoadRefreshResultState;
import com.zenlazo.yixiaoerguo.new_beans.college_repos.Disciplines;
import com.zenlazo.yixiaoerguo.new_beans.college_repos.RetestScoreLine;
import com.zenlazo.yixiaoerguo.new_enum.ConstantId;
import com.zenlazo.yixiaoerguo.new_enum.MasterType;
import com.zenlazo.yixiaoerguo.new_ui.college.college_home.viewmodel.RetestScoreLineViewModel;
import com.zenlazo.yixiaoerguo.new_ui.college.college_repos.CollegeReposViewModel;
import com.zenlazo.yixiaoerguo.new_ui.college.data.CollegeReposApi;
import com.zenlazo.yixiaoerguo.new_ui.college.data.bean.NationalLineRefreshUiState;
import com.zenlazo.yixiaoerguo.new_ui.college.data.repository.CollegeReposRepository;
import com.zenlazo.yixiaoerguo.new_ui.college.follow.viewmodel.FollowCollegeMajorViewModel;
import com.zenlazo.yixiaoerguo.new_ui.college.national_line.NationalLineViewModel;
import com.zenlazo.yixiaoerguo.network.ApiClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.net.URLEncoder;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import apiserver.AdmissionInfoArea;
import apiserver.ApiServer;
import apiserver.CollegeArea;

/** The college tab's lists as their view models load them from the API. */
@RunWith(RobolectricTestRunner.class)
public class CollegeListsTest {
    /**
     * Filled in setUp. The tests add universities, majors and national lines through it before
     * fetching.
     */
    private CollegeArea colleges;
    /**
     * Built once per test over the client's service and shared by every view model in that test.
     */
    private CollegeReposRepository repository;

    @Before
    public void setUp() {
        ApiServer.start();
        colleges = ApiServer.area(CollegeArea.class);
        repository = new CollegeReposRepository(ApiClient.getInstance().createService(CollegeReposApi.class));
    }

    @After
    public void tearDown() {
        ApiServer.stop();
    }

    /**
     * Returns the first non-null value only. A later value posted by the same LiveData is never
     * seen by this call.
     */
    private static <T> T await(LiveData<T> data) throws InterruptedException {
        AppTests.waitFor(() -> data.getValue() != null);
        return data.getValue();
    }

    @Test
    public void hotCollegesComeHottestFirst() throws Exception {
        // The fourth argument sets the order. The values 30, 20 and 10 must come out as 南方, 西部,
        // 北方, not in the order of adding.
        colleges.addUniversity("北方大学", "北京", 1, 10, "985");
        colleges.addUniversity("南方大学", "广东", 2, 30, "211");
        colleges.addUniversity("西部大学", "四川", 3, 20);
        CollegeReposViewModel viewModel = new CollegeReposViewModel(repository);

        viewModel.fetchHotUniversity(true);

        BaseViewModel.LoadRefreshResult<List<UniversityBean>> result = await(viewModel.getLoadRefreshUiState());
        // Fetching with true is checked as a refresh, so the state must be RefreshSuccessAndEnd.
        assertEquals(LoadRefreshResultState.RefreshSuccessAndEnd.getValue(), result.getLoadRefreshResultState());
        List<UniversityBean> list = result.getLoadRefreshResultData();
        assertEquals("南方大学", list.get(0).getName());
        assertEquals("西部大学", list.get(1).getName());
        assertEquals("北方大学", list.get(2).getName());
    }

    @Test
    public void noFollowsShowTheEmptyView() throws Exception {
        FollowCollegeMajorViewModel viewModel = new FollowCollegeMajorViewModel(repository);

        // No follows were added, so the load must flag the empty view and carry null data rather
        // than an empty list.
        viewModel.loadFollowList(true, 1);

        BaseViewModel.LoadRefreshResult<List<CollegeMajorFollow>> result = await(viewModel.followListResult());
        assertTrue(result.isShowEmptyView());
        assertNull(result.getLoadRefreshResultData());
    }

    @Test
    public void atMostFiveMajorsAreChosenForComparison() {
        FollowCollegeMajorViewModel viewModel = new FollowCollegeMajorViewModel(repository);
        // Six majors are toggled against a limit of five, so the sixth toggle must be refused and
        // leave its item unselected.
        CollegeMajorFollow[] items = new CollegeMajorFollow[6];
        for (int i = 0; i < items.length; i++) {
            MajorDetail major = new MajorDetail();
            major.setId("major-" + i);
            items[i] = new CollegeMajorFollow();
            items[i].setMajor(major);
            viewModel.toggleSelect(items[i], i);
        }
        assertEquals(5, viewModel.selectedMajorIds().size());
        assertFalse(items[5].isSelected());

        // Toggling a selected item again deselects it, which takes the count from 5 down to 4.
        viewModel.toggleSelect(items[0], 0);
        assertFalse(items[0].isSelected());
        assertEquals(4, viewModel.selectedMajorIds().size());
    }

    @Test
    public void nationalLineReadsTheEncodedLinesAndFailsOnABlankOrUnencodedOne() throws Exception {
        // The lines are stored URL-encoded, and the view model must decode them before parsing the
        // JSON.
        String lines = "[{\"specialName\":\"哲学\",\"specialCode\":\"01\",\"substance\":[{\"areaTypeName\":\"A区\",\"total\":\"320\"}]}]";
        colleges.addNationalLine(2024, 1, URLEncoder.encode(lines, "UTF-8"), "学术学位");
        // A blank line for 2023 must end as a failed refresh, not as an empty success.
        colleges.addNationalLine(2023, 1, "", null);
        // sent as it is, not encoded: its percent sign starts no escape
        colleges.addNationalLine(2022, 1, lines.replace("320", "100%"), null);
        NationalLineViewModel viewModel = new NationalLineViewModel(repository);

        // The year is set before fetchNationalLine, whose request is for that year.
        viewModel.setPerformFilterYearValue(2024);
        viewModel.fetchNationalLine();
        NationalLineRefreshUiState state = await(viewModel.getRefreshUiState());
        assertEquals(LoadRefreshResultState.RefreshSuccessAndEnd.getValue(), state.getLoadRefreshResultState());
        assertEquals("哲学", state.getLoadRefreshResultData().get(0).getSpecialName());
        assertEquals("320", state.getLoadRefreshResultData().get(0).getSubstance().get(0).getTotal());
        // The remark arrives through its own LiveData, set by the same fetch.
        assertEquals("学术学位", viewModel.getRemarkUiState().getValue().getLineRemark());

        // A fresh view model is used for each failing case, since await on the first model would
        // return its success at once.
        NationalLineViewModel blank = new NationalLineViewModel(repository);
        blank.setPerformFilterYearValue(2023);
        blank.fetchNationalLine();
        assertEquals(LoadRefreshResultState.RefreshFailedAndEnd.getValue(), await(blank.getRefreshUiState()).getLoadRefreshResultState());

        NationalLineViewModel unencoded = new NationalLineViewModel(repository);
        unencoded.setPerformFilterYearValue(2022);
        unencoded.fetchNationalLine();
        assertEquals(LoadRefreshResultState.RefreshFailedAndEnd.getValue(), await(unencoded.getRefreshUiState()).getLoadRefreshResultState());
    }

    @Test
    public void scoreLinesNarrowByYearDegreeAndDisciplineWhileAllDisciplinesOrNoCollegeAskNoNarrowing() throws Exception {
        // north is kept for its assigned id, which every request below is made with.
        Map<String, Object> north = colleges.addUniversity("北方大学", "北京", 1, 10, "985");
        AdmissionInfoArea info = ApiServer.area(AdmissionInfoArea.class);
        // Three lines for 2024 (two with degree 1, one with degree 2) and one line for 2023 feed
        // every filter and count below.
        info.addScoreLine(north, 2024, 1, "法学", "030101", "法学理论", 350, 60, 60, 110, 120);
        info.addScoreLine(north, 2024, 1, "哲学", "010101", "马克思主义哲学", 340, 60, 60, 100, 120);
        info.addScoreLine(north, 2024, 2, "法学", "035101", "法律（非法学）", 330, 55, 55, 90, 90);
        info.addScoreLine(north, 2023, 1, "法学", "030101", "法学理论", 345, 60, 60, 100, 120);
        String id = (String) north.get("id");

        RetestScoreLineViewModel filters = new RetestScoreLineViewModel(repository);
        filters.fetchRetestScoreFilter(id);
        // Years are offered newest first.
        assertEquals(Arrays.asList(2024, 2023), await(filters.getYearFilter()));
        // 2024 has lines of both degree values, so both master types are offered. A year with no
        // lines gives null, not an empty list.
        assertEquals(Arrays.asList(MasterType.ACADEMIC, MasterType.PROFESSIONAL), filters.getMastersByYear(2024));
        assertNull(filters.getMastersByYear(2022));
        filters.fetchRetestScoreDiscipline(id, 2024, MasterType.ACADEMIC.getValue());
        List<Disciplines> disciplines = await(filters.getDisciplines());
        // The disciplines of 2024's degree-1 lines keep the order in which the lines were added,
        // so 法学 comes before 哲学.
        assertEquals(Arrays.asList("法学", "哲学"), Arrays.asList(disciplines.get(0).getName(), disciplines.get(1).getName()));

        RetestScoreLineViewModel narrowed = new RetestScoreLineViewModel(repository);
        narrowed.setYearValue(2024);
        narrowed.setMasterValue(MasterType.ACADEMIC.getValue());
        narrowed.setDisciplinesId(disciplines.get(0).getId());
        // Year 2024, degree 1 and 法学 leave one of the four lines, the one with code 030101.
        narrowed.fetchRetestScoreLine(true, id);
        List<RetestScoreLine> lines = await(narrowed.getLoadRefreshUiState()).getLoadRefreshResultData();
        assertEquals(1, lines.size());
        assertEquals("030101", lines.get(0).getSpecialCode());

        RetestScoreLineViewModel everyDiscipline = new RetestScoreLineViewModel(repository);
        everyDiscipline.setYearValue(2024);
        everyDiscipline.setMasterValue(MasterType.ALL.getValue());
        everyDiscipline.setDisciplinesId(ConstantId.ALL.getId());
        everyDiscipline.fetchRetestScoreLine(true, id);
        // With ALL for both degree and discipline, only the year narrows, which leaves the three
        // 2024 lines.
        assertEquals(3, await(everyDiscipline.getLoadRefreshUiState()).getLoadRefreshResultData().size());

        RetestScoreLineViewModel noCollege = new RetestScoreLineViewModel(repository);
        // A blank college id must send no request and post no state.
        noCollege.fetchRetestScoreLine(true, " ");
        // A wait cannot prove that nothing arrives, so the test sleeps a fixed time and then runs
        // pending main-thread tasks before checking for null.
        Thread.sleep(200);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertNull(noCollege.getLoadRefreshUiState().getValue());
    }
}
