/*
 * Fills major search-result rows with a code-and-name title and a tag line built from two
 * discipline names and a degree type. Views are inflated through ItemRvSearchMajorBinding so that
 * convert can recover the binding from the item view. A row with a null item or binding is left
 * unfilled, but it still goes through the click hook and the pending-binding flush. Item clicks
 * reach the listener given to setClickListener.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.serch.search_list.major

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenlazo.yixiaoerguo.binding.ItemRvSearchMajorBinding
import com.zenlazo.yixiaoerguo.new_beans.college_repos.SearchMajor
import com.zenlazo.yixiaoerguo.new_enum.MasterType
import com.zenlazo.yixiaoerguo.new_utils.ClickListenerHooker
import com.zenlazo.yixiaoerguo.utils.ViewUtils

class SearchMajorListAdapter : BaseQuickAdapter<SearchMajor, BaseViewHolder>(null) {
    private var onClickListener: SearchMajorListAdapter.OnItemClickListener? = null

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: SearchMajor?) {
        val binding = DataBindingUtil.getBinding<ItemRvSearchMajorBinding>(helper.itemView)
        if (item != null && binding != null) {
            ViewUtils.setRoundBackground(binding.constraintRoot, "#ffffff", 10f)

            // For example, code 1 and name A show as "1-A".
            binding.tvName.text = "${item.code}-${item.name}"
            // Any master value other than ACADEMIC's, including unknown ones, shows the
            // PROFESSIONAL title.
            val type = if (item.master == MasterType.ACADEMIC.value) {
                MasterType.ACADEMIC.title
            } else {
                MasterType.PROFESSIONAL.title
            }
            binding.tvTag.text = "${item.discipline?.name}.${item.firstDiscipline?.name}.${type}"

            helper.itemView.setOnClickListener {
                onClickListener?.onItemClick(item)
            }
        }

        // Runs for every bound row, after the item listener above has been attached.
        ClickListenerHooker.hookClickListener(mContext, helper.itemView)

        binding?.executePendingBindings()
    }

    fun setClickListener(clickListener: SearchMajorListAdapter.OnItemClickListener) {
        this.onClickListener = clickListener
    }

    override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder {
        val binding = ItemRvSearchMajorBinding.inflate(LayoutInflater.from(mContext), parent, false)
        return BaseViewHolder(binding.root)
    }

    interface OnItemClickListener {
        fun onItemClick(item: SearchMajor)
    }


}
