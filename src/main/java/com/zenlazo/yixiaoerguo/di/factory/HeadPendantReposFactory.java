package com.zenlazo.yixiaoerguo.di.factory;

import com.zenlazo.yixiaoerguo.new_ui.mine.personal_information.head.pendant.data.HeadPendantReposApi;

import g.n.p_2;

/**
 * Supplies HeadPendantReposApi from module.headPendantReposApi(). get() simply delegates to the
 * static provideInstance.
 */
public final class HeadPendantReposFactory implements g.n.g_2<HeadPendantReposApi> {
  private final ApiModule module;

  public HeadPendantReposFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public HeadPendantReposApi get() {
    return provideInstance(module);
  }

  public static HeadPendantReposFactory create(ApiModule module) {
    return new HeadPendantReposFactory(module);
  }

  public static HeadPendantReposApi provideInstance(ApiModule module) {
    return p_2.f(module.headPendantReposApi());
  }
}
