/*
 * Tests two parts of the question bank tab against the in-process ApiServer. First, a banner
 * seeded for the first discipline must open its course. Second, the discipline chooser dialog must
 * switch the tab to a discipline under another classification. The banner is a row of the tab's
 * list, so the test finds it by searching that list for a shown XBanner whose image has loaded.
 * tearDown also resets the fast-click guard for the next test.
 */
package com.zenlazo.yixiaoerguo.new_ui.main.question_bank;

import static com.zenlazo.yixiaoerguo.AppTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.stx.xhb.androidx.XBanner;
import com.zenlazo.yixiaoerguo.AppTests;
import com.zenlazo.yixiaoerguo.MainActivity;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.new_ui.course_detail.CourseDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import apiserver.ApiServer;
import apiserver.QuestionBankArea;

/** The question bank tab's discipline banners and its subjects chosen under their classifications. */
@RunWith(RobolectricTestRunner.class)
public class QuestionBankChoiceTest {
    @Before
    public void setUp() {
        ApiServer.start();
        AppTests.signIn("13800000148");
    }

    @After
    public void tearDown() {
        ApiServer.stop();
        AppTests.clearLastClick();
    }

    @Test
    public void theDisciplinesBannerOpensItsCourseAndAnotherSubjectIsChosenUnderItsClassification() {
        QuestionBankArea bank = ApiServer.area(QuestionBankArea.class);
        // The two disciplines sit under different classifications. english carries the set and the
        // banner, and the second discipline exists to be chosen later.
        String english = bank.addDiscipline("考研", "英语");
        bank.addDiscipline("四六级", "六级英语");
        bank.addSet(english, "exercise", "词汇专项", 3, 60);
        // ApiServer serves the banner image, with its address read from the URL system property.
        // The last argument is the course id that the banner tap must pass on.
        bank.addBanner(english, 3, System.getProperty(ApiServer.URL_PROPERTY) + "/images/bank-banner.png", null, "course-7");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        QuestionBankFragment tab = (QuestionBankFragment) AppTests.tab(main, 2);
        RecyclerView sets = tab.requireView().findViewById(R.id.recycler_view);
        XBanner[] banner = new XBanner[1];
        // Waits both for a shown XBanner in the list and for an ImageView inside it that has a
        // drawable, so the tap lands on a loaded page. The array lets the lambda keep the banner
        // it found.
        waitFor(() -> (banner[0] = (XBanner) AppTests.find(sets, v -> v instanceof XBanner && v.isShown())) != null
                && AppTests.find(banner[0], v -> v instanceof ImageView && ((ImageView) v).getDrawable() != null) != null);
        assertNotNull(banner[0]);
        AppTests.tap(banner[0]);
        Intent course = AppTests.nextStarted(main);
        assertEquals(CourseDetailActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("course-7", course.getStringExtra("courseId"));

        // Tapping the discipline title opens the chooser dialog, which lists each classification
        // with its disciplines.
        AppTests.tap(tab.requireView().findViewById(R.id.first_text));
        View choices = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(AppTests.text(choices, "考研"));
        assertNotNull(AppTests.text(choices, "四六级"));
        // Choosing a discipline under another classification renames the title and closes the
        // dialog.
        AppTests.tap(AppTests.text(choices, "六级英语"));
        TextView discipline = tab.requireView().findViewById(R.id.first_text);
        assertEquals("六级英语", discipline.getText().toString());
        // The latest dialog is the chooser, and it must no longer be showing.
        Dialog chooser = ShadowDialog.getLatestDialog();
        assertEquals(false, chooser.isShowing());
    }
}
