/*
 * Network state as bare constants: mobile data, Wi-Fi or none.
 */
package com.zenlazo.yixiaoerguo.new_enum

enum class CurrentNetType {
    MOBILE, WIFI, NONE
}
