/*
 * Question statuses 0 to 2: revoked, processed and untreated.
 */
package com.zenlazo.yixiaoerguo.new_enum

enum class QuestionStatus(val status: Int) {
    REVOKED(0),
    PROCESSED(1),
    UNTREATED(2)
}
