/*
 * Submission kinds kept as numbers: PROBE is 1 and RE_ASK is 2.
 */
package com.zenlazo.yixiaoerguo.new_enum

enum class AnsQuesCommitType(val value: Int) {
    PROBE(1),
    RE_ASK(2)
}
