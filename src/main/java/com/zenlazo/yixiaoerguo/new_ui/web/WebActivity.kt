/*
 * Shows one web page in a WebView, set up from the extras that start() puts in the intent: URL,
 * refresh type, toolbar visibility, id and title. onViewsBound and initView read those extras and
 * install WebBridge as the WebView client, and initData loads the URL with the web cookie set.
 * WebBridge sends the page's order URLs to WebOrderDispatcher, which answers through the two
 * callback interfaces this activity implements. Many of those callbacks are empty, so those orders
 * are taken from the page and then ignored. When the screen is destroyed, the refresh type decides
 * whether an EventBus refresh is posted.
 */
package com.zenlazo.yixiaoerguo.new_ui.web

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.umeng.socialize.media.UMImage
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.global.BaseActivity
import com.zenlazo.yixiaoerguo.global.moudle.MessageEvent
import com.zenlazo.yixiaoerguo.home.moudle.CommenEntity
import com.zenlazo.yixiaoerguo.home.moudle.WebOrderEntity
import com.zenlazo.yixiaoerguo.home.moudle.WebShareEntity
import com.zenlazo.yixiaoerguo.new_beans.Draft
import com.zenlazo.yixiaoerguo.new_beans.ExaminationPaper
import com.zenlazo.yixiaoerguo.new_beans.MiniProgram
import com.zenlazo.yixiaoerguo.new_beans.Publish
import com.zenlazo.yixiaoerguo.new_enum.ConfigPageType
import com.zenlazo.yixiaoerguo.new_enum.WebReFreshType
import com.zenlazo.yixiaoerguo.new_ui.appconfig.page.ConfigPageActivity
import com.zenlazo.yixiaoerguo.new_utils.MiniProgramUtils
import com.zenlazo.yixiaoerguo.utils.ToastUtils2
import com.zenlazo.yixiaoerguo.web.util.CookieUtils
import org.greenrobot.eventbus.EventBus

/**
 * A web page of the app. Links load in place; scinside orders go through WebBridge to
 * WebOrderDispatcher, and the page's own orders land in the callbacks below. On leaving, the
 * screen named by the refresh type is told to reload.
 */
class WebActivity : BaseActivity(), WebBridge.OrderResultCallback, WebBridge.ConfigCallback {

    /**
     * Assigned in initView and then used by initData, onBackPressed and onInternalLink, so
     * initView must run before any of them; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var webView: WebView
    /**
     * Stays NONE until initView reads the extra, and onDestroy checks it to decide whether to post
     * a refresh event.
     */
    private var refreshType = WebReFreshType.NONE.type

    /**
     * start() writes the extras under these keys and the lifecycle methods read them back under
     * the same keys.
     */
    companion object {
        const val KEY_URL = "url"
        const val KEY_REFRESH_TYPE = "refreshType"
        const val KEY_HIDE_TOOLBAR = "hideToolbar"
        const val KEY_ID = "id"
        const val KEY_TITLE = "title"

        @JvmStatic
        fun start(context: Context, url: String) {
            // Defaults: no refresh on exit, toolbar shown, empty id, and no title, so the page's
            // own title fills the bar.
            start(context, url, WebReFreshType.NONE.type, false, "")
        }

        @JvmStatic
        fun start(context: Context, url: String, refreshType: Int, hideToolbar: Boolean, id: String?) {
            // The title is null, so onReceivedTitle later shows the page's document title.
            start(context, url, refreshType, hideToolbar, id, null)
        }

        @JvmStatic
        fun start(context: Context, url: String, refreshType: Int, hideToolbar: Boolean, id: String?, title: String?) {
            val intent = Intent(context, WebActivity::class.java)
            intent.putExtra(KEY_URL, url)
            intent.putExtra(KEY_REFRESH_TYPE, refreshType)
            intent.putExtra(KEY_HIDE_TOOLBAR, hideToolbar)
            intent.putExtra(KEY_ID, id)
            intent.putExtra(KEY_TITLE, title)
            // A non-Activity context has no task to start into, so Android needs
            // FLAG_ACTIVITY_NEW_TASK to start the activity from it.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_web

    override fun onViewsBound() {
        // A title passed as an extra is set once here, and onReceivedTitle then never replaces it.
        intent.getStringExtra(KEY_TITLE)?.let { setTitleText(it) }
        // The toolbar may be absent, so the safe call skips hiding when it is null.
        if (intent.getBooleanExtra(KEY_HIDE_TOOLBAR, false)) toolbar?.visibility = View.GONE
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView() {
        refreshType = intent.getIntExtra(KEY_REFRESH_TYPE, WebReFreshType.NONE.type)
        webView = findViewById(R.id.webView)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        // The activity fills all three roles: host, order-result callback and config callback.
        webView.webViewClient = WebBridge(this, this, this)
        webView.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, title: String?) {
                // Runs on each title the page reports, so links followed in place keep updating
                // the bar unless a fixed title was passed.
                if (intent.getStringExtra(KEY_TITLE) == null && title != null) setTitleText(title)
            }
        }
    }

    override fun initData() {
        val url = intent.getStringExtra(KEY_URL)
        // A null or empty URL shows a toast and closes the screen, and the return keeps loadUrl
        // from running.
        if (url.isNullOrEmpty()) {
            ToastUtils2.show("链接为空")
            finish()
            return
        }
        // the page knows the signed-in user by the token cookie, as the app's other web pages set it
        CookieUtils.resetWebCookie(url)
        webView.loadUrl(url)
    }

    override fun onBackPressed() {
        // Back walks the WebView's history first and closes the screen only when no earlier page
        // is left.
        if (webView.canGoBack()) webView.goBack() else super.onBackPressed()
    }

    override fun onDestroy() {
        // Only MINE_FRAGMENT posts an event; every other refresh type leaves without one.
        if (refreshType == WebReFreshType.MINE_FRAGMENT.type) {
            EventBus.getDefault().post(MessageEvent("refresh", "mine"))
        }
        super.onDestroy()
    }

    /**
     * Empty bodies like this one consume the order, because the bridge has already returned true,
     * and then do nothing.
     */
    override fun onLogin(entity: CommenEntity) {
    }

    override fun onPay(entity: WebOrderEntity) {
        // Payment orders only show a toast and start no payment.
        ToastUtils2.show("暂不支持支付")
    }

    override fun onShare(image: UMImage?, entity: WebShareEntity) {
    }

    override fun onQuickShare(image: UMImage?, entity: WebShareEntity) {
    }

    override fun onNoShare() {
    }

    override fun onInternalLink(link: String?) {
        // Loads in the same WebView, so the page joins the history and back returns to the page
        // before it.
        if (link.isNullOrEmpty()) ToastUtils2.show("链接为空") else webView.loadUrl(link)
    }

    override fun onExaminationPaper(map: MutableMap<String, Any>, entity: CommenEntity) {
    }

    override fun onExaminationGuider(map: MutableMap<String, Any>, entity: CommenEntity) {
    }

    override fun onExaminationResult(map: MutableMap<String, Any>, entity: CommenEntity) {
    }

    override fun onExaminationPaperDeal(map: MutableMap<String, Any>, entity: CommenEntity) {
    }

    override fun onMemberCardRecord(entity: CommenEntity) {
    }

    override fun onWxShareImage(image: UMImage?, entity: WebShareEntity) {
    }

    override fun onWxShareMoments(image: UMImage?, entity: WebShareEntity) {
    }

    override fun onXhsToPost(entity: WebShareEntity) {
    }

    override fun onCloseOrderLottery() {
        // Closing runs onDestroy, which still posts the refresh event when the refresh type asks
        // for it.
        finish()
    }

    override fun onNoticePermission(callback: String?) {
    }

    override fun onNoticeConfigurePage() {
    }

    override fun onLaunchMiniProgram(miniProgram: MiniProgram) {
        MiniProgramUtils.MiniProgramOpener.open(this, miniProgram.appId, miniProgram.path)
    }

    override fun onPublish(publish: Publish) {
        // A null pageId is passed on as an empty string; Publish opens as PAGE, and Draft below
        // opens as DRAFT.
        ConfigPageActivity.openWithNav(this, publish.pageId ?: "", "预发布", ConfigPageType.PAGE)
    }

    override fun onDraft(draft: Draft) {
        ConfigPageActivity.openWithNav(this, draft.draftId ?: "", "草稿", ConfigPageType.DRAFT)
    }

    override fun onExamination(examinationPaper: ExaminationPaper) {
    }
}
