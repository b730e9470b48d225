/*
 * Drives the learning plan page through its UI. The page is opened the way a caller would; a plan
 * is typed and pushed; the test then waits for the plan in the list and on the calendar before
 * ticking it done. The page is built from the Intent that LearnPlayActivity.start recorded on a
 * bare caller Activity, so the course id reaches the page through that Intent's extras.
 */
package com.zenlazo.yixiaoerguo.new_ui.learn_plan

import com.zenlazo.yixiaoerguo.AppTests
import com.zenlazo.yixiaoerguo.AppTests.waitFor
import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import apiserver.ApiServer
import com.chad.library.adapter.base.BaseQuickAdapter
import com.necer.calendar.Miui10Calendar
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.new_ui.learn_plan.data.LearnPlanOneVo
import org.joda.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows

/** A course's learning plan page: a plan written for the picked day, listed, marked and ticked done. */
@RunWith(RobolectricTestRunner::class)
class LearnPlayActivityTest {

    @Before
    fun setUp() {
        ApiServer.start()
        AppTests.signIn("13800000004")
    }

    @After
    fun tearDown() {
        ApiServer.stop()
    }

    @Test
    fun aPlanWrittenForTheDayIsListedMarkedAndTickedDone() {
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        LearnPlayActivity.start(caller, "c1")
        val page = Robolectric.buildActivity(LearnPlayActivity::class.java, Shadows.shadowOf(caller).nextStartedActivity).setup().get()
        AppTests.tap(page.findViewById(R.id.ivCreatePlan))
        // Tapping the create icon opens the input panel, and pushing a plan must hide it again, as
        // checked below.
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.clCreatePlan).visibility)
        page.findViewById<EditText>(R.id.etCreatePlan).setText("背单词")
        AppTests.tap(page.findViewById(R.id.llPush))

        val list = page.findViewById<RecyclerView>(R.id.recyler)
        @Suppress("UNCHECKED_CAST")
        val plans = (list.adapter as BaseQuickAdapter<LearnPlanOneVo, *>)
        waitFor { plans.data.size == 1 }
        assertEquals("背单词", plans.data[0].content)
        assertEquals(View.GONE, page.findViewById<View>(R.id.clCreatePlan).visibility)
        val painter = page.findViewById<Miui10Calendar>(R.id.miui10Calendar).calendarPainter
        // LocalDate() is today in the default zone. The plan is written for the picked day, which
        // starts as today, so the calendar painter must show a point there.
        waitFor { painter.hasPoint(LocalDate()) }
        assertTrue(painter.hasPoint(LocalDate()))

        // Rows are laid out first so that the view holder at position 0 exists for the tap.
        AppTests.laidOut(list)
        AppTests.tap(list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.ivPlanCompStatus))
        // Status 1 is the done state, the same value LearnPlanTest sends through updateStatus.
        waitFor { plans.data[0].status == 1 }
        assertEquals(1, plans.data[0].status)
    }
}
