/*
 * Callbacks through which QuestionBankPresenter returns data to the question bank tab:
 * classifications, exercise sets, banners, a discipline's counts and the overall summary. Failure
 * methods exist only for exercise sets, banners and discipline counts; classifications and the
 * summary have none here.
 */
package com.zenlazo.yixiaoerguo.new_ui.main.question_bank

import com.zenlazo.yixiaoerguo.download.ContextView
import com.zenlazo.yixiaoerguo.new_ui.main.question_bank.model.ExerciseEntity
import com.zenlazo.yixiaoerguo.new_ui.main.question_bank.model.QuestionBankSummary
import com.zenlazo.yixiaoerguo.question.moudle.BannerAdEntity
import com.zenlazo.yixiaoerguo.question.moudle.ClassificationsEntity
import com.zenlazo.yixiaoerguo.question.moudle.ExercisesExisEntity

/**
 * What QuestionBankPresenter hands back to the question bank tab.
 */
interface QuestionBankView : ContextView {

    fun showClassifications(list: List<ClassificationsEntity>)

    fun showExerciseExist(entity: ExercisesExisEntity)

    fun showExerciseExistFailed()

    fun showBannerAds(list: List<BannerAdEntity.ListBean>)

    fun showBannerAdsFailed()

    fun showDisciplineDetail(entity: ExerciseEntity)

    fun showDisciplineDetailFailed()

    fun showSummary(summary: QuestionBankSummary)
}
