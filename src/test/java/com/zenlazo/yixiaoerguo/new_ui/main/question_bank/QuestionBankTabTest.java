/*
 * Opens the app's main screen against the test API server, switches to the third tab and checks
 * that the question bank shows the first discipline added, with its single exercise set, and that
 * the set's answer button starts the chapter list for that set. setUp starts the server before
 * signing in and resets the click guard. tearDown stops the server after each test, so every test
 * seeds its own data.
 */
package com.zenlazo.yixiaoerguo.new_ui.main.question_bank;

import com.zenlazo.yixiaoerguo.AppTests;
import static com.zenlazo.yixiaoerguo.AppTests.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenlazo.yixiaoerguo.MainActivity;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.question.activity.ChaptersActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import apiserver.ApiServer;
import apiserver.QuestionBankArea;

/** The question bank tab: the first discipline with its exercise sets, a set opening its chapters. */
@RunWith(RobolectricTestRunner.class)
public class QuestionBankTabTest {
    @Before
    public void setUp() {
        ApiServer.start();
        AppTests.signIn("13800000013");
        // Clears the fast-click guard's remembered time, so the first tap in this test is not
        // dropped as following too soon after a tap in an earlier test.
        AppTests.clearLastClick();
    }

    @After
    public void tearDown() {
        ApiServer.stop();
    }

    @Test
    public void questionBankTabShowsTheDisciplineSetsAndOpensAChapterList() {
        QuestionBankArea bank = ApiServer.area(QuestionBankArea.class);
        // Two disciplines go under the same exam, so the tab has to choose one; the assertion
        // below expects the first one added.
        String english = bank.addDiscipline("考研", "英语");
        bank.addDiscipline("考研", "政治");
        // addSet returns the new set's id, which is later compared with the exerciseId extra that
        // the chapter screen receives.
        String vocabulary = bank.addSet(english, "exercise", "词汇专项", 3, 60);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabWidget tabs = main.findViewById(android.R.id.tabs);
        // Child index 2 is the third tab; the idle then runs the work the click posted to the main
        // looper, such as showing the fragment.
        tabs.getChildTabViewAt(2).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        // The fragment is looked up by a tag equal to the text of the question string resource.
        QuestionBankFragment tab = (QuestionBankFragment) main.getSupportFragmentManager().findFragmentByTag(main.getString(R.string.question));
        TextView discipline = tab.requireView().findViewById(R.id.first_text);
        RecyclerView sets = tab.requireView().findViewById(R.id.recycler_view);
        // Waits for more than one adapter item and more than one bound child, because
        // getChildAt(1) below needs the second row to exist.
        waitFor(() -> sets.getAdapter().getItemCount() > 1 && sets.getChildCount() > 1);
        assertEquals("英语", discipline.getText().toString());
        // The discipline's summary header, then its one exercise set.
        assertEquals(2, sets.getAdapter().getItemCount());
        View row = sets.getChildAt(1);
        assertEquals("词汇专项", ((TextView) row.findViewById(R.id.name)).getText().toString());

        AppTests.tap(row.findViewById(R.id.answer_btn));
        // getNextStartedActivity only records the launch; the chapter screen is never built, so
        // its class and extra are read from the intent.
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(ChaptersActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(vocabulary, next.getStringExtra("exerciseId"));
    }
}
