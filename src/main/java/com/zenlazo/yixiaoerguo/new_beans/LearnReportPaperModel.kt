/*
 * Wraps a list of report groups for one paper.
 */
package com.zenlazo.yixiaoerguo.new_beans

class LearnReportPaperModel {

    /**
     * Reading before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var paperGroup: MutableList<LearnReportGroup>
}
