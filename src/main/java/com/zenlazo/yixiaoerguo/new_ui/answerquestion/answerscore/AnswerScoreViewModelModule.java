package com.zenlazo.yixiaoerguo.new_ui.answerquestion.answerscore;

import androidx.lifecycle.ViewModel;

import g.h_2;
import g.i_2;

@g.m.g.a(
        topLevelClass = AnswerScoreViewModel.class
)
public final class AnswerScoreViewModelModule {
    /**
     * Never instantiated; it only groups the two nested modules.
     */
    private AnswerScoreViewModelModule() {
    }

    @h_2
    @g.m.e_2(g.m.f.i.f_2.class)
    public abstract static class AnswerScoreViewModelBindingModule {
        @g.a
        @g.p.d_2
        @g.p.h_2("com.zenlazo.yixiaoerguo.new_ui.answerquestion.answerscore.AnswerScoreViewModel")
        @g.m.f.j.c.f_2
        public abstract ViewModel bindViewModel(AnswerScoreViewModel viewModel);
    }

    @h_2
    @g.m.e_2(g.m.f.i.b.class)
    public static final class AnswerScoreViewModelKeyModule {
        private AnswerScoreViewModelKeyModule() {
        }

        @i_2
        @g.p.e_2
        @g.m.f.j.c.f_2.a
        public static String provideViewModelKey() {
            return "com.zenlazo.yixiaoerguo.new_ui.answerquestion.answerscore.AnswerScoreViewModel";
        }
    }
}
