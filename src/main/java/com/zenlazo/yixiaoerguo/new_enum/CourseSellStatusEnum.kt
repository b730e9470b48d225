package com.zenlazo.yixiaoerguo.new_enum

/**
 * A course's payInfo.sellState, numbered as the old course page (home/activity/NewCourseDetailActivity)
 * reads the same field: 1 on sale, 7 in a group, 8 owned, 9 a promotion to reserve, 10 a failed
 * group refunding. The states it does not read take numbers it gives no meaning.
 */
enum class CourseSellStatusEnum(val status: Int) {
    OK(1),
    PROMOTION_IN_PRE_SELL(9),
    ASSEMBLE_REFUNDING(10),
    IN_ASSEMBLE(7),
    USER_OWNED(8),
    UNKNOWN(5),
    NOT_START(6),
    OUT(3)
}
