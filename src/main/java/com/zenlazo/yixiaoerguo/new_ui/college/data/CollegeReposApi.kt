/*
 * Declares the HTTP endpoints that the college section uses to read and update data on
 * universities, majors, national score lines, retest score lines, adjustment (调剂) listings, follow
 * state and the AI volunteer-selection counter. Every method returns a Deferred that wraps a
 * BaseEntity around the expected payload type, so callers await the result in a coroutine and then
 * unwrap the entity. Retrofit can only build these methods if a call adapter that produces
 * Deferred has been installed. Most reads pass their filters through a query map, so the parameter
 * names that the server accepts are decided entirely by the caller.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.data

import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity
import com.zenlazo.yixiaoerguo.new_beans.college_repos.AdmissionsDepartmentBean
import com.zenlazo.yixiaoerguo.new_beans.college_repos.AdmissionsRegulationList
import com.zenlazo.yixiaoerguo.new_beans.college_repos.AiJoinNumListBean
import com.zenlazo.yixiaoerguo.new_beans.college_repos.CollegeAddressList
import com.zenlazo.yixiaoerguo.new_beans.college_repos.CollegeFeatureList
import com.zenlazo.yixiaoerguo.new_beans.college_repos.CollegeMajorFollowBean
import com.zenlazo.yixiaoerguo.new_beans.college_repos.Disciplines
import com.zenlazo.yixiaoerguo.new_beans.college_repos.DisciplinesList
import com.zenlazo.yixiaoerguo.new_beans.college_repos.MajorAdmissionsInfo
import com.zenlazo.yixiaoerguo.new_beans.college_repos.MajorAdmissionsInfoBean
import com.zenlazo.yixiaoerguo.new_beans.college_repos.MajorDetail
import com.zenlazo.yixiaoerguo.new_beans.college_repos.MajorIntroduction
import com.zenlazo.yixiaoerguo.new_beans.college_repos.MajorUniversityList
import com.zenlazo.yixiaoerguo.new_beans.college_repos.NationalLineList
import com.zenlazo.yixiaoerguo.new_beans.college_repos.RetestScoreFilter
import com.zenlazo.yixiaoerguo.new_beans.college_repos.RetestScoreLineList
import com.zenlazo.yixiaoerguo.new_beans.college_repos.SearchAdjustMajorListBean
import com.zenlazo.yixiaoerguo.new_beans.college_repos.SearchMajorListBean
import com.zenlazo.yixiaoerguo.new_beans.college_repos.UniversityBean
import com.zenlazo.yixiaoerguo.new_beans.college_repos.UniversityDisciplines
import com.zenlazo.yixiaoerguo.new_beans.college_repos.UniversityListBean
import com.zenlazo.yixiaoerguo.new_beans.college_repos.YearMasterFilter
import com.zenlazo.yixiaoerguo.new_ui.college.data.bean.MajorResearchFo
import com.zenlazo.yixiaoerguo.new_ui.college.data.bean.MajorsFilterFo
import com.zenlazo.yixiaoerguo.new_ui.college.data.bean.NewMajorFilterInfoFo
import com.zenlazo.yixiaoerguo.new_ui.college.data.bean.UniversityMajorFo
import kotlinx.coroutines.Deferred
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.QueryMap

interface CollegeReposApi {
    /**
     * 获取智能志愿填报跳出次数
     */
    @GET("api/university/sysconfigs?key=useAISelectCount")
    fun useAISelectCountAsync(
    ): Deferred<BaseEntity<AiJoinNumListBean>>

    /**
     * 修改智能志愿填报跳出次数
     */
    @PUT("/api/university/universities/ai/count")
    fun putAiCountAsync(
    ): Deferred<BaseEntity<Any>>


    /**
     * 高校列表
     */
    @GET("/api/university/universities")
    fun getUniversityListAsync(
        @QueryMap map: Map<String, @JvmSuppressWildcards Any>
    ): Deferred<BaseEntity<UniversityListBean>>

    /**
     * AI智能填报高校列表
     */
    @GET("/api/university/universities/ai")
    fun fetchUniversitiesAiAsync(
        @QueryMap map: Map<String, @JvmSuppressWildcards Any>
    ): Deferred<BaseEntity<UniversityListBean>>

    /**
     * AI智能人工智能
     */
    @POST("/api/university/artificial")
    fun artificialAsync(
        @Body requestBody: RequestBody
    ): Deferred<BaseEntity<Any>>

    /**
     * 高校详情
     */
    @GET("/api/university/universities/one")
    fun fetchUniversityAsync(
        @QueryMap map: Map<String, @JvmSuppressWildcards Any>
    ): Deferred<BaseEntity<UniversityBean>>

    /**
     *	获取学校特色
     */
    @GET("/api/university/feature")
    fun fetchCollegeFeatureListAsync(
        @QueryMap map: Map<String, @JvmSuppressWildcards Any>
    ): Deferred<BaseEntity<CollegeFeatureList>>

    /**
     *	获取校区地址
     */
    @GET("/api/university/address")
    fun fetchCollegeAddressListAsync(
        @QueryMap map: Map<String, @JvmSuppressWildcards Any>
    ): Deferred<BaseEntity<CollegeAddressList>>


    /**
     *	获取国家线
     */
    @GET("/api/university/national/line")
    fun fetchNationalLineAsync(
        @QueryMap map: Map<String, @JvmSuppressWildcards Any>
    ): Deferred<BaseEntity<NationalLineList>>

    /**
     *	国家线筛选条件
     */
    @GET("/api/university/national/line/filter")
    fun fetchNationalLineFilterAsync(
    ): Deferred<BaseEntity<YearMasterFilter>>

    /**
     * 获取院校 专业
     */
    @GET("/api/university/majors")
    fun fetchUniversityMajorsAsync(
        @QueryMap map: Map<String, @JvmSuppressWildcards Any>
    ): Deferred<BaseEntity<UniversityMajorFo>>

    /**
     *  获取专业单科等级线
     */
    @GET("/api/university/retest/score")
    fun fetchRetestScoreLineAsync(
        @QueryMap map: Map<String, @JvmSuppressWildcards Any>
    ): Deferred<BaseEntity<RetestScoreLineList>>


    /**
     *  获取专业单科等级线筛选条件
     */
    @GET("/api/university/retest/score/discipline")
    fun fetchRetestScoreDisciplineAsync(
        @QueryMap map: Map<String, @JvmSuppressWildcards Any>
    ): Deferred<BaseEntity<Disciplines>>

    /**
     *	新版专业单科等级线
     */
    @GET("/api/university/retest/score/filter")
    fun fetchRetestScoreFilterAsync(
        @QueryMap map: Map<String, @JvmSuppressWildcards Any>
    ): Deferred<BaseEntity<RetestScoreFilter>>


    /**
     *  专业录取信息
     */
    @GET("/api/university/admissions/majors/one")
    fun fetchUniversityAdmissionAsync(
        @QueryMap map: Map<String, @JvmSuppressWildcards Any>
    ): Deferred<BaseEntity<MajorIntroduction>>


    /**
     *  获取学科性质
     */
    @GET("/api/university/disciplines")
    fun fetchDisciplinesListAsync(
        @QueryMap map: Map<String, @JvmSuppressWildcards Any>
    ): Deferred<BaseEntity<DisciplinesList>>

    /**
     *  获取专业列表
     */
    @GET("/api/university/admissions/majors")
    fun fetchSearchMajorsAsync(
        @QueryMap map: Map<String, @JvmSuppressWildcards Any>
    ): Deferred<BaseEntity<SearchMajorListBean>>

    /**
     *  获取院校专业
     */
    @GET("/api/university/admissions/majors/list")
    fun fetchDisciplinesMajorAsync(
        @QueryMap map: Map<String, @JvmSuppressWildcards Any>
    ): Deferred<BaseEntity<Disciplines>>

    /**
     *  招生系信息
     */
    @GET("/api/university/admissions/majors/info")
    fun fetchMajorIntroductionAsync(
        @QueryMap map: Map<String, @JvmSuppressWildcards Any>
    ): Deferred<BaseEntity<MajorIntroduction>>


    /**
     *  学科、专业单科成绩系信息
     */
    @GET("/api/university/retest/score/filter")
    fun fetchUniversityDisciplinesAsync(
        @QueryMap map: Map<String, @JvmSuppressWildcards Any>
    ): Deferred<BaseEntity<UniversityDisciplines>>

    /**
     *  获取知识拓充
     */
    @GET("/api/university/admission/info")
    fun fetchRegulationOrKnowledgeAsync(
        @QueryMap map: Map<String, @JvmSuppressWildcards Any>
    ): Deferred<BaseEntity<AdmissionsRegulationList>>

    /**
     *  专业历年报考情况
     */
    @GET("/api/university/majors/research")
    fun fetchMajorsResearchAsync(
        @QueryMap map: Map<String, @JvmSuppressWildcards Any>
    ): Deferred<BaseEntity<MajorResearchFo>>

    /**
     *  调剂专业列表
     */
    @GET("/api/university/adjust")
    fun fetchAdjustMajorAsync(
        @QueryMap map: Map<String, @JvmSuppressWildcards Any>
    ): Deferred<BaseEntity<SearchAdjustMajorListBean>>

    /**
     *  调剂系信息
     */
    @GET("/api/university/adjust/list")
    fun fetchAdmissionsDepartmentAsync(
        @QueryMap map: Map<String, @JvmSuppressWildcards Any>
    ): Deferred<BaseEntity<AdmissionsDepartmentBean>>

    /**
     *  按类型获取调剂信息
     */
    @GET("/api/university/adjust/type")
    fun fetAdmissionsInfoAsync(
        @QueryMap map: Map<String, @JvmSuppressWildcards Any>
    ): Deferred<BaseEntity<MajorAdmissionsInfoBean>>

    /**
     *  专业调剂信息
     */
    @GET("/api/university/adjust/one")
    fun fetchAdjustAdmissionsInfoAsync(
        @QueryMap map: Map<String, @JvmSuppressWildcards Any>
    ): Deferred<BaseEntity<MajorAdmissionsInfo>>

    /**
     *  专业调剂信息对比
     */
    @GET("/api/university/adjust/compare")
    fun fetchMajorCompareInfoAsync(
        @QueryMap map: Map<String, @JvmSuppressWildcards Any>
    ): Deferred<BaseEntity<MajorAdmissionsInfo>>

    /**
     *  调剂信息筛选
     */
    @GET("/api/university/adjust/filter")
    fun fetchAdjustFilterAsync(): Deferred<BaseEntity<YearMasterFilter>>

    /**
     *  有此专业的高校
     */
    @GET("/api/university/universities/major")
    fun fetchMajorUniversityListAsync(
        @QueryMap map: Map<String, @JvmSuppressWildcards Any>
    ): Deferred<BaseEntity<MajorUniversityList>>

    /**
     *  获取专业信息
     */
    @GET("/api/university/majors/one")
    fun fetchMajorDetailAsync(
        @QueryMap map: Map<String, @JvmSuppressWildcards Any>
    ): Deferred<BaseEntity<MajorDetail>>

    /**
     *  获取是否喜欢此院校或专业
     */
    @GET("/api/university/user/follow")
    fun fetchMajorOrCollegeFollowsAsync(
        @QueryMap map: Map<String, @JvmSuppressWildcards Any>
    ): Deferred<BaseEntity<CollegeMajorFollowBean>>

    /**
     *  新版专业
     */
    @GET("/api/university/majors/info")
    fun fetchNewMajorFilterAsync(
        @QueryMap map: Map<String, @JvmSuppressWildcards Any>
    ): Deferred<BaseEntity<NewMajorFilterInfoFo>>

    /**
     *  新版专业筛选
     */
    @GET("/api/university/majors/filter")
    fun fetchMajorsFilterAsync(
        @QueryMap map: Map<String, @JvmSuppressWildcards Any>
    ): Deferred<BaseEntity<MajorsFilterFo>>

    /**
     *  查看院校专业
     */
    @PUT("/api/university/admission/info/read")
    fun updateAdmissionInfoReadAsync(
        @QueryMap map: Map<String, @JvmSuppressWildcards Any>
    ): Deferred<BaseEntity<Any>>

    /**
     *  关注院校或专业
     */
    @PUT("/api/university/user/follow/one")
    fun updateFollowMajorOrCollegeAsync(
        @Body requestBody: RequestBody
    ): Deferred<BaseEntity<Any>>

}
