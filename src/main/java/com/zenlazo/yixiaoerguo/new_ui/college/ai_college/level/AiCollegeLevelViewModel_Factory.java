/*
 * Builds AiCollegeLevelViewModel from a CollegeFilterRepository provider. Injection goes through
 * get(), while newInstance lets callers construct one directly from a repository they already
 * hold.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.ai_college.level;

import com.zenlazo.yixiaoerguo.new_ui.college.data.repository.CollegeFilterRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AiCollegeLevelViewModel_Factory implements Factory<AiCollegeLevelViewModel> {
    private final Provider<CollegeFilterRepository> repositoryProvider;

    public AiCollegeLevelViewModel_Factory(Provider<CollegeFilterRepository> provider) {
        this.repositoryProvider = provider;
    }

    public static AiCollegeLevelViewModel_Factory create(Provider<CollegeFilterRepository> provider) {
        return new AiCollegeLevelViewModel_Factory(provider);
    }

    public static AiCollegeLevelViewModel newInstance(CollegeFilterRepository collegeFilterRepository) {
        return new AiCollegeLevelViewModel(collegeFilterRepository);
    }

    @Override
    public AiCollegeLevelViewModel get() {
        // Asks the provider on every call, so each get() yields a new view model; whether the
        // repository is shared depends on that repository's own binding.
        return newInstance(this.repositoryProvider.get());
    }
}
