/*
 * Connects the live-room fragment to a CC live session. initView gives the room layout to the view
 * model, which is shared with the activity, as its back-press player, and calls login on every
 * section the LiveData emits. login first registers a DWLiveListener on the DWLive singleton. That
 * listener forwards chat, ban, announcement, line-list and stream-end events to helpers built from
 * the view model, the room layout and the activity. login then logs in through LoginManager. Only
 * on success does it attach the player listeners, float the document and start playback. The host
 * activity must be a CCCommonVideoActivity, or the cast in login throws.
 */
package com.zenlazo.yixiaoerguo.new_ui.video.cc.fragment.live

import androidx.fragment.app.activityViewModels
import com.bokecc.sdk.mobile.live.DWLive
import com.bokecc.sdk.mobile.live.DWLiveListener
import com.bokecc.sdk.mobile.live.pojo.ChatMessage
import com.bokecc.sdk.mobile.live.pojo.LiveLineInfo
import com.bokecc.sdk.mobile.live.pojo.PrivateChatInfo
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.binding.FragmentLiveRoomBinding
import com.zenlazo.yixiaoerguo.new_beans.SectionPlayEntity
import com.zenlazo.yixiaoerguo.new_enum.NewVideoType
import com.zenlazo.yixiaoerguo.new_ui.video.cc.CCCommonVideoActivity
import com.zenlazo.yixiaoerguo.new_ui.video.cc.chat.chatListener
import com.zenlazo.yixiaoerguo.new_ui.video.cc.chat.lianMaiListener
import com.zenlazo.yixiaoerguo.new_ui.video.cc.chat.lineListener
import com.zenlazo.yixiaoerguo.new_ui.video.cc.chat.liveActionListener
import com.zenlazo.yixiaoerguo.new_ui.video.cc.chat.showAnnouncement
import com.zenlazo.yixiaoerguo.new_ui.video.cc.chat.streamListener
import com.zenlazo.yixiaoerguo.new_ui.video.cc.ijk.IjkPlayerWrapper
import com.zenlazo.yixiaoerguo.new_ui.video.cc.login.LoginListener
import com.zenlazo.yixiaoerguo.new_ui.video.cc.login.LoginManager
import com.zenlazo.yixiaoerguo.new_ui.video.cc.utils.getCommonBuilder
import com.zenlazo.yixiaoerguo.new_ui.video.cc.utils.initFloatingPopupDoc
import com.zenlazo.yixiaoerguo.new_ui.video.cc.viewmodel.CCVideoViewModel
import com.zenlazo.yixiaoerguo.utils.ToastUtils2
import dagger.hilt.android.AndroidEntryPoint

/** The live room of the CC video screen: it logs in to the section's CC room with the room's listeners, then plays; the screen asks its player on back. */
@AndroidEntryPoint
class CCLiveVideoRoomFragment : Hilt_CCLiveVideoRoomFragment<FragmentLiveRoomBinding>() {

    /**
     * activityViewModels returns the activity's instance, so the videoPlayer and section data used
     * here are the ones the activity and sibling fragments see.
     */
    private val viewModel: CCVideoViewModel by activityViewModels()

    override fun getLayoutId(): Int = R.layout.fragment_live_room

    override fun initView() {
        // This is set before any section arrives, so back presses reach this room even when login
        // returns early or fails.
        viewModel.videoPlayer = mOpenBinding.liveVideoLayout
        // Every emission runs login again, which registers a fresh listener and starts a fresh
        // login; the observer stops when the view's lifecycle is destroyed.
        viewModel.sectionPlayLiveData.observe(viewLifecycleOwner) { login(it) }
    }

    private fun login(section: SectionPlayEntity) {
        // A section without CC live parameters is dropped here, with no listener, no login and no
        // playback.
        val cc = section.liveParams?.cc ?: return
        val screen = requireActivity() as CCCommonVideoActivity
        val room = mOpenBinding.liveVideoLayout
        // These three helpers are built once per login and captured by the listener below, so each
        // event goes to the helper of the latest login.
        val chat = viewModel.chatListener()
        val lines = room.lineListener()
        val stream = screen.streamListener()
        // The event forwarders are registered before LoginManager.login is called, so events the
        // SDK sends after login reach them.
        DWLive.getInstance().setDWLivePlayParams(object : DWLiveListener {
            override fun onHistoryChatMessage(history: ArrayList<ChatMessage>?) = chat.onHistoryChatMessage(history)

            override fun onPublicChatMessage(message: ChatMessage?) = chat.onPublicChatMessage(message)

            override fun onBanChat(mode: Int) = chat.onBanChat(mode)

            override fun onUnBanChat(mode: Int) = chat.onUnBanChat(mode)

            override fun onSilenceUserChatMessage(message: ChatMessage?) = chat.onSilenceUserChatMessage(message)

            override fun onPrivateChat(info: PrivateChatInfo?) = chat.onPrivateChat(info)

            override fun onAnnouncement(announcement: String) {
                // showAnnouncement displays the text, and its return value is kept on the activity
                // as the announcement URL.
                screen.mAnnouncementUrl = screen.showAnnouncement(announcement)
            }

            // currentLine is passed through unchanged as the index of the active line in list.
            override fun onLineListChanged(list: List<LiveLineInfo>?, currentLine: Int) = lines.onLineListChanged(list, currentLine)

            override fun onStreamEnd(isNormal: Boolean) = stream.onStreamEnd(isNormal)
        })
        LoginManager.login(cc.roomId, cc.userId, cc.viewerName, cc.viewerToken, object : LoginListener {
            override fun onLoginSuccess() {
                (room.gsyVideoManager.player as? IjkPlayerWrapper)?.let {
                    it.setPlayerBufferingListener(room.lianMaiListener())
                    it.setPlayerPreparedListener(screen.liveActionListener())
                }
                // the room's document, where it has one (its 文档 control swaps it with the video), floats over the screen
                if (DWLive.getInstance().templateInfo?.pdfView == "1") {
                    room.initFloatingPopupDoc(screen, NewVideoType.LIVE).show(screen.getContentView())
                }
                // The common builder configures the room before startPlayLogic, which plays with
                // that setup.
                getCommonBuilder(0).build(room)
                room.startPlayLogic()
            }

            override fun onLoginFailed(errMsg: String?) {
                // A null SDK message falls back to the fixed failure text.
                ToastUtils2.show(errMsg ?: "登录直播间失败")
            }
        })
    }
}
