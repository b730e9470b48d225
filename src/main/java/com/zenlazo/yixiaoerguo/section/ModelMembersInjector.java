/*
 * Injects a SectionRepository into an existing SectionAction through its setter. This happens
 * either through injectMembers, which uses the stored provider, or through the static
 * injectClient, which ModelFactory also calls. Each injectMembers call asks the provider for a
 * repository again.
 */
package com.zenlazo.yixiaoerguo.section;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ModelMembersInjector implements MembersInjector<SectionAction> {
  private final Provider<SectionRepository> provider;

  public ModelMembersInjector(Provider<SectionRepository> provider) {
    this.provider = provider;
  }

  public static MembersInjector<SectionAction> create(Provider<SectionRepository> provider) {
    return new ModelMembersInjector(provider);
  }

  @Override
  public void injectMembers(SectionAction instance) {
    injectClient(instance, provider.get());
  }

  /**
   * Being static, this lets a caller that already holds a repository inject it without a provider;
   * it only calls setRepository.
   */
  public static void injectClient(SectionAction instance, SectionRepository client) {
    instance.setRepository(client);
  }
}
