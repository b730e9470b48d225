/*
 * A page of NoteDetailData in notesList, with end, a nullable timestamp and total.
 */
package com.zenlazo.yixiaoerguo.new_beans

import java.io.Serializable

class NotesEntity : Serializable {
    var notesList: MutableList<NoteDetailData>? = null
    var end: Boolean = false
    var timestamp: Long? = null
    var total: Int = 0
}
