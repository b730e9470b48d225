/*
 * A deposit product's details: Double amounts, pay status and pay window, linked course ids, a buy
 * order id and CoursesBean summaries with selling prices.
 */
package com.zenlazo.yixiaoerguo.new_beans.mine

import java.io.Serializable

class DepositProductDetailEntity : Serializable {
    var id: String? = null
    var name: String? = null
    var imageUrl: String? = null
    var deposit: Double = 0.0
    var expandTo: Double = 0.0
    var payStatus: Int = 0
    var payStartTime: Long = 0L
    var payEndTime: Long = 0L
    var courseIds: MutableList<String>? = null
    var buyOrderId: String? = null
    /**
     * Elements are nullable, so each entry must be null-checked before use.
     */
    var courses: MutableList<CoursesBean?>? = null

    class CoursesBean : Serializable {
        var id: String? = null
        var name: String? = null
        var imageUrl: String? = null
        var sellingPrice: Double = 0.0
    }
}
