/*
 * Robolectric tests for LiveCourseCompoent and its TimetableAdapter, fed from one JSON course list
 * that Gson parses into CourseEntity. The first test hosts the component in a bare activity,
 * refreshes it with the list and runs the main looper so the list has child views. It then checks
 * the first card's title, class hours, enrolment and teacher texts, clicks the card, and confirms
 * the listener receives the parsed object. The second test records adapter insert notifications
 * while two pages are added.
 */
package com.bokecc.livemodule;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bokecc.livemodule.live.course.LiveCourseCompoent;
import com.bokecc.livemodule.live.course.adapter.TimetableAdapter;
import com.google.gson.Gson;
import com.zenlazo.yixiaoerguo.home.moudle.CourseEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The course list beside a CC replay shows each course's card as the course list sends it. */
@RunWith(RobolectricTestRunner.class)
public class LiveCourseCompoentTest {
    /**
     * One course with 12 class hours, 8 buyers out of a limit of 50 and one teacher. These are the
     * values the card assertions expect as 12课时 and 已报8人/限50.
     */
    private static final String COURSES = "{\"list\":[{\"id\":\"c1\",\"name\":\"考研英语\",\"classHour\":12,"
            + "\"startTime\":1767225600000,\"expiredTime\":1772323200000,\"limitNumber\":50,\"purchaseNumber\":8,"
            + "\"isDisplayPurchase\":true,\"sellingPrice\":99.0,\"activityStatuses\":[],"
            + "\"categories\":[{\"name\":\"考研\"}],\"teachers\":[{\"name\":\"王老师\",\"avatarImageUrl\":\"\"}]}]}";
    /**
     * Written by the click listener and compared by identity after the click.
     */
    private CourseEntity.ListBean clicked;

    @Test
    public void showsTheCoursesCardsAndHandsOnAClick() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LiveCourseCompoent courses = new LiveCourseCompoent(activity);
        activity.setContentView(courses);
        courses.setOnItemClickListener(new LiveCourseCompoent.OnItemClickListener() {
            @Override
            public void onItemClick(CourseEntity.ListBean listBean) {
                clicked = listBean;
            }
        });
        CourseEntity entity = new Gson().fromJson(COURSES, CourseEntity.class);

        courses.refreshData(1, entity);
        // Runs the work posted to the main looper so the RecyclerView has laid out its rows before
        // they are read.
        ShadowLooper.idleMainLooper();

        RecyclerView list = courses.findViewById(R.id.recycler_view);
        View card = list.getChildAt(0);
        assertEquals("考研英语", ((TextView) card.findViewById(R.id.title)).getText().toString());
        assertEquals("12课时", ((TextView) card.findViewById(R.id.class_hour)).getText().toString());
        assertEquals("已报8人/限50", ((TextView) card.findViewById(R.id.singUpNum)).getText().toString());
        assertEquals("王老师", ((TextView) card.findViewById(R.id.teacher_one_name)).getText().toString());
        card.performClick();
        // assertSame rather than assertEquals, so the listener must pass the very element of the
        // parsed list, not a copy.
        assertSame(entity.getList().get(0), clicked);
    }

    @Test
    public void pagesAddedToTheCoursesShowAfterTheOnesShown() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LiveCourseCompoent courses = new LiveCourseCompoent(activity);
        activity.setContentView(courses);
        // Lets any setup posted during construction run before the adapter is taken from the list.
        ShadowLooper.idleMainLooper();
        RecyclerView list = courses.findViewById(R.id.recycler_view);
        TimetableAdapter adapter = (TimetableAdapter) list.getAdapter();
        // Holds positionStart and itemCount of the most recent insert. An array is used so the
        // anonymous observer can write to it.
        final int[] inserted = new int[2];
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                inserted[0] = positionStart;
                inserted[1] = itemCount;
            }
        });

        // The first page replaces the empty list's placeholder row, the second goes after it
        adapter.addData(new Gson().fromJson(COURSES, CourseEntity.class).getList());
        ShadowLooper.idleMainLooper();
        adapter.addData(new Gson().fromJson(COURSES, CourseEntity.class).getList());

        assertEquals("考研英语", ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString());
        // Only the last insert is kept, so {1, 1} checks the second page alone: one row inserted
        // at position 1, after the first page's row.
        assertArrayEquals(new int[] {1, 1}, inserted);
    }
}
