/*
 * Checks how the app starts under Robolectric. The first test confirms that the manifest's
 * ScApplication is the instance its static accessors return, and that ActivityTracker holds an
 * activity while it is in front and holds nothing once it is destroyed. The second test starts
 * MainActivity from the package's launch intent with ApiServer running and checks the five tab
 * labels in order. It then checks that the third tab is refused without a session and opens
 * LoginActivity instead. Last, it saves a session for a user added to the server, clicks each
 * later tab and asserts through assertShown that the matching fragment is resumed.
 */
package com.zenlazo.yixiaoerguo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;

import apiserver.ApiServer;
import apiserver.UserArea;
import com.zenlazo.yixiaoerguo.di.ActivityTracker;
import com.zenlazo.yixiaoerguo.global.ScApplication;
import com.zenlazo.yixiaoerguo.mine.activity.LoginActivity;
import com.zenlazo.yixiaoerguo.mine.moudle.UserEntity;
import com.zenlazo.yixiaoerguo.new_ui.appconfig.PageConfigFragment;
import com.zenlazo.yixiaoerguo.new_ui.college.college_repos.CollegeRepositoryFrag;
import com.zenlazo.yixiaoerguo.new_ui.course.CourseFragment;
import com.zenlazo.yixiaoerguo.new_ui.main.question_bank.QuestionBankFragment;
import com.zenlazo.yixiaoerguo.new_ui.mine.NMineFragment;
import com.zenlazo.yixiaoerguo.session.UserSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void manifestApplicationStartsAndTracksTheActivityInFront() {
        // The cast fails if the manifest names an application class other than ScApplication.
        ScApplication app = (ScApplication) RuntimeEnvironment.getApplication();
        assertSame(app, ScApplication.getInstance());
        assertSame(app, ScApplication.getAppContext());

        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        assertSame(screen.get(), ActivityTracker.getInstance().getCurrentActivity());
        // The activity goes through pause and stop before destroy, as in a real life cycle; by the
        // end the tracker must hold no current activity.
        screen.pause().stop().destroy();
        assertNull(ActivityTracker.getInstance().getCurrentActivity());
    }


    @Test
    public void programStartsIntoItsFiveTabsAndEachTabShowsItsScreenOnceSignedIn() {
        // The server is started before the try, so the finally block stops it even when an
        // assertion fails.
        ApiServer.start();
        try {
            Context app = RuntimeEnvironment.getApplication();
            // getLaunchIntentForPackage resolves the manifest's launcher activity; the assertion
            // pins MainActivity as the entry point.
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
            MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
            // Runs tasks posted during setup, such as fragment transactions, before the tabs are
            // read.
            ShadowLooper.idleMainLooper();
            TabWidget tabs = main.mTabHost.getTabWidget();
            // labels and screens are parallel arrays: index i gives both the tab's label and the
            // class of its fragment.
            int[] labels = {R.string.home, R.string.video, R.string.question, R.string.college, R.string.mine};
            Class<?>[] screens = {PageConfigFragment.class, CourseFragment.class, QuestionBankFragment.class,
                    CollegeRepositoryFrag.class, NMineFragment.class};
            assertEquals(labels.length, tabs.getTabCount());
            for (int i = 0; i < labels.length; i++) {
                // Each tab's view carries its label in a TextView with id textview.
                TextView label = tabs.getChildTabViewAt(i).findViewById(R.id.textview);
                assertEquals(main.getString(labels[i]), label.getText().toString());
            }
            assertShown(main, screens[0]);

            // Without a saved session the question tab is not selected: the current tab stays at 0
            // and the next started activity is the login screen.
            tabs.getChildTabViewAt(2).performClick();
            assertEquals(0, main.mTabHost.getCurrentTab());
            assertEquals(LoginActivity.class.getName(),
                    shadowOf(main).getNextStartedActivity().getComponent().getClassName());

            UserArea users = ApiServer.area(UserArea.class);
            String token = users.addUser("13800000001", "secret");
            // The session holds only userId and accessToken, taken from the user that addUser
            // created on the server, so the tabs' requests are answered as that user.
            UserSession.saveUser(new Gson().fromJson("{\"userId\":\"" + users.idOf(token) + "\",\"accessToken\":\"" + token + "\"}", UserEntity.class));
            // Starts at 1 because the first tab was already checked above.
            for (int i = 1; i < screens.length; i++) {
                tabs.getChildTabViewAt(i).performClick();
                ShadowLooper.idleMainLooper();
                assertEquals(i, main.mTabHost.getCurrentTab());
                assertShown(main, screens[i]);
            }
        } finally {
            ApiServer.stop();
        }
    }

    /**
     * The fragment is looked up by the current tab's tag, so each tab's fragment must be added
     * under that tag; a failed lookup throws NullPointerException at getClass. Being resumed and
     * having a view means it is on screen, not only attached.
     */
    private static void assertShown(MainActivity main, Class<?> screen) {
        Fragment shown = main.getSupportFragmentManager().findFragmentByTag(main.mTabHost.getCurrentTabTag());
        assertSame(screen, shown.getClass());
        assertTrue(shown.isResumed() && shown.getView() != null);
    }
}
