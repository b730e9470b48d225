/*
 * Handles a tap on an article card. It takes the link, section position, component and showType
 * when it is created and passes them unchanged to onLinkClick on every tap. When the listener is
 * null, a tap does nothing.
 */
package com.zenlazo.yixiaoerguo.new_ui.appconfig.article

import android.content.Context
import android.view.View

import com.chad.library.adapter.base.BaseViewHolder
import com.zenlazo.yixiaoerguo.new_beans.ComponentData
import com.zenlazo.yixiaoerguo.new_beans.LinkDetail
import com.zenlazo.yixiaoerguo.new_ui.appconfig.PageConfigAdapter

class CardArticleClickListener(private val link: LinkDetail,
                               private val holder: BaseViewHolder,
                               private val context: Context,
                               private val listener: PageConfigAdapter.OnCardArticleListener?,
                               private val position: Int,
                               private val data: ComponentData,
                               private val showType: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        listener?.onLinkClick(link, position, data, showType)
    }
}
