/*
 * Follows the question bank tab from the main screen to a mock exam's papers, against the
 * in-process ApiServer. Unlike the other tests here, setUp adds a user itself and stores its token
 * and an isLogin value in SpUtils in place of calling AppTests.signIn. The test seeds one
 * discipline and one mock, then opens tab 2 and taps the mock entry. It checks the mock row in the
 * list and that answering it starts SimulationActivity with the mock's id.
 */
package com.zenlazo.yixiaoerguo.new_ui.main.question_bank;

import static com.zenlazo.yixiaoerguo.AppTests.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenlazo.yixiaoerguo.AppTests;
import com.zenlazo.yixiaoerguo.MainActivity;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.new_ui.main.question_bank.mock.MarketMockListActivity;
import com.zenlazo.yixiaoerguo.question.activity.SimulationActivity;
import com.zenlazo.yixiaoerguo.utils.SpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;


import apiserver.ApiServer;
import apiserver.QuestionBankArea;
import apiserver.UserArea;

/** The question bank tab's mock exams: the list of mocks, one opening its papers. */
@RunWith(RobolectricTestRunner.class)
public class MarketMockListTest {
    @Before
    public void setUp() {
        ApiServer.start();
        String token = ApiServer.area(UserArea.class).addUser("13800000023", "secret");
        SpUtils.put(RuntimeEnvironment.getApplication(), "token", token);
        SpUtils.put(RuntimeEnvironment.getApplication(), "isLogin", 2);
    }

    @After
    public void tearDown() {
        ApiServer.stop();
        // leaves the fast-click guard as the next test expects it
        AppTests.clearLastClick();
    }

    @Test
    public void mockExamsListTheMocksAndOpenOne() {
        QuestionBankArea bank = ApiServer.area(QuestionBankArea.class);
        bank.addDiscipline("考研", "英语");
        // The 3 passed to addMock appears as the paper count in the row's sketch text. The
        // returned id is what the answer button must pass on.
        String mock = bank.addMock("2026考研英语模考", 3, 50);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabWidget tabs = main.findViewById(android.R.id.tabs);
        // Index 2 is the question bank tab. Idling the main looper runs the work posted by the tab
        // switch before the fragment is looked up.
        tabs.getChildTabViewAt(2).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // The fragment is found by a tag equal to the question string resource.
        QuestionBankFragment tab = (QuestionBankFragment) main.getSupportFragmentManager().findFragmentByTag(main.getString(R.string.question));
        // the mock entry shows once the tab has heard that the discipline has mocks
        View mockEntry = tab.requireView().findViewById(R.id.second_text);
        waitFor(mockEntry::isShown);
        AppTests.tap(mockEntry);
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(MarketMockListActivity.class.getName(), next.getComponent().getClassName());

        MarketMockListActivity mocks = Robolectric.buildActivity(MarketMockListActivity.class, next).setup().get();
        RecyclerView list = mocks.findViewById(R.id.rv);
        // the exercise header, then the mock
        waitFor(() -> list.getAdapter().getItemCount() > 1 && list.getChildCount() > 1);
        // Child 1 is the mock row; child 0 is the exercise header.
        View row = list.getChildAt(1);
        assertEquals("2026考研英语模考", ((TextView) row.findViewById(R.id.name)).getText().toString());
        // The sketch shows the mock's paper count, 3 here, followed by its unit.
        assertEquals("3套试卷", ((TextView) row.findViewById(R.id.sketch)).getText().toString());

        AppTests.clearLastClick();
        // The guard is cleared so that this second tap in the test isn't dropped as a fast click.
        AppTests.tap(row.findViewById(R.id.answer_btn));
        Intent open = Shadows.shadowOf(mocks).getNextStartedActivity();
        assertEquals(SimulationActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(mock, open.getStringExtra("mockId"));
    }
}
