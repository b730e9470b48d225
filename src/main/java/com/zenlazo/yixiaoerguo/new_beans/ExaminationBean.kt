/*
 * An examination's id and name, together with a recordId.
 */
package com.zenlazo.yixiaoerguo.new_beans

import java.io.Serializable

class ExaminationBean : Serializable {
    var id: String? = null
    var name: String? = null
    var recordId: String? = null
}
