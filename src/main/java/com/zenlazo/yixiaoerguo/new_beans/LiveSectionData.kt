package com.zenlazo.yixiaoerguo.new_beans

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 直播课
 */
data class LiveSectionData (
    /**
     * id
     */
    var id: String,

    /**
     * 直播课名称
     */
    var name: String,

    /**
     * 学员试看: true 可试看 false 不可试看
     */
    var canTry: Boolean,

    /**
     * 直播类型
     */
    var type: String,

    /**
     * 授课老师
     */
    var teacher: TeacherData,

    /**
     * 助教老师
     */
    var assistants: List<TeacherData>,

    /**
     * 开课时间  直播预约（预约时间）
     */
    var startTime: Long,

    /**
     * 直播结束时间
     */
    var endTime: Long,

    /**
     *  直播状态
     */
    var state: Int,

    var sort: Int,

    /**
     * 课程平台标识
     */
    var plateType: Int,

    /**
     * 讲义
     */
    var papers: List<PaperData>,

    /**
     * true 解锁 null or false 未解锁
     */
    var unlock: Boolean?
): Base(), MultiItemEntity {
    override fun getSectionId() = id

    override fun itemName() = "直播课"

    /**
     * Always stores a non-null value, so locking here sets false rather than null.
     */
    override fun setUnlock(b: Boolean) {
        unlock = b
    }

    /**
     * Fixed view type the multi-item adapter uses to pick this row's layout; it must differ from
     * other item types in the same list.
     */
    override fun getItemType() = 2
}
