/*
 * Registers AnswerScoreViewModel for Hilt's view-model lookup in two halves. The binding module
 * puts the instance into a map keyed by its fully qualified class name. The key module adds that
 * same name to a key set in the activity-retained scope.
 */
package com.zenlazo.yixiaoerguo.new_ui.answerquestion.answerscore;

import androidx.lifecycle.ViewModel;

import dagger.Module;
import dagger.Provides;

@dagger.hilt.codegen.OriginatingElement(
        topLevelClass = AnswerScoreViewModel.class
)
public final class AnswerScoreViewModelModule {
    private AnswerScoreViewModelModule() {
    }

    @Module
    @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
    public abstract static class AnswerScoreViewModelBindingModule {
        @dagger.Binds
        @dagger.multibindings.IntoMap
        @dagger.multibindings.StringKey("com.zenlazo.yixiaoerguo.new_ui.answerquestion.answerscore.AnswerScoreViewModel")
        @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
        public abstract ViewModel bindViewModel(AnswerScoreViewModel viewModel);
    }

    @Module
    @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
    public static final class AnswerScoreViewModelKeyModule {
        private AnswerScoreViewModelKeyModule() {
        }

        @Provides
        @dagger.multibindings.IntoSet
        @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
        public static String provideViewModelKey() {
            // Must match the StringKey on bindViewModel exactly, or the key set names a view model
            // that the map cannot supply.
            return "com.zenlazo.yixiaoerguo.new_ui.answerquestion.answerscore.AnswerScoreViewModel";
        }
    }
}
