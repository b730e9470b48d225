/*
 * Pairs review text and images with a RecordBean and a CorrectBean, any of which may be null.
 */
package com.zenlazo.yixiaoerguo.new_beans

import java.io.Serializable

class ReviewBean : Serializable {
    var reviewContent: String? = null
    var reviewImageUrls: MutableList<String>? = null
    var record: RecordBean? = null
    var correct: CorrectBean? = null
}
