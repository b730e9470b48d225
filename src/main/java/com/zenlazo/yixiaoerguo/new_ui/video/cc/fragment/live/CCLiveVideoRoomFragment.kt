package com.zenlazo.yixiaoerguo.new_ui.video.cc.fragment.live

import androidx.fragment.app.activityViewModels
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.binding.FragmentLiveRoomBinding
import com.zenlazo.yixiaoerguo.new_ui.video.cc.viewmodel.CCVideoViewModel
import dagger.hilt.android.AndroidEntryPoint

/** The live room of the CC video screen: its player, which the screen asks on back. */
@AndroidEntryPoint
class CCLiveVideoRoomFragment : Hilt_CCLiveVideoRoomFragment<FragmentLiveRoomBinding>() {

    private val viewModel: CCVideoViewModel by activityViewModels()

    override fun getLayoutId(): Int = R.layout.fragment_live_room

    override fun initView() {
        viewModel.videoPlayer = mOpenBinding.liveVideoLayout
    }
}
