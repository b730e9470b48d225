/*
 * Supplies HeadPendantRepository objects to Dagger. get() asks the stored provider for a
 * HeadPendantReposApi on every call and passes it to newInstance, which always constructs a fresh
 * repository. create() only wraps a provider, and newInstance can also be called directly with an
 * API object when no provider is involved.
 */
package com.zenlazo.yixiaoerguo.new_ui.mine.personal_information.head.pendant.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HeadPendantRepository_Factory implements Factory<HeadPendantRepository> {
  private final Provider<HeadPendantReposApi> headPendantReposApiProvider;

  public HeadPendantRepository_Factory(
      Provider<HeadPendantReposApi> headPendantReposApiProvider) {
    this.headPendantReposApiProvider = headPendantReposApiProvider;
  }

  @Override
  public HeadPendantRepository get() {
    return newInstance(headPendantReposApiProvider.get());
  }

  public static HeadPendantRepository_Factory create(
      Provider<HeadPendantReposApi> headPendantReposApiProvider) {
    return new HeadPendantRepository_Factory(headPendantReposApiProvider);
  }

  public static HeadPendantRepository newInstance(HeadPendantReposApi headPendantReposApi) {
    return new HeadPendantRepository(headPendantReposApi);
  }
}
