package com.zenlazo.yixiaoerguo.new_ui.popup

import android.content.Context
import android.view.View
import android.widget.TextView
import com.zenlazo.yixiaoerguo.R
import razerdp.basepopup.BasePopupWindow

/**
 * A two-choice prompt: title, message, a left and a right button and a close button.
 */
class DefaultChoosePopup(context: Context, private val config: Config) : BasePopupWindow(context) {

    class Config {
        var title: String? = null
        var content: String? = null
        var leftText: String? = null
        var rightText: String? = null
    }

    interface OnChooseListener {
        fun onLeftClick()
        fun onRightClick()
        fun onCloseClick()
    }

    private var listener: OnChooseListener? = null

    init {
        setContentView(R.layout.popup_default_choose)
    }

    fun setOnChooseListener(listener: OnChooseListener) {
        this.listener = listener
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        contentView.findViewById<TextView>(R.id.tvTitle).text = config.title
        contentView.findViewById<TextView>(R.id.tvContent).text = config.content
        contentView.findViewById<TextView>(R.id.tvLeft).apply {
            text = config.leftText
            setOnClickListener { listener?.onLeftClick() }
        }
        contentView.findViewById<TextView>(R.id.tvRight).apply {
            text = config.rightText
            setOnClickListener { listener?.onRightClick() }
        }
        contentView.findViewById<View>(R.id.ivClose).setOnClickListener { listener?.onCloseClick() }
    }
}
