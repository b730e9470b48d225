/*
 * Builds a lookup table that turns each of five CourseBtnShowType constants into a case number
 * from 1 to 5, read by index with the constant's ordinal().
 */
package com.zenlazo.yixiaoerguo.new_ui.course_detail.binding;

import com.zenlazo.yixiaoerguo.new_enum.CourseBtnShowType;

import kotlin.Metadata;

/**
 * CourseBtnShowType 的 switch 序号映射表
 */
@Metadata(bv = {1, 0, 3}, d1 = {}, d2 = {}, k = 3, mv = {1, 4, 1})
public final class CourseBtnShowTypeSwitchMap {
    // Sized to the enum's constant count, so any constant not set in the static block keeps the
    // default value 0.
    public static final int[] $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$CourseBtnShowType = new int[CourseBtnShowType.values().length];

    static {
        $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$CourseBtnShowType[CourseBtnShowType.JOINTANDASSEMBLE.ordinal()] = 1;
        $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$CourseBtnShowType[CourseBtnShowType.JOINT.ordinal()] = 2;
        $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$CourseBtnShowType[CourseBtnShowType.COMMON.ordinal()] = 3;
        $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$CourseBtnShowType[CourseBtnShowType.ASSEMBLE.ordinal()] = 4;
        $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$CourseBtnShowType[CourseBtnShowType.PROMOTION_ASSEMBLE.ordinal()] = 5;
    }
}
