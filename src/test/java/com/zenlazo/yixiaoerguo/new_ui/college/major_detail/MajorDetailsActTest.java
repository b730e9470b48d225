/*
 * Tests the major details screen reached from two other screens, each seeded through a fake API
 * server started and stopped around every test. The first opens it from the followed-major
 * comparison, checks the header, switches the admissions tab's study type through its popup, and
 * reads the applications tab. The second opens it from the adjustment list and checks the place's
 * details. Each test takes the intent the source screen started and builds the details activity
 * from it. The listed helper searches the view tree for adapter data, since the applications
 * figures are read from list items, not from text.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.major_detail;

import static com.zenlazo.yixiaoerguo.AppTests.find;
import static com.zenlazo.yixiaoerguo.AppTests.text;
import static com.zenlazo.yixiaoerguo.AppTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zenlazo.yixiaoerguo.AppTests;
import com.zenlazo.yixiaoerguo.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenlazo.yixiaoerguo.new_ui.college.adjust_info.CollegeMajorAdjustAct;
import com.zenlazo.yixiaoerguo.new_ui.college.data.bean.MajorResearch;
import com.zenlazo.yixiaoerguo.new_ui.college.follow.compare.MajorCompareAct;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

import apiserver.ApiServer;
import apiserver.CollegeArea;
import apiserver.MajorArea;
import razerdp.basepopup.BasePopupWindow;

/** A major's details as the comparison of followed majors opens them: its header, its admissions by study type and its applications. */
@RunWith(RobolectricTestRunner.class)
public class MajorDetailsActTest {
    @Before
    public void setUp() {
        ApiServer.start();
    }

    @After
    public void tearDown() {
        ApiServer.stop();
    }

    /** The first item of the kind that a list under view holds. */
    private static Object listed(View view, Class<?> kind) {
        // Depth-first: a quick-adapter list's own data is checked before its children, and the
        // first item of the kind wins; null when nothing matches.
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof BaseQuickAdapter) {
            for (Object item : ((BaseQuickAdapter<?, ?>) ((RecyclerView) view).getAdapter()).getData()) {
                if (kind.isInstance(item)) return item;
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Object found = listed(((ViewGroup) view).getChildAt(i), kind);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void majorPageShowsTheMajorItsAdmissionsOfTheChosenStudyTypeAndItsApplications() throws Exception {
        CollegeArea colleges = ApiServer.area(CollegeArea.class);
        Map<String, Object> college = colleges.addUniversity("北方大学", "北京", 1, 10, "985");
        Map<String, Object> major = colleges.addMajor(college, "工学", "计算机科学与技术", "081200", "计算机科学与技术", 1);
        MajorArea majors = ApiServer.area(MajorArea.class);
        // Two admissions for 2024: study type 1 admits 30 (人工智能) and type 2 admits 12 (软件工程), so
        // the applications tab later expects 30 + 12 = 42 admitted.
        majors.addAdmissions(major, 2024, 1, 30, "人工智能", "政治,英语一,数学一,数据结构");
        majors.addAdmissions(major, 2024, 2, 12, "软件工程", "政治,英语二,数学二,数据结构");
        majors.addApplications(major, 2024, 300);

        // opened from the comparison of followed majors, by the exam subjects' link
        Intent compare = new Intent(RuntimeEnvironment.getApplication(), MajorCompareAct.class)
                .putStringArrayListExtra("majorIds", new ArrayList<>(Collections.singletonList((String) major.get("id"))));
        MajorCompareAct comparison = Robolectric.buildActivity(MajorCompareAct.class, compare).setup().get();
        RecyclerView rows = comparison.getMOpenBinding().horizontalRecycler;
        View[] link = new View[1];
        // the window lays the comparison out as the data come; a finger scrolls down to the link
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 1);
        // A RecyclerView only creates views for positions on screen, so each position is scrolled
        // to and laid out until a shown detail link exists; if none is found the tap below fails
        // on null.
        for (int i = 0; i < rows.getAdapter().getItemCount() && link[0] == null; i++) {
            rows.scrollToPosition(i);
            AppTests.laidOut(rows);
            link[0] = find(rows, v -> v.getId() == R.id.tvGoDetail && v.isShown());
        }
        AppTests.tap(link[0]);
        Intent intent = Shadows.shadowOf(comparison).getNextStartedActivity();
        MajorDetailsAct page = Robolectric.buildActivity(MajorDetailsAct.class, intent).setup().get();
        View root = page.getWindow().getDecorView();
        // The header joins the major name and its code in brackets.
        waitFor(() -> text(root, "计算机科学与技术[081200]") != null);
        assertTrue(text(root, "计算机科学与技术[081200]") != null);

        ViewPager pager = page.findViewById(R.id.vpMajorHome);
        // Tab 1 is admissions; false switches without a scroll animation.
        pager.setCurrentItem(1, false);
        TextView studyType = page.findViewById(R.id.tvMajorType);
        waitFor(() -> text(root, "30") != null);
        // Study type 1 is shown first, so its figure 30 and direction appear before any choice.
        assertEquals("学习方式：全日制", studyType.getText().toString());
        assertTrue(text(root, "人工智能") != null);

        AppTests.tap(studyType);
        AdmissionsInfoFrag tab = null;
        // The admissions fragment is a child of the activity's first fragment, not of the activity
        // itself.
        for (Fragment f : page.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments()) {
            if (f instanceof AdmissionsInfoFrag) tab = (AdmissionsInfoFrag) f;
        }
        // The popup is held in a private field, so reflection reads it to check it opened and to
        // reach its list.
        Field field = AdmissionsInfoFrag.class.getDeclaredField("mStudyPopup");
        field.setAccessible(true);
        BasePopupWindow popup = (BasePopupWindow) field.get(tab);
        assertTrue(popup.isShowing());
        RecyclerView list = popup.getContentView().findViewById(R.id.rvAddress);
        // The popup's list is measured and laid out by hand at a 1080 width so its rows exist as
        // children; child 1 is the second type.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        assertEquals(2, list.getAdapter().getItemCount());
        assertNotNull(list.getChildAt(1));
        AppTests.tap(list.getChildAt(1));
        // Idling the main looper runs the work the tap posted before the new type's figures are
        // checked.
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertEquals("学习方式：非全日制", studyType.getText().toString());
        assertTrue(text(root, "12") != null);
        assertTrue(text(root, "软件工程") != null);

        // the applications tab: those who applied in the year, and those its admissions took
        pager.setCurrentItem(2, false);
        // Tab 2 holds applications; its list data is polled until a MajorResearch item appears.
        waitFor(() -> listed(root, MajorResearch.class) != null);
        MajorResearch applications = (MajorResearch) listed(root, MajorResearch.class);
        assertEquals(300, applications.getApplyNumber());
        // 42 is the sum of both study types' admissions seeded above, while 300 is the
        // applications count.
        assertEquals(42, applications.getAdmitNumber());
    }

    @Test
    public void anAdjustmentPlaceOpensFromTheAdjustListWithItsDetails() throws Exception {
        CollegeArea colleges = ApiServer.area(CollegeArea.class);
        Map<String, Object> major = colleges.addMajor(colleges.addUniversity("南方大学", "广东", 2, 5), "0812", "计算机科学与技术");
        ApiServer.area(MajorArea.class).addAdjust(major, 2024, 1, 3, "接收一志愿报考本校的考生");

        // The adjustment list opens without extras and loads its rows from the server.
        CollegeMajorAdjustAct list = Robolectric.buildActivity(CollegeMajorAdjustAct.class).setup().get();
        RecyclerView rows = list.getMOpenBinding().recyclerView;
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        // Rows are laid out by hand so row 0 exists as a child to tap.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        rows.layout(0, 0, 1080, rows.getMeasuredHeight());
        AppTests.tap(rows.getChildAt(0));

        Intent intent = Shadows.shadowOf(list).getNextStartedActivity();
        MajorDetailsAct page = Robolectric.buildActivity(MajorDetailsAct.class, intent).setup().get();
        ((ViewPager) page.findViewById(R.id.vpMajorHome)).setCurrentItem(1, false);
        View root = page.getWindow().getDecorView();
        // The note and the header load separately, so the test waits for both.
        waitFor(() -> text(root, "接收一志愿报考本校的考生") != null && text(root, "计算机科学与技术[0812]") != null);
        assertTrue(text(root, "招生详情") != null);
        assertTrue(text(root, "南方大学") != null);
        assertTrue("the header names the place's major", text(root, "计算机科学与技术[0812]") != null);
    }
}
