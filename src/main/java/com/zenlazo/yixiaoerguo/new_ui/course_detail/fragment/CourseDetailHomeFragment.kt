package com.zenlazo.yixiaoerguo.new_ui.course_detail.fragment

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.analytics.StatisticsAction
import com.zenlazo.yixiaoerguo.analytics.StatisticsQualifier
import com.zenlazo.yixiaoerguo.binding.FragmentCourseParticularsBinding
import com.zenlazo.yixiaoerguo.di.ActionHandler
import com.zenlazo.yixiaoerguo.di.cart.ShoppingCarQueryAction
import com.zenlazo.yixiaoerguo.home.moudle.NewCourseDetailEntity
import com.zenlazo.yixiaoerguo.new_ui.course_detail.action.DiscountItemBuilder
import com.zenlazo.yixiaoerguo.new_ui.course_detail.viewmodel.CourseDetailShareViewModel
import com.zenlazo.yixiaoerguo.new_ui.order.order.api.JointSaleExtraGroupAction
import com.zenlazo.yixiaoerguo.new_ui.order.order.api.OrderApiActions
import com.zenlazo.yixiaoerguo.new_ui.order.order.pop.ExtrasPopup2
import com.zenlazo.yixiaoerguo.new_ui.shopping.popup.ShoppingCartPopup
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/** The home tab of a course's detail page: the course it shows, shared with the page's other tabs. */
@AndroidEntryPoint
class CourseDetailHomeFragment : Hilt_CourseDetailHomeFragment<FragmentCourseParticularsBinding>() {
    @Inject
    lateinit var extraGroupActionImpl2: JointSaleExtraGroupAction

    @Inject
    @StatisticsQualifier
    lateinit var statisticsAction: StatisticsAction

    @Inject
    lateinit var orderApiActionImpl: OrderApiActions

    @Inject
    lateinit var commonAction: ActionHandler

    @Inject
    lateinit var shoppingCarQueryActionImpl: ShoppingCarQueryAction

    @Inject
    lateinit var couponApiAction: DiscountItemBuilder

    var shoppingCartPopupRef: Lazy<ShoppingCartPopup>? = null
    var extrasPopupRef: Lazy<ExtrasPopup2>? = null

    @Inject
    fun setShoppingCartPopup(shoppingCartPopup: Lazy<ShoppingCartPopup>) { shoppingCartPopupRef = shoppingCartPopup }

    @Inject
    fun setExtrasPopup(extrasPopup: Lazy<ExtrasPopup2>) { extrasPopupRef = extrasPopup }

    val shareViewModel: CourseDetailShareViewModel by activityViewModels()

    val mCourseId: String get() = arguments?.getString(KEY_COURSE_ID) ?: ""

    var mEntity: NewCourseDetailEntity? = null

    override fun getLayoutId() = R.layout.fragment_course_particulars

    override fun initView() {
        shareViewModel.fetchCourseDetail(mCourseId, null, false).observe(viewLifecycleOwner) { mEntity = it }
    }

    companion object {
        const val KEY_COURSE_ID = "courseId"

        @JvmStatic
        fun newInstance(courseId: String?) = CourseDetailHomeFragment().apply {
            arguments = Bundle().apply { putString(KEY_COURSE_ID, courseId) }
        }
    }
}
