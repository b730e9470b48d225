/*
 * Pairs each connection state with its NetworkUtils integer code.
 */
package com.zenlazo.yixiaoerguo.new_ui

import com.zenlazo.yixiaoerguo.utils.NetworkUtils

/**
 * The connection types NetUtils.getNetworkType reports.
 */
enum class NetworkType(val value: Int) {
    NETERROR(NetworkUtils.NONE),
    NETWIFI(NetworkUtils.WIFI),
    NETMOBILE(NetworkUtils.MOBILE)
}
