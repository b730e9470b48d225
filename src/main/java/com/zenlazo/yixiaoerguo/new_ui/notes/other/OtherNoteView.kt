/*
 * Callbacks by list position. showNotes delivers a page along with the RefreshOrLoadType it was
 * loaded for, and the other callbacks change a single row.
 */
package com.zenlazo.yixiaoerguo.new_ui.notes.other

import com.zenlazo.yixiaoerguo.download.ContextView
import com.zenlazo.yixiaoerguo.new_beans.NotesEntity
import com.zenlazo.yixiaoerguo.new_enum.RefreshOrLoadType

/**
 * What NotesPresenter hands back to the classmates' notes list.
 */
interface OtherNoteView : ContextView {

    fun showNotes(notesEntity: NotesEntity, type: RefreshOrLoadType)

    fun showTipOffSuccess()

    fun removeNote(position: Int)

    fun likeNote(position: Int)

    fun unlikeNote(position: Int)

    fun favoriteNote(position: Int)

    fun unfavoriteNote(position: Int)
}
