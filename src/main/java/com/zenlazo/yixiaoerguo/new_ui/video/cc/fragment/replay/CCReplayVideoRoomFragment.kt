package com.zenlazo.yixiaoerguo.new_ui.video.cc.fragment.replay

import android.view.View
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import com.bokecc.livemodule.utils.ConfigUtils
import com.bokecc.sdk.mobile.live.replay.DWLiveReplay
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.app.DownloadManager
import com.zenlazo.yixiaoerguo.binding.FragmentReplayRoomBinding
import com.zenlazo.yixiaoerguo.new_beans.SectionPlayEntity
import com.zenlazo.yixiaoerguo.new_enum.DownloadFileType
import com.zenlazo.yixiaoerguo.new_enum.NewVideoType
import com.zenlazo.yixiaoerguo.new_ui.video.cc.CCCommonVideoActivity
import com.zenlazo.yixiaoerguo.new_ui.video.cc.login.LoginListener
import com.zenlazo.yixiaoerguo.new_ui.video.cc.login.LoginManager
import com.zenlazo.yixiaoerguo.new_ui.video.cc.utils.getCommonBuilder
import com.zenlazo.yixiaoerguo.new_ui.video.cc.utils.initFloatingPopupDoc
import com.zenlazo.yixiaoerguo.new_ui.video.cc.viewmodel.CCVideoViewModel
import com.zenlazo.yixiaoerguo.utils.ToastUtils2
import dagger.hilt.android.AndroidEntryPoint

/**
 * The replay room of the CC video screen: it logs in to the section's CC replay, puts the replay's
 * document in a floating window where it has one (the switch swaps them), then plays, or plays the
 * section's downloaded replay; the screen asks its player on back.
 */
@AndroidEntryPoint
class CCReplayVideoRoomFragment : Hilt_CCReplayVideoRoomFragment<FragmentReplayRoomBinding>() {

    private val viewModel: CCVideoViewModel by activityViewModels()

    override fun getLayoutId(): Int = R.layout.fragment_replay_room

    override fun initView() {
        viewModel.videoPlayer = mOpenBinding.replayRoom
        // the room's back leaves it as the device's back key does
        mOpenBinding.replayRoom.backButton.setOnClickListener { requireActivity().onBackPressed() }
        if ((requireActivity() as CCCommonVideoActivity).isLocal) {
            val download = DownloadManager.getDownloaders().values.firstOrNull {
                it.fileType == DownloadFileType.CC_PLAYBACK.value && it.videoId == viewModel.sectionId && it.status == 12
            } ?: return
            // a download's key is its lesson's name; its unpacked replay plays with no login
            mOpenBinding.replayRoom.findViewById<TextView>(R.id.title).text = download.key
            getCommonBuilder(0).build(mOpenBinding.replayRoom)
            mOpenBinding.replayRoom.startPlayLogic()
            return
        }
        viewModel.sectionPlayLiveData.observe(viewLifecycleOwner) { login(it) }
    }

    private fun login(section: SectionPlayEntity) {
        mOpenBinding.replayRoom.findViewById<TextView>(R.id.title).text = section.name
        val cc = section.playBackParams?.cc ?: return
        LoginManager.loginReplay(cc.roomId, cc.userId, cc.liveId, cc.recordId, cc.viewerName, cc.viewerToken, object : LoginListener {
            override fun onLoginSuccess() {
                val screen = activity as? CCCommonVideoActivity ?: return
                val room = mOpenBinding.replayRoom
                if (DWLiveReplay.getInstance().templateInfo?.pdfView == "1") {
                    room.initFloatingPopupDoc(screen, NewVideoType.REPLAY).show(screen.getContentView())
                    // the video starts as the main view, the document in the floating window
                    ConfigUtils.isVideoMain = false
                    room.switchVideoAndDoc()
                    room.getSwitchView().visibility = View.VISIBLE
                }
                getCommonBuilder(0).build(room)
                room.startPlayLogic()
            }

            override fun onLoginFailed(errMsg: String?) {
                ToastUtils2.show(errMsg ?: "登录回放失败")
            }
        })
    }
}
