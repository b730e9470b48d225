/*
 * Declares the HTTP endpoints the presenters call, as Retrofit method signatures whose annotations
 * fix the verb, path and headers, and how each argument enters the request. There are three kinds
 * of call: fixed paths with a JSON RequestBody, fixed paths with a query map, and generic methods
 * that take the whole path through @Url. For the generic methods, callers such as
 * OrderCancelPresenter and AdmissionTicketPresenter build ids into the URL themselves. Nothing is
 * sent until the returned Observable is subscribed, and each subscription issues a new request.
 */
package com.zenlazo.yixiaoerguo.api2;

import com.google.protobuf.Any;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.home.moudle.CouponsEntity;
import com.zenlazo.yixiaoerguo.home.moudle.GiftEntity;
import com.zenlazo.yixiaoerguo.mine.moudle.CodeEntity;
import com.zenlazo.yixiaoerguo.mine.moudle.CoinOrderEntity;
import com.zenlazo.yixiaoerguo.mine.moudle.ExpendsEntity;
import com.zenlazo.yixiaoerguo.mine.moudle.ExpressEntity;
import com.zenlazo.yixiaoerguo.mine.moudle.GoodsEntity;
import com.zenlazo.yixiaoerguo.mine.moudle.GroupEntity;
import com.zenlazo.yixiaoerguo.mine.moudle.HasUnpaidEntity;
import com.zenlazo.yixiaoerguo.mine.moudle.IncomesEntity;
import com.zenlazo.yixiaoerguo.mine.moudle.ListenEntity;
import com.zenlazo.yixiaoerguo.mine.moudle.MyCouponsEntity;
import com.zenlazo.yixiaoerguo.mine.moudle.NewUserGiftEntity;
import com.zenlazo.yixiaoerguo.mine.moudle.OrderDetailEntity;
import com.zenlazo.yixiaoerguo.mine.moudle.OrderEntity;
import com.zenlazo.yixiaoerguo.mine.moudle.ScoresAlertEntity;
import com.zenlazo.yixiaoerguo.mine.moudle.ScoresEntity;
import com.zenlazo.yixiaoerguo.mine.moudle.SimpleOrderEntity;
import com.zenlazo.yixiaoerguo.mine.moudle.SocialUserEntity;
import com.zenlazo.yixiaoerguo.mine.moudle.TicketCategoryEntity;
import com.zenlazo.yixiaoerguo.mine.moudle.TicketsEntity;
import com.zenlazo.yixiaoerguo.mine.moudle.UploadImageEntity;
import com.zenlazo.yixiaoerguo.mine.moudle.UserEntity;
import com.zenlazo.yixiaoerguo.mine.moudle.VertifyCodeEntity;
import com.zenlazo.yixiaoerguo.mine.moudle.ViewedSettingEntity;
import com.zenlazo.yixiaoerguo.new_beans.FreeListenEntity;
import com.zenlazo.yixiaoerguo.new_beans.LearnCourseReportEntity;
import com.zenlazo.yixiaoerguo.new_beans.LearnCourseTimeEntity;
import com.zenlazo.yixiaoerguo.new_beans.LearnReportEntity;
import com.zenlazo.yixiaoerguo.new_beans.LearnReportShareDataEntity;
import com.zenlazo.yixiaoerguo.new_beans.aterialExpress.LogisticsData;
import com.zenlazo.yixiaoerguo.update.moudle.UpdataBean;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import rx.Observable;

/**
 * Retrofit interface for the app's REST endpoints. Every method returns an Observable wrapping a
 * BaseEntity of the payload type. Write calls take a ready-made RequestBody body, which the presenters
 * build with RequestBodyFactory.mapJsonBody from a HashMap. sendVerificationCode must be given its
 * timestamp, nonce and sign headers on every call.
 */
public interface ApiService {

    /**
     * 发送验证码
     *
     * @param timestamp
     * @param nonstr
     * @param sign
     * @param requestBody
     * @return
     */
    @POST("/api/users/code/send/v2")
    Observable<BaseEntity<Object>> sendVerificationCode(@Header("XSC-TIMESTAMP") String timestamp,
                                                 @Header("XSC-NONSTR") String nonstr,
                                                 @Header("XSC-SIGN") String sign,
                                                 @Body RequestBody requestBody);


    /**
     * 验证码验证
     *
     * @param requestBody
     * @return
     */
    @POST("/api/users/code/verification")
    Observable<BaseEntity<Object>> verifyCode(@Body RequestBody requestBody);

    /**
     * 更新手机号
     *
     * @param requestBody
     * @return
     */
    @PUT("/api/users/phone")
    Observable<BaseEntity<Object>> updatePhone(@Body RequestBody requestBody);

    /**
     * 修改密码
     *
     * @param requestBody
     * @return
     */
    @PUT("/api/users/password")
    Observable<BaseEntity<Object>> updatePassword(@Body RequestBody requestBody);

    /**
     * 验证码登录，注册用户信息
     *
     * @param requestBody
     * @return
     */
    @POST("/api/users/login/tel_code")
    Observable<BaseEntity<UserEntity>> loginByTelCode(@Body RequestBody requestBody);

    /**
     * 用户登录
     *
     * @param requestBody
     * @return
     */
    @POST("/api/users/login/tel")
    Observable<BaseEntity<UserEntity>> loginByTel(@Body RequestBody requestBody);

    /**
     * 用户注册
     *
     * @param requestBody
     * @return
     */
    @POST("/api/users/register/tel")
    Observable<BaseEntity<UserEntity>> registerByTel(@Body RequestBody requestBody);

    /**
     * 用户注册
     *
     * @param requestBody
     * @return
     */
    @POST("/api/users/register/social")
    Observable<BaseEntity<UserEntity>> registerSocial(@Body RequestBody requestBody);

    /**
     * 第三方登录
     *
     * @param requestBody
     * @return
     */
    @POST("/api/users/login/social")
    Observable<BaseEntity<UserEntity>> loginSocial(@Body RequestBody requestBody);

    /**
     * 获取第三方登录渠道信息
     *
     * @return
     */
    @GET("/api/users/third/login")
    Observable<BaseEntity<SocialUserEntity>> getThirdPartyLogin();

    /**
     * 更新用户信息
     *
     * @param requestBody
     * @return
     */
    @PUT("/api/users")
    Observable<BaseEntity<UserEntity>> updateUser(@Body RequestBody requestBody);

    /**
     * 获取当前用户
     *
     * @return
     */
    @GET("/api/users/current")
    Observable<BaseEntity<UserEntity>> getCurrentUser();

    /**
     * 获取动态密码
     *
     * @return
     */
    @GET("/api/markets/activates/dynamicCode")
    Observable<BaseEntity<CodeEntity>> getDynamicCode();

    /**
     * 激活验证 验证
     *
     * @param requestBody
     * @return
     */
    @PUT("/api/markets/activates")
    Observable<BaseEntity<VertifyCodeEntity>> verifyActivation(@Body RequestBody requestBody);

    /**
     * 注册奖励领取
     *
     * @param requestBody
     * @return
     */
    @POST("/api/markets/registers/receive")
    Observable<BaseEntity<Object>> receiveRegisterGift(@Body RequestBody requestBody);

    /**
     * 优惠券领取
     *
     * @return
     */
    @GET("/api/markets/registers/receive")
    Observable<BaseEntity<GiftEntity>> getRegisterGift();

    /**
     * 检测版本
     *
     * @return
     */
    @POST("/api/versions")
    Observable<BaseEntity<UpdataBean>> checkVersion(@Body RequestBody requestBody);


    /**
     * 获取直播间兑换获得的学米
     *
     * @return
     */
    @GET("/api/scores/incomes/live")
    Observable<BaseEntity<ScoresAlertEntity>> getLiveScoreAlert(@QueryMap HashMap<String, Object> map);


    /**
     * 新用户礼物弹框
     *
     * @return
     */
    @GET("/api/markets/registers/manual/image")
    Observable<BaseEntity<NewUserGiftEntity>> getNewUserGiftImage();

    /**
     * 预约课程
     *
     * @param map
     * @return
     */
    @GET("/api/courses/reservations")
    Observable<BaseEntity<ListenEntity>> getCourseReservations(@QueryMap HashMap<String, Object> map);


    /**
     * QQ群信息
     *
     * @param map
     * @return
     */
    @GET("/api/qqgroups/users/number/v2")
    @Headers("XSC-API-VERSION:3")
    Observable<BaseEntity<GroupEntity>> getQqGroupNumber(@QueryMap HashMap<String, Object> map);

    /**
     * 收藏QQ群
     *
     * @param requestBody
     * @return
     */
    @POST("/api/qqgroups/users")
    Observable<BaseEntity<Object>> saveQqNumber(@Body RequestBody requestBody);

    @GET("/api/coupons")
    Observable<BaseEntity<MyCouponsEntity>> getMyCoupons(@QueryMap HashMap<String, Object> map);


    /**
     * Backs GoodsPresenter.loadGoods; the map's entries become the query string of GET
     * /api/scores/goods.
     */
    @GET("/api/scores/goods")
    Observable<BaseEntity<GoodsEntity>> getScoreGoods(@QueryMap HashMap<String, Object> map);


    /**
     * 添加地址
     */
    @POST("/api/logistics/addresses")
    Observable<BaseEntity<Object>> addAddress(@Body RequestBody requestBody);

    /**
     * 获取地址
     */
    @GET("/api/logistics/addresses")
    Observable<BaseEntity<Object>> getAddresses(@QueryMap HashMap<String, Object> map);

    /**
     * Backs AdmissionTicketPresenter.addAdmissionTicket. Updates instead go through
     * putUrlWithPayload with the id in the path.
     */
    @POST("/api/admissionTickets")
    Observable<BaseEntity<Object>> addAdmissionTicket(@Body RequestBody requestBody);

    /**
     * 获取分类
     */
    @GET("/api/admissionTickets/categorys")
    Observable<BaseEntity<TicketCategoryEntity>> getTicketCategories();

    /**
     * 获取信息
     */
    @GET("/api/admissionTickets")
    Observable<BaseEntity<TicketsEntity>> getAdmissionTickets();

    /**
     * Generic PUT whose whole path comes from the caller. A value starting with a slash, such as
     * /api/admissionTickets/12, replaces the path of the base URL but keeps its scheme and host.
     */
    @PUT
    Observable<BaseEntity<Object>> putUrlWithPayload(@Url String url, @Body RequestBody requestBody);

    /**
     * Takes no arguments and returns a ViewedSettingEntity, the same payload type as
     * getCardPopSetting, from a different path.
     */
    @GET("/api/privileges/card/not/viewed")
    Observable<BaseEntity<ViewedSettingEntity>> getUnviewedCardSetting();

    /**
     * This path has no leading slash, so unlike the others it is resolved relative to the base
     * URL's path. With a base path of /v1/ the request goes to /v1/api/durations/courses; with a
     * leading slash it would go to /api/durations/courses.
     */
    @GET("api/durations/courses")
    Observable<BaseEntity<LearnCourseTimeEntity>> getCourseDurations(@QueryMap HashMap<String, Object> map);


    /**
     * post
     *
     * @param url
     * @return
     */
    @POST
    Observable<BaseEntity<Object>> postUrl(@Url String url);

    /**
     * post
     *
     * @param body
     * @return
     */
    @POST("/api/courses/sections/unlock")
    Observable<BaseEntity<Any>> postForAny(@Body RequestBody body);


    /**
     * put
     *
     * @param url
     * @return
     */
    @PUT
    Observable<BaseEntity<Object>> putUrl(@Url String url);

    /**
     * put
     *
     * @param url
     * @param body
     * @return
     */
    @PUT
    Observable<BaseEntity<Object>> putUrlAndBody(@Url String url, @Body RequestBody body);

    /**
     * post
     *
     * @param url
     * @param body
     * @return
     */
    @POST
    Observable<BaseEntity<Object>> postUrlWithBody(@Url String url, @Body RequestBody body);

    /**
     * get
     *
     * @param url
     * @return
     */
    @GET
    Observable<BaseEntity<LearnReportEntity>> getLearnReport(@Url String url);

    /**
     * get
     *
     * @param url
     * @return
     */
    @GET
    Observable<BaseEntity<LearnCourseReportEntity>> getLearnCourseReport(@Url String url);

    /**
     * get
     *
     * @param url
     * @return
     */
    @GET
    Observable<BaseEntity<LearnReportShareDataEntity>> getLearnReportShare(@Url String url);

    /**
     * get
     *
     * @param url
     * @return
     */
    @GET
    Observable<BaseEntity<FreeListenEntity>> getFreeListen(@Url String url);

    /**
     * get
     *
     * @param url
     * @return
     */
    @GET
    Observable<BaseEntity<CoinOrderEntity>> getCoinOrder(@Url String url);

    /**
     * get
     *
     * @param url
     * @return
     */
    @GET
    Observable<BaseEntity<GroupEntity.ListBean>> getGroupList(@Url String url);

    /**
     * get
     *
     * @param url
     * @return
     */
    @GET
    Observable<BaseEntity<OrderDetailEntity>> getOrderDetail(@Url String url);

    /**
     * Generic DELETE on a path built by the caller; no body is sent.
     */
    @DELETE
    Observable<BaseEntity<Object>> deleteUrl(@Url String url);

    /**
     * PUT to a path built by the caller, with no body.
     */
    @PUT
    Observable<BaseEntity<Object>> putResource(@Url String url);

    /**
     * PUT to a path built by the caller, carrying a RequestBody; it is declared the same way as
     * putUrlWithPayload and putUrlAndBody.
     */
    @PUT
    Observable<BaseEntity<Object>> putUrlWithBody(@Url String url, @Body RequestBody requestBody);


    /**
     * Same request shape as putUrlWithBody: the full path comes from the caller, and the given
     * body is the payload.
     */
    @PUT
    Observable<BaseEntity<Object>> putUrlWithData(@Url String url, @Body RequestBody requestBody);

    /**
     * Backs ScoresPresenter.loadScores; the caller's map becomes the query string.
     */
    @GET("/api/scores")
    Observable<BaseEntity<ScoresEntity>> getScores(@QueryMap HashMap<String, Object> map);

    /**
     * Backs ScoresPresenter.loadIncomes, with the map's entries sent as query parameters.
     */
    @GET("/api/scores/incomes")
    Observable<BaseEntity<IncomesEntity>> getScoreIncomes(@QueryMap HashMap<String, Object> map);

    /**
     * Backs ScoresPresenter.loadExpends, so spending records are read from the exchanges path.
     */
    @GET("/api/scores/exchanges")
    Observable<BaseEntity<ExpendsEntity>> getScoreExchanges(@QueryMap HashMap<String, Object> map);

    /**
     * Takes no arguments; the response uses the same ViewedSettingEntity type as
     * getUnviewedCardSetting.
     */
    @GET("/api/privileges/card/pop")
    Observable<BaseEntity<ViewedSettingEntity>> getCardPopSetting();

    /**
     * POSTs an exchange request as a JSON body and returns an untyped payload. The path is the
     * singular exchange, not the plural exchanges listing that getScoreExchanges reads.
     */
    @POST("/api/scores/exchange")
    Observable<BaseEntity<Object>> exchangeScores(@Body RequestBody requestBody);

    /**
     * The query current=1 is fixed in the annotation, so every call sends it and the method takes
     * no arguments.
     */
    @GET("/api/orders/unpaid/exists?current=1")
    Observable<BaseEntity<HasUnpaidEntity>> checkUnpaidOrders();

    /**
     * Sends a multipart POST. The single MultipartBody.Part carries its own headers, and each
     * PartMap entry becomes one more part named by its key.
     */
    @Multipart
    @POST("/file/uploadImg")
    Observable<BaseEntity<UploadImageEntity>> uploadImage(@Part MultipartBody.Part part, @PartMap Map<String, RequestBody> params);

    /**
     * The annotation fixes a bare current query name with no value, and the map's entries are
     * appended after it. This method also sends the header XSC-API-VERSION with value 2.
     */
    @GET("/api/orders?current")
    @Headers("XSC-API-VERSION:2")
    Observable<BaseEntity<OrderEntity>> getOrders(@QueryMap HashMap<String, Object> map);

    /**
     * Same path and fixed query as getOrders, but without the version header, and the response is
     * read as SimpleOrderEntity.
     */
    @GET("/api/orders?current")
    Observable<BaseEntity<SimpleOrderEntity>> getSimpleOrders(@QueryMap HashMap<String, Object> map);

    /**
     * POSTs a JSON body to the canuse path and returns CouponsEntity. Unlike getMyCoupons, the
     * request data travels in the body rather than the query string.
     */
    @POST("/api/coupons/canuse/get")
    Observable<BaseEntity<CouponsEntity>> getUsableCoupons(@Body RequestBody requestBody);

    /**
     * Takes a plain Map, where the other query methods take a HashMap, so any Map implementation
     * can be passed.
     */
    @GET("/api/logistics/current")
    Observable<BaseEntity<ExpressEntity>> getCurrentLogistics(@QueryMap Map<String, Object> paramMap);

    /**
     * The id replaces {logisticsId} in the path after URL encoding. A null id makes Retrofit throw
     * before the request is made.
     */
    @GET("/api/logistics/{logisticsId}/tracking")
    Observable<BaseEntity<LogisticsData>> getLogisticsTracking(@Path("logisticsId") String logisticsId);

}
