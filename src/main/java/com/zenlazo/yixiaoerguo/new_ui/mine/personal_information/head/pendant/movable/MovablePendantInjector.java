package com.zenlazo.yixiaoerguo.new_ui.mine.personal_information.head.pendant.movable;

import g.m.InstallIn;
import g.m.f.i.FragmentComponent;
import g.m.g.OriginatingElement;
import g.m.i.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MovablePendantFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface MovablePendantInjector {
  void inject(MovablePendantFragment fragment);
}
