package com.zenlazo.yixiaoerguo.new_ui.video.cc.fragment

import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.databinding.FragmentChatCcBinding
import dagger.hilt.android.AndroidEntryPoint

/** The chat tab of the CC video screen. */
@AndroidEntryPoint
class CCVideoChatFragment : Hilt_CCVideoChatFragment<FragmentChatCcBinding>() {

    override fun getLayoutId(): Int = R.layout.fragment_chat_cc

    override fun initView() {
    }
}
