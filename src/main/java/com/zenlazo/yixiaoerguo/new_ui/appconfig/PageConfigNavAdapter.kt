/*
 * Shows navigation entries as cells sized so that DEFAULT_COUNT of them span the screen width
 * minus 30dp. Each cell gets the entry's icon and name. A tap on a cell is passed, with the
 * holder's adapter position, to the listener given to setOnItemClickListener. The listener is
 * optional, so taps do nothing until one is set.
 */
package com.zenlazo.yixiaoerguo.new_ui.appconfig

import android.os.Build
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.RequiresApi
import androidx.constraintlayout.widget.ConstraintLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.json.DensityUtils
import com.zenlazo.yixiaoerguo.new_beans.NavDetail
import com.zenlazo.yixiaoerguo.utils.ImageLoader

import me.jessyan.autosize.utils.ScreenUtils

class PageConfigNavAdapter : BaseQuickAdapter<NavDetail.Item, BaseViewHolder>(R.layout.view_nav,
    null) {
    private var onItemClickListener: OnItemClickListener? = null

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun convert(helper: BaseViewHolder, item: NavDetail.Item?) {
        // A null item leaves the cell unbound.
        if (item != null) {
            val icon = helper.getView<ImageView>(R.id.icon)
            val text = helper.getView<TextView>(R.id.text)
            val group = helper.getView<ConstraintLayout>(R.id.group)
            // Worked example: a 1080px screen at density 3 gives (1080 - 90) / 5 = 198px per cell.
            // Integer division drops any remainder.
            val params = ConstraintLayout.LayoutParams((ScreenUtils.getScreenSize(mContext)[0] - DensityUtils.dp2px(
                mContext, 30f)) / DEFAULT_COUNT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
            group.layoutParams = params
            // The image is loaded only when the item has an icon.
            if (item.icon != null) {
                ImageLoader.load(item.icon, icon)
            }
            text.text = item.name
            group.setOnClickListener {
                // The position is read when the tap happens, not when the cell is bound, so it
                // follows later moves of the row.
                onItemClickListener?.onItemClick(helper.adapterPosition, item)
            }
        }
    }


    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, item: NavDetail.Item)
    }

    companion object {
        const val DEFAULT_COUNT = 5
    }
}
