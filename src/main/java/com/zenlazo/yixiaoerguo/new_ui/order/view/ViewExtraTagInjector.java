package com.zenlazo.yixiaoerguo.new_ui.order.view;

import g.m.e_2;

/**
 *  ViewExtraTag 的 Hilt 注入入口
 */
@g.m.g.a(
    topLevelClass = ViewExtraTag.class
)
@e_2(g.m.f.i.e_2.class)
@g.m.i.e_2
public interface ViewExtraTagInjector {
  /**
   * Invoked once per view by Hilt_ViewExtraTag.injectIfNeeded.
   */
  void injectViewExtraTag(ViewExtraTag view);
}
