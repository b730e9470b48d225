package com.zenlazo.yixiaoerguo;

import g.m.InstallIn;
import g.m.f.i.ActivityComponent;
import g.m.g.OriginatingElement;
import g.m.i.GeneratedEntryPoint;

/**
 * InjectableMvpActivity casts its generated component to this type to inject MainActivity.
 */
@OriginatingElement(
    topLevelClass = MainActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface MainActivityComponent {
  void inject(MainActivity mainActivity);
}
