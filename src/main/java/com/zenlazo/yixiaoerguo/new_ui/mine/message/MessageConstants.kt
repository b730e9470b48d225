/*
 * Holds prompt texts for the read status and paging numbers for the message code.
 */
package com.zenlazo.yixiaoerguo.new_ui.mine.message

object MessageConstants {
val All_READED: String = "暂无最新未读消息"
val UN_ALL_READED: String = "你有新的消息未读"
val DEFAULT_PAGE_NUM = 20
val FIRST_PAGE = 1
}
