/*
 * Holds a file-private constant page index of 1.
 */
package com.zenlazo.yixiaoerguo.new_ui.video.cc.adapter

private const val PAGE_INDEX: Int = 1
