/*
 * Builds two ordinal-indexed QuestionType tables. The first marks only three types: listening 1,
 * M-choose-N 2 and listen gap filling 3. The second numbers eleven types from 1 to 11. Constants
 * that are not listed stay 0 in both tables.
 */
package com.zenlazo.yixiaoerguo.new_ui.question.paper.parent.slide;

import com.zenlazo.yixiaoerguo.new_enum.QuestionType;

public final class SlideSwitchMap {
    public static final int[] $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$QuestionType = new int[QuestionType.values().length];
    /**
     * Created in the static block after the first table, so it can reuse the listening, mChooseN
     * and listenGapFilling locals.
     */
    public static final int[] $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$QuestionType$;

    static {
        QuestionType listening = QuestionType.QuestionTypeListening;
        $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$QuestionType[listening.ordinal()] = 1;
        QuestionType mChooseN = QuestionType.QuestionTypeMChooseN;
        $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$QuestionType[mChooseN.ordinal()] = 2;
        QuestionType listenGapFilling = QuestionType.QuestionListenGapFilling;
        $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$QuestionType[listenGapFilling.ordinal()] = 3;
        $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$QuestionType$ = new int[QuestionType.values().length];
        $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$QuestionType$[QuestionType.QuestionTypeAnalysis.ordinal()] = 1;
        $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$QuestionType$[QuestionType.QuestionTypeAnswer.ordinal()] = 2;
        // These are the same eleven types as in SlideAnswerSwitchMap but with different numbers,
        // for example Cloze is 3 here and 5 there, so the two tables can't be swapped.
        $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$QuestionType$[QuestionType.QuestionTypeCloze.ordinal()] = 3;
        $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$QuestionType$[QuestionType.QuestionTypeNChooseM.ordinal()] = 4;
        // mChooseN is 2 in the first table but 5 in this one, so the number you get depends on
        // which table is read.
        $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$QuestionType$[mChooseN.ordinal()] = 5;
        $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$QuestionType$[QuestionType.QuestionTypeMaterialTranslation.ordinal()] = 6;
        $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$QuestionType$[QuestionType.QuestionTypeComprehension.ordinal()] = 7;
        $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$QuestionType$[QuestionType.QuestionTypeSort.ordinal()] = 8;
        $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$QuestionType$[QuestionType.QuestionTypeJudgement.ordinal()] = 9;
        $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$QuestionType$[listening.ordinal()] = 10;
        $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$QuestionType$[listenGapFilling.ordinal()] = 11;
    }
}
