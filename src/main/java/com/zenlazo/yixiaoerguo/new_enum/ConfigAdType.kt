/*
 * Six ad link kinds as bare constants; only their names identify them.
 */
package com.zenlazo.yixiaoerguo.new_enum

enum class ConfigAdType {
    Link, Course, QRCode, Internal, NoLink, WxApp
}
