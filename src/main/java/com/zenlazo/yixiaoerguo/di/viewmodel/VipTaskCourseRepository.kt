/*
 * Turns three remote queries (group list, task chapters, and course chapters with tags) into cold
 * flows that each emit exactly one Resource. Every method awaits its call through the injected
 * ScheduleRepo, reads the response's array data as a typed list, and then checks isSuccess to emit
 * either Success with that list or Failure. The work runs on Dispatchers.IO via flowOn, and
 * nothing is requested until a collector subscribes.
 */
package com.zenlazo.yixiaoerguo.di.viewmodel

import com.zenlazo.yixiaoerguo.mine.moudle.GroupEntity
import com.zenlazo.yixiaoerguo.network.ServerException
import com.zenlazo.yixiaoerguo.new_beans.knowledge.CourseChapter
import com.zenlazo.yixiaoerguo.new_ui.course_homework_task.data.VipTaskGroup
import com.zenlazo.yixiaoerguo.result.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import javax.inject.Inject

/**
 * The three query methods share this one injected ScheduleRepo and keep no other state.
 */
class VipTaskCourseRepository @Inject constructor(var vipTaskCourseApi: ScheduleRepo) {

    fun fetchGroupList(map: HashMap<String, Any>): Flow<Resource<List<GroupEntity.ListBean>>> {
        return flow<Resource<List<GroupEntity.ListBean>>> {

            try {
                val groupList = vipTaskCourseApi.getGroupList(map).await()
                // The array is read before the success check, so it is read even for a failed
                // response and then discarded.
                val list = groupList.getArrayData(GroupEntity.ListBean::class.java)
                if (groupList.isSuccess()) {
                    emit(Resource.Success(list))
                } else {
                    // A non-success response becomes a ServerException built from the response's
                    // own code and message.
                    emit(Resource.Failure(ServerException(groupList.code, groupList.message)))
                }
            } catch (e: Exception) {
                // Failure carries the exception's cause, or the exception itself when it has no
                // cause.
                emit(Resource.Failure(e.cause ?: e))
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Follows the same await, parse, check and emit pattern as fetchGroupList, with VipTaskGroup
     * as the element type.
     */
    fun fetchTaskChapter(map: HashMap<String, Any>): Flow<Resource<List<VipTaskGroup>>> {
        return flow<Resource<List<VipTaskGroup>>> {

            try {
                val taskChapterList = vipTaskCourseApi.getTaskChapter(map).await()
                val list = taskChapterList.getArrayData(VipTaskGroup::class.java)
                if (taskChapterList.isSuccess()) {
                    emit(Resource.Success(list))
                } else {
                    emit(Resource.Failure(ServerException(taskChapterList.code, taskChapterList.message)))
                }
            } catch (e: Exception) {
                emit(Resource.Failure(e.cause ?: e))
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * 查询课程章节以及tag
     */
    fun queryChaptersTags(bookId: String?): Flow<Resource<List<CourseChapter>>> {
        return flow<Resource<List<CourseChapter>>> {
            try {
                // A null bookId is passed to getChaptersTags unchanged.
                val chapters = vipTaskCourseApi.getChaptersTags(bookId).await()
                val chapterList = chapters.getArrayData(CourseChapter::class.java)
                if (chapters.isSuccess()) {
                    emit(Resource.Success(chapterList))
                } else {
                    emit(Resource.Failure(ServerException(chapters.code, chapters.message)))
                }
            } catch (e: Exception) {
                emit(Resource.Failure(e.cause ?: e))
            }
        }.flowOn(Dispatchers.IO)
    }
}
