/*
 * Reports whether an add or an edit succeeded; on success it returns the saved note.
 */
package com.zenlazo.yixiaoerguo.new_ui.notes.write

import com.zenlazo.yixiaoerguo.download.ContextView
import com.zenlazo.yixiaoerguo.new_beans.NoteDetailData
import com.zenlazo.yixiaoerguo.new_enum.NoteAddOrEditType

/**
 * What NoteWritePresenter hands back to the note editor.
 */
interface NoteWriteView : ContextView {

    fun onNoteSucceeded(noteDetailData: NoteDetailData, type: NoteAddOrEditType)

    fun onNoteFailed(type: NoteAddOrEditType)
}
