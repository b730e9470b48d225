package com.zenlazo.yixiaoerguo.analytics

import javax.inject.Qualifier

/**
 * Marks the injected StatisticsAction.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class StatisticsQualifier
