package com.zenlazo.yixiaoerguo.new_ui.mine.personal_information.head.pendant.member;

import g.m.InstallIn;
import g.m.f.i.FragmentComponent;
import g.m.g.OriginatingElement;
import g.m.i.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MemberPendantFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface MemberPendantInjector {
  void inject(MemberPendantFragment fragment);
}
