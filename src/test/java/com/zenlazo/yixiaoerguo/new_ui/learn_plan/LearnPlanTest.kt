/*
 * Checks the learning-plan view model against the in-process ApiServer without any screen. Plans
 * are created, listed for one day and marked done, and the calendar marks for the month are read
 * back before and after. Every view-model call reports through a callback, so each step fills a
 * local and waits for it before the next step reads it.
 */
package com.zenlazo.yixiaoerguo.new_ui.learn_plan

import com.zenlazo.yixiaoerguo.AppTests
import com.zenlazo.yixiaoerguo.AppTests.waitFor
import apiserver.ApiServer
import com.zenlazo.yixiaoerguo.network.ApiClient
import com.zenlazo.yixiaoerguo.new_ui.learn_plan.data.LearnPlanOneVo
import com.zenlazo.yixiaoerguo.new_ui.learn_plan.data.Point
import org.joda.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A course's learning plan as its view model keeps it: plans of a period and the calendar's day marks. */
@RunWith(RobolectricTestRunner::class)
class LearnPlanTest {
    /**
     * Built in setUp over a repository that wraps the ApiClient service, so its calls reach
     * ApiServer as the signed-in user.
     */
    private lateinit var viewModel: LearnPlanViewModel

    @Before
    fun setUp() {
        ApiServer.start()
        AppTests.signIn("13800000003")
        viewModel = LearnPlanViewModel(LearnPlanRepository(ApiClient.getInstance().createService(LearnPlanRepo::class.java)))
    }

    @After
    fun tearDown() {
        ApiServer.stop()
    }

    /**
     * Fetches the day marks of course c1 over a whole month and blocks until the callback delivers
     * them. The map is keyed by day.
     */
    private fun marks(): HashMap<LocalDate, Point> {
        var marks: HashMap<LocalDate, Point>? = null
        viewModel.getCompInfo("c1", "2024-05-01 00:00:00", "2024-05-31 23:59:59") { marks = it }
        waitFor { marks != null }
        return marks!!
    }

    @Test
    fun aDayIsMarkedDoneOnceAllItsPlansAre() {
        var created = 0
        viewModel.createOne("背单词", "c1", "2024-05-10 20:00:00") { created++ }
        viewModel.createOne("做真题", "c1", "2024-05-10 21:00:00") { created++ }
        // Both creations must finish before listing, or the list could hold only one plan.
        waitFor { created == 2 }
        var plans: List<LearnPlanOneVo>? = null
        viewModel.getList("c1", "2024-05-10 00:00:00", "2024-05-10 23:59:59") { plans = it }
        waitFor { plans != null }
        assertEquals(listOf("背单词", "做真题"), plans!!.map { it.content })
        // While its plans are open, the day has a mark but the mark is not complete.
        assertFalse(marks()[LocalDate(2024, 5, 10)]!!.comp)

        var updated = 0
        // Sends status 1 for each listed plan and counts the callbacks, so the marks are read only
        // after both updates.
        plans!!.forEach { viewModel.updateStatus("c1", it.id!!, 1) { updated++ } }
        waitFor { updated == 2 }
        assertTrue(marks()[LocalDate(2024, 5, 10)]!!.comp)
        // The day with plans is the only marked day in the month.
        assertEquals(1, marks().size)
    }
}
