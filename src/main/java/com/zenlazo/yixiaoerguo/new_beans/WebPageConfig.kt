/*
 * A web page's id and title, both nullable strings.
 */
package com.zenlazo.yixiaoerguo.new_beans

import java.io.Serializable

class WebPageConfig : Serializable {
    var pageId: String? = null
    var title: String? = null
}
