/*
 * Tests the head pendant feature in two ways: through a view model built by hand on the app's
 * shared API client talking to the test server, and through the real page a finger uses. The first
 * test seeds member and activity pendants, fetches both lists and then saves a pendant under the
 * member type twice. It watches whether the save callback runs and what saveBtnVisibility holds.
 * It then opens the page, picks a pendant and saves it. The second test inflates one grid cell,
 * lays it out at a fixed size and checks that its title still gets room.
 */
package com.zenlazo.yixiaoerguo.new_ui.mine

import com.zenlazo.yixiaoerguo.AppTests
import com.zenlazo.yixiaoerguo.AppTests.waitFor
import android.view.LayoutInflater
import android.view.View
import apiserver.ApiServer
import apiserver.PendantArea
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.binding.ItemHeadPendantBinding
import com.zenlazo.yixiaoerguo.network.ApiClient
import com.zenlazo.yixiaoerguo.new_ui.mine.personal_information.head.pendant.HeadPendantActivity
import com.zenlazo.yixiaoerguo.new_ui.mine.personal_information.head.pendant.HeadPendantViewModel
import com.zenlazo.yixiaoerguo.new_ui.mine.personal_information.head.pendant.data.HeadPendantData
import com.zenlazo.yixiaoerguo.new_ui.mine.personal_information.head.pendant.data.HeadPendantReposApi
import com.zenlazo.yixiaoerguo.new_ui.mine.personal_information.head.pendant.data.HeadPendantRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** The head pendant page's lists and saving, as its view model does them and as a finger does. */
@RunWith(RobolectricTestRunner::class)
class HeadPendantTest {
    private lateinit var viewModel: HeadPendantViewModel

    @Before
    fun setUp() {
        ApiServer.start()
        AppTests.signIn("13800000002")
        // The view model is built after sign-in, on the app's shared client, so its requests reach
        // the server started just above.
        viewModel = HeadPendantViewModel(HeadPendantRepository(ApiClient.getInstance().createService(HeadPendantReposApi::class.java)))
    }

    @After
    fun tearDown() {
        ApiServer.stop()
    }

    @Test
    fun aPendantOfTheListIsSavedAndOneFromAnotherListIsNot() {
        val pendants = ApiServer.area(PendantArea::class.java)
        // There are three member pendants and two activity ones, and each fetched list must hold
        // exactly its own names in the order they were added.
        listOf("会员金框", "会员银框", "会员皇冠").forEach { pendants.add("member", it) }
        listOf("新年挂件", "考神附体").forEach { pendants.add("activity", it) }
        var member: List<HeadPendantData>? = null
        var activity: List<HeadPendantData>? = null
        // Both fetches run at once; each callback stores its list, and the wait below ends only
        // when both have arrived.
        viewModel.fetchMemberPendantAsync { member = it }
        viewModel.fetchMovablePendantAsync { activity = it }
        waitFor { member != null && activity != null }
        assertEquals(listOf("会员金框", "会员银框", "会员皇冠"), member!!.map { it.name })
        assertEquals(listOf("新年挂件", "考神附体"), activity!!.map { it.name })

        var saved = false
        // An activity pendant's id is saved under the member type. The callback is expected never
        // to run, so the assertions that follow hold only if waitFor returns once it gives up,
        // with the flag still false and no visibility posted.
        viewModel.putImageAsync("1", "member", activity!![0].id!!) { saved = true }
        waitFor { saved }
        assertFalse(saved)
        assertNull(viewModel.saveBtnVisibility.value)

        // The second member pendant saved under its own type: the callback runs and
        // saveBtnVisibility becomes GONE. saved is still false from the refused attempt, so the
        // wait really waits for this call.
        viewModel.putImageAsync("1", "member", member!![1].id!!) { saved = true }
        waitFor { saved && viewModel.saveBtnVisibility.value != null }
        assertEquals(View.GONE, viewModel.saveBtnVisibility.value)

        // on the page (the profile's avatar opens it) a finger picks a member pendant and saves it
        val page = Robolectric.buildActivity(HeadPendantActivity::class.java).setup().get()
        val root = page.window.decorView
        // The grid loads asynchronously, so the test waits for the pendant's text to appear before
        // tapping it; picking the pendant is what makes the save button visible.
        waitFor { AppTests.text(root, "会员金框") != null }
        AppTests.tap(AppTests.text(root, "会员金框"))
        val save = page.findViewById<View>(R.id.tvPendantSave)
        assertEquals(View.VISIBLE, save.visibility)
        AppTests.tap(save)
        // The toast is posted after the save request returns, so it is waited for before the
        // assertion.
        waitFor { "保存成功" == ShadowToast.getTextOfLatestToast() }
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aRowAsTallAsItsNeighbourStillShowsItsTitle() {
        // a row of the grid is as tall as its tallest pendant: a neighbour whose image came first
        val row = ItemHeadPendantBinding.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()))
        row.titleText.text = "会员金框"
        // Exact 160 by 148 px specs force the cell to the height a taller neighbour would give it;
        // after layout the title must still have a positive height.
        row.root.measure(View.MeasureSpec.makeMeasureSpec(160, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(148, View.MeasureSpec.EXACTLY))
        row.root.layout(0, 0, 160, 148)
        assertTrue(row.titleText.height > 0)
    }
}
