/*
 * Robolectric tests run at a 320×470 dp screen, and often again at 360×760. Each CC room is opened
 * by tapping the lesson row that leads to it: today's live from the main screen's course tab, a
 * trial replay from MyListenActivity, or a record from MyCourseDetailActivity. Tests seed
 * ApiServer's CourseArea with CC sections through section(), and ReplayArea with recordings, chats
 * or replay archives. They drive the room with taps, DWLive events and main-looper time, and read
 * the room's private currentState and fields by reflection. Every CCCommonVideoActivity built
 * through screen() is kept in screens, and tearDown destroys them, and any DownloadService, before
 * stopping the server. The download tests run DownloadService and DownloadManager until their
 * downloads finish or fail, then play the files locally.
 */
package com.zenlazo.yixiaoerguo.new_ui.video.cc

import android.content.Intent
import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ExpandableListView
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import apiserver.ApiServer
import apiserver.CourseArea
import apiserver.ReplayArea
import com.bokecc.livemodule.live.chat.barrage.BarrageLayout
import com.bokecc.sdk.mobile.live.DWLive
import com.zenlazo.yixiaoerguo.AppTests
import com.zenlazo.yixiaoerguo.AppTests.waitFor
import com.zenlazo.yixiaoerguo.MainActivity
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.app.DownloadManager
import com.zenlazo.yixiaoerguo.global.DownloadInfoDbHelper
import com.zenlazo.yixiaoerguo.mine.activity.LoginTest
import com.zenlazo.yixiaoerguo.mine.activity.MyListenActivity
import com.zenlazo.yixiaoerguo.new_enum.DownloadFileType
import com.zenlazo.yixiaoerguo.new_utils.permission.PermissionHelper
import com.zenlazo.yixiaoerguo.offline.playback.manager.UnzipFileUtils
import com.zenlazo.yixiaoerguo.offline.record.file.RecordFileFactory
import com.zenlazo.yixiaoerguo.video.activity.DownloadActivity
import com.zenlazo.yixiaoerguo.video.download.manage.DownloadConfig
import com.zenlazo.yixiaoerguo.video.download.manage.DownloadService
import com.zenlazo.yixiaoerguo.video.download.manage.DownloadTask
import com.zenlazo.yixiaoerguo.video.download.manage.DownloaderWrapper
import com.zenlazo.yixiaoerguo.new_ui.video.cc.adapter.VideoLineAdapter
import com.zenlazo.yixiaoerguo.new_ui.video.cc.exo.ExoVideoManager
import com.zenlazo.yixiaoerguo.new_ui.video.cc.fragment.CCVideoChatFragment
import com.zenlazo.yixiaoerguo.new_ui.video.cc.view.SoundThumb
import com.zenlazo.yixiaoerguo.new_ui.video.cc.view.component.DocComponent
import com.zenlazo.yixiaoerguo.new_ui.video.cc.view.room.CCLiveVideoLayout
import com.zenlazo.yixiaoerguo.new_ui.video.cc.view.room.CCRecordVideoRoomLayout
import com.zenlazo.yixiaoerguo.new_ui.video.cc.view.room.CCReplayVideoRoomLayout
import com.zenlazo.yixiaoerguo.new_ui.web.WebActivity
import com.zenlazo.yixiaoerguo.popup.FloatingView
import com.zenlazo.yixiaoerguo.video.activity.MyCourseDetailActivity
import com.zenlazo.yixiaoerguo.video.activity.MyCoursesTest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.time.Duration

/** The CC rooms as a finger uses them on a small screen, each opened from its lesson: a record plays its video, a live logs in and chats, a replay swaps video and document, a record and a replay download and play locally. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w320dp-h470dp")
class CCRoomsTest {
    /**
     * Signed in afresh in every setUp; this user owns or reserves courseId in each test.
     */
    private lateinit var userId: String
    private lateinit var courses: CourseArea
    /**
     * Reassigned for each screen size in the retry test, so section() adds to the course of the
     * current round.
     */
    private lateinit var courseId: String
    /**
     * Holds every controller built through screen(). tearDown destroys each one, so no screen
     * outlives its test.
     */
    private val screens = mutableListOf<ActivityController<CCCommonVideoActivity>>()
    /**
     * Set only by tests that start DownloadService; otherwise it stays null, and tearDown's ?.
     * skips it.
     */
    private var service: ServiceController<DownloadService>? = null

    @Before
    fun setUp() {
        ApiServer.start()
        userId = AppTests.signIn("13800000046")
        courses = ApiServer.area(CourseArea::class.java)
        // Every test starts with one fresh course. Sections added through section() belong to it
        // until courseId is reassigned.
        courseId = courses.add("考研英语", 199.0, "12", "英语", "孙老师")["id"] as String
        MyCoursesTest.onWifi()
    }

    @After
    fun tearDown() {
        // a screen left open keeps its floating mark's timer posting to the main looper in later tests
        screens.forEach { it.destroy() }
        // service is non-null only where a test started DownloadService.
        service?.destroy()
        ApiServer.stop()
    }

    /** A CC section of the course, ended an hour ago (or live now), as a record where type is RECORD. */
    private fun section(name: String, live: Boolean, type: String = "LIVE"): MutableMap<String, Any?> {
        val now = System.currentTimeMillis()
        // Times are epoch milliseconds around now. A live section runs from 60 s ago to 3,600 s
        // ahead; any other runs from 7,200 s ago to 3,600 s ago. With now = 10,000,000, that is
        // 9,940,000..13,600,000 for a live and 2,800,000..6,400,000 for a past one.
        val section = courses.addSection(courseId, name, if (live) now - 60_000L else now - 7_200_000L, if (live) now + 3_600_000L else now - 3_600_000L)
        section["plateType"] = CourseArea.CC
        section["type"] = type
        // The map is returned so tests can set canTry, document or endTime on it. Screens opened
        // later see those changes.
        return section
    }

    private fun lessons(): MyCourseDetailActivity {
        // Ownership is set before the activity is built, so its first load lists this course's
        // sections.
        courses.own(userId, courseId)
        val open = Intent(RuntimeEnvironment.getApplication(), MyCourseDetailActivity::class.java).putExtra("courseId", courseId)
        return Robolectric.buildActivity(MyCourseDetailActivity::class.java, open).setup().get()
    }

    private fun screen(open: Intent): CCCommonVideoActivity {
        // A wrong target fails here by name, before Robolectric builds anything from the intent.
        assertEquals(CCCommonVideoActivity::class.java.name, open.component!!.className)
        // setup() runs the lifecycle through resume. The controller goes into screens for
        // tearDown.
        return Robolectric.buildActivity(CCCommonVideoActivity::class.java, open).setup().also { screens.add(it) }.get()
    }

    /**
     * The fragment in fragment_container holds the room, and the !! fails the test if the screen
     * put none there.
     */
    private fun room(screen: CCCommonVideoActivity): View =
        screen.supportFragmentManager.findFragmentById(R.id.fragment_container)!!.requireView()

    /** Opens today's live lesson from the course tab by a finger; returns what it starts. */
    private fun openLive(): Intent {
        courses.own(userId, courseId)
        // MainActivity's tab 1 lists today's lessons, and the live section added by section(…,
        // true) is expected as its first child.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val today = AppTests.tab(main, 1).requireView().findViewById<ViewGroup>(R.id.flCourseContainer)
        waitFor { today.childCount > 0 }
        AppTests.tap(today.getChildAt(0))
        // AppTests.nextStarted returns the intent the tap started from main; tests hand it to
        // screen().
        return AppTests.nextStarted(main)
    }

    /** Opens the trial replay lesson from the trial list by a finger; returns what it starts. */
    private fun openReplay(name: String): Intent {
        // Reserving puts the course in the trial list. The sections the tests mark canTry are the
        // ones they tap there.
        courses.reserve(userId, courseId)
        val trials = Robolectric.buildActivity(MyListenActivity::class.java).setup().get()
        val list = trials.findViewById<RecyclerView>(R.id.rc_listen)
        // The list fills from the server after setup, so the test waits for the named row before
        // bringing it into view with shownRow.
        waitFor { AppTests.row(list, name) != null }
        AppTests.tap(MyCoursesTest.shownRow(list, name).findViewById(R.id.tv_listen))
        return AppTests.nextStarted(trials)
    }

    /** Opens the record lesson from the course's lessons by a finger; returns what it starts. */
    private fun openRecord(name: String): Intent {
        val lessons = lessons()
        val list = lessons.findViewById<RecyclerView>(R.id.rc_course_detail)
        // Record lessons are listed as 录播 followed by the section name.
        waitFor { AppTests.row(list, "录播 $name") != null }
        AppTests.tap(MyCoursesTest.shownRow(list, "录播 $name").findViewById(R.id.rl_course))
        // The intent is returned unbuilt, so a test can build a screen from it more than once, for
        // example once per screen size.
        return AppTests.nextStarted(lessons)
    }

    /**
     * The chat fragment is found by type. Live rooms give it an input field; replays do not.
     */
    private fun chat(screen: CCCommonVideoActivity): View =
        screen.supportFragmentManager.fragments.first { it is CCVideoChatFragment }.requireView()

    /**
     * Reads the room's private currentState field by reflection. Tests compare it with the raw
     * ints the room keeps.
     */
    private fun state(room: View): Int = ReflectionHelpers.getField(room, "currentState")

    /** Opens the record lesson from the course's lessons by a finger; returns its room. */
    private fun openRecord(): CCRecordVideoRoomLayout {
        // Unlike openRecord(name), this overload is fixed to 第一讲 阅读 and returns the recordRoom
        // view from the built screen.
        val lessons = lessons()
        val list = lessons.findViewById<RecyclerView>(R.id.rc_course_detail)
        waitFor { AppTests.row(list, "录播 第一讲 阅读") != null }
        AppTests.tap(MyCoursesTest.shownRow(list, "录播 第一讲 阅读").findViewById(R.id.rl_course))
        return room(screen(AppTests.nextStarted(lessons))).findViewById(R.id.recordRoom)
    }

    @Test
    fun aCcRecordLessonGetsItsVideoIdAndKeyPlaysAndEndsAtItsLength() {
        val record = section("第一讲 阅读", false, "RECORD")
        // A 1,000-byte recording. Its last argument, 60, is matched below by the 60 seconds of
        // looper time that pass before the end state is expected.
        ApiServer.area(ReplayArea::class.java).addRecording(record["id"] as String, ByteArray(1000), 60)
        val room = openRecord()
        // The room is bound once the shared ExoVideoManager's listener is this very instance.
        waitFor { ExoVideoManager.getInstance().listener() === room }
        // Both ids are built from the seeded data: for section id 7 and course id 3, they would
        // read video-7 and key-cc-3.
        assertEquals("video-" + record["id"], ReflectionHelpers.getField<String>(room, "videoId"))
        assertEquals("key-cc-$courseId", ReflectionHelpers.getField<String>(room, "videoKey"))
        // 2 is the state the room reaches once play starts; after 60 seconds of looper time it
        // must read 6.
        waitFor { state(room) == 2 }
        assertEquals(2, state(room))
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60))
        assertEquals(6, state(room))
    }

    /** A tap on the playing picture (the room's middle) shows the controls; 播放 pauses the play (its clock stands) and resumes it. */
    @Test
    fun aPlayingCcRecordPausesAndResumesByItsControls() {
        val record = section("第一讲 阅读", false, "RECORD")
        ApiServer.area(ReplayArea::class.java).addRecording(record["id"] as String, ByteArray(1000), 60)
        val room = openRecord()
        waitFor { state(room) == 2 }
        // The middle of the picture is tapped first so the controls, start among them, are shown
        // and can be tapped.
        AppTests.tapPicture(screens.last().get(), room)
        AppTests.tap(room.findViewById(R.id.start))
        // A tap on start moves the room from 2 to 5, and a second tap puts it back to 2.
        assertEquals(5, state(room))
        // The position taken after the pause must not move over five seconds of looper time, which
        // shows the player's clock has stopped.
        val at = ExoVideoManager.getInstance().currentPosition
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals(at, ExoVideoManager.getInstance().currentPosition)
        AppTests.tap(room.findViewById(R.id.start))
        assertEquals(2, state(room))
    }

    @Test
    fun aCcRecordMissingItsRecordingShowsTheRoomsError() {
        // With no addRecording, the room must settle on 7 with the start button still visible.
        section("第一讲 阅读", false, "RECORD")
        val room = openRecord()
        waitFor { state(room) == 7 }
        assertEquals(7, state(room))
        assertEquals(View.VISIBLE, room.findViewById<View>(R.id.start).visibility)
    }

    @Test
    fun aCcLiveLogsInChatsShowsTheAnnouncementSwitchesLinesAndAudioAndEndsWithTheEvaluation() {
        val live = section("第二讲 写作", true)
        val open = openLive()
        val screen = screen(open)
        // The DWLive calls address the room by room- followed by the section id.
        val roomId = "room-" + live["id"]
        val chat = chat(screen)
        val lines = chat.findViewById<RecyclerView>(R.id.rv_cc_list)
        val input = chat.findViewById<EditText>(R.id.et_cc_input)
        // Lines are sent only after the history load has set historyChatData, so the two lines
        // below are the only items counted.
        waitFor { screen.viewModel.historyChatData.value != null }

        // two lines sent show in the chat tab; an empty one is refused
        for (line in listOf("老师好", "第二题怎么做")) {
            input.setText(line)
            AppTests.tap(chat.findViewById(R.id.tv_cc_send))
        }
        waitFor { lines.adapter!!.itemCount == 2 }
        assertNotNull(AppTests.row(lines, "第二题怎么做"))
        // A line of whitespace alone is refused: the toast reads 聊天内容不能为空 and the count stays at
        // 2.
        input.setText("  ")
        AppTests.tap(chat.findViewById(R.id.tv_cc_send))
        assertEquals("聊天内容不能为空", ShadowToast.getTextOfLatestToast())
        assertEquals(2, lines.adapter!!.itemCount)

        // the teacher's announcement shows in the bar, and its link opens
        DWLive.announce(roomId, "今晚八点加课 https://h.example/plan")
        // The announcement arrives as a DWLive event, so the bar's visibility is polled.
        waitFor { screen.mOpenBinding.rlAnnouncement.visibility == View.VISIBLE }
        assertEquals("今晚八点加课 https://h.example/plan", screen.mOpenBinding.subtitle.text.toString())
        // A tap on the subtitle starts WebActivity with only the link part of the announcement
        // under KEY_URL.
        AppTests.tap(screen.mOpenBinding.subtitle)
        val web = AppTests.nextStarted(screen)
        assertEquals(WebActivity::class.java.name, web.component!!.className)
        assertEquals("https://h.example/plan", web.getStringExtra(WebActivity.KEY_URL))

        // the room's lines list, and a tap switches to the second
        val room = room(screen) as CCLiveVideoLayout
        // Two lines are announced for the room, so the line picker's adapter must reach two items.
        DWLive.setLines(roomId, 2)
        waitFor { room.lineRecyclerView.adapter?.itemCount == 2 }
        // Controls are shown first, then the line icon opens the picker and 线路2 is tapped.
        // Afterwards only the second item is selected.
        AppTests.tapPicture(screen, room)
        AppTests.tap(room.changeLineIcon)
        AppTests.tap(AppTests.text(room.lineRecyclerView, "线路2"))
        val adapter = room.lineRecyclerView.adapter as VideoLineAdapter
        assertEquals(listOf(false, true), adapter.data.map { it.isSelected })

        // audio only covers the video with its thumb, and a second tap takes it off
        val decor = screen.window.decorView
        // SoundThumb is searched for over the whole decor view, not only inside the room. The
        // second tap must leave none.
        AppTests.tap(room.audioVideoIcon)
        assertNotNull(AppTests.find(decor) { it is SoundThumb })
        AppTests.tap(room.audioVideoIcon)
        assertNull(AppTests.find(decor) { it is SoundThumb })

        // the stream's end brings the evaluation
        DWLive.endStream(roomId)
        // Idling lets the end-of-stream handling post the evaluation popup, which is the latest
        // popup window the application shadow records.
        Shadows.shadowOf(Looper.getMainLooper()).idle()
        val evaluation = Shadows.shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        assertNotNull(evaluation.findViewById(R.id.rb_evaluate))
        // a later login gets the chat lines as the room's history
        val later = screen(open).supportFragmentManager.fragments.first { it is CCVideoChatFragment }.requireView()
        val history = later.findViewById<RecyclerView>(R.id.rv_cc_list)
        waitFor { history.adapter!!.itemCount == 2 }
        assertNotNull(AppTests.row(history, "老师好"))
    }

    @Test
    fun aCcLiveWithoutADocumentPlaysInItsPlaceUnderAClosableAnnouncementAndOneWithAFloatingDocumentSwapsThem() {
        val live = section("第二讲 写作", true)
        val open = openLive()
        val screen = screen(open)
        val room = room(screen) as CCLiveVideoLayout
        // State 1 is awaited before the surface is inspected, so the video has been placed.
        waitFor { ReflectionHelpers.getField<Int>(room, "currentState") == 1 }
        val video = room.findViewById<ViewGroup>(R.id.surface_container)
        assertTrue(video.childCount > 0)
        // Without a document, the surface holds the video and no DocComponent.
        assertNull(AppTests.find(video) { it is DocComponent })
        DWLive.announce("room-" + live["id"], "今晚八点加课")
        waitFor { screen.mOpenBinding.rlAnnouncement.visibility == View.VISIBLE }
        AppTests.tap(screen.mOpenBinding.rightIcon)
        assertEquals(View.GONE, screen.mOpenBinding.rlAnnouncement.visibility)

        // the live with a document floats a window, and 文档 swaps the document and the video
        live["document"] = "写作讲义.pdf"
        // The map change is read by the next screen built from the same intent, which now opens a
        // live with a document.
        val withDocument = screen(open)
        val docRoom = room(withDocument) as CCLiveVideoLayout
        // floatPop is the room's private FloatingView, read by reflection; the test waits until it
        // shows.
        waitFor { ReflectionHelpers.getField<FloatingView?>(docRoom, "floatPop")?.isShowing == true }
        val window = ReflectionHelpers.getField<FloatingView>(docRoom, "floatPop").container
        assertTrue(window.isShown)
        val docVideo = docRoom.findViewById<ViewGroup>(R.id.surface_container)
        // Which view starts in the surface is recorded rather than assumed. The document must sit
        // in exactly one place: the surface or the floating window.
        val documentFirst = AppTests.find(docVideo) { it is DocComponent } != null
        assertEquals(!documentFirst, AppTests.find(window) { it is DocComponent } != null)
        AppTests.tapPicture(withDocument, docRoom)
        // After docIcon the two views swap, so each check is the opposite of the one before,
        // relative to documentFirst.
        AppTests.tap(docRoom.docIcon)
        assertEquals(!documentFirst, AppTests.find(docVideo) { it is DocComponent } != null)
        assertEquals(documentFirst, AppTests.find(window) { it is DocComponent } != null)
    }

    @Test
    fun aCcLiveWithAFloatingDocumentClosesItsAnnouncementByAFingerOnBothScreens() {
        val live = section("第二讲 写作", true)
        live["document"] = "写作讲义.pdf"
        val open = openLive()
        // setQualifiers changes the configuration for activities built afterwards, so each round
        // builds its screen at that size.
        for (size in listOf("w320dp-h470dp", "w360dp-h760dp")) {
            RuntimeEnvironment.setQualifiers(size)
            val screen = screen(open)
            val room = room(screen) as CCLiveVideoLayout
            waitFor { ReflectionHelpers.getField<FloatingView?>(room, "floatPop")?.isShowing == true }
            DWLive.announce("room-" + live["id"], "今晚八点加课")
            waitFor { screen.mOpenBinding.rlAnnouncement.visibility == View.VISIBLE }
            AppTests.tap(screen.mOpenBinding.rightIcon)
            // The size serves as the assertion's message, naming the round that failed.
            assertEquals(size, View.GONE, screen.mOpenBinding.rlAnnouncement.visibility)
        }
    }

    @Test
    fun aTeachersBanGreysTheChatInputUnbanFreesItAndAPrivateLineShowsInTheChatTab() {
        val live = section("第二讲 写作", true)
        val screen = screen(openLive())
        val roomId = "room-" + live["id"]
        val chat = chat(screen)
        val input = chat.findViewById<EditText>(R.id.et_cc_input)
        waitFor { screen.viewModel.historyChatData.value != null }
        // A ban disables et_cc_input and an unban enables it again. Both arrive as events, so each
        // is polled.
        DWLive.banChat(roomId)
        waitFor { !input.isEnabled }
        assertFalse(input.isEnabled)
        DWLive.unBanChat(roomId)
        waitFor { input.isEnabled }
        assertTrue(input.isEnabled)

        // A private line from the teacher to the user must show in the chat tab's list with the
        // sender's name in its row.
        DWLive.privateChat(roomId, "孙老师", "用户0046", "课后来答疑")
        val lines = chat.findViewById<RecyclerView>(R.id.rv_cc_list)
        waitFor { AppTests.row(lines, "课后来答疑") != null }
        assertNotNull(AppTests.text(AppTests.row(lines, "课后来答疑")!!, "孙老师"))
    }

    @Test
    fun myChatLinesCarryMyName() {
        section("第二讲 写作", true)
        val screen = screen(openLive())
        val chat = chat(screen)
        waitFor { screen.viewModel.historyChatData.value != null }
        chat.findViewById<EditText>(R.id.et_cc_input).setText("老师好")
        AppTests.tap(chat.findViewById(R.id.tv_cc_send))
        val lines = chat.findViewById<RecyclerView>(R.id.rv_cc_list)
        waitFor { AppTests.row(lines, "老师好") != null }
        // The row of the user's own line must carry 用户0046, the name the test expects for the
        // signed-in user.
        assertNotNull(AppTests.text(AppTests.row(lines, "老师好")!!, "用户0046"))
    }

    @Test
    fun aTapOnACcLivesPictureShowsItsControlsAndASecondHidesThemWithAndWithoutADocument() {
        val live = section("第二讲 写作", true)
        val open = openLive()
        // Four rounds run: without and with a document, each at both sizes. document is set on the
        // section before each screen is built.
        for (document in listOf(null, "写作讲义.pdf")) for (size in listOf("w320dp-h470dp", "w360dp-h760dp")) {
            live["document"] = document
            RuntimeEnvironment.setQualifiers(size)
            val screen = screen(open)
            val room = room(screen) as CCLiveVideoLayout
            waitFor { ReflectionHelpers.getField<Int>(room, "currentState") == 1 }
            // The controls are found by the texts 文档 and 全屏, and the !! fails the round if either
            // is absent.
            val controls = listOf(AppTests.text(room, "文档")!!, AppTests.text(room, "全屏")!!)
            assertEquals("$size $document", listOf(false, false), controls.map { it.isShown })
            AppTests.tapPicture(screen, room)
            assertEquals("$size $document", listOf(true, true), controls.map { it.isShown })
            // A barrage toggle between the two picture taps checks that the hiding tap still works
            // after it.
            AppTests.tap(room.barrageIcon)
            AppTests.tapPicture(screen, room)
            assertEquals("$size $document", listOf(false, false), controls.map { it.isShown })
        }
    }

    @Test
    fun aCcLivesBarrageSwitchStopsItsBarrageLayer() {
        section("第二讲 写作", true)
        val screen = screen(openLive())
        val room = room(screen) as CCLiveVideoLayout
        val layer = room.findViewById<BarrageLayout>(R.id.barrageLayout)
        waitFor { ReflectionHelpers.getField<Int>(room, "currentState") == 1 }
        AppTests.tapPicture(screen, room)
        layer.start()
        // The layer was started by hand above. Turning the barrage off and then idling must stop
        // it, so a barrage added afterwards adds no child view.
        AppTests.tap(room.barrageIcon)
        Shadows.shadowOf(Looper.getMainLooper()).idle()
        layer.addNewBarrage("老师好")
        assertEquals(0, layer.childCount)
    }

    @Test
    fun aCcLivesLockInFullScreenKeepsATapOnThePictureToTheLockTillItIsUnlocked() {
        section("第二讲 写作", true)
        val screen = screen(openLive())
        val room = room(screen) as CCLiveVideoLayout
        val full = AppTests.text(room, "全屏")!!
        val lock = room.findViewById<View>(R.id.lock_screen)
        waitFor { ReflectionHelpers.getField<Int>(room, "currentState") == 1 }
        AppTests.tapPicture(screen, room)
        // Full screen is entered from the shown controls and checked through
        // isIfCurrentIsFullscreen.
        AppTests.tap(room.fullscreenIcon)
        assertTrue(room.isIfCurrentIsFullscreen)
        AppTests.tapPicture(screen, room)
        // While locked, a picture tap shows the lock but not 全屏. Once unlocked, a tap shows 全屏
        // again.
        AppTests.tap(lock)
        AppTests.tapPicture(screen, room)
        assertEquals(listOf(true, false), listOf(lock.isShown, full.isShown))
        AppTests.tap(lock)
        AppTests.tapPicture(screen, room)
        assertTrue(full.isShown)
    }

    @Test
    fun aCcReplaysBackLeavesItByAFinger() {
        // canTry makes the past live appear as a trial replay in MyListenActivity.
        section("第零讲 导学", false)["canTry"] = true
        courses.reserve(userId, courseId)
        val trials = Robolectric.buildActivity(MyListenActivity::class.java).setup().get()
        val list = trials.findViewById<RecyclerView>(R.id.rc_listen)
        waitFor { AppTests.row(list, "第零讲 导学") != null }
        AppTests.tap(MyCoursesTest.shownRow(list, "第零讲 导学").findViewById(R.id.tv_listen))
        val screen = screen(AppTests.nextStarted(trials))
        val room = room(screen).findViewById<CCReplayVideoRoomLayout>(R.id.replayRoom)
        AppTests.tap(room.findViewById(R.id.back))
        // Back asks through an AlertDialog, and its positive button finishes the screen.
        val exit = ShadowDialog.getLatestDialog() as AlertDialog
        AppTests.tap(exit.getButton(DialogInterface.BUTTON_POSITIVE))
        assertTrue(screen.isFinishing)
    }

    @Test
    fun aCcReplayWithADocumentSwapsVideoAndDocumentAndOneWithoutOffersNoSwitch() {
        // The first section carries a document and the second none, so one list offers a room with
        // the switch and a room without it.
        section("第一讲 阅读", false).let { it["canTry"] = true; it["document"] = "阅读讲义.pdf" }
        section("第零讲 导学", false)["canTry"] = true
        courses.reserve(userId, courseId)
        val trials = Robolectric.buildActivity(MyListenActivity::class.java).setup().get()
        val list = trials.findViewById<RecyclerView>(R.id.rc_listen)
        // Both rows come from the same load, so the test waits for only one of them.
        waitFor { AppTests.row(list, "第零讲 导学") != null }

        AppTests.tap(MyCoursesTest.shownRow(list, "第一讲 阅读").findViewById(R.id.tv_listen))
        val screen = screen(AppTests.nextStarted(trials))
        val room = room(screen).findViewById<CCReplayVideoRoomLayout>(R.id.replayRoom)
        val switch = room.findViewById<TextView>(R.id.switch_view)
        // The switch shows once the room has the document. Its text reads 切换文档 while the video is
        // in the surface and 切换视频 while the DocComponent is.
        waitFor { switch.isShown }
        assertEquals("切换文档", switch.text.toString())
        val video = room.findViewById<ViewGroup>(R.id.surface_container)
        assertNull(AppTests.find(video) { it is DocComponent })
        AppTests.tap(switch)
        assertEquals("切换视频", switch.text.toString())
        assertNotNull(AppTests.find(video) { it is DocComponent })
        AppTests.tap(switch)
        assertEquals("切换文档", switch.text.toString())
        assertNull(AppTests.find(video) { it is DocComponent })

        AppTests.tap(MyCoursesTest.shownRow(list, "第零讲 导学").findViewById(R.id.tv_listen))
        val plain = screen(AppTests.nextStarted(trials))
        val plainRoom = room(plain).findViewById<CCReplayVideoRoomLayout>(R.id.replayRoom)
        // For the plain lesson, the room is awaited to state 1 before the test asserts the switch
        // is hidden, so a missing switch is not just a slow load.
        waitFor { ReflectionHelpers.getField<Int>(plainRoom, "currentState") == 1 }
        assertTrue(!plainRoom.findViewById<View>(R.id.switch_view).isShown)
    }


    @Test
    fun aCcReplayPlaysItsRecordingAndItsChatTabListsItsLinesAsThePlayPassesThem() {
        val replay = section("第零讲 导学", false).also { it["canTry"] = true }
        val replays = ApiServer.area(ReplayArea::class.java)
        replays.addRecording(replay["id"] as String, ByteArray(1000), 60)
        // Chat lines are timed at 5 and 40 into the recording. After 10 seconds of play only the
        // first shows, with its sender; after 45 seconds both show.
        replays.addChat(replay["id"] as String, 5, "孙老师", "同学们好")
        replays.addChat(replay["id"] as String, 40, "用户0046", "老师讲得好")
        val screen = screen(openReplay("第零讲 导学"))
        val room = room(screen).findViewById<CCReplayVideoRoomLayout>(R.id.replayRoom)
        val lines = chat(screen).findViewById<RecyclerView>(R.id.chat_container)
        // A replay's chat tab has no input field.
        assertNull(chat(screen).findViewById(R.id.et_cc_input))
        waitFor { state(room) == 2 }
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        waitFor { AppTests.row(lines, "同学们好") != null }
        assertNotNull(AppTests.text(AppTests.row(lines, "同学们好")!!, "孙老师"))
        assertNull(AppTests.row(lines, "老师讲得好"))
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(35))
        waitFor { AppTests.row(lines, "老师讲得好") != null }
        assertNotNull(AppTests.row(lines, "老师讲得好"))
    }

    @Test
    fun aCcLivesReplayListsWhatWasSaidInTheLiveAtItsTime() {
        val section = section("第零讲 导学", true)
        val live = screen(openLive())
        waitFor { live.viewModel.historyChatData.value != null }
        chat(live).findViewById<EditText>(R.id.et_cc_input).setText("老师好")
        AppTests.tap(chat(live).findViewById(R.id.tv_cc_send))
        // an hour on, the live (begun a minute before the line) is over and its replay plays
        section["endTime"] = System.currentTimeMillis() - 1000
        section["canTry"] = true
        ApiServer.area(ReplayArea::class.java).addRecording(section["id"] as String, ByteArray(1000), 120)
        val replay = screen(openReplay("第零讲 导学"))
        val lines = chat(replay).findViewById<RecyclerView>(R.id.chat_container)
        waitFor { state(room(replay).findViewById(R.id.replayRoom)) == 2 }
        // The live began 60 s before the line was sent, so the line sits about 60 s into the
        // replay: absent after 40 s of play, present after 65 s, under the user's name.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(40))
        assertNull(AppTests.row(lines, "老师好"))
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(25))
        waitFor { AppTests.row(lines, "老师好") != null }
        assertNotNull(AppTests.text(AppTests.row(lines, "老师好")!!, "用户0046"))
    }

    /** 1.5x picked by a finger in a playing replay and record reaches the engine that plays it: ten seconds on, the play is about fifteen on. */
    @Test
    fun aPlayingCcReplayAndRecordPlayAt15xPickedByAFinger() {
        val replays = ApiServer.area(ReplayArea::class.java)
        replays.addRecording(section("第零讲 导学", false).also { it["canTry"] = true }["id"] as String, ByteArray(1000), 60)
        replays.addRecording(section("第一讲 阅读", false, "RECORD")["id"] as String, ByteArray(1000), 60)
        // The replay and then the record are each built and checked the same way.
        for (open in listOf(openReplay("第零讲 导学"), openRecord("第一讲 阅读"))) {
            val screen = screen(open)
            // The room is found by type rather than by id, so one lookup serves both the replay
            // room and the record room.
            val room = AppTests.find(room(screen)) { it is CCReplayVideoRoomLayout } as CCReplayVideoRoomLayout
            waitFor { state(room) == 2 }
            AppTests.tapPicture(screen, room)
            AppTests.tap(room.findViewById(R.id.replay_speed))
            AppTests.tap(AppTests.text(room.findViewById(R.id.layout_speed_replay_v), "1.5x"))
            // At 1.5x, 10 s of looper time should advance the position by 15,000 ms; the range
            // 14,000..16,000 allows a second either way.
            val at = room.gsyVideoManager.currentPosition
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
            val played = room.gsyVideoManager.currentPosition - at
            assertTrue("$played", played in 14_000L..16_000L)
        }
    }

    /** A finger on the seek bar of a playing record moves its play there, and its times (mm:ss) follow. */
    @Test
    fun aFingerOnAPlayingCcRecordsSeekBarMovesItsPlayAndItsTimesFollow() {
        ApiServer.area(ReplayArea::class.java).addRecording(section("第一讲 阅读", false, "RECORD")["id"] as String, ByteArray(1000), 60)
        val screen = screen(openRecord("第一讲 阅读"))
        val room = room(screen).findViewById<CCRecordVideoRoomLayout>(R.id.recordRoom)
        waitFor { state(room) == 2 }
        AppTests.tapPicture(screen, room)
        // A tap at 75% across the bar of a 60 s recording aims at 45,000 ms; the check allows
        // 35,000..55,000.
        AppTests.tap(room.findViewById<SeekBar>(R.id.progress), 0.75f, 0.5f)
        val at = ExoVideoManager.getInstance().currentPosition
        assertTrue("$at", at in 35_000L..55_000L)
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        // the times show the position of their last half-second tick
        val now = ExoVideoManager.getInstance().currentPosition
        // Each position is formatted as minutes:seconds, so 47,300 ms gives 00:47. Both now and
        // now-500 are accepted, because the label may still show the previous tick.
        val shown = listOf(now, now - 500).map { String.format("%02d:%02d", it / 60_000, it / 1000 % 60) }
        assertTrue("$shown", room.findViewById<TextView>(R.id.current).text.toString() in shown)
        // The total is the recording's length of 60 s, shown as 01:00.
        assertEquals("01:00", room.findViewById<TextView>(R.id.total).text.toString())
    }

    @Test
    fun aCcRoomShowsItsPictureUnderFingerSizedControlsAndItsSpeedListPicks15xOnBothScreens() {
        section("第零讲 导学", false)["canTry"] = true
        val open = openReplay("第零讲 导学")
        for (size in listOf("w320dp-h470dp", "w360dp-h760dp")) {
            RuntimeEnvironment.setQualifiers(size)
            val room = room(screen(open)).findViewById<CCReplayVideoRoomLayout>(R.id.replayRoom)
            AppTests.laidOut(room)
            // Equal heights mean the picture fills the room.
            assertEquals(size, room.height, room.findViewById<View>(R.id.surface_container).height)
            val top = IntArray(2).also { room.getLocationInWindow(it) }[1]
            // each control lies in the room, those a finger taps at a finger's size
            val tapped = listOf(R.id.back, R.id.replay_speed, R.id.start, R.id.progress, R.id.fullscreen, R.id.center_start)
            for (id in tapped + listOf(R.id.title, R.id.current, R.id.total)) {
                val control = room.findViewById<View>(id)
                val at = IntArray(2).also { control.getLocationInWindow(it) }[1]
                val least = if (id in tapped) 40 * room.resources.displayMetrics.density else 1f
                assertTrue("$size ${control.resources.getResourceEntryName(id)}", at >= top && at + control.height <= top + room.height && control.height >= least && control.width >= least)
            }
            AppTests.tap(room.findViewById(R.id.replay_speed))
            AppTests.tap(AppTests.text(room.findViewById(R.id.layout_speed_replay_v), "1.5x"))
            assertEquals(size, "1.5x", room.findViewById<TextView>(R.id.replay_speed).text.toString())
            // The room's speed field must follow the label to 1.5f.
            assertEquals(1.5f, room.speed)
        }
    }

    @Test
    fun aCcReplayAndRecordOpenFullScreenAndTheirBackBringsTheRoomBackOnBothScreens() {
        section("第零讲 导学", false)["canTry"] = true
        section("第一讲 阅读", false, "RECORD")
        val opens = listOf(openReplay("第零讲 导学"), openRecord("第一讲 阅读"))
        for (size in listOf("w320dp-h470dp", "w360dp-h760dp")) {
            RuntimeEnvironment.setQualifiers(size)
            for (open in opens) {
                val screen = screen(open)
                val room = room(screen)
                // Full screen makes the room as tall as the content view. Back returns it to a
                // height above 0 and under half of that, without finishing the screen, and full
                // screen then opens again.
                AppTests.tap(room.findViewById(R.id.fullscreen))
                AppTests.laidOut(room)
                assertEquals(size, screen.getContentView().height, room.height)
                AppTests.tap(room.findViewById(R.id.back))
                AppTests.laidOut(room)
                assertTrue(size, room.height in 1 until screen.getContentView().height / 2)
                assertFalse(screen.isFinishing)
                // the full-screen button shows its picture again, and a finger opens full screen anew
                AppTests.tap(room.findViewById(R.id.fullscreen))
                AppTests.laidOut(room)
                assertEquals(size, screen.getContentView().height, room.height)
            }
        }
    }

    @Test
    fun aCcRecordsBackLeavesItByItsExitDialogOnBothScreens() {
        section("第一讲 阅读", false, "RECORD")
        val open = openRecord("第一讲 阅读")
        for (size in listOf("w320dp-h470dp", "w360dp-h760dp")) {
            RuntimeEnvironment.setQualifiers(size)
            val screen = screen(open)
            // At each size, back opens the exit dialog and its positive button finishes the
            // screen.
            AppTests.tap(room(screen).findViewById(R.id.back))
            val exit = ShadowDialog.getLatestDialog() as AlertDialog
            assertTrue(size, exit.isShowing)
            AppTests.tap(exit.getButton(DialogInterface.BUTTON_POSITIVE))
            assertTrue(size, screen.isFinishing)
        }
    }

    /** A playing replay and record left by back → 退出 and destroyed keep no player playing; a later replay plays its own recording to its own end. */
    @Test
    fun aCcReplayAndRecordLeftByTheirExitDialogStopTheirPlayersAndALaterReplayPlaysItsOwnOnBothScreens() {
        val replays = ApiServer.area(ReplayArea::class.java)
        replays.addRecording(section("第零讲 导学", false).also { it["canTry"] = true }["id"] as String, ByteArray(1000), 60)
        replays.addRecording(section("第一讲 阅读", false, "RECORD")["id"] as String, ByteArray(1000), 60)
        replays.addRecording(section("第二讲 写作", false).also { it["canTry"] = true }["id"] as String, ByteArray(1000), 30)
        val opens = listOf(openReplay("第零讲 导学"), openRecord("第一讲 阅读"))
        val later = openReplay("第二讲 写作")
        for (size in listOf("w320dp-h470dp", "w360dp-h760dp")) {
            RuntimeEnvironment.setQualifiers(size)
            for (open in opens) {
                // Built directly rather than through screen(), since this test pauses, stops and
                // destroys the controller itself.
                val screen = Robolectric.buildActivity(CCCommonVideoActivity::class.java, open).setup()
                val room = AppTests.find(room(screen.get())) { it is CCReplayVideoRoomLayout } as CCReplayVideoRoomLayout
                waitFor { state(room) == 2 }
                // The player is kept so it can be checked after its room is gone.
                val player = room.gsyVideoManager
                AppTests.tapPicture(screen.get(), room)
                AppTests.tap(room.findViewById(R.id.back))
                AppTests.tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
                // After exit and destruction, isPlaying must be false and the position taken then
                // must not change over five seconds.
                screen.pause().stop().destroy()
                val at = player.currentPosition
                Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
                assertEquals(size, listOf(false, at), listOf(player.isPlaying, player.currentPosition))
            }
            // The later replay's recording has a length argument of 30, so it must report a 30,000
            // ms duration and reach 6 after 31 seconds. That shows it plays its own file, not one
            // of the two before.
            val room = room(screen(later)).findViewById<CCReplayVideoRoomLayout>(R.id.replayRoom)
            waitFor { state(room) == 2 }
            assertEquals(size, 30_000L, room.gsyVideoManager.duration)
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
            assertEquals(size, 6, state(room))
        }
    }

    @Test
    fun aCcReplayAndRecordShowTheLessonsNameAsTheirTitleOnBothScreens() {
        section("第零讲 导学", false)["canTry"] = true
        section("第一讲 阅读", false, "RECORD")
        val opens = mapOf("第零讲 导学" to openReplay("第零讲 导学"), "第一讲 阅读" to openRecord("第一讲 阅读"))
        for (size in listOf("w320dp-h470dp", "w360dp-h760dp")) {
            RuntimeEnvironment.setQualifiers(size)
            for ((name, open) in opens) {
                val title = room(screen(open)).findViewById<TextView>(R.id.title)
                // The title is set after the lesson data loads, so it is polled before being
                // checked as shown.
                waitFor { title.text.toString() == name }
                assertEquals(size, name, title.text.toString())
                assertTrue(size, title.isShown)
            }
        }
    }

    /** Taps the record lesson's download icon on the course's lessons and waits for its download to reach status. */
    private fun downloadByItsRow(record: Map<String, Any?>, status: Int): DownloaderWrapper {
        // Waits until a downloader for the section id reaches the requested status (400 where the
        // download finishes, 500 where the recording is absent), then returns that downloader.
        val list = lessons().findViewById<RecyclerView>(R.id.rc_course_detail)
        waitFor { AppTests.row(list, "录播 第一讲 阅读") != null }
        AppTests.tap(MyCoursesTest.shownRow(list, "录播 第一讲 阅读").findViewById(R.id.fl_iv_download))
        waitFor { DownloadManager.getDownloaders().values.any { it.videoId == record["id"] && it.status == status } }
        return DownloadManager.getDownloaders().values.first { it.videoId == record["id"] }
    }

    @Test
    fun aCcRecordDownloadsToFinishedAndPlaysLocally() {
        // downloads that earlier tests of the run left behind may carry the same section id
        DownloadManager.getDownloaders().clear()
        val record = section("第一讲 阅读", false, "RECORD")
        // A repeating byte pattern, so the downloaded copy can be checked byte for byte against
        // what was served.
        val video = ByteArray(50_000) { (it % 251).toByte() }
        ApiServer.area(ReplayArea::class.java).addRecording(record["id"] as String, video)
        val download = downloadByItsRow(record, 400)
        // The finished file is looked up through RecordFileFactory by the downloader's fileName
        // with .mp4.
        assertTrue(video.contentEquals(RecordFileFactory.create(download.fileName, ".mp4").readBytes()))

        // the download center lists it as finished (已完成)
        val downloads = Robolectric.buildActivity(DownloadActivity::class.java).setup().get()
        AppTests.tap(downloads.findViewById(R.id.tv_downloaded))
        val finished = downloads.findViewById<ExpandableListView>(R.id.expend_list)
        // The 已完成 list is expected to hold one group after the download.
        waitFor { finished.expandableListAdapter.groupCount == 1 }

        // the lesson's download icon plays the copy
        val again = lessons()
        val rows = again.findViewById<RecyclerView>(R.id.rc_course_detail)
        waitFor { AppTests.row(rows, "录播 第一讲 阅读") != null }
        // Once the lesson is downloaded, the same row's download icon starts a local play:
        // IS_LOCAL is true and the room's url is the file's path.
        AppTests.tap(MyCoursesTest.shownRow(rows, "录播 第一讲 阅读").findViewById(R.id.fl_iv_download))
        val local = AppTests.nextStarted(again)
        assertTrue(local.getBooleanExtra(CCCommonVideoActivity.IS_LOCAL, false))
        val room = room(screen(local)).findViewById<CCRecordVideoRoomLayout>(R.id.recordRoom)
        assertEquals(RecordFileFactory.create(download.fileName, ".mp4").path, ReflectionHelpers.getField<String>(room, "url"))
        assertEquals("第一讲 阅读", room.findViewById<TextView>(R.id.title).text.toString())
        // it plays its file
        waitFor { state(room) == 2 }
        assertEquals(2, state(room))
        // The task is removed at the end so its file and entry do not carry into later tests.
        DownloadManager.deleteTask(download.fileName)
    }

    @Test
    fun aCcRecordMissingItsRecordingDownloadsToTheErrorStateAndItsRowsButtonRetriesItToFinished() {
        // Permissions are granted before the service and the downloads start.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*PermissionHelper.permissions)
        // the download service (started with the first download) tells the download center of each download
        service = Robolectric.buildService(DownloadService::class.java).create().startCommand(0, 1)
        for (size in listOf("w320dp-h470dp", "w360dp-h760dp")) {
            RuntimeEnvironment.setQualifiers(size)
            // Each round clears the downloaders and makes a new course, so its section id and
            // download are its own.
            DownloadManager.getDownloaders().clear()
            // each screen size downloads a lesson of its own course
            courseId = courses.add("考研英语", 199.0, "12", "英语", "孙老师")["id"] as String
            val record = section("第一讲 阅读", false, "RECORD")
            // With no recording seeded, the download ends at 500.
            val download = downloadByItsRow(record, 500)
            assertEquals(500, download.status)

            // the download center lists it as failed, to retry
            val downloads = Robolectric.buildActivity(DownloadActivity::class.java).setup().get()
            val downloading = downloads.findViewById<RecyclerView>(R.id.rc_download)
            waitFor { downloading.childCount > 0 }
            // The failed row's status text must match exactly, trailing spaces included.
            assertEquals("网络较弱，请重试   ", downloading.getChildAt(0).findViewById<TextView>(R.id.tv_download_status).text.toString())

            // with the recording there, the row's button (a finger's size, with a word) retries it, and the row
            // leaves for 已完成 as a first download's does
            ApiServer.area(ReplayArea::class.java).addRecording(record["id"] as String, ByteArray(20_000))
            val retry = downloading.getChildAt(0).findViewById<View>(R.id.ib_download)
            val density = downloads.resources.displayMetrics.density
            AppTests.tap(retry)
            // The retry button must be 40..64 dp in each direction and carry 下载 as its content
            // description.
            assertTrue(retry.width / density in 40f..64f && retry.height / density in 40f..64f)
            assertEquals("下载", retry.contentDescription)
            // The row leaving the downloading list shows as no tv_download_status left in it. The
            // downloader then reads 400, and 已完成 lists one group.
            waitFor { AppTests.find(downloading) { it.id == R.id.tv_download_status } == null }
            assertNull(AppTests.find(downloading) { it.id == R.id.tv_download_status })
            assertEquals(400, download.status)
            AppTests.tap(downloads.findViewById(R.id.tv_downloaded))
            assertEquals(1, downloads.findViewById<ExpandableListView>(R.id.expend_list).expandableListAdapter.groupCount)
            // The task is deleted in each round, so the second round's list starts empty.
            DownloadManager.deleteTask(download.fileName)
        }
    }

    /** Past CC lives of the course, each with its replay archive downloaded as a lesson's download action puts it in (SectionDownloadHelper) and unpacked; the main screen. */
    private fun downloadedReplays(archives: Map<String, List<String>>): MainActivity {
        // The download table and the in-memory downloaders are emptied, so only this test's tasks
        // count toward the wait below.
        DownloadInfoDbHelper.getDatabase().delete(DownloadInfoDbHelper.TABLE_DOWNLOAD_INFO, null, null)
        DownloadManager.getDownloaders().clear()
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*PermissionHelper.permissions)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // the download service (started with the first download) starts each waiting download in turn
        service = Robolectric.buildService(DownloadService::class.java).create().startCommand(0, 1)
        // For each lesson name, the helper adds a past live section, serves a zip of the given
        // entries for it, and adds a DownloadTask whose path is /replays/<id>.zip under the
        // server's URL property.
        for ((name, entries) in archives) {
            val id = section(name, false)["id"] as String
            ApiServer.area(ReplayArea::class.java).addReplay(id, AppTests.zip(*entries.toTypedArray()))
            DownloadManager.add(DownloadTask().apply {
                videoId = userId; status = DownloadFileType.CC_PLAYBACK.value; path = System.getProperty(ApiServer.URL_PROPERTY) + "/replays/$id.zip"
                courseName = "考研英语"; teacher = courseId; key = "孙老师"; resolution = "2099-12-31 00:00:00"; definition = name; token = id; remark = "孙老师"
            })
        }
        // Returns only after every downloader reads 12; the tests then look for files under the
        // unpacked folders.
        waitFor { DownloadManager.getDownloaders().values.all { it.status == 12 } }
        return main
    }

    /** Taps 播放 of the lesson in the downloads' 已完成 list, opened from the course tab by a finger; returns what it starts. */
    private fun playDownloaded(main: MainActivity, name: String): Intent {
        // clAction4CourseFrag on the course tab leads, through LoginTest.follow, to the
        // DownloadActivity it starts.
        AppTests.tap(AppTests.tab(main, 1).requireView().findViewById(R.id.clAction4CourseFrag))
        val downloads = LoginTest.follow(main, DownloadActivity::class.java)
        AppTests.tap(downloads.findViewById(R.id.tv_downloaded))
        val finished = downloads.findViewById<ExpandableListView>(R.id.expend_list)
        // Tapping the first group expands it, so its child rows exist to be searched by lesson
        // name.
        AppTests.tap(finished.getChildAt(0))
        val row = (0 until finished.childCount).map { finished.getChildAt(it) }.first { AppTests.text(it, name) != null }
        AppTests.tap(row.findViewById(R.id.btn_loacl_play))
        return AppTests.nextStarted(downloads)
    }

    /** The API stand-in holds no recording for them (an online start is the room's error): each plays its downloaded one, a minute long as the phone's media player finds it. */
    @Test
    fun downloadedCcReplaysPlayFromTheFinishedListTitledWithTheLessonPauseResumeAndEndAtTheirLengthOnBothScreens() {
        val names = listOf("第三讲 听力", "第四讲 翻译")
        val main = downloadedReplays(names.associateWith { listOf("replay.mp4", "chat.json") })
        for (download in DownloadManager.getDownloaders().values) {
            // The recording's path is the download's fileName without its extension, under
            // DownloadConfig.lastError, plus /replay.mp4. ShadowMediaPlayer is told the file is
            // 60,000 ms long.
            val recording = UnzipFileUtils.stripExtension(File(DownloadConfig.lastError, download.fileName)) + "/replay.mp4"
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(recording), ShadowMediaPlayer.MediaInfo(60_000, 0))
        }
        // Zipping pairs the first size with the first lesson and the second size with the second,
        // so each round opens a different download.
        for ((size, name) in listOf("w320dp-h470dp", "w360dp-h760dp").zip(names)) {
            RuntimeEnvironment.setQualifiers(size)
            val screen = screen(playDownloaded(main, name))
            val room = room(screen).findViewById<CCReplayVideoRoomLayout>(R.id.replayRoom)
            assertEquals(size, name, room.findViewById<TextView>(R.id.title).text.toString())
            waitFor { state(room) == 2 }
            AppTests.tapPicture(screen, room)
            // Paused at once, the room holds 5 through 90 seconds. Once resumed, it still reads 2
            // at 58 seconds and reads 6 at 60, the length given above.
            AppTests.tap(room.findViewById(R.id.start))
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(90))
            assertEquals(size, 5, state(room))
            AppTests.tap(room.findViewById(R.id.start))
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(58))
            assertEquals(size, 2, state(room))
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            assertEquals(size, 6, state(room))
        }
    }

    @Test
    fun aDownloadedCcReplayWithNoRecordingShowsTheRoomsError() {
        // An archive holding only chat.json gives the room nothing to play, so it must settle on
        // 7.
        val main = downloadedReplays(mapOf("第三讲 听力" to listOf("chat.json")))
        val room = room(screen(playDownloaded(main, "第三讲 听力"))).findViewById<CCReplayVideoRoomLayout>(R.id.replayRoom)
        waitFor { state(room) == 7 }
        assertEquals(7, state(room))
    }
}
