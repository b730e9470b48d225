package com.zenlazo.yixiaoerguo.new_ui.mine.message_center.classifies;

import g.m.e_2;

@e_2(g.m.f.i.a.class)
@g.m.g.a(
    topLevelClass = MessageClassifiesListActivity.class
)
@g.m.i.e_2
public interface MessageClassifiesListActivityComponent {
  /**
   * Sets the activity's injectable members; inject() calls it once per instance.
   */
  void injectMessageClassifiesListActivity(MessageClassifiesListActivity messageClassifiesListActivity);
}
