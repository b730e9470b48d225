package com.zenlazo.yixiaoerguo.new_ui.college.follow.viewmodel;

import androidx.lifecycle.ViewModel;

import g.h_2;
import g.i_2;

@g.m.g.a(topLevelClass = FollowCollegeMajorViewModel.class)
public final class FollowCollegeMajorViewModelModule {
    private FollowCollegeMajorViewModelModule() {}

    @h_2
    @g.m.e_2(g.m.f.i.f_2.class)
    public abstract static class BindsModule {
        @g.a
        @g.p.d_2
        @g.p.h_2("com.zenlazo.yixiaoerguo.new_ui.college.follow.viewmodel.FollowCollegeMajorViewModel")
        @g.m.f.j.c.f_2
        public abstract ViewModel bindViewModel(FollowCollegeMajorViewModel vm);
    }

    @h_2
    @g.m.e_2(g.m.f.i.b.class)
    public static final class FollowCollegeMajorViewModelKey {
        private FollowCollegeMajorViewModelKey() {}

        @i_2
        @g.p.e_2
        @g.m.f.j.c.f_2.a
        public static String provideViewModelKey() {
            return "com.zenlazo.yixiaoerguo.new_ui.college.follow.viewmodel.FollowCollegeMajorViewModel";
        }
    }
}
