package com.zenlazo.yixiaoerguo.new_ui.college.major_detail;

@g.m.e_2(g.m.f.i.a.class)
@g.m.g.a(topLevelClass = MajorDetailsAct.class)
@g.m.i.e_2
public interface MajorDetailsActInjector {
    void inject(MajorDetailsAct activity);
}
