package com.zenlazo.yixiaoerguo.mvp;

import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.new_beans.SectionRecordBean;
import com.zenlazo.yixiaoerguo.new_ui.classify.ChoiceResponse;
import com.zenlazo.yixiaoerguo.video.moudle.SuitableLiveBean;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import rx.Observable;

/**
 * The course tab's requests: the last learned sections, the category filter and the live sections
 * that suit the user now.
 */
public interface CourseService {

    @GET("/api/courses/sections/records")
    Observable<BaseEntity<SectionRecordBean>> getSectionRecords(@QueryMap Map<String, Object> params);

    @GET("/api/courses/categories/choices")
    Observable<BaseEntity<ChoiceResponse>> getClassifyChoices();

    @GET("/api/courses/sections/suitable")
    Observable<BaseEntity<SuitableLiveBean>> getSuitableLiveCourses(@QueryMap Map<String, Object> params);
}
