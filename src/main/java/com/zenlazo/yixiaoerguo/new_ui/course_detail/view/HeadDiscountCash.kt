/*
 * Custom frame view that inflates its discount layout into itself and gives the container a shape
 * background when it is created. Callers then pass in pre-styled text through setCash.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_detail.view

import android.content.Context
import android.text.SpannableString
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.zenlazo.yixiaoerguo.binding.HeaderDiscountPopCashBinding
import com.zenlazo.yixiaoerguo.utils.ViewUtils

class HeadDiscountCash(context: Context) :
    FrameLayout(context) {
    /**
     * Passing this with true attaches the inflated layout as this frame's child. The binding must
     * exist before init styles its container.
     */
    private var mOpenBinding: HeaderDiscountPopCashBinding =
        HeaderDiscountPopCashBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    init {
        ViewUtils.setShapeBackground(
            mOpenBinding.container,"#F57B6F",1,"#FFEFEE",6f,)
    }
    fun setCash(cash:SpannableString){
        mOpenBinding.tvCash.text = cash
    }

}
