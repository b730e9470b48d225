package com.zenlazo.yixiaoerguo.new_ui.college.college_home.viewmodel;

import androidx.lifecycle.ViewModel;

@g.m.g.a(
        topLevelClass = AdmissionsRegulationViewModel.class
)
public final class AdmissionsRegulationViewModelModule  {
    /**
     * Only holds nested modules, so it is never instantiated.
     */
    private AdmissionsRegulationViewModelModule() {
    }

    @g.h_2
    @g.m.e_2(g.m.f.i.b.class)
    public static final class ViewModelKeyModule {
        private ViewModelKeyModule() {
        }

        @g.i_2
        @g.p.e_2
        @g.m.f.j.c.f_2.a
        public static String provideViewModelKey() {
            // Must stay identical to the string on bindViewModel below. Both are the view model's
            // fully qualified class name.
            return "com.zenlazo.yixiaoerguo.new_ui.college.college_home.viewmodel.AdmissionsRegulationViewModel";
        }
    }

    @g.h_2
    @g.m.e_2(g.m.f.i.f_2.class)
    public abstract static class ViewModelBindingModule {
        @g.a
        @g.p.d_2
        @g.p.h_2("com.zenlazo.yixiaoerguo.new_ui.college.college_home.viewmodel.AdmissionsRegulationViewModel")
        @g.m.f.j.c.f_2
        public abstract ViewModel bindViewModel(AdmissionsRegulationViewModel vm);
    }
}
