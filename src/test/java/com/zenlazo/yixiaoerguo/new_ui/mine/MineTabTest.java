/*
 * Drives the mine tab's screens end to end under Robolectric against a test API server whose areas
 * the tests fill beforehand and read back afterwards. Each test seeds users, courses, questions,
 * deposits or records through those areas. It opens a screen from the main activity's fifth tab or
 * from a built intent, acts on it with taps and text, and checks both the views and what the
 * server stored. The helpers chain together: openFromMineTab or a tap leads to next, which gives
 * the started intent; start builds that activity and drains the main looper; row waits for and
 * binds a list row. setUp signs a new user in by writing the token and login flag straight into
 * preferences, and tearDown stops the server and resets the click guard.
 */
package com.zenlazo.yixiaoerguo.new_ui.mine;

import static com.zenlazo.yixiaoerguo.AppTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.zenlazo.yixiaoerguo.AppTests;
import com.zenlazo.yixiaoerguo.MainActivity;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.new_ui.answerquestion.CourseAnswerQuestionAct;
import com.zenlazo.yixiaoerguo.new_ui.answerquestion.answerscore.AnswerScoreActivity;
import com.zenlazo.yixiaoerguo.new_ui.answerquestion.commitquestion.CommitQuestionAct;
import com.zenlazo.yixiaoerguo.new_ui.answerquestion.myquestion.MyQuestionAct;
import com.zenlazo.yixiaoerguo.new_ui.answerquestion.questiondetail.AnswerQuesDetailAct;
import com.zenlazo.yixiaoerguo.binding.ActivityLogoutAccountBinding;
import com.zenlazo.yixiaoerguo.mine.activity.MineScreensTest;
import com.zenlazo.yixiaoerguo.mine.activity.MyOrderActivity;
import com.zenlazo.yixiaoerguo.new_utils.permission.PermissionHelper;
import com.zenlazo.yixiaoerguo.mine.activity.SettingActivity;
import com.zenlazo.yixiaoerguo.new_ui.mine.logout.LogoutAccountAct;
import com.zenlazo.yixiaoerguo.new_ui.mine.logout.notice.LogoutNoticeAct;
import com.zenlazo.yixiaoerguo.new_ui.mine.my_certificate.MyCertificateAct;
import com.zenlazo.yixiaoerguo.new_ui.mine.order.deposit_detail.DepositOrderDetailAct;
import com.zenlazo.yixiaoerguo.new_ui.mine.user_feedback.UserFeedbackAct;
import com.zenlazo.yixiaoerguo.new_ui.order.order.NewOrderActivity;
import com.zenlazo.yixiaoerguo.new_ui.question.service_record.ServiceRecordAct;
import com.zenlazo.yixiaoerguo.new_ui.question.service_record.detail.ServiceRecordDetailAct;
import com.zenlazo.yixiaoerguo.new_ui.sign_in.SignInAct;
import com.zenlazo.yixiaoerguo.new_ui.web.WebActivity;
import com.zenlazo.yixiaoerguo.utils.SpUtils;
import com.zenlazo.yixiaoerguo.video.activity.SignRecordActivity;

import org.joda.time.LocalDate;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import apiserver.ApiServer;
import apiserver.CourseArea;
import apiserver.DepositArea;
import apiserver.MineArea;
import apiserver.ServiceRecordArea;
import apiserver.UserArea;
import apiserver.WorkOrderArea;
import razerdp.basepopup.BasePopupWindow;

/**
 * The mine tab's pages: certificates, feedback, asking and answering questions (scoring answers, the bell of unread
 * ones, a course's hot questions), a course's service records, the sign-in week, deposits, the member page.
 */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {
    /**
     * Server id of the user created in setUp; the areas key feedback, questions, deposits and
     * records by it.
     */
    private String userId;
    /**
     * Token the server issued to that user; it is written as the app's token and later shown to be
     * invalid once the account is cancelled.
     */
    private String token;

    @Before
    public void setUp() {
        ApiServer.start();
        UserArea users = ApiServer.area(UserArea.class);
        // addUser returns the new user's token rather than its id; idOf maps the token back to the
        // id.
        token = users.addUser("13800000021", "secret");
        userId = users.idOf(token);
        SpUtils.put(RuntimeEnvironment.getApplication(), "token", token);
        // The login flag is written as 2 beside the token; the account-cancelling test expects it
        // to read 1 after the account is gone.
        SpUtils.put(RuntimeEnvironment.getApplication(), "isLogin", 2);
    }

    @After
    public void tearDown() {
        ApiServer.stop();
        // leaves the fast-click guard as the next test expects it
        AppTests.clearLastClick();
    }

    /** The row at this position once the list holds it, not an empty view (laid out by hand when no window does). */
    private static View row(RecyclerView list, int position) {
        // The wait ends once the adapter is a BaseQuickAdapter whose data holds more than position
        // items; for example, position 2 needs three. Any other adapter keeps it waiting.
        waitFor(() -> list.getAdapter() instanceof BaseQuickAdapter && ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() > position);
        // The holder is null when nothing has laid the list out, as with a popup's content. An
        // exact 1080 by 4000 px measure and layout then makes the list bind the rows that fit.
        if (list.findViewHolderForAdapterPosition(position) == null) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 4000);
        }
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    private static void click(View view) {
        // the fast-click guard keeps the last click time of earlier clicks (each test starts its clock anew)
        AppTests.clearLastClick();
        view.performClick();
        // Idling runs the work the click posted to the main looper before the caller checks the
        // result.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent next(Activity from, Class<?> screen) {
        // getNextStartedActivity removes the intent it returns, so successive calls see successive
        // launches, and an intent can be asserted only once.
        Intent next = Shadows.shadowOf(from).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Starts the program, opens the mine tab and clicks the item of one of its grids (or, with a negative position, the view itself). */
    private static Intent openFromMineTab(int grid, int position, Class<?> screen) {
        // Builds a new main activity on each call; tab index 4 is the mine tab, whose fragment is
        // found by the tag equal to the mine string.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabWidget tabs = main.findViewById(android.R.id.tabs);
        tabs.getChildTabViewAt(4).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        NMineFragment mine = (NMineFragment) main.getSupportFragmentManager().findFragmentByTag(main.getString(R.string.mine));
        View view = mine.requireView().findViewById(grid);
        // getChildAt takes the position-th laid-out child, which equals the adapter position only
        // while the grid shows its items from the first one; a negative position taps the found
        // view itself.
        AppTests.tap(position < 0 ? view : ((RecyclerView) view).getChildAt(position));
        return next(main, screen);
    }

    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup creates, starts and resumes the activity with the given intent; the idle then runs
        // whatever those steps posted to the main looper.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String text(View row, int id) {
        // Finds the first view with that id under the given view, so a screen's decor view can be
        // passed to read any of its texts; the view must be a TextView.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void certificatesShowTheUsersCertificates() {
        // The server records one certificate for this user; it is the only row expected.
        ApiServer.area(MineArea.class).award(userId, "完成《高等数学》全部课程");

        // Position 0 of the account grid opens the certificates screen.
        MyCertificateAct certificates = start(MyCertificateAct.class, openFromMineTab(R.id.rvAccountInfo, 0, MyCertificateAct.class));
        RecyclerView list = certificates.findViewById(R.id.rvMyCertificate);
        assertEquals("完成《高等数学》全部课程", text(row(list, 0), R.id.tvCertificateDes));
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void feedbackNeedsALabelAndTextThenSends() {
        // Position 1 of the system helper grid opens the feedback screen.
        UserFeedbackAct feedback = start(UserFeedbackAct.class, openFromMineTab(R.id.rvSystemHelper, 1, UserFeedbackAct.class));
        View send = feedback.findViewById(R.id.tvCommitQuestion);
        // Waits until the label section is visible before any tap, so the missing-label check runs
        // against a loaded screen.
        waitFor(() -> feedback.findViewById(R.id.clQuesLabelContainer).getVisibility() == View.VISIBLE);

        AppTests.tap(send);
        assertEquals("请选择问题类型", ShadowToast.getTextOfLatestToast());
        AppTests.tap(feedback.findViewById(R.id.tvQuesLabel));
        // The label popup is kept in a private field named quesLabelPopup and is read by
        // reflection; its list lives in the popup's content view rather than in the activity's
        // layout.
        BasePopupWindow labels = ReflectionHelpers.getField(feedback, "quesLabelPopup");
        // Position 1, the second label, reads 功能异常 and is sent as tag id 2 further down; row lays
        // the popup's list out by hand when needed.
        click(row(labels.getContentView().findViewById(R.id.rvServiceFilter), 1));
        assertEquals("功能异常", text(feedback.getWindow().getDecorView(), R.id.tvQuesLabel));

        ((EditText) feedback.findViewById(R.id.etCommitTask)).setText("   ");
        AppTests.tap(send);
        assertEquals("文字输入不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(ApiServer.area(MineArea.class).feedbacks(userId).isEmpty());

        ((EditText) feedback.findViewById(R.id.etCommitTask)).setText(" 视频无法全屏 ");
        AppTests.tap(send);
        // The screen finishes after a successful send; waiting on isFinishing makes the server
        // checks run after the request.
        waitFor(feedback::isFinishing);
        List<Map<String, Object>> sent = ApiServer.area(MineArea.class).feedbacks(userId);
        assertEquals(1, sent.size());
        assertEquals("视频无法全屏", sent.get(0).get("content"));
        assertEquals("2", sent.get(0).get("tagId"));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void feedbackWithTwoPicturesSendsTheAddressesOfBoth() throws Exception {
        // Grants every permission the app's permission helper asks for, so choosing a picture does
        // not stop at a permission request.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionHelper.INSTANCE.getPermissions());
        UserFeedbackAct feedback = start(UserFeedbackAct.class, openFromMineTab(R.id.rvSystemHelper, 1, UserFeedbackAct.class));
        waitFor(() -> feedback.findViewById(R.id.clQuesLabelContainer).getVisibility() == View.VISIBLE);
        AppTests.tap(feedback.findViewById(R.id.tvQuesLabel));
        BasePopupWindow labels = ReflectionHelpers.getField(feedback, "quesLabelPopup");
        click(row(labels.getContentView().findViewById(R.id.rvServiceFilter), 1));

        // each picture from the album: the add slot (last), 从相册选择, the album's answer
        RecyclerView pictures = feedback.findViewById(R.id.rvSelectedPic);
        for (int i = 0; i < 2; i++) {
            // The adapter holds the picked pictures plus the trailing add slot, so after the first
            // pick it has 2 items and after the second 3, and the add slot sits at index picked.
            int picked = i + 1;
            AppTests.tap(pictures.getChildAt(i).findViewById(R.id.ivAddPic));
            // The album option appears in a popup window, so it is looked up in the top window
            // rather than in the activity.
            AppTests.tap(AppTests.inTopWindow(feedback, R.id.tv_album));
            // The album is started for a result; receiveResult then answers it with the file URI
            // of a test picture.
            Intent album = Shadows.shadowOf(feedback).getNextStartedActivityForResult().intent;
            Shadows.shadowOf(feedback).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(MineScreensTest.picture("album" + i + ".png"))));
            // Both the adapter count and the bound children must reach picked + 1 before the next
            // pick taps the add slot at its new index.
            waitFor(() -> pictures.getAdapter().getItemCount() == picked + 1 && pictures.getChildCount() == picked + 1);
        }
        ((EditText) feedback.findViewById(R.id.etCommitTask)).setText("两张截图里视频都黑屏");
        AppTests.tap(feedback.findViewById(R.id.tvCommitQuestion));
        waitFor(feedback::isFinishing);

        // both pictures were uploaded: the feedback holds their two addresses, each serving the picture
        List<String> urls = new com.google.gson.Gson().fromJson((String) ApiServer.area(MineArea.class).feedbacks(userId).get(0).get("imgUrls"),
                new com.google.gson.reflect.TypeToken<List<String>>() { }.getType());
        assertEquals(2, urls.size());
        assertNotEquals(urls.get(0), urls.get(1));
        // Each address is opened with java.net.URL and must return at least one byte, which shows
        // that both uploads were stored under distinct addresses.
        for (String url : urls) {
            try (java.io.InputStream picture = new java.net.URL(url).openStream()) {
                assertTrue(url, picture.readAllBytes().length > 0);
            }
        }
    }

    @Test
    public void askingAQuestionAboutAnOwnedCourse() {
        CourseArea courses = ApiServer.area(CourseArea.class);
        Map<String, Object> course = courses.add("高等数学", 199, "11", "数学", "王老师");
        // The user owns the course, which the ask screen's course popup is expected to offer as
        // its first row.
        courses.own(userId, String.valueOf(course.get("id")));
        WorkOrderArea orders = ApiServer.area(WorkOrderArea.class);
        // Three earlier questions are asked in this order, so 导数怎么求 is the oldest one.
        for (String earlier : new String[]{"导数怎么求", "积分怎么求", "级数怎么求"}) orders.ask(userId, "小明", course, null, earlier);

        // Position 4 of the account grid opens the user's question list.
        MyQuestionAct questions = start(MyQuestionAct.class, openFromMineTab(R.id.rvAccountInfo, 4, MyQuestionAct.class));
        RecyclerView listed = questions.findViewById(R.id.rvMyQuestion);
        // Binding row 2 waits for all three earlier questions to be listed.
        row(listed, 2);
        assertEquals(3, listed.getAdapter().getItemCount());
        // the three rows listed above it, the ask button stays in reach of a finger
        AppTests.tap(questions.findViewById(R.id.tvCommitQuestion));
        CommitQuestionAct ask = start(CommitQuestionAct.class, next(questions, CommitQuestionAct.class));
        View send = ask.findViewById(R.id.tvCommitQuestion);
        ((EditText) ask.findViewById(R.id.edtCommitQues)).setText("极限怎么求");
        // Even with text entered, sending without a chosen course is refused with a toast.
        AppTests.tap(send);
        assertEquals("请选择要提问的课程", ShadowToast.getTextOfLatestToast());

        // The course popup is read by reflection from the private field coursePopup.
        BasePopupWindow coursePopup = ReflectionHelpers.getField(ask, "coursePopup");
        AppTests.tap(row(coursePopup.getContentView().findViewById(R.id.rvCourseFilterPopup), 0));
        assertEquals("高等数学", text(ask.getWindow().getDecorView(), R.id.tvCourseNameCommitQues));
        ((EditText) ask.findViewById(R.id.edtCommitQues)).setText("");
        AppTests.tap(send);
        assertEquals("文字输入不能为空", ShadowToast.getTextOfLatestToast());

        ((EditText) ask.findViewById(R.id.edtCommitQues)).setText("极限怎么求");
        AppTests.tap(send);
        // The new question is the fourth stored, at index 3 of the server's list.
        waitFor(() -> orders.questions().size() == 4);
        Map<String, Object> asked = orders.questions().get(3);
        assertEquals("极限怎么求", asked.get("content"));
        assertEquals(String.valueOf(course.get("id")), asked.get("courseId"));
        // the list, refreshed, holds each of the four once, the newest first
        waitFor(() -> listed.getAdapter().getItemCount() == 4);
        assertEquals(4, listed.getAdapter().getItemCount());
        // After the refresh the list holds four rows, newest first, so row 0 is the new question
        // and row 3 the oldest one asked above.
        assertEquals("极限怎么求", text(row(listed, 0), R.id.tvContentMyQuestion));
        assertEquals("导数怎么求", text(row(listed, 3), R.id.tvContentMyQuestion));
    }

    /** The user's question about an owned course, which the teacher answered. */
    private Map<String, Object> answered() {
        CourseArea courses = ApiServer.area(CourseArea.class);
        Map<String, Object> course = courses.add("高等数学", 199, "11", "数学", "王老师");
        courses.own(userId, String.valueOf(course.get("id")));
        Map<String, Object> question = ApiServer.area(WorkOrderArea.class).ask(userId, "小明", course, null, "极限怎么求");
        ApiServer.area(WorkOrderArea.class).reply(String.valueOf(question.get("id")), "王老师", "先看定义");
        return question;
    }

    @Test
    public void anAnsweredQuestionOpensWithItsReplyAndTakesAFollowUp() {
        WorkOrderArea orders = ApiServer.area(WorkOrderArea.class);
        Map<String, Object> question = answered();

        MyQuestionAct questions = start(MyQuestionAct.class, openFromMineTab(R.id.rvAccountInfo, 4, MyQuestionAct.class));
        // Row 0 is the only question; it must show the replied state.
        View first = row(questions.findViewById(R.id.rvMyQuestion), 0);
        assertEquals("极限怎么求", text(first, R.id.tvContentMyQuestion));
        assertEquals("已回复", text(first, R.id.tvReplyStateMyQuestion));
        AppTests.tap(first);
        Intent open = next(questions, AnswerQuesDetailAct.class);
        // The detail intent carries the question id under MASTER_QUES_ID_KEY.
        assertEquals(question.get("id"), open.getStringExtra(AnswerQuesDetailAct.MASTER_QUES_ID_KEY));

        AnswerQuesDetailAct detail = start(AnswerQuesDetailAct.class, open);
        RecyclerView thread = detail.findViewById(R.id.rvQuesDetail);
        // Row 0 of the thread is the question and row 1 is the reply.
        assertEquals("极限怎么求", text(row(thread, 0), R.id.tvContentDetailQues));
        assertEquals("先看定义", text(row(thread, 1), R.id.tvContentDetailReply));
        // a reply is not taken back
        assertNull(AppTests.text(row(thread, 1), "撤回"));
        TextView followUp = detail.findViewById(R.id.tvCommitQuestion);
        // The follow-up button's text arrives after the thread loads, so the test waits for it
        // before tapping.
        waitFor(() -> "接着追问".contentEquals(followUp.getText()));
        AppTests.tap(followUp);

        CommitQuestionAct ask = start(CommitQuestionAct.class, next(detail, CommitQuestionAct.class));
        ((EditText) ask.findViewById(R.id.edtCommitQues)).setText("那洛必达呢");
        AppTests.tap(ask.findViewById(R.id.tvCommitQuestion));
        waitFor(() -> orders.questions().size() == 2);
        Map<String, Object> asked = orders.questions().get(1);
        assertEquals("那洛必达呢", asked.get("content"));
        // The follow-up is stored as a second question whose masterId is the first question's id.
        assertEquals(question.get("id"), asked.get("masterId"));
    }

    /** The voice clip at this index of a reply's row in the question's thread. */
    private static View voice(AnswerQuesDetailAct detail, int reply, int clip) {
        // reply counts thread rows with the question as row 0, so reply 1 is the first reply; clip
        // is the child index inside that reply's audio container.
        return ((ViewGroup) row(detail.findViewById(R.id.rvQuesDetail), reply).findViewById(R.id.llAudioContainerDetailReply)).getChildAt(clip);
    }

    /** Whether the clip shows its still speaker: neither loading nor playing. */
    private static boolean still(AnswerQuesDetailAct detail, int reply, int clip) {
        View voice = voice(detail, reply, clip);
        ImageView icon = voice.findViewById(R.id.ivAudioAnsQues);
        // A clip counts as still only when its loading image is not visible and its icon was
        // created from ic_ans_ques_volume; a null drawable counts as not still.
        return voice.findViewById(R.id.ivLoadingAnsQues).getVisibility() != View.VISIBLE && icon.getDrawable() != null
                && Shadows.shadowOf(icon.getDrawable()).getCreatedFromResId() == R.drawable.ic_ans_ques_volume;
    }

    @Test
    public void aRepliesVoiceClipsPlayOneAfterTheOtherAndOneThatCannotBeOpenedSaysSo() throws Exception {
        Map<String, Object> question = answered();
        // A second reply gives the thread reply rows 1 and 2.
        ApiServer.area(WorkOrderArea.class).reply(String.valueOf(question.get("id")), "王老师", "再听这一段");
        // The record's own reply list is changed in place, so the app sees the clips when it loads
        // the thread.
        List<Map<String, Object>> replies = (List<Map<String, Object>>) question.get("workOrderReplyVOs");
        // the teacher's clips, of three and two seconds as the phone's media player finds them, and one at an address it can't open
        String first = "https://files.example/voice/1.mp3", second = "https://files.example/voice/2.mp3", gone = "https://files.example/voice/gone.mp3";
        // The shadow player reports 3000 ms and 2000 ms durations for these sources; the looper
        // idles below are sized to those lengths.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(first), new ShadowMediaPlayer.MediaInfo(3000, 0));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(second), new ShadowMediaPlayer.MediaInfo(2000, 0));
        // Setting this source makes the shadow player throw the IOException.
        ShadowMediaPlayer.addException(DataSource.toDataSource(gone), new IOException("unreachable"));
        // The first reply gets two clips and the second reply one clip, with duration fields of 3,
        // 2 and 5 seconds.
        replies.get(0).put("audioAttachmentVOs", List.of(Map.of("id", "v1", "url", first, "duration", 3), Map.of("id", "v2", "url", second, "duration", 2)));
        replies.get(1).put("audioAttachmentVOs", List.of(Map.of("id", "v3", "url", gone, "duration", 5)));

        MyQuestionAct questions = start(MyQuestionAct.class, openFromMineTab(R.id.rvAccountInfo, 4, MyQuestionAct.class));
        AppTests.tap(row(questions.findViewById(R.id.rvMyQuestion), 0));
        AnswerQuesDetailAct detail = start(AnswerQuesDetailAct.class, next(questions, AnswerQuesDetailAct.class));
        AppTests.tap(voice(detail, 1, 0));
        waitFor(() -> !still(detail, 1, 0));
        // While the first clip plays, the second one stays still.
        assertTrue(still(detail, 1, 1));
        // once the first has played, the second plays; at its end both are still again
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // the playing picture loads off the main thread, which a loaded machine finishes late
        waitFor(() -> !still(detail, 1, 1));
        assertTrue(still(detail, 1, 0));
        assertFalse(still(detail, 1, 1));
        // Two more seconds, the second clip's 2000 ms, end playback, and both clips show the still
        // speaker again.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(still(detail, 1, 0) && still(detail, 1, 1));

        RecyclerView thread = detail.findViewById(R.id.rvQuesDetail);
        // Scrolls to row 2, the second reply, and lays the list out so its clip is bound before
        // the tap.
        thread.scrollToPosition(2);
        AppTests.laidOut(thread);
        AppTests.tap(voice(detail, 2, 0));
        waitFor(() -> "语音播放异常".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("语音播放异常", ShadowToast.getTextOfLatestToast());
        // After the error toast, the clip that failed to open is still showing its still speaker.
        assertTrue(still(detail, 2, 0));
    }

    @Test
    public void theAskerScoresAnAnswerAndItKeepsItsStars() {
        Map<String, Object> question = answered();
        MyQuestionAct questions = start(MyQuestionAct.class, openFromMineTab(R.id.rvAccountInfo, 4, MyQuestionAct.class));
        AppTests.tap(row(questions.findViewById(R.id.rvMyQuestion), 0));
        AnswerQuesDetailAct detail = start(AnswerQuesDetailAct.class, next(questions, AnswerQuesDetailAct.class));
        // Row 1 is the teacher's reply, and its evaluate button opens the score screen.
        AppTests.tap(row(detail.findViewById(R.id.rvQuesDetail), 1).findViewById(R.id.evaluate_btn));

        AnswerScoreActivity score = start(AnswerScoreActivity.class, next(detail, AnswerScoreActivity.class));
        // a finger on the fourth of the five stars
        AppTests.tap(score.findViewById(R.id.scoreBar), 0.7f, 0.5f);
        // The score label reads 4星, meaning the tap landed on the fourth star.
        assertEquals("4星", text(score.getWindow().getDecorView(), R.id.scoreText));
        ((EditText) score.findViewById(R.id.answerInput)).setText("讲得清楚");
        AppTests.tap(AppTests.text(score.getWindow().getDecorView(), "提交评价"));
        waitFor(score::isFinishing);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        // The appraisal is written to reply 0 of the stored record, with the score as the integer
        // 4.
        Map<?, ?> reply = (Map<?, ?>) ((List<?>) question.get("workOrderReplyVOs")).get(0);
        assertEquals("讲得清楚", reply.get("appraisedContent"));
        assertEquals(4, reply.get("appraisedScore"));

        // opened again, the reply shows its four stars in place of the button
        View again = row(start(AnswerQuesDetailAct.class, detail.getIntent()).findViewById(R.id.rvQuesDetail), 1);
        assertEquals(View.GONE, again.findViewById(R.id.evaluate_btn).getVisibility());
        // The rating bar has 4 stars in total, so only the given stars are drawn, and the rating
        // equals 4 with zero tolerance.
        assertEquals(4, ((RatingBar) again.findViewById(R.id.ratingStar)).getNumStars());
        assertEquals(4f, ((RatingBar) again.findViewById(R.id.ratingStar)).getRating(), 0f);
    }

    @Test
    public void theBellShowsAnAnswerUntilItsQuestionIsOpened() {
        answered();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // AppTests.tab(main, 4) gives the mine tab's fragment, whose view holds the bell.
        View mine = AppTests.tab(main, 4).requireView();
        ImageView bell = mine.findViewById(R.id.ivMsgCenter);
        // The bell is compared by drawable resource through bellShows. Across the test it is
        // expected to show message_readed at first, message_unread after leaving the list, and
        // message_readed again after the reply has been opened.
        waitFor(() -> bellShows(bell, R.drawable.message_readed));
        click(row(mine.findViewById(R.id.rvAccountInfo), 4));
        MyQuestionAct questions = start(MyQuestionAct.class, next(main, MyQuestionAct.class));
        View first = row(questions.findViewById(R.id.rvMyQuestion), 0);
        // The first row carries the unread-reply dot until the question is opened.
        assertEquals(View.VISIBLE, first.findViewById(R.id.viewReplyUnread).getVisibility());
        questions.onBackPressed();
        waitFor(() -> bellShows(bell, R.drawable.message_unread));
        assertTrue(bellShows(bell, R.drawable.message_unread));

        click(row(mine.findViewById(R.id.rvAccountInfo), 4));
        MyQuestionAct list = start(MyQuestionAct.class, next(main, MyQuestionAct.class));
        AppTests.tap(row(list.findViewById(R.id.rvMyQuestion), 0));
        // The row is bound only to wait until the detail screen has loaded its thread, before the
        // list is left.
        row(start(AnswerQuesDetailAct.class, next(list, AnswerQuesDetailAct.class)).findViewById(R.id.rvQuesDetail), 1);
        list.onBackPressed();
        waitFor(() -> bellShows(bell, R.drawable.message_readed));
        assertTrue(bellShows(bell, R.drawable.message_readed));
    }

    private static boolean bellShows(ImageView bell, int drawable) {
        // A null drawable never matches; otherwise the drawable's source resource id is compared.
        return bell.getDrawable() != null && Shadows.shadowOf(bell.getDrawable()).getCreatedFromResId() == drawable;
    }

    @Test
    public void aLabelledQuestionOnceAnsweredIsAHotQuestionOfItsCourse() {
        CourseArea courses = ApiServer.area(CourseArea.class);
        String courseId = String.valueOf(courses.add("高等数学", 199, "11", "数学", "王老师").get("id"));
        courses.own(userId, courseId);
        WorkOrderArea orders = ApiServer.area(WorkOrderArea.class);
        // The course gets two labels; picking the second one below stores the tag id as the course
        // id followed by -2.
        orders.addLabel(courseId, "概念理解");
        orders.addLabel(courseId, "解题方法");
        // The course page is opened directly by intent, with the course id and name as extras.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CourseAnswerQuestionAct.class)
                .putExtra(CourseAnswerQuestionAct.EXTRA_COURSE_ID, courseId).putExtra(CourseAnswerQuestionAct.EXTRA_COURSE_NAME, "高等数学");
        CourseAnswerQuestionAct page = start(CourseAnswerQuestionAct.class, open);
        AppTests.tap(page.findViewById(R.id.ivCommitQuestion));

        CommitQuestionAct ask = start(CommitQuestionAct.class, next(page, CommitQuestionAct.class));
        waitFor(() -> ask.findViewById(R.id.clQuesLabelContainer).getVisibility() == View.VISIBLE);
        AppTests.tap(ask.findViewById(R.id.tvQuesLabel));
        // The label popup here is read by reflection from the field labelPopup, not
        // quesLabelPopup.
        BasePopupWindow labels = ReflectionHelpers.getField(ask, "labelPopup");
        AppTests.tap(row(labels.getContentView().findViewById(R.id.rvServiceFilter), 1));
        ((EditText) ask.findViewById(R.id.edtCommitQues)).setText("极限怎么求");
        AppTests.tap(ask.findViewById(R.id.tvCommitQuestion));
        // the ask screen goes back to the page once the answer reaches it (a refresh event for open lists)
        waitFor(ask::isFinishing);
        Map<String, Object> asked = orders.questions().get(0);
        // Label row 1 of two gives the suffix -2 after the course id.
        assertEquals(courseId + "-2", asked.get("tagId"));
        // the page's my-question icon lists the question asked, once
        AppTests.tap(page.findViewById(R.id.ivMyQuestion));
        MyQuestionAct mine = start(MyQuestionAct.class, next(page, MyQuestionAct.class));
        RecyclerView minesListed = mine.findViewById(R.id.rvMyQuestion);
        assertEquals("极限怎么求", text(row(minesListed, 0), R.id.tvContentMyQuestion));
        // The question appears exactly once, with no duplicate row.
        assertEquals(1, minesListed.getAdapter().getItemCount());

        // The teacher's reply on the server turns the question into an answered one.
        orders.reply((String) asked.get("id"), "王老师", "先看定义");
        // another user sees it listed and opens it
        SpUtils.put(RuntimeEnvironment.getApplication(), "token", ApiServer.area(UserArea.class).addUser("13800000022", "secret"));
        CourseAnswerQuestionAct again = start(CourseAnswerQuestionAct.class, open);
        ViewPager pages = again.findViewById(R.id.vpCourseAnswerQues);
        waitFor(() -> pages.getAdapter() != null);
        // The pager has a single page, for 解题方法, the label of the answered question; the other
        // label gets none.
        assertEquals(1, pages.getAdapter().getCount());
        assertNotNull(AppTests.text(again.findViewById(R.id.indicatorCourseAnswerQues), "解题方法"));
        View hot = ((FragmentStatePagerAdapter) pages.getAdapter()).getItem(0).requireView();
        assertEquals("极限怎么求", text(row(hot.findViewById(R.id.rvHotQuestion), 0), R.id.tvQuestionDescription));

        AppTests.tap(row(hot.findViewById(R.id.rvHotQuestion), 0));
        AnswerQuesDetailAct detail = start(AnswerQuesDetailAct.class, next(again, AnswerQuesDetailAct.class));
        View reply = row(detail.findViewById(R.id.rvQuesDetail), 1);
        assertEquals("先看定义", text(reply, R.id.tvContentDetailReply));
        // only the asker scores it or follows it up, and it still waits unopened for the asker
        assertEquals(View.GONE, reply.findViewById(R.id.evaluate_btn).getVisibility());
        TextView commit = detail.findViewById(R.id.tvCommitQuestion);
        waitFor(() -> commit.length() > 0);
        assertEquals("发起新提问", commit.getText().toString());
        // The reply's read flag on the stored record stays false, because opening it as another
        // user does not count as the asker reading it.
        assertEquals(false, ((List<Map<String, Object>>) asked.get("workOrderReplyVOs")).get(0).get("read"));
    }

    @Test
    public void aCoursesServiceRecordsAreListedByTypeAndOpened() {
        ServiceRecordArea services = ApiServer.area(ServiceRecordArea.class);
        // Two records belong to course c1 and one to c2; only the c1 records are listed.
        services.add(userId, "c1", "学习督促", "第一周督学", "本周学完了三章", "李助教");
        services.add(userId, "c1", "课程答疑", "极限答疑", "讲了洛必达法则", "王助教", "/images/note.png");
        services.add(userId, "c2", "课程答疑", "英语答疑", "讲了从句", "王助教");
        ServiceRecordAct records = start(ServiceRecordAct.class, new Intent(RuntimeEnvironment.getApplication(), ServiceRecordAct.class)
                .putExtra(ServiceRecordAct.EXTRA_COURSE_ID, "c1").putExtra(ServiceRecordAct.EXTRA_COURSE_NAME, "高等数学"));
        RecyclerView list = records.findViewById(R.id.rvServiceRecord);
        // Row 0 is 极限答疑, the c1 record added second; its label shows the type 课程答疑 shortened to
        // 答疑.
        assertEquals("极限答疑", text(row(list, 0), R.id.tvTitleServiceRecord));
        assertEquals("答疑", text(row(list, 0), R.id.tvLabelServiceRecord));
        assertEquals(2, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());

        AppTests.tap(records.findViewById(R.id.ivFilterServiceRecord));
        BasePopupWindow types = ReflectionHelpers.getField(records, "filterPopup");
        // Filter row 1 keeps only the 学习督促 record, leaving one row.
        AppTests.tap(row(types.getContentView().findViewById(R.id.rvServiceFilter), 1));
        waitFor(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 1);
        View supervised = row(list, 0);
        assertEquals("第一周督学", text(supervised, R.id.tvTitleServiceRecord));
        AppTests.tap(supervised);

        ServiceRecordDetailAct detail = start(ServiceRecordDetailAct.class, next(records, ServiceRecordDetailAct.class));
        TextView content = detail.findViewById(R.id.tvContentServiceDetail);
        // The detail content arrives after a request, so the test waits for non-empty text.
        waitFor(() -> content.getText().length() > 0);
        assertEquals("本周学完了三章", content.getText().toString());
        // The date line starts with the record's staff name and the ｜ separator; the rest of the
        // line is not checked.
        assertTrue(text(detail.getWindow().getDecorView(), R.id.tvDateServiceDetail).startsWith("李助教 ｜ "));
    }

    @Test
    public void theSignInWeekShowsItsGiftsAndTheSeventhDaysLabel() {
        SignInAct sign = start(SignInAct.class, new Intent(RuntimeEnvironment.getApplication(), SignInAct.class));
        ViewGroup week = sign.findViewById(R.id.flexDay);
        // The week is built asynchronously, so the test waits until all seven day cells exist.
        waitFor(() -> week.getChildCount() == 7);
        assertEquals(7, week.getChildCount());
        // The first day's label is INVISIBLE, so it keeps its space without showing.
        assertEquals(View.INVISIBLE, week.getChildAt(0).findViewById(R.id.tvLabel).getVisibility());
        assertEquals("20过币", text(week.getChildAt(6), R.id.tv_des));
        TextView label = week.getChildAt(6).findViewById(R.id.tvLabel);
        assertEquals(View.VISIBLE, label.getVisibility());
        assertEquals("连续签到7天", label.getText().toString());
    }

    @Test
    public void todaysSignInIsMarkedInTheSignInRecord() {
        SignInAct sign = start(SignInAct.class, new Intent(RuntimeEnvironment.getApplication(), SignInAct.class));
        // The same button reads 签到 before signing in and 分享 afterwards.
        TextView signIn = sign.findViewById(R.id.tvSignShare);
        waitFor(() -> "签到".contentEquals(signIn.getText()));
        AppTests.tap(signIn);
        waitFor(() -> "分享".contentEquals(signIn.getText()));
        AppTests.tap(sign.findViewById(R.id.tvSignDetail));
        SignRecordActivity record = start(SignRecordActivity.class, next(sign, SignRecordActivity.class));

        // Uses the day of the month from Joda's LocalDate in the default time zone as a string,
        // for example "7" on the 7th, to match the marked cell's tv_time.
        String today = String.valueOf(new LocalDate().getDayOfMonth());
        waitFor(() -> AppTests.find(record.getWindow().getDecorView(), v -> v.getId() == R.id.bg_sign && v.isShown()) != null);
        // Runs a further 50 ms of main-looper time before the mark's size is checked.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        View mark = AppTests.find(record.getWindow().getDecorView(), v -> v.getId() == R.id.bg_sign && v.isShown());
        // The mark's parent cell holds the date text that must be today.
        assertEquals(today, text((View) mark.getParent(), R.id.tv_time));
        assertTrue(mark.getWidth() > 0 && mark.getHeight() > 0);
    }

    @Test
    public void cancellingTheAccountNeedsTheNoticeAgreedThenSignsOutAndNoNewUserTakesAnothersId() {
        // The second user's id is captured before the cancellation, for the final comparison.
        String other = ApiServer.area(UserArea.class).idOf(ApiServer.area(UserArea.class).addUser("13800000022", "secret"));
        // tvSetting is a single view, not a grid, so position -1 taps it directly.
        SettingActivity settings = start(SettingActivity.class, openFromMineTab(R.id.tvSetting, -1, SettingActivity.class));
        AppTests.tap(settings.findViewById(R.id.ic_cancel_account));
        LogoutAccountAct logout = start(LogoutAccountAct.class, next(settings, LogoutAccountAct.class));
        // The page's view binding is read from the private field binding.
        ActivityLogoutAccountBinding page = ReflectionHelpers.getField(logout, "binding");

        // click, not tap, clears the fast-click guard before each of these quick successive
        // clicks.
        click(page.textThree);
        assertEquals("请先阅读并同意注销须知", ShadowToast.getTextOfLatestToast());
        // textTwo opens the cancellation notice, whose text must be the logout_notice string.
        click(page.textTwo);
        LogoutNoticeAct notice = start(LogoutNoticeAct.class, next(logout, LogoutNoticeAct.class));
        assertEquals(notice.getString(R.string.logout_notice), text(notice.getWindow().getDecorView(), R.id.tv_notice));

        // textOne agrees to the notice; only after that does textThree go on to cancel the
        // account.
        click(page.textOne);
        click(page.textThree);
        waitFor(() -> page.groupTwo.getVisibility() == View.VISIBLE);
        // The login flag now reads 1, against the 2 written in setUp.
        assertEquals(1, SpUtils.get(RuntimeEnvironment.getApplication(), "isLogin", 0));
        // idOf throws IllegalArgumentException for the old token, so the server no longer maps it
        // to a user.
        assertThrows(IllegalArgumentException.class, () -> ApiServer.area(UserArea.class).idOf(token));
        // A user signed in after the cancellation must get an id different from the existing
        // second user's id.
        assertNotEquals(other, AppTests.signIn("13800000023"));
    }

    @Test
    public void aDepositsBalanceIsPaidFromItsOrderPage() {
        CourseArea courses = ApiServer.area(CourseArea.class);
        String math = (String) courses.add("高等数学", 199, null, null, null).get("id");
        String english = (String) courses.add("大学英语", 99, null, null, null).get("id");
        long now = System.currentTimeMillis();
        // The payment window opened an hour ago and closes a day from now, so the balance is
        // payable now; 3600_000 ms is one hour and 86400_000 ms is one day.
        ApiServer.area(DepositArea.class).add(userId, "考研全程班定金", 50, 100, now - 3600_000, now + 86400_000, math, english);

        // Position 0 of the top navigation grid opens the orders screen.
        MyOrderActivity orders = start(MyOrderActivity.class, openFromMineTab(R.id.rvTopNavigateMine, 0, MyOrderActivity.class));
        ((ViewPager) orders.findViewById(R.id.view_pager)).setCurrentItem(2);
        // Page 2 of the order pager holds the deposit list; the idle lets it load.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        View row = row(orders.findViewById(R.id.rvDeposit), 0);
        assertEquals("考研全程班定金", text(row, R.id.tvTitle));
        // Inside its window, the deposit offers to pay the balance.
        assertEquals("支付尾款", text(row, R.id.tvPayment));
        click(row.findViewById(R.id.itemContainerDeposit));

        DepositOrderDetailAct detail = start(DepositOrderDetailAct.class, next(orders, DepositOrderDetailAct.class));
        TextView pay = detail.findViewById(R.id.tvPayBtn);
        waitFor(() -> "去付款".contentEquals(pay.getText()));
        // The balance is shown with one decimal here, while the order page below shows it with
        // two.
        assertEquals("￥198.0", text(detail.getWindow().getDecorView(), R.id.tvRetainageAmounts));
        click(pay);
        // The order screen starts only after a request, so the test waits for the launch to be
        // recorded.
        waitFor(() -> Shadows.shadowOf(detail).peekNextStartedActivity() != null);
        NewOrderActivity order = start(NewOrderActivity.class, next(detail, NewOrderActivity.class));
        TextView total = order.findViewById(R.id.tv_total_price);
        waitFor(() -> total.getText().length() > 0);
        assertEquals("应付：￥198.00", total.getText().toString());
    }

    @Test
    public void aBalanceBeforeItsWindowCannotBePaid() {
        String math = (String) ApiServer.area(CourseArea.class).add("高等数学", 199, null, null, null).get("id");
        long now = System.currentTimeMillis();
        // The payment window starts a day from now and ends in two days, so the balance is not yet
        // payable.
        Map<String, Object> deposit = ApiServer.area(DepositArea.class).add(userId, "考研全程班定金", 50, 100, now + 86400_000, now + 2 * 86400_000, math);
        // A bare Activity exists here only to launch the detail screen through its companion
        // start.
        Activity tab = Robolectric.buildActivity(Activity.class).setup().get();
        DepositOrderDetailAct.Companion.start(tab, (String) deposit.get("id"));

        DepositOrderDetailAct detail = start(DepositOrderDetailAct.class, next(tab, DepositOrderDetailAct.class));
        TextView pay = detail.findViewById(R.id.tvPayBtn);
        // Before the window opens the button reads 待付尾款, and tapping it starts nothing.
        waitFor(() -> "待付尾款".contentEquals(pay.getText()));
        click(pay);
        assertNull(Shadows.shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void theMemberPageOpensFromThePrivilegeTagAndLeavingItReloadsTheTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View mine = AppTests.tab(main, 4).requireView();
        // The privilege tag opens the member page as a WebActivity.
        click(mine.findViewById(R.id.ivPrivilegeTag));
        Intent open = next(main, WebActivity.class);
        assertEquals("https://h.biguo.cn/app/vip/info", open.getStringExtra(WebActivity.KEY_URL));
        // The controller is kept so the page can be paused, stopped and destroyed later.
        ActivityController<WebActivity> page = Robolectric.buildActivity(WebActivity.class, open).setup();

        // what the member page changed shows on the mine tab once the page is left
        Object user = ((Map<?, ?>) ReflectionHelpers.getField(ApiServer.area(UserArea.class), "byToken")).get(token);
        ReflectionHelpers.setField(user, "nickname", "会员小明");
        // Pausing, stopping and destroying the page returns to the tab, which must reload the user
        // and show the new nickname.
        page.pause().stop().destroy();
        TextView name = mine.findViewById(R.id.tvNickname);
        waitFor(() -> "会员小明".contentEquals(name.getText()));
        assertEquals("会员小明", name.getText().toString());
    }
}
