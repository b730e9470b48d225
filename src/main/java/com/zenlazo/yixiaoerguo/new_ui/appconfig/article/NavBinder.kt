package com.zenlazo.yixiaoerguo.new_ui.appconfig.article

import android.content.Context

import com.chad.library.adapter.base.BaseViewHolder
import com.zenlazo.yixiaoerguo.new_beans.ComponentData
import com.zenlazo.yixiaoerguo.new_ui.appconfig.PageConfigAdapter

/**
 * Same parameters as the other binders; onNavListener is never called here.
 */
class NavBinder {
    // Binds nothing; the nav component is left as laid out.
    fun bind(
        helper: BaseViewHolder,
        item: ComponentData,
        mContext: Context,
        onNavListener: PageConfigAdapter.OnNavListener?
    ) {
    }
}
