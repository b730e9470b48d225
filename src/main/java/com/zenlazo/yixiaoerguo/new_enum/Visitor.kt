/*
 * Two constants, learnStage and subject, whose desId repeats each constant's own name.
 */
package com.zenlazo.yixiaoerguo.new_enum

enum class Visitor(val desId: String) {
    learnStage("learnStage"),
    subject("subject")
}
