package com.zenlazo.yixiaoerguo.new_beans

import java.io.Serializable

/**
 * Holds a pageId as a non-null String that starts empty.
 */
class Publish : Serializable {
    var pageId: String = ""
}
