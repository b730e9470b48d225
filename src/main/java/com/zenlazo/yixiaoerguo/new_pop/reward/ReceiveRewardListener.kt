package com.zenlazo.yixiaoerguo.new_pop.reward

/** Told when the user takes the reward shown by ReceiveRewardPop. */
interface ReceiveRewardListener {
    fun onReceive()
}
