package com.zenlazo.yixiaoerguo.new_ui.video.cc.fragment.replay

import androidx.fragment.app.activityViewModels
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.binding.FragmentReplayRoomBinding
import com.zenlazo.yixiaoerguo.new_ui.video.cc.viewmodel.CCVideoViewModel
import dagger.hilt.android.AndroidEntryPoint

/** The replay room of the CC video screen: its player, which the screen asks on back. */
@AndroidEntryPoint
class CCReplayVideoRoomFragment : Hilt_CCReplayVideoRoomFragment<FragmentReplayRoomBinding>() {

    private val viewModel: CCVideoViewModel by activityViewModels()

    override fun getLayoutId(): Int = R.layout.fragment_replay_room

    override fun initView() {
        viewModel.videoPlayer = mOpenBinding.replayRoom
    }
}
