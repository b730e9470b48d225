/*
 * Holds one course's identity (id, name, book id) and a few fetched group entries, and turns the
 * repository's flows into LiveData for the course knowledge screens. Two patterns are used: the
 * liveData builders make a fresh request per call and emit each Resource.Success to whoever
 * observes the returned LiveData, while the viewModelScope launches post into long-lived
 * MutableLiveData fields that the UI reads through getters. courseId is lateinit, so setCourseId
 * must run before any method that reads the stored id, or the read throws
 * UninitializedPropertyAccessException. Failure results are mostly dropped, and loadingLive is
 * driven by the start and completion of the chapter-tag and course-detail flows.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_knowledge_list.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.zenlazo.yixiaoerguo.course.api.CourseDownloadHelper
import com.zenlazo.yixiaoerguo.app.DownloadManager
import com.zenlazo.yixiaoerguo.global.BaseActivity
import com.zenlazo.yixiaoerguo.home.moudle.NewCourseDetailEntity
import com.zenlazo.yixiaoerguo.mine.moudle.GroupEntity
import com.zenlazo.yixiaoerguo.new_beans.CertificateEntity
import com.zenlazo.yixiaoerguo.new_beans.CourseChapterInfoVo
import com.zenlazo.yixiaoerguo.new_beans.CourseDurationEntity
import com.zenlazo.yixiaoerguo.new_beans.CourseStudyInfoVo
import com.zenlazo.yixiaoerguo.new_beans.NChaptersEntity
import com.zenlazo.yixiaoerguo.new_beans.download.DownLoadInfo
import com.zenlazo.yixiaoerguo.new_beans.knowledge.CourseChapter
import com.zenlazo.yixiaoerguo.new_beans.knowledge.CourseServiceDisplay
import com.zenlazo.yixiaoerguo.new_beans.knowledge.CustomMultiGroup
import com.zenlazo.yixiaoerguo.new_enum.AddGroupType
import com.zenlazo.yixiaoerguo.new_enum.CourseServiceType
import com.zenlazo.yixiaoerguo.new_enum.DownloadFileType
import com.zenlazo.yixiaoerguo.new_ui.course_knowledge_list.data.KnowledgeRepository
import com.zenlazo.yixiaoerguo.new_ui.course_knowledge_list.fragment.CourseServiceFragment
import com.zenlazo.yixiaoerguo.prefs.SPModule
import com.zenlazo.yixiaoerguo.question.moudle.ShareEntity
import com.zenlazo.yixiaoerguo.result.Resource
import com.zenlazo.yixiaoerguo.utils.DateUtils2
import com.zenlazo.yixiaoerguo.utils.StringUtils
import com.zenlazo.yixiaoerguo.video.moudle.IsHaveExpressEntity
import com.zenlazo.yixiaoerguo.video.moudle.ProcessEntity
import com.zenlazo.yixiaoerguo.video.moudle.RemainDaysEntity
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * Hilt supplies the single repository that every query goes through; the rest of the state is
 * plain fields that callers fill through the setters.
 */
@dagger.hilt.android.lifecycle.HiltViewModel
class KnowledgeShareViewModel @Inject constructor(
    private val repository: KnowledgeRepository
) : ViewModel() {
        fun getBookId(): String? {
            return bookId
        }

        fun setBookId(bookId: String?) {
            this.bookId = bookId
        }
        /**
         * Read by getCourseId, buildDownLoadInfo, findProcess and the chapter, display,
         * certificate and progress queries; the fetch methods that take a courseId parameter never
         * write it.
         */
        private lateinit var courseId: String
        private var courseName: String? = null
    /**
     * Only reached through getBookId and setBookId; reloadCourseInfo uses its own argument instead
     * of this field.
     */
    private var bookId: String? = null
    /**
     * Written by buildDownLoadInfo and formatExpiredTime, always in the "yyyy-MM-dd HH:mm:ss"
     * pattern.
     */
    private var playbackExpiredTime
            : String? = null
    /**
     * Set by fetchQrCode; it becomes null when the response carries no url.
     */
    private var wxOfficial
            : GroupEntity.ListBean? = null
    /**
     * Replaced on each successful groups-resource result inside queryKnowledgeDisplaysAsync.
     */
    private var groupResourceVo
            : GroupEntity.ListBean? = null
    private var serviceCallback: CourseServiceFragment.ServiceCallback? = null
    /**
     * Set by fetchWxOfficial on success and read back through getGroupInfo.
     */
    private var groupInfo: GroupEntity.ListBean? = null
    /**
     * Filled by postValue, so postDownLoadInfo may be called off the main thread; observers only
     * see the latest value.
     */
    private val downLoadInfoData = MutableLiveData<DownLoadInfo>()
    val downLoadInfoLive: LiveData<DownLoadInfo> = downLoadInfoData
    /**
     * Carries no data, only a signal; because postValue keeps only the last pending value, two
     * quick posts can reach observers as one dispatch.
     */
    private val downLoadRefreshData = MutableLiveData<Unit>()
    val downLoadRefreshLive: LiveData<Unit> = downLoadRefreshData
    fun getGroupResourceVo(): GroupEntity.ListBean? {
        return groupResourceVo
    }
    fun setGroupResourceVo(groupResourceVo: GroupEntity.ListBean?) {
        this.groupResourceVo = groupResourceVo
    }
    /**
     * Created once with the ViewModel, so every read of courseServiceFragmentLive returns the same
     * fragment instance.
     */
    private val courseServiceFragment= CourseServiceFragment()
    val courseServiceFragmentLive : CourseServiceFragment = courseServiceFragment
    /**
     * Posted by queryKnowledgeDisplaysAsync after the official-account titles are applied.
     */
    private val knowledgeDisplays = MutableLiveData<List<CourseServiceDisplay>>()
    fun getKnowledgeDisplays(): LiveData<List<CourseServiceDisplay>> {
        return knowledgeDisplays
    }
    /**
     * Posted only by queryChapterTagsAndChapters, either empty or with both chapter and duration
     * data.
     */
    private val courseChapterInfoVo = MutableLiveData<CourseChapterInfoVo>()
    fun getCourseChapterInfoVo(): LiveData<CourseChapterInfoVo> {
        return courseChapterInfoVo
    }
    /**
     * Both queryChaptersTagsAsync and queryChapterTagsAndChapters post here, so the later post
     * wins.
     */
    private val courseChapters = MutableLiveData<List<CourseChapter>>()
    fun getCourseChapters(): LiveData<List<CourseChapter>> {
        return courseChapters
    }
    private val selectChapterId = MutableLiveData<String>()
    fun getSelectChapterIdLive(): LiveData<String> = selectChapterId

    private val courseServiceDisplays = MutableLiveData<List<CourseServiceDisplay>>()
    val courseServiceDisplaysLive : LiveData<List<CourseServiceDisplay>> = courseServiceDisplays

    /**
     * Public and mutable; queryQQInfoAsync posts null on failure so observers can clear what they
     * show.
     */
    val groupInfoLive = MutableLiveData<GroupEntity.ListBean?>()
    /**
     * Filled by loadCourseInfo from the book id passed to reloadCourseInfo.
     */
    private val vipKnowledgeDisplays = MutableLiveData<List<CourseServiceDisplay>>()
    fun getVipKnowledgeDisplays(): LiveData<List<CourseServiceDisplay>> {
        return vipKnowledgeDisplays
    }
    fun notifyDownLoadRefresh() {
        downLoadRefreshData.postValue(Unit)
    }
    // True as soon as one wrapper of a checked file type is not in that type's expected status
    fun hasPlayableDownload(): Boolean {
        // The values are copied into a new list first, so the loop walks a snapshot rather than
        // the downloader map itself. Any file type not listed counts as playable, so an empty map
        // or one holding only other types gives false. Example: a CC_PLAYBACK wrapper at status 12
        // passes, a CC_RECORD wrapper at status 300 fails, and the method returns true there.
        for (wrapper in ArrayList(DownloadManager.getDownloaders().values)) {
            val playable = when (wrapper.fileType) {
                DownloadFileType.CC_PLAYBACK.value -> wrapper.status == 12
                DownloadFileType.CC_RECORD.value -> wrapper.status == 400
                DownloadFileType.QX_PLAYBACK.value, DownloadFileType.QX_RECORD.value ->
                    wrapper.status == 400
                else -> true
            }
            if (!playable) {
                return true
            }
        }
        return false
    }
    fun getCourseId(): String {
        return courseId
    }

    fun setCourseId(courseId: String) {
        this.courseId = courseId
    }

    fun getCourseName(): String? {
        return courseName
    }

    fun setCourseName(courseName: String) {
        this.courseName = courseName
    }
    fun postDownLoadInfo(downLoadInfo: DownLoadInfo) {
        downLoadInfoData.postValue(downLoadInfo)
    }

    fun setServiceCallback(callback: CourseServiceFragment.ServiceCallback) {
        this.serviceCallback = callback
    }

    fun getPlaybackExpiredTime(): String? {
        return playbackExpiredTime
    }

    fun setPlaybackExpiredTime(playbackExpird: String) {
        playbackExpiredTime = playbackExpird
    }
    /**
     * Uses the stored courseId and courseName rather than the entity's own fields, so setCourseId
     * must have run; courseName stays null until setCourseName or a course-detail load sets it.
     * Teacher names are joined with a trailing space each, e.g. teachers A and B give "A B ", and
     * no teachers give "". As a side effect it also stores the formatted expiry in
     * playbackExpiredTime.
     */
    fun buildDownLoadInfo(courseDetailVo: NewCourseDetailEntity): DownLoadInfo {
        var teacherName = ""
        val opencourse = DownLoadInfo()
        if (null != courseDetailVo.image) {
            opencourse.appImageUrl = courseDetailVo.image.url
        } else {
            opencourse.appImageUrl = ""
        }
        val teachers = courseDetailVo.teachers
        if (null != teachers) {
            for (teacher in teachers as List<NewCourseDetailEntity.TeachersBean>) {
                teacherName = teacherName + teacher.getName() + " "
            }
        }
        opencourse.teacherName = teacherName
        val expiredTime = DateUtils2.formatTimestamp(courseDetailVo.expiredTime, "yyyy-MM-dd HH:mm:ss")
        opencourse.playbackExpird = expiredTime
        opencourse.courseId = courseId
        opencourse.courseName = courseName

        setPlaybackExpiredTime(expiredTime)
        return opencourse
    }
    /**
     * Same formatting and side effect as in buildDownLoadInfo, without building the download info.
     */
    fun formatExpiredTime(courseDetailVo: NewCourseDetailEntity): String {
        val expiredTime = DateUtils2.formatTimestamp(courseDetailVo.expiredTime, "yyyy-MM-dd HH:mm:ss")
        setPlaybackExpiredTime(expiredTime)
        return expiredTime
    }
    fun getWxOfficial(): GroupEntity.ListBean? {
        return wxOfficial
    }

    fun setWxOfficial(wxOfficial: GroupEntity.ListBean?) {
        this.wxOfficial = wxOfficial
    }
    fun getGroupInfo(): GroupEntity.ListBean? {
        return groupInfo
    }
    /**
     * Returns the process of the first entry whose id equals the stored courseId; a null list or
     * no matching entry gives 0.0.
     */
    private fun findProcess(processEntity: ProcessEntity): Double {
        for (bean in processEntity.processList ?: return 0.0) {
            if (courseId == bean.id) {
                return bean.process
            }
        }
        return 0.0
    }
    /**
     * After normalizing, any value whose times-100 reaches 100 is shown as the fixed "100%", and
     * every smaller value goes through doubleToParcent.
     */
    private fun formatProgressPercent(percent: Double): String {
        val p = StringUtils.normalize(percent)
        return if (p * 100.0 >= 100.0) {
            "100%"
        } else {
            StringUtils.doubleToParcent(p)
        }
    }
    /**
     * Changes the display objects in place and returns the same list. Only entries of the
     * WX_OFFICIAL type take the group's name, and a null group leaves every title as it was.
     */
    private fun applyWxOfficialTitle(
        wxOfficial: GroupEntity.ListBean?,
        displays: List<CourseServiceDisplay>?
    ): List<CourseServiceDisplay>? {
        if (displays != null) {
            for (display in displays) {
                if (display.type != CourseServiceType.WX_OFFICIAL.type) continue
                if (wxOfficial == null) continue
                display.title = wxOfficial.name
            }
        }
        return displays
    }
    /**
     * performHide is passed both to the helper and into the callback it receives.
     */
    fun startCourseDownload(activity: BaseActivity, courseId: String, performHide: Boolean) {
        CourseDownloadHelper.setCourseHidden(activity, courseId, performHide, PerformHideCallback(performHide))
    }
    /**
     * The callback runs only on Success and again for each later success the flow emits; the
     * launch is cancelled with viewModelScope.
     */
    fun checkCourseIsOpenAnsQuesAsync(courseId: String, isHaveAnswer: ((Boolean) -> Unit)? = null) {
        viewModelScope.launch {
            repository.checkCourseIsOpenAnsQuesAsync(courseId).collectLatest { result ->
                if (result is Resource.Success) {
                    isHaveAnswer?.invoke(result.data)
                }
            }
        }
    }
    /**
     * Each call starts a new request that runs while the returned LiveData is observed; every
     * success is mirrored into courseServiceDisplaysLive before being emitted.
     */
    fun fetchCourseService(courseId: String) = liveData {
        repository.fetchCourseServiceAsync(courseId).collectLatest { result ->
            if (result is Resource.Success) {
                courseServiceDisplays.postValue(result.data.displays)
                emit(result.data.displays)
            }
        }
    }
    private fun buildShareEntity(data: CertificateEntity): ShareEntity {
        val shareEntity = ShareEntity()
        shareEntity.certificate = data
        return shareEntity
    }

    /**
     * Queries by the stored courseId, not by a parameter.
     */
    fun getCertificate() = liveData {
        repository.queryCertificate(getCourseId()!!).collectLatest { result ->
            if (result is Resource.Success) {
                val data = result.data
                emit(buildShareEntity(data))
            }
        }
    }

    /**
     * Each success is stored for getGroupInfo before it is emitted.
     */
    fun fetchWxOfficial(courseId: String) = liveData {
        repository.fetchWxOfficialAsync1(courseId).collectLatest { result ->
            if (result is Resource.Success) {
                 groupInfo = result.data
                 emit(result.data)
            }
        }
    }
    /**
     * Wraps a QR code url in a group of the official-accounts type with a fixed explain text.
     */
    private fun buildOfficialAccountGroup(url: String): GroupEntity.ListBean {
        val group = GroupEntity.ListBean()
        group.qrCodeUrl = url
        group.explain = "扫码进入，开启快乐学习之旅"
        group.type = AddGroupType.OFFICIALACCOUNTS.type
        return group
    }

    /**
     * Emits Unit only as a signal; observers then read the result through getWxOfficial.
     */
    fun fetchQrCode() = liveData {
        repository.fetchWxOfficialAsync().collectLatest { result ->
            if (result is Resource.Success) {
                setWxOfficial(result.data.url?.let { buildOfficialAccountGroup(it) })
                emit(Unit)
            }
        }
    }
    /**
     * loadingLive goes true when collection starts and false when it ends, and onCompletion also
     * runs if the flow fails or is cancelled.
     */
    fun queryChaptersTagsAsync() {
        val chaptersTagRequest = HashMap<String, Any>()
        chaptersTagRequest["courseId"] = getCourseId()
        viewModelScope.launch {
            repository.queryChaptersTagsAsync(chaptersTagRequest)
                .onStart { chapterTagsOnStart() }
                .onCompletion { chapterTagsOnComplete() }
                .collectLatest { result ->
                    if (result is Resource.Success) {
                        courseChapters.postValue(result.data)
                    }
                }
        }
    }
    /**
     * Emits the success data as it is, which may be null.
     */
    fun queryCustomMultiGroup(courseId: String) = liveData<CustomMultiGroup?> {
        repository.queryCustomMultiGroup(courseId).collectLatest(customMultiGroupCollector(this))
    }
    /**
     * combine waits until all three flows have emitted once, then runs the block again on each
     * later emission, using the latest value of each. onStart and onComp wrap the combined flow,
     * not each request.
     */
    fun queryChapterTagsAndChapters(onStart: () -> Unit, onComp: () -> Unit)
    {
        viewModelScope.launch {
            val chaptersTagRequest = HashMap<String, Any>()
            chaptersTagRequest["courseId"] = getCourseId()
            val chapterTagsResult = repository
                .queryChaptersTagsAsync(chaptersTagRequest)
            // Uses the courseId field directly, so the same setCourseId precondition applies.
            val nchaptersRequestFlow = repository.queryNChaptersAsync(courseId)
            val map = HashMap<String, Any>()
            map["userId"] = SPModule.getUserId()
            map["courseId"] = courseId
            val queryChaptersInfoFlow = repository.queryCourseDurationAsync(map)
            kotlinx.coroutines.flow.combine(
                chapterTagsResult,
                nchaptersRequestFlow,
                queryChaptersInfoFlow
            ) { chapterTagsResult, nchaptersRequestFlow, queryChaptersInfoFlow ->
                var nChaptersEntity: NChaptersEntity? = null
                var courseDurationEntity: CourseDurationEntity? = null
                if (chapterTagsResult is Resource.Success) {
                    courseChapters.postValue(chapterTagsResult.data)
                }

                if (nchaptersRequestFlow is com.zenlazo.yixiaoerguo.result.Resource.Success) {
                    nChaptersEntity = nchaptersRequestFlow.data
                }
                if (queryChaptersInfoFlow is com.zenlazo.yixiaoerguo.result.Resource.Success) {
                    courseDurationEntity = queryChaptersInfoFlow.data
                }
                // A fresh object per combination, so one that is posted is never changed
                // afterwards.
                val courseChapterInfoVo = CourseChapterInfoVo()
                // On failure an empty CourseChapterInfoVo is posted; if both requests fail, the
                // empty object is posted twice. Example: chapters Success with durations Failure
                // posts one empty object and skips the filled post below.
                if (nchaptersRequestFlow is com.zenlazo.yixiaoerguo.result.Resource.Failure) {
                    val error = nchaptersRequestFlow.error
                    this@KnowledgeShareViewModel.courseChapterInfoVo.postValue(courseChapterInfoVo)
                }
                if (queryChaptersInfoFlow is com.zenlazo.yixiaoerguo.result.Resource.Failure) {
                    val error = queryChaptersInfoFlow.error
                    this@KnowledgeShareViewModel.courseChapterInfoVo.postValue(courseChapterInfoVo)
                }
                // The filled object is posted only when both requests succeed in the same
                // combination.
                if (nChaptersEntity != null && courseDurationEntity != null) {
                    courseChapterInfoVo.chapterVO = nChaptersEntity
                    courseChapterInfoVo.courseDurationVO = courseDurationEntity
                    this@KnowledgeShareViewModel.courseChapterInfoVo.postValue(courseChapterInfoVo)
                }
            }
                .onStart { onStart() }
                .onCompletion { onComp() }
                .collect()
            }
        }
    /**
     * Emits true when either the logistics flag or the virtual gift pack flag is set.
     */
    fun queryIsHaveExpressAsync(courseId: String) = liveData<Boolean> {
        repository.queryIsHaveExpressAsync(courseId).collectLatest(isHaveExpressCollector(this))
    }
    fun queryRemainDaysAsync(courseId: String) = liveData<RemainDaysEntity> {
        repository.queryRemainDaysAsync(courseId).collectLatest(remainDaysCollector(this))
    }
    /**
     * Display results are posted even when the groups request fails; then the titles keep their
     * own values. A failed display result posts nothing, so observers keep the previous list.
     */
    fun queryKnowledgeDisplaysAsync() {
        viewModelScope.launch {
            combine(
                repository.queryGroupsResourceAsync(getCourseId()),
                repository.queryKnowledgeDisplaysAsync(getCourseId())
            ) { groupResult, displayResult ->
                val groupInfo = if (groupResult is Resource.Success) {
                    // groupResourceVo is updated on each group success, whether or not the
                    // displays succeed.
                    groupResult.data.also { setGroupResourceVo(it) }
                } else {
                    null
                }
                val displays = if (displayResult is Resource.Success) {
                    displayResult.data.displays
                } else {
                    null
                }
                val mergedDisplays = applyWxOfficialTitle(groupInfo, displays)
                if (mergedDisplays != null) {
                    knowledgeDisplays.postValue(mergedDisplays)
                }
            }.collect()
        }
    }
    /**
     * Success posts and emits the group; Failure posts null only to groupInfoLive and emits
     * nothing.
     */
    fun queryQQInfoAsync(courseId: String) = liveData {
        repository.queryQQInfoAsync(courseId).collectLatest { result ->
            when (result) {
                is Resource.Success -> {
                    groupInfoLive.postValue(result.data)
                    emit(result.data)
                }
                is Resource.Failure -> {
                    groupInfoLive.postValue(null)
                }
                else -> {
                }
            }
        }
    }

    /**
     * Toggles the same loading flag as the chapter-tag query, and a success stores the course name
     * before emitting.
     */
    fun queryCourseDetailNoProductAsync(courseId: String) = liveData<NewCourseDetailEntity> {
        repository.queryCourseDetailNoProductAsync(courseId)
            .onStart { courseDetailOnStart() }
            .onCompletion { courseDetailOnComplete() }
            .collectLatest(courseDetailCollector(this))
    }
    /**
     * The request map puts the single stored course id under the "courseIds" key. Each time either
     * flow emits after both have emitted, a new CourseStudyInfoVo is emitted, leaving the failed
     * side's field at its default.
     */
    fun queryRemainDayAndProcessAsync() = liveData {
        val courses = HashMap<String, Any>()
        courses["courseIds"] = getCourseId()
        val userId: String = SPModule.getUserId()
        courses["userId"] = userId
        combine(
            repository.queryRemainDaysAsync(courseId),
            repository.queryProcessAsync(courses)
        ) { remainDaysFact, processFact ->
            val courseStudyInfoVo = CourseStudyInfoVo()
            run {

                if (remainDaysFact is Resource.Success) {
                    courseStudyInfoVo.remainDaysEntity = remainDaysFact.data
                }
            }
            run {
                if (processFact is Resource.Success) {
                    val processEntity = processFact.data
                    val process = findProcess(processEntity)
                    // Example: a normalized process that reaches 1.0 is shown as "100%".
                    val processLabel = formatProgressPercent(process)
                    courseStudyInfoVo.process = processLabel
                }
            }

            emit(courseStudyInfoVo)
        }.collect()
    }
    /**
     * The load runs in viewModelScope and is cancelled when the ViewModel is cleared.
     */
    fun reloadCourseInfo(bookId: String?) {
        viewModelScope.launch {
            loadCourseInfo(bookId)
        }
    }

    fun postSelectChapterId(id: String) {
        selectChapterId.postValue(id)
    }

    /**
     * Shared by two queries, so its value reflects whichever start or completion posted last.
     */
    private val loadingData = MutableLiveData<Boolean>()

    /** True while the chapters or the course detail load. */
    val loadingLive: LiveData<Boolean> = loadingData

    private fun chapterTagsOnStart() = loadingData.postValue(true)

    private fun chapterTagsOnComplete() = loadingData.postValue(false)

    private fun courseDetailOnStart() = loadingData.postValue(true)

    private fun courseDetailOnComplete() = loadingData.postValue(false)

    /**
     * Emits only success data; other results are ignored.
     */
    private fun customMultiGroupCollector(scope: LiveDataScope<CustomMultiGroup?>): suspend (Resource<CustomMultiGroup?>) -> Unit =
        { result ->
            if (result is Resource.Success) scope.emit(result.data)
        }

    /** True when the course sends the learner something: parcels or a virtual gift pack. */
    private fun isHaveExpressCollector(scope: LiveDataScope<Boolean>): suspend (Resource<IsHaveExpressEntity>) -> Unit =
        { result ->
            if (result is Resource.Success) scope.emit(result.data.isHasLogistics || result.data.isHasVirtualGiftPack)
        }

    /**
     * Emits only success data; other results are ignored.
     */
    private fun remainDaysCollector(scope: LiveDataScope<RemainDaysEntity>): suspend (Resource<RemainDaysEntity>) -> Unit =
        { result ->
            if (result is Resource.Success) scope.emit(result.data)
        }

    /** Keeps the course's name for the download info, then hands the detail on. */
    private fun courseDetailCollector(scope: LiveDataScope<NewCourseDetailEntity>): suspend (Resource<NewCourseDetailEntity>) -> Unit =
        { result ->
            if (result is Resource.Success) {
                result.data.name?.let { setCourseName(it) }
                scope.emit(result.data)
            }
        }

    /** The VIP book's service displays. */
    private suspend fun loadCourseInfo(bookId: String?) {
        // A null book id loads nothing, and vipKnowledgeDisplays keeps its previous value.
        if (bookId == null) return
        repository.queryVipKnowledgeDisplaysAsync(bookId).collectLatest { result ->
            if (result is Resource.Success) vipKnowledgeDisplays.postValue(result.data.displays)
        }
    }
}
