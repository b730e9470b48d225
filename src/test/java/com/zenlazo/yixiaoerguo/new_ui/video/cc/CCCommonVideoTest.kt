/*
 * Robolectric tests drive CCCommonVideoActivity against ApiServer, which each test starts fresh
 * and seeds through its areas with announcements, clocks, courses and recommendations keyed by
 * section id. The open helper reaches the screen the way callers do: CCCommonVideoActivity.launch
 * records an intent on a plain activity, and that intent builds the screen, so the extras under
 * test are the ones launch writes. Tests check which room fragment fills fragment_container for
 * each NewVideoType, whether the view pager gets tabs, when the clock-in views show as main-looper
 * time is advanced, and which activity the course tabs start with which extras. AppTests.waitFor
 * and looper idling let the asynchronous loads finish before each assertion.
 */
package com.zenlazo.yixiaoerguo.new_ui.video.cc

import com.zenlazo.yixiaoerguo.AppTests
import com.zenlazo.yixiaoerguo.AppTests.waitFor
import com.zenlazo.yixiaoerguo.MainActivity
import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.view.ViewGroup
import android.os.Looper
import android.view.View
import apiserver.AnnouncementArea
import apiserver.ApiServer
import apiserver.ClockArea
import apiserver.CourseArea
import apiserver.RecommendArea
import androidx.recyclerview.widget.RecyclerView
import com.zenlazo.yixiaoerguo.new_ui.adapter.CourseListAdapter
import com.zenlazo.yixiaoerguo.new_ui.course_detail.CourseDetailActivity
import com.zenlazo.yixiaoerguo.new_ui.video.cc.fragment.CCVideoCourseFragment
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.new_enum.NewVideoType
import com.zenlazo.yixiaoerguo.new_ui.video.cc.fragment.live.CCLiveVideoRoomFragment
import com.zenlazo.yixiaoerguo.new_ui.video.cc.fragment.record.CCRecordVideoRoomFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The CC video screen, opened as the section lists open it: its room by the video type, its tabs and announcements; a CC lesson of the course tab opening it. */
@RunWith(RobolectricTestRunner::class)
class CCCommonVideoTest {

    @Before
    fun setUp() {
        // Each test runs against a server it started here, and whatever the test seeds stays until
        // tearDown stops it.
        ApiServer.start()
    }

    @After
    fun tearDown() {
        // Paired with setUp, so no test leaves its server running into the next.
        ApiServer.stop()
    }

    private fun open(sectionId: String, type: NewVideoType): CCCommonVideoActivity {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        CCCommonVideoActivity.launch(from, sectionId, type, false)
        // nextStartedActivity returns the intent launch started from the plain activity and takes
        // it off the shadow's queue, so each open reads its own intent.
        val intent = Shadows.shadowOf(from).nextStartedActivity
        return Robolectric.buildActivity(CCCommonVideoActivity::class.java, intent).setup().get()
    }

    @Test
    fun aRecordSectionOpensTheRecordRoomAloneWithItsAnnouncements() {
        // Two announcements go to section 31 and one to section 32. The expected 2条公告 counts only
        // the opened section's announcements, so the one for 32 checks that the count is per
        // section.
        ApiServer.area(AnnouncementArea::class.java).addAnnouncement("31", "第一讲讲义已上传")
        ApiServer.area(AnnouncementArea::class.java).addAnnouncement("31", "周五晚八点答疑")
        ApiServer.area(AnnouncementArea::class.java).addAnnouncement("32", "另一节的公告")
        val screen = open("31", NewVideoType.RECORD)
        // The count arrives from the server after setup, so the test polls for the label before
        // asserting.
        waitFor { screen.mOpenBinding.ans.text.toString() == "2条公告" }

        assertEquals("2条公告", screen.mOpenBinding.ans.text.toString())
        // A click on the count opens the announcement bar, and a tap on rightIcon closes it again.
        screen.mOpenBinding.ans.performClick()
        assertEquals(View.VISIBLE, screen.mOpenBinding.rlAnnouncement.visibility)
        AppTests.tap(screen.mOpenBinding.rightIcon)
        assertEquals(View.GONE, screen.mOpenBinding.rlAnnouncement.visibility)
        // A RECORD section fills the container with the record room and leaves vp without an
        // adapter, so no tabs sit under it.
        assertTrue(screen.supportFragmentManager.findFragmentById(R.id.fragment_container) is CCRecordVideoRoomFragment)
        assertEquals(null, screen.mOpenBinding.vp.adapter)
    }

    @Test
    fun aLiveSectionOpensTheLiveRoomWithChatAndCourseTabs() {
        val screen = open("40", NewVideoType.LIVE)
        // Idling runs what setup posted to the main looper, so the room fragment and the pager's
        // adapter are in place before the checks.
        Shadows.shadowOf(Looper.getMainLooper()).idle()

        assertTrue(screen.supportFragmentManager.findFragmentById(R.id.fragment_container) is CCLiveVideoRoomFragment)
        // A LIVE section gets two pager pages. The course-tab test below switches between them by
        // the names 聊天区 and 好课推荐.
        assertEquals(2, screen.mOpenBinding.vp.adapter!!.itemCount)
    }

    @Test
    fun aPlaybackClockInIsShownAfterFiveMinutesOfWatching() {
        ApiServer.area(ClockArea::class.java).addClock("50", "PLAYBACK", 30)
        val screen = open("50", NewVideoType.REPLAY)
        // Waiting until the view model holds the clocks means the five-minute wait below starts
        // from a loaded clock, not from before its fetch.
        waitFor { screen.viewModel.clocksEntity != null }
        assertEquals(View.GONE, screen.mOpenBinding.innerClock.visibility)

        // 301 seconds of looper time is one second past five minutes: the clock-in stays GONE
        // before that point and must be VISIBLE after it.
        ShadowLooper.idleMainLooper(301, TimeUnit.SECONDS)
        assertEquals(View.VISIBLE, screen.mOpenBinding.innerClock.visibility)
    }

    @Test
    fun aTouchSlidesTheClockInAsideAndItsSideClockBringsItBack() {
        ApiServer.area(ClockArea::class.java).addClock("50", "PLAYBACK", 30)
        val screen = open("50", NewVideoType.REPLAY)
        waitFor { screen.viewModel.clocksEntity != null }
        ShadowLooper.idleMainLooper(301, TimeUnit.SECONDS)

        val now = android.os.SystemClock.uptimeMillis()
        // A single ACTION_DOWN at (10, 10) on the decor view counts as a touch. After one second
        // of looper time the clock-in has slid aside and sideClock shows; a tap on sideClock then
        // hides it.
        screen.window.decorView.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(View.VISIBLE, screen.mOpenBinding.sideClock.visibility)

        AppTests.tap(screen.mOpenBinding.sideClock)
        assertEquals(View.GONE, screen.mOpenBinding.sideClock.visibility)
    }

    @Test
    fun theCourseTabListsTheCoursesTheSectionRecommendsAndOpensOne() {
        val catalogue = ApiServer.area(CourseArea::class.java)
        // The first course is recommended for section 40, the one opened, and the second for
        // section 41. The list must hold only the first, so recommendations are filtered by
        // section.
        val recommended = catalogue.add("考研英语写作课", 199.0, null, null, "王老师")["id"] as String
        ApiServer.area(RecommendArea::class.java).recommend("40", recommended)
        ApiServer.area(RecommendArea::class.java).recommend("41", catalogue.add("另一节推荐的课", 99.0, null, null, null)["id"] as String)
        val screen = open("40", NewVideoType.LIVE)
        Shadows.shadowOf(Looper.getMainLooper()).idle()
        // the room stands over its tabs, which switch by a finger
        val room = screen.findViewById<View>(R.id.fragment_container)
        AppTests.laidOut(room)
        // The room has a height and ends no lower than the tab bar's top, so it stands over the
        // tabs.
        assertTrue(room.height > 0 && room.bottom <= screen.mOpenBinding.nav.top)
        AppTests.tap(AppTests.text(screen.mOpenBinding.nav, "好课推荐"))
        assertEquals(1, screen.mOpenBinding.vp.currentItem)
        AppTests.tap(AppTests.text(screen.mOpenBinding.nav, "聊天区"))
        assertEquals(0, screen.mOpenBinding.vp.currentItem)
        AppTests.tap(AppTests.text(screen.mOpenBinding.nav, "好课推荐"))
        // The course tab's fragment is found by type among the manager's fragments, not by
        // container id.
        val tab = screen.supportFragmentManager.fragments.first { it is CCVideoCourseFragment }
        val list = tab.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { list.adapter!!.itemCount > 0 }

        // Course names are read from the adapter's snapshot items rather than from row views.
        val courses = (list.adapter as CourseListAdapter).snapshot().items
        assertEquals(listOf("考研英语写作课"), courses.map { it.name })
        // Laying the list out creates its row views, so child 0 exists to be tapped.
        AppTests.laidOut(list)
        AppTests.tap(list.getChildAt(0))
        val course = Shadows.shadowOf(screen).nextStartedActivity
        assertEquals(CourseDetailActivity::class.java.name, course.component!!.className)
        // The detail screen must get the recommended course's id under KEY_COURSE_ID.
        assertEquals(recommended, course.getStringExtra(CourseDetailActivity.KEY_COURSE_ID))
    }

    @Test
    fun aCcLessonOnTheCourseTabOpensTheCcLiveRoom() {
        // The signed-in user owns the course, so its section is expected among today's lessons on
        // the main screen's tab 1.
        val userId = AppTests.signIn("13800000024")
        val courses = ApiServer.area(CourseArea::class.java)
        val courseId = courses.add("考研英语", 199.0, "12", "英语", "孙老师")["id"] as String
        courses.own(userId, courseId)
        val now = System.currentTimeMillis()
        // The section runs from a minute ago to an hour ahead, so it is live now. plateType CC
        // marks it as a CC lesson.
        val section = courses.addSection(courseId, "第一讲 阅读", now - 60_000L, now + 3_600_000L)
        section["plateType"] = CourseArea.CC
        // An active, connected Wi-Fi network is set before the main screen is built, so the app
        // sees a connection when the lesson is clicked.
        val network = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        Shadows.shadowOf(network).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val today = AppTests.tab(main, 1).requireView().findViewById<ViewGroup>(R.id.flCourseContainer)
        waitFor { today.childCount > 0 }
        AppTests.click(today.getChildAt(0))
        val open = AppTests.nextStarted(main)
        assertEquals(CCCommonVideoActivity::class.java.name, open.component!!.className)
        assertEquals(section["id"], open.getStringExtra(CCCommonVideoActivity.SECTION_ID))
        // Using -1 as the default makes an absent VIDEO_TYPE extra fail the comparison instead of
        // passing.
        assertEquals(NewVideoType.LIVE.type, open.getIntExtra(CCCommonVideoActivity.VIDEO_TYPE, -1))
    }
}
