/*
 * Builds AdmissionsDepartmentViewModel for Dagger. Each get() fetches a CollegeReposRepository
 * from repositoryProvider and passes it to newInstance, so every call returns a fresh view model.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.college_home.viewmodel;

import com.zenlazo.yixiaoerguo.new_ui.college.data.repository.CollegeReposRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdmissionsDepartmentViewModelFactory implements Factory<AdmissionsDepartmentViewModel> {
    private final Provider<CollegeReposRepository> repositoryProvider;

    public AdmissionsDepartmentViewModelFactory(
            Provider<CollegeReposRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public AdmissionsDepartmentViewModel get() {
        // repositoryProvider.get() runs on every call. Sharing of the repository between view
        // models is decided by the repository's own binding.
        return newInstance(repositoryProvider.get());
    }

    public static AdmissionsDepartmentViewModelFactory create(
            Provider<CollegeReposRepository> repositoryProvider) {
        return new AdmissionsDepartmentViewModelFactory(repositoryProvider);
    }

    /**
     * Static entry point that constructs the view model directly from an existing repository, with
     * no provider involved.
     */
    public static AdmissionsDepartmentViewModel newInstance(CollegeReposRepository repository) {
        return new AdmissionsDepartmentViewModel(repository);
    }
}
