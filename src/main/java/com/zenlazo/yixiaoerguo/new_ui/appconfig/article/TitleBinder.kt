/*
 * Binds a title component: it sets the title text, shows or hides the "more" group, and sends
 * clicks on that group to the page's OnMoreListListener together with the current title detail and
 * component.
 */
package com.zenlazo.yixiaoerguo.new_ui.appconfig.article

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.necer.R
import com.zenlazo.yixiaoerguo.new_beans.ComponentData
import com.zenlazo.yixiaoerguo.new_beans.TitleDetail
import com.zenlazo.yixiaoerguo.new_ui.appconfig.PageConfigAdapter

/**
 * @Description 标题绑定器
 *
 */
class TitleBinder {

    fun bindTitle(
        helper: BaseViewHolder,
        item: ComponentData,
        onMoreListListener: PageConfigAdapter.OnMoreListListener?
    ) {
        // A component without title detail leaves the views as the previous bind set them.
        val titleDetail = item.titleDetail
        if (titleDetail != null) {
            val title = helper.getView<TextView>(R.id.title)
            val moreGroup = helper.getView<LinearLayout>(com.zenlazo.yixiaoerguo.R.id.more_group)
            // Only an explicit true hides the group; null or false shows it.
            if (titleDetail.hideMore == true) {
                moreGroup.visibility = View.GONE
            } else {
                moreGroup.visibility = View.VISIBLE
            }
            // A null name clears the text left from the previous bind of this holder.
            title.text = titleDetail.name ?: ""
            // A new listener is set on each bind, so a recycled holder reports the component it
            // now shows.
            moreGroup.setOnClickListener(
                MoreClickListener(
                    titleDetail,
                    helper,
                    onMoreListListener,
                    item
                )
            )
        }

    }

    class MoreClickListener(
        val detail: TitleDetail,
        val holder: BaseViewHolder,
        val listener: PageConfigAdapter.OnMoreListListener?,
        val data: ComponentData
    ) : View.OnClickListener {
        override fun onClick(view: View?) {
            // With no listener the click does nothing.
            if (listener != null) {
                listener.onMoreClick(detail, data)
            }
        }

    }

}
