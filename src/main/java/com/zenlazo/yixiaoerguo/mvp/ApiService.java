/*
 * Declares the HTTP endpoints as a Retrofit interface: each method maps to one request, Retrofit
 * builds the implementation, and the caller subscribes to the returned RxJava Observable to run
 * it. Arguments reach the server in four ways: @Path fills a {placeholder} in the path, @QueryMap
 * turns each map entry into a query parameter, @Body sends a prepared OkHttp RequestBody as is,
 * and @Url replaces the whole path. Every fixed path starts with a slash, so Retrofit resolves it
 * against the host of the base URL and drops any path the base URL carries. Several methods share
 * a path or a response type.
 */
package com.zenlazo.yixiaoerguo.mvp;

import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.home.moudle.CourseEntity;
import com.zenlazo.yixiaoerguo.home.moudle.PricePreviewEntity;
import com.zenlazo.yixiaoerguo.new_beans.AnsQuestionLabel;
import com.zenlazo.yixiaoerguo.new_beans.AssignmentTaskBean;
import com.zenlazo.yixiaoerguo.new_beans.AssignmentTaskEntity;
import com.zenlazo.yixiaoerguo.new_beans.AuditionDetail;
import com.zenlazo.yixiaoerguo.new_beans.CertificateListBean;
import com.zenlazo.yixiaoerguo.new_beans.CommunicationBean;
import com.zenlazo.yixiaoerguo.new_beans.CommunicationEntity;
import com.zenlazo.yixiaoerguo.new_beans.ComponentEntity;
import com.zenlazo.yixiaoerguo.new_beans.DataSourceEntity;
import com.zenlazo.yixiaoerguo.new_beans.ExamTime;
import com.zenlazo.yixiaoerguo.new_beans.NoteDetailData;
import com.zenlazo.yixiaoerguo.new_beans.NotesEntity;
import com.zenlazo.yixiaoerguo.new_beans.PushNoteEntity;
import com.zenlazo.yixiaoerguo.new_beans.RedPacketData;
import com.zenlazo.yixiaoerguo.new_beans.SearchShowEntity;
import com.zenlazo.yixiaoerguo.new_beans.SectionRecordBean;
import com.zenlazo.yixiaoerguo.new_beans.StageEntity;
import com.zenlazo.yixiaoerguo.new_beans.UpscaleHomeworkInfoBean;
import com.zenlazo.yixiaoerguo.new_beans.WrongQustionEntity;
import com.zenlazo.yixiaoerguo.new_beans.answer_question.AnsQuesCourseStatusEntity;
import com.zenlazo.yixiaoerguo.new_beans.answer_question.CourseFilterEntity;
import com.zenlazo.yixiaoerguo.new_beans.answer_question.HotQuestionTag;
import com.zenlazo.yixiaoerguo.new_beans.answer_question.QuesAuthorityLimitEntity;
import com.zenlazo.yixiaoerguo.new_beans.answer_question.QuestionEntity;
import com.zenlazo.yixiaoerguo.new_beans.answer_question.QuestionListBean;
import com.zenlazo.yixiaoerguo.new_beans.course_task.CourseTaskAnswerCorrectEntity;
import com.zenlazo.yixiaoerguo.new_beans.course_task.CourseTaskEntity;
import com.zenlazo.yixiaoerguo.new_beans.course_task.CourseTaskListBean;
import com.zenlazo.yixiaoerguo.new_beans.mine.DepositOrderListBean;
import com.zenlazo.yixiaoerguo.new_beans.mine.DepositProductDetailEntity;
import com.zenlazo.yixiaoerguo.new_beans.service_record.CourseServiceDetailEntity;
import com.zenlazo.yixiaoerguo.new_beans.service_record.CourseServiceTypeBean;
import com.zenlazo.yixiaoerguo.new_beans.service_record.ServiceRecordListBean;
import com.zenlazo.yixiaoerguo.question.moudle.BannerAdEntity;
import com.zenlazo.yixiaoerguo.question.moudle.QuestionSetEntity;
import com.zenlazo.yixiaoerguo.question.moudle.QuestionsEntity;

import java.util.Map;

import okhttp3.RequestBody;
import com.zenlazo.yixiaoerguo.new_ui.main.question_bank.bean.ExerciseEntity;
import com.zenlazo.yixiaoerguo.new_ui.main.question_bank.bean.QuestionListData;
import com.zenlazo.yixiaoerguo.new_ui.main.question_bank.model.QuestionBankSummary;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;
import rx.Observable;

/**
 * The API that the newer screens call (page config, notes, questions, answers, tasks, certificates,
 * deposits). Every call returns an Observable of the BaseEntity that wraps its payload.
 */
public interface ApiService {

    @GET("/api/courses/upgrade/{courseId}")
    Observable<BaseEntity<CourseEntity.ListBean>> getUpgradeCourses(@Path("courseId") String courseId);

    /**
     * Each map entry becomes a query parameter from the value's toString(), so a map {page=2} adds
     * ?page=2. A null key or null value makes Retrofit throw IllegalArgumentException when it
     * builds the request.
     */
    @GET("/api/courses/upgrade")
    Observable<BaseEntity<CourseEntity>> getUpgradeCourseList(@QueryMap Map<String, Object> params);

    /**
     * Fully qualified because the home.moudle CourseEntity already holds the short name through
     * the import; this call returns the answer_question type.
     */
    @GET("/api/work_orders/courses")
    Observable<BaseEntity<com.zenlazo.yixiaoerguo.new_beans.answer_question.CourseEntity>> getCourses();

    @GET("/api/courses/sections/records")
    Observable<BaseEntity<SectionRecordBean>> getSectionRecords(@QueryMap Map<String, Object> params);

    @GET("/api/courses/sections/audition")
    Observable<BaseEntity<AuditionDetail>> getCourseDurations(@QueryMap Map<String, Object> params);

    /**
     * Posts a caller-built body to the section unlock path. The payload type is Object, so no
     * response data is mapped to a class of this app.
     */
    @POST("/api/courses/sections/unlock")
    Observable<BaseEntity<Object>> postForAny(@Body RequestBody body);

    /**
     * Update and create share the notes path and differ only by HTTP method: PUT here, POST in
     * addNote, which also returns a PushNoteEntity.
     */
    @PUT("/api/question_banks/notes")
    Observable<BaseEntity<Object>> updateNote(@Body RequestBody body);

    @POST("/api/question_banks/notes")
    Observable<BaseEntity<PushNoteEntity>> addNote(@Body RequestBody body);

    @GET
    Observable<BaseEntity<NoteDetailData>> noteDetail(@Url String url);

    @POST("/api/question_banks/notes/share")
    Observable<BaseEntity<Object>> shareNote(@Body RequestBody body);

    @POST("/api/question_banks/notes/clear")
    Observable<BaseEntity<Object>> clearNotes(@Body RequestBody body);

    /**
     * Reads other users' notes; the same NotesEntity type comes back from the four queries below.
     */
    @GET("/api/question_banks/notes/others")
    Observable<BaseEntity<NotesEntity>> getNotes(@QueryMap Map<String, Object> params);

    @PUT
    Observable<BaseEntity<Object>> enableNote(@Url String url);

    @POST("/api/question_banks/notes/favorites")
    Observable<BaseEntity<Object>> favoriteNote(@Body RequestBody body);

    /**
     * Deletion is a POST to a /delete path with a caller-built body, not an HTTP DELETE.
     */
    @POST("/api/question_banks/notes/delete")
    Observable<BaseEntity<Object>> deleteNote(@Body RequestBody body);

    /**
     * queryNotes and queryMockNotes each have a twin with a /page suffix; all four take a query
     * map and return NotesEntity.
     */
    @GET("/api/question_banks/notes")
    Observable<BaseEntity<NotesEntity>> queryNotes(@QueryMap Map<String, Object> params);

    @GET("/api/question_banks/notes/mock")
    Observable<BaseEntity<NotesEntity>> queryMockNotes(@QueryMap Map<String, Object> params);

    @GET("/api/question_banks/notes/page")
    Observable<BaseEntity<NotesEntity>> queryNotesPage(@QueryMap Map<String, Object> params);

    @GET("/api/question_banks/notes/mock/page")
    Observable<BaseEntity<NotesEntity>> queryMockNotesPage(@QueryMap Map<String, Object> params);

    @POST("/api/question_banks/notes/refresh")
    Observable<BaseEntity<Object>> refreshNotes(@Body RequestBody body);

    @POST("/api/question_banks/notes/flag")
    Observable<BaseEntity<Object>> setNoteFlag(@Body RequestBody body);

    @POST("/api/question_banks/notes/status")
    Observable<BaseEntity<Object>> updateNoteStatus(@Body RequestBody body);

    /**
     * Wrong, favorited and noted questions come from three paths but share WrongQustionEntity as
     * the response type.
     */
    @GET("/api/question_banks/wrong_questions")
    Observable<BaseEntity<WrongQustionEntity>> queryWrongQuestions(@QueryMap Map<String, Object> params);

    @GET("/api/question_banks/favorites/questions")
    Observable<BaseEntity<WrongQustionEntity>> queryCollectedQuestions(@QueryMap Map<String, Object> params);

    @GET("/api/question_banks/notes/questions")
    Observable<BaseEntity<WrongQustionEntity>> queryQuestionNotes(@QueryMap Map<String, Object> params);

    /**
     * Returns one question as the nested QuestionsEntity.SegmentsBean.QuestionsBean type; id fills
     * {id}.
     */
    @GET("/api/question_banks/questions/{id}")
    Observable<BaseEntity<QuestionsEntity.SegmentsBean.QuestionsBean>> getNoteQuestionDetail(@Path("id") String id);

    @GET("/api/question_banks/papers/questions")
    Observable<BaseEntity<QuestionsEntity>> getPaper(@QueryMap Map<String, Object> params);

    @GET("/api/question_banks/question_sets")
    Observable<BaseEntity<QuestionSetEntity>> getQuestionSet(@QueryMap Map<String, Object> params);

    /**
     * A like is added and removed by two POSTs, with removal on its own /remove path. Favorites
     * below use the same pair.
     */
    @POST("/api/question_banks/notes/likes")
    Observable<BaseEntity<Object>> addLike(@Body RequestBody body);

    @POST("/api/question_banks/notes/likes/remove")
    Observable<BaseEntity<Object>> removeLike(@Body RequestBody body);

    @POST("/api/question_banks/favorites")
    Observable<BaseEntity<Object>> addFavorite(@Body RequestBody body);

    @POST("/api/question_banks/favorites/remove")
    Observable<BaseEntity<Object>> removeFavorite(@Body RequestBody body);

    /**
     * The payload is the nested BannerAdEntity.ListBean, not the outer BannerAdEntity.
     */
    @GET("/api/question_banks/banners")
    Observable<BaseEntity<BannerAdEntity.ListBean>> getBanners(@QueryMap Map<String, Object> params);



    @GET("/api/courses/services/records")
    Observable<BaseEntity<ServiceRecordListBean>> getServiceRecords(@QueryMap Map<String, Object> params);

    /**
     * Takes no arguments, so the request built here is the same on every call.
     */
    @GET("/api/courses/services/types")
    Observable<BaseEntity<CourseServiceTypeBean>> getServiceTypes();

    /**
     * id fills {id} and one CourseServiceDetailEntity comes back.
     */
    @GET("/api/courses/services/records/{id}")
    Observable<BaseEntity<CourseServiceDetailEntity>> getServiceRecordDetail(@Path("id") String id);

    @GET("/api/courses/homeworks")
    Observable<BaseEntity<CourseTaskListBean>> getCourseTaskList(@QueryMap Map<String, Object> params);

    @GET("/api/courses/homeworks/{homeworkId}")
    Observable<BaseEntity<CourseTaskEntity>> getCourseTaskDetail(@Path("homeworkId") String homeworkId);

    /**
     * Submission is a POST and correction results are a GET on the same course homework records
     * path; only the HTTP method tells the two apart.
     */
    @POST("/api/courses/homeworks/records")
    Observable<BaseEntity<Object>> submitCourseTaskAnswer(@Body RequestBody body);

    @GET("/api/courses/homeworks/records")
    Observable<BaseEntity<CourseTaskAnswerCorrectEntity>> getCourseTaskAnswerCorrect(@QueryMap Map<String, Object> params);

    /**
     * Both task calls take a query map; the detail call uses a /detail path rather than an id in
     * the path.
     */
    @GET("/api/upscale/tasks")
    Observable<BaseEntity<AssignmentTaskBean>> getAssignmentTaskList(@QueryMap Map<String, Object> params);

    @GET("/api/upscale/tasks/detail")
    Observable<BaseEntity<AssignmentTaskEntity>> getAssignmentTaskDetail(@QueryMap Map<String, Object> params);

    /**
     * getHomeworkInfo and getUpscaleHomeworkInfo use different paths, homeworks and
     * homeworks/info, but return the same UpscaleHomeworkInfoBean.
     */
    @GET("/api/upscale/homeworks")
    Observable<BaseEntity<UpscaleHomeworkInfoBean>> getHomeworkInfo(@QueryMap Map<String, Object> params);

    @GET("/api/upscale/homeworks/info")
    Observable<BaseEntity<UpscaleHomeworkInfoBean>> getUpscaleHomeworkInfo(@QueryMap Map<String, Object> params);

    /**
     * A homework answer is created by POST; a later change goes by PUT to records/{recordId}, so
     * the caller needs that record's id.
     */
    @POST("/api/upscale/homeworks/records")
    Observable<BaseEntity<Object>> submitHomeworkAnswer(@Body RequestBody body);

    @PUT("/api/upscale/homeworks/records/{recordId}")
    Observable<BaseEntity<Object>> updateHomeworkAnswer(@Path("recordId") String recordId, @Body RequestBody body);

    /**
     * Returns the same CourseTaskAnswerCorrectEntity as getCourseTaskAnswerCorrect, read from the
     * upscale records path.
     */
    @GET("/api/upscale/homeworks/records")
    Observable<BaseEntity<CourseTaskAnswerCorrectEntity>> getHomeworkAnswerCorrect(@QueryMap Map<String, Object> params);

    @GET("/api/upscale/communications")
    Observable<BaseEntity<CommunicationBean>> getCommunicationList(@QueryMap Map<String, Object> params);

    @GET("/api/upscale/communications/detail")
    Observable<BaseEntity<CommunicationEntity>> getCommunicationDetail(@QueryMap Map<String, Object> params);

    /**
     * The only HTTP DELETE in this interface; recordId fills {recordId}.
     */
    @DELETE("/api/upscale/communications/{recordId}")
    Observable<BaseEntity<Object>> deleteCommunicationRecord(@Path("recordId") String recordId);

    /**
     * getPageConfig and loadPage build the identical request, as do getDraftPageConfig and
     * loadDraftDraftPage, so changing one path without its twin makes the pair diverge.
     */
    @GET("/api/app_config/pages/{pageId}")
    Observable<BaseEntity<ComponentEntity>> getPageConfig(@Path("pageId") String pageId);

    /**
     * Drafts come from a separate path with the same pageId and the same ComponentEntity type as
     * published pages.
     */
    @GET("/api/app_config/drafts/{pageId}")
    Observable<BaseEntity<ComponentEntity>> getDraftPageConfig(@Path("pageId") String pageId);

    @GET("/api/app_config/pages/{pageId}")
    Observable<BaseEntity<ComponentEntity>> loadPage(@Path("pageId") String pageId);

    @GET("/api/app_config/drafts/{pageId}")
    Observable<BaseEntity<ComponentEntity>> loadDraftDraftPage(@Path("pageId") String pageId);

    /**
     * Category components also come back as ComponentEntity, chosen by the query map rather than a
     * page id.
     */
    @GET("/api/app_config/categories/components")
    Observable<BaseEntity<ComponentEntity>> getCategoryComponents(@QueryMap Map<String, Object> params);

    /**
     * getDataSource and loadDataSource are two names for the same GET with the same response type.
     */
    @GET("/api/app_config/data_sources")
    Observable<BaseEntity<DataSourceEntity>> getDataSource(@QueryMap Map<String, Object> params);

    @GET("/api/app_config/data_sources")
    Observable<BaseEntity<DataSourceEntity>> loadDataSource(@QueryMap Map<String, Object> params);

    /**
     * This and the next three GETs take no arguments, so each builds the same request on every
     * call.
     */
    @GET("/api/markets/redpacks/session")
    Observable<BaseEntity<RedPacketData>> getRedPacket();

    @GET("/api/users/stage")
    Observable<BaseEntity<StageEntity>> getStage();

    @GET("/api/app_config/exam_time")
    Observable<BaseEntity<ExamTime>> getExamTime();

    @GET("/api/app_config/search_shows")
    Observable<BaseEntity<SearchShowEntity>> getSearchShows();

    /**
     * No body parameter; Retrofit still attaches an empty body, since a POST must carry one.
     */
    @POST("/api/users/logout")
    Observable<BaseEntity<Object>> logout();

    /**
     * Posts a caller-built feedback body; the labels for feedback come from the no-argument
     * getQuestionLabels.
     */
    @POST("/api/feedbacks")
    Observable<BaseEntity<Object>> postFeedback(@Body RequestBody body);

    @GET("/api/certificates")
    Observable<BaseEntity<CertificateListBean>> certificateList(@QueryMap Map<String, Object> params);

    /**
     * productId fills {productId}. pricePreview posts a caller-built body and returns a
     * PricePreviewEntity, and depositOrders lists orders by query map.
     */
    @GET("/api/markets/expansion_gold/products/{productId}")
    Observable<BaseEntity<DepositProductDetailEntity>> depositProduct(@Path("productId") String productId);

    @POST("/api/orders/price_preview/expansion_gold")
    Observable<BaseEntity<PricePreviewEntity>> pricePreview(@Body RequestBody body);

    @GET("/api/markets/expansion_gold/orders")
    Observable<BaseEntity<DepositOrderListBean>> depositOrders(@QueryMap Map<String, Object> params);

    @GET("/api/work_orders/hot/tags")
    Observable<BaseEntity<HotQuestionTag>> getHotQuestionTags(@QueryMap Map<String, Object> params);

    /**
     * Hot questions, the user's own questions and replies come from three work_orders paths but
     * share QuestionListBean.
     */
    @GET("/api/work_orders/hot")
    Observable<BaseEntity<QuestionListBean>> getHotQuestions(@QueryMap Map<String, Object> params);

    @GET("/api/work_orders")
    Observable<BaseEntity<QuestionListBean>> getMyQuestions(@QueryMap Map<String, Object> params);

    /**
     * id fills {id}, and a single QuestionEntity is returned.
     */
    @GET("/api/work_orders/{id}")
    Observable<BaseEntity<QuestionEntity>> getQuestionDetail(@Path("id") String id);

    @GET("/api/work_orders/replies")
    Observable<BaseEntity<QuestionListBean>> getQuestionList(@QueryMap Map<String, Object> params);

    @GET("/api/work_orders/authority")
    Observable<BaseEntity<QuesAuthorityLimitEntity>> getQuesAuthorityLimit(@QueryMap Map<String, Object> params);

    /**
     * Revoking is a POST to /revoke. submitQuestion posts to the bare work_orders path that
     * getMyQuestions reads with GET.
     */
    @POST("/api/work_orders/revoke")
    Observable<BaseEntity<Object>> revokeQuestion(@Body RequestBody body);

    @POST("/api/work_orders")
    Observable<BaseEntity<Object>> submitQuestion(@Body RequestBody body);

    /**
     * Filters and the course list use different paths but share CourseFilterEntity.
     */
    @GET("/api/work_orders/courses/filters")
    Observable<BaseEntity<CourseFilterEntity>> getCourseFilters(@QueryMap Map<String, Object> params);

    @GET("/api/work_orders/courses/list")
    Observable<BaseEntity<CourseFilterEntity>> getCourseList(@QueryMap Map<String, Object> params);

    /**
     * Overloaded with the no-argument getQuestionLabels below, and Java picks by the arguments
     * given. Passing a courseId reads work order labels, while passing nothing reads feedback
     * labels; both come back as AnsQuestionLabel.
     */
    @GET("/api/work_orders/labels/{courseId}")
    Observable<BaseEntity<AnsQuestionLabel>> getQuestionLabels(@Path("courseId") String courseId);

    /**
     * courseId fills {courseId} inside the path, ahead of the /status segment.
     */
    @GET("/api/work_orders/courses/{courseId}/status")
    Observable<BaseEntity<AnsQuesCourseStatusEntity>> getCourseStatus(@Path("courseId") String courseId);

    @GET("/api/feedbacks/labels")
    Observable<BaseEntity<AnsQuestionLabel>> getQuestionLabels();

    /**
     * The discipline summary and the mock summary both return ExerciseEntity. The discipline one
     * is chosen by disciplineId in the path, and the mock one takes no argument.
     */
    @GET("/api/question_banks/disciplines/{disciplineId}/summary")
    Observable<BaseEntity<ExerciseEntity>> getDisciplineDetail(@Path("disciplineId") String disciplineId);

    /**
     * Summary of the whole question bank, with no arguments.
     */
    @GET("/api/question_banks/summary")
    Observable<BaseEntity<QuestionBankSummary>> getSummary();

    @GET("/api/question_banks/mocks/summary")
    Observable<BaseEntity<ExerciseEntity>> getMockExam();

    /**
     * Mock questions are chosen by query map and come back as QuestionListData, not the
     * ExerciseEntity of the mock summary.
     */
    @GET("/api/question_banks/mocks")
    Observable<BaseEntity<QuestionListData>> getMockQuestionList(@QueryMap Map<String, Object> params);
}
