package com.zenlazo.yixiaoerguo.new_ui.order.joint_sale;

@g.m.e_2(g.m.f.i.a.class)

@g.m.i.e_2

@g.m.g.a(

    topLevelClass = JointSaleActivity.class

)

public interface JointSaleActivityComponent {



  /**
   * injectActivity casts the object from H1() to this interface, so it must implement it.
   */
  void injectJointSaleActivity(JointSaleActivity jointSaleActivity);

}
