/*
 * Declares the course-order HTTP calls as a Retrofit interface: joint sale info and image config,
 * price previews, usable coupons and red packs, order creation, confirmation and cancellation,
 * plus activity coupons, service packs, invitation-code checks and extras. Every method returns a
 * Deferred wrapping a BaseEntity envelope, so callers await the result inside a coroutine and read
 * the typed payload from it. Each order kind (joint, single, cart and the deposit variants) has
 * its own path. Across kinds, previews return PricePreviewEntity, creation returns
 * LocalOrderEntity and confirmation returns OrderOkEntity.
 */
package com.zenlazo.yixiaoerguo.api3

import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity
import com.zenlazo.yixiaoerguo.home.moudle.CodeEntity
import com.zenlazo.yixiaoerguo.home.moudle.CouponsEntity
import com.zenlazo.yixiaoerguo.home.moudle.LocalOrderEntity
import com.zenlazo.yixiaoerguo.home.moudle.PricePreviewEntity
import com.zenlazo.yixiaoerguo.home.moudle.SaleDescEntity
import com.zenlazo.yixiaoerguo.mine.moudle.OrderOkEntity
import com.zenlazo.yixiaoerguo.new_ui.order.order.data.ExtraData2
import com.zenlazo.yixiaoerguo.new_ui.order.order.data.ExtraGroups
import com.zenlazo.yixiaoerguo.new_ui.order.order.data.JointCouponDataFo
import com.zenlazo.yixiaoerguo.new_ui.order.order.data.JointImgAdData
import com.zenlazo.yixiaoerguo.new_ui.order.order.data.ServicePacketBean
import com.zenlazo.yixiaoerguo.new_ui.order.order.data.ValidRedPacksFo
import kotlinx.coroutines.Deferred
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface OrderApi {
    /**
     * Retrofit URL-encodes the id into the path segment, so a slash inside it becomes %2F rather
     * than a new segment.
     */
    @GET("/api/markets/joints/{id}")
    fun getJointSaleDesc(@Path("id") id: String): Deferred<BaseEntity<SaleDescEntity>>

    @GET("/api/courses/images/config/{jointId}")
    fun getJointImgConfig(@Path("jointId") jointId: String): Deferred<BaseEntity<JointImgAdData>>

    @POST("/api/orders/courses/joint/preview/get")
    fun previewJointPrice(@Body requestBody: RequestBody?): Deferred<BaseEntity<PricePreviewEntity>>

    @POST("/api/orders/courses/single/preview/get")
    fun previewSinglePrice(@Body requestBody: RequestBody?): Deferred<BaseEntity<PricePreviewEntity>>

    @POST("/api/orders/courses/cart/preview/get")
    fun previewCartPrice(@Body requestBody: RequestBody?): Deferred<BaseEntity<PricePreviewEntity>>

    @POST("/api/orders/courses/deposit_joint/preview/get")
    fun previewDepositJointPrice(@Body requestBody: RequestBody?): Deferred<BaseEntity<PricePreviewEntity>>

    @POST("/api/orders/courses/deposit_product/preview/get")
    fun previewDepositProductPrice(@Body requestBody: RequestBody?): Deferred<BaseEntity<PricePreviewEntity>>

    @POST("/api/orders/courses/deposit_course/preview/get")
    fun previewDepositCoursePrice(@Body requestBody: RequestBody?): Deferred<BaseEntity<PricePreviewEntity>>

    @POST("/api/coupons/canuse/get")
    fun getUsableCoupons(@Body requestBody: RequestBody?): Deferred<BaseEntity<CouponsEntity>>

    @POST("/api/orders/courses/joint")
    fun createJointOrder(@Body requestBody: RequestBody?): Deferred<BaseEntity<LocalOrderEntity>>

    @POST("/api/orders/courses/single")
    fun createSingleOrder(@Body requestBody: RequestBody?): Deferred<BaseEntity<LocalOrderEntity>>

    @POST("/api/orders/courses/cart")
    fun createCartOrder(@Body requestBody: RequestBody?): Deferred<BaseEntity<LocalOrderEntity>>

    @POST("/api/orders/courses/expansion_gold_joint/confirm/get")
    fun confirmExpansionGoldJointOrder(@Body requestBody: RequestBody?): Deferred<BaseEntity<OrderOkEntity>>

    @POST("/api/orders/courses/deposit_joint")
    fun createDepositJointOrder(@Body requestBody: RequestBody?): Deferred<BaseEntity<LocalOrderEntity>>

    @POST("/api/orders/courses/deposit_product")
    fun createDepositProductOrder(@Body requestBody: RequestBody?): Deferred<BaseEntity<LocalOrderEntity>>

    @POST("/api/orders/courses/deposit_course")
    fun createDepositCourseOrder(@Body requestBody: RequestBody?): Deferred<BaseEntity<LocalOrderEntity>>

    @POST("/api/orders/courses/joint/confirm/get")
    fun confirmJointOrder(@Body requestBody: RequestBody?): Deferred<BaseEntity<OrderOkEntity>>

    @POST("/api/orders/courses/single/confirm/get")
    fun confirmSingleOrder(@Body requestBody: RequestBody?): Deferred<BaseEntity<OrderOkEntity>>

    @POST("/api/orders/courses/cart/confirm/get")
    fun confirmCartOrder(@Body requestBody: RequestBody?): Deferred<BaseEntity<OrderOkEntity>>

    @POST("/api/orders/courses/deposit_product/confirm/get")
    fun confirmDepositProductOrder(@Body requestBody: RequestBody?): Deferred<BaseEntity<OrderOkEntity>>

    @POST("/api/orders/courses/deposit_product_course/confirm/get")
    fun confirmDepositProductCourseOrder(@Body requestBody: RequestBody?): Deferred<BaseEntity<OrderOkEntity>>

    /**
     * The payload is typed as Any, so callers get no typed result beyond the BaseEntity envelope
     * itself.
     */
    @POST("/api/orders/courses/cancel_all")
    fun cancelAllOrders(@Body requestBody: RequestBody?): Deferred<BaseEntity<Any>>

    @POST("/api/redpacks/valid/noLimit")
    fun getValidRedPacks(@Body requestBody: RequestBody?): Deferred<BaseEntity<ValidRedPacksFo>>

    //券相关
    @GET("api/activity/coupon/info")
    fun getActivityCouponInfo(@QueryMap map: @JvmSuppressWildcards Map<String, Any?>): Deferred<BaseEntity<JointCouponDataFo>>

    /**
     * Like getActivityCouponInfo, this path has no leading slash. Retrofit therefore resolves it
     * against the base URL's path, while the slash-prefixed paths resolve from the host root.
     */
    @POST("api/activity/coupon/joint")
    fun bindActivityCoupon(@Body requestBody: RequestBody?): Deferred<BaseEntity<Any>>

    //服务包相关
    @GET("/api/servicePacks")
    fun getServicePacks(@QueryMap map: @JvmSuppressWildcards Map<String, Any?>): Deferred<BaseEntity<ServicePacketBean>>

    @GET("/api/school/invitations/hasInvitationCode/{invitation}")
    fun checkInvitationCode(@Path("invitation") invitation: String): Deferred<BaseEntity<CodeEntity>>

    @GET("/api/markets/extras")
    fun getExtras(@QueryMap map: @JvmSuppressWildcards Map<String, Any?>): Deferred<BaseEntity<ExtraGroups>>

    /**
     * This method takes the same query-map form as getExtras but uses its own endpoint and result
     * type, ExtraData2.
     */
    @GET("/api/markets/extras/v2")
    fun getExtrasV2(@QueryMap map: @JvmSuppressWildcards Map<String, Any?>): Deferred<BaseEntity<ExtraData2>>

}
