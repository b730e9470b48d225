/*
 * Builds CollegeHomeSharedViewModel for Dagger. get() takes a CollegeReposRepository from
 * repositoryProvider and passes it to newInstance, producing a new view model on each call.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.college_home.viewmodel;

import com.zenlazo.yixiaoerguo.new_ui.college.data.repository.CollegeReposRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CollegeHomeSharedViewModelFactory implements Factory<CollegeHomeSharedViewModel> {
    private final Provider<CollegeReposRepository> repositoryProvider;

    public CollegeHomeSharedViewModelFactory(
            Provider<CollegeReposRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public CollegeHomeSharedViewModel get() {
        // repositoryProvider is consulted on each call. Repository sharing is therefore governed
        // by how CollegeReposRepository is bound.
        return newInstance(repositoryProvider.get());
    }

    public static CollegeHomeSharedViewModelFactory create(
            Provider<CollegeReposRepository> repositoryProvider) {
        return new CollegeHomeSharedViewModelFactory(repositoryProvider);
    }

    /**
     * Static constructor path for callers that already have a repository.
     */
    public static CollegeHomeSharedViewModel newInstance(CollegeReposRepository repository) {
        return new CollegeHomeSharedViewModel(repository);
    }
}
