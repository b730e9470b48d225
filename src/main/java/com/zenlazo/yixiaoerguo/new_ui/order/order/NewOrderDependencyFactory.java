/*
 * Hands out a new OrderFormState on each get(), while the factory itself is one shared instance
 * held by InstanceHolder and returned from create().
 */
package com.zenlazo.yixiaoerguo.new_ui.order.order;

import dagger.internal.Factory;

public final class NewOrderDependencyFactory implements Factory<OrderFormState> {

  private static final class InstanceHolder {

    private static final NewOrderDependencyFactory INSTANCE = new NewOrderDependencyFactory();

  }

  @Override

  public OrderFormState get() {

    return newInstance();

  }

  public static NewOrderDependencyFactory create() {

    return InstanceHolder.INSTANCE;

  }

  public static OrderFormState newInstance() {

    return new OrderFormState();

  }

}
