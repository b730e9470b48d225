/*
 * Fields for creating a note; answerId is the only String here that starts empty rather than null,
 * and type starts at 0.
 */
package com.zenlazo.yixiaoerguo.new_beans

import java.io.Serializable

class CreateNoteParamModel : Serializable {
    var answerId: String = ""
    var questionId: String? = null
    var paperId: String? = null
    var paperName: String? = null
    var paperRecordId: String? = null
    var disciplineId: String? = null
    var disciplineName: String? = null
    var type: Int = 0
    var content: String? = null
}
