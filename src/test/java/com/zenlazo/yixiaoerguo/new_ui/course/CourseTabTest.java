package com.zenlazo.yixiaoerguo.new_ui.course;

import com.zenlazo.yixiaoerguo.AppTests;
import static com.zenlazo.yixiaoerguo.AppTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenlazo.yixiaoerguo.MainActivity;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.new_ui.course.my_course.MyCourseFrag;
import com.zenlazo.yixiaoerguo.new_ui.course_knowledge_list.activity.KnowledgeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.time.Duration;
import java.util.Map;

import apiserver.ApiServer;
import apiserver.CourseArea;

/** The course tab: the signed-in user's paid courses, and a course opening its learning page. */
@RunWith(RobolectricTestRunner.class)
public class CourseTabTest {
    private String userId;

    @Before
    public void setUp() {
        ApiServer.start();
        userId = AppTests.signIn("13800000011");
    }

    @After
    public void tearDown() {
        ApiServer.stop();
    }

    @Test
    public void courseTabListsThePaidCoursesAndOpensOneToLearn() {
        CourseArea courses = ApiServer.area(CourseArea.class);
        Map<String, Object> course = courses.add("高等数学", 199, "11", "数学", "王老师");
        courses.own(userId, String.valueOf(course.get("id")));
        courses.add("线性代数", 99, "11", "数学", "李老师");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        CourseFragment tab = (CourseFragment) AppTests.tab(main, 1);
        assertNotNull(tab);
        MyCourseFrag paid = (MyCourseFrag) tab.getChildFragmentManager().getFragments().get(0);
        RecyclerView list = paid.requireView().findViewById(R.id.rvMyCourseFrag);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.getChildAt(0);
        assertEquals("高等数学", ((TextView) row.findViewById(R.id.tvTitle)).getText().toString());

        AppTests.clearLastClick();
        row.findViewById(R.id.tvStartLearn).performClick();
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(KnowledgeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(String.valueOf(course.get("id")), next.getStringExtra(KnowledgeActivity.KEY_COURSE_ID));
    }
}
