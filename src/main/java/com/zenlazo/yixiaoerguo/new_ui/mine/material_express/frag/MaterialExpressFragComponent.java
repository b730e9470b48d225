package com.zenlazo.yixiaoerguo.new_ui.mine.material_express.frag;

import g.m.e_2;
import g.m.f.i.c;

@e_2(c.class)
@g.m.g.a(
    topLevelClass = MaterialExpressFrag.class
)
@g.m.i.e_2
public interface MaterialExpressFragComponent {
  /**
   * Sets the fragment's injectable members; it is reached once per fragment through inject().
   */
  void injectMaterialExpressFrag(MaterialExpressFrag materialExpressFrag);
}
