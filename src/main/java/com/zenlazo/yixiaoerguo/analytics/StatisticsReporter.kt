/*
 * Gives the app's analytics interface a reporter whose calls all end without recording anything.
 * Most log methods read an event id from a StatisticsEventId entry and pass it, with the caller's
 * key/value pairs, to track, which discards both. The rest return Unit directly and never touch an
 * id. No state is kept, so calls may come in any order and any number of times, including with no
 * pairs or with null values.
 */
package com.zenlazo.yixiaoerguo.analytics

import com.zenlazo.yixiaoerguo.new_enum.StatisticsEventId
import javax.inject.Inject

/**
 * The empty injectable constructor lets the dependency-injection framework build this class with
 * no other dependencies, and the class holds no fields.
 */
class StatisticsReporter @Inject constructor() : StatisticsAction {
    // No-op: events passed here are not sent anywhere.
    private fun track(eventId: String, vararg params: Pair<String, Any?>) = Unit

    /**
     * The spread operator forwards each pair as its own element of track's vararg; passing the
     * array without it would not match the Pair parameter type. Every tracked method below follows
     * this same shape.
     */
    override fun logSuspendedWindow(vararg params: Pair<String, Any?>) = track(
        StatisticsEventId.Suspendedwindow.eventId, *params
    )

    override fun logClickSearchResult(vararg params: Pair<String, Any?>)  = track(
        StatisticsEventId.clickSearchResult.eventId, *params
    )

    /**
     * Returns Unit without calling track, so no event id is read for this call; logEmptyEvent and
     * logPendingEvent do the same.
     */
    override fun logClickSearchResult2(vararg params: Pair<String, Any?>) = Unit

    override fun logInvitationCourtesyEntrance(vararg params: Pair<String, Any?>)  = track(
        StatisticsEventId.Invitationcourtesyentrance.eventId, *params
    )

    override fun logClassDetailPageBuyClick(vararg params: Pair<String, Any?>)  = track(
        StatisticsEventId.classDetailPageBuyClick.eventId, *params
    )

    override fun logClassDetailPageFreeClick(vararg params: Pair<String, Any?>)  = track(
        StatisticsEventId.classDetailPageFreeClick.eventId, *params
    )

    override fun logEmptyEvent(vararg params: Pair<String, Any?>)  = Unit

    override fun logConfirmOrderPaymentMethod(vararg params: Pair<String, Any?>)  = track(
        StatisticsEventId.Confirmorderpaymentmethod.eventId, *params
    )

    override fun logClassDetailPageView(vararg params: Pair<String, Any?>)  = track(
        StatisticsEventId.classDetailPageView.eventId, *params
    )

    override fun logSearchSuccess(vararg params: Pair<String, Any?>)  = track(
        StatisticsEventId.searchSuccess.eventId, *params
    )

    override fun logClickCouponGet(vararg params: Pair<String, Any?>)  = track(
        StatisticsEventId.clickCouponGet.eventId, *params
    )

    /**
     * Passes the classDetailPageView id, the same one logClassDetailPageView uses, so calls to
     * either method carry identical ids.
     */
    override fun logClassDetailPageVisit(vararg params: Pair<String, Any?>)  = track(
        StatisticsEventId.classDetailPageView.eventId, *params
    )

    override fun logAcademicLibraryHomepage(vararg params: Pair<String, Any?>)  = track(
        StatisticsEventId.AcademicLibraryHomepage.eventId, *params
        )

    override fun logAuditionPageAuditionClick(vararg params: Pair<String, Any?>)  = track(
        StatisticsEventId.auditionPageAuditionClick.eventId, *params
    )

    override fun logClickOnlineService(vararg params: Pair<String, Any?>)  = track(
        StatisticsEventId.clickOnlineService.eventId, *params
    )

    override fun logFilterSelectSuccess(vararg params: Pair<String, Any?>)  = track(
        StatisticsEventId.filterSelectSuccess.eventId, *params
    )

    override fun logDoubleElevenFinalPayment(vararg params: Pair<String, Any?>)  = track(
        StatisticsEventId.doubleElevenFinaPayment.eventId, *params
    )

    override fun logEnterCourseVideo(vararg params: Pair<String, Any?>)  = track(
        StatisticsEventId.enterCourseVideo.eventId, *params
    )

    override fun logHomePageResourceClick(vararg params: Pair<String, Any?>)  = track(
        StatisticsEventId.homePageResourceClick.eventId, *params
    )

    override fun logRegisterSuccess(vararg params: Pair<String, Any?>) = track(
        StatisticsEventId.registerSuccess.eventId, *params
    )

    override fun logPendingEvent(vararg params: Pair<String, Any?>)  = Unit

    override fun logClickCollegeLibrary(vararg params: Pair<String, Any?>) = track(
        StatisticsEventId.Clickonthecollegelibrary.eventId, *params
    )

    override fun logClassDetailPageAuditionClick(vararg params: Pair<String, Any?>) = track(
        StatisticsEventId.classDetailPageAuditionClick.eventId, *params
    )

    override fun logInviteFriends(vararg params: Pair<String, Any?>) = track(
        StatisticsEventId.invitefriends.eventId, *params
    )

    override fun logLeaveCourseVideo(vararg params: Pair<String, Any?>) = track(
        StatisticsEventId.leaveCourseVideo.eventId, *params
    )

    /**
     * The user id is dropped, and reset has nothing to clear because the class holds no state.
     */
    override fun setUserId(userId: String) = Unit

    override fun reset() = Unit
}
