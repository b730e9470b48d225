package com.zenlazo.yixiaoerguo.new_beans

import java.io.Serializable

/**
 * Holds a single nullable url.
 */
class QrCode : Serializable {
    var url: String? = null
}
