/*
 * Three attachment kinds with no value, so only the constant or its name tells them apart.
 */
package com.zenlazo.yixiaoerguo.new_enum

enum class AttachmentEnum {
    TASK, ANSWER, ASSISTANT
}
