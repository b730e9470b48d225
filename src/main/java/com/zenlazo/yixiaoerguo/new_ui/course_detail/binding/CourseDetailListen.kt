/*
 * Extension functions on CourseDetailHomeFragment that drive the try-listen entry points and the
 * flow after a reservation. subscribeListener watches shareViewModel.tryListenData and either
 * hides both try-listen views or hands off to updateTryListenButton. updateTryListenButton decides
 * between the title-bar entry and the free-listen image. beSpeakListen waits for the reservation
 * result, marks it reserved, reports the click, then plays the current section or opens
 * ListenFreeActivity. All state is read from the shared view model.
 */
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
    // If either status is missing, the function returns without touching visibility, so both views
    // keep whatever state they had before.
    val courseOrderStatus = courseDetailEntity?.courseOrderStatus?.get() ?: return
    val courseBtnShowType = courseDetailEntity.courseBtnShowType?.get() ?: return
    // Example: with try sections, BUY_NOW and COMMON, the free-listen image shows and the title
    // entry hides; with a button type not listed below, the reverse happens.
    if ((shareViewModel.tryListenData.value?.isHasTrySections == true) && courseOrderStatus == CourseOrderStatus.BUY_NOW) {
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
    }else if (!(shareViewModel.tryListenData.value?.isHasTrySections == true) && courseOrderStatus == CourseOrderStatus.FREE){
        mOpenBinding.courseTopView.courseDetailTitle.rlTryListen.visibility = View.GONE
        mOpenBinding.ivShoppingFreeListener.visibility = View.VISIBLE
    }else{
        mOpenBinding.courseTopView.courseDetailTitle.rlTryListen.visibility = View.VISIBLE
        mOpenBinding.ivShoppingFreeListener.visibility = View.GONE
    }
}

internal fun CourseDetailHomeFragment.beSpeakListen(initiative :Boolean){
    // The callback runs each time the reservation LiveData emits, only while the fragment's view
    // lifecycle is active.
    shareViewModel.getInitiativeLiveData(initiative).observe(viewLifecycleOwner) {
        ToastUtils2.show("预约成功")
        val listenerInfo = shareViewModel.tryListenData
        val isJumpToRoom = listenerInfo.value!!.isJumpToRoom
        val currentSection = listenerInfo.value!!.currentSection
        // This sets the flag on the held object in place without posting a new value, so
        // tryListenData observers are not re-notified.
        listenerInfo.value!!.isReserved = true
        // The room is entered only when a section is known; otherwise the free-listen list screen
        // is used.
        if (isJumpToRoom && currentSection != null) {
            reportAuditionClickWithDefaults(
                courseDetailVo = shareViewModel.courseDetailData.value,
                sectionId = currentSection.id,
                sectionName = currentSection.name,
                statisticsAction = statisticsAction
            )
            gotoPlay(this, currentSection)
        } else {
            // If the fragment has no activity or the course id is null, nothing is reported and no
            // screen opens.
            activity?.let { act ->
                val courseId = shareViewModel.courseIdData.value ?: return@let

                reportAuditionClickWithDefaults(
                    courseDetailVo = shareViewModel.courseDetailData.value,
                    sectionId = currentSection?.id,
                    sectionName = currentSection?.name,
                    statisticsAction = statisticsAction
                )

                ListenFreeActivity.start(act, courseId,shareViewModel.courseDetailData.value)
            }
        }
    }
}


fun CourseDetailHomeFragment.subscribeListener() {
    shareViewModel.tryListenData.observe(this) { listenerInfo ->
        val hasTrySections = listenerInfo.isHasTrySections
        // Example: a course whose sell state equals USER_OWNED hides both entries even when it has
        // try sections.
        if (shareViewModel.courseDetailData.value?.payInfo?.sellState != CourseSellStatusEnum.USER_OWNED.status &&
            hasTrySections
        ) {
            updateTryListenButton(shareViewModel.courseDetailData.value)
        } else {
            mOpenBinding.courseTopView.courseDetailTitle.rlTryListen.visibility = View.GONE
            mOpenBinding.ivShoppingFreeListener.visibility = View.GONE
        }
    }
}
