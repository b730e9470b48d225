/*
 * Where an item sits in a list: first, both first and last, last, or middle.
 */
package com.zenlazo.yixiaoerguo.new_enum

enum class DataSourceIndex {
    FIRST, FIRSTANDLAST, LAST, MIDDLE
}
