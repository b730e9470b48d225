/*
 * Sets up the home tab in initView. It binds the top view and pay button to the activity-scoped
 * CourseDetailShareViewModel and observes the course data twice: once to fill the title, once for
 * related courses. Then it wires the subscribe and handler extensions and starts the course,
 * discount and service-package loads. refresh fetches the course and, once it arrives, the
 * try-listen data. It runs at start and on each CourseRefreshEvent from the EventBus, whose
 * registration spans initView to onDestroyView. The popups come in through setter injection as
 * dagger Lazy values, so each is built only when first got.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_detail.fragment

import android.graphics.Paint
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.analytics.StatisticsAction
import com.zenlazo.yixiaoerguo.analytics.StatisticsQualifier
import com.zenlazo.yixiaoerguo.binding.CourseHomeFragmentBinding
import com.zenlazo.yixiaoerguo.di.ActionHandler
import com.zenlazo.yixiaoerguo.di.cart.ShoppingCarQueryAction
import com.zenlazo.yixiaoerguo.global.BaseActivity
import com.zenlazo.yixiaoerguo.home.moudle.NewCourseDetailEntity
import com.zenlazo.yixiaoerguo.new_ui.course_detail.CourseDetailActivity
import com.zenlazo.yixiaoerguo.new_ui.course_detail.action.DiscountItemBuilder
import com.zenlazo.yixiaoerguo.new_ui.course_detail.binding.RelatedCoursesObserver
import com.zenlazo.yixiaoerguo.new_ui.course_detail.binding.getDefaultSellingPrice
import com.zenlazo.yixiaoerguo.new_ui.course_detail.binding.handleListenerClick
import com.zenlazo.yixiaoerguo.new_ui.course_detail.binding.handlerService
import com.zenlazo.yixiaoerguo.new_ui.course_detail.binding.handlerTotalPay
import com.zenlazo.yixiaoerguo.new_ui.course_detail.binding.loadDiscountRows
import com.zenlazo.yixiaoerguo.new_ui.course_detail.binding.loadServicePackages
import com.zenlazo.yixiaoerguo.new_ui.course_detail.binding.showShareDialog
import com.zenlazo.yixiaoerguo.new_ui.course_detail.binding.subscribeConsultingInfo
import com.zenlazo.yixiaoerguo.new_ui.course_detail.binding.subscribeCourseOrderInfo
import com.zenlazo.yixiaoerguo.new_ui.course_detail.binding.subscribeListener
import com.zenlazo.yixiaoerguo.new_ui.course_detail.binding.subscribePlayer
import com.zenlazo.yixiaoerguo.new_ui.course_detail.binding.subscribeShoppingCarPay
import com.zenlazo.yixiaoerguo.new_ui.course_detail.viewmodel.CourseDetailShareViewModel
import com.zenlazo.yixiaoerguo.new_ui.course_detail.viewmodel.ShoppingCarViewModel
import com.zenlazo.yixiaoerguo.new_ui.order.order.api.JointSaleExtraGroupAction
import com.zenlazo.yixiaoerguo.new_ui.order.order.api.OrderApiActions
import com.zenlazo.yixiaoerguo.new_ui.order.order.pop.ExtrasPopup2
import com.zenlazo.yixiaoerguo.new_ui.shopping.pop.ShoppingCarJointPop
import com.zenlazo.yixiaoerguo.new_ui.shopping.popup.ShoppingCartPopup
import com.zenlazo.yixiaoerguo.result.DetailCallback
import com.zenlazo.yixiaoerguo.event.CourseRefreshEvent
import com.zenlazo.yixiaoerguo.utils.EventBusHelper
import com.zenlazo.yixiaoerguo.utils.PriceUtils
import dagger.Lazy
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The home tab of a course's detail page: the course's video or picture, name and price, its
 * related courses, the try-listen entry, its share, the pay buttons and the cart bar. The course is shared
 * with the page's other tabs through the activity's view model.
 */
@AndroidEntryPoint
class CourseDetailHomeFragment : Hilt_CourseDetailHomeFragment<CourseHomeFragmentBinding>(), DetailCallback {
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

    /**
     * Builds the discount rows, section titles and price text that loadDiscountRows and its pop-up
     * use.
     */
    @Inject
    lateinit var couponApiAction: DiscountItemBuilder

    /**
     * Stays null until Hilt calls the setter below during injection.
     */
    var shoppingCarJointPopRef: Lazy<ShoppingCarJointPop>? = null
    var shoppingCartPopupRef: Lazy<ShoppingCartPopup>? = null
    var extrasPopupRef: Lazy<ExtrasPopup2>? = null

    /**
     * Method injection keeps the popup behind a dagger Lazy, so get() builds it on first use and
     * returns that same instance afterwards.
     */
    @Inject
    fun setShoppingCarJointPop(shoppingCarJointPop: Lazy<ShoppingCarJointPop>) { shoppingCarJointPopRef = shoppingCarJointPop }

    @Inject
    fun setShoppingCartPopup(shoppingCartPopup: Lazy<ShoppingCartPopup>) { shoppingCartPopupRef = shoppingCartPopup }

    @Inject
    fun setExtrasPopup(extrasPopup: Lazy<ExtrasPopup2>) { extrasPopupRef = extrasPopup }

    /**
     * Shared with CourseDetailActivity, which declares the same type, so the activity, this tab
     * and the extension functions see one instance.
     */
    val shareViewModel: CourseDetailShareViewModel by activityViewModels()

    /**
     * Built on first access, which must come after injection and attachment, since it needs the
     * injected actions and requireActivity.
     */
    val shoppingCarViewModel by lazy { ShoppingCarViewModel(shoppingCarQueryActionImpl, orderApiActionImpl, requireActivity() as BaseActivity) }

    /**
     * Read from the arguments on each access. A missing id gives an empty string.
     */
    val mCourseId: String get() = arguments?.getString(KEY_COURSE_ID) ?: ""

    override fun getLayoutId() = R.layout.fragment_course_home

    override fun initView() {
        // The course is stored twice in the view model: as the current id and as fromCourseId.
        shareViewModel.setCourseId(mCourseId)
        shareViewModel.fromCourseId = mCourseId
        // Lets LiveData expressions in the layout update with the view's lifecycle.
        mOpenBinding.lifecycleOwner = viewLifecycleOwner
        mOpenBinding.courseTopView.setViewModel(shareViewModel)
        mOpenBinding.icBtnPay.setShareViewModel(shareViewModel)
        // Two observers on the same data: this one fills the title and price, the next one handles
        // related courses.
        shareViewModel.courseDetailData.observe(viewLifecycleOwner) { showCourse(it) }
        shareViewModel.courseDetailData.observe(viewLifecycleOwner, RelatedCoursesObserver(this))
        subscribeCourseOrderInfo(mOpenBinding.icBtnPay)
        subscribeShoppingCarPay()
        subscribeListener()
        subscribeConsultingInfo()
        subscribePlayer(this)
        // A tap anywhere on the pay button's root goes to handlerTotalPay.
        mOpenBinding.icBtnPay.mRootView.setOnClickListener { handlerTotalPay() }
        mOpenBinding.ivCustomerService.setOnClickListener { handlerService() }
        // The listen icon here and the try-listen row below run the same handler.
        mOpenBinding.ivShoppingFreeListener.setOnClickListener { handleListenerClick() }
        mOpenBinding.courseTopView.courseDetailTitle.rlTryListen.setOnClickListener { handleListenerClick() }
        mOpenBinding.courseTopView.courseDetailTitle.shareLayout.setOnClickListener {
            // Each tap adds a new observer on the LiveData that getShareInfo returns, tied to the
            // view's lifecycle.
            shareViewModel.getShareInfo().observe(viewLifecycleOwner) { showShareDialog(requireActivity() as CourseDetailActivity, it) }
        }
        commonAction.loadCourseData(requireActivity() as BaseActivity)
        // Starts the first course fetch; later fetches come from onCourseRefresh.
        refresh()
        loadDiscountRows()
        loadServicePackages()
        // Paired with unregisterSafely in onDestroyView, so events arrive only while the view
        // exists.
        EventBusHelper.registerIfAbsent(this)
    }

    override fun onDestroyView() {
        // Unregisters before the view lifecycle ends, because refresh observes with
        // viewLifecycleOwner.
        EventBusHelper.unregisterSafely(this)
        super.onDestroyView()
    }

    /** A purchase of it paid or cancelled: the course shows its new state. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCourseRefresh(event: CourseRefreshEvent) {
        // Delivered on the main thread, as the subscription asks, since refresh observes LiveData.
        refresh()
    }

    /** Loads the course again (and its try-listen sections) into the shared view model. */
    fun refresh() {
        // Each call adds new observers. The try-listen fetch starts only after the course value
        // arrives, and the inner observer does nothing with its value.
        shareViewModel.fetchCourseDetail(mCourseId, this, false).observe(viewLifecycleOwner) {
            shareViewModel.fetchTryListen().observe(viewLifecycleOwner) {}
        }
    }

    private fun showCourse(course: NewCourseDetailEntity) {
        val title = mOpenBinding.courseTopView.courseDetailTitle
        title.tvTitle.text = course.name
        // The free label needs both the free-style flag and a price of zero or below. For example,
        // sellingPrice 0 with isShowFreeStyle false still shows the default price text.
        title.tvSellingPrice.text = if (course.isShowFreeStyle && course.sellingPrice <= 0) getString(R.string.free) else course.getDefaultSellingPrice()
        // the struck-out price (tvHuaXianPrice): the original price, where it is above the selling price
        title.durationText.text = "￥" + PriceUtils.formatPrice(course.originPrice)
        // Assigns rather than adds: the paint keeps only strike-through and anti-aliasing.
        title.durationText.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        // For example, originPrice 199 and sellingPrice 99 shows the struck price; equal prices
        // hide it.
        title.durationText.isVisible = course.originPrice > course.sellingPrice
    }

    companion object {
        const val KEY_COURSE_ID = "courseId"

        @JvmStatic
        fun newInstance(courseId: String?) = CourseDetailHomeFragment().apply {
            // The id is kept in the arguments so it survives recreation; mCourseId reads it back.
            arguments = Bundle().apply { putString(KEY_COURSE_ID, courseId) }
        }
    }
}
