/*
 * An EventBus event whose note data, current-note flag and position are private and read only
 * through Java-style getters.
 */
package com.zenlazo.yixiaoerguo.event

import com.zenlazo.yixiaoerguo.new_beans.NoteDetailData

class RefreshNoteEvent(private val noteData: NoteDetailData?, private val curNote: Boolean, private val position: Int) : BaseModel() {
    fun getNoteData() = noteData
    fun isCurNote() = curNote
    fun getPosition() = position
}
