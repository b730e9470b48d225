package com.tortavo.xyandroidplayskd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tortavo.classcommonlib.chatmodule.chatlist.ChatListShow;
import com.tortavo.classcommonlib.frament.ChatPlayBackFragmant;
import com.tortavo.classwhiteboardview.whiteboard.ImageDrawView;
import com.tortavo.classwhiteboardview.whiteboard.WhiteBoardView;
import com.tortavo.classwhiteboardview.doodle.view.DrawView;
import com.tortavo.classwhiteboardview.doodle.module.BaseLineInfo;
import com.tortavo.classwhiteboardview.doodle.module.TextInfo;
import com.tortavo.qxcclasslivepluginsdk.QXCClassEntryHelper;
import com.tortavo.qxcclasslivepluginsdk.QXCClassParamsBuilder;
import com.tortavo.qxcclasslivepluginsdk.StuBigLiveRotateMainActivity;
import com.tortavo.xyandroidplayskd.activity.PlayBackActivity;
import com.tortavo.xyandroidplayskd.controller.manager.PlayBackController;
import com.tortavo.xyandroidplayskd.player.VideoPlayer;
import com.tortavo.xyandroidplayskd.view.VideoTextureView;
import com.zenlazo.yixiaoerguo.AppTests;
import com.zenlazo.yixiaoerguo.mine.moudle.UserEntity;
import com.zenlazo.yixiaoerguo.utils.UserInfoStore;
import com.zenlazo.yixiaoerguo.new_ui.course_knowledge_list.activity.KnowledgeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import apiserver.ApiServer;
import apiserver.ClassLibArea;
import apiserver.CourseArea;

/** The playback screen: a past lesson replayed online with its chat, broadcasts and board, and a downloaded class played from its folder. */
@RunWith(RobolectricTestRunner.class)
public class PlayBackActivityTest {
    @After
    public void tearDown() {
        ApiServer.stop();
        AppTests.clearPlayBackEntryGuard();
    }

    /**
     * Starts the recording once its clips are known, with a finger on the player's start, and gives
     * its picture view the surface that the display would.
     */
    public static void play(PlayBackActivity player) {
        View start = player.findViewById(R.id.center_start);
        TextView duration = player.findViewById(R.id.duration);
        View decor = player.getWindow().getDecorView();
        AppTests.waitFor(() -> {
            if (start.isShown()) AppTests.tap(start);
            return find(decor, VideoTextureView.class) != null;
        });
        VideoTextureView picture = find(decor, VideoTextureView.class);
        picture.onSurfaceTextureAvailable(new SurfaceTexture(0), 1280, 720);
        AppTests.waitFor(() -> duration.getText().length() > 0);
    }

    /** A past lesson of a course owned by a signed-in user (on wifi), with its recording. */
    private static String pastLesson(String phone) {
        userId = AppTests.signIn(phone);
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        Shadows.shadowOf(network).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        CourseArea courses = ApiServer.area(CourseArea.class);
        Map<String, Object> course = courses.add("概率论", 159, "11", "数学", "赵老师");
        courseId = String.valueOf(course.get("id"));
        long now = System.currentTimeMillis();
        String sectionId = String.valueOf(courses.addSection(courseId, "第一讲 随机事件", now - 7200_000L, now - 3600_000L).get("id"));
        courses.own(userId, courseId);
        ApiServer.area(ClassLibArea.class).addRecordFile(sectionId, "lesson.mp4", new byte[256], 600);
        return sectionId;
    }

    private static String courseId;
    private static String userId;

    /** The lesson is opened from its course's lessons, as the course tab opens them; its player plays. */
    private static PlayBackActivity openLesson() {
        AppTests.clearPlayBackEntryGuard();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        KnowledgeActivity.start(from, courseId, false);
        KnowledgeActivity lessons = Robolectric.buildActivity(KnowledgeActivity.class,
                Shadows.shadowOf(from).getNextStartedActivity()).setup().get();
        RecyclerView rows = lessons.findViewById(com.zenlazo.yixiaoerguo.R.id.rvKnowledge);
        AppTests.waitFor(() -> AppTests.row(rows, "概率论") != null);
        // the chapter is open already where its lesson was the last watched
        if (AppTests.row(rows, "第一讲 随机事件") == null) AppTests.row(rows, "概率论").performClick();
        AppTests.row(rows, "第一讲 随机事件").findViewById(com.zenlazo.yixiaoerguo.R.id.llKnowledgeSection).performClick();
        AppTests.waitFor(() -> Shadows.shadowOf(lessons).peekNextStartedActivity() != null);
        Intent intent = Shadows.shadowOf(lessons).getNextStartedActivity();
        assertEquals(PlayBackActivity.class.getName(), intent.getComponent().getClassName());

        PlayBackActivity player = Robolectric.buildActivity(PlayBackActivity.class, intent).setup().get();
        play(player);
        assertEquals("10:00", ((TextView) player.findViewById(R.id.duration)).getText().toString());
        return player;
    }

    /** Lets the recording play on for half-seconds until done holds (at most ten). */
    public static void playOn(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 10 && !done.getAsBoolean(); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            for (int j = 0; j < 30; j++) {
                Thread.sleep(20);
                Shadows.shadowOf(Looper.getMainLooper()).idle();
            }
        }
    }

    @Test
    public void aPastLessonOpensAsAReplayAndPlaysItsRecordingWithItsChatAndBroadcasts() throws Exception {
        ApiServer.start();
        String sectionId = pastLesson("13800000031");
        ClassLibArea lib = ApiServer.area(ClassLibArea.class);
        lib.addChat(sectionId, 2, "u9", "小明", "老师好");
        lib.addChat(sectionId, 300, "u9", "小明", "下课了");
        // The teacher's broadcasts: a stop ends the first; the second is withdrawn, the third stays.
        lib.addBroadcast(sectionId, 0, "t9", "赵老师", "上课了");
        lib.stopBroadcast(sectionId, 1, null);
        String withdrawn = lib.addBroadcast(sectionId, 2, "t9", "赵老师", "请看第二题");
        lib.addBroadcast(sectionId, 3, "t9", "赵老师", "请看第三题");
        lib.stopBroadcast(sectionId, 3, withdrawn);

        PlayBackActivity player = openLesson();

        // Five seconds into the recording, the chat of the class's first seconds is shown, not the later line.
        RecyclerView chat = chatList(player);
        playOn(() -> false);
        assertEquals(1, chat.getAdapter().getItemCount());
        ChatListShow broadcasts = player.findViewById(R.id.chatlist_view).findViewById(com.tortavo.classcommonlib.R.id.chatlist_show_view);
        assertEquals(1, broadcasts.getSize());

        // the student picks a speed from the controls' speed list (a tap on the player brings back its hidden bars)
        View speed = player.findViewById(R.id.speed_layout);
        if (!speed.isShown()) AppTests.tap(player.findViewById(R.id.top_tool_view));
        AppTests.tap(speed);
        AppTests.tap(AppTests.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "1.5X"));
        assertEquals("1.5x", ((TextView) player.findViewById(R.id.tv_speed)).getText().toString());
        AppTests.tap(AppTests.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "关闭"));

        // and turns continuous play over in the controls' settings
        View settings = player.findViewById(R.id.paly_back_switch);
        if (!settings.isShown()) AppTests.tap(player.findViewById(R.id.top_tool_view));
        AppTests.tap(settings);
        android.widget.CompoundButton continuous = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.iv_switch_play);
        boolean was = continuous.isChecked();
        AppTests.tap(continuous);
        assertEquals(!was, continuous.isChecked());
    }

    @Test
    public void aLessonRecordedAsDataReplaysItsBoardAndMediaFromTheRoomServer() throws Exception {
        String server = ApiServer.start();
        String sectionId = pastLesson("13800000032");
        // The class as recorded: the teacher's camera, a listening played a second in, a whiteboard added and shown
        // at the start, a text written on it a second later.
        ApiServer.area(ClassLibArea.class).addRecordFile(sectionId, "song.mp3", new byte[64], 30);
        JSONArray board = JSON.parseArray("[{'msgtype':1001,'ts':0,'data':{'docId':'0000','pageCount':1}},"
                + "{'msgtype':1002,'ts':0,'data':{'docId':'0000','pageId':'0001'}},"
                + "{'msgtype':1003,'ts':1000,'data':{'docId':'0000','pageId':'0001','shapeType':6}}]");
        board.getJSONObject(2).getJSONObject("data").put("shapeData", "{'id':'t9#1#1','type':6,'x':10,'y':10,'w':200,'h':40,"
                + "'layer':'1','done':1,'event':1,'user':'赵老师','data':{'text':'极限的定义'}}");
        ApiServer.area(ClassLibArea.class).addDataRecord(sectionId, JSON.parseArray("[{'msgtype':52,'ts':0,'data':{'width':1280,'height':720,"
                + "'cdn':[{'stream':'cam','cdn_url':'" + server + "/record/" + sectionId + "/lesson.mp4','duration':600,'type':'mp4'}]}},"
                + "{'msgtype':62,'ts':1000,'data':{'videoid':'song.mp3','url':'song.mp3','type':'mp3','name':'听力','playTs':0,'totalTs':30}}]").toJSONString(),
                board.toJSONString());

        PlayBackActivity player = openLesson();

        // The board the room server's data adds shows, with the text written on its page; the listening plays from the address the room server gives.
        View decor = player.getWindow().getDecorView();
        VideoPlayer listening = find(player.findViewById(R.id.playMediaView), VideoPlayer.class);
        BooleanSupplier shown = () -> find(decor, WhiteBoardView.class) != null
                && find(decor, WhiteBoardView.class).getShapeMap().containsKey("00000001")
                && !"".equals(ReflectionHelpers.getField(listening, "mUrl"));
        // a loaded machine may answer the room server's data some seconds into the recording
        for (int i = 0; i < 3 && !shown.getAsBoolean(); i++) playOn(shown);
        HashMap<String, BaseLineInfo> page = find(decor, WhiteBoardView.class).getShapeMap().get("00000001");
        assertEquals("极限的定义", ((TextInfo) page.get("t9#1#1")).getTextContent());
        assertEquals(server + "/record/" + sectionId + "/song.mp3", ReflectionHelpers.getField(listening, "mUrl"));
        // the listening, a sound without a picture, plays
        AppTests.waitFor(listening::isPlaying);
        assertTrue(listening.isPlaying());
    }

    @Test
    public void aLessonRecordedAsDataWhoseFirstQuestionCameWithoutItsRequestStillPlays() throws Exception {
        String server = ApiServer.start();
        String sectionId = pastLesson("13800000036");
        // the recording starts with a question shown, the request for it made before the recording began
        ApiServer.area(ClassLibArea.class).addDataRecord(sectionId, JSON.parseArray("[{'msgtype':85,'ts':0,'data':{'questionId':1,'itemNum':4}},"
                + "{'msgtype':52,'ts':0,'data':{'width':1280,'height':720,'cdn':[{'stream':'cam','cdn_url':'" + server + "/record/"
                + sectionId + "/lesson.mp4','duration':600,'type':'mp4'}]}}]").toJSONString(),
                "[{'msgtype':1001,'ts':0,'data':{'docId':'0000','pageCount':1}},{'msgtype':1002,'ts':0,'data':{'docId':'0000','pageId':'0001'}}]");
        // the camera's recording plays, ten minutes long
        openLesson();
    }

    @Test
    public void aReplayOpensWithItsTitleAndListsTheMomentIMark() throws Exception {
        ApiServer.start();
        // the controls list my marks in landscape
        RuntimeEnvironment.setQualifiers("+land");
        pastLesson("13800000033");
        ShadowToast.reset();
        PlayBackActivity player = openLesson();
        assertEquals("第一讲 随机事件", ((TextView) player.findViewById(R.id.title)).getText().toString());
        assertFalse(ShadowToast.showedToast("Not Found"));
        playOn(() -> false);
        AppTests.tap(player.findViewById(R.id.cloudnotebt_shou_iv_sort_out));
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        AppTests.tap(AppTests.text(dialog.getWindow().getDecorView(), "重点"));
        AppTests.tap(AppTests.text(dialog.getWindow().getDecorView(), "确定"));
        AppTests.waitFor(() -> "打点成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("打点成功", ShadowToast.getTextOfLatestToast());
        AppTests.tap(player.findViewById(R.id.cloudnotebt_shou_iv_play));
        RecyclerView marks = player.findViewById(R.id.rv_playBack);
        AppTests.waitFor(() -> marks.getAdapter() != null && marks.getAdapter().getItemCount() == 1);
        assertNotNull(AppTests.row(marks, "重点"));
    }

    @Test
    public void aReplayResumesWhereIStoppedOnAnotherDeviceAndShowsMyMarksOnItsStrip() throws Exception {
        String server = ApiServer.start();
        String sectionId = pastLesson("13800000034");
        // on another device I watched to 2:00 and marked a moment at 0:30
        String token = ApiServer.area(ClassLibArea.class).issueToken(userId, "g1", sectionId, 1);
        okhttp3.OkHttpClient http = new okhttp3.OkHttpClient();
        http.newCall(new okhttp3.Request.Builder().url(server + "/replaypro").post(new okhttp3.FormBody.Builder()
                .add("token", token).add("progress", "0.2").add("ts", "120").build()).build()).execute().close();
        http.newCall(new okhttp3.Request.Builder().url(server + "/dotmarkreplayrq").post(new okhttp3.FormBody.Builder()
                .add("token", token).add("markvalue", "重点").add("color", "14725983").add("ts", "30").build()).build()).execute().close();

        PlayBackActivity player = openLesson();
        assertTrue(((PlayBackController) ReflectionHelpers.getField(player, "controller")).getCurProgress() >= 120_000);
        View strip = player.findViewById(R.id.dotMarkReplayView);
        // the strip shows once its marks have come
        AppTests.waitFor(() -> (boolean) ReflectionHelpers.getField(strip, "hasDotTag"));
        AppTests.tap(strip.findViewById(com.tortavo.classcommonlib.R.id.mark_iv));
        assertNotNull(AppTests.text(strip, "重点"));
    }

    @Test
    public void aNoteTakenOnAPageInClassShowsOnThatPageInTheReplayAndItsThumbnails() throws Exception {
        String server = ApiServer.start();
        String sectionId = pastLesson("13800000035");
        ClassLibArea classes = ApiServer.area(ClassLibArea.class);
        classes.openNotes(courseId);
        // the profile that the main screen loads says that the user has cloud notes
        UserInfoStore.saveUserInfo(new com.google.gson.Gson().fromJson("{'hasOpenCloudNotes':true}", UserEntity.class));
        String token = classes.issueToken(userId, courseId, sectionId, 1);

        // in class: the student opens the note tools, turns note-taking on and writes on the board's page
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        QXCClassEntryHelper.startStuBigLiveClass(from, new QXCClassParamsBuilder().token(token).name("Ann").openCloudNotes(UserInfoStore.isHasOpenCloudNotes()).build());
        ActivityController<StuBigLiveRotateMainActivity> entered = Robolectric.buildActivity(StuBigLiveRotateMainActivity.class,
                Shadows.shadowOf(from).getNextStartedActivity()).setup();
        Activity live = entered.get();
        // the teacher's stream puts the board in the screen's main place
        classes.console().teacherIn(sectionId, 9000, "赵老师");
        classes.console().streamUp(sectionId, 2, "stream-1", "第一讲 随机事件");
        View tools = live.findViewById(com.tortavo.qxcclasslivepluginsdk.R.id.cloudnotetools_view);
        AppTests.waitFor(() -> {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return tools.isShown() && board(live) != null && "第一讲 随机事件".contentEquals(
                    ((TextView) live.findViewById(com.tortavo.qxcclasslivepluginsdk.R.id.username_tv)).getText());
        });
        // the tools answer a press after 200 ms
        AppTests.tap(tools.findViewById(com.tortavo.classcommonlib.R.id.open_cloudnotebtn));
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        AppTests.tap(AppTests.text(tools, "记笔记"));
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(ShadowToast.showedToast("云笔记已打开"));
        DrawView pad = board(live);
        // two strokes on the page, the second on its right, away from the note tools (lower left) and the top bar's buttons
        stroke(pad, 0.25f, 0.25f, 0.1f, 0.1f);
        stroke(pad, 0.6f, 0.35f, 0.05f, 0.03f);
        assertEquals("the student wrote two strokes", 2, pad.getPaintDataList().size());
        BaseLineInfo note = pad.getPaintDataList().get(0);
        BaseLineInfo second = pad.getPaintDataList().get(1);
        assertEquals("0000 0001", note.getDocId() + " " + note.getPageid());

        // the student leaves the class, and the note is sent
        AppTests.tap(live.findViewById(com.tortavo.qxcclasslivepluginsdk.R.id.back_btn));
        AppTests.tap(AppTests.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        assertTrue(live.isFinishing());
        entered.pause().stop().destroy();
        // the replay of the class, recorded with the board's page, watched where nothing of the note is kept
        android.content.SharedPreferences kept = android.preference.PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // the app keeps the version the note server gave the page
        AppTests.waitFor(() -> kept.getAll().keySet().stream().anyMatch(key -> key.startsWith("cache_verion_note_")));
        for (String key : new java.util.ArrayList<>(kept.getAll().keySet())) {
            if (key.startsWith("cache_note_") || key.startsWith("cache_verion_note_")) kept.edit().remove(key).commit();
        }
        classes.addDataRecord(sectionId, JSON.parseArray("[{'msgtype':52,'ts':0,'data':{'width':1280,'height':720,'cdn':[{'stream':'cam','cdn_url':'"
                        + server + "/record/" + sectionId + "/lesson.mp4','duration':600,'type':'mp4'}]}}]").toJSONString(),
                JSON.parseArray("[{'msgtype':1001,'ts':0,'data':{'docId':'0000','pageCount':1}},"
                        + "{'msgtype':1002,'ts':0,'data':{'docId':'0000','pageId':'0001'}}]").toJSONString());
        PlayBackActivity player = openLesson();
        View decor = player.getWindow().getDecorView();
        BooleanSupplier shown = () -> find(decor, WhiteBoardView.class) != null && find(decor, WhiteBoardView.class).getShapeMap().containsKey("00000001")
                && find(decor, WhiteBoardView.class).getShapeMap().get("00000001").keySet().containsAll(Arrays.asList(note.getId(), second.getId()));
        for (int i = 0; i < 3 && !shown.getAsBoolean(); i++) playOn(shown);
        assertTrue("both strokes of the note show on its page", shown.getAsBoolean());

        // and among the thumbnails of the pages with notes
        View replayTools = player.findViewById(R.id.cloudNoteToolsView);
        if (!replayTools.isShown()) AppTests.tap(player.findViewById(R.id.top_tool_view));
        AppTests.tap(replayTools.findViewById(com.tortavo.classcommonlib.R.id.open_cloudnotebtn));
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        AppTests.tap(AppTests.text(replayTools, "缩略图"));
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(ShadowToast.showedToast("已打开云笔记缩略图"));
        RecyclerView thumbnails = player.findViewById(R.id.thumbNailView).findViewById(R.id.recycler_view);
        AppTests.waitFor(() -> thumbnails.getAdapter() != null && thumbnails.getAdapter().getItemCount() == 1);
        AppTests.laidOut(thumbnails);
        ImageDrawView thumbnail = thumbnails.getChildAt(0).findViewById(R.id.imagedraw_view);
        assertEquals(Arrays.asList(note.getId(), second.getId()), thumbnail.getPaintDataMap().get("00000001").stream()
                .map(BaseLineInfo::getId).collect(java.util.stream.Collectors.toList()));
        // a finger on the thumbnail opens its page: the strip closes on it
        AppTests.tap(thumbnails.getChildAt(0).findViewById(R.id.click_ly));
        assertEquals(0, player.findViewById(R.id.thumbNailView).getWidth());
    }

    /** A finger's stroke on the pad, from a point (fractions of its size) five steps by a step. */
    private static void stroke(DrawView pad, float fromX, float fromY, float stepX, float stepY) {
        int[] at = new int[2];
        pad.getLocationInWindow(at);
        View window = pad.getRootView();
        float x = at[0] + pad.getWidth() * fromX;
        float y = at[1] + pad.getHeight() * fromY;
        long down = android.os.SystemClock.uptimeMillis();
        for (int i = 0; i <= 5; i++) {
            window.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 20, i == 0 ? MotionEvent.ACTION_DOWN : i == 5
                    ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE, x + i * pad.getWidth() * stepX, y + i * pad.getHeight() * stepY, 0));
        }
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The draw view of the board that a live class shows, or null before it opens. */
    private static DrawView board(Activity live) {
        return (DrawView) AppTests.find(live.getWindow().getDecorView(),
                v -> v instanceof DrawView && v.isShown());
    }

    @Test
    public void aReplayOpensFromItsTokenAloneWithItsTitle() throws Exception {
        ApiServer.start();
        String sectionId = pastLesson("13800000036");
        ApiServer.area(ClassLibArea.class).addRoom(sectionId, "第一讲 随机事件", "2026-12-01 10:00", "赵老师");
        String token = ApiServer.area(ClassLibArea.class).issueToken(userId, courseId, sectionId, 1);
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        QXCPlayBackSDKHelper.enterPlayBackClass(home, token, "Ann");
        PlayBackActivity player = Robolectric.buildActivity(PlayBackActivity.class,
                Shadows.shadowOf(home).getNextStartedActivity()).setup().get();
        TextView title = player.findViewById(R.id.title);
        AppTests.waitFor(() -> "第一讲 随机事件".contentEquals(title.getText()));
        assertEquals("第一讲 随机事件", title.getText().toString());
    }

    @Test
    public void playsADownloadedClassWithItsTabs() throws Exception {
        ApiServer.start();
        File folder = Files.createTempDirectory("class7").toFile();
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        QXCPlayBackSDKHelper.enterCachePlayBackClass(home,
                new QXCPlayParamsBuilder().playId("live7").path(folder.getPath()).title("函数的单调性").build());
        Activity player = Robolectric.buildActivity(PlayBackActivity.class,
                Shadows.shadowOf(home).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();

        View tabs = player.findViewById(R.id.xyviewTab);
        assertNotNull(AppTests.text(tabs, "在线互动"));
        assertNotNull(AppTests.text(tabs, "推荐课程"));
        // The controls sit in the screen's tool bar.
        assertNotNull(player.findViewById(R.id.seekbar_brightness));
    }

    public static RecyclerView chatList(PlayBackActivity player) {
        for (Fragment fragment : player.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ChatPlayBackFragmant) {
                return fragment.requireView().findViewById(com.tortavo.classcommonlib.R.id.chat_recyclerview);
            }
        }
        throw new AssertionError("no chat tab");
    }

    private static <T extends View> T find(View view, Class<T> type) {
        return type.cast(AppTests.find(view, type::isInstance));
    }
}
