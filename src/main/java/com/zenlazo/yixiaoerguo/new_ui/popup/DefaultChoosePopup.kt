/*
 * Shows a two-button prompt whose texts come from a Config passed at construction. The init block
 * sets the layout, and onViewCreated fills the title, message and button texts from the Config. It
 * also routes the left, right and close taps to whatever listener is set when the tap happens, and
 * none of these handlers dismisses the popup itself.
 */
package com.zenlazo.yixiaoerguo.new_ui.popup

import android.content.Context
import android.view.View
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.binding.DefaultChoosePopupBinding
import razerdp.basepopup.BasePopupWindow

/**
 * A two-choice prompt: title, message, a left and a right button and a close button.
 */
class DefaultChoosePopup(context: Context, private val config: Config) : BasePopupWindow(context) {

    /**
     * Each field left null shows as an empty text in its view.
     */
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

    /**
     * Read inside each click lambda, so it can be set before or after the view is built; while it
     * is null, taps do nothing.
     */
    private var listener: OnChooseListener? = null

    /**
     * config is a constructor property, so it is already assigned when this block runs.
     */
    init {
        setContentView(R.layout.popup_default_choose)
    }

    fun setOnChooseListener(listener: OnChooseListener) {
        this.listener = listener
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        val binding = DefaultChoosePopupBinding.bind(contentView)
        binding.popupDefaultTitleText.text = config.title
        // The message goes into chooseFirstText, the left label into chooseSecondText and the
        // right label into chooseThirdText.
        binding.chooseFirstText.text = config.content
        binding.chooseSecondText.text = config.leftText
        binding.chooseSecondText.setOnClickListener { listener?.onLeftClick() }
        binding.chooseThirdText.text = config.rightText
        binding.chooseThirdText.setOnClickListener { listener?.onRightClick() }
        binding.popupDefaultIcon.setOnClickListener { listener?.onCloseClick() }
    }
}
