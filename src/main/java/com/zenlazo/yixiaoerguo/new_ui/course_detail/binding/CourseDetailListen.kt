package com.zenlazo.yixiaoerguo.new_ui.course_detail.binding

import android.view.View
import com.zenlazo.yixiaoerguo.home.moudle.NewCourseDetailEntity
import com.zenlazo.yixiaoerguo.new_enum.CourseBtnShowType
import com.zenlazo.yixiaoerguo.new_enum.CourseOrderStatus
import com.zenlazo.yixiaoerguo.new_enum.CourseSellStatusEnum
import com.zenlazo.yixiaoerguo.new_ui.course_detail.fragment.CourseDetailHomeFragment
import com.zenlazo.yixiaoerguo.new_ui.listern.ListenFreeActivity
import com.zenlazo.yixiaoerguo.homestatistics.reportAuditionClickWithDefaults
import com.zenlazo.yixiaoerguo.utils.ToastUtils2

// Shows either the title bar try-listen entry or the free-listen image, depending on order state and button type.
private fun CourseDetailHomeFragment.updateTryListenButton(courseDetailEntity: NewCourseDetailEntity?) {
    // If order status or button type is still null, both views keep their current visibility.
    val courseOrderStatus = courseDetailEntity?.courseOrderStatus?.get() ?: return
    val courseBtnShowType = courseDetailEntity.courseBtnShowType?.get() ?: return
    // The free-listen image shows for BUY_NOW with try sections and one of the listed button
    // types, or for FREE without try sections; otherwise the title entry shows.
    if (courseState().hasTryListen() && courseOrderStatus == CourseOrderStatus.BUY_NOW) {
        when(courseBtnShowType){
            CourseBtnShowType.JOINTANDASSEMBLE ,
            CourseBtnShowType.JOINT ,
            CourseBtnShowType.COMMON,
            CourseBtnShowType.ASSEMBLE,
            CourseBtnShowType.PROMOTION_ASSEMBLE -> {
                mOpenBinding.courseTopView.courseDetailTitle.rlTryListen.visibility = View.GONE
                mOpenBinding.ivShoppingFreeListener.visibility = View.VISIBLE
            }
            else -> {
                mOpenBinding.courseTopView.courseDetailTitle.rlTryListen.visibility = View.VISIBLE
                mOpenBinding.ivShoppingFreeListener.visibility = View.GONE
            }
        }
    }else if (!courseState().hasTryListen() && courseOrderStatus == CourseOrderStatus.FREE){
        mOpenBinding.courseTopView.courseDetailTitle.rlTryListen.visibility = View.GONE
        mOpenBinding.ivShoppingFreeListener.visibility = View.VISIBLE
    }else{
        mOpenBinding.courseTopView.courseDetailTitle.rlTryListen.visibility = View.VISIBLE
        mOpenBinding.ivShoppingFreeListener.visibility = View.GONE
    }
}

internal fun CourseDetailHomeFragment.beSpeakListen(initiative :Boolean){
    viewModel.reserveListen(initiative).observe(viewLifecycleOwner) {
        ToastUtils2.show("预约成功")
        val listenerInfo = viewModel.listenerInfo()
        // These non-null assertions throw if listenerInfo has no value when the reservation result
        // arrives.
        val isJumpToRoom = listenerInfo.value!!.isJumpToRoom
        val currentSection = listenerInfo.value!!.currentSection
        // This changes the held object in place without setting a new value, so listenerInfo
        // observers are not notified of the reservation.
        listenerInfo.value!!.reserved = true
        if (isJumpToRoom && currentSection != null) {
            reportAuditionClickWithDefaults(
                course = viewModel.courseDetail().value,
                sectionId = currentSection.id,
                sectionName = currentSection.name,
                source = reportSource()
            )
            gotoPlay(currentSection)
        } else {
            activity?.let { act ->
                val courseId = viewModel.courseId().value ?: return@let

                reportAuditionClickWithDefaults(
                    course = viewModel.courseDetail().value,
                    sectionId = currentSection?.id,
                    sectionName = currentSection?.name,
                    source = reportSource()
                )

                ListenFreeActivity.start(act, courseId,viewModel.courseDetail().value)
            }
        }
    }
}


fun CourseDetailHomeFragment.subscribeListener() {
    viewModel.listenerInfo().observe(this) { listenerInfo ->
        val hasTrySections = listenerInfo.isHasTrySections
        // A null course detail counts as not owned, but updateTryListenButton then returns early
        // and changes nothing.
        if (viewModel.courseDetail().value?.payInfo?.sellState != CourseSellStatusEnum.USER_OWNED.status &&
            hasTrySections
        ) {
            updateTryListenButton(viewModel.courseDetail().value)
        } else {
            mOpenBinding.courseTopView.courseDetailTitle.rlTryListen.visibility = View.GONE
            mOpenBinding.ivShoppingFreeListener.visibility = View.GONE
        }
    }
}
