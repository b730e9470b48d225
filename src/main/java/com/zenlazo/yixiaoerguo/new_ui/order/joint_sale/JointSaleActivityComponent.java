package com.zenlazo.yixiaoerguo.new_ui.order.joint_sale;

@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)

@dagger.hilt.internal.GeneratedEntryPoint

@dagger.hilt.codegen.OriginatingElement(

    topLevelClass = JointSaleActivity.class

)

public interface JointSaleActivityComponent {



  /**
   * injectActivity casts the object from generatedComponent() to this interface, so it must implement it.
   */
  void injectJointSaleActivity(JointSaleActivity jointSaleActivity);

}
