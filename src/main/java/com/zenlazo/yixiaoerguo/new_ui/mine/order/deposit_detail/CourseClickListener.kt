/*
 * The click handler drops fast repeated taps through ViewUtils.isFastClick. A course with a null
 * id shows a toast and opens nothing. Any other course opens CourseDetailActivity, using the
 * owning DepositOrderDetailAct as the context.
 */
package com.zenlazo.yixiaoerguo.new_ui.mine.order.deposit_detail

import android.view.View
import com.zenlazo.yixiaoerguo.home.moudle.PricePreviewEntity
import com.zenlazo.yixiaoerguo.new_beans.mine.DepositProductDetailEntity
import com.zenlazo.yixiaoerguo.new_ui.course_detail.CourseDetailActivity
import com.zenlazo.yixiaoerguo.utils.ToastUtils2
import com.zenlazo.yixiaoerguo.utils.ViewUtils

/**
 * A course row of the deposit order opens that course's detail page.
 */
class CourseClickListener(
    private val course: DepositProductDetailEntity.CoursesBean,
    private val activity: DepositOrderDetailAct,
    private val pricePreview: PricePreviewEntity?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // A second tap within the fast-click window is ignored.
        if (ViewUtils.isFastClick()) return
        val courseId = course.id
        // A course without an id gives the detail page nothing to load, so only the toast appears.
        if (courseId == null) {
            ToastUtils2.show("未找到课程")
            return
        }
        CourseDetailActivity.start(activity, courseId)
    }
}
