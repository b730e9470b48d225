/*
 * Reports user actions to analytics by turning each call's arguments into key/value pairs and
 * handing them to exactly one log method of a StatisticsReporter built just for that call. Each
 * key is the desId of an entry in that event's enum, and almost every value first passes through
 * emptyToNone. The object keeps no state between calls, and the reporter is constructed directly
 * rather than obtained through the binding in StatisticsModule. User identity is handled the same
 * way by setUserId2 and clearUser. Nothing here enforces an order among these calls.
 */
package com.zenlazo.yixiaoerguo.analytics

import com.zenlazo.yixiaoerguo.new_enum.AcademicLibraryHomepage
import com.zenlazo.yixiaoerguo.new_enum.ClickCouponGet
import com.zenlazo.yixiaoerguo.new_enum.ClickOnlineService
import com.zenlazo.yixiaoerguo.new_enum.ClickSearchResult
import com.zenlazo.yixiaoerguo.new_enum.Clickonthecollegelibrary
import com.zenlazo.yixiaoerguo.new_enum.ConfirmAnOrder
import com.zenlazo.yixiaoerguo.new_enum.DoubleElevenFinaPayment
import com.zenlazo.yixiaoerguo.new_enum.EnterCourseVideo
import com.zenlazo.yixiaoerguo.new_enum.FilterSelectSuccess
import com.zenlazo.yixiaoerguo.new_enum.Invitationcourtesyentrance
import com.zenlazo.yixiaoerguo.new_enum.Invitefriends
import com.zenlazo.yixiaoerguo.new_enum.LeaveCourseVideo
import com.zenlazo.yixiaoerguo.new_enum.PeopleVariable
import com.zenlazo.yixiaoerguo.new_enum.RegisterSuccess
import com.zenlazo.yixiaoerguo.new_enum.SearchSuccess
import com.zenlazo.yixiaoerguo.new_enum.Suspendedwindow
import com.zenlazo.yixiaoerguo.new_enum.Visitor

object EventReporter {
    @JvmField
    val instance = this


    fun clearUser() {
        // Reset runs on a newly built reporter, so whatever it clears must live inside
        // StatisticsReporter or below it, not in this object.
        StatisticsReporter().reset()
    }

    fun trackCouponClick(couponEntrance: String?, couponId: String?) {
        // Both keys are sent on every call whatever the arguments are; for a null or empty
        // argument, emptyToNone decides which value goes out.
        StatisticsReporter().logClickCouponGet(
            ClickCouponGet.couponEntrance_var.desId to emptyToNone(couponEntrance),
            ClickCouponGet.couponId_var.desId to emptyToNone(couponId)
        )
    }

    fun trackCollegeLibraryClick(btnName: String?) {
        StatisticsReporter().logClickCollegeLibrary(
            Clickonthecollegelibrary.btnName_var.desId to emptyToNone(btnName)
        )
    }

    fun trackOnlineServiceClick(
        currentPageType: String?,
        teacherId: String?,
        teacherName: String?,
        courseId: String?,
        courseName: String?,
        courseCategoriesId: String?,
        courseCategoriesName: String?,
        ifClassFree: String?,
        payCourseCategoriesName: String?
    ) {
        // Nine properties, one per parameter in the same order; the teacher, course and class-free
        // keys recur in trackSearchResultClick, which adds search type, words and position.
        StatisticsReporter().logClickOnlineService(
            ClickOnlineService.currentPageType_var.desId to emptyToNone(currentPageType),
            ClickOnlineService.teacherID_var.desId to emptyToNone(teacherId),
            ClickOnlineService.teacherName_var.desId to emptyToNone(teacherName),
            ClickOnlineService.courseID_var.desId to emptyToNone(courseId),
            ClickOnlineService.courseName_var.desId to emptyToNone(courseName),
            ClickOnlineService.courseCategoriesID_var.desId to emptyToNone(courseCategoriesId),
            ClickOnlineService.courseCategoriesName_var.desId to emptyToNone(courseCategoriesName),
            ClickOnlineService.ifClassFree_var.desId to emptyToNone(ifClassFree),
            ClickOnlineService.payCourseCategoriesName_var.desId to emptyToNone(
                payCourseCategoriesName
            )
        )
    }

    fun trackSearchResultClick(
        searchType: String?,
        searchWords: String?,
        position: String?,
        teacherId: String?,
        teacherName: String?,
        courseId: String?,
        courseName: String?,
        courseCategoriesId: String?,
        courseCategoriesName: String?,
        ifClassFree: String?,
        payCourseCategoriesName: String?
    ) {
        // position is a String, so the caller formats it; like every other value here it is
        // changed only by emptyToNone.
        StatisticsReporter().logClickSearchResult(
            ClickSearchResult.searchType_var.desId to emptyToNone(searchType),
            ClickSearchResult.searchWords_var.desId to emptyToNone(searchWords),
            ClickSearchResult.position_var.desId to emptyToNone(position),
            ClickSearchResult.teacherID_var.desId to emptyToNone(teacherId),
            ClickSearchResult.teacherName_var.desId to emptyToNone(teacherName),
            ClickSearchResult.courseID_var.desId to emptyToNone(courseId),
            ClickSearchResult.courseName_var.desId to emptyToNone(courseName),
            ClickSearchResult.courseCategoriesID_var.desId to emptyToNone(courseCategoriesId),
            ClickSearchResult.courseCategoriesName_var.desId to emptyToNone(courseCategoriesName),
            ClickSearchResult.ifClassFree_var.desId to emptyToNone(ifClassFree),
            ClickSearchResult.payCourseCategoriesName_var.desId to emptyToNone(payCourseCategoriesName)
        )
    }

    fun trackOrderConfirm(btnName: String?) {
        // The key comes from ConfirmAnOrder while the log method is logConfirmOrderPaymentMethod;
        // btnName is the only property sent.
        StatisticsReporter().logConfirmOrderPaymentMethod(
            ConfirmAnOrder.btnName_var.desId to emptyToNone(btnName)
        )
    }

    fun trackDoubleElevenPayment(sourceEntrance: String?) {
        StatisticsReporter().logDoubleElevenFinalPayment(
            DoubleElevenFinaPayment.sourceEntrance_var.desId to emptyToNone(sourceEntrance)
        )
    }

    fun trackLibraryHomepage(activityPageName: String?) {
        // The single property is the activity page name, keyed from AcademicLibraryHomepage.
        StatisticsReporter().logAcademicLibraryHomepage(
            AcademicLibraryHomepage.activityPageName_var.desId to emptyToNone(activityPageName)
        )
    }

    fun trackCourseVideoEnter(
        sourceEntrance: String?,
        ifClassFree: String?,
        ifClassAudition: String?,
        courseId: String?,
        courseName: String?,
        knowledgeId: String?,
        knowledgeName: String?,
        knowledgeType: String?
    ) {
        // trackCourseVideoLeave sends the same keys minus sourceEntrance and courseName.
        StatisticsReporter().logEnterCourseVideo(
            EnterCourseVideo.sourceEntrance_var.desId to emptyToNone(sourceEntrance),
            EnterCourseVideo.ifClassFree_var.desId to emptyToNone(ifClassFree),
            EnterCourseVideo.ifClassAudition_var.desId to emptyToNone(ifClassAudition),
            EnterCourseVideo.courseID_var.desId to emptyToNone(courseId),
            EnterCourseVideo.courseName_var.desId to emptyToNone(courseName),
            EnterCourseVideo.knowledgeID_var.desId to emptyToNone(knowledgeId),
            EnterCourseVideo.knowledgeName_var.desId to emptyToNone(knowledgeName),
            EnterCourseVideo.knowledgeType_var.desId to emptyToNone(knowledgeType)
        )
    }

    fun trackFilterSelect(learnStage: String?, subject: String?) {
        // trackVisitor takes the same two arguments but sends them under Visitor keys through
        // logPendingEvent.
        StatisticsReporter().logFilterSelectSuccess(
            FilterSelectSuccess.learnStage_var.desId to emptyToNone(learnStage),
            FilterSelectSuccess.subject_var.desId to emptyToNone(subject)
        )
    }

    fun trackInvitationEntrance(btnName: String?, sourceEntrance: String?) {
        StatisticsReporter().logInvitationCourtesyEntrance(
            Invitationcourtesyentrance.btnName_var.desId to emptyToNone(btnName),
            Invitationcourtesyentrance.sourceEntrance_var.desId to emptyToNone(sourceEntrance)
        )
    }

    fun trackInviteFriends(
        courseId: String?,
        courseName: String?,
        knowledgeId: String?,
        knowledgeName: String?
    ) {
        // btnName is the fixed literal below, never taken from the caller and not passed through
        // emptyToNone; only the course and knowledge values vary.
        StatisticsReporter().logInviteFriends(
            Invitefriends.btnName_var.desId to "邀请好友免费听",
            Invitefriends.courseID_var.desId to emptyToNone(courseId),
            Invitefriends.courseName_var.desId to emptyToNone(courseName),
            Invitefriends.knowledgeID_var.desId to emptyToNone(knowledgeId),
            Invitefriends.knowledgeName_var.desId to emptyToNone(knowledgeName)
        )
    }

    fun trackCourseVideoLeave(
        ifClassFree: String?,
        ifClassAudition: String?,
        courseId: String?,
        knowledgeId: String?,
        knowledgeName: String?,
        knowledgeType: String?
    ) {
        // Six properties, every one also sent by trackCourseVideoEnter under that event's own
        // enum.
        StatisticsReporter().logLeaveCourseVideo(
            LeaveCourseVideo.ifClassFree_var.desId to emptyToNone(ifClassFree),
            LeaveCourseVideo.ifClassAudition_var.desId to emptyToNone(ifClassAudition),
            LeaveCourseVideo.courseID_var.desId to emptyToNone(courseId),
            LeaveCourseVideo.knowledgeID_var.desId to emptyToNone(knowledgeId),
            LeaveCourseVideo.knowledgeName_var.desId to emptyToNone(knowledgeName),
            LeaveCourseVideo.knowledgeType_var.desId to emptyToNone(knowledgeType)
        )
    }

    /**
     * The parameter is non-null, so a Java caller passing null gets a NullPointerException on
     * entry, before emptyToNone runs; the value goes under the visitChannel key of
     * RegisterSuccess.
     */
    fun trackRegisterChannel(registrationChannel: String) {
        StatisticsReporter().logRegisterSuccess(
            RegisterSuccess.visitChannel_var.desId to emptyToNone(registrationChannel)
        )
    }

    // 用户属性-渠道
    fun trackChannel(registrationChannel: String) {
        // Same non-null rule as trackRegisterChannel; the key comes from PeopleVariable rather
        // than from a search event enum.
        StatisticsReporter().logClickSearchResult2(
            PeopleVariable.channel_ppl.desId to emptyToNone(registrationChannel)
        )
    }

    fun setUserId2(userId: String) {
        // The id is forwarded unchanged; nothing here ties it to clearUser, so the caller has to
        // call each one itself.
        StatisticsReporter().setUserId(userId)
    }

    // 访客
    fun trackVisitor(learnStage: String?, subject: String?) {
        // Visitor entries are used as they stand, without the _var suffix the other enums use
        // here.
        StatisticsReporter().logPendingEvent(
            Visitor.learnStage.desId to emptyToNone(learnStage),
            Visitor.subject.desId to emptyToNone(subject)
        )
    }

    fun trackSearchSuccess(searchType: String?, searchWords: String?, ifSearchResult: String?) {
        // ifSearchResult is a String supplied by the caller, not worked out from the search in
        // this method.
        StatisticsReporter().logSearchSuccess(
            SearchSuccess.searchType_var.desId to emptyToNone(searchType),
            SearchSuccess.searchWords_var.desId to emptyToNone(searchWords),
            SearchSuccess.ifSearchResult_var.desId to emptyToNone(ifSearchResult)
        )
    }

    fun trackSuspendedWindowClick(btnName: String?) {
        // Only the tapped button name is sent, keyed from Suspendedwindow.
        StatisticsReporter().logSuspendedWindow(
            Suspendedwindow.btnName_var.desId to emptyToNone(btnName)
        )
    }
}
