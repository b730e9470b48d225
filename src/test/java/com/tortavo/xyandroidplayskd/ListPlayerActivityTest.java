/*
 * Opens the list player both ways its show method offers and checks the rows in its clip list. One
 * test uses a token whose room id live7 matches the room and recordings on the local test server,
 * and the other hands the clips over directly.
 */
package com.tortavo.xyandroidplayskd;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tortavo.xyandroidplayskd.activity.ListPlayerActivity;
import com.tortavo.xyandroidplayskd.bean.VideoBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;

import apiserver.ApiServer;
import apiserver.ClassLibArea;

/** The list player fetches the clips of the class its token names and lists them for playing. */
@RunWith(RobolectricTestRunner.class)
public class ListPlayerActivityTest {
    @Test
    public void listsTheClipsOfTheTokensClass() throws Exception {
        ApiServer.start();
        ClassLibArea area = ApiServer.area(ClassLibArea.class);
        area.addRoom("live7", "函数的单调性", "2026-12-01 10:00", "王老师");
        area.addRecordFile("live7", "part1.mp4", new byte[64], 600);
        area.addRecordFile("live7", "part2.mp4", new byte[64], 300);

        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        ListPlayerActivity.show(home, "key|x|0|u1|g1|live7|1");
        // The intent that show started from the bare home activity carries show's extras into the
        // player built here.
        Activity player = Robolectric.buildActivity(ListPlayerActivity.class,
                Shadows.shadowOf(home).getNextStartedActivity()).setup().get();

        // The controls join the player once the clip list has arrived.
        LinearLayout list = null;
        // Loops at most 100 rounds of 50 ms, about five seconds, and looks the view up again each
        // round. The loop ends as soon as the view has children.
        for (int i = 0; i < 100 && (list == null || list.getChildCount() == 0); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            list = player.findViewById(R.id.ll_video_list);
        }
        assertEquals(2, list.getChildCount());
        // Rows fetched by token carry the room title given to addRoom, and the first row starts
        // selected.
        assertEquals("函数的单调性", ((TextView) list.getChildAt(1)).getText().toString());
        assertEquals(true, list.getChildAt(0).isSelected());
    }

    @Test
    public void listsTheClipsItIsGiven() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        ListPlayerActivity.show(home, new ArrayList<>(Arrays.asList(new VideoBean("第一段", "http://127.0.0.1/a.mp4", 600, false, false),
                new VideoBean("第二段", "http://127.0.0.1/b.mp4", 300, false, false))), null, "函数的单调性");
        Activity player = Robolectric.buildActivity(ListPlayerActivity.class,
                Shadows.shadowOf(home).getNextStartedActivity()).setup().get();
        // One idle pass is enough here, because the clips come with the call rather than from the
        // server.
        ShadowLooper.idleMainLooper();
        LinearLayout list = player.findViewById(R.id.ll_video_list);
        assertEquals(2, list.getChildCount());
        assertEquals("第二段", ((TextView) list.getChildAt(1)).getText().toString());
    }
}
