/*
 * Maps eleven QuestionType constants to case numbers 1 through 11 by ordinal. The array covers
 * every enum constant. Types not set here, such as the single choice type, read as 0 and match no
 * numbered case.
 */
package com.zenlazo.yixiaoerguo.new_ui.question.paper.parent.slide;

import com.zenlazo.yixiaoerguo.new_enum.QuestionType;

public final class SlideAnswerSwitchMap {
    public static final int[] $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$QuestionType = new int[QuestionType.values().length];

    static {
        // The numbers follow this order, with analysis as 1 and listen gap filling as 11.
        // Inserting a line here means renumbering every entry after it.
        $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$QuestionType[QuestionType.QuestionTypeAnalysis.ordinal()] = 1;
        $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$QuestionType[QuestionType.QuestionTypeAnswer.ordinal()] = 2;
        $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$QuestionType[QuestionType.QuestionTypeMaterialTranslation.ordinal()] = 3;
        $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$QuestionType[QuestionType.QuestionTypeNChooseM.ordinal()] = 4;
        $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$QuestionType[QuestionType.QuestionTypeCloze.ordinal()] = 5;
        $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$QuestionType[QuestionType.QuestionTypeComprehension.ordinal()] = 6;
        $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$QuestionType[QuestionType.QuestionTypeSort.ordinal()] = 7;
        $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$QuestionType[QuestionType.QuestionTypeJudgement.ordinal()] = 8;
        $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$QuestionType[QuestionType.QuestionTypeListening.ordinal()] = 9;
        $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$QuestionType[QuestionType.QuestionTypeMChooseN.ordinal()] = 10;
        $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$QuestionType[QuestionType.QuestionListenGapFilling.ordinal()] = 11;
    }
}
