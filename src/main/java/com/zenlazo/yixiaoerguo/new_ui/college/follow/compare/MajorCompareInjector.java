package com.zenlazo.yixiaoerguo.new_ui.college.follow.compare;

@g.m.e_2(g.m.f.i.a.class)
@g.m.g.a(topLevelClass = MajorCompareAct.class)
@g.m.i.e_2
public interface MajorCompareInjector {
    void inject(MajorCompareAct activity);
}
