/*
 * Builds MajorCompareViewModel instances from a CollegeReposRepository provider. create wraps a
 * provider, and newInstance builds one instance directly from a repository.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.follow.compare;

import com.zenlazo.yixiaoerguo.new_ui.college.data.repository.CollegeReposRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MajorCompareViewModel_Factory implements Factory<MajorCompareViewModel> {
    private final Provider<CollegeReposRepository> repositoryProvider;

    public MajorCompareViewModel_Factory(Provider<CollegeReposRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public MajorCompareViewModel get() {
        // Asks the provider for a repository on each call, so each get() returns a new ViewModel.
        // Whether the repository itself is shared depends on how its binding is scoped.
        return newInstance(repositoryProvider.get());
    }

    public static MajorCompareViewModel_Factory create(
            Provider<CollegeReposRepository> repositoryProvider) {
        return new MajorCompareViewModel_Factory(repositoryProvider);
    }

    public static MajorCompareViewModel newInstance(CollegeReposRepository repository) {
        return new MajorCompareViewModel(repository);
    }
}
