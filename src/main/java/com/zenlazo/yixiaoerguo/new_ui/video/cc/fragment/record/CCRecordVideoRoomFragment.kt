package com.zenlazo.yixiaoerguo.new_ui.video.cc.fragment.record

import androidx.fragment.app.activityViewModels
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.binding.RecordRoomFragmentBinding
import com.zenlazo.yixiaoerguo.new_ui.video.cc.viewmodel.CCVideoViewModel
import dagger.hilt.android.AndroidEntryPoint

/** The record room of the CC video screen: its player, which the screen asks on back. */
@AndroidEntryPoint
class CCRecordVideoRoomFragment : Hilt_CCRecordVideoRoomFragment<RecordRoomFragmentBinding>() {

    private val viewModel: CCVideoViewModel by activityViewModels()

    override fun getLayoutId(): Int = R.layout.fragment_record_room

    override fun initView() {
        viewModel.videoPlayer = mOpenBinding.recordRoom
    }
}
