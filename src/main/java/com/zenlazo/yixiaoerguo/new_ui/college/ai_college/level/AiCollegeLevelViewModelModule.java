package com.zenlazo.yixiaoerguo.new_ui.college.ai_college.level;

import androidx.lifecycle.ViewModel;

import g.h_2;
import g.i_2;
import g.m.e_2;
import g.m.f.j.c.f_2;

@g.m.g.a(topLevelClass = AiCollegeLevelViewModel.class)
public final class AiCollegeLevelViewModelModule {
    private AiCollegeLevelViewModelModule() {
    }

    @h_2
    @e_2({g.m.f.i.b.class})
    public static final class ViewModelKeyModule {
        private ViewModelKeyModule() {
        }

        @i_2
        @g.p.e_2
        @f_2.a
        public static String provideViewModelKey() {
            // Equals the view model's fully qualified class name and the string key on
            // bindViewModel. Renaming the class means updating both strings.
            return "com.zenlazo.yixiaoerguo.new_ui.college.ai_college.level.AiCollegeLevelViewModel";
        }
    }

    @h_2
    @e_2({g.m.f.i.f_2.class})
    public static abstract class ViewModelBindingModule {
        // Abstract binding that exposes AiCollegeLevelViewModel as a ViewModel under the same
        // string key the key module provides.
        @g.a
        @g.p.d_2
        @g.p.h_2("com.zenlazo.yixiaoerguo.new_ui.college.ai_college.level.AiCollegeLevelViewModel")
        @f_2
        public abstract ViewModel bindViewModel(AiCollegeLevelViewModel aiCollegeLevelViewModel);
    }
}
