/*
 * Declares the app's backend endpoints for Retrofit, each returning an RxJava Observable of a
 * BaseEntity wrapping a typed payload. Fixed paths begin with a slash and resolve against the base
 * URL's host. Methods taking @Url let the caller supply the whole address at runtime, which is how
 * the chapter, credit, code and detail lookups carry their ids. Query parameters arrive as maps
 * and most bodies as ready-built RequestBody objects. A request is made only when its Observable
 * is subscribed.
 */
package com.zenlazo.yixiaoerguo.api;

import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.home.moudle.ActualOrderEntity;
import com.zenlazo.yixiaoerguo.home.moudle.BannerAdEntity;
import com.zenlazo.yixiaoerguo.home.moudle.CategoryEntity;
import com.zenlazo.yixiaoerguo.home.moudle.ChaptersEntity;
import com.zenlazo.yixiaoerguo.home.moudle.CodeEntity;
import com.zenlazo.yixiaoerguo.home.moudle.CourseEntity;
import com.zenlazo.yixiaoerguo.home.moudle.CreditEntity;
import com.zenlazo.yixiaoerguo.home.moudle.EvaluateEntity;
import com.zenlazo.yixiaoerguo.home.moudle.HotsEntity;
import com.zenlazo.yixiaoerguo.home.moudle.JointGroupRuleBean;
import com.zenlazo.yixiaoerguo.home.moudle.LocalOrderEntity;
import com.zenlazo.yixiaoerguo.home.moudle.NewCourseDetailEntity;
import com.zenlazo.yixiaoerguo.home.moudle.NewUserEntity;
import com.zenlazo.yixiaoerguo.home.moudle.PopAdEntity;
import com.zenlazo.yixiaoerguo.home.moudle.PricePreviewEntity;
import com.zenlazo.yixiaoerguo.home.moudle.QueryRecommendEntity;
import com.zenlazo.yixiaoerguo.home.moudle.SaleDescEntity;
import com.zenlazo.yixiaoerguo.home.moudle.ServicePackageEntity;
import com.zenlazo.yixiaoerguo.home.moudle.StartUpAdEntity;
import com.zenlazo.yixiaoerguo.home.moudle.TryListenEntity;
import com.zenlazo.yixiaoerguo.mine.moudle.AddressEntity;
import com.zenlazo.yixiaoerguo.mine.moudle.OrderOkEntity;
import com.zenlazo.yixiaoerguo.mine.moudle.ShareLinkEntity;
import com.zenlazo.yixiaoerguo.new_beans.AssignmentTaskStartEntity;
import com.zenlazo.yixiaoerguo.new_beans.ExaminationRecordInfo;
import com.zenlazo.yixiaoerguo.new_beans.RewardEntity;
import com.zenlazo.yixiaoerguo.new_beans.SectionPlayEntity;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import rx.Observable;

public interface ApiService {
    /**
     * Each map entry becomes a query parameter, and Retrofit rejects a null key or value in a
     * QueryMap.
     */
    @GET("/api/markets/joints/group_rules")
    Observable<BaseEntity<JointGroupRuleBean>> getJointGroupRules(@QueryMap Map<String,Object> querry);


    /**
     * Declared with HashMap rather than Map, so callers must pass a HashMap.
     */
    @GET("/api/shares")
    Observable<BaseEntity<ShareLinkEntity>> getShareLink(@QueryMap HashMap<String,Object> querry);

    //动态API
    @POST
    Observable<BaseEntity<Object>> postDynamicUrl(@Url String path);

    /**
     * Like postDynamicUrl, the whole address comes from the argument and no body parameter is
     * declared. Only the method name differs.
     */
    @POST
    Observable<BaseEntity<Object>> postDynamicUrlAck(@Url String path);

    /**
     * A GET to a caller-supplied address. The Object payload leaves parsing the data to the
     * caller.
     */
    @GET
    Observable<BaseEntity<Object>> getDynamicData(@Url String path);

    /*
     * 搜索课程
     * */
    @GET("/api/searches/query")
    Observable<BaseEntity<CourseEntity>> searchCourses(@QueryMap Map<String,Object> querry);
    /*
    * 创建拼团订单
     * */
    @POST("/api/orders/courses/joint")
    Observable<BaseEntity<LocalOrderEntity>> createJointOrder(@Body RequestBody requestBody);

    /**
     * Joint and single orders each have a create, a price-preview and a confirm endpoint, and all
     * of them take a caller-built RequestBody.
     */
    @POST("/api/orders/courses/joint/confirm/get")
    Observable<BaseEntity<OrderOkEntity>> confirmJointOrder(@Body RequestBody requestBody);

    @POST("/api/orders/courses/single")
    Observable<BaseEntity<LocalOrderEntity>> createSingleOrder(@Body RequestBody requestBody);

    @POST("/api/orders/courses/single/confirm/get")
    Observable<BaseEntity<OrderOkEntity>> confirmSingleOrder(@Body RequestBody requestBody);


    @GET("/api/markets/courseRecommends")
    Observable<BaseEntity<CourseEntity>> getCourseRecommends(@QueryMap Map<String,Object> querry);

    @GET
    Observable<BaseEntity<ChaptersEntity>> getChapters(@Url String path);

    @GET("/api/courses/products/recommend")
    @Headers("XSC-API-VERSION:2")
    Observable<BaseEntity<CourseEntity>> getProductRecommends(@QueryMap Map<String,Object> querry);

    @POST("/api/courses/reservations")
    Observable<BaseEntity<Object>> reserveCourse(@Body RequestBody requestBody);

    @GET
    Observable<BaseEntity<CreditEntity>> getCredit(@Url String path);

    /**
     * Both the address and the body are supplied by the caller, so one method can post a service
     * package to any endpoint.
     */
    @POST
    Observable<BaseEntity<ServicePackageEntity>> postServicePackage(@Body RequestBody requestBody, @Url String url);

    @GET("/api/users/new/user")
    Observable<BaseEntity<NewUserEntity>> getNewUser();

    @GET
    Observable<BaseEntity<SaleDescEntity>> getSaleDesc(@Url String url);

    @GET("/api/advertisements")
    Observable<BaseEntity<BannerAdEntity>> getBannerAds(@QueryMap Map<String,Object> querry);

    @GET("/api/courses/categories")
    Observable<BaseEntity<CategoryEntity>> getCategories();

    @GET("/api/advertisements/startup")
    @Headers("XSC-API-VERSION:8")
    Observable<BaseEntity<StartUpAdEntity>> getStartUpAds(@QueryMap Map<String,Object> querry);

    @POST("/api/orders/trades")
    Observable<BaseEntity<ActualOrderEntity>> createTrade(@Body RequestBody requestBody);

    @GET
    Observable<BaseEntity<CodeEntity>> getCode(@Url String url);

    @GET
    Observable<BaseEntity<TryListenEntity>> getTryListen(@Url String url);

    @GET("/api/searches/hots/query")
    Observable<BaseEntity<QueryRecommendEntity>> getQueryRecommends(@QueryMap Map<String,Object> querry);

    @GET("/api/advertisements/popup")
    Observable<BaseEntity<PopAdEntity>> getPopAds(@QueryMap Map<String,Object> querry);

    @GET("/api/logistics/addresses/default")
    Observable<BaseEntity<AddressEntity>> getDefaultAddress();

    /**
     * The payload type is the nested HotsEntity.HotEntity, not HotsEntity itself.
     */
    @GET("/api/searches/hots")
    Observable<BaseEntity<HotsEntity.HotEntity>> getHotSearches();

    @GET
    Observable<BaseEntity<NewCourseDetailEntity>> getNewCourseDetail(@Url String url);

    @POST("/api/pushes/install")
    Observable<BaseEntity<Object>> postInstallPush(@Body RequestBody requestBody);

    @POST("/api/logs/start")
    Observable<BaseEntity<Object>> postStartLog(@Body RequestBody requestBody);

    @POST("/api/orders/courses/joint/preview/get")
    Observable<BaseEntity<PricePreviewEntity>> previewJointPrice(@Body RequestBody requestBody);

    @POST("/api/orders/courses/single/preview/get")
    Observable<BaseEntity<PricePreviewEntity>> previewSinglePrice(@Body RequestBody requestBody);

    /**
     * A PUT to a caller-supplied address with no body parameter. The result is read only for its
     * BaseEntity status.
     */
    @PUT
    Observable<BaseEntity<Object>> putUrl(@Url String url);

    /**
     * Combines a caller-given address with a query map, whose entries are appended to that
     * address's query string.
     */
    @GET
    Observable<BaseEntity<EvaluateEntity>> getEvaluate(@Url String url, @QueryMap Map<String, Object> querry);

    @POST("/api/orders/courses/cancel_all")
    Observable<BaseEntity<Object>> cancelAllOrders(@Body RequestBody requestBody);

    @POST("/api/devices")
    Observable<BaseEntity<Object>> postDeviceInfo(@Body RequestBody requestBody);

    @POST("/api/courses/sections/records")
    Observable<BaseEntity<Object>> addLearningRecord(@Body RequestBody requestBody);

    /**
     * The section id fills the {id} segment, which Retrofit URL-encodes as a path segment.
     */
    @GET("/api/courses/sections/{id}/info")
    Observable<BaseEntity<SectionPlayEntity>> getSectionPlayInfo(@Path("id") String sectionId);

    @POST("/api/upscale/tasks/start")
    Observable<BaseEntity<AssignmentTaskStartEntity>> startAssignmentTask(@QueryMap Map<String, Object> querry);

    @GET("/api/upscale/homeworks/records/{recordId}")
    Observable<BaseEntity<ExaminationRecordInfo>> getExaminationRecord(@Path("recordId") String recordId);

    @GET("/api/upscale/tasks/{id}/reward")
    Observable<BaseEntity<RewardEntity>> getRewardInfo(@Path("id") String taskId);

    /**
     * Unlike the other POSTs, the body is a map serialized by whichever converter the Retrofit
     * instance was built with.
     */
    @POST("/api/upscale/tasks/reward")
    Observable<BaseEntity<Object>> submitReward(@Body Map<String, Object> body);
}
