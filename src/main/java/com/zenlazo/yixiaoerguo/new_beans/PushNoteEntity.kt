package com.zenlazo.yixiaoerguo.new_beans

import java.io.Serializable

/**
 * Holds a queryId as a non-null String that starts empty.
 */
class PushNoteEntity : Serializable {
    var queryId: String = ""
}
