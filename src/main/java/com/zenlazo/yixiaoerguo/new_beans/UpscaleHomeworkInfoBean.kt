/*
 * Holds one homework item's data, including optional section, examination and review parts.
 */
package com.zenlazo.yixiaoerguo.new_beans

/**
 * As a data class, its equality, hashing and copy use all ten constructor fields.
 */
data class UpscaleHomeworkInfoBean (
    val id:String?,
    val name:String?,
    val taskId:String?,
    val type:Int,
    val tag:Int,
    val completed:Boolean,
    val section:SectionBean?,
    val examination:ExaminationBean?,
    val review:ReviewBean?,
    val imageLimit:Int?
)
