package com.zenlazo.yixiaoerguo.new_ui.course_knowledge_list;

import com.zenlazo.yixiaoerguo.AppTests;
import static com.zenlazo.yixiaoerguo.AppTests.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.new_beans.NChaptersData;
import com.zenlazo.yixiaoerguo.new_beans.NSectionsData;
import com.zenlazo.yixiaoerguo.new_ui.course_knowledge_list.activity.KnowledgeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import apiserver.ApiServer;
import apiserver.CourseArea;

/** The learning page of an owned course, opened as the program opens it, with its chapter list. */
@RunWith(RobolectricTestRunner.class)
public class KnowledgeActivityTest {
    private String userId;

    @Before
    public void setUp() {
        ApiServer.start();
        userId = AppTests.signIn("13800000012");
    }

    @After
    public void tearDown() {
        ApiServer.stop();
    }

    private static NChaptersData chapter(KnowledgeAdapter3 list) {
        for (MultiItemEntity row : list.getData()) {
            if (row instanceof NChaptersData && "英语写作".equals(((NChaptersData) row).getName())) return (NChaptersData) row;
        }
        return null;
    }

    @Test
    public void learningPageShowsTheCourseAndItsChapterWithItsSections() {
        CourseArea courses = ApiServer.area(CourseArea.class);
        Map<String, Object> course = courses.add("英语写作", 299, "12", "英语", "张老师");
        String courseId = String.valueOf(course.get("id"));
        long now = System.currentTimeMillis();
        courses.addSection(courseId, "第一讲", now - 7200_000L, now - 3600_000L);
        courses.addSection(courseId, "第二讲", now + 3600_000L, now + 7200_000L);
        courses.own(userId, courseId);

        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        KnowledgeActivity.start(from, courseId, false);
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        KnowledgeActivity page = Robolectric.buildActivity(KnowledgeActivity.class, intent).setup().get();

        TextView title = (TextView) ((ViewGroup) page.findViewById(R.id.tvLearnProgress).getParent()).getChildAt(0);
        RecyclerView rows = page.findViewById(R.id.rvKnowledge);
        KnowledgeAdapter3 list = (KnowledgeAdapter3) rows.getAdapter();
        waitFor(() -> "英语写作".contentEquals(title.getText()) && chapter(list) != null);
        assertEquals("英语写作", title.getText().toString());

        // The course's one chapter, holding its two sections in order.
        List<String> sections = new ArrayList<>();
        for (NSectionsData section : chapter(list).getSections()) sections.add(section.getName());
        assertEquals(Arrays.asList("第一讲", "第二讲"), sections);
    }
}
