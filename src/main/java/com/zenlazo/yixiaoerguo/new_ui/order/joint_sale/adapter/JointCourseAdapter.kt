/*
 * Shows each course classification as a card with a main title, an optional subtitle, and one
 * inflated row per course. Each row shows the course name, class hours, a price with a smaller
 * currency sign, and a selection icon. Taps on a row or on its detail link are passed to the
 * callback given to setOnCourseItemClickCallback. The icon shows isSelect only as it was at the
 * last bind.
 */
package com.zenlazo.yixiaoerguo.new_ui.order.joint_sale.adapter

import android.graphics.Paint
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.RelativeSizeSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.databinding.ItemSaleGroupBinding
import com.zenlazo.yixiaoerguo.home.moudle.SaleDescEntity
import com.zenlazo.yixiaoerguo.new_ui.college.a_base.getBinding
import com.zenlazo.yixiaoerguo.utils.PriceUtils

class JointCourseAdapter(layoutResId: Int, data: MutableList<SaleDescEntity.CourseClassificationsBean>?) :
    BaseQuickAdapter<SaleDescEntity.CourseClassificationsBean, BaseViewHolder>(layoutResId, data) {

    /**
     * Stays null until setOnCourseItemClickCallback runs, and the ?. calls make taps do nothing
     * before then.
     */
    private var mOnCourseItemClickCallback: CourseItemClickCallback? = null



    override fun convert(helper: BaseViewHolder, bean: SaleDescEntity.CourseClassificationsBean?) {
        val binding: ItemSaleGroupBinding = helper.getBinding(ItemSaleGroupBinding::bind)
        bean?.let {
            // Recycled holders keep the previous card's course rows, so clearing first stops rows
            // from piling up across binds.
            binding.layoutTwo.removeAllViews()
            binding.tvTitle.text = it.mainTitle
            // isEmpty counts both null and an empty string as no subtitle, and GONE then hides the
            // view and frees its space.
            if (!TextUtils.isEmpty(it.assistantTitle)){
                binding.tvAssistantTopic.text = it.assistantTitle
                binding.tvAssistantTopic.visibility = View.VISIBLE
            }else{
                binding.tvAssistantTopic.visibility = View.GONE
            }
            // A null course list adds no rows, and null entries inside it are skipped one by one.
            it.courses?.forEach { item ->
                item?.let {bean ->
                    val view = mLayoutInflater.inflate(R.layout.item_sale_desc, binding.layoutTwo, false)
                    val layout = view.findViewById<LinearLayout>(R.id.ll_root)
                    val selectIcon = view.findViewById<ImageView>(R.id.iv_select_course)
                    val priceText = view.findViewById<TextView>(R.id.tv_course_price)
                    val titleText = view.findViewById<TextView>(R.id.tv_title)
                    val contentText = view.findViewById<TextView>(R.id.tv_content)
                    val viewDetailText = view.findViewById<TextView>(R.id.tvViewDetail)
                    titleText.text = bean.name ?: ""

                    val teacherName = StringBuilder()
                    item.teachers?.forEach { teacherOrNull ->
                        teacherOrNull?.let { teacher ->
                            teacher.name?.let { name ->
                                teacherName.append("${name} ")
                            }
                        }
                    }
                    // classHour is turned into a Double for formatNumber before the hours suffix
                    // is added.
                    contentText.text = "${PriceUtils.formatNumber(bean.classHour.toDouble())}课时"
                    viewDetailText.paintFlags = viewDetailText.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                    val price: SpannableString = SpannableString("￥${PriceUtils.formatPrice(bean.sellingPrice)}")
                    // The span covers index 0 to 1, which is only the currency sign, so it shows
                    // at 60% size while the digits keep full size.
                    price.setSpan(RelativeSizeSpan(0.6f), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    priceText.text = price

                    // Comparing with true makes a null isSelect show as unselected.
                    selectIcon.isSelected = bean.isSelect == true

                    layout.setOnClickListener {
                        mOnCourseItemClickCallback?.onCourseClick(bean)
                    }
                    viewDetailText.setOnClickListener {
                        // Here it is the tapped detail view, passed on together with its course.
                        mOnCourseItemClickCallback?.onViewDetailClick(it, bean)
                    }
                    binding.layoutTwo.addView(view)
                }

            }
        }

    }

    fun setOnCourseItemClickCallback(onCourseItemClickCallback: CourseItemClickCallback) {
        this.mOnCourseItemClickCallback = onCourseItemClickCallback
    }



}
