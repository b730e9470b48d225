package com.zenlazo.yixiaoerguo.new_utils;

import static com.zenlazo.yixiaoerguo.AppTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;

import com.tortavo.classcommonlib.GloadData.LiveCallbackData;
import com.tortavo.classcommonlib.GloadData.LiveCallbackGlobal;
import com.tortavo.classcommonlib.GloadData.LiveCallbackType;
import com.tortavo.xyandroidplayskd.QXCPlayParams;
import com.tortavo.xyandroidplayskd.activity.PlayBackActivity;
import com.zenlazo.yixiaoerguo.AppTests;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.new_ui.course_knowledge_list.activity.KnowledgeActivity;
import com.zenlazo.yixiaoerguo.utils.UserPrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import apiserver.ApiServer;
import apiserver.CommentArea;
import apiserver.CourseArea;

/** At the end of a class's playback the user is asked once to evaluate it; the evaluation goes to the API. */
@RunWith(RobolectricTestRunner.class)
public class ClassEvaluationTest {
    @Before
    public void setUp() {
        ApiServer.start();
    }

    @After
    public void tearDown() {
        ApiServer.stop();
    }

    private static PopupWindow shownPopup() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup != null && popup.isShowing() ? popup : null;
    }

    private static Dialog mobileNetworkPrompt() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView message = dialog.findViewById(R.id.message);
            if (dialog.isShowing() && message != null && message.getText().toString().startsWith("正在使用非wifi网络观看")) return dialog;
        }
        return null;
    }

    @Test
    public void playbackEndAsksForAnEvaluationOnceAndSendsIt() {
        String userId = AppTests.signIn("13800000008");
        CourseArea courses = ApiServer.area(CourseArea.class);
        String courseId = String.valueOf(courses.add("英语听力", 199, "12", "英语", "王老师").get("id"));
        long now = System.currentTimeMillis();
        String sectionId = String.valueOf(courses.addSection(courseId, "第一讲", now - 7200_000L, now - 3600_000L).get("id"));
        courses.own(userId, courseId);
        UserPrefs.setMobileNetPlay(true);

        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        KnowledgeActivity.start(from, courseId, false);
        KnowledgeActivity lessons = Robolectric.buildActivity(KnowledgeActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        // the ended live section's replay, as a tap on its row opens it
        EventStatistics.INSTANCE.openSection(lessons, sectionId, "课程学习");
        // on a mobile network (the test device's) the user confirms watching first
        waitFor(() -> mobileNetworkPrompt() != null);
        mobileNetworkPrompt().findViewById(R.id.positiveButton).performClick();
        waitFor(() -> shadowOf(lessons).peekNextStartedActivity() != null);
        Intent playback = shadowOf(lessons).getNextStartedActivity();
        assertEquals(PlayBackActivity.class.getName(), playback.getComponent().getClassName());

        // the playback's end, as the playback screen reports it to the app
        LiveCallbackData end = new LiveCallbackData();
        end.setContext(lessons);
        end.setExParams(((QXCPlayParams) playback.getSerializableExtra("QXCPARAMS")).getExParam());
        LiveCallbackGlobal.getInstance().call(LiveCallbackType.TYPE_PLAYER_END, end);
        waitFor(() -> shownPopup() != null);
        PopupWindow ask = shownPopup();
        View form = ask.getContentView();
        form.findViewById(R.id.btn_evaluate).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("请输入文字评价", ShadowToast.getTextOfLatestToast());

        ((RatingBar) form.findViewById(R.id.rb_evaluate)).setRating(4);
        ((EditText) form.findViewById(R.id.et_evaluate)).setText("讲得很清楚");
        form.findViewById(R.id.btn_evaluate).performClick();
        waitFor(() -> "评价成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(4, ApiServer.area(CommentArea.class).of(userId, sectionId).get("score"));
        assertNull(shownPopup());

        // once evaluated, a later end of the same class asks nothing
        LiveCallbackGlobal.getInstance().call(LiveCallbackType.TYPE_PLAYER_END, end);
        waitFor(() -> shownPopup() != null);
        assertSame(ask, shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }
}
