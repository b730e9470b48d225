/*
 * A note with its author's name and image, its content, and counts of likes and favorites beside a
 * flag for each. answerId, questionId and paperId are Longs here, while CreateNoteParamModel keeps
 * the same ids as Strings.
 */
package com.zenlazo.yixiaoerguo.new_beans

import java.io.Serializable

class NoteDetailData : Serializable {
    var noteId: String? = null
    var answerId: Long = 0L
    var questionId: Long = 0L
    var paperId: Long = 0L
    var paperName: String? = null
    var disciplineId: String? = null
    var userImageUrl: String? = null
    var userName: String? = null
    var created: Long = 0L
    var content: String? = null
    var favoritesNumber: Int = 0
    var likeNumber: Int = 0
    var favorites: Boolean = false
    var like: Boolean = false
    var type: Int = 0
}
