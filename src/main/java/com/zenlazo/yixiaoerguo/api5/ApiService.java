/*
 * Declares the HTTP endpoints the app calls for courses, sections and chapters, files, playback,
 * live sections, announcements, sign-in, clock-in and study durations, as a Retrofit interface
 * whose implementation Retrofit generates. Every method returns an RxJava Observable, and the
 * request is sent when that Observable is subscribed. Endpoints with a fixed path take extra query
 * values from a map, while methods taking @Url leave the whole address to the caller. Most
 * responses are parsed into BaseEntity wrapping a bean, but getNewChapters and getSectionDuration
 * parse the body straight into NChaptersRsp and CourseDurationRsp.
 */
package com.zenlazo.yixiaoerguo.api5;

import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.home.moudle.ChaptersEntity;
import com.zenlazo.yixiaoerguo.home.moudle.CourseEntity;
import com.zenlazo.yixiaoerguo.home.moudle.DownloadInfoEntity;
import com.zenlazo.yixiaoerguo.new_beans.CourseDurationRsp;
import com.zenlazo.yixiaoerguo.new_beans.NChaptersRsp;
import com.zenlazo.yixiaoerguo.new_beans.NSectionsData;
import com.zenlazo.yixiaoerguo.question.moudle.ShareEntity;
import com.zenlazo.yixiaoerguo.video.moudle.AllCourseCountEntity;
import com.zenlazo.yixiaoerguo.video.moudle.AnsCountEntity;
import com.zenlazo.yixiaoerguo.video.moudle.AnsEntity;
import com.zenlazo.yixiaoerguo.video.moudle.CalendarEntity;
import com.zenlazo.yixiaoerguo.video.moudle.ClocksEntity;
import com.zenlazo.yixiaoerguo.video.moudle.FileDetailsEntity;
import com.zenlazo.yixiaoerguo.video.moudle.FilesEntity;
import com.zenlazo.yixiaoerguo.video.moudle.IsHaveExpressEntity;
import com.zenlazo.yixiaoerguo.video.moudle.LiveCourseEntity;
import com.zenlazo.yixiaoerguo.video.moudle.MessageFileDetailsEntity;
import com.zenlazo.yixiaoerguo.video.moudle.NoExpiredCourseEntity;
import com.zenlazo.yixiaoerguo.video.moudle.PlayEntity;
import com.zenlazo.yixiaoerguo.video.moudle.ProcessEntity;
import com.zenlazo.yixiaoerguo.video.moudle.QuestionTestEntity;
import com.zenlazo.yixiaoerguo.video.moudle.QuestionTestRefreshEntity;
import com.zenlazo.yixiaoerguo.video.moudle.RecordEntity;
import com.zenlazo.yixiaoerguo.video.moudle.RemainDaysEntity;
import com.zenlazo.yixiaoerguo.video.moudle.SignDatesEntity;
import com.zenlazo.yixiaoerguo.video.moudle.SignInfoEntity;
import com.zenlazo.yixiaoerguo.video.moudle.SignRecordEntity;
import com.zenlazo.yixiaoerguo.video.moudle.TotalHoursEntity;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import rx.Observable;

public interface ApiService {

    //table: courses

    @GET("/api/courses")
    Observable<BaseEntity<CourseEntity>> getCourses(@QueryMap Map<String, Object> params);

    /**
     * Each entry in the params map becomes a query parameter on the fixed path, so all filtering
     * values come from the caller; getFreeCourses below works the same way.
     */
    @GET("/api/courses/paid")
    Observable<BaseEntity<CourseEntity>> getPaidCourses(@QueryMap Map<String, Object> params);

    @GET("/api/courses/free")
    Observable<BaseEntity<CourseEntity>> getFreeCourses(@QueryMap Map<String, Object> params);


    //table: sections

    @GET
    Observable<BaseEntity<NSectionsData>> getSections(@Url String url);

    /**
     * The static header XSC-API-VERSION:6 is attached to this request; getNewChapters sends the
     * same header to a caller-built URL but reads the response as NChaptersRsp instead of
     * BaseEntity.
     */
    @GET
    @Headers("XSC-API-VERSION:6")
    Observable<BaseEntity<ChaptersEntity>> getChapters(@Url String url);

    @GET
    @Headers("XSC-API-VERSION:6")
    Observable<NChaptersRsp> getNewChapters(@Url String url);

    /**
     * Unlike the two chapter calls above, no version header is sent here.
     */
    @GET
    Observable<BaseEntity<DownloadInfoEntity>> getDownloadInfo(@Url String url);


    //table: files


    @GET
    Observable<BaseEntity<FilesEntity>> getFiles(@Url String url, @QueryMap Map<String, Object> params);

    @GET
    Observable<BaseEntity<FilesEntity>> getFilesByUrl(@Url String url, @QueryMap Map<String, Object> params);

    @GET
    Observable<BaseEntity<FileDetailsEntity>> getFileDetails(@Url String url, @QueryMap Map<String, Object> params);

    @GET
    Observable<BaseEntity<FileDetailsEntity>> getCourseFileDetails(@Url String url, @QueryMap Map<String, Object> params);

    @GET("/api/gift/packs/documents")
    Observable<BaseEntity<MessageFileDetailsEntity>> getPackDocuments(@QueryMap Map<String, Object> params);//获取礼包相关文件列表


    //table: play

    @GET
    Observable<BaseEntity<PlayEntity>> getPlay(@Url String url);

    /**
     * Identical in form to getPlay: the full request address comes from the caller.
     */
    @GET
    Observable<BaseEntity<PlayEntity>> getPlayByUrl(@Url String url);


    @GET
    Observable<BaseEntity<IsHaveExpressEntity>> checkExpress(@Url String url);


    //table: live

    @GET("/api/courses/sections?current")
    Observable<BaseEntity<LiveCourseEntity>> getCurrentLiveSections(@QueryMap Map<String, Object> params);

    /**
     * The path itself holds the valueless query flags today and current, which Retrofit keeps;
     * entries from params are added after them.
     */
    @GET("/api/courses/sections?today&current")
    Observable<BaseEntity<LiveCourseEntity>> getTodayLiveSections(@QueryMap Map<String, Object> params);


    //table: announcement

    @GET("/api/courses/announcements")
    Observable<BaseEntity<AnsEntity>> getAnnouncements(@QueryMap Map<String, Object> params);


    /**
     * Takes no arguments, so the request is fixed entirely by the path and its current flag.
     */
    @GET("/api/courses/owned_number?current")
    Observable<BaseEntity<AllCourseCountEntity>> getOwnedCourseCount();


    @GET("/api/courses/isExpired?current")
    Observable<BaseEntity<NoExpiredCourseEntity>> getNoExpiredCourses();


    @GET
    Observable<BaseEntity<AnsCountEntity>> getAnswerCount(@Url String url);

    @GET
    Observable<BaseEntity<RecordEntity>> getRecord(@Url String url);

    /**
     * The RequestBody is sent as the caller built it, including its media type; the response data
     * is typed only as Object, so no bean class is applied to it.
     */
    @POST("/api/comments")
    Observable<BaseEntity<Object>> postComment(@Body RequestBody body);


    @GET("/api/markets/sign/info")
    Observable<BaseEntity<SignInfoEntity>> getSignInfo();//获取用户签到信息

    @GET("/api/markets/sign/share")
    Observable<BaseEntity<ShareEntity>> getSignShare();//获取签到的分享内容

    @GET
    Observable<BaseEntity<QuestionTestEntity>> getQuestionTest(@Url String url, @QueryMap Map<String, Object> params);

    /**
     * sectionId is added as a query parameter; Retrofit leaves it out when it is null.
     */
    @GET
    Observable<BaseEntity<QuestionTestRefreshEntity>> getQuestionTestRefresh(@Url String url, @Query("sectionId") String sectionId);

    //table: duration


    @GET
    Observable<BaseEntity<RemainDaysEntity>> getRemainDays(@Url String url);


    /**
     * Generic PUT: both the target address and the body come from the caller, and the response
     * data stays untyped.
     */
    @PUT
    Observable<BaseEntity<Object>> putUrl(@Url String url, @Body RequestBody body);


    //table: clocks


    @GET("/api/markets/clocks/section")
    Observable<BaseEntity<ClocksEntity>> getClockSection(@QueryMap Map<String, Object> params);

    @POST("/api/markets/clocks/record")
    Observable<BaseEntity<Object>> postClockRecord(@Body RequestBody body);

    @POST("/api/courses/move")
    Observable<BaseEntity<Object>> moveCourse(@Body RequestBody body);

    @GET("/api/durations/all")
    Observable<BaseEntity<TotalHoursEntity>> getTotalHours();//用户学习总时长

    //获取节的学习情况

    @GET("/api/durations/courses/sections/get")
    Observable<CourseDurationRsp> getSectionDuration(@QueryMap Map<String,Object> params);


    //获取个人课程表

    @GET("/api/courses/calendar?current")
    Observable<BaseEntity<CalendarEntity>> getCalendar(@QueryMap Map<String,Object> params);

    @GET("/api/durations/courses/get")
    Observable<BaseEntity<ProcessEntity>> getCourseProcess(@QueryMap Map<String,Object> params);

    @POST("/api/markets/sign/sign")
    Observable<BaseEntity<Object>> postSign(@Body RequestBody body);//签到

    @GET("/api/markets/sign/calendar")
    Observable<BaseEntity<SignRecordEntity>> getSignRecord(@QueryMap Map<String,Object> params);

    //获取所有有签到记录的日期

    @GET("/api/markets/sign/dates")
    Observable<BaseEntity<SignDatesEntity>> getSignDates();


    @POST("/api/courses/sections/statistic/off_line")
    Observable<BaseEntity<Object>> postOfflineStatistic(@Body RequestBody body);


    /**
     * The response data is parsed as the nested FileDetailsEntity.ListBean rather than the full
     * FileDetailsEntity used by getFileDetails.
     */
    @GET("/api/courses/sections/documents")
    Observable<BaseEntity<FileDetailsEntity.ListBean>> getSectionDocuments(@QueryMap Map<String,Object> params);
    
    
}
