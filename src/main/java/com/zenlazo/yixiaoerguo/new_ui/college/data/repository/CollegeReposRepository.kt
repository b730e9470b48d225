/*
 * Wraps the college-selection endpoints of CollegeReposApi as cold Flows of Resource, so callers
 * get server data, server error codes and thrown exceptions through one channel. Most methods run
 * the same steps: await the deferred API call, parse the payload with getObjectData or
 * getArrayData, then emit Resource.Success when isSuccess() holds. Otherwise they emit
 * Resource.Failure holding a ServerException built from the response code and message, and any
 * exception becomes Resource.Failure(e). Nothing runs until a collector starts a flow, and each
 * new collection sends the request again. The injected API is the only state, and every method
 * shares it.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.data.repository

import com.zenlazo.yixiaoerguo.network.RequestBodyFactory
import com.zenlazo.yixiaoerguo.network.ServerException
import com.zenlazo.yixiaoerguo.new_beans.college_repos.AdmissionsDepartmentBean
import com.zenlazo.yixiaoerguo.new_beans.college_repos.AdmissionsRegulationList
import com.zenlazo.yixiaoerguo.new_beans.college_repos.AiJoinNumListBean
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
import com.zenlazo.yixiaoerguo.new_ui.college.data.CollegeReposApi
import com.zenlazo.yixiaoerguo.new_ui.college.data.bean.MajorResearchFo
import com.zenlazo.yixiaoerguo.new_ui.college.data.bean.MajorsFilterFo
import com.zenlazo.yixiaoerguo.new_ui.college.data.bean.NewMajorFilterInfoFo
import com.zenlazo.yixiaoerguo.new_ui.college.data.bean.UniversityMajorFo
import com.zenlazo.yixiaoerguo.result.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import javax.inject.Inject

/**
 * @Description 择校相关接口
 */
class CollegeReposRepository @Inject constructor(
    private val collegeReposApi: CollegeReposApi
) {
    /**
     * 获取本年度大学列表
     */
    fun fetchUniversityList(map: Map<String, Any>): Flow<Resource<UniversityListBean>> = flow {
        // The whole request sits inside try, so a network error, an HTTP-level failure raised by
        // await or a parse error reaches the collector as a Failure value instead of cancelling
        // the collecting coroutine with an exception.
        try {
            // await suspends the flow's coroutine until the deferred call completes; because of
            // flowOn(Dispatchers.IO) below, this suspension and the parsing after it happen on the
            // IO dispatcher rather than the collector's thread.
            val res = collegeReposApi.getUniversityListAsync(map).await()
            // Parsing happens before the success check, so it also runs on error responses; if it
            // throws there, the catch emits that exception rather than the ServerException
            // carrying the server's code.
            val data = res.getObjectData<UniversityListBean>()
            // The decision rests only on isSuccess(); a successful response whose parsed data is
            // empty is still passed on as Success with that data.
            if (res.isSuccess()) {
                emit(Resource.Success(data))
            } else {
                // The server's code and message travel inside ServerException, so the UI can tell
                // a rejected request (for example a non-success code) from a transport exception
                // by checking the throwable type.
                emit(Resource.Failure(ServerException(res.code, res.message)))
            }
        } catch (e: Exception) {
            // Catching Exception turns every failure in the block into a value, so callers always
            // get a Resource back instead of needing their own catch around collect.
            emit(Resource.Failure(e))
        }
    }.flowOn(Dispatchers.IO)

    /**
     * 获取本年度大学列表
     */
    fun fetchUniversitiesAiAsync(map: Map<String, Any>): Flow<Resource<UniversityListBean>> = flow {
        // Calls a different endpoint from fetchUniversityList but parses into the same
        // UniversityListBean, so one screen can display either result without conversion.
        try {
            val res = collegeReposApi.fetchUniversitiesAiAsync(map).await()
            val obj = res.getObjectData<UniversityListBean>()
            if (res.isSuccess()) {
                emit(Resource.Success(obj))
            } else {
                emit(Resource.Failure(ServerException(res.code, res.message)))
            }
        } catch (e: Exception) {
            emit(Resource.Failure(e))
        }
    }.flowOn(Dispatchers.IO)


    /**
     * 获取大学详情
     */
    fun fetchUniversity(map: Map<String, Any>): Flow<Resource<UniversityBean>> = flow {
        try {
            // The query map is forwarded unchanged; which keys select the university is decided by
            // the API declaration, not here.
            val res = collegeReposApi.fetchUniversityAsync(map).await()
            val data = res.getObjectData<UniversityBean>()
            if (res.isSuccess()) {
                emit(Resource.Success(data))
            } else {
                emit(Resource.Failure(ServerException(res.code, res.message)))
            }
        } catch (e: Exception) {
            emit(Resource.Failure(e))
        }
    }.flowOn(Dispatchers.IO)

    /**
     * 获取历年大学的招生信息
     */
    fun fetchUniversityAdmissionAsync(map: Map<String, Any>): Flow<Resource<MajorIntroduction>> =
        flow {
            try {
                // The result is parsed into MajorIntroduction, the same type
                // fetchMajorIntroduction returns, so both screens can share one renderer.
                val res = collegeReposApi.fetchUniversityAdmissionAsync(map).await()
                val data = res.getObjectData<MajorIntroduction>()
                if (res.isSuccess()) {
                    emit(Resource.Success(data))
                } else {
                    emit(Resource.Failure(ServerException(res.code, res.message)))
                }
            } catch (e: Exception) {
                emit(Resource.Failure(e))
            }
        }.flowOn(Dispatchers.IO)

    /**
     * 获取近三年各学科门类招生信息表
     */
    fun fetchUniversityDisciplines(map: Map<String, Any>): Flow<Resource<UniversityDisciplines>> =
        flow {
            try {
                // Same await-parse-emit sequence as above; the map is passed straight through as
                // query parameters of fetchUniversityDisciplinesAsync.
                val res = collegeReposApi.fetchUniversityDisciplinesAsync(map).await()
                val data = res.getObjectData<UniversityDisciplines>()
                if (res.isSuccess()) {
                    emit(Resource.Success(data))
                } else {
                    emit(Resource.Failure(ServerException(res.code, res.message)))
                }
            } catch (e: Exception) {
                emit(Resource.Failure(e))
            }
        }.flowOn(Dispatchers.IO)

    /**
     * 获取大学对应院系专业详情
     */
    fun fetchUniversityMajors(map: Map<String, Any>): Flow<Resource<UniversityMajorFo>> = flow {
        try {
            // The payload is parsed into UniversityMajorFo from the college bean package rather
            // than the new_beans package used by most other methods.
            val res = collegeReposApi.fetchUniversityMajorsAsync(map).await()
            val data = res.getObjectData<UniversityMajorFo>()
            if (res.isSuccess()) {
                emit(Resource.Success(data))
            } else {
                emit(Resource.Failure(ServerException(res.code, res.message)))
            }
        } catch (e: Exception) {
            emit(Resource.Failure(e))
        }
    }.flowOn(Dispatchers.IO)


    /**
     * 获取本年度专业列表
     */
    fun fetchSearchMajorsAsync(map: Map<String, Any>): Flow<Resource<SearchMajorListBean>> = flow {
        try {
            // Data is parsed before isSuccess() is checked, as in the other fetchers, so a
            // malformed body on a failing response surfaces as the parse exception.
            val res = collegeReposApi.fetchSearchMajorsAsync(map).await()
            val data = res.getObjectData<SearchMajorListBean>()
            if (res.isSuccess()) {
                emit(Resource.Success(data))
            } else {
                emit(Resource.Failure(ServerException(res.code, res.message)))
            }
        } catch (e: Exception) {
            emit(Resource.Failure(e))
        }

    }.flowOn(Dispatchers.IO)

    /**
     * 获取调剂专业历年招生信息
     */
    fun fetchSearchAdjustMajorAsync(map: Map<String, Any>): Flow<Resource<SearchAdjustMajorListBean>> =
        flow {
            // This flow has no flowOn, unlike its neighbours, so the await and the parsing run in
            // whatever context the collector uses; add flowOn(Dispatchers.IO) only if callers may
            // collect on the main thread.
            try {
                val res = collegeReposApi.fetchAdjustMajorAsync(map).await()
                val data = res.getObjectData<SearchAdjustMajorListBean>()
                if (res.isSuccess()) {
                    emit(Resource.Success(data))
                } else {
                    emit(Resource.Failure(ServerException(res.code, res.message)))
                }
            } catch (e: Exception) {
                emit(Resource.Failure(e))
            }
        }

    /**
     * 获取专业或大学的关注状态
     */
    fun fetchMajorOrCollegeFollows(map: Map<String, Any>): Flow<Resource<CollegeMajorFollowBean>> =
        flow {
            try {
                // Returns the follow state as CollegeMajorFollowBean; updateFollowMajorOrCollege
                // below changes that state, so the two are usually called as a read before and
                // after a toggle.
                val res = collegeReposApi.fetchMajorOrCollegeFollowsAsync(map).await()
                val data = res.getObjectData<CollegeMajorFollowBean>()
                if (res.isSuccess()) {
                    emit(Resource.Success(data))
                } else {
                    emit(Resource.Failure(ServerException(res.code, res.message)))
                }
            } catch (e: Exception) {
                emit(Resource.Failure(e))
            }
        }.flowOn(Dispatchers.IO)

    /**
     * 关注或取消关注大学或专业
     */
    fun updateFollowMajorOrCollege(map: HashMap<String, Any>): Flow<Resource<Boolean>> = flow {
        try {
            // The HashMap is serialised into a JSON request body by
            // RequestBodyFactory.mapJsonBody, unlike the query-map fetchers that pass the map
            // directly to the API.
            val res = collegeReposApi.updateFollowMajorOrCollegeAsync(RequestBodyFactory.mapJsonBody(map))
                .await()
            // The response payload is never read; success is reduced to the constant true, so
            // callers learn only whether the toggle was accepted.
            if (res.isSuccess()) {
                emit(Resource.Success(true))
            } else {
                emit(Resource.Failure(ServerException(res.code, res.message)))
            }
        } catch (e: Exception) {
            emit(Resource.Failure(e))
        }

    }.flowOn(Dispatchers.IO)

    /**
     * 获取智能选校每天使用次数
     */
    fun useAISelectCountAsync(): Flow<Resource<AiJoinNumListBean>> = flow {
        try {
            // Takes no parameters; any user or date scoping of the count is left to the request
            // itself, not added here.
            val res = collegeReposApi.useAISelectCountAsync().await()
            val obj = res.getObjectData<AiJoinNumListBean>()
            if (res.isSuccess()) {
                emit(Resource.Success(obj))
            } else {
                emit(Resource.Failure(ServerException(res.code, res.message)))
            }
        } catch (e: Exception) {
            emit(Resource.Failure(e))
        }
    }.flowOn(Dispatchers.IO)

    /**
     * 提交AI使用次数，只在出错时发出失败结果
     */
    fun putAiCountAsync(): Flow<Resource<Any>> = flow {
        try {
            // The response is awaited but isSuccess() is never consulted, so a non-success code
            // from the server passes silently and the flow completes without emitting anything.
            val res = collegeReposApi.putAiCountAsync().await()
            // The parsed value is discarded; this line matters only because a parse error thrown
            // here reaches the catch and produces the single Failure this flow can emit.
            res.getObjectData<Any>()
        } catch (e: Exception) {
            emit(Resource.Failure(e))
        }
    }.flowOn(Dispatchers.IO)

    /**
     * 获取大学详情-获取专业列表
     */
    fun fetchMajorUniversityList(map: Map<String, Any>): Flow<Resource<MajorUniversityList>> = flow {
        try {
            // Parsed into MajorUniversityList; the map is forwarded as is, and any paging keys it
            // carries pass straight through to fetchMajorUniversityListAsync.
            val res = collegeReposApi.fetchMajorUniversityListAsync(map).await()
            val data = res.getObjectData<MajorUniversityList>()
            if (res.isSuccess()) {
                emit(Resource.Success(data))
            } else {
                emit(Resource.Failure(ServerException(res.code, res.message)))
            }
        } catch (e: Exception) {
            emit(Resource.Failure(e))
        }
    }.flowOn(Dispatchers.IO)

    /**
     * 筛选弹框-招生信息
     */
    fun fetchAdmissionsInfo(map: Map<String, Any>): Flow<Resource<MajorAdmissionsInfoBean>> =
        flow {
            try {
                // The API member is named fetAdmissionsInfoAsync; the result is
                // MajorAdmissionsInfoBean, a different type from the MajorAdmissionsInfo returned
                // by fetchAdjustAdmissionsInfo.
                val res = collegeReposApi.fetAdmissionsInfoAsync(map).await()
                val data = res.getObjectData<MajorAdmissionsInfoBean>()
                if (res.isSuccess()) {
                    emit(Resource.Success(data))
                } else {
                    emit(Resource.Failure(ServerException(res.code, res.message)))
                }
            } catch (e: Exception) {
                emit(Resource.Failure(e))
            }
        }.flowOn(Dispatchers.IO)

    /**
     * 修改 关注院校信息发送通知的接口(已读未读)
     */
    fun updateAdmissionInfoRead(map: Map<String, Any>): Flow<Resource<Boolean>> = flow {
        try {
            // Here the map goes to the API as it is, not through mapJsonBody, and, as with the
            // follow update, only the success flag is turned into Success(true).
            val res = collegeReposApi.updateAdmissionInfoReadAsync(map).await()
            if (res.isSuccess()) {
                emit(Resource.Success(true))
            } else {
                emit(Resource.Failure(ServerException(res.code, res.message)))
            }
        } catch (e: Exception) {
            emit(Resource.Failure(e))
        }
    }.flowOn(Dispatchers.IO)

    /**
     * 获取招生院系列表
     */
    fun fetchAdmissionsDepartment(map: Map<String, Any>): Flow<Resource<List<AdmissionsDepartmentBean>>> =
        flow {
            try {
                val body = collegeReposApi.fetchAdmissionsDepartmentAsync(map).await()
                // getArrayData parses the payload as a list, matching the
                // List<AdmissionsDepartmentBean> result type; using getObjectData here would not
                // fit the declared Resource type.
                val data = body.getArrayData<AdmissionsDepartmentBean>()
                if (body.isSuccess()) {
                    emit(Resource.Success(data))
                } else {
                    emit(Resource.Failure(ServerException(body.code, body.message)))
                }
            } catch (e: Exception) {
                emit(Resource.Failure(e))
            }
        }.flowOn(Dispatchers.IO)

    /**
     * 学校 -> 研究生 -> 调剂获取国家线信息
     */
    fun fetchAdjustFilter(): Flow<Resource<YearMasterFilter>> = flow {
        try {
            // Takes no arguments and returns YearMasterFilter, the same type as
            // fetchNationalLineFilter, though each calls its own endpoint.
            val body = collegeReposApi.fetchAdjustFilterAsync().await()
            val data = body.getObjectData<YearMasterFilter>()
            if (body.isSuccess()) {
                emit(Resource.Success(data))
            } else {
                emit(Resource.Failure(ServerException(body.code, body.message)))
            }
        } catch (e: Exception) {
            emit(Resource.Failure(e))
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Declared as Resource<Any> yet emits Success(true) on success; collectors should treat the
     * payload only as a completion signal.
     */
    fun artificialAsync(map: HashMap<String, Any>): Flow<Resource<Any>> = flow {
        try {
            // The map is sent as a JSON body like updateFollowMajorOrCollege, and the response
            // data is ignored apart from isSuccess(), code and message.
            val body = collegeReposApi.artificialAsync(RequestBodyFactory.mapJsonBody(map))
                .await()
            if (body.isSuccess()) {
                emit(Resource.Success(true))
            } else {
                emit(Resource.Failure(ServerException(body.code, body.message)))
            }
        } catch (e: Exception) {
            emit(Resource.Failure(e))
        }
    }.flowOn(Dispatchers.IO)

    /**
     * 招生信息
     *
     */
    fun fetchAdjustAdmissionsInfo(map: Map<String, Any>): Flow<Resource<MajorAdmissionsInfo>> =
        flow {
            try {
                // Parses a single MajorAdmissionsInfo; fetchMajorCompareInfo below parses the same
                // type as a list, one entry per compared item.
                val body = collegeReposApi.fetchAdjustAdmissionsInfoAsync(map).await()
                val data = body.getObjectData<MajorAdmissionsInfo>()
                if (body.isSuccess()) {
                    emit(Resource.Success(data))
                } else {
                    emit(Resource.Failure(ServerException(body.code, body.message)))
                }

            } catch (e: Exception) {
                emit(Resource.Failure(e))
            }
        }.flowOn(Dispatchers.IO)

    /**
     * Returns List<MajorAdmissionsInfo> via getArrayData, so a compare screen receives the items
     * in the order the server sends them.
     */
    fun fetchMajorCompareInfo(map: Map<String, Any>): Flow<Resource<List<MajorAdmissionsInfo>>> =
        flow {
            try {
                val body = collegeReposApi.fetchMajorCompareInfoAsync(map).await()
                val data = body.getArrayData<MajorAdmissionsInfo>()
                if (body.isSuccess()) {
                    emit(Resource.Success(data))
                } else {
                    emit(Resource.Failure(ServerException(body.code, body.message)))
                }

            } catch (e: Exception) {
                emit(Resource.Failure(e))
            }
        }.flowOn(Dispatchers.IO)

    /**
     * 学校-专业详情
     */
    fun fetchMajorsFilter(map: Map<String, Any>): Flow<Resource<MajorsFilterFo>> = flow {
        try {
            // Returns MajorsFilterFo, a bean from the college package, parsed with getObjectData
            // before the success check.
            val body = collegeReposApi.fetchMajorsFilterAsync(map).await()
            val data = body.getObjectData<MajorsFilterFo>()
            if (body.isSuccess()) {
                emit(Resource.Success(data))
            } else {
                emit(Resource.Failure(ServerException(body.code, body.message)))
            }
        } catch (e: Exception) {
            emit(Resource.Failure(e))
        }
    }.flowOn(Dispatchers.IO)

    /**
     * 大学专业共同弹出学科筛选
     *
     */
    fun fetchDisciplinesMajor(map: Map<String, Any>): Flow<Resource<List<Disciplines>>> = flow {
        try {
            // The same map shape can be passed from both the university and the major screens; the
            // list result feeds a shared discipline picker.
            val body = collegeReposApi.fetchDisciplinesMajorAsync(map).await()
            //使用 getArrayData<T>() 方法解析数据
            val data = body.getArrayData<Disciplines>()
            if (body.isSuccess()) {
                emit(Resource.Success(data))
            } else {
                emit(Resource.Failure(ServerException(body.code, body.message)))
            }
        } catch (e: Exception) {
            emit(Resource.Failure(e))
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Unlike fetchDisciplinesMajor, this parses a single DisciplinesList object rather than a list
     * of Disciplines.
     */
    fun fetchDisciplinesList(map: Map<String, Any>): Flow<Resource<DisciplinesList>> = flow {
        try {
            val body = collegeReposApi.fetchDisciplinesListAsync(map).await()
            val data = body.getObjectData<DisciplinesList>()
            if (body.isSuccess()) {
                emit(Resource.Success(data))
            } else {
                emit(Resource.Failure(ServerException(body.code, body.message)))
            }
        } catch (e: Exception) {
            emit(Resource.Failure(e))
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Parsed into AdmissionsRegulationList; the map decides which of the two content kinds the
     * endpoint returns.
     */
    fun fetchRegulationOrKnowledge(map: Map<String, Any>): Flow<Resource<AdmissionsRegulationList>> =
        flow {
            try {
                val body = collegeReposApi.fetchRegulationOrKnowledgeAsync(map).await()
                val data = body.getObjectData<AdmissionsRegulationList>()
                if (body.isSuccess()) {
                    emit(Resource.Success(data))
                } else {
                    emit(Resource.Failure(ServerException(body.code, body.message)))
                }
            } catch (e: Exception) {
                emit(Resource.Failure(e))
            }
        }.flowOn(Dispatchers.IO)

    /**
     * 择校-校内调剂招生信息-获取一级筛选
     */
    fun fetchNationalLineFilter(): Flow<Resource<YearMasterFilter>> =
        flow {
            try {
                // Shares the YearMasterFilter result type with fetchAdjustFilter, so the same
                // filter widget can be filled from either no-argument endpoint.
                val body = collegeReposApi.fetchNationalLineFilterAsync().await()
                val data = body.getObjectData<YearMasterFilter>()
                if (body.isSuccess()) {
                    emit(Resource.Success(data))
                } else {
                    emit(Resource.Failure(ServerException(body.code, body.message)))
                }
            } catch (e: Exception) {
                emit(Resource.Failure(e))
            }
        }.flowOn(Dispatchers.IO)

    /**
     * 调剂筛选参数查询国家线
     */
    fun fetchNationalLine(map: Map<String, Any>): Flow<Resource<NationalLineList>> =
        flow {
            try {
                // The filter values chosen from fetchNationalLineFilter's result go in through the
                // map, and the lines come back as one NationalLineList object.
                val body = collegeReposApi.fetchNationalLineAsync(map).await()
                val data = body.getObjectData<NationalLineList>()
                if (body.isSuccess()) {
                    emit(Resource.Success(data))
                } else {
                    emit(Resource.Failure(ServerException(body.code, body.message)))
                }
            } catch (e: Exception) {
                emit(Resource.Failure(e))
            }
        }.flowOn(Dispatchers.IO)

    /**
     * 调剂-国家线筛选参数
     */
    fun fetchRetestScoreFilter(map: Map<String, Any>): Flow<Resource<List<RetestScoreFilter>>> =
        flow {
            try {
                // Parsed as a list of RetestScoreFilter; the map carries the current selections
                // and the server returns the next set of options.
                val body = collegeReposApi.fetchRetestScoreFilterAsync(map).await()
                val data = body.getArrayData<RetestScoreFilter>()
                if (body.isSuccess()) {
                    emit(Resource.Success(data))
                } else {
                    emit(Resource.Failure(ServerException(body.code, body.message)))
                }
            } catch (e: Exception) {
                emit(Resource.Failure(e))
            }
        }.flowOn(Dispatchers.IO)

    /**
     * 调剂-国家线筛选学科门类
     */
    fun fetchRetestScoreDiscipline(map: Map<String, Any>): Flow<Resource<List<Disciplines>>> =
        flow {
            try {
                // Returns the same List<Disciplines> type as fetchDisciplinesMajor, so both can
                // reuse one discipline adapter.
                val body = collegeReposApi.fetchRetestScoreDisciplineAsync(map).await()
                val data = body.getArrayData<Disciplines>()
                if (body.isSuccess()) {
                    emit(Resource.Success(data))
                } else {
                    emit(Resource.Failure(ServerException(body.code, body.message)))
                }
            } catch (e: Exception) {
                emit(Resource.Failure(e))
            }
        }.flowOn(Dispatchers.IO)

    /**
     * 调剂国家线数据查询
     */
    fun fetchRetestScoreLine(map: Map<String, Any>): Flow<Resource<RetestScoreLineList>> =
        flow {
            try {
                // Parsed as one RetestScoreLineList object; the query values are built by the
                // caller from the RetestScoreFilter and discipline choices.
                val body = collegeReposApi.fetchRetestScoreLineAsync(map).await()
                val data = body.getObjectData<RetestScoreLineList>()
                if (body.isSuccess()) {
                    emit(Resource.Success(data))
                } else {
                    emit(Resource.Failure(ServerException(body.code, body.message)))
                }
            } catch (e: Exception) {
                emit(Resource.Failure(e))
            }
        }.flowOn(Dispatchers.IO)

    /**
     * 学校 -> 专业详情 -> 研究方向
     */
    fun fetchMajorsResearch(map: Map<String, Any>): Flow<Resource<MajorResearchFo>> =
        flow {
            try {
                // Result is MajorResearchFo; failures follow the same rule as the others, with a
                // non-success code becoming ServerException(code, message).
                val res = collegeReposApi.fetchMajorsResearchAsync(map).await()
                val data = res.getObjectData<MajorResearchFo>()
                if (res.isSuccess()) {
                    emit(Resource.Success(data))
                } else {
                    emit(Resource.Failure(ServerException(res.code, res.message)))
                }
            } catch (e: Exception) {
                emit(Resource.Failure(e))
            }
        }.flowOn(Dispatchers.IO)

    /**
     * 获取专业筛选信息
     */
    fun fetchNewMajorFilterDetail(map: Map<String, Any>): Flow<Resource<NewMajorFilterInfoFo>> =
        flow {
            try {
                // The repository method is named fetchNewMajorFilterDetail while the API member is
                // fetchNewMajorFilterAsync; the payload is NewMajorFilterInfoFo.
                val body = collegeReposApi.fetchNewMajorFilterAsync(map).await()
                val data = body.getObjectData<NewMajorFilterInfoFo>()
                if (body.isSuccess()) {
                    emit(Resource.Success(data))
                } else {
                    emit(Resource.Failure(ServerException(body.code, body.message)))
                }
            } catch (e: Exception) {
                emit(Resource.Failure(e))
            }
        }.flowOn(Dispatchers.IO)

    /**
     * 学校 -> 专业详情
     */
    fun fetchMajorDetail(map: Map<String, Any>): Flow<Resource<MajorDetail>> = flow {
        try {
            // Fetches the top-level MajorDetail; fetchMajorsResearch and fetchMajorIntroduction
            // fetch that major's sub-sections with their own requests.
            val body = collegeReposApi.fetchMajorDetailAsync(map).await()
            val data = body.getObjectData<MajorDetail>()
            if (body.isSuccess()) {
                emit(Resource.Success(data))
            } else {
                emit(Resource.Failure(ServerException(body.code, body.message)))
            }

        } catch (e: Exception) {
            emit(Resource.Failure(e))
        }
    }.flowOn(Dispatchers.IO)

    /**
     * 学校 -> 专业详情 -> 专业介绍
     */
    fun fetchMajorIntroduction(map: Map<String, Any>): Flow<Resource<MajorIntroduction>> = flow {
        try {
            // Parsed into MajorIntroduction, the same type fetchUniversityAdmissionAsync returns,
            // even though the two calls hit different endpoints.
            val body = collegeReposApi.fetchMajorIntroductionAsync(map).await()
            val data = body.getObjectData<MajorIntroduction>()
            if (body.isSuccess()) {
                emit(Resource.Success(data))
            } else {
                emit(Resource.Failure(ServerException(body.code, body.message)))
            }

        } catch (e: Exception) {
            emit(Resource.Failure(e))
        }

    }.flowOn(Dispatchers.IO)
}
