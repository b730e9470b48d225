/*
 * Creates FollowCollegeMajorViewModel instances from a CollegeReposRepository provider. create
 * wraps the provider in a factory, and newInstance builds a ViewModel straight from a repository.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.follow.viewmodel;

import com.zenlazo.yixiaoerguo.new_ui.college.data.repository.CollegeReposRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FollowCollegeMajorViewModel_Factory implements Factory<FollowCollegeMajorViewModel> {
    private final Provider<CollegeReposRepository> repositoryProvider;

    public FollowCollegeMajorViewModel_Factory(
            Provider<CollegeReposRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public FollowCollegeMajorViewModel get() {
        // Calls the provider on each get(), so each call yields a fresh ViewModel. Whether the
        // repository is a new or shared object depends on its binding's scope.
        return newInstance(repositoryProvider.get());
    }

    public static FollowCollegeMajorViewModel_Factory create(
            Provider<CollegeReposRepository> repositoryProvider) {
        return new FollowCollegeMajorViewModel_Factory(repositoryProvider);
    }

    public static FollowCollegeMajorViewModel newInstance(CollegeReposRepository repository) {
        return new FollowCollegeMajorViewModel(repository);
    }
}
