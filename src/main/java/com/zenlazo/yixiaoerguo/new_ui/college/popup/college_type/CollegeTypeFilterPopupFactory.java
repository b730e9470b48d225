/*
 * Dagger factory for CollegeTypeFilterPopup: get() pulls a Context from the stored provider and
 * passes it to the static newInstance, which calls the popup's constructor.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.popup.college_type;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CollegeTypeFilterPopupFactory implements Factory<CollegeTypeFilterPopup> {
  private final Provider<Context> provider;

  public CollegeTypeFilterPopupFactory(Provider<Context> provider) {
    this.provider = provider;
  }

  @Override
  public CollegeTypeFilterPopup get() {
    // The provider is asked for a Context on every call, and no popup is cached, so each get()
    // builds a new one.
    return newInstance(provider.get());
  }

  public static CollegeTypeFilterPopupFactory create(Provider<Context> provider) {
    return new CollegeTypeFilterPopupFactory(provider);
  }

  public static CollegeTypeFilterPopup newInstance(Context context) {
    return new CollegeTypeFilterPopup(context);
  }
}
