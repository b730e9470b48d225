/*
 * Robolectric tests for VIP course task plans: the task-course list, the plan screen and its
 * report, assignments handed in, reviewed and rewarded, and push messages routed to a homework or
 * to an assistant's record. Each test seeds the local API server's course, VIP and task areas for
 * the user signed in by setUp, then moves from screen to screen by building each activity from the
 * intent the previous one started. The userId field is set in setUp and used by the tests to own
 * courses and to complete, correct or record against that user. The openPlan, planOf and row
 * helpers open a plan from a bare activity and find its shown rows by binding type and label text.
 * A few tests instead bind a single row layout directly to check how it looks.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_task;

import static com.zenlazo.yixiaoerguo.AppTests.click;
import static com.zenlazo.yixiaoerguo.AppTests.tap;
import static com.zenlazo.yixiaoerguo.AppTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import androidx.recyclerview.widget.RecyclerView;

import com.liulishuo.filedownloader.services.FileDownloadService;
import com.zenlazo.yixiaoerguo.AppTests;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.binding.FragmentVipServerBinding;
import com.zenlazo.yixiaoerguo.binding.ItemTaskBinding;
import com.zenlazo.yixiaoerguo.binding.ItemVipServerTitleBinding;
import com.zenlazo.yixiaoerguo.binding.VipTaskBinding2;
import com.zenlazo.yixiaoerguo.home.moudle.CommenEntity;
import com.zenlazo.yixiaoerguo.jpush.JPushUtils;
import com.zenlazo.yixiaoerguo.new_beans.vip_server.VipChildTask;
import com.zenlazo.yixiaoerguo.new_enum.CourseTaskStatus;
import com.zenlazo.yixiaoerguo.new_ui.course_server.task.report.VipServerActivity;
import com.zenlazo.yixiaoerguo.new_ui.course_server.task.report.VipServerReportActivity;
import com.zenlazo.yixiaoerguo.new_ui.course_server.task.report.adapter.VipServerTaskAdapter;
import com.zenlazo.yixiaoerguo.new_ui.course_server.task.report.fragment.HomeVipServerFragment;
import com.zenlazo.yixiaoerguo.new_ui.course_task.commit_task.CommitCourseTaskAct;
import com.zenlazo.yixiaoerguo.new_ui.course_task.task_detail.CourseTaskDetailAct;
import com.zenlazo.yixiaoerguo.new_ui.course_task.upscale.assignment_task.AssignmentTaskListAct;
import com.zenlazo.yixiaoerguo.new_ui.course_task.upscale.communication.details.CommunicationDetailAct;
import com.zenlazo.yixiaoerguo.new_ui.course_task.upscale.UpscaleCourseListAct;
import com.zenlazo.yixiaoerguo.new_utils.JumpRouter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.function.Function;

import apiserver.ApiServer;
import apiserver.CourseArea;
import apiserver.TaskArea;
import apiserver.VipArea;

/** Course tasks: the VIP courses' task plans and reports, and a homework opened from its message. */
@RunWith(RobolectricTestRunner.class)
public class CourseTasksTest {
    /**
     * Set in setUp from the sign-in; each test attaches its seeded courses and plan progress to
     * this user.
     */
    private String userId;

    @Before
    public void setUp() {
        // The server starts before signing in, and the download service binding is registered
        // before any screen is built.
        ApiServer.start();
        userId = AppTests.signIn("13800000023");
        bindDownloadService();
    }

    /** Robolectric runs no bound service by itself: the download library's service answers its binding as Android would. */
    private static void bindDownloadService() {
        // Creates the service and registers the binder its onBind returns under the service's
        // component name, so a bindService call for that component is connected to it.
        FileDownloadService.SeparateProcessService service = Robolectric.buildService(FileDownloadService.SeparateProcessService.class).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), FileDownloadService.SeparateProcessService.class), service.onBind(new Intent()));
    }

    @After
    public void tearDown() {
        // Only the server is stopped; the service registered for binding is not torn down.
        ApiServer.stop();
    }


    @Test
    public void taskCourseOpensItsPlanAndThePlanItsReport() {
        CourseArea courses = ApiServer.area(CourseArea.class);
        Map<String, Object> vip = courses.add("考研英语VIP", 999, "12", "英语", "张老师");
        String vipId = String.valueOf(vip.get("id"));
        // Gives the VIP course a bookId equal to its own id; the plan screen is later expected to
        // be launched with this id as KEY_BOOK_ID.
        vip.put("bookId", vipId);
        courses.own(userId, vipId);
        // A course with no bookId; the list below is expected to show only the VIP course, so this
        // one must not appear.
        String plain = String.valueOf(courses.add("英语语法", 99, "12", "英语", null).get("id"));
        courses.own(userId, plain);
        VipArea plan = ApiServer.area(VipArea.class);
        // A stage with two tasks, the first of which is completed below, so the header should read
        // 2 in all, 1 not done and 1 done.
        Map<String, Object> stage = plan.addStage(vipId, "基础阶段", "背单词", "读文章");
        @SuppressWarnings("unchecked")
        Object firstTask = ((java.util.List<Map<String, Object>>) stage.get("tasks")).get(0).get("id");
        plan.complete(userId, String.valueOf(firstTask), System.currentTimeMillis());

        // the mine tab's course-task entry opens this list as its navigateTo does
        UpscaleCourseListAct list = Robolectric.buildActivity(UpscaleCourseListAct.class,
                new Intent(RuntimeEnvironment.getApplication(), UpscaleCourseListAct.class)).setup().get();
        RecyclerView rows = list.findViewById(R.id.rvMyCourseFrag);
        // Waits until the first row is laid out with its title view, not merely until the adapter
        // holds data.
        waitFor(() -> rows.getChildCount() > 0 && rows.getChildAt(0).findViewById(R.id.tvTitle) != null);
        assertEquals(1, rows.getAdapter().getItemCount());
        View row = rows.getChildAt(0);
        assertEquals("考研英语VIP", ((TextView) row.findViewById(R.id.tvTitle)).getText().toString());

        click(row.findViewById(R.id.tvStartLearn));
        // getNextStartedActivity takes the intent off the queue, so each started screen is read
        // exactly once.
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(VipServerActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(vipId, open.getStringExtra(VipServerActivity.KEY_BOOK_ID));

        VipServerActivity server = Robolectric.buildActivity(VipServerActivity.class, open).setup().get();
        // The plan page is the fragment held in the container, and its binding gives the header
        // views.
        HomeVipServerFragment home = (HomeVipServerFragment) server.getSupportFragmentManager().findFragmentById(R.id.container);
        FragmentVipServerBinding binding = home.getMOpenBinding();
        waitFor(() -> "考研英语VIP".contentEquals(binding.header.titleText.getText()));
        assertEquals("全部任务 2", binding.header.firstText.getText().toString());
        assertEquals("未完成 1", binding.header.secondText.getText().toString());
        assertEquals("已完成 1", binding.header.thirdText.getText().toString());

        // Tapping the header opens the report for the same book id.
        tap(binding.header.rootLayout);
        Intent report = shadowOf(server).getNextStartedActivity();
        assertEquals(VipServerReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals(vipId, report.getStringExtra(VipServerReportActivity.KEY_BOOK_ID));

        tap(server.findViewById(R.id.toolbarClose));
        assertTrue(server.isFinishing());
    }

    @Test
    public void theCourseTaskListRecreatedShowsOneList() {
        // Built from a plain intent carrying no extras, as the manifest entry would launch it.
        ActivityController<UpscaleCourseListAct> screen = Robolectric.buildActivity(UpscaleCourseListAct.class,
                new Intent(RuntimeEnvironment.getApplication(), UpscaleCourseListAct.class)).setup();
        // a rotation recreates the screen, which gets its list back from the saved state
        screen.recreate();
        android.view.ViewGroup container = screen.get().findViewById(R.id.contentContainerUpscaleCourse);
        // A single child after recreation means the restored page is shown and no second copy is
        // added on top of it.
        assertEquals(1, container.getChildCount());
    }

    @Test
    public void homeworkMessageOpensTheTaskWithItsDescription() {
        String courseId = String.valueOf(ApiServer.area(CourseArea.class).add("高数强化", 199, "11", "数学", null).get("id"));
        ApiServer.area(CourseArea.class).own(userId, courseId);
        long now = System.currentTimeMillis();
        // The homework is open from an hour ago until an hour from now (now − 3,600,000 ms to now
        // + 3,600,000 ms), so it is current when opened.
        Map<String, Object> homework = ApiServer.area(TaskArea.class).addHomework(courseId, "第一章作业", "求极限十道", now - 3600_000L, now + 3600_000L);

        // Builds a push payload of jumpType homework with the course and homework ids, as the push
        // parser reads it.
        CommenEntity message = JPushUtils.parseEntity("{\"jumpType\":\"homework\",\"courseId\":\"" + courseId
                + "\",\"homeworkId\":\"" + homework.get("id") + "\"}");
        JumpRouter.dispatchJump(RuntimeEnvironment.getApplication(), message, "PUSH推送");
        // The router starts the screen from the application context, so the intent is read from
        // the application's shadow.
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CourseTaskDetailAct.class.getName(), open.getComponent().getClassName());

        CourseTaskDetailAct task = Robolectric.buildActivity(CourseTaskDetailAct.class, open).setup().get();
        TextView name = task.findViewById(R.id.tvTaskName);
        // The name arrives from the server with the 作业名称： prefix, so the test waits for the full
        // string.
        waitFor(() -> "作业名称：第一章作业".contentEquals(name.getText()));
        assertEquals("作业名称：第一章作业", name.getText().toString());
        assertEquals("求极限十道", ((TextView) task.findViewById(R.id.tvTaskDescription)).getText().toString());
    }

    @Test
    public void planTaskOpensItsAssignmentsAndItsReviewIsHandedIn() {
        CourseArea courses = ApiServer.area(CourseArea.class);
        Map<String, Object> vip = courses.add("考研写作VIP", 999, "12", "英语", null);
        String vipId = String.valueOf(vip.get("id"));
        vip.put("bookId", vipId);
        courses.own(userId, vipId);
        VipArea plan = ApiServer.area(VipArea.class);
        @SuppressWarnings("unchecked")
        Map<String, Object> task = ((java.util.List<Map<String, Object>>) plan.addStage(vipId, "写作阶段", "写作文").get("tasks")).get(0);
        plan.addAssignment(String.valueOf(task.get("id")), 2, "小作文批改", "写一封感谢信");

        // A bare activity acts as the launcher, so openPlan can read the intent it started.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        VipServerActivity server = openPlan(from, vipId, "考研写作VIP");
        RecyclerView planRows = planOf(server).recycler;
        waitFor(() -> taskRow(planRows, "写作文") != null);
        tap(taskRow(planRows, "写作文").taskName);
        Intent open = shadowOf(server).getNextStartedActivity();
        assertEquals(AssignmentTaskListAct.class.getName(), open.getComponent().getClassName());

        AssignmentTaskListAct assignments = Robolectric.buildActivity(AssignmentTaskListAct.class, open).setup().get();
        RecyclerView rows = assignments.findViewById(R.id.recyclerView);
        waitFor(() -> rows.getChildCount() > 0 && rows.getChildAt(0).findViewById(R.id.tvTaskName) != null);
        View row = rows.getChildAt(0);
        assertEquals("小作文批改", ((TextView) row.findViewById(R.id.tvTaskName)).getText().toString());
        click(row.findViewById(R.id.tvPerformTask));
        // The commit screen is started only after the click is handled, so the test waits for it
        // before reading the intent.
        waitFor(() -> shadowOf(assignments).peekNextStartedActivity() != null);
        Intent commit = shadowOf(assignments).getNextStartedActivity();
        assertEquals(CommitCourseTaskAct.class.getName(), commit.getComponent().getClassName());

        CommitCourseTaskAct hand = Robolectric.buildActivity(CommitCourseTaskAct.class, commit).setup().get();
        TextView asks = hand.findViewById(R.id.tvTaskDescription);
        waitFor(() -> "写一封感谢信".contentEquals(asks.getText()));
        assertEquals("写一封感谢信", asks.getText().toString());
        ((EditText) hand.findViewById(R.id.etCommitTask)).setText("感谢信：老师您好");
        click(hand.findViewById(R.id.tvCommitQuestion));
        // A successful hand-in finishes the screen and shows a 提交成功 toast.
        waitFor(hand::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        // a review handed in opens again with its answer, to be handed in anew before it is corrected
        AppTests.clearLastClick();
        // After the first hand-in, the same row's button is expected to reopen the commit screen
        // instead of leading anywhere else.
        rows.getChildAt(0).findViewById(R.id.tvPerformTask).performClick();
        waitFor(() -> shadowOf(assignments).peekNextStartedActivity() != null);
        Intent reopen = shadowOf(assignments).getNextStartedActivity();
        assertEquals(CommitCourseTaskAct.class.getName(), reopen.getComponent().getClassName());
        CommitCourseTaskAct redo = Robolectric.buildActivity(CommitCourseTaskAct.class, reopen).setup().get();
        EditText answer = redo.findViewById(R.id.etCommitTask);
        // The reopened screen loads the earlier answer from the server, so the test waits for it
        // to appear.
        waitFor(() -> "感谢信：老师您好".contentEquals(answer.getText()));
        assertEquals("感谢信：老师您好", answer.getText().toString());
        answer.setText("感谢信：老师您好，谢谢您");
        click(redo.findViewById(R.id.tvCommitQuestion));
        waitFor(redo::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        // the task's one assignment is handed in: the plan counts the task done
        FragmentVipServerBinding header = planOf(openPlan(from, vipId, "考研写作VIP"));
        waitFor(() -> "已完成 1".contentEquals(header.header.thirdText.getText()));
        assertEquals("已完成 1", header.header.thirdText.getText().toString());
    }

    @Test
    public void aTaskTappedAfterAStageAboveItOpensIsReportedAtItsNewPlace() {
        CourseArea courses = ApiServer.area(CourseArea.class);
        // This course has no bookId set and no category fields.
        Map<String, Object> vip = courses.add("考研政治VIP", 999, null, null, null);
        String vipId = String.valueOf(vip.get("id"));
        courses.own(userId, vipId);
        VipArea plan = ApiServer.area(VipArea.class);
        @SuppressWarnings("unchecked")
        Map<String, Object> done = ((java.util.List<Map<String, Object>>) plan.addStage(vipId, "基础阶段", "读马原").get("tasks")).get(0);
        // The first stage's only task is completed, and a second stage is added that is not
        // finished.
        plan.complete(userId, String.valueOf(done.get("id")), System.currentTimeMillis());
        plan.addStage(vipId, "强化阶段", "背史纲");

        // the plan opens on its first stage not finished; the finished one above is then opened
        RecyclerView planRows = planOf(openPlan(Robolectric.buildActivity(Activity.class).setup().get(), vipId, "考研政治VIP")).recycler;
        waitFor(() -> taskRow(planRows, "背史纲") != null);
        VipServerTaskAdapter adapter = (VipServerTaskAdapter) planRows.getAdapter();
        // One-element arrays, so the listener lambda can record the last tap.
        int[] tapped = {-1};
        VipChildTask[] tappedTask = {null};
        // Replaces the adapter's tap listener with one that records the reported position and
        // task.
        adapter.setOnViewClickListener((position, task) -> {
            tapped[0] = position;
            tappedTask[0] = task;
        });
        // Opening the finished stage inserts its task row above 背史纲, so 背史纲 moves down by one
        // place in the adapter's data.
        tap(stageRow(planRows, "基础阶段").getRoot());
        waitFor(() -> taskRow(planRows, "读马原") != null);

        tap(taskRow(planRows, "背史纲").taskName);
        assertEquals("背史纲", tappedTask[0].getName());
        // The reported position must index the very same task object in the adapter's current
        // data, which shows it was taken after the rows above were inserted.
        assertSame(tappedTask[0], adapter.getData().get(tapped[0]));
    }

    @Test
    public void aTaskRowFirstNotStartedAndThenToPractiseShowsThePractiseColour() {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        // A row bound straight to START_PRACTICE gives the colour to compare against.
        VipTaskBinding2 fresh = DataBindingUtil.inflate(inflater, R.layout.item_vip_task, null, false);
        fresh.setSigned(true);
        fresh.setTaskType(CourseTaskStatus.START_PRACTICE.getValue());
        fresh.executePendingBindings();

        // the same row bound again, as a list reuses it
        VipTaskBinding2 row = DataBindingUtil.inflate(inflater, R.layout.item_vip_task, null, false);
        row.setSigned(true);
        // The reused row is bound as NO_START first, then rebound as START_PRACTICE, as a recycled
        // list row would be.
        row.setTaskType(CourseTaskStatus.NO_START.getValue());
        row.executePendingBindings();
        row.setTaskType(CourseTaskStatus.START_PRACTICE.getValue());
        row.executePendingBindings();
        assertEquals(CourseTaskStatus.START_PRACTICE.getTitle(), row.statusText.getText().toString());
        // The rebound row must show the practise title and the same text colour as the fresh row.
        assertEquals(fresh.statusText.getCurrentTextColor(), row.statusText.getCurrentTextColor());
    }

    /** The VIP course's plan, opened from the screen as the course tasks entry opens it. */
    private static VipServerActivity openPlan(Activity from, String vipId, String name) {
        // The VIP id is passed both as the course id and as the book id, together with the source
        // label that the course-tasks entry uses.
        VipServerActivity.launch(from, vipId, name, vipId, "我的课程任务入口");
        return Robolectric.buildActivity(VipServerActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    /** The plan screen's page: its header and its rows. */
    private static FragmentVipServerBinding planOf(VipServerActivity server) {
        // Only valid after setup, once the fragment is in the container and its binding exists.
        return ((HomeVipServerFragment) server.getSupportFragmentManager().findFragmentById(R.id.container)).getMOpenBinding();
    }

    private static ItemVipServerTitleBinding stageRow(RecyclerView plan, String name) {
        // Stage rows use the title binding, and they are matched on nameText.
        return row(plan, ItemVipServerTitleBinding.class, stage -> stage.nameText, name);
    }

    @Test
    public void aDoneAssignmentsRewardIsClaimedOnceAndItsCorrectionShown() {
        CourseArea courses = ApiServer.area(CourseArea.class);
        Map<String, Object> vip = courses.add("考研作文VIP", 999, "12", "英语", null);
        String vipId = String.valueOf(vip.get("id"));
        vip.put("bookId", vipId);
        courses.own(userId, vipId);
        VipArea plan = ApiServer.area(VipArea.class);
        @SuppressWarnings("unchecked")
        Map<String, Object> task = ((java.util.List<Map<String, Object>>) plan.addStage(vipId, "作文阶段", "写书信").get("tasks")).get(0);
        // The assignment's id is kept so that a reward and a later correction can be attached to
        // it.
        String review = String.valueOf(plan.addAssignment(String.valueOf(task.get("id")), 2, "书信批改", "写一封邀请信").get("id"));
        plan.addReward(review, "作文范文集", "完成书信批改的奖励");

        // from the course tasks (their manifest entry): 做任务, the task, the assignment's 去完成, handed in
        UpscaleCourseListAct list = Robolectric.buildActivity(UpscaleCourseListAct.class,
                new Intent(RuntimeEnvironment.getApplication(), UpscaleCourseListAct.class)).setup().get();
        RecyclerView rows = list.findViewById(R.id.rvMyCourseFrag);
        // Waits until the first row shows its start button, then taps it to open the plan.
        waitFor(() -> rows.getChildCount() > 0 && rows.getChildAt(0).findViewById(R.id.tvStartLearn) != null);
        tap(rows.getChildAt(0).findViewById(R.id.tvStartLearn));
        VipServerActivity server = Robolectric.buildActivity(VipServerActivity.class, AppTests.nextStarted(list)).setup().get();
        RecyclerView planRows = planOf(server).recycler;
        waitFor(() -> taskRow(planRows, "写书信") != null);
        tap(taskRow(planRows, "写书信").taskName);
        // The controller is kept so the list's lifecycle can be run again after the hand-in.
        ActivityController<AssignmentTaskListAct> screen = Robolectric.buildActivity(AssignmentTaskListAct.class, AppTests.nextStarted(server)).setup();
        RecyclerView assignments = screen.get().findViewById(R.id.recyclerView);
        // The row's button must read 去完成 before the assignment has been handed in.
        waitFor(() -> perform(assignments) != null && "去完成".contentEquals(perform(assignments).getText()));
        tap(perform(assignments));
        CommitCourseTaskAct hand = Robolectric.buildActivity(CommitCourseTaskAct.class, AppTests.nextStarted(screen.get())).setup().get();
        waitFor(() -> "写一封邀请信".contentEquals(((TextView) hand.findViewById(R.id.tvTaskDescription)).getText()));
        ((EditText) hand.findViewById(R.id.etCommitTask)).setText("邀请信：诚邀您参加");
        tap(hand.findViewById(R.id.tvCommitQuestion));
        waitFor(hand::isFinishing);

        // back on the list, the done assignment offers its reward, which is taken once
        screen.pause().stop().restart().start().resume();
        waitFor(() -> perform(assignments) != null && "领取奖品".contentEquals(perform(assignments).getText()));
        tap(perform(assignments));
        // The reward popup is found as the application's latest popup window, and the wait holds
        // until it shows the reward's name.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && AppTests.text(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "作文范文集") != null);
        tap(AppTests.text(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "领取奖励"));
        // After the claim the button reads 已完成, and a 领取成功 toast is shown, so the reward cannot be
        // taken a second time.
        waitFor(() -> perform(assignments) != null && "已完成".contentEquals(perform(assignments).getText()));
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());

        // corrected by the assistant: 已完成 opens the review with its correction
        plan.correct(userId, review, "王助教", "结构清楚，注意时态");
        tap(perform(assignments));
        CourseTaskDetailAct detail = Robolectric.buildActivity(CourseTaskDetailAct.class, AppTests.nextStarted(screen.get())).setup().get();
        TextView assistant = detail.findViewById(R.id.tvNameDetailReply);
        waitFor(() -> "王助教".contentEquals(assistant.getText()));
        assertEquals("王助教", assistant.getText().toString());
        assertEquals("作业名称：书信批改", ((TextView) detail.findViewById(R.id.tvTaskName)).getText().toString());
        assertEquals("邀请信：诚邀您参加", ((TextView) detail.findViewById(R.id.tvContentDetailQues)).getText().toString());
    }

    /** The first assignment's 去完成/已完成/领取奖品 button, once the list shows it. */
    private static TextView perform(RecyclerView assignments) {
        // Null when no row is shown yet, or when the first row's view is not a TextView.
        View row = assignments.getChildCount() > 0 ? assignments.getChildAt(0).findViewById(R.id.tvPerformTask) : null;
        return row instanceof TextView ? (TextView) row : null;
    }

    @Test
    public void communicationMessageOpensTheAssistantsRecord() {
        Map<String, Object> vip = ApiServer.area(CourseArea.class).add("考研数学VIP", 999, null, null, null);
        ApiServer.area(CourseArea.class).own(userId, String.valueOf(vip.get("id")));
        // Seeds an assistant's communication record for this user and course; its id becomes
        // fromId in the push payload.
        Map<String, Object> record = ApiServer.area(VipArea.class).communicate(userId, String.valueOf(vip.get("id")), "李助教", "本周学习反馈", "极限部分掌握较好");

        JumpRouter.dispatchJump(RuntimeEnvironment.getApplication(),
                JPushUtils.parseEntity("{\"jumpType\":\"course_vip_task_communication\",\"fromId\":\"" + record.get("id") + "\"}"), "PUSH推送");
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // This jumpType routes to the record's detail screen.
        assertEquals(CommunicationDetailAct.class.getName(), open.getComponent().getClassName());

        CommunicationDetailAct detail = Robolectric.buildActivity(CommunicationDetailAct.class, open).setup().get();
        TextView title = detail.findViewById(R.id.tvCommunicationTitle);
        waitFor(() -> "本周学习反馈".contentEquals(title.getText()));
        assertEquals("本周学习反馈", title.getText().toString());
        assertEquals("李助教", ((TextView) detail.findViewById(R.id.tvCommunicationAssistant)).getText().toString());
        assertEquals("极限部分掌握较好", ((TextView) detail.findViewById(R.id.tvCommunicationContent)).getText().toString());
    }

    private static ItemTaskBinding taskRow(RecyclerView plan, String name) {
        // Task rows use the task binding, and they are matched on taskName.
        return row(plan, ItemTaskBinding.class, task -> task.taskName, name);
    }

    /** The shown row of this binding type whose label reads name, or null. */
    private static <T> T row(RecyclerView plan, Class<T> type, Function<T, TextView> label, String name) {
        // Only children that are currently laid out are checked, so a row scrolled off screen is
        // not found and the caller keeps waiting.
        for (int i = 0; i < plan.getChildCount(); i++) {
            Object binding = DataBindingUtil.getBinding(plan.getChildAt(i));
            // The binding type is checked before the cast, so stage rows and task rows in the same
            // list are told apart.
            if (type.isInstance(binding) && name.contentEquals(label.apply(type.cast(binding)).getText())) {
                return type.cast(binding);
            }
        }
        // Null when no shown row matches, which the callers' wait conditions rely on.
        return null;
    }

    @Test
    public void reviewWithoutTextIsNotHandedIn() {
        Map<String, Object> vip = ApiServer.area(CourseArea.class).add("考研翻译VIP", 999, null, null, null);
        ApiServer.area(CourseArea.class).own(userId, String.valueOf(vip.get("id")));
        VipArea plan = ApiServer.area(VipArea.class);
        @SuppressWarnings("unchecked")
        Map<String, Object> task = ((java.util.List<Map<String, Object>>) plan.addStage(String.valueOf(vip.get("id")), "翻译阶段", "译句子").get("tasks")).get(0);
        Map<String, Object> review = plan.addAssignment(String.valueOf(task.get("id")), 2, "长句翻译", "译三句");

        // opened as the assignment list opens a review not yet handed in
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CommitCourseTaskAct.class)
                .putExtra("type", 3).putExtra("homeworkId", String.valueOf(review.get("id"))).putExtra("taskId", String.valueOf(task.get("id")));
        CommitCourseTaskAct hand = Robolectric.buildActivity(CommitCourseTaskAct.class, open).setup().get();
        ((EditText) hand.findViewById(R.id.etCommitTask)).setText("   ");
        click(hand.findViewById(R.id.tvCommitQuestion));
        assertEquals("文字输入不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(hand.isFinishing());
    }
}
