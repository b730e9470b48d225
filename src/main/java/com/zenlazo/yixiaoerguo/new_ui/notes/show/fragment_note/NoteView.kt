/*
 * Callbacks to a notes page. showNotes comes with the RefreshOrLoadType it answers, and the other
 * callbacks act on the row at the given position.
 */
package com.zenlazo.yixiaoerguo.new_ui.notes.show.fragment_note

import com.zenlazo.yixiaoerguo.download.ContextView
import com.zenlazo.yixiaoerguo.new_beans.NotesEntity
import com.zenlazo.yixiaoerguo.new_enum.RefreshOrLoadType

/**
 * What NoteFragmentPresenter hands back to a page of the user's notes.
 */
interface NoteView : ContextView {

    fun showNotes(notesEntity: NotesEntity, type: RefreshOrLoadType)

    fun showReportSuccess()

    fun removeNote(position: Int)

    fun likeNote(position: Int)

    fun unlikeNote(position: Int)

    fun favoriteNote(position: Int)

    fun unfavoriteNote(position: Int)
}
