/*
 * Opens each kind of class through QXCClassEntryHelper, as an app's course screen would. A bare
 * host activity calls the helper, and the test checks which activity the started Intent names. It
 * then builds that activity from the same Intent and idles the main looper. No class server is
 * reachable, so several tests check the toast or page closing that this failure causes. Others
 * drive the screen with taps, and one feeds a user status list through private fields read by
 * reflection.
 */
package com.tortavo.qxcclasslivepluginsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tortavo.qxcclasslivepluginsdk.controller.OnClassRoomControllerListener;
import com.tortavo.qxcclasslivepluginsdk.mutiscreen.CameraLiveActivity;
import com.tortavo.qxcclasslivepluginsdk.mutiscreen.MutiScreenConfirmActivity;
import com.tortavo.qxcclasslivepluginsdk.mutiscreen.WhiteBorderLiveActivity;
import com.tortavo.qxcclasslivepluginsdk.mutiscreen.chat.ChatLiveActivity;
import com.tortavo.qxcclasslivepluginsdk.user.UserBean;
import com.tortavo.qxcclasslivepluginsdk.user.UserManager;
import com.zenlazo.yixiaoerguo.AppTests;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BiConsumer;

import proto.ClassroomProtos;

/** Entering each kind of class through the entry helper, as the app's course screens do. */
@RunWith(RobolectricTestRunner.class)
public class ClassEntryTest {

    /**
     * A pipe-separated class token. Its fourth field, 42, is the user id the watermark test looks
     * for on screen.
     */
    private static final String TOKEN = "key|x|1700000000|42|7|room9|1";

    /**
     * Walks the view tree depth first and adds the text of every TextView, however deeply it is
     * nested.
     */
    private static void texts(View view, List<String> out) {
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    private static List<String> shown(Activity screen) {
        List<String> out = new ArrayList<>();
        // Starting from the decor view covers everything in the activity's own window, not just
        // its content view.
        texts(screen.getWindow().getDecorView(), out);
        return out;
    }

    private static Activity enter(BiConsumer<Activity, QXCClassParams> start, Class<? extends Activity> expected,
                                  QXCClassParamsBuilder builder) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Every entry gets the same token and the name Ann; the builder passed in carries only the
        // options that differ per test.
        start.accept(host, builder.token(TOKEN).name("Ann").build());
        Intent next = Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(expected, next).setup().get();
        // Idling runs whatever the new screen posted during setup, so a screen that closes itself
        // at once is already finishing when the next line checks.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertFalse(screen.isFinishing());
        return screen;
    }

    @Test
    public void aStudentEntersTheBigLiveClassMarkedWithTheirId() {
        Activity screen = enter(QXCClassEntryHelper::startStuBigLiveClass, StuBigLiveRotateMainActivity.class,
                new QXCClassParamsBuilder().isShowWaterMark(true).screenOrientType(2));
        // The failure message lists every text shown, so a missing 42 is easy to diagnose.
        assertTrue("the token's user id marks the class: " + shown(screen), shown(screen).contains("42"));
    }

    @Test
    public void aTeacherEntersTheBigLiveClassAndIsToldWhenTheRoomCannotBeFound() {
        enter(QXCClassEntryHelper::startTeaBigLiveClass, TeaBigLiveMainActivity.class, new QXCClassParamsBuilder());
        // the whiteboard server's failure is told too, before or after it
        AppTests.waitFor(() -> ShadowToast.showedToast("获取房间地址失败 #-1"));
        // Repeats the condition so the test fails if the toast has still not appeared when the
        // wait is over.
        assertTrue(ShadowToast.showedToast("获取房间地址失败 #-1"));
    }

    @Test
    public void aTapOnTheTeachersCameraThatMovesAPixelStillHidesTheTopBar() {
        Activity teacher = enter(QXCClassEntryHelper::startTeaBigLiveClass, TeaBigLiveMainActivity.class, new QXCClassParamsBuilder());
        View camera = teacher.findViewById(R.id.cameraliveing_view);
        // the camera floats over the class once the teacher's media is down; the finger moves a pixel or two as it taps
        camera.setVisibility(View.VISIBLE);
        long now = SystemClock.uptimeMillis();
        // Down at (10,10), then a move to (12,11) and up there: the finger drifts 2 pixels across
        // and 1 down, and this must still count as a tap.
        camera.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        camera.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_MOVE, 12, 11, 0));
        camera.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 12, 11, 0));
        // One second of idling lets a delayed hide of the top bar run before its visibility is
        // read.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.INVISIBLE, teacher.findViewById(R.id.topbarView).getVisibility());
    }

    @Test
    public void studentAndTeacherEnterTheSmallClass() {
        Activity student = enter(QXCClassEntryHelper::startStuLiveClass, StuClassMainActivity.class, new QXCClassParamsBuilder());
        // the student opens the chat input from the class's chat button
        AppTests.tap(student.findViewById(R.id.chat_btn));
        // After the tap a dialog must be showing; the teacher's screen below is checked the same
        // way.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        Activity teacher = enter(QXCClassEntryHelper::startTeaLiveClass, TeaClassMainActivity.class, new QXCClassParamsBuilder());
        AppTests.tap(teacher.findViewById(R.id.chat_btn));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theMergedClassOpensWithItsMediaControls() {
        Activity student = enter(QXCClassEntryHelper::startMergeStuLiveClass, SmallMergeClassActivity.class, new QXCClassParamsBuilder());
        // The camera control's label must be on screen as soon as the merged class opens.
        assertTrue(shown(student).contains("关闭摄像头"));
        AppTests.tap(student.findViewById(R.id.chat_btn));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The teacher's entry is only checked to open without finishing.
        enter(QXCClassEntryHelper::startMergeTeaLiveClass, SmallMergeClassActivity.class, new QXCClassParamsBuilder());
    }

    @Test
    public void theMergedClassKeepsAStudentsMediaPenAndClickGrantsApart() {
        Activity teacher = enter(QXCClassEntryHelper::startMergeTeaLiveClass, SmallMergeClassActivity.class, new QXCClassParamsBuilder());
        // userManager and onClassRoomControllerListener are private fields of the screen. They are
        // read by reflection so the test can add Li and feed the room's status list as the server
        // would.
        UserManager users = ReflectionHelpers.getField(teacher, "userManager");
        users.addUser("5", 2, "Li", "android");
        // the room's status list: Li's camera is on and the microphone off, and Li may click the board but holds no pen
        OnClassRoomControllerListener room = ReflectionHelpers.getField(teacher, "onClassRoomControllerListener");
        // Expected mapping: video 1 and audio 0 are stored as they are, clickStatus 1 makes
        // isOpenUserClick true, and interactiveStatus 0 makes isOpenInteractive false. chatStatus
        // is set but not checked.
        room.userStatusList(Collections.singletonList(ClassroomProtos.UserStatusList.UserStatus.newBuilder().setUserId(5)
                .setVideo(1).setAudio(0).setChatStatus(1).setClickStatus(1).setInteractiveStatus(0).build()));
        UserBean li = users.getUserBean("5");
        assertEquals(1, li.getVideo());
        assertEquals(0, li.getAudio());
        assertTrue(li.isOpenUserClick());
        assertFalse(li.isOpenInteractive());
    }

    @Test
    public void theCameraPageShowsWhoIsOnCameraAndThatTheMediaServerIsOutOfReach() {
        Activity camera = enter((host, p) -> QXCClassEntryHelper.startCameraClass(host, p, true), CameraLiveActivity.class,
                new QXCClassParamsBuilder());
        // the page asks for the camera and microphone before it goes on camera; the user grants them
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = Shadows.shadowOf(camera).getLastRequestedPermission();
        Shadows.shadowOf(camera.getApplication()).grantPermissions(asked.requestedPermissions);
        // A new int array is all zeros, which equals PackageManager.PERMISSION_GRANTED, so every
        // requested permission is reported as granted.
        camera.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // The name from the params must be on the page, and the latest toast must report that the
        // media server could not be reached.
        assertTrue(shown(camera).contains("Ann"));
        assertEquals("获取媒体服务器失败", ShadowToast.getTextOfLatestToast());
        // its switch and back buttons take a finger: back leaves the page
        AppTests.tap(camera.findViewById(R.id.switchCamera_btn));
        // The switch button is tapped first to show it accepts a tap; only the back button is
        // expected to close the page.
        AppTests.tap(camera.findViewById(R.id.video_back_btn));
        assertTrue(camera.isFinishing());
    }

    @Test
    public void theChatPageSaysWhenTheChatServerIsOutOfReach() {
        enter(QXCClassEntryHelper::startChatClass, ChatLiveActivity.class, new QXCClassParamsBuilder());
        // With no chat server in reach, this failure text must be the latest toast.
        assertEquals("获取聊天服务器失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theBoardPageOpens() {
        // Passing enter's checks, that the right activity starts and is not finishing after setup,
        // is all this test asks.
        enter(QXCClassEntryHelper::startWBClass, WhiteBorderLiveActivity.class, new QXCClassParamsBuilder());
    }

    @Test
    public void theMultiScreenPageSaysWhenTheRoomCannotBeFoundAndCloses() {
        // This entry bypasses enter, whose not-finishing check would fail because this page closes
        // itself.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        QXCClassEntryHelper.startMutiScreen(host, new QXCClassParamsBuilder().token(TOKEN).name("Ann").build());
        Intent next = Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals(MutiScreenConfirmActivity.class.getName(), next.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(MutiScreenConfirmActivity.class, next).setup().get();
        // the room's server list is out of reach: the page tells it and closes instead of waiting on
        AppTests.waitFor(screen::isFinishing);
        assertTrue(screen.isFinishing());
        // The toast text doubles as the failure message, so a wrong toast shows what was actually
        // said.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("授权失败-1"));
    }
}
