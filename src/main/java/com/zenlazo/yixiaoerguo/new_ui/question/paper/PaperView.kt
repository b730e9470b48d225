package com.zenlazo.yixiaoerguo.new_ui.question.paper

import com.zenlazo.yixiaoerguo.download.ContextView

/** The notes of a question page: a like, a favourite or a removal that the server took. */
interface PaperView : ContextView {
    fun setLike(like: Boolean, position: Int)
    fun setFavorite(favorite: Boolean, position: Int)
    fun onNoteEnabled(position: Int)
}
