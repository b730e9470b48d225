/*
 * Shows a list of several item types, where first-level discipline rows expand and collapse to
 * show or hide the rows under them. The init block maps each item type to a layout, and convert
 * picks a branch from the holder's view type before casting the item to the matching class.
 * Discipline rows are styled by their selected flag. Clicking a first-level row reports an item
 * click, turns its arrow and calls expand or collapse from the base adapter. Admissions major rows
 * show a label built from the major's code and name.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.find_majors

import android.graphics.Typeface
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.databinding.ItemRvFindMajorAdmissionsMajorBinding
import com.zenlazo.yixiaoerguo.databinding.ItemRvFindMajorDisciplinesBinding
import com.zenlazo.yixiaoerguo.databinding.ItemRvFindMajorFirstDisciplinesBinding
import com.zenlazo.yixiaoerguo.new_beans.college_repos.AdmissionsMajor
import com.zenlazo.yixiaoerguo.new_beans.college_repos.Disciplines
import com.zenlazo.yixiaoerguo.new_beans.college_repos.FirstDisciplines
import com.zenlazo.yixiaoerguo.new_enum.DisciplinesItemType
import com.zenlazo.yixiaoerguo.new_ui.college.a_base.BaseBindingUtils

class FindMajorsAdapter(data: MutableList<MultiItemEntity>?) :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {

    init {
        // NONE shares the disciplines layout, but convert has no branch for it, so such rows keep
        // the layout's default content.
        addItemType(DisciplinesItemType.NONE.value, R.layout.item_rv_find_major_disciplines)
        addItemType(DisciplinesItemType.DISCIPLINES.value, R.layout.item_rv_find_major_disciplines)
        addItemType(DisciplinesItemType.FIRST_DISCIPLINES.value, R.layout.item_rv_find_major_first_disciplines)
        addItemType(DisciplinesItemType.ADMISSIONS_MAJORS.value, R.layout.item_rv_find_major_admissions_major)
    }

    /**
     * The arrow points up (180°) when isExpanded is true and down (0°) otherwise. It is either
     * animated over 200 ms with deceleration or set instantly.
     */
    private fun rotateArrow(helper: BaseViewHolder, firstDisciplines: FirstDisciplines, isAnimate: Boolean) {
        val ivArrow = helper.getView<ImageView>(R.id.ivArrow)
        if (firstDisciplines.isExpanded) {
            if (isAnimate) {
                ViewCompat.animate(ivArrow).setDuration(200).setInterpolator(DecelerateInterpolator()).rotation(180f).start()
            } else {
                ivArrow.rotation = 180f
            }
        } else {
            if (isAnimate) {
                ViewCompat.animate(ivArrow).setDuration(200).setInterpolator(DecelerateInterpolator()).rotation(0f).start()
            } else {
                ivArrow.rotation = 0f
            }
        }
    }

    override fun convert(helper: BaseViewHolder, item: MultiItemEntity?) {
        // The branch follows the view type, not the item's class; if the safe cast fails, the row
        // is left unbound.
        val itemType = helper.itemViewType
        if (itemType == DisciplinesItemType.DISCIPLINES.value) {
            val binding = BaseBindingUtils.getBinding(helper) { ItemRvFindMajorDisciplinesBinding.bind(it) }
            (item as? Disciplines)?.let {
                val bgColor: Int
                val textColor: Int
                val typeface: Typeface?
                if (it.isSelected) {
                    bgColor = R.color.color_f4f6fa
                    textColor = R.color.color_14161D
                    typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                } else {
                    bgColor = R.color.color_E9EAEE
                    textColor = R.color.color_898991
                    typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                }
                binding.tvDisciplines.text = it.name ?: ""
                binding.tvDisciplines.setTextColor(ContextCompat.getColor(mContext, textColor))
                binding.tvDisciplines.typeface = typeface
                binding.contentLayout.setBackgroundColor(ContextCompat.getColor(mContext, bgColor))
            }
        } else if (itemType == DisciplinesItemType.FIRST_DISCIPLINES.value) {
            val binding = BaseBindingUtils.getBinding(helper) { ItemRvFindMajorFirstDisciplinesBinding.bind(it) }
            (item as? FirstDisciplines)?.let {
                binding.tvFirstDisciplines.text = it.name ?: ""
                // Set without animation so that a rebound or recycled row shows the current
                // expansion state at once.
                rotateArrow(helper, it, false)
                binding.clItem.setOnClickListener { _ ->
                    val position = helper.layoutPosition - headerLayoutCount
                    setOnItemClick(helper.itemView, position)
                    rotateArrow(helper, it, true)
                    // The position is read when the click happens, because expanding or collapsing
                    // rows above this one shifts where it sits.
                    val pos = helper.bindingAdapterPosition
                    // The stored isExpanded flag picks the direction: an expanded row is
                    // collapsed, any other row is expanded.
                    if (it.isExpanded)
                        collapse(pos)
                    else
                        expand(pos)
                }
            }
        } else if (itemType == DisciplinesItemType.ADMISSIONS_MAJORS.value) {
            val binding = BaseBindingUtils.getBinding(helper) { ItemRvFindMajorAdmissionsMajorBinding.bind(it) }
            (item as? AdmissionsMajor)?.let {
                // With a non-blank code the label is "code|name", so code "0809" and name "X" give
                // "0809|X". A null or blank code gives only the name, and a null name gives an
                // empty name part, so "0809" alone gives "0809|".
                val label = (if (it.code.isNullOrBlank()) "" else (it.code ?: "") + "|") + (it.name ?: "")
                binding.tvAdmissionsMajor.text = label
            }
        }
    }
}
