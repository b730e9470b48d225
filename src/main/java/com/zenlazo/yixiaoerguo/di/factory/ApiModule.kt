/*
 * Supplies network service interfaces to Hilt's singleton component. Each provider builds its
 * interface with ApiClient.getInstance().createService, passing that interface's class object.
 * Because every provider is marked @Singleton, Hilt calls it at most once per component and gives
 * the same instance to every injection point. The providers take no parameters and do not depend
 * on each other, so they have no call order to keep.
 */
package com.zenlazo.yixiaoerguo.di.factory

import com.zenlazo.yixiaoerguo.di.cart.ShoppingCartApi
import com.zenlazo.yixiaoerguo.api3.OrderApi
import com.zenlazo.yixiaoerguo.di.viewmodel.ScheduleRepo
import com.zenlazo.yixiaoerguo.network.ApiClient
import com.zenlazo.yixiaoerguo.new_ui.answerquestion.answerscore.AnswerScoreApi
import com.zenlazo.yixiaoerguo.new_ui.college.data.CollegeReposApi
import com.zenlazo.yixiaoerguo.new_ui.learn_plan.LearnPlanRepo
import com.zenlazo.yixiaoerguo.new_ui.mine.message.MessageApi
import com.zenlazo.yixiaoerguo.new_ui.mine.personal_information.head.pendant.data.HeadPendantReposApi
import com.zenlazo.yixiaoerguo.new_ui.recent_live.RecentLiveApi
import com.zenlazo.yixiaoerguo.common.api.CourseApiService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * Installing in SingletonComponent makes these bindings visible to every Hilt component below the
 * application one.
 */
@InstallIn(SingletonComponent::class)
@Module
class ApiModule {

    @Singleton
    @Provides
    fun shoppingCarApi():ShoppingCartApi{
        return ApiClient.getInstance().createService(ShoppingCartApi::class.java)
    }

    @Singleton
    @Provides
    fun ordersApi():OrderApi{
        return ApiClient.getInstance().createService(OrderApi::class.java)
    }

    /**
     * Hilt binds by return type, not by method name, so this provider answers every injection of
     * ScheduleRepo.
     */
    @Singleton
    @Provides
    fun askCourseApi(): ScheduleRepo{
        return ApiClient.getInstance().createService(ScheduleRepo::class.java)
    }

    @Singleton
    @Provides
    fun answerScoreApi():AnswerScoreApi{
        return ApiClient.getInstance().createService(AnswerScoreApi::class.java)
    }

    @Singleton
    @Provides
    fun recentApi():RecentLiveApi{
        return ApiClient.getInstance().createService(RecentLiveApi::class.java)
    }

    @Singleton
    @Provides
    fun messageApi():MessageApi{
        return ApiClient.getInstance().createService(MessageApi::class.java)
    }

    @Singleton
    @Provides
    fun learnPlanApi():LearnPlanRepo{
        return ApiClient.getInstance().createService(LearnPlanRepo::class.java)
    }

    @Singleton
    @Provides
    fun collegeReposApi(): CollegeReposApi{
        return ApiClient.getInstance().createService(CollegeReposApi::class.java)
    }

    @Singleton
    @Provides
    fun jetPackApi(): CourseApiService{
        return ApiClient.getInstance().createService(CourseApiService::class.java)
    }

    @Singleton
    @Provides
    fun headPendantReposApi(): HeadPendantReposApi{
        return ApiClient.getInstance().createService(HeadPendantReposApi::class.java)
    }
}
