/*
 * Activity-component entry point whose inject method fills MessageDetailListActivity's fields.
 * Hilt_MessageDetailListActivity casts its component to this type to call it.
 */
package com.zenlazo.yixiaoerguo.new_ui.mine.message_center.detail;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = MessageDetailListActivity.class
)
@GeneratedEntryPoint
public interface MessageDetailListActivityComponent {
  void inject(MessageDetailListActivity activity);
}
