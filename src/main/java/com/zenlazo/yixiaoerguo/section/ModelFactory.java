/*
 * Supplies SectionAction instances for Dagger. Each get call constructs a new SectionAction and
 * then sets its repository through ModelMembersInjector.injectClient, using an object from the
 * SectionRepository provider, so construction always comes before setter injection.
 */
package com.zenlazo.yixiaoerguo.section;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ModelFactory implements Factory<SectionAction> {
  private final Provider<SectionRepository> provider;

  public ModelFactory(Provider<SectionRepository> provider) {
    this.provider = provider;
  }

  @Override
  public SectionAction get() {
    // A fresh instance is made on every get call, and nothing is cached in this factory.
    SectionAction instance = newInstance();
    ModelMembersInjector.injectClient(instance, provider.get());
    return instance;
  }

  public static ModelFactory create(Provider<SectionRepository> provider) {
    return new ModelFactory(provider);
  }

  public static SectionAction newInstance() {
    return new SectionAction();
  }
}
