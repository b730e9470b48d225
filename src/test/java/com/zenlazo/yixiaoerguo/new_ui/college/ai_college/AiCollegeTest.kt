/*
 * Drives the college finder end to end against a fake API server that each test seeds and that
 * runs only between setUp and tearDown. The test seeds two colleges with admission lines for three
 * majors, then opens the cover screen and records its join count. It follows the cover's started
 * intent into the finder, steps through its pages, picks a major through the event the major
 * finder would post, and enters a score. It then checks the report list, the join count read again
 * from a fresh cover, and the single analysis request the server recorded.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.ai_college

import com.zenlazo.yixiaoerguo.AppTests
import com.zenlazo.yixiaoerguo.AppTests.waitFor
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import apiserver.ApiServer
import apiserver.CollegeArea
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.event.SelectMajorEvent
import com.zenlazo.yixiaoerguo.new_beans.college_repos.UniversityBean
import com.zenlazo.yixiaoerguo.new_ui.college.find_majors.FindMajorsAct
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows

/** The smart college finder as the college tab opens it: the cover, the four steps and the report. */
@RunWith(RobolectricTestRunner::class)
class AiCollegeTest {

    @Before
    fun setUp() {
        ApiServer.start()
    }

    @After
    fun tearDown() {
        ApiServer.stop()
    }

    /**
     * Builds a new cover instead of reusing one, since an existing cover's text was filled before
     * the analysis ran; the count loads asynchronously, so it waits until the text is non-empty.
     */
    private fun joinNum(): String {
        val cover = Robolectric.buildActivity(AiCollegeCoverActivity::class.java).setup().get()
        val text = cover.findViewById<TextView>(R.id.tvAiJoinNum)
        waitFor { text.text.isNotEmpty() }
        return text.text.toString()
    }

    @Test
    fun theReportListsTheCollegesWhoseLineOfTheMajorTheScoreReaches() {
        val colleges = ApiServer.area(CollegeArea::class.java)
        val north = colleges.addUniversity("北方大学", "北京", 1, 10, "985")
        val south = colleges.addUniversity("南方大学", "广东", 2, 30, "211")
        val picked = colleges.addMajor(north, "0812", "计算机科学与技术")
        colleges.setAdmissionLine(picked, 2024, 380, "信息学院")
        colleges.setAdmissionLine(colleges.addMajor(south, "0812", "计算机科学与技术"), 2024, 330, "计算机学院")
        colleges.setAdmissionLine(colleges.addMajor(south, "0301", "法学"), 2024, 300, "法学院")

        val cover = Robolectric.buildActivity(AiCollegeCoverActivity::class.java).setup().get()
        val joinNum = cover.findViewById<TextView>(R.id.tvAiJoinNum)
        waitFor { joinNum.text.isNotEmpty() }
        // Before any analysis has run the count is "0"; after the one below it must read "1".
        assertEquals(cover.getString(R.string.ai_college_join_num, "0"), joinNum.text.toString())
        AppTests.tap(cover.findViewById(R.id.tvStartAi))
        // The finder is built from the intent the cover actually started, so it gets whatever
        // extras the tap put there.
        val finder = Robolectric.buildActivity(AiCollegeActivity::class.java, Shadows.shadowOf(cover).nextStartedActivity).setup().get()
        // Fragments 0 to 3 are the input steps and fragment 4 is the report, in the fragment
        // manager's order.
        fun page(i: Int) = finder.supportFragmentManager.fragments[i].requireView()

        AppTests.tap(page(0).findViewById(R.id.tvNext))
        // the major is picked on the major finder, which hands it back
        AppTests.tap(page(1).findViewById(R.id.subtitleText))
        // The major finder is only checked to be launched; the event below stands in for the
        // choice it would hand back.
        assertEquals(FindMajorsAct::class.java.name, Shadows.shadowOf(finder).nextStartedActivity.component!!.className)
        SelectMajorEvent(picked["id"] as String, "计算机科学与技术").post()
        AppTests.tap(page(1).findViewById(R.id.footerText))
        AppTests.tap(page(2).findViewById(R.id.tvNext))
        val score = page(3).findViewById<EditText>(R.id.etPutScore)
        AppTests.tap(score)
        // Tapping the score field must give it focus before text is typed.
        assertEquals(true, score.hasFocus())
        score.setText("350")
        AppTests.tap(page(3).findViewById(R.id.tvNext))

        val report = page(4).findViewById<RecyclerView>(R.id.rvAiReport)
        // The report fills asynchronously, so the adapter is polled until it has rows.
        waitFor { report.adapter!!.itemCount > 0 }
        @Suppress("UNCHECKED_CAST")
        val found = (report.adapter as BaseQuickAdapter<UniversityBean, *>).data
        assertEquals(listOf("南方大学"), found.map { it.name })
        assertEquals("计算机学院", found[0].departmentName)
        assertEquals(false, finder.supportFragmentManager.fragments[4].isHidden)
        assertEquals(cover.getString(R.string.ai_college_join_num, "1"), joinNum())
        // single() fails if the server saw zero or several analyses; the request body must carry
        // the score as the number 350.
        assertEquals(350, (colleges.analyses.single()["request"] as com.google.gson.JsonObject)["score"].asInt)
    }
}
