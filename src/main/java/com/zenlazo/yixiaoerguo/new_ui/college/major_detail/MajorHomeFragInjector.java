package com.zenlazo.yixiaoerguo.new_ui.college.major_detail;

@g.m.e_2(g.m.f.i.c.class)
@g.m.g.a(topLevelClass = MajorHomeFrag.class)
@g.m.i.e_2
public interface MajorHomeFragInjector {
    void inject(MajorHomeFrag fragment);
}
