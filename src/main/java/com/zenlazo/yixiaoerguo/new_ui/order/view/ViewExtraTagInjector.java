/*
 * Entry point that ViewComponent-scoped views use to inject a ViewExtraTag through
 * injectViewExtraTag.
 */
package com.zenlazo.yixiaoerguo.new_ui.order.view;

import dagger.hilt.InstallIn;

/**
 *  ViewExtraTag 的 Hilt 注入入口
 */
@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = ViewExtraTag.class
)
@InstallIn(dagger.hilt.android.components.ViewComponent.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface ViewExtraTagInjector {
  void injectViewExtraTag(ViewExtraTag view);
}
