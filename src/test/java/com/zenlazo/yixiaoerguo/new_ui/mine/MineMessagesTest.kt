/*
 * Tests the message center and push settings through their view models, each built on one
 * MessageRepository over the app's API client and the test server. Messages are delivered on the
 * server for the signed-in user. The test then loads the list of kinds with their unread counts,
 * and one kind's first page. The settings test saves a switch and reads it back through a fresh
 * view model. It then tries a change with the stored token emptied and waits for the document
 * switch to read false.
 */
package com.zenlazo.yixiaoerguo.new_ui.mine

import com.zenlazo.yixiaoerguo.AppTests
import com.zenlazo.yixiaoerguo.AppTests.waitFor
import androidx.lifecycle.LiveData
import apiserver.ApiServer
import apiserver.MessageArea
import com.zenlazo.yixiaoerguo.network.ApiClient
import com.zenlazo.yixiaoerguo.new_beans.mine.message.MessageDetailItemData
import com.zenlazo.yixiaoerguo.new_ui.mine.message.MessageApi
import com.zenlazo.yixiaoerguo.new_ui.mine.message_center.classifies.viewmodel.MessageClassifiesListViewModel
import com.zenlazo.yixiaoerguo.new_ui.mine.message_center.data.MessageRepository
import com.zenlazo.yixiaoerguo.new_ui.mine.message_center.detail.viewmodel.MessageDetailListViewModel
import com.zenlazo.yixiaoerguo.new_ui.mine.message_center.manager.viewmodel.MessageManagerViewModel
import com.zenlazo.yixiaoerguo.utils.SpUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The message center and the message settings of the mine tab, as their view models load them. */
@RunWith(RobolectricTestRunner::class)
class MineMessagesTest {
    private lateinit var repository: MessageRepository
    private lateinit var userId: String

    @Before
    fun setUp() {
        ApiServer.start()
        userId = AppTests.signIn("13800000001")
        repository = MessageRepository(ApiClient.getInstance().createService(MessageApi::class.java))
    }

    @After
    fun tearDown() {
        ApiServer.stop()
    }

    /**
     * Attaches an observer that is never removed, so a LiveData that only computes while observed
     * starts its work. It then waits for done, by default the first non-null value, and returns
     * whatever value is held, which can still be null if the wait gives up.
     */
    private fun <T> await(data: LiveData<T>, done: () -> Boolean = { data.value != null }): T? {
        data.observeForever { }
        waitFor(done)
        return data.value
    }

    @Test
    fun messageCenterShowsEachKindWithItsUnreadMessages() {
        val messages = ApiServer.area(MessageArea::class.java)
        // Type 2 gets two messages and type 1 gets one. The kinds list below expects three kinds
        // with unread counts 1, 2 and 0, so a kind with no messages still appears, with zero.
        messages.deliver(userId, 2, "第一章已开课", "去学习")
        messages.deliver(userId, 2, "第二章已开课", "去学习")
        messages.deliver(userId, 1, "系统维护", "今晚停机")

        // The four callbacks are left empty; only the returned LiveData is read.
        val kinds = await(MessageClassifiesListViewModel(repository).queryMessageClassifiesList({}, {}, {}, {}))!!
        assertEquals(listOf("系统通知", "课程动态", "资料更新"), kinds.map { it.name })
        assertEquals(listOf(1, 2, 0), kinds.map { it.unreadCount })
        // The second kind's last message is the later of its two deliveries.
        assertEquals("第二章已开课", kinds[1].lastMessage)

        var shown: List<MessageDetailItemData>? = null
        var end = false
        // Loads page 1 of type 2. The fifth callback receives the end-of-list flag, which is
        // expected to be true because both messages fit on the first page. The list comes back
        // newest first.
        MessageDetailListViewModel(repository).loadMessageList(2, 1, {}, {}, {}, { end = it }, {}) { list, _ -> shown = list }
        waitFor { shown != null }
        assertEquals(listOf("第二章已开课", "第一章已开课"), shown!!.map { it.title })
        assertTrue(end)
    }

    @Test
    fun aSavedPushSettingStaysAndAFailedOneIsTurnedBack() {
        val settings = MessageManagerViewModel(repository)
        // Before any change, the weekly report switch is expected to load as true.
        settings.loadMessageConfig()
        assertEquals(true, await(settings._WeeklyReportState))

        // null leaves the document switch alone, so only the weekly report is set to false; the
        // await waits for that value.
        settings.putMessageConfig(false, null)
        await(settings._WeeklyReportState) { settings._WeeklyReportState.value == false }
        val reopened = MessageManagerViewModel(repository)
        reopened.loadMessageConfig()
        // Awaits the document state, then reads both states from the fresh view model to show that
        // the server kept the saved change.
        await(reopened._DocumentMessageState)
        assertEquals(false, reopened._WeeklyReportState.value)
        assertEquals(true, reopened._DocumentMessageState.value)

        // Logged out, the server refuses the change and the switch goes back to what it showed.
        SpUtils.put(RuntimeEnvironment.getApplication(), "token", "")
        reopened.putMessageConfig(null, true)
        // The await waits specifically for the document state to read false, the value asserted.
        assertEquals(false, await(reopened._DocumentMessageState) { reopened._DocumentMessageState.value == false })
    }
}
