/*
 * Downloads a playlist and then each segment it lists, one at a time, into a local folder. start
 * fetches the playlist through a DownLoadUtil. Its finish callback copies the playlist to the
 * final name, parses it into an M3u8List and starts the segment chain. Each segment is either
 * copied from the play cache or fetched by a new DownLoadUtil, and each finish calls downTs again
 * for the next entry. allSize adds up finished byte counts, so progress and the final onFinished
 * report a running total.
 */
package com.tortavo.androiddownloadsdk.download;

import android.content.Context;

import com.tortavo.androiddownloadsdk.core.DownThreadListener;
import com.tortavo.androiddownloadsdk.utils.FileUtils;
import com.tortavo.androiddownloadsdk.utils.HttpUtil;
import com.tortavo.classcommonlib.log.KLog;
import com.tortavo.classcommonlib.utils.ToolUtils;
import com.tortavo.classcommonlib.utils.file.FileUtil;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * m3u8视频下载
 */
public class M3u8DownLoadUtils extends BaseDownloadUtil {
    private String fileUrl;
    private String fileName;
    private String fileDownToPath;
    private M3u8List m3u8List;
    private String m3u8FileName;
    private DownLoadUtil downLoadUtil;
    private DownThreadListener downThreadListener;
    private OnDownListener onDownListener;
    private long[] mProgress;
    private long mFileLength;
    private File mTmpFile;
    private File[] mCacheFiles;
    private String id;
    Map<String,Long> lengthMap;
    private final int THREAD_COUNT = 1; // 线程数
    private HttpUtil mHttpUtil;
    private static final int MSG_PROGRESS = 1;
    private static final int MSG_FINISH = 2;
    private static final int MSG_PAUSE = 3;
    private static final int MSG_CANCEL = 4;
    private final int REDOWN_COUNT = 3;
    private int down_index = 0;
    private volatile boolean pause;
    private volatile boolean cancel;
    private volatile boolean isDownloading = false;
    private Context context;
    /**
     * 视频加密类型
     */
    private int encrypKey = 0;
    private String downPlayPath;
    private String urlKey;
    /**
     * 正在下载 子任务数量
     */
    private AtomicInteger childCanleCount = new AtomicInteger(0);
    private AtomicInteger childPauseCount = new AtomicInteger(0);
    private AtomicInteger childFinshCount = new AtomicInteger(0);

    /**
     * Bytes of every finished piece, playlist included; a 10-byte playlist plus segments of 100
     * and 200 bytes gives 310.
     */
    private long allSize = 0;


    /**
     * The playlist is saved under the name prefixed with "_", beside the final file. The progress
     * and cache arrays hold one slot each, since THREAD_COUNT is 1.
     */
    public M3u8DownLoadUtils(String url, String id, String name, String folder, Map<String,Long> lengthMap,DownThreadListener downThreadListener,int encrypKey) {
        this.fileUrl = url;
        this.fileName = name;
        m3u8FileName="_"+name;
        this.fileDownToPath = folder;
        this.downThreadListener = downThreadListener;
        mProgress = new long[THREAD_COUNT];
        mCacheFiles = new File[THREAD_COUNT];
        this.id = id;
        this.lengthMap =lengthMap;
        mHttpUtil = HttpUtil.getInstance();
        this.encrypKey = encrypKey;
    }

    @Override
    public synchronized void start() {
        isDownloading = true;
        downM3u8();
    }

    /**
     * 首先下载m3u8文件
     */
    private  void downM3u8(){
        // The playlist download gets lengthMap and the fixed key -99999 instead of encrypKey. Its
        // listener is attached below, before start is called.
        downLoadUtil = new DownLoadUtil(fileUrl, id, m3u8FileName, fileDownToPath,lengthMap, null,-99999);
        downLoadUtil.setDownThreadListener(new DownThreadListener() {
            @Override
            public void onProgress(long value) {
                if (downThreadListener != null) {
                    downThreadListener.onProgress(value);
                }
            }

            @Override
            public void onPause() {
                isDownloading = false;
                if (downThreadListener != null) downThreadListener.onPause();
            }

            @Override
            public void onCancel() {
                isDownloading = false;
                if (downThreadListener != null) downThreadListener.onCancel();
            }

            @Override
            public void onError(String url , Exception e, int statusCode) {
                if (downThreadListener != null) downThreadListener.onError(url,e,statusCode);
            }

            @Override
            public void onStartSize(long startSize) {
                if (downThreadListener != null) downThreadListener.onStartSize(startSize);
            }

            @Override
            public void onFinished(String url, long value) {
                // Counts the playlist's own bytes before any segment begins, so segment progress
                // starts above zero.
                allSize = allSize + value;
                parseM3u8();
            }
        });
        downLoadUtil.start();

    }


    /**
     * 请求m3u8文件成功之后
     */
    private void parseM3u8(){
        // The downloaded file is also written out under the final name, while parsing reads the
        // "_" file; both hold the same lines.
        reWriteM3u8(getM3u8FilePath(),getFilePath());
        m3u8List = new M3u8List();
        m3u8List.parseData(getM3u8FilePath());
        downTs();
    }

    /**
     * Forms a chain: each finished segment calls back into this method, so the chain stops only
     * when getNextTs returns null.
     */
    private void downTs() {

        if (onDownListener == null) {
            onDownListener = new OnDownListener();
        }
        String ts = m3u8List.getNextTs();
        // Entries whose resolved path would fall outside the download folder are logged and passed
        // over.
        while (ts != null && !isInsideFolder(fileDownToPath, encryStr(ts))) {
            KLog.d("skip ts outside download folder: " + ts);
            ts = m3u8List.getNextTs();
        }
        if (ts != null) {
            String ts_file_name = encryStr(ts);
            // Entries are treated as relative to the playlist's location; for a/b/index.m3u8 and
            // entry seg0.ts the URL is a/b/seg0.ts.
            String url = getM3u8UrlRoot()+"/"+ts;
            // A segment already in the play cache is copied instead of fetched, and the copy
            // reports through onDownListener, which moves to the next entry.
            if (isExistDownPlay(ts_file_name)) {
                copyDownPlayToDownLoad(ts_file_name);
            } else {
                // Each segment gets a fresh empty length map and the caller's encrypKey. Replacing
                // downLoadUtil lets pause and cancel reach the segment now running.
                downLoadUtil = new DownLoadUtil(url, id, ts_file_name, fileDownToPath, new HashMap<>(), onDownListener, encrypKey);
                downLoadUtil.start();
            }
        } else {
            // An empty or exhausted list ends here, reporting the accumulated total.
            if (downThreadListener != null) downThreadListener.onFinished(fileUrl,allSize);
        }
    }


    /**
     * Forwards segment events to the outer listener and drives the chain: each onFinished adds the
     * segment's bytes and asks for the next entry.
     */
    public class OnDownListener implements DownThreadListener {

        @Override
        public void onProgress(long value) {
            // Adds the bytes already finished, so the caller sees one growing total; with allSize
            // 310 and 50 bytes of the current segment it reports 360.
            if (downThreadListener != null) downThreadListener.onProgress(allSize + value);
        }

        @Override
        public void onPause() {
            isDownloading = false;
            if (downThreadListener != null) {
                downThreadListener.onPause();
            }
        }

        @Override
        public void onCancel() {
            if (downThreadListener != null) downThreadListener.onCancel();
        }

        @Override
        public void onError(String url,Exception e, int code) {
            if (downThreadListener != null) downThreadListener.onError(url,e,code);
        }

        @Override
        public void onStartSize(long startSize) {
            if (downThreadListener != null) downThreadListener.onStartSize(startSize);
        }

        @Override
        public void onFinished(String url,long value) {
            // 每下载完成一个，继续下一个
            allSize = allSize + value;
            downTs();
        }

    }


    /**
     * 将播放缓存中已有的片段复制到下载目录
     *
     * @param tsFileNameName
     */
    private void copyDownPlayToDownLoad(String tsFileNameName) {
        // The cache layout is downPlayPath, then urlKey, then the segment name; the target uses
        // the same name inside the download folder.
        String sourceFile = FileUtil.addLastSeparator(downPlayPath) + urlKey + File.separator + tsFileNameName;
        String targetFile = fileDownToPath + File.separator + tsFileNameName;
        File source = new File(sourceFile);
        File target = new File(targetFile);
        FileUtil.copy(source, target);
        KLog.d("downplay copy "+ sourceFile + " => " + targetFile);
        // Progress and finish use the source file's size, reported as if the whole segment had
        // been fetched.
        long fileLength = FileUtil.getFileSize(source);
        if (onDownListener != null) {
            onDownListener.onProgress(fileLength);
            onDownListener.onFinished("",fileLength);
        }

    }

    /**
     * 查看缓存中是都有存在文件信息
     * @param tsFileName
     *
     */
    private boolean isExistDownPlay(String tsFileName) {
        String playFile = FileUtil.addLastSeparator(downPlayPath) + urlKey;
        if (FileUtils.isExists(playFile, tsFileName)) return true;
        return false;
    }



    @Override
    public void setContext(Context context) {
        this.context = context;
        // The cache lookup and copy in downTs build their paths from these two values, which come
        // from the context, id and fileUrl.
        downPlayPath = ToolUtils.getDownPlayPath(context) + id;
        urlKey = ToolUtils.getSortKeyByUrl(fileUrl);
    }


    @Override
    public void setDownThreadListener(DownThreadListener downThreadListener) {
        this.downThreadListener = downThreadListener;
    }

    /**
     * Joins folder and name with no separator added, so the folder string needs its own trailing
     * separator for the file to land inside it.
     */
    private String getFilePath() {
        return fileDownToPath + fileName;
    }

    /**
     * 获取m3u8 文件下载到本地的本地位置
     * @return
     */
    private String getM3u8FilePath(){
        return fileDownToPath + m3u8FileName;
    }

    /**
     * 获取m3u8 的公共地址
     * @return
     */
    private String getM3u8UrlRoot(){
        if (fileUrl == null) {
            return null;
        }
        // Keeps everything before the last "/", e.g. a/b/index.m3u8 gives a/b.
        int index = fileUrl.lastIndexOf("/");
        String prefix = fileUrl.substring(0, index);
        return prefix;
    }

    /**
     * Removes every tab, newline and carriage return; null and empty input are returned unchanged.
     */
    public static String removeRNT(String content) {
        if (content != null && !content.isEmpty()) {
            content = content.replaceAll("[\t\n\r]", "");
        }
        return content;
    }


    /**
     * Copies inFile to outFile line by line in UTF-8. The check on "#" lines has no body, so every
     * line is written unchanged with a newline after it. Failures are printed, and both streams
     * are still closed.
     */
    public void  reWriteM3u8(String inFile, String outFile){
        FileInputStream fis = null;
        FileOutputStream fos = null;
        try {
            fis = new FileInputStream(new File(inFile));
            fos = new FileOutputStream(new File(outFile));
            BufferedReader reader = new BufferedReader(new InputStreamReader(fis, "UTF-8"));
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(fos, "UTF-8"));
            String line = null;
            while ((line = reader.readLine()) != null) {
                if (line.startsWith("#")) {

                }

                writer.write(line);
                writer.newLine();
            }
            writer.flush();
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            if (fis !=null) FileUtils.close(fis);
            if (fos !=null) FileUtils.close(fos);
        }
    }


    @Override
    public void pause() {
        isDownloading = false;
        if (downLoadUtil !=null) downLoadUtil.pause();
    }

    @Override
    public void cancel() {
        if (downLoadUtil !=null) downLoadUtil.cancel();
    }
    @Override
    public boolean isDownloading() {
        // Reports the current DownLoadUtil's state rather than the isDownloading field, and
        // returns false before start.
        if (downLoadUtil == null) return false;
        return downLoadUtil.isDownloading();
    }

    /**
     * 判断片段文件是否位于指定目录之内
     * @param folder
     * @param name
     * @return
     */
    private boolean isInsideFolder(String folder, String name) {
        try {
            // Canonical paths resolve "..", so an entry such as ../x.ts lands outside and returns
            // false; a null folder resolves against the working directory. An IOException also
            // returns false, which makes downTs skip the entry.
            File base = new File(folder == null ? "" : folder).getCanonicalFile();
            File target = new File(base, name).getCanonicalFile();
            // The added separator demands a true child, so a sibling folder sharing the prefix
            // fails the check: for base /d/dl, a target in /d/dl2 is rejected.
            return target.getPath().startsWith(base.getPath() + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * 片段文件名处理，当前原样返回
     * @param src
     * @return
     */
    private String encryStr(String src){
        return src;
    }
}
