/*
 * Binds a list of major comparison models in a RecyclerView adapter, choosing each row's layout
 * from the model's multi-item type. Title rows show only a heading. Info rows clear their
 * swipeScrollView and inflate one fixed-width column for each entry in the model's majorInfo list.
 * Each column shows either text or a detail link, and link taps go to the callback stored by the
 * setter. The callback is read when the tap happens, so one set after binding still works, and
 * while it is null taps do nothing.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.follow.compare

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.util.MultiTypeDelegate
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.binding.ItemModuleInfoMajorCompareBinding
import com.zenlazo.yixiaoerguo.binding.ItemModuleTitleMajorCompareBinding
import com.zenlazo.yixiaoerguo.new_enum.MajorCompareInfoItemType
import com.zenlazo.yixiaoerguo.new_enum.MajorCompareItemType
import com.zenlazo.yixiaoerguo.new_ui.college.a_base.getBinding
import com.zenlazo.yixiaoerguo.new_ui.college.data.bean.MajorCompareModel
import com.zenlazo.yixiaoerguo.new_ui.college.data.bean.MajorInfoCompareModel
import com.zenlazo.yixiaoerguo.utils.ViewUtils

class MajorCompareInfoAdapter : BaseQuickAdapter<MajorCompareModel, BaseViewHolder> {

    /**
     * Pixel width given to every inflated major column: 110dp converted to px by default, or the
     * caller's value through the two-argument constructor.
     */
    private var mMajorInfoItemWidth : Int

    private var mOnMajorItemChildClickCallback: MajorCompareCallback? = null

    /**
     * Runs the one-argument constructor first, which sets the 110dp default and registers the
     * layouts, and then overwrites the width.
     */
    constructor(list: MutableList<MajorCompareModel>?, majorInfoWidth : Int) : this(list) {
        this.mMajorInfoItemWidth = majorInfoWidth
    }

    constructor(list: MutableList<MajorCompareModel>?) : super(list) {
        mMajorInfoItemWidth = ViewUtils.dp2px(110f)
        multiTypeDelegate = object : MultiTypeDelegate<MajorCompareModel>() {
            override fun getItemType(bean: MajorCompareModel?): Int {
                // A null model falls back to NONE, which shares the title layout, but convert
                // binds nothing for that type.
                return bean?.multiItemType ?: MajorCompareItemType.NONE.value
            }
        }
        // Every value getItemType can return needs a layout registered here.
        multiTypeDelegate.registerItemType(MajorCompareItemType.NONE.value, R.layout.item_module_title_major_compare)
        multiTypeDelegate.registerItemType(MajorCompareItemType.COMPARE_TITLE.value, R.layout.item_module_title_major_compare)
        multiTypeDelegate.registerItemType(MajorCompareItemType.COMPARE_INFO.value, R.layout.item_module_info_major_compare)
    }


    override fun convert(helper: BaseViewHolder, item: MajorCompareModel?) {
        if (helper.itemViewType == MajorCompareItemType.COMPARE_TITLE.value) {
            val binding = helper.getBinding(ItemModuleTitleMajorCompareBinding::bind)
            item?.let {
                binding.tvModuleTitle.text = it.compareTitle ?: ""
            }

        } else if (helper.itemViewType == MajorCompareItemType.COMPARE_INFO.value) {
            val binding = helper.getBinding(ItemModuleInfoMajorCompareBinding::bind)
            item?.let {
                binding.tvCompareTitle.text = it.compareTitle ?: ""
                // Recycled holders still hold the columns from an earlier bind, so without
                // clearing, columns would pile up each time the row is rebound.
                binding.swipeScrollView.removeAllViews()
                if (!it.majorInfo.isNullOrEmpty()) {
                    // one inflated column per major
                    val length = it.majorInfo?.size ?: 0
                    repeat(length){ i ->
                        val majorInfoItem = it.majorInfo!![i]
                        // With attachToRoot false, the returned view's layoutParams come from
                        // swipeScrollView, and setLayoutWidth edits them before addView.
                        val view = LayoutInflater.from(mContext).inflate(R.layout.item_major_info_major_compare, binding.swipeScrollView, false)
                        // The cast needs the layout's root to be a ConstraintLayout; any other
                        // root throws ClassCastException.
                        val container = view as ConstraintLayout
                        setLayoutWidth(container, mMajorInfoItemWidth)
                        binding.swipeScrollView.addView(container)
                        bindMajorInfoData(container, majorInfoItem)
                    }
                }
            }
        }
    }


    /**
     * Setting layoutParams again makes the view request a new layout with the changed width.
     */
    private fun setLayoutWidth(container: ConstraintLayout, width: Int) {
        val layoutParams = container.layoutParams
        layoutParams.width = width
        container.layoutParams = layoutParams
    }


    private fun bindMajorInfoData(container: ConstraintLayout, majorInfoItem: MajorInfoCompareModel) {
        val tvMajorInfo = container.findViewById<TextView>(R.id.tvMajorInfo)
        val tvGoDetail = container.findViewById<TextView>(R.id.tvGoDetail)
        val topLine = container.findViewById<View>(R.id.topLine)
        // Both views are hidden first so that only the one matching the type shows; a type
        // matching no branch leaves both hidden, giving an empty column.
        tvMajorInfo.isVisible = false
        tvGoDetail.isVisible = false
        when {
            majorInfoItem.type == MajorCompareInfoItemType.CONTENT.value -> {
                tvMajorInfo.isVisible = true
                tvMajorInfo.text = majorInfoItem.content ?: ""
            }
            majorInfoItem.type == MajorCompareInfoItemType.GO_ADMISSIONS_DETAIL.value -> {
                tvGoDetail.isVisible = true
                // The listener captures this majorInfoItem, so each column reports its own majorId
                // even though all columns share one callback.
                tvGoDetail.setOnClickListener {
                    mOnMajorItemChildClickCallback?.onMajorIdClick(majorInfoItem.majorId)
                }
            }
            majorInfoItem.type == MajorCompareInfoItemType.GO_ADJUST_DETAIL.value -> {
                tvGoDetail.isVisible = true
                tvGoDetail.setOnClickListener {
                    mOnMajorItemChildClickCallback?.onAdjustClick(majorInfoItem.majorId, majorInfoItem.adjustId)
                }
            }
        }
        when {
            // The else branch uses isInvisible, not isVisible = false, so the hidden line still
            // takes up its space in the layout.
            majorInfoItem.showTopLine -> topLine.isVisible = true
            else -> topLine.isInvisible = true
        }
    }


    /**
     * 回调
     * @param callback MajorCompareCallback
     */
    fun setOnMajorItemChildClickCallback(callback: MajorCompareCallback) {
        // Replaces any earlier callback, since only one is held.
        this.mOnMajorItemChildClickCallback = callback
    }

}
