/*
 * Declares, through Retrofit annotations, the HTTP calls the app makes for users, courses and
 * their sections, teachers, VIP tasks, chat groups, coupons, orders, comments, reservations,
 * market promotions, shares, ads, app configuration, file download, upload credentials and image
 * upload. Retrofit builds the implementation at runtime, so the interface holds no state and its
 * methods can be called in any order. Almost every method returns a Deferred wrapping BaseEntity
 * with a typed payload, which the caller awaits inside a coroutine. That requires the Retrofit
 * instance to be built with a call adapter that yields Deferred. Only downloadFile returns a raw
 * ResponseBody instead.
 */
package com.zenlazo.yixiaoerguo.common.api

import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity
import com.zenlazo.yixiaoerguo.home.moudle.CourseEntity
import com.zenlazo.yixiaoerguo.home.moudle.EvaluateEntity
import com.zenlazo.yixiaoerguo.home.moudle.LocalOrderEntity
import com.zenlazo.yixiaoerguo.home.moudle.NewCourseDetailEntity
import com.zenlazo.yixiaoerguo.home.moudle.PopAdEntity
import com.zenlazo.yixiaoerguo.home.moudle.TryListenEntity
import com.zenlazo.yixiaoerguo.mine.moudle.GroupEntity
import com.zenlazo.yixiaoerguo.mine.moudle.MyCouponsEntity
import com.zenlazo.yixiaoerguo.mine.moudle.ShareLinkEntity
import com.zenlazo.yixiaoerguo.mine.moudle.UploadImageEntity
import com.zenlazo.yixiaoerguo.mine.moudle.UserEntity
import com.zenlazo.yixiaoerguo.new_beans.AppGray
import com.zenlazo.yixiaoerguo.new_beans.BottomTabFo
import com.zenlazo.yixiaoerguo.new_beans.CertificateEntity
import com.zenlazo.yixiaoerguo.new_beans.ConfigEntity
import com.zenlazo.yixiaoerguo.new_beans.CourseDurationEntity
import com.zenlazo.yixiaoerguo.new_beans.DrawCount
import com.zenlazo.yixiaoerguo.new_beans.NChaptersEntity
import com.zenlazo.yixiaoerguo.new_beans.NSectionsData
import com.zenlazo.yixiaoerguo.new_beans.QrCode
import com.zenlazo.yixiaoerguo.new_beans.SectionComment
import com.zenlazo.yixiaoerguo.new_beans.SectionPlayEntity
import com.zenlazo.yixiaoerguo.new_beans.knowledge.CourseChapter
import com.zenlazo.yixiaoerguo.new_beans.knowledge.CourseServiceDisplays
import com.zenlazo.yixiaoerguo.new_beans.knowledge.CustomMultiGroup
import com.zenlazo.yixiaoerguo.new_beans.vip_server.BarReportInfo
import com.zenlazo.yixiaoerguo.new_beans.vip_server.GreetingInfo
import com.zenlazo.yixiaoerguo.new_beans.vip_server.HighEndChildTask
import com.zenlazo.yixiaoerguo.new_beans.vip_server.HighEndInfo
import com.zenlazo.yixiaoerguo.new_beans.vip_server.HighEndReportInfo
import com.zenlazo.yixiaoerguo.new_ui.course_detail.data.CoursePurchaseNoteVO
import com.zenlazo.yixiaoerguo.new_ui.course_detail.data.ItemAssembleDataEntity
import com.zenlazo.yixiaoerguo.new_ui.course_detail.data.ItemReceiveDiscountFo
import com.zenlazo.yixiaoerguo.new_ui.course_detail.data.NewChaptersEntity
import com.zenlazo.yixiaoerguo.new_ui.course_homework_task.data.VipTaskGroup
import com.zenlazo.yixiaoerguo.new_ui.shopping.data.ShoppingCarShowStatusFro
import com.zenlazo.yixiaoerguo.new_ui.teacher.data.TeacherInfo
import com.zenlazo.yixiaoerguo.new_ui.video.cc.data.CcSectionInfo
import com.zenlazo.yixiaoerguo.upload.sts.StsCredential
import com.zenlazo.yixiaoerguo.video.moudle.AnsEntity
import com.zenlazo.yixiaoerguo.video.moudle.ClocksEntity
import com.zenlazo.yixiaoerguo.video.moudle.IsHaveExpressEntity
import com.zenlazo.yixiaoerguo.video.moudle.PlayEntity
import com.zenlazo.yixiaoerguo.video.moudle.ProcessEntity
import com.zenlazo.yixiaoerguo.video.moudle.QuestionTestEntity
import com.zenlazo.yixiaoerguo.video.moudle.RecordEntity
import com.zenlazo.yixiaoerguo.video.moudle.RemainDaysEntity

import kotlinx.coroutines.Deferred

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * 课程/订单相关：课程详情、章节、评论、优惠券、VIP、购物车等
 */
interface CourseApiService {

    /**
     * A path with a leading slash, like this one, resolves against the host root and drops any
     * path the base URL has. Paths written without it, such as "api/teachers/{teacherId}", are
     * appended to the base URL's path. Both forms reach the same URL only while the base URL ends
     * at the host.
     */
    @GET("/api/users/current")
    fun fetchCurrentUser(): Deferred<BaseEntity<UserEntity>>

    /**
     * fetchCourseDisplay and fetchCourseDisplays return the same model but hit different paths,
     * the second with a /v2 suffix. The courseId is URL-encoded into its segment, so a value
     * containing a slash stays a single segment.
     */
    @GET("api/courses/displays/{courseId}")
    fun fetchCourseDisplay(@Path("courseId") courseId: String): Deferred<BaseEntity<CourseServiceDisplays>>

    @GET("/api/courses/displays/{courseId}/v2")
    fun fetchCourseDisplays(@Path("courseId") courseId: String): Deferred<BaseEntity<CourseServiceDisplays>>

    @GET("/api/courses/products/{courseId}")
    fun fetchCourseDetail(@Path("courseId") courseId: String): Deferred<BaseEntity<NewCourseDetailEntity>>

    @GET("/api/courses/purchase_note")
    fun fetchPurchaseNote(
        @QueryMap params: HashMap<String, @JvmSuppressWildcards Any>
    ): Deferred<BaseEntity<CoursePurchaseNoteVO>>

    @GET("/api/courses/{courseId}/days/remain")
    fun fetchRemainDays(@Path("courseId") courseId: String): Deferred<BaseEntity<RemainDaysEntity>>

    /**
     * Reaches the same section info endpoint as fetchSectionVideoInfo, but maps the response into
     * SectionPlayEntity. The two calls differ only in the leading slash and in the model the body
     * is parsed into.
     */
    @GET("/api/courses/sections/{id}/info")
    fun fetchSectionInfo(@Path("id") id: String): Deferred<BaseEntity<SectionPlayEntity>>

    @GET("/api/courses/{courseId}")
    fun fetchCourseInfo(@Path("courseId") courseId: String): Deferred<BaseEntity<NewCourseDetailEntity>>

    @GET("/api/courses/{courseId}/chapters")
    @Headers("XSC-API-VERSION:6")
    fun fetchChapters(@Path("courseId") courseId: String): Deferred<BaseEntity<NChaptersEntity>>

    @GET("api/teachers/{teacherId}")
    fun fetchTeacher(@Path("teacherId") teacherId: String): Deferred<BaseEntity<TeacherInfo>>

    /**
     * The interface fixes no query keys for the teacher course and comment lists, so the keys in
     * the caller's map must match what the server expects.
     */
    @GET("api/teachers/courses")
    fun fetchTeacherCourses(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): Deferred<BaseEntity<CourseEntity>>

    @GET("api/teachers/comments")
    fun fetchTeacherComments(
        @QueryMap params: Map<String, @JvmSuppressWildcards Any>
    ): Deferred<BaseEntity<EvaluateEntity>>

    @GET("/api/courses/products/{courseId}/course/info")
    fun fetchCourseExpressInfo(
        @Path("courseId") courseId: String
    ): Deferred<BaseEntity<IsHaveExpressEntity>>

    @GET("/api/courses/sections/{sectionId}/playback_info")
    fun fetchPlaybackInfo(@Path("sectionId") sectionId: String): Deferred<BaseEntity<PlayEntity>>

    @GET("api/courses/vip/task/books/greetings")
    fun fetchVipGreetings():Deferred<BaseEntity<GreetingInfo>>

    @GET("api/courses/displays/{bookId}/vip")
    fun fetchVipDisplays(@Path("bookId") bookId: String): Deferred<BaseEntity<CourseServiceDisplays>>

    @GET("/api/courses/vip/tasks/chapter")
    fun fetchVipTaskChapters(
        @QueryMap params: Map<String, @JvmSuppressWildcards Any>
    ): Deferred<BaseEntity<VipTaskGroup>>

    @GET("api/courses/vip/tasks/lists")
    fun fetchHighEndTasks(@Query("bookId") bookId: String): Deferred<BaseEntity<HighEndInfo>>

    @GET("/api/courses/vip/task/progress/count")
    fun fetchVipProgressCount(
        @QueryMap params: Map<String, @JvmSuppressWildcards Any>
    ): Deferred<BaseEntity<BarReportInfo>>

    @GET("api/courses/vip/tasks/report")
    fun fetchVipReport(@Query("bookId") bookId: String): Deferred<BaseEntity<HighEndReportInfo>>

    @POST("api/courses/vip/tasks/start")
    fun startVipTasks(
        @Body body: RequestBody?
    ): Deferred<BaseEntity<Any>>

    @GET("api/courses/vip/task/progress/count/details")
    fun fetchVipTaskProgressDetails(
        @QueryMap params: Map<String, @JvmSuppressWildcards Any>
    ): Deferred<BaseEntity<HighEndChildTask>>

    @GET("/api/durations/courses/sections/get")
    fun fetchCourseDurations(
        @QueryMap params: Map<String, @JvmSuppressWildcards Any>
    ): Deferred<BaseEntity<CourseDurationEntity>>

    @GET("/api/qqgroups/{courseId}/resource")
    fun fetchQqGroupResource(@Path("courseId") courseId: String): Deferred<BaseEntity<GroupEntity.ListBean>>

    @GET("api/qqgroups/{courseId}/wxOffical")
    fun fetchWxOfficialGroup(@Path("courseId") courseId: String): Deferred<BaseEntity<GroupEntity.ListBean>>

    /**
     * The {courseId} placeholder is bound through the annotation's name, not the Kotlin parameter
     * name, so the bookId argument fills the courseId segment.
     */
    @GET("/api/qqgroups/{courseId}/customMultiGroup")
    fun fetchCustomMultiGroup(@Path("courseId") bookId: String): Deferred<BaseEntity<CustomMultiGroup>>

    @GET("/api/qqgroups/{courseId}/v2")
    fun fetchQqGroupV2(@Path("courseId") courseId: String): Deferred<BaseEntity<GroupEntity.ListBean>>

    @GET("/api/coupons/course/{courseId}")
    fun fetchCourseCoupon(
        @Path("courseId") courseId: String
    ): Deferred<BaseEntity<MyCouponsEntity.ListBean.CouponBean>>

    @POST("api/coupons/course/receive")
    fun receiveCourseCoupon(@Body body: RequestBody?): Deferred<BaseEntity<Any>>

    @POST("/api/activity/coupon")
    fun createActivityCoupon(@Body body: RequestBody?): Deferred<BaseEntity<Any?>>

    @POST("/api/orders/courses/single")
    fun createSingleOrder(@Body body: RequestBody?): Deferred<BaseEntity<LocalOrderEntity>>

    @POST("/api/orders/courses/cancel_all")
    fun cancelAllOrders(@Body body: RequestBody?): Deferred<BaseEntity<Any>>

    /**
     * The course id travels in the URL while the RequestBody carries the rest of the update. Here
     * the body type is non-null, so Kotlin callers cannot pass null.
     */
    @PUT("/api/courses/hide/{courseId}/v2")
    fun hideCourse(
        @Path("courseId") courseId: String,
        @Body body: RequestBody
    ): Deferred<BaseEntity<Any>>

    /**
     * Path and query map combine: with courseId "12" and a map holding k mapped to 1, the request
     * goes to /api/comments/12?k=1.
     */
    @GET("/api/comments/{courseId}")
    fun fetchComments(
        @Path("courseId") courseId: String,
        @QueryMap params: Map<String, @JvmSuppressWildcards Any>
    ): Deferred<BaseEntity<EvaluateEntity>>

    @GET("/api/comments/session/{id}")
    fun fetchCommentSession(@Path("id") sessionId: String): Deferred<BaseEntity<SectionComment>>

    @POST("/api/comments")
    fun postComment(
        @Body body: RequestBody?
    ): Deferred<BaseEntity<Any>>

    @GET("/api/app_config/tabbar")
    fun fetchTabBar(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): Deferred<BaseEntity<BottomTabFo>>

    @GET("/api/courses/sections/{sectionId}/live_info")
    fun fetchLiveInfo(@Path("sectionId") sectionId: String): Deferred<BaseEntity<PlayEntity>>

    @GET("/api/courses/sections/{sectionId}/record_info")
    fun fetchRecordInfo(@Path("sectionId") sectionId: String): Deferred<BaseEntity<RecordEntity>>

    /**
     * This path has no leading slash, so it is appended to the base URL's path. It reaches the
     * same endpoint as fetchSectionInfo only when the base URL ends at the host, and it parses the
     * body as CcSectionInfo.
     */
    @GET("api/courses/sections/{sectionId}/info")
    fun fetchSectionVideoInfo(@Path("sectionId") sectionId: String): Deferred<BaseEntity<CcSectionInfo>>

    @GET("/api/courses/{courseId}/reservations")
    fun fetchReservations(@Path("courseId") courseId: String): Deferred<BaseEntity<TryListenEntity>>

    @POST("/api/courses/reservations")
    fun createReservation(@Body body: RequestBody?): Deferred<BaseEntity<Any>>

    @POST("/api/markets/promotions/{courseId}/reservations")
    fun reserveMarketPromotion(@Path("courseId") courseId: String): Deferred<BaseEntity<Any>>

    @GET("/api/durations/courses/get")
    fun fetchCourseProcess(
        @QueryMap params: Map<String, @JvmSuppressWildcards Any>
    ): Deferred<BaseEntity<ProcessEntity>>

    @GET("/api/courses/products/{courseId}/chapters")
    fun fetchProductChapters(@Path("courseId") courseId: String): Deferred<BaseEntity<NewChaptersEntity>>

    @GET("/api/courses/sections/{sectionId}")
    fun fetchSectionData(@Path("sectionId") sectionId: String): Deferred<BaseEntity<NSectionsData>>

    @GET("/api/courses/announcements")
    fun fetchAnnouncements(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): Deferred<BaseEntity<AnsEntity>>

    @GET("/api/markets/clocks/section")
    fun fetchClockSection(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): Deferred<BaseEntity<ClocksEntity>>

    @POST("/api/markets/clocks/record")
    fun recordClock(@Body body: RequestBody?): Deferred<BaseEntity<Any>>

    @GET("/api/courses/products/{courseId}/papers")
    fun fetchPapers(
        @Path("courseId") courseId: String,
        @QueryMap params: Map<String, @JvmSuppressWildcards Any>
    ): Deferred<BaseEntity<QuestionTestEntity>>

    @GET("/api/courses/chapters/tags")
    fun fetchChapterTags(
        @QueryMap params: Map<String, @JvmSuppressWildcards Any>
    ): Deferred<BaseEntity<CourseChapter>>

    @GET("api/markets/assemble")
    fun fetchAssemble(
        @QueryMap params: Map<String, @JvmSuppressWildcards Any>
    ): Deferred<BaseEntity<ItemAssembleDataEntity>>

    @GET("/api/markets/courseRecommends")
    fun fetchRecommendedCourses(
        @QueryMap params: Map<String, @JvmSuppressWildcards Any>
    ): Deferred<BaseEntity<CourseEntity>>

    /**
     * Shares the endpoint and result type with fetchRecommendedCourses. Any difference in the data
     * the two return comes only from the params callers pass.
     */
    @GET("/api/markets/courseRecommends")
    fun fetchRecommendedCoursesList(
        @QueryMap params: Map<String, @JvmSuppressWildcards Any>
    ): Deferred<BaseEntity<CourseEntity>>

    @GET("/api/shares")
    fun fetchShareLink(
        @QueryMap params: HashMap<String, @JvmSuppressWildcards Any>
    ): Deferred<BaseEntity<ShareLinkEntity>>

    @GET("/api/advertisements/qrCode")
    fun fetchQrCode(): Deferred<BaseEntity<QrCode>>

    @GET("/api/lotteries/order_draw/count")
    fun fetchDrawCount(): Deferred<BaseEntity<DrawCount>>

    @Streaming
    @GET
    fun downloadFile(@Url fileUrl: String): Deferred<ResponseBody>

    /**
     * Applies with only the course id and no request body. The certificate data comes back in the
     * CertificateEntity payload.
     */
    @POST("api/courses/certificates/records/{courseId}/apply")
    fun applyCertificate(@Path("courseId") courseId: String): Deferred<BaseEntity<CertificateEntity>>

    /**
     * The Boolean payload carries the authorization result for the course. Callers read it from
     * the BaseEntity wrapper after awaiting.
     */
    @GET("/api/work_orders/courses/auth/check/{courseId}")
    fun checkCourseAuth(@Path("courseId") courseId: String): Deferred<BaseEntity<Boolean>>

    /**
     * The caller supplies all three header values on every call, and Retrofit sends them as given.
     * Nothing here computes or checks the signature against the timestamp.
     */
    @GET("/api/files/sts")
    fun fetchStsCredentials(
        @Header("XSC-TIMESTAMP") timestamp: String,
        @Header("XSC-NONSTR") nonstr: String,
        @Header("XSC-SIGN") sign: String
    ): Deferred<BaseEntity<StsCredential>>

    /**
     * The floating ad request is filtered only by the caller's query map, and the PopAdEntity
     * payload is returned as parsed.
     */
    @GET("/api/advertisements/floating/v2")
    fun fetchFloatingAds(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): Deferred<BaseEntity<PopAdEntity>>

    @GET("/api/sysConfigs/appShopcarShowStatus")
    fun fetchShoppingCarStatus(): Deferred<BaseEntity<ShoppingCarShowStatusFro>>

    @GET("/api/markets/purchaseCourses/list")
    fun fetchPurchaseCourses(@QueryMap params: HashMap<String, @JvmSuppressWildcards Any>): Deferred<BaseEntity<ItemReceiveDiscountFo>>

    /**
     * Fetches the app's initial configuration with no parameters. Its path has no leading slash,
     * so it depends on the base URL's path like the other relative paths.
     */
    @GET("api/app_config/init")
    fun fetchAppConfig(): Deferred<BaseEntity<ConfigEntity>>

    @GET("/api/sysConfigs/appShowGray")
    fun fetchAppGray(): Deferred<BaseEntity<AppGray>>

    @Multipart
    @POST("/file/uploadImg")
    fun uploadImage(
        @Part file: MultipartBody.Part?,
        @PartMap params: Map<String, @JvmSuppressWildcards RequestBody?>
    ): Deferred<BaseEntity<UploadImageEntity>>
}
