/*
 * Tests the live ranking screen against the local API server. setUp seeds room "live9" with two
 * students and activity records. The first test follows the class screen's order: it fetches the
 * ranking address, updates the static URLs from it, asks whether ranking is on, and only then adds
 * the fragment. The second test builds the statistics dialog directly from a bean and checks how
 * the beaten share is shown as a percentage.
 */
package com.tortavo.classcommonlib.frament;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.tortavo.classcommonlib.R;
import com.tortavo.classcommonlib.api.Api;
import com.tortavo.classcommonlib.api.ApiUtils;
import com.tortavo.classcommonlib.ui.update.RankingAddressBean;
import com.tortavo.classcommonlib.ui.update.RankingLiveDialog;
import com.tortavo.classcommonlib.ui.update.RankingUserTopBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import apiserver.ApiServer;
import apiserver.ClassLibArea;

/** The live class's ranking, as the class screen shows it once the ranking service is known. */
@RunWith(RobolectricTestRunner.class)
public class LiveRankingListFragmentTest {
    /**
     * One token for the address request, the switch request and the fragment, so all three work on
     * the same class.
     */
    private static final String TOKEN = "key|x|1700000000|u2|g1|live9|2";

    @Before
    public void setUp() {
        ApiServer.start();
        ClassLibArea area = ApiServer.area(ClassLibArea.class);
        area.addRoom("live9", "几何初步", "2026-12-01 19:00", "王老师");
        area.addStudent("live9", "u1", "小明");
        area.addStudent("live9", "u2", "小红");
        // u1 gets one activity record and u2 gets two. The test below expects u2 to be ranked
        // first.
        area.addActivity("live9", "u1", "liveonline");
        area.addActivity("live9", "u2", "questionvalue");
        area.addActivity("live9", "u2", "chatvalue");
    }

    @After
    public void tearDown() {
        ApiServer.stop();
    }

    /**
     * Idles the main looper and sleeps 40 times at 25 ms each, about one second, with no early
     * exit. This gives network callbacks and posted work time to finish.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
    }

    @Test
    public void showsStudentsByStudyPointsAndTheUsersOwnRank() throws Exception {
        // As the class screen does: the ranking service's address, then whether ranking is on.
        ApiUtils.ApiUtilsListener ignore = new ApiUtils.ApiUtilsListener() {
            @Override
            public void onSuccess(Object object) {
            }

            @Override
            public void onError(int code, String msg) {
            }
        };
        // Requests are chained: the switch is asked for only after the address arrives, because it
        // needs that address.
        ApiUtils.getQueryRankingFwAddress(TOKEN, new ApiUtils.ApiUtilsListener() {
            @Override
            public void onSuccess(Object object) {
                String addr = ((RankingAddressBean) object).getServerlist().get(0).getAddr();
                // Static API URLs are updated from the returned address before the fragment is
                // created.
                Api.updateNoteUrl(addr);
                ApiUtils.getRankingSwitch(TOKEN, addr, ignore);
            }

            @Override
            public void onError(int code, String msg) {
            }
        });
        settle();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its views exist before settle lets its
        // requests complete.
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, LiveRankingListFragment.create(TOKEN, "StuBigLive", "小红", null, "share"))
                .commitNow();
        settle();

        RecyclerView list = activity.findViewById(R.id.live_ranking_rv_list);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // Both seeded students are listed.
        assertEquals(2, list.getAdapter().getItemCount());
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        assertEquals("小红", ((TextView) first.itemView.findViewById(R.id.ranking_item_name)).getText().toString());
        // The user's own rank and points are shown in the fragment's header views.
        assertEquals("1", ((TextView) activity.findViewById(R.id.fragment_ranking_num)).getText().toString());
        assertEquals("7学力值", ((TextView) activity.findViewById(R.id.fragment_ranking_xl)).getText().toString());
    }

    @Test
    public void theStatisticsDialogShowsTheShareOfStudentsBeaten() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RankingUserTopBean me = new RankingUserTopBean();
        me.setSort(2);
        me.setTotal(7);
        // The beaten share is passed as a fraction string. 0.53 × 100 is shown with two decimals
        // as "53.00%".
        me.setDefeat("0.53");
        RankingLiveDialog dialog = new RankingLiveDialog(activity, me, null, 2, "StuBigLive", "share");
        dialog.show();
        assertEquals("53.00%", ((TextView) dialog.findViewById(R.id.dialog_percentage_tv)).getText().toString());
    }
}
