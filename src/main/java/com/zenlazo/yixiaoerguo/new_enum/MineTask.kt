/*
 * Seventeen personal-page entries, each with a type number equal to its position from 0 to 16 and
 * a Chinese title. The titles include my orders, my coupons, coin shop, my downloads, class
 * groups, admission tickets, online service and feedback. All entries share the ic_mine_task icon,
 * so only the title and the type tell them apart.
 */
package com.zenlazo.yixiaoerguo.new_enum

import com.zenlazo.yixiaoerguo.R
import androidx.annotation.DrawableRes

enum class MineTask(val type: Int, @DrawableRes val imgResId: Int, val title: String) {
    MY_ORDER(0, R.drawable.ic_mine_task, "我的订单"),
    MY_COUPON(1, R.drawable.ic_mine_task, "我的优惠券"),
    COIN_SHOP(2, R.drawable.ic_mine_task, "金币商城"),
    EXPRESS_DELIVERY(3, R.drawable.ic_mine_task, "快递物流"),
    APP_COIN(4, R.drawable.ic_mine_task, "我的金币"),
    MY_DOWNLOAD(5, R.drawable.ic_mine_task, "我的下载"),
    MY_CLASS_GROUP(6, R.drawable.ic_mine_task, "我的班群"),
    MY_LEARN_MATERIAL(7, R.drawable.ic_mine_task, "学习资料"),
    MY_ADMISSION_CARD(8, R.drawable.ic_mine_task, "准考证"),
    MY_ANSWER_QUES(9, R.drawable.ic_mine_task, "我的答疑"),
    UPGRADE_COURSE(10, R.drawable.ic_mine_task, "升级课程"),
    COURSE_TASK(11, R.drawable.ic_mine_task, "课程任务"),
    EXCHANGE_COURSE(12, R.drawable.ic_mine_task, "兑换课程"),
    ONLINE_SERVICE(13, R.drawable.ic_mine_task, "在线客服"),
    USER_FEEDBACK(14, R.drawable.ic_mine_task, "意见反馈"),
    MY_CERTIFICATE(15, R.drawable.ic_mine_task, "我的证书"),
    GOOD_REPUTATION(16, R.drawable.ic_mine_task, "好评有礼")
}
