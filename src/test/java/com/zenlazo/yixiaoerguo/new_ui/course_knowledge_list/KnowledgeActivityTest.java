/*
 * Tests the learning page of an owned course, KnowledgeActivity, under Robolectric. Each test
 * seeds ApiServer's CourseArea with a course, its sections, ownership and extras such as services
 * or group names, then opens the page from the intent that KnowledgeActivity.start builds. The
 * tests check the chapter list held by KnowledgeAdapter3, the lesson states after coming back to
 * the page and after reopening it, routing from a push tap, the service and group pop-ups, and the
 * order of chapters when the group answer is held back. The test instance also registers itself on
 * the default EventBus for one test, where it records in the joinReported flag that a join was
 * reported.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_knowledge_list;

import com.zenlazo.yixiaoerguo.AppTests;
import static com.zenlazo.yixiaoerguo.AppTests.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.event.EventPoster;
import com.zenlazo.yixiaoerguo.mine.activity.MyGroupActivity;
import com.zenlazo.yixiaoerguo.new_beans.NChaptersData;
import com.zenlazo.yixiaoerguo.new_beans.NSectionsData;
import com.zenlazo.yixiaoerguo.new_ui.course_knowledge_list.activity.KnowledgeActivity;
import com.zenlazo.yixiaoerguo.jpush.JPushUtils;
import com.zenlazo.yixiaoerguo.new_utils.EventStatistics;
import com.zenlazo.yixiaoerguo.video.activity.MyCoursesTest;
import com.tortavo.qxcclasslivepluginsdk.StuBigLiveRotateMainActivity;
import com.zenlazo.yixiaoerguo.new_utils.JumpRouter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import apiserver.ApiServer;
import apiserver.CourseArea;

/** The learning page of an owned course, opened as the program opens it, with its chapter list. */
@RunWith(RobolectricTestRunner.class)
public class KnowledgeActivityTest {
    /**
     * Id of the user signed in by setUp; the courses made in each test are owned by this user.
     */
    private String userId;

    @Before
    public void setUp() {
        ApiServer.start();
        userId = AppTests.signIn("13800000012");
        // the lesson a player opens comes as a posted value: one that an earlier test posted and its looper never ran blocks later posts
        EventStatistics.INSTANCE.setReviewSectionId(new MutableLiveData<>());
    }

    @After
    public void tearDown() {
        ApiServer.stop();
    }

    /**
     * The adapter holds chapters and their rows as one flat list of mixed types. This scans it for
     * the chapter named 英语写作 and returns null until it has loaded, which lets waitFor poll on it.
     */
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
        // The first section ran from two hours ago to one hour ago; the second runs from one hour
        // ahead to two hours ahead.
        courses.addSection(courseId, "第一讲", now - 7200_000L, now - 3600_000L);
        courses.addSection(courseId, "第二讲", now + 3600_000L, now + 7200_000L);
        courses.own(userId, courseId);

        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        KnowledgeActivity.start(from, courseId, false);
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        KnowledgeActivity page = Robolectric.buildActivity(KnowledgeActivity.class, intent).setup().get();

        // The course title has no id of its own, so it is reached as the first child of
        // tvLearnProgress's parent.
        TextView title = (TextView) ((ViewGroup) page.findViewById(R.id.tvLearnProgress).getParent()).getChildAt(0);
        RecyclerView rows = page.findViewById(R.id.rvKnowledge);
        KnowledgeAdapter3 list = (KnowledgeAdapter3) rows.getAdapter();
        // Waits for both the title and the chapter, since they can arrive in separate answers.
        waitFor(() -> "英语写作".contentEquals(title.getText()) && chapter(list) != null);
        assertEquals("英语写作", title.getText().toString());

        // The course's one chapter, holding its two sections in order.
        List<String> sections = new ArrayList<>();
        for (NSectionsData section : chapter(list).getSections()) sections.add(section.getName());
        assertEquals(Arrays.asList("第一讲", "第二讲"), sections);
    }

    /** The state that the row of the lesson shows once a finger has scrolled to it, or null when its chapter is shut. */
    private static String state(RecyclerView rows, String lesson) {
        // Returns null when MyCoursesTest.shownRow finds no shown row for the lesson; state passes
        // that null on instead of reading a state.
        View row = MyCoursesTest.shownRow(rows, lesson);
        return row == null ? null : ((TextView) row.findViewById(R.id.tvKnowledgeSectionState)).getText().toString();
    }

    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void aLessonWatchedIsMarkedLastLearnedOnComingBackAndOnReopening() {
        CourseArea courses = ApiServer.area(CourseArea.class);
        String courseId = String.valueOf(courses.add("英语口语", 199, "12", "英语", "王老师").get("id"));
        courses.own(userId, courseId);
        long now = System.currentTimeMillis();
        // The first lesson is over (two hours ago to one hour ago); the second started ten minutes
        // ago and runs for another hour.
        courses.addSection(courseId, "第一讲 发音", now - 7_200_000L, now - 3_600_000L);
        courses.addSection(courseId, "第二讲 语调", now - 600_000L, now + 3_600_000L);
        MyCoursesTest.onWifi();

        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        KnowledgeActivity.start(from, courseId, false);
        Intent open = Shadows.shadowOf(from).getNextStartedActivity();
        ActivityController<KnowledgeActivity> page = Robolectric.buildActivity(KnowledgeActivity.class, open).setup();
        RecyclerView rows = page.get().findViewById(R.id.rvKnowledge);
        waitFor(() -> AppTests.text(rows, "英语口语") != null);
        // A null state means the lesson's chapter is shut, so tapping the course's chapter name
        // opens it before the lesson is tapped.
        if (state(rows, "第二讲 语调") == null) AppTests.tap(AppTests.text(rows, "英语口语"));
        AppTests.tap(MyCoursesTest.shownRow(rows, "第二讲 语调").findViewById(R.id.llKnowledgeSection));
        // Tapping the lesson must start the live class activity.
        assertEquals(StuBigLiveRotateMainActivity.class.getName(), AppTests.nextStarted(page.get()).getComponent().getClassName());

        // back from the class, and the course opened again: the lesson reads 上次学到, its chapter open
        page.pause().stop().restart().start().resume();
        waitFor(() -> "上次学到".equals(state(rows, "第二讲 语调")));
        assertEquals("上次学到", state(rows, "第二讲 语调"));
        // A second page built from the same intent stands for reopening the course.
        RecyclerView again = Robolectric.buildActivity(KnowledgeActivity.class, open).setup().get().findViewById(R.id.rvKnowledge);
        waitFor(() -> "上次学到".equals(state(again, "第二讲 语调")));
        assertEquals("上次学到", state(again, "第二讲 语调"));
        // The lesson that has already ended reads 看回放.
        assertEquals("看回放", state(again, "第一讲 发音"));
    }

    @Test
    public void pushTapOpensTheCourseLessonsFromTheReceiversContext() {
        String courseId = String.valueOf(ApiServer.area(CourseArea.class).add("英语听力", 199, "12", "英语", null).get("id"));
        ApiServer.area(CourseArea.class).own(userId, courseId);

        // a notification's receiver routes with its own context, which is not an activity
        JumpRouter.dispatchJump(RuntimeEnvironment.getApplication(),
                JPushUtils.parseEntity("{\"jumpType\":\"go_video_course_detail\",\"courseId\":\"" + courseId + "\"}"), "PUSH推送");
        Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(KnowledgeActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(courseId, intent.getStringExtra(KnowledgeActivity.KEY_COURSE_ID));
        // Masks the flags so that only NEW_TASK is checked, whatever other flags are set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    /**
     * Volatile because the flag is written by EventBus delivery and read by the waitFor poll,
     * which may run on different threads.
     */
    private volatile boolean joinReported;

    /**
     * Any EventPoster posted while this instance is registered sets the flag; only
     * serviceWithoutLinkShowsTheCourseClassGroup registers it.
     */
    @Subscribe
    public void joinReported(EventPoster reported) {
        joinReported = true;
    }

    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void serviceWithoutLinkShowsTheCourseClassGroup() {
        CourseArea courses = ApiServer.area(CourseArea.class);
        Map<String, Object> course = courses.add("英语阅读", 199, "12", "英语", null);
        String courseId = String.valueOf(course.get("id"));
        // groupText is put on the course map after add, with the course's group name.
        course.put("groupText", "英语阅读1群");
        courses.own(userId, courseId);
        // Adds the service with a null link, which is the case this test is named for.
        courses.addDisplay(courseId, 0, "班级群", null);

        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        KnowledgeActivity.start(from, courseId, false);
        KnowledgeActivity page = Robolectric.buildActivity(KnowledgeActivity.class, Shadows.shadowOf(from).getNextStartedActivity()).setup().get();
        RecyclerView services = page.findViewById(R.id.recycler_course_serve);
        waitFor(() -> services.getChildCount() > 0);
        // Registered just before the tap, so only events posted from the tap onward count.
        EventBus.getDefault().register(this);
        AppTests.tap(services.getChildAt(0));
        waitFor(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        TextView number = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_number);
        // The pop-up's number reads the course's QQ group: QQ群号：group- followed by the course id.
        assertEquals("QQ群号：group-" + courseId, number.getText().toString());

        // the popup reported the group joined: 我的群 no longer marks that group new
        waitFor(() -> joinReported);
        EventBus.getDefault().unregister(this);
        // A fresh 我的群 page, built after the join was reported, must not mark the group as new.
        RecyclerView groups = Robolectric.buildActivity(MyGroupActivity.class).setup().get().findViewById(R.id.rc_group);
        // Waits until the first row has both loaded and inflated its warn view, since a missing
        // view would fail the visibility check for the wrong reason.
        waitFor(() -> groups.getChildCount() > 0 && groups.getChildAt(0).findViewById(R.id.tvGroupWarn) != null);
        assertEquals(View.GONE, groups.getChildAt(0).findViewById(R.id.tvGroupWarn).getVisibility());
    }

    @Test
    public void theChaptersGroupRowsShowTheOfficialAccountAndTheCoursesWechatGroup() {
        CourseArea courses = ApiServer.area(CourseArea.class);
        Map<String, Object> course = courses.add("英语翻译", 199, "12", "英语", null);
        String courseId = String.valueOf(course.get("id"));
        course.put("wechatGroup", "英语翻译交流群");
        courses.own(userId, courseId);

        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        KnowledgeActivity.start(from, courseId, false);
        KnowledgeActivity page = Robolectric.buildActivity(KnowledgeActivity.class, Shadows.shadowOf(from).getNextStartedActivity()).setup().get();
        RecyclerView rows = page.findViewById(R.id.rvKnowledge);
        KnowledgeAdapter3 list = (KnowledgeAdapter3) rows.getAdapter();
        // the course's WeChat group adds its row under the official account's
        waitFor(() -> !list.getData().isEmpty() && ((NChaptersData) list.getData().get(0)).getSections().size() == 2);
        // Opens the 课前准备 chapter so that its two rows are laid out as children 1 and 2, under the
        // chapter row at 0.
        AppTests.tap(AppTests.text(rows, "课前准备"));
        waitFor(() -> rows.getChildCount() > 2);
        // each row words its own group
        assertEquals("关注公众号，和同学一起学习", ((TextView) rows.getChildAt(1).findViewById(R.id.tvKnowledgeSectionInfo)).getText().toString());
        assertEquals("加入微信群，和同学一起学习", ((TextView) rows.getChildAt(2).findViewById(R.id.tvKnowledgeSectionInfo)).getText().toString());

        AppTests.tap(rows.getChildAt(1).findViewById(R.id.llKnowledgeSection));
        PopupWindow account = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("公众号", ((TextView) account.getContentView().findViewById(R.id.tv_title)).getText().toString());
        // Dismissed before the next tap, so that the latest pop-up read next is the group's own.
        account.dismiss();
        AppTests.tap(rows.getChildAt(2).findViewById(R.id.llKnowledgeSection));
        View group = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("微信群", ((TextView) group.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("英语翻译交流群", ((TextView) group.findViewById(R.id.tv_des)).getText().toString());
    }

    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void theChapterShowsOnceWhenTheCoursesGroupAnswersAfterIt() {
        CourseArea courses = ApiServer.area(CourseArea.class);
        Map<String, Object> course = courses.add("英语语法", 199, "12", "英语", null);
        String courseId = String.valueOf(course.get("id"));
        course.put("wechatGroup", "英语语法交流群");
        courses.own(userId, courseId);
        long now = System.currentTimeMillis();
        courses.addSection(courseId, "第一讲 时态", now - 7_200_000L, now - 3_600_000L);
        // the course's group answers late, after its chapters show
        CountDownLatch late = new CountDownLatch(1);
        // ApiServer.HELD keeps the request for this path waiting until the latch is counted down.
        ApiServer.HELD.put("/api/qqgroups/" + courseId + "/wxOffical", late);

        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        KnowledgeActivity.start(from, courseId, false);
        KnowledgeActivity page = Robolectric.buildActivity(KnowledgeActivity.class, Shadows.shadowOf(from).getNextStartedActivity()).setup().get();
        RecyclerView rows = page.findViewById(R.id.rvKnowledge);
        KnowledgeAdapter3 list = (KnowledgeAdapter3) rows.getAdapter();
        // The course's chapter shows while the group request is still held.
        waitFor(() -> AppTests.text(rows, "英语语法") != null);
        // Releases the held group request only after the chapters have shown.
        late.countDown();
        // The first chapter reaches two rows once the late group answer has arrived.
        waitFor(() -> ((NChaptersData) list.getData().get(0)).getSections().size() == 2);
        // Lays the list out again so that its children match the updated data.
        AppTests.laidOut(rows);
        List<String> chapters = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Only chapter rows have tvKnowledgeChapterName, so section rows are skipped.
            TextView name = rows.getChildAt(i).findViewById(R.id.tvKnowledgeChapterName);
            if (name != null) chapters.add(name.getText().toString());
        }
        // Each chapter must show exactly once, 课前准备 then 英语语法, even though the group answered
        // after the chapters.
        assertEquals(Arrays.asList("课前准备", "英语语法"), chapters);
    }
}
