/*
 * Hands out StatisticsReporter objects as a Dagger Factory. The factory itself is one shared
 * instance: the JVM creates the nested holder's field on the first getInstance call. Every get()
 * then builds a new reporter and never reuses one.
 */
package com.zenlazo.yixiaoerguo.analytics;

import dagger.internal.Factory;

/**
 * 提供StatisticsReporter实例的单例工厂
 */
public final class PresenterFactory implements Factory<StatisticsReporter> {

    public static PresenterFactory getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * 创建一个新的StatisticsReporter实例
     */
    public static StatisticsReporter createPresenter() {
        return new StatisticsReporter();
    }

    /**
     * 每次调用都返回一个新的StatisticsReporter
     */
    @Override
    public StatisticsReporter get() {
        return createPresenter();
    }

    /**
     * 单例持有者
     */
    private static final class SingletonHolder {
        private static final PresenterFactory instance = new PresenterFactory();
    }
}
