/*
 * Builds RetestScoreLineViewModel for Dagger. get() asks repositoryProvider for a
 * CollegeReposRepository and passes it to newInstance, so every call yields a new view model.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.college_home.viewmodel;

import com.zenlazo.yixiaoerguo.new_ui.college.data.repository.CollegeReposRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RetestScoreLineViewModelFactory implements Factory<RetestScoreLineViewModel> {
    private final Provider<CollegeReposRepository> repositoryProvider;

    public RetestScoreLineViewModelFactory(
            Provider<CollegeReposRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public RetestScoreLineViewModel get() {
        // The provider runs on each get(). Whether repositories are shared depends on the
        // repository's own binding.
        return newInstance(repositoryProvider.get());
    }

    public static RetestScoreLineViewModelFactory create(
            Provider<CollegeReposRepository> repositoryProvider) {
        return new RetestScoreLineViewModelFactory(repositoryProvider);
    }

    /**
     * Static so a view model can be built from an existing repository without a factory.
     */
    public static RetestScoreLineViewModel newInstance(CollegeReposRepository repository) {
        return new RetestScoreLineViewModel(repository);
    }
}
