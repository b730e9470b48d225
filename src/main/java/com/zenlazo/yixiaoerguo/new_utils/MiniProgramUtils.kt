package com.zenlazo.yixiaoerguo.new_utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.zenlazo.yixiaoerguo.home.moudle.ActualOrderEntity
import com.zenlazo.yixiaoerguo.utils.ToastUtils2
import com.zenlazo.yixiaoerguo.wxapi.WxPayConfig

/**
 * Hands payment and mini programs over to the WeChat and Alipay apps. Without the app installed
 * the user is told so and nothing is paid.
 */
object MiniProgramUtils {

    object MiniProgramOpener {
        /** Opens WeChat for the mini program [appId] at [path]. */
        @JvmStatic
        fun open(context: Context, appId: String?, path: String?) {
            val api = wechatApi(context) ?: return
            api.sendReq(WXLaunchMiniProgram.Req().apply {
                userName = appId
                this.path = path
            })
        }
    }

    /** WeChat's API registered for this app, or null, the user told so, when WeChat is not installed. */
    private fun wechatApi(context: Context): IWXAPI? {
        val api = WXAPIFactory.createWXAPI(context, WxPayConfig.appId)
        if (!api.isWXAppInstalled) {
            ToastUtils2.show("您还未安装微信")
            return null
        }
        api.registerApp(WxPayConfig.appId)
        return api
    }

    /** Sends the server-signed WeChat pay request; the result comes back to WXPayEntryActivity. */
    fun openWechat(activity: Activity, wechat: ActualOrderEntity.WechatBean) {
        val api = wechatApi(activity) ?: return
        api.sendReq(PayReq().apply {
            appId = WxPayConfig.appId
            partnerId = wechat.partnerId
            prepayId = wechat.prePayId
            nonceStr = wechat.nonceStr
            timeStamp = wechat.timestamp
            packageValue = wechat.packageStr
            sign = wechat.paySign
            signType = wechat.signType
        })
    }

    fun payByMiniProgram(activity: Activity, wechat: ActualOrderEntity.WechatBean) = openWechat(activity, wechat)

    /** Opens Alipay on the server-signed order string. */
    fun openAlipay(activity: Activity, orderInfo: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startapp?appId=20000067&url=" + Uri.encode(orderInfo)))
        if (intent.resolveActivity(activity.packageManager) == null) {
            ToastUtils2.show("您还未安装支付宝")
            return
        }
        activity.startActivity(intent)
    }
}
