/*
 * Queues offline downloads of course sections, either as playback videos or as recordings. Each
 * public entry point first checks that the section and its id are present, then branches on the
 * section's platform type. For the CC platform it calls a platform-specific API to get the
 * download data. For the QX platform it hands off to the shared downloadSection with a file-type
 * code. Every successful path fills a DownloadTask from the section and a DownLoadInfo, adds it to
 * DownloadManager, and then posts two refresh events so download screens can reload.
 */
package com.zenlazo.yixiaoerguo.storage

import android.content.Context
import android.text.TextUtils
import com.zenlazo.yixiaoerguo.ad.repo.DownloadApi
import com.zenlazo.yixiaoerguo.course.api.PlayApi
import com.zenlazo.yixiaoerguo.app.DownloadManager
import com.zenlazo.yixiaoerguo.event.DownloadCompleteEvent
import com.zenlazo.yixiaoerguo.global.BaseActivity
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity
import com.zenlazo.yixiaoerguo.global.moudle.MessageEvent
import com.zenlazo.yixiaoerguo.home.moudle.DownloadInfoEntity
import com.zenlazo.yixiaoerguo.new_beans.NSectionsData
import com.zenlazo.yixiaoerguo.new_beans.download.DownLoadInfo
import com.zenlazo.yixiaoerguo.new_enum.DownloadFileType
import com.zenlazo.yixiaoerguo.new_enum.PlayPlatformType
import com.zenlazo.yixiaoerguo.utils.SpUtils
import com.zenlazo.yixiaoerguo.utils.ToastUtils2
import com.zenlazo.yixiaoerguo.video.download.manage.DownloadConfig
import com.zenlazo.yixiaoerguo.video.download.manage.DownloadTask
import com.zenlazo.yixiaoerguo.video.moudle.PlayEntity
import com.zenlazo.yixiaoerguo.video.moudle.RecordEntity
import org.greenrobot.eventbus.EventBus

/**
 * Holds no state; every member lives in the companion object, so callers use it without creating
 * an instance.
 */
public class SectionDownloadHelper {
    companion object {
        /**
         * Shared QX-platform path for both playback and recordings; only fileType differs between
         * the two callers, and it ends up in task.status.
         */
        private fun downloadSection(
            section: NSectionsData,
            context: Context,
            fileType: Int,
            videoDownLoadInfo: DownLoadInfo
        ) {
            // The context is cast to BaseActivity, so any other Context type throws
            // ClassCastException here before the request is made.
            PlayApi.getPlayback(
                context as BaseActivity,
                section.id,
                object : PlayApi.PlayCallback {
                    override fun onResult(entity: BaseEntity<PlayEntity>?) {
                        val playEntity: PlayEntity? = entity?.getObjectData(PlayEntity::class.java)

                        // The task is built only when the playback entity, qx, app and token are
                        // all non-null; otherwise the callback ends silently with no toast. Inside
                        // apply, this is the token string.
                        playEntity?.qx?.app?.token?.apply {
                            val task: DownloadTask = DownloadTask()
                            // SpUtils is read with an empty-string default, and the result is cast
                            // to String.
                            task.videoId = SpUtils[context, "userId", ""] as String
                            task.status = fileType
                            task.quality = this
                            task.author = DownloadConfig.downloadDir
                            task.courseName = videoDownLoadInfo.courseName
                            task.teacher = videoDownLoadInfo.courseId
                            task.description = videoDownLoadInfo.appImageUrl
                            task.key = videoDownLoadInfo.teacherName
                            task.resolution = videoDownLoadInfo.playbackExpird
                            task.definition = section.name
                            task.token = section.id
                            // Gives the teacher's name, or an empty string when the section has no
                            // teacher; a teacher whose name is null still yields null.
                            task.remark =
                                if (section.teacher != null) section.teacher?.let { it.name } else ""

                            // The task is added before the events are posted, so listeners
                            // reacting to them can already see it.
                            DownloadManager.add(task)
                            //刷新UI
                            DownloadCompleteEvent().post()
                            // Two notifications go out: DownloadCompleteEvent and an EventBus
                            // MessageEvent tagged download_data_refreshed; each success path in
                            // this class posts both.
                            EventBus.getDefault().post(MessageEvent("download_data_refreshed"))
                        }
                    }

                }
            )
        }

        /**
         * Starts a playback download; plate types other than CC and QX fall through both branches,
         * and the call does nothing.
         */
        public fun downloadVideo(
            section: NSectionsData?,
            context: Context,
            videoDownLoadInfo: DownLoadInfo
        ) {
            // A null section or an empty id stops here with a toast, before any network call or
            // cast.
            if (section == null || TextUtils.isEmpty(section.id)) {
                ToastUtils2.showToast("无法获取sectionId")
                return
            }

            val plateType = section.plateType
            if (plateType == PlayPlatformType.CC_Platform.value) {
                // CC playback first asks DownloadApi for a direct download URL for the section id;
                // the same BaseActivity cast applies.
                DownloadApi.loadDownloadInfo(
                    context as BaseActivity,
                    section.id,
                    object : DownloadApi.DownloadCallback {
                        override fun onLoaded(entity: BaseEntity<DownloadInfoEntity>?) {
                            // A null entity or null parsed data ends silently; only a present
                            // entity with an empty URL shows a toast.
                            entity?.getObjectData(DownloadInfoEntity::class.java)?.apply {
                                if (!TextUtils.isEmpty(url)) {
                                    val task: DownloadTask = DownloadTask()
                                    task.videoId = SpUtils[context, "userId", ""] as String
                                    task.status = DownloadFileType.CC_PLAYBACK.value
                                    // CC playback tasks carry the fetched URL in path, while QX
                                    // tasks leave path unset and carry the token in quality
                                    // instead.
                                    task.path = url
                                    task.courseName = videoDownLoadInfo.courseName
                                    task.teacher = videoDownLoadInfo.courseId
                                    task.description = videoDownLoadInfo.appImageUrl
                                    task.key = videoDownLoadInfo.teacherName
                                    task.resolution = videoDownLoadInfo.playbackExpird
                                    task.definition = section.name
                                    task.token = section.id
                                    task.remark =
                                        if (section.teacher != null) section.teacher?.let { it.name } else ""

                                    DownloadManager.add(task)
                                    DownloadCompleteEvent().post()
                                    EventBus.getDefault().post(MessageEvent("download_data_refreshed"))
                                } else {
                                    ToastUtils2.showToast("无法获取下载地址")
                                }
                            }
                        }

                    }
                )
            } else if (plateType == PlayPlatformType.QX_Platform.value) {
                // QX playback needs no URL lookup here; downloadSection fetches the playback token
                // itself.
                downloadSection(section, context, DownloadFileType.QX_PLAYBACK.value, videoDownLoadInfo)
            }


        }

        /**
         * Starts a recording download, following the same guard and platform dispatch as
         * downloadVideo but with record-specific APIs and file types.
         */
        fun downloadRecord(
            section: NSectionsData?,
            context: Context,
            videoDownLoadInfo: DownLoadInfo
        ) {
            if (section == null || TextUtils.isEmpty(section.id)) {
                ToastUtils2.showToast("无法获取sectionId")
                return
            }

            val plateType = section.plateType
            if (plateType == PlayPlatformType.CC_Platform.value) {
                PlayApi.getRecordInfo(
                    context as BaseActivity,
                    section.id,
                    object : PlayApi.RecordCallback {
                        override fun onResult(entity: BaseEntity<RecordEntity>?) {
                            var task: DownloadTask
                            // getObjectData is called once for this null check and again to use
                            // the result. Missing data shows a toast, but data without cc.app ends
                            // silently.
                            if (entity?.getObjectData(RecordEntity::class.java) != null) {
                                entity?.getObjectData(RecordEntity::class.java)?.apply {
                                    if (this.cc?.app != null) {
                                        task = DownloadTask()
                                        task.videoId = SpUtils[context, "userId", ""] as String
                                        task.status = DownloadFileType.CC_RECORD.value
                                        // CC recordings have no direct path. Instead, the record
                                        // video id, the id and the API key are stored as strings
                                        // in url, imagePath and fileName.
                                        task.path = null
                                        // String concatenation turns each property into a String
                                        // before it is assigned.
                                        task.url = "" + this.cc?.app!!.recordVideoId //recordId
                                        task.imagePath = "" + this.cc?.app!!.id //id
                                        task.fileName = "" + this.cc?.app!!.recordApiKey // apikey
                                        task.courseName = videoDownLoadInfo.courseName
                                        task.teacher = videoDownLoadInfo.courseId
                                        task.description = videoDownLoadInfo.appImageUrl
                                        task.key = videoDownLoadInfo.teacherName
                                        task.resolution = videoDownLoadInfo.playbackExpird
                                        task.definition = section.name
                                        task.token = section.id
                                        task.remark =
                                            if (section.teacher != null) section.teacher?.let { it.name } else ""

                                        DownloadManager.add(task)
                                        DownloadCompleteEvent().post()
                                        EventBus.getDefault().post(MessageEvent("download_data_refreshed"))
                                    }
                                }
                            } else {
                                ToastUtils2.showToast("无法获取下载地址")
                            }
                        }

                    }
                )
            } else if (plateType == PlayPlatformType.QX_Platform.value) {
                // QX recordings reuse the playback-token flow, marked with the QX_RECORD file
                // type.
                downloadSection(section, context, DownloadFileType.QX_RECORD.value, videoDownLoadInfo)
            }
        }
    }
}
