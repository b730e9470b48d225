/*
 * An entry whose Int type is given through the constructor; imgUrl, filePath and url are body
 * fields that start null.
 */
package com.zenlazo.yixiaoerguo.new_beans.answer_question

import java.io.Serializable

class SelectPicMultiTypeDelegate(
    var type: Int = 0
) : Serializable {
    var imgUrl: String? = null
    var filePath: String? = null
    var url: String? = null
}
