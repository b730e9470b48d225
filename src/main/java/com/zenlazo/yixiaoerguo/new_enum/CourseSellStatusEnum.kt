package com.zenlazo.yixiaoerguo.new_enum

enum class CourseSellStatusEnum(val status: Int) {
    OK(0),
    PROMOTION_IN_PRE_SELL(1),
    ASSEMBLE_REFUNDING(2),
    IN_ASSEMBLE(3),
    USER_OWNED(4),
    UNKNOWN(5),
    NOT_START(6),
    OUT(7)
}
