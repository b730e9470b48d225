/*
 * Builds an AnswerScoreRepository from an AnswerScoreApi provider; each get() pulls an api from
 * the provider and passes it to the repository constructor, so this factory caches nothing itself.
 */
package com.zenlazo.yixiaoerguo.new_ui.answerquestion.answerscore;

import javax.inject.Provider;

public final class AnswerScorePresenterFactory implements dagger.internal.Factory<AnswerScoreRepository> {
    private final Provider<AnswerScoreApi> writeCircleApiProvider;

    public AnswerScorePresenterFactory(Provider<AnswerScoreApi> apiProvider) {
        this.writeCircleApiProvider = apiProvider;
    }

    public static AnswerScorePresenterFactory create(Provider<AnswerScoreApi> apiProvider) {
        return new AnswerScorePresenterFactory(apiProvider);
    }

    public static AnswerScoreRepository newInstance(AnswerScoreApi api) {
        return new AnswerScoreRepository(api);
    }

    @Override
    public AnswerScoreRepository get() {
        return newInstance(this.writeCircleApiProvider.get());
    }
}
