/*
 * Opens the teacher page against a local ApiServer. Two courses are added under different teacher
 * names, and a teacher record with two comments is created. The page is opened with that teacher's
 * id as an extra. The test checks the header, that the course list holds one course, then switches
 * the pager to its second page, lays the window out by hand, and looks for the evaluations list.
 */
package com.zenlazo.yixiaoerguo.new_ui.teacher;

import static com.zenlazo.yixiaoerguo.AppTests.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenlazo.yixiaoerguo.AppTests;
import com.zenlazo.yixiaoerguo.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import apiserver.ApiServer;
import apiserver.CourseArea;
import apiserver.TeacherArea;

/** A teacher's page: the teacher's introduction over the courses the teacher gives and their evaluations. */
@RunWith(RobolectricTestRunner.class)
public class TeacherDetailActivityTest {
    @Before
    public void setUp() {
        ApiServer.start();
    }

    @After
    public void tearDown() {
        ApiServer.stop();
    }

    /**
     * Exact specs at 1080×1920 force a full measure and layout without a window, so the pager's
     * pages and lists get created.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    @Test
    public void teacherPageShowsTheTeacherHisCoursesAndTheirEvaluations() throws Exception {
        CourseArea courses = ApiServer.area(CourseArea.class);
        // Only this course has the same teacher name as the teacher added below, which is why the
        // course list is expected to hold one item.
        courses.add("高数强化班", 99, "c1", "数学", "张老师");
        courses.add("英语阅读", 50, "c2", "英语", "李老师");
        TeacherArea teachers = ApiServer.area(TeacherArea.class);
        String id = teachers.addTeacher("张老师", "数学主讲", "十年考研数学教学");
        teachers.addComment(id, "小王", "讲得很清楚", 5);
        teachers.addComment(id, "小李", "例题多", 4);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TeacherDetailActivity.class)
                .putExtra(TeacherDetailActivity.KEY_TEACHER_ID, id);

        TeacherDetailActivity page = Robolectric.buildActivity(TeacherDetailActivity.class, intent).setup().get();
        TextView name = page.findViewById(R.id.teacher_name);
        waitFor(() -> name.getText().length() > 0);
        assertEquals("张老师", name.getText().toString());
        assertEquals("数学主讲", page.getMOpenBinding().titleText.getText().toString());

        RecyclerView courseList = page.findViewById(R.id.rv_date);
        waitFor(() -> courseList.getAdapter().getItemCount() > 0);
        assertEquals(1, courseList.getAdapter().getItemCount());

        // Passing false switches pages at once, with no smooth scroll left running.
        page.getMOpenBinding().viewPager.setCurrentItem(1, false);
        layout(page.getWindow().getDecorView());
        RecyclerView[] evaluations = new RecyclerView[1];
        // The evaluations list is found by elimination. It is a RecyclerView with an adapter, not
        // the course list, and not the ViewPager2's own inner RecyclerView, which is the pager's
        // direct child. The one-slot array carries the result out of the lambda.
        waitFor(() -> (evaluations[0] = (RecyclerView) AppTests.find(page.getMOpenBinding().viewPager, v -> v instanceof RecyclerView && v != courseList
                && ((RecyclerView) v).getAdapter() != null && !(v.getParent() instanceof androidx.viewpager2.widget.ViewPager2))) != null
                && evaluations[0].getAdapter().getItemCount() > 0);
        // This matches the two comments added for the teacher.
        assertEquals(2, evaluations[0].getAdapter().getItemCount());
    }

}
