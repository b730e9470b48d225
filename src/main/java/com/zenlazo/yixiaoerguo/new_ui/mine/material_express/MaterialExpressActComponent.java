/*
 * Entry point installed in the activity component. Hilt_MaterialExpressAct casts its component to
 * this interface to inject the activity's members.
 */
package com.zenlazo.yixiaoerguo.new_ui.mine.material_express;

import dagger.hilt.InstallIn;

@InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = MaterialExpressAct.class
)
@dagger.hilt.internal.GeneratedEntryPoint
public interface MaterialExpressActComponent {
  void injectMaterialExpressAct(MaterialExpressAct materialExpressAct);
}
