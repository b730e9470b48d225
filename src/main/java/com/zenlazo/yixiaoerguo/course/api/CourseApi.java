/*
 * Fetches course, calendar and live-section data through ApiService and hands each response to a
 * caller-supplied callback. Every request builds the service from ApiClient, composes its
 * Observable with ResultCheckTransformer, subscribes with an ApiSubscriber bound to the activity,
 * and registers the subscription through activity.addSubscription. The static methods each forward
 * one response unchanged. loadDashboard is the only instance method and runs three requests
 * together with Observable.zip. Its results travel through the instance fields rather than through
 * the zipped value, so the zip function must run before onNext reads them.
 */
package com.zenlazo.yixiaoerguo.course.api;

import com.zenlazo.yixiaoerguo.api5.ApiService;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.home.moudle.CourseEntity;
import com.zenlazo.yixiaoerguo.network.ApiClient;
import com.zenlazo.yixiaoerguo.network.ApiSubscriber;
import com.zenlazo.yixiaoerguo.network.ResultCheckTransformer;
import com.zenlazo.yixiaoerguo.video.moudle.AllCourseCountEntity;
import com.zenlazo.yixiaoerguo.video.moudle.CalendarEntity;
import com.zenlazo.yixiaoerguo.video.moudle.LiveCourseEntity;
import com.zenlazo.yixiaoerguo.video.moudle.TotalHoursEntity;

import java.util.HashMap;

import rx.Observable;
import rx.functions.Func3;

public class CourseApi {
    /**
     * These fields are written only by the CombinedResult constructor and read only in
     * loadDashboard's onNext. They hold the latest zipped triple and stay null until one arrives.
     */
    private BaseEntity<LiveCourseEntity> liveCourse;
    private BaseEntity<AllCourseCountEntity> courseCount;
    private BaseEntity<TotalHoursEntity> totalHours;

    // Stores the three zipped results in the enclosing instance's fields.
    class CombinedResult {
        CombinedResult(BaseEntity<LiveCourseEntity> lc, BaseEntity<AllCourseCountEntity> ac,
                       BaseEntity<TotalHoursEntity> th) {
            liveCourse = lc;
            courseCount = ac;
            totalHours = th;
        }
    }

    /**
     * In the static methods each callback is called only from onNext, so a failed request never
     * reaches it.
     */
    public interface CourseCallback { void onResult(BaseEntity<CourseEntity> result); }
    public interface CalendarCallback { void onResult(BaseEntity<CalendarEntity> result); }
    public interface LiveCourseCallback { void onResult(BaseEntity<LiveCourseEntity> result); }
    public interface LiveCourseListCallback { void onResult(BaseEntity<LiveCourseEntity> result); }
    /**
     * Receives all three dashboard responses at once, or three nulls when the zipped request
     * fails.
     */
    public interface DashboardCallback {
        void onResult(BaseEntity<LiveCourseEntity> liveCourse,
                      BaseEntity<AllCourseCountEntity> courseCount,
                      BaseEntity<TotalHoursEntity> totalHours);
    }

    /**
     * loadDashboard needs an instance because it stores into the fields above; the static methods
     * need none.
     */
    public static CourseApi create() { return new CourseApi(); }

    public void loadDashboard(BaseActivity activity, DashboardCallback callback) {
        ApiService service = ApiClient.getInstance().createService(ApiService.class);
        HashMap<String, Object> params = new HashMap<>();
        // The live-section request uses a fixed query of countTotal=1, length=20, page=1, unlike
        // getLiveCourseList, which takes the caller's map.
        params.put("countTotal", 1); params.put("length", 20); params.put("page", 1);
        // Each source is checked by ResultCheckTransformer on its own, so a source that fails
        // fails the whole zip.
        Observable<BaseEntity<LiveCourseEntity>> r1 = service.getCurrentLiveSections(params)
                .compose(ResultCheckTransformer.create());
        Observable<BaseEntity<AllCourseCountEntity>> r2 = service.getOwnedCourseCount()
                .compose(ResultCheckTransformer.create());
        Observable<BaseEntity<TotalHoursEntity>> r3 = service.getTotalHours()
                .compose(ResultCheckTransformer.create());

        // zip waits until all three sources have emitted, then combines one value from each. An
        // error from any source goes to onError and skips onNext.
        activity.addSubscription(Observable.zip(r1, r2, r3,
                new Func3<BaseEntity<LiveCourseEntity>, BaseEntity<AllCourseCountEntity>,
                        BaseEntity<TotalHoursEntity>, Object>() {
                    @Override
                    public Object call(BaseEntity<LiveCourseEntity> a,
                                    BaseEntity<AllCourseCountEntity> b,
                                    BaseEntity<TotalHoursEntity> c) {
                        // Constructing CombinedResult is what copies a, b and c into the enclosing
                        // fields; the returned object itself is never read.
                        return new CombinedResult(a, b, c);
                    }
                }
        ).subscribe(new ApiSubscriber<Object>(activity, true) {
            @Override public void onError(Throwable e) {
                // The subscriber's own error handling runs first, then the caller is told with
                // three nulls.
                super.onError(e); callback.onResult(null, null, null);
            }
            @Override public void onNext(Object result) {
                // Ignores result and reads the fields, which the zip function filled for this same
                // emission.
                callback.onResult(liveCourse, courseCount, totalHours);
            }
        }));
    }

    /**
     * Passes params unchanged to getCourses and forwards the checked response.
     */
    public static void getCourseList(BaseActivity activity, HashMap params,
                                     CourseCallback callback) {
        activity.addSubscription(ApiClient.getInstance()
                .createService(ApiService.class).getCourses(params)
                .compose(ResultCheckTransformer.<CourseEntity>create())
                .subscribe(new ApiSubscriber<BaseEntity<CourseEntity>>(activity, true) {
                    @Override public void onNext(BaseEntity<CourseEntity> result) {
                        callback.onResult(result);
                    }
                }));
    }

    /**
     * Requests getPaidCourses with the caller's params and forwards the response to a
     * CourseCallback.
     */
    public static void getCourseDetail(BaseActivity activity, HashMap params,
                                       CourseCallback callback) {
        activity.addSubscription(ApiClient.getInstance()
                .createService(ApiService.class).getPaidCourses(params)
                .compose(ResultCheckTransformer.<CourseEntity>create())
                .subscribe(new ApiSubscriber<BaseEntity<CourseEntity>>(activity, true) {
                    @Override public void onNext(BaseEntity<CourseEntity> result) {
                        callback.onResult(result);
                    }
                }));
    }

    /**
     * Requests getFreeCourses with the caller's params; the response has the same CourseEntity
     * shape as getCourseList.
     */
    public static void searchCourses(BaseActivity activity, HashMap params,
                                     CourseCallback callback) {
        activity.addSubscription(ApiClient.getInstance()
                .createService(ApiService.class).getFreeCourses(params)
                .compose(ResultCheckTransformer.<CourseEntity>create())
                .subscribe(new ApiSubscriber<BaseEntity<CourseEntity>>(activity, true) {
                    @Override public void onNext(BaseEntity<CourseEntity> result) {
                        callback.onResult(result);
                    }
                }));
    }

    /**
     * Unlike the course lists, this subscriber is created with false as its second argument, as is
     * getLiveCourses.
     */
    public static void getCalendar(BaseActivity activity, HashMap params,
                                   CalendarCallback callback) {
        activity.addSubscription(ApiClient.getInstance()
                .createService(ApiService.class).getCalendar(params)
                .compose(ResultCheckTransformer.<CalendarEntity>create())
                .subscribe(new ApiSubscriber<BaseEntity<CalendarEntity>>(activity, false) {
                    @Override public void onNext(BaseEntity<CalendarEntity> result) {
                        callback.onResult(result);
                    }
                }));
    }

    public static void getLiveCourses(BaseActivity activity, HashMap params,
                                      LiveCourseCallback callback) {
        activity.addSubscription(ApiClient.getInstance()
                .createService(ApiService.class).getTodayLiveSections(params)
                .compose(ResultCheckTransformer.<LiveCourseEntity>create())
                .subscribe(new ApiSubscriber<BaseEntity<LiveCourseEntity>>(activity, false) {
                    @Override public void onNext(BaseEntity<LiveCourseEntity> result) {
                        callback.onResult(result);
                    }
                }));
    }

    /**
     * Uses the same getCurrentLiveSections endpoint as the dashboard's first request, but with
     * caller-supplied params and no zipping.
     */
    public static void getLiveCourseList(BaseActivity activity, HashMap params,
                                         LiveCourseListCallback callback) {
        activity.addSubscription(ApiClient.getInstance()
                .createService(ApiService.class).getCurrentLiveSections(params)
                .compose(ResultCheckTransformer.<LiveCourseEntity>create())
                .subscribe(new ApiSubscriber<BaseEntity<LiveCourseEntity>>(activity, true) {
                    @Override public void onNext(BaseEntity<LiveCourseEntity> result) {
                        callback.onResult(result);
                    }
                }));
    }
}
