/*
 * Binds group-buy entries to list rows. onCreateDefViewHolder inflates an ItemAssembleBinding for
 * each row, and convert later fetches that binding from the row view to fill in the avatar,
 * nickname and remaining head count. Tapping a row's title hands the entry id to the
 * OnViewClickListener2 registered through setOnViewClickListener. The listener is read only when
 * the tap happens, so it may be registered before or after rows are bound.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_detail.adapter

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.binding.ItemAssembleBinding
import com.zenlazo.yixiaoerguo.global.ScApplication
import com.zenlazo.yixiaoerguo.new_ui.course_detail.data.ItemAssembleDataVo
import com.zenlazo.yixiaoerguo.utils.CircleTransform
import com.zenlazo.yixiaoerguo.utils.ImageLoader

class AssembleListAdapter(private val context: Context) : BaseQuickAdapter<ItemAssembleDataVo, BaseViewHolder>(null as List<ItemAssembleDataVo>?) {
    private var onViewClickListener: OnViewClickListener2? = null
    /**
     * Circle crop applied to every avatar loaded in convert; it is built once per adapter from the
     * application context.
     */
    var glideCircleTransform: CircleTransform? = CircleTransform(ScApplication.getAppContext())


    /**
     * Nothing is bound if the item is null or the row view carries no data binding.
     */
    override fun convert(helper: BaseViewHolder, vo: ItemAssembleDataVo?) {
        val binding = DataBindingUtil.getBinding<ItemAssembleBinding>(helper.itemView)
        binding?.executePendingBindings()
        if (vo != null && binding != null) {
            ImageLoader.loadImage(vo.user?.avatar?.url, binding.image, glideCircleTransform)
            binding.tvName.text = vo.user?.nickname
            // Builds 还差N人完成拼团 with N in orange and the text around it in black. For example,
            // unAssembledPersonCount 2 yields 还差2人完成拼团 with only the 2 in orange.
            val ssb = SpannableStringBuilder()
            ssb.append("还差", ForegroundColorSpan(ScApplication.getInstance().resources.getColor(R.color.black)), Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            ssb.append(vo.unAssembledPersonCount.toString(), ForegroundColorSpan(ScApplication.getInstance().resources.getColor(R.color.orange)), Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            ssb.append("人完成拼团", ForegroundColorSpan(ScApplication.getInstance().resources.getColor(R.color.black)), Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            binding.tvNeedAssembleNum.text = ssb
            // Copied into a local so the click lambda keeps the id of the item bound here.
            val id = vo.id
            binding.titleText.setOnClickListener {
                // Taps are ignored when the id is null or blank, or when no listener has been set
                // yet.
                if (id != null && (!id.isNullOrBlank())) {
                    if (onViewClickListener != null) onViewClickListener!!.onAssembleClick(id)
                }
            }
        }
    }

    fun setOnViewClickListener(onViewClickListener: OnViewClickListener2) {
        this.onViewClickListener = onViewClickListener
    }

    /**
     * Inflates through data binding without attaching to the parent, so convert can get the
     * binding back from itemView.
     */
    override fun onCreateDefViewHolder(group: ViewGroup?, viewType: Int): BaseViewHolder {
        val binding = ItemAssembleBinding.inflate(LayoutInflater.from(context), group, false)
        return BaseViewHolder(binding.root)
    }

    /**
     * Called with the id of the tapped entry; only non-blank ids reach it.
     */
    interface OnViewClickListener2 {
        fun onAssembleClick(assembleEventId: String)
    }
}
