package com.zenlazo.yixiaoerguo.new_ui.order.joint_sale;

import g.n.p_2;

public final class JointSaleViewModelKeyProvider implements g.n.g_2<String> {

  /**
   * The holder defers creating the single instance until getInstance first runs. Class
   * initialisation makes this thread-safe.
   */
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

    return p_2.f(JointSaleViewModelModule.JointSaleViewModelKeyModule.provideKey());

  }

}
