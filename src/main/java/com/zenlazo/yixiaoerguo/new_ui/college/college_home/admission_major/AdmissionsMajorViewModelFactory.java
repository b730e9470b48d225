/*
 * Builds AdmissionsMajorViewModel for Dagger. get() asks repositoryProvider for a
 * CollegeReposRepository and hands it to newInstance, so each call yields a new view model.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.college_home.admission_major;

import com.zenlazo.yixiaoerguo.new_ui.college.data.repository.CollegeReposRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdmissionsMajorViewModelFactory implements Factory<AdmissionsMajorViewModel> {
    private final Provider<CollegeReposRepository> repositoryProvider;

    public AdmissionsMajorViewModelFactory(Provider<CollegeReposRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public AdmissionsMajorViewModel get() {
        // The provider is queried on every call. Whether view models share one repository
        // therefore depends on how CollegeReposRepository is bound, not on this class.
        return newInstance(repositoryProvider.get());
    }

    public static AdmissionsMajorViewModelFactory create(
            Provider<CollegeReposRepository> repositoryProvider) {
        return new AdmissionsMajorViewModelFactory(repositoryProvider);
    }

    /**
     * Static so that code already holding a repository can build the view model without a factory.
     */
    public static AdmissionsMajorViewModel newInstance(CollegeReposRepository repository) {
        return new AdmissionsMajorViewModel(repository);
    }
}
