/*
 * Shows adjust-major search results as white rounded cards in a list. onCreateDefViewHolder
 * inflates each row through ItemAdjustMajorBinding, so convert can fetch that binding back from
 * the item view and fill in the university, department, study mode and enrollment count. Clicking
 * a card passes its item to the listener given to setOnClickListener; until one is set, clicks do
 * nothing.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.serch.search_list.adjust_major

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenlazo.yixiaoerguo.binding.ItemAdjustMajorBinding
import com.zenlazo.yixiaoerguo.new_beans.college_repos.SearchAdjustMajorBean
import com.zenlazo.yixiaoerguo.utils.CircleTransform
import com.zenlazo.yixiaoerguo.utils.ImageLoader
import com.zenlazo.yixiaoerguo.utils.ViewUtils

class SearchAdjustMajorListAdapter (private val context: Context): BaseQuickAdapter<SearchAdjustMajorBean, BaseViewHolder>(null) {
    private var onClickListener:OnItemClickListener?=null

    override fun convert(helper: BaseViewHolder, item: SearchAdjustMajorBean?) {
        // A binding is found only because onCreateDefViewHolder created the view with
        // ItemAdjustMajorBinding.inflate; a view inflated any other way gives null, and the row is
        // left unfilled.
        val binding = DataBindingUtil.getBinding<ItemAdjustMajorBinding>(helper.itemView)
        binding?.executePendingBindings()
        if (item == null || binding == null) {
            return
        }

        ViewUtils.setRoundBackground(helper.itemView, "#ffffff", 10f)
        ImageLoader.loadImage(item.university?.logoImg, binding.icUniversity.imageView, CircleTransform(context))

        binding.icUniversity.titleView.text = item.university?.name
        binding.icUniversity.infoView.text = "年份: ${item.year} 专业代码: ${item.code}"
        binding.icUniversity.subtitleView.text = item.address?.name
        binding.tvCollegeName.text = item.department?.name
        // Only majorType 1 gets the first label; any other value, such as 0 or 2, gets the second.
        binding.tvLearningStyle.text = if (item.majorType == 1) "全日制" else "非全日制"
        binding.tvEnrollStudentNum.text = item.number.toString()

        //点击事件
        helper.itemView.setOnClickListener {
            // The listener field is read when the click happens, so a listener set after rows are
            // bound still gets their clicks.
            onClickListener?.onItemClick(item)
        }


    }

    fun setOnClickListener(clickListener: OnItemClickListener) {
        this.onClickListener = clickListener
    }

    override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder {
        val binding = ItemAdjustMajorBinding.inflate(LayoutInflater.from(context), parent, false)
        return BaseViewHolder(binding.root)
    }

    interface OnItemClickListener {
        fun onItemClick(item: SearchAdjustMajorBean)
    }
}
