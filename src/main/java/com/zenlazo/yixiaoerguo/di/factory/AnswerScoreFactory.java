/*
 * Supplies the AnswerScoreApi built by ApiModule.answerScoreApi(), either through get() on a
 * factory object that holds the module or through the static provideInstance. Both paths throw if
 * the module returns null.
 */
package com.zenlazo.yixiaoerguo.di.factory;

import com.zenlazo.yixiaoerguo.new_ui.answerquestion.answerscore.AnswerScoreApi;

import dagger.internal.Preconditions;

public final class AnswerScoreFactory implements dagger.internal.Factory<AnswerScoreApi> {
  private final ApiModule module;

  public AnswerScoreFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public AnswerScoreApi get() {
    return provideInstance(module);
  }

  public static AnswerScoreFactory create(ApiModule module) {
    return new AnswerScoreFactory(module);
  }

  public static AnswerScoreApi provideInstance(ApiModule module) {
    return Preconditions.checkNotNullFromProvides(module.answerScoreApi());
  }
}
