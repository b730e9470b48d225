/*
 * Opens the Sobot customer-service chat for the signed-in user. createInformation fills a Sobot
 * Information with the user's id, nickname, phone and avatar from AppPrefs and UserInfoStore, plus
 * fixed display switches. openChat can then attach the consulted goods and a customer-service
 * group before handing the result to ZCSobotApi. The JvmName lets Java call these functions as
 * static methods of SobotChatLauncher.
 */
@file:JvmName("SobotChatLauncher")

package com.zenlazo.yixiaoerguo.mine.sobotservice

import android.content.Context
import com.sobot.chat.ZCSobotApi
import com.sobot.chat.api.model.ConsultingContent
import com.sobot.chat.api.model.Information
import com.zenlazo.yixiaoerguo.mine.sobotservice.model.chat.ConsultInfo
import com.zenlazo.yixiaoerguo.mine.sobotservice.model.chat.SobotCustomerData
import com.zenlazo.yixiaoerguo.prefs.AppPrefs
import com.zenlazo.yixiaoerguo.utils.UserInfoStore

private fun createInformation(): Information {
    val information = Information()
    information.app_key = "YOUR_SOBOT_APP_KEY"
    information.partnerid = AppPrefs.getUserId()
    information.user_nick = UserInfoStore.getNickname()
    // The nickname fills both the nick field and the name field.
    information.user_name = UserInfoStore.getNickname()
    information.user_tels = UserInfoStore.getTel()
    information.face = UserInfoStore.getAvatarUrl()
    information.visit_title = "在线客服"
    information.showCloseSatisfaction = false
    information.showLeftBackPop = true
    information.showSatisfaction = true
    return information
}

fun openChat(context: Context, consultingData: ConsultInfo?, customerData: SobotCustomerData?) {
    val information = createInformation()
    consultingData?.let {
        information.content = ConsultingContent().apply {
            sobotGoodsTitle = it.title
            sobotGoodsFromUrl = consultingData.fromUrl
            sobotGoodsDescribe = consultingData.describe
            sobotGoodsLable = consultingData.label
            // autoSend and everyTimeAutoSend are copied only when non-null, so a null leaves
            // ConsultingContent's own value in place.
            consultingData.autoSend?.let { autoSend ->
                this.autoSend = autoSend
            }
            consultingData.everyTimeAutoSend?.let { everyTimeAutoSend ->
                this.everyTimeAutoSend = everyTimeAutoSend
            }
        }
    }


    // The service mode and group are set only when customerData and its groupId are both non-null.
    customerData?.groupId?.let {
        with(information) {
            service_mode = 4
            groupid = it
        }
    }
    ZCSobotApi.openZCChat(context, information)
    ZCSobotApi.setSwitchMarkStatus(16, true)
}
