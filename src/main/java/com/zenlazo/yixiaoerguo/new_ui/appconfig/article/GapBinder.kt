/*
 * Sets the gap view's height from the component's gapHeight, read as whole dp. A null gapHeight
 * leaves the view at its current height.
 */
package com.zenlazo.yixiaoerguo.new_ui.appconfig.article

import android.content.Context
import android.widget.TextView

import com.chad.library.adapter.base.BaseViewHolder
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.json.DensityUtils
import com.zenlazo.yixiaoerguo.new_beans.ComponentData

class GapBinder {
    fun bindGap(mContext: Context, helper: BaseViewHolder, item: ComponentData) {
        item.gapHeight?.let {
            val gap = helper.getView<TextView>(R.id.gap)
            val layoutParams = gap.layoutParams
            // gapHeight is turned into an Int and then a Float, so dp2px gets a whole number of dp
            // to convert to pixels.
            layoutParams.height = DensityUtils.dp2px(mContext, it.toInt().toFloat())
            gap.layoutParams = layoutParams
        }
    }
}
