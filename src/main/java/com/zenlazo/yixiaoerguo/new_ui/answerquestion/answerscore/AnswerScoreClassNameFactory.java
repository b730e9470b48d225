/*
 * Supplies the key string for the answer-score view model by calling the key module's provider
 * method and rejecting a null result; every caller shares one instance.
 */
package com.zenlazo.yixiaoerguo.new_ui.answerquestion.answerscore;

import dagger.internal.Preconditions;

public final class AnswerScoreClassNameFactory implements dagger.internal.Factory<String> {
    public AnswerScoreClassNameFactory() {
    }

    public static AnswerScoreClassNameFactory create() {
        // The holder class is initialized on first use, so the single instance is built lazily and
        // exactly once.
        return InstanceHolder.INSTANCE;
    }

    public static String provideClassName() {
        String result = Preconditions.checkNotNullFromProvides(AnswerScoreViewModelModule.AnswerScoreViewModelKeyModule.provideViewModelKey());
        return result;
    }

    @Override
    public String get() {
        return provideClassName();
    }

    private static final class InstanceHolder {
        private static final AnswerScoreClassNameFactory INSTANCE = new AnswerScoreClassNameFactory();

        private InstanceHolder() {
        }
    }
}
