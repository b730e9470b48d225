/*
 * Shows a list of departments, each followed by the majors rows that belong to it, using two row
 * types registered in the constructor. A department row binds its data, sets its arrow to match
 * the department's expanded state, and on tap toggles the group through the base adapter's expand
 * and collapse, animating the arrow. Major rows only bind their data. The expanded state lives on
 * each AdmissionsDepartment item.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.college_home.adapter

import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import androidx.core.view.ViewCompat
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.binding.ItemRvAdmissionsDepartmentMajorBinding
import com.zenlazo.yixiaoerguo.binding.ItemRvAdmissionsDepartmentTitleBinding
import com.zenlazo.yixiaoerguo.new_beans.college_repos.AdmissionsDepartment
import com.zenlazo.yixiaoerguo.new_beans.college_repos.AdmissionsMajors
import com.zenlazo.yixiaoerguo.new_enum.DepartmentItemType
import com.zenlazo.yixiaoerguo.new_ui.college.a_base.bindHolder

class AdmissionsDepartmentAdapter(
    data: MutableList<MultiItemEntity>?
) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {

    init {
        addItemType(DepartmentItemType.DEPARTMENT.value, R.layout.item_rv_admissions_department_title)
        addItemType(DepartmentItemType.MAJORS.value, R.layout.item_rv_admissions_department_major)
    }

    override fun convert(holder: BaseViewHolder, item: MultiItemEntity?) {
        when (holder.itemViewType) {
            DepartmentItemType.DEPARTMENT.value -> {
                val binding = holder.bindHolder(ItemRvAdmissionsDepartmentTitleBinding::bind)
                // A failed cast yields null, so the row binds null and gets no click listener or
                // arrow update.
                val student = item as? AdmissionsDepartment
                binding.department = student
                binding.executePendingBindings()
                student?.let { department ->
                    rotateArrow(holder, department, false)
                    binding.clTitle.setOnClickListener {
                        rotateArrow(holder, department, true)
                        // The position is read at tap time rather than bind time, because
                        // expanding or collapsing other groups shifts this row's index.
                        val position = holder.bindingAdapterPosition
                        if (department.isExpanded) {
                            collapse(position)
                        } else {
                            expand(position)
                        }
                    }
                }
            }

            DepartmentItemType.MAJORS.value -> {
                val binding = holder.bindHolder(ItemRvAdmissionsDepartmentMajorBinding::bind)
                val student = item as? AdmissionsMajors
                binding.majors = student
                binding.executePendingBindings()
            }

        }
    }

    /**
     * Rotates the row's arrow to 180 degrees when the department is expanded and to 0 when
     * collapsed, over 200 ms when animated. The cast is unchecked and would throw for any other
     * item type, but both callers pass an AdmissionsDepartment.
     */
    private fun rotateArrow(holder: BaseViewHolder, student: MultiItemEntity, animate: Boolean) {
        val studentEntity = student as AdmissionsDepartment
        val card = holder.getView<ImageView>(R.id.ivArrow)
        if (studentEntity.isExpanded) {
            if (animate) {
                ViewCompat.animate(card)
                    .setDuration(200)
                    .setInterpolator(DecelerateInterpolator())
                    .rotation(180f)
                    .start()
            } else {
                card.rotation = 180f
            }
        } else {
            if (animate) {
                ViewCompat.animate(card)
                    .setDuration(200)
                    .setInterpolator(DecelerateInterpolator())
                    .rotation(0f)
                    .start()
            } else {
                card.rotation = 0f
            }
        }
    }
}
