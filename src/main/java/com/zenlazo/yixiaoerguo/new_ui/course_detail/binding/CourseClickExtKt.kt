/*
 * Extension functions on CourseDetailHomeFragment turn course-detail button taps into actions.
 * Each one reads the course entity held in shareViewModel and branches on its order status or
 * related data. It may report statistics, and then it calls a view-model request, opens a web page
 * or starts another activity. handlerTotalPay is the main dispatcher over CourseOrderStatus. Its
 * BUY_NOW branch, handlerOriginalPay and handlerJointPurchase all share gotoOrderActivityByCoupon,
 * which may first claim an activity coupon through requestOrder. Several branches observe a
 * view-model LiveData with viewLifecycleOwner, so their follow-up work runs only after the request
 * emits and while the fragment's view is alive.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_detail.binding

import android.os.Bundle
import android.text.TextUtils
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.event.CartRefreshEvent
import com.zenlazo.yixiaoerguo.global.BaseActivity
import com.zenlazo.yixiaoerguo.home.moudle.NewCourseDetailEntity
import com.zenlazo.yixiaoerguo.home.moudle.TryListenEntity
import com.zenlazo.yixiaoerguo.homestatistics.reportAuditionClickWithDefaults
import com.zenlazo.yixiaoerguo.homestatistics.reportBuyClick
import com.zenlazo.yixiaoerguo.homestatistics.reportFreeClick
import com.zenlazo.yixiaoerguo.mine.sobotservice.openChat
import com.zenlazo.yixiaoerguo.mine.sobotservice.model.chat.ConsultInfo
import com.zenlazo.yixiaoerguo.new_beans.BaseCourseEntity
import com.zenlazo.yixiaoerguo.new_enum.CourseBtnShowType
import com.zenlazo.yixiaoerguo.new_enum.CourseOrderStatus
import com.zenlazo.yixiaoerguo.new_enum.WebReFreshType
import com.zenlazo.yixiaoerguo.new_ui.course_detail.fragment.CourseDetailHomeFragment
import com.zenlazo.yixiaoerguo.new_ui.course_knowledge_list.CourseKnowledgeNavigator
import com.zenlazo.yixiaoerguo.new_ui.course_knowledge_list.activity.KnowledgeActivity
import com.zenlazo.yixiaoerguo.new_ui.listern.ListenFreeActivity
import com.zenlazo.yixiaoerguo.new_ui.order.joint_sale.JointSaleActivity
import com.zenlazo.yixiaoerguo.new_ui.order.order.NewOrderActivity
import com.zenlazo.yixiaoerguo.utils.ToastUtils2
import com.zenlazo.yixiaoerguo.utils.LogUtils2
import com.zenlazo.yixiaoerguo.utils.ViewUtils
import com.zenlazo.yixiaoerguo.utils.joinWithSeparator

/**
 * Sends discountId under the key "id" and courseId to couponApiAction.fetchCoupon. onComp is
 * wrapped in a lambda, so a null callback is simply skipped. The `as` cast throws unless the
 * fragment's activity is a BaseActivity.
 */
private fun CourseDetailHomeFragment.requestOrder(
    discountId: String,
    courseId: String,
    onComp: (() -> Unit)? = null
) {
    val params = HashMap<String, Any>()
    params["courseId"] = courseId
    params["id"] = discountId
    couponApiAction.fetchCoupon(
        params,
        activity as BaseActivity,
        onComp = {
            onComp?.invoke()
        }
    )

}

/**
 * Reports a free-click event with the loaded course, cast to BaseCourseEntity. The course may be
 * null when nothing is loaded.
 */
private fun CourseDetailHomeFragment.reportCurrentPageEvent(currentPageVar: String, buyButtonNameVar: String) {
    reportFreeClick(
        currentPageVar,
        buyButtonNameVar,
        shareViewModel.courseDetailData.value as BaseCourseEntity?,
        statisticsAction
    )
}

/**
 * Reports a buy click labelled by event. The course entity is passed as null when none is loaded.
 */
fun CourseDetailHomeFragment.pushClassDetailPageBuyClickEvent(event: String) {
    reportBuyClick(
        event,
        shareViewModel.courseDetailData.value as NewCourseDetailEntity?,
        statisticsAction
    )
}

fun CourseDetailHomeFragment.gotoOrderActivityByCoupon() {
    // Returns early when no course detail is loaded.
    val value = shareViewModel.courseDetailData.value as NewCourseDetailEntity? ?: return
    val sharePromotionId = value.id
    val activityCouponInfo = value.activityCouponInfo
    val promotionId = activityCouponInfo?.id
    // Only BUY_NOW proceeds. Any other status makes this call do nothing, including when it comes
    // from handlerOriginalPay or handlerJointPurchase.
    if (value.courseOrderStatus.get() == CourseOrderStatus.BUY_NOW) {
        // The coupon is claimed first only when isReceivedCoupon is set and both ids exist. The
        // coupon's id goes in as discountId, and the entity's own id goes in as courseId.
        if (value.isReceivedCoupon && sharePromotionId != null && promotionId != null) {
            requestOrder(promotionId, sharePromotionId) {
                // After the claim completes, the flag is cleared, the coupon is marked received
                // and the entity is re-posted to observers. Only then is gotoOrderActivity handed
                // to showExtraPopOrDefault.
                value.isReceivedCoupon = false
                value.activityCouponInfo.setReceived(true)
                shareViewModel._courseDetailData.postValue(value)
                showExtraPopOrDefault { gotoOrderActivity() }
            }
        } else {
            showExtraPopOrDefault { gotoOrderActivity() }
        }
    }
}

fun CourseDetailHomeFragment.handlerTotalPay() {
    val value = shareViewModel.courseDetailData.value as NewCourseDetailEntity? ?: return
    LogUtils2.log("CourseClickExt", "CourseOrderStatus:${value.courseOrderStatus.get()}")
    // Statuses without a branch fall through to else and do nothing.
    when (value.courseOrderStatus.get()) {
        //立即购买
        CourseOrderStatus.BUY_NOW -> {
            gotoOrderActivityByCoupon()
        }
        //免费
        CourseOrderStatus.FREE -> {
            // Free course: places an order through getSingleOrder with the course id and
            // fromCourseId.
            val params = HashMap<String, Any>()
            params["courseId"] = shareViewModel.courseIdData.value.toString()
            params["fromCourseId"] = shareViewModel.fromCourseId
            shareViewModel.getSingleOrder(params)
                .observe(viewLifecycleOwner) {
                    // Once the order LiveData emits, a cart refresh is posted. KnowledgeActivity
                    // then opens if both a host activity and a course id exist. The button becomes
                    // COMMON and the status LEARN, so a later tap takes the LEARN branch.
                    CartRefreshEvent().post()
                    val bundle=Bundle()
                    bundle.putBoolean("jointGroup",true)
                    bundle.putString("courseId",shareViewModel.courseIdData.value)
                    activity?.let {
                        shareViewModel.courseIdData.value?.let { courseId ->
                            KnowledgeActivity.start(it, courseId, true)
                        }
                    }
                    value.courseBtnShowType?.set(CourseBtnShowType.COMMON)
                    value.courseOrderStatus?.set(CourseOrderStatus.LEARN)
                }
        }
        //进入学习
        CourseOrderStatus.LEARN -> {
            val params = Bundle()
            params.putString("courseId", shareViewModel.courseIdData.value)
            val courseId = shareViewModel.courseIdData.value
            val currentActivity = activity
            // Opening the course needs a BaseActivity host and a non-null course id; otherwise the
            // tap does nothing. isResetTryVideoData is false, and the entity's chapterShowType is
            // forwarded.
            if (currentActivity != null && currentActivity is BaseActivity && courseId != null) {
                CourseKnowledgeNavigator.openCourse(
                    currentActivity,
                    courseId,
                    isResetTryVideoData = false,
                    chapterShowType = value.chapterShowType
                )
            }
        }
        //开抢预约
        CourseOrderStatus.SUBSCRIBE_NOW -> {
            // Subscribing needs a promotion id, and without one nothing happens. On emission a
            // toast confirms, and the status becomes SUBSCRIBE_ING. That status has no branch
            // here, so later taps are ignored.
            shareViewModel.promotionIdData.value?.let {
                shareViewModel.subscribeCourse(it)
                    .observe(viewLifecycleOwner) {
                        ToastUtils2.show("预约成功，开抢前会发短信提醒哦~")
                        value.courseBtnShowType.set(CourseBtnShowType.COMMON)
                        value.courseOrderStatus.set(CourseOrderStatus.SUBSCRIBE_ING)
                    }
            }
        }
        //拼团中
        CourseOrderStatus.ASSEMBLE_ING -> {
            // Group purchase in progress: both the assemble object and its payInfo.assembleEventId
            // are required. Each missing value shows its own toast and stops.
            val assemble = value.assemble
            val assembleEventId = assemble?.payInfo?.assembleEventId
            if (assemble == null) {
                ToastUtils2.show("assemble不能为空")
                return
            }
            if (assembleEventId == null) {
                ToastUtils2.show("assembleEventId不能为空")
                return
            }
            // The share-details page address embeds the course id and assembleEventId. WebActivity
            // opens it with refresh type NONE and also receives the course id, which must be
            // non-null.
            val h5UnifiedUrl =
                "https://h.course.example/sharedetails/${shareViewModel.courseIdData.value}?assembleEventId=$assembleEventId"
            activity?.let {
                val id = shareViewModel.courseIdData.value ?: return
                com.zenlazo.yixiaoerguo.new_ui.web.WebActivity.start(
                    it,
                    h5UnifiedUrl,
                    WebReFreshType.NONE.type,
                    false,
                    id
                )
            }
        }

        //支付定金
        CourseOrderStatus.FRONT_MONEY -> {
            // Deposit: the click is reported before the ids are checked, so the event is sent even
            // when no page then opens. expansionGoldId is passed as the product id.
            val event = resources.getString(R.string.frontMoneyVar)
            pushClassDetailPageBuyClickEvent(event)
            val courseId = shareViewModel.courseIdData.value ?: return
            val productId = shareViewModel.expansionGoldId ?: return
            val currentActivity = activity
            if (currentActivity != null) {
                NewOrderActivity.start(
                    shareViewModel.fromCourseId,
                    currentActivity,
                    courseId,
                    productId
                )
            }
        }
        //支付尾款
        CourseOrderStatus.ARREARS -> {
            // Balance payment: as in the deposit branch, the click is reported first. The course
            // id, expansionGoldId, productId and a host activity are all required.
            val event = resources.getString(R.string.arrearsVar)
            pushClassDetailPageBuyClickEvent(event)
            val courseId = shareViewModel.courseIdData.value ?: return
            val expansionGoldId = shareViewModel.expansionGoldId ?: return
            val orderId: ArrayList<String>
            val productId = shareViewModel.productId
            val currentActivity = activity
            if (productId == null || currentActivity == null) return
            // The list holds only the course id. cancelAll runs with it, and startArrears opens
            // only after that LiveData emits, using the same list and the activity captured before
            // the request.
            orderId = arrayListOf(courseId)
            shareViewModel.cancelAll(orderId)
                .observe(viewLifecycleOwner) {
                    NewOrderActivity.startArrears(shareViewModel.fromCourseId,
                        currentActivity,
                        productId,
                        expansionGoldId,
                        orderId
                    )
                }
        }
        //尾款支付还未开始
        CourseOrderStatus.WAIT_ARREARS -> {
            ToastUtils2.show("尾款支付还未开始哦")
        }
        else -> {}
    }

}

/**
 * Original-price purchase shares the coupon-aware path, so it acts only in BUY_NOW status.
 */
fun CourseDetailHomeFragment.handlerOriginalPay() {
    gotoOrderActivityByCoupon()
}

/**
 * Opens the assemble-details web page for the course. A missing course entity and a missing
 * assemble id give the same toast.
 */
fun CourseDetailHomeFragment.handlerTogetherPay() {
    val value = shareViewModel.courseDetailData.value as NewCourseDetailEntity?
    val assembleId = value?.assemble?.id
    if (assembleId == null) {
        ToastUtils2.show("拼团信息为空")
        return
    }
    val h5 = "https://h.course.example/assembledetails/${
        shareViewModel.courseIdData.value.toString()
    }?assembleId=$assembleId"
    // A null course id returns from the whole function, so no page opens.
    activity?.let {
        val id = shareViewModel.courseIdData.value ?: return
        com.zenlazo.yixiaoerguo.new_ui.web.WebActivity.start(
            it,
            h5,
            WebReFreshType.NONE.type,
            false,
            id
        )
    }
}

/**
 * Joint purchase shares the coupon-aware BUY_NOW path.
 */
fun CourseDetailHomeFragment.handlerJointPurchase() {
    gotoOrderActivityByCoupon()
}

/**
 * Only the first entry of freedomJoints is used. A null or empty list, or a null id on that entry,
 * shows a toast and stops. JointSaleActivity receives only jointId.
 */
fun CourseDetailHomeFragment.handlerJointPay() {
    val courseEntity = shareViewModel.courseDetailData.value as NewCourseDetailEntity? ?: return
    val courseEntityList = courseEntity.freedomJoints
    if (courseEntityList.isNullOrEmpty()) {
        ToastUtils2.show("联报信息为空")
        return
    }
    val jointId: String = courseEntityList[0].id ?: run {
        ToastUtils2.show("joinId为空")
        return
    }
    val bundle = Bundle()
    bundle.putString("jointId", jointId)
    bundle.putString("fromCourseId", shareViewModel.fromCourseId)
    activity?.let {
        JointSaleActivity.start(it, jointId)
    }
}

fun CourseDetailHomeFragment.handlerService() {
    // The chat opens only when isLoggedIn returns true. A logged-out tap does nothing here.
    if (ViewUtils.isLoggedIn()) {
        // Builds a ConsultInfo with both auto-send flags off, the course name as title, its
        // summary as description and its h5DetailUrl as fromUrl. It then opens the chat with it.
        // These fields stay null when no course is loaded.
        activity?.let {
            val value = shareViewModel.courseDetailData.value as NewCourseDetailEntity?
            val info = ConsultInfo().apply {
                autoSend = false
                everyTimeAutoSend = false
                title = value?.name
                describe = value?.summary
                // Non-empty category names are joined into label with "、". For example, categories
                // A, an empty name and B give "A、B". Without a categories list, label is left
                // unset.
                val categories = value?.categories
                if (categories != null) {
                    val categoriesList: ArrayList<String> = ArrayList<String>()
                    for (categorie in categories) {
                        val name = categorie.name
                        if (!TextUtils.isEmpty(name)) {
                            categoriesList.add(categorie.name)
                        }
                    }
                    label = categoriesList.joinWithSeparator("、")
                }
                fromUrl = value?.h5DetailUrl
            }
            openChat(it, info, null)
        }
    }

}

/**
 * 免费听课点击
 */
fun CourseDetailHomeFragment.handleListenerClick() {
    // Picks a free-listening path from the trial data, in priority order. Reserved with
    // isJumpToRoom and a current section plays that section. Reserved otherwise opens
    // ListenFreeActivity. Self-reservation with sections shows a picker popup. Anything else calls
    // beSpeakListen(false).
    val value = shareViewModel.tryListenData.value as TryListenEntity? ?: return
    val isReserved = value.isReserved
    val jumpToRoom = value.isJumpToRoom
    val currentSection = value.currentSection
    val needReserveBySelf = value.isNeedReserveBySelf
    val sections = value.sections
    val courseId = shareViewModel.courseIdData.value!!
    // Without a host activity the tap is ignored. This local shadows the fragment's activity
    // property for the rest of the function.
    val activity = activity ?: return
    // Both reserved branches report an audition click. The second passes a null section id and
    // name when there is no current section.
    if (isReserved && jumpToRoom && currentSection != null) {
        //已经报名了，并且是直播讲播,则直接播放
        reportAuditionClickWithDefaults(
            shareViewModel.courseDetailData.value as NewCourseDetailEntity?,
            currentSection.id,
            currentSection.name,
            statisticsAction
        )
        gotoPlay(this, currentSection)
    } else if (isReserved) {
        //已经报名了，跳转到播放界面
        reportAuditionClickWithDefaults(
            shareViewModel.courseDetailData.value as NewCourseDetailEntity?,
            currentSection?.id,
            currentSection?.name,
            statisticsAction
        )
        ListenFreeActivity.start(activity, courseId, shareViewModel.courseDetailData.value as NewCourseDetailEntity?)
    } else if (needReserveBySelf && !sections.isNullOrEmpty()) {
        //需要自己选择试听课程，则让试听课程
        showTryListenPopup(this, sections)
    } else {
        // Reached when not reserved and either self-reservation is off or the section list is null
        // or empty.
        beSpeakListen(false)
    }
}
