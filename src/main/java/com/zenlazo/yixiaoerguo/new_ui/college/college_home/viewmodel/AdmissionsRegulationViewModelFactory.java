/*
 * Builds AdmissionsRegulationViewModel for Dagger. get() pulls a CollegeReposRepository from
 * repositoryProvider and passes it to newInstance, which constructs a new view model on each call.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.college_home.viewmodel;

import com.zenlazo.yixiaoerguo.new_ui.college.data.repository.CollegeReposRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdmissionsRegulationViewModelFactory implements Factory<AdmissionsRegulationViewModel> {
    private final Provider<CollegeReposRepository> repositoryProvider;

    public AdmissionsRegulationViewModelFactory(
            Provider<CollegeReposRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public AdmissionsRegulationViewModel get() {
        // The provider is asked again on every get(). Whether the same repository comes back
        // depends on that repository's binding.
        return newInstance(repositoryProvider.get());
    }

    public static AdmissionsRegulationViewModelFactory create(
            Provider<CollegeReposRepository> repositoryProvider) {
        return new AdmissionsRegulationViewModelFactory(repositoryProvider);
    }

    /**
     * Static so that callers with a repository in hand can create the view model directly.
     */
    public static AdmissionsRegulationViewModel newInstance(CollegeReposRepository repository) {
        return new AdmissionsRegulationViewModel(repository);
    }
}
