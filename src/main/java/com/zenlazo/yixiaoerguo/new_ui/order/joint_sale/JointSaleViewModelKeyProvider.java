/*
 * Supplies the JointSaleViewModel key string through one shared factory instance, created on first
 * use of InstanceHolder.
 */
package com.zenlazo.yixiaoerguo.new_ui.order.joint_sale;

import dagger.internal.Preconditions;

public final class JointSaleViewModelKeyProvider implements dagger.internal.Factory<String> {

  private static final class InstanceHolder {

    private static final JointSaleViewModelKeyProvider INSTANCE = new JointSaleViewModelKeyProvider();

  }

  @Override

  public String get() {

    return provideKeyValue();

  }

  public static JointSaleViewModelKeyProvider getInstance() {

    return InstanceHolder.INSTANCE;

  }

  public static String provideKeyValue() {

    // checkNotNullFromProvides throws if provideKey returns null; here provideKey returns a fixed
    // string.
    return Preconditions.checkNotNullFromProvides(JointSaleViewModelModule.JointSaleViewModelKeyModule.provideKey());

  }

}
