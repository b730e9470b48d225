package com.zenlazo.yixiaoerguo.new_ui.order.order.data

import com.zenlazo.yixiaoerguo.home.moudle.PricePreviewEntity

/** The deductions the price preview applied, and the amount before them. */
class DeductionsDataVo {
    var deductions: List<PricePreviewEntity.DeductionsBean>? = null
    var totalAmount: Double = 0.0
}
