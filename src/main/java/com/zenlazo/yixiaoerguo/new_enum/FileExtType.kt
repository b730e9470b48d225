/*
 * File extensions without the dot; WORD maps to doc, not docx.
 */
package com.zenlazo.yixiaoerguo.new_enum

enum class FileExtType(val type: String) {
    PDF("pdf"),
    WORD("doc"),
    MP3("mp3")
}
