/*
 * Opens the scanner screen for a result as soon as presenter data is set up, and again on each tap
 * of the scan button. The decoded text is parsed as a Uri and passed to WebOrderDispatcher. Its
 * callbacks then either start an exam through the presenter or open a draft or preview page in
 * ConfigPageActivity.
 */
package com.zenlazo.yixiaoerguo.new_ui.zxing

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.TextView

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.new_base.activity.MvpActivity
import com.zenlazo.yixiaoerguo.new_beans.Draft
import com.zenlazo.yixiaoerguo.new_beans.ExaminationPaper
import com.zenlazo.yixiaoerguo.new_beans.Publish
import com.zenlazo.yixiaoerguo.new_enum.ConfigPageType
import com.zenlazo.yixiaoerguo.new_enum.PaperDoType
import com.zenlazo.yixiaoerguo.new_ui.appconfig.page.ConfigPageActivity
import com.zenlazo.yixiaoerguo.new_ui.web.WebBridge
import com.zenlazo.yixiaoerguo.new_ui.web.WebOrderDispatcher
import com.yzq.zxinglibrary.android.CaptureActivity

import kotlin.jvm.JvmStatic

class ZXingActivity : MvpActivity<ZXingPresenter>(), View.OnClickListener {

    /**
     * Used by both launches and by the check in onActivityResult, so all three must stay in step.
     */
    private val requestCodeScan = 1001

    override fun getLayoutId(): Int = R.layout.activity_zxing

    override fun initPresenterData() {
        startActivityForResult(Intent(this, CaptureActivity::class.java), requestCodeScan)
    }

    override fun createPresenter(): ZXingPresenter? {
        // The presenter is stored in the inherited field as well as returned, because the exam
        // callback later reads it from that field.
        presenter = ZXingPresenter()
        return presenter
    }

    override fun onViewsBound() {
    }

    override fun initView() {
        findViewById<TextView>(R.id.btn_scan).setOnClickListener(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 判断是否是扫描结果
        if (requestCode == requestCodeScan && resultCode == RESULT_OK && data != null) {
            val result = data.getStringExtra("codedContent")
            val uriData = Uri.parse(result)

            val web = WebOrderDispatcher
            val orderType: String? = web.getOrderType(uriData)
            // A null order type means the dispatcher found no order it recognises, so the scan is
            // only logged.
            if (orderType != null) {
                web.dispatchOrder(orderType, uriData, null, createWebItemListener(), this@ZXingActivity)
            }
            Log.d("dev", "onActivityResult: 扫描结果为：$result")
        }
    }

    private fun createWebItemListener() = object : WebBridge.ConfigCallback {
        override fun onExamination(examPaper: ExaminationPaper) {
            // For example, a paper with examinationId E1 and no disciplineId gives E1, an empty
            // disciplineId and NORMAL_DO's type.
            val resultMap: HashMap<String, Any> = HashMap()
            resultMap["examinationId"] = examPaper.examinationId ?: ""
            resultMap["disciplineId"] = examPaper.disciplineId ?: ""
            resultMap["type"] = PaperDoType.NORMAL_DO.type
            val localPresenter = presenter
            localPresenter.startExamination(this@ZXingActivity, resultMap, examPaper)
        }

        override fun onDraft(draft: Draft) {
            // Drafts open by draftId as a DRAFT page, and publishes below open by pageId as a
            // PAGE.
            ConfigPageActivity.openWithNav(this@ZXingActivity, draft.draftId ?: "", "草稿", ConfigPageType.DRAFT)
        }

        override fun onPublish(publish: Publish) {
            ConfigPageActivity.openWithNav(this@ZXingActivity, publish.pageId ?: "", "预发布", ConfigPageType.PAGE)
        }
    }

    companion object {
        @JvmStatic
        fun start(activity: Activity) {
            val intent = Intent(activity, ZXingActivity::class.java)
            activity.startActivity(intent)
        }
    }

    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        super.onClick(v)
        when (v) {
            // Looks up the scan button again and compares it with the clicked view; clicks on any
            // other view do nothing here.
            findViewById<TextView>(R.id.btn_scan) -> startActivityForResult(Intent(this, CaptureActivity::class.java), requestCodeScan)
        }
    }
}
