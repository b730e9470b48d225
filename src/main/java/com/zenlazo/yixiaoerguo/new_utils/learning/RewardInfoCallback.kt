/*
 * Declares the listener that receives one loaded reward entity.
 */
package com.zenlazo.yixiaoerguo.new_utils.learning

import com.zenlazo.yixiaoerguo.new_beans.RewardEntity

interface RewardInfoCallback {
    fun onRewardLoaded(rewardEntity: RewardEntity)

}
