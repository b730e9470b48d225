/*
 * Entry point installed in the activity component. Hilt_MessageClassifiesListActivity casts its
 * component to this interface to inject the activity's fields.
 */
package com.zenlazo.yixiaoerguo.new_ui.mine.message_center.classifies;

import dagger.hilt.InstallIn;

@InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = MessageClassifiesListActivity.class
)
@dagger.hilt.internal.GeneratedEntryPoint
public interface MessageClassifiesListActivityComponent {
  void injectMessageClassifiesListActivity(MessageClassifiesListActivity messageClassifiesListActivity);
}
