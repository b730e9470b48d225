/*
 * Builds HeadPendantViewModel objects from a HeadPendantRepository provider. get pulls a
 * repository on each call and passes it to newInstance, so every call yields a new view model.
 * newInstance can also be called directly with a repository already in hand.
 */
package com.zenlazo.yixiaoerguo.new_ui.mine.personal_information.head.pendant;

import com.zenlazo.yixiaoerguo.new_ui.mine.personal_information.head.pendant.data.HeadPendantRepository;

import dagger.internal.Factory;

public final class HeadPendantViewModel_Factory implements Factory<HeadPendantViewModel> {
  private final javax.inject.Provider<HeadPendantRepository> repositoryProvider;

  public HeadPendantViewModel_Factory(
      javax.inject.Provider<HeadPendantRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public HeadPendantViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static HeadPendantViewModel_Factory create(
      javax.inject.Provider<HeadPendantRepository> repositoryProvider) {
    return new HeadPendantViewModel_Factory(repositoryProvider);
  }

  public static HeadPendantViewModel newInstance(HeadPendantRepository repository) {
    return new HeadPendantViewModel(repository);
  }
}
