/*
 * Fills the shoppingCarQueryActionImpl field of a CourseDetailActivity with a
 * ShoppingCarQueryAction taken from a provider. create wraps the provider in an injector.
 * injectMembers then asks the provider for a value and passes it to the static
 * injectShoppingCarQueryActionImpl, which does the plain field write.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_detail;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import com.zenlazo.yixiaoerguo.di.cart.ShoppingCarQueryAction;

import javax.inject.Provider;

public final class CourseDetailActivity_MembersInjector implements MembersInjector<CourseDetailActivity> {
  private final Provider<ShoppingCarQueryAction> shoppingCarQueryActionProvider;

  public CourseDetailActivity_MembersInjector(
      Provider<ShoppingCarQueryAction> shoppingCarQueryActionProvider) {
    this.shoppingCarQueryActionProvider = shoppingCarQueryActionProvider;
  }

  public static MembersInjector<CourseDetailActivity> create(
      Provider<ShoppingCarQueryAction> shoppingCarQueryActionProvider) {
    return new CourseDetailActivity_MembersInjector(shoppingCarQueryActionProvider);
  }

  @Override
  public void injectMembers(CourseDetailActivity instance) {
    // The provider is asked again on every call, so whether two activities share one instance
    // depends on how the provider is scoped.
    injectShoppingCarQueryActionImpl(instance, shoppingCarQueryActionProvider.get());
  }

  @InjectedFieldSignature("com.zenlazo.yixiaoerguo.new_ui.course_detail.CourseDetailActivity.shoppingCarQueryActionImpl")
  public static void injectShoppingCarQueryActionImpl(CourseDetailActivity instance,
      ShoppingCarQueryAction shoppingCarQueryActionImpl) {
    // This is a direct field write, so the field must stay visible to this package and cannot be
    // made private.
    instance.shoppingCarQueryActionImpl = shoppingCarQueryActionImpl;
  }
}
