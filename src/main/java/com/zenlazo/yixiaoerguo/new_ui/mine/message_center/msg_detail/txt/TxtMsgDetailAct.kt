/*
 * Shows one text message. start checks the id and packs the id and type into the intent.
 * initPresenterData reads them back and asks the presenter to load the message, and the presenter
 * calls showTxtMsgEntity to fill in the title and body. createPresenter must run before
 * initPresenterData, since it sets the lateinit presenter field used there.
 */
package com.zenlazo.yixiaoerguo.new_ui.mine.message_center.msg_detail.txt

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.new_base.activity.MvpActivity
import com.zenlazo.yixiaoerguo.new_beans.mine.message.TxtMsgEntity
import com.zenlazo.yixiaoerguo.utils.ToastUtils2
import kotlin.properties.Delegates

class TxtMsgDetailAct : MvpActivity<TxtMsgDetailPresenter>(), TxtMsgDetailView {

    private lateinit var txtMsgDetailPresenter: TxtMsgDetailPresenter

    private var mMessageId = ""
    /**
     * Has no default, so reading it before it is assigned throws IllegalStateException. The
     * activity therefore needs its extras.
     */
    private var mMessageType by Delegates.notNull<Int>()

    companion object {
        private const val MESSAGE_ID_KEY = "messageId"
        private const val MESSAGE_TYPE_KEY = "messageType"

        fun start(context: Context, flag: Int?, messageId: String, messageType: Int) {
            // A blank id never opens the screen; a toast is shown instead.
            if (messageId.isBlank()) {
                ToastUtils2.showToast("消息id数据为空")
            } else {
                val intent = Intent(context, TxtMsgDetailAct::class.java)
                flag?.let {
                    intent.addFlags(it)
                }
                val bundle = Bundle()
                bundle.putString(MESSAGE_ID_KEY, messageId)
                bundle.putInt(MESSAGE_TYPE_KEY, messageType)
                intent.putExtras(bundle)
                context.startActivity(intent)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_txt_msg_detail
    }

    override fun initView() {}

    override fun initPresenterData() {
        intent?.extras?.run {
            // A missing id falls back to "", while a missing type reads as 0 from getInt.
            mMessageId = getString(MESSAGE_ID_KEY) ?: ""
            mMessageType = getInt(MESSAGE_TYPE_KEY)
        }

        // The keys "id" and "type" form the request parameters that the presenter passes to
        // getSystemMessage.
        val map = mutableMapOf<String, Any>()
        map["id"] = mMessageId
        map["type"] = mMessageType

        txtMsgDetailPresenter.loadTxtMsgDetail(this, map)
    }

    override fun onViewsBound() {}

    override fun createPresenter(): TxtMsgDetailPresenter {
        txtMsgDetailPresenter = TxtMsgDetailPresenter()
        return txtMsgDetailPresenter
    }

    override fun showTxtMsgEntity(txtMsgEntity: TxtMsgEntity) {
        setTitleText(txtMsgEntity.title)
        findViewById<TextView>(R.id.tvMsgContent).text = txtMsgEntity.describe
    }
}
