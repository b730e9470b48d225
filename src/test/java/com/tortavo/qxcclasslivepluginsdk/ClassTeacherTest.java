/*
 * Drives a big live class from the teacher's side through the API server's console, and checks
 * under Robolectric what each student's screen shows and what the console hears back. Each test
 * enters one or more students into its own section through LiveClassRouteTest.enter. It then has
 * the console send one classroom event, such as a question, quiz, sign-in, red packet, lucky bag,
 * hand-up, pen, countdown, mute, kick, paper or media. After that it waits on a condition through
 * AppTests.waitFor, often moving the main looper's clock with frames inside the condition so
 * posted work and animations run between checks. setUp and tearDown start and stop the server
 * around every test, and the view helpers find controls by the words they show.
 */
package com.tortavo.qxcclasslivepluginsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.tortavo.classwhiteboardview.doodle.view.DrawView;
import com.zenlazo.yixiaoerguo.AppTests;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Arrays;

import apiserver.ApiServer;
import apiserver.ClassConsole;
import apiserver.ClassLibArea;

/** What the class's teacher does in a big live class (the console's calls) as a student sees and answers it. */
@RunWith(RobolectricTestRunner.class)
public class ClassTeacherTest {
    /**
     * Id that signing in returns for the first student. Tests enter Ann with it, and the console
     * names it as the student to pick, invite, mute, give the pen to or kick.
     */
    private String ann;
    /**
     * The server's class area, read after the server starts; tests also use it directly for
     * head-count settings and products.
     */
    private ClassLibArea classes;
    /**
     * Teacher-side console of that area: it sends the class events and reports answers, sign-ins,
     * hands up and replies.
     */
    private ClassConsole console;

    @Before
    public void setUp() {
        // AppTests.freshEventBus runs before the server starts, sign-in follows the start, and the
        // area and console are read only once the server runs.
        AppTests.freshEventBus();
        ApiServer.start();
        ann = AppTests.signIn("13800000046");
        // ConnectivityManager reports a connected Wi-Fi network as active, so code that asks for
        // the active network finds one.
        ConnectivityManager network = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        Shadows.shadowOf(network).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        AppTests.clearLastClick();
        classes = ApiServer.area(ClassLibArea.class);
        console = classes.console();
    }

    @After
    public void tearDown() {
        // Stops the server started in setUp, so each test has its own server run.
        ApiServer.stop();
    }

    /**
     * Returns the student's class screen once the server's room lists the user, as
     * LiveClassRouteTest.enter does.
     */
    private StuBigLiveRotateMainActivity enter(String userId, String name, String liveId) {
        return LiveClassRouteTest.enter(classes, userId, name, liveId);
    }

    /** The shown text view under root that reads text, or null. */
    private static View shown(View root, String text) {
        // contentEquals compares the characters of any CharSequence, so styled text matches too. A
        // view that is hidden, or that sits inside a hidden parent, fails isShown and is passed
        // over.
        return AppTests.find(root, v -> v.isShown() && v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    private static String text(View root, int id) {
        // Throws a ClassCastException if the id names a view that is not a TextView, and a
        // NullPointerException if no view under root has it.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void waitShown(View root, String text) {
        AppTests.waitFor(() -> shown(root, text) != null);
        // Searches again after the wait, so a missing text fails here with "shows …" rather than
        // as a null handed to a later tap.
        assertNotNull("shows " + text, shown(root, text));
    }

    private static void frames(long millis) {
        // idleFor advances the main looper's clock by the given time and runs the tasks and
        // animation frames that fall due in it; no real time passes.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Each option's share as the result pane shows them, in order. */
    private static String shares(View pane) {
        // Reads the rows the list has attached after layout, each as "option share;". For four
        // options with answers B and C from two students this gives "A 0.0%;B 50.0%;C 50.0%;D
        // 0.0%;".
        StringBuilder shares = new StringBuilder();
        androidx.recyclerview.widget.RecyclerView list = pane.findViewById(com.tortavo.classcommonlib.R.id.result_recycler_view);
        // Rows exist as children only after the list is laid out; without it getChildCount can be
        // zero and the string empty.
        AppTests.laidOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            shares.append(text(row, com.tortavo.classcommonlib.R.id.choose_horizontal)).append(' ')
                    .append(text(row, com.tortavo.classcommonlib.R.id.percent_horizontal)).append(';');
        }
        return shares.toString();
    }

    @Test
    public void aQuestionsResultsAreCountedFromTheStudentsAnswers() throws Exception {
        StuBigLiveRotateMainActivity first = enter(ann, "Ann", "s21");
        StuBigLiveRotateMainActivity second = enter("81", "Bob", "s21");
        console.askQuestion("s21", 7, 2, 4, false, 2);
        View annQuestion = first.findViewById(R.id.selectchoose_view);
        View bobQuestion = second.findViewById(R.id.selectchoose_view);
        // Waits for Ann's title and for Bob's option B, so both panels are up before either taps.
        waitShown(annQuestion, "老师发起问答，请作答(单选)");
        waitShown(bobQuestion, "B");
        AppTests.tap(shown(annQuestion, "B"));
        AppTests.tap(shown(annQuestion, "提交"));
        AppTests.tap(shown(bobQuestion, "C"));
        AppTests.tap(shown(bobQuestion, "提交"));
        // Both answers must reach the console before stopQuestion, or the results would count
        // fewer than two.
        AppTests.waitFor(() -> console.answered("s21") == 2);

        console.stopQuestion("s21");
        // The submit count reaching 2 marks the results as drawn. Ann chose B and Bob chose C, so
        // B and C each hold 1 of 2 answers (50.0%), and A and D hold 0.0%.
        AppTests.waitFor(() -> "2".equals(text(annQuestion, com.tortavo.classcommonlib.R.id.submit_num_value)));
        assertEquals("50%", text(annQuestion, com.tortavo.classcommonlib.R.id.right_num_value));
        assertEquals("A 0.0%;B 50.0%;C 50.0%;D 0.0%;", shares(annQuestion));
        console.closeQuestion("s21");
        // Each check moves the clock 200 ms so the panel's hiding can finish; the wait ends once
        // the panel is GONE.
        AppTests.waitFor(() -> { frames(200); return annQuestion.getVisibility() == View.GONE; });
        assertEquals(View.GONE, annQuestion.getVisibility());
    }

    @Test
    public void aSubmittedQuestionsPanelOpensAgainOnItsResults() throws Exception {
        StuBigLiveRotateMainActivity live = enter(ann, "Ann", "s43");
        console.askQuestion("s43", 9, 2, 4, false, 2);
        View question = live.findViewById(R.id.selectchoose_view);
        waitShown(question, "老师发起问答，请作答(单选)");
        AppTests.tap(shown(question, "B"));
        AppTests.tap(shown(question, "提交"));
        View options = question.findViewById(com.tortavo.classcommonlib.R.id.chooseLayoutHorizontal);
        View results = question.findViewById(com.tortavo.classcommonlib.R.id.questionResultView);
        // After submitting, the panel shows its results in place of the options.
        assertTrue(results.isShown());
        // the student folds the panel away with its side tab and opens it again
        View tab = question.findViewById(com.tortavo.classcommonlib.R.id.rv_choose_horizontal_controller);
        // Two taps on the side tab fold the panel and open it again, each followed by 500 ms of
        // clock so its movement ends.
        AppTests.tap(tab);
        frames(500);
        AppTests.tap(tab);
        frames(500);
        assertTrue(results.isShown());
        assertFalse("the options do not come back over the results", options.isShown());
    }

    @Test
    public void aQuizIsAnsweredPageByPageAndCounted() throws Exception {
        StuBigLiveRotateMainActivity first = enter(ann, "Ann", "s22");
        StuBigLiveRotateMainActivity second = enter("82", "Bob", "s22");
        console.askQuiz("s22", 30, new long[]{2, 3, 0, 1}, new long[]{0, 2, 0, 1});
        for (StuBigLiveRotateMainActivity live : Arrays.asList(first, second)) {
            View quiz = live.findViewById(R.id.selectchoosemutil_view);
            waitShown(quiz, "老师发起小测验，请作答");
            // On the first page Ann picks A and Bob picks B; both then go to the next page and
            // pick 对 there.
            AppTests.tap(shown(quiz, live == first ? "A" : "B"));
            AppTests.tap(shown(quiz, "下一题"));
            AppTests.tap(shown(quiz, "对"));
            AppTests.tap(shown(quiz, "提交"));
        }
        // Both students' answers are counted before the quiz is stopped.
        AppTests.waitFor(() -> console.answered("s22") == 2);

        console.stopQuiz("s22");
        View quiz = first.findViewById(R.id.selectchoosemutil_view);
        // Results open on the first question. With one answer each on A and B, each share is
        // 50.0%.
        AppTests.waitFor(() -> { frames(200); return shown(quiz, "第1题正确率：") != null; });
        assertEquals("A 50.0%;B 50.0%;C 0.0%;", shares(quiz));
        assertEquals("50%", text(quiz, com.tortavo.classcommonlib.R.id.right_num_value));
        // Moves the results to the second question, where both picked 对: 2 of 2, or 100.0%.
        AppTests.tap(shown(quiz, "下一题"));
        assertEquals("对 100.0%;错 0.0%;", shares(quiz));
        assertEquals("100%", text(quiz, com.tortavo.classcommonlib.R.id.right_num_value));

        // the next quiz's results open on its own first question, not on the page left open
        console.closeQuiz("s22");
        frames(5000); // the submit button rests 5 s after a submit
        // Only Ann answers this quiz, so the console waits for one answer, and her C holds 100.0%.
        console.askQuiz("s22", 40, new long[]{2, 3, 0, 3});
        waitShown(quiz, "老师发起小测验，请作答");
        AppTests.tap(shown(quiz, "C"));
        AppTests.tap(shown(quiz, "提交"));
        AppTests.waitFor(() -> console.answered("s22") == 1);
        console.stopQuiz("s22");
        // The results show the first-question label, although the earlier quiz's results were left
        // on its second page.
        AppTests.waitFor(() -> { frames(200); return shown(quiz, "第1题正确率：") != null; });
        assertEquals("A 0.0%;B 0.0%;C 100.0%;", shares(quiz));
    }

    @Test
    public void aStudentSignsIn() throws Exception {
        StuBigLiveRotateMainActivity live = enter(ann, "Ann", "s23");
        // The sign-in panel comes up on the student's screen. Tapping its 签到 button signs in, and
        // the console lists the name given at entry.
        console.startSignIn("s23");
        View panel = live.findViewById(R.id.bookin_mainview);
        waitShown(panel, "签到");
        AppTests.tap(shown(panel, "签到"));
        AppTests.waitFor(() -> "签到成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("签到成功", ShadowToast.getTextOfLatestToast());
        assertEquals("[Ann]", console.signedIn("s23").toString());
    }

    @Test
    public void aRedPacketOpensForTheStudentTheTeacherPicked() throws Exception {
        StuBigLiveRotateMainActivity first = enter(ann, "Ann", "s24");
        StuBigLiveRotateMainActivity second = enter("84", "Bob", "s24");
        // ann is named as the one the packet is for. Both students open the packet, and each
        // screen then shows its result.
        console.startRedPacket("s24", ann);
        for (StuBigLiveRotateMainActivity live : Arrays.asList(first, second)) {
            View packet = live.findViewById(R.id.redbad_view).findViewById(com.tortavo.classcommonlib.R.id.redbad_startopen_iv);
            AppTests.waitFor(packet::isShown);
            AppTests.tap(packet);
        }
        View annResult = first.findViewById(R.id.redbad_view).findViewById(com.tortavo.classcommonlib.R.id.redbad_open_rsult_rl);
        View bobResult = second.findViewById(R.id.redbad_view).findViewById(com.tortavo.classcommonlib.R.id.redbad_open_rsult_rl);
        // Each check moves the clock 100 ms so both result views can appear.
        AppTests.waitFor(() -> { frames(100); return annResult.isShown() && bobResult.isShown(); });
        // isSuccess is a field of the view read by reflection, so renaming it breaks this test.
        assertTrue("Ann won", ReflectionHelpers.getField(first.findViewById(R.id.redbad_view), "isSuccess"));
        assertFalse("Bob did not", ReflectionHelpers.getField(second.findViewById(R.id.redbad_view), "isSuccess"));
        // Stopping hides the result, and the screen toasts that the draw stopped.
        console.stopRedPacket("s24");
        AppTests.waitFor(() -> !annResult.isShown());
        assertEquals("抽奖已停止", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aLuckyBagIsJoinedAndDrawnAmongThoseWhoJoined() throws Exception {
        StuBigLiveRotateMainActivity first = enter(ann, "Ann", "s25");
        StuBigLiveRotateMainActivity second = enter("85", "Bob", "s25");
        console.startLuckyBag("s25", 60, "我要福袋", "一本单词书", "");
        for (StuBigLiveRotateMainActivity live : Arrays.asList(first, second)) {
            View bag = live.findViewById(R.id.fudaiView).findViewById(R.id.fudaiImage);
            AppTests.waitFor(() -> { frames(100); return bag.isShown(); });
            frames(2500);
            AppTests.tap(bag);
            // The bag's tap opens a dialog; its decor view holds the prize line and the join
            // button.
            View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            assertNotNull(shown(sheet, "一本单词书"));
            AppTests.tap(sheet.findViewById(R.id.fudai_btn));
            AppTests.waitFor(() -> "参与福袋成功".equals(ShadowToast.getTextOfLatestToast()));
            // Clears the toast so Bob's wait for the same success text cannot be met by Ann's
            // toast.
            ShadowToast.reset();
            // Once both have joined, Bob's sheet counts two who joined.
            if (live == second) AppTests.waitFor(() -> shown(sheet, "2人已参与") != null);
        }
        // The console lists the joined ids in the order they joined: Ann, then 85.
        assertEquals("[" + ann + ", 85]", console.luckyBagJoined("s25").toString());

        // The draw names ann and "86", an id that never joined. Bob ("85") is not named, so his
        // screen shows the losing line.
        console.drawLuckyBag("s25", ann, "86");
        assertEquals("恭喜您，已中奖", drawn(first));
        assertEquals("很遗憾，未中奖", drawn(second));
    }

    /** What the lucky bag's draw tells the student, once it shows. */
    private static String drawn(StuBigLiveRotateMainActivity live) {
        View bag = live.findViewById(R.id.fudaiView);
        // Waits for the field fudaiSelfResultDialog to be set on the bag view, then reads its
        // dialog field; both are reached by reflection only.
        AppTests.waitFor(() -> ReflectionHelpers.getField(bag, "fudaiSelfResultDialog") != null);
        android.app.Dialog dialog = ReflectionHelpers.getField(ReflectionHelpers.getField(bag, "fudaiSelfResultDialog"), "dialog");
        assertTrue(dialog.isShowing());
        return text(dialog.getWindow().getDecorView(), R.id.fudai_result);
    }

    @Test
    public void aStudentRaisesAHandAndAnswersTheTeachersInvitation() throws Exception {
        // Record-audio and camera permissions are granted to the app before the class opens.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        StuBigLiveRotateMainActivity live = enter(ann, "Ann", "s26");
        console.teacherIn("s26", 9000, "张老师");
        console.allowHandUp("s26", true);
        android.view.ViewGroup tools = live.findViewById(R.id.toolbar_view);
        // The toolbar fills once the teacher is in and hand-up is allowed; its last child is the
        // control this test taps to raise a hand.
        AppTests.waitFor(() -> tools.isShown() && tools.getChildCount() > 0);
        AppTests.tap(tools.getChildAt(tools.getChildCount() - 1));
        AppTests.waitFor(() -> console.handsUp("s26").contains(ann));
        assertEquals(Arrays.asList(ann), console.handsUp("s26"));

        console.invite("s26", ann, 1, true);
        // Waits until the latest dialog holds a shown 同意 button, which the invitation brings up.
        AppTests.waitFor(() -> ShadowDialog.getLatestDialog() != null && shown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "同意") != null);
        AppTests.tap(shown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "同意"));
        AppTests.waitFor(() -> console.replies("s26").contains(ann + " agrees"));
        // The console records the hand-up and then the agreement, in that order.
        assertEquals(Arrays.asList(ann + " hand up", ann + " agrees"), console.replies("s26"));
    }

    @Test
    public void aStudentDrawsOnceTheTeacherOpensThePenAndNotAfterItCloses() throws Exception {
        StuBigLiveRotateMainActivity live = enter(ann, "Ann", "s27");
        // the teacher's stream puts the board in the screen's main place
        console.teacherIn("s27", 9000, "张老师");
        console.streamUp("s27", 2, "stream-1", "第一讲");
        // Waits until the board is open and the top name shows the stream's title; only then is
        // the pen given.
        AppTests.waitFor(() -> { frames(100); return LiveClassRouteTest.board(live) != null && "第一讲".contentEquals(((TextView) live.findViewById(R.id.username_tv)).getText()); });
        console.pen("s27", ann, true);
        AppTests.waitFor(() -> "老师开启了您的画笔功能".equals(ShadowToast.getTextOfLatestToast()));
        DrawView board = LiveClassRouteTest.board(live);
        stroke(board);
        // With the pen on, the stroke becomes one line on the board.
        assertEquals(1, board.getPaintDataList().size());

        console.pen("s27", ann, false);
        AppTests.waitFor(() -> "老师关闭了您的画笔功能".equals(ShadowToast.getTextOfLatestToast()));
        stroke(board);
        // With the pen off, the same stroke leaves the board at one line.
        assertEquals(1, board.getPaintDataList().size());
    }

    /** A finger's stroke across the middle of the board, sent to its window (a mask over a board the student may not draw on takes it). */
    private static void stroke(DrawView pad) {
        // Events go to the root view, not the pad, so any view laid over the pad gets them first,
        // as a real touch would.
        View window = pad.getRootView();
        int[] at = new int[2];
        pad.getLocationInWindow(at);
        // Starts a quarter of the way in. For a 400 × 400 pad at the window's origin, the finger
        // goes down at (100, 100), moves in steps of 40 to (260, 260) at 20 ms apart, and lifts at
        // (300, 300) at 100 ms.
        int x = at[0] + pad.getWidth() / 4;
        int y = at[1] + pad.getHeight() / 4;
        long down = android.os.SystemClock.uptimeMillis();
        for (int i = 0; i <= 4; i++) {
            window.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + i * 20, i == 0 ? android.view.MotionEvent.ACTION_DOWN
                    : android.view.MotionEvent.ACTION_MOVE, x + i * pad.getWidth() / 10f, y + i * pad.getHeight() / 10f, 0));
        }
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + 100, android.view.MotionEvent.ACTION_UP,
                x + pad.getWidth() / 2f, y + pad.getHeight() / 2f, 0));
        // Lets 100 ms of clock pass, so work the stroke posted runs before the count is read.
        frames(100);
    }

    @Test
    public void aCountdownRunsOnTheStudentsScreenUntilTheTeacherStopsIt() throws Exception {
        StuBigLiveRotateMainActivity live = enter(ann, "Ann", "s28");
        TextView clock = live.findViewById(R.id.time_count_view);
        // 90 seconds reads as minutes and seconds, so the clock text starts with "01:".
        console.countDown("s28", 90);
        AppTests.waitFor(() -> { frames(100); return clock.isShown(); });
        assertTrue(clock.getText().toString().startsWith("01:"));
        // A countdown of 0 stops the clock, hides it and toasts the stop text.
        console.countDown("s28", 0);
        AppTests.waitFor(() -> { frames(100); return !clock.isShown(); });
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.timecount_stop), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anAnnouncementShowsAndIsListedForAStudentWhoComesLater() throws Exception {
        StuBigLiveRotateMainActivity first = enter(ann, "Ann", "s29");
        console.announce("s29", "下课后交作业");
        // The first student sees the announcement counted as one.
        AppTests.waitFor(() -> shown(first.getWindow().getDecorView(), "1条公告") != null);
        assertNotNull(shown(first.getWindow().getDecorView(), "1条公告"));

        // Bob enters after the announcement was sent and still finds it counted; tapping the count
        // opens the list that holds its text.
        StuBigLiveRotateMainActivity late = enter("87", "Bob", "s29");
        View decor = late.getWindow().getDecorView();
        AppTests.waitFor(() -> shown(decor, "1条公告") != null);
        AppTests.tap(shown(decor, "1条公告"));
        View list = late.findViewById(R.id.publishlist_view);
        assertTrue(list.isShown());
        assertNotNull(AppTests.find(list, v -> v instanceof TextView && ((TextView) v).getText().toString().contains("下课后交作业")));
    }

    @Test
    public void theTopBarCountsTheStudentsInTheClass() {
        StuBigLiveRotateMainActivity first = enter(ann, "Ann", "s30");
        enter("88", "Bob", "s30");
        View count = first.findViewById(R.id.user_num_view);
        // shown where the class's live config says so (/rqs/liveconfig), counted from the room's head-count message
        AppTests.waitFor(() -> count.isShown() && AppTests.find(count, v -> v instanceof TextView && ((TextView) v).getText().toString().contains("2")) != null);
        assertTrue(count.isShown());
        assertNotNull(AppTests.find(count, v -> v instanceof TextView && ((TextView) v).getText().toString().contains("2")));
    }

    @Test
    public void aClassSetNotToShowItsHeadCountShowsNone() {
        // The head count is switched off for s42 before anyone enters, so the screen's config
        // already says to hide it.
        classes.showHeadCount("s42", false);
        StuBigLiveRotateMainActivity first = enter(ann, "Ann", "s42");
        enter("90", "Bob", "s42");
        View count = first.findViewById(R.id.user_num_view);
        // counted from the room's head-count message, which comes after the live config that the screen asked for first
        AppTests.waitFor(() -> AppTests.find(count, v -> v instanceof TextView && ((TextView) v).getText().toString().contains("2")) != null);
        assertFalse(count.isShown());
    }

    @Test
    public void theStudentSeesTheTeacherComeInAndTheStreamGoUpAndDown() throws Exception {
        StuBigLiveRotateMainActivity live = enter(ann, "Ann", "s31");
        TextView speaker = live.findViewById(R.id.username_tv);
        // Before the teacher comes in, the top line says the teacher has not entered.
        assertEquals("老师未进入教室", speaker.getText().toString());
        console.teacherIn("s31", 9000, "张老师");
        AppTests.waitFor(() -> "张老师".contentEquals(speaker.getText()));
        console.streamUp("s31", 2, "stream-1", "第一讲 导数");
        AppTests.waitFor(() -> "第一讲 导数".contentEquals(speaker.getText()));
        // a student who comes in later sees the stream as well
        TextView late = enter("89", "Bob", "s31").findViewById(R.id.username_tv);
        AppTests.waitFor(() -> "第一讲 导数".contentEquals(late.getText()));
        assertEquals("第一讲 导数", late.getText().toString());
        // the class's settings no longer say that the teacher has not started
        AppTests.tap(live.findViewById(R.id.more_btn));
        AppTests.tap(AppTests.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "音频"));
        // Once the stream is up, tapping 音频 no longer toasts that the teacher has not started.
        assertFalse("老师还未开始直播~".equals(ShadowToast.getTextOfLatestToast()));
        AppTests.tap(AppTests.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "取消"));
        console.streamDown("s31");
        // With the stream down, the top line falls back to the teacher's name; with the teacher
        // out, it returns to the not-entered line.
        AppTests.waitFor(() -> "张老师".contentEquals(speaker.getText()));
        assertEquals("张老师", speaker.getText().toString());
        console.teacherOut("s31");
        AppTests.waitFor(() -> "老师未进入教室".contentEquals(speaker.getText()));
        assertEquals("老师未进入教室", speaker.getText().toString());
    }

    @Test
    public void aMutedStudentsChatInputSaysSo() throws Exception {
        StuBigLiveRotateMainActivity first = enter(ann, "Ann", "s32");
        // The mute is sent only after chatConnected holds: the chat client has a proxy user id and
        // the chat tab has a view.
        AppTests.waitFor(() -> LiveClassRouteTest.chatConnected(first));
        console.mute("s32", ann, true);
        // A muted student's chat box reads 已被禁言. Unmuting brings back the usual hint, and muting
        // the whole class brings the muted text back.
        AppTests.waitFor(() -> "已被禁言".equals(text(first.getWindow().getDecorView(), R.id.chat_box_tv)));
        assertEquals("已被禁言", text(first.getWindow().getDecorView(), R.id.chat_box_tv));
        console.mute("s32", ann, false);
        AppTests.waitFor(() -> "说点什么...".equals(text(first.getWindow().getDecorView(), R.id.chat_box_tv)));
        // the teacher closes the chat to the whole class
        console.muteAll("s32", true);
        AppTests.waitFor(() -> "已被禁言".equals(text(first.getWindow().getDecorView(), R.id.chat_box_tv)));
        assertEquals("已被禁言", text(first.getWindow().getDecorView(), R.id.chat_box_tv));
    }

    @Test
    public void aLineTheTeacherDeletesLeavesTheStudentsChat() throws Exception {
        StuBigLiveRotateMainActivity first = enter(ann, "Ann", "s33");
        AppTests.waitFor(() -> LiveClassRouteTest.chatConnected(first));
        LiveClassRouteTest.say(first, "老师好");
        // Each check moves the clock 200 ms, since the chat list is filled in batches.
        AppTests.waitFor(() -> { frames(200); return LiveClassRouteTest.said(first).size() == 1; });
        assertEquals("[Ann 老师好 mine]", LiveClassRouteTest.said(first).toString());
        // The console's first chat id is Ann's only line, so deleting it empties her list.
        console.deleteChat("s33", console.chatIds("s33").get(0));
        AppTests.waitFor(() -> { frames(200); return LiveClassRouteTest.said(first).isEmpty(); });
        assertEquals("[]", LiveClassRouteTest.said(first).toString());
    }

    @Test
    public void aKickedStudentIsPutOutOfTheClass() throws Exception {
        StuBigLiveRotateMainActivity live = enter(ann, "Ann", "s34");
        console.kick("s34", ann);
        // Kicking finishes the class screen and toasts the kick_limit string.
        AppTests.waitFor(live::isFinishing);
        assertTrue(live.isFinishing());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.kick_limit), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theTeacherTakesTheProductDown() throws Exception {
        classes.addProduct("s35", "p1", "高数冲刺班", "199", "30");
        StuBigLiveRotateMainActivity live = enter(ann, "Ann", "s35");
        View card = live.findViewById(R.id.product_card);
        // The product goes up through the class area and the card shows; the console's
        // putProductDown hides it again.
        classes.putProductUp("s35", "p1");
        AppTests.waitFor(card::isShown);
        console.putProductDown("s35", "p1", false);
        AppTests.waitFor(() -> !card.isShown());
        assertFalse(card.isShown());
    }

    @Test
    public void theTeacherSwitchesAStudentsLineAndHearsBack() throws Exception {
        enter(ann, "Ann", "s36");
        // The console sends code 1003 with a JSON body to Ann. Her screen's reply comes back as
        // "<id> 1003 {…}" with "code":0 in it.
        console.ask("s36", ann, 1003, "{\"lineId\":\"2\"}");
        AppTests.waitFor(() -> !console.replies("s36").isEmpty());
        String reply = console.replies("s36").get(0);
        assertTrue(reply, reply.startsWith(ann + " 1003 {") && reply.contains("\"code\":0"));
    }

    @Test
    public void aPaperTheTeacherOpensShowsItsPage() throws Exception {
        StuBigLiveRotateMainActivity live = enter(ann, "Ann", "s37");
        View exam = live.findViewById(R.id.exam_view);
        // With the last flag true, the exam view shows a 开始考试 button, and its web view loads the
        // paper's URL with paperid and token query parameters. The same call with the flag false
        // hides the view.
        console.paper("s37", "p9", "期中卷", "https://exam.edu-cloud.example/paper", false, true);
        AppTests.waitFor(() -> { frames(100); return exam.isShown(); });
        assertNotNull(shown(exam, "开始考试"));
        android.webkit.WebView page = (android.webkit.WebView) AppTests.find(exam, v -> v instanceof android.webkit.WebView);
        assertTrue(Shadows.shadowOf(page).getLastLoadedUrl().startsWith("https://exam.edu-cloud.example/paper?paperid=p9&token="));
        console.paper("s37", "p9", "期中卷", "https://exam.edu-cloud.example/paper", false, false);
        AppTests.waitFor(() -> { frames(100); return !exam.isShown(); });
        assertFalse(exam.isShown());
    }

    @Test
    public void aMediaFileTheTeacherPlaysShowsUntilItStops() throws Exception {
        StuBigLiveRotateMainActivity live = enter(ann, "Ann", "s38");
        View player = live.findViewById(R.id.playe_media_view);
        // The player view shows while the file plays and hides after stopMedia.
        console.playMedia("s38", "https://media.edu-cloud.example/intro.mp4", true, 0, 60_000);
        AppTests.waitFor(() -> { frames(100); return player.isShown(); });
        assertTrue(player.isShown());
        console.stopMedia("s38", "https://media.edu-cloud.example/intro.mp4", 5_000);
        AppTests.waitFor(() -> { frames(100); return !player.isShown(); });
        assertFalse(player.isShown());
    }

    @Test
    public void aLineTheTeacherBroadcastsPopsUpForTheClass() throws Exception {
        StuBigLiveRotateMainActivity first = enter(ann, "Ann", "s39");
        AppTests.waitFor(() -> LiveClassRouteTest.chatConnected(first));
        LiveClassRouteTest.say(first, "老师好");
        AppTests.waitFor(() -> { frames(200); return LiveClassRouteTest.said(first).size() == 1; });
        // The id of Ann's line, taken from the console, is the line the broadcast shows.
        String line = console.chatIds("s39").get(0);
        View list = first.findViewById(R.id.chatlist_view);
        console.broadcastChat("s39", "b1", line);
        // The broadcast brings up the chat list view with the line in it; stopping the broadcast
        // hides it.
        AppTests.waitFor(() -> { frames(200); return list.isShown(); });
        assertNotNull(AppTests.find(list, v -> v.isShown() && v instanceof TextView && ((TextView) v).getText().toString().contains("老师好")));
        console.stopChatBroadcast("s39", "b1");
        AppTests.waitFor(() -> { frames(200); return !list.isShown(); });
        assertFalse(list.isShown());
    }

    @Test
    public void anAnimationTheTeacherSendsPlaysOnTheStudentsScreen() throws Exception {
        StuBigLiveRotateMainActivity first = enter(ann, "Ann", "s40");
        AppTests.waitFor(() -> LiveClassRouteTest.chatConnected(first));
        android.view.ViewGroup stage = first.findViewById(R.id.gifanim_mainview);
        console.animate("s40", "lihua");
        // One view is added to the stage for the one animation sent.
        AppTests.waitFor(() -> stage.getChildCount() > 0);
        assertEquals(1, stage.getChildCount());
    }

    @Test
    public void aRightAnswerPopsItsStudyPointsOnceTheTeacherCountsThem() throws Exception {
        StuBigLiveRotateMainActivity live = enter(ann, "Ann", "s41");
        View decor = live.getWindow().getDecorView();
        // The ranking tab holds the study-animation switch, whose size is asserted as 48 × 28
        // before it is pressed.
        AppTests.waitFor(() -> shown(decor, "排行榜") != null);
        AppTests.tap(shown(decor, "排行榜"));
        View animations = live.findViewById(com.tortavo.classcommonlib.R.id.live_ranking_switch);
        AppTests.laidOut(animations);
        assertEquals("48x28", animations.getWidth() + "x" + animations.getHeight());
        // the small video window lies over the switch: the student drags it aside first
        dragAside(live.findViewById(R.id.drag_layout), animations);
        press(animations);
        // Pressing the switch turns study animations on, as the toast says.
        assertEquals("学习动画已开启", ShadowToast.getTextOfLatestToast());
        console.teacherIn("s41", 9000, "张老师");
        console.streamUp("s41", 2, "stream-1", "第一讲");
        // Study values are switched on before the question, so a right answer earns points.
        console.studyValues("s41", true);
        console.askQuestion("s41", 8, 0, 2, false, 1);
        View question = live.findViewById(R.id.selectchoose_view);
        waitShown(question, "对");
        AppTests.tap(shown(question, "对"));
        AppTests.tap(shown(question, "提交"));
        AppTests.waitFor(() -> console.answered("s41") == 1);
        console.stopQuestion("s41");
        // Results show once the submit count reads 1; closing the question then lets the points
        // pop.
        AppTests.waitFor(() -> "1".equals(text(question, com.tortavo.classcommonlib.R.id.submit_num_value)));
        console.closeQuestion("s41");
        TextView points = live.findViewById(R.id.text_anim);
        // The points text reads 5 after the one right answer.
        AppTests.waitFor(() -> "5".contentEquals(points.getText()));
        assertEquals("5", points.getText().toString());
        // The video window is dragged aside again before the switch is pressed to turn animations
        // off.
        dragAside(live.findViewById(R.id.drag_layout), animations);
        press(animations);
        assertEquals("学习动画已关闭", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aQuestionClosedRightAfterItsResultsLetsTheNextQuestionIn() throws Exception {
        StuBigLiveRotateMainActivity live = enter(ann, "Ann", "s43");
        console.askQuestion("s43", 9, 2, 4, false, 2);
        View question = live.findViewById(R.id.selectchoose_view);
        waitShown(question, "老师发起问答，请作答(单选)");
        AppTests.tap(shown(question, "B"));
        AppTests.tap(shown(question, "提交"));
        // The one answer is counted before the results are asked for.
        AppTests.waitFor(() -> console.answered("s43") == 1);
        // the teacher shows the results and closes them at once: both reach the student before the screen has drawn the results
        console.stopQuestion("s43");
        console.closeQuestion("s43");
        // Real time passes so that messages handled off the main looper can arrive; moving the
        // looper clock alone does not run other threads.
        Thread.sleep(1000);
        AppTests.waitFor(() -> { frames(200); return question.getVisibility() == View.GONE; });
        // The submit button rests 5 s after a submit, so the clock moves past that before the next
        // question.
        frames(5000);
        // The next question must come up on the same panel.
        console.askQuestion("s43", 10, 2, 4, false, 1);
        waitShown(question, "老师发起问答，请作答(单选)");
    }

    /** A finger that holds the middle of a view and moves it left until it lies clear of another view, sent to its window. */
    private static void dragAside(View view, View other) {
        // Lets pending layout run before the positions are read.
        frames(300);
        View window = view.getRootView();
        int[] at = new int[2];
        int[] otherAt = new int[2];
        view.getLocationInWindow(at);
        other.getLocationInWindow(otherAt);
        // across is the move that puts the view's right edge 10 px left of the other view's left
        // edge. A view at x 300 that is 200 wide, over one at x 420, gives 420 − 500 − 10 = −90: a
        // move 90 px left, to a right edge at 410.
        int across = otherAt[0] - (at[0] + view.getWidth()) - 10;
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long start = android.os.SystemClock.uptimeMillis();
        // a finger held longer than a tap (the window tells a tap by the wall clock: under 200 ms), so the window
        // moves and is not tapped
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(start, start, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        frames(150);
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(start, start + 150, android.view.MotionEvent.ACTION_MOVE, x + across, y, 0));
        frames(150);
        try {
            // frames moves only the looper clock, so this sleep is what makes more than 200 ms of
            // wall time pass between down and up.
            Thread.sleep(250);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(start, start + 300, android.view.MotionEvent.ACTION_UP, x + across, y, 0));
        frames(100);
        view.getLocationInWindow(at);
        // Reads the view's place again after the drop and requires its right edge to lie left of
        // the other view.
        assertTrue("the window follows the finger", at[0] + view.getWidth() < otherAt[0]);
    }

    /** A finger's tap on the middle of a view that draws itself (a switch, which AppTests.tap finds no word or picture in), sent to its window. */
    private static void press(View view) {
        // the screen settles first, as AppTests.tap lets it: the tab's pager ends its scroll as it draws
        frames(300);
        // Calling computeScroll on the view and each ancestor does what a draw would, so a pager
        // still scrolling reaches its end place before the location is read.
        for (View in = view; in != null; in = in.getParent() instanceof View ? (View) in.getParent() : null) in.computeScroll();
        View window = view.getRootView();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        // Fails here if the view is hidden or its middle lies outside the window, where the touch
        // would miss it.
        assertTrue("on the screen", view.isShown() && x < window.getWidth() && y < window.getHeight());
        long down = android.os.SystemClock.uptimeMillis();
        // A down and an up 50 ms apart at the view's middle make a tap.
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        frames(100);
    }
}
