/*
 * Lookup table from CourseOrderStatus to small case numbers, indexed by each constant's ordinal.
 * The static block fills the table once, when the class loads, giving 1 to NULL through 14 to
 * WILL_SELL in the order written. A switch can read the entry at status.ordinal() and branch on
 * that number. The numbers stay fixed even if the enum's declared order changes.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_detail.adapter;

import com.zenlazo.yixiaoerguo.new_enum.CourseOrderStatus;

import kotlin.Metadata;

/* 课程状态 */
@Metadata(bv = {1, 0, 3}, d1 = {}, d2 = {}, k = 3, mv = {1, 4, 1})
public final class CourseOrderStatusMap {
    // Sized by values().length so every constant has a slot. A constant not listed below keeps the
    // default 0, which matches none of the numbers 1 to 14.
    public static final int[] $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$CourseOrderStatus = new int[CourseOrderStatus.values().length];

    static {
        // For example, the entry at CourseOrderStatus.REFUND.ordinal() is 3, whatever that ordinal
        // is.
        $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$CourseOrderStatus[CourseOrderStatus.NULL.ordinal()] = 1;
        $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$CourseOrderStatus[CourseOrderStatus.ASSEMBLE_ING.ordinal()] = 2;
        $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$CourseOrderStatus[CourseOrderStatus.REFUND.ordinal()] = 3;
        $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$CourseOrderStatus[CourseOrderStatus.WAITING.ordinal()] = 4;
        $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$CourseOrderStatus[CourseOrderStatus.FREE.ordinal()] = 5;
        $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$CourseOrderStatus[CourseOrderStatus.BUY_NOW.ordinal()] = 6;
        $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$CourseOrderStatus[CourseOrderStatus.LEARN.ordinal()] = 7;
        $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$CourseOrderStatus[CourseOrderStatus.SUBSCRIBE_ING.ordinal()] = 8;
        $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$CourseOrderStatus[CourseOrderStatus.SUBSCRIBE_NOW.ordinal()] = 9;
        $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$CourseOrderStatus[CourseOrderStatus.CANNOT_BUY.ordinal()] = 10;
        $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$CourseOrderStatus[CourseOrderStatus.FRONT_MONEY.ordinal()] = 11;
        $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$CourseOrderStatus[CourseOrderStatus.WAIT_ARREARS.ordinal()] = 12;
        $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$CourseOrderStatus[CourseOrderStatus.ARREARS.ordinal()] = 13;
        $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$CourseOrderStatus[CourseOrderStatus.WILL_SELL.ordinal()] = 14;
    }
}
