/*
 * Confirm-dialog listener whose doDel passes the stored position and the note's noteId to the
 * presenter's enableNote, doing nothing when noteId is null.
 */
package com.zenlazo.yixiaoerguo.new_ui.question.paper.parent.single

import com.zenlazo.yixiaoerguo.loading.ConfirmDialog2
import com.zenlazo.yixiaoerguo.new_beans.NoteDetailData

class DeleteNoteCallback(
    private val data: NoteDetailData,
    private val fragments: NSingleFragments,
    private val position: Int
) : ConfirmDialog2.ConfirmListener {
    override fun doDel() {
        val groupId = data.noteId ?: return
        fragments.presenter.enableNote(position, groupId, fragments._Activity)
    }
}
