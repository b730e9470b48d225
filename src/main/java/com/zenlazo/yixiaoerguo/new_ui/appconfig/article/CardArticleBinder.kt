/*
 * Binds a card-style article component by following item.list.item.link down to a LinkDetail.
 * Views are touched only if that whole chain is non-null; a null at any step leaves the holder
 * unbound. When a link is found, the group gets a rounded white background and padding, the link's
 * name, image and description, and a fresh CardArticleClickListener. That listener captures the
 * section, the component and showType, so the click callback receives the same context the card
 * was bound with.
 */
package com.zenlazo.yixiaoerguo.new_ui.appconfig.article

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.chad.library.adapter.base.BaseViewHolder
import com.necer.R as NecerR
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.json.DensityUtils
import com.zenlazo.yixiaoerguo.new_beans.ComponentData
import com.zenlazo.yixiaoerguo.new_beans.LinkDetail
import com.zenlazo.yixiaoerguo.new_ui.appconfig.PageConfigAdapter
import com.zenlazo.yixiaoerguo.utils.ImageLoader
import com.zenlazo.yixiaoerguo.utils.ViewUtils

class CardArticleBinder {
    fun bind(
        helper: BaseViewHolder,
        item: ComponentData,
        mContext: Context,
        section: Int,
        showType: Int,
        onCardArticleListener: PageConfigAdapter.OnCardArticleListener?
    ) {
        // Stays null unless list, its item and that item's link are all present.
        var cardArticleLink: LinkDetail? = null
        val list = item.list
        if (null != list) {
            val cardArticleItem = list.item
            if (null != cardArticleItem) {
                cardArticleLink = cardArticleItem.link
            }
        }

        if (null != cardArticleLink) {
            val group = helper.getView<ConstraintLayout>(R.id.article_group)
            // This title view id comes from the com.necer resources, not the app's own R.
            val title = helper.getView<TextView>(NecerR.id.title)
            val imgUrl = helper.getView<ImageView>(R.id.right_img)
            val des = helper.getView<TextView>(R.id.des)
            val cutLine = helper.getView<TextView>(R.id.cutLine)
            // INVISIBLE hides the cut line but keeps its space in the layout.
            cutLine.visibility = View.INVISIBLE


            ViewUtils.setRoundBackground(group, "#FFFFFF", 10f)

            val padding = DensityUtils.dp2px(mContext, 15f)
            // Pads by 15dp on the left, top and right, with no bottom padding.
            group.setPadding(padding, padding, padding, 0)
            val registrationDetail = cardArticleLink
            title.text = registrationDetail.name

            // The image is loaded only when the link has an image URL.
            if (registrationDetail.imageUrl != null) {
                ImageLoader.load(registrationDetail.imageUrl, imgUrl)
            }

            des.text = registrationDetail.description
            // Each bind sets a new listener, replacing the one from the previous bind of this
            // view.
            group.setOnClickListener(
                CardArticleClickListener(registrationDetail, helper, mContext, onCardArticleListener, section, item, showType))
        }
    }
}
