/*
 * Binds ListItem rows that carry a course into course cards through data binding.
 * onCreateDefViewHolder inflates the binding-backed item view, and convert fetches that binding
 * back, fills cover, name, description and price, then lets updateSubscribeButton decide the
 * action label. Taps on the card and on the action label go to the listener set through
 * setItemListener, together with the holder's position and the course entity.
 */
package com.zenlazo.yixiaoerguo.new_ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.binding.ItemFreeCourseBinding
import com.zenlazo.yixiaoerguo.global.ScApplication
import com.zenlazo.yixiaoerguo.home.moudle.CourseEntity
import com.zenlazo.yixiaoerguo.new_beans.ListItem
import com.zenlazo.yixiaoerguo.new_enum.ProductType
import com.zenlazo.yixiaoerguo.new_ui.appconfig.PageConfigAdapter
import com.zenlazo.yixiaoerguo.utils.ImageLoader
import com.zenlazo.yixiaoerguo.utils.RoundedCornersTransform
import com.zenlazo.yixiaoerguo.utils.ToastUtils2
import com.zenlazo.yixiaoerguo.utils.ViewUtils

class GridCourseAdapter : BaseQuickAdapter<ListItem, BaseViewHolder>(null){
    var onListItemListener: PageConfigAdapter.ItemActionListener? = null
    var transform: RoundedCornersTransform? = null
    init {
        transform = RoundedCornersTransform(ScApplication.getAppContext() , 15f)
        transform?.setExceptCorner(true,true,false,false)
    }

    /**
     * Same effect as assigning onListItemListener directly; null stops click forwarding.
     */
    fun setItemListener(mOnListItemListener: PageConfigAdapter.ItemActionListener?) {
        onListItemListener = mOnListItemListener
    }

    /**
     * 课程列表订阅按钮
     */
    private fun updateSubscribeButton(tvSubscribe: TextView, listBean:CourseEntity.ListBean?, context: Context) {
        // Hidden first because row views are reused; each case below shows it again, and if no
        // case matches the label stays hidden. A null listBean throws here.
        tvSubscribe.visibility = View.GONE
        // A deleted course always shows the outlined 已删除 label and skips every other case.
        if(!listBean!!.isExists) {
            tvSubscribe.visibility = View.VISIBLE
            tvSubscribe.text = "已删除"
            tvSubscribe.setTextColor(ContextCompat.getColor(context, R.color.color_ff7f46))
            ViewUtils.setStrokeBackground(tvSubscribe,"#FF7F46",1,"#ffffff",14f)
            return
        }

        val type = listBean!!.type
        val isShowFreeStyle = listBean!!.isShowFreeStyle
        // Only courses with isShowFreeStyle true get a label; a null flag counts as false. For
        // example, a course with no liveSection and isFreeCourseIsPay false shows 免费报名 on a filled
        // orange background.
        if (type == ProductType.Course.type && isShowFreeStyle == true) {
            tvSubscribe.visibility = View.VISIBLE
            val liveSection = listBean!!.liveSection
            // An attached live section outranks the sign-up state, so 立即观看 shows whether or not
            // the user has signed up.
            if (liveSection != null) {
                tvSubscribe.text ="立即观看"
                tvSubscribe.setTextColor(ContextCompat.getColor(context, R.color.white))
                ViewUtils.setRoundBackground(tvSubscribe,"#FF7F46",14f)
            } else {
                val freeCourseIsPay = listBean!!.isFreeCourseIsPay
                if (freeCourseIsPay == true) {//已报名
                    tvSubscribe.text = "已报名"
                    tvSubscribe.setTextColor(ContextCompat.getColor(context, R.color.color_ff7f46))
                    ViewUtils.setStrokeBackground(tvSubscribe,"#FF7F46",1,"#ffffff",14f)
                } else {//免费报名
                    tvSubscribe.text = "免费报名"
                    tvSubscribe.setTextColor(ContextCompat.getColor(context, R.color.white))
                    ViewUtils.setRoundBackground(tvSubscribe,"#FF7F46",14f)
                }
            }
        }
        // Checked after the course block; a book whose activityStatuses contains PROMOTION shows
        // 限时秒杀, and a null status list counts as no promotion.
        if (type == ProductType.BOOK.type && listBean!!.activityStatuses?.contains("PROMOTION") == true) {
            tvSubscribe.visibility = View.VISIBLE
            tvSubscribe.text = "限时秒杀"
            tvSubscribe.setTextColor(ContextCompat.getColor(context, R.color.white))
            ViewUtils.setRoundBackground(tvSubscribe,"#FF7F46",14f)
        }
    }

    private fun bindPrice(tvPrice: TextView, listBean: CourseEntity.ListBean?) {
       // Starts from the selling price, so it is shown whenever no group-buy price replaces it.
       tvPrice.text =  listBean!!.sellingPrice.toString()

        // Only the first activity status is checked: ["ASSEMBLE"] with an assemble entry shows its
        // price, while ["PROMOTION", "ASSEMBLE"] keeps the selling price.
        if (listBean!!.activityStatuses != null && listBean!!.activityStatuses.size != 0) {
            val activityType =  listBean!!.activityStatuses[0]
            when (activityType) {
                "ASSEMBLE" -> {
                    val entityAssemble = listBean!!.assemble
                    // With an ASSEMBLE status but no assemble entry, the selling price stays.
                    if (entityAssemble != null) {
                        tvPrice.text = entityAssemble!!.price.toString()
                    }
                }
            }
        }
    }
    override fun convert(helper: BaseViewHolder, item: ListItem?) {
        val binding = DataBindingUtil.getBinding<ItemFreeCourseBinding>(helper.itemView)
        val course = item?.course
        // Rows without a binding or without a course are left as they are, so their views keep
        // whatever the last bind set.
        if (binding != null && course != null) {
            course?.image?.url?.run {
                ImageLoader.load(this,binding.ivCover)

            }
            // Clears the cover when there is no URL so a reused view does not keep the previous
            // course's image.
            if (course.image?.url == null) binding.ivCover.setImageDrawable(null)
            //设置标题
            binding.tvCourseName.setText(course!!.name)
            binding.tvTime.setText(course!!.description)
            bindPrice(binding.tvPrice,course)
            updateSubscribeButton(binding.tvSubscribe, course, mContext)

            binding.tvSubscribe.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // For a deleted course the listener is not called; a toast is shown instead.
                    if(course.isExists){
                        if (onListItemListener != null) {
                            // adapterPosition is read when the tap happens, not when the row was
                            // bound, so the listener gets the holder's position at that time.
                            onListItemListener?.onButtonClick(helper.adapterPosition, course)
                        }
                    }else{
                        ToastUtils2.show("已停售")
                    }

                }
            })
            binding.root.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    if (onListItemListener != null) {
                        onListItemListener?.onItemClick(helper.adapterPosition, course)
                    }
                }
            })
        }
    }

    /**
     * Uses ItemFreeCourseBinding so convert can find the binding on itemView with
     * DataBindingUtil.getBinding; if it finds none, convert leaves the row unbound.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder {
        val binding = ItemFreeCourseBinding.inflateAttach(LayoutInflater.from(mContext),parent,false)
        return BaseViewHolder(binding.root)
    }
}
