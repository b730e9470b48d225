package com.zenlazo.yixiaoerguo.new_ui.notes

/**
 * Actions that a note's "more" dialog offers on the note at a list position.
 */
interface NoteActionListener {

    fun tipOff(position: Int, type: Int)

    fun delNote(position: Int)

    fun editNote(position: Int)
}
