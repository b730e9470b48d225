/*
 * Holds lookup tables that turn enum constants into small integer case numbers, indexed by each
 * constant's ordinal(). Each array is sized to the full values() length of its enum, so any
 * constant not assigned in the static block reads as 0 and matches no numbered case.
 */
package com.zenlazo.yixiaoerguo.new_ui.question.paper.parent.single;

import com.zenlazo.yixiaoerguo.new_enum.QuestionChoiceShowType;
import com.zenlazo.yixiaoerguo.new_enum.QuestionType;

public final class SingleChoiceSwitchMap {
    /**
     * Only LINEAR_RECYCLER_QUESTION is set, to 1, so every other display type reads as 0.
     */
    public static final int[] $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$QuestionChoiceShowType = new int[QuestionChoiceShowType.values().length];
    public static final int[] $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$QuestionType;
    public static final int[] $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$QuestionType$;

    static {
        $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$QuestionChoiceShowType[QuestionChoiceShowType.LINEAR_RECYCLER_QUESTION.ordinal()] = 1;
        // Created inside the static block so the QuestionType locals below can be reused to fill
        // both QuestionType tables.
        $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$QuestionType = new int[QuestionType.values().length];
        QuestionType singleChoice = QuestionType.QuestionTypeSingleChoice;
        $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$QuestionType[singleChoice.ordinal()] = 1;
        QuestionType multiChoice = QuestionType.QuestionTypeMulyiChoice;
        $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$QuestionType[multiChoice.ordinal()] = 2;
        QuestionType fill = QuestionType.QuestionTypeFill;
        $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$QuestionType[fill.ordinal()] = 3;
        QuestionType writing = QuestionType.QuestionTypeWritine;
        $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$QuestionType[writing.ordinal()] = 4;
        QuestionType translation = QuestionType.QuestionTypeTranslation;
        $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$QuestionType[translation.ordinal()] = 5;
        // Gets the same five entries as the table above: single choice 1, multiple choice 2, fill
        // 3, writing 4, translation 5. It is a separate array, so changing one table does not
        // change the other.
        $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$QuestionType$ = new int[QuestionType.values().length];
        $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$QuestionType$[singleChoice.ordinal()] = 1;
        $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$QuestionType$[multiChoice.ordinal()] = 2;
        $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$QuestionType$[fill.ordinal()] = 3;
        $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$QuestionType$[writing.ordinal()] = 4;
        $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$QuestionType$[translation.ordinal()] = 5;
    }
}
