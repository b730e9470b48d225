/*
 * Covers free trial listening against the in-process ApiServer from several entries: the course
 * page's try-listen button, NewCourseDetailActivity's trial entry, opening the trial list without
 * a booking or without a course id, and the unlock request sent straight through the API service.
 * setUp seeds one course with two sections and keeps the trial section's map so the tests can read
 * its id. One section is a trial, live now and flagged canTry; the other comes later. Several taps
 * reset the AppTests last-click guard first, so that repeated taps within one test are not
 * dropped.
 */
package com.zenlazo.yixiaoerguo.new_ui.listern;

import static com.zenlazo.yixiaoerguo.AppTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenlazo.yixiaoerguo.AppTests;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.api2.ApiService;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.home.activity.NewCourseDetailActivity;
import com.zenlazo.yixiaoerguo.mine.activity.MyListenActivity;
import com.zenlazo.yixiaoerguo.new_ui.course_detail.CourseDetailActivity;
import com.zenlazo.yixiaoerguo.new_ui.course_detail.fragment.CourseDetailHomeFragment;
import com.zenlazo.yixiaoerguo.network.ApiClient;
import com.zenlazo.yixiaoerguo.network.RequestBodyFactory;
import com.tortavo.qxcclasslivepluginsdk.StuBigLiveRotateMainActivity;
import com.tortavo.qxcclasslivepluginsdk.QXCClassParams;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import apiserver.ApiServer;
import apiserver.CourseArea;

/** Free listening: the course page's try-listen books the trial and opens the course's trial lessons. */
@RunWith(RobolectricTestRunner.class)
public class ListenFreeTest {
    /**
     * Id returned by sign-in, used when the trial is reserved directly.
     */
    private String userId;
    private String courseId;
    /**
     * Section map from addSection. Its id is what the live token and the unlock request must
     * carry.
     */
    private Map<String, Object> trial;

    @Before
    public void setUp() {
        ApiServer.start();
        userId = AppTests.signIn("13800000031");
        AppTests.clearLastClick();
        CourseArea courses = ApiServer.area(CourseArea.class);
        courseId = (String) courses.add("考研英语全程班", 299, null, null, "李老师").get("id");
        // Section times are epoch milliseconds around now. The trial began 10 minutes ago (600,000
        // ms) and runs another hour (3,600,000 ms), so it is live now. The second section starts
        // when the trial ends and lasts one more hour.
        long now = System.currentTimeMillis();
        trial = courses.addSection(courseId, "阅读理解试听课", now - 600_000L, now + 3600_000L);
        // canTry is set on the returned map after addSection. The tests expect only this section
        // to be listed as a trial.
        trial.put("canTry", true);
        courses.addSection(courseId, "写作精讲", now + 3600_000L, now + 7200_000L);
    }

    @After
    public void tearDown() {
        ApiServer.stop();
    }

    /** The lesson rows of the list's first group (live lessons; then replays, evaluations). */
    private static RecyclerView lessons(ListenFreeActivity listen) {
        // Returns null until the group list has a child, so callers polling inside waitFor don't
        // throw while the page is still loading.
        RecyclerView groups = listen.findViewById(R.id.rvListen);
        return groups.getChildCount() == 0 ? null : groups.getChildAt(0).findViewById(R.id.item_listen_rv);
    }

    /**
     * Text of the first lesson's action label, or an empty string while either list is still
     * empty. Tests poll it to follow the lesson's state.
     */
    private static String action(ListenFreeActivity listen) {
        RecyclerView rows = lessons(listen);
        return rows == null || rows.getChildCount() == 0 ? "" : ((TextView) rows.getChildAt(0).findViewById(R.id.tvListenAction)).getText().toString();
    }

    @Test
    public void tryListenBooksTheTrialAndOpensItsLessonsWhereOneIsUnlocked() {
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        CourseDetailActivity.start(list, courseId);
        CourseDetailActivity page = Robolectric.buildActivity(CourseDetailActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        CourseDetailHomeFragment home = (CourseDetailHomeFragment) page.getSupportFragmentManager().findFragmentById(R.id.flCourseDetail);
        // The try-listen button is tapped only once the shared view model holds the trial data.
        waitFor(() -> home.getShareViewModel().getTryListenData().getValue() != null);
        home.getMOpenBinding().courseTopView.courseDetailTitle.rlTryListen.performClick();
        // The next activity starts asynchronously, so the test peeks until it is there and only
        // then pops it.
        waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent open = shadowOf(page).getNextStartedActivity();
        assertEquals(ListenFreeActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(courseId, open.getStringExtra("courseId"));

        ListenFreeActivity listen = Robolectric.buildActivity(ListenFreeActivity.class, open).setup().get();
        TextView audition = listen.findViewById(R.id.tvAudition);
        // Waits until the first row shows the free-trial action and the audition title is filled
        // in.
        waitFor(() -> "免费试听".equals(action(listen)) && audition.length() > 0);
        assertEquals("阅读理解试听课", audition.getText().toString());
        RecyclerView rows = lessons(listen);
        // The course has two sections, but only the canTry section is listed.
        assertEquals(1, rows.getChildCount());
        assertEquals("阅读理解试听课", ((TextView) rows.getChildAt(0).findViewById(R.id.tvListenName)).getText().toString());

        AppTests.clearLastClick();
        // Tapping the locked trial row unlocks it: a toast confirms, and the action label turns to
        // the watch label.
        rows.getChildAt(0).performClick();
        waitFor(() -> "去观看".equals(action(listen)));
        assertEquals("解锁成功", ShadowToast.getTextOfLatestToast());
        assertEquals("去观看", action(listen));

        // An unlocked lesson, live now, enters its class (on wifi, as the player asks).
        ConnectivityManager network = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(network).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        AppTests.clearLastClick();
        lessons(listen).getChildAt(0).performClick();
        Intent[] live = new Intent[1];
        // The started Intent is kept in a one-slot array so the lambda can assign it. The wait
        // also passes over Intents that have no component.
        waitFor(() -> (live[0] = shadowOf(listen).getNextStartedActivity()) != null && live[0].getComponent() != null);
        assertEquals(StuBigLiveRotateMainActivity.class.getName(), live[0].getComponent().getClassName());
        // The live token is a string separated by | whose sixth field must be the trial section's
        // id. split takes a regex, hence the escaped bar.
        assertEquals(trial.get("id"), ((QXCClassParams) live[0].getSerializableExtra(QXCClassParams.SERIAL_KEY)).getToken().split("\\|")[5]);
    }

    @Test
    public void theCourseDetailsFreeTrialEntryBooksTheTrialAndListsMyTrials() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewCourseDetailActivity.class).putExtra("courseId", courseId);
        NewCourseDetailActivity detail = Robolectric.buildActivity(NewCourseDetailActivity.class, intent).setup().get();
        View entry = detail.findViewById(R.id.rl_try_listen);
        // The entry is tapped only once it is shown, which happens after the detail has loaded.
        waitFor(entry::isShown);
        AppTests.tap(entry);
        // The entry leads to MyListenActivity, and the trial then appears in its list, so the tap
        // booked it.
        Intent open = AppTests.nextStarted(detail);
        assertEquals(MyListenActivity.class.getName(), open.getComponent().getClassName());
        MyListenActivity mine = Robolectric.buildActivity(MyListenActivity.class, open).setup().get();
        RecyclerView trials = mine.findViewById(R.id.rc_listen);
        waitFor(() -> AppTests.row(trials, "阅读理解试听课") != null);
        assertEquals(1, trials.getAdapter().getItemCount());
    }

    @Test
    public void aTrialNotBookedIsRefusedAndAnEmptyCourseIdLoadsNothing() {
        // No reservation is made in this test, so opening the trial list directly is refused.
        Intent intent = new Intent(Robolectric.buildActivity(Activity.class).get(), ListenFreeActivity.class);
        intent.putExtra("courseId", courseId);
        ListenFreeActivity listen = Robolectric.buildActivity(ListenFreeActivity.class, intent).setup().get();
        // both requests, the trial's details and its lessons, are refused
        waitFor(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("请先预约试听", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((RecyclerView) listen.findViewById(R.id.rvListen)).getAdapter().getItemCount());

        // A second page opened with no courseId extra at all shows the missing-course toast right
        // after setup, without waiting, and loads no rows.
        ListenFreeActivity none = Robolectric.buildActivity(ListenFreeActivity.class,
                new Intent(listen, ListenFreeActivity.class)).setup().get();
        assertEquals("课程不存在", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((RecyclerView) none.findViewById(R.id.rvListen)).getAdapter().getItemCount());
    }

    @Test
    public void theAccountServicesPostForAnyUnlocksABookedTrialLesson() {
        // reserve books the trial for the user directly, so postForAny is tested without any
        // screen.
        ApiServer.area(CourseArea.class).reserve(userId, courseId);
        HashMap<String, Object> unlock = new HashMap<>();
        unlock.put("sectionId", String.valueOf(trial.get("id")));
        unlock.put("courseId", courseId);
        // toBlocking().first() waits on the test thread for the RxJava call's first result.
        BaseEntity<?> answer = ApiClient.getInstance().createService(ApiService.class)
                .postForAny(RequestBodyFactory.mapJsonBody(unlock)).toBlocking().first();
        assertTrue(answer.isSuccess());
    }
}
