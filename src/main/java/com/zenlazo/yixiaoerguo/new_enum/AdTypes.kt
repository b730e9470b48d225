package com.zenlazo.yixiaoerguo.new_enum

/**
 * Where an ad leads: an outside link, a page in the app, a course or the customer service.
 */
enum class AdTypes(val value: String) {
    EXTERNAL_LINK("Link"),
    INTERNAL("Internal"),
    COURSE("Course"),
    Customer("Customer")
}
