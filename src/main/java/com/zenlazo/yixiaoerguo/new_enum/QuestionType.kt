package com.zenlazo.yixiaoerguo.new_enum

/**
 * A question's kind; value is the type number the question carries.
 */
enum class QuestionType(val value: Int) {
    QuestionTypeSingleChoice(1),
    QuestionTypeMulyiChoice(2),
    QuestionTypeJudgement(3),
    QuestionTypeFill(4),
    QuestionTypeCloze(5),
    QuestionTypeComprehension(6),
    QuestionTypeTranslation(7),
    QuestionTypeWritine(8),
    QuestionTypeListening(9),
    QuestionTypeNChooseM(10),
    QuestionTypeMChooseN(11),
    QuestionTypeSort(12),
    QuestionTypeMaterialTranslation(13),
    QuestionTypeAnalysis(14),
    QuestionTypeAnswer(15),
    QuestionListenGapFilling(16);

    companion object {
        /** The type with this number; an unknown number reads as a single choice. */
        @JvmStatic
        fun getByType(type: Int): QuestionType = values().firstOrNull { it.value == type } ?: QuestionTypeSingleChoice
    }
}
