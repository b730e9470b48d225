/*
 * Declares the question-bank HTTP endpoints as a Retrofit interface, where each method returns an
 * RxJava Observable of a BaseEntity wrapping a typed payload. The request helper classes get an
 * implementation through ApiClient and subscribe to these Observables, and no request is sent
 * until a subscription is made. Most GET methods take a Map that Retrofit expands into query
 * parameters, the POST methods take a prepared okhttp RequestBody, and one method takes a whole
 * relative URL instead of a fixed path. Because these paths start with a slash, Retrofit resolves
 * them against the host of the base URL rather than appending them to a base path.
 */
package com.zenlazo.yixiaoerguo.api4;

import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.home.moudle.CourseEntity;
import com.zenlazo.yixiaoerguo.question.moudle.BannerAdEntity;
import com.zenlazo.yixiaoerguo.question.moudle.ChaptersEntity;
import com.zenlazo.yixiaoerguo.question.moudle.ClassificationsEntity;
import com.zenlazo.yixiaoerguo.question.moudle.DaysEntity;
import com.zenlazo.yixiaoerguo.question.moudle.ExamEntity;
import com.zenlazo.yixiaoerguo.question.moudle.ExercisesEntity;
import com.zenlazo.yixiaoerguo.question.moudle.ExercisesExisEntity;
import com.zenlazo.yixiaoerguo.question.moudle.MocksUnlockEntity;
import com.zenlazo.yixiaoerguo.question.moudle.QuestionSetEntity;
import com.zenlazo.yixiaoerguo.question.moudle.QuestionsEntity;
import com.zenlazo.yixiaoerguo.question.moudle.RankingEntity;
import com.zenlazo.yixiaoerguo.question.moudle.ReportsEntity;
import com.zenlazo.yixiaoerguo.question.moudle.ResultEntity;
import com.zenlazo.yixiaoerguo.question.moudle.ShareEntity;
import com.zenlazo.yixiaoerguo.question.moudle.SimulationEntity;
import com.zenlazo.yixiaoerguo.question.moudle.StartDoEntity;
import com.zenlazo.yixiaoerguo.question.moudle.RecordEntity;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import rx.Observable;

public interface QuestionService {

    @GET("/api/question_banks/advertisements/find")
    Observable<BaseEntity<BannerAdEntity.ListBean>> getAdvertisements(@QueryMap Map<String, Object> baseReq);

    @GET("/api/question_banks/exercises/chapters")
    Observable<BaseEntity<ChaptersEntity>> getExerciseChapters(@QueryMap Map<String, Object> baseReq);

    @GET("/api/question_banks/exercises")
    Observable<BaseEntity<ExercisesEntity>> getExercises(@QueryMap Map<String, Object> baseReq);

    /**
     * Uses the same path as getExercises but decodes the response as ExamEntity, so for identical
     * requests the choice of method decides the payload type.
     */
    @GET("/api/question_banks/exercises")
    Observable<BaseEntity<ExamEntity>> getExam(@QueryMap Map<String, Object> baseReq);

    @GET
    Observable<BaseEntity<ExercisesExisEntity>> getExerciseExist(@Url String url);

    /**
     * The sectionId string replaces the {sectionId} placeholder, and Retrofit URL-encodes it by
     * default.
     */
    @GET("/api/courses/sections/{sectionId}")
    Observable<BaseEntity<QuestionsEntity>> getSectionById(@Path("sectionId") String sectionId);

    /**
     * Takes no parameters, so the classifications are fetched with a bare GET.
     */
    @GET("/api/question_banks/configurations/classifications")
    Observable<BaseEntity<ClassificationsEntity>> getClassifications();

    @GET("/api/question_banks/markets/mocks")
    Observable<BaseEntity<SimulationEntity>> getMocks(@QueryMap Map<String, Object> baseReq);

    @GET("/api/question_banks/examinations/papers/records")
    Observable<BaseEntity<RecordEntity>> getPaperRecords(@QueryMap Map<String, Object> baseReq);

    @GET("/api/question_banks/examinations/papers/reports")
    Observable<BaseEntity<ReportsEntity>> getPaperReports(@QueryMap Map<String, Object> baseReq);

    @GET("/api/question_banks/examinations/papers/analysis")
    Observable<BaseEntity<QuestionsEntity>> getPaperAnalysis(@QueryMap Map<String, Object> baseReq);

    /**
     * The body is sent as given, so callers must build the RequestBody themselves, for example
     * with RequestBodyFactory.mapJsonBody as FavoriteRequest does.
     */
    @POST("/api/question_banks/examinations/papers/do")
    Observable<BaseEntity<StartDoEntity>> startPaper(@Body RequestBody msg);

    /**
     * save and submit both return ResultEntity and differ only in their paths.
     */
    @POST("/api/question_banks/examinations/papers/save")
    Observable<BaseEntity<ResultEntity>> savePaper(@Body RequestBody msg);

    @POST("/api/question_banks/examinations/papers/submit")
    Observable<BaseEntity<ResultEntity>> submitPaper(@Body RequestBody msg);

    @GET("/api/question_banks/examinations/papers/learns/days")
    Observable<BaseEntity<DaysEntity>> getLearnDays();

    /**
     * Unlocking is sent as a GET with query parameters rather than as a POST.
     */
    @GET("/api/question_banks/markets/mocks/unlock")
    Observable<BaseEntity<MocksUnlockEntity>> unlockMock(@QueryMap Map<String, Object> baseReq);

    @GET("/api/question_banks/examinations")
    Observable<BaseEntity<QuestionsEntity>> getExaminations(@QueryMap Map<String, Object> baseReq);

    @GET("/api/question_banks/examinations/leaders/boards")
    Observable<BaseEntity<RankingEntity>> getLeaderBoards(@QueryMap Map<String, Object> baseReq);

    /**
     * Takes no parameters and returns the nested LeaderBoardsBean type directly.
     */
    @GET("/api/question_banks/examinations/users/leaders/boards")
    Observable<BaseEntity<RankingEntity.LeaderBoardsBean>> getUserLeaderBoards();

    /**
     * GET and POST share this path: reading favorites uses query parameters, while adding one uses
     * addFavorite's JSON body.
     */
    @GET("/api/question_banks/favorites")
    Observable<BaseEntity<QuestionSetEntity>> getFavorites(@QueryMap Map<String, Object> baseReq);

    @POST("/api/question_banks/favorites")
    Observable<BaseEntity<Object>> addFavorite(@Body RequestBody msg);

    @GET("/api/question_banks/markets/mocks/favorites/page")
    Observable<BaseEntity<QuestionSetEntity>> getMockFavoritesPage(@QueryMap Map<String, Object> baseReq);

    @GET("/api/question_banks/examinations/papers/records/disciplines")
    Observable<BaseEntity<RecordEntity>> getDisciplineRecords(@QueryMap Map<String, Object> baseReq);

    /**
     * getFavorites, getMockFavoritesPage and getWrongBooks all decode into QuestionSetEntity, so
     * one question-set model serves all three lists.
     */
    @GET("/api/question_banks/wrong/books")
    Observable<BaseEntity<QuestionSetEntity>> getWrongBooks(@QueryMap Map<String, Object> baseReq);

    @GET("/api/question_banks/shares/type")
    Observable<BaseEntity<ShareEntity>> getShareType(@QueryMap Map<String, Object> baseReq);

    @GET("/api/question_banks/courses/recommends")
    Observable<BaseEntity<CourseEntity>> getRecommendedCourses(@QueryMap Map<String, Object> baseReq);


}
