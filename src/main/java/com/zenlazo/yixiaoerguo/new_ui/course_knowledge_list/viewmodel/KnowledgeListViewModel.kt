/*
 * Builds and annotates the course chapter list for the knowledge screen, and remembers where the
 * review section sits. applyCourseDuration places a header item after each chapter, records each
 * section's progress and passes the result to updateChapters. updateChapters then marks each
 * section with its download state and accumulates the review position. The review fields and the
 * cached group info are state shared across calls, and nothing here resets them. Repository
 * results arrive through liveData builders, which emit only Resource.Success values.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_knowledge_list.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zenlazo.yixiaoerguo.app.DownloadManager
import com.zenlazo.yixiaoerguo.mine.moudle.GroupEntity
import com.zenlazo.yixiaoerguo.new_beans.CourseDurationEntity
import com.zenlazo.yixiaoerguo.new_beans.NChaptersData
import com.zenlazo.yixiaoerguo.new_beans.NChaptersEntity
import com.zenlazo.yixiaoerguo.new_beans.NSectionsData
import com.zenlazo.yixiaoerguo.new_enum.AddGroupType
import com.zenlazo.yixiaoerguo.new_enum.DownloadFileType
import com.zenlazo.yixiaoerguo.new_ui.course_knowledge_list.KnowledgeAdapter3
import com.zenlazo.yixiaoerguo.new_ui.course_knowledge_list.data.KnowledgeRepository
import com.zenlazo.yixiaoerguo.result.Resource
import com.zenlazo.yixiaoerguo.utils.CourseReviewUtils
import com.zenlazo.yixiaoerguo.video.download.manage.DownloaderWrapper

import dagger.hilt.android.lifecycle.HiltViewModel

import kotlinx.coroutines.flow.collectLatest

import javax.inject.Inject

@HiltViewModel
class KnowledgeListViewModel @Inject constructor(private val repository: KnowledgeRepository) :
    ViewModel() {

    /**
     * Holds a section for observers; nothing shown in this class sets it.
     */
    private val _sectionData = MutableLiveData<NSectionsData>()
    val mSectionData : LiveData<NSectionsData> = _sectionData

    /*微信群*/
    private var wxOfficialInfo: GroupEntity.ListBean? = null
    /**
     * Holds the last group info emitted by fetchWxOffical, and stays null until that succeeds.
     */
    val mWxOfficialInfo: GroupEntity.ListBean?
        get() {
            return wxOfficialInfo
        }

    /*新增群聊*/
    fun createGroupChapter(bean: GroupEntity.ListBean?): NChaptersData {
        // The first item is always the official-accounts entry. A second item is added only when a
        // group is given whose type differs from that one, and it copies the group's update flag.
        val nSectionsItemList: MutableList<NSectionsData> =
            mutableListOf()
        val section = NSectionsData(
            "null", "课前准备", false, "GROUP", null, null, 0L, 0L,
            1000, 0, 0.0, null, 1000, null, "", false, 1000, 1000, "", "", false, false, 1000, false, null,
            AddGroupType.OFFICIALACCOUNTS.type, false, false
        )
        nSectionsItemList.add(section)
        //群类型不是公众号时再追加一项
        if (bean != null) {
            if (bean.type != AddGroupType.OFFICIALACCOUNTS.type) {
                val joinGroup = NSectionsData(
                    "null", "课前准备", false, "GROUP", null, null, 0L, 0L, 1000, 0,
                    0.0, null, 1000, null, "", false, 1000, 1000, "", "", false, false, 1000, false, null,
                    bean.type, bean.isHasUpdate, false
                )
                nSectionsItemList.add(joinGroup)
            }
        }
        val chapter = NChaptersData("课前准备", nSectionsItemList, false, null)
        // Flags the chapter so it can be told apart from course chapters.
        chapter.isGroup = true
        return chapter
    }

    /*刷新章节*/
    fun refreshChapterAsync(sectionId: String): LiveData<NSectionsData> = liveData {
        // Non-success results are dropped, so observers get no value on failure.
        repository.refreshChapterAsync(sectionId).collectLatest{result ->
            if(result is Resource.Success) {
                emit(result.data)
            }
        }
    }

    /*获取wx*/
    fun fetchWxOffical(courseId: String): LiveData<GroupEntity.ListBean> = liveData {
        repository.fetchWxOfficialAsync1(courseId).collectLatest{ result ->
            if(result is Resource.Success) {
                val data = result.data
                // The cache is set before emitting, so an observer reading mWxOfficialInfo in its
                // callback already sees the new value.
                wxOfficialInfo = data
                emit(data)
            }
        }
    }

    /*是否找到章节复习的位置*/
    private var isFindReviewSection = false
    val mIsFindReviewSection: Boolean
        get() = isFindReviewSection

    //复习章节的位置
    private var reviewChapterPosition : Int = 10000
    private var reviewSectionPosition = 0
    val mReviewChapterPosition : Int
        get() = reviewChapterPosition
    val mReviewSectionPosition : Int
        get() = reviewSectionPosition

    /**
     * Returns the list position of the chapter whose id equals selectId. If no chapter matches, it
     * returns items.size. For example, a match at the third item returns 2.
     */
    fun findChapterIndex(selectId: String?, items: List<MultiItemEntity>): Int {
        var index = 0
        try {
            for (multiEntity in items) {
                if (multiEntity is NChaptersData) {
                    if ((multiEntity as NChaptersData).id == selectId) {
                        // 找到目标章节后借异常跳出循环
                        throw Exception()
                    }
                }
                index++
            }
        } catch (e: Exception) {

        }
        return index
    }

    private fun updateChapters(
        chaptersVO: NChaptersEntity,
        record: HashMap<String, String?>,
        courseId: String
    ) {
        val reviewSectionId = CourseReviewUtils.getReviewSectionId(courseId)
        val wrapperRecord = linkedMapOf<String, DownloaderWrapper>()
        // Loops over a copy of the downloader values, so changes to that map during the loop don't
        // reach it. When two wrappers share a videoId, the later one replaces the earlier.
        for (downloaderWrapper in ArrayList(DownloadManager.getDownloaders().values)) {
            val sectionId: String = downloaderWrapper.videoId
            wrapperRecord[sectionId] = downloaderWrapper
        }
        val outerChapters = chaptersVO.chapters
        if (outerChapters == null) return
        for (i in outerChapters.indices) {
            val courseChaptersVO = outerChapters[i]
            // Every item is counted, header items included. Each result is added only until a
            // review chapter has been seen, and the review chapter's own value is still added
            // because the flag is set after the sum.
            val subscript = courseChaptersVO.addSub(reviewSectionId)
            if (!isFindReviewSection) {
                reviewSectionPosition += subscript
            }
            if (courseChaptersVO.chapterReview) {
                setReviewChapterPosition(i)
                setFindReviewSection(true)
            }
            val courseSectionsVOS = courseChaptersVO.sections
            // Header items have no sections, so only real chapters are annotated.
            if (courseSectionsVOS != null) applySections(
                courseSectionsVOS,
                record,
                wrapperRecord
            )
        }
    }

    private fun setFindReviewSection(b: Boolean) {
        isFindReviewSection = b
    }

    private fun setReviewChapterPosition(i: Int) {
        reviewChapterPosition = i
    }

    private fun applySections(
        courseSectionsVOS: List<NSectionsData>,
        record: HashMap<String, String?>,
        wrapperRecord: MutableMap<String, DownloaderWrapper>
    ) {
        for (courseSectionsVO in courseSectionsVOS) {
            val process = record[courseSectionsVO.id]
            if (process != null) {
                // A progress string that doesn't parse becomes null, and a missing entry leaves
                // the old value in place.
                courseSectionsVO.process = process.toDoubleOrNull()
            }
            applyWrapperState(wrapperRecord, courseSectionsVO)
        }
    }

    /**
     * Declared inside the view model, so it can only be called where this view model is in scope.
     * It clears every review flag, tags each section with its chapter name and marks the section
     * whose id matches.
     */
    fun KnowledgeAdapter3.findReviewSectionId(sectionId: String) {
        val data = this.data
        var subscript: Int
        for (i in data.indices) {
            val multiEntity = data[i]
            if (multiEntity !is NChaptersData) continue
            val chapter = multiEntity
            chapter.chapterReview = false
            val sectionsItems = chapter.sections
            // Stays 1 when the chapter has no match. Otherwise it is the first matching index plus
            // one, so a match at j = 2 gives 3.
            subscript = 1
            if (sectionsItems != null) {
                for (j in sectionsItems.indices) {
                    val section = sectionsItems[j]
                    section.review = false
                    section.tag = chapter.name
                    if (section.id == sectionId) {
                        section.review = true
                        if (!chapter.chapterReview) {
                            chapter.chapterReview = true
                            subscript = j + 1
                        }
                    }
                }
            }
            // Adds up the chapter subscripts up to and including the first chapter marked for
            // review.
            if (!isFindReviewSection) {
                reviewPosition += subscript
            }
            if (chapter.chapterReview) {
                // The position is rewritten for every chapter marked for review, so a later match
                // overwrites an earlier one.
                setReviewChapterPosition(i)
                setFindReviewSection(true)
            }
        }
    }

    fun applyCourseDuration(
        chapterVO: NChaptersEntity,
        courseDurationVO: CourseDurationEntity,
        courseId: String
    ): NChaptersEntity {
        // Each chapter is followed by its own header, so chapters [A, B] become [A, header A, B,
        // header B], with types 1 and 8.
        val courseChapter_: MutableList<NChaptersData> = mutableListOf<NChaptersData>()
        val courseChaptersVOS = chapterVO.chapters
        if (courseChaptersVOS != null) {
            for (courseChaptersVO in courseChaptersVOS) {
                // chapters laid out before (shown again when the course's group answers) keep their one header item
                if (courseChaptersVO.mItemType == 8) continue
                courseChaptersVO.mItemType = 1
                courseChapter_.add(courseChaptersVO)
                val courseChapter = createHeaderItem(courseChaptersVO)
                courseChapter_.add(courseChapter)

            }
        }
        // Old headers are dropped and new ones are built, so running this again on the same entity
        // doesn't double the headers.
        chapterVO.chapters = courseChapter_

        val record = HashMap<String, String?>()
        val sectionsDurationList = courseDurationVO.sectionsDurationList

        sectionsDurationList?.forEach { data ->
            run {
                val sectionId = data.sectionId
                if (sectionId != null) {
                    val sectionProcess = data.sectionProcess
                    // A null sectionProcess is still stored, and applySections later skips it.
                    record[sectionId] = sectionProcess
                }
            }
        }
        updateChapters(chapterVO, record, courseId)
        return chapterVO
    }

    /**
     * The header copies only the chapter name and has no sections.
     */
    private fun createHeaderItem(courseChaptersVO: NChaptersData): NChaptersData {
        val chapter = NChaptersData(courseChaptersVO.name, null, false, null)
        chapter.mItemType = 8
        return chapter
    }

    /**
     * Sets wrapperStatus to 2 when the downloader's status matches its type's value (12 for CC
     * playback, 400 for the others), and to 1 otherwise. It also copies the fields that type needs
     * to play the local file.
     */
    fun applyWrapperState(
        wrapper: MutableMap<String, DownloaderWrapper>,
        nSectionsData: NSectionsData
    ) {
        var isDownload = false
        val downloaderWrapper = wrapper[nSectionsData.id]
        if (downloaderWrapper != null) {
            isDownload = true
            if (downloaderWrapper.fileType == DownloadFileType.CC_PLAYBACK.value) {
                nSectionsData.wrapperType = DownloadFileType.CC_PLAYBACK.value
                if (downloaderWrapper.status == 12) {
                    nSectionsData.wrapperStatus = 2
                    nSectionsData.wrapperFileName = downloaderWrapper.fileName
                } else {
                    nSectionsData.wrapperStatus = 1
                }
            } else if (downloaderWrapper.fileType == DownloadFileType.CC_RECORD.value) {
                nSectionsData.wrapperType = DownloadFileType.CC_RECORD.value
                if (downloaderWrapper.status == 400) {
                    nSectionsData.wrapperStatus = 2
                    nSectionsData.wrapperFileName = downloaderWrapper.fileName
                    nSectionsData.wrapperVideoId = downloaderWrapper.salt
                } else {
                    nSectionsData.wrapperStatus = 1
                }
            } else if (downloaderWrapper.fileType == DownloadFileType.QX_PLAYBACK.value) {
                nSectionsData.wrapperType = DownloadFileType.QX_PLAYBACK.value
                if (downloaderWrapper.status == 400) {
                    nSectionsData.wrapperStatus = 2
                    nSectionsData.wrapperQxToken = downloaderWrapper.token
                    nSectionsData.wrapperQxFilePath = downloaderWrapper.filePath
                } else {
                    nSectionsData.wrapperStatus = 1
                }
            } else if (downloaderWrapper.fileType == DownloadFileType.QX_RECORD.value) {
                nSectionsData.wrapperType = DownloadFileType.QX_RECORD.value
                if (downloaderWrapper.status == 400) {
                    nSectionsData.wrapperStatus = 2
                    nSectionsData.wrapperQxToken = downloaderWrapper.token
                    nSectionsData.wrapperQxFilePath = downloaderWrapper.filePath
                } else {
                    nSectionsData.wrapperStatus = 1
                }
            }
        }
        // Sections with no downloader get 0. A downloader whose file type matches none of the four
        // branches leaves the section's earlier type and status unchanged.
        if (!isDownload) {
            nSectionsData.wrapperStatus = 0
        }
    }
}
