/*
 * Makes Hilt supply one app-wide StatisticsReporter wherever a StatisticsAction carrying
 * StatisticsQualifier is injected.
 */
package com.zenlazo.yixiaoerguo.analytics

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class StatisticsModule {

    @StatisticsQualifier @Binds @Singleton
    abstract fun bindStatisticsAction(gioStatisticsActionImpl: StatisticsReporter): StatisticsAction
}
