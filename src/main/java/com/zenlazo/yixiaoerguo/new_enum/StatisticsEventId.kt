/*
 * Twenty-one event names, each eventId spelled exactly like its constant, so renaming a constant
 * keeps the old eventId until the string is changed too. Several share a name with a desId-key
 * enum in this package, such as classDetailPageView and ClassDetailPageView, though those differ
 * in the case of the first letter and some events have no such enum.
 */
package com.zenlazo.yixiaoerguo.new_enum

/**
 * The analytics events; eventId is the name the event is sent under.
 */
enum class StatisticsEventId(val eventId: String) {
    Suspendedwindow("Suspendedwindow"),
    Invitationcourtesyentrance("Invitationcourtesyentrance"),
    Confirmorderpaymentmethod("Confirmorderpaymentmethod"),
    AcademicLibraryHomepage("AcademicLibraryHomepage"),
    Clickonthecollegelibrary("Clickonthecollegelibrary"),
    clickSearchResult("clickSearchResult"),
    classDetailPageBuyClick("classDetailPageBuyClick"),
    classDetailPageFreeClick("classDetailPageFreeClick"),
    classDetailPageView("classDetailPageView"),
    classDetailPageAuditionClick("classDetailPageAuditionClick"),
    searchSuccess("searchSuccess"),
    clickCouponGet("clickCouponGet"),
    auditionPageAuditionClick("auditionPageAuditionClick"),
    clickOnlineService("clickOnlineService"),
    filterSelectSuccess("filterSelectSuccess"),
    doubleElevenFinaPayment("doubleElevenFinaPayment"),
    enterCourseVideo("enterCourseVideo"),
    homePageResourceClick("homePageResourceClick"),
    registerSuccess("registerSuccess"),
    invitefriends("invitefriends"),
    leaveCourseVideo("leaveCourseVideo")
}
