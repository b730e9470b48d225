/*
 * Checks every link the WebView is about to follow in shouldOverrideUrlLoading. A URL that
 * WebOrderDispatcher cannot map to an order type loads normally. Any other URL is sent to the
 * dispatcher together with the host activity and both callbacks, which may be null and are passed
 * on as they are. The dispatcher then calls the method on either interface that matches the order.
 */
package com.zenlazo.yixiaoerguo.new_ui.web

import android.net.Uri
import android.webkit.WebView
import android.webkit.WebViewClient
import com.umeng.socialize.media.UMImage
import com.zenlazo.yixiaoerguo.global.BaseActivity
import com.zenlazo.yixiaoerguo.home.moudle.CommenEntity
import com.zenlazo.yixiaoerguo.home.moudle.WebOrderEntity
import com.zenlazo.yixiaoerguo.home.moudle.WebShareEntity
import com.zenlazo.yixiaoerguo.new_beans.Draft
import com.zenlazo.yixiaoerguo.new_beans.ExaminationPaper
import com.zenlazo.yixiaoerguo.new_beans.MiniProgram
import com.zenlazo.yixiaoerguo.new_beans.Publish

/**
 * Loads a page's links in place, and hands each scinside://bridge2.native order the page sends
 * to WebOrderDispatcher.
 */
class WebBridge(
    private val activity: BaseActivity,
    private val resultCallback: OrderResultCallback?,
    private val configCallback: ConfigCallback?
) : WebViewClient() {

    /** Orders whose work the hosting page does itself. */
    interface OrderResultCallback {
        fun onLogin(entity: CommenEntity)
        fun onPay(entity: WebOrderEntity)
        fun onShare(image: UMImage?, entity: WebShareEntity)
        fun onQuickShare(image: UMImage?, entity: WebShareEntity)
        fun onNoShare()
        fun onInternalLink(link: String?)
        fun onExaminationPaper(map: MutableMap<String, Any>, entity: CommenEntity)
        fun onExaminationGuider(map: MutableMap<String, Any>, entity: CommenEntity)
        fun onExaminationResult(map: MutableMap<String, Any>, entity: CommenEntity)
        fun onExaminationPaperDeal(map: MutableMap<String, Any>, entity: CommenEntity)
        fun onMemberCardRecord(entity: CommenEntity)
        fun onWxShareImage(image: UMImage?, entity: WebShareEntity)
        fun onWxShareMoments(image: UMImage?, entity: WebShareEntity)
        fun onXhsToPost(entity: WebShareEntity)
        fun onCloseOrderLottery()
        fun onNoticePermission(callback: String?)
        fun onNoticeConfigurePage()
        fun onLaunchMiniProgram(miniProgram: MiniProgram)
    }

    /** Orders of the page-configuration tools: preview a page or start a paper. */
    interface ConfigCallback {
        fun onPublish(publish: Publish)
        fun onDraft(draft: Draft)
        fun onExamination(examinationPaper: ExaminationPaper)
    }

    /**
     * Only this String-URL variant is overridden, and the URL is parsed once so the dispatcher
     * reads its parts from the Uri.
     */
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        val uri = Uri.parse(url)
        // A null type means an ordinary link, and returning false lets the WebView load it in
        // place.
        val type = WebOrderDispatcher.getOrderType(uri) ?: return false
        WebOrderDispatcher.dispatchOrder(type, uri, resultCallback, configCallback, activity)
        // Returning true stops the WebView from loading the order URL, so the current page stays
        // shown.
        return true
    }
}
