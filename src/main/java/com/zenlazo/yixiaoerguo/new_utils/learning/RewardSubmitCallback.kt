package com.zenlazo.yixiaoerguo.new_utils.learning

interface RewardSubmitCallback {
    /**
     * RewardSubmitter calls this once the server took the reward request.
     */
    fun onSubmitted()
}
