/*
 * Dagger factory for CollegeLevelFilterPopup: get() pulls a Context from the stored provider and
 * passes it to the static newInstance, which calls the popup's constructor.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.popup.college_level;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CollegeLevelFilterPopupFactory implements Factory<CollegeLevelFilterPopup> {
  private final Provider<Context> provider;

  public CollegeLevelFilterPopupFactory(Provider<Context> provider) {
    this.provider = provider;
  }

  @Override
  public CollegeLevelFilterPopup get() {
    // The provider is asked for a Context on every call, and no popup is cached, so each get()
    // builds a new one.
    return newInstance(provider.get());
  }

  public static CollegeLevelFilterPopupFactory create(Provider<Context> provider) {
    return new CollegeLevelFilterPopupFactory(provider);
  }

  public static CollegeLevelFilterPopup newInstance(Context context) {
    return new CollegeLevelFilterPopup(context);
  }
}
