/*
 * Activity-component entry point; Hilt_MessageManagerActivity casts its component to this
 * interface and calls inject to fill MessageManagerActivity's fields.
 */
package com.zenlazo.yixiaoerguo.new_ui.mine.message_center.manager;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = MessageManagerActivity.class
)
@GeneratedEntryPoint
public interface MessageManagerActivityComponent {
  void inject(MessageManagerActivity activity);
}
