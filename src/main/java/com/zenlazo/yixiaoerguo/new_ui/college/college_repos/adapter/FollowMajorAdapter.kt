/*
 * Binds each followed-major row much like the college list, but reads everything through the
 * item's major. The major's university supplies the logo and the name, and the major's code and
 * name are joined into one label. A null item leaves the row untouched.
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

class FollowMajorAdapter(
    layoutResId: Int,
    data: List<CollegeMajorFollow>?,
) : BaseQuickAdapter<CollegeMajorFollow, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: CollegeMajorFollow?) {
        item?.let {
            ViewUtils.setRoundBackground(
                helper.getView<ConstraintLayout>(R.id.clFollowMajors),
                "#F4F6FA", 10f
            )

            val iSchoolBadge: ImageView = helper.getView(R.id.ivSchoolBadge)
            ImageLoader.loadImage(
                item.major?.university?.logoImg,
                RequestOptions().centerCrop().transform(CircleTransform(mContext)),
                iSchoolBadge,
            )

            val collegeName = item.major?.university?.name.takeIf { it?.isNotBlank() == true } ?: ""
            // The dash is added only when a code exists, so code "080901" with name "Maths" shows
            // "080901-Maths", while a null code shows just "Maths" with no leading dash.
            val majorCode = item.major?.code?.let { "$it-" } ?: ""
            val majorName = item.major?.name ?: ""

            helper.setText(R.id.tvCollegeName, collegeName)
            helper.setText(R.id.tvMajors, "$majorCode${majorName}")
        }
    }
}
