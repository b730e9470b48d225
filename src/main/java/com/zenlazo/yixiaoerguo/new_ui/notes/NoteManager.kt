package com.zenlazo.yixiaoerguo.new_ui.notes

import com.zenlazo.yixiaoerguo.new_beans.NoteDetailData

/**
 * The notes known for the paper being answered, by question id; the report screen clears them
 * when it closes.
 */
object NoteManager {

    @JvmStatic
    val noteInfoMaps: MutableMap<String, NoteDetailData> = HashMap()

    @JvmStatic
    val noteInfoNewMaps: MutableMap<String, NoteDetailData> = HashMap()
}
