/*
 * Builds AnswerScoreViewModel instances: get() asks the repository provider for a repository and
 * passes it to newInstance. Whether repositories are shared therefore depends on the provider's
 * scope, not on this factory.
 */
package com.zenlazo.yixiaoerguo.new_ui.answerquestion.answerscore;

import javax.inject.Provider;

public final class AnswerScoreViewModelFactory implements dagger.internal.Factory<AnswerScoreViewModel> {
    private final Provider<AnswerScoreRepository> repositoryProvider;

    public AnswerScoreViewModelFactory(Provider<AnswerScoreRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static AnswerScoreViewModelFactory create(Provider<AnswerScoreRepository> repositoryProvider) {
        return new AnswerScoreViewModelFactory(repositoryProvider);
    }

    /**
     * Lets callers build a view model directly, without going through a provider.
     */
    public static AnswerScoreViewModel newInstance(AnswerScoreRepository repository) {
        return new AnswerScoreViewModel(repository);
    }

    @Override
    public AnswerScoreViewModel get() {
        return newInstance(this.repositoryProvider.get());
    }
}
