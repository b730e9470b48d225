package com.zenlazo.yixiaoerguo.global;

@g.m.e_2(g.m.h.a.class)
@g.m.g.a(topLevelClass = ScApplication.class)
@g.m.i.e_2
public interface AppInjector {
    /**
     * Called with the application so its members can be filled in.
     */
    void inject(ScApplication application);
}
