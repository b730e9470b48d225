/*
 * Wraps each course-related call on the injected CourseApiService in a cold Flow that reports its
 * outcome as a Resource. Every method takes the same path: await the service call, check the
 * entity's isSuccess flag, then emit Resource.Success with the parsed data or Resource.Failure
 * carrying a ServerException built from the entity's code and message. Any Exception thrown along
 * the way is also emitted as Resource.Failure. Single-object responses go through the shared
 * emitEntity helper, while list, nullable and Boolean results repeat its logic inline. Nothing
 * runs until a flow is collected, and each collection issues a fresh request on Dispatchers.IO.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_knowledge_list.data

import com.zenlazo.yixiaoerguo.result.Resource
import com.zenlazo.yixiaoerguo.common.api.CourseApiService
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity
import com.zenlazo.yixiaoerguo.home.moudle.NewCourseDetailEntity
import com.zenlazo.yixiaoerguo.mine.moudle.GroupEntity
import com.zenlazo.yixiaoerguo.network.ServerException
import com.zenlazo.yixiaoerguo.new_beans.CertificateEntity
import com.zenlazo.yixiaoerguo.new_beans.CourseDurationEntity
import com.zenlazo.yixiaoerguo.new_beans.NChaptersEntity
import com.zenlazo.yixiaoerguo.new_beans.NSectionsData
import com.zenlazo.yixiaoerguo.new_beans.QrCode
import com.zenlazo.yixiaoerguo.new_beans.knowledge.CourseChapter
import com.zenlazo.yixiaoerguo.new_beans.knowledge.CourseServiceDisplays
import com.zenlazo.yixiaoerguo.new_beans.knowledge.CustomMultiGroup
import com.zenlazo.yixiaoerguo.new_ui.course_homework_task.data.VipTaskGroup
import com.zenlazo.yixiaoerguo.video.moudle.IsHaveExpressEntity
import com.zenlazo.yixiaoerguo.video.moudle.ProcessEntity
import com.zenlazo.yixiaoerguo.video.moudle.QuestionTestEntity
import com.zenlazo.yixiaoerguo.video.moudle.RemainDaysEntity
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * The service is a public val, so holders of the repository can also reach it directly; the
 * repository keeps no cache or mutable fields of its own.
 */
class KnowledgeRepository@Inject constructor(val service: CourseApiService) {
 // 根据课程id查询课程是否开课
    fun checkCourseIsOpenAnsQuesAsync(courseId: String): Flow<Resource<Boolean>> = flow {
        // The try covers the request and the parsing, so a thrown Exception reaches the collector
        // as Resource.Failure(e) instead of ending the flow with an error.
        try {
            // Because of flowOn(Dispatchers.IO) on this flow, this body and its await run on the
            // IO dispatcher, while the collector keeps its own context.
            val courseEntity = service.checkCourseAuth(courseId).await()
            // A response with isSuccess false becomes Failure(ServerException(code, message)), so
            // collectors can tell a server-side rejection apart from an exception thrown during
            // the call.
            if (courseEntity.isSuccess) {
                val data = courseEntity.data
                // Only a real Boolean passes this check. For example, data true gives
                // Success(true), while null or any other type gives Success(false), so a
                // successful response without a usable flag reads as not open.
                if (data is Boolean)
                    emit(Resource.Success(data))
                else emit(Resource.Success(false))
            } else emit(Resource.Failure(ServerException(courseEntity.code, courseEntity.message)))
        } catch (e: Exception) { emit(Resource.Failure(e)) }
    }.flowOn(Dispatchers.IO)
    /**
     * This is an extension on FlowCollector so the flow builders can call it on their own
     * receiver; the Class<T> argument ties the parsed type to the Resource type being emitted.
     */
    private suspend fun <T> FlowCollector<Resource<T>>.emitEntity(clazz: Class<T>, entity: BaseEntity<T>) {
        // The data is parsed before isSuccess is checked, so it is read even for failed responses;
        // if getObjectData throws, the exception goes to the caller's catch and surfaces as
        // Failure(e), not as a ServerException.
        val data: T = entity.getObjectData(clazz)
        if (entity.isSuccess) emit(Resource.Success(data))
        else emit(Resource.Failure(ServerException(entity.code, entity.message)))
    }

    // 获取课程服务信息
    fun fetchCourseServiceAsync(courseId: String): Flow<Resource<CourseServiceDisplays>> = flow {
        try {
            val courseEntity = service.fetchCourseDisplay(courseId).await()
            // fetchCourseServiceAsync, queryKnowledgeDisplaysAsync and
            // queryVipKnowledgeDisplaysAsync all emit CourseServiceDisplays; they differ only in
            // whether fetchCourseDisplay, fetchCourseDisplays or fetchVipDisplays is called.
            emitEntity(CourseServiceDisplays::class.java, courseEntity)
        } catch (e: Exception) { emit(Resource.Failure(e)) }
    }.flowOn(Dispatchers.IO)

    // 获取VIP服务单元
    fun fetchTaskChapterAsync(map: HashMap<String, Any>): Flow<Resource<List<VipTaskGroup>>> = flow {
        try {
            val source = service.fetchVipTaskChapters(map).await()
            // The result is a list, so it is read with getArrayData instead of going through
            // emitEntity; the same read-then-check order is written inline here.
            val data = source.getArrayData(VipTaskGroup::class.java)
            if (source.isSuccess) emit(Resource.Success(data))
            else emit(Resource.Failure(ServerException(source.code, source.message)))
        } catch (e: Exception) { emit(Resource.Failure(e)) }
    }.flowOn(Dispatchers.IO)
    /**
     * This takes no argument, so every collection requests the same QR code again and lets
     * emitEntity sort out success from failure.
     */
    fun fetchWxOfficialAsync(): Flow<Resource<QrCode>> =flow{
        try {
            val qrEntity = service.fetchQrCode().await()
            emitEntity(QrCode::class.java, qrEntity)
        } catch (e: Exception) { emit(Resource.Failure(e)) }
    }.flowOn(Dispatchers.IO)

    // 获取关联班群信息
    fun fetchWxOfficialAsync1(courseId: String): Flow<Resource<GroupEntity.ListBean>> = flow {
        try {
            // This has the same result type as queryGroupsResourceAsync and queryQQInfoAsync, but
            // reads from fetchWxOfficialGroup; the three differ only in the service method they
            // call.
            val groupEntity = service.fetchWxOfficialGroup(courseId).await()
            emitEntity(GroupEntity.ListBean::class.java, groupEntity)
        } catch (e: Exception) { emit(Resource.Failure(e)) }
    }.flowOn(Dispatchers.IO)

    // 查看证书
    fun queryCertificate(courseId: String): Flow<Resource<CertificateEntity>> = flow {
        try {
            val certificateEntity = service.applyCertificate(courseId).await()
            // The response of service.applyCertificate is parsed as CertificateEntity, and a
            // failed response carries its code and message into the ServerException.
            emitEntity(CertificateEntity::class.java, certificateEntity)
        } catch (e: Exception) { emit(Resource.Failure(e)) }
    }.flowOn(Dispatchers.IO)
    // 获取当前课程的章标签
    fun queryChaptersTagsAsync(map: HashMap<String, Any>): Flow<Resource<List<CourseChapter>>> = flow {
        try {
            val  chaptersEntity = service.fetchChapterTags(map).await()
            // Chapter tags come back as a list, just like the VIP task groups, so getArrayData and
            // an inline success check are used.
            val  data = chaptersEntity.getArrayData(CourseChapter::class.java)
           if (chaptersEntity.isSuccess)
            emit(Resource.Success(data))
            else emit(Resource.Failure(ServerException(chaptersEntity.code, chaptersEntity.message)))
        } catch (e: Exception) { emit(Resource.Failure(e))  }
    }.flowOn(Dispatchers.IO)

    // 查询课程详情
    fun queryCourseDetailNoProductAsync(courseId: String): Flow<Resource<NewCourseDetailEntity>> = flow {
        try {
              val  courseEntity = service.fetchCourseInfo(courseId).await()
            emitEntity(NewCourseDetailEntity::class.java, courseEntity)
        } catch (e: Exception) {  emit(Resource.Failure(e))  }
    }.flowOn(Dispatchers.IO)

    // 课程学习时长
    fun queryCourseDurationAsync(queryMap: HashMap<String, Any>): Flow<Resource<CourseDurationEntity>> = flow {
        try {
            // The query map is forwarded unchanged; this method adds no keys and does not check
            // its contents.
            val durationEntity = service.fetchCourseDurations(queryMap).await()
            emitEntity(CourseDurationEntity::class.java, durationEntity)
        } catch (e: Exception) {  emit(Resource.Failure(e))  }
    }.flowOn(Dispatchers.IO)

    /**
     * The declared Resource<CustomMultiGroup?> lets a Success carry null, so collectors must test
     * the value before using it.
     */
    fun queryCustomMultiGroup(courseId: String): Flow<Resource<CustomMultiGroup?>> = flow{
        try {
            val  multiEntity = service.fetchCustomMultiGroup(courseId).await()
            // The data is parsed ahead of the isSuccess check, mirroring emitEntity, so a parse
            // exception ends in Failure(e).
            val  data = multiEntity.getObjectData(CustomMultiGroup::class.java)
             if (multiEntity.isSuccess)
                 emit(Resource.Success(data))
            else emit(Resource.Failure(ServerException(multiEntity.code, multiEntity.message)))
        } catch (e: Exception) {  emit(Resource.Failure(e))  }
    }.flowOn(Dispatchers.IO)

    fun queryGroupsResourceAsync(courseId: String): Flow<Resource<GroupEntity.ListBean>> = flow {
        try {
            val groupEntity = service.fetchQqGroupResource(courseId).await()
            emitEntity(GroupEntity.ListBean::class.java, groupEntity)
        } catch (e: Exception) {  emit(Resource.Failure(e))}
    }.flowOn(Dispatchers.IO)

    // 查询课程是否存在快递----
    fun queryIsHaveExpressAsync(courseId: String): Flow<Resource<IsHaveExpressEntity>> = flow {
        try {
             val expressEntity = service.fetchCourseExpressInfo(courseId).await()
            // A missing or failed express record arrives as Failure(ServerException) with the
            // server's code and message, not as an empty success.
            emitEntity(IsHaveExpressEntity::class.java, expressEntity)
        } catch (e: Exception) {  emit(Resource.Failure(e))
        }
    }.flowOn(Dispatchers.IO)

    fun queryKnowledgeDisplaysAsync(id: String): Flow<Resource<CourseServiceDisplays>> = flow {
        try {
            val displayEntity = service.fetchCourseDisplays(id).await()
            emitEntity(CourseServiceDisplays ::class.java, displayEntity)
        } catch (e: Exception) {  emit(Resource.Failure(e)) }
    }.flowOn(Dispatchers.IO)

    fun queryNChaptersAsync(courseId: String): Flow<Resource<NChaptersEntity>> = flow {
        try {
            // Unlike queryChaptersTagsAsync, this reads the chapters as one NChaptersEntity
            // object, so the shared emitEntity path applies.
            val nchaptersEntity = service.fetchChapters(courseId).await()
            emitEntity(NChaptersEntity::class.java, nchaptersEntity)
        } catch (e: Exception) {  emit(Resource.Failure(e))  }
    }.flowOn(Dispatchers.IO)

    fun queryProcessAsync(queryMap: HashMap<String, Any>): Flow<Resource<ProcessEntity>> = flow {
        try {
            // The query map goes straight to fetchCourseProcess, and the method adds no keys to
            // it.
            val processEntity = service.fetchCourseProcess(queryMap).await()
           emitEntity(ProcessEntity::class.java, processEntity)
        } catch (e: Exception) {  emit(Resource.Failure(e))  }
    }.flowOn(Dispatchers.IO)
    //关联QQ群
    fun queryQQInfoAsync(courseId: String): Flow<Resource<GroupEntity.ListBean>> = flow {
        try {
            val qqEntity = service.fetchQqGroupV2(courseId).await()
            emitEntity(GroupEntity.ListBean::class.java, qqEntity)
        } catch (e: Exception) {  emit(Resource.Failure(e)) }
    }.flowOn(Dispatchers.IO)
     // 查询课程试卷信息
    fun queryQuestionTestAsync(courseId: String, queryMap: HashMap<String, Any>): Flow<Resource<QuestionTestEntity>> = flow {
        try {
            // The course id and the query map are passed as separate arguments to fetchPapers; the
            // id is not added into the map here.
            val testEntity = service.fetchPapers(courseId, queryMap).await()
            emitEntity(QuestionTestEntity::class.java, testEntity)
        } catch (e: Exception) {  emit(Resource.Failure(e)) }
    }.flowOn(Dispatchers.IO)

    //查询课程剩余开课天数
    fun queryRemainDaysAsync(courseId: String): Flow<Resource<RemainDaysEntity>> = flow {
        try {
            val remainEntity = service.fetchRemainDays(courseId).await()
            // The response is parsed as RemainDaysEntity, and a failed response carries its code
            // and message into the ServerException.
            emitEntity(RemainDaysEntity::class.java, remainEntity)
        } catch (e: Exception) {  emit(Resource.Failure(e)) }
    }.flowOn(Dispatchers.IO)
    fun queryVipKnowledgeDisplaysAsync(id: String): Flow<Resource<CourseServiceDisplays>> = flow {
        try {
              val displayEntity = service.fetchVipDisplays(id).await()
              emitEntity(CourseServiceDisplays ::class.java, displayEntity)
        } catch (e: Exception) {emit(Resource.Failure(e)) }
    }.flowOn(Dispatchers.IO)
    fun refreshChapterAsync(sectionId: String): Flow<Resource<NSectionsData>> = flow {
        try {
             // This takes a section id rather than a course id, so it loads one section's
             // NSectionsData instead of the whole chapter list.
             val refreshEntity = service.fetchSectionData(sectionId).await()
            emitEntity(NSectionsData::class.java, refreshEntity)
        } catch (e: Exception) {  emit(Resource.Failure(e)) }
    }.flowOn(Dispatchers.IO)

}
