package com.zenlazo.yixiaoerguo.new_ui.video.cc.fragment.record

import android.widget.TextView
import androidx.fragment.app.activityViewModels
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.app.DownloadManager
import com.zenlazo.yixiaoerguo.binding.RecordRoomFragmentBinding
import com.zenlazo.yixiaoerguo.new_enum.DownloadFileType
import com.zenlazo.yixiaoerguo.new_ui.video.cc.CCCommonVideoActivity
import com.zenlazo.yixiaoerguo.new_ui.video.cc.utils.getCommonBuilder
import com.zenlazo.yixiaoerguo.new_ui.video.cc.viewmodel.CCVideoViewModel
import com.zenlazo.yixiaoerguo.offline.record.file.RecordFileFactory
import dagger.hilt.android.AndroidEntryPoint

/**
 * The record room of the CC video screen: it plays the section's CC video by its id and key, or
 * the section's downloaded copy; the screen asks its player on back.
 */
@AndroidEntryPoint
class CCRecordVideoRoomFragment : Hilt_CCRecordVideoRoomFragment<RecordRoomFragmentBinding>() {

    private val viewModel: CCVideoViewModel by activityViewModels()

    override fun getLayoutId(): Int = R.layout.fragment_record_room

    override fun initView() {
        val room = mOpenBinding.recordRoom
        viewModel.videoPlayer = room
        // the room's back leaves it as the device's back key does
        room.backButton.setOnClickListener { requireActivity().onBackPressed() }
        if ((requireActivity() as CCCommonVideoActivity).isLocal) {
            val download = DownloadManager.getDownloaders().values.firstOrNull {
                it.fileType == DownloadFileType.CC_RECORD.value && it.videoId == viewModel.sectionId && it.status == 400
            } ?: return
            room.setUp(RecordFileFactory.create(download.fileName, ".mp4").path, false, download.key)
            // a download's key is its lesson's name
            room.findViewById<TextView>(R.id.title).text = download.key
            play()
            return
        }
        viewModel.sectionPlayLiveData.observe(viewLifecycleOwner) { section ->
            room.findViewById<TextView>(R.id.title).text = section.name
            val cc = section.recordParams?.cc ?: return@observe
            room.setUserId(cc.userId)
            room.setVideoId(cc.videoId)
            room.setVideoKey(cc.apiKey)
            play()
        }
    }

    private fun play() {
        getCommonBuilder(0).build(mOpenBinding.recordRoom)
        mOpenBinding.recordRoom.startPlayLogic()
    }
}
