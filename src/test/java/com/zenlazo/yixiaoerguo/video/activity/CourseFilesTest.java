/*
 * Drives the course tab's files flow against a local ApiServer. setUp signs a user in and gives
 * them one owned course with one folder, plus a course they do not own. openFolder walks from the
 * main screen through the owned courses and their folders to one folder's files, and the tests add
 * files before that walk. They then check the listed names, a Wi-Fi download that opens in the PDF
 * or music player, deleting a file, and the prompt shown on mobile data. Lists fill asynchronously
 * and the progress text refreshes on a timer, so rows are read through waitFor and a half-second
 * idle of the main looper.
 */
package com.zenlazo.yixiaoerguo.video.activity;

import static com.zenlazo.yixiaoerguo.mine.activity.LoginTest.follow;
import static com.zenlazo.yixiaoerguo.AppTests.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.liulishuo.filedownloader.services.FileDownloadService;
import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.zenlazo.yixiaoerguo.MainActivity;
import com.zenlazo.yixiaoerguo.AppTests;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.mine.activity.SettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;


import apiserver.ApiServer;
import apiserver.CourseArea;
import apiserver.FileArea;

/** The course tab's study files: the user's courses with files, their folders, a folder's files. */
@RunWith(RobolectricTestRunner.class)
public class CourseFilesTest {
    /**
     * Id of the owned course; the folders screen must receive it under "courseId".
     */
    private String courseId;
    /**
     * The folder made in setUp; each test adds its own files to it before opening the screens.
     */
    private String folderId;
    /**
     * Kept so tests can add files after setUp and before the screens load them.
     */
    private FileArea files;

    /** A signed-in user who owns a course with one file folder (and a second course not owned). */
    @Before
    public void setUp() {
        // Each test gets a fresh server, stopped again in tearDown.
        ApiServer.start();
        String userId = AppTests.signIn("13800000031");
        CourseArea courses = ApiServer.area(CourseArea.class);
        // The id is read from the map that add returns.
        courseId = String.valueOf(courses.add("高等数学", 199, "11", "数学", "王老师").get("id"));
        courses.own(userId, courseId);
        // This course is not owned, so the owned-courses screen must list exactly one row, the
        // owned course.
        courses.add("线性代数", 99, "11", "数学", "李老师");
        files = ApiServer.area(FileArea.class);
        // The third argument is a time one hour (3,600,000 ms) after now.
        folderId = (String) files.addFolder(courseId, "第一章讲义", System.currentTimeMillis() + 3600_000L).get("id");
    }

    @After
    public void tearDown() {
        ApiServer.stop();
    }

    /** The first row once the list shows its rows (not the empty view that stands before the data come). */
    private static View firstRow(RecyclerView list, int rows) {
        // Waits until at least rows children exist and child rows - 1 holds a file-name view,
        // which the empty placeholder lacks. For example, with rows = 2 it checks child 1; it then
        // returns child 0.
        waitFor(() -> list.getChildCount() >= rows && list.getChildAt(rows - 1).findViewById(R.id.tv_file_name) != null);
        return list.getChildAt(0);
    }

    private static void clickRow(View row) {
        // The clickable root id comes from the plugin SDK's resource class, not the app's R.
        AppTests.tap(row.findViewById(com.tortavo.qxcclasslivepluginsdk.R.id.rl_root));
    }

    /**
     * Robolectric runs no bound service by itself: the download library's service answers its binding as Android would.
     * The library marks its first-start upkeep once a process (in a static holder), so under the first test's files
     * only: each test's app gets the mark that a device keeps (a finished file then reads as downloaded).
     */
    private static void bindDownloadService() {
        // Sets the once-per-process convert mark on this test's application, so a finished file
        // reads as downloaded even when an earlier test already ran the library's first-start
        // work.
        FileDownloadUtils.markConverted(RuntimeEnvironment.getApplication());
        // Creates the library's service in the test process; its onBind binder is what a bind to
        // that component name receives.
        FileDownloadService.SeparateProcessService service = Robolectric.buildService(FileDownloadService.SeparateProcessService.class).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), FileDownloadService.SeparateProcessService.class), service.onBind(new Intent()));
    }

    /** The course tab's files entry -> the owned course -> its folder: the folder's files, once listed. */
    private FilesDetailsActivity openFolder(int files) {
        // Bound before any screen is built, so the binding is registered when the library first
        // connects.
        bindDownloadService();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabWidget) main.findViewById(android.R.id.tabs)).getChildTabViewAt(1).performClick();
        // Lets the fragment transaction finish so the tab's view exists before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        View tab = main.getSupportFragmentManager().findFragmentByTag(main.getString(R.string.video)).requireView();
        // Clears the last-click record kept by AppTests so the next click is not dropped.
        AppTests.clearLastClick();
        tab.findViewById(R.id.clAction2CourseFrag).performClick();
        FilesCourseActivity mine = follow(main, FilesCourseActivity.class);

        View courseRow = firstRow(mine.findViewById(R.id.rc_files), 1);
        assertEquals("高等数学", ((TextView) courseRow.findViewById(R.id.tv_file_name)).getText().toString());
        clickRow(courseRow);
        CourseFilesActivity folders = follow(mine, CourseFilesActivity.class);
        // The tapped course row passes the owned course's id under "courseId".
        assertEquals(courseId, folders.getIntent().getStringExtra("courseId"));

        View folderRow = firstRow(folders.findViewById(R.id.rc_files), 1);
        assertEquals("第一章讲义", ((TextView) folderRow.findViewById(R.id.tv_file_name)).getText().toString());
        clickRow(folderRow);
        FilesDetailsActivity details = follow(folders, FilesDetailsActivity.class);
        // Waits for the expected number of file rows but checks no names; callers do that.
        firstRow(details.findViewById(R.id.rc_files), files);
        return details;
    }

    /** A row's download state, as the screen's list shows it after its half-second refresh. */
    private static String progress(FilesDetailsActivity details, int row) {
        // Advances the main looper by 500 ms so the list's periodic refresh rewrites the progress
        // text before it is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        RecyclerView list = details.findViewById(R.id.rc_files);
        return ((TextView) list.getChildAt(row).findViewById(R.id.tv_progress)).getText().toString();
    }

    @Test
    public void courseTabOpensTheFilesOfAnOwnedCourseFolderByFolder() {
        // The folder's rows come back in the order the files were added, the pdf first, then the
        // mp3.
        files.addFile(folderId, "极限.pdf", new byte[]{'%', 'P', 'D', 'F'});
        files.addFile(folderId, "导数.mp3", new byte[]{1, 2, 3});

        FilesDetailsActivity details = openFolder(2);
        RecyclerView list = details.findViewById(R.id.rc_files);
        assertEquals("极限.pdf", ((TextView) list.getChildAt(0).findViewById(R.id.tv_file_name)).getText().toString());
        assertEquals("导数.mp3", ((TextView) list.getChildAt(1).findViewById(R.id.tv_file_name)).getText().toString());
    }

    /** Taps a row, waits for its download, taps it again: the screen its type opens. */
    private static Intent downloadAndOpen(FilesDetailsActivity details, int row) {
        // The row must first read "未下载"; the first tap starts the download, and once the row reads
        // "已下载" a second tap opens the file. Returns the started intent, or null if nothing was
        // started.
        waitFor(() -> "未下载".equals(progress(details, row)));
        assertEquals("未下载", progress(details, row));
        clickRow(((RecyclerView) details.findViewById(R.id.rc_files)).getChildAt(row));
        waitFor(() -> "已下载".equals(progress(details, row)));
        assertEquals("已下载", progress(details, row));
        clickRow(((RecyclerView) details.findViewById(R.id.rc_files)).getChildAt(row));
        // getNextStartedActivity also takes the intent off the queue, so a later call sees only
        // newer starts.
        return shadowOf(details).getNextStartedActivity();
    }

    @Test
    public void filesAreDownloadedOnWifiAndOpenInTheirPlayers() throws Exception {
        byte[] pdf = "%PDF-1.4 极限".getBytes(StandardCharsets.UTF_8);
        files.addFile(folderId, "极限.pdf", pdf);
        files.addFile(folderId, "导数.mp3", new byte[]{1, 2, 3});
        // Wi-Fi is made the active network so a tap starts the download directly instead of
        // raising the dialog that the mobile-data test expects.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        FilesDetailsActivity details = openFolder(2);

        Intent document = downloadAndOpen(details, 0);
        assertEquals(PdfPlayerActivity.class.getName(), document.getComponent().getClassName());
        PdfPlayerActivity reader = Robolectric.buildActivity(PdfPlayerActivity.class, document).setup().get();
        // The downloaded bytes equal what the server held, read from the path that the intent
        // passes under "path".
        assertArrayEquals(pdf, Files.readAllBytes(new File(document.getStringExtra("path")).toPath()));
        assertEquals("极限.pdf", ((TextView) reader.findViewById(R.id.toolbar_title)).getText().toString());
        // its menu deletes the file: the list offers it for download again
        reader.findViewById(R.id.toolbar_subtitle_image).performClick();
        // The delete item sits in a popup window, so it is looked up in the topmost window rather
        // than in the activity.
        AppTests.inTopWindow(reader, R.id.ll_delet).performClick();
        assertTrue(reader.isFinishing());
        // After delete the reader finishes and the file at the passed path no longer exists.
        assertFalse(new File(document.getStringExtra("path")).exists());
        // The list drops back to not-downloaded only after one of its half-second refreshes, hence
        // the wait.
        waitFor(() -> "未下载".equals(progress(details, 0)));
        assertEquals("未下载", progress(details, 0));

        Intent audio = downloadAndOpen(details, 1);
        assertEquals(MusicPlayerActivity.class.getName(), audio.getComponent().getClassName());
        // the device's player knows the track's length
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio.getStringExtra("path")), new ShadowMediaPlayer.MediaInfo(95_000, 0));
        MusicPlayerActivity player = Robolectric.buildActivity(MusicPlayerActivity.class, audio).setup().get();
        // Runs the player's queued prepare callbacks so the total duration is set.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("01:35", ((TextView) player.findViewById(R.id.tv_total_duration)).getText().toString());
        // its play button plays it
        AppTests.tap(player.findViewById(R.id.iv_play));
        // The private mediaPlayer field is read by reflection to check playback without a shadow
        // of the screen.
        assertTrue(ReflectionHelpers.<MediaPlayer>getField(player, "mediaPlayer").isPlaying());
    }

    @Test
    public void onMobileDataAFileIsNotDownloadedButTheSettingIsOffered() {
        files.addFile(folderId, "导数.mp3", new byte[]{1, 2, 3});

        // No Wi-Fi is set here, so the download meets Robolectric's default active network, a
        // connected mobile one.
        FilesDetailsActivity details = openFolder(1);
        waitFor(() -> "未下载".equals(progress(details, 0)));
        clickRow(((RecyclerView) details.findViewById(R.id.rc_files)).getChildAt(0));
        // The dialog's positive button leads to the settings screen instead of starting the
        // download.
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
        assertEquals(SettingActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
        // Accepting the dialog did not start a download; the row still reads not downloaded.
        assertEquals("未下载", progress(details, 0));
    }
}
