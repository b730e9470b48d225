/*
 * Five filter dimensions as bare constants, from subject through to status.
 */
package com.zenlazo.yixiaoerguo.new_enum

enum class ChoiceType {
    SUBJECT, STAGE, LEVEL, COURSE, STATUS
}
