/*
 * Two parameter key names as bare constants: answer id and note creation.
 */
package com.zenlazo.yixiaoerguo.new_enum

enum class ParamKeyType {
    ANSWERID_KEY, CREATE_NOTE_KEY
}
