package com.zenlazo.yixiaoerguo.new_ui.order.order;

@g.m.e_2(g.m.f.i.a.class)

@g.m.i.e_2

@g.m.g.a(

    topLevelClass = NewOrderActivity.class

)

public interface NewOrderActivityComponent {



  /**
   * injectActivity casts the object from H1() to this interface, so it must implement it.
   */
  void injectNewOrderActivity(NewOrderActivity newOrderActivity);

}
