/*
 * Binds each followed-college row: it gives the row container a rounded background, loads the
 * university logo into the icon with centre-crop and CircleTransform, and shows the university
 * name. BaseQuickAdapter calls convert once for each row it binds, and a null item leaves that
 * row's views untouched.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.college_repos.adapter

import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.new_beans.college_repos.CollegeMajorFollow
import com.zenlazo.yixiaoerguo.utils.CircleTransform
import com.zenlazo.yixiaoerguo.utils.ImageLoader
import com.zenlazo.yixiaoerguo.utils.ViewUtils

class FollowCollegeAdapter(
    layoutResId: Int,
    data: List<CollegeMajorFollow>?,
) : BaseQuickAdapter<CollegeMajorFollow, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: CollegeMajorFollow?) {
        item?.let {
            ViewUtils.setRoundBackground(
                helper.getView<ConstraintLayout>(R.id.clFollowCollege),
                "#F4F6FA", 10f
            )

            val iCollege: ImageView = helper.getView(R.id.ivCollege)
            ImageLoader.loadImage(
                item.university?.logo_img,
                RequestOptions().centerCrop().transform(CircleTransform(mContext)),
                iCollege,
            )

            // takeIf keeps the name only when it is non-null and not blank, so a null or
            // whitespace-only name such as "  " becomes an empty string.
            val collegeName = item.university?.name.takeIf { it?.isNotBlank() == true } ?: ""
            helper.setText(R.id.tvCollegeName, collegeName)
        }
    }
}
