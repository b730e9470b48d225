/*
 * Enters live classes under Robolectric by the routes a student or teacher takes, and checks what
 * the class screens and the API server make of them. Tests go from a course's lessons list into
 * its big live class, refuse a hand-made token, put out a duplicate login, and walk the
 * second-screen confirm and choice screens. Others show products, ads and marks, pass chat lines
 * between students, give a late joiner the chat history, and carry a teacher's doodle to students'
 * boards. The static helpers enter, board, say, chatConnected and said are also used by
 * ClassTeacherTest. setUp starts the server, signs in and reports a connected Wi-Fi network;
 * tearDown stops the server.
 */
package com.tortavo.qxcclasslivepluginsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.tortavo.classwhiteboardview.doodle.module.BaseLineInfo;
import com.tortavo.classwhiteboardview.doodle.view.DrawView;
import com.tortavo.qxcclasslivepluginsdk.mutiscreen.CameraLiveActivity;
import com.tortavo.qxcclasslivepluginsdk.mutiscreen.MutiScreenConfirmActivity;
import com.tortavo.qxcclasslivepluginsdk.mutiscreen.MutiScreenSelectActivity;
import com.tortavo.qxcclasslivepluginsdk.mutiscreen.WhiteBorderLiveActivity;
import com.zenlazo.yixiaoerguo.AppTests;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.app.DownloadManager;
import com.zenlazo.yixiaoerguo.new_beans.NChaptersData;
import com.zenlazo.yixiaoerguo.new_ui.course_knowledge_list.KnowledgeAdapter3;
import com.zenlazo.yixiaoerguo.new_ui.course_knowledge_list.activity.KnowledgeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

import apiserver.ApiServer;
import apiserver.ClassLibArea;
import apiserver.CourseArea;
import apiserver.RecommendArea;

/** A course's live section entered from its lessons, the room's answers, and the second screen. */
@RunWith(RobolectricTestRunner.class)
public class LiveClassRouteTest {
    /**
     * Id that signing in returns; enter(ClassLibArea, String) and the second-screen and teacher
     * tokens use it.
     */
    private String userId;

    @Before
    public void setUp() {
        AppTests.freshEventBus();
        ApiServer.start();
        // Sign-in comes after ApiServer.start, and the active network is set as connected Wi-Fi.
        userId = AppTests.signIn("13800000045");
        ConnectivityManager network = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        Shadows.shadowOf(network).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        AppTests.clearLastClick();
        // downloads that earlier tests of the run left behind would be listed beside the lessons
        DownloadManager.getDownloaders().clear();
    }

    @After
    public void tearDown() {
        // Stops the server started in setUp.
        ApiServer.stop();
    }

    private static QXCClassParams params(Intent intent) {
        // The class parameters travel as a Serializable extra under SERIAL_KEY. The cast fails if
        // another type sits there, and null comes back if nothing does.
        return (QXCClassParams) intent.getSerializableExtra(QXCClassParams.SERIAL_KEY);
    }

    /** The student in the big class of the section, once the room has let them in. */
    private StuBigLiveRotateMainActivity enter(ClassLibArea classes, String section) {
        // Enters the signed-in user under the name Ann.
        return enter(classes, userId, "Ann", section);
    }

    /** A student (their id and name) in the big class of the section, once the room has let them in. */
    static StuBigLiveRotateMainActivity enter(ClassLibArea classes, String userId, String name, String section) {
        // A plain host activity starts the class, as an app screen would; Robolectric records the
        // intent instead of launching it.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // The token is issued by the server's class area for the user, group "g1", the section and
        // live type 1.
        QXCClassEntryHelper.startStuBigLiveClass(from, new QXCClassParamsBuilder().token(classes.issueToken(userId, "g1", section, 1)).name(name).build());
        StuBigLiveRotateMainActivity live = open(StuBigLiveRotateMainActivity.class, Shadows.shadowOf(from).getNextStartedActivity());
        // Returns only once the server's room lists the user, so callers can send room events at
        // once.
        AppTests.waitFor(() -> classes.inRoom(section).contains(userId));
        return live;
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // Fails here if the route started a screen other than type; a null intent, when nothing
        // was started, throws a NullPointerException.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup() takes the activity through create, start, postCreate, resume and visible.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static Intent classOf(String token) {
        // Gives the class intent for any token without building the screen, so a test can open it
        // with a hand-made token or open the same intent twice.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        QXCClassEntryHelper.startStuBigLiveClass(from, new QXCClassParamsBuilder().token(token).name("Ann").build());
        return Shadows.shadowOf(from).getNextStartedActivity();
    }

    @Test
    public void aLiveSectionOfTheLessonsEntersItsBigLiveClass() {
        CourseArea courses = ApiServer.area(CourseArea.class);
        String courseId = String.valueOf(courses.add("英语写作", 299, "12", "英语", "张老师").get("id"));
        // The section runs from 10 minutes ago (600 000 ms) to an hour ahead (3 600 000 ms), so it
        // is live now.
        long now = System.currentTimeMillis();
        Map<String, Object> section = courses.addSection(courseId, "第一讲", now - 600_000L, now + 3600_000L);
        // The user owns the first course; the second course, with 14 class hours, becomes the
        // section's recommended course.
        courses.own(userId, courseId);
        Map<String, Object> offered = courses.add("高数冲刺班", 399, "12", "数学", "李老师");
        offered.put("classHour", 14);
        String recommended = String.valueOf(offered.get("id"));
        ApiServer.area(RecommendArea.class).recommend(String.valueOf(section.get("id")), recommended);

        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        KnowledgeActivity.start(from, courseId, false);
        KnowledgeActivity lessons = open(KnowledgeActivity.class, Shadows.shadowOf(from).getNextStartedActivity());
        RecyclerView rows = lessons.findViewById(R.id.rvKnowledge);
        KnowledgeAdapter3 list = (KnowledgeAdapter3) rows.getAdapter();
        // Waits for the chapter rows before expanding them.
        AppTests.waitFor(() -> list.getData().stream().anyMatch(row -> row instanceof NChaptersData));
        for (int i = 0; i < list.getData().size(); i++) {
            MultiItemEntity row = list.getData().get(i);
            // Expands each collapsed chapter so its sections become rows; the loop's bound is read
            // again each round, so rows that an expansion inserts after i are reached too.
            if (row instanceof NChaptersData && !((NChaptersData) row).isExpanded()) list.expand(i, false);
        }
        // Measuring and laying out at 1000 × 3000 makes the list bind and attach its rows, so they
        // can be searched as children.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 3000);
        View lesson = null;
        for (int i = 0; i < rows.getChildCount(); i++) {
            View child = rows.getChildAt(i);
            TextView title = child.findViewById(R.id.tvKnowledgeSectionName);
            // Takes the clickable section layout from the row whose title reads 第一讲; if none
            // matches, lesson stays null and the assert fails.
            if (title != null && "第一讲".contentEquals(title.getText())) lesson = child.findViewById(R.id.llKnowledgeSection);
        }
        assertNotNull(lesson);
        lesson.performClick();

        Intent intent = AppTests.nextStarted(lessons);
        // Token fields are split on "|": field 3 holds the user id and field 5 the section id.
        String[] token = params(intent).getToken().split("\\|");
        assertEquals(userId, token[3]);
        assertEquals(section.get("id"), token[5]);
        StuBigLiveRotateMainActivity live = open(StuBigLiveRotateMainActivity.class, intent);
        // The class screen counts as entered once the server's room lists the user.
        AppTests.waitFor(() -> ApiServer.area(ClassLibArea.class).inRoom(token[5]).contains(userId));
        assertTrue(ApiServer.area(ClassLibArea.class).inRoom(token[5]).contains(userId));
        assertFalse(live.isFinishing());
        // the class lists the section's recommended courses in their tab
        View decor = live.getWindow().getDecorView();
        AppTests.waitFor(() -> AppTests.text(decor, "推荐课程") != null);
        AppTests.tap(AppTests.text(decor, "推荐课程"));
        // The product list lives in the fragment held in scListProductsFragment, which is read by
        // reflection; requireView throws if that fragment's view is not yet created.
        RecyclerView products = ((androidx.fragment.app.Fragment) ReflectionHelpers.getField(live, "scListProductsFragment")).requireView()
                .findViewById(com.tortavo.classcommonlib.R.id.recycler_view_product);
        View offer = AppTests.row(products, "高数冲刺班");
        assertNotNull(offer);
        // whole numbers read whole (the answer is handed on as the typed course list)
        assertEquals("399", ((TextView) offer.findViewById(com.tortavo.classcommonlib.R.id.product_price_tv)).getText().toString());
        // classHour 14, set on the course, shows as 14课时.
        assertEquals("14课时", ((TextView) offer.findViewById(com.tortavo.classcommonlib.R.id.classHour)).getText().toString());
        // a row opens its course
        AppTests.tap(offer.findViewById(com.tortavo.classcommonlib.R.id.root_view));
        // The row starts CourseDetailActivity with the recommended course's id under
        // KEY_COURSE_ID.
        Intent course = AppTests.nextStarted(live);
        assertEquals(com.zenlazo.yixiaoerguo.new_ui.course_detail.CourseDetailActivity.class.getName(), course.getComponent().getClassName());
        assertEquals(recommended, course.getStringExtra(com.zenlazo.yixiaoerguo.new_ui.course_detail.CourseDetailActivity.KEY_COURSE_ID));
    }

    @Test
    public void theAdClosesAndComesBackFromTheToolBar() throws Exception {
        ClassLibArea classes = ApiServer.area(ClassLibArea.class);
        classes.addProduct("s8", "p2", "英语写作营", "99", "10");
        StuBigLiveRotateMainActivity live = enter(classes, "s8");
        View ad = live.findViewById(com.tortavo.qxcclasslivepluginsdk.R.id.ad_view);
        // Putting the ad up shows the ad view, and its close icon hides it at once.
        classes.putAdUp("s8", "p2");
        AppTests.waitFor(() -> ad.getVisibility() == View.VISIBLE);
        AppTests.tap(ad.findViewById(com.tortavo.qxcclasslivepluginsdk.R.id.close_icon));
        assertEquals(View.GONE, ad.getVisibility());

        android.view.ViewGroup tools = live.findViewById(com.tortavo.qxcclasslivepluginsdk.R.id.toolbar_view);
        // The last toolbar child brings the closed ad back.
        AppTests.tap(tools.getChildAt(tools.getChildCount() - 1));
        assertEquals(View.VISIBLE, ad.getVisibility());
    }

    @Test
    public void aProductPutUpInTheClassShowsOnItsCard() throws Exception {
        ClassLibArea classes = ApiServer.area(ClassLibArea.class);
        classes.addProduct("s4", "p1", "高数冲刺班", "199", "30");
        StuBigLiveRotateMainActivity live = enter(classes, "s4");
        View card = live.findViewById(com.tortavo.qxcclasslivepluginsdk.R.id.product_card);
        // The card stays hidden until a product is put up.
        assertEquals(View.GONE, card.getVisibility());

        classes.putProductUp("s4", "p1");
        AppTests.waitFor(() -> card.getVisibility() == View.VISIBLE);
        assertEquals("高数冲刺班", ((TextView) card.findViewById(com.tortavo.classcommonlib.R.id.name_tv)).getText().toString());
        // Price and count show with their labels: 199 as 价格：199元, and 30 as 数量：30.
        assertEquals("价格：199元", ((TextView) card.findViewById(com.tortavo.classcommonlib.R.id.price_tv)).getText().toString());
        assertEquals("数量：30", ((TextView) card.findViewById(com.tortavo.classcommonlib.R.id.count_tv)).getText().toString());
        // the student closes the card
        AppTests.tap(card.findViewById(com.tortavo.classcommonlib.R.id.close_iv));
        AppTests.waitFor(() -> card.getVisibility() == View.GONE);
        assertEquals(View.GONE, card.getVisibility());
    }

    @Test
    public void aStudentLeavesTheClassFromItsTopBar() {
        ClassLibArea classes = ApiServer.area(ClassLibArea.class);
        StuBigLiveRotateMainActivity live = enter(classes, "s9");
        // Back opens a confirm dialog; confirming finishes the screen, and the room drops the
        // user.
        AppTests.tap(live.findViewById(com.tortavo.qxcclasslivepluginsdk.R.id.back_btn));
        AppTests.tap(AppTests.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        assertTrue(live.isFinishing());
        AppTests.waitFor(() -> !classes.inRoom("s9").contains(userId));
        assertFalse("the room let the student go", classes.inRoom("s9").contains(userId));
    }

    @Test
    public void aStudentMarksTwoMomentsListsThemInLandscapeAndDeletesOneAndThenAll() {
        // Landscape is set before entering, so the class screen inflates its landscape resources.
        RuntimeEnvironment.setQualifiers("+land");
        ClassLibArea classes = ApiServer.area(ClassLibArea.class);
        StuBigLiveRotateMainActivity live = enter(classes, "s11");
        View myMarks = live.findViewById(com.tortavo.qxcclasslivepluginsdk.R.id.topbarView).findViewById(com.tortavo.qxcclasslivepluginsdk.R.id.cloudnotebt_shou_iv_play);
        RecyclerView marks = live.findViewById(com.tortavo.qxcclasslivepluginsdk.R.id.rv_stu_Back);
        // the list button answers a press after 200 ms
        AppTests.tap(myMarks);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        // With no marks yet, opening the list only toasts that there are none.
        AppTests.waitFor(() -> "暂无打点数据".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("暂无打点数据", ShadowToast.getTextOfLatestToast());
        AppTests.tap(live.findViewById(com.tortavo.qxcclasslivepluginsdk.R.id.tv_stubig_can));

        // a preset word in the first colour, then typed words in another
        mark(live, "考点", null, com.tortavo.xyandroidplayskd.R.id.iv_orange);
        mark(live, null, "函数极限", com.tortavo.xyandroidplayskd.R.id.iv_red);

        AppTests.tap(myMarks);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        AppTests.waitFor(() -> marks.getAdapter() != null && marks.getAdapter().getItemCount() == 2);
        // Rows keep marking order. The typed 函数极限 shows cut to three characters and dots, and each
        // colour is printed as six hex digits.
        assertEquals("[考点 bcceda, 函数极... 86bbba]", rows(marks).toString());
        // Deleting a row asks for confirmation; after it, the list holds one row and a success
        // toast shows.
        AppTests.tap(AppTests.row(marks, "考点").findViewById(com.tortavo.xyandroidplayskd.R.id.tv_play_delete));
        AppTests.tap(AppTests.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        AppTests.waitFor(() -> marks.getAdapter().getItemCount() == 1);
        assertTrue(ShadowToast.showedToast("删除打点成功"));
        assertEquals("[函数极... 86bbba]", rows(marks).toString());

        // 清空 in the play panel, once confirmed, deletes every mark.
        AppTests.tap(AppTests.text(live.findViewById(com.tortavo.qxcclasslivepluginsdk.R.id.constrainLayoutPlay), "清空"));
        AppTests.tap(AppTests.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        AppTests.waitFor(() -> marks.getAdapter().getItemCount() == 0);
        assertEquals("打点全部删除成功", ShadowToast.getTextOfLatestToast());
    }

    /** Marks the moment from the class's mark button: a preset word or typed words, in a colour. */
    private static void mark(Activity live, String word, String typed, int colour) {
        // The mark button opens a dialog, taken as the latest one shown.
        AppTests.tap(live.findViewById(com.tortavo.qxcclasslivepluginsdk.R.id.cloudnotebt_shou_iv_sort_out));
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        if (word != null) AppTests.tap(AppTests.text(dialog.getWindow().getDecorView(), word));
        if (typed != null) {
            android.widget.EditText field = dialog.findViewById(com.tortavo.xyandroidplayskd.R.id.et_ui_custom);
            AppTests.tap(field);
            // The field is tapped before its text is set, as a user would focus it first.
            field.setText(typed);
        }
        AppTests.tap(dialog.findViewById(colour));
        // Clears earlier toasts so the wait below cannot be met by the previous mark's success.
        ShadowToast.reset();
        AppTests.tap(AppTests.text(dialog.getWindow().getDecorView(), "确定"));
        AppTests.waitFor(() -> "打点成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("打点成功", ShadowToast.getTextOfLatestToast());
    }

    /** The mark list's rows: each one's words and the colour behind them. */
    private static java.util.List<String> rows(RecyclerView marks) {
        // Only rows attached after layout are read.
        AppTests.laidOut(marks);
        java.util.List<String> rows = new java.util.ArrayList<>();
        for (int i = 0; i < marks.getChildCount(); i++) {
            TextView words = marks.getChildAt(i).findViewById(com.tortavo.xyandroidplayskd.R.id.tv_play_sek);
            // A row's background must be a GradientDrawable, or the cast throws; its colour is
            // taken from the default state.
            int colour = ((android.graphics.drawable.GradientDrawable) words.getBackground()).getColor().getDefaultColor();
            // Masking with 0xffffff drops alpha, and %06x pads to six digits, so 0xff86bbba prints
            // as 86bbba.
            rows.add(words.getText() + " " + String.format("%06x", colour & 0xffffff));
        }
        return rows;
    }

    @Test
    public void theClassSettingsSayThatTheTeacherHasNotStartedToPlay() {
        ClassLibArea classes = ApiServer.area(ClassLibArea.class);
        StuBigLiveRotateMainActivity live = enter(classes, "s10");
        // The more button opens the settings dialog. Before the teacher has started, tapping 音频
        // toasts that live has not started, and 取消 closes the dialog.
        AppTests.tap(live.findViewById(com.tortavo.qxcclasslivepluginsdk.R.id.more_btn));
        android.app.Dialog settings = ShadowDialog.getLatestDialog();
        AppTests.tap(AppTests.text(settings.getWindow().getDecorView(), "音频"));
        assertEquals("老师还未开始直播~", ShadowToast.getTextOfLatestToast());
        AppTests.tap(AppTests.text(settings.getWindow().getDecorView(), "取消"));
        assertFalse(settings.isShowing());
    }

    @Test
    public void theRoomRefusesAStrangeTokenAndASecondLoginPutsTheFirstOut() {
        // A hand-made token the server never issued, with the user id and section s1 in their
        // places, makes the screen finish with no_power_enter.
        StuBigLiveRotateMainActivity refused = open(StuBigLiveRotateMainActivity.class, classOf("key9|x|1|" + userId + "|g1|s1|1"));
        AppTests.waitFor(refused::isFinishing);
        assertTrue(ShadowToast.showedToast(RuntimeEnvironment.getApplication().getString(com.tortavo.qxcclasslivepluginsdk.R.string.no_power_enter)));

        // Opening the same issued intent a second time finishes the first screen with
        // duplicate_login_kickout and keeps the second.
        Intent mine = classOf(ApiServer.area(ClassLibArea.class).issueToken(userId, "g1", "s2", 1));
        StuBigLiveRotateMainActivity first = open(StuBigLiveRotateMainActivity.class, mine);
        AppTests.waitFor(() -> ApiServer.area(ClassLibArea.class).inRoom("s2").contains(userId));
        StuBigLiveRotateMainActivity second = open(StuBigLiveRotateMainActivity.class, mine);
        AppTests.waitFor(first::isFinishing);
        assertTrue(first.isFinishing());
        assertTrue(ShadowToast.showedToast(RuntimeEnvironment.getApplication().getString(com.tortavo.qxcclasslivepluginsdk.R.string.duplicate_login_kickout)));
        assertFalse(second.isFinishing());
    }

    @Test
    public void aSecondScreenJoinsItsTeacherInTheRoomAndOpensTheBoardOrItsCamera() {
        // Room s3 exists with a title and a teacher name, but no teacher screen is in it yet.
        ApiServer.area(ClassLibArea.class).addRoom("s3", "第三讲", "0", "张老师");
        String token = ApiServer.area(ClassLibArea.class).issueToken(userId, "g1", "s3", 1);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        QXCClassEntryHelper.startMutiScreen(host, new QXCClassParamsBuilder().token(token).name("Ann").build());
        Intent confirm = Shadows.shadowOf(host).getNextStartedActivity();
        // With no teacher in the room, the confirm screen finishes and toasts 老师不在教室，无法授权404.
        org.robolectric.android.controller.ActivityController<MutiScreenConfirmActivity> alone = Robolectric.buildActivity(MutiScreenConfirmActivity.class, confirm).setup();
        AppTests.waitFor(alone.get()::isFinishing);
        assertEquals("老师不在教室，无法授权404 ", ShadowToast.getTextOfLatestToast());
        // Android destroys a finished screen, which ends its subscriptions to the connection's events
        alone.pause().stop().destroy();

        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The teacher's screen opens with the same token, and its user appears in the room.
        QXCClassEntryHelper.startTeaBigLiveClass(host, new QXCClassParamsBuilder().token(token).name("Ann").build());
        open(TeaBigLiveMainActivity.class, Shadows.shadowOf(host).getNextStartedActivity());
        AppTests.waitFor(() -> ApiServer.area(ClassLibArea.class).inRoom("s3").contains(userId));
        assertTrue("the teacher is in the room", ApiServer.area(ClassLibArea.class).inRoom("s3").contains(userId));
        // A second confirm screen for the same intent now leads to the choice screen and finishes.
        org.robolectric.android.controller.ActivityController<MutiScreenConfirmActivity> joined = Robolectric.buildActivity(MutiScreenConfirmActivity.class, confirm).setup();
        MutiScreenSelectActivity select = open(MutiScreenSelectActivity.class, choiceFor(token));
        assertTrue(joined.get().isFinishing());
        joined.pause().stop().destroy();
        assertEquals("a class token of live type 1 leaves the camera out", View.GONE, select.findViewById(com.tortavo.qxcclasslivepluginsdk.R.id.item_1).getVisibility());
        // With item_2 picked, the enter button starts WhiteBorderLiveActivity.
        AppTests.tap(select.findViewById(com.tortavo.qxcclasslivepluginsdk.R.id.item_2));
        AppTests.tap(select.findViewById(com.tortavo.qxcclasslivepluginsdk.R.id.enter_btn));
        assertEquals(WhiteBorderLiveActivity.class.getName(), Shadows.shadowOf(select).getNextStartedActivity().getComponent().getClassName());

        // a small class's token (live type 2): the second screen may be a camera, the front one picked
        String smallClass = ApiServer.area(ClassLibArea.class).issueToken(userId, "g1", "s3", 2);
        QXCClassEntryHelper.startMutiScreen(host, new QXCClassParamsBuilder().token(smallClass).name("Ann").build());
        open(MutiScreenConfirmActivity.class, Shadows.shadowOf(host).getNextStartedActivity());
        select = open(MutiScreenSelectActivity.class, choiceFor(smallClass));
        // item_1 opens a camera picker dialog, and its 前置摄像头 entry is clicked directly.
        AppTests.tap(select.findViewById(com.tortavo.qxcclasslivepluginsdk.R.id.item_1));
        texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).get("前置摄像头").performClick();
        AppTests.tap(select.findViewById(com.tortavo.qxcclasslivepluginsdk.R.id.enter_btn));
        Intent front = Shadows.shadowOf(select).getNextStartedActivity();
        assertEquals(CameraLiveActivity.class.getName(), front.getComponent().getClassName());
        // The started camera screen carries isFrontCamera as true.
        assertEquals(Boolean.TRUE, front.getSerializableExtra("isFrontCamera"));
    }

    @Test
    public void aStudentsChatMessageReachesEveryoneInTheClass() {
        ClassLibArea classes = ApiServer.area(ClassLibArea.class);
        // Ann enters without waiting for the room; Bob enters through his own host activity.
        StuBigLiveRotateMainActivity ann = open(StuBigLiveRotateMainActivity.class, classOf(classes.issueToken(userId, "g1", "s5", 1)));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        QXCClassEntryHelper.startStuBigLiveClass(host, new QXCClassParamsBuilder().token(classes.issueToken("77", "g1", "s5", 1)).name("Bob").build());
        StuBigLiveRotateMainActivity bob = open(StuBigLiveRotateMainActivity.class, Shadows.shadowOf(host).getNextStartedActivity());
        // the clock runs on while they wait: a chat connection that failed is tried again a second later
        AppTests.waitFor(() -> {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
            return chatConnected(ann) && chatConnected(bob);
        });
        assertTrue("both are in the class's chat", chatConnected(ann) && chatConnected(bob));

        // Ann's line shows as hers on her own screen and as someone else's on Bob's.
        say(ann, "老师好");
        // the chat list takes what arrived in batches, a second apart
        AppTests.waitFor(() -> {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
            return said(ann).size() == 1 && said(bob).size() == 1;
        });
        assertEquals("[Ann 老师好 mine]", said(ann).toString());
        assertEquals("[Ann 老师好 theirs]", said(bob).toString());
    }

    @Test
    public void aStudentWhoJoinsAfterOthersChattedSeesWhatWasSaid() throws Exception {
        ClassLibArea classes = ApiServer.area(ClassLibArea.class);
        StuBigLiveRotateMainActivity ann = open(StuBigLiveRotateMainActivity.class, classOf(classes.issueToken(userId, "g1", "s7", 1)));
        // Ann's line is sent and listed before Bob enters.
        AppTests.waitFor(() -> chatConnected(ann));
        say(ann, "老师好");
        AppTests.waitFor(() -> {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
            return said(ann).size() == 1;
        });

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        QXCClassEntryHelper.startStuBigLiveClass(host, new QXCClassParamsBuilder().token(classes.issueToken("80", "g1", "s7", 1)).name("Bob").build());
        org.robolectric.android.controller.ActivityController<StuBigLiveRotateMainActivity> joining =
                Robolectric.buildActivity(StuBigLiveRotateMainActivity.class, Shadows.shadowOf(host).getNextStartedActivity()).create().start().postCreate(null).resume();
        StuBigLiveRotateMainActivity late = joining.get();
        // the history comes before the chat tab is placed: the main looper, which places the tab once
        // the class's other requests answer, runs only until the chat has its lines
        org.robolectric.shadows.ShadowLooper main = Shadows.shadowOf(Looper.getMainLooper());
        // Runs the main looper one task at a time, sleeping 10 ms whenever it is idle, for at most
        // 500 rounds, until the chat controller and its client's linesManager exist.
        for (int i = 0; i < 500 && (ReflectionHelpers.getField(late, "chatController") == null
                || ReflectionHelpers.getField(((com.tortavo.qxcclasslivepluginsdk.controller.ChatController) ReflectionHelpers.getField(late, "chatController")).getChatClient(), "linesManager") == null); i++) {
            if (main.isIdle()) Thread.sleep(10);
            else main.runOneTask();
        }
        Object chat = ReflectionHelpers.getField(late, "chatController");
        // Then waits up to 500 × 10 ms of real time for the controller's isInitHistory flag, and
        // 100 ms more.
        for (int i = 0; i < 500 && !(boolean) ReflectionHelpers.getField(chat, "isInitHistory"); i++) Thread.sleep(10);
        Thread.sleep(100);
        androidx.fragment.app.Fragment tab = ReflectionHelpers.getField(late, "chatFragmant");
        // The history has come while the chat tab still has no view, the order this test sets up.
        assertTrue("the chat tab is not yet placed", tab.getView() == null);

        // Making the screen visible lets the tab be placed; its list must then hold Ann's earlier
        // line as someone else's.
        joining.visible();
        AppTests.waitFor(() -> {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
            return tab.getView() != null && said(late).size() == 1;
        });
        assertEquals("[Ann 老师好 theirs]", said(late).toString());
    }

    @Test
    public void aDoodleTheTeacherDrawsShowsOnTheStudentsBoard() {
        ClassLibArea classes = ApiServer.area(ClassLibArea.class);
        StuBigLiveRotateMainActivity ann = open(StuBigLiveRotateMainActivity.class, classOf(classes.issueToken(userId, "g1", "s6", 1)));
        // Permissions are granted before the teacher screen opens.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        QXCClassEntryHelper.startTeaBigLiveClass(host, new QXCClassParamsBuilder().token(classes.issueToken("78", "g1", "s6", 1)).name("Zhang").build());
        TeaBigLiveMainActivity teacher = open(TeaBigLiveMainActivity.class, Shadows.shadowOf(host).getNextStartedActivity());
        // each opens the class's main board once the board server lets it in
        AppTests.waitFor(() -> {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            // The teacher's board must also have a canvas wider than zero before drawing starts.
            return board(ann) != null && board(teacher) != null && board(teacher).getCanvasWidth() > 0;
        });
        assertNotNull("the student's board", board(ann));
        assertNotNull("the teacher's board", board(teacher));

        // the teacher takes the pen (its button answers a press after 200 ms)
        View pen = teacher.findViewById(com.tortavo.classboardsdk.R.id.colorMenu).findViewById(com.tortavo.classcommonlib.R.id.colorChooseImage);
        // A single down at (1, 1) on the pen image, then 300 ms of clock, since the button answers
        // after 200 ms.
        pen.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        DrawView pad = board(teacher);
        long down = android.os.SystemClock.uptimeMillis();
        for (int i = 0; i <= 4; i++) {
            // The stroke goes down at (20, 20), moves by (30, 20) every 20 ms to (140, 100), and
            // lifts there at 100 ms; it is sent to the pad itself.
            pad.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + i * 20, i == 0 ? android.view.MotionEvent.ACTION_DOWN
                    : android.view.MotionEvent.ACTION_MOVE, 20 + i * 30, 20 + i * 20, 0));
        }
        pad.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + 100, android.view.MotionEvent.ACTION_UP, 140, 100, 0));
        assertEquals("the teacher drew one stroke", 1, pad.getPaintDataList().size());
        BaseLineInfo drawn = pad.getPaintDataList().get(0);
        // the others get every point of the stroke, the lift's too
        String sent = drawn.getId() + " " + drawn.getPointList().size() + " points";
        AppTests.waitFor(() -> {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            // Waits until the student's first line is marked done, which follows the lift.
            return !board(ann).getPaintDataList().isEmpty() && board(ann).getPaintDataList().get(0).isDrawDone();
        });
        assertEquals(sent, stroke(board(ann)));

        // a student who comes in later finds the doodle on the board
        Activity later = Robolectric.buildActivity(Activity.class).setup().get();
        QXCClassEntryHelper.startStuBigLiveClass(later, new QXCClassParamsBuilder().token(classes.issueToken("79", "g1", "s6", 1)).name("Bob").build());
        // Bob enters after the stroke, and his board loads it.
        StuBigLiveRotateMainActivity bob = open(StuBigLiveRotateMainActivity.class, Shadows.shadowOf(later).getNextStartedActivity());
        AppTests.waitFor(() -> {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            return board(bob) != null && !board(bob).getPaintDataList().isEmpty();
        });
        assertEquals(sent, stroke(board(bob)));
    }

    /**
     * The second screen's choice that a confirm screen started for the token, the app's other started screens passed
     * over: confirm screens of earlier tests, never destroyed, still hear the connection's answer and start theirs.
     */
    private static Intent choiceFor(String token) {
        // ShadowApplication keeps the app's started intents in a queue, and each
        // getNextStartedActivity call removes one.
        org.robolectric.shadows.ShadowApplication started = Shadows.shadowOf(RuntimeEnvironment.getApplication());
        // A one-element array lets the lambda store the match.
        Intent[] found = new Intent[1];
        AppTests.waitFor(() -> {
            for (Intent next; found[0] == null && (next = started.getNextStartedActivity()) != null; ) {
                // Intents for other screens or other tokens are taken off the queue and dropped.
                if (next.getComponent() != null && MutiScreenSelectActivity.class.getName().equals(next.getComponent().getClassName())
                        && token.equals(next.getStringExtra("token"))) found[0] = next;
            }
            return found[0] != null;
        });
        // Fails with the token named if the wait ended without a match.
        if (found[0] == null) throw new AssertionError("no choice screen started for " + token);
        return found[0];
    }

    /** The board's one stroke, finished: its id and how many points it has. */
    private static String stroke(DrawView board) {
        // Requires exactly one line on the board, and that it is done.
        assertEquals(1, board.getPaintDataList().size());
        BaseLineInfo shown = board.getPaintDataList().get(0);
        assertTrue("the stroke is done", shown.isDrawDone());
        return shown.getId() + " " + shown.getPointList().size() + " points";
    }

    /** The draw view of the class's main board ("0000") that a live class shows, or null before it opens. */
    static DrawView board(Activity live) {
        // Walks the decor view's tree breadth first; children are appended to the list that the
        // loop reads by index.
        java.util.List<View> views = new java.util.ArrayList<>();
        views.add(live.getWindow().getDecorView());
        for (int i = 0; i < views.size(); i++) {
            View view = views.get(i);
            // Returns the first shown DrawView met, so a hidden board is passed over, and null
            // comes back if none shows.
            if (view instanceof DrawView && view.isShown()) return (DrawView) view;
            if (view instanceof android.view.ViewGroup) {
                for (int j = 0; j < ((android.view.ViewGroup) view).getChildCount(); j++) views.add(((android.view.ViewGroup) view).getChildAt(j));
            }
        }
        return null;
    }

    /** The class's chat let the student in and the chat tab shows (messages before it are not listed). */
    /** Types a line in the class's chat box and sends it, as a student does. */
    static void say(StuBigLiveRotateMainActivity live, String line) {
        // Tapping the box opens the input dialog, and the EditText is read from that latest
        // dialog.
        AppTests.tap(live.findViewById(com.tortavo.qxcclasslivepluginsdk.R.id.edit_tv));
        android.widget.EditText edit = ShadowDialog.getLatestDialog().findViewById(com.tortavo.classcommonlib.R.id.editChat);
        AppTests.tap(edit);
        edit.setText(line);
        // onEditorAction with IME_ACTION_SEND calls the text view's editor-action handler, as the
        // keyboard's send key would.
        edit.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEND);
    }

    static boolean chatConnected(StuBigLiveRotateMainActivity live) {
        // Both fields are read by reflection. The chat counts as connected once its client's proxy
        // user id is non-empty and the chat tab has a view.
        Object chat = ReflectionHelpers.getField(live, "chatController");
        androidx.fragment.app.Fragment tab = ReflectionHelpers.getField(live, "chatFragmant");
        return chat != null && !((com.tortavo.qxcclasslivepluginsdk.controller.ChatController) chat).getChatClient().getProxyUserId().isEmpty()
                && tab != null && tab.getView() != null;
    }

    /** The chat list of the class's chat tab: each line's name, text and side. */
    static java.util.List<String> said(StuBigLiveRotateMainActivity live) {
        androidx.fragment.app.Fragment tab = ReflectionHelpers.getField(live, "chatFragmant");
        // Throws if the tab has no view yet, so callers check chatConnected or the tab's view
        // first.
        RecyclerView list = tab.getView().findViewById(com.tortavo.classcommonlib.R.id.chat_recyclerview);
        java.util.List<String> lines = new java.util.ArrayList<>();
        // Reads the adapter's data, not the attached rows, so lines scrolled out of view are
        // counted too.
        for (Object row : ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            // Each row holds its ChatShowBean under the field "item".
            com.tortavo.classcommonlib.chatmodule.chatshow.ChatShowBean line = ((com.tortavo.classcommonlib.recycler.MultipleItemEntity) row).getField("item");
            lines.add(line.getName() + " " + line.getMessage() + (line.isMe() ? " mine" : " theirs"));
        }
        return lines;
    }

    /**
     * Maps the text of each TextView under view to that view, depth first; when two show the same
     * text, the later one met replaces the earlier.
     */
    private static Map<String, View> texts(View view) {
        Map<String, View> out = new java.util.HashMap<>();
        if (view instanceof TextView) out.put(((TextView) view).getText().toString(), view);
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) out.putAll(texts(((android.view.ViewGroup) view).getChildAt(i)));
        }
        return out;
    }
}
