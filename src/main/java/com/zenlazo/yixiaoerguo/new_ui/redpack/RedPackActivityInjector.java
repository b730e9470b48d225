package com.zenlazo.yixiaoerguo.new_ui.redpack;

@g.m.g.a(
    topLevelClass = RedPackActivity.class
)
@g.m.i.e_2
@g.m.e_2(g.m.f.i.a.class)
public interface RedPackActivityInjector {
  /**
   * Invoked once per activity, from injectActivity in the base class.
   */
  void inject(RedPackActivity activity);
}
