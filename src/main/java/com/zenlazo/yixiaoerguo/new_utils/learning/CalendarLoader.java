/*
 * Fetches the calendar sections once per call. It builds the service from ApiClient, passes the
 * response through ResultCheckTransformer and hands the subscription to the activity through
 * addSubscription. Each outcome reaches the caller through CalendarCallback: onLoaded with the
 * entity, or onError after ApiSubscriber's own handling.
 */
package com.zenlazo.yixiaoerguo.new_utils.learning;

import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.network.ApiClient;
import com.zenlazo.yixiaoerguo.network.ApiSubscriber;
import com.zenlazo.yixiaoerguo.network.ResultCheckTransformer;
import com.zenlazo.yixiaoerguo.new_beans.CourseCalendarEntity;

import retrofit2.http.GET;
import rx.Observable;

/**
 * Loads the signed-in user's course sections as entries for the system calendar (the calendar
 * sync of the main and settings screens).
 */
public class CalendarLoader {

    interface CalendarApi {
        /**
         * With the leading slash, Retrofit resolves this path from the host root of the base URL
         * and drops any path the base URL has.
         */
        @GET("/api/courses/sections/calendar")
        Observable<BaseEntity<CourseCalendarEntity>> getCalendarSections();
    }

    /** onLoaded (or, as the settings screen names it, onSuccess) gets the sections; onError a failure. */
    public interface CalendarCallback {
        /**
         * A caller that overrides onLoaded skips onSuccess unless its override calls it.
         */
        default void onLoaded(BaseEntity<CourseCalendarEntity> response) {
            onSuccess(response);
        }

        default void onSuccess(BaseEntity<CourseCalendarEntity> response) {
        }

        /**
         * Empty by default, so a failure stays silent unless the caller overrides it.
         */
        default void onError() {
        }
    }

    public static void load(BaseActivity activity, CalendarCallback callback) {
        activity.addSubscription(ApiClient.getInstance().createService(CalendarApi.class).getCalendarSections()
                .compose(ResultCheckTransformer.<CourseCalendarEntity>create())
                .subscribe(new ApiSubscriber<BaseEntity<CourseCalendarEntity>>(activity, false) {
                    @Override
                    public void onError(Throwable e) {
                        // The base class handles the error first, and the callback runs after it.
                        super.onError(e);
                        callback.onError();
                    }

                    @Override
                    public void onNext(BaseEntity<CourseCalendarEntity> entity) {
                        super.onNext(entity);
                        callback.onLoaded(entity);
                    }
                }));
    }
}
