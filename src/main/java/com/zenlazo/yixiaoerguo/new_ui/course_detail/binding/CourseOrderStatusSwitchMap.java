/*
 * Maps eight CourseOrderStatus constants, by ordinal(), to case numbers from 1 to 8, in one table
 * filled when the class is first initialized.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_detail.binding;

import com.zenlazo.yixiaoerguo.new_enum.CourseOrderStatus;

import kotlin.Metadata;

/**
 * CourseOrderStatus 的 switch 序号映射表
 */
@Metadata(bv = {1, 0, 3}, d1 = {}, d2 = {}, k = 3, mv = {1, 4, 1})
public final class CourseOrderStatusSwitchMap {
    // Indexed by ordinal() with a length equal to the number of constants, so a constant not
    // listed below reads 0. BUY_NOW reads 1 and WAIT_ARREARS reads 8.
    public static final int[] $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$CourseOrderStatus = new int[CourseOrderStatus.values().length];

    static {
        // The numbers follow the order of these lines, whatever each constant's ordinal is.
        $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$CourseOrderStatus[CourseOrderStatus.BUY_NOW.ordinal()] = 1;
        $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$CourseOrderStatus[CourseOrderStatus.FREE.ordinal()] = 2;
        $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$CourseOrderStatus[CourseOrderStatus.LEARN.ordinal()] = 3;
        $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$CourseOrderStatus[CourseOrderStatus.SUBSCRIBE_NOW.ordinal()] = 4;
        $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$CourseOrderStatus[CourseOrderStatus.ASSEMBLE_ING.ordinal()] = 5;
        $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$CourseOrderStatus[CourseOrderStatus.FRONT_MONEY.ordinal()] = 6;
        $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$CourseOrderStatus[CourseOrderStatus.ARREARS.ordinal()] = 7;
        $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$CourseOrderStatus[CourseOrderStatus.WAIT_ARREARS.ordinal()] = 8;
    }
}
