/*
 * Wraps one download task and drives the downloader its file type selects: a CC playback
 * downloader followed by an unpack step, a CC record downloader writing an .mp4, or the QX SDK
 * helper for both QX types. bindTask has to run first, because it stores the task, takes the file
 * type from the task's status field and prepares the local file that every other method uses.
 * pause, start3, cancel and updateProgress branch on that type and create the downloader on
 * demand. SDK listeners write progress codes and sizes back into the shared task and persist them
 * through DownloadManager. syncProgress is polled to copy downloader state into the task and work
 * out a speed.
 */
package com.zenlazo.yixiaoerguo.video.download.manage;

import android.content.Intent;
import android.os.Build;
import android.util.Log;

import com.bokecc.sdk.mobile.download.DownloadListener;
import com.bokecc.sdk.mobile.download.Downloader;
import com.bokecc.sdk.mobile.exception.DreamwinException;
import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.play.MediaMode;
import com.tortavo.androiddownloadsdk.OnDeleteListener;
import com.tortavo.androiddownloadsdk.QXCClassDownloadHelper;
import com.tortavo.androiddownloadsdk.QXCDownLoadListener;
import com.tortavo.androiddownloadsdk.QXCDownLoaderBuilder;
import com.zenlazo.yixiaoerguo.event.DownloadCompleteEvent;
import com.zenlazo.yixiaoerguo.global.ScApplication;
import com.zenlazo.yixiaoerguo.new_enum.DownloadFileType;
import com.zenlazo.yixiaoerguo.app.DownloadManager;
import com.zenlazo.yixiaoerguo.offline.playback.manager.UnzipFileUtils;
import com.zenlazo.yixiaoerguo.app.UnzipTask;
import com.zenlazo.yixiaoerguo.offline.record.file.RecordFileFactory;
import com.zenlazo.yixiaoerguo.utils.FileUtils2;
import com.zenlazo.yixiaoerguo.utils.LogUtils;

import java.io.File;

/**
 * Holds a single task at a time; every field below describes that task and is replaced by the next
 * bindTask call.
 */
public class DownloaderWrapper {

    private static final String TAG = "DownloaderWrapper";

    /**
     * Built only for the two QX file types; the QX SDK keeps its own files under the task's author
     * path, so the file field stays unset for these types.
     */
    QXCClassDownloadHelper qxDownloader;


    /**
     * Created once per wrapper and reused; for CC playback, createDownloader also builds the
     * unzipper alongside it.
     */
    PlaybackDownloader playbackDownloader; //cc回放下载
    //录像下载
    Downloader recordDownloader;   //cc录像下载

    /**
     * Unpacks the CC playback archive into a directory named after the file path without its
     * extension; it is created at most once by createUnzipper.
     */
    UnzipTask unzipper;  //解压
    DownloadTask task; //当前任务
    /**
     * Bytes gained since the previous syncProgress poll for CC types, or the SDK-reported speed
     * for QX types.
     */
    long speed;   //下载速度
    /**
     * Seeded in bindTask from the task's saved total size, so the first speed sample measures from
     * where the last session stopped.
     */
    long lastPosition;  //上次下载的大小
    File file;       //文件
    /**
     * Only changed through the setters; nothing in this class reads these two flags.
     */
    boolean started; //是否开始下载
    boolean finished; //是否完成下载

    /**
     * Copied from the task's status field, not its progress; the branches throughout compare it
     * against DownloadFileType values.
     */
    int fileType;   //文件类型


    /**
     * Playback keeps an existing file object, while record builds a new one on every call; the QX
     * types leave file untouched.
     */
    private void prepareFile() {
        if (fileType == DownloadFileType.CC_PLAYBACK.getValue()) {
            // The archive lives in the DownloadConfig.lastError directory under the task title,
            // and createUnzipper derives the unpack directory from that path.
            if (file == null)
                file = new File(DownloadConfig.lastError, task.getTitle());
        } else if (fileType == DownloadFileType.CC_RECORD.getValue()) {
            //录像下载不需要解压缩 直接创建路径+文件
            file = RecordFileFactory.create(task.getTitle(), ".mp4");
        }
    }

    public boolean getFinished() {
        return finished;
    }

    public boolean getStarted() {
        return started;
    }

    //暂停下载
    public void pause() {
        // Only the downloader matching the file type is paused; if it was never created, the call
        // does nothing.
        if (fileType == DownloadFileType.CC_PLAYBACK.getValue()) {
            if (playbackDownloader != null) {
                playbackDownloader.pause();
            }
        } else if (fileType == DownloadFileType.CC_RECORD.getValue()) {
            if (recordDownloader != null) {
                recordDownloader.pause();
            }
        }else if (fileType == DownloadFileType.QX_PLAYBACK.getValue()||fileType == DownloadFileType.QX_RECORD.getValue()) {
            if(qxDownloader!=null){
                qxDownloader.pauseDownLoad();
            }
        }

    }

    /**
     * Deletes the partial file, makes sure a downloader exists, and then stores total size 0 and
     * progress 100 before persisting, so the next start begins from byte zero.
     */
    public void resetDownload() {
        file.delete();  //删除该文件
        // The null check only looks at the playback downloader; createDownloader then builds
        // whichever downloader the file type needs.
        if (playbackDownloader == null) {
            this.createDownloader();
        }
        task.setTotalSize(0);  //设置该任务的总大小为0
        task.setProgress(100);   //设置状态为100
        DownloadManager.saveTask(task); //保存该任务
    }

    /**
     * 对当前正在下载或解压的任务进行绑定（设置）
     *
     * @param downloaderTask 待绑定的任务
     */
    public void bindTask(DownloadTask downloaderTask) {
        // The task object is shared, not copied: listener callbacks mutate it and DownloadManager
        // saves that same instance.
        task = downloaderTask;
        fileType = downloaderTask.getStatus();
        lastPosition = downloaderTask.getTotalSize();  //上次下载至的位置设为当前任务的上次下载大小
        // This must come before the branches below, because start3 and unzip both call
        // file.exists().
        prepareFile();
        // A saved progress of 200 resumes the download straight away, and the unpack branch below
        // is skipped.
        if (downloaderTask.getProgress() == 200) {
            this.start3();
            return;
        }
        //判断当前任务是否是CC回放，且状态小于12或等于400
        if (fileType == DownloadFileType.CC_PLAYBACK.getValue() &&
                (downloaderTask.getProgress() < 12 || downloaderTask.getProgress() == 400)) {
            // An interrupted unpack resumes with the unzipper state set to the saved progress; for
            // example, a task saved at 7 restarts the unzipper at state 7.
            this.createUnzipper();
            unzipper.setState(downloaderTask.getProgress());
            this.unzip();
        }
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public void setStarted(boolean started) {
        this.started = started;
    }

    /**
     * 根据下载或取消下载的状态来更新下载器的进度
     * 修正当前下载器正在进行的下载或解压的进度
     *
     * @param progress 当前下载的进度
     */
    public void updateProgress(int progress) {
        // The task is updated first; the type branches then only make sure a downloader exists
        // and, for CC playback, align the downloader and unzipper states.
        task.setProgress(progress);
        if (fileType == DownloadFileType.CC_PLAYBACK.getValue()) {
            if (playbackDownloader == null)
                this.createDownloader();
            // When progress is below 100, it is treated as an unpack state: the downloader is set
            // to 400 and the unzipper gets the value. For example, 5 sets the downloader to 400
            // and the unzipper to 5, while 300 passes 300 to the downloader and sets the unzipper
            // to 10.
            if (progress < 100) {
                playbackDownloader.updateProgress(400);
                unzipper.setState(progress);
            } else {
                //进度不小于100时，解压器的状态设为10
                playbackDownloader.updateProgress(progress);
                unzipper.setState(10);
            }
        } else if (fileType == DownloadFileType.CC_RECORD.getValue()) { //如果文件下载类型是CC录像
            if (recordDownloader == null)
                this.createDownloader();
        }else if (fileType == DownloadFileType.QX_PLAYBACK.getValue()||fileType == DownloadFileType.QX_RECORD.getValue()) {  //如果文件下载类型是千学回放或录像下载
            if (qxDownloader == null)
                this.createDownloader();
        }


    }

    /**
     * 开始下载
     */
    public void start3() {
        // For both CC types, a missing local file first triggers resetDownload, so the download
        // starts over instead of resuming against nothing.
        if (fileType == DownloadFileType.CC_PLAYBACK.getValue()) { //如果执行的下载文件下载类型是CC回放下载
            if (!file.exists()) this.resetDownload();  //如果文件不存在重置下载
            if (playbackDownloader == null) this.createDownloader();  //创建下载器
            playbackDownloader.start();   //开始下载
        } else if (fileType == DownloadFileType.CC_RECORD.getValue()) { //如果执行的下载文件下载类型是CC录像下载
            if (!file.exists()) this.resetDownload();
            if (recordDownloader == null) this.createDownloader();
            recordDownloader.start();
        } else if (fileType == DownloadFileType.QX_PLAYBACK.getValue()||fileType ==DownloadFileType.QX_RECORD.getValue()) { //如果执行的下载文件下载类型是千学回放或录像下载
             if(qxDownloader==null)
                this.createDownloader();
            qxDownloader.startDownLoad();
        }
        // DownloadService.running keeps the service from being started twice; every start3 call
        // otherwise tries to launch it after kicking off the download.
        if(!DownloadService.running){
            LogUtils.log("测试 启动下载前台服务");
            Intent intent = new Intent(ScApplication.getAppContext(), DownloadService.class);
            // From Android 8 onward, a service started outside the foreground has to go through
            // startForegroundService.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ScApplication.getAppContext().startForegroundService(intent);
            } else {
                ScApplication.getAppContext().startService(intent);
            }
        }else {
            LogUtils.log("测试 DownloadService正在运行中");
        }


    }

    /**
     * 开始执行解压缩
     */
    public void unzip() {
        // Without the archive there is nothing to unpack, so the task falls back to a fresh
        // download through resetDownload.
        if (unzipper == null) this.createUnzipper();
        if (file.exists()) {
            unzipper.start2();
        } else {
            this.resetDownload();
        }
    }


    /**
     * Meant to be polled: it copies live downloader state into the task, and for the CC types it
     * derives speed from the change in size since the previous call.
     */
    public void syncProgress() {
        // Progress 12 is what the unzipper's onSuccess stores, so a finished unpack is never
        // overwritten by stale downloader values.
        if (task.getProgress() == 12) { //如果任务已解压完成
            return;
        }
        if (fileType == DownloadFileType.CC_PLAYBACK.getValue()) { //如果任务是CC回放
            if (playbackDownloader != null) {  //回放下载不为空
                // When the downloader reports 400, the task's progress comes from the unzipper
                // state and both sizes come from the downloader position.
                if (playbackDownloader.getStatus() == 400) { //如果下载状态是400
                    task.setProgress(unzipper.getState())
                            .setTotalSize(playbackDownloader.getPosition())
                            .setDownloadedSize(playbackDownloader.getPosition());
                } else {
                    task.setProgress(playbackDownloader.getStatus());
                    long currentPosition = playbackDownloader.getLength();
                    // The speed is the difference between two polls. For example, lengths of 1000
                    // and then 1500 give 500. A length that went down gives a negative value,
                    // which is clamped to 0.
                    speed = currentPosition - lastPosition;
                    if (speed < 0) speed = 0;
                    task.setTotalSize(currentPosition);
                    lastPosition = currentPosition;
                    task.setDownloadedSize(playbackDownloader.getPosition());
                }
            } else {
                if (unzipper == null) return;
                task.setProgress(unzipper.getState());
            }
        } else if (fileType == DownloadFileType.CC_RECORD.getValue()) {
            // For CC record, handleProcess keeps the total size field up to date, so the speed is
            // that field's growth since the last poll.
            speed = task.getTotalSize() - lastPosition;
            lastPosition = task.getTotalSize();
        }
    }


    public void createDownloader() {
        // Runs first because both CC downloaders are constructed with the file object.
        this.prepareFile();
        if (fileType == DownloadFileType.CC_PLAYBACK.getValue()) {
            if (playbackDownloader == null) {   //如果执行CC回放下载的下载器为空
                //创建下载回放，下载对象（监听类，下载文件，下载的路径，下载文件名）
                DownloadListener2 listener2 = new DownloadListener2() {
                    @Override
                    public void handleError(DWLiveException e, int errorCode) {
                        Log.e(TAG, "handleException: " + e);
                        Log.e(TAG, "handleException: " + errorCode);
                    }

                    @Override
                    public void handleStatus(String downloadID, int status) {
                        LogUtils.log("测试 cc回放handleStatus=" + status);
                        // A repeated status is dropped, so identical callbacks do not cause
                        // repeated saves.
                        if (status == task.getProgress()) return;
                        // Shown and saved at once, so that a sign-in reading the rows meanwhile finds it.
                        DownloadManager.updateTask(task, status); //保存任务
                        if (status == 400) {
                            // On completion, done bytes are set equal to the full length, the
                            // task is saved a second time and the archive is unpacked.
                            task.setTotalSize(task.getDownloadedSize())
                                    .setProgress(400);
                            DownloadManager.saveTask(task); //保存任务
                            unzip();
                        }
                    }

                    @Override
                    public void handleProcess(long downloadedBytes, long totalBytes, String downloadID) {

                    }

                    @Override
                    public void handleComplete(long videoDuration, String downloadID) {
                        LogUtils.log("测试 cc回放handleVideoLength=" + videoDuration);
                        // The video duration from this callback is stored in the downloaded size
                        // field, and the task is marked 100 through updateTask.
                        task.setDownloadedSize(videoDuration);
                        DownloadManager.updateTask(task, 100); //更新任务
                    }


                    @Override
                    public void handleCancel(String downloadID) {

                    }

                };
                // Built with the prepared file, the task path and the task title.
                playbackDownloader = new PlaybackDownloader(listener2, file,
                        task.getPath(),
                        task.getTitle()
                );
                // A positive downloaded size makes the new downloader seek there, so it resumes
                // instead of starting over.
                if (task.getDownloadedSize() > 0)
                    playbackDownloader.seek(task.getDownloadedSize());
            }
            // The unzipper is built together with the playback downloader, so the 400 handler's
            // unzip call and updateProgress can rely on it.
            this.createUnzipper();  //创建解压器
        } else if (fileType == DownloadFileType.CC_RECORD.getValue()) {
            // Unlike playback, this builds a new downloader on every call; callers check for null
            // before calling.
            recordDownloader = new Downloader(file,
                    task.getUrl(),
                    task.getImagePath(),
                    task.getFileName(),
                    null);
            // The downloader retries up to 20 times, 1000 ms apart, before giving up.
            recordDownloader.setReconnectLimit(20);  //设置重连次数上限
            recordDownloader.setDownloadRetryPeriod(1000L);  //重连间隔时间
            recordDownloader.setDownloadMode(MediaMode.VIDEO);  //设置下载模式为视频下载
            recordDownloader.setDownloadDefinition(0);   //设置下载清晰度
            recordDownloader.setHttps(false); //设置是http请求
            recordDownloader.setDownloadListener(new DownloadListener() {
                //异常处理
                @Override
                public void handleException(DreamwinException exception, int what) {
                    Log.e(TAG, "handleException: " + exception.toString());
                    // The error code is stored as the task's progress but is not saved here; the
                    // next saveTask call persists it.
                    task.setProgress(what);
                }

                //进度更新回调
                @Override
                public void handleProcess(long downloadedBytes, long totalBytes, String quality) {
                    // The SDK's downloaded byte count goes into the total size field and its total
                    // byte count into the downloaded size field, which syncProgress and
                    // getDownloadedBytes read.
                    task.setTotalSize(downloadedBytes).setDownloadedSize(totalBytes); //设置当前任务的总大小和已下载的大小
                }

                //下载状态回调
                @Override
                public void handleStatus(String quality, int status) {
                    // Duplicate statuses are ignored; any new status is saved, and a 400 also
                    // posts a DownloadCompleteEvent before the save.
                    if (status == task.getProgress()) return;
                    task.setProgress(status);
                    if (status == 400) {
                        new DownloadCompleteEvent().post(); //发送一个下载完成通知
                    }
                    DownloadManager.saveTask(task);
                }

                //下载取消回调
                @Override
                public void handleCancel(String quality) {
                }
            });

        }else if (fileType == DownloadFileType.QX_PLAYBACK.getValue()||fileType ==DownloadFileType.QX_RECORD.getValue()) {  //如果执行的下载文件下载类型是千学回放或录像下载

            LogUtils.log("测试 千学下载id=" + task.getToken());
            LogUtils.log("测试 千学下载filePath=" + task.getAuthor());

                     // The QX id comes from the task's token, the folder from its author and the
                     // SDK token from its quality, matching getVideoId, getFilePath and getToken.
                     qxDownloader = new QXCDownLoaderBuilder()
                    .with(ScApplication.getAppContext())
                    .id(task.getToken())//设置id
                    .path(task.getAuthor())//设置文件夹路径
                    .token(task.getQuality())//设置token
                    .progressInterval(1.0F)//设置进度回调间隔
                    .listener(new QXCDownLoadListener() {
                        @Override
                        public void onStart(String id, Object tag) {//开始下载
                            LogUtils.log("测试 千学下载开始onStart");
                        }

                        @Override
                        public void onProgress(String id, Object tag, long progress, long countSize, long speed) {
                            LogUtils.log("测试 千学下载onProgress 已完成=" + FileUtils2.formatSize(countSize) + "---总大小=" + FileUtils2.formatSize(progress) + "---速度=" + FileUtils2.formatSize(speed));
                            // The SDK-reported speed overwrites the field directly; syncProgress
                            // has no QX branch, so this is the only speed source for the QX types.
                            DownloaderWrapper.this.speed = speed;  //更新下载速度
                            // countSize is stored as total size and progress as downloaded size,
                            // in the same order as the log line above.
                            task.setTotalSize(countSize).setDownloadedSize(progress); //设置当前任务的总大小和已下载的大小
                        }

                        @Override
                        public void onPause(String id, Object tag) {
                            LogUtils.log("测试 千学下载 暂停onPause");
                            // Pause, error and finish each store a fixed progress code (300, 500
                            // and 400) and save the task right away.
                            task.setProgress(300);
                            DownloadManager.saveTask(task);
                        }

                        @Override
                        public void onError(String id, Object tag, int code, Exception exception) {
                            LogUtils.log("测试  千学下载 onError: " + exception);
                            task.setProgress(500);
                            DownloadManager.saveTask(task);
                        }

                        @Override
                        public void onFinished(String id, Object tag, long fileSize) {//fileSize为最终文件大小
                            LogUtils.log("测试  千学下载 onFinished");
                            task.setProgress(400);
                            // Only CC record and QX completion post this event; CC playback
                            // completion goes on to unzip instead.
                            new DownloadCompleteEvent().post(); //发送一个下载完成通知
                            DownloadManager.saveTask(task);
                        }

                    }).build();



        }
    }

    public void createUnzipper() {
        // Guarded so that repeated calls from bindTask, unzip and createDownloader share one
        // unzipper; it needs file to be set already.
        if (unzipper == null) {
            String unzipPath = UnzipFileUtils.stripExtension(file);
            unzipper = new UnzipTask(new UnzipTask.UnzipListener() {
                @Override
                public void onSuccess() {   //解压完成
                    // The task and the unzipper are both marked 12 and saved, and syncProgress
                    // treats that value as final.
                    task.setProgress(12);
                    unzipper.setState(12);
                    DownloadManager.saveTask(task); //保存任务
                }

                @Override
                public void onError(int unZipState, String errType) {
                    // Failures are only logged, so the task keeps its last unpack state and a
                    // later bindTask can retry the unpack.
                    Log.e("111", "解压失败，错误码 = " + unZipState + ", 错误内容" + errType);
                }
            }, file, unzipPath);
        }
    }


    //取消删除
    public void cancel() {
        // Each SDK downloader is cancelled before its files are removed below.
        if (fileType == DownloadFileType.CC_PLAYBACK.getValue()) {
            if (playbackDownloader != null)
                playbackDownloader.cancel();
            // Ensures file is not null before the deletion thread below uses it.
            this.prepareFile();

        } else if (fileType == DownloadFileType.CC_RECORD.getValue()) {
            if (recordDownloader != null)
                recordDownloader.cancel();
            this.prepareFile();
        } else if (fileType == DownloadFileType.QX_PLAYBACK.getValue()||fileType ==DownloadFileType.QX_RECORD.getValue()) {
            if(qxDownloader!=null) {
                // The QX SDK removes its own files; success and failure both arrive asynchronously
                // and are only logged.
                qxDownloader.deleteDownLoad(new OnDeleteListener() {
                    @Override
                    public void success(String id, Object tag) {
                        LogUtils.log("测试  删除千学下载文件成功" + id);
                    }

                    @Override
                    public void error(String id, Object tag, int code, String err) {
                        LogUtils.log("测试  删除千学下载文件失败" + id + "---err=" + err);
                    }
                });


            }

        }

        if (fileType == DownloadFileType.CC_PLAYBACK.getValue() || fileType == DownloadFileType.CC_RECORD.getValue()) {
            // File deletion runs on a new thread, so cancel returns without waiting for recursive
            // directory removal.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    file.delete();
                    if (fileType == DownloadFileType.CC_PLAYBACK.getValue()) {
                        String filePath = UnzipFileUtils.stripExtension(file);   //filePath为不带扩展名path，即解压目录
                        UnzipFileUtils.deleteRecursively(new File(filePath));  //删除解压的目录
                    } else {
                        // For record, the path removed is the file's name under the
                        // DownloadConfig.lastError directory.
                        String filePath = DownloadConfig.lastError.concat("/".concat(file.getName()));  //字符串连接
                        UnzipFileUtils.deleteRecursively(new File(filePath));
                    }
                }
            }).start();
        }
    }

    /**
     * These accessors return task fields under different names, for example getUserId returns the
     * task's file name and getTitle returns its teacher; all of them need a bound task.
     */
    public String getUserId() {
        return task.getFileName();
    }

    public String getRoomId() {
        return task.getDescription();
    }

    public String getTitle() {
        return task.getTeacher();
    }

    public String getDescription() {
        return task.getCourseName();
    }

    public DownloadTask getTask() {
        return task;
    }

    public long getSpeed() {
        return speed;
    }

    public String getCcVideoId() {
        return task.getPath();
    }

    public long getFileLength() {
        return task.getDownloadedSize();
    }

    public String getFileName() {
        return task.getTitle();
    }

    public String getUrl() {
         return task.getResolution();
    }

    public String getFilePath() {
        return task.getAuthor();
    }

    public String getToken() {
        return task.getQuality();
    }

    public String getVideoId() {
        return task.getToken();
    }

    public String getKey() {
        return task.getDefinition();
    }

    public long getDownloadedBytes() {
        return task.getTotalSize();
    }

    public int getStatus() {
        return task.getProgress();
    }

    public String getUserName() {
        return task.getRemark();
    }

    public String getLanguage() {
        return task.getKey();
    }

    /**
     * This reads the task's status field directly, which is the same value bindTask copied into
     * fileType.
     */
    public int getFileType() {
        return task.getStatus();
    }

    public String getAppKey() {
        return task.getImagePath();
    }


    public String getCookie() {
        return task.getVideoId();
    }

    public String getSalt() {
        return task.getUrl();
    }

}
