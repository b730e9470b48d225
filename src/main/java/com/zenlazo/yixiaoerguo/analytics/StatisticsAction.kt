/*
 * Declares the contract for reporting analytics: one method per named event, each taking any
 * number of key-value pairs whose values may be null, plus calls to set and reset the user.
 */
package com.zenlazo.yixiaoerguo.analytics

/**
 * The analytics events the app reports; each takes its fields as (key, value) pairs.
 */
interface StatisticsAction {
    /**
     * The vararg takes zero or more fields, as in logSuspendedWindow("page" to "home"); inside an
     * implementation they arrive as an Array<out Pair<String, Any?>>.
     */
    fun logSuspendedWindow(vararg params: Pair<String, Any?>)
    fun logClickSearchResult(vararg params: Pair<String, Any?>)
    fun logClickSearchResult2(vararg params: Pair<String, Any?>)
    fun logInvitationCourtesyEntrance(vararg params: Pair<String, Any?>)
    fun logClassDetailPageBuyClick(vararg params: Pair<String, Any?>)
    fun logClassDetailPageFreeClick(vararg params: Pair<String, Any?>)
    fun logEmptyEvent(vararg params: Pair<String, Any?>)
    fun logConfirmOrderPaymentMethod(vararg params: Pair<String, Any?>)
    fun logClassDetailPageView(vararg params: Pair<String, Any?>)
    fun logSearchSuccess(vararg params: Pair<String, Any?>)
    fun logClickCouponGet(vararg params: Pair<String, Any?>)
    fun logClassDetailPageVisit(vararg params: Pair<String, Any?>)
    fun logAcademicLibraryHomepage(vararg params: Pair<String, Any?>)
    fun logAuditionPageAuditionClick(vararg params: Pair<String, Any?>)
    fun logClickOnlineService(vararg params: Pair<String, Any?>)
    fun logFilterSelectSuccess(vararg params: Pair<String, Any?>)
    fun logDoubleElevenFinalPayment(vararg params: Pair<String, Any?>)
    fun logEnterCourseVideo(vararg params: Pair<String, Any?>)
    fun logHomePageResourceClick(vararg params: Pair<String, Any?>)
    fun logRegisterSuccess(vararg params: Pair<String, Any?>)
    fun logPendingEvent(vararg params: Pair<String, Any?>)
    fun logClickCollegeLibrary(vararg params: Pair<String, Any?>)
    fun logClassDetailPageAuditionClick(vararg params: Pair<String, Any?>)
    fun logInviteFriends(vararg params: Pair<String, Any?>)
    fun logLeaveCourseVideo(vararg params: Pair<String, Any?>)
    /**
     * Unlike the event methods, this takes a single non-null String rather than pairs.
     */
    fun setUserId(userId: String)
    fun reset()
}
