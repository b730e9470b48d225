package com.zenlazo.yixiaoerguo

/**
 * The web pages the app opens (agreements, product description, activities, paying for another
 * user's order) and the keys under which the permission helper remembers each request.
 */
object AppUrls {
    const val USER_PROTOCOL_URL = "https://help.example/appuseraggrement.htm"
    const val PRIVACY_POLICY_URL = "https://help.example/privacypolicy.htm"
    const val PRODUCT_DESC_URL = "https://h.example/#/product_desc"
    const val EXCHANGE_COURSE_URL = "https://h.example/#/exchange_course"
    const val ORDER_LOTTERY_URL = "https://h.example/#/order_lottery"
    const val RED_ENVELOPE_RAIN_URL = "https://h.example/#/red_envelope_rain"

    const val STORAGE_PERMISSIONS = "storagePermissions"
    const val isRefreshRequired = "paymentPermissions"

    /** The page where someone else pays the order. */
    @JvmStatic
    fun otherPayUrl(orderId: String?): String = "https://h.example/#/other_pay?orderId=$orderId"
}
