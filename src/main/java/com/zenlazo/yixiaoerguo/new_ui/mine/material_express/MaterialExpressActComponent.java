package com.zenlazo.yixiaoerguo.new_ui.mine.material_express;

import g.m.e_2;

@e_2(g.m.f.i.a.class)
@g.m.g.a(
    topLevelClass = MaterialExpressAct.class
)
@g.m.i.e_2
public interface MaterialExpressActComponent {
  /**
   * Sets the injectable members of the given activity; injectOnce calls it once per instance.
   */
  void injectMaterialExpressAct(MaterialExpressAct materialExpressAct);
}
