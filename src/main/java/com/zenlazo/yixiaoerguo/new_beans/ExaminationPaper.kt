/*
 * A paper's id and name, with an examinationId and a disciplineId.
 */
package com.zenlazo.yixiaoerguo.new_beans

import java.io.Serializable

class ExaminationPaper : Serializable {
    var id: String? = null
    var name: String? = null
    var examinationId: String? = null
    var disciplineId: String? = null
}
