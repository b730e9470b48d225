package com.zenlazo.yixiaoerguo.video.activity;

import static com.zenlazo.yixiaoerguo.mine.activity.LoginTest.follow;
import static com.zenlazo.yixiaoerguo.AppTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.liulishuo.filedownloader.services.FileDownloadService;
import com.zenlazo.yixiaoerguo.MainActivity;
import com.zenlazo.yixiaoerguo.AppTests;
import com.zenlazo.yixiaoerguo.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import apiserver.ApiServer;
import apiserver.CourseArea;
import apiserver.FileArea;

/** The course tab's study files: the user's courses with files, their folders, a folder's files. */
@RunWith(RobolectricTestRunner.class)
public class CourseFilesTest {
    private String userId;

    @Before
    public void setUp() {
        ApiServer.start();
        userId = AppTests.signIn("13800000031");
    }

    @After
    public void tearDown() {
        ApiServer.stop();
    }

    /** The first row once the list shows its rows (not the empty view that stands before the data come). */
    private static View firstRow(RecyclerView list, int rows) {
        waitFor(() -> list.getChildCount() >= rows && list.getChildAt(rows - 1).findViewById(R.id.tv_file_name) != null);
        return list.getChildAt(0);
    }

    private static void clickRow(View row) {
        AppTests.clearLastClick();
        row.findViewById(com.tortavo.qxcclasslivepluginsdk.R.id.rl_root).performClick();
    }

    /** Robolectric runs no bound service by itself: the download library's service answers its binding as Android would. */
    private static void bindDownloadService() {
        FileDownloadService.SeparateProcessService service = Robolectric.buildService(FileDownloadService.SeparateProcessService.class).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), FileDownloadService.SeparateProcessService.class), service.onBind(new Intent()));
    }

    @Test
    public void courseTabOpensTheFilesOfAnOwnedCourseFolderByFolder() {
        CourseArea courses = ApiServer.area(CourseArea.class);
        Map<String, Object> course = courses.add("高等数学", 199, "11", "数学", "王老师");
        String courseId = String.valueOf(course.get("id"));
        courses.own(userId, courseId);
        courses.add("线性代数", 99, "11", "数学", "李老师");
        FileArea files = ApiServer.area(FileArea.class);
        Map<String, Object> folder = files.addFolder(courseId, "第一章讲义", System.currentTimeMillis() + 3600_000L);
        files.addFile((String) folder.get("id"), "极限.pdf", new byte[]{'%', 'P', 'D', 'F'});
        files.addFile((String) folder.get("id"), "导数.mp3", new byte[]{1, 2, 3});

        bindDownloadService();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabWidget) main.findViewById(android.R.id.tabs)).getChildTabViewAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View tab = main.getSupportFragmentManager().findFragmentByTag(main.getString(R.string.video)).requireView();
        AppTests.clearLastClick();
        tab.findViewById(R.id.clAction2CourseFrag).performClick();
        FilesCourseActivity mine = follow(main, FilesCourseActivity.class);

        View courseRow = firstRow(mine.findViewById(R.id.rc_files), 1);
        assertEquals("高等数学", ((TextView) courseRow.findViewById(R.id.tv_file_name)).getText().toString());
        clickRow(courseRow);
        CourseFilesActivity folders = follow(mine, CourseFilesActivity.class);
        assertEquals(courseId, folders.getIntent().getStringExtra("courseId"));

        View folderRow = firstRow(folders.findViewById(R.id.rc_files), 1);
        assertEquals("第一章讲义", ((TextView) folderRow.findViewById(R.id.tv_file_name)).getText().toString());
        clickRow(folderRow);
        FilesDetailsActivity details = follow(folders, FilesDetailsActivity.class);
        RecyclerView list = details.findViewById(R.id.rc_files);
        firstRow(list, 2);
        assertEquals("极限.pdf", ((TextView) list.getChildAt(0).findViewById(R.id.tv_file_name)).getText().toString());
        assertEquals("导数.mp3", ((TextView) list.getChildAt(1).findViewById(R.id.tv_file_name)).getText().toString());
    }
}
