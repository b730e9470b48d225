/*
 * Fills three lookup tables, each mapping a CourseBtnShowType ordinal to a case number from 1 to
 * 5, for three separate uses of the same enum. The tables differ only in which of ASSEMBLE and
 * PROMOTION_ASSEMBLE gets 4 and which gets 5. The other three constants get the same numbers in
 * every table. All three tables are filled once, when the class is first initialized.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_detail.binding;

import com.zenlazo.yixiaoerguo.new_enum.CourseBtnShowType;

import kotlin.Metadata;

/**
 * CourseBtnShowType 的三组 switch 序号映射表
 */
@Metadata(bv = {1, 0, 3}, d1 = {}, d2 = {}, k = 3, mv = {1, 4, 1})
public final class CourseBtnShowTypeSwitchMaps {
    public static final int[] $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$CourseBtnShowType = new int[CourseBtnShowType.values().length];
    // Assigned in the static block rather than here; being final, it must be assigned there
    // exactly once.
    public static final int[] $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$CourseBtnShowType$;
    public static final int[] $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$CourseBtnShowType$$;

    static {
        CourseBtnShowType jointAndAssemble = CourseBtnShowType.JOINTANDASSEMBLE;
        $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$CourseBtnShowType[jointAndAssemble.ordinal()] = 1;
        CourseBtnShowType joint = CourseBtnShowType.JOINT;
        $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$CourseBtnShowType[joint.ordinal()] = 2;
        CourseBtnShowType common = CourseBtnShowType.COMMON;
        $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$CourseBtnShowType[common.ordinal()] = 3;
        // In this first table PROMOTION_ASSEMBLE gets 4 and ASSEMBLE gets 5, the reverse of the
        // two tables below. Swapping values between tables would change which branch each constant
        // reaches.
        CourseBtnShowType promotionAssemble = CourseBtnShowType.PROMOTION_ASSEMBLE;
        $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$CourseBtnShowType[promotionAssemble.ordinal()] = 4;
        CourseBtnShowType assemble = CourseBtnShowType.ASSEMBLE;
        $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$CourseBtnShowType[assemble.ordinal()] = 5;
        // Each table has its own array sized to values().length, so an unlisted constant reads 0
        // here too.
        $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$CourseBtnShowType$ = new int[CourseBtnShowType.values().length];
        $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$CourseBtnShowType$[jointAndAssemble.ordinal()] = 1;
        $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$CourseBtnShowType$[joint.ordinal()] = 2;
        $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$CourseBtnShowType$[common.ordinal()] = 3;
        $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$CourseBtnShowType$[assemble.ordinal()] = 4;
        $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$CourseBtnShowType$[promotionAssemble.ordinal()] = 5;
        $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$CourseBtnShowType$$ = new int[CourseBtnShowType.values().length];
        $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$CourseBtnShowType$$[jointAndAssemble.ordinal()] = 1;
        $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$CourseBtnShowType$$[joint.ordinal()] = 2;
        $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$CourseBtnShowType$$[common.ordinal()] = 3;
        $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$CourseBtnShowType$$[assemble.ordinal()] = 4;
        $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$CourseBtnShowType$$[promotionAssemble.ordinal()] = 5;
    }
}
