package com.zenlazo.yixiaoerguo.new_ui.order.order;

@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)

@dagger.hilt.internal.GeneratedEntryPoint

@dagger.hilt.codegen.OriginatingElement(

    topLevelClass = NewOrderActivity.class

)

public interface NewOrderActivityComponent {



  /**
   * injectActivity casts the object from generatedComponent() to this interface, so it must implement it.
   */
  void injectNewOrderActivity(NewOrderActivity newOrderActivity);

}
