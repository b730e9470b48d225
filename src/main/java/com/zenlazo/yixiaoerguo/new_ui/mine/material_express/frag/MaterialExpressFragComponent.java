/*
 * Entry point installed in the fragment component. Hilt_MaterialExpressFrag casts its component to
 * this interface to fill the fragment's injected fields.
 */
package com.zenlazo.yixiaoerguo.new_ui.mine.material_express.frag;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

@InstallIn(FragmentComponent.class)
@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = MaterialExpressFrag.class
)
@dagger.hilt.internal.GeneratedEntryPoint
public interface MaterialExpressFragComponent {
  void injectMaterialExpressFrag(MaterialExpressFrag materialExpressFrag);
}
