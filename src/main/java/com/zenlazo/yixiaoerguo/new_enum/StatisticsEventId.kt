package com.zenlazo.yixiaoerguo.new_enum

enum class StatisticsEventId(val eventId: String) {
    Suspendedwindow("Suspendedwindow"),
    Invitationcourtesyentrance("Invitationcourtesyentrance"),
    Confirmorderpaymentmethod("Confirmorderpaymentmethod"),
    AcademicLibraryHomepage("AcademicLibraryHomepage"),
    Clickonthecollegelibrary("Clickonthecollegelibrary")
}
