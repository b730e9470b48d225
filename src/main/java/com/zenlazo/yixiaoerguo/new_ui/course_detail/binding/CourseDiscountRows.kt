package com.zenlazo.yixiaoerguo.new_ui.course_detail.binding

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.binding.PopupDiscountBinding
import com.zenlazo.yixiaoerguo.global.BaseActivity
import com.zenlazo.yixiaoerguo.new_ui.course_detail.adapter.DiscountFormulaAdapter
import com.zenlazo.yixiaoerguo.new_ui.course_detail.adapter.DiscountListAdapter
import com.zenlazo.yixiaoerguo.new_ui.course_detail.data.ItemDiscountVo
import com.zenlazo.yixiaoerguo.new_ui.course_detail.fragment.CourseDetailHomeFragment
import com.zenlazo.yixiaoerguo.new_ui.course_detail.view.HeadDiscountCash

/**
 * The course's coupons and purchase gifts on its detail page: a 领券 line under its title, shown
 * when it has any, which opens them as rows of the discount pop-up.
 */
fun CourseDetailHomeFragment.loadDiscountRows() {
    val activity = requireActivity() as BaseActivity
    val line = mOpenBinding.root.findViewById<TextView>(R.id.tvDiscountCouponTitle)
    couponApiAction.loadCourseCoupons(mCourseId, activity) { coupons ->
        couponApiAction.loadPresentedDiscounts(mCourseId, activity) { gifts ->
            val rows = mutableListOf<ItemDiscountVo>()
            if (!coupons.isNullOrEmpty()) {
                rows.add(couponApiAction.buildTitleItem("领券"))
                coupons.forEach { rows.add(couponApiAction.buildCouponItem(it, it.couponUser != null)) }
            }
            val presented = couponApiAction.buildItemList(gifts ?: emptyList())
            if (presented.isNotEmpty()) {
                rows.add(couponApiAction.buildTitleItem("赠送"))
                rows.addAll(presented)
            }
            line.visibility = if (rows.isEmpty()) View.GONE else View.VISIBLE
            line.text = "优惠  " + (coupons.orEmpty().map { it.name } + presented.mapNotNull { it.receiveCourseVo?.name }).joinToString("  ") + "  >"
            line.setOnClickListener { showDiscountRows(rows) }
        }
    }
}

private fun CourseDetailHomeFragment.showDiscountRows(rows: List<ItemDiscountVo>) {
    val popup = Dialog(requireContext())
    val binding = PopupDiscountBinding.inflate(layoutInflater)
    binding.tvTitle.text = "优惠"
    binding.discountList.layoutManager = LinearLayoutManager(requireContext())
    val list = DiscountListAdapter().apply { setNewData(rows) }
    binding.discountList.adapter = list
    // over the rows, the price to pay and its formula (原价 less each deduction) from the course's price preview
    shareViewModel.refreshCash(this) { price ->
        list.addHeaderView(HeadDiscountCash(popup.context).apply { setCash(couponApiAction.formatPriceSpan(price.cash)) })
        list.addHeaderView(RecyclerView(popup.context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = DiscountFormulaAdapter().apply { setNewData(couponApiAction.buildDiscountList(price.deductions, price.totalAmount)) }
        })
    }
    binding.tvSubmit.text = "我知道了"
    binding.tvSubmit.setOnClickListener { popup.dismiss() }
    // the rows scroll in half the screen's height, so the title and the button stay on it
    binding.discountList.layoutParams.height = resources.displayMetrics.heightPixels / 2
    popup.setContentView(binding.root)
    // the rows take the screen's width (a plain dialog wraps them narrower than a coupon's row)
    popup.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    popup.show()
}
