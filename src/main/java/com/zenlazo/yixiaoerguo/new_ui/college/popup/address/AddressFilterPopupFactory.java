/*
 * Dagger factory for CollegeAddressFilterPopup: get() pulls a Context from the stored provider and
 * passes it to the static newInstance, which calls the popup's constructor.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.popup.address;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressFilterPopupFactory implements Factory<CollegeAddressFilterPopup> {
  private final Provider<Context> provider;

  public AddressFilterPopupFactory(Provider<Context> provider) {
    this.provider = provider;
  }

  @Override
  public CollegeAddressFilterPopup get() {
    // The provider is asked for a Context on every call, and no popup is cached, so each get()
    // builds a new one.
    return newInstance(provider.get());
  }

  public static AddressFilterPopupFactory create(Provider<Context> provider) {
    return new AddressFilterPopupFactory(provider);
  }

  public static CollegeAddressFilterPopup newInstance(Context context) {
    return new CollegeAddressFilterPopup(context);
  }
}
